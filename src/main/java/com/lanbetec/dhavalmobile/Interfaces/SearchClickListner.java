package com.lanbetec.dhavalmobile.Interfaces;

import android.widget.ImageView;

/**
 * Both a product id and a variation id are passed, and they must not be confused.
 */
public interface SearchClickListner {
    public void onShoppingDetails(ImageView imageView,int prodcutId,int varientId);
}
