/*
 * Connects to a classic Bluetooth device over a socket and exposes it as a CommChannel. connect
 * parses a key-value device string and turns its mac entry into an address: it uses an address as
 * given, or resolves a name through bonded devices or a discovery scan whose results
 * DeviceReceiver stores in nameToMac. connectSocket then opens the socket and starts a
 * ConnectedThread, which copies received bytes into a queue for read and available. init must run
 * first, since it stores the context and registers DeviceReceiver on the main thread. running,
 * disconnected and nameToMac are shared between the caller's thread, the reader thread and the
 * receiver.
 */
package com.mf.mpos.message.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.KeyValueParser;
import com.mf.mpos.util.ByteUtils;
import com.dorvafen.core.TaskState;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BtCommChannel implements CommChannel {

    private final String commName = "CommBlue";
    private BluetoothDevice device;
    private BluetoothSocket socket = null;
    /**
     * Time of the last socket close or failed socket creation; connect uses it to hold off a quick
     * retry.
     */
    private long lastDisconnectTime = 0;
    /**
     * Discovered names mapped to addresses, written by DeviceReceiver and read by findMacByName,
     * both under a lock on this map.
     */
    private HashMap<String, String> nameToMac = new HashMap<>();
    public ConnectedThread connectedThread = null;
    /**
     * Shared by every ConnectedThread: start sets it and cancel clears it to end the read loop.
     */
    public volatile boolean running;
    public DeviceReceiver receiver;
    public Context context;
    public boolean deviceFound = false;
    /**
     * Starts true; connectSocket clears it, and a read error or an ACL disconnect broadcast sets
     * it again.
     */
    public boolean disconnected = true;
    private String findMacByName(String blueName) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
        // Bonded devices are checked first so a paired device resolves without a scan.
        Set<BluetoothDevice> devicesSet = adapter.getBondedDevices();
        for ( BluetoothDevice d: devicesSet ) {
            if ( blueName.equals(d.getName()) ) {
                return d.getAddress();
            }
        }
        adapter.startDiscovery();
        synchronized (nameToMac) {
            nameToMac.clear();
        }
        // Polls the map every 100 ms up to 100 times, about 10 seconds, stopping early when
        // TaskState.cancelled is set; discovery is cancelled on a hit and on timeout.
        int cntDown = 100;
        while ( cntDown > 0 && !TaskState.cancelled ) {
            try {
                synchronized (nameToMac) {
                    if (nameToMac.containsKey(blueName)) {
                        adapter.cancelDiscovery();
                        return nameToMac.get(blueName);
                    }
                }
            } catch ( Exception e) {
                e.printStackTrace();
            }
            cntDown--;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        adapter.cancelDiscovery();
        Log.d(commName, "blueName to blueMac " + blueName);
        return null;
    }

    @Override
    public boolean connect(String devInfo) {
        Log.i(commName, "connect:"+devInfo);
        // A reconnect within 2 seconds of the last disconnect sleeps a full 2 seconds, not the
        // remainder: a diff of 500 ms still waits 2000 ms, while a zero or negative diff skips the
        // wait.
        long diff = System.currentTimeMillis() - lastDisconnectTime;
        if (diff < 2000 && diff > 0) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Closes any earlier socket and stops its reader before a new device is chosen.
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
        adapter = BluetoothAdapter.getDefaultAdapter();
        // 在进行配对之前停止查找设备。
        adapter.cancelDiscovery();
        Map<String, String> devInfoMap = KeyValueParser.parse(devInfo);
        device = null;
        try {
            // A missing mac key throws inside this try and makes connect return false, as does a
            // name that cannot be resolved.
            String mac = resolveMac(devInfoMap.get("mac").toString());
            if ( mac==null){
                return false;
            }
            device = adapter.getRemoteDevice(mac);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        adapter.cancelDiscovery();
        return connectSocket();
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) {
        // Needs the ConnectedThread that only a successful connectSocket creates.
        return connectedThread.read(buffer, offset ,byteCount);
    }

    public boolean bondDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter == null) {
            return false;
        }
        // 在进行配对之前停止查找设备。
        adapter.cancelDiscovery();
        boolean isBond = false;
        boolean bondNone = true;
        int bond_nonecount = 30;
        // Polls the bond state once a second for up to 30 tries; bondNone stays true until NONE or
        // BONDING has been seen, so the first NONE starts bonding and a later NONE returns false.
        while (isBond == false && bond_nonecount > 0 && !TaskState.cancelled){
            try {
                BluetoothDevice btDevice = adapter.getRemoteDevice(mac);
                Log.i(commName, "getBondState:"+btDevice.getBondState());
                if( btDevice.getBondState()== BluetoothDevice.BOND_NONE){
                    isBond = false;
                    Log.d(commName,"BluetoothDevice.BOND_NONE "+mac);
                    if(bondNone == false){
                        return false;
                    }
                    bondNone = false;
                    // Bonding is requested on the main thread via the stored context, so init must
                    // have run.
                    new Handler(context.getMainLooper()).post(new BondTask(btDevice));
                }
                else if (btDevice.getBondState() == BluetoothDevice.BOND_BONDED){
                    isBond = true;
                    Log.d(commName,"BluetoothDevice.BOND_BONDED "+mac);
                    // A bond that has just formed gets 3 seconds before returning; a device
                    // already bonded at the first check returns at once.
                    if(bondNone == false){
                        isBond = true;
                        ByteUtils.sleep(3000);
                    }
                    break;
                }
                else if(btDevice.getBondState() == BluetoothDevice.BOND_BONDING){
                    isBond = false;
                    Log.d(commName,"BluetoothDevice.BOND_BONDING "+mac);
                    bondNone = false;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            bond_nonecount --;
            if(!isBond){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.d(commName, "createBond bond_nonecount:" + bond_nonecount);
        }
        Log.d(commName, "createBond isBond:" + isBond);
        return  isBond;
    }

    // Resolves a Bluetooth name to its MAC address; a MAC address is returned as is
    public String resolveMac(String mac){
        int matchMac = 0;
        // Treated as an address only with 17 characters and colons at positions 2, 5, 8 and 11,
        // e.g. AA:BB:CC:DD:EE:FF; anything else is looked up as a device name.
        if ( mac.length() == "AA:BB:CC:DD:EE:FF".length()) {
            if ( mac.charAt(2) == ':' && mac.charAt(5) == ':' && mac.charAt(8) == ':' && mac.charAt(11) == ':' ) {
                matchMac = 1;
            }
        }
        if ( matchMac == 0 ) {
            String bluetooth_mac = findMacByName(mac);
            if ( bluetooth_mac == null) {
                Log.e(commName, "bluename not found " + mac);
                return  null;
            }
            mac = bluetooth_mac;
        }
        return mac;
    }

    public void unregisterReceiver(){
        if (receiver != null) {
            try {
                // Unregistering a receiver that is not registered throws; that is ignored and the
                // field is cleared either way.
                context.unregisterReceiver(receiver);
            } catch (Exception e1) {
                e1.getMessage();
            }
        }
        receiver  = null;
    }

    public void registerReceiver() {

        try {
            //Register the listener that gets notified of found devices
            receiver = new DeviceReceiver();
            // Listens for discovery results, which feed nameToMac, and for ACL disconnects.
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            context.registerReceiver(receiver, filter);
        } catch (Exception e1) {
            e1.getMessage();
        }
    }

    public boolean connectSocket() {
        try {
            socket = BluetoothSocketFactory.createSocket(device);
        } catch (Exception e) {
            e.printStackTrace();
            socket = null;
        }
        if (socket != null) {
            disconnected = false;
            // The old reader is cancelled first so two threads never drain into the queue at once.
            if ( connectedThread != null ) {
                connectedThread.cancel();
                connectedThread = null;
            }
            this.connectedThread = new ConnectedThread(socket);
            this.connectedThread.start();
            return true;
        } else {
            // A failed socket creation counts as a disconnect, so the next connect waits too.
            lastDisconnectTime = System.currentTimeMillis();
            return false;
        }
    }
    @Override
    public void init(Context context) {
        this.context = context;
        try {
            Log.i(commName, "init CommBluetooth" + this.context.toString());
            // Runs on the main thread; unregistering first keeps a repeated init from leaving two
            // receivers.
            new Handler(this.context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    unregisterReceiver();
                    registerReceiver();
                }
            });

        } catch (Exception e) {
            Log.e(commName, "init: " + e.getMessage());
        }
    }


    public class BondTask implements Runnable {
        public BluetoothDevice btDevice;
        public BondTask(BluetoothDevice btDevice){
            this.btDevice = btDevice;
        }
        @Override
        public void run() {
            try {
                // createBond is reached by reflection and failures are only printed, so bondDevice
                // learns the outcome by polling the bond state.
                Method createBond = BluetoothDevice.class.getMethod("createBond");
                createBond.invoke(btDevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the socket on its own thread into receiveQueue, which the caller's thread drains;
     * finished tells cancel that the loop has ended.
     */
    public class ConnectedThread implements Runnable {
        private Thread thread = null;
        public BluetoothSocket socket;
        private InputStream inputStream;
        public ConcurrentLinkedQueue<Byte> receiveQueue = new ConcurrentLinkedQueue<>();
        public volatile int finished = 0;

        public void clearQueue(){
            receiveQueue.clear();
        }

        public int read(byte[] buffer, int offset, int byteCount) {
            int len = 0;
            while ((len < byteCount) && (!receiveQueue.isEmpty())) {
                buffer[offset + (len++)] = receiveQueue.poll().byteValue();
            }
            return len;
        }

        private ConnectedThread(BluetoothSocket socket) {
            // Named after the remote device; if the input stream cannot be opened it is left null.
            this.thread = new Thread(this,  socket.getRemoteDevice().toString());
            this.socket = socket;
            InputStream tmpIn = null;
            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {}
            inputStream = tmpIn;
        }

        @Override
        public void run() {
            Log.i(commName, "BEGIN ConnectedThread"+this);
            byte[] buffer = new byte[4096];
            int bytes;
            finished = 0;

            // Bytes left from an earlier session are dropped before reading starts.
            clearQueue();
            while (running) {
                try {
                    Log.i(commName, "mmInStream.read queueData.size(): "+ receiveQueue.size());
                    // Blocks until data arrives; an IOException, e.g. after disconnect closes the
                    // stream, marks the channel disconnected and ends the loop.
                    bytes = inputStream.read(buffer, 0, 4096);
                    Log.i(commName,"[ConnectedThread] mmInStream.read: " + bytes);
                    if (bytes > 0) {
                        for(int i = 0; i < bytes; ++i) {
                            receiveQueue.add(Byte.valueOf(buffer[i]));
                        }
                        Log.d(commName, "[ConnectedThread] queueData.add bytes: " + bytes);
                    }
                    Log.d(commName, "[ConnectedThread] read bytes: " + bytes);
                } catch (IOException e) {
                    disconnected = true;
                    break;
                }
            }
            finished = 1;
        }

        public void cancel() {
            // Clears the shared flag and waits up to 100 × 100 ms, about 10 seconds, for run to
            // set finished, returning anyway after that.
            running = false;
            int cnt = 100;
            while( finished != 1 && cnt > 0){
                ByteUtils.sleep(100);
                Log.d(commName,"ConnectedThread stop wait status " + finished);
                cnt--;
            }
        }

        public void start() {
            // running is set before the thread starts so the loop does not exit at once.
            running = true;
            thread.start();
        }

        public int available() {
            int num = receiveQueue.size();
            return num;
        }


    }

    @Override
    public int write2(byte[] bytes, int offset, int count) {
        Log.d(commName, "send data len=" + count);
        try {
            // Writes the whole range in one call and returns count, or 0 on an IOException.
            socket.getOutputStream().write(bytes,offset,count);
        } catch (IOException e) {
            e.getMessage();
            return 0;
        }
        return count;
    }

    @Override
    public void clearBuffer() {
        try{
            if (connectedThread != null) {
                connectedThread.clearQueue();
            }
        } catch ( Exception e){
        }
    }

    @Override
    public void destroy() {
        if (context != null) {
            try {
                // Only the receiver is removed here; the socket stays open until disconnect.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                       unregisterReceiver();
                    }
                });
            } catch (Exception e1) {
                Log.e(commName, "destory: " + e1.getMessage());
            }
        }
    }

    @Override
    public void disconnect() {
        // Streams and socket are closed before cancel so a reader blocked in read can end instead
        // of cancel waiting out its timeout.
        if ( null != socket ) {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
                if (tmpIn != null) {
                    tmpIn.close();
                }
                if (tmpOut != null) {
                    tmpOut.close();
                }
                if (socket != null) {
                    socket.close();
                    Log.d(commName, "[disconnectSocket] Close bluetooth socket " + socket.toString() + " ; device name is " + socket.getRemoteDevice().getName());
                }
                socket = null;
                if (null != connectedThread) {
                    connectedThread.cancel();
                    connectedThread = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Recorded even if closing threw, so connect's 2-second pause still applies.
            lastDisconnectTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean isConnected() {
        // disconnected is set by the reader thread on a read error and by the receiver on the
        // current device's ACL disconnect.
        return socket != null && !disconnected;
    }

    @Override
    public int available() {
        return connectedThread.available();
    }

    public class DeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (btDevice != null) {
                        Log.i(commName, "Name : " + btDevice.getName() + " Address: " + btDevice.getAddress());
                        synchronized (nameToMac) {
                            // Every found device is recorded by name, null names included, so
                            // findMacByName can pick it up.
                            getNameToMac(BtCommChannel.this).put(btDevice.getName(), btDevice.getAddress());
                        }
                        String targetAddress = "";
                        if (getDevice(BtCommChannel.this) != null) {
                            targetAddress = getDevice(BtCommChannel.this).getAddress();
                        }
                        // Only the address chosen by connect sets deviceFound and notifies the
                        // device listener; names starting with MP- also go to the Bluetooth
                        // listener when one is set.
                        if (btDevice.getAddress().equals(targetAddress)) {
                            deviceFound = true;
                            Controller.deviceListener.onDeviceFound(btDevice.getAddress());
                        }
                        if ( Controller.bluetoothListener != null && btDevice.getName() != null &&  btDevice.getName().startsWith("MP-")) {
                            Controller.bluetoothListener.onBluetoothDeviceFound(btDevice);
                        }
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String addrs = "";
                    if (getDevice(BtCommChannel.this) != null) {
                        addrs = getDevice(BtCommChannel.this).getAddress();
                    }
                    Log.i(commName, "btDevice.getAddress():" + btDevice.getAddress());
                    Log.i(commName, "addrs:" + addrs);
                    // ACL disconnects of other devices are ignored.
                    if (btDevice.getAddress().equals(addrs)) {
                        disconnected = true;
                        Controller.deviceListener.onDeviceDisconnected(btDevice.getAddress());
                    }
                }
            } catch ( Exception e){
                // Exceptions from either branch are only printed, so the receiver keeps running.
                e.printStackTrace();
            }
        }
    }

    public static HashMap getNameToMac(BtCommChannel btCommChannel){
        return btCommChannel.nameToMac;
    }

    public static BluetoothDevice getDevice(BtCommChannel btCommChannel){
       return btCommChannel.device;
    }

    public static boolean cancelBond(Class btClass, BluetoothDevice device)
            throws Exception {
        // Calls cancelBondProcess by reflection; reflection errors go to the caller.
        Method createBondMethod = btClass.getMethod("cancelBondProcess");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue;
    }
}
