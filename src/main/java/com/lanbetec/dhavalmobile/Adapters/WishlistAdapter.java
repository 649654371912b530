/*
 * Shows a list of wishlist entries as RecyclerView rows, each with a title and an image that
 * Picasso loads. Rows come from the caller's list, which the adapter keeps by reference, so
 * changes to that list appear only after the caller notifies the adapter. Taps go back through the
 * WIshListListner: a tap on the card reports the item id, and a tap on the delete icon reports the
 * wishlist entry id.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.WIshListListner;
import com.lanbetec.dhavalmobile.Models.WishlistModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.RecyclerViewHolder> {

    private final Context context;
    private final ArrayList<WishlistModel> arrList;
    private WIshListListner itemClick;

    public WishlistAdapter(Context context, ArrayList<WishlistModel> arrList, WIshListListner itemClick) {

        this.context = context;
        this.arrList = arrList;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wish_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final WishlistModel model = arrList.get(position);

        holder.lblTitle.setText(model.name);

        // Kept as a final local so the card listener reports the id of the item bound now. A
        // reused holder gets a new listener on its next bind.
        final int id = model.id;

        Picasso.with(context)
                .load(model.imgPath)
                .placeholder(R.drawable.placeholder)
                .into(holder.img);

        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                itemClick.onItemCkickedWish(id);
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The delete callback passes wishlistId, a different model field from the id the
                // card tap reports.
                itemClick.onItemDeleted(model.wishlistId);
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

        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        @BindView(R.id.lblTitle)
        TextView lblTitle;

        @BindView(R.id.lblPrice)
        TextView lblPrice;

        @BindView(R.id.cardview)
        CardView cardView;

        RecyclerViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
