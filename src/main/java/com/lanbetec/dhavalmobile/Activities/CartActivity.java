/*
 * Shows the shopping cart the server holds for this device and keeps the item subtotal, delivery
 * charge and grand total in step. It places the order either as cash on delivery or after an
 * online payment. Loading starts in onCreate with the cart request. onResume reads the saved
 * address from the stored profile and asks the server for a delivery charge, which is folded into
 * the totals. Quantity changes and deletions reported by the adapter recompute the subtotal from
 * arrayList and ask for the charge again. Checkout checks login, profile name and address, then
 * builds the order directly or opens the Razorpay checkout, whose success callback builds it, and
 * the posted order leads to the confirmation screen.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanbetec.dhavalmobile.Adapters.CartAdapter;
import com.lanbetec.dhavalmobile.Interfaces.CartQuantityChangeListner;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.BuyNowModel;
import com.lanbetec.dhavalmobile.Models.CartDataModel;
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

/**
 * Implements PaymentResultListener so that the Razorpay checkout opened in startPayment reports
 * back through onPaymentSuccess or onPaymentError on this activity.
 */
public class CartActivity extends AppCompatActivity implements PaymentResultListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyCartLqayout)
    FrameLayout emptyCartLqayout;
    @BindView(R.id.cartTop)
    NestedScrollView cartTop;
    @BindView(R.id.cartBottom)
    CardView cartBottom;
    /**
     * Item subtotal without delivery, as shown in cartTotal; only updateCartTotal changes it after
     * a load resets it.
     */
    private int total = 0;
    private int delivery_charge = 0;
    @BindView(R.id.lblDeliveryTo)
    TextView lblDeliveryTo;
    int cirrVal = 0;
    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;



    /**
     * Delivery address parsed from the stored profile in onResume; it stays null until a profile
     * address is found, and both checkout and the delivery lookup depend on it.
     */
    private AddressDataModel mModel;

    /**
     * One progress dialog reference shared by the payment and order calls; each new call replaces
     * it, and callbacks dismiss whichever dialog is current.
     */
    ProgressDialog pdialog;
    /**
     * Set by onPaymentSuccess and copied into the order as its transaction id only when the order
     * is marked paid.
     */
    private String paymentId;

    @BindView(R.id.rdGroup)
    RadioGroup rdGroup;
    @BindView(R.id.rdCOD)
    RadioButton rdCOD;
    @BindView(R.id.rdPaytm)
    RadioButton rdPaytm;
    @BindView(R.id.lblPaymentMode)
    TextView lblPaymentMode;

    /**
     * The same list instance is handed to CartAdapter, so it is cleared and filled in place and
     * never reassigned; the adapter and these totals read the same models.
     */
    ArrayList<CartDataModel> arrayList = new ArrayList<CartDataModel>();
    /**
     * ANDROID_ID keys the cart on the server, so a cart can be fetched and edited before the user
     * logs in.
     */
    private String deviceId;
    /**
     * While a cart loads this sums unit prices; after updateCartTotal or refreshCartTotal it holds
     * the grand total including delivery, so mPrice - curdeliveryCharge gives the item subtotal.
     */
    private int mPrice = 0;
    /**
     * Last delivery charge accepted from the server, in whole rupees; 0 until a lookup succeeds.
     */
    private int curdeliveryCharge = 0;

    private int grand_total = 0;
    private Toolbar toolbar;
    @BindView(R.id.cartTotal)
    TextView cartTotal;
    @BindView(R.id.grandTotal)
    TextView grandTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // All three panes stay hidden until the cart response decides between the item view and
        // the empty-cart view.
        cartTop.setVisibility(View.GONE);
        cartBottom.setVisibility(View.GONE);
        emptyCartLqayout.setVisibility(View.GONE);

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        initRecyclerView();
        initGetCartApi();

        // Shows "Free" because curdeliveryCharge starts at 0; a later delivery lookup replaces
        // this text.
        deliveryCharge.setText("Free");

        //payments
        rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // onCheckOut reads this label text, not the radio buttons, to choose between cash on
            // delivery and online payment.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(rdCOD.isChecked())
                    lblPaymentMode.setText("COD");
                else
                    lblPaymentMode.setText("Pay Online");
            }

        });

        // After the address screen closes, onResume re-reads the profile address and requests the
        // delivery charge again.
        lblDeliveryTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CartActivity.this, ManageAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Resets every total and the list, then GETs the cart for deviceId and rebuilds arrayList and
     * the totals from the JSON array returned.
     */
    private void initGetCartApi() {
        total = 0;
        mPrice = 0;
        grand_total = 0;
        cartTotal.setText("0 Rs");
        grandTotal.setText("0 Rs");


        // Clearing here avoids duplicate rows when the cart is loaded again; the adapter sees the
        // change at notifyDataSetChanged.
        arrayList.clear();

        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        new ResponseHandler(CartActivity.this, "cart", "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Any parse error, including a response that is not an array, jumps to the
                    // outer catch, which leaves the list and totals in their reset state.
                    JSONArray jsonArray = new JSONArray(response);

                    if (jsonArray.length() > 0) {
                        cartTop.setVisibility(View.VISIBLE);
                        cartBottom.setVisibility(View.VISIBLE);
                        emptyCartLqayout.setVisibility(View.GONE);
                    } else {
                        cartTop.setVisibility(View.GONE);
                        cartBottom.setVisibility(View.GONE);
                        emptyCartLqayout.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        int id = jsonObject.getInt("id");
                        String name = jsonObject.getString("name");
                        String image_src = jsonObject.getString("image_src");
                        String price = jsonObject.getString("price");
                        String regular_price = jsonObject.getString("regular_price");
                        String sale_price = jsonObject.getString("sale_price");
                        int variation_id = 0;
                        int max_qty = 0;

                        // For a variation, max_qty comes from its max_qty only when it is in
                        // stock; otherwise it comes from stock_quantity when stock is managed. An
                        // unreadable number or any other case leaves 0.
                        if (jsonObject.has("variations")) {
                            JSONObject variation = jsonObject.getJSONObject("variations");
                            variation_id = variation.getInt("variation_id");
                            regular_price = variation.getString("display_regular_price");
                            sale_price = variation.getString("display_price");
                            if (variation.getBoolean("is_in_stock")) {

                                if (variation.has("max_qty")) {
                                    try {
                                        max_qty = variation.getInt("max_qty");
                                    } catch (Exception e) {
                                        max_qty = 0;
                                    }
                                }
                            }
                        } else {
                            if (jsonObject.getBoolean("manage_stock")) {
                                if (jsonObject.has("stock_quantity")) {
                                    try {
                                        max_qty = jsonObject.getInt("stock_quantity");
                                    } catch (Exception e) {
                                        max_qty = 0;
                                    }
                                }
                            }
                        }

                        // Each item adds one unit of its sale price, or its regular price when the
                        // sale price is empty; a price that is not a whole number makes parseInt
                        // throw into the outer catch.
                        if (sale_price.isEmpty()) {
                            mPrice = mPrice + Integer.parseInt(price);
                        }
                        else {
                            mPrice = mPrice + Integer.parseInt(sale_price);
                        }

                        arrayList.add(new CartDataModel(id, name, image_src, price, regular_price, sale_price, 0, 1, variation_id, max_qty));
                    }

                    // total was reset to 0, so option 1 sets total to the summed prices: items at
                    // 200 and 300 give total 500, and with no delivery charge yet grand_total and
                    // mPrice are both 500.
                    updateCartTotal(mPrice, 1);

                    String strProfile = PrefsManager.getInstance(CartActivity.this).getProfile();
                    Gson gson = new Gson();
                    MyProfileDataModel mProfile = gson.fromJson(strProfile, MyProfileDataModel.class);

                    // The lookup uses mModel, which onResume sets; if it is still null the
                    // dereference throws and the empty catch skips the lookup.
                    try {
                        if (mProfile.getAddress() != null) {
                            getDeliveryPrice(mModel.postcode);
                        }
                    }catch(Exception e){

                    }
                    // Notifying after the loop refreshes the list once with every parsed item.
                    recycler.getAdapter().notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // The toolbar up arrow closes the cart like back; any other item is reported as not
        // handled.
        if (item.getItemId() == android.R.id.home)
        {   finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Option 1 adds delPrice to total, option 3 replaces total with it, and any other option
     * subtracts it. The grand total is then total plus curdeliveryCharge, and mPrice is set to
     * that grand total.
     */
    private void updateCartTotal(int delPrice, int option) {
        if (option == 1) {
            total = total + delPrice;
        } else if(option == 3){
            total = mPrice;
        } else{
            total = total - delPrice;
        }

        // Example: total 500 and a charge of 40 give grand_total 540, and mPrice becomes 540.
        grand_total = total + curdeliveryCharge;
        mPrice = grand_total;

        cartTotal.setText(total + " Rs");
        grandTotal.setText(grand_total + " Rs");
    }

    /**
     * Sets up a vertical list whose adapter reports quantity changes, deletions and item taps
     * through CartQuantityChangeListner.
     */
    private void initRecyclerView() {

        recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mRecyclerViewLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        recycler.setAdapter(new CartAdapter(CartActivity.this, arrayList, new CartQuantityChangeListner() {
            @Override
            public void onChangeQuantity(int quantity, int unitPrice, String action, int productId, int pos) {

                // The quantity is changed on the shared model itself, so refreshCartTotal sees it
                // at once; any limit such as max_qty is left to the adapter.
                if (action.equals("INCREMENT")){
                    arrayList.get(pos).quantity += 1;
                    refreshCartTotal();
                }
                else {
                    arrayList.get(pos).quantity -= 1;
                    refreshCartTotal();
                }
            }

            @Override
            public void onDeleteCartClick(int pos, int product_id, int variation_id) {
                // The totals and the size check read the shared list as the adapter left it before
                // calling back; an empty cart closes the screen, and the server delete is still
                // sent.
                refreshCartTotal();
                if (arrayList.size() == 0){
                    Toast.makeText(CartActivity.this,"Your Cart Is Clear",Toast.LENGTH_SHORT).show();
                    finish();
                }
                // The server delete is keyed by product and variation id, so each variation of a
                // product is removed separately.
                initDeleteProductFromCartAPI(product_id, variation_id);
            }

            @Override
            public void openProductDetail(int productId, int variationId){
                Intent intent=new Intent(CartActivity.this, ProductDetailActivity.class);
                intent.putExtra("id",productId);
                intent.putExtra("varientId", variationId);
                startActivity(intent);
            }
        }));
    }

    /**
     * Recomputes the subtotal from every item's unit price times quantity, adds the current
     * charge, and asks for a new charge when an address is known. Example: 2 × 150 plus 1 × 200
     * gives 500, so with a charge of 40 the grand total shown is 540.
     */
    private void refreshCartTotal() {
        int currentTotal = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            String price = arrayList.get(i).salePrice.isEmpty() ? arrayList.get(i).price : arrayList.get(i).salePrice;
            int quantity = arrayList.get(i).quantity;
            currentTotal = currentTotal + (Integer.parseInt(price) * quantity);
        }
        grand_total = currentTotal + curdeliveryCharge;
        mPrice = grand_total;
        cartTotal.setText(currentTotal + " Rs");
        grandTotal.setText(grand_total + " Rs");
        if (mModel != null) {
            getDeliveryPrice(mModel.postcode);
        }
    }

    /**
     * Sends deviceId as user_id so the delete hits the same device-keyed cart that the GET loaded.
     */
    private void initDeleteProductFromCartAPI(int product_id, int variation_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", deviceId);
        params.put("product_id", String.valueOf(product_id));
        params.put("variation_id", String.valueOf(variation_id));

        new ResponseHandler(CartActivity.this, "cart", "DELETE", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int success = jsonObject.getInt("success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Opens the same address screen as tapping lblDeliveryTo.
     */
    public void onChangeAddress(View view){
        Intent intent = new Intent(CartActivity.this, ManageAddressActivity.class);
        startActivity(intent);
    }

    /**
     * Runs after onCreate and again after returning from the address, login or profile screens, so
     * a newly chosen address takes effect here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //load the default address from the stored profile
        String strProfile = PrefsManager.getInstance(this).getProfile();
        Gson gson = new Gson();

        MyProfileDataModel mProfile = gson.fromJson(strProfile, MyProfileDataModel.class);

        // A missing profile or address makes a call throw, and the empty catch leaves the old
        // address and charge as they were.
        try {
            if (mProfile.getAddress() != null) {
                String strAddrewss = mProfile.getAddress();
                Gson gson1 = new Gson();
                mModel = gson1.fromJson(strAddrewss, AddressDataModel.class);
                lblDeliveryTo.setText("Delivery To - " + mModel.address_1 + " " +mModel.address_2);

                getDeliveryPrice(mModel.postcode);
            }
        } catch (Exception e){

        }
    }

    /**
     * Asks the server for the charge on the current item subtotal at this pincode and folds the
     * answer into the totals; nothing is sent while mPrice is 0.
     */
    private void getDeliveryPrice(String pincode){
        HashMap<String, String> params = new HashMap<>();
        // mPrice holds the grand total, so subtracting the applied charge gives the subtotal: 540
        // - 40 sends price 500.
        String strPrice = String.valueOf(mPrice - curdeliveryCharge);
        // A zero mPrice means an empty or unloaded cart, so no lookup is made.
        if (mPrice != 0) {
            params.put("pincode", pincode);
            params.put("price", strPrice);
            new ResponseHandler(CartActivity.this, "delivery_charge", "GET", params, new ResponseHandlerListener() {
                @Override
                public void onSuccess(String response) {
                    // The dialog is dismissed before the stale check, so a discarded answer still
                    // clears it.
                    if (pdialog != null) {
                        pdialog.dismiss();
                    }

                    // An answer for a cart total that has changed since, as items changed, is stale.
                    if (!strPrice.equals(String.valueOf(mPrice - curdeliveryCharge))) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String charge = jsonObject.getString("charge");

                        // With no previous charge, mPrice already equals the subtotal and only the
                        // label changes; "0" shows as "Free". Otherwise the old charge is first
                        // taken off mPrice.
                        if (curdeliveryCharge == 0) {
                            if (charge.equals("0")) {
                                deliveryCharge.setText("Free");
                            } else {
                                deliveryCharge.setText(charge + " Rs");
                            }
                        } else {
                            // Example: mPrice 540 with an old charge of 40 becomes a subtotal of
                            // 500 before the new charge is applied.
                            mPrice = mPrice - curdeliveryCharge;
                            deliveryCharge.setText(charge + " Rs");
                        }
                        curdeliveryCharge = Integer.parseInt(charge);
                        // Option 3 sets total to the subtotal in mPrice and adds the new charge: a
                        // charge of 30 on 500 shows 530 and leaves mPrice at 530.
                        updateCartTotal(mPrice, 3);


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
    }

    /**
     * Runs the checks in order: a missing login opens the login screen, and a missing first name
     * opens profile editing. Each returns early, so payment starts only once both are present.
     */
    public void onCheckOut() {

        // An empty stored user id means not logged in; the order later needs this id parsed as an
        // integer.
        if ("".equals(PrefsManager.getInstance(this).getUserId())){
            Intent intent = new Intent(CartActivity.this, LoginOneActivity.class);
            startActivity(intent);
            return;
        }

        String strProfile = PrefsManager.getInstance(this).getProfile();
        Gson gson = new Gson();

        MyProfileDataModel mProfile = gson.fromJson(strProfile, MyProfileDataModel.class);

        String name = mProfile.getFirst_name();

        // Each branch needs an address; without mModel the user is sent to pick one instead of
        // ordering.
        if (name == null || name == "" || name.isEmpty()) {
            Intent intent = new Intent(CartActivity.this, FirstProfileEdit.class);
            startActivity(intent);
            return;
        }

        // The label is "COD" only while the cash radio is checked, and any other text takes the
        // online path.
        String strlblPaymentMode = lblPaymentMode.getText().toString();
        if (strlblPaymentMode.equals("COD")) {
            if (mModel!=null) {
                initBuyNowProducts(mModel);
            } else {
                Intent intent = new Intent(CartActivity.this, ManageAddressActivity.class);
                startActivity(intent);
            }
        }
        else{
            if (mModel!=null) {
                // Pays mPrice, which at this point is the grand total including delivery.
                startPayment(mPrice);
            } else {
                Intent intent = new Intent(CartActivity.this, ManageAddressActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows a progress dialog and opens the Razorpay checkout for total rupees with the user's
     * email and mobile prefilled. The dialog is dismissed in the result callbacks, or here if
     * building the options fails.
     */
    public void startPayment(int total) {

        pdialog = new ProgressDialog(this);
        pdialog.setMessage("Please wait");
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.show();

        final Checkout co = new Checkout();

        try {
            JSONObject options = new JSONObject();
            // The checkout amount is in the smallest currency unit, so 530 rupees becomes 53000
            // paise.
            double cartVal = total*100;

            String strProfile = PrefsManager.getInstance(this).getProfile();
            Gson gson = new Gson();
            MyProfileDataModel mProfile = gson.fromJson(strProfile, MyProfileDataModel.class);

            String name = mProfile.getFirst_name();
            // Opening the profile screen here does not stop the payment; the checkout still opens
            // below.
            if (name.isEmpty()){
                Intent intent = new Intent(CartActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
            options.put("name", "Sample Mobile Store");
            options.put("description", "Online Purchase");
            options.put("image", "https://store.example/wp-content/uploads/logo.png");
            options.put("currency", "INR");
            options.put("amount", cartVal);

            JSONObject preFill = new JSONObject();
            preFill.put("email", mProfile.getEmail());
            preFill.put("contact", PrefsManager.getInstance(this).getMobile());

            options.put("prefill", preFill);

            // The result arrives later through onPaymentSuccess or onPaymentError on this
            // activity.
            co.open(this, options);
        } catch (Exception e) {
            pdialog.dismiss();
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * Keeps the payment id so initBuyNowProducts can attach it to the order when the order is
     * marked paid.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        pdialog.dismiss();
        paymentId = razorpayPaymentID;
        initBuyNowProducts(mModel);
    }

    /**
     * Any payment error, including the user closing the checkout, is reported as a cancellation
     * and no order is placed.
     */
    @Override
    public void onPaymentError(int i, String s) {
        pdialog.dismiss();
        try {
            Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Converts the cart into an order body: one line item per cart row with quantity, product and
     * variation, the shipping address from mModel, and the delivery charge as a flat-rate shipping
     * line.
     */
    private void initBuyNowProducts(AddressDataModel mModel) {
        String user_id = PrefsManager.getInstance(this).getUserId();
        ArrayList<BuyNowModel.Line_items> lineItems = new ArrayList<>();
        ArrayList<BuyNowModel.Shipping_lines> shippingLines = new ArrayList<>();
        BuyNowModel.Line_items line_items;
        for (int i = 0; i < arrayList.size(); i++) {
            CartDataModel cartDataModel = arrayList.get(i);
            line_items = new BuyNowModel.Line_items(cartDataModel.quantity, cartDataModel.productId, cartDataModel.variationId);
            lineItems.add(line_items);
        }

        // Country and state are fixed strings, and only postcode, city, address lines and names
        // come from the saved address.
        BuyNowModel.Shipping shipping = new BuyNowModel.Shipping("India",
                mModel.postcode,
                "Gujarat",
                mModel.city,
                mModel.address_2,
                mModel.address_1,
                mModel.last_name,
                mModel.first_name);

        // The charge goes as a string of whole rupees, the same value added to the grand total.
        BuyNowModel.Shipping_lines shipping_lines = new BuyNowModel.Shipping_lines("flat_rate",
                "Delivery Charge",
                String.valueOf(curdeliveryCharge));
        shippingLines.add(shipping_lines);

        String payment_method_title;
        String payment_method;
        boolean set_paid;
        // The order is marked paid only when the online radio is checked, and only then is
        // paymentId attached as its transaction id.
        if (rdPaytm.isChecked()) {
            payment_method_title = "PayTM";
            payment_method = "paytm";
            set_paid = true;
        } else {
            payment_method_title = "COD";
            payment_method = "cod";
            set_paid = false;
        }

        // Integer.parseInt throws on a user id that is not numeric; onCheckOut only rules out an
        // empty id.
        BuyNowModel buyNowModel = new BuyNowModel(
                lineItems,
                shipping,
                set_paid,
                payment_method_title,
                payment_method,
                Integer.parseInt(user_id),
                shippingLines);
        // For cash on delivery transaction_id is left as the model's default.
        if (set_paid) buyNowModel.transaction_id = paymentId;

        Gson gson = new Gson();
        String jsonBuyNow = gson.toJson(buyNowModel);

        initBuyNowAPI(jsonBuyNow, true);
    }

    /**
     * POSTs the order JSON as the data parameter to the orders endpoint behind a progress dialog;
     * on success with isLastRequest the confirmation screen opens and this activity finishes.
     */
    private void initBuyNowAPI(final String jsonBuyNow, final boolean isLastRequest) {

        pdialog = new ProgressDialog(this);
        pdialog.setMessage("Please wait");
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("data", jsonBuyNow);
        new ResponseHandler(CartActivity.this, "orders", "POST", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                pdialog.dismiss();
                try {
                        // The only caller passes true, so every successful post ends the cart
                        // screen.
                        if (isLastRequest) {
                            Intent intent = new Intent(CartActivity.this, OrderConfirmedActivity.class);
                            // Tells the confirmation screen the order came from the cart.
                            intent.putExtra("from", "cart");
                            startActivity(intent);
                            finish();
                        }
                } catch (Exception e) {
                    pdialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure only the dialog is dismissed; the cart stays open so checkout can be
                // retried.
                pdialog.dismiss();
            }
        });
    }

    //random hex id used for order and customer ids
    private String getGeneratedString() {
        // A random UUID without its dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Leaves back handling to the default, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs the Paytm flow: fetches a checksum for the order parameters in the background, then
     * starts a production Paytm transaction. It places the order when the transaction response
     * reports success.
     */
    public class ConnectToPaytm extends AsyncTask<ArrayList<String>, Void, String> implements PaytmPaymentTransactionCallback {

        private int strAmount = 0;
        private String mid, orderId, custid, amt;
        String varifyurl;
        /**
         * Created with the outer activity as context, so it shows over the cart screen.
         */
        private ProgressDialog dialog = new ProgressDialog(CartActivity.this);

        String url = "https://store.example/paytm/generateChecksum.php";
        String CHECKSUMHASH = "";

        /**
         * price is the amount in whole rupees sent as TXN_AMOUNT.
         */
        public ConnectToPaytm(int price){
            strAmount = price;
        }

        @Override
        protected void onPreExecute() {

            dialog.setMessage("Please wait");
            dialog.show();
            // Order and customer ids are generated here, before doInBackground, so the checksum
            // request and the later payment use the same ids.
            orderId = getGeneratedString();
            mid = "YOUR_PAYTM_MID";
            custid = getGeneratedString();
            varifyurl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId;
        }

        @Override
        protected String doInBackground(ArrayList<String>... alldata) {
            JSONParser jsonParser = new JSONParser(CartActivity.this);
            // The form body carries the same fields and values that onPostExecute later puts into
            // the order map.
            String param =
                    "MID=" + mid +
                            "&ORDER_ID=" + orderId +
                            "&CUST_ID=" + custid +
                            "&INDUSTRY_TYPE_ID=Retail105" +
                            "&CHANNEL_ID=WAP" +
                            "&TXN_AMOUNT=" + strAmount +
                            "&WEBSITE=APPPROD" +
                            "&CALLBACK_URL=" + varifyurl;

            JSONObject jsonObject = jsonParser.makeHttpRequest(url, "POST", param);
            if (jsonObject != null) {
                try {
                    // A missing checksum field or a null response leaves CHECKSUMHASH empty, and
                    // the transaction is still started with it.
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
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Runs on the main thread after the checksum request, since starting the payment
            // screen needs the activity.
            PaytmPGService Service = PaytmPGService.getProductionService();

            HashMap<String, String> paramMap = new HashMap<>();

            paramMap.put("MID", mid); //MID provided by paytm
            paramMap.put("ORDER_ID", orderId);
            paramMap.put("CUST_ID", custid);
            paramMap.put("INDUSTRY_TYPE_ID", "Retail105");
            paramMap.put("CHANNEL_ID", "WAP");
            paramMap.put("TXN_AMOUNT", String.valueOf(strAmount));
            paramMap.put("WEBSITE", "APPPROD");
            paramMap.put("CALLBACK_URL", varifyurl);
            // The map repeats every value that was posted for the checksum and adds the checksum
            // itself.
            paramMap.put("CHECKSUMHASH", CHECKSUMHASH);
            PaytmOrder Order = new PaytmOrder(paramMap);


            // This object is passed as the callback, so results arrive in the listener methods
            // below.
            Service.initialize(Order, null);
            // start payment service call here
            Service.startPaymentTransaction(CartActivity.this, true, true, this);
        }

        /*
         * Paytm Transaction response listener methods
         * */

        @Override
        public void onTransactionResponse(Bundle bundle) {

            // A RESPMSG containing "Success" counts as paid, and the order is built from the
            // current cart and address.
            if (bundle.getString("RESPMSG").contains("Success")) {
                String amount = bundle.getString("TXNAMOUNT");
                String txnid = bundle.getString("ORDERID");

                // Order creation uses the same path as cash on delivery and Razorpay payments,
                // with the paid flag decided by the online radio.
                initBuyNowProducts(mModel);

            } else {
                Toast.makeText(CartActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Each remaining callback only shows a toast and leaves the cart unchanged, so no order is
         * placed.
         */
        @Override
        public void networkNotAvailable() {
            Toast.makeText(CartActivity.this, "Network Error", Toast.LENGTH_LONG).show();
        }

        /**
         * Shows the Paytm message to the user as it is.
         */
        @Override
        public void clientAuthenticationFailed(String inErrorMessage) {
            Toast.makeText(CartActivity.this, "Error :" + inErrorMessage, Toast.LENGTH_SHORT).show();
        }

        /**
         * Same handling as a client authentication failure.
         */
        @Override
        public void someUIErrorOccurred(String inErrorMessage) {
            Toast.makeText(CartActivity.this, "Error :" + inErrorMessage, Toast.LENGTH_SHORT).show();
        }

        /**
         * The error code and failing URL are not shown; only the message is.
         */
        @Override
        public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
            Toast.makeText(CartActivity.this, "Error :" + inErrorMessage, Toast.LENGTH_SHORT).show();
        }

        /**
         * Back during the transaction is reported the same way as an explicit cancel.
         */
        @Override
        public void onBackPressedCancelTransaction() {
            Toast.makeText(CartActivity.this, "Transaction Cancelled", Toast.LENGTH_SHORT).show();
        }

        /**
         * The bundle with the cancel details is ignored.
         */
        @Override
        public void onTransactionCancel(String s, Bundle bundle) {
            Toast.makeText(CartActivity.this, "Transaction Cancelled", Toast.LENGTH_SHORT).show();
        }
    }
}
