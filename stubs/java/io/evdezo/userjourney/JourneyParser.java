// Stand-in for io.evdezo.userjourney.JourneyParser: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney;

public class JourneyParser {
    public JourneyParser() {}
    public static java.util.ArrayList<io.evdezo.userjourney.nodes.HSLNode> parseStatementArray(java.lang.String a0, java.lang.String a1, io.evdezo.core.json.CoreJSONArray a2, android.content.Context a3) { return new java.util.ArrayList<>(); }
}
