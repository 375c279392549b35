// Stand-in for http.HttpClient2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package http;

public class HttpClient2 {
    public HttpClient2() {}
    public static java.lang.String post(java.lang.String url, byte[] body) { return ""; }
}
