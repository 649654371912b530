package com.lanbetec.dhavalmobile.Interfaces;

/**
 * isSelected is the tapped option's selected state, passed boxed.
 */
public interface ProductVarientListner {
    public void prodcutVarientSelected(String varient, Boolean isSelected);
}
