// Stand-in for io.evdezo.userjourney.NudgePrioritySPHandler: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney;

public class NudgePrioritySPHandler {
    public NudgePrioritySPHandler() {}
    public static int getPriorityForNudge(android.content.Context context, java.lang.String nudgeId) { return 0; }
}
