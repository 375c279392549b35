// Stand-in for com.raltevan.sdk.util.UtilManager, a helper of the card-reader payment SDK (absent
// from com.raltevan). The SDK's hosts are on the address its settings hold (the "ipandport"
// setting of MPosSDK_PreferenceUtils; tests point it at this machine's stand-in server), with no
// trailing "/" as the SDK appends paths like "/payments/status"; the error helpers turn a host's
// failed reply into the text the SDK logs and shows.
package com.raltevan.sdk.util;

import android.app.Application;
import android.content.Context;

import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;

public class UtilManager {
    public UtilManager() {}

    private static String host(Context context, String path) {
        String address = MPosSDK_PreferenceUtils.getInstance((Application) context.getApplicationContext()).getIPandPort();
        String base = address.startsWith("http") ? address : "http://" + address;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + path;
    }

    public static String getHostPaymentURL(Context context) { return host(context, "/payment"); }
    public static String getHostMicroAtmURL(Context context) { return host(context, "/microatm"); }
    public static String getHostPaymentSigURL(Context context) { return host(context, "/paymentsig"); }
    public static String getHostTransactionReportandSummery(Context context) { return host(context, "/report"); }

    public static String errorMessage(retrofit2.Response<com.raltevan.sdk.vo.RKI_Checkvo> response) {
        return response == null ? "No response" : response.code() + " " + response.message();
    }

    public static String formErrorResponse(StackTraceElement caller, retrofit2.Response<com.raltevan.sdk.vo.response.ICCTransactionResponse> response) {
        return (response == null ? "No response" : response.code() + " " + response.message()) + " at " + caller;
    }

    public static String getErrorMessage(int code) throws java.io.IOException {
        switch (code) {
            case 400: return "Bad request";
            case 401: return "Unauthorised";
            case 404: return "Service not found";
            case 500: return "Server error";
            default: return "Error " + code;
        }
    }
}
