// Stand-in for io.evdezo.actions.configs.UserEvdezoConfigsSource: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.actions.configs;

public class UserEvdezoConfigsSource extends io.evdezo.actions.HSLConfigSource {
    public java.util.TreeSet<java.lang.String> sessionKeys = new java.util.TreeSet<>();
    public android.content.SharedPreferences sharedPreferences;
    public java.util.Map<java.lang.String, java.util.LinkedList> ttlToKeys = new java.util.HashMap<>();
    public java.util.TreeSet<java.lang.String> ttls = new java.util.TreeSet<>();
    public UserEvdezoConfigsSource() {}
    public UserEvdezoConfigsSource(android.content.Context context, java.lang.Object appVersion) {}
    public java.lang.Object get(java.lang.String key, java.lang.Object defaultValue, io.evdezo.actions.HSLConfigDataType dataType) { return null; }
    public java.lang.Integer getPriority() { return 0; }
    public void removeKey(java.lang.String key) { }
}
