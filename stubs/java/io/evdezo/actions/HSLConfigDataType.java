// Stand-in for io.evdezo.actions.HSLConfigDataType: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.actions;

public enum HSLConfigDataType {
    ;
    public static java.lang.Object bool;
    public static java.lang.Object color;
    public static java.lang.Object json;
    public static java.lang.Object list;
    public static java.lang.Object num;
    public static java.lang.Object rich_text;
    public static java.lang.Object str;
}
