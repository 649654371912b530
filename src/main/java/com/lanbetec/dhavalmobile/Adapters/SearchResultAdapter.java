/*
 * Shows search results as rows with a name, a rupee price, an image and a list of attribute cards,
 * and reports taps with the product id and its variant id. Each bind reads one ProductListModel
 * and sets the price text, adding a strike-through and discount when there is a sale price. It
 * then loads the image with Picasso and rebuilds the row's attribute layout from scratch. Because
 * rows are recycled, the attribute layout is emptied before new cards are added.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.SearchClickListner;
import com.lanbetec.dhavalmobile.Models.ProductListModel;
import com.lanbetec.dhavalmobile.Models.SearchItemAttributeModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.RecyclerViewHolder> {

    ArrayList<ProductListModel> arrData;
    Context context;
    /**
     * On every card tap, receives the row image, the product id and the variant id.
     */
    private final SearchClickListner itemCLick;

    public SearchResultAdapter(Context context, ArrayList<ProductListModel> arrData, SearchClickListner itemCLick) {
        this.context = context;
        this.arrData = arrData;
        this.itemCLick = itemCLick;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_result, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final ProductListModel objData = arrData.get(position);
        holder.lblTitle.setText(objData.getName());
        // Both branches below set lblPrice again, so the text shown is the HTML version.
        holder.lblPrice.setText(objData.getPrice() + " Rs");
        String regularPrice = objData.getRegularPrice();
        String salePrice = objData.getSalePrice();


        // An empty sale price shows only getPrice. Otherwise regularPrice and salePrice must be
        // number strings, which may have decimals.
        if (!salePrice.isEmpty()) {
            // If either string is not a number, parseDouble throws here, inside binding.
            double rPrice = Double.parseDouble(regularPrice);
            double selPrice = Double.parseDouble(salePrice);
            // Truncated to an int: regular 2000 and sale 1499 give 501 * 100 / 2000 = 25,
            // shown as "25% Off".
            int discountRate = (int) ((rPrice - selPrice) * 100 / rPrice);

            // Same HTML shape as the product list row: bold price, struck-through regular price,
            // and a green discount percentage.
            String price = "<b>&#8377; " + objData.getPrice() + "</b> <STRIKE>&#8377; " + regularPrice + "</STRIKE> <font color='#4CAF50';>" + discountRate + "% Off</font>";
            holder.lblPrice.setText(Html.fromHtml(price));
        } else {
            // With no sale price, only the bold getPrice value is shown, with the rupee sign.
            String price = "<b>&#8377; " + objData.getPrice() + "</b>";
            holder.lblPrice.setText(Html.fromHtml(price));
        }

        String imgPath = arrData.get(position).getImgPath();
        // The placeholder shows while the image loads. Picasso also cancels any earlier request on
        // this ImageView, so a recycled row gets the right image.
        Picasso.with(context).load(imgPath).placeholder(R.drawable.placeholder).into(holder.img);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured objData supplies this row's ids as they were at bind time.
                itemCLick.onShoppingDetails(holder.img,objData.getId(),objData.getVarientId());
            }
        });
        // Clears the cards from a recycled row's previous bind; without this, attribute cards
        // would pile up from row to row.
        holder.linearLayout.removeAllViews();
        // A null attribute list adds nothing, and so does an empty one.
        if(objData.getArritemAttribute() != null)
        {
            // Each attribute becomes one card holding a TextView with name, " : ", and value, for
            // example "Color : Black".
            for (SearchItemAttributeModel obj:objData.getArritemAttribute()) {
                String name = obj.getName();
                String value = obj.getOpt();


                //================CREATE TEXTVIE DYNAMICALY===============//
                TextView tv = new TextView(context);
                // Padding is in pixels, not dp: 10 on the left and right, 5 on the top and bottom.
                tv.setPadding(10,5,10,5);
                tv.setText(name + " : "+value);
                CardView c = new CardView(context);
                // Compat padding keeps the card's inner spacing the same across API levels.
                c.setUseCompatPadding(true);
                c.addView(tv);
                holder.linearLayout.addView(c);
            }
        }
        // Gives each row's image the same transition name as the product list row.
        ViewCompat.setTransitionName(holder.img,"transitionProductImage");
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.lblTitle)
        TextView lblTitle;

        @BindView(R.id.lblPrice)
        TextView lblPrice;

        @BindView(R.id.linerLayout)
        LinearLayout linearLayout;

        @BindView(R.id.cardview)
        CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
