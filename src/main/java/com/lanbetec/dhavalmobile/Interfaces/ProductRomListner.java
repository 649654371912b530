package com.lanbetec.dhavalmobile.Interfaces;

/**
 * isSelected is the tapped option's selected state, passed boxed.
 */
public interface ProductRomListner {
    public void productRomSeleted(String rom,Boolean isSelected);
}
