/*
 * Wraps the raw card state bytes as given; an empty array sets ERROR but is still stored and
 * returned by getState.
 */
package com.dorvovan.oaf.api.iccard;

import com.dorvovan.oaf.api.common.StatusEntity;

public class ICCardStateEntity extends StatusEntity {
    private byte[] state;


    public ICCardStateEntity(byte[] stateBytes) {
        super(OK);
        if (stateBytes.length == 0) {
            setStatus(ERROR);
        }
        state = stateBytes;
    }

    public byte[] getState() {
        return state;
    }


}
