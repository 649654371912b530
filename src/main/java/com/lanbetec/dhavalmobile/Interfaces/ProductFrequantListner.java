package com.lanbetec.dhavalmobile.Interfaces;

/**
 * isAdded accompanies pos, while openProductDetail takes an id rather than a position.
 */
public interface ProductFrequantListner {
    public void onFrequantSelected(int pos,boolean isAdded);
    public void openProductDetail(int id);
}
