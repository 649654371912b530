/*
 * Lists products as cards with image, name, a struck-through price and a checkbox for adding the
 * product. Card taps and checkbox changes go to a ProductFrequantListner with the row's position,
 * while each model's selected flag sets the checkbox when the row is bound.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.ProductFrequantListner;
import com.lanbetec.dhavalmobile.Models.ProductDetailFrequantModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductDetailFrequantAdapter extends RecyclerView.Adapter<ProductDetailFrequantAdapter.RecyclerViewHolder> {

    Context context;
    /**
     * The caller's list, not copied; each row's model is read by index on bind.
     */
    ArrayList<ProductDetailFrequantModel> arrData;
    private final ProductFrequantListner itemClick;

    public ProductDetailFrequantAdapter(Context context, ArrayList<ProductDetailFrequantModel> arrData, ProductFrequantListner itemClick){
        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_frequant, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        String title = arrData.get(position).name;
        holder.lblTitle.setText(title);

        String price = arrData.get(position).price;
        String regularPrice = arrData.get(position).regularPrice;
        // E.g. salePrice 400, price 500 and regularPrice 20 build "Rs. 400 <strike>500</strike>
        // <font color=#4CAF50>20% off</font>", so price is shown struck through and regularPrice
        // is printed with "% off".
        String priceHtml = "Rs. " + arrData.get(position).salePrice + " <strike>" + price
                + "</strike> <font color=#4CAF50>" + regularPrice + "% off</font>";

        // Html.fromHtml turns the strike and font tags into styled spans.
        holder.lblPrice.setText(Html.fromHtml(priceHtml));

        String imgPath = arrData.get(position).imgPath;
        // Picasso shows the placeholder until the image at imgPath arrives.
        Picasso.with(context).load(imgPath).placeholder(R.drawable.placeholder).into(holder.img);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound.
                itemClick.openProductDetail(position);
            }
        });

        // Replaced on each bind, so the holder only reports the position of its current item.
        holder.chkBoxAddItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                itemClick.onFrequantSelected(position,isChecked);
            }
        });
        // A recycled row shows this item's own choice, not the last one it showed.
        holder.chkBoxAddItem.setChecked(arrData.get(position).selected);

    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default single view type, so every row uses row_product_frequant.
        return super.getItemViewType(position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img) ImageView img;
        @BindView(R.id.lblTitle) TextView lblTitle;
        @BindView(R.id.lblPrice) TextView lblPrice;
        @BindView(R.id.chkBoxAddItem) CheckBox chkBoxAddItem;
        @BindView(R.id.cardview) CardView cardView;
        RecyclerViewHolder(View view) { super(view);ButterKnife.bind(this, view); }
    }
}
