package com.lanbetec.dhavalmobile.Interfaces;

/**
 * fromColor is a boxed Boolean and may be null, so unbox it with care.
 */
public interface ProductRomListner {
    public void productRomSeleted(String rom,Boolean fromColor);
}
