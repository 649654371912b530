/*
 * Lists the cart's items with title, price, image, a quantity picker and a delete icon, and passes
 * every user action to a CartQuantityChangeListner. A quantity change reports the new value with
 * the unit price and product id. Delete removes the row from arrList at once and then reports it.
 * Tapping the image or the title asks for the product detail. Each bind sets these handlers again
 * from the model at that position.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.CartQuantityChangeListner;
import com.lanbetec.dhavalmobile.Models.CartDataModel;
import com.lanbetec.dhavalmobile.R;
import com.squareup.picasso.Picasso;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.RecyclerViewHolder> {

    private final Context context;
    private final ArrayList<CartDataModel> arrList;
    private final CartQuantityChangeListner listner;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblTitle)
        TextView lblTitle;
        @BindView(R.id.lblPrice)
        TextView lblPrice;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.number_picker)
        NumberPicker number_picker;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;


        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public CartAdapter(Context context, ArrayList<CartDataModel> arrList, CartQuantityChangeListner listner) {

        this.context=context;
        this.arrList = arrList;
        this.listner=listner;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_cart_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        final CartDataModel model = arrList.get(position);

        holder.lblTitle.setText(model.name);

        // A non-empty salePrice takes precedence over price; for example, salePrice "199" shows
        // "199 Rs" whatever price holds.
        if(model.salePrice.isEmpty())
        {
            holder.lblPrice.setText(model.price+" Rs");
        }
        else
        {
            holder.lblPrice.setText(model.salePrice+" Rs");
        }

        // A stock_quantity of 0 skips setMax, so the picker keeps the maximum it already had.
        if(model.stock_quantity !=0) {
            holder.number_picker.setMax(model.stock_quantity);
        }

        Picasso.with(context).load(model.imageSrc).placeholder(R.drawable.placeholder).into(holder.img);

        holder.number_picker.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action)
            {
                // items without a sale price fall back to the regular price
                String unitPrice = model.salePrice.isEmpty() ? String.valueOf(model.price) : model.salePrice;
                // The unit price follows the same rule as the label and is parsed to an int, so
                // salePrice "" with price 250 passes 250. The action is sent as its enum
                // constant's name. The row is identified by its current layout position, not the
                // position it was bound at.
                listner.onChangeQuantity(value,Integer.parseInt(unitPrice),action.name(),model.productId,holder.getLayoutPosition());
            }
        });

        // Click listeners are set on every bind and replace the ones a recycled holder carried, so
        // each tap acts on the model bound last.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three calls get the same index, because the layout position only changes
                // after the next layout pass.
                arrList.remove(holder.getLayoutPosition());
                notifyItemRemoved(holder.getLayoutPosition());

                // The listener is told only after the local removal, with the product and
                // variation ids taken from the model captured at bind.
                listner.onDeleteCartClick(holder.getLayoutPosition(),model.productId,model.variationId);

            }
        });

        // click events
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.openProductDetail(model.productId,model.variationId);
            }
        });

        // The title and the image trigger the same action: either one opens the product detail for
        // this product and variation.
        holder.lblTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.openProductDetail(model.productId,model.variationId);
            }
        });




    }





    @Override
    public int getItemCount() {
        return arrList.size();
    }
}
