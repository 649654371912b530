package com.lanbetec.dhavalmobile.Models;

public class ProductDetailVarientModel {
    public String title;
    public boolean isSelected;

    /**
     * title is one option of the attribute; isSelected marks the highlighted option.
     */
    public ProductDetailVarientModel(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }
}
