/*
 * Form that creates a new address or edits an existing one for the signed-in user. onCreate reads
 * an optional address id and a JSON address from the launching intent, and fills the six text
 * fields when the JSON is present. onSave reads the fields back into an AddressDataModel and turns
 * it into JSON with Gson. It then sends a POST for a new address (id 0) or a PUT for an existing
 * one to the same address endpoint. Either request closes the screen only when the response text
 * contains "true".
 */
package com.lanbetec.dhavalmobile.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class AddAddressActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * The six EditText fields are package-private so the generated binding class can assign them;
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    EditText txtFName;

    EditText txtLName;

    EditText txtAddOne;

    EditText txtAddTwo;

    EditText txtCity;

    EditText txtPinCode;

    /**
     * Zero means a new address; onSave branches on this value to choose between creating and
     * updating.
     */
    private int addressId;
    /**
     * JSON text of the address being edited, or null when the screen was opened for a new address.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_add_address);
        // Must come after setContentView and before the prefill below: the binding looks the views
        // up in the inflated layout, and the text fields are null until it runs.
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        addressId = intent.getIntExtra("id",0);
        address = intent.getStringExtra("address");

        // Without the extra the form starts empty; Gson fills the model's first_name, address_1,
        // postcode and other fields from JSON keys with the same names.
        if(address != null){
            Gson gson = new Gson();
            AddressDataModel addressData = gson.fromJson(address,AddressDataModel.class);
            txtFName.setText(addressData.first_name);
            txtLName.setText(addressData.last_name);
            txtAddOne.setText(addressData.address_1);
            txtAddTwo.setText(addressData.address_2);
            txtCity.setText(addressData.city);
            txtPinCode.setText(addressData.postcode);
        }

    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes the screen; every other item
     * is reported as unhandled by returning false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }


    /**
     * Creates an address by sending its JSON as the addressbook parameter, together with the user
     * id read from PrefsManager.
     */
    private void initAddressBookAPI(String addressBook) {

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", PrefsManager.getInstance(AddAddressActivity.this).getUserId());
        paramsMap.put("addressbook", addressBook);
        new ResponseHandler(AddAddressActivity.this, "address", "POST", paramsMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                // Success is a substring test, so a body such as {"status":true} closes the form;
                // any other body, and any failure, leave it open with the typed values intact.
                if (response.contains("true")){
                    Toast.makeText(AddAddressActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Builds the request body from whatever the fields hold, empty strings included; nothing is
     * checked before sending.
     */
    public void onSave(View view) {
        String txt_fname = txtFName.getText().toString();
        String txt_lname = txtLName.getText().toString();
        String txt_addr1 = txtAddOne.getText().toString();
        String txt_addr2 = txtAddTwo.getText().toString();
        String txt_city = txtCity.getText().toString();
        String txt_pincode = txtPinCode.getText().toString();

        AddressDataModel addressDataModel = new AddressDataModel(
                txt_fname,
                txt_lname,
                txt_addr1,
                txt_addr2,
                txt_city,
                txt_pincode
        );

        Gson gson = new Gson();
        String rawBody = gson.toJson(addressDataModel);

        // An id of 0, the default when the intent had no id extra, routes the save to creation.
        if(addressId==0){
            initAddressBookAPI(rawBody);
        }else{
            initUpdateAddressAPI(rawBody);
        }
    }

    /**
     * An update goes to the same endpoint with PUT, keyed by addressId, with the JSON under the
     * name address instead of addressbook and without the user id.
     */
    private void initUpdateAddressAPI(String rawBody) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", String.valueOf(addressId));
        paramsMap.put("address", rawBody);
        new ResponseHandler(AddAddressActivity.this, "address", "PUT", paramsMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                if (response.contains("true")){
                    Toast.makeText(AddAddressActivity.this, "Record Updated", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
