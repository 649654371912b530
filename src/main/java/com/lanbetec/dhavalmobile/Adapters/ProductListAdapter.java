/*
 * Renders product rows with a name, a rupee price line, an image loaded from a path, and a card
 * that opens details. For each position, onBindViewHolder reads a ProductListModel and builds an
 * HTML price string whose form depends on whether a sale price is present. It then loads the image
 * with a placeholder and wires the card click to report the image view and the product id. The
 * list is held by reference, so its size and contents are read at bind time.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.ProductListListner;
import com.lanbetec.dhavalmobile.Models.ProductListModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.RecyclerViewHolder> {

    ArrayList<ProductListModel> arrData;
    Context context;
    /**
     * On each card tap, receives the row's ImageView, which carries the transition name set in
     * onBindViewHolder, together with the product id.
     */
    private final ProductListListner itemCLick;

    public ProductListAdapter(Context context, ArrayList<ProductListModel> arrData, ProductListListner itemCLick) {
        this.context = context;
        this.arrData = arrData;
        this.itemCLick = itemCLick;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // The model is read once per bind. getSalePrice must not return null, since isEmpty is
        // called on it.
        final ProductListModel objData = arrData.get(position);
        holder.lblTitle.setText(objData.getName());
        String regularPrice = objData.getRegularPrice();
        String salePrice = objData.getSalePrice();


        // An empty sale price means no discount: only getPrice is shown and regularPrice is never
        // parsed. Otherwise both strings must hold numbers, which may have decimals.
        if (!salePrice.isEmpty()) {
            // If regularPrice or salePrice is not a number, parseDouble throws
            // NumberFormatException here, during binding.
            double rPrice = Double.parseDouble(regularPrice);
            double selPrice = Double.parseDouble(salePrice);
            // The percentage truncates. Regular 1500 and sale 999 give 501 * 100 / 1500 = 33, shown
            // as "33% Off".
            int discountRate = (int) ((rPrice - selPrice) * 100 / rPrice);

            // &#8377; is the HTML entity for the rupee sign. The bold figure is getPrice, while
            // the percentage comes from salePrice.
            String price = "<b>&#8377; " + objData.getPrice() + "</b> <STRIKE>&#8377; " + regularPrice + "</STRIKE> <font color='#4CAF50';>" + discountRate + "% Off</font>";
            // Html.fromHtml turns the bold and strike tags into styled text, and the font tag
            // colors only the discount part.
            holder.lblPrice.setText(Html.fromHtml(price));
        } else {
            // Without a sale price, only the bold getPrice figure is shown, with no strike-through
            // or percentage.
            String price = "<b>&#8377; " + objData.getPrice() + "</b>";
            holder.lblPrice.setText(Html.fromHtml(price));
        }

        // Reads the element again through arrData rather than objData; both refer to the model at
        // position.
        String imgPath = arrData.get(position).getImgPath();
        // Picasso shows the placeholder until the image at imgPath loads, so a recycled row does
        // not keep showing the previous product's picture.
        Picasso.with(context).load(imgPath).placeholder(R.drawable.placeholder).into(holder.img);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports holder.img and the id of the model captured at bind time.
                itemCLick.onShoppingDetails(holder.img,objData.getId());
            }
        });
        // Sets the transition name on the same image that the listener receives.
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

        /**
         * Bound to the lower-case id cardview in row_product_list.
         */
        @BindView(R.id.cardview)
        CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
