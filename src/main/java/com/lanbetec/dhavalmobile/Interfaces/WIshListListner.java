package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Both callbacks identify the item only by its int position.
 */
public interface WIshListListner {
    public void onItemDeleted(int pos);
    public void onItemCkickedWish(int pos);
}
