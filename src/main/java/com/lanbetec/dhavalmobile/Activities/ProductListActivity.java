/*
 * Lists the products of one category, passed by id in the intent, in a two-column grid that loads
 * six items per page. The first page replaces the list under the central spinner. Scrolling to the
 * last item requests the next page, using the current count as offset and showing the bottom
 * spinner, and the loading flag keeps one request at a time. A sort sheet orders the list by
 * price, reapplied after each later page; "newest" drops it and reloads. Tapping a product opens
 * its detail screen with a shared image transition.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.ProductListAdapter;
import com.lanbetec.dhavalmobile.Interfaces.ProductListListner;
import com.lanbetec.dhavalmobile.Models.ProductListModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends AppCompatActivity {


    /**
     * Assigned by ProductListActivity_ViewBinding during ButterKnife.bind, so null before it.
     */
    RecyclerView recycler;
    LinearLayout bottomSheetShort;
    ProgressBar progressBar;
    ProgressBar progressBottom;

    private ProductListAdapter adapter;
    /**
     * The list handed to the adapter; responses append to it, page 0 clears it and sorting
     * reorders it in place, each followed by notifyDataSetChanged.
     */
    private ArrayList<ProductListModel> arrData = new ArrayList<>();
    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Category id from the intent, reused for every page and for the newest reload.
     */
    private String id = "";
    // The price order chosen in the sort sheet, kept as later pages load; null keeps the
    // server's newest-first order.
    private Comparator<ProductListModel> sort;
    // True while a page request is in flight, so scrolling asks for each page once.
    private boolean loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        // Runs after bind because it uses recycler; it also registers the scroll listener that
        // drives paging.
        initRecyclerView();

        // The toolbar is not bound by ButterKnife and is looked up here instead.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sheetBehavior = BottomSheetBehavior.from(bottomSheetShort);
        String titleName = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");

        // First page: offset 0 clears the list.
        initProductListAPI(0, id);

    }

    private Toolbar toolbar;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // Cart opens CartActivity; any item other than home is reported as handled.
        if (item.getItemId() == R.id.mnuCart) {
            startActivity(new Intent(this, CartActivity.class));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    private void initRecyclerView() {
        // Two columns, so a page of six items fills three rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProductListAdapter(this, arrData, new ProductListListner() {
            @Override
            public void onShoppingDetails(ImageView imageView, int productId) {

                Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                // The product id goes in as an int extra named "id".
                intent.putExtra("id", productId);

                // The tapped image is the shared element, under the name transitionProductImage.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(ProductListActivity.this, imageView, "transitionProductImage");
                ActivityCompat.startActivity(ProductListActivity.this, intent, options.toBundle());

            }

        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Requests the next page when the last item is fully visible and no page
                    // request is in flight. The offset is the current count, e.g. with 12 loaded
                    // it asks for items 12–17. With an empty list both sides are -1
                    // (NO_POSITION), so offset 0 is requested.
                    if (!loading && ((GridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition() == arrData.size() - 1)
                        initProductListAPI(arrData.size(), id);
                } catch (Exception ex) {

                }
            }

        });
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);

    }

    /**
     * Loads one page of six products of category catid starting at offset start. With start 0 the
     * list is cleared before the request and the central spinner shown, so the grid is empty while
     * loading; otherwise the bottom spinner is brought in front of the grid. loading is set before
     * the request and cleared in both callbacks.
     */
    private void initProductListAPI(final int start, String catid) {
        if (start == 0) {
            progressBar.setVisibility(View.VISIBLE);
            arrData.clear();
            progressBottom.setVisibility(View.GONE);

        } else {
            progressBottom.bringToFront();
            progressBottom.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("id", catid);
        map.put("per_page", "6");
        map.put("offset", String.valueOf(start));
        loading = true;

        new ResponseHandler(ProductListActivity.this, "products", "GET", map, new ResponseHandlerListener() {

            @Override
            public void onSuccess(String response) {

                loading = false;
                progressBar.setVisibility(View.GONE);
                // The bottom spinner was only shown for later pages.
                if (start != 0) {
                    progressBottom.setVisibility(View.GONE);
                }
                try {
                    // The response must be a JSON array of products.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each product needs id, name, price, regular_price, sale_price and a
                        // non-empty images array whose first entry has src; otherwise a
                        // JSONException ends the loop, keeping the products added before it.
                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String price = jsonObject.getString("price");
                        String regular_price = jsonObject.getString("regular_price");
                        String sale_pricek = jsonObject.getString("sale_price");
                        JSONArray jsonArrayImage = jsonObject.getJSONArray("images");
                        JSONObject jsonImgObj = jsonArrayImage.getJSONObject(0);
                        String path = jsonImgObj.getString("src");
                        ProductListModel model = new ProductListModel(id, 0, name, price, regular_price, sale_pricek, path, null);
                        arrData.add(model);
                    }
                    // Sorts the whole list, including the page just added, so a price order spans
                    // all loaded pages.
                    if (sort != null) Collections.sort(arrData, sort);

                    recycler.getAdapter().notifyDataSetChanged();

                } catch (JSONException e) {
                    // The list is refreshed even on a parse error, since products before the bad
                    // entry were already added.
                    progressBar.setVisibility(View.GONE);
                    recycler.getAdapter().notifyDataSetChanged();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {
                // Clearing loading lets the next scroll to the end ask for the same offset again.
                loading = false;
                progressBar.setVisibility(View.GONE);
                progressBottom.setVisibility(View.GONE);
            }

        });
    }

    public void btnSort() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void btnFilter() {
        startActivity(new Intent(this, FilterActivity.class));
    }

    /**
     * Collapses the sheet and sorts cheapest first; direction 1 keeps Double.compare's ascending
     * order.
     */
    public void lblLowtoHigh() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sortByPrice(1);

    }

    public void lblHighToLow() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // -1 flips every comparison, so the dearest comes first.
        sortByPrice(-1);


    }

    /**
     * Drops the price order and reloads from offset 0, since the server's order is lost once the
     * list has been sorted.
     */
    public void lblNewest() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sort = null;
        initProductListAPI(0, id);

    }

    /**
     * Stores the comparator for later pages and sorts now; each price must parse as a double. E.g.
     * prices "250" and "99.5" with direction -1 give -1 × 1 = -1, so the 250 item comes first.
     */
    private void sortByPrice(final int direction) {
        sort = new Comparator<ProductListModel>() {
            @Override
            public int compare(ProductListModel a, ProductListModel b) {
                return direction * Double.compare(Double.parseDouble(a.getPrice()), Double.parseDouble(b.getPrice()));
            }
        };
        Collections.sort(arrData, sort);
        recycler.getAdapter().notifyDataSetChanged();
    }
}
