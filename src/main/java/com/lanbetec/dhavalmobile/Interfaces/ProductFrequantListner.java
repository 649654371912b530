package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Both callbacks take the item's position; onFrequantSelected adds whether it is now ticked.
 */
public interface ProductFrequantListner {
    public void onFrequantSelected(int pos,boolean isAdded);
    public void openProductDetail(int pos);
}
