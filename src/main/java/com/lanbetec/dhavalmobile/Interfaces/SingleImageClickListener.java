/*
 * Reports a clicked image as position first, then its path string.
 */
package com.lanbetec.dhavalmobile.Interfaces;

public interface SingleImageClickListener {
    public void onClick(int pos, String path);
}
