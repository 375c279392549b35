// Stand-in for io.evdezo.ujmtracker.batch.TrackerRequest: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker.batch;

public class TrackerRequest implements java.lang.Runnable {
    public TrackerRequest() {}
    @Override
    public void run() { }
    public TrackerRequest(android.content.Context a0, io.evdezo.core.sdkmodels.HSLSDKIdentifiers a1, java.lang.String a2, io.evdezo.core.json.CoreJSONArray a3, io.evdezo.core.network.request.HSLServerResponseHandler a4) {}
}
