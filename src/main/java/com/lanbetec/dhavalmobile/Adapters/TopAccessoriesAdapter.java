/*
 * Shows top accessories in the same row_product_list layout as the product list, filling in a
 * title, a rupee price line and an image, and reporting image taps with the accessory id.
 * TopAccessories fields are read directly. The price line gets a strike-through and discount
 * percentage only when salePrice is not empty. Unlike the other product rows, the click listener
 * sits on the image rather than on a card.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.HomeProductSelectListner;
import com.lanbetec.dhavalmobile.Models.TopAccessories;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TopAccessoriesAdapter extends RecyclerView.Adapter<TopAccessoriesAdapter.RecyclerViewHolder> {

    private final Context context;
    /**
     * Held by reference, so its size and contents are read on each bind.
     */
    private final ArrayList<TopAccessories> arrList;
    private final HomeProductSelectListner listner;

    public TopAccessoriesAdapter(Context context, ArrayList<TopAccessories> arrList, HomeProductSelectListner listner) {
        this.context = context;
        this.arrList = arrList;
        this.listner = listner;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses row_product_list; the holder binds only img, lblTitle and lblPrice from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final TopAccessories obj = arrList.get(position);
        // The id is copied to a final local so the click listener captures the number rather than
        // the model.
        final int id = obj.id;

        String regularPrice = obj.regularPrice;
        String salePrice = obj.salePrice;

        // An empty sale price skips parsing. Otherwise both prices must be number strings, which
        // may have decimals.
        if (!salePrice.isEmpty()) {
            // Parsing throws NumberFormatException if either string is not a number.
            double rPrice = Double.parseDouble(regularPrice);
            double selPrice = Double.parseDouble(salePrice);
            // Truncated to an int. Regular 800 and sale 650 give 150 * 100 / 800 = 18, shown
            // as "18% Off".
            int discountRate = (int) ((rPrice - selPrice) * 100 / rPrice);

            // The struck-through figure is obj.regularPrice, the same string parsed above.
            String price = "<b>&#8377; " + obj.price + "</b> <STRIKE>&#8377; " + obj.regularPrice + "</STRIKE> <font color='#4CAF50';>" + discountRate + "% Off</font>";
            holder.lblShoppingItemPrice.setText(Html.fromHtml(price));
        } else {
            // Without a sale price, only the bold price is shown.
            String price = "<b>&#8377; " + obj.price + "</b>";
            holder.lblShoppingItemPrice.setText(Html.fromHtml(price));
        }
        holder.lblShoppingItemTitle.setText(obj.title);
        // The placeholder fills the image until obj.imgPath loads.
        Picasso.with(context).load(obj.imgPath).placeholder(R.drawable.placeholder).into(holder.img);
        // This adapter sets a click listener only on the image and none elsewhere on the row.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the id captured at bind time.
                listner.onProductSelect(id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.lblTitle)
        TextView lblShoppingItemTitle;

        @BindView(R.id.lblPrice)
        TextView lblShoppingItemPrice;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
