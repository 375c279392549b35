/*
 * Wraps a caller's MTU callback for setMTU, which asked for the caller's value plus 3. On success
 * it passes i - 3 both to the LineDisplay's d() and to the caller, so a granted 103 reports 100.
 * Failures are logged and passed on unchanged.
 */
package com.dorvovan.libble;

import com.clj.fastble.exception.BleException;

import unnamed.BleMtuCallback;
import unnamed.ReaderSdkLogger;

class MtuCallbackWrapper extends BleMtuCallback {
    final BleMPosManager manager;
    final BleMtuCallback delegate;

    public MtuCallbackWrapper(BleMPosManager bleMPosManager, BleMtuCallback bleMtuCallback) {
        manager = bleMPosManager;
        delegate = bleMtuCallback;
    }

    @Override
    public void onMtuChanged(int i) {
        ReaderSdkLogger.debug("setMTU 成功 i = {} ", i);
        BleMPosManager.getBleManager(manager).d(i - 3);
        delegate.onMtuChanged(i - 3);
    }

    @Override
    public void onSetMTUFailure(BleException e) {
        ReaderSdkLogger.info("setMTU 失败 e:{} ", e.getDescription());
        delegate.onSetMTUFailure(e);
    }
}
