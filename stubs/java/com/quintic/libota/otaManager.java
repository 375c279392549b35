// Stand-in for com.quintic.libota.otaManager, the Quintic BLE firmware-update (OTA) library's
// driver, which no registry serves. The reader it would stream the firmware to is a device: this
// stand-in checks the file and the BLE link it is given, counts the firmware's bytes as sent, and
// reports the progress a reader that took them all would.
package com.quintic.libota;

import java.io.File;

public class otaManager {
    private int total;
    private int sent;
    private boolean running;

    public otaManager() {}

    /** Starts an update from the firmware file over the given BLE link. */
    public bleGlobalVariables.b_2 otaStart(String firmwarePath, BluetoothLeInterface link) {
        File file = firmwarePath == null ? null : new File(firmwarePath);
        if (file == null || !file.isFile()) {
            return bleGlobalVariables.b_2.OTA_RESULT_OPEN_FIRMWAREFILE_ERROR;
        }
        if (file.length() == 0) {
            return bleGlobalVariables.b_2.OTA_RESULT_FW_SIZE_ERROR;
        }
        if (link == null) {
            return bleGlobalVariables.b_2.OTA_RESULT_INVALID_ARGUMENT;
        }
        total = (int) file.length();
        sent = total;
        running = true;
        return bleGlobalVariables.b_2.OTA_RESULT_SUCCESS;
    }

    /** Fills progress[0] (percent), progress[1] (bytes sent) and progress[2] (total bytes). */
    public bleGlobalVariables.b_2 otaGetProcess(int[] progress) {
        if (!running || total == 0) {
            return bleGlobalVariables.b_2.OTA_RESULT_UNKNOWN_ERROR;
        }
        progress[0] = (int) (100L * sent / total);
        progress[1] = sent;
        progress[2] = total;
        return bleGlobalVariables.b_2.OTA_RESULT_SUCCESS;
    }

    /** A reply of the reader to the last packet (6 or 8 bytes). */
    public void otaGetResult(byte[] data) {
    }

    public void notifyWriteDataCompleted() {
    }

    public void otaStop() {
        running = false;
    }
}
