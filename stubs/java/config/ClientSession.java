// Stand-in for config.ClientSession: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package config;

public class ClientSession {
    public ClientSession() {}
    public long getClientRefId() throws org.json.JSONException { return 0L; }
    public long getClientResponse() throws org.json.JSONException { return 0L; }
    public long getDisplayMessage() throws org.json.JSONException { return 0L; }
    public static config.ClientSession getInstance() { return Holder.INSTANCE; }
    public long getResponseCode() throws org.json.JSONException { return 0L; }
    public static config.ClientSession getSharedInstance() { return Holder.INSTANCE; }
    public void setClientRefId(java.lang.String clientRefId) { }
    public void setClientResponse(java.lang.String clientResponse) { }
    public void setDisplayMessage(java.lang.String displayMessage) { }
    public void setResponseCode(java.lang.String responseCode) { }
    private static final class Holder {
        static final config.ClientSession INSTANCE = new config.ClientSession();
    }
}
