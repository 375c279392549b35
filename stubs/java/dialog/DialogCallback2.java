// Stand-in for dialog.DialogCallback2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package dialog;

public class DialogCallback2 {
    public DialogCallback2() {}
    public void onNegative(android.content.DialogInterface dialog) { }
    public void onPositive(android.content.DialogInterface dialog) { }
}
