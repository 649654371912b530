/*
 * Holds one banner's id, title, image path and keyword, all final and readable only through
 * getters, so a banner cannot change after construction.
 */
package com.lanbetec.dhavalmobile.Models;

import java.io.Serializable;

/**
 * Serializable works because every field is an int or a String, both of which Java can serialize.
 */
public class HomeBannerModel implements Serializable {

    private final int id;
    private final String title;
    private final String imgPath;
    private final String keyword;


    public HomeBannerModel(int id, String title, String imgPath, String keyword) {
        this.id = id;
        this.title = title;
        this.imgPath = imgPath;
        this.keyword = keyword;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getKeyword() {
        return keyword;
    }
}
