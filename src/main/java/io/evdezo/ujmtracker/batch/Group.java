/*
 * Queues data for one data handler on its own background thread. push posts each item to that
 * thread, where new items are processed, written to the cache database, trimmed for overflow and
 * appended to pendingData. sendBatch chooses a batch into sendingBatch and hands it to the data
 * handler with success and error callbacks. Message 2 removes the sent items and their cached
 * rows, and message 3 just clears the batch. Both then report to the shared queue handler with
 * code 1 or -1.
 */
package io.evdezo.ujmtracker.batch;

import internal.ujm.batch.store.BatchErrorCallback;
import internal.ujm.batch.store.BatchSuccessCallback;
import internal.ujm.batch.store.CacheDbHelper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import io.evdezo.core.base.utils.HSLInternalUtils;
import io.evdezo.core.logger.HSLLogger;

import java.util.ArrayList;

public class Group {
    public EvdezoJsonDataHandler dataHandler;
    /**
     * Set only when a non-empty batch is handed to the data handler.
     */
    public long lastSendTime;
    public ArrayList<Data> pendingData;
    /**
     * Both the success message and the error message reset this to zero.
     */
    public int retryCount;
    /**
     * The batch currently in flight. It stays null until the first sendBatch, and messages 2 and 3
     * empty it.
     */
    public ArrayList<Data> sendingBatch = null;
    public Handler handler;

    public Group(EvdezoJsonDataHandler dataHandler) {
        this.dataHandler = dataHandler;
        pendingData = new ArrayList<>();
        retryCount = 0;
        HandlerThread thread = new HandlerThread("GroupHandler");
        // Thread priority 3 is below Java's normal priority of 5.
        thread.setPriority(3);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 2: { // success
                            if (sendingBatch != null) {
                                for (int i = 0; i < sendingBatch.size(); i++) {
                                    Data data = sendingBatch.get(i);
                                    // Removal uses Data.equals. Items that arrived during the send
                                    // stay pending.
                                    pendingData.remove(data);
                                    if (data.cacheState == Data.DataCacheState.CSTATE_CACHED) {
                                        try {
                                            BatchNetworking.getDefaultInstance().openCacheDb().delete(data.getEventId());
                                        } catch (Throwable t) {
                                            HSLLogger.printStackTrace(t);
                                        }
                                    }
                                }
                                retryCount = 0;
                                sendingBatch.clear();
                            }
                            BatchNetworking.getDefaultInstance().groups.getHandler().sendEmptyMessage(1);
                            break;
                        }
                        // The batch is only cleared here, and its items stay in pendingData, so
                        // they can go out in a later batch.
                        case 3: { // error
                            retryCount = 0;
                            if (sendingBatch != null)
                                sendingBatch.clear();
                            BatchNetworking.getDefaultInstance().groups.getHandler().sendEmptyMessage(-1);
                            break;
                        }
                    }
                } catch (Throwable t) {
                    HSLLogger.printStackTrace(t);
                }
            }
        };
    }

    public static void sendBatch(Group group, boolean flushAll) {
        EvdezoJsonDataHandler dataHandler = group.dataHandler;
        ArrayList<Data> pendingData = group.pendingData;
        ArrayList<Data> dataArray;
        // A flush takes every pending item, whatever its timestamp.
        if (flushAll) {
            dataArray = new ArrayList<>();
            int count = pendingData == null ? 0 : pendingData.size();
            for (int i = 0; i < count; i++) {
                dataArray.add(pendingData.get(i));
            }
        } else {
            dataArray = new ArrayList<>();
            // only data stamped up to the current 10 second boundary goes into the batch
            long cutoff = System.currentTimeMillis() / 1000L / 10 * 10 * 1000L;
            int count = pendingData == null ? 0 : pendingData.size();
            for (int i = 0; i < count; i++) {
                Data data = pendingData.get(i);
                if (data.getTimestamp() <= cutoff) {
                    dataArray.add(data);
                }
            }
            // seconds left until the next sync interval boundary, interval defaults to 10 seconds
            int interval = HSLInternalUtils.getIntFromSharedPreferences(dataHandler.context, "ha_time");
            // The preference value is read as seconds, and zero or a negative value falls back to
            // 10.
            if (interval <= 0) {
                interval = 10;
            }
            long now = System.currentTimeMillis() / 1000L;
            // With an interval of 30 and a current time of 125,400 ms, the next boundary is
            // 150,000, so the timeout is 24,600 / 1000, which is 24 seconds after truncation.
            dataHandler.getSyncPolicy().recurringTimeout = (now / interval * interval * 1000L + interval * 1000L - System.currentTimeMillis()) / 1000L;
        }
        group.sendingBatch = dataArray;
        // An empty batch goes through the error path without calling the data handler, which also
        // clears the empty sendingBatch.
        if (dataArray.size() == 0) {
            group.handler.sendEmptyMessage(3);
            return;
        }
        group.lastSendTime = System.currentTimeMillis();
        BatchSuccessCallback s = new BatchSuccessCallback(group);
        BatchErrorCallback e = new BatchErrorCallback(group);
        try {
            // If sendBatch throws, neither callback fires, so the error is reported here instead.
            group.dataHandler.sendBatch(group.sendingBatch, s, e);
        } catch (Throwable t) {
            HSLLogger.printStackTrace(t);
            group.handler.sendEmptyMessage(3);
        }
    }

    public static void evictOverflow(Group group) {
        // Trimming runs before the append in push, so the list can hold one item over the maximum
        // until the next push. For example, with a maximum of 100, 100 items grow to 101 and are
        // trimmed on the following push.
        if (group.size() > group.dataHandler.getMaxBatchSize()) {
            int elementsToDelete = group.dataHandler.getElementCountToDeleteOnBatchFull();
            // If the configured delete count is larger than the list, only the excess is removed.
            // With a maximum of 100, a size of 101 and a delete count of 200, one item is removed.
            if (elementsToDelete > group.size()) {
                elementsToDelete = group.size() - group.dataHandler.getMaxBatchSize();
            }
            for (int i = 0; i < elementsToDelete; i++) {
                // Removes the oldest items first, and also deletes their cached rows.
                Data data = group.pendingData.remove(0);
                if (data.cacheState == Data.DataCacheState.CSTATE_CACHED) {
                    try {
                        BatchNetworking.getDefaultInstance().openCacheDb().delete(data.getEventId());
                    } catch (Throwable t) {
                        HSLLogger.printStackTrace(t);
                    }
                }
            }
        }
    }

    /**
     * Any failure, including a database that cannot be opened, returns false. push then drops the
     * item instead of queueing it.
     */
    public static boolean cacheData(Group group, Data d) {
        try {
            CacheDbHelper cacheDb = BatchNetworking.getDefaultInstance().openCacheDb();
            cacheDb.insert(d.getEventId(), group.dataHandler.getGroupId(),
                    group.dataHandler.serialize(d.getData()), d.getDataSource(), d.getExpiry(), d.getTimestamp());
            return true;
        } catch (Throwable t) {
            HSLLogger.printStackTrace(t);
            return false;
        }
    }

    // Push data to current group
    public void push(final Data newData) {
        // A null item is ignored.
        if (newData == null)
            return;
        // Posting to the group's thread keeps every change to pendingData from push on the same
        // thread as handleMessage.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (newData.cacheState == Data.DataCacheState.CSTATE_NOT_CACHED) {
                        // New data that arrives before the handler is ready is dropped, not held
                        // back.
                        if (!dataHandler.isReady())
                            return;
                        Data data = dataHandler.processRawData(newData);
                        if (data == null)
                            return;
                        if (cacheData(Group.this, data)) {
                            evictOverflow(Group.this);
                            // An item is marked cached and queued only after its database insert
                            // succeeded.
                            data.setCacheState(Data.DataCacheState.CSTATE_CACHED);
                            pendingData.add(data);
                        }
                    } else {
                        evictOverflow(Group.this);
                        pendingData.add(newData);
                    }
                    // The sync policy is checked after every push, including replayed cached
                    // items.
                    if (dataHandler.getSyncPolicy().shouldSync(Group.this)) {
                        BatchNetworking.getDefaultInstance().groups.getHandler().sendEmptyMessage(0);
                    }
                } catch (Throwable t) {
                    HSLLogger.printStackTrace(t);
                }
            }
        });
    }

    public int size() {
        return pendingData.size();
    }

    /**
     * Wraps sendBatch for this group in a Runnable, carrying the flushAll choice.
     */
    public class BatchSyncTask implements Runnable {

        public boolean flushAll;

        public BatchSyncTask(boolean flushAll) {
            this.flushAll = flushAll;
        }

        @Override
        public void run() {
            try {
                sendBatch(Group.this, flushAll);
            } catch (Throwable t) {
                HSLLogger.printStackTrace(t);
            }
        }
    }
}
