/*
 * Shows each URL in arrData as a thumbnail, loaded by Picasso with a placeholder image. A tap on a
 * thumbnail passes the row's position and URL to SingleImageClickListener.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.dhavalmobile.Interfaces.SingleImageClickListener;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Thumbnail strip of the zoom screen. A tap reports the thumbnail's position and URL.
 */
public class ItemDetailAdapter extends RecyclerView.Adapter<ItemDetailAdapter.RecyclerViewHolder> {

    private final Context context;
    /**
     * The caller's list is used as passed in. Changes to it need a notify on this adapter.
     */
    private final ArrayList<String> arrData;
    private final SingleImageClickListener itemClick;

    public ItemDetailAdapter(Context context, ArrayList<String> arrData, SingleImageClickListener itemClick) {
        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_detail, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final String imgPath = arrData.get(position);
        // For a recycled ImageView, Picasso drops the earlier request for that view, so an old
        // image cannot land on the new row.
        Picasso.with(context).load(imgPath).placeholder(R.drawable.placeholder).into(holder.img);
        // A new listener is set on each bind and replaces the one from the view's earlier row. A
        // recycled thumbnail therefore reports the position and URL it shows now.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onClick(position, imgPath);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        RecyclerViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }
}
