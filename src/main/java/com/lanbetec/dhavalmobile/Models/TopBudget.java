/*
 * Holds one product's id, title, three price strings and image path.
 */
package com.lanbetec.dhavalmobile.Models;

public class TopBudget {
    public String title;
    public String price;
    public String imgPath;
    public int id;
    public String regularPrice;
    public String salePrice;

    /**
     * The three price strings sit between title and imgPath, in that order.
     */
    public TopBudget(int id,String title, String price, String regularPrice, String salePrice, String imgPath) {
        this.title = title;
        this.price = price;
        this.imgPath = imgPath;
        this.id = id;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
    }
}
