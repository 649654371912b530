package com.lanbetec.dhavalmobile.Interfaces;

import android.widget.ImageView;

/**
 * The ImageView is passed with the product id, so implementers can reach the view directly.
 */
public interface ProductListListner {
    public void onShoppingDetails(ImageView imageView, int productId);
}
