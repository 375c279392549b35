// Stand-in for ui.LoadingDialog: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package ui;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog(android.content.Context a0) { super(a0); }
    public LoadingDialog(android.content.Context a0, java.lang.Object a1) { super(a0); }
}
