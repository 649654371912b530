/*
 * Holds one cart entry: the product and variation ids, name, image, three price strings, the
 * chosen quantity and the stock quantity, all set once by the constructor.
 */
package com.lanbetec.dhavalmobile.Models;

public class CartDataModel  {
    public int productId;
    public String name;
    public String imageSrc, price, regularPrice,salePrice;
    private  int curCart;
    public int quantity;
    public int variationId,stock_quantity;

    /**
     * Five Strings follow productId (name, imageSrc, price, regular, sale), then four ints; a swap
     * within either run still compiles.
     */
    public CartDataModel(int productId, String name, String imageSrc, String price, String regularPrice,String slaPrice, int curCart, int quantity, int variationId, int stock_quantity) {
        this.productId = productId;
        this.name = name;
        this.imageSrc = imageSrc;
        this.price = price;
        this.regularPrice = regularPrice;
        this.salePrice=slaPrice;
        this.curCart = curCart;
        this.quantity = quantity;
        this.variationId = variationId;
        this.stock_quantity = stock_quantity;
    }
}
