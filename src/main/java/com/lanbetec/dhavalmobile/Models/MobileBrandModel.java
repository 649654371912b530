/*
 * Holds one brand's id, name and image path.
 */
package com.lanbetec.dhavalmobile.Models;

public class MobileBrandModel {
    public int id;
    public String name,imgPath;

    public MobileBrandModel(int id, String name, String imgPath) {
        this.id = id;
        this.name = name;
        this.imgPath = imgPath;
    }
}
