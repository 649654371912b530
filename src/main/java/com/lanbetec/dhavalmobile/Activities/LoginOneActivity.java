/*
 * Signs a user in with a phone number and a one-time password, then links the phone to a customer
 * record on the server. onCreate opens the platform's phone-number hint picker, and a chosen
 * number fills txtMobile and calls onSendOTP. onSendOTP has two stages, chosen by whether txtOTP
 * is visible. In the first it checks the number, shows the OTP field, starts a 30-second countdown
 * and requests an OTP, whose reply supplies sessionId; in the second it verifies the entered code
 * against that session. A verified code calls the login endpoint, which either registers a new
 * customer or stores the existing id and profile in PrefsManager, and the success paths close the
 * activity. The mobile and sessionId fields carry state across these asynchronous callbacks.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.Manifest;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Interfaces.MessageListener;
import com.lanbetec.dhavalmobile.MainActivity;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ApiClient;
import com.lanbetec.dhavalmobile.webservices.ApiInterface;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginOneActivity extends AppCompatActivity implements MessageListener {

    /**
     * Request code that matches the hint picker's result in onActivityResult.
     */
    private static final int RESOLVE_HINT = 23421;
    private Toolbar toolbar;

    EditText txtMobile;

    EditText txtOTP;

    TextView lblTimer;

    private boolean permissionGranted = false;
    private String receivedOTP = "";
    /**
     * Comes from the launching intent's "callFrom" extra. When it is present, a successful login
     * of an existing user opens MainActivity instead of fetching the profile.
     */
    private String callFrom = null;
    /**
     * Set from the "Details" value of the OTP send reply. It stays null until that reply arrives,
     * and onSendOTP won't verify without it.
     */
    private String sessionId = null;
    /**
     * The number used by every server call after the OTP step, set from the hint picker or from
     * the text field.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_login_one);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        callFrom = getIntent().getStringExtra("callFrom");
        try {
            // If the picker can't be started, the exception is only printed and the user can still
            // type a number.
            requestHint();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void requestHint() throws IntentSender.SendIntentException {
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();

        // enableAutoManage ties the client's connection to this activity's lifecycle. The
        // connection-failure callback does nothing.
        GoogleApiClient mApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {

                    }
                })
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mApiClient, hintRequest);
        // The picker's result comes back through onActivityResult under RESOLVE_HINT.
        startIntentSenderForResult(intent.getIntentSender(),
                RESOLVE_HINT, null, 0, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RESOLVE_HINT){
            // A cancelled pick leaves the fields as they are, so the user can type the number
            // instead.
            if (resultCode == RESULT_OK) {
                Credential credentials = intent.getParcelableExtra(Credential.EXTRA_KEY);
                mobile = credentials.getId();
                // Strips the country code, so for example "+910123456789" becomes "0123456789",
                // which passes the 10-character check in onSendOTP.
                mobile = mobile.replace("+91","");
                txtMobile.setText(mobile);
                try {
                    // Passing null works because onSendOTP never reads its view argument. While
                    // the OTP field is hidden, this checks the number and sends the OTP at once.
                    onSendOTP(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the phone number to the login endpoint. A reply that contains the text "false"
     * anywhere is taken to mean no customer exists, and the number is registered instead.
     * Otherwise data.ID is read as the user id.
     */
    private void initLoginAPI() throws Exception{
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Showing the dialog is guarded, so a failure to show it doesn't stop the login request.
        try {
            progressDialog.setMessage("Logging...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }catch (Exception e){

        }
        HashMap<String, String> paramS = new HashMap<>();
        paramS.put("phone", mobile);
        new ResponseHandler(this, "login", "POST", paramS, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                if(result.contains("false")){
                    initRegisterAPI(mobile);
                }else {
                    try {
                        JSONObject jsonResponse =  new JSONObject(result);
                        String userId = jsonResponse.getJSONObject("data").getString("ID");
                        // Posts this user's push token to the server, and that request's result is
                        // ignored.
                        initUpdateFirebase(userId);
                        PrefsManager.getInstance(LoginOneActivity.this).setUserId(userId);
                        // The stored profile starts with only phone and id. Names and email are
                        // filled in later by initProfileAPI or by the profile edit screen.
                        MyProfileDataModel model = new MyProfileDataModel();
                        model.setPhone(mobile);
                        model.setId(userId);
                        String profile = new Gson().toJson(model);
                        PrefsManager.getInstance(LoginOneActivity.this).setProfile(profile);
                        PrefsManager.getInstance(LoginOneActivity.this).setMobile(mobile);
                        // An existing user who came from another screen goes straight to
                        // MainActivity. Otherwise the server profile is fetched first, and that
                        // call closes the activity.
                        if(callFrom != null){
                            Intent newIntent = new Intent(LoginOneActivity.this, MainActivity.class);
                            startActivity(newIntent);
                            finish();
                        }else {
                            initProfileAPI();
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the customer record for the stored user id and copies first name, last name and
     * email into the saved profile JSON, with phone taken from the stored mobile. The activity
     * closes only if all three keys parse, so a missing key or a failed request leaves the user on
     * this screen.
     */
    private void initProfileAPI(){
        HashMap<String, String> paramS = new HashMap<>();
        paramS.put("id", PrefsManager.getInstance(this).getUserId());
        new ResponseHandler(this, "customers", "GET", paramS, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String first = object.getString("first_name");
                    String last = object.getString("last_name");
                    String email = object.getString("email");
                    String currentProfile = PrefsManager.getInstance(LoginOneActivity.this).getProfile();
                    MyProfileDataModel profile = new Gson().fromJson(currentProfile, MyProfileDataModel.class);
                    profile.setEmail(email);
                    profile.setPhone(PrefsManager.getInstance(LoginOneActivity.this).getMobile());
                    profile.setFirst_name(first);
                    profile.setLast_name(last);
                    String updated = new Gson().toJson(profile);
                    PrefsManager.getInstance(LoginOneActivity.this).setProfile(updated);

                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Sends the stored push token along with the user id. Both callbacks are empty, so the login
     * flow neither waits for this call nor reacts to it.
     */
    private void initUpdateFirebase(String userId){
        String fireBaseId = PrefsManager.getInstance(this).getFirebaseToken();
        HashMap<String, String> paramS = new HashMap<>();
        paramS.put("user_id", userId);
        paramS.put("firebase_id", fireBaseId);
        new ResponseHandler(this, "firebase", "POST", paramS, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Registers a new customer whose username and phone are the number and whose email is the
     * number followed by a fixed domain. On success it stores the new id, a profile holding phone
     * and id, and the mobile number, then closes the activity.
     */
    private void initRegisterAPI(String mobile){
        MyProfileDataModel profile = new MyProfileDataModel();
        profile.setEmail(mobile+"@gmail.com");
        profile.setPhone(mobile);
        profile.setUsername(mobile);
        String request = new Gson().toJson(profile);
        Toast.makeText(this, "Data = "+request, Toast.LENGTH_SHORT).show();
        HashMap<String, String> paramS = new HashMap<>();
        paramS.put("data", request);
        new ResponseHandler(this, "customers", "POST", paramS, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The new id is read from the top-level "id" key, whereas login reads data.ID.
                    String id = object.getString("id");
                    PrefsManager.getInstance(LoginOneActivity.this).setUserId(id);
                    MyProfileDataModel newProfile = new MyProfileDataModel();
                    newProfile.setPhone(mobile);
                    newProfile.setId(id);
                    String profileData = new Gson().toJson(newProfile);
                    PrefsManager.getInstance(LoginOneActivity.this).setProfile(profileData);
                    PrefsManager.getInstance(LoginOneActivity.this).setMobile(mobile);
                    finish();
                    Toast.makeText(LoginOneActivity.this, "Register Successful", Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Asks the OTP service to send a code to the number and records the session id from a
     * successful reply.
     */
    private void initOTPAPI(String number){
        ApiInterface apiInterface = ApiClient
                .getOTPClient(this).create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.sendOTP(number);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply goes down the same failure path as a network error.
                    onFailure(call, new IOException("Error " + response.code()));
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // The value is discarded, but getString throws when "Status" is missing, so
                    // sessionId is set only if both keys are present.
                    object.getString("Status");
                    sessionId = object.getString("Details");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Without a session the OTP can't be verified, so the next tap sends it again.
                txtOTP.setVisibility(View.GONE);
                Toast.makeText(LoginOneActivity.this, "OTP not sent: " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the entered code against the session. A "Success" status goes on to initLoginAPI, any
     * other status or an unreadable body shows a failure toast, and a network failure does
     * nothing.
     */
    private void initOTPVerificationAPI(String sessionId, final String enteredOTP){
        ApiInterface apiInterface = ApiClient
                .getOTPClient(this).create(ApiInterface.class);
        // The interface has already been created from the client, so clearing the shared retrofit
        // field doesn't affect this call.
        ApiClient.retrofit = null;
        Call<ResponseBody> call = apiInterface.verifyOTP(sessionId, enteredOTP);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx reply body() is null, so the NullPointerException lands in the
                    // last catch and shows the same toast.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.getString("Status");
                    if(status.equals("Success")){
                        try {
                            initLoginAPI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        Toast.makeText(LoginOneActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(LoginOneActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(LoginOneActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(LoginOneActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void requestSMSPermissionDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Read OTP Permission");
        alertDialog.setMessage("We must require your Read SMS permission to Read OTP and Verify Your Account.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
    private void requestPermission(){
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_SMS)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        permissionGranted = true;
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        // The up arrow enabled in onCreate just closes the screen, and other items return false.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void messageReceived(String messageText, String senderNumber) {
        if(senderNumber.contains("DHAVAL")){
            receivedOTP = messageText.replaceAll("[^0-9]", "");
            txtOTP.setText(receivedOTP);
        }
    }

    /**
     * Handles both the send and the verify step, with the OTP field's visibility deciding which
     * one runs. In the verify step, a tap before sessionId arrives, or after a reply that lacked
     * it, does nothing.
     */
    public void onSendOTP(View view){
        if(txtOTP.getVisibility() == View.GONE){
            mobile = txtMobile.getText().toString();
            if(mobile.isEmpty()){
                txtMobile.setError("Enter Mobile");
                return;
            }
            // Only the length is checked here, so any ten characters pass.
            if(mobile.length()!=10){
                txtMobile.setError("10 Digit Mobile Only");
                return;
            }
            // Showing the field moves the next call into the verify step, even before the send
            // request completes.
            txtOTP.setVisibility(View.VISIBLE);
            startTimer();
            initOTPAPI(mobile);
        }else {
            String enteredOTP = txtOTP.getText().toString();
            if(enteredOTP.isEmpty()){
                txtOTP.setError("Enter OTP");
                return;
            }
            if(sessionId!=null)
                initOTPVerificationAPI(sessionId, enteredOTP);
        }

    }

    /**
     * Counts down 30 s in 1 s ticks, with the label showing whole seconds left. For example, 29500
     * ms remaining shows "00 : 29", and single digits aren't padded, so the label reads "00 : 5".
     */
    private void startTimer(){
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
               lblTimer.setText("00 : "+(millisUntilFinished/1000));
            }

            public void onFinish() {
                lblTimer.setText("00 : 00");
            }
        }.start();
    }
}
