/*
 * Holds one product's id, title, three price strings and image path.
 */
package com.lanbetec.dhavalmobile.Models;

public class TopAvgBudget {
    public String title;
    public String price;
    public String imgPath;
    public int id;
    public String regularPrice;
    public String salePrice;

    /**
     * Five Strings follow id, and imgPath is the last of them.
     */
    public TopAvgBudget(int id,String title, String price,String regularPrice,String salePrice, String imgPath) {
        this.title = title;
        this.price = price;
        this.imgPath = imgPath;
        this.id = id;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
    }
}
