/*
 * Runs firmware updates over BLE through the library's otaManager, as a singleton whose GATT comes
 * from MachineLink. startOta checks that the file exists, that a GATT is set and that it offers
 * the OTA service, posting a specific error result at the first check that fails. Otherwise it
 * registers on the bus and starts the manager. If that succeeds it starts OtaProgressPoller on a
 * new thread; if not, it unregisters again. While registered it feeds received packets and write
 * completions to the manager, and a device disconnect stops the update and clears the GATT.
 */
package oaf.datahub.device;

import android.bluetooth.BluetoothGatt;

import com.quintic.libota.BluetoothLeInterface;
import com.quintic.libota.bleGlobalVariables;
import com.quintic.libota.otaManager;

import java.io.File;

import oaf.datahub.protocol.OtaEvent$OtaResult;
import oaf.datahub.protocol.OtaEvent$OtaUpdateEvent;
import oaf.datahub.protocol.OtaEvent$ResultCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.Event;
import org.scf4a.EventRead;
import org.scf4a.EventWrite;

public class OtaUpdater {
    private BluetoothGatt gatt;
    private otaManager manager;
    private static OtaUpdater instance = new OtaUpdater();

    /**
     * Shared with OtaProgressPoller, which loops until this is true; true means no update is
     * running.
     */
    boolean finished = true;


    /**
     * One Runnable reused for every update; each startPolling runs it on a new thread.
     */
    Runnable progressTask = new OtaProgressPoller(this);

    public static otaManager getManager(OtaUpdater my) {
        return my.manager;
    }

    /**
     * Lets the poller thread take this updater off the bus when it ends.
     */
    public static void stopAndUnregister(OtaUpdater my) {
        my.unregisterFromBus();
    }

    private void registerOnBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void startPolling() {
        finished = false;
        new Thread(progressTask).start();
    }

    private void unregisterFromBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtaEvent$OtaUpdateEvent event) {
        // Ignores a null event or a null path; otherwise it is the same as calling startOta.
        if(event == null){
            return;
        }
        String filePath = event.getFilePath();
        if(filePath == null){
            return;
        }
        startOta(filePath);
    }

    public static OtaUpdater getInstance() {
        return instance;
    }

    private boolean isOtaServiceAvailable() {
        return !(gatt == null || gatt.getService(bleGlobalVariables.UUID_QUINTIC_OTA_SERVICE) == null);
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.Disconnected event) {
        // Only a DeviceDisConnected error ends the update. Setting finished lets the poller exit,
        // and clearing gatt makes a later startOta report ERR_NOT_CONNECT until setGatt is called
        // again.
        if (event.getError().equals(Event.ErrorCode.DeviceDisConnected)) {
            finished = true;
            if (manager != null) {
                manager.otaStop();
                unregisterFromBus();
            }
            gatt = null;
        }
    }

    public OtaUpdater() {
        manager = new otaManager();
    }

    public void startOta(String firmwarePath) {
        // check if file exists
        boolean st = new File(firmwarePath).exists();
        if (!st) {
            EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.ERR_FILE_NOT_EXIST, null));
            return;
        }
        bleGlobalVariables.b_2 state;
        // check if ble communication interface exists
        if (gatt == null) {
            EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.ERR_NOT_CONNECT, null));
            return;
        }
        // check if device support ota
        if (!isOtaServiceAvailable()) {
            EventBus.getDefault().post(new OtaEvent$OtaResult(OtaEvent$ResultCode.ERR_NOT_SUPPORT_OTA, null));
            return;
        }
        // start
        OtaBleInterface bleInterface = new OtaBleInterface();
        bleInterface.bleInterfaceInit(gatt);
        registerOnBus();
        // finished is cleared before otaStart and set again if it fails, so the poller and
        // disconnect handler always see the current state.
        finished = false;
        state = manager.otaStart(firmwarePath, bleInterface);
        if (state == bleGlobalVariables.b_2.OTA_RESULT_SUCCESS) {
            startPolling();
            return;
        }
        finished = true;
        unregisterFromBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRead.L0ReadDone event) {
        if (event == null)
            return;
        byte[] data = event.getData().clone();
        // Only 6- and 8-byte packets go to the manager as OTA results; the clone keeps the event's
        // array from being shared with the library.
        if (data.length == 8 || data.length == 6)
            manager.otaGetResult(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventWrite.L0WriteDone event) {
        // L0WriteDone is posted by BleDataWriter.sendData and the SPP writers after a successful
        // write.
        if (null != manager)
            manager.notifyWriteDataCompleted();
    }

    /**
     * Passes straight through to the library's BLE interface; the private constructor means only
     * OtaUpdater creates it.
     */
    public class OtaBleInterface extends BluetoothLeInterface {
        private OtaBleInterface() {
        }

        @Override
        public boolean bleInterfaceInit(BluetoothGatt gatt) {
            return super.bleInterfaceInit(gatt);
        }
    }
}
