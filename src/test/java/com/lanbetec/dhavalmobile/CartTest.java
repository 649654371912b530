/*
 * Robolectric tests of the cart, buy now and order-confirmed screens, run against the base class's
 * test server. Each test seeds server-side cart entries and a logged-in profile in PrefsManager.
 * It opens a screen and drives the quantity picker, the delete, payment-mode and Change buttons
 * and Checkout. Then it checks the totals line "items / delivery / grand total", and the orders,
 * cart and SMS the server recorded. The server's order list starts with one order, so a single
 * placed order brings it to two. Payment results are delivered by calling the activity's
 * onPaymentSuccess or onPaymentError directly.
 */
package com.lanbetec.dhavalmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanbetec.dhavalmobile.Activities.BuyNowActivity;
import com.lanbetec.dhavalmobile.Activities.CartActivity;
import com.lanbetec.dhavalmobile.Activities.FirstProfileEdit;
import com.lanbetec.dhavalmobile.Activities.LoginOneActivity;
import com.lanbetec.dhavalmobile.Activities.ManageAddressActivity;
import com.lanbetec.dhavalmobile.Activities.OrderActivity;
import com.lanbetec.dhavalmobile.Activities.OrderConfirmedActivity;
import com.lanbetec.dhavalmobile.Activities.ProductDetailActivity;
import com.lanbetec.dhavalmobile.Models.AddressDataModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, buy now and the order confirmed screen. */
public class CartTest extends AppTest {

    private void inCart(int... productAndVariation) {
        // Arguments come in product/variation pairs; an odd count makes the last i + 1 index
        // throw.
        for (int i = 0; i < productAndVariation.length; i += 2) {
            JsonObject e = new JsonObject();
            // The same device id that the app's own cart requests carry, and each entry has
            // quantity 1.
            e.addProperty("device_id", "device-1");
            e.addProperty("product_id", productAndVariation[i]);
            e.addProperty("variation_id", productAndVariation[i + 1]);
            e.addProperty("quantity", 1);
            server.store().getAsJsonArray("cart").add(e);
        }
    }

    /** Customer 7 logged in as LoginOneActivity and ManageAddressActivity store it. */
    private void login(String firstName, String pincode) {
        PrefsManager prefs = PrefsManager.getInstance(app);
        // User id 7 is the customer the server accepts; an unknown id such as 99 gets refused.
        prefs.setUserId("7");
        prefs.setMobile("9876543210");
        MyProfileDataModel profile = new MyProfileDataModel();
        profile.setId("7");
        profile.setPhone("9876543210");
        profile.setFirst_name(firstName);
        profile.setLast_name("Patel");
        profile.setEmail("asha.patel@example.com");
        // A null pincode stores a profile with no address, which is what sends checkout to the
        // address screen; an empty first name sends it to profile editing.
        if (pincode != null) profile.setAddress(new Gson().toJson(
                new AddressDataModel("Asha", "Patel", "12 Ashram Road", "Navrangpura", "Ahmedabad", pincode)));
        prefs.setProfile(new Gson().toJson(profile));
    }

    /** The cart opened from the toolbar, with its rows loaded; the controller can pause and resume it. */
    private ActivityController<CartActivity> cartScreen(int rows) throws Exception {
        MainActivity main = launch();
        // The cart is built from the intent that the toolbar's cart item started, so it gets
        // exactly the extras the app sends.
        shadowOf(main).clickMenuItem(R.id.mnuCart);
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Returns only once the cart list shows the expected number of rows.
        waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == rows);
        return controller;
    }

    private CartActivity openCart(int rows) throws Exception {
        return cartScreen(rows).get();
    }

    /** Lets the delivery charge and other pending answers arrive. */
    private void settle() throws Exception {
        // A wall-clock sleep, not a looper idle.
        Thread.sleep(300);
        // The condition is already true, so the call is made only for what waitFor does before
        // checking it.
        waitFor(() -> true);
    }

    /** Clicks Checkout, then lets ButterKnife's (static) click debounce end. */
    private void checkout(Activity a) {
        a.findViewById(R.id.checkout).performClick();
        // idle() runs every task already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until actual reads as expected (as the server's answers arrive), else shows both. */
    private void expect(String expected, Callable<String> actual) throws Exception {
        try {
            // Waits for the text to match exactly.
            waitFor(() -> expected.equals(actual.call()));
        } catch (AssertionError e) {
            // On timeout, the wait's error is replaced by assertEquals, so the report shows both
            // strings; if the text matches by this second read, the test goes on.
            assertEquals(expected, actual.call());
        }
    }

    private String totals(Activity a) {
        // Joins the three labels, e.g. "299 Rs / 50 Rs / 349 Rs".
        return text(a, R.id.cartTotal) + " / " + text(a, R.id.deliveryCharge) + " / " + text(a, R.id.grandTotal);
    }

    private View row(Activity a, int list, int pos) {
        return row((RecyclerView) a.findViewById(list), pos);
    }

    /** Clicks the quantity picker's - (0) or + (2) button of a cart row. */
    private void tap(Activity cart, int pos, int button, int times) {
        // The picker's children are used by index: 0 is minus, 1 the quantity text and 2 plus.
        ViewGroup picker = row(cart, R.id.recyclerView, pos).findViewById(R.id.number_picker);
        // The clicks run back to back with no idling between them.
        for (int i = 0; i < times; i++) picker.getChildAt(button).performClick();
    }

    /** Buy now opened for these products, as the product screen opens it. */
    private BuyNowActivity buyNow(Integer... products) {
        Intent intent = new Intent(app, BuyNowActivity.class);
        // Only product ids are passed; no variation_id extra is added here.
        intent.putIntegerArrayListExtra("productId", new ArrayList<>(Arrays.asList(products)));
        return Robolectric.buildActivity(BuyNowActivity.class, intent).setup().get();
    }

    private JsonObject lastOrder() {
        JsonArray orders = server.store().getAsJsonArray("orders");
        // The store always holds the pre-seeded order, so the last element exists.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private String items(JsonObject order) {
        StringBuilder s = new StringBuilder();
        for (com.google.gson.JsonElement e : order.getAsJsonArray("line_items")) {
            JsonObject li = e.getAsJsonObject();
            // Each line item is written as "product/variation xquantity", e.g. "204/0 x2"; the
            // JSON numbers print as plain digits.
            s.append(li.get("product_id")).append('/').append(li.get("variation_id")).append(" x").append(li.get("quantity")).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void cartCashOnDeliveryPlacesOrderAndConfirms() throws Exception {
        // 299 + 399 + 61900 = 62598, which gets free delivery.
        inCart(201, 0, 204, 0, 101, 1001);
        login("Asha", "380009");
        CartActivity cart = openCart(3);
        assertEquals("Delivery To - 12 Ashram Road Navrangpura", text(cart, R.id.lblDeliveryTo));
        assertEquals("Samsung Galaxy S10 - Black, 8 GB, 128 GB", ((TextView) row(cart, R.id.recyclerView, 2).findViewById(R.id.lblTitle)).getText().toString());
        expect("62598 Rs / Free / 62598 Rs", () -> totals(cart));
        // Plus on row 1 (product 204) and delete on row 0 (product 201): 62598 + 399 - 299 =
        // 62698; the totals change at once, before the server answers.
        tap(cart, 1, 2, 1);
        row(cart, R.id.recyclerView, 0).findViewById(R.id.deleteBtn).performClick();
        assertEquals("62698 Rs / Free / 62698 Rs", totals(cart));
        // The deletion also removes the entry from the server's cart.
        waitFor(() -> server.store().getAsJsonArray("cart").size() == 2);

        checkout(cart);
        // The order count and the started confirm screen are both awaited, because the order is
        // posted before the screen opens.
        waitFor(() -> server.store().getAsJsonArray("orders").size() == 2 && shadowOf(cart).peekNextStartedActivity() != null);
        JsonObject order = lastOrder();
        assertEquals("204/0 x2 101/1001 x1", items(order));
        // Cash on delivery is the default payment mode, and its order is created as pending for
        // customer 7.
        assertEquals("7 pending cod 62698", order.get("customer_id") + " " + order.get("status").getAsString() + " "
                + order.get("payment_method").getAsString() + " " + order.get("total").getAsString());
        assertEquals("380009 Ahmedabad 12 Ashram Road", order.getAsJsonObject("shipping").get("postcode").getAsString() + " "
                + order.getAsJsonObject("shipping").get("city").getAsString() + " " + order.getAsJsonObject("shipping").get("address_1").getAsString());
        // The free delivery is recorded as a shipping line with total 0.
        assertEquals("0", order.getAsJsonArray("shipping_lines").get(0).getAsJsonObject().get("total").getAsString());

        OrderConfirmedActivity done = follow(cart, OrderConfirmedActivity.class);
        assertEquals("Name : Asha Patel\nAddress : 12 Ashram Road - Navrangpura\nCity : Ahmedabad\nPincode : 380009", text(done, R.id.lblAddress));
        // The server cart is emptied and one SMS is sent after the order is placed.
        waitFor(() -> server.store().getAsJsonArray("cart").size() == 0 && server.sms().size() == 1);
        assertEquals("5550100100: Your order has been placed, thank you.", server.sms().get(0));
        byText(done.getWindow().getDecorView(), "My Orders").performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        byText(done.getWindow().getDecorView(), "Home").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartPayOnlineOpensCheckoutAndPlacesOrderOnSuccess() throws Exception {
        inCart(201, 0);
        login("Asha", "380009");
        CartActivity cart = openCart(1);
        // 299 alone costs 50 for delivery, so the grand total is 349.
        expect("299 Rs / 50 Rs / 349 Rs", () -> totals(cart));
        cart.findViewById(R.id.rdPaytm).performClick();
        assertEquals("Pay Online", text(cart, R.id.lblPaymentMode));
        checkout(cart);
        waitFor(() -> true);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The checkout amount is the grand total in paise: 349 × 100 = 34900.
        assertEquals(34900, options.getInt("amount"));
        assertEquals("INR asha.patel@example.com 9876543210", options.getString("currency") + " "
                + options.getJSONObject("prefill").getString("email") + " " + options.getJSONObject("prefill").getString("contact"));

        // A failed payment only shows its message as a toast.
        cart.onPaymentError(0, "Payment Cancelled");
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
        checkout(cart);
        waitFor(() -> true);
        // Success creates a processing order that carries the payment id as transaction id.
        cart.onPaymentSuccess("pay_1");
        waitFor(() -> server.store().getAsJsonArray("orders").size() == 2 && shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals("201/0 x1 processing paytm 349 pay_1", items(lastOrder()) + " " + lastOrder().get("status").getAsString() + " "
                + lastOrder().get("payment_method").getAsString() + " " + lastOrder().get("total").getAsString() + " "
                + lastOrder().get("transaction_id").getAsString());
    }

    @Test
    public void quantityStaysWithinOneAndStockAndPricesWithoutSale() throws Exception {
        // Product 108 has no sale price, so its regular 6999 is shown.
        inCart(108, 0);
        login("Asha", "380009");
        CartActivity cart = openCart(1);
        TextView value = (TextView) ((ViewGroup) row(cart, R.id.recyclerView, 0).findViewById(R.id.number_picker)).getChildAt(1);
        assertEquals("6999 Rs", ((TextView) row(cart, R.id.recyclerView, 0).findViewById(R.id.lblPrice)).getText().toString());
        // Three plus taps raise the quantity only to 2, the stock limit, so the total is 2 × 6999
        // = 13998, delivered free.
        tap(cart, 0, 2, 3);
        assertEquals("2 13998 Rs / Free / 13998 Rs", value.getText() + " " + totals(cart));
        // Three minus taps stop at 1.
        tap(cart, 0, 0, 3);
        assertEquals("1 6999 Rs / Free / 6999 Rs", value.getText() + " " + totals(cart));
        row(cart, R.id.recyclerView, 0).findViewById(R.id.deleteBtn).performClick();
        // Deleting the last row shows a toast and closes the cart.
        assertEquals("Your Cart Is Clear", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.isFinishing());
        waitFor(() -> server.store().getAsJsonArray("cart").size() == 0);
    }

    @Test
    public void changedAddressOutsideDeliveryAreaIsRefused() throws Exception {
        inCart(204, 0);
        login("Asha", "380009");
        ActivityController<CartActivity> controller = cartScreen(1);
        CartActivity cart = controller.get();
        // 399 alone costs 50 for delivery.
        expect("399 Rs / 50 Rs / 449 Rs", () -> totals(cart));
        byText(cart.getWindow().getDecorView(), "Change").performClick();
        assertEquals(ManageAddressActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        // The screen is paused while the address changes in preferences, as when returning from
        // the address screen.
        controller.pause();
        login("Asha", "400001");
        controller.resume();
        // After resume, the new pincode 400001 is refused for delivery.
        expect("Delivery is not available for pincode 400001.", ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void deliveryChargeIsAskedForTheCartTotalWithoutIt() throws Exception {
        // Product 206 costs 249, with pincode 390007.
        inCart(206, 0);
        login("Asha", "390007");
        ActivityController<CartActivity> controller = cartScreen(1);
        CartActivity cart = controller.get();
        answered();
        assertEquals("249 Rs / 50 Rs / 299 Rs", totals(cart));
        for (int i = 0; i < 4; i++) {
            // After four plus taps the quantity is 5: 5 × 249 = 1245, for which delivery is 0.
            tap(cart, 0, 2, 1);
            answered();
        }
        assertEquals("1245 Rs / 0 Rs / 1245 Rs", totals(cart));
        tap(cart, 0, 0, 1);
        answered();
        // One minus tap: 4 × 249 = 996, and delivery is 50 again.
        assertEquals("996 Rs / 50 Rs / 1046 Rs", totals(cart));
        // + then - at once: the answer for 1245 is held until the one for 996 is shown, then lands last.
        Semaphore held = hold("/delivery_charge/390007/1245");
        tap(cart, 0, 2, 1);
        tap(cart, 0, 0, 1);
        waitFor(() -> running() == 1);
        held.release();
        answered();
        assertEquals("996 Rs / 50 Rs / 1046 Rs", totals(cart));
        controller.pause();
        // A pause and resume asks for the charge again and must show the same totals.
        controller.resume();
        answered();
        assertEquals("996 Rs / 50 Rs / 1046 Rs", totals(cart));
        checkout(cart);
        waitFor(() -> server.store().getAsJsonArray("orders").size() == 2);
        // The order records four units, a shipping line of 50 and a total of 1046.
        assertEquals("206/0 x4 50 1046", items(lastOrder()) + " "
                + lastOrder().getAsJsonArray("shipping_lines").get(0).getAsJsonObject().get("total").getAsString() + " " + lastOrder().get("total").getAsString());
    }

    @Test
    public void cartCheckoutAsksForLoginThenNameThenAddress() throws Exception {
        inCart(201, 0);
        CartActivity cart = openCart(1);
        checkout(cart);
        // Checkout without a user id goes to login.
        assertEquals(LoginOneActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        login("", null);
        checkout(cart);
        // With a profile but an empty first name, it goes to profile editing.
        assertEquals(FirstProfileEdit.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        login("Asha", null);
        checkout(cart);
        // With a name but no address, it goes to the address screen.
        assertEquals(ManageAddressActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        // None of these steps placed an order; the one order is the pre-seeded one.
        assertEquals(1, server.store().getAsJsonArray("orders").size());
    }

    @Test
    public void buyNowWithTickedItemPlacesOrdersAndKeepsCart() throws Exception {
        inCart(204, 0);
        login("Asha", "380009");
        MainActivity main = launch();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(main, ProductDetailActivity.class).putExtra("id", 108)).setup().get();
        // Product 108's detail lists three bought-together items.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.frequantRCV)).getAdapter().getItemCount() == 3);
        row(detail, R.id.frequantRCV, 0).findViewById(R.id.chkBoxAddItem).performClick();
        detail.findViewById(R.id.btnBuy).performClick();
        BuyNowActivity buy = follow(detail, BuyNowActivity.class);
        waitFor(() -> ((RecyclerView) buy.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        // 6999 + 299 = 7298, which gets free delivery.
        expect("7298 Rs / Free / 7298 Rs", () -> totals(buy));
        assertEquals("Delivery To - 12 Ashram Road Navrangpura", text(buy, R.id.lblDeliveryTo));
        String rows = "";
        for (int i = 0; i < 2; i++) rows += ((TextView) row(buy, R.id.recycler, i).findViewById(R.id.lblTitle)).getText() + " "
                + ((TextView) row(buy, R.id.recycler, i).findViewById(R.id.lblPrice)).getText() + ";";
        // Rows are matched with contains because their order is not checked.
        assertTrue(rows.contains("Redmi 8A 6999 Rs;") && rows.contains("Silicone Back Cover 299 Rs;"));

        checkout(buy);
        // Buy now places one order for each product, so two orders are added to the pre-seeded
        // one.
        waitFor(() -> server.store().getAsJsonArray("orders").size() == 3 && shadowOf(buy).peekNextStartedActivity() != null);
        JsonArray orders = server.store().getAsJsonArray("orders");
        assertEquals("108/0 x1 201/0 x1", items(orders.get(1).getAsJsonObject()) + " " + items(orders.get(2).getAsJsonObject()));
        assertEquals("cod 380009", lastOrder().get("payment_method").getAsString() + " "
                + lastOrder().getAsJsonObject("shipping").get("postcode").getAsString());
        OrderConfirmedActivity done = follow(buy, OrderConfirmedActivity.class);
        waitFor(() -> server.sms().size() == 1);
        settle();
        // The earlier cart entry for 204 is still there, so buy now leaves the cart alone.
        assertEquals(1, server.store().getAsJsonArray("cart").size());
        assertTrue(text(done, R.id.lblAddress).endsWith("Pincode : 380009"));
    }

    @Test
    public void buyNowChargesDeliveryOnceAndPaysOnline() throws Exception {
        login("Asha", "380009");
        BuyNowActivity buy = buyNow(204, 201);
        waitFor(() -> ((RecyclerView) buy.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        // 399 + 299 = 698, plus a single 50 for delivery, gives 748.
        expect("698 Rs / 50 Rs / 748 Rs", () -> totals(buy));
        buy.findViewById(R.id.rdPaytm).performClick();
        checkout(buy);
        waitFor(() -> true);
        Intent checkout = shadowOf(buy).getNextStartedActivity();
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // 748 × 100 = 74800 paise, with the stored mobile number as contact.
        assertEquals("74800 9876543210", options.getInt("amount") + " " + options.getJSONObject("prefill").getString("contact"));
        buy.onPaymentSuccess("pay_2");
        waitFor(() -> server.store().getAsJsonArray("orders").size() == 3 && shadowOf(buy).peekNextStartedActivity() != null);
        int charged = 0;
        for (com.google.gson.JsonElement o : server.store().getAsJsonArray("orders"))
            if (o.getAsJsonObject().get("set_paid").getAsBoolean() && o.getAsJsonObject().get("transaction_id").getAsString().equals("pay_2"))
                charged += Integer.parseInt(o.getAsJsonObject().get("total").getAsString());
        // The two orders add up to 748, so delivery is charged once across them.
        assertEquals(748, charged);
    }

    @Test
    public void refusedOrdersCloseTheirDialogs() throws Exception {
        inCart(201, 0);
        login("Asha", "380009");
        CartActivity cart = openCart(1);
        expect("299 Rs / 50 Rs / 349 Rs", () -> totals(cart));
        BuyNowActivity buy = buyNow(204, 201);
        expect("698 Rs / 50 Rs / 748 Rs", () -> totals(buy));
        // The shop refuses orders for a customer it doesn't know.
        PrefsManager.getInstance(app).setUserId("99");
        checkout(cart);
        checkout(buy);
        answered();
        assertEquals("Customer ID is invalid.", ShadowToast.getTextOfLatestToast());
        // Every dialog shown during the test must be closed once the refusals arrive.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    @Test
    public void buyNowListsTheOtherProductsWhenAPriceCantBeRead() throws Exception {
        // A decimal price on product 204.
        product(204).addProperty("price", "399.50");
        login("Asha", "380009");
        BuyNowActivity buy = buyNow(204, 201);
        answered();
        // Only the other product, 201, is listed.
        assertEquals(1, ((RecyclerView) buy.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void buyNowAsksTheChargeOnlyOnceItsTotalIsKnown() throws Exception {
        login("Asha", "395007");
        Intent intent = new Intent(app, BuyNowActivity.class);
        intent.putIntegerArrayListExtra("productId", new ArrayList<>(Arrays.asList(108)));
        // Only created, so the watcher can be attached before the screen's first text change.
        ActivityController<BuyNowActivity> controller = Robolectric.buildActivity(BuyNowActivity.class, intent).create();
        List<String> shown = new ArrayList<>();
        ((TextView) controller.get().findViewById(R.id.deliveryCharge)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Records every text the delivery label takes.
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        BuyNowActivity buy = controller.start().resume().visible().get();
        waitFor(() -> ((RecyclerView) buy.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
        answered();
        // The only text ever shown is "Free", so no charge was displayed before the items total
        // was known.
        assertEquals("[Free]", shown.toString());
        checkout(buy);
        waitFor(() -> server.store().getAsJsonArray("orders").size() == 2);
        // The order's shipping line total is 0.
        assertEquals("108/0 x1 0", items(lastOrder()) + " " + lastOrder().getAsJsonArray("shipping_lines").get(0).getAsJsonObject().get("total").getAsString());
    }

    @Test
    public void buyNowAsksForNameThenAddress() throws Exception {
        login("", null);
        Intent intent = new Intent(app, BuyNowActivity.class);
        intent.putIntegerArrayListExtra("productId", new ArrayList<>(Arrays.asList(201)));
        ActivityController<BuyNowActivity> controller = Robolectric.buildActivity(BuyNowActivity.class, intent).setup();
        BuyNowActivity buy = controller.get();
        waitFor(() -> ((RecyclerView) buy.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
        checkout(buy);
        // An empty first name sends buy now to profile editing.
        assertEquals(FirstProfileEdit.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        login("Asha", null);
        checkout(buy);
        assertEquals(ManageAddressActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // After the address screen, no further activity has been started.
        assertNull(shadowOf(buy).getNextStartedActivity());
        // No order was placed.
        assertEquals(1, server.store().getAsJsonArray("orders").size());
    }
}
