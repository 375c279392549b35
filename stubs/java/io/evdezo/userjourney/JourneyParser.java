// Stand-in for io.evdezo.userjourney.JourneyParser: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney;

public class JourneyParser {
    public JourneyParser() {}
    public static java.util.ArrayList<io.evdezo.userjourney.nodes.HSLNode> parseStatementArray(java.lang.String journeyId, java.lang.String journeyHash, io.evdezo.core.json.CoreJSONArray statements, android.content.Context context) { return new java.util.ArrayList<>(); }
}
