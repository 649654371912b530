/*
 * Reports a tapped colour option as its position and colour string.
 */
package com.lanbetec.dhavalmobile.Interfaces;

public interface ProductDetailColorListner {
    public void onClickColor(int pos,String color);
}
