// Stand-in for config.AppConfig: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package config;

public class AppConfig {
    public AppConfig() {}
    public long getClientRefId() { return 0L; }
    public java.lang.String getClientResponseUrl() { return ""; }
    public static config.AppConfig getInstance() { return Holder.INSTANCE; }
    public long getMerchantId() { return 0L; }
    public java.lang.String getTransactionCode() { return ""; }
    public long getVersion() throws org.json.JSONException { return 0L; }
    private static final class Holder {
        static final config.AppConfig INSTANCE = new config.AppConfig();
    }
}
