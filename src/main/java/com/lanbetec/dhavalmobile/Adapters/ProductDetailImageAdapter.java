/*
 * Shows images loaded from the path strings in the caller's list, one per row, and reports a
 * tapped image's path and position to a ProductDetailImageListner.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.ProductDetailImageListner;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductDetailImageAdapter extends RecyclerView.Adapter<ProductDetailImageAdapter.RecyclerViewHolder> {

    Context context;
    /**
     * One image path per row; the list is shared with the caller, not copied.
     */
    ArrayList<String> arrData;
    private final ProductDetailImageListner itemClick;

    public ProductDetailImageAdapter(Context context, ArrayList<String > arrData, ProductDetailImageListner itemClick){
        this.context = context;
        this.arrData = arrData;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_image, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        
        final String imgPath = arrData.get(position);
        // Picasso shows the placeholder until the image loads into this row's view.
        Picasso.with(context).load(imgPath).placeholder(R.drawable.placeholder).into(holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values were captured when the row was bound, so the tap reports that row's
                // path and index.
                itemClick.ProductImageSelected(imgPath,position);
            }
        });
        
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    /**
     * One holder type serves every row, since getItemViewType is left as the default.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgView) ImageView img;
        RecyclerViewHolder(View view) { super(view);ButterKnife.bind(this, view); }
    }
}
