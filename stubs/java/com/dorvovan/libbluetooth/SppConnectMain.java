// Stand-in for com.dorvovan.libbluetooth.SppConnectMain: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.libbluetooth;

public class SppConnectMain {
    public SppConnectMain() {}
    public static com.dorvovan.libbluetooth.SppConnectMain getInstance() { return Holder.INSTANCE; }
    public void init(android.content.Context context) { }
    public void unRegister() { }
    private static final class Holder {
        static final com.dorvovan.libbluetooth.SppConnectMain INSTANCE = new com.dorvovan.libbluetooth.SppConnectMain();
    }
}
