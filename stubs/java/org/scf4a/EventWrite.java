// Stand-in for org.scf4a.EventWrite, the write-side events of the reader link library (org.scf4a,
// not served): a frame to write, with its kind, and the done/failed signals of each link layer.
// Plain event carriers, posted on the EventBus.
package org.scf4a;

public class EventWrite {
    public EventWrite() {}

    /** What a frame written to the reader is: a request (data) or an acknowledgement. */
    public enum TYPE {
        Data, Ack
    }

    public static class CancelWrite {
        public CancelWrite() {}
    }

    public static class Data2Write {
        public byte[] data;
        public TYPE type;
        public Data2Write() {}
        public Data2Write(byte[] data, TYPE type) {
            this.data = data;
            this.type = type;
        }
    }

    public static class L0WriteDone {
        public L0WriteDone() {}
    }

    public static class L0WriteFail {
        public L0WriteFail() {}
    }

    public static class L1WriteDone {
        public L1WriteDone() {}
    }

    public static class L1WriteFail {
        public L1WriteFail() {}
    }

    public static class L2WriteDone {
        public TYPE type;
        public L2WriteDone() {}
        public L2WriteDone(TYPE type) {
            this.type = type;
        }
    }

    public static class L2WriteFail {
        public L2WriteFail() {}
    }
}
