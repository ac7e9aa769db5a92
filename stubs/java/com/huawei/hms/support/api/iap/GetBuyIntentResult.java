package com.huawei.hms.support.api.iap;

import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for the HMS IAP answer to a payment request: a Status whose resolution opens the payment
 * page, with the order data and its signature (none while billing is unpaid).
 */
public class GetBuyIntentResult {
    private final Status status;
    private final String paymentData;
    private final String paymentSignature;

    public GetBuyIntentResult(Status status, String paymentData, String paymentSignature) {
        this.status = status;
        this.paymentData = paymentData;
        this.paymentSignature = paymentSignature;
    }

    public Status getStatus() {
        return status;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }
}
