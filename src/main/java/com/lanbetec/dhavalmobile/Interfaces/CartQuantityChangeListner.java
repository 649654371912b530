package com.lanbetec.dhavalmobile.Interfaces;

public interface CartQuantityChangeListner {

    /**
     * Each quantity change carries stocks and variationId alongside pos, so callers must supply
     * all five values.
     */
    void onChangeQuantity(int pos, int quantity, String type,int stocks,int variationId);
    void onDeleteCartClick(int pos,int productId,int variationId);
    void openProductDetail(int pos,int productId);

}
