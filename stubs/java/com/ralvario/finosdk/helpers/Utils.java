// Stand-in for com.ralvario.finosdk.helpers.Utils: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies (nothing is sent to a device or
// server, actions do nothing and queries hand back empty values), except replaceNewLine, which
// does its text work.
package com.ralvario.finosdk.helpers;

public class Utils {
    public Utils() {}
    public static void DialogOneButton(com.ralvario.finosdk.activity.AF60FirmwareUpdateActivity a0, dialog.OnDialogDismiss a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, boolean a5) { }
    public static void DialogTwoButton(com.ralvario.finosdk.activity.AF60FirmwareUpdateActivity a0, dialog.DialogCallback2 a1, java.lang.Object a2, java.lang.Object a3, java.lang.String a4, java.lang.String a5, boolean a6) { }
    public static void HideKeyboard(android.content.Context a0, android.view.View a1) { }
    public static long generateRefID(long a0) { return 0L; }
    public static int getLong(java.lang.String a0) { return 0; }
    public static java.lang.String getMaskNumber(java.lang.String a0, int a1) { return ""; }
    public static java.lang.String handleFailResponse(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return ""; }
    public static void hideKeyboard(android.content.Context a0) { }
    public static boolean isAF60SWatchDataDeviceSelected(java.lang.Object a0) { return false; }
    /** The text without line breaks (the SDK's Base64 replies come wrapped). */
    public static java.lang.String replaceNewLine(java.lang.String text) { return text == null ? null : text.replace("\n", "").replace("\r", ""); }
    public static void showErrorDialog(android.content.Context a0, java.lang.Object a1, java.lang.String a2, boolean a3) { }
    public static void showErrorDialogFinish(android.app.Activity a0, java.lang.Object a1, java.lang.String a2, boolean a3, boolean a4) { }
    public static void showOneBtnDialogActDismiss(android.content.Context a0, java.lang.Object a1, java.lang.String a2, boolean a3) { }
    public static boolean validateVerhoeff(java.lang.String a0) { return false; }
}
