/*
 * Holds one listed product: product and variant ids, name, three price strings, image path and its
 * attribute list, read through getters.
 */
package com.lanbetec.dhavalmobile.Models;

import java.util.ArrayList;

public class ProductListModel {

    private final int id;
    private final String name,price,imgPath, regularPrice, salePrice;
    private final int varientId;
    /**
     * Not final, yet no setter exists; the constructor keeps the caller's list reference, and the
     * getter returns that same reference.
     */
    private ArrayList<SearchItemAttributeModel> arritemAttribute;

    /**
     * varientId is the second argument, and imgPath comes after the three price strings.
     */
    public ProductListModel(int id,int varientId, String name, String price, String regularPrice, String salePrice,String imgPath, ArrayList<SearchItemAttributeModel> arritemAttribute) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.imgPath = imgPath;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.arritemAttribute = arritemAttribute;
        this.varientId = varientId;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<SearchItemAttributeModel> getArritemAttribute() {
        return arritemAttribute;
    }

    public int getVarientId() {
        return varientId;
    }
}
