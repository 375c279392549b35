// Stand-in for com.tordaza.services.recording.RecordingSession: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.services.recording;

public class RecordingSession extends RecordingClient {
    public RecordingSession() {}
}
