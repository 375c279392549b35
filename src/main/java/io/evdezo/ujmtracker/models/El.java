package io.evdezo.ujmtracker.models;

import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

import java.util.HashMap;

public class El extends CoreJSONObject {
    /**
     * This creates a tracking element of the timestamp to be inserted in the server.
     * @param pdName event name of the data to be tracker.
     * @param properties data to be tracked.
     * @param timestamp time during which the data is tracked.
     */
    public El(String piValue,String uiValue,String pdName,String vEventId, HashMap<String, Object> properties, long timestamp) {
        super();
        try {

            this.put("pi", piValue);
            this.put("ui", uiValue);
            CoreJSONObject dJSON = new CoreJSONObject();
            dJSON.put("t", timestamp);
            EvdezoPropertiesBuilder evdezoPropertiesBuilder = EvdezoPropertiesBuilder
                    .fromMap(properties, vEventId);
            dJSON.put("d", evdezoPropertiesBuilder.build());
            this.put(pdName, dJSON);



        } catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        }

    }

    /**
     * Wraps the given object under "d" and adds an empty "pd" inside it; the caller's object is
     * changed in place.
     */
    public El(String piValue,String uiValue,CoreJSONObject coreJSONObject) {
       try {
            this.put("pi",piValue);
            this.put("ui",uiValue);
            coreJSONObject.put("pd",new CoreJSONObject());
            this.put("d",coreJSONObject);
        }
        catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        }
    }

}
