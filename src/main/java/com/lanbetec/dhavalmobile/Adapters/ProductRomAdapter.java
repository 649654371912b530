/*
 * Lists ROM option titles as selectable cards in the row_product_color layout, using the accent
 * color when the model's isSelected is true and white otherwise. Each bind sets the title and
 * hooks the card click to productRomSeleted with the title and the flag held at bind time.
 * Selection state lives only in the caller's models; the adapter reads it and never writes it.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.ProductRomListner;
import com.lanbetec.dhavalmobile.Models.ProductRomNamrModel;
import com.lanbetec.dhavalmobile.R;

import java.util.ArrayList;

public class ProductRomAdapter extends RecyclerView.Adapter<ProductRomAdapter.RecyclerViewHolder> {

    /**
     * This is the same list instance the caller passed, so getItemCount reflects its current size.
     */
    ArrayList<ProductRomNamrModel> arrData;
    Context context;
    private final ProductRomListner itemClick;

    /**
     * context is kept to resolve the accent color in onBindViewHolder.
     */
    public ProductRomAdapter(Context context, ArrayList<ProductRomNamrModel> arrData, ProductRomListner itemClick) {

        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_color, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final ProductRomNamrModel objData = arrData.get(position);
        holder.img.setText(objData.title);
        // Replaced on each bind, so a recycled card reports the model of its current position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //call interface
                itemClick.productRomSeleted(objData.title,objData.isSelected);
            }
        });
        // Resetting to white in the else keeps a recycled card from carrying over an earlier row's
        // accent color.
        if (objData.isSelected) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.cardView.setCardBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Named img, but it holds the option title text.
         */
        @BindView(R.id.lblColor)
        TextView img;

        @BindView(R.id.cardView)
        CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
