// Stand-in for io.evdezo.core.network.request.HSLServerResponseHandler: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.network.request;

public interface HSLServerResponseHandler {
    default void parseResponse(io.evdezo.core.network.request.HSLServerRequest request, java.io.InputStream stream, int statusCode) { }
    default void parseResponse(io.evdezo.core.network.request.HSLServerRequest request, java.lang.String response, int statusCode) { }
}
