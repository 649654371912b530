package com.lanbetec.dhavalmobile.Interfaces;

/**
 * onItemDeleted identifies the wishlist entry by its id, onItemCkickedWish the product by its id.
 */
public interface WIshListListner {
    public void onItemDeleted(int wishlistId);
    public void onItemCkickedWish(int productId);
}
