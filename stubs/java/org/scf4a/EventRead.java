// Stand-in for org.scf4a.EventRead: the scf4a card-reader connection SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package org.scf4a;

public class EventRead {
    public EventRead() {}
    public static class L0ReadDone {
        public L0ReadDone() {}
        public L0ReadDone(byte[] a0) {}
        public byte[] getData() { return new byte[0]; }
    }
    public static class L1ReadDone {
        public L1ReadDone() {}
        public L1ReadDone(byte[] a0) {}
        public byte[] getData() { return new byte[0]; }
    }
}
