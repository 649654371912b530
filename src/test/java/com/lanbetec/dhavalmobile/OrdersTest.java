/*
 * Exercises the order screens, order cancellation, the wishlist and the notification list against
 * the test server. Helpers log the customer in through PrefsManager, place orders through the
 * server's order route, look orders up in the server store, and open screens by clicking the
 * drawer group whose id matches. Each test sets up preferences and server data before launch(),
 * waits for the asynchronous lists to fill, then checks rows, the server store, the server's SMS
 * log and toasts. Orders appear as flattened rows, a header row followed by an item row for each
 * order.
 */
package com.lanbetec.dhavalmobile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbetec.dhavalmobile.Activities.CancelOrderActivity;
import com.lanbetec.dhavalmobile.Activities.NotificationActivity;
import com.lanbetec.dhavalmobile.Activities.OrderActivity;
import com.lanbetec.dhavalmobile.Activities.OrderDetailsActivity;
import com.lanbetec.dhavalmobile.Activities.ProductDetailActivity;
import com.lanbetec.dhavalmobile.Activities.WishlistActivity;
import com.lanbetec.dhavalmobile.Adapters.ExpandableListAdapter;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, order details, cancel order, wishlist and notifications. */
public class OrdersTest extends AppTest {

    /** Logs the customer in as LoginOneActivity does: user id, profile and mobile in PrefsManager. */
    private void login(String id) {
        // The profile is serialized from the app's own model with Gson, so the stored JSON has the
        // fields the app parses back.
        MyProfileDataModel profile = new MyProfileDataModel();
        profile.setId(id);
        profile.setPhone("9876543210");
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.setUserId(id);
        prefs.setProfile(new Gson().toJson(profile));
        prefs.setMobile("9876543210");
    }

    /** Places a COD order of two Wired Earphones for customer 7 through the app's order route (pending unless paid). */
    private int placeOrder(boolean paid) throws Exception {
        // The first four characters of the response are dropped before parsing, and the "id" of
        // the created order is returned; set_paid false leaves the order pending.
        return new JSONObject(request("orders", "POST", "data", "{\"customer_id\":7,\"payment_method\":\"cod\",\"payment_method_title\":\"COD\",\"set_paid\":" + paid + ","
                + "\"line_items\":[{\"product_id\":207,\"quantity\":2}],"
                + "\"shipping_lines\":[{\"method_id\":\"flat_rate\",\"method_title\":\"Delivery Charge\",\"total\":\"50\"}]}").substring(4)).getInt("id");
    }

    /** The order as the server holds it. */
    private JsonObject order(int id) {
        // A linear scan of the store's orders; it returns null when no order has the id.
        for (JsonElement o : server.store().getAsJsonArray("orders"))
            if (o.getAsJsonObject().get("id").getAsInt() == id) return o.getAsJsonObject();
        return null;
    }

    /** Clicks the drawer entry with the given id, as the user does. */
    private <T extends Activity> T open(MainActivity main, String id, Class<T> cls) throws Exception {
        // Entries are matched by the adapter's group id, not by title or position, so the helper
        // follows language and ordering changes; every matching group is clicked before follow
        // takes the started screen.
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = (ExpandableListAdapter) list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++)
            if (adapter.getGroup(i).id.equals(id)) clickDrawer(main, ExpandableListView.getPackedPositionForGroup(i));
        return follow(main, cls);
    }

    @Test
    public void ordersListThenDetailsCancelsThePendingOrder() throws Exception {
        // The login has to precede launch() so the orders screen requests customer 7's orders.
        login("7");
        int id = placeOrder(false);
        OrderActivity orders = open(launch(), "MyOrder", OrderActivity.class);
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        // Four rows means the new order plus one completed order already in the store, each as a
        // header and an item row; waiting for the image tag also ensures the item image has been
        // bound.
        waitFor(() -> recycler.getAdapter().getItemCount() == 4 && row(recycler, 1).findViewById(R.id.img).getTag() != null);
        assertEquals("Order No #" + id, text(row(recycler, 0), R.id.lblOrderId));
        // The total comes from 549 × 2 + 50 delivery = 1148.
        assertEquals("Total Amount : Rs. 1148 (Delivery Charge : Rs 50)", text(row(recycler, 0), R.id.lblAmount));
        assertEquals("Cancel", text(row(recycler, 0), R.id.btnCancel));
        assertEquals("Wired Earphones", text(row(recycler, 1), R.id.lblTitle));
        assertEquals("549 * 2 Item", text(row(recycler, 1), R.id.lblPrice));
        // Row 2 is the header of the existing completed order, whose button shows its status
        // instead of "Cancel".
        assertEquals("Completed", text(row(recycler, 2), R.id.btnCancel));

        row(recycler, 1).performClick();
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        assertEquals("Wired Earphones", text(details.getWindow().getDecorView(), R.id.lblTitle));
        assertEquals("549 Rs.", text(details.getWindow().getDecorView(), R.id.lblPrice));
        View price = details.findViewById(R.id.lblPrice);
        // The cancel button is the fourth child of the price label's parent.
        final View cancel = ((ViewGroup) price.getParent()).getChildAt(3);
        // A refused cancel sends no SMS and offers the button again.
        JsonObject placed = order(id);
        // With the order taken out of the store, the cancel request fails; the button comes back
        // and no SMS is sent.
        server.store().getAsJsonArray("orders").remove(placed);
        cancel.performClick();
        waitFor(() -> cancel.getVisibility() == View.VISIBLE);
        assertTrue(server.sms().isEmpty());
        // With the order restored, the second click cancels it, sends one SMS, shows the toast and
        // finishes the details screen.
        server.store().getAsJsonArray("orders").add(placed);
        cancel.performClick();
        waitFor(() -> details.isFinishing() && server.sms().size() == 1);
        assertEquals("cancelled", order(id).get("status").getAsString());
        assertEquals("5550000000: Your order has been cancelled.", server.sms().get(0));
        assertEquals("Order Canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelOrderRecordsTheReason() throws Exception {
        login("7");
        int id = placeOrder(false);
        OrderActivity orders = open(launch(), "MyOrder", OrderActivity.class);
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 4);
        // Row 0's button opens CancelOrderActivity; the next two lines type a reason and press the
        // submit view, the third child of the reason field's parent.
        row(recycler, 0).findViewById(R.id.btnCancel).performClick();
        CancelOrderActivity cancel = follow(orders, CancelOrderActivity.class);
        ((EditText) cancel.findViewById(R.id.txtReason)).setText("Ordered by mistake");
        ((ViewGroup) cancel.findViewById(R.id.txtReason).getParent()).getChildAt(2).performClick();
        waitFor(() -> cancel.isFinishing() && server.sms().size() == 1);
        assertEquals("cancelled", order(id).get("status").getAsString());
        // The reason is kept as the order's first note.
        assertEquals("Ordered by mistake", order(id).getAsJsonArray("notes").get(0).getAsJsonObject().get("note").getAsString());
        assertEquals("5550000000: Your order has been cancelled.", server.sms().get(0));
        assertEquals("Order Canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelIsOfferedOnlyForOrdersNeitherCompletedNorCancelled() throws Exception {
        login("7");
        placeOrder(false);
        // Three new orders: pending, paid and one that the PUT below cancels, on top of the
        // existing completed one.
        int processing = placeOrder(true), cancelled = placeOrder(false);
        request("orders", "PUT", "id", String.valueOf(cancelled), "data", "{\"status\":\"cancelled\"}");
        OrderActivity orders = open(launch(), "MyOrder", OrderActivity.class);
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        // Eight rows for four orders, newest first: row 0 is the cancelled header, 2 the paid one,
        // 4 the pending one, 6 the completed one.
        waitFor(() -> recycler.getAdapter().getItemCount() == 8);
        assertEquals("Cancelled", text(row(recycler, 0), R.id.btnCancel));
        assertEquals("Completed", text(row(recycler, 6), R.id.btnCancel));
        // Items of orders other than pending ones and the cancel of completed or cancelled orders open nothing.
        for (int position : new int[]{0, 6}) row(recycler, position).findViewById(R.id.btnCancel).performClick();
        // Item rows 1, 3 and 7 belong to the cancelled, paid and completed orders; like the two
        // buttons clicked above, they start nothing.
        for (int position : new int[]{1, 3, 7}) row(recycler, position).performClick();
        assertNull(shadowOf(orders).getNextStartedActivity());
        // A paid order that is neither completed nor cancelled still offers Cancel, and passes its
        // id as "OrderId".
        row(recycler, 2).findViewById(R.id.btnCancel).performClick();
        assertEquals(processing, follow(orders, CancelOrderActivity.class).getIntent().getIntExtra("OrderId", 0));
    }

    @Test
    public void cancelNeedsAReason() throws Exception {
        login("7");
        int id = placeOrder(false);
        Intent intent = new Intent(app, CancelOrderActivity.class).putExtra("OrderId", id);
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
        EditText reason = cancel.findViewById(R.id.txtReason);
        ((ViewGroup) reason.getParent()).getChildAt(2).performClick();
        // Submitting with no reason sets a field error and leaves the order pending with no notes
        // and the screen open.
        assertEquals("Enter a reason", reason.getError().toString());
        assertEquals("pending", order(id).get("status").getAsString());
        assertEquals(0, order(id).getAsJsonArray("notes").size());
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void emptyListsShowTheirImage() throws Exception {
        login("7");
        // Empty arrays replace the seeded notifications and orders before launch, so every list
        // comes back empty.
        server.store().add("notifications", new JsonArray());
        server.store().add("orders", new JsonArray());
        MainActivity main = launch();
        // "WoshList" is the drawer group id the adapter uses for the wishlist entry.
        WishlistActivity wishlist = open(main, "WoshList", WishlistActivity.class);
        NotificationActivity notes = open(main, "Notifications", NotificationActivity.class);
        OrderActivity orders = open(main, "MyOrder", OrderActivity.class);
        // All three screens load on their own, so the test waits until each shows its empty image.
        waitFor(() -> wishlist.findViewById(R.id.imgNoItem).getVisibility() == View.VISIBLE
                && notes.findViewById(R.id.imgNoNotif).getVisibility() == View.VISIBLE
                && orders.findViewById(R.id.imgNoItem).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wishlistOpensAndDeletesItems() throws Exception {
        for (String product : new String[]{"201", "203"}) {
            // Adds wishlist entries for products 201 and 203 under device-1, the id used when no
            // user is logged in.
            request("wishlist", "POST", "user_id", "device-1", "product_id", product);
        }
        WishlistActivity wishlist = open(launch(), "WoshList", WishlistActivity.class);
        RecyclerView recycler = wishlist.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("Wireless Headphones", text(row(recycler, 0), R.id.lblTitle));
        assertEquals("Silicone Back Cover", text(row(recycler, 1), R.id.lblTitle));

        row(recycler, 0).performClick();
        Intent product = shadowOf(wishlist).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(203, product.getIntExtra("id", 0));
        // The rows stay until the reload after the delete lands.
        java.util.concurrent.Semaphore held = hold("wishlists/device-1");
        row(recycler, 0).findViewById(R.id.imgDelete).performClick();
        waitFor(() -> "Item Deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, recycler.getAdapter().getItemCount());
        held.release();
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertEquals("Silicone Back Cover", text(row(recycler, 0), R.id.lblTitle));
        // The server store keeps only the entry that was not deleted.
        assertEquals(1, server.store().getAsJsonArray("wishlist").size());
    }

    @Test
    public void notificationsListed() throws Exception {
        login("7");
        NotificationActivity notes = open(launch(), "Notifications", NotificationActivity.class);
        RecyclerView recycler = notes.findViewById(R.id.recycler);
        // Customer 7 has three seeded notifications, so the empty image stays GONE.
        waitFor(() -> recycler.getAdapter().getItemCount() == 3);
        assertEquals("Festive offers", text(row(recycler, 0), R.id.lblTitle));
        assertEquals("Thank you for registering, Asha.", text(row(recycler, 2), R.id.lblMessage));
        assertEquals(View.GONE, notes.findViewById(R.id.imgNoNotif).getVisibility());
    }
}
