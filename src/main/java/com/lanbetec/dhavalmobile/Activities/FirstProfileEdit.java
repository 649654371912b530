/*
 * Collects first name, last name and email, checks them, and on submit merges them into the
 * profile JSON stored in PrefsManager and sends it to the server. onClicksubmit validates the
 * input, loads the stored profile, sets the three fields and calls updateProfile. updateProfile
 * serializes the profile, PUTs it to the customers endpoint with the stored user id, and on
 * success saves that same JSON locally and closes the activity. The text fields are filled in by
 * the view binding during ButterKnife.bind, so they are null until onCreate has run.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class FirstProfileEdit extends AppCompatActivity {

    EditText txtFirstName;

    EditText txtLastName;

    EditText txtEmail;

    private ProgressDialog progressDialog;
    /**
     * The JSON sent to the server, kept so onSuccess stores exactly what was sent.
     */
    private String updatedString;
    private MyProfileDataModel currentProfile;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_first_profile_edit);
        // Must run after setContentView so the views to bind already exist.
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Wired to the submit button by the view binding. Checks stop at the first failing field, put
     * an error on it, and send nothing.
     */
    public void onClicksubmit(){
        String firstName = txtFirstName.getText().toString();
        String lastName = txtLastName.getText().toString();
        String email = txtEmail.getText().toString();

        if(firstName.isEmpty()){
            txtFirstName.setError("Enter First Name");
            return;
        }
        if(lastName.isEmpty()){
            txtLastName.setError("Enter Last Name");
            return;
        }
        if(email.isEmpty()){
            txtEmail.setError("Enter Email Address");
            return;
        }
        if(!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+")) {
            txtEmail.setError("Invalid Email Address");
            return;
        }

        String profile = PrefsManager.getInstance(this).getProfile();
        // Only the edited fields change, so other saved values such as id and phone carry over
        // from the stored JSON.
        currentProfile = new Gson().fromJson(profile, MyProfileDataModel.class);
        currentProfile.setFirst_name(firstName);
        currentProfile.setLast_name(lastName);
        currentProfile.setEmail(email);
        updateProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        // The up arrow enabled in onCreate just closes the screen, and any other item returns
        // false.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    private void updateProfile(){
        updatedString = new Gson().toJson(currentProfile);
        String userId = PrefsManager.getInstance(this).getUserId();
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        // The dialog is indeterminate and can't be closed by touching outside it, so the user
        // waits for a callback.
        progressDialog.setCanceledOnTouchOutside(false);
        HashMap<String, String> paramS = new HashMap<>();
        paramS.put("id", userId);
        paramS.put("data", updatedString);
        new ResponseHandler(this, "customers", "PUT", paramS, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                try {
                    // The local profile is overwritten only after the server accepts the update.
                    // On failure the dialog closes and the old profile stays.
                    PrefsManager.getInstance(FirstProfileEdit.this).setProfile(updatedString);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
            }
        });
    }
}
