package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Only a position is passed, so implementers resolve it against their own list.
 */
public interface HomeProductSelectListner {
    public void onProductSelect(int pos);
}
