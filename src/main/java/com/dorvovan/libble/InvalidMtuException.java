/*
 * BleException subclass that setMTU passes to onSetMTUFailure with code -1 when the requested
 * value is outside 20 through 240.
 */
package com.dorvovan.libble;

import com.clj.fastble.exception.BleException;

class InvalidMtuException extends BleException {
    final BleMPosManager manager;

    public InvalidMtuException(BleMPosManager bleMPosManager, int code, String description) {
        super(code, description);
        manager = bleMPosManager;
    }
}
