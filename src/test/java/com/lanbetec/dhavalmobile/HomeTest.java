/*
 * Drives MainActivity and the screens it opens under Robolectric, against the test server
 * inherited from AppTest. It covers the first-run language dialog, home rows and banners, drawer
 * and toolbar navigation, the logged-in header and logout, the brand list, the zoom pager, the
 * about page and push notifications. Most tests launch the home screen, act on its views and then
 * read the started intent through next(), which fails unless the intent targets the expected
 * class. Preferences are written through PrefsManager before launch() so the activity reads them
 * on creation, and freshBroadcasts resets the shared LocalBroadcastManager before each push test.
 */
package com.lanbetec.dhavalmobile;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.lanbetec.dhavalmobile.Activities.AboutusActivity;
import com.lanbetec.dhavalmobile.Activities.CartActivity;
import com.lanbetec.dhavalmobile.Activities.LoginOneActivity;
import com.lanbetec.dhavalmobile.Activities.NotificationActivity;
import com.lanbetec.dhavalmobile.Activities.OrderActivity;
import com.lanbetec.dhavalmobile.Activities.ProductDetailActivity;
import com.lanbetec.dhavalmobile.Activities.ProductListActivity;
import com.lanbetec.dhavalmobile.Activities.ProfileActivity;
import com.lanbetec.dhavalmobile.Activities.SearchActivity;
import com.lanbetec.dhavalmobile.Activities.SearchResultActivity;
import com.lanbetec.dhavalmobile.Activities.SplashActivity;
import com.lanbetec.dhavalmobile.Activities.WishlistActivity;
import com.lanbetec.dhavalmobile.Activities.ZoomItemActivity;
import com.lanbetec.dhavalmobile.Fragments.MobileBrandFragment;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Calls waitFor with a condition that already holds; the tests call it after clicks, dialog
     * buttons and broadcasts, before they assert on the results.
     */
    private void idle() throws Exception {
        waitFor(() -> true);
    }

    /** The intent the activity started last, checked to open cls. */
    private Intent next(Activity from, Class<?> cls) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // check successive starts in order; when nothing was started it returns null and the next
        // line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The drawer is an ExpandableListView, and its groups are addressed below by packed positions.
     */
    private ExpandableListView drawer(MainActivity main) {
        return main.findViewById(R.id.expandableListView);
    }

    /**
     * Builds the group view straight from the adapter with no convertView, so the title can be
     * read even when the row is not laid out on screen.
     */
    private String entry(MainActivity main, int group) {
        ExpandableListView list = drawer(main);
        return text(list.getExpandableListAdapter().getGroupView(group, false, null, list), R.id.lblTitle);
    }

    /**
     * Waits after the click so that whatever the drawer entry starts or loads has run before the
     * caller checks it.
     */
    private void click(MainActivity main, long packed) throws Exception {
        clickDrawer(main, packed);
        idle();
    }

    /**
     * The username label lives in the first header view of the NavigationView, not in the activity
     * layout.
     */
    private TextView header(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.username);
    }

    /**
     * Writes user id 7, a profile JSON and the mobile number; the logged-in test later waits for
     * the header to show the name "Asha Patel".
     */
    private void logIn() {
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.setUserId("7");
        prefs.setProfile("{\"id\":\"7\",\"phone\":\"9876543210\"}");
        prefs.setMobile("9876543210");
    }

    /** The first run: the home screen under the "Choose Language" dialog. */
    private MainActivity firstRun() throws Exception {
        // The flag must be set before launch(), or MainActivity shows no language dialog.
        PrefsManager.getInstance(app).setLanguageFirsttime(true);
        MainActivity main = launch();
        idle();
        assertTrue(dialog().isShowing());
        assertEquals("Choose Language", ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        return main;
    }

    private AlertDialog dialog() {
        // Returns the most recently shown dialog, which is cast to AlertDialog so its list and
        // buttons can be reached.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunHindiRestartsThroughSplashInHindi() throws Exception {
        MainActivity main = firstRun();
        ListView options = dialog().getListView();
        // Selecting position 1 in the list, then pressing OK, leaves the stored language as "hi".
        options.performItemClick(options.getChildAt(1), 1, 1);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("hi", PrefsManager.getInstance(app).getLanguage());
        // Instead of recreating itself in place, MainActivity finishes and starts SplashActivity.
        assertTrue(main.isFinishing());
        // Building the splash from the intent main started keeps that intent's extras.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, next(main, SplashActivity.class)).setup().get();
        MainActivity hindi = follow(splash, MainActivity.class);
        // Group 0 is Home and group 10 is the login entry; both now render in Hindi.
        assertEquals("होम", entry(hindi, 0));
        assertEquals("लॉग इन", entry(hindi, 10));
        // The restarted home does not ask again, so the first-time flag has been cleared by the
        // choice.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void cancelStoresEnglishWithoutRestart() throws Exception {
        MainActivity main = firstRun();
        // Cancel still stores "en" and clears the first-time flag, but starts nothing and leaves
        // main running.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        PrefsManager prefs = PrefsManager.getInstance(app);
        assertEquals("en", prefs.getLanguage());
        assertFalse(prefs.isLanguageFistTime());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeShowsRowsAndBannersThatOpenTheirScreens() throws Exception {
        // One wishlist entry for device-1 and product 102 makes the wishlist row hold exactly one
        // card.
        JsonObject wish = new JsonObject();
        wish.addProperty("wishlist_id", 1);
        wish.addProperty("user_id", "device-1");
        wish.addProperty("product_id", 102);
        server.store().getAsJsonArray("wishlist").add(wish);
        MainActivity main = launch();
        int[] rows = {R.id.recyclerTopSellingSmartphone, R.id.recyclerTopSellingAccessories, R.id.recyclerTopBudgetSmartphone,
                R.id.recyclerTopAvgBudgetSmartphone, R.id.recyclerTopFlagshipSmartphone, R.id.recyclerWishlist};
        // Counts line up with rows by index: four cards in each of the five product rows and one
        // in the wishlist row.
        int[] counts = {4, 4, 4, 4, 4, 1};
        ViewPager pager = main.findViewById(R.id.pagerHome);
        // The rows load asynchronously, so the test waits for the pager adapter and for the
        // wishlist card before it checks every row count.
        waitFor(() -> pager.getAdapter() != null && ((RecyclerView) main.findViewById(rows[5])).getChildCount() == 1);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(counts[i], ((RecyclerView) main.findViewById(rows[i])).getChildCount());
        }
        RecyclerView latest = main.findViewById(R.id.recyclerTopSellingSmartphone);
        assertEquals("Redmi Note 8 Pro", text(latest.getChildAt(0), R.id.lblTitle));
        assertEquals("Apple iPhone 11", text(((RecyclerView) main.findViewById(R.id.recyclerWishlist)).getChildAt(0), R.id.lblTitle));
        assertEquals(11000, pager.getAdapter().getCount());

        // The first top-selling card's image opens the product detail for id 104.
        latest.getChildAt(0).findViewById(R.id.img).performClick();
        assertEquals(104, next(main, ProductDetailActivity.class).getIntExtra("id", 0));
        // findViewById on the pager returns the first matching banner image inside it, which
        // searches for "Samsung".
        pager.findViewById(R.id.imgRecyclerMain).performClick();
        assertEquals("Samsung", next(main, SearchResultActivity.class).getStringExtra("key"));
        main.findViewById(R.id.imgBannerSix).performClick();
        assertEquals("Cover", next(main, SearchResultActivity.class).getStringExtra("key"));
        // The accessories "view all" button opens the product list for category "16".
        main.findViewById(R.id.btnToPSellingAccessoriesViewAll).performClick();
        assertEquals("16", next(main, ProductListActivity.class).getStringExtra("id"));
        idle();
        main.findViewById(R.id.btnWishlistViewAll).performClick();
        next(main, WishlistActivity.class);
        idle();
        main.findViewById(R.id.txtSearch).performClick();
        next(main, SearchActivity.class);
    }

    @Test
    public void fewerBannerPostsThanTheBannersNeedLeaveHomeRunning() throws Exception {
        // Trims the posts array to its first eight entries; the test passes if waitFor sees the
        // third banner get a drawable.
        com.google.gson.JsonArray posts = server.store().getAsJsonArray("posts");
        while (posts.size() > 8) posts.remove(8);
        MainActivity main = launch();
        final android.widget.ImageView third = main.findViewById(R.id.imgBannerThree);
        waitFor(() -> third.getDrawable() != null);
    }

    @Test
    public void drawerAndToolbarOpenTheirScreens() throws Exception {
        MainActivity main = launch();
        // Logged out, the header reads "LOGIN", and the profile icon opens LoginOneActivity tagged
        // with callFrom "MainActivity".
        assertEquals("LOGIN", header(main).getText().toString());
        main.findViewById(R.id.profileIcon).performClick();
        assertEquals("MainActivity", next(main, LoginOneActivity.class).getStringExtra("callFrom"));
        // Drawer groups 3 to 8 map in order onto these six screens; for example, i = 0 clicks
        // group 3 and expects NotificationActivity.
        Class<?>[] screens = {NotificationActivity.class, OrderActivity.class, CartActivity.class, WishlistActivity.class,
                ProfileActivity.class, AboutusActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(main, ExpandableListView.getPackedPositionForGroup(3 + i));
            next(main, screens[i]);
        }
        // Group 9 fires an ACTION_VIEW intent for the privacy policy site, not an app screen.
        click(main, ExpandableListView.getPackedPositionForGroup(9));
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("www.freeprivacypolicy.com", tab.getData().getHost());
        click(main, ExpandableListView.getPackedPositionForGroup(10));
        next(main, LoginOneActivity.class);
        // The first click expands group 2, and the second opens its child 1, the product list with
        // id "196".
        click(main, ExpandableListView.getPackedPositionForGroup(2));
        click(main, ExpandableListView.getPackedPositionForChild(2, 1));
        assertEquals("196", next(main, ProductListActivity.class).getStringExtra("id"));
        // The toolbar cart menu item opens CartActivity, as drawer group 5 does.
        shadowOf(main).clickMenuItem(R.id.mnuCart);
        next(main, CartActivity.class);
    }

    @Test
    public void loggedInHeaderShowsNameAndLogoutRestartsLoggedOut() throws Exception {
        logIn();
        MainActivity main = launch();
        // The name appears only once the profile has loaded, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> header(main).getText().toString().equals("Asha Patel"));
        main.findViewById(R.id.profileIcon).performClick();
        next(main, ProfileActivity.class);
        // When logged in, group 10 reads "Logout" instead of "Login".
        assertEquals("Logout", entry(main, 10));
        click(main, ExpandableListView.getPackedPositionForGroup(10));
        // Logout empties the stored user id and starts a new MainActivity, which the next lines
        // build to check the logged-out header.
        assertEquals("", PrefsManager.getInstance(app).getUserId());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, next(main, MainActivity.class)).setup().get();
        assertEquals("LOGIN", header(again).getText().toString());
        assertEquals("Login", entry(again, 10));
    }

    @Test
    public void brandsUnderMobilesOpenTheirProductList() throws Exception {
        MainActivity main = launch();
        // Expanding group 1 and clicking child 0 places MobileBrandFragment in R.id.FrameLayout.
        click(main, ExpandableListView.getPackedPositionForGroup(1));
        click(main, ExpandableListView.getPackedPositionForChild(1, 0));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.FrameLayout) instanceof MobileBrandFragment);
        RecyclerView brands = main.findViewById(R.id.recyclerViewItemList);
        // Six brand cards load asynchronously, and once they do the progress view is GONE.
        waitFor(() -> brands.getChildCount() == 6);
        assertEquals(View.GONE, main.findViewById(R.id.progress).getVisibility());
        assertEquals("Apple", text(brands.getChildAt(1), R.id.lblTitle));
        // The second card, Apple, opens ProductListActivity with id "51" and title "Apple".
        brands.getChildAt(1).findViewById(R.id.cardview).performClick();
        Intent list = next(main, ProductListActivity.class);
        assertEquals("51", list.getStringExtra("id"));
        assertEquals("Apple", list.getStringExtra("title"));
    }

    @Test
    public void zoomThumbnailMovesThePager() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        for (String name : new String[]{"phone_black", "phone_white", "phone_blue"}) {
            // Each URL points at the test server's port, so the thumbnails load from it.
            images.add("http://127.0.0.1:" + server.getPort() + "/images/" + name + ".png");
        }
        // "pos" 1 opens the pager on the second image of the three in "data".
        Intent intent = new Intent(app, ZoomItemActivity.class).putExtra("pos", 1).putStringArrayListExtra("data", images);
        ZoomItemActivity zoom = Robolectric.buildActivity(ZoomItemActivity.class, intent).setup().get();
        ViewPager pager = zoom.findViewById(R.id.pager);
        RecyclerView strip = zoom.findViewById(R.id.recyclerItemDetail);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, strip.getChildCount());
        // Clicking the third thumbnail moves the pager to index 2.
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aboutUsFromTheDrawer() throws Exception {
        MainActivity main = launch();
        // Group 8 opens the about screen, and follow returns the started activity.
        click(main, ExpandableListView.getPackedPositionForGroup(8));
        AboutusActivity about = follow(main, AboutusActivity.class);
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText matches view text against the phrase, and exactly one view must show
        // it.
        about.getWindow().getDecorView().findViewsWithText(shown, "Dhaval Mobile is a phone shop", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    /** LocalBroadcastManager is a static singleton: drop receivers that earlier tests' screens left registered. */
    private void freshBroadcasts() throws Exception {
        // The private static field mInstance holds the singleton; setting it to null makes the
        // next getInstance build a new manager with no receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void pushWhileHomeIsInFrontShowsNotification() throws Exception {
        // The reset has to come before launch(), so that main registers its receivers with the new
        // manager.
        freshBroadcasts();
        MainActivity main = launch();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(main);
        // The "registrationComplete" broadcast makes home subscribe to the "global" topic.
        broadcasts.sendBroadcast(new Intent("registrationComplete"));
        idle();
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));
        // A "pushNotification" broadcast while home is resumed posts a single notification
        // carrying the message.
        broadcasts.sendBroadcast(new Intent("pushNotification").putExtra("message", "Diwali sale today"));
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Dhaval Mobile", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Diwali sale today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent reopens MainActivity with the message as an extra.
        shown.contentIntent.send();
        assertEquals("Diwali sale today", next(main, MainActivity.class).getStringExtra("message"));
    }

    @Test
    public void pushIsIgnoredOnceHomeIsPaused() throws Exception {
        freshBroadcasts();
        // setup() resumes the activity and pause() takes it out of the foreground, after which the
        // push posts nothing.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("pushNotification").putExtra("message", "Hi"));
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
