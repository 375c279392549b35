/*
 * Holds a config's default value, taken from the "v" field of its details object when that field
 * is present and not null.
 */
package io.evdezo.actions.configs;

import io.evdezo.core.json.CoreJSONObject;

public class EvdezoConfigDetails {

    public Object value;

    public EvdezoConfigDetails(CoreJSONObject details) {

        if(details != null){
            if(!details.isNull("v"))
                value = details.opt("v");
        }

    }
}
