/*
 * Reduces an authentication reply to a status: OK only when the first byte is 0, and ERROR for
 * null, empty or any other first byte.
 */
package com.dorvovan.oaf.api.pinpad;

import com.dorvovan.oaf.api.common.StatusEntity;

public class AuthInfoEntity extends StatusEntity {

    private byte[] macData;
    private byte[] authData;

    public byte[] getMacdata() {
        return macData;
    }

    public byte[] getAuthdata() {
        return authData;
    }

    public AuthInfoEntity(byte[] data) {
        super(OK);

        if (data == null || data.length == 0) {
            setStatus(ERROR);
        } else {
            if (data[0] == 0) {
                setStatus(OK);
            } else {
                setStatus(ERROR);
            }
        }
    }
}
