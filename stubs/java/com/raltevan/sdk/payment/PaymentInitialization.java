// Stand-in for com.raltevan.sdk.payment.PaymentInitialization: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.payment;

public class PaymentInitialization {
    public PaymentInitialization() {}
    public PaymentInitialization(com.example.hoinprinterlib.module.PrinterCallback printerCallback, android.app.Application application) {}
    public PaymentInitialization(androidx.fragment.app.FragmentActivity activity, android.app.Application application, java.lang.String appName) {}
    public void initiateTransaction(android.os.Handler handler, java.lang.String deviceName, java.lang.String deviceMacAddress, java.lang.Object amount, java.lang.String transactionType, java.lang.String paymentType, java.lang.Object mobileNumber, java.lang.Object customerDetail, java.lang.Object location, java.lang.String merchantRefNo, java.lang.Object cashBackAmount, int deviceCommMode, java.lang.String orderRefNo, java.lang.Object extraDetail, java.lang.Object extraOption) { }
    public void initiateTransactionDetails(android.os.Handler handler, java.lang.Object referenceNumber, java.lang.Object extraDetail, java.lang.String transactionType, java.lang.Object extraOption, java.lang.Object extraValue) { }
}
