// Stand-in for com.raltevan.sdk.payment.PaymentInitialization: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.payment;

public class PaymentInitialization {
    public PaymentInitialization() {}
    public PaymentInitialization(com.example.hoinprinterlib.module.PrinterCallback a0, android.app.Application a1) {}
    public PaymentInitialization(androidx.fragment.app.FragmentActivity a0, android.app.Application a1, java.lang.String a2) {}
    public void initiateTransaction(android.os.Handler a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4, java.lang.String a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.String a9, java.lang.Object a10, int a11, java.lang.String a12, java.lang.Object a13, java.lang.Object a14) { }
    public void initiateTransactionDetails(android.os.Handler a0, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, java.lang.Object a4, java.lang.Object a5) { }
}
