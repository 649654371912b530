package com.lanbetec.dhavalmobile.Models;

public class SearchItemAttributeModel {
    private final String name;
    private final String opt;

    /**
     * One attribute of a variation, e.g. name "Color" with opt "Black".
     */
    public SearchItemAttributeModel(String name, String opt) {
        this.name = name;
        this.opt = opt;
    }

    public String getName() {
        return name;
    }

    public String getOpt() {
        return opt;
    }
}
