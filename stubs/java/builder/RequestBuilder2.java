// Stand-in for builder.RequestBuilder2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package builder;

public class RequestBuilder2 {
    public RequestBuilder2() {}
    public static org.json.JSONObject build(android.content.Context context, int requestType, boolean flag) throws org.json.JSONException { return null; }
}
