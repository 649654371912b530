package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Delivers a message together with its sender in a single call.
 */
public interface MessageListener {
    public void messageReceived(String message, String sender);
}
