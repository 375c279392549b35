// Stand-in for io.evdezo.ujmtracker.batch.TrackerRequest: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker.batch;

public class TrackerRequest implements java.lang.Runnable {
    public TrackerRequest() {}
    @Override
    public void run() { }
    public TrackerRequest(android.content.Context context, io.evdezo.core.sdkmodels.HSLSDKIdentifiers sdkIdentifiers, java.lang.String url, io.evdezo.core.json.CoreJSONArray events, io.evdezo.core.network.request.HSLServerResponseHandler responseHandler) {}
}
