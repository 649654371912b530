package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Passes both the position and the name, so the name arrives with the event.
 */
public interface MobileBrandListner {
    public void onSelectBrand(int pos,String name);
}
