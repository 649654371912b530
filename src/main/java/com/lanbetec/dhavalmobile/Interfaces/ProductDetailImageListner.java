/*
 * Reports a chosen image as path string first, then its position.
 */
package com.lanbetec.dhavalmobile.Interfaces;

public interface ProductDetailImageListner {
    public void ProductImageSelected(String img,int pos);
}
