/*
 * Runs the manager's reConnect when the delayed retry that NotifyCallback schedules after a notify
 * failure fires.
 */
package com.dorvovan.libble;

class NotifyRetryRunnable implements Runnable {
    final NotifyCallback callback;

    public NotifyRetryRunnable(NotifyCallback notifyCallback) {
        callback = notifyCallback;
    }

    @Override
    public void run() {
        BleMPosManager.runReconnect(callback.manager);
    }
}
