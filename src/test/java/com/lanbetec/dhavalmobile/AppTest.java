package com.lanbetec.dhavalmobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ApiClient;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the server replacement in stubs/, on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;
    protected Context app;

    @Before
    public void startServer() throws Exception {
        // Like a device: Retrofit then delivers its callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        server = new ShopServer(0);
        server.start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String base = "http://127.0.0.1:" + server.getPort() + "/";
        app.getSharedPreferences("dhaval_mobile_prefs", Context.MODE_PRIVATE).edit().putString("api_url", base + "shop/")
                .putString("wordpress_url", base + "posts/").putString("otp_url", base + "otp/").putString("sms_url", base + "sms/").commit();
        PrefsManager.getInstance(app).setLanguageFirsttime(false);
        ApiClient.retrofit = null;
    }

    @After
    public void stopServer() {
        // Lets ButterKnife's click debounce reset, so the next test's clicks are not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the server answers. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Runs the looper until the shop client has no call in flight and its answers are handled. */
    protected void answered() throws Exception {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        waitFor(() -> true);
    }

    /** The product as the server holds it. */
    protected com.google.gson.JsonObject product(int id) {
        for (com.google.gson.JsonElement p : server.store().getAsJsonArray("products"))
            if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject();
        return null;
    }

    /** Holds each shop request whose URL contains the text until the returned semaphore is released. */
    protected Semaphore hold(String url) {
        Semaphore held = new Semaphore(0);
        okhttp3.OkHttpClient client = ((okhttp3.OkHttpClient) ApiClient.getClient(app).callFactory()).newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains(url)) held.acquireUninterruptibly();
            return chain.proceed(chain.request());
        }).build();
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().client(client).build();
        return held;
    }

    /** The shop client's calls in flight. */
    protected static int running() {
        return ((okhttp3.OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    /** Sends one request as the screens do and returns "ok: body" or "failed". */
    protected String request(String tag, String method, String... keysAndValues) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put(keysAndValues[i], keysAndValues[i + 1]);
        final String[] answer = new String[1];
        new ResponseHandler(app, tag, method, params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                answer[0] = "ok: " + response;
            }

            @Override
            public void onFailure(String message) {
                answer[0] = "failed";
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** Taps the drawer entry at the packed position (a group's or a child's), as the user does. */
    static void clickDrawer(MainActivity main, long packed) throws Exception {
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        list.performItemClick(null, list.getFlatListPosition(packed), 0);
        // The click also smooth-scrolls to the entry, at once or (as the group expands) after the next
        // layout; Robolectric's frames can keep that scroll going without end, so both are dropped.
        Field pending = AbsListView.class.getDeclaredField("mPositionScrollAfterLayout");
        pending.setAccessible(true);
        pending.set(list, null);
        list.smoothScrollBy(0, 0);
    }

    /** The view showing the given text, as the user finds a button. */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of the TextView with the given id under v. */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row at the position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that the given one opened last. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The app's start: SplashActivity, the launcher, opens MainActivity. */
    protected MainActivity launch() {
        return follow(Robolectric.buildActivity(com.lanbetec.dhavalmobile.Activities.SplashActivity.class).setup().get(), MainActivity.class);
    }
}
