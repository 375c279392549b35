/*
 * Holds the batching groups in a list for ordered dispatch and in a map for lookup by id. Messages
 * posted to the lazily created background handler trigger dispatchGroups, which does nothing while
 * offline. When online it hands each chosen group a BatchSyncTask on that group's own handler. A
 * forced pass starts every group that is not already sending. An unforced pass starts only the
 * first group, in list order, whose sync policy agrees. Setting retryCount to 1 under the group's
 * lock is what marks a group as busy for later passes.
 */
package io.evdezo.ujmtracker.batch;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import io.evdezo.core.logger.HSLLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the batching groups {@link Group} and dispatches their pending data on a background handler.
 */
public class GroupPriorityQueue {

    /**
     * Null until the first getHandler call creates it.
     */
    public Handler handler = null;
    /**
     * Dispatch walks this list by index, so in an unforced pass an earlier group wins over a later
     * one that is also due.
     */
    public ArrayList<Group> sortedGroups = new ArrayList<>();
    /**
     * Backs getGroup, which returns null for an id that was never stored.
     */
    public HashMap<String, Group> groupsById = new HashMap<>();

    public boolean isEmpty() {
        return sortedGroups.size() == 0;
    }

    public int size() {
        return sortedGroups.size();
    }

    public Handler getHandler() {
        // The first call starts a background thread and builds the handler on its looper; later
        // calls reuse that handler.
        if (handler == null) {
            HandlerThread ht = new HandlerThread("Notification handler");
            ht.start();
            handler = new GroupPriorityQueue.QueueHandler(ht.getLooper());
        }
        return handler;
    }

    public Group getGroup(String groupId) {
        return groupsById.get(groupId);
    }

    class QueueHandler extends Handler {

        QueueHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message m) {
            try {
                switch (m.what) {
                    // A forced pass drops any other queued forced requests first, so a burst of
                    // them collapses into one pass.
                    case -2:
                        removeMessages(-2);
                        dispatchGroups(GroupPriorityQueue.this, true);
                        break;
                    // Both codes run an unforced pass, but only queued code 0 messages are
                    // dropped, so pending code 1 messages still run later.
                    case 0:
                    case 1:
                        removeMessages(0);
                        dispatchGroups(GroupPriorityQueue.this, false);
                        break;
                    default:
                        break;
                }
            } catch (Throwable t) {
                HSLLogger.printStackTrace(t);
            }

        }

    }


    public static void dispatchGroups(GroupPriorityQueue queue, boolean force) {
        android.net.NetworkInfo info = Connectivity.getNetworkInfo(BatchNetworking.getDefaultInstance().getApplicationContext());
        // Missing network info counts as offline; nothing is dispatched or rescheduled in that
        // case.
        boolean hasInternet = info != null && info.isConnectedOrConnecting();


        if (hasInternet) {
            for (int i = 0; i < queue.sortedGroups.size(); i++) {
                Group group = queue.sortedGroups.get(i);
                boolean started = false;
                synchronized (group) {
                    // Force skips the sync policy, so size and timeout are not checked. Without
                    // force, a group with retryCount 0, 3 items and a last send 12 s ago passes
                    // the default 10 s timeout.
                    if (force) {
                        if (group.retryCount == 0) {
                            started = true;
                        }
                    } else {
                        if (group.dataHandler.getSyncPolicy().shouldSync(group)) {
                            started = true;
                        }
                    }

                    if (started) {
                        // Done inside the lock, so both the force check and shouldSync reject this
                        // group until retryCount is reset.
                        group.retryCount = 1;
                        // The send itself runs on the group's handler, not on this queue's thread.
                        group.handler.post(group.new BatchSyncTask(force));

                    }

                }

                // Without force only the first group that starts sending is dispatched.
                if (started) {
                    if (!force) {
                        break;
                    }
                }
            }
        }
    }

}
