// Stand-in for provider.BankHelperProvider: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package provider;

public class BankHelperProvider {
    public BankHelperProvider() {}
    public static provider.BankHelperProvider getInstance(android.content.Context context) { return Holder.INSTANCE; }
    private static final class Holder {
        static final provider.BankHelperProvider INSTANCE = new provider.BankHelperProvider();
    }
}
