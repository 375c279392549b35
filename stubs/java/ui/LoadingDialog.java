// Stand-in for ui.LoadingDialog: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package ui;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog(android.content.Context context) { super(context); }
    public LoadingDialog(android.content.Context context, java.lang.Object message) { super(context); }
}
