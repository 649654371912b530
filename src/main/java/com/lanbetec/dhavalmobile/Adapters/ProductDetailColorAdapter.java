/*
 * Lists color choices as labeled cards, highlighting those whose model is marked selected, and
 * reports taps with position and title to a ProductDetailColorListner. Selection state lives in
 * the caller's models, and the adapter only reads it at bind time.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.ProductDetailColorListner;
import com.lanbetec.dhavalmobile.Models.ProductDetailColorModel;
import com.lanbetec.dhavalmobile.R;

import java.util.ArrayList;

public class ProductDetailColorAdapter extends RecyclerView.Adapter<ProductDetailColorAdapter.RecyclerViewHolder> {

    Context context;
    /**
     * The caller's list, read on each bind; changes need a notify call before they show.
     */
    ArrayList<ProductDetailColorModel> arrData;
    private final ProductDetailColorListner itemClick;

    public ProductDetailColorAdapter(Context context,ArrayList<ProductDetailColorModel> arrData, ProductDetailColorListner itemClick){
        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_color, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {

        ProductDetailColorModel model = arrData.get(position);
        final String title = model.title;
        holder.img.setText(title);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and title captured when this row was bound.
                itemClick.onClickColor(position,title);
            }
        });

        // Both branches set the background, so a recycled card never keeps a previous item's
        // highlight; a tap alone changes no color until isSelected is updated and the row is
        // rebound.
        if(model.isSelected){
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            holder.cardView.setCardBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lblColor) TextView img;
        @BindView(R.id.cardView) CardView cardView;
        RecyclerViewHolder(View view) { super(view);ButterKnife.bind(this, view); }
    }
}
