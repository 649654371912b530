/*
 * Holds one image's path and alt text.
 */
package com.lanbetec.dhavalmobile.Models;

public class TmpProductImageList {
    public String alt;
    public String path;

    /**
     * path comes first here, although alt is declared first.
     */
    public TmpProductImageList(String path,String alt) {
        this.alt = alt;
        this.path = path;
    }
}
