/*
 * Keeps one PrefsManager per application context over a single private SharedPreferences file.
 * String getters return their default while a key is unset, and setters write through apply(), so
 * a read right after a write already sees the new value in memory.
 */
package com.lanbetec.dhavalmobile.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbetec.dhavalmobile.R;

/**
 * The app's stored settings, one SharedPreferences per app. The server URLs and API credentials
 * default to the values in config.xml until a setting replaces them.
 */
public class PrefsManager {

    private static PrefsManager instance;
    private final Context context;
    private final SharedPreferences prefs;

    private PrefsManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("dhaval_mobile_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance(Context context) {
        // Uses the given context only when it has no application context, so every activity passed
        // in resolves to the same key.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: a different application context, such as a fresh one per
        // Robolectric test, replaces the instance so that it reads that context's preferences.
        if (instance == null || instance.context != app) {
            instance = new PrefsManager(app);
        }
        return instance;
    }

    private String get(String key, String def) {
        return prefs.getString(key, def);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // An empty user id means logged out.
    public String getUserId() { return get("user_id", ""); }
    public void setUserId(String userId) { put("user_id", userId); }

    public String getProfile() { return get("profile", ""); }
    public void setProfile(String profile) { put("profile", profile); }

    public String getMobile() { return get("mobile", ""); }
    public void setMobile(String mobile) { put("mobile", mobile); }

    public String getLanguage() { return get("language", "en"); }
    public void setLanguage(String language) { put("language", language); }

    /**
     * Reads true until setLanguageFirsttime(false) is stored; AppTest stores false before each
     * test.
     */
    public boolean isLanguageFistTime() { return prefs.getBoolean("language_first_time", true); }
    public void setLanguageFirsttime(boolean firstTime) { prefs.edit().putBoolean("language_first_time", firstTime).apply(); }

    // Sent to the "firebase" route at login; never null, since a form field cannot be null.
    public String getFirebaseToken() { return get("firebase_token", ""); }

    /**
     * A stored api_url wins. Otherwise the R.string.api_url resource is read on every call, so
     * tests reach a local server just by writing that key.
     */
    public String getAPIURL() { return get("api_url", context.getString(R.string.api_url)); }

    public String getWrdUrl() { return get("wordpress_url", context.getString(R.string.wordpress_url)); }

    public String getUrlOtp() { return get("otp_url", context.getString(R.string.otp_url)); }

    public String getUrlSms() { return get("sms_url", context.getString(R.string.sms_url)); }

    public String getAPIUsername() { return get("api_username", context.getString(R.string.api_username)); }

    public String getAPIPassword() { return get("api_password", context.getString(R.string.api_password)); }
}
