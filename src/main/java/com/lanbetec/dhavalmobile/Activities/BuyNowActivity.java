/*
 * Checkout screen that lists the products passed in, totals their prices, adds a delivery charge
 * for the saved address and places the orders. onCreate sends one product-details request per id;
 * each answer adds a row, grows total and, once an address is known, asks for the delivery charge
 * on the new total. onResume reloads the address from the stored profile. onCheckOut either places
 * the orders at once for cash on delivery or first opens the Checkout payment sheet, whose success
 * callback then places them. One order request goes out per product, and the last one opens the
 * confirmation screen.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.BuyNowListAdapter;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.BuyNowListModel;
import com.lanbetec.dhavalmobile.Models.BuyNowModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.JSONParser;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyNowActivity extends AppCompatActivity implements PaymentResultListener {

    RecyclerView recycler;

    Toolbar toolbar;

    TextView lblDeliveryTo;

    TextView cartTotal;

    TextView grandTotal;

    TextView deliveryCharge;

    RadioGroup rdGroup;

    RadioButton rdPaytm;

    RadioButton rdCOD;

    /**
     * Holds "COD" or "Pay Online" as set by the radio listener; onCheckOut picks the payment route
     * by comparing this text, not the radio buttons.
     */
    TextView lblPaymentMode;

    /**
     * Last charge returned for the current total and address, in rupees. It is added to total for
     * the grand total and the online amount, and it is put on the first order only.
     */
    private int delivery_charge = 0;
    /**
     * Address parsed from the stored profile in onResume, or null when the profile has none; while
     * it is null, checkout opens ManageAddressActivity instead.
     */
    private AddressDataModel mModel;
    /**
     * Product ids from the launching intent; one details request and later one order are made for
     * each entry.
     */
    private ArrayList<Integer> productID;
    /**
     * Rows shown by the list adapter, appended as each product's details arrive.
     */
    private ArrayList<BuyNowListModel> arrBuyNow = new ArrayList<>();
    /**
     * Sum of the whole-rupee prices parsed so far. It stays 0 until the first product loads, which
     * is why onResume skips the delivery lookup until then.
     */
    private int total = 0;
    /**
     * Variation whose price replaces the product's own price, 0 when the intent gives none.
     */
    private int variationID;
    private int mPrice = 0;
    /**
     * Most recent progress dialog, replaced by each order request and by startPayment;
     * getDeliveryPrice and the payment callbacks dismiss whichever one it holds.
     */
    ProgressDialog pdialog;
    /**
     * Payment id from the Checkout success callback, copied into each paid order as
     * transaction_id.
     */
    private String paymentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_buy_now);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The extras and the productId list must both be present, since the loop below calls
        // size() on the list.
        productID = bundle.getIntegerArrayList("productId");
        variationID = bundle.getInt("variation_id",0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only rdCOD decides the label: any other checked button, rdPaytm included, shows
                // Pay Online.
                if(rdCOD.isChecked()){
                    lblPaymentMode.setText("COD");
                }else{
                    lblPaymentMode.setText("Pay Online");
                }
            }
        });

        // These requests are issued before initRecyclerView sets the adapter, yet each success
        // handler calls recycler.getAdapter(), so the adapter must be in place by the time a
        // response is handled.
        for (int i = 0; i < productID.size(); i++) {
            initProductDetailsAPI(productID.get(i));
        }


        lblDeliveryTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuyNowActivity.this, ManageAddressActivity.class);
                startActivity(intent);
            }
        });
        initRecyclerView();
    }

    /**
     * Runs on first start and again on return from ManageAddressActivity or a profile screen, so a
     * newly chosen address replaces mModel here. The profile's address is itself a JSON string
     * inside the profile JSON, hence the second parse.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String strProfile = PrefsManager.getInstance(this).getProfile();
        Gson gson = new Gson();
        MyProfileDataModel model = gson.fromJson(strProfile, MyProfileDataModel.class);
        if (model.getAddress() != null) {
            String address = model.getAddress();
            Gson gson_address = new Gson();
            mModel = gson_address.fromJson(address, AddressDataModel.class);
            lblDeliveryTo.setText("Delivery To - " + mModel.address_1 + " " + mModel.address_2);
            // With total still 0 no product has been priced yet; the product handler requests the
            // charge itself once one has.
            if (total != 0) {
                getDeliveryPrice(mModel.postcode);
            }
        } else {
            // Clearing mModel keeps checkout from using an address that is no longer in the
            // profile.
            mModel = null;
            lblDeliveryTo.setText("Delivery To - ");
        }
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        BuyNowListAdapter mBuyNowListAdapter = new BuyNowListAdapter(BuyNowActivity.this, arrBuyNow);
        recycler.setAdapter(mBuyNowListAdapter);

    }

    /**
     * Fetches one product and folds it into the list and the totals; the image URL stays null when
     * the product has no images.
     */
    private void initProductDetailsAPI(Integer productId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", String.valueOf(productId));
        new ResponseHandler(BuyNowActivity.this, "products/", "GET", paramsMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int id = jsonObject.getInt("id");
                    String name = jsonObject.getString("name");
                    String price = jsonObject.getString("price");
                    JSONArray arrImage = jsonObject.getJSONArray("images");
                    String url = null;
                    if (arrImage.length() > 0) {
                        JSONObject mImageObj = arrImage.getJSONObject(0);
                        url = mImageObj.getString("src");
                    }


                    // A variation whose id equals variationID overrides the base price. For
                    // example, base "500" and variation 12 priced "450", with variationID 12,
                    // gives 450.
                    JSONArray variationArray = jsonObject.getJSONArray("variations");
                    for (int i = 0; i < variationArray.length(); i++) {
                        JSONObject variationObject = variationArray.getJSONObject(i);
                        if (variationObject.getInt("id") == variationID) {
                            price = variationObject.getString("price");
                            break;
                        }
                    }

                    // Prices must be whole numbers: "499.50" throws NumberFormatException, so that
                    // product is neither listed nor counted. Both labels show the sum without
                    // delivery, and getDeliveryPrice later rewrites grandTotal.
                    mPrice = Integer.parseInt(price);
                    total += mPrice;
                    BuyNowListModel buyNowListModel = new BuyNowListModel(id, name, url, price);
                    arrBuyNow.add(buyNowListModel);
                    recycler.getAdapter().notifyDataSetChanged();
                    cartTotal.setText(total + " Rs");
                    grandTotal.setText(total + " Rs");
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

                // Requested after every product, so prices 300 and 200 request the charge for 300
                // and then 500; getDeliveryPrice drops the first answer if it arrives after total
                // has reached 500.
                if (mModel != null) {
                    getDeliveryPrice(mModel.postcode);
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * The up arrow closes the screen; every other item is reported as unhandled.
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
     * Turns the cart into one order per product, each with quantity 1, the same shipping address
     * and the same payment fields. Country and state are fixed strings, and the user id must parse
     * as an integer. Only the first order keeps variationID, because the field is set to 0 from
     * the second pass on and stays 0 afterwards. The delivery charge goes on the first order
     * alone: three products with a charge of 40 give shipping lines of 40, 0 and 0.
     */
    private void initBuyNowProducts(AddressDataModel mModel) {
        String userid = PrefsManager.getInstance(this).getUserId();
        for (int i = 0; i < productID.size(); i++) {

            if(i !=0){
                variationID=0;
            }

            ArrayList<BuyNowModel.Line_items> line_items = new ArrayList<>();
            ArrayList<BuyNowModel.Shipping_lines> shipping_lines = new ArrayList<>();
            line_items.add(new BuyNowModel.Line_items(1, productID.get(i), variationID));
            BuyNowModel.Shipping shipping = new BuyNowModel.Shipping("India", mModel.postcode,
                    "Gujarat", mModel.city, mModel.address_2, mModel.address_1, mModel.last_name,
                    mModel.first_name);
            boolean isPaid = false;
            String payment_method_title = "";
            String payment_method = "";
            // Paid status follows rdPaytm, not lblPaymentMode, so an order is marked paid only
            // when that button is checked at this point.
            if(rdPaytm.isChecked()){
                isPaid = true;
                payment_method_title = "PayTM";
                payment_method = "paytm";
            }else{
                isPaid = false;
                payment_method_title = "COD";
                payment_method = "cod";
            }


            shipping_lines.add(new BuyNowModel.Shipping_lines("flat_rate","Delivery Charge",String.valueOf(i == 0 ? delivery_charge : 0)));
            BuyNowModel buyNowModel = new BuyNowModel(line_items, shipping, isPaid,
                    payment_method_title, payment_method, Integer.parseInt(userid),shipping_lines);
            // paymentId is set only by onPaymentSuccess, which stores it before calling this
            // method.
            if (isPaid) buyNowModel.transaction_id = paymentId;

            Gson gson = new Gson();
            String rawBody = gson.toJson(buyNowModel);
            boolean isEnd = false;
            // Flags the last product's order, the one whose success opens the confirmation screen.
            if(i == productID.size()-1){
                isEnd = true;
            }

            initBuyNowAPI(rawBody,isEnd);
        }


    }

    /**
     * Posts one order's JSON under the data parameter and shows a blocking dialog until that
     * order's response or failure arrives.
     */
    private void initBuyNowAPI(String rawBody, boolean isEnd) {
        pdialog = new ProgressDialog(BuyNowActivity.this);
        pdialog.setMessage("Please wait");
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.show();
        // Each order's own dialog, as the field holds only the last one made.
        final ProgressDialog dialog = pdialog;

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", rawBody);
        new ResponseHandler(BuyNowActivity.this, "orders", "POST", paramsMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    dialog.dismiss();
                    // Only the order flagged isEnd navigates; earlier orders just close their own
                    // dialogs. finish() takes this screen off the back stack, so going back does
                    // not return to the cart.
                    if(isEnd){
                        Intent i = new Intent(BuyNowActivity.this,OrderConfirmedActivity.class);
                        i.putExtra("from","buynow");
                        startActivity(i);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Entry point for placing the order. A missing first name opens FirstProfileEdit and does
     * nothing else. Otherwise the label chooses between cash on delivery, which orders at once,
     * and online payment for total plus delivery_charge. Either path needs mModel and opens
     * ManageAddressActivity when it is null.
     */
    public void onCheckOut() {
        String strProfile = PrefsManager.getInstance(this).getProfile();
        Gson gson = new Gson();
        MyProfileDataModel model = gson.fromJson(strProfile, MyProfileDataModel.class);
        String firstName = model.getFirst_name();

        if (firstName == null || firstName == "" || firstName.isEmpty()) {
            Intent intent = new Intent(BuyNowActivity.this, FirstProfileEdit.class);
            startActivity(intent);
        } else {

            System.out.println("MODE " + lblPaymentMode.getText().toString().equals("COD"));
            if(lblPaymentMode.getText().toString().equals("COD")){
                if (mModel != null) {
                    initBuyNowProducts(mModel);
                } else {
                    Intent intent = new Intent(BuyNowActivity.this, ManageAddressActivity.class);
                    startActivity(intent);
                }
            }else{
                if (mModel != null) {
                    // Example: a total of 500 and a charge of 40 open the payment for 540.
                    startPayment(total+delivery_charge);
                } else {
                    Intent intent = new Intent(BuyNowActivity.this, ManageAddressActivity.class);
                    startActivity(intent);
                }
            }


        }
    }

    /**
     * Shows the progress dialog, then opens the Checkout sheet with the amount in paise, prefilled
     * with the profile email and the stored mobile number. The dialog is closed by
     * onPaymentSuccess, by onPaymentError, or by the catch below when building or opening the
     * sheet fails.
     */
    public void startPayment(int payableAmount) {
        pdialog = new ProgressDialog(BuyNowActivity.this);
        pdialog.setMessage("Please wait");
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.show();
        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            // Rupees to paise: 540 becomes 54000.0.
            double amountInPaise = (payableAmount * 100);
            String strProfile = PrefsManager.getInstance(this).getProfile();
            Gson gson = new Gson();
            MyProfileDataModel model = gson.fromJson(strProfile, MyProfileDataModel.class);

            if (model.getFirst_name().isEmpty()) {
                Intent intent = new Intent(BuyNowActivity.this, ProfileActivity.class);
                startActivity(intent);
            }

            options.put("name", "Example Store");
            options.put("description", "Online Purchase");
            options.put("image", "https://store.example/wp-content/uploads/2019/10/logo.png");
            options.put("currency", "INR");
            options.put("amount", amountInPaise);

            JSONObject preFill = new JSONObject();
            preFill.put("email", model.getEmail());
            preFill.put("contact", PrefsManager.getInstance(this).getMobile());

            options.put("prefill", preFill);

            // The result comes back through this activity's PaymentResultListener methods below.
            co.open(this, options);
        } catch (Exception e) {
            pdialog.dismiss();
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * paymentId must be stored before initBuyNowProducts runs, so that each paid order carries it
     * as transaction_id.
     */
    @Override
    public void onPaymentSuccess(String s) {
        pdialog.dismiss();
        paymentId = s;
        initBuyNowProducts(mModel);
    }

    /**
     * Every error code ends the same way, with the dialog closed and a toast; no order is placed.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            pdialog.dismiss();
            Toast.makeText(BuyNowActivity.this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            pdialog.dismiss();
        }

    }


    /**
     * Same destination as tapping lblDeliveryTo; onResume picks up the new address on return.
     */
    public void onChangeAddress(View view) {
        Intent intent = new Intent(BuyNowActivity.this, ManageAddressActivity.class);
        startActivity(intent);
    }
        /**
         * Asks the delivery endpoint for the charge on a pincode and the current total, kept as
         * text in mPriceSTR when the request is made. A charge of "0" shows Free; any other value
         * must be a whole number. The grand total is total plus charge, so 500 and 40 shows 540
         * Rs. A missing charge key or a non-numeric value is caught and leaves the earlier charge
         * in place.
         */
        private void getDeliveryPrice(String pincode) {

        HashMap<String, String> paramsMap = new HashMap<>();
        String mPriceSTR = String.valueOf(total);
        paramsMap.put("pincode", pincode);
        paramsMap.put("price", mPriceSTR);
        new ResponseHandler(this, "delivery_charge", "GET", paramsMap, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                // Dismisses whichever dialog pdialog holds at this moment, which may belong to an
                // order or a payment.
                if (pdialog != null) {
                    pdialog.dismiss();
                }

                // An answer for a total that has changed since, as more products loaded, is stale.
                if (!mPriceSTR.equals(String.valueOf(total))) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String strCharge = jsonObject.getString("charge");
                    if (strCharge.equals("0")) {
                        delivery_charge = 0;
                        deliveryCharge.setText("Free");
                    } else {
                        delivery_charge = Integer.parseInt(strCharge);
                        deliveryCharge.setText(delivery_charge + " Rs");
                    }

                    int tempTotal = total + delivery_charge;
                    grandTotal.setText(tempTotal + " Rs");

                } catch (Exception e) {
                    if (pdialog != null) {
                        pdialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }



    /**
     * A random UUID with its dashes removed, giving 32 hex characters; used for the order and
     * customer ids.
     */
    private String getGeneratedString() {
        return UUID.randomUUID().toString().replaceAll("-","");

    }

    /**
     * Background task for a gateway payment. onPreExecute generates the ids, doInBackground
     * fetches a checksum from the server, and onPostExecute hands the parameters and checksum to
     * PaytmPGService. The gateway then reports back through the callback methods in this class.
     */
    public class ConnectToPaytm extends AsyncTask<ArrayList<String>, Void, String> implements PaytmPaymentTransactionCallback {

        private ProgressDialog dialog = new ProgressDialog(BuyNowActivity.this);
        private String orderId, mid, custid, amt;

        /**
         * Amount sent as TXN_AMOUNT in both the checksum request and the gateway order.
         */
        private int strAmount = 0;

        String url = "https://store.example/paytm/generateChecksum.php";
        String varifyurl;
        String CHECKSUMHASH = "";


        public ConnectToPaytm(int strAmount) {
            this.strAmount = strAmount;
        }

        @Override
        protected void onPreExecute() {

            this.dialog.setMessage("Please wait");
            this.dialog.show();

            // A fresh order id on each run; the callback URL below embeds it.
            orderId = getGeneratedString();
            mid = "YOUR_PAYTM_MERCHANT_ID";
            custid = getGeneratedString();
            varifyurl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId;
        }

        @Override
        protected String doInBackground(ArrayList<String>... alldata) {

            JSONParser jsonParser = new JSONParser(BuyNowActivity.this);
            String param =
                    "MID=" + mid +
                            "&ORDER_ID=" + orderId +
                            "&CUST_ID=" + custid +
                            "&INDUSTRY_TYPE_ID=Retail105" +
                            "&CHANNEL_ID=WAP" +
                            "&TXN_AMOUNT=" + strAmount +
                            "&WEBSITE=APPPROD" +
                            "&CALLBACK_URL=" + varifyurl;

            // The POST body is form-encoded text; a null reply, or one without CHECKSUMHASH,
            // leaves the hash empty.
            JSONObject jsonObject = jsonParser.makeHttpRequest(url, "POST", param);

            if (jsonObject != null) {
                try {
                    CHECKSUMHASH = jsonObject.has("CHECKSUMHASH") ? jsonObject.getString("CHECKSUMHASH") : "";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return CHECKSUMHASH;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e(" setup acc ", "  signup result  " + result);
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }


            PaytmPGService Service = PaytmPGService.getProductionService();

            // Repeats the eight values posted in doInBackground, plus the returned checksum.
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("MID", mid);
            paramMap.put("ORDER_ID", orderId);
            paramMap.put("CUST_ID", custid);
            paramMap.put("INDUSTRY_TYPE_ID", "Retail105");
            paramMap.put("CHANNEL_ID", "WAP");
            paramMap.put("TXN_AMOUNT", String.valueOf(strAmount));
            paramMap.put("WEBSITE", "APPPROD");
            paramMap.put("CALLBACK_URL", varifyurl);
            paramMap.put("CHECKSUMHASH", result);


            PaytmOrder Order = new PaytmOrder(paramMap);

            // The service must be initialized with the order before startPaymentTransaction is
            // called.
            Service.initialize(Order, null);

            // start payment service call here
            Service.startPaymentTransaction(BuyNowActivity.this, true, true,
                    this);
        }

        @Override
        public void onTransactionResponse(Bundle bundle) {
            // Success is a substring match on RESPMSG; any other message shows Transaction Failed.
            if(bundle.getString("RESPMSG").contains("Success")){
                String amount = bundle.getString("TXNAMOUNT");
                String orderId = bundle.getString("ORDERID");

            }else{
                Toast.makeText(BuyNowActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * The remaining callbacks each only show a toast describing the problem or the
         * cancellation.
         */
        @Override
        public void networkNotAvailable() {
            Toast.makeText(BuyNowActivity.this, "Network Error", Toast.LENGTH_LONG).show();

        }

        @Override
        public void clientAuthenticationFailed(String s) {
            Toast.makeText(BuyNowActivity.this, "Error :" + s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void someUIErrorOccurred(String s) {
            Toast.makeText(BuyNowActivity.this, "Error :" + s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onErrorLoadingWebPage(int i, String s, String s1) {
            Toast.makeText(BuyNowActivity.this, "Error :" + s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBackPressedCancelTransaction() {
            Toast.makeText(BuyNowActivity.this, "Transaction Cancelled", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onTransactionCancel(String s, Bundle bundle) {
            Toast.makeText(BuyNowActivity.this, "Transaction Cancelled", Toast.LENGTH_SHORT).show();
        }
    }
}
