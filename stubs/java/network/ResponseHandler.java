// Stand-in for network.ResponseHandler: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package network;

public class ResponseHandler {
    public ResponseHandler() {}
    public network.ApiRequest buildRequest(int a0, org.json.JSONObject a1, java.lang.Object a2, java.lang.Object a3) throws org.json.JSONException { return new network.ApiRequest(); }
    public static network.ResponseHandler getInstance() { return Holder.INSTANCE; }
    public void handleError(android.content.Context a0, network.ApiResponse2 a1) { }
    public boolean isValid(network.ApiResponse2 a0) { return false; }
    public network.ApiResponse2 parse(java.lang.String a0) { return new network.ApiResponse2(); }
    public void setTransactionDetails(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7) throws org.json.JSONException { }
    private static final class Holder {
        static final network.ResponseHandler INSTANCE = new network.ResponseHandler();
    }
}
