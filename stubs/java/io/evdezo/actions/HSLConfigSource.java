// Stand-in for io.evdezo.actions.HSLConfigSource: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.actions;

public class HSLConfigSource {
    public HSLConfigSource() {}
    public java.lang.Object getConfig(java.lang.String configId, io.evdezo.actions.HSLConfigDataType expectedDataType) { return null; }
    public java.lang.Object getConfigSourceCode() { return null; }
    public java.lang.Integer getPriority() { return 0; }
}
