package com.lanbetec.dhavalmobile.Interfaces;

/**
 * fromRom is a boxed Boolean and may be null, so avoid unboxing it blindly.
 */
public interface ProductVarientListner {
    public void prodcutVarientSelected(String varient, Boolean fromRom);
}
