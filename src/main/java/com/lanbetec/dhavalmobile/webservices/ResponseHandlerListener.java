/*
 * Receives either a raw response body string on success or an error message on failure.
 */
package com.lanbetec.dhavalmobile.webservices;

public interface ResponseHandlerListener {
    void onSuccess(String response);
    void onFailure(String message);
}
