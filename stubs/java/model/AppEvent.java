// Stand-in for model.AppEvent: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package model;

public class AppEvent {
    public AppEvent() {}
    public AppEvent(java.lang.Object eventType) {}
    public AppEvent(java.lang.Object eventType, java.lang.Object resultCode) {}
    public static class EventType {
        public static final java.lang.Object CONNECT_MAIN_FAILED = null;
        public static final java.lang.Object CONNECT_MAIN_SUCCESS = null;
        public static final java.lang.Object DOWNLOAD_FAILED = null;
        public static final java.lang.Object DOWNLOAD_STOP = null;
        public static final java.lang.Object DOWNLOAD_SUCCESS = null;
        public static final java.lang.Object FAILED = null;
        public EventType() {}
    }
}
