/*
 * Shows a list of variant titles as tappable cards, tinted with the accent color when selected and
 * white otherwise. The caller supplies the list and a listener. Each bind reads one model, sets
 * its title, and wires the card's click to report that title and its current selected flag. The
 * adapter never writes isSelected, so a change in the tint needs the caller to update the models
 * and refresh the adapter.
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

import com.lanbetec.dhavalmobile.Interfaces.ProductVarientListner;
import com.lanbetec.dhavalmobile.Models.ProductRamNameModel;
import com.lanbetec.dhavalmobile.R;

import java.util.ArrayList;

public class ProductDetailVarientAdapter extends RecyclerView.Adapter<ProductDetailVarientAdapter.RecyclerViewHolder> {

    /**
     * The caller's list is held by reference, not copied. getItemCount and onBindViewHolder read
     * it live, so edits to the list must be followed by a RecyclerView notify call.
     */
    ArrayList<ProductRamNameModel> arrData;
    Context context;
    private final ProductVarientListner itemClick;

    public ProductDetailVarientAdapter(Context context, ArrayList<ProductRamNameModel> arrData, ProductVarientListner itemClick) {
        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the row_product_color layout, also used by ProductRomAdapter. attachToRoot false
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_color, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final ProductRamNameModel objData = arrData.get(position);
        holder.img.setText(objData.title);
        // The listener is set again on each bind, replacing a recycled holder's previous one, and
        // captures this position's model.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //call interface
                itemClick.prodcutVarientSelected(objData.title,objData.isSelected);
            }
        });
        // Both branches set a color because holders are recycled; without the else, a row could
        // keep the accent color from an earlier row.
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
         * Named img, but it is a TextView holding the variant title.
         */
        @BindView(R.id.lblColor)
        TextView img;

        @BindView(R.id.cardView)
        CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);
            // Fills img and cardView from the view before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
