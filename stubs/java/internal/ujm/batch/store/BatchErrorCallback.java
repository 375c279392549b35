// Stand-in for internal.ujm.batch.store.BatchErrorCallback, absent from the tree: the event
// tracker's error callback for one batch send. It tells the batch's Group with message 3 (error),
// which drops the batch and keeps its entries pending.
package internal.ujm.batch.store;

import io.evdezo.ujmtracker.batch.Group;
import io.evdezo.ujmtracker.batch.ResponseErrorListener;

public class BatchErrorCallback implements ResponseErrorListener {
    public final Group group;

    public BatchErrorCallback(Group group) {
        this.group = group;
    }

    @Override
    public void onErrorResponse() {
        group.handler.sendEmptyMessage(3);
    }
}
