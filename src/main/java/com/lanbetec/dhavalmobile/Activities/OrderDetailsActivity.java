/*
 * Shows one order passed in the launching intent, with its image, name and price, and lets the
 * user cancel it. ButterKnife fills the view fields from the layout in onCreate. Tapping the
 * cancel view hides it and sends a PUT marking the order cancelled. On success a send request to a
 * fixed number is fired without waiting and the screen closes; on failure the button comes back.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Models.OrderModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ApiClient;
import com.lanbetec.dhavalmobile.webservices.ApiInterface;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

 public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * These package-private fields are assigned by OrderDetailsActivity_ViewBinding, so they stay
     * null until ButterKnife.bind runs.
     */
    Toolbar toolbar;
    ImageView img;
    TextView lblTitle, lblPrice;
    private OrderModel model;
    ProgressBar progressBar;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_order_details);
        // Must follow setContentView, since the binding searches the inflated layout; the toolbar
        // and labels used below come from it.
        ButterKnife.bind(this);

     setSupportActionBar(toolbar);
     getSupportActionBar().setDisplayHomeAsUpEnabled(true);


     // The intent extras must hold a serialized OrderModel under "data" and an image URL under
     // "path"; with no extras getExtras returns null and this line throws.
     model = (OrderModel) getIntent().getExtras().getSerializable("data");
     String path = getIntent().getExtras().getString("path");

     // The placeholder drawable is shown until Picasso has loaded the image at path.
     Picasso.with(this).load(path).placeholder(R.drawable.placeholder).into(img);

     lblTitle.setText(model.name);
     // E.g. a price of 499 is shown as "499 Rs.".
     lblPrice.setText(model.price + " Rs.");
    }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         super.onOptionsItemSelected(item);
         if (item.getItemId() == android.R.id.home) {
             finish();
             return true;
         }
         // Other menu items are reported as unhandled.
         return false;
     }

    public void onCancelOrder(View view) {
        // The tapped view is hidden before any request starts, and shown again if the cancel fails.
        view.setVisibility(View.GONE);
        try {
            initCancelOrderAPI(view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends to a fixed number through the OTP client, then clears ApiClient.retrofit; both
     * callbacks are empty, so neither the result nor a failure reaches the user.
     */
    private void initSendSMSAPI() {
        ApiInterface apiService = ApiClient.getOTPClient(this).create(ApiInterface.class);
        ApiClient.retrofit = null;

        Call<ResponseBody> call = apiService.sendCancelOrder("5550000000");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Needs progressBar bound and model set by onCreate. The body carries the order id and the
     * status as a JSON string, e.g. orderId 42 gives id "42" and data {"status":"cancelled"}.
     */
    private void initCancelOrderAPI(final View view) throws JSONException {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject data = new JSONObject();
        data.put("status", "cancelled");

        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(model.orderId));
        map.put("data", data.toString());

        // PUT to "orders". On success the SMS is sent, and the screen shows a toast and closes. On
        // failure the spinner is hidden and the cancel button shown again.
        new ResponseHandler(OrderDetailsActivity.this, "orders", "PUT", map, new ResponseHandlerListener() {

            @Override
            public void onSuccess(String response) {

                progressBar.setVisibility(View.GONE);
                // Sent only after the cancel has succeeded; the screen does not wait for its
                // result.
                initSendSMSAPI();
                try {
                    Toast.makeText(OrderDetailsActivity.this, "Order Canceled", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {

                progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }

        });
    }

     @Override
     public void onBackPressed() {
         // Finishes with the reverse of any shared-element transition the screen was opened with.
         ActivityCompat.finishAfterTransition(this);

     }
}
