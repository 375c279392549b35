// Stand-in for internal.ujm.batch.store.BatchSuccessCallback, absent from the tree: the event
// tracker's success callback for one batch send. It tells the batch's Group with message 2
// (success), which drops the sent entries and lets the queue continue.
package internal.ujm.batch.store;

import io.evdezo.ujmtracker.batch.Group;
import io.evdezo.ujmtracker.batch.ResponseListener;

public class BatchSuccessCallback implements ResponseListener {
    public final Group group;

    public BatchSuccessCallback(Group group) {
        this.group = group;
    }

    @Override
    public void onResponse(String response) {
        group.handler.sendEmptyMessage(2);
    }
}
