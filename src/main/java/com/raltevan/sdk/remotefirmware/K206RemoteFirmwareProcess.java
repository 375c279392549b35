/*
 * Drives a remote firmware update on a K206 terminal through a callback chain.
 * initRemoteFirmwareUpdateProcess opens a BLE or USB link and starts connecting; on connect, the
 * terminal and display are captured and terminal info is requested. The info callback checks the
 * battery byte and either aborts or copies a firmware zip from assets to external storage and
 * starts the update. Progress callbacks show a toast and write to the device display, and the
 * result callback disconnects and reports success or failure. Outcomes reach the caller only as
 * Handler messages whose what codes pair with string resources.
 */
package com.raltevan.sdk.remotefirmware;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import com.dorvovan.oaf.SdkProxy;
import com.dorvovan.oaf.api.communication.Communication;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.display.DisPlayContentList;
import com.dorvovan.oaf.api.display.Display;
import com.dorvovan.oaf.api.display.DisplayContentEntity;
import com.dorvovan.oaf.api.display.DisplayDirectEnum;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.OnUpdateTerminalListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import com.dorvovan.oaf.api.terminal.UpdateProgressEntity;
import in.calnoria.R;
import com.raltevan.sdk.interfaces.DeviceCommunicationMode;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.k206.keysinjection.FileUtilsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.scf4a.Event;

import unnamed.ByteUtils;

public class K206RemoteFirmwareProcess implements PaymentTransactionConstants, DeviceCommunicationMode {

    private final Context context;
    private final Handler handler;
    private final int deviceCommMode;
    private final String address;
    private String coreVersion;
    private String appVersion;
    private String batteryStatus;
    /**
     * Set only once a connection succeeds; onDeviceDisConnected uses it to tell a failed connect
     * from a drop after connecting.
     */
    private boolean isConnected;
    private Toast mToast;
    /**
     * Null until initRemoteFirmwareUpdateProcess runs; disconnectDevice checks this, but the
     * listeners rely on it being set.
     */
    private Communication communication = null;
    private Terminal terminal = null;
    /**
     * Assigned in onDeviceConnected, so displayFirmwreMsg must not run before a connection.
     */
    Display mDisplay = null;

    public K206RemoteFirmwareProcess(final Context context, final Handler handler, final int deviceCommMode,
                                     final String address){
         this.context = context;
         this.handler = handler;
         this.deviceCommMode = deviceCommMode;
         this.address = address;
    }

    /**
     * Listener Interface for Device Connect Callback
     */

    private final OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {

        @Override
        public void onDeviceConnected() {
            isConnected = true;
            terminal = communication.getTerminal();
            mDisplay = communication.getDisplay();
            // Continues the chain: the firmware update starts from the terminal info callback, not
            // from here.
            terminal.getTerminalInfo(onGetTerminalInfoListener);
        }

        @Override
        public void onDeviceDisConnected() {

            if(!isConnected) {

                // Sends 1008 with device_not_detected when no connection was ever made; otherwise
                // 3012 with the failure string.
                handler.sendMessage(Message.obtain(handler, 1008, context.getString(R.string.device_not_detected)));
            } else {

                handler.sendMessage(Message.obtain(handler, 3012, context.getString(R.string.device_remote_firmware_update_fail)));
            }
        }

        @Override
        public void onNeedUpdate() {
        }
    };

    /**
     * Listener Interface for Get Terminal Info Callback
     */

    private final OnGetTerminalInfoListener onGetTerminalInfoListener = new OnGetTerminalInfoListener() {
        @Override
        public void onReceiveBatteryState(boolean b) {

        }

        @Override
        public void onGetTerminalInfo(TerminalInfoEntity terminalInfoEntity) {

            appVersion = terminalInfoEntity.getAppVersion();
            coreVersion = terminalInfoEntity.getFirmwareVersion();
            batteryStatus = ByteUtils.bytesToString(new byte[]{terminalInfoEntity.getBattery()});

            // ByteUtils turns the single battery byte into a string compared case-insensitively
            // with two values; a match disconnects and sends -1 before any file is copied.
            if (batteryStatus.equalsIgnoreCase("00") || batteryStatus.equalsIgnoreCase("FE")) {

                disconnectDevice();
                handler.sendMessage(Message.obtain(handler, -1, context.getString(R.string.device_battery_low)));
            } else {

                try {

                    // The zip is copied from the app's assets into a package-named folder on
                    // external storage, and the update reads it from that path; an IOException in
                    // the copy ends the session with 3012.
                    String destPathDir = Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName() + "/";

                    FileUtilsHelper helper = new FileUtilsHelper();
                    helper.CreateDir(destPathDir);
                    helper.assetsFileToDesDir(context, "82xgd-all-211028.zip", destPathDir + "82xgd-all-211028.zip");

                    String zipPath = destPathDir + "82xgd-all-211028.zip";
                    terminal.updateTerminalFirmware(zipPath, onUpdateFirmwareListener);

                } catch (IOException e) {
                    disconnectDevice();
                    handler.sendMessage(Message.obtain(handler, 3012, context.getString(R.string.device_remote_firmware_update_fail)));
                }
            }
        }

        @Override
        public void onGetTerminalTime(DateTimeEntity dateTimeEntity) {

        }
    };

    /**
     * Listener Interface for Device update Callback
     */

    private final OnUpdateTerminalListener onUpdateFirmwareListener = new OnUpdateTerminalListener() {
        @Override
        public void onUpdateProcess(final UpdateProgressEntity progressEntity) {

            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // One Toast is created lazily and reused; only its text changes between
                    // callbacks.
                    if (mToast == null) {

                        mToast = Toast.makeText(context, "Update process： " + progressEntity.getProgress() + "%", Toast.LENGTH_SHORT);
                    }

                    // The progress is truncated to int, so 99.9 stays in the plain branch and only
                    // a value of 100.x gets the Finished text.
                    if (100 == (int) (progressEntity.getProgress())) {

                        mToast.setText("Update process： " + progressEntity.getProgress() + "%Finished");

                    } else {

                        mToast.setText("Update process： " + progressEntity.getProgress() + "%");
                    }
                    displayFirmwreMsg(progressEntity.getProgress());
                    mToast.show();
                }
            });
        }

        @Override
        public void onUpdateResult(int result) {

            // Any nonzero result counts as failure; both branches disconnect before messaging the
            // handler, with 3011 on success and 3012 otherwise.
            if (result != 0) {

                disconnectDevice();
                handler.sendMessage(Message.obtain(handler, 3012, context.getString(R.string.device_remote_firmware_update_fail)));

            } else {

                disconnectDevice();
                handler.sendMessage(Message.obtain(handler, 3011, context.getString(R.string.device_remote_firmware_update_success)));
            }
        }
    };

    /**
     * Shows the firmware update progress on the device display.
     *
     *  @param progress Progress value of the firmware update
     */

    public void displayFirmwreMsg(double progress) {

        List<DisplayContentEntity> list = new ArrayList<DisplayContentEntity>();
        // Two centered lines, indices 1 and 2: the please-wait text and the progress, e.g. 42.0
        // renders as Update process 42.0%.
        DisplayContentEntity entity1 = new DisplayContentEntity(1, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, context.getString(R.string.please_wait));
        DisplayContentEntity entity2 = new DisplayContentEntity(2, DisplayModeEnum.POSITIVE_DISPLAY, DisplayDirectEnum.ALIGN_CENTER_DISPLAY, "Update process " + progress + "%");

        list.add(entity1);
        list.add(entity2);

        DisPlayContentList displayListEntity = new DisPlayContentList(30, list);

        mDisplay.displayOnMultiLine(displayListEntity);

        // Called from the progress runnable, so this 50 ms pause runs on the UI thread after each
        // display write.
        SystemClock.sleep(50);
    }

    /**
     * Connects to the device and starts the firmware update process.
     */

    public void initRemoteFirmwareUpdateProcess(){

        communication = SdkProxy.getCommunication();

        // Mode 1 opens BLE and mode 2 USB; any other mode skips open yet still calls startConnect.
        if(deviceCommMode == 1){

            communication.open(Event.ConnectType.BLE, context);
        }

        else if(deviceCommMode == 2){

            communication.open(Event.ConnectType.USB, context);
        }

        communication.startConnect(address, onDeviceConnectListener);
    }

    /**
     *  Method used for Disconnect the Device Connection
     */

    private void disconnectDevice() {

        if(communication != null) {

            communication.disConnect(onDeviceConnectListener);
        }
    }
}
