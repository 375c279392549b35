// Stand-in for io.evdezo.core.filters.HSLFiltersInternal: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.filters;

public class HSLFiltersInternal {
    public HSLFiltersInternal() {}
    public java.lang.String getAllFilters() { return ""; }
    public static io.evdezo.core.filters.HSLFiltersInternal getInstance() { return Holder.INSTANCE; }
    public java.lang.String getString(java.lang.String key) { return ""; }
    private static final class Holder {
        static final io.evdezo.core.filters.HSLFiltersInternal INSTANCE = new io.evdezo.core.filters.HSLFiltersInternal();
    }
}
