// Stand-in for model.TransactionResult2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package model;

public class TransactionResult2 {
    public TransactionResult2() {}
    public java.lang.String getFlag() { return ""; }
    public java.lang.Object getKeyName() { return null; }
    public java.lang.Object getKeyValue() { return null; }
}
