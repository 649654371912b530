/*
 * Wraps a single image path string.
 */
package com.lanbetec.dhavalmobile.Models;

public class ProductDetailImageModel {
    public  String img_path;

    public ProductDetailImageModel( String img_path) {

        this.img_path = img_path;
    }
}
