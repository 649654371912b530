// Stand-in for Paytm's payment gateway SDK (pgsdk), which no registry serves: an order is the
// map of request parameters (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...).
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {

    public PaytmOrder(HashMap<String, String> requestParamMap) {
    }
}
