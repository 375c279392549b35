// Stand-in for model.AppConfig: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package model;

public class AppConfig {
    public AppConfig() {}
    public static model.AppConfig getInstance() { return Holder.INSTANCE; }
    public java.lang.String getUserId() { return ""; }
    private static final class Holder {
        static final model.AppConfig INSTANCE = new model.AppConfig();
    }
}
