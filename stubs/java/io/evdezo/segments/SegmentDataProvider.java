// Stand-in for io.evdezo.segments.SegmentDataProvider: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.segments;

public class SegmentDataProvider {
    public java.lang.String filterInternal;
    public SegmentDataProvider() {}
    public static io.evdezo.segments.SegmentDataProvider getInstance(android.content.Context context) { return Holder.INSTANCE; }
    private static final class Holder {
        static final io.evdezo.segments.SegmentDataProvider INSTANCE = new io.evdezo.segments.SegmentDataProvider();
    }
}
