/*
 * Shows orders as one list that mixes header rows (OrderMainMode) and item rows (OrderModel) in
 * the order of the caller's list. getItemViewType tells them apart by class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts holder and entry to the same pair
 * before filling text, status styling and tap handlers. Item rows fetch their product image
 * through a web request on each bind. Taps go to the OrderItemClickListener: a card tap passes the
 * item and its image view, and the header button passes the order.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.dhavalmobile.Interfaces.OrderItemClickListener;
import com.lanbetec.dhavalmobile.Models.OrderMainMode;
import com.lanbetec.dhavalmobile.Models.OrderModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Stored, not copied, and read on every bind, so the caller must notify the adapter after
     * changing it; any entry that is not an OrderMainMode is cast to OrderModel.
     */
    private final ArrayList<Object> arrList;
    private final OrderItemClickListener listener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int HEADER = 1;
    private static final int SUBVIEW = 2;

    public OrderAdapter(Context context, ArrayList<Object> arrList,OrderItemClickListener listner){
        this.context = context;
        this.arrList = arrList;
        this.listener = listner;
        // With stable ids on, RecyclerView keys rows by getItemId, which here returns the
        // position.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == HEADER){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_header, parent, false);
            return new OrderAdapter.RecyclerViewHolderHeader(v);
        }else if(viewType == SUBVIEW){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list, parent, false);
            return new OrderAdapter.RecyclerViewHolder(v);
        }
        // Only reached for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is asked again here, so the casts below match what onCreateViewHolder
        // built for this position.
        if(getItemViewType(position) == SUBVIEW){
            RecyclerViewHolder holderView = (RecyclerViewHolder)holder;
            OrderModel orderItem = (OrderModel) arrList.get(position);

            holderView.lblTitle.setText(orderItem.name);
            // E.g. price 250 and quantity 2 show as "250 * 2 Item".
            holderView.lblPrice.setText(orderItem.price +" * "+orderItem.quantity+" Item");

            // Starts a fresh request on every bind; nothing here caches the image URL.
            initProductImageAPI(orderItem.productId,holderView.img);

            holderView.lblStatus.setText(orderItem.status);

            holderView.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // orderItem and holderView are captured at bind time, so the tap reports the
                    // item this row was last bound to.
                    listener.onSelect(orderItem, holderView.img);
                }
            });
        }else if(getItemViewType(position) == HEADER){
            RecyclerViewHolderHeader holderView = (RecyclerViewHolderHeader) holder;

            OrderMainMode model = (OrderMainMode)arrList.get(position);
            holderView.lblOrderId.setText("Order No #"+model.getOrderId());
            String address = model.getAddLine1()+" "+model.getAddLine2()+"\n"+model.getAddcity()+"\nPincode "+model.getAddPincode();
            String date = model.getDate();

            if(position == 0){
                System.out.println("POS = "+position);
                System.out.println("Status = "+model.getStatus());
                System.out.println("----------");
            }
            // The three checks are independent and case-insensitive; a status matching none leaves
            // btnCancel with whatever text and colors the layout or an earlier bind gave it.
            if(model.getStatus().equalsIgnoreCase("completed")){
                holderView.btnCancel.setText("Completed");
                holderView.btnCancel.setBackgroundColor(Color.parseColor("#026627"));
                holderView.btnCancel.setTextColor(Color.WHITE);
                holderView.btnCancel.setTextSize(8);
            }
            if(model.getStatus().equalsIgnoreCase("cancelled")){
                holderView.btnCancel.setText("Cancelled");
                holderView.btnCancel.setBackgroundColor(Color.parseColor("#b81f30"));
                holderView.btnCancel.setTextColor(Color.WHITE);
                holderView.btnCancel.setTextSize(8);
            }
            if(model.getStatus().equalsIgnoreCase("pending")){
                holderView.btnCancel.setText("Cancel");
                holderView.btnCancel.setBackgroundColor(Color.parseColor("#FF9800"));
                holderView.btnCancel.setTextColor(Color.BLACK);
                holderView.btnCancel.setTextSize(8);
            }

            holderView.lblAddress.setText("Address : "+address);
            holderView.lblDate.setText("Created On : "+date);

            System.out.println("Charge " +model.getCharge());
            // Zero charge prints Free; otherwise, e.g., total 540 and charge 40 give "Total Amount
            // : Rs. 540 (Delivery Charge : Rs 40)".
            if(model.getCharge() == 0){
                holderView.lblAmount.setText("Total Amount : Rs. "+model.getTotal()+" (Delivery Charge : Free)");
            }else{
                holderView.lblAmount.setText("Total Amount : Rs. "+model.getTotal()+" (Delivery Charge : Rs "+model.getCharge()+")");
            }

            holderView.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is forwarded whatever the status label shows.
                    listener.onCancelOrder(model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    /**
     * Holder for order header rows; the fields stay package-private so the binding class can
     * assign them.
     */
    public class RecyclerViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.lblOrderId) TextView lblOrderId;
        @BindView(R.id.lblAddress) TextView lblAddress;
        @BindView(R.id.lblDate) TextView lblDate;
        @BindView(R.id.lblAmount) TextView lblAmount;
        @BindView(R.id.btnCancel) Button btnCancel;
        @BindView(R.id.btnCancelled) Button btnCancelled;
        RecyclerViewHolderHeader(View view) { super(view);ButterKnife.bind(this, view); }
    }

    /**
     * Holder for order item rows, filled the same way from row_order_list.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img) ImageView img;
        @BindView(R.id.lblTitle) TextView lblTitle;
        @BindView(R.id.lblPrice) TextView lblPrice;
        @BindView(R.id.lblStatusOval) TextView lblStatusOval;
        @BindView(R.id.lblStatus) TextView lblStatus;
        @BindView(R.id.cardview) CardView cardView;

        RecyclerViewHolder(View view) { super(view);ButterKnife.bind(this, view); }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not an OrderMainMode counts as an item row.
        if(arrList.get(position) instanceof OrderMainMode){
            return HEADER;
        }else{
            return SUBVIEW;
        }
    }

    /**
     * Asks the productimage endpoint for the product's image URL and loads it into img with
     * Picasso, showing the placeholder while it loads.
     */
    private void initProductImageAPI(int productId, ImageView img){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("product_id", String.valueOf(productId));
        // Marks the row's product, so a late answer for the product a recycled row showed before is dropped.
        img.setTag(R.id.img, productId);
        new ResponseHandler(context, "productimage", "GET", hashMap,
                new ResponseHandlerListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when src is absent; the catch below
                            // prints it and the image stays as it was.
                            String src = jsonObject.getString("src");
                            // Boxing productId lets equals match the Integer stored under the
                            // R.id.img key, where a plain == would compare references.
                            if (!Integer.valueOf(productId).equals(img.getTag(R.id.img))) return;

                            Picasso.with(context).load(src).placeholder(R.drawable.placeholder).into(img);
                            // Uses the keyless tag slot, which is separate from the R.id.img key
                            // the check above reads.
                            img.setTag(src);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed request changes nothing on the row.
                    @Override
                    public void onFailure(String response) {
                    }
                });
    }
}
