/*
 * Pairs a variation id with its description text; both values are final and read through getters.
 */
package com.lanbetec.dhavalmobile.Models;

public class VariationDescription {
    private final int variationId;
    private final String description;

    public VariationDescription(int variationId, String description) {
        this.variationId = variationId;
        this.description = description;
    }

    public int getVariationId() {
        return variationId;
    }

    public String getDescription() {
        return description;
    }
}
