/*
 * Starts as ERROR and turns OK only for a non-empty array, whose Arrays.hashCode is kept; empty
 * input leaves hash at 0.
 */
package com.dorvovan.oaf.api.common;

import java.util.Arrays;

public class EchoInfo extends Status {
    int hash;

    public EchoInfo(byte[] data) {
        super(ERROR);

        if (data.length > 0) {
            super.setStatus(OK);
            hash = Arrays.hashCode(data);
        }
    }

    public int getHash() {
        return hash;
    }
}
