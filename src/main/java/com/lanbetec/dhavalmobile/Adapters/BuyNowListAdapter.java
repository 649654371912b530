/*
 * Shows BuyNowListModel items as rows with name, price and image. Each row is inflated from
 * row_buy_now_list and filled on bind from the arrList entry at that position.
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

import com.lanbetec.dhavalmobile.Models.BuyNowListModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BuyNowListAdapter extends RecyclerView.Adapter<BuyNowListAdapter.RecyclerViewHolder> {

    private final Context context;
    private final ArrayList<BuyNowListModel> arrList;
    /**
     * Holds the four row views, which ButterKnife binds from the inflated row in the constructor.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.lblTitle)
        TextView lblTitle;
        @BindView(R.id.lblPrice)
        TextView lblPrice;
        @BindView(R.id.cardview)
        CardView cardView;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public BuyNowListAdapter(Context context, ArrayList<BuyNowListModel> arrList) {
        this.context=context;
        this.arrList = arrList;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_buy_now_list, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        final BuyNowListModel model = arrList.get(position);

        holder.lblTitle.setText(model.getName());
        // The price is shown as the model's value followed by " Rs", so 499 becomes "499 Rs".
        holder.lblPrice.setText(model.getPrice()+" Rs");

        // Picasso shows the placeholder drawable until the image at getPath has loaded. It targets
        // the holder's ImageView, so a recycled row receives the new row's image.
        Picasso.with(context).load(model.getPath()).placeholder(R.drawable.placeholder).into(holder.img);

    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }
}
