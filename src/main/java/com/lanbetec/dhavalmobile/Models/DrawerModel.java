/*
 * Describes one navigation menu entry: its label, icon, id, and flags for group and child entries.
 */
package com.lanbetec.dhavalmobile.Models;

public class DrawerModel {


    public int icon;
    public String menuName,id;

    public boolean isGroup;
    public boolean hasChildren;
    public String url;
    /**
     * url is not set here and stays null until assigned; id comes last as a String.
     */
    public DrawerModel(String menuName,boolean isGroup,boolean hasChildren,int icon,String id) {
        this.id = id;
        this.menuName = menuName;
        this.icon = icon;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }
}
