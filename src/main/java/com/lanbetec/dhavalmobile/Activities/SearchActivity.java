/*
 * Live product search. Text of three or more characters, or any non-empty submitted text, is sent
 * to "products/search", and each reply is turned into list rows in arrData. A reply is used only
 * if its key still matches the text in the box, so fast typing cannot let an older answer
 * overwrite a newer one. A product with variations gives one row per variation, and any other
 * product gives one row. Tapping a row opens ProductDetailActivity with the product id, the
 * variation id when there is one, and a shared image transition.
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
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.SearchResultAdapter;
import com.lanbetec.dhavalmobile.Interfaces.SearchClickListner;
import com.lanbetec.dhavalmobile.Models.ProductListModel;
import com.lanbetec.dhavalmobile.Models.SearchItemAttributeModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.search) SearchView search;
    @BindView(R.id.progressSearch) ProgressBar progressSearch;
    @BindView(R.id.recycler) RecyclerView recycler;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never replaced; notifyDataSetChanged is then enough to redraw.
     */
    private ArrayList<ProductListModel> arrData = new ArrayList<>();

    private SearchResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The adapter must exist before any reply arrives, since the callbacks call
        // recycler.getAdapter().
        initRecylcer();

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // An empty submitted query sends nothing; returning false lets the SearchView do
                // its default submit handling.
                if (keyword.isEmpty())
                    return false;
                progressSearch.setVisibility(View.VISIBLE);
                initApi(keyword);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Example: typing "r", "ri", "ric" sends one request, for "ric"; typing on to
                // "rice" sends another, and the "ric" reply is dropped if it arrives later.
                // Shorter text sends nothing and leaves the last results on screen.
                if (newText.length() >= 3) {
                    progressSearch.setVisibility(View.VISIBLE);
                    initApi(newText);
                }
                // Returning true tells the SearchView the change was handled.
                return true;
            }
        });
    }

    //pragma mark Init API
    private void initApi(final String key) {
        HashMap<String,String> requestParams = new HashMap<>();
        requestParams.put("key",key);
        new ResponseHandler(this, "products/search", "GET", requestParams, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {

                // An answer for an older text than the one now in the box is dropped.
                if (!key.equals(search.getQuery().toString())) return;
                // The spinner is hidden only by the reply for the current text or by a failure.
                progressSearch.setVisibility(View.GONE);

                try {
                    JSONArray productsArray   = new JSONArray(response);
                    // Clearing only after the reply is accepted keeps the old rows visible while a
                    // search is in flight.
                    arrData.clear();

                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productObj = productsArray.getJSONObject(i);

                        int id = productObj.getInt("id");
                        String name = productObj.getString("name");
                        String price = productObj.getString("price");
                        String rPrice = productObj.getString("regular_price");
                        String sPrice = productObj.getString("sale_price");
                        // The first image becomes the row's thumbnail. An empty "images" array
                        // throws JSONException, which stops parsing of the rest of the reply; the
                        // rows read before it are shown.
                        String imageSrc = productObj.getJSONArray("images").getJSONObject(0).getString("src");

                        // Each variation becomes a row carrying the variation's id, prices and
                        // attributes, plus the parent's id, name and image. A product with an
                        // empty "variations" array gets a row of its own, as one without it does.
                        if(productObj.has("variations") && productObj.getJSONArray("variations").length() > 0)
                        {
                            // Each variation overwrites these before they are used, so no value
                            // carries from one row to the next.
                            int variationID = 0;
                            String variationPrice = "";
                            String variationRegularPrice = "";
                            String variationSalePrice = "";
                            JSONArray arrVar = productObj.getJSONArray("variations");
                            for (int j = 0; j < arrVar.length(); j++) {
                                JSONObject varDic = arrVar.getJSONObject(j);
                                // Example: a product with variations 11 and 12 gives two rows that
                                // share the parent's id, name and image and carry ids 11 and 12
                                // with their own prices.
                                variationID = varDic.getInt("id");
                                variationPrice = varDic.getString("price");
                                variationRegularPrice = varDic.getString("regular_price");
                                variationSalePrice = varDic.getString("sale_price");

                                ArrayList<SearchItemAttributeModel> arrAttrs = new ArrayList<>();
                                // A variation without "attributes" gets an empty list, while rows
                                // for products without variations get null, so a row's attributes
                                // can be either.
                                if(varDic.has("attributes"))
                                {
                                    JSONArray arrNewAttrs = varDic.getJSONArray("attributes");
                                    for (int k = 0; k < arrNewAttrs.length(); k++) {
                                        JSONObject newAttrObj = arrNewAttrs.getJSONObject(k);
                                        String atrName = newAttrObj.getString("name");
                                        String atrOption = newAttrObj.getString("option");
                                        SearchItemAttributeModel searchItemATRModel = new SearchItemAttributeModel(atrName, atrOption);
                                        arrAttrs.add(searchItemATRModel);
                                    }
                                }
                                // The argument order is product id, variation id, name, price,
                                // regular price, sale price, image, attributes.
                                ProductListModel plm = new ProductListModel(id,variationID,name,variationPrice,variationRegularPrice,variationSalePrice,imageSrc,arrAttrs);
                                arrData.add(plm);
                            }
                        }
                        else
                        {
                            // Products without variations, or with an empty array, get variation id 0
                            // and null attributes.
                            // The click handler reads 0 as "no variation".
                            ProductListModel plm = new ProductListModel(id,0,name,price,rPrice, sPrice, imageSrc,null);
                            arrData.add(plm);
                        }
                    }
                    // Runs once the whole reply is parsed, so the list is redrawn once for each
                    // accepted reply.
                    recycler.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    // Rows read before the error stay in arrData and are shown; the rest of the
                    // reply is lost.
                    recycler.getAdapter().notifyDataSetChanged();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {
                // A failure hides the spinner but keeps the previous rows; unlike success, it does
                // not check whether the key is still current.
                progressSearch.setVisibility(View.GONE);
            }
        });
    }

    //pragma mark Init Recycler
    private void initRecylcer() {

        // A vertical, non-reversed list; the adapter below reads arrData directly and reports taps
        // with the row's product and variation ids.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        //Create Adapter
        this.adapter = new SearchResultAdapter(this, this.arrData, new SearchClickListner() {
            @Override
            public void onShoppingDetails(ImageView imageView, int id, int varientId) {

                Intent mIntent = new Intent(SearchActivity.this, ProductDetailActivity.class);
                mIntent.putExtra("id", id);
                // 0 marks a row from a product without variations, so no "varientId" extra is sent
                // and the detail screen gets only "id".
                if (varientId != 0)
                    mIntent.putExtra("varientId", varientId);

                // The tapped image is paired with the view named "transitionProductImage" in the
                // opened screen for the shared-element animation.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(SearchActivity.this, imageView, "transitionProductImage");
                ActivityCompat.startActivity(SearchActivity.this, mIntent, options.toBundle());
            }
        });
        recycler.setAdapter(adapter);
    }

}
