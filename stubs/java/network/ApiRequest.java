// Stand-in for network.ApiRequest: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package network;

public class ApiRequest {
    public java.lang.String error;
    public java.lang.Object payload;
    public boolean valid;
    public ApiRequest() {}
}
