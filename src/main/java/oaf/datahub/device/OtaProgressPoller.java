/*
 * Runs on its own thread during a firmware update and reports progress from an OtaUpdater's
 * manager every 300 ms. Each poll fills an eight-int array, and indexes 0, 1 and 2 are read as
 * progress, bytes sent and total. Below 100 it posts an updating result. At 100 or more it posts
 * updating then success, stops the manager and sets finished. A failed poll posts ERR_OTHER with
 * no progress and stops too. The loop also ends when another thread sets finished, and afterwards
 * the updater leaves the bus.
 */
package oaf.datahub.device;

import com.quintic.libota.bleGlobalVariables;

import oaf.datahub.protocol.OtaEvent$OtaResult;
import oaf.datahub.protocol.OtaEvent$ProgressInfo;
import oaf.datahub.protocol.OtaEvent$ResultCode;

import org.greenrobot.eventbus.EventBus;

class OtaProgressPoller implements Runnable {

    final OtaUpdater updater;

    public OtaProgressPoller(OtaUpdater updater) {
        this.updater = updater;
    }

    /**
     * Polls the OTA progress every 300 ms and posts it until the update finishes or fails.
     */
    @Override
    public void run() {
        int process[] = new int[8];
        bleGlobalVariables.b_2 state = null;
        while (!updater.finished) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException ex)
            {
                ex.printStackTrace();

            }
            // Thread.sleep clears the interrupt flag when it throws, so this skips a poll only for
            // an interrupt that arrives after the sleep returned.
            if (Thread.currentThread().isInterrupted())
                continue;
            state = OtaUpdater.getManager(updater).otaGetProcess(process);
            if (state == bleGlobalVariables.b_2.OTA_RESULT_SUCCESS) {
                int progress = process[0];
                int bytesSent = process[1];
                int total = process[2];
                OtaEvent$ProgressInfo progressInfo = new OtaEvent$ProgressInfo(progress, bytesSent, total);
                if (progress < 100) {
                    EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.RESULT_UPDATING, progressInfo));
                } else if (progress >= 100) {
                    EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.RESULT_UPDATING, progressInfo));
                    EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.RESULT_SUCCESS, progressInfo));
                    OtaUpdater.getManager(updater).otaStop();
                    updater.finished = true;
                }
            } else {
                EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.ERR_OTHER, null));
                OtaUpdater.getManager(updater).otaStop();
                updater.finished = true;
            }
        }
        OtaUpdater.stopAndUnregister(updater);
    }
}
