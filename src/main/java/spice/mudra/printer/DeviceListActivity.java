/*
 * Lets the user pick a Bluetooth printer and returns its MAC address to the calling activity.
 * onCreate builds a row list of bonded devices and hands it to a RecylerviewAdapter. Each list has
 * a header row, then "name\naddress" entries or a placeholder, then an "END" row. onCreate also
 * starts a scan through the scan button. Discovery runs through DoDiscovery and mService, and the
 * receiver registered in onResume appends found unbonded devices and closes the progress dialog
 * when discovery ends. Row taps come back through BluetoothItemClick, which asks for confirmation,
 * saves the address in default SharedPreferences and finishes with RESULT_OK.
 */
package spice.mudra.printer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.RuntimePermissionsActivity;

public class DeviceListActivity extends RuntimePermissionsActivity implements oClickBLUETOOTH {

    /**
     * Key under which the chosen MAC address is put in the result Intent; the caller must read it
     * back with this same key.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    /**
     * Permission-explanation dialog kept across calls: only the first dialog built for request
     * code 6713 is stored, and later calls show that stored instance instead of the new one.
     */
    private MaterialDialog dialogprinter;

    // Member fields
    private RecylerviewAdapter mPairedDevicesArrayAdapter;
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    private final AdapterView.OnItemClickListener mDeviceClickListener = new PairedDeviceClickListener();
    private final AdapterView.OnItemClickListener mDeviceClickListenernew = new NewDeviceClickListener();
    private IntentFilter intentFilter = null;
    private Toast mToastToShow;
    /**
     * Rows shown by the RecyclerView, in the order header, devices or placeholder, "END". Refesh
     * clears and refills this same list object rather than replacing it, so the adapter built in
     * onCreate keeps seeing its contents.
     */
    ArrayList<String> mPairedDevicesList = new ArrayList<>();
    /**
     * Unbonded devices found by the current scan; used to decide whether a "none found" row is
     * added when discovery finishes, and cleared by Refesh before a new scan.
     */
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    DoDiscovery doDiscovery;
    /**
     * Receiver to get intent messages
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each broadcast matching the filter built in onResume; any
        // exception, such as a missing device extra, is logged and the broadcast is dropped.
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // If it's already paired, skip it, because it's been listed already
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    // Bonded devices are already listed by onCreate or Refesh, so only unbonded
                    // ones are appended, which avoids duplicate rows; each is both counted in
                    // mNewDevicesList and added to the visible rows through the adapter.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getName() + "\n" + device.getAddress());
                        getPairedDevicesAdapter(DeviceListActivity.this).addPairedDevice(device.getName() + "\n" + device.getAddress());
                        device.getName();
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                        .equals(action)) {
                    // Discovery has ended, so the title is restored and the scanning dialog is
                    // dismissed now rather than waiting for its 30 second timeout.
                    setProgressBarIndeterminateVisibility(false);
                    setTitle(getString(R.string.select_device_print));

                    try {
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // An empty result for this scan still shows up as a placeholder row;
                    // BluetoothItemClick ignores rows whose text matches the placeholder strings
                    // it checks.
                    if (mNewDevicesList.size() == 0) {
                        String noDevices = getResources().getText(
                                R.string.bluetooth_none_found).toString();
                        getPairedDevicesAdapter(DeviceListActivity.this).addPairedDevice(noDevices);
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED
                        .equals(action)) {
                    // Records the link state as a plain string under the key "Device disconnected"
                    // in default SharedPreferences; apply() writes it asynchronously.
                    SharedPreferences.Editor editor = PreferenceManager.
                            getDefaultSharedPreferences(DeviceListActivity.this).edit();
                    editor.putString("Device disconnected", "Disconnceted");
                    editor.apply();
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED
                        .equals(action)) {
                    SharedPreferences.Editor editor = PreferenceManager.
                            getDefaultSharedPreferences(DeviceListActivity.this).edit();
                    editor.putString("Device disconnected", "connceted");
                    editor.apply();
                }
            } catch (Exception er) {
                Crashlytics.logException(er);
            }
        }
    };
    /**
     * The BluetoothService created in onCreate; all paired-device lookups, MAC lookups and
     * discovery go through it, and onDestroy sets it to null.
     */
    BluetoothService mService = null;

    /**
     * The on-click listener for all devices in the ListViews
     */
    public class PairedDeviceClickListener implements
            AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
            // Discovery is stopped before finishing, since an ongoing scan is not needed once a
            // device is chosen.
            mService.cancelDiscovery();

            String info = mPairedDevicesList.get(position);
            // A MAC address is six two-digit hex pairs joined by five colons, 17 characters, and
            // rows end with it after the newline, so the last 17 characters are the address.
            String address = info.substring(info.length() - 17);

            // Create the result Intent and include the MAC address
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);

            // Set result and finish this Activity
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * The on-click listener for all devices in the ListViews
     */
    public class NewDeviceClickListener implements
            AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
            mService.cancelDiscovery();


            try {
                mService.cancelDiscovery();
                // Reads the text of the clicked view itself, so the view must be a TextView; a
                // failed cast or text shorter than 17 characters is caught and logged, and the
                // activity stays open.
                String info = ((TextView) v).getText().toString();
                String address = null;

                address = info.substring(info.length() - 17);


                // Create the result Intent and include the MAC address
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Static accessor used from the receiver and timer callbacks to reach a given instance's
     * adapter.
     */
    public static RecylerviewAdapter getPairedDevicesAdapter(DeviceListActivity object) {
        return object.mPairedDevicesArrayAdapter;
    }

    public static Toast getToastToShow(DeviceListActivity object) {
        return object.mToastToShow;
    }

    /**
     * Parsed pieces of the tapped row: parts[0] is the device name and parts[1] its MAC; address
     * is filled only when the user confirms.
     */
    String[] parts;
    String address;
    private String content;
    String NameOfDevice = "";

    @Override
    public void BluetoothItemClick(final String NameOfDevice1) {
        // Nested checks skip the "END" row, the header and the two placeholder rows; comparisons
        // ignore case, so the "END" sentinel matches "end".
        if (!NameOfDevice1.equalsIgnoreCase("end")) {
            if ((!NameOfDevice1.equalsIgnoreCase("paired devices"))) {
                if ((!NameOfDevice1.equalsIgnoreCase("No devices have been paired"))) {
                    if ((!NameOfDevice1.equalsIgnoreCase("No devices found"))) {
                        try {
                            // A row without a newline leaves parts with a single element, so
                            // parts[1] below throws, the exception is logged and content keeps its
                            // earlier value.
                            parts = NameOfDevice1.split("\n");
                            NameOfDevice = parts[0];
                        } catch (Exception e) {
                            NameOfDevice = "";
                            Crashlytics.logException(e);
                        }

                        try {
                            try {
                                // Looks up the device by its MAC and compares its Bluetooth class
                                // string with a fixed value; on a match the prompt also asks the
                                // user to enter the pairing code.
                                if (mService.getDevByMac(parts[1]).getBluetoothClass().toString().equalsIgnoreCase("4d5e1a")) {
                                    content = getString(R.string.conncet) + " " + NameOfDevice + "?\nPlease enter Pairing code '0000' when prompted.";
                                } else {
                                    content = getString(R.string.conncet) + " " + NameOfDevice + "?";
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                            // The callback receives true for the proceed button; only then is the
                            // device taken, and on cancel nothing changes and the list stays open.
                            AlertManagerKt.showAlertDialog(this, "", content, getResources().getString(R.string.pro_ceed), getResources().getString(R.string.cancel), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isPositiveBtnClicked) {
                                    if (isPositiveBtnClicked) {
                                        mService.cancelDiscovery();
                                        try {
                                            // Takes the trailing 17-character MAC; if that throws,
                                            // the last 16 characters are used instead.
                                            address = NameOfDevice1.substring(NameOfDevice1.length() - 17);
                                        } catch (Exception e) {
                                            address = NameOfDevice1.substring(NameOfDevice1.length() - 16);
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            // A long Toast lasts only a few seconds, so a 10
                                            // second CountDownTimer re-shows it on each 1000 ms
                                            // tick, about ten times, and cancels it in onFinish,
                                            // keeping the message up for roughly ten seconds.
                                            mToastToShow = Toast.makeText(DeviceListActivity.this, "Please wait while we are trying to connect to your printer", Toast.LENGTH_LONG);
                                            CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    getToastToShow(DeviceListActivity.this).show();
                                                }

                                                @Override
                                                public void onFinish() {
                                                    getToastToShow(DeviceListActivity.this).cancel();
                                                }
                                            };

                                            mToastToShow.show();
                                            countDownTimer.start();

                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            // Analytics event carrying the device's Bluetooth
                                            // class and the stored "login_show" value; a failed
                                            // lookup only logs and does not stop the selection.
                                            MudraApplication.setGoogleEvent("Printer Bluetooth Class",
                                                    mService.getDevByMac(address).getBluetoothClass() +
                                                            " with login id " + PreferenceManager.getDefaultSharedPreferences(DeviceListActivity.this).getString("login_show", ""),
                                                    "Printer Bluetooth Class");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(DeviceListActivity.this);
                                        SharedPreferences.Editor editor = shared.edit();
                                        // Saved under "Last connected printer1" before the result
                                        // is set, so the choice is kept even if the caller ignores
                                        // the result.
                                        editor.putString("Last connected printer1", address).apply();
                                        Intent intent = new Intent();
                                        intent.putExtra(EXTRA_DEVICE_ADDRESS, address);

                                        // Set result and finish this Activity
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                    return null;
                                }
                            });

                        } catch (Exception er) {
                            Crashlytics.logException(er);
                        }
                    }
                }
            }
        }
    }

    int i = 0;
    /**
     * Scanning dialog shared by Refesh, Scan and onPermissionsGranted; each call replaces it, and
     * the receiver dismisses the current one when discovery finishes.
     */
    ProgressDialog progress;


    /**
     * Rebuilds the paired-device rows from scratch and then starts a fresh discovery; called from
     * the refresh click once location permission is held.
     */
    public void Refesh() {
        try {
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.scan_bluetooth));
            progress.setCanceledOnTouchOutside(false);
            progress.setCancelable(false);
            progress.show();
            Runnable progressRunnable = new Runnable() {

                @Override
                public void run() {
                    try {
                        progress.cancel();
                    } catch (Exception er) {
                        Crashlytics.logException(er);
                    }
                }
            };

            // The Handler is created on the main thread from the click, so the cancel runs there
            // after 30000 ms, closing the dialog even if no discovery-finished broadcast arrives.
            Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressRunnable, 30000);
            try {
                if (mPairedDevicesList != null) {
                    // Clearing first keeps repeated refreshes from stacking duplicate rows; the
                    // list is refilled below in the same header, devices, "END" order as onCreate.
                    mPairedDevicesList.clear();
                    mPairedDevicesArrayAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            Set<BluetoothDevice> pairedDevices = mService.getPairedDev();

            // Add previously paired devices to the array
            mPairedDevicesList.add(getString(R.string.paired));
            // A null or empty set of bonded devices yields the placeholder row instead of device
            // rows.
            if (pairedDevices != null && pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    mPairedDevicesList.add(device.getName() + "\n" + device.getAddress());
                }
            } else {
                String noDevices = getResources().getText(
                        R.string.bluetooth_none_paired).toString();
                mPairedDevicesList.add(noDevices);
            }
            mPairedDevicesList.add("END");
            if (mPairedDevicesArrayAdapter != null) mPairedDevicesArrayAdapter.notifyDataSetChanged();

            // Resets the found-device count so the "none found" decision reflects only the scan
            // about to start.
            if (!mNewDevicesList.isEmpty()) mNewDevicesList.clear();

            try {
                DoDiscovery d = new DoDiscovery();
                d.execute();
            } catch (Exception er) {
                Crashlytics.logException(er);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Shows the scanning dialog and starts discovery without rebuilding the paired rows; callers
     * check or request location permission first, except the pre-M and already-granted paths in
     * requestAppPermissions.
     */
    public void Scan() {
        progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.scan_bluetooth));
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(false);
        progress.show();
        Runnable progressRunnable = new Runnable() {
            public void run() {
                try {
                    // The delayed cancel may fire after the activity has closed, so it is skipped
                    // when finishing.
                    if (progress != null && !isFinishing()) progress.cancel();
                } catch (Exception er) {
                    Crashlytics.logException(er);
                }
            }
        };

        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 30000);


        DoDiscovery d = new DoDiscovery();
        d.execute();
    }

    RecyclerView recyclerview;
    LinearLayout refresh_click_view;
    Button scan;
    private ImageView refresh;
    ListView pairedListView, newDevicesListView;
    ImageView back_arrow;

    private ImageView devicelogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            getWindow().getDecorView();
        } catch (Exception er) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list);
        try {
            scan = findViewById(R.id.button_scan);
            View.OnClickListener scanClickListener = new ScanClickListener();
            scan.setOnClickListener(scanClickListener);
            refresh = findViewById(R.id.refresh);
            back_arrow = findViewById(R.id.back_arrow);
            refresh_click_view = findViewById(R.id.refresh_click_view);
            recyclerview = findViewById(R.id.recylerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setNestedScrollingEnabled(false);
            // Refresh needs ACCESS_FINE_LOCATION; without it a request is made with code 32, and a
            // grant starts discovery through onPermissionsGranted rather than calling Refesh.
            refresh_click_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (hasPermissions(DeviceListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            try {
                                Refesh();
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }

                        } else {
                            try {
                                requestAppPermissions(new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION},
                                        R.string.app_name, ACCESS_FINE_LOCATION);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // Only the context is passed; every other constructor argument is null.
            mService = new BluetoothService(this, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null);

            // performClick runs ScanClickListener synchronously, so a scan or permission request
            // starts before the paired rows are built; if the view lookups above failed, scan is
            // null and this whole block is skipped after logging.
            scan.performClick();
            Set<BluetoothDevice> pairedDevices = mService.getPairedDev();

            // Add previously paired devices to the array

            mPairedDevicesList.add("Paired Devices");
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    mPairedDevicesList.add(device.getName() + "\n" + device.getAddress());
                }
            } else {
                String noDevices = getResources().getText(
                        R.string.bluetooth_none_paired).toString();
                mPairedDevicesList.add(noDevices);
            }
            mPairedDevicesList.add("END");
            // The activity is passed as the oClickBLUETOOTH callback, which is how row taps reach
            // BluetoothItemClick.
            mPairedDevicesArrayAdapter = new RecylerviewAdapter(this, mPairedDevicesList, this);
            recyclerview.setAdapter(mPairedDevicesArrayAdapter);
            mPairedDevicesArrayAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    // Starts a scan, or asks for the location permission first
    public class ScanClickListener implements View.OnClickListener {
        /**
         * A grant from the request made here is handled in onPermissionsGranted, which starts
         * discovery itself.
         */
        @Override

        public void onClick(View v) {
            try {
                if (hasPermissions(DeviceListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    try {
                        Scan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    requestAppPermissions(new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            R.string.app_name, ACCESS_FINE_LOCATION);

                }
            } catch (Exception er) {
                Crashlytics.logException(er);
            }
        }
    }


    // AsyncTask that starts Bluetooth device discovery
    public class DoDiscovery extends AsyncTask<Void, Void, Void> {
        /**
         * Runs on the UI thread before doInBackground; an ongoing discovery is cancelled so that
         * startDiscovery begins a new one.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                setProgressBarIndeterminateVisibility(true);
                setTitle(getString(R.string.bluetooth_scanning));
                if (mService.isDiscovering()) {
                    mService.cancelDiscovery();
                }
            } catch (Exception er) {
                Crashlytics.logException(er);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                mService.startDiscovery();
            } catch (Exception er) {
                Crashlytics.logException(er);
            }

            return null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Discovery is cancelled before the service reference is dropped; the receiver is
            // already unregistered in onPause.
            if (mService != null) {
                mService.cancelDiscovery();
            }

            mService = null;
        } catch (Exception er) {
            Crashlytics.logException(er);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume; unregistering a receiver that was never registered
        // throws, which is caught and logged.
        try {
            this.unregisterReceiver(mReceiver);
        } catch (Exception er) {
            Crashlytics.logException(er);
        }
    }

    /**
     * Request code for the location permission; onPermissionsGranted compares against the literal
     * 32, so both must stay equal.
     */
    public int ACCESS_FINE_LOCATION = 32;

    public void onResume() {
        super.onResume();

        try {
            // The receiver is registered in onResume on every resume and unregistered in
            // onPause.
            intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            // ACTION_DISCOVERY_STARTED matches none of the receiver's branches and has no effect
            // there.
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            this.registerReceiver(mReceiver, intentFilter);
        } catch (Exception er) {
            Crashlytics.logException(er);
        }
    }

    @Override
    public void onPermissionsGranted(int requestedCode) {
        // Code 32 repeats the Scan steps: dialog, 30 second auto-cancel, then DoDiscovery; codes
        // 6713 and 6712 show explanation dialogs instead.
        if (requestedCode == 32) {
            try {
                // Show dialog after enabling
                progress = new ProgressDialog(this);
                progress.setMessage(getString(R.string.scan_bluetooth));
                progress.setCanceledOnTouchOutside(false);
                progress.setCancelable(false);
                progress.show();
                Runnable progressRunnable = new Runnable() {
                    public void run() {
                        try {
                            progress.cancel();
                        } catch (Exception er) {
                            Crashlytics.logException(er);
                        }
                    }
                };
                Handler pdCanceller = new Handler();
                pdCanceller.postDelayed(progressRunnable, 30000);
                DoDiscovery discovery = new DoDiscovery();
                discovery.execute();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        } else if (requestedCode == 6713) {
            try {
                MaterialDialog dialog = AlertManagerKt.printerDialog(this, getString(R.string.Bluetooth_permisssion),
                        getString(R.string.Bluetooth_per_dis), "Ok", "Cancel", isOkCliked -> {
                            if (isOkCliked) {
                                requestAppPermissions(new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION},
                                        R.string.app_name, ACCESS_FINE_LOCATION);
                                dialogprinter.dismiss();
                            } else {
                                dialogprinter.dismiss();
                            }
                            return null;
                        });
                if (dialogprinter == null) {
                    dialogprinter = dialog;
                }
                if (!dialogprinter.isShowing())
                    dialogprinter.show();
            } catch (Exception er) {
                Crashlytics.logException(er);
            }
        } else if (requestedCode == 6712) {
            try {
                dialogPermissionWithoutProceed(getResources().getString(R.string.Bluetooth_permisssion),
                        getResources().getString(R.string.Bluetooth_per_dis));
            } catch (Exception er) {
                Crashlytics.logException(er);
            }
        }

    }

    /**
     * Offers a shortcut to this app's system settings page so the user can grant the permission
     * there; the exit button does nothing beyond closing the dialog.
     */
    private void dialogPermissionWithoutProceed(String title, String content) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, content, "Proceed", this.getString(R.string.exit), R.layout.permission_dialog, isProceedClick -> {
                if (isProceedClick) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception er) {
                        Crashlytics.logException(er);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return true;
    }

    @Override
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        try {
            int permissionCheck = PackageManager.PERMISSION_GRANTED;
            boolean showRequestPermissions = false;
            for (String permission : requestedPermissions) {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only
                // when every permission is granted; for example, two permissions with one denied
                // give -1.
                permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
                showRequestPermissions = showRequestPermissions || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
                // Both rationale branches act the same: request on M and above, otherwise scan
                // directly, since before M permissions are granted at install.
                if (showRequestPermissions) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        requestPermissions(requestedPermissions, requestCode);
                    } else {
                        try {
                            Scan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        requestPermissions(requestedPermissions, requestCode);
                    } else {
                        try {
                            Scan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } else {
                try {
                    Scan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
