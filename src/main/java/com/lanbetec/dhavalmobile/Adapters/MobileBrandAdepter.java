/*
 * Fills brand tiles from arrData, each with the model's name and a logo loaded by Picasso with a
 * placeholder. A tap anywhere on the tile's card passes the model's id and name to
 * MobileBrandListner.onSelectBrand.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetec.dhavalmobile.Interfaces.MobileBrandListner;
import com.lanbetec.dhavalmobile.Models.MobileBrandModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Brand tiles with logo and name. A tap reports the brand's category id and name.
 */
public class MobileBrandAdepter extends RecyclerView.Adapter<MobileBrandAdepter.RecyclerViewHolder> {

    private final Context context;
    /**
     * The caller's list is used as passed in. Changes to it need a notify on this adapter.
     */
    private final ArrayList<MobileBrandModel> arrData;
    private final MobileBrandListner itemClick;

    public MobileBrandAdepter(Context context, ArrayList<MobileBrandModel> arrData, MobileBrandListner itemClick) {
        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mobile_brand, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // final, so the click listener captures this row's model. Each bind replaces the listener,
        // so a recycled tile reports the brand it now shows.
        final MobileBrandModel model = arrData.get(position);
        holder.lblTitle.setText(model.name);
        // Picasso drops any earlier load into this recycled ImageView before starting the new one.
        Picasso.with(context).load(model.imgPath).placeholder(R.drawable.placeholder).into(holder.img);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onSelectBrand(model.id, model.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView lblTitle;
        CardView cardView;

        /**
         * The row layout must provide img, lblTitle and cardview. The lookups run once per holder,
         * not on every bind.
         */
        RecyclerViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            lblTitle = view.findViewById(R.id.lblTitle);
            cardView = view.findViewById(R.id.cardview);
        }
    }
}
