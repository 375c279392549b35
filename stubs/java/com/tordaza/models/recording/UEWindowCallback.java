// Stand-in for com.tordaza.models.recording.UEWindowCallback: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.models.recording;

public class UEWindowCallback {
    public UEWindowCallback() {}
    public static boolean isPrivacyBlocked() { return false; }
}
