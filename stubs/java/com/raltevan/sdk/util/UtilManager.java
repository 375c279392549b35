// Stand-in for com.raltevan.sdk.util.UtilManager: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.util;

public class UtilManager {
    public UtilManager() {}
    public static java.lang.Object errorMessage(retrofit2.Response<com.raltevan.sdk.vo.RKI_Checkvo> a0) { return null; }
    public static java.lang.Object formErrorResponse(java.lang.StackTraceElement a0, retrofit2.Response<com.raltevan.sdk.vo.response.ICCTransactionResponse> a1) { return null; }
    public static java.lang.Object getErrorMessage(int a0) throws java.io.IOException { return null; }
    public static java.lang.String getHostMicroAtmURL(android.content.Context a0) { return ""; }
    public static java.lang.String getHostPaymentSigURL(android.content.Context a0) { return ""; }
    public static java.lang.String getHostPaymentURL(android.content.Context a0) { return ""; }
    public static java.lang.String getHostTransactionReportandSummery(android.content.Context a0) { return ""; }
}
