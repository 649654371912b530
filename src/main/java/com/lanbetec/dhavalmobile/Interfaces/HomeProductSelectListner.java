package com.lanbetec.dhavalmobile.Interfaces;

/**
 * Only the product's id is passed, which implementers open in the product detail.
 */
public interface HomeProductSelectListner {
    public void onProductSelect(int productId);
}
