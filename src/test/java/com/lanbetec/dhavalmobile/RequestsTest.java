/*
 * Checks the app's requests end to end against the stub shop server. Tag-routed requests through
 * ResponseHandler must reach the posts and shop endpoints. A wrong stored API password must show
 * the server's 401 message as a toast on the notifications screen. A disconnected network must
 * give the no-internet toast at launch. Each test relies on AppTest's setup, which starts the
 * server and points the stored URLs at it.
 */
package com.lanbetec.dhavalmobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanbetec.dhavalmobile.Activities.NotificationActivity;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestsTest extends AppTest {

    /**
     * Strips the "ok: " prefix that request adds on success and parses the rest as an array; a
     * "failed" answer fails the assertion, showing that text.
     */
    private JSONArray body(String answer) throws Exception {
        assertTrue(answer, answer.startsWith("ok: "));
        return new JSONArray(answer.substring(4));
    }

    @Test
    public void routesReachTheShopWithBasicAuthAndThePostsApi() throws Exception {
        // Expects exactly per_page items, so the query parameters must reach the posts endpoint.
        assertEquals(11, body(request("posts", "GET", "categories", "36", "per_page", "11")).length());
        // The posts, OTP and SMS clients leave the shop client, with its API credentials, to the shop requests.
        ApiClient.getOTPClient(app);
        ApiClient.getSMSClient(app);
        // substring(4) drops the "ok: " prefix before parsing the customer object.
        JSONObject customer = new JSONObject(request("customers", "GET", "id", "7").substring(4));
        assertEquals("Asha", customer.getString("first_name"));
        request("cart", "POST", "device_id", "device-1", "product_id", "201");
        assertEquals(201, body(request("cart", "GET", "device_id", "device-1")).getJSONObject(0).getInt("id"));
        // The removal is keyed by user_id, not device_id, yet must empty the server's cart.
        request("cart", "DELETE", "user_id", "device-1", "product_id", "201", "variation_id", "0");
        assertEquals(0, server.store().getAsJsonArray("cart").size());
    }

    @Test
    public void wrongApiPasswordGives401ThatReachesOnFailure() throws Exception {
        // Set before launch, so the shop requests made afterwards carry the wrong password.
        app.getSharedPreferences("dhaval_mobile_prefs", Context.MODE_PRIVATE).edit().putString("api_password", "wrong").commit();
        PrefsManager.getInstance(app).setUserId("7");
        MainActivity main = launch();
        ExpandableListView drawer = main.findViewById(R.id.expandableListView);
        // Position 3 of the drawer list must open NotificationActivity, which follow asserts.
        drawer.performItemClick(null, 3, 3);
        NotificationActivity notifications = follow(main, NotificationActivity.class);
        waitFor(() -> notifications.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.imgNoNotif).getVisibility());
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoInternetToast() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ApiClient.retrofit = null;
        launch();
        assertTrue(ShadowToast.showedToast("No Internet Connection"));
    }
}
