/*
 * Holds one wishlist product's id, name, image path and three price strings.
 */
package com.lanbetec.dhavalmobile.Models;

public class TopWishlist {
    public final  int id;
    /**
     * These four values are final, while the regular and sale prices below can still be
     * reassigned.
     */
    public final  String name, price, imgPath;
    public String regularPrice;
    public String salePrice;

    public TopWishlist(int id, String name, String price, String regularPrice, String salePrice,String imgPath) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.imgPath = imgPath;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
    }
}
