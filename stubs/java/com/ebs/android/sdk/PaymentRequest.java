// Stand-in for com.ebs.android.sdk.PaymentRequest (the EBS payment gateway SDK, not served). The
// gateway is a service this build does not rebuild; the app hands the gateway's payment id and
// response to this singleton, which keeps them.
package com.ebs.android.sdk;

public class PaymentRequest {
    private static final PaymentRequest INSTANCE = new PaymentRequest();
    private String paymentId;
    private String paymentResponse;

    public static PaymentRequest getInstance() {
        return INSTANCE;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentResponse(String paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public String getPaymentResponse() {
        return paymentResponse;
    }
}
