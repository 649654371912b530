/*
 * Lists the signed-in user's orders from the "orders" endpoint, or sends a user with no stored id
 * to LoginOneActivity. Each server order becomes one OrderMainMode header in arrData, followed by
 * one OrderModel per line item, so the adapter receives a flat mixed list. The adapter's callbacks
 * open OrderDetailsActivity for pending items and CancelOrderActivity for orders not yet completed
 * or cancelled. The list reloads on every resume, and leaving by back or up always starts
 * MainActivity.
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

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.OrderAdapter;
import com.lanbetec.dhavalmobile.Interfaces.OrderItemClickListener;
import com.lanbetec.dhavalmobile.MainActivity;
import com.lanbetec.dhavalmobile.Models.OrderMainMode;
import com.lanbetec.dhavalmobile.Models.OrderModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {

    private Toolbar toolbar;
    RecyclerView recycler;
    private OrderAdapter adapter;
    /**
     * Holds both OrderMainMode and OrderModel entries. For example, an order with two line items
     * adds three entries: its header, then both items.
     */
    private ArrayList<Object> arrData = new ArrayList<>();
    /**
     * Shown when the fetched list is empty; assigned by OrderActivity_ViewBinding.
     */
    ImageView imgNoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_order);
        // Binding runs before the login check, so recycler and imgNoItem are set on both paths.
        ButterKnife.bind(this);

        String userId = PrefsManager.getInstance(this).getUserId();
        // An empty stored user id means no one is signed in. Calling finish inside onCreate makes
        // Android skip onStart and onResume, so initOrderListAPI does not run with an unconfigured
        // recycler.
        if ("".equals(userId)) {
            startActivity(new Intent(this, LoginOneActivity.class));
            finish();
        } else {
            initRecyclerView();
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen instead of returning to whatever
        // launched it.
        Intent back = new Intent(OrderActivity.this, MainActivity.class);
        startActivity(back);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            // Home is consumed here; any other item is reported as not handled.
            return true;
        }
        return false;
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderAdapter(this, arrData, new OrderItemClickListener() {
            @Override
            public void onSelect(OrderModel model, ImageView view) {

                // Only items whose status is exactly "pending" (case-sensitive) open the details
                // screen; taps on other items do nothing.
                if(model.status.equals("pending")){
                    Bundle b = new Bundle();
                    b.putSerializable("data", model);
                    // The tapped ImageView must have a tag, because its string form is passed as
                    // "path". The same view is the shared element named "img_order" in the
                    // transition.
                    b.putString("path", view.getTag().toString());
                    Intent intent = new Intent(OrderActivity.this, OrderDetailsActivity.class);
                    intent.putExtras(b);

                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(OrderActivity.this, view, "img_order");
                    ActivityCompat.startActivity(OrderActivity.this, intent, options.toBundle());
                }
            }

            @Override
            public void onCancelOrder(OrderMainMode model) {
                // Completed and cancelled orders, in any letter case, never reach the cancel
                // screen. For example, status "processing" opens CancelOrderActivity with the
                // order id.
                if(!model.getStatus().equalsIgnoreCase("completed") && !model.getStatus().equalsIgnoreCase("Cancelled")){

                    Intent intent = new Intent(OrderActivity.this, CancelOrderActivity.class);
                    intent.putExtra("OrderId", model.getOrderId());
                    startActivity(intent);

                }
            }
        });
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on each resume, so the list is reloaded whenever the user comes back, for
        // example from CancelOrderActivity.
        initOrderListAPI();
    }

    private void initOrderListAPI() {
        String id = PrefsManager.getInstance(this).getUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        new ResponseHandler(this, "orders", "GET", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared before parsing, so repeated resumes replace the orders instead of
                    // appending to them.
                    arrData.clear();
                    JSONArray mainarray = new JSONArray(response);
                    for (int i = 0; i < mainarray.length(); i++) {
                        JSONObject orderObject = mainarray.getJSONObject(i);
                        // A missing key or wrong type throws, is caught below, and leaves the
                        // orders parsed so far in the list.
                        int orderId = orderObject.getInt("id");
                        String paymentMethod = orderObject.getString("payment_method");
                        String paymentMethodTitle = orderObject.getString("payment_method_title");
                        String dateCreated = orderObject.getString("date_created");
                        String status = orderObject.getString("status");
                        String total = orderObject.getString("total");

                        JSONObject shippingObject = orderObject.getJSONObject("shipping");
                        String firstName = shippingObject.getString("first_name");
                        String lastname = shippingObject.getString("last_name");
                        // The shipping name is the first and last name joined by a single space.
                        String shippingDetails = firstName + " " + lastname;
                        String address_1 = shippingObject.getString("address_1");
                        String address_2 = shippingObject.getString("address_2");
                        String city = shippingObject.getString("city");
                        String postcode = shippingObject.getString("postcode");
                        int shippingCharges = 0;
                        JSONArray shippingLineArray = orderObject.getJSONArray("shipping_lines");
                        // The shipping lines' totals are added up, each cut to an int. Lines of
                        // 40.0 then 25.5 give 65. No lines gives 0.
                        for (int j = 0; j < shippingLineArray.length(); j++) {
                            JSONObject shipObj = shippingLineArray.getJSONObject(j);
                            double shippingCharge = shipObj.getDouble("total");
                            shippingCharges += (int) shippingCharge;
                        }
                        System.out.println("MOdel CHarge "+shippingCharges);

                        // The header is added before its line items, which keeps each order's
                        // items directly after it in the list.
                        OrderMainMode mainModel = new OrderMainMode(orderId, paymentMethod, paymentMethodTitle, dateCreated, status, total, shippingDetails, address_1, address_2, city, postcode, shippingCharges);
                        arrData.add(mainModel);

                        JSONArray jsonArray = orderObject.getJSONArray("line_items");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject lineItemObj = jsonArray.getJSONObject(j);
                            int productId = lineItemObj.getInt("product_id");
                            int variationId = lineItemObj.getInt("variation_id");
                            int quantity = lineItemObj.getInt("quantity");
                            String price = lineItemObj.getString("price");
                            String name = lineItemObj.getString("name");

                            // Each line item carries its order's id, date and status; onSelect
                            // reads that status for the "pending" check.
                            OrderModel model = new OrderModel(orderId, productId, variationId, quantity, price, name, dateCreated, status);
                            arrData.add(model);

                        }
                    }
                    // imgNoItem becomes visible only when the server returns no orders at all; an
                    // order with no line items still adds its header.
                    if (arrData.size() == 0) {
                        imgNoItem.setVisibility(View.VISIBLE);
                    }
                    recycler.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    // Even after a parse error the adapter is told to redraw, showing whatever was
                    // added before the failure.
                    recycler.getAdapter().notifyDataSetChanged();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response) {

            }
        });
    }
}
