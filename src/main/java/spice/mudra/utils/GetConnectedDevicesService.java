package spice.mudra.utils;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import java.util.Set;

import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.workmanager.ServiceWorkManagerKt;

/**
 * Collects the names and addresses of bonded Bluetooth devices into preferences, then starts the
 * heartbeat work.
 */
public class GetConnectedDevicesService extends IntentService {
    // GLOBAL variable
    BluetoothAdapter btAdapter;
    StringBuilder mSB;
    private Boolean mBluetoothEnabledAlready = false;
    public GetConnectedDevicesService( ) {
        super("ConnectedDevices");
        // Records whether Bluetooth was already on so onDestroy can restore the previous state. If
        // the adapter is null, the exception is only logged.
        try {
            //we call mSB to get all connected devices to be stored in a string here
            mSB = new StringBuilder();

            // Get Bluetooth Adapter
            btAdapter = BluetoothAdapter.getDefaultAdapter();

            if (btAdapter.isEnabled()) {
                mBluetoothEnabledAlready = true;
            } else {
                mBluetoothEnabledAlready = false;
                btAdapter.enable();
            }

        }catch (Exception e ){
            Crashlytics.logException(e);
        }

    }

    private void CheckBluetoothState() {

        // wait till bluetooth is enabled, blocking this thread

        try {
            // Busy-waits on the worker thread until the adapter reports enabled. It never returns
            // if Bluetooth stays off; with a null adapter the wait is skipped and the null check
            // below applies.
            while (btAdapter != null && !btAdapter.isEnabled()) { }

            if (btAdapter == null) {
                // Device does not support Bluetooth , append nothing to the list
                mSB.append("");
            } else {
                if (btAdapter.isEnabled()) {
                    // Bluetooth enabled, collect the bonded devices

                    Set<BluetoothDevice> bondedDevices = btAdapter.getBondedDevices();

                    for (BluetoothDevice bt : bondedDevices) {
                        // Each entry has the form "name#address, ", including a trailing
                        // separator. With no bonded devices an empty string is stored.
                        mSB.append(bt.getName() + "#" + bt + ", ");
                    }
                } else {
                    mSB.append("");
                }

            }

            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putString("CONNECTED_BLUETOOTH_DEVICES", mSB.toString());
            editor.apply();

            // The heartbeat work starts only after the device list has been queued for saving.
            ServiceWorkManagerKt.startServiceWorkManager("",SpiceAllServices.getHEARTBEAT_SERVICE());

        }catch (Exception e){
            Crashlytics.logException(e);
        }




    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Turn Bluetooth off if it was off before
        try {

            // Turns Bluetooth off only when this service was the one that switched it on.
            if (!mBluetoothEnabledAlready ){
                btAdapter.disable();
            }
        }catch (Exception e ){
            Crashlytics.logException(e);

        }

    }
    @Nullable
    @Override
    public IBinder onBind( Intent intent) {
        return null;
    }
    @Override
    public void onHandleIntent( Intent intent) {
        try {
            //call method to get all the devices
            CheckBluetoothState();
        }catch (Exception e ){
            Crashlytics.logException(e);

        }

    }

}
