/*
 * Shows the device's wishlist as a vertical list where each item can be opened or deleted.
 * onCreate binds the views, builds the adapter over arrData and starts a GET on the wishlist
 * endpoint keyed by the device's ANDROID_ID. The success callback refills arrData in place and
 * notifies the adapter. Tapping a row opens ProductDetailActivity with the product id. A delete
 * sends a DELETE for that id and, on success, repeats the GET. The Up button closes the screen.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.WishlistAdapter;
import com.lanbetec.dhavalmobile.Interfaces.WIshListListner;
import com.lanbetec.dhavalmobile.Models.WishlistModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishlistActivity extends AppCompatActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.imgNoItem)
    ImageView imgNoItem;

    private WishlistAdapter adapter;
    private Toolbar toolbar;


    /**
     * Rows behind the list. The same list object is handed to WishlistAdapter in initRecyclerView
     * and is never reassigned afterwards; the GET callback only clears and refills it.
     */
    private ArrayList<WishlistModel> arrData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        // Crashlytics is set up before the layout is inflated, so crashes in the rest of onCreate
        // are reported.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_wishlist);

        // Fills recycler and imgNoItem from the layout just set. It must run after setContentView
        // and before initRecyclerView, which uses recycler straight away.
        ButterKnife.bind(this);

        initRecyclerView();




        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // Once setSupportActionBar runs, the toolbar serves as the action bar. getSupportActionBar
        // below then returns it, and Up clicks arrive in onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Returns true for every item, so each menu click counts as handled whatever super returned.
     * Only the Up button (android.R.id.home) does anything, and it finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){

        super.onOptionsItemSelected(menuItem);

        int id = menuItem.getItemId();

        if (id == android.R.id.home) {

            finish();

        }


        return true;

    }



    /**
     * Uses a vertical layout with the default item animations and routes the adapter's callbacks
     * to opening details or deleting. The adapter is attached before the first fetch so that
     * recycler.getAdapter() in the fetch callback finds it.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new WishlistAdapter(WishlistActivity.this, arrData, new WIshListListner() {

            @Override
            public void onItemCkickedWish(int id)
            {
                Intent intent = new Intent(WishlistActivity.this,ProductDetailActivity.class);
                // The product id travels as an int extra under the key "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onItemDeleted(int id) {

                initDeleteWishlistItemAPI(id);

            }
        });

        recycler.setAdapter(adapter);

        initWishListAPI();
    }


    /**
     * On success the list is fetched again instead of removing the row locally. A failure leaves
     * the list as it is.
     */
    private void initDeleteWishlistItemAPI(int id) {

        HashMap<String, String> params = new HashMap<>();

        params.put("id", String.valueOf(id));

        new ResponseHandler(this, "wishlist", "DELETE", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {

                Toast.makeText(WishlistActivity.this,"Item Deleted",Toast.LENGTH_SHORT).show();

                initWishListAPI();

            }

            @Override
            public void onFailure(String error)
            {

            }
        });
    }



    private void initWishListAPI() {

        // The device's ANDROID_ID is the wishlist key, sent under "id", the same parameter name
        // the DELETE uses for an item id.
        String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        HashMap<String, String> params = new HashMap<>();
        params.put("id", android_id);

        new ResponseHandler(this, "wishlist", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    // Expects a top-level JSON array whose objects carry id, name, image_src and
                    // wishlist_id. A missing key stops parsing at that item; the items before it
                    // are shown.
                    JSONArray json = new JSONArray(result);
                    // Cleared as the answer lands, so that a reload replaces the earlier rows
                    // instead of appending to them, and a failed one leaves them in place.
                    arrData.clear();

                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String src = jsonObject.getString("image_src");
                        int wishlistid = jsonObject.getInt("wishlist_id");

                        WishlistModel model = new WishlistModel(name,id,src,wishlistid);
                        arrData.add(model);
                    }

                    // An empty response array leaves the list empty and shows the no-items image
                    // instead.
                    if(arrData.size()==0)
                    {
                        imgNoItem.setVisibility(View.VISIBLE);
                    }

                    recycler.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    // Notified here too. If an item fails partway through, arrData has already
                    // been cleared and holds only the items parsed before it, so the adapter has
                    // to be told about that shorter list.
                    recycler.getAdapter().notifyDataSetChanged();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {
            }
        });
    }


}
