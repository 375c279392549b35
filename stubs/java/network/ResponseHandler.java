// Stand-in for network.ResponseHandler: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package network;

public class ResponseHandler {
    public ResponseHandler() {}
    public network.ApiRequest buildRequest(int requestMode, org.json.JSONObject requestJson, java.lang.Object headers, java.lang.Object requestKey) throws org.json.JSONException { return new network.ApiRequest(); }
    public static network.ResponseHandler getInstance() { return Holder.INSTANCE; }
    public void handleError(android.content.Context context, network.ApiResponse2 apiResponse) { }
    public boolean isValid(network.ApiResponse2 apiResponse) { return false; }
    public network.ApiResponse2 parse(java.lang.String responseText) { return new network.ApiResponse2(); }
    public void setTransactionDetails(java.lang.String firstField, java.lang.String secondField, java.lang.String thirdField, java.lang.String fourthField, java.lang.String fifthField, java.lang.String sixthField, java.lang.String seventhField, java.lang.String eighthField) throws org.json.JSONException { }
    private static final class Holder {
        static final network.ResponseHandler INSTANCE = new network.ResponseHandler();
    }
}
