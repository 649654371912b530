/*
 * Cancels an order through chained requests. onCancelOrder checks the reason and posts it as a
 * note. Only the note's success callback calls initCancelOrderAPI, and only the status update's
 * success sends the SMS, shows the toast and closes the screen. orderId is read once in onCreate,
 * and every step uses that value. A failure at either ResponseHandler step runs an empty callback,
 * so nothing further is sent and the screen stays open.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.webservices.ApiClient;
import com.lanbetec.dhavalmobile.webservices.ApiInterface;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Cancels the order in the "OrderId" extra: the typed reason is saved as an order note, then the
 * order is set cancelled and the cancel SMS is sent.
 */
public class CancelOrderActivity extends AppCompatActivity {

    private EditText txtReason;
    /**
     * Text form of the order id, sent as "OrderId" for the note and as "id" for the status update.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_cancel_order);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtReason = (EditText) findViewById(R.id.txtReason);
        // With no "OrderId" extra, getIntExtra returns 0, so "0" is sent.
        orderId = String.valueOf(getIntent().getIntExtra("OrderId", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of the super call is discarded. Only the up arrow is handled here, and it
        // closes the screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Takes a View so it has the shape of a click handler. The view itself is not used.
     */
    public void onCancelOrder(View view) {
        // Trimming makes a whitespace-only reason such as "   " count as empty, so it gets the
        // error and nothing is sent.
        String reason = txtReason.getText().toString().trim();
        if (reason.isEmpty()) {
            txtReason.setError("Enter a reason");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("OrderId", orderId);
        map.put("note", reason);

        // The order is cancelled only once its note is saved.
        new ResponseHandler(this, "OrderNote", "POST", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    initCancelOrderAPI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // If the note fails, the status is never changed and the user is told nothing.
            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void initCancelOrderAPI() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("status", "cancelled");

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        // The status object travels as text inside the "data" parameter, e.g.
        // {"status":"cancelled"}.
        map.put("data", data.toString());

        new ResponseHandler(this, "orders", "PUT", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                // The SMS request is only queued. The toast and finish run without waiting for its
                // result.
                initSendSMSAPI();
                Toast.makeText(CancelOrderActivity.this, "Order Canceled", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void initSendSMSAPI() {
        ApiInterface apiService = ApiClient.getOTPClient(this).create(ApiInterface.class);
        // Clears the shared ApiClient.retrofit field after the service is built. apiService keeps
        // using the Retrofit instance it was created from.
        ApiClient.retrofit = null;

        apiService.sendCancelOrder("5550000000").enqueue(new retrofit2.Callback<ResponseBody>() {
            // Both SMS callbacks are empty, so neither success nor failure of the SMS changes the
            // screen.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
