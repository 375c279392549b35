// Stand-in for connectTask.BankItem: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package connectTask;

public class BankItem {
    public BankItem() {}
    public java.lang.String getBankName() { return ""; }
}
