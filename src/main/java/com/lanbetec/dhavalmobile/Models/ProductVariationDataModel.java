/*
 * Holds one product variant: its id, three price strings, storage, ram, colour, whether it is
 * chosen, stock state and stock count.
 */
package com.lanbetec.dhavalmobile.Models;

public class ProductVariationDataModel
{

    public int variationId;
    public String variationPrice;
    public String variationRegularPrice;
    public String variationSalePrice;
    public String storage;
    public String ram;
    public boolean selected;
    public String color;
    public boolean inStock;
    public boolean manage_stock;
    /**
     * Set from the constructor's quantity argument, the last one.
     */
    public int stock_quantity;

    /**
     * selected, inStock and manage_stock are three adjacent booleans after color, so their order
     * must be kept.
     */
    public ProductVariationDataModel(int variationId, String variationPrice, String variationRegularPrice, String variationSalePrice, String storage, String ram, String color, boolean selected,boolean inStock,boolean manage_stock,int quantity) {
        this.variationId = variationId;
        this.variationPrice = variationPrice;
        this.variationRegularPrice = variationRegularPrice;
        this.variationSalePrice = variationSalePrice;
        this.storage = storage;
        this.ram = ram;
        this.selected = selected;
        this.color = color;
        this.inStock = inStock;
        this.manage_stock = manage_stock;
        this.stock_quantity = quantity;
    }
}
