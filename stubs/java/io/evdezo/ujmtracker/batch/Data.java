// Stand-in for io.evdezo.ujmtracker.batch.Data: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker.batch;

public class Data {
    public java.lang.Object cacheState;
    public Data() {}
    public Data(java.lang.Object data, java.lang.String dataSource, long timestamp) {}
    private java.lang.Object data;
    public java.lang.Object getData() { return data; }
    public com.google.android.exoplayer2.upstream.DataSource getDataSource() { return null; }
    public java.lang.Object getEventId() { return null; }
    public java.lang.Object getExpiry() { return null; }
    public long getTimestamp() { return 0L; }
    public void setCacheState(java.lang.Object cacheState) { }
    public void setData(java.lang.Object data) { this.data = data; }
    public void setDataSource(java.lang.String dataSource) { }
    public void setEventId(long eventId) { }
    public void setTimestamp(long timestamp) { }
    public static class DataCacheState {
        public static final java.lang.Object CSTATE_CACHED = null;
        public static final java.lang.Object CSTATE_NOT_CACHED = null;
        public DataCacheState() {}
    }
}
