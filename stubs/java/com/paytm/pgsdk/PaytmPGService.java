// Stand-in for Paytm's payment gateway SDK (pgsdk), which no registry serves: billing that answers
// unpaid. No payment page opens; every transaction ends in someUIErrorOccurred, never success.
package com.paytm.pgsdk;

import android.content.Context;

public class PaytmPGService {

    private static final String NOT_AVAILABLE = "Paytm is not available";

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    // certificate is Paytm's optional client certificate; the app passes null.
    public void initialize(PaytmOrder order, Object certificate) {
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG, PaytmPaymentTransactionCallback callback) {
        callback.someUIErrorOccurred(NOT_AVAILABLE);
    }
}
