// Stand-in for io.evdezo.core.security.murmur.Murmur3A: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.security.murmur;

public class Murmur3A {
    public Murmur3A() {}
    public long getValue() { return 0L; }
    public void update(byte[] bytes) { }
}
