package spice.mudra.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the Bluetooth fingerprint scanner (Evolute) to capture with: lists the phone's paired
 * Bluetooth devices and returns the one tapped as RESULT_OK with "DEVICENAME" and "DEVICEMAC",
 * which the capture screens (AEPS, Aadhaar Pay, the eKYC view models) keep as glbDevname and
 * glbDevmac. With Bluetooth off, absent or not allowed, the list is empty and back returns
 * RESULT_CANCELED. (The activity_btdiscovery layout holds no views, so the list is built here.)
 */
public class Act_BTDiscovery extends AppCompatActivity {

    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("No paired Bluetooth device");
        setContentView(list);
        List<String> names = new ArrayList<>();
        for (BluetoothDevice device : pairedDevices()) {
            devices.add(device);
            names.add(label(device));
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice device = devices.get(position);
            Intent result = new Intent();
            result.putExtra("DEVICENAME", name(device));
            result.putExtra("DEVICEMAC", device.getAddress());
            setResult(RESULT_OK, result);
            finish();
        });
        if (names.isEmpty()) {
            setTitle("No paired Bluetooth device");
        }
    }

    @SuppressLint("MissingPermission")
    private List<BluetoothDevice> pairedDevices() {
        List<BluetoothDevice> found = new ArrayList<>();
        if (!allowed()) {
            return found;
        }
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && adapter.isEnabled()) {
            found.addAll(adapter.getBondedDevices());
        }
        return found;
    }

    private boolean allowed() {
        return android.os.Build.VERSION.SDK_INT < 31
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    private String name(BluetoothDevice device) {
        return allowed() && device.getName() != null ? device.getName() : "";
    }

    private String label(BluetoothDevice device) {
        return name(device) + "\n" + device.getAddress();
    }
}
