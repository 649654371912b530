/*
 * Holds one product's id, title, three price strings and image path.
 */
package com.lanbetec.dhavalmobile.Models;

public class TopFlagship {
    public String title;
    public String price;
    public String imgPath;
    public int id;
    public String regularPrice;
    public String salePrice;

    /**
     * Same argument order as the other top lists: id, title, prices, imgPath.
     */
    public TopFlagship(int id,String title, String price,String regularPrice,String salePrice,String imgPath) {
        this.title = title;
        this.price = price;
        this.imgPath = imgPath;
        this.id = id;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
    }
}
