/*
 * Builds Retrofit instances for four backends whose base URLs are read from PrefsManager.
 * getClient creates the main client and caches it in the static retrofit field. On its first build
 * it also copies the WordPress, OTP and SMS URLs into the static fields that the other three
 * factories read, so it has to run before them. The main client carries a BasicAuthInterceptor
 * made from the stored API username and password, while the other three factories build a new
 * client on each call without it. Every factory catches build errors, shows a "Re-open App" toast
 * and returns either null or whatever client is cached.
 */
package com.lanbetec.dhavalmobile.webservices;

import android.content.Context;
import android.widget.Toast;

import com.lanbetec.dhavalmobile.Utility.NetworkHabdler;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * These four are set only by getClient, and they stay null until its first build reaches the
     * assignments.
     */
    public static String BASE_URL=null;
    public static String BASE_URL_WORDPRESS=null;
    public static String BASE_URL_OTP=null;
    public static String BASE_URL_SMS=null;

    /**
     * Holds the shared main client. It is public so that ResponseHandler can set it back to null,
     * which makes the next getClient call re-read preferences and rebuild.
     */
    public static Retrofit retrofit = null;


    public static Retrofit getClient(Context context) {
        try {
            if (retrofit == null) {

                // The toast is only a warning, and building goes on whether or not a network is
                // present.
                if (!NetworkHabdler.isNetworkConnected(context)) {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

                BASE_URL = PrefsManager.getInstance(context).getAPIURL();
                BASE_URL_WORDPRESS = PrefsManager.getInstance(context).getWrdUrl();
                BASE_URL_OTP = PrefsManager.getInstance(context).getUrlOtp();
                BASE_URL_SMS = PrefsManager.getInstance(context).getUrlSms();
                // The credentials are read once per build, so a change to them takes effect only
                // after the cached client has been cleared.
                String username = PrefsManager.getInstance(context).getAPIUsername();
                String password = PrefsManager.getInstance(context).getAPIPassword();


                // Lenient mode lets Gson accept malformed JSON. Every ApiInterface method uses raw
                // OkHttp bodies, which Retrofit handles with its built-in converters before Gson
                // is consulted.
                Gson gson = new GsonBuilder().setLenient().create();


                // Connect and read each wait up to 100 seconds before the call fails through
                // onFailure.
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BasicAuthInterceptor(username, password))
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .build();
                // Retrofit throws on a null base URL, and on one whose path does not end in a
                // slash. The catch below then leaves retrofit null, so the next call tries again.
                retrofit = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Re-open App", Toast.LENGTH_LONG).show();
        }

        // Returns the cached client, or null when the first build threw.
        return retrofit;
    }

    /**
     * Builds a client of its own and leaves the shared retrofit field to getClient. If getClient
     * has not run yet, BASE_URL_WORDPRESS is still null, building throws, and null is returned. No
     * basic-auth interceptor is added here.
     */
    public static Retrofit getWordpressClient(Context context) {
        try {

            Gson gson = new GsonBuilder().setLenient().create();


            // A new OkHttpClient, with its own connection pool, is created on every call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(BASE_URL_WORDPRESS)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        } catch (Exception e) {
            Toast.makeText(context, "Re-open App", Toast.LENGTH_LONG).show();
        }

        return null;
    }
    /**
     * Same pattern with BASE_URL_OTP: it leaves the shared field alone and adds no auth.
     */
    public static Retrofit getOTPClient(Context context) {
        try {

            Gson gson = new GsonBuilder().setLenient().create();


            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(BASE_URL_OTP)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        } catch (Exception e) {
            Toast.makeText(context, "Re-open App", Toast.LENGTH_LONG).show();
        }

        return null;
    }

    /**
     * Same pattern with BASE_URL_SMS: it leaves the shared field alone and adds no auth.
     */
    public static Retrofit getSMSClient(Context context) {
        try {

            Gson gson = new GsonBuilder().setLenient().create();


            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(BASE_URL_SMS)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        } catch (Exception e) {
            Toast.makeText(context, "Re-open App", Toast.LENGTH_LONG).show();
        }

        return null;
    }
}
