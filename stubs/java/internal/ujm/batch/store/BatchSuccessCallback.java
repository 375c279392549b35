// Stand-in for internal.ujm.batch.store.BatchSuccessCallback: the nudge SDK batch-store parts; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package internal.ujm.batch.store;

public class BatchSuccessCallback {
    public BatchSuccessCallback() {}
    public BatchSuccessCallback(io.evdezo.ujmtracker.batch.Group a0) {}
}
