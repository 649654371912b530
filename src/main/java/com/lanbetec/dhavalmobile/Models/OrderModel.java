/*
 * Holds one ordered line: order, product and variation ids, quantity, price, name, date and
 * status, all public and final, so an instance never changes once built.
 */
package com.lanbetec.dhavalmobile.Models;

import java.io.Serializable;

public class OrderModel implements Serializable {

    public final int orderId;
   public final int productId;
   public final String name;
   public final String date;
   public final String status;
   public final int quantity;
   public final String price;
   public final int variationId;

    /**
     * Arguments follow the id, variation, quantity, price order, not the field order; name, date
     * and status are adjacent Strings.
     */
    public OrderModel(int orderId, int productId, int variationId, int quantity, String price, String name, String date, String status) {
        this.orderId = orderId;
        this.productId = productId;
        this.variationId = variationId;
        this.quantity = quantity;
        this.price = price;
        this.name = name;
        this.date = date;
        this.status = status;
    }
}
