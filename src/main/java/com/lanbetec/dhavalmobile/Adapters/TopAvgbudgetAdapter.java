/*
 * Shows TopAvgBudget products as rows with an image, a title and an HTML price line, and passes
 * taps on the image to a HomeProductSelectListner with the product id. RecyclerView calls
 * onCreateViewHolder to inflate row_product_list into a RecyclerViewHolder. It then calls
 * onBindViewHolder for each position to fill that row from arrList. The list is kept by reference,
 * so the caller must notify the adapter after changing it.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.lanbetec.dhavalmobile.Models.TopAvgBudget;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TopAvgbudgetAdapter extends RecyclerView.Adapter<TopAvgbudgetAdapter.RecyclerViewHolder> {

    private final Context context;
    /**
     * Shared with the caller; position indexes it directly, and its size is the row count.
     */
    private final ArrayList<TopAvgBudget> arrList;
    private final HomeProductSelectListner listner;

    public TopAvgbudgetAdapter(Context context, ArrayList<TopAvgBudget> arrList, HomeProductSelectListner listner) {
        this.context = context;
        this.arrList = arrList;
        this.listner = listner;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; passing parent
        // still applies its layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_product_list, parent, false);

        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        final TopAvgBudget model = arrList.get(position);
        // Copied into a final local so the click listener below can capture it.
        final int id = model.id;
        String salePrice = model.salePrice;
        String regularPrice = model.regularPrice;
        String priceData;
        // An empty salePrice shows price alone. Otherwise both prices must parse as numbers, which
        // may have decimals, and regularPrice must be non-zero. The percentage
        // truncates: 999 and 700 give 29900 / 999 = 29.
        if (!salePrice.isEmpty()) {
            // Discount in percent of the regular price
            int off = (int) (((Double.parseDouble(regularPrice) - Double.parseDouble(salePrice)) * 100) / Double.parseDouble(regularPrice));
            // The bold figure is model.price; regularPrice is struck through and the discount
            // follows in green, e.g. "29% Off".
            priceData = "<b>&#8377; " + model.price + "</b> <STRIKE>&#8377; " + model.regularPrice + "</STRIKE> <font color='#4CAF50';>" + off + "% Off</font>";
        } else
            priceData = "<b>&#8377; " + model.price + "</b>";

        // Html.fromHtml turns the b, strike and font tags into styled text.
        holder.lblShoppingItemPrice.setText(Html.fromHtml(priceData));
        holder.lblShoppingItemTitle.setText(model.title);

        // Picasso shows the placeholder until imgPath loads.
        Picasso.with(context).load(model.imgPath).placeholder(R.drawable.placeholder).into(holder.img);

        // Set on every bind because holders are recycled; otherwise a reused row would report the
        // id of the product it showed before.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            // Fills the three fields through the matching _ViewBinding class; they stay null until
            // this runs.
            ButterKnife.bind(this, view);
        }
    }
}
