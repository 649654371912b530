/*
 * Holds a product offered alongside the shown one: id, name, three price strings, image path and
 * whether it is ticked.
 */
package com.lanbetec.dhavalmobile.Models;

public class ProductDetailFrequantModel {
    public int id;
    public String name,price,regularPrice,salePrice;
    /**
     * Not final, so a caller can flip it after construction to track the tick.
     */
    public boolean selected;
    public String imgPath;
    public ProductDetailFrequantModel(int id, String name,String price,String regularPrice,String salePrice,boolean selected,String img_path) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.selected = selected;
        this.imgPath = img_path;
    }
}
