// Stand-in for com.quintic.libota.bleGlobalVariables, a class of the Quintic BLE firmware-update
// (OTA) library, which no registry serves: the OTA service's UUID and the library's result codes.
package com.quintic.libota;

import java.util.UUID;

public class bleGlobalVariables {
    /** The GATT service a reader offers when it takes firmware over the air. */
    public static final UUID UUID_QUINTIC_OTA_SERVICE = UUID.fromString("0000fee8-0000-1000-8000-00805f9b34fb");

    /** Result of an OTA call. */
    public enum b_2 {
        OTA_RESULT_SUCCESS,
        OTA_RESULT_PKT_CHECKSUM_ERROR,
        OTA_RESULT_PKT_LEN_ERROR,
        OTA_RESULT_DEVICE_NOT_SUPPORT_OTA,
        OTA_RESULT_FW_SIZE_ERROR,
        OTA_RESULT_FW_VERIFY_ERROR,
        OTA_RESULT_INVALID_ARGUMENT,
        OTA_RESULT_OPEN_FIRMWAREFILE_ERROR,
        OTA_RESULT_SEND_META_ERROR,
        OTA_RESULT_RECEIVED_INVALID_PACKET,
        OTA_RESULT_META_RESPONSE_TIMEOUT,
        OTA_RESULT_DATA_RESPONSE_TIMEOUT,
        OTA_RESULT_UNKNOWN_ERROR
    }
}
