// Stand-in for internal.ujm.batch.store.CacheDbHelper: the nudge SDK batch-store parts; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package internal.ujm.batch.store;

public class CacheDbHelper {
    public java.lang.Object openHelper;
    public CacheDbHelper() {}
    public CacheDbHelper(android.content.Context a0) {}
    public void delete(java.lang.Object a0) { }
    public void insert(java.lang.Object a0, java.lang.String a1, byte[] a2, com.google.android.exoplayer2.upstream.DataSource a3, java.lang.Object a4, long a5) { }
}
