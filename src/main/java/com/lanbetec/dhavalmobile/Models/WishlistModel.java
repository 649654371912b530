/*
 * Holds one wishlist entry: product name and id, image path and the entry's own wishlist id.
 */
package com.lanbetec.dhavalmobile.Models;

public class WishlistModel {
    public  String name ;
    public  int id ;
    public int wishlistId;
    public String imgPath;

    /**
     * id is the product's id and wishlistId the entry's, so the two ints must not be swapped.
     */
    public WishlistModel(String name, int id,String imgPath,int wishlistId) {
        this.name = name;
        this.id = id;
        this.imgPath = imgPath;
        this.wishlistId = wishlistId;

    }
}
