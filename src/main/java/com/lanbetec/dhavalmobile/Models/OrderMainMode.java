package com.lanbetec.dhavalmobile.Models;

/**
 * Header row of one order in the orders list; its line items follow it as OrderModel rows.
 * shippingDetails is the shipping name ("first last"); charge is the delivery charge in whole Rs.
 */
public class OrderMainMode {
    private final int orderId;
    private final String paymentMethod, paymentMethodTitle, date, status, total, shippingDetails;
    private final String addLine1, addLine2, addcity, addPincode;
    private final int charge;

    public OrderMainMode(int orderId, String paymentMethod, String paymentMethodTitle, String date, String status, String total, String shippingDetails, String addLine1, String addLine2, String addcity, String addPincode, int charge) {
        this.orderId = orderId;
        this.paymentMethod = paymentMethod;
        this.paymentMethodTitle = paymentMethodTitle;
        this.date = date;
        this.status = status;
        this.total = total;
        this.shippingDetails = shippingDetails;
        this.addLine1 = addLine1;
        this.addLine2 = addLine2;
        this.addcity = addcity;
        this.addPincode = addPincode;
        this.charge = charge;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getAddLine1() {
        return addLine1;
    }

    public String getAddLine2() {
        return addLine2;
    }

    public String getAddcity() {
        return addcity;
    }

    public String getAddPincode() {
        return addPincode;
    }

    public int getCharge() {
        return charge;
    }
}
