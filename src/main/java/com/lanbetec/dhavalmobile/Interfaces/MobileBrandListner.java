package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Passes both the brand's category id and the name, so the name arrives with the event.
 */
public interface MobileBrandListner {
    public void onSelectBrand(int id,String name);
}
