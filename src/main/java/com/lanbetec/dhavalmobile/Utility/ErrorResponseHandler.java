package com.lanbetec.dhavalmobile.Utility;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public class ErrorResponseHandler {

    /**
     * True for a 2xx answer. Otherwise toasts the server's "message" (or the code when the error
     * body has none) and returns false. Reading the message consumes errorBody.
     */
    public static boolean handleResponse(Context context, int code, ResponseBody errorBody) {
        if (code >= 200 && code < 300) {
            return true;
        }
        String message = "Error " + code;
        try {
            message = new JSONObject(errorBody.string()).optString("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return false;
    }
}
