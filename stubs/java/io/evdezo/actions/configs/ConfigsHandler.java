// Stand-in for io.evdezo.actions.configs.ConfigsHandler: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.actions.configs;

public class ConfigsHandler {
    public ConfigsHandler() {}
    public io.evdezo.actions.configs.HSLConfigBase getConfig(java.lang.String key) { return null; }
    public static java.lang.String getConfigIdFromName(java.lang.String configName) { return ""; }
    public static io.evdezo.actions.configs.ConfigsHandler getInstance() { return Holder.INSTANCE; }
    private static final class Holder {
        static final io.evdezo.actions.configs.ConfigsHandler INSTANCE = new io.evdezo.actions.configs.ConfigsHandler();
    }
}
