// Stand-in for network.ApiResponse2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package network;

public class ApiResponse2 {
    public org.json.JSONObject json;
    public java.lang.String result;
    public ApiResponse2() {}
}
