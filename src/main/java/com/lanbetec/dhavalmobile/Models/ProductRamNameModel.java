package com.lanbetec.dhavalmobile.Models;

public class ProductRamNameModel {
    public String title;
    public boolean isSelected;

    /**
     * title is one option of the attribute; isSelected marks the highlighted option.
     */
    public ProductRamNameModel(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }
}
