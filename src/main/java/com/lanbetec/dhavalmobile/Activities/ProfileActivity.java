/*
 * Shows and edits the signed-in customer's profile, and sends a signed-out user to the login
 * screen first. On every resume the saved profile JSON in PrefsManager is parsed into
 * currentProfile, and its address fills the address label. A GET to "customers" then fills the
 * name fields and, in some cases, the email field. Name and email edits change currentProfile,
 * which is serialized whole and sent as a PUT; only a successful reply replaces the saved profile
 * JSON. The chosen language is written to PrefsManager as soon as a radio button changes.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.MainActivity;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the signed-in customer's name, email, language and saved address. Updates are sent
 * for the customer id stored at login.
 */
public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.lblChangeAdd) TextView lblChangeAdd;
    @BindView(R.id.txtFirstName) TextInputEditText txtFirstName;
    @BindView(R.id.txtLastName) TextInputEditText txtLastName;
    @BindView(R.id.textEmailId) EditText textEmailId;
    @BindView(R.id.rdGroupLang) RadioGroup rdGroupLang;
    @BindView(R.id.rdEnglish) RadioButton rdEnglish;
    @BindView(R.id.rdHindi) RadioButton rdHindi;
    @BindView(R.id.rdGujarati) RadioButton rdGujarati;
    @BindView(R.id.lblAddress) TextView lblAddress;

    /**
     * Customer id from the last GET reply; it stays 0 until that reply is parsed, and updates send
     * the stored user id rather than this field.
     */
    private int id = 0;

    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    /**
     * Built from the saved profile JSON in onResume and changed in place by the GET reply and both
     * update handlers; each update serializes the whole object, so fields this screen does not
     * edit are sent back as they were loaded.
     */
    private MyProfileDataModel currentProfile;
    private PrefsManager prefsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this,new Crashlytics());
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        prefsManager = PrefsManager.getInstance(this);
        // An empty stored id means nobody is signed in; returning right after finish stops the
        // toolbar setup and the profile request from running with an empty id.
        if ("".equals(prefsManager.getUserId()))
        {
            startActivity(new Intent(this, LoginOneActivity.class));
            finish();
            return;
        }
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lblChangeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ProfileActivity.this,ManageAddressActivity.class);
                startActivity(mIntent);
            }
        });

        // Only "gu", "en" and "hi" check a button; any other stored value leaves all three
        // unchecked.
        String language = PrefsManager.getInstance(this).getLanguage();
        switch (language){
            case "gu" :
                rdGujarati.setChecked(true);
                break;
            case "en" :
                rdEnglish.setChecked(true);
                break;
            case "hi" :
                rdHindi.setChecked(true);
                break;
        }
        initProfileAPI();
        // The listener is attached after the stored language has been checked, so that first
        // setChecked call does not write the same value back.
        initLanguageUpdateUI();
    }

    /**
     * After each change, saves the language code of whichever button is checked; anything that is
     * neither English nor Hindi is stored as "gu".
     */
    private void initLanguageUpdateUI() {
        rdGroupLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rdEnglish.isChecked()) {
                    prefsManager.setLanguage("en");
                } else if(rdHindi.isChecked()) {
                    prefsManager.setLanguage("hi");
                } else {
                    prefsManager.setLanguage("gu");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading the saved profile here rather than in onCreate refreshes the label each time the
        // screen comes back to the front, such as after the address screen that lblChangeAdd
        // opens.
        String JsonString = PrefsManager.getInstance(this).getProfile();
        if (JsonString != null) {
            currentProfile = new Gson().fromJson(JsonString,MyProfileDataModel.class);
            // Any exception while reading the address, bad JSON included, is swallowed and leaves
            // the label with its previous text.
            try {
                // The address is held as a JSON string inside the profile JSON, so it is parsed a
                // second time into AddressDataModel.
                String strAddress = currentProfile.getAddress();

                if (strAddress != null) {
                    AddressDataModel model = new Gson().fromJson(strAddress,AddressDataModel.class);
                    String strAdd_Name = "Name : " + model.first_name + " " + model.last_name;
                    String strAdd1 = "Address : " + model.address_1 + " - " + model.address_2;
                    String strCity = "City : " + model.city;
                    String strPincode = "Pincode : " + model.postcode;

                    // Example: first name A, last name B, address lines X and Y, city C and
                    // postcode 1 give the four lines "Name : A B", "Address : X - Y", "City : C"
                    // and "Pincode : 1".
                    String Final_address = strAdd_Name + "\n" + strAdd1 + "\n" + strCity + "\n" + strPincode;
                    lblAddress.setText(Final_address);
                }
            } catch (Exception e) {

            }
        }
    }

    // pragma mark Init Profile API
    private void initProfileAPI()
    {
        // The customer is looked up by the id stored at login, not by the id field, which only
        // this reply fills.
        HashMap<String,String> requestParams = new HashMap<>();
        requestParams.put("id",PrefsManager.getInstance(this).getUserId());

        new ResponseHandler(this, "customers", "GET", requestParams, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    // The customer id, the one PrefsManager holds and initUpdateProfileAPI sends.
                    id = jObject.getInt("id");
                    String email = jObject.getString("email");
                    String first_name = jObject.getString("first_name");
                    String last_name = jObject.getString("last_name");

                    // The reply's email replaces the one in currentProfile even when the box stays
                    // empty, so a later name update sends it back.
                    currentProfile.setEmail(email);
                    txtFirstName.setText(first_name);
                    txtLastName.setText(last_name);

                    // The email box is filled only when the profile has a phone and the email does
                    // not contain it; with phone 12345, an email containing 12345 leaves the box
                    // blank, and a null phone leaves it blank too.
                    if (currentProfile.getPhone() != null)
                    {
                        if (!email.contains(currentProfile.getPhone()))
                            textEmailId.setText(email);
                    }

                } catch (JSONException e) {
                    // A missing key throws from getInt or getString, and values read before it are
                    // kept, so id can be set while the name fields stay empty.
                    e.printStackTrace();
                }
            }

            // A failed lookup leaves the name and email fields as the layout gave them.
            @Override
            public void onFailure(String response) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only the toolbar's up arrow is handled, and it closes this screen; every other item
        // reports false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Takes a View so it can serve as a click handler; it copies both name boxes into
     * currentProfile and sends the whole profile, even if only one box changed.
     */
    public void onNameUpdate(View v)
    {
        String firstName = txtFirstName.getText().toString();
        String lastName = txtLastName.getText().toString();

        currentProfile.setFirst_name(firstName);
        currentProfile.setLast_name(lastName);

        String jsonString = new Gson().toJson(currentProfile);
        initUpdateProfileAPI(jsonString);
    }

    //pragma mark - OnUpdateBtn Email Id
    public void onBtnUpdateEmail()
    {
        String emailId = textEmailId.getText().toString();
        // Reached from the email update button through the view binding; an empty box is sent as
        // an empty email.
        currentProfile.setEmail(emailId);

        String jsonString = new Gson().toJson(currentProfile);
        initUpdateProfileAPI(jsonString);
    }

    //pragma mark - Update Profile API
    private void initUpdateProfileAPI(final String updatedString)
    {
        // The dialog stays until one of the two callbacks below dismisses it, and each update puts
        // a new dialog in the shared field.
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        progressDialog.setCanceledOnTouchOutside(false);

        HashMap<String,String> requestParams = new HashMap<>();
        requestParams.put("id",PrefsManager.getInstance(this).getUserId());
        // "data" carries the whole serialized profile, not just the edited fields.
        requestParams.put("data",updatedString);

        new ResponseHandler(this, "customers", "PUT", requestParams, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                try {
                    // The stored profile becomes the sent JSON only once the server accepts it, so
                    // the next onResume loads the edited values.
                    PrefsManager.getInstance(ProfileActivity.this).setProfile(updatedString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response) {
                // On failure the saved profile stays as it was, while currentProfile still holds
                // the edits made in memory.
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Takes a View so it can serve as a click handler; clearing the user id sends the next
     * ProfileActivity start to the login screen, and since finish is not called this screen stays
     * on the back stack.
     */
    public void onLogout(View v)
    {
        PrefsManager.getInstance(this).setUserId("");
        PrefsManager.getInstance(this).setProfile("");
        startActivity(new Intent(ProfileActivity.this,MainActivity.class));
    }

    /**
     * Opens OrderActivity on top of this screen.
     */
    public void onOverActivity(View v)
    {
        startActivity(new Intent(ProfileActivity.this,OrderActivity.class));
    }

}
