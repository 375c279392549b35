// Stand-in for dialog.OnDialogDismiss: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package dialog;

public class OnDialogDismiss {
    public OnDialogDismiss() {}
    public void onConfirm(android.content.DialogInterface dialog) { }
}
