package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Delivers a message together with its reply in a single call.
 */
public interface MessageListener {
    public void messageReceived(String message, String reply);
}
