// Stand-in for io.evdezo.segments.PromptDataProvider: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.segments;

public class PromptDataProvider {
    public io.evdezo.segments.NudgeHolder d;
    public io.evdezo.segments.NudgeHolder e;
    public PromptDataProvider() {}
    public void a(java.util.List nudges) { }
    public static void a(io.evdezo.segments.PromptDataProvider provider, io.evdezo.core.module.IMessageBroker broker, io.evdezo.userjourney.models.Event event) { }
    public void onNewScreenAdded() { }
    public void setScreenNameManager(io.evdezo.segments.ScreenNameManager screenNameManager) { }
}
