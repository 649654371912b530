package com.lanbetec.dhavalmobile.Models;

public class ProductRomNamrModel {
    public String title;
    public boolean isSelected;

    /**
     * title is one option of the attribute; isSelected marks the highlighted option.
     */
    public ProductRomNamrModel(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }
}
