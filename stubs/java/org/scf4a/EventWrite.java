// Stand-in for org.scf4a.EventWrite: the scf4a card-reader connection SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package org.scf4a;

public class EventWrite {
    public EventWrite() {}
    public static class CancelWrite {
        public CancelWrite() {}
    }
    public static class Data2Write {
        public byte[] data;
        public org.scf4a.EventWrite.TYPE type;
        public Data2Write() {}
        public Data2Write(byte[] a0, java.lang.Object a1) {}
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
        public int type;
        public L2WriteDone() {}
        public L2WriteDone(org.scf4a.EventWrite.TYPE a0) {}
    }
    public static class L2WriteFail {
        public L2WriteFail() {}
    }
    public static class TYPE {
        public TYPE() {}
    }
}
