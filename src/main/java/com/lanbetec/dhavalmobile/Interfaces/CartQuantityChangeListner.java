package com.lanbetec.dhavalmobile.Interfaces;

public interface CartQuantityChangeListner {

    /**
     * Each quantity change carries the unit price, the action and the productId alongside pos, so
     * callers must supply all five values.
     */
    void onChangeQuantity(int quantity, int unitPrice, String action,int productId,int pos);
    void onDeleteCartClick(int pos,int productId,int variationId);
    void openProductDetail(int productId,int variationId);

}
