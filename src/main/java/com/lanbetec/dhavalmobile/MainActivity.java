/*
 * Runs the app's home screen: a toolbar, a navigation drawer built as an expandable list of groups
 * and children, and a frame whose fragment changeFragment swaps. prepareMenuData fills headerList
 * and childList. populateExpandableList hands both to the adapter and maps each clicked entry's id
 * string to a fragment swap, an activity launch, a Custom Tab, or a login or logout step. The user
 * id stored in PrefsManager decides three things: where the header click goes, which last drawer
 * entry is built, and whether onResume fetches the profile that fills the header name. A local
 * broadcast receiver is created in onCreate, registered in onResume and unregistered in onPause,
 * and reacts to registration and push events.
 */
package com.lanbetec.dhavalmobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbetec.dhavalmobile.Activities.AboutusActivity;
import com.lanbetec.dhavalmobile.Activities.CartActivity;
import com.lanbetec.dhavalmobile.Activities.LoginOneActivity;
import com.lanbetec.dhavalmobile.Activities.NotificationActivity;
import com.lanbetec.dhavalmobile.Activities.OrderActivity;
import com.lanbetec.dhavalmobile.Activities.ProductListActivity;
import com.lanbetec.dhavalmobile.Activities.ProfileActivity;
import com.lanbetec.dhavalmobile.Activities.SplashActivity;
import com.lanbetec.dhavalmobile.Activities.WishlistActivity;
import com.lanbetec.dhavalmobile.Adapters.ExpandableListAdapter;
import com.lanbetec.dhavalmobile.Fragments.HomeFragment;
import com.lanbetec.dhavalmobile.Fragments.MobileBrandFragment;
import com.lanbetec.dhavalmobile.Models.DrawerModel;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.notification.NotificationUtils;
import com.lanbetec.dhavalmobile.webservices.ResponseHandler;
import com.lanbetec.dhavalmobile.webservices.ResponseHandlerListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
   /**
    * Holds the fragment most recently passed to changeFragment, which is the only place it is
    * assigned.
    */
   private Fragment currentFragment;
    DrawerLayout drawer;
    ExpandableListView expandableListView;
    /**
     * Group entries in display order; an entry's index here is the groupPosition the click
     * listeners receive.
     */
    List<DrawerModel> headerList = new ArrayList<>();
    /**
     * Maps a group entry, keyed by the same instance held in headerList, to its children. Home
     * maps to null, and the other childless groups have no key, so get returns null for both
     * kinds.
     */
    HashMap<DrawerModel, List<DrawerModel>> childList = new HashMap<>();
    ExpandableListAdapter expandableListAdapter;
    Toolbar toolbar;

    /**
     * Drawer header label; onResume and the profile callback set it to the fetched name or to
     * "LOGIN".
     */
    TextView username;
    /**
     * Created by initBroadcast during onCreate, so it already exists when onResume registers it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    ImageView userprofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        expandableListView = findViewById(R.id.expandableListView);
        // The menu data must be complete before populateExpandableList gives the two collections
        // to the adapter.
        prepareMenuData();
        populateExpandableList();

        // The dialog only shows while the first-time flag is set, and showing it does not block,
        // so the drawer setup below still runs beneath it.
        if (PrefsManager.getInstance(this).isLanguageFistTime()) {
            initLanguageDialog();
        }
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Puts the home fragment in the frame on every creation, including when the activity is
        // recreated.
        changeFragment(HomeFragment.newInstance(MainActivity.this
        ));
        initBroadcast();


        View headerView = navigationView.getHeaderView(0);
        // The header view is looked up here because onResume, which always runs after onCreate,
        // writes to username.
        username=headerView.findViewById(R.id.username);
        LinearLayout profileview=headerView.findViewById(R.id.profileIcon);
        profileview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openactivity;
                // The target is chosen at click time, so a login finished in another activity
                // takes effect without rebuilding this screen; an empty user id means nobody is
                // logged in.
                if (!PrefsManager.getInstance(MainActivity.this).getUserId().isEmpty()) {
                    openactivity = new Intent(MainActivity.this, ProfileActivity.class);
                } else {
                    openactivity = new Intent(MainActivity.this, LoginOneActivity.class);
                    // Passes the name of this screen to the login flow under the "callFrom" key.
                    openactivity.putExtra("callFrom", "MainActivity");



                }
                startActivity(openactivity);
            }
        });
    }
    /**
     * Opens the url in a Custom Tab, with the primary color on the toolbar and the dark primary
     * color on the secondary toolbar.
     */
    private void openCustomTab(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        int colorDark = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        builder.setToolbarColor(color);
        builder.setSecondaryToolbarColor(colorDark);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }
    private void initLanguageDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Choose Language");
        // A one-element array lets the anonymous listeners, which can only capture effectively
        // final locals, share and update the chosen index. It starts at 0 to match the preselected
        // first item.
        final int[] selectedLanguageOption = {0};
        dialog.setSingleChoiceItems(getResources().getStringArray(R.array.language_list), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedLanguageOption[0] = which;
            }
        });

        dialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String language = "en";
                // Maps the list position to a language code. Picking the third item gives which 2
                // and therefore "gu"; any position past 2 keeps the default "en", so the order of
                // R.array.language_list must match these cases.
                switch (selectedLanguageOption[0]) {
                    case 0:
                        language = "en";
                        break;
                    case 1:
                        language = "hi";
                        break;
                    case 2:
                        language = "gu";
                        break;


                }

                // The language and the cleared first-time flag are both saved before the restart,
                // so the dialog does not come back.
                PrefsManager.getInstance(MainActivity.this).setLanguage(language);
                PrefsManager.getInstance(MainActivity.this).setLanguageFirsttime(false);
                Toast.makeText(MainActivity.this, "Language Setting Applied", Toast.LENGTH_SHORT).show();

                // Restarts through the splash screen, and finishAffinity closes this activity and
                // those below it in the task, so the app is rebuilt with the new language.
                Intent openSplash = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(openSplash);
                finishAffinity();
            }
        });
        dialog.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel also saves "en" and clears the flag, so dismissing with this button
                // counts as choosing "en", and no restart happens.
                dialog.dismiss();
                PrefsManager.getInstance(MainActivity.this).setLanguage("en");
                PrefsManager.getInstance(MainActivity.this).setLanguageFirsttime(false);
            }
        });
        // The dialog is left cancelable, so back or an outside touch closes it without running
        // either button. The first-time flag then stays set, and the dialog shows again on the
        // next onCreate.
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }


    /**
     * Fetches the customer with the stored id and copies name and email into the cached profile
     * JSON. On failure the header keeps its previous text.
     */
    private void initProfileAPI() {
        // Sends the stored user id as the "id" parameter of a GET request to "customers".
        HashMap<String, String> params = new HashMap<>();
        params.put("id", PrefsManager.getInstance(this).getUserId());
        new ResponseHandler(MainActivity.this, "customers"
                , "GET", params, new ResponseHandlerListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString throws JSONException if any of the three fields is missing, which
                    // skips every update below it.
                    String firstName = jsonObject.getString("first_name");
                    String lname = jsonObject.getString("last_name");
                    String emailAddress = jsonObject.getString("email");



                    // Reads the cached profile JSON and overwrites the name, the email, and the
                    // phone (taken from the separately stored mobile number). It then writes the
                    // model back, so the other fields of the cached model keep their values.
                    String profile = PrefsManager.getInstance(MainActivity.this).getProfile();

                    MyProfileDataModel userData = new Gson().fromJson(profile, MyProfileDataModel.class);
                    userData.setEmail(emailAddress);
                    userData.setPhone(PrefsManager.getInstance(MainActivity.this).getMobile());
                    userData.setFirst_name(firstName);
                    userData.setLast_name(lname);
                    String json = new Gson().toJson(userData);
                    PrefsManager.getInstance(MainActivity.this).setProfile(json);
                    // Joins the names with a space: first_name "A" and last_name "B" show as "A
                    // B".
                    username.setText(firstName+" "+lname);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {
            }


        });

    }









    /**
     * Only builds the receiver; onResume registers it and onPause unregisters it. One receiver
     * serves both actions, and getAction tells them apart.
     */
    private void initBroadcast() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            // Holds the helper created for the latest push; each new message replaces it.
            private NotificationUtils notificationUtils;

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration done: subscribe to the `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");

                    // A fresh helper is built for each push, using the context the broadcast was
                    // delivered with.
                    notificationUtils = new NotificationUtils(context);
                    // Points the received broadcast intent at MainActivity, then passes it on
                    // together with the app name as title and the "message" extra as text.
                    intent.setClass(context, MainActivity.class);
                    notificationUtils.showNotificationMessage(getString(R.string.app_name), message, "0", intent);

                }
            }


        };


    }




    @Override
    protected void onResume() {
        // The same receiver is registered once for each action so that it gets both. Pairing the
        // registration with onPause means broadcasts only arrive while this activity is in the
        // foreground.
        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // Checked on every resume: a logged-in user triggers a profile request each time, and a
        // logged-out state resets the header to "LOGIN".
        if(!PrefsManager.getInstance(this).getUserId().isEmpty()){
            initProfileAPI();

        }
        else {

            username.setText("LOGIN");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // One unregisterReceiver call removes the receiver under both filters registered in
        // onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer closed does it reach the default
        // handling, and fragment swaps add no back-stack entries to undo first.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show in the toolbar.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the cart item is handled here; every other item is passed to the superclass.
        if (id == R.id.mnuCart) {
            Intent openCart = new Intent(MainActivity.this, CartActivity.class);
            startActivity(openCart);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The last constructor argument becomes the id that the click listeners switch on, so each one
     * must match its case label exactly, spelling included; the display label plays no part in
     * dispatch.
     */
    private void prepareMenuData() {
        DrawerModel menuModel = new DrawerModel(getString(R.string.main_home), true, false, R.drawable.ic_home_black_24dp, "home");
        headerList.add(menuModel);
        // Home has no children, so it is stored with null, and the child listener's null check
        // skips it.
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

        menuModel = new DrawerModel(getString(R.string.main_mobile), true, true, R.drawable.ic_smartphone_black_24dp,"mobile");
        headerList.add(menuModel);
        // Children are added in the order the drawer shows them under the mobile group.
        List<DrawerModel> childModelsList = new ArrayList<>();
        DrawerModel childModel = new DrawerModel(getString(R.string.main_smartphone), false, false, R.drawable.ic_build_black_24dp,"SmartPhones");
        childModelsList.add(childModel);


        childModel = new DrawerModel(getString(R.string.main_featured), false, false, R.drawable.ic_build_black_24dp, "Featured");
        childModelsList.add(childModel);
        DrawerModel refurbished = new DrawerModel(getString(R.string.main_refurnished), false, false, R.drawable.ic_build_black_24dp,"refurnish");
        childModelsList.add(refurbished);

        // The child list is only attached when the entry reports children.
        if (menuModel.hasChildren) {
            childList.put(menuModel, childModelsList);
        }
        // A new list is required because childList now holds the previous one for the mobile
        // group; reusing it would add the accessory children under mobile as well.
        childModelsList= new ArrayList<>();
        menuModel = new DrawerModel(getString(R.string.main_accesseries), true, true, R.drawable.ic_build_black_24dp,"Accesseries");
        headerList.add(menuModel);
        DrawerModel covers = new DrawerModel(getString(R.string.main_case), false, false, R.drawable.ic_build_black_24dp,"Covers");
        childModelsList.add(covers);
        DrawerModel powerBank = new DrawerModel(getString(R.string.main_powerbank), false, false, R.drawable.ic_build_black_24dp,"PoweBank");
        childModelsList.add(powerBank);
        DrawerModel headphones = new DrawerModel(getString(R.string.main_headphone), false, false, R.drawable.ic_build_black_24dp,"HeadPhones");
        childModelsList.add(headphones);
        DrawerModel cable = new DrawerModel(getString(R.string.main_cable), false, false, R.drawable.ic_build_black_24dp,"Cable");
        childModelsList.add(cable);
        DrawerModel selfieStick = new DrawerModel(getString(R.string.selfi), false, false, R.drawable.ic_build_black_24dp,"SelfieStick");
        DrawerModel screenGuard = new DrawerModel(getString(R.string.screenGuard), false, false, R.drawable.ic_build_black_24dp,"screenguard");
        childModelsList.add(screenGuard);
        DrawerModel temperedGlass = new DrawerModel(getString(R.string.temperdglass), false, false, R.drawable.ic_build_black_24dp,"tempered");
        childModelsList.add(temperedGlass);



        if (menuModel.hasChildren) {
            childList.put(menuModel, childModelsList);
        }

        // The remaining groups get no childList entry, so a lookup for them returns null.
        menuModel = new DrawerModel(getString(R.string.notification), true, false, R.drawable.ic_notifications_active_black_24dp,"Notifications");
        headerList.add(menuModel);

        menuModel = new DrawerModel(getString(R.string.myorder), true, false, R.drawable.ic_shopping_basket_black_24dp,"MyOrder");
        headerList.add(menuModel);

        menuModel = new DrawerModel(getString(R.string.cart), true, false, R.drawable.ic_shopping_cart_black_24dp,"Cart");
        headerList.add(menuModel);

        menuModel = new DrawerModel(getString(R.string.wishlist), true, false, R.drawable.ic_favorite_black_24dp,"WoshList");
        headerList.add(menuModel);
        menuModel = new DrawerModel(getString(R.string.myAccount), true, false, R.drawable.ic_person_black_24dp,"Account");
        headerList.add(menuModel);
        menuModel = new DrawerModel(getString(R.string.aboutus), true, false, R.drawable.ic_info_black_24dp,"AboutUs");
        headerList.add(menuModel);
        menuModel = new DrawerModel(getString(R.string.privacy), true, false, R.drawable.privacy_24dp,"Privacy");
        headerList.add(menuModel);



        // The last entry is chosen once, at creation: Logout when a user id is stored, Login
        // otherwise. It is not rebuilt on resume; the logout action recreates the activity, which
        // rebuilds the menu.
        if(!PrefsManager.getInstance(this).getUserId().isEmpty()){
            menuModel = new DrawerModel(getString(R.string.logout), true, false, R.drawable.logout_24dp,"Logout");
            headerList.add(menuModel);
        }
        else {
            menuModel = new DrawerModel(getString(R.string.Login), true, false,R.drawable.logout_24dp,"Login");
            headerList.add(menuModel);

        }

    }

    private void populateExpandableList() {

        // The adapter gets the same list and map instances that the click listeners read.
        expandableListAdapter = new ExpandableListAdapter(this, headerList, childList);
        expandableListView.setAdapter(expandableListAdapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                Intent openActivity;
                // Dispatches on the entry's id; an id with no matching case only falls through to
                // the return below.
                switch (headerList.get(groupPosition).id){
                    case "home":
                        // Home closes the drawer before swapping the fragment; the entries that
                        // launch activities leave the drawer as it is.
                        drawer.closeDrawers();
                        changeFragment(HomeFragment.newInstance(MainActivity.this));
                        break;
                    case "MyOrder":
                        openActivity = new Intent(MainActivity.this, OrderActivity.class);
                        startActivity(openActivity);
                        break;
                    case "Cart":
                        openActivity=new Intent(MainActivity.this, CartActivity.class);
                        startActivity(openActivity);
                        break;
                    case "WoshList":
                        openActivity=new Intent(MainActivity.this, WishlistActivity.class);
                        startActivity(openActivity);
                        break;
                    case "AboutUs":
                        openActivity=new Intent(MainActivity.this, AboutusActivity.class);
                        startActivity(openActivity);
                        break;
                    case "Account":
                        openActivity=new Intent(MainActivity.this, ProfileActivity.class);
                        startActivity(openActivity);
                        break;
                    case "Terms":
                        openCustomTab("https://store.example/legal/terms_condition.html");
                        break;
                    case "Refund":
                        openCustomTab("https://store.example/legal/privacy_policy.html");
                        break;
                    case "Privacy":
                        openCustomTab("https://www.freeprivacypolicy.com/privacy/view/8ee7c8b436513fb7d7ddc29586510048");
                        break;
                    case "Notifications":
                        openActivity=new Intent(MainActivity.this, NotificationActivity.class);
                        startActivity(openActivity);
                        break;
                    case "Logout":
                        // Clearing the id and the profile is the logout; an empty id is the
                        // logged-out test used throughout this class.
                        PrefsManager.getInstance(MainActivity.this).setUserId("");
                        PrefsManager.getInstance(MainActivity.this).setProfile("");
                        Toast.makeText(MainActivity.this, "Logged Out Successfully", Toast.LENGTH_SHORT).show();
                        // Starts a fresh MainActivity while finishAffinity closes the current
                        // stack, so the menu is rebuilt with the Login entry and the header
                        // resets.
                        openActivity = new Intent(MainActivity.this, MainActivity.class);
                        startActivity(openActivity);
                        finishAffinity();

                        break;
                    case "Login":
                        openActivity=new Intent(MainActivity.this, LoginOneActivity.class);
                        openActivity.putExtra("callFrom", "MainActivity");
                        startActivity(openActivity);
                        break;


                }

                // Returning false lets ExpandableListView handle the click as well, which is what
                // expands or collapses groups that have children.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {


                Intent openActivity;
                // Looks up the children with the same header instance used as the map key; the
                // null check covers groups without children.
                if (childList.get(headerList.get(groupPosition)) != null) {

                    switch (childList.get(headerList.get(groupPosition)).get(childPosition).id){
                        case "SmartPhones":
                            // SmartPhones swaps the fragment in place, as Home does; every other
                            // child opens ProductListActivity.
                            drawer.closeDrawers();
                            changeFragment(MobileBrandFragment.newInstance(MainActivity.this));

                            break;
                        case "Featured":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            // Each product-list child sends a fixed number as a string "id" extra
                            // that depends only on the child's id; for example "Covers" sends
                            // "26".
                            openActivity.putExtra("id", String.valueOf(32));
                            startActivity(openActivity);
                            break;
                            case "refurnish":
                                openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                                openActivity.putExtra("id", String.valueOf(175));
                                startActivity(openActivity);
                            break;
                        case "Accesseries":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(30));
                            startActivity(openActivity);
                            break;
                        case "Covers":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(26));
                            startActivity(openActivity);
                            break;
                        case "PoweBank":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(196));
                            startActivity(openActivity);
                            break;
                        case "HeadPhones":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(33));
                            startActivity(openActivity);
                            break;
                        case "Cable":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(96));
                            startActivity(openActivity);
                            break;
                        case "screenguard":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(98));
                            startActivity(openActivity);
                            break;
                        case "tempered":
                            openActivity=new Intent(MainActivity.this, ProductListActivity.class);
                            openActivity.putExtra("id", String.valueOf(29));
                            startActivity(openActivity);
                            break;


                    }



                }


                // False reports the child click as not consumed.
                return false;
            }
        });
    }




    /**
     * The toolbar is made visible before the swap. replace removes whatever fragment sits in
     * R.id.FrameLayout and adds the new one, and commit schedules the change rather than running
     * it at once. With no addToBackStack, back never restores the previous fragment.
     */
    public void changeFragment(Fragment fragment) {
        toolbar.setVisibility(View.VISIBLE);
        currentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.FrameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true so the item shows as selected; it takes no other action, since drawer
        // navigation goes through the expandable list.
        return true;
    }

}
