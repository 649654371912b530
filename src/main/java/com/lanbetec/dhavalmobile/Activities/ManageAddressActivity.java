/*
 * Shows the user's saved addresses fetched from the "address" endpoint, and lets them make one the
 * default, edit it or delete it. The adapter's onSelectCard callback saves the chosen address
 * straight into the stored profile and closes the screen. Its onSelect callback records the row's
 * id, address text and first line in shared fields, then opens a bottom sheet whose four actions
 * all read those fields. The list reloads in onResume and again after a confirmed delete. The
 * default address lives only in the profile JSON kept by PrefsManager.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.BottomSheetListAdapter;
import com.lanbetec.dhavalmobile.Adapters.ManageAddressAdapter;
import com.lanbetec.dhavalmobile.Interfaces.BottomSheetItemClickListener;
import com.lanbetec.dhavalmobile.Interfaces.ManageAddressListener;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.BottomSheetDataModel;
import com.lanbetec.dhavalmobile.Models.ManageAddressDataModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageAddressActivity extends AppCompatActivity {

    /**
     * Package-visible so ManageAddressActivity_ViewBinding can assign it directly; recycler,
     * recyclerBottomSheet, bottomSheet and fabAddress stay null until ButterKnife.bind runs in
     * onCreate.
     */
    RecyclerView recycler;
    RecyclerView recyclerBottomSheet;
    private Toolbar toolbar;
    /**
     * Backing list handed to ManageAddressAdapter; initAddressBookAPI refills this same instance
     * in place and then notifies the adapter, rather than replacing the list.
     */
    private ArrayList<ManageAddressDataModel> arrData = new ArrayList<>();
    View bottomSheet;
    private BottomSheetBehavior<View> behavior;
    /**
     * Selection state written by both adapter callbacks and read by the bottom-sheet actions and
     * the delete callback; before any row is chosen it holds 0 and nulls. currentAddress is the
     * full address string saved into the profile, and currentaddressOne is the first line used to
     * match the stored default.
     */
    private int currentAddressId = 0;
    private String currentAddress = null;
    private String currentaddressOne = null;
    CardView fabAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_manage_address);
        // Must come before initRecyclerView and initBottomSheetView, because it fills the view
        // fields they dereference.
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Address Book");
        setSupportActionBar(toolbar);
        // Non-null here because the toolbar was installed on the line above; the up arrow it
        // enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initRecyclerView();
        initBottomSheetView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every item as handled, not just home; home only finishes this screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void initBottomSheetView() {

        // bottomSheet must be a child of a CoordinatorLayout that carries a BottomSheetBehavior,
        // or from() throws.
        behavior = BottomSheetBehavior.from(bottomSheet);

        // Both callbacks are empty; the sheet's state changes only through openBottomView and the
        // action handler below.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        recyclerBottomSheet.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ManageAddressActivity.this);
        recyclerBottomSheet.setLayoutManager(layoutManager);
        recyclerBottomSheet.setItemAnimator(new DefaultItemAnimator());
        // Each entry's position in this list is its case index in the switch below (0 default, 1
        // edit, 2 delete, 3 cancel), so reordering entries means reordering the cases too.
        ArrayList<BottomSheetDataModel> arr = new ArrayList<>();
        arr.add(new BottomSheetDataModel("Make as Default", R.drawable.ic_check_circle_black_24dp));
        arr.add(new BottomSheetDataModel("Edit", R.drawable.ic_mode_edit_gray_24dp));
        arr.add(new BottomSheetDataModel("Delete", R.drawable.ic_delete_gray));
        arr.add(new BottomSheetDataModel("Cancel", R.drawable.ic_close_gray));
        BottomSheetListAdapter adapter = new BottomSheetListAdapter(ManageAddressActivity.this, arr, new BottomSheetItemClickListener() {
            @Override
            public void onSelect(int position) {
                // Every branch shows fabAddress again and collapses the sheet, undoing
                // openBottomView. For example, "Edit" (position 1) opens AddAddressActivity with
                // the selected id and address, and the list refreshes when this screen resumes.
                switch (position) {
                    case 0:
                        setDefaultAddress();
                        fabAddress.setVisibility(View.VISIBLE);
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // The default is written to preferences before the screen closes, the same
                        // way onSelectCard handles it.
                        finish();
                        break;
                    case 1:
                        openEditAddressActivity();
                        fabAddress.setVisibility(View.VISIBLE);
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case 2:
                        fabAddress.setVisibility(View.VISIBLE);
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // The sheet collapses before the asynchronous delete starts; the list
                        // reloads only if the server confirms.
                        initDeleteAddressAPI();
                        break;
                    case 3:
                        fabAddress.setVisibility(View.VISIBLE);
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                }
            }
        });
        recyclerBottomSheet.setAdapter(adapter);
    }

    /**
     * Writes the raw address string from the adapter into the stored profile JSON.
     * clearDefaultAddressIfDeleted and OrderConfirmedActivity parse that string as AddressDataModel JSON.
     */
    private void setDefaultAddress() {
        // Reads, edits and rewrites the whole profile through Gson, so only its address member
        // changes.
        String profile = PrefsManager.getInstance(this).getProfile();
        MyProfileDataModel model = new Gson().fromJson(profile, MyProfileDataModel.class);
        model.setAddress(currentAddress);
        String parsProfile = new Gson().toJson(model);
        PrefsManager.getInstance(this).setProfile(parsProfile);

        Toast.makeText(this, "Set as a Default Address", Toast.LENGTH_SHORT).show();
    }

    private void openEditAddressActivity() {

        // The id and address extras mark an edit of an existing entry; fabAddress opens the same
        // activity without them.
        Intent edit = new Intent(this, AddAddressActivity.class);
        edit.putExtra("id", currentAddressId);
        edit.putExtra("address", currentAddress);

        startActivity(edit);
    }

    private void initDeleteAddressAPI() {
        HashMap<String, String> map = new HashMap<>();
        // The server identifies the address by id alone; with no row selected this sends "0".
        map.put("id", String.valueOf(currentAddressId));

        new ResponseHandler(ManageAddressActivity.this, "address", "DELETE", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                // Success means the body text contains "true"; any other body, or an onFailure
                // call, leaves the list and profile unchanged.
                if(response.contains("true")){
                    // Removes a stored default that matches the deleted row before the list is
                    // fetched again.
                    clearDefaultAddressIfDeleted(currentAddressId);
                    Toast.makeText(ManageAddressActivity.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                    initAddressBookAPI();
                }
            }

            @Override
            public void onFailure(String response) {

            }
        });
    }

    // Clears the default address from the stored profile when the deleted address was the default one
    private void clearDefaultAddressIfDeleted(int id) {
        String profile = PrefsManager.getInstance(this).getProfile();
        MyProfileDataModel model = new Gson().fromJson(profile, MyProfileDataModel.class);
        // The stored address is itself a JSON string inside the profile; a null address gives a
        // null model, and nothing is cleared.
        String address = model.getAddress();
        AddressDataModel addressModel = new Gson().fromJson(address, AddressDataModel.class);
        // The match is by first address line: a stored default whose address_1 equals
        // currentaddressOne is removed. The stored JSON's address_1 must be non-null for this
        // comparison.
        if(addressModel != null && addressModel.address_1.equals(currentaddressOne)){
            model.setAddress(null);
            String parsProfile = new Gson().toJson(model);
            PrefsManager.getInstance(this).setProfile(parsProfile);
        }
    }

    private void initRecyclerView() {
        recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ManageAddressActivity.this);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        // onSelect opens the action sheet for a row. onSelectCard makes the row the default at
        // once and closes the screen. Both first copy the row's id, address and first line into
        // the selection fields.
        ManageAddressAdapter adapter = new ManageAddressAdapter(arrData, new ManageAddressListener() {
            @Override
            public void onSelect(int id, String address, String addressOne) {

                currentAddressId = id;
                currentAddress = address;
                currentaddressOne = addressOne;
                // Hides the add button while the sheet is open; every sheet action shows it again.
                openBottomView();

            }

            @Override
            public void onSelectCard(int id, String address, String addressOne) {
                currentAddressId = id;
                currentAddress = address;
                currentaddressOne = addressOne;
                setDefaultAddress();
                finish();
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so an add or edit made in AddAddressActivity appears on
        // return.
        initAddressBookAPI();
    }

    private void initAddressBookAPI() {
        HashMap<String, String> map = new HashMap<>();
        // Addresses are requested for the user id stored in PrefsManager.
        map.put("id", PrefsManager.getInstance(this).getUserId());

        new ResponseHandler(ManageAddressActivity.this, "address", "GET", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray mainArray = new JSONArray(response);
                    // The list is emptied as the answer lands, so rows are never merged with
                    // earlier results.
                    arrData.clear();
                    for (int i = 0; i < mainArray.length(); i++) {
                        JSONObject addressEntry = mainArray.getJSONObject(i);

                        // Each entry must carry an int address_book_id and a string address_book;
                        // otherwise the JSONException is caught below and only printed.
                        int address_book_id = addressEntry.getInt("address_book_id");
                        String address_book = addressEntry.getString("address_book");

                        ManageAddressDataModel model = new ManageAddressDataModel(address_book_id, address_book);
                        arrData.add(model);
                    }
                    // This is the adapter set in initRecyclerView, which onCreate installs before
                    // the first onResume.
                    recycler.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response) {

            }
        });
    }

    private void openBottomView() {
        fabAddress.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * Click handler that ManageAddressActivity_ViewBinding attaches to fabAddress; it opens
     * AddAddressActivity without the id and address extras the edit path sends.
     */
    public void fabAddress(View view) {
        Intent fab = new Intent(this, AddAddressActivity.class);
        startActivity(fab);
    }
}
