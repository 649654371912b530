/*
 * Two callbacks: one passes a chosen OrderModel with its ImageView, the other an OrderMainMode to
 * cancel.
 */
package com.lanbetec.dhavalmobile.Interfaces;

import android.widget.ImageView;

import com.lanbetec.dhavalmobile.Models.OrderMainMode;
import com.lanbetec.dhavalmobile.Models.OrderModel;

public interface OrderItemClickListener {

    public void onSelect(OrderModel orderModel, ImageView imageView);
    public void onCancelOrder(OrderMainMode order);
}
