package com.lanbetec.dhavalmobile.Models;

public class BuyNowListModel {
    private final int id;
    private final String name, path, price;

    /**
     * path is the image URL and may be null when the product has no image.
     */
    public BuyNowListModel(int id, String name, String path, String price) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }
}
