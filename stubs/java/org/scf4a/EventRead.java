// Stand-in for org.scf4a.EventRead, the read-side events of the reader link library (org.scf4a,
// not served): bytes read from the reader (L0) and whole frames assembled from them (L1). Plain
// event carriers, posted on the EventBus.
package org.scf4a;

public class EventRead {
    public EventRead() {}

    public static class L0ReadDone {
        private byte[] data;
        public L0ReadDone() {}
        public L0ReadDone(byte[] data) {
            this.data = data;
        }
        public byte[] getData() { return data; }
    }

    public static class L1ReadDone {
        private byte[] data;
        public L1ReadDone() {}
        public L1ReadDone(byte[] data) {
            this.data = data;
        }
        public byte[] getData() { return data; }
    }
}
