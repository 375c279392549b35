/*
 * Wraps one parsed config definition and resolves its value for the running app version. It
 * returns null when the definition is absent or limited to other app versions. When enabled, it
 * first reads an override from the user source (HC) or the default shared preferences (USR).
 * Otherwise it uses the default held in the details.
 */
package io.evdezo.actions.configs;

import android.content.Context;

import io.evdezo.actions.HSLConfigDataType;
import io.evdezo.core.base.utils.HSLVersion;
import io.evdezo.core.utils.HSLUtils;

import java.util.ArrayList;

public class HSLConfig {

    public String key;
    public boolean useDataSource = false;

    public HSLConfigBase config;
    public EvdezoConfigDetails details;

    public HSLConfig() {
    }

    public static HSLConfig getInstance(HSLConfigBase cfg, boolean useDataSource, String key) {

        HSLConfig instance = new HSLConfig();
        instance.useDataSource = useDataSource;
        instance.key = key;

        instance.config = cfg;

        if (cfg != null) {
            instance.details = cfg.mDetails;
        }
        return instance;
    }

    public Object getValue(Context context, HSLVersion appVersion, HSLConfigDataType dataType) {

        HSLConfigBase config = this.config;

        if (config == null) return null;

        ArrayList<String> appVersions = config.mAppVersions;

        // A null or empty version list allows every version. For example, ["2.0"] with version
        // "2.1" gives null.
        if (appVersions != null && !appVersions.isEmpty() && !appVersions.contains(appVersion.versionName)) {
            return null;
        }

        EvdezoConfigDetails details = this.details;

        Object value = null;

        if (details != null) {

            // The override is read only when useDataSource is set and this instance has no key.
            if(!HSLUtils.isSet(key) && useDataSource) {

                EvdezoConfigDataSource dataSource = config.mDataSource;
                if (dataSource != null) {
                    switch (dataSource) {
                        case HC:
                            value = EvdezoConfigsInternal.instance.userSource.get(config.mKey, null, dataType);
                            break;
                        case USR:
                            value = SharedPreferencesConfigs.get(context, null, config.mKey, null, dataType);
                    }
                }
            }

            // Falls back to the definition's default when there is no override or the override is
            // null.
            if (value == null) {
                value = details.value;
            }
        }

        return value;
    }

    /**
     * Looks up the definition by key but stores a null key, which leaves the data-source branch of
     * getValue open.
     */
    public static HSLConfig getInstance( String key, boolean useDataSource) {
        HSLConfigBase cfg = ConfigsHandler.getInstance().getConfig(key);
        return getInstance(cfg, useDataSource, null);
    }

}
