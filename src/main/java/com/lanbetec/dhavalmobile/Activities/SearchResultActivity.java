/*
 * Shows the results of one search whose text arrives in the "key" intent extra. onCreate sets up
 * the list and issues a single GET to "products/search", and the reply fills arrData with one row
 * per product. Variations in the reply are not read, so each row carries variation id 0 and the
 * product's own prices. A tap opens ProductDetailActivity with only the product id, and the
 * toolbar's up arrow closes the screen.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.SearchResultAdapter;
import com.lanbetec.dhavalmobile.Interfaces.SearchClickListner;
import com.lanbetec.dhavalmobile.Models.ProductListModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends AppCompatActivity {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.progress) ProgressBar progressBar;
    private Toolbar toolbar;

    /**
     * Shared with the adapter by reference and filled once per creation, so rows are appended
     * without clearing.
     */
    private ArrayList<ProductListModel> arrData = new ArrayList<>();

    private SearchResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this,new Crashlytics());
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initRecylcer();
        // The key is not checked; a missing extra yields null, which goes into the request as it
        // is.
        String key = getIntent().getStringExtra("key");
        initApi(key);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only the toolbar's up arrow is handled; every other item reports false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    //pragma mark Init API
    private void initApi(final String key) {

        // The spinner is shown before the request and hidden by either callback.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String,String> requestParams = new HashMap<>();
        requestParams.put("key",key);
        new ResponseHandler(this, "products/search", "GET", requestParams, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {

                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray productsArray   = new JSONArray(response);
                    // There is no clear because this method runs once, from onCreate, so the list
                    // starts empty.
                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productObj = productsArray.getJSONObject(i);

                        int id = productObj.getInt("id");
                        String name = productObj.getString("name");
                        String price = productObj.getString("price");
                        String rPrice = productObj.getString("regular_price");
                        String sPrice = productObj.getString("sale_price");
                        // The first image becomes the thumbnail. An empty "images" array throws
                        // and stops parsing of the rest of the reply; the rows before it are shown.
                        String imageSrc = productObj.getJSONArray("images").getJSONObject(0).getString("src");

                        // Every row gets variation id 0 and null attributes, even for a product
                        // that has variations.
                        ProductListModel plm = new ProductListModel(id,0,name,price,rPrice,sPrice,imageSrc,null);
                        arrData.add(plm);
                    }
                    // One redraw once the whole reply is parsed.
                    recycler.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    // Rows read before the error stay and are shown; the rest of the reply is
                    // lost.
                    recycler.getAdapter().notifyDataSetChanged();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {
                // After a failure the list stays empty, since nothing was added.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    //pragma mark Init Recycler
    private void initRecylcer() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        //Create Adapter
        this.adapter = new SearchResultAdapter(this, this.arrData, new SearchClickListner() {
            // The click handler ignores varientId and sends only "id"; the rows here hold 0 for it
            // anyway.
            @Override
            public void onShoppingDetails(ImageView imageView, int id, int varientId) {

                Intent mIntent = new Intent(SearchResultActivity.this, ProductDetailActivity.class);
                mIntent.putExtra("id", id);

                // The tapped image is paired with the view named "transitionProductImage" in the
                // opened screen for the shared-element animation.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(SearchResultActivity.this, imageView, "transitionProductImage");
                ActivityCompat.startActivity(SearchResultActivity.this, mIntent, options.toBundle());
            }
        });
        recycler.setAdapter(adapter);
    }

}
