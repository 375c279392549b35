// Stand-in for prefs.BankHelperProvider: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package prefs;

public class BankHelperProvider {
    public BankHelperProvider() {}
    public static prefs.BankHelperProvider getInstance(android.content.Context context) { return Holder.INSTANCE; }
    public java.lang.String getString(java.lang.Object key, java.lang.String defaultValue) { return ""; }
    public void putString(java.lang.Object key, java.lang.String value) { }
    private static final class Holder {
        static final prefs.BankHelperProvider INSTANCE = new prefs.BankHelperProvider();
    }
    public static class RdServiceType {
        public static final java.lang.Object LOGON_DATE = null;
        public static final java.lang.Object PINPAD_HW_NUMBER = null;
        public static final java.lang.Object STR_DEVICE_TYPE = null;
        public static final java.lang.Object USERID_HW_NUMBER = null;
        public RdServiceType() {}
    }
}
