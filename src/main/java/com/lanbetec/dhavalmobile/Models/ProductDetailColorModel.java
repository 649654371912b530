package com.lanbetec.dhavalmobile.Models;

public class ProductDetailColorModel {
    public String title;
    public boolean isSelected;

    /**
     * title is one colour option; isSelected marks the highlighted colour.
     */
    public ProductDetailColorModel(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
