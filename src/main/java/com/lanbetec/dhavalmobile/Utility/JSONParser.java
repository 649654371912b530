package com.lanbetec.dhavalmobile.Utility;

import android.content.Context;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking form-encoded HTTP request; call it off the main thread (the callers use an AsyncTask).
 */
public class JSONParser {

    private final Context context;

    public JSONParser(Context context) {
        this.context = context;
    }

    /**
     * params is an already encoded form ("a=1&b=2"), sent as the request body. Returns the answer
     * parsed as a JSONObject, or null when offline, on a non-2xx answer or on any failure.
     */
    public JSONObject makeHttpRequest(String url, String method, String params) {
        if (!NetworkHabdler.isNetworkConnected(context)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                sb.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
