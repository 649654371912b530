/*
 * Holds an order to place in one object: the bought items, the shipping address, whether it is
 * paid, the payment method, the customer id and the shipping charges. Three nested static classes
 * carry the item lines, the address and the shipping lines, and each is filled only through its
 * constructor. Every field is public with no getters, so callers read and set values directly.
 */
package com.lanbetec.dhavalmobile.Models;

import java.util.List;

public class BuyNowModel {
    public List<Line_items> line_items;
    public Shipping shipping;
    /**
     * Passed in by the caller as it stands; nothing here checks it against payment_method or
     * transaction_id.
     */
    public boolean set_paid;
    public String payment_method_title;
    public String payment_method;
    public int customer_id;
    public List<Shipping_lines> shipping_lines;
    // The payment gateway's id for a paid order, so the shop can check the payment; null is left out.
    public String transaction_id;

    /**
     * Sets every field except transaction_id, which stays null until a caller assigns it after
     * construction.
     */
    public BuyNowModel(List<Line_items> line_items, Shipping shipping, boolean set_paid, String payment_method_title, String payment_method, int customer_id, List<Shipping_lines> shipping_lines) {
        this.line_items = line_items;
        this.shipping = shipping;
        this.set_paid = set_paid;
        this.payment_method_title = payment_method_title;
        this.payment_method = payment_method;
        this.customer_id = customer_id;
        this.shipping_lines = shipping_lines;
    }

    /**
     * One bought item: product_id names the product and variation_id the chosen variant, so the
     * two ints must not be swapped.
     */
    public static class Line_items{ public int quantity;
        public int product_id;
        public int variation_id;

        public Line_items(int quantity, int product_id, int variation_id) {
            this.quantity = quantity;
            this.product_id = product_id;
            this.variation_id = variation_id;
        }
    }
    /**
     * Address for delivery; all eight fields are Strings, so a wrong argument order still
     * compiles.
     */
    public static class Shipping{
        public String country ;
        public String postcode ;
        public String state ;
        public String city;
        public String address_2;
        public String address_1;
        public String last_name;
        public String first_name;

        /**
         * Arguments run from country down to first_name, so first_name comes last, after
         * last_name.
         */
        public Shipping(String country, String postcode, String state, String city, String address_2, String address_1, String last_name, String first_name) {
            this.country = country;
            this.postcode = postcode;
            this.state = state;
            this.city = city;
            this.address_2 = address_2;
            this.address_1 = address_1;
            this.last_name = last_name;
            this.first_name = first_name;
        }
    }
    /**
     * One shipping charge; total is kept as a String, so callers format the amount before passing
     * it.
     */
    public static class Shipping_lines{
        public String method_id;
        public String method_title;
        public String total;

        public Shipping_lines(String method_id, String method_title, String total) {
            this.method_id = method_id;
            this.method_title = method_title;
            this.total = total;
        }
    }
}
