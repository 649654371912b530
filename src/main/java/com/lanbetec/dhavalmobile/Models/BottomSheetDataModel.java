package com.lanbetec.dhavalmobile.Models;

public class BottomSheetDataModel {
    private final String title;
    private final int drawableId;

    /**
     * drawableId is a drawable resource id, shown as the row's icon.
     */
    public BottomSheetDataModel(String title, int drawableId) {
        this.title = title;
        this.drawableId = drawableId;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
