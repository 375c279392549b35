// Stand-in for config.TransactionResult2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package config;

public class TransactionResult2 {
    public TransactionResult2() {}
}
