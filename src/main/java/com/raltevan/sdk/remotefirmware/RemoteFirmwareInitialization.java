package com.raltevan.sdk.remotefirmware;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.raltevan.sdk.interfaces.PaymentTransactionConstants;

public class RemoteFirmwareInitialization implements PaymentTransactionConstants {

    private K206RemoteFirmwareProcess k206RemoteFirmwareProcess;

    /**
     * Method initiate the remote Firmware Update Process for the Device.
     *
     * @param context        It holds reference for the {@link Context} class
     * @param handler        It holds reference for the {@link Handler} class
     * @param deviceCommMode It holds reference Device Communication Mode
     * @param deviceName     It holds the Device Name
     * @param address        It holds the address of the Device to connect to
     */

    public void initRemoteFirmwareUpdateProcess(final Context context, final Handler handler, final int deviceCommMode,
                                                final String deviceName, final String address) {

        // The prefix check is case-sensitive and throws on a null name; every non-matching device
        // only gets a -1 message.
        if (deviceName.startsWith("K206")) {

            // Each call builds a new process and replaces the previous reference without
            // disconnecting it.
            k206RemoteFirmwareProcess = new K206RemoteFirmwareProcess(context, handler, deviceCommMode, address);
            k206RemoteFirmwareProcess.initRemoteFirmwareUpdateProcess();

        } else {

            handler.sendMessage(Message.obtain(handler, -1, "Remote firmware update process API is not enabled for this Device"));
        }
    }
}
