/*
 * Holds one accessory's id, title, three price strings and image path.
 */
package com.lanbetec.dhavalmobile.Models;

public class TopAccessories {
    public String title;
    public String price;
    public String imgPath;
    public int id;
    public String regularPrice;
    public String salePrice;

    /**
     * id leads, then title, price, regular and sale price; imgPath comes last.
     */
    public TopAccessories(int id,String title, String price, String regularPrice, String salePrice,String imgPath) {
        this.title = title;
        this.price = price;
        this.imgPath = imgPath;
        this.id = id;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
    }
}
