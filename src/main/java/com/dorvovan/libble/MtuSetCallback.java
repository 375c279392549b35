/*
 * Callback for the manager's own MTU request of 243. On success it passes i - 3 to the
 * LineDisplay's d(), which is 240 when 243 is granted. A failure is only logged, and BLEInit is
 * still posted because it is scheduled separately.
 */
package com.dorvovan.libble;

import com.clj.fastble.exception.BleException;

import unnamed.BleMtuCallback;
import unnamed.ReaderSdkLogger;

class MtuSetCallback extends BleMtuCallback {
    final BleMPosManager manager;

    public MtuSetCallback(BleMPosManager bleMPosManager) {
        manager = bleMPosManager;
    }

    @Override
    public void onMtuChanged(int i) {
        ReaderSdkLogger.debug("setMTU 成功 i = {} ", i);
        BleMPosManager.getBleManager(manager).d(i - 3);
    }

    @Override
    public void onSetMTUFailure(BleException e) {
        ReaderSdkLogger.info("setMTU 失败 e:{} ", e.getDescription());
    }
}
