// Stand-in for io.evdezo.core.base.task.HSLTaskHandler: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.base.task;

public class HSLTaskHandler {
    public HSLTaskHandler() {}
    public void handleChangeInNetworkConnectivity() { }
    public boolean isPaused() { return false; }
    public void pause() { }
    public void resume() { }
    public void schedule(java.lang.Runnable task) { }
}
