/*
 * Confirms a placed order by showing the stored default shipping address, then starts two calls
 * whose results it ignores. One clears the server cart for this device when the screen was
 * launched from the cart; the other requests an order SMS. onOrderActivity and onHome move on to
 * OrderActivity or MainActivity and close the activities below this one.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.MainActivity;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ApiClient;
import com.lanbetec.dhavalmobile.webservices.ApiInterface;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderConfirmedActivity extends AppCompatActivity {

    TextView lblAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_order_confirmed);
        ButterKnife.bind(this);

        String profile = PrefsManager.getInstance(this).getProfile();
        // The stored profile must contain an address, itself a JSON string of AddressDataModel, in
        // the form ManageAddressActivity.setDefaultAddress writes.
        MyProfileDataModel model = new Gson().fromJson(profile, MyProfileDataModel.class);

        String address = model.getAddress();
        AddressDataModel addressModel = new Gson().fromJson(address, AddressDataModel.class);

        // Builds four labelled lines; for example, the third line is "City : " followed by the
        // city.
        String addressText = "Name : " + addressModel.first_name + " " + addressModel.last_name + "\n" +
                "Address : " + addressModel.address_1 + " - " + addressModel.address_2 + "\n" +
                "City : " + addressModel.city + "\n" +
                "Pincode : " + addressModel.postcode;

        lblAddress.setText(addressText);

        // The launching intent must carry a "from" extra; only the value "cart" clears the cart.
        String from = getIntent().getStringExtra("from");
        if (from.equals("cart")) {
            initClearCartAPI();
        }

        initMSGapi();
    }

    private void initMSGapi() {
        // apiService is built before ApiClient.retrofit is cleared, so the service keeps the
        // instance it was created from.
        ApiInterface apiService = ApiClient.getOTPClient(OrderConfirmedActivity.this).create(ApiInterface.class);
        ApiClient.retrofit = null;

        final Call<ResponseBody> call = apiService.sendOrderSMS("5550100100");
        // Sent asynchronously; both callbacks are empty, so a failed SMS is not reported.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void initClearCartAPI() {
        // The cart is keyed by the device's ANDROID_ID, not by the user id.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        HashMap<String, String> map = new HashMap<>();
        map.put("id", deviceId);

        new ResponseHandler(OrderConfirmedActivity.this, "clearcart", "DELETE", map, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(String response) {

            }
        });
    }

    public void onOrderActivity(View view) {
        startActivity(new Intent(this, OrderActivity.class));
        // finishAffinity closes this activity and those below it in the task, so pressing back in
        // OrderActivity does not return here or to earlier screens.
        finishAffinity();
    }

    public void onHome(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

}
