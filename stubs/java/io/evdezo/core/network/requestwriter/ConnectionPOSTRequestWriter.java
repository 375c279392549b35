// Stand-in for io.evdezo.core.network.requestwriter.ConnectionPOSTRequestWriter: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.network.requestwriter;

public class ConnectionPOSTRequestWriter {
    public ConnectionPOSTRequestWriter() {}
    public ConnectionPOSTRequestWriter(java.lang.String url, java.lang.String token, byte[] body) {}
    public java.lang.String getContentType() { return ""; }
    public java.util.HashMap<java.lang.String,java.lang.String> getHeaders() { return new java.util.HashMap<>(); }
}
