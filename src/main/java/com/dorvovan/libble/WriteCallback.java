/*
 * Completes one blocking writeData call by setting the manager's writeSuccess and releasing the
 * latch that writeData waits on. Success counts only when current equals total, which is the last
 * packet of a split write: with 3 packets, the first two calls only log. A failure records false
 * and releases the waiter before running doCheck, so the caller is not held through doCheck's 200
 * ms sleep and notify reopen attempt.
 */
package com.dorvovan.libble;

import com.clj.fastble.exception.BleException;

import java.util.concurrent.CountDownLatch;

import unnamed.BleWriteCallback;
import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

class WriteCallback extends BleWriteCallback {
    final BleMPosManager manager;
    final CountDownLatch latch;

    public WriteCallback(BleMPosManager bleMPosManager, CountDownLatch countDownLatch) {
        manager = bleMPosManager;
        latch = countDownLatch;
    }

    @Override
    public void onWriteFailure(BleException exception) {
        BleMPosManager.setWriteSuccess(manager, false);
        ReaderSdkLogger.info("onWriteFailure exception = {}", exception.getDescription());
        latch.countDown();
        BleMPosManager.runDoCheck(manager);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        ReaderSdkLogger.info("write success, current: " + current
                + " total: " + total
                + " justWrite: " + ByteUtils.bytesToHex(justWrite));
        if (current == total) {
            BleMPosManager.setWriteSuccess(manager, true);
            latch.countDown();
        }
    }
}
