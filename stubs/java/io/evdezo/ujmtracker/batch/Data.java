// Stand-in for io.evdezo.ujmtracker.batch.Data: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker.batch;

public class Data {
    public java.lang.Object cacheState;
    public Data() {}
    public Data(java.lang.Object a0, java.lang.String a1, long a2) {}
    private java.lang.Object data;
    public java.lang.Object getData() { return data; }
    public com.google.android.exoplayer2.upstream.DataSource getDataSource() { return null; }
    public java.lang.Object getEventId() { return null; }
    public java.lang.Object getExpiry() { return null; }
    public long getTimestamp() { return 0L; }
    public void setCacheState(java.lang.Object a0) { }
    public void setData(java.lang.Object a0) { this.data = a0; }
    public void setDataSource(java.lang.String a0) { }
    public void setEventId(long a0) { }
    public void setTimestamp(long a0) { }
    public static class DataCacheState {
        public static final java.lang.Object CSTATE_CACHED = null;
        public static final java.lang.Object CSTATE_NOT_CACHED = null;
        public DataCacheState() {}
    }
}
