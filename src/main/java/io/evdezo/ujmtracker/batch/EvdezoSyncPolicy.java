package io.evdezo.ujmtracker.batch;

/**
 * This checks the time schedule after which the tracker data is being send.
 */
public class EvdezoSyncPolicy {
    public long recurringTimeout = 0L;

    /**
     * Interval in seconds after which the data is processed, 10s by default.
     */
    public final long getTimeoutSeconds() {
        // A value of 0 means unset and falls back to 10 seconds; for example 30 gives a 30000 ms
        // wait in shouldSync.
        return recurringTimeout == 0L ? 10L : recurringTimeout;
    }

    /**
     * Should send bulk tracker data at particular interval of time in ideal scenarios.
     */
    public boolean shouldSync(Group group) {
        // Syncs only when the group is idle, the timeout has passed since the last send, and it
        // holds data.
        return group.retryCount == 0 && System.currentTimeMillis() - group.lastSendTime > getTimeoutSeconds() * 1000L && group.size() > 0;
    }
}
