// Stand-in for internal.ujm.batch.store.CacheDbHelper: the nudge SDK batch-store parts; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package internal.ujm.batch.store;

public class CacheDbHelper {
    public OpenHelper openHelper;
    public CacheDbHelper() {}
    public CacheDbHelper(android.content.Context context) {
        openHelper = new OpenHelper(context);
        openHelper.database = openHelper.getWritableDatabase();
    }
    // The event cache: one row per pending event, read back in timestamp order.
    public static class OpenHelper extends android.database.sqlite.SQLiteOpenHelper {
        public android.database.sqlite.SQLiteDatabase database;
        public OpenHelper(android.content.Context context) {
            super(context, "ujm_batch_cache.db", null, 1);
        }
        @Override
        public void onCreate(android.database.sqlite.SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS cache (eventId INTEGER PRIMARY KEY AUTOINCREMENT, groupId TEXT, data BLOB, expiry INTEGER, timestamp INTEGER, data_source TEXT)");
        }
        @Override
        public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
    public void delete(java.lang.Object eventId) { }
    public void insert(java.lang.Object eventId, java.lang.String groupId, byte[] data, com.google.android.exoplayer2.upstream.DataSource dataSource, java.lang.Object expiry, long timestamp) { }
}
