/*
 * Robolectric tests of the account screens against the ShopServer stub that AppTest starts: OTP
 * login, the first-profile form, profile edits, addresses and the refusals. Each test drives the
 * real activities by clicking views found by their text or id. It then polls with waitFor until
 * the server's answer has been handled, and checks both the screen and the JSON that
 * server.store() holds. Tests seed login state through PrefsManager, which reads the same
 * preferences file that some tests overwrite directly, such as api_password, to force refusals.
 */
package com.lanbetec.dhavalmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbetec.dhavalmobile.Activities.AddAddressActivity;
import com.lanbetec.dhavalmobile.Activities.FirstProfileEdit;
import com.lanbetec.dhavalmobile.Activities.LoginOneActivity;
import com.lanbetec.dhavalmobile.Activities.ManageAddressActivity;
import com.lanbetec.dhavalmobile.Activities.OrderActivity;
import com.lanbetec.dhavalmobile.Activities.ProfileActivity;
import com.lanbetec.dhavalmobile.Models.MyProfileDataModel;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.lanbetec.dhavalmobile.webservices.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * Set before each test from the application context, the same instance the app's screens get.
     */
    PrefsManager prefs;

    @Before
    public void prefs() {
        prefs = PrefsManager.getInstance(app);
    }

    /** A click, then the main looper runs what it posted (as a frame passes between two taps). */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(Activity a, String text) {
        // byText returns null when no visible text matches, so a misspelt label fails here with a
        // NullPointerException.
        tap(byText(a.getWindow().getDecorView(), text));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The drawer entry with the given title, clicked when asked; -1 when there is none. */
    static int drawer(MainActivity main, String title, boolean click) throws Exception {
        // Group rows are built fresh from the adapter with no convertView, so titles are read even
        // for rows that are not laid out.
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            View row = list.getExpandableListAdapter().getGroupView(i, false, null, list);
            if (title.contentEquals(((TextView) row.findViewById(R.id.lblTitle)).getText())) {
                // The packed position of group i is turned back into a flat list position by
                // clickDrawer.
                if (click) clickDrawer(main, ExpandableListView.getPackedPositionForGroup(i));
                return i;
            }
        }
        return -1;
    }

    /** Types the mobile, sends the OTP and waits for the session its answer names. */
    LoginOneActivity sendOtp(final LoginOneActivity login, String mobile) throws Exception {
        type(login, R.id.txtMobile, mobile);
        click(login, "Send OTP");
        // sessionId is private; it becomes non-null only once the OTP service has answered, which
        // is what "OTP sent" means to the screen.
        final java.lang.reflect.Field session = LoginOneActivity.class.getDeclaredField("sessionId");
        session.setAccessible(true);
        waitFor(() -> session.get(login) != null);
        return login;
    }

    LoginOneActivity loginScreen() throws Exception {
        MainActivity main = launch();
        // The drawer shows "Login" only while no user id is stored.
        drawer(main, "Login", true);
        return follow(main, LoginOneActivity.class);
    }

    JsonObject customer(String id) {
        // Linear scan of the server's customers; returns null when no id matches, so callers that
        // chain .get() fail on unknown ids.
        for (JsonElement c : server.store().getAsJsonArray("customers"))
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        return null;
    }

    /** What a login of the known customer stores. */
    MainActivity loggedIn() throws Exception {
        // Seeds just the id and phone of customer 7. Launching then fetches the full profile from
        // the server, and the wait ends once the stored profile holds the server's first name
        // "Asha".
        prefs.setUserId("7");
        prefs.setMobile("9876543210");
        prefs.setProfile("{\"id\":\"7\",\"phone\":\"9876543210\"}");
        MainActivity main = launch();
        waitFor(() -> prefs.getProfile().contains("Asha"));
        return main;
    }

    @Test
    public void loginByOtpShowsLogoutAndName() throws Exception {
        LoginOneActivity login = sendOtp(loginScreen(), "9876543210");
        // A message from sender "VM-DHAVAL" carrying the code fills the OTP field, and the same
        // button then submits it.
        login.messageReceived("Your DHAVAL login OTP is " + server.lastOtp("9876543210"), "VM-DHAVAL");
        click(login, "Send OTP");
        waitFor(login::isFinishing);
        MainActivity main = follow(login, MainActivity.class);
        final TextView name = main.findViewById(R.id.username);
        waitFor(() -> "Asha Patel".contentEquals(name.getText()));
        assertTrue(drawer(main, "Logout", false) >= 0);
        assertEquals("7", prefs.getUserId());
        // Logging in also sends the Firebase token, which the server keeps in the customer's
        // meta_data.
        assertTrue(customer("7").get("meta_data").toString().contains("firebase_id"));
    }

    @Test
    public void refusedLoginClosesItsDialog() throws Exception {
        LoginOneActivity login = sendOtp(loginScreen(), "9876543210");
        login.messageReceived("Your DHAVAL login OTP is " + server.lastOtp("9876543210"), "VM-DHAVAL");
        // Written straight into the preferences file PrefsManager reads, with commit() so it is in
        // place before the click. Basic auth then uses the wrong password.
        app.getSharedPreferences("dhaval_mobile_prefs", android.content.Context.MODE_PRIVATE).edit().putString("api_password", "wrong").commit();
        click(login, "Send OTP");
        waitFor(() -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog opened for the login call must be dismissed on the refusal too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstProfileSavesNamesAndEmail() throws Exception {
        loggedIn();
        // setup() runs create, start and resume, so the form is shown with the logged-in profile.
        FirstProfileEdit edit = Robolectric.buildActivity(FirstProfileEdit.class).setup().get();
        type(edit, R.id.txtFirstName, "Ravi");
        type(edit, R.id.txtLastName, "Shah");
        type(edit, R.id.txtEmail, "ravi.shah@example.com");
        tap(edit.findViewById(R.id.btnSubmit));
        waitFor(edit::isFinishing);
        assertEquals("Ravi", customer("7").get("first_name").getAsString());
        assertEquals("ravi.shah@example.com", customer("7").get("email").getAsString());
        // The stored profile is replaced with the server's updated copy, not just the typed
        // fields.
        assertTrue(prefs.getProfile().contains("Shah"));
    }

    @Test
    public void profileShowsAndUpdates() throws Exception {
        MainActivity main = loggedIn();
        drawer(main, "My Account", true);
        ProfileActivity profile = follow(main, ProfileActivity.class);
        final EditText first = profile.findViewById(R.id.txtFirstName);
        // The profile screen fills its fields only after its own fetch returns.
        waitFor(() -> "Asha".contentEquals(first.getText()));
        assertEquals("asha.patel@example.com", ((EditText) profile.findViewById(R.id.textEmailId)).getText().toString());
        type(profile, R.id.txtLastName, "Mehta");
        click(profile, "Update Name");
        waitFor(() -> "Mehta".equals(customer("7").get("last_name").getAsString()));
        type(profile, R.id.textEmailId, "asha@example.com");
        tap(profile.findViewById(R.id.emailUpdateBtn));
        waitFor(() -> "asha@example.com".equals(customer("7").get("email").getAsString()));
        tap(profile.findViewById(R.id.rdHindi));
        // The Hindi radio button stores the code "hi" at once, without a server call.
        assertEquals("hi", prefs.getLanguage());
        click(profile, "My Orders");
        assertEquals(OrderActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        click(profile, "Logout");
        // Logout empties the user id, the logged-out marker, and opens MainActivity, whose drawer
        // then offers "Login" again.
        assertEquals("", prefs.getUserId());
        assertTrue(drawer(follow(profile, MainActivity.class), "Login", false) >= 0);
    }

    @Test
    public void addressesSetDefaultAddEditDelete() throws Exception {
        MainActivity main = loggedIn();
        drawer(main, "My Account", true);
        ProfileActivity profile = follow(main, ProfileActivity.class);
        tap(profile.findViewById(R.id.lblChangeAdd));
        ManageAddressActivity manage = follow(profile, ManageAddressActivity.class);
        final RecyclerView list = manage.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Tapping an address card makes it the default and closes the list.
        tap(row(list, 0).findViewById(R.id.cardview));
        assertTrue(manage.isFinishing());
        drawer(main, "My Account", true);
        profile = follow(main, ProfileActivity.class);
        // The profile screen shows the default address with a "City : " label.
        assertTrue(((TextView) profile.findViewById(R.id.lblAddress)).getText().toString().contains("City : Ahmedabad"));

        // The controller is kept so the screen can be paused and resumed later, which makes it
        // reload its list.
        ActivityController<ManageAddressActivity> controller = Robolectric.buildActivity(ManageAddressActivity.class).setup();
        manage = controller.get();
        final RecyclerView addresses = manage.findViewById(R.id.recycler);
        waitFor(() -> addresses.getAdapter().getItemCount() == 1);
        tap(manage.findViewById(R.id.fabAddress));
        AddAddressActivity add = follow(manage, AddAddressActivity.class);
        type(add, R.id.txtFName, "Asha");
        type(add, R.id.txtLName, "Patel");
        type(add, R.id.txtAddOne, "4 Ring Road");
        // The second address line is optional: an empty value still saves.
        type(add, R.id.txtAddTwo, "");
        type(add, R.id.txtCity, "Surat");
        type(add, R.id.txtPinCode, "395003");
        click(add, "Save");
        waitFor(add::isFinishing);
        assertEquals(2, server.store().getAsJsonArray("addresses").size());
        controller.pause().resume();
        // The new address shows only after the resume reload, at position 1 after the existing
        // one.
        waitFor(() -> addresses.getAdapter().getItemCount() == 2);

        // The more icon opens a bottom sheet whose row 1 edits the address and whose row 2 deletes
        // it.
        tap(row(addresses, 1).findViewById(R.id.imgMore));
        RecyclerView sheet = manage.findViewById(R.id.recyclerBottomSheet);
        tap(row(sheet, 1));
        AddAddressActivity edit = follow(manage, AddAddressActivity.class);
        // The edit form opens prefilled with the stored city.
        assertEquals("Surat", ((EditText) edit.findViewById(R.id.txtCity)).getText().toString());
        type(edit, R.id.txtCity, "Vadodara");
        click(edit, "Save");
        waitFor(edit::isFinishing);
        assertTrue(server.store().getAsJsonArray("addresses").get(1).toString().contains("Vadodara"));

        tap(row(addresses, 0).findViewById(R.id.imgMore));
        tap(row(sheet, 2));
        waitFor(() -> server.store().getAsJsonArray("addresses").size() == 1 && addresses.getAdapter().getItemCount() == 1);
        // Deleting the default address at position 0 also clears the address kept in the stored
        // profile.
        assertNull(new Gson().fromJson(prefs.getProfile(), MyProfileDataModel.class).getAddress());
    }

    @Test
    public void mobileMustHaveTenDigits() throws Exception {
        LoginOneActivity login = loginScreen();
        EditText mobile = login.findViewById(R.id.txtMobile);
        click(login, "Send OTP");
        // An empty field and a short number give different errors, and neither sends an SMS.
        assertEquals("Enter Mobile", mobile.getError().toString());
        type(login, R.id.txtMobile, "98765");
        click(login, "Send OTP");
        assertEquals("10 Digit Mobile Only", mobile.getError().toString());
        assertEquals(View.GONE, login.findViewById(R.id.txtOTP).getVisibility());
        assertTrue(server.sms().isEmpty());

        // An OTP that the OTP service refuses is told, and the next tap sends it again.
        ApiClient.BASE_URL_OTP = "http://127.0.0.1:" + server.getPort() + "/none/";
        type(login, R.id.txtMobile, "9876543210");
        click(login, "Send OTP");
        // After a failed send the OTP field stays hidden, and the button sends again rather than
        // verifying.
        waitFor(() -> login.findViewById(R.id.txtOTP).getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("OTP not sent"));
    }

    @Test
    public void wrongOtpFailsAndOnlyTheShopFillsIt() throws Exception {
        LoginOneActivity login = sendOtp(loginScreen(), "9876543210");
        EditText otp = login.findViewById(R.id.txtOTP);
        // Messages from other senders are ignored, so the field stays empty.
        login.messageReceived("Your code is 1111", "VM-OTHER");
        assertEquals("", otp.getText().toString());
        // A leading "0" makes the entered code differ from the one sent.
        otp.setText("0" + server.lastOtp("9876543210"));
        click(login, "Send OTP");
        waitFor(() -> "Authentication Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getUserId());
    }

    @Test
    public void hintPickedUnknownPhoneIsRegisteredOnceItsOtpIsVerified() throws Exception {
        LoginOneActivity login = loginScreen();
        // The phone-number hint result, as the account picker returns it. The "+91" prefix is
        // dropped, so "+919123456789" becomes "9123456789" in the field.
        login.onActivityResult(23421, Activity.RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY,
                new Credential.Builder("+919123456789").build()));
        // The picked number is sent an OTP as a typed one is, and nothing logs in before it is entered.
        final java.lang.reflect.Field session = LoginOneActivity.class.getDeclaredField("sessionId");
        session.setAccessible(true);
        waitFor(() -> session.get(login) != null);
        assertEquals("9123456789", text(login, R.id.txtMobile));
        assertFalse(login.isFinishing());
        login.messageReceived("Your DHAVAL login OTP is " + server.lastOtp("9123456789"), "VM-DHAVAL");
        click(login, "Send OTP");
        waitFor(login::isFinishing);
        JsonObject added = customer(prefs.getUserId());
        assertEquals("9123456789", added.get("username").getAsString());
        // An unknown phone is registered with its number as username and an email made as number +
        // "@gmail.com".
        assertEquals("9123456789@gmail.com", added.get("email").getAsString());
        assertEquals("9123456789", prefs.getMobile());
    }

    @Test
    public void firstProfileChecksEachField() throws Exception {
        loggedIn();
        FirstProfileEdit edit = Robolectric.buildActivity(FirstProfileEdit.class).setup().get();
        tap(edit.findViewById(R.id.btnSubmit));
        // Fields are checked in order, so an empty form reports the first name first.
        assertEquals("Enter First Name", ((EditText) edit.findViewById(R.id.txtFirstName)).getError().toString());
        type(edit, R.id.txtFirstName, "Ravi");
        type(edit, R.id.txtLastName, "Shah");
        // An address without a domain ending is rejected before any request.
        type(edit, R.id.txtEmail, "ravi.shah@example");
        tap(edit.findViewById(R.id.btnSubmit));
        assertEquals("Invalid Email Address", ((EditText) edit.findViewById(R.id.txtEmail)).getError().toString());
        assertFalse(edit.isFinishing());
        // Nothing reached the server, so the seeded name stays.
        assertEquals("Asha", customer("7").get("first_name").getAsString());
    }

    @Test
    public void profileWithWrongCredentialsShowsTheRefusal() throws Exception {
        // The wrong password is stored before launch, so every shop call of this test is refused.
        app.getSharedPreferences("dhaval_mobile_prefs", android.content.Context.MODE_PRIVATE).edit().putString("api_password", "wrong").commit();
        prefs.setUserId("7");
        prefs.setProfile("{\"id\":\"7\",\"phone\":\"9876543210\"}");
        MainActivity main = launch();
        drawer(main, "My Account", true);
        ProfileActivity profile = follow(main, ProfileActivity.class);
        waitFor(() -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused fetch leaves the fields empty rather than filled from the stored profile.
        assertEquals("", ((EditText) profile.findViewById(R.id.txtFirstName)).getText().toString());
        type(profile, R.id.txtFirstName, "Ravi");
        click(profile, "Update Name");
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The refused update still dismisses its progress dialog.
        waitFor(() -> !dialog.isShowing());
        assertEquals("Asha", customer("7").get("first_name").getAsString());
        // The stored profile is only replaced from a successful answer.
        assertFalse(prefs.getProfile().contains("Ravi"));
    }
}
