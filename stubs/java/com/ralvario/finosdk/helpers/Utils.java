// Stand-in for com.ralvario.finosdk.helpers.Utils: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies (nothing is sent to a device or
// server, actions do nothing and queries hand back empty values), except replaceNewLine, which
// does its text work.
package com.ralvario.finosdk.helpers;

public class Utils {
    public Utils() {}
    public static void DialogOneButton(com.ralvario.finosdk.activity.AF60FirmwareUpdateActivity activity, dialog.OnDialogDismiss dismissListener, java.lang.Object title, java.lang.Object message, java.lang.Object buttonText, boolean flag) { }
    public static void DialogTwoButton(com.ralvario.finosdk.activity.AF60FirmwareUpdateActivity activity, dialog.DialogCallback2 callback, java.lang.Object title, java.lang.Object message, java.lang.String positiveText, java.lang.String negativeText, boolean flag) { }
    public static void HideKeyboard(android.content.Context context, android.view.View view) { }
    public static long generateRefID(long merchantId) { return 0L; }
    public static int getLong(java.lang.String number) { return 0; }
    public static java.lang.String getMaskNumber(java.lang.String number, int count) { return ""; }
    public static java.lang.String handleFailResponse(android.content.Context context, java.lang.String responseCode, java.lang.String displayMessage) { return ""; }
    public static void hideKeyboard(android.content.Context context) { }
    public static boolean isAF60SWatchDataDeviceSelected(java.lang.Object context) { return false; }
    /** The text without line breaks (the SDK's Base64 replies come wrapped). */
    public static java.lang.String replaceNewLine(java.lang.String text) { return text == null ? null : text.replace("\n", "").replace("\r", ""); }
    public static void showErrorDialog(android.content.Context context, java.lang.Object title, java.lang.String message, boolean flag) { }
    public static void showErrorDialogFinish(android.app.Activity activity, java.lang.Object title, java.lang.String message, boolean flag, boolean finishActivity) { }
    public static void showOneBtnDialogActDismiss(android.content.Context context, java.lang.Object title, java.lang.String message, boolean flag) { }
    public static boolean validateVerhoeff(java.lang.String number) { return false; }
}
