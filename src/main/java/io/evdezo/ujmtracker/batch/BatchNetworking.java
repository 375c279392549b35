/*
 * Coordinates batched event data through one shared default instance. initialize stores the
 * context, identifiers and task handler. setGroupDataHandler wraps each data handler in a Group
 * and inserts it into a map by id and a list ordered by priority. It then opens the cache
 * database, and the first successful open replays stored rows into their registered groups.
 * pushDataForGroupId routes new data to a group by id, and sync posts a message code to the
 * queue's handler. initialize must run before the first open, or opening throws.
 */
package io.evdezo.ujmtracker.batch;

import internal.ujm.batch.store.CacheDbHelper;

import android.content.Context;
import android.database.Cursor;

import io.evdezo.core.base.task.HSLTaskHandler;
import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.sdkmodels.HSLSDKIdentifiers;

public class BatchNetworking {

    /**
     * The shared instance that Group and this class reach through getDefaultInstance.
     */
    public static final BatchNetworking defaultInstance = new BatchNetworking();
    public Context applicationContext;
    public HSLTaskHandler taskHandler;
    public CacheDbHelper cacheDb;
    public HSLSDKIdentifiers sdkIdentifiers;
    /**
     * Holds groupsById, a map from group id, and sortedGroups, a list kept in ascending priority.
     */
    public GroupPriorityQueue groups = new GroupPriorityQueue();

    public BatchNetworking() {
    }

    public static BatchNetworking getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Opens lazily and loads rows only on the first successful open. Groups registered after that
     * get none of the stored rows. If initialize was not called, the exception leaves cacheDb
     * null, so a later call tries again.
     */
    public CacheDbHelper openCacheDb() throws Exception {
        if (cacheDb == null) {
            Context context = getApplicationContext();
            if (context == null) {
                throw new Exception("initialize method not called");
            }
            cacheDb = new CacheDbHelper(context);
            // Ordered by timestamp ascending, so each group receives its stored data oldest first.
            Cursor cacheCur = cacheDb.openHelper.database.query("cache", new String[]{"eventId", "groupId", "data", "expiry", "timestamp", "data_source"}, null, null, null, null, "timestamp");
            if (cacheCur.moveToFirst()) {
                do {
                    try {
                        // Column 1 is the group id. Rows whose group is not registered are
                        // skipped.
                        String handlerId = cacheCur.getString(1);
                        Group group = groups.getGroup(handlerId);
                        if (group == null) {
                            continue;
                        }
                        Data d = new Data();
                        d.setEventId(cacheCur.getLong(0));
                        d.setDataSource(cacheCur.getString(1));
                        // stored as a type marker ('O' object, 'A' array) followed by the JSON text
                        String stored = new String(cacheCur.getBlob(2), "utf-8");
                        char type = stored.charAt(0);
                        String json = stored.substring(1);
                        // A marker other than O or A leaves the value as the plain text after the
                        // first character.
                        Object value = json;
                        if (type == 'O') {
                            value = new CoreJSONObject(json);
                        } else if (type == 'A') {
                            value = new CoreJSONArray(json);
                        }
                        d.setData(value);
                        // Marking the data as cached makes Group.push skip processing and
                        // re-inserting it.
                        d.setCacheState(Data.DataCacheState.CSTATE_CACHED);
                        d.setTimestamp(cacheCur.getLong(cacheCur.getColumnIndex("timestamp")));
                        d.setDataSource(cacheCur.getString(cacheCur.getColumnIndex("data_source")));
                        group.push(d);
                    } catch (Throwable t) {
                        HSLLogger.printStackTrace(t);
                    }
                } while (cacheCur.moveToNext());
            } else {
                HSLLogger.d("DbManager: In loadCachedDataInBatchNetworkingInstance: No data to load");
            }
            if (!cacheCur.isClosed())
                cacheCur.close();
        }
        return cacheDb;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void initialize(Context context, HSLSDKIdentifiers sdkIdentifiers, HSLTaskHandler taskHandler) {
        this.applicationContext = context;
        this.taskHandler = taskHandler;
        this.sdkIdentifiers = sdkIdentifiers;
    }

    /**
     * Throws for an unregistered id. Otherwise the push itself runs later on the group's own
     * thread.
     */
    public void pushDataForGroupId(Object data, String dataSource, long timestamp, String handlerId) {
        final Data d = new Data(data, dataSource, timestamp);
        Group group = groups.groupsById.get(handlerId);
        if (group == null) {
            throw new IllegalArgumentException("No data handler found for groupId " + handlerId);
        }
        group.push(d);
    }

    public void setGroupDataHandler(EvdezoJsonDataHandler dataHandler) {
        Group newGroup = new Group(dataHandler);
        GroupPriorityQueue queue = groups;
        String groupId = dataHandler.getGroupId();
        // A duplicate group id keeps the existing group and does not replace it.
        if (queue.groupsById.get(groupId) == null) {
            queue.groupsById.put(groupId, newGroup);
            if (queue.sortedGroups.size() > 0) {
                // binary search for the insert position in the list ordered by priority
                int priority = newGroup.dataHandler.getPriority();
                // The search finds the first position whose priority is not below the new one. For
                // priorities [1,3,5] and a new priority of 4, it narrows to low 1 and high 2,
                // finds 4 not above 5, and inserts at 2, giving [1,3,4,5]. A new priority equal to
                // an existing one goes before it, and one above all others goes to the end.
                int high = queue.sortedGroups.size() - 1;
                int mid = high;
                int low = 0;
                while (true) {
                    if (low >= high) {
                        high = mid;
                        if (priority > queue.sortedGroups.get(high).dataHandler.getPriority()) {
                            high++;
                        }
                        break;
                    }
                    mid = (low + high) / 2;
                    if (priority <= queue.sortedGroups.get(mid).dataHandler.getPriority()) {
                        high = mid;
                        continue;
                    }
                    if (low != mid) {
                        low = mid;
                        continue;
                    }
                    if (priority > queue.sortedGroups.get(high).dataHandler.getPriority()) {
                        high++;
                    }
                    break;
                }
                queue.sortedGroups.add(high, newGroup);
            } else {
                queue.sortedGroups.add(newGroup);
            }
        }
        try {
            // Runs after every registration, but the load happens only once.
            BatchNetworking.getDefaultInstance().openCacheDb();
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }

    public void sync(boolean flushAll) {
        // -2 is sent when flushAll is true. 0 is the same code that Group.push sends when its sync
        // policy asks for a sync.
        groups.getHandler().sendEmptyMessage(flushAll ? -2 : 0);
    }

    /**
     * A single group id constant.
     */
    public static enum GroupId {
        eventtrackerujm
    }
}
