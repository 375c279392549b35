/*
 * Holds one config definition parsed from a compact JSON object. init fills the fields and returns
 * this, so construction and parsing can be chained. HSLConfig later reads the app versions, data
 * source, key and details from it to resolve a value.
 */
package io.evdezo.actions.configs;

import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONObject;

import java.util.ArrayList;

public class HSLConfigBase {

    public String mKey;
    public String mSuite;
    public String mConfigId;
    public String mDataType;
    public EvdezoConfigDetails mDetails;

    public EvdezoConfigDataSource mDataSource;

    public ArrayList<String> mAppVersions;

    public HSLConfigBase() {

    }

    public HSLConfigBase init(String id, CoreJSONObject mObject) {

        this.mConfigId = id;

        mKey = mObject.optString("k");
        mDataType = mObject.optString("dt");

        // After init this is always a list, possibly empty. HSLConfig treats an empty list as
        // allowing every version.
        mAppVersions = new ArrayList<String>();
        CoreJSONArray mAppVersionsJson = mObject.optJSONArray("av");
        if (mAppVersionsJson != null) {
            int length = mAppVersionsJson.length();
            for (int i = 0; i < length; i++) {
                mAppVersions.add(mAppVersionsJson.optString(i));
            }
        }
        // Stays null when "suite" is absent.
        mSuite = mObject.optString("suite", null);
        // EvdezoConfigDetails accepts a null object and leaves its value null.
        mDetails = new EvdezoConfigDetails(mObject.optJSONObject("det"));

        String dataSourceName = mObject.optString("data_source", null);
        if(dataSourceName != null) {
            // valueOf throws IllegalArgumentException for any name other than HC or USR, so init
            // fails on such input.
            mDataSource = EvdezoConfigDataSource.valueOf(dataSourceName);
        }

        return this;
    }

    public String getSuite() {
        return mSuite;
    }

    public String getmConfigId() {
        return mConfigId;
    }

    public String getmDataType() {
        return mDataType;
    }
}
