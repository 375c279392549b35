/*
 * Matches device-model criteria against the current device. Each element of the input list is a
 * CoreJSONObject whose "id" holds "manufacturer__device". getDeviceManufacturer splits that id,
 * and its parts are compared case-insensitively with the "device" and "manufacturer" strings read
 * from the HSLFiltersInternal singleton. These overrides never read the selectedValue argument. A
 * part missing from an id acts as a wildcard, so only the parts present decide. Input that is not
 * a list yields false, and the other operators are inherited from DefaultCriteriaDataTypeImpl.
 */
package io.evdezo.core.criteria.datatype;

import io.evdezo.core.criteria.DefaultCriteriaDataTypeImpl;
import io.evdezo.core.filters.HSLFiltersInternal;
import io.evdezo.core.json.CoreJSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceModelDataType extends DefaultCriteriaDataTypeImpl implements Serializable {

    /**
     * Only the first element is checked, and both present parts must match. Example: id "Acme__X1"
     * with manufacturer filter "ACME" and device filter "x1" gives true. Id "Acme__" ignores the
     * device filter and matches on the manufacturer alone.
     */
    @Override
    public boolean equal(Object eventValue, String selectedValue) {
        boolean isMapMatched = false;
        if (eventValue instanceof ArrayList && !((ArrayList) eventValue).isEmpty()) {
            boolean isDeviceMatched = true;
            boolean isManufacturerMatched = true;
            ArrayList defaultEventValue = (ArrayList) eventValue;
            CoreJSONObject currentInputValue = (CoreJSONObject) defaultEventValue.get(0);
            String deviceHashId = currentInputValue.optString("id");
            String[] deviceValuesArray = getDeviceManufacturer(deviceHashId);
            String deviceId = deviceValuesArray[0];
            String manufacturerId = deviceValuesArray[1];

            if (deviceId != null) {
                isDeviceMatched = deviceId.equalsIgnoreCase(HSLFiltersInternal.getInstance().getString("device"));
            }
            if (manufacturerId != null) {
                isManufacturerMatched = manufacturerId.equalsIgnoreCase(HSLFiltersInternal.getInstance().getString("manufacturer"));
            }
            if (isDeviceMatched && isManufacturerMatched) {
                isMapMatched = true;
            }
        }
        return isMapMatched;
    }

    // Splits "manufacturer__device" and returns {device, manufacturer}, empty parts as null.
    public final String[] getDeviceManufacturer(String deviceHashId) {
        // String.split drops trailing empty parts and ignores anything after a second separator.
        // "Acme__" gives ["Acme"], so the device is null. "__X1" gives ["", "X1"], so the
        // manufacturer is null. "a__b__c" yields manufacturer a and device b.
        String[] values = deviceHashId.split("__");
        String deviceId = null, manufacturerId = null;
        if (!values[0].isEmpty()) {
            manufacturerId = values[0];
        }
        if (values.length > 1 && !values[1].isEmpty()) {
            deviceId = values[1];
        }
        return new String[]{deviceId, manufacturerId};
    }

    @Override
    public boolean in(Object eventValue, String selectedValue) {
        boolean isMapMatched = false;
        // Unlike equal, this accepts an empty list: nothing is collected, both flags default to
        // true, and the result is true.
        if (eventValue instanceof ArrayList) {
            ArrayList defaultEventValue = (ArrayList) eventValue;
            ArrayList<String> deviceHashId = new ArrayList<>();
            ArrayList<String> manufacturerHashId = new ArrayList<>();
            int size = defaultEventValue.size();
            // Ids are lower-cased into two separate lists, so the device and the manufacturer may
            // match through different elements. Example: ["Acme__X1", "Beta__Y2"] matches filters
            // Acme and Y2.
            for (int i = 0; i < size; i++) {
                CoreJSONObject currentInputValue = (CoreJSONObject) defaultEventValue.get(i);
                String deviceHashValue = currentInputValue.optString("id");
                String[] deviceValuesArray = getDeviceManufacturer(deviceHashValue);
                String deviceId = deviceValuesArray[0];
                String manufacturerId = deviceValuesArray[1];

                if (deviceId != null) {
                    deviceHashId.add(deviceId.toLowerCase());
                }
                if (manufacturerId != null) {
                    manufacturerHashId.add(manufacturerId.toLowerCase());
                }
            }
            // An empty list means no element named that part, which counts as a match.
            boolean anyDeviceIdMatched = !deviceHashId.isEmpty() ? deviceHashId.contains(HSLFiltersInternal.getInstance().getString("device").toLowerCase())
                    : true;
            boolean anyManufacturerIdMatched = !manufacturerHashId.isEmpty() ? manufacturerHashId.contains(HSLFiltersInternal.getInstance().getString("manufacturer").toLowerCase())
                    : true;
            if (anyDeviceIdMatched && anyManufacturerIdMatched) {
                isMapMatched = true;
            }
        }
        return isMapMatched;
    }

    /**
     * Both present parts must differ from the filters, not just one. Id "Acme__X1" against
     * manufacturer Acme and device Z9 gives false. A missing part counts as differing, so id
     * "Acme__" against manufacturer Beta gives true whatever the device.
     */
    @Override
    public boolean notEqual(Object eventValue, String selectedValue) {
        boolean isMapMatched = false;
        if (eventValue instanceof ArrayList && !((ArrayList) eventValue).isEmpty()) {
            boolean isDeviceNotMatched = true;
            boolean isManufacturerNotMatched = true;
            ArrayList defaultEventValue = (ArrayList) eventValue;
            CoreJSONObject currentInputValue = (CoreJSONObject) defaultEventValue.get(0);
            String deviceHashId = currentInputValue.optString("id");
            String[] deviceValuesArray = getDeviceManufacturer(deviceHashId);
            String deviceId = deviceValuesArray[0];
            String manufacturerId = deviceValuesArray[1];
            if (deviceId != null) {
                isDeviceNotMatched = !deviceId.equalsIgnoreCase(HSLFiltersInternal.getInstance().getString("device"));
            }

            if (manufacturerId != null) {
                isManufacturerNotMatched = !manufacturerId.equalsIgnoreCase(HSLFiltersInternal.getInstance().getString("manufacturer"));
            }

            if (isDeviceNotMatched && isManufacturerNotMatched) {
                isMapMatched = true;
            }
        }
        return isMapMatched;
    }

    /**
     * This is true only if no element names the current device and no element names the current
     * manufacturer. An empty list leaves both flags true, so it returns true, as in does.
     */
    @Override
    public boolean notIn(Object eventValue, String selectedValue) {
        boolean isMapMatched = false;
        if (eventValue instanceof ArrayList) {
            ArrayList defaultEventValue = (ArrayList) eventValue;
            ArrayList<String> deviceId = new ArrayList<>();
            ArrayList<String> manufacturerId = new ArrayList<>();
            int size = defaultEventValue.size();
            for (int i = 0; i < size; i++) {
                CoreJSONObject currentInputValue = (CoreJSONObject) defaultEventValue.get(i);
                String deviceHashId = currentInputValue.optString("id");
                String[] deviceValuesArray = getDeviceManufacturer(deviceHashId);
                String deviceHashCode = deviceValuesArray[0];
                String manufacturerHashCode = deviceValuesArray[1];

                if (deviceHashCode != null) {
                    deviceId.add(deviceHashCode.toLowerCase());
                }
                if (manufacturerHashCode != null) {
                    manufacturerId.add(manufacturerHashCode.toLowerCase());
                }
            }

            // An empty id list means no element named that part, so that part counts as not
            // matched.
            boolean anyDeviceNotMatched = !deviceId.isEmpty() ? !deviceId.contains(HSLFiltersInternal.getInstance().getString("device").toLowerCase()) : true;
            boolean anyManufacturerNotMatched = !manufacturerId.isEmpty() ? !manufacturerId.contains(HSLFiltersInternal.getInstance().getString("manufacturer").toLowerCase())
                    : true;

            if (anyDeviceNotMatched && anyManufacturerNotMatched) {
                isMapMatched = true;
            }
        }
        return isMapMatched;
    }
}
