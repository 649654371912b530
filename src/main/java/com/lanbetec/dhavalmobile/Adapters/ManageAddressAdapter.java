/*
 * Shows address-book entries as cards. On each bind, the entry's JSON is parsed with Gson into an
 * AddressDataModel to fill the name and address text. The stored profile is parsed in the same
 * bind, and its address string is compared with the entry's to decide whether lblDefault shows.
 * Taps on the card and on the options icon both go to the ManageAddressListener.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetec.dhavalmobile.Interfaces.ManageAddressListener;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.ManageAddressDataModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Address cards. The card reports onSelectCard, the options icon onSelect, each with the entry's
 * id, its raw address JSON and its first line. The stored profile's address marks the default.
 */
public class ManageAddressAdapter extends RecyclerView.Adapter<ManageAddressAdapter.RecyclerViewHolder> {

    private final ArrayList<ManageAddressDataModel> arrData;
    private final ManageAddressListener listener;

    public ManageAddressAdapter(ArrayList<ManageAddressDataModel> arrData, ManageAddressListener listener) {
        this.arrData = arrData;
        this.listener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_manage_address, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final ManageAddressDataModel model = arrData.get(position);
        // Parsed again on every bind. Nothing is cached per entry.
        final AddressDataModel address = new Gson().fromJson(model.address, AddressDataModel.class);

        // String concatenation prints a null part as "null", so a missing last_name shows as
        // "<first> null".
        holder.lblName.setText(address.first_name + " " + address.last_name);
        // For example, "12 Main Rd", "Block B", "Springfield" and "12345" show as "12 Main Rd -
        // Block B", then on a new line "Springfield - 12345".
        holder.lblAddress.setText(address.address_1 + " - " + address.address_2 + "\n" + address.city + " - " + address.postcode);

        // Gson returns null for a null JSON string, so with no stored profile no card is marked as
        // the default.
        MyProfileDataModel profile = new Gson().fromJson(PrefsManager.getInstance(holder.itemView.getContext()).getProfile(), MyProfileDataModel.class);
        // Compares the raw JSON text. The same address written with a different key order or
        // spacing is not marked as the default.
        boolean isDefault = profile != null && model.address.equals(profile.getAddress());
        holder.lblDefault.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card and the icon report the same three values, so the listener tells the
                // two actions apart only by which method is called.
                listener.onSelectCard(model.id, model.address, address.address_1);
            }
        });
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelect(model.id, model.address, address.address_1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView lblName;
        TextView lblAddress;
        TextView lblDefault;
        ImageView imgMore;

        RecyclerViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardview);
            lblName = view.findViewById(R.id.lblName);
            lblAddress = view.findViewById(R.id.lblAddress);
            lblDefault = view.findViewById(R.id.lblDefault);
            imgMore = view.findViewById(R.id.imgMore);
        }
    }
}
