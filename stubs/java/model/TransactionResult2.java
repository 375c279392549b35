// Stand-in for model.TransactionResult2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It holds the PIN pad key answer that KeyRequestTask reads from the server: the flag ("N" asks
// for a new master key first), the key's name and its value.
package model;

public class TransactionResult2 {
    private String flag = "";
    private String keyName;
    private String keyValue;

    public TransactionResult2() {}

    public TransactionResult2(String flag, String keyName, String keyValue) {
        this.flag = flag;
        this.keyName = keyName;
        this.keyValue = keyValue;
    }

    public java.lang.String getFlag() { return flag; }
    public java.lang.String getKeyName() { return keyName; }
    public java.lang.String getKeyValue() { return keyValue; }
}
