/*
 * Runs Bluetooth RFCOMM links in two ways: it listens for incoming clients through
 * ServerSocketThread, or dials out to one device through ConnectThread. Both paths end in
 * onConnected, which registers the socket and starts a ConnectedThread to read it. Each reader
 * passes received chunks to the DataListener, while the send methods find a socket's thread in the
 * registry and write through it. SendFileThread uses that same write path to stream a file. The
 * registry is the shared state that keeps everything alive: reader and sender loops run only while
 * their socket is in it, and disconnectSocket takes it out.
 */
package com.gardazo.xpos.bluetooth2mode;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.gardazo.xpos.AppLog;
import com.gardazo.xpos.ByteConverter;
import com.gardazo.xpos.BluetoothConnConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class BluetoothConnModel {
    private static final boolean debugEnabled = true;
    private static final String serviceName = "BluetoothConn";
    public static final String outputFileName = "output.txt";
    private static final String TAG = "BluetoothConnModel";

    /**
     * The well-known Serial Port Profile UUID; every client socket and every listening socket in
     * this class is created with it.
     */
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final UUID altUuid = UUID
            .fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");

    private final BluetoothAdapter bluetoothAdapter;
    private ServerSocketThread serverThread;
    private ConnectThread clientThread;
    private ConnectedThread connectedThread;
    private SendFileThread sendFileThread;
    private FileOutputStream outputStream;
    private DataListener dataListener;
    /**
     * Read once when the model is built; it chooses between secure and insecure client sockets in
     * ConnectThread, and it is the secure flag used when the listener restarts.
     */
    private boolean isAndroid = BluetoothFeatures.isAndroidDevice();
    /**
     * Maps each connected socket to its ConnectedThread. Whether a socket is present here decides
     * whether its reader and file senders keep running, and resetRegistry swaps in a new empty
     * instance.
     */
    private AadhaarValidator socketRegistry = null;
    private boolean active = false;
    /**
     * Counts characters passed to write, not encoded bytes; it is set back to zero with readCount
     * each time a reader thread starts.
     */
    private int bytesSent = 0;
    private int readCount = 0;
    private int pendingCount = 0;
    /**
     * Holds the socket most recently given to a ConnectedThread constructor, and that includes
     * each SendFileThread, so hasCurrentSocket checks only the latest one.
     */
    protected BluetoothSocket currentSocket = null;
    private final Context appContext;
    private int interval = 20;
    private boolean keepAlive = false;
    /**
     * Static, so one value is shared by every instance; connectTo, disconnect calls and every
     * worker thread write it.
     */
    private static AadhaarValidator.ConnectionState connectionState = AadhaarValidator.ConnectionState.NOCONNECT;
    /**
     * Read only in the ConnectThread constructor, so a change affects only connections started
     * afterwards.
     */
    private BluetoothConnConfig.ConnectType connectType = BluetoothConnConfig.ConnectType.AUTO;

    /**
     * No listening or connecting starts here; callers then use startSession or connectTo.
     * getDefaultAdapter returns null on hardware without Bluetooth, which isEnabled handles.
     */
    public BluetoothConnModel(Context ctx, DataListener dataListener) {
        this.dataListener = dataListener;
        this.appContext = ctx;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        socketRegistry = AadhaarValidator.createRegistry();
    }

    private void logDebug(String line) {
        AppLog.debug(TAG + "test123" + " " + line);
    }

    /**
     * Called on the reader thread with a new 1024-byte buffer for each read; only the first size
     * bytes hold data, and size is whatever InputStream.read returned.
     */
    public interface DataListener {
        void onData(byte[] data, int size);
    }

    /**
     * These static accessors take the model as an argument so the inner thread classes can read
     * and write its private fields.
     */
    public static int getBytesSent(BluetoothConnModel bluetoothConnModel) {
        return bluetoothConnModel.bytesSent;
    }

    public static BluetoothAdapter getBluetoothAdapter(BluetoothConnModel bluetoothConnModel) {
        return bluetoothConnModel.bluetoothAdapter;
    }

    /**
     * Returns its argument so calls can be chained; ConnectedThread.run uses
     * setBytesSent(setReadCount(0)) to zero both counters in one step.
     */
    public static int setBytesSent(BluetoothConnModel bluetoothConnModel, int size) {
        bluetoothConnModel.bytesSent = size;
        return size;
    }

    public static int setReadCount(BluetoothConnModel bluetoothConnModel, int size) {
        bluetoothConnModel.readCount = size;
        return size;
    }

    public static boolean isAndroidDevice(BluetoothConnModel bluetoothConnModel) {
        return bluetoothConnModel.isAndroid;
    }

    public static BluetoothConnConfig.ConnectType getConnectType(BluetoothConnModel bluetoothConnModel) {
        return bluetoothConnModel.connectType;
    }


    public static DataListener getDataListener(BluetoothConnModel bluetoothConnModel) {
        return bluetoothConnModel.dataListener;
    }


    public static void reportMessage(BluetoothConnModel bluetoothConnModel, String message) {
        bluetoothConnModel.logDebug(message);
    }


    public static AadhaarValidator.ConnectionState getConnectionState() {
        return connectionState;
    }

    public static void setConnectionState(AadhaarValidator.ConnectionState connectionState) {
        BluetoothConnModel.connectionState = connectionState;
    }

    /**
     * Same as setConnectionState, but it also returns the value that was stored.
     */
    public static AadhaarValidator.ConnectionState setConnectionStateAndGet(AadhaarValidator.ConnectionState connectionState) {
        BluetoothConnModel.connectionState = connectionState;
        return connectionState;
    }

    public static UUID getSppUuid() {
        return sppUuid;
    }



    /**
     * Replaces the listener reference without stopping the old ServerSocketThread.
     */
    public static ServerSocketThread setServerThread(BluetoothConnModel bluetoothConnModel, ServerSocketThread serverSocketThread) {
        bluetoothConnModel.serverThread = serverSocketThread;
        return serverSocketThread;
    }

    public static AadhaarValidator getSocketRegistry(BluetoothConnModel bluetoothConnModel) {
        return bluetoothConnModel.socketRegistry;
    }

    /**
     * Does nothing while a listener exists, so repeated calls never open a second one. If the
     * constructor could not open the listening socket, listening stays false, the thread is not
     * started, and the field goes back to null so a later call can try again. Being synchronized
     * keeps two callers from both seeing null.
     */
    public synchronized void startSession(boolean secure) {
        if (serverThread == null) {
            AppLog.debug(TAG + "[startSession] mServerSocketThread is dead");
            serverThread = new ServerSocketThread(secure);
            if (serverThread.listening) {
                serverThread.start();
            } else {
                serverThread = null;
            }
        } else {
            AppLog.debug(TAG + "[startSession] mServerSocketThread is alive : " + this);
        }
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Returns the registry's set of sockets that currently have a reader.
     */
    public Set<BluetoothSocket> getConnectedSockets() {
        return socketRegistry.getAllSockets();
    }

    /**
     * Starts one SendFileThread per registered socket, and they all stream concurrently; the
     * sendFileThread field keeps only the last one started.
     */
    public void broadcast(String path) {
        for (BluetoothSocket s : socketRegistry.getAllSockets()) {
            synchronized (this) {
                sendFile(s, path.toString());
            }
        }
    }

    /**
     * Returns the write result for whichever socket the set yields first and leaves the others
     * untouched; it returns false when no socket is registered.
     */
    public boolean sendToFirstSocket(String text) {
        for (BluetoothSocket socket : socketRegistry.getAllSockets()) {
            synchronized (this) {
                return sendToSocket(socket, text);
            }
        }
        return false;
    }

    /**
     * Write results are ignored here; a socket whose write fails has already been removed from the
     * registry by write itself.
     */
    public void sendToSockets(Set<BluetoothSocket> set, String text) {
        for (BluetoothSocket s : set) {
            synchronized (this) {
                sendToSocket(s, text);
            }
        }
    }

    /**
     * The write runs on the caller's thread through the reader's output stream. Only the contains
     * check decides whether it happens, so an unregistered socket returns false.
     */
    public boolean sendToSocket(BluetoothSocket socket, String text) {
        ConnectedThread thread = socketRegistry.getThread(socket);
        if (socketRegistry.contains(socket)) {
            return thread.write(text);
        }
        return false;
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address, so a bad address
     * stops here before the registry is touched.
     */
    public void disconnectAddress(String address) {
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        Set<BluetoothSocket> set = socketRegistry.getSocketsForAddress(address);
        AppLog.debug(TAG + "[disconnectSocketFromAddress] socketSets: " + set);
        for (BluetoothSocket socket : set) {
            disconnectSocket(socket);
        }
        // The state becomes DISCONNECTED even when no socket matched the address.
        connectionState = AadhaarValidator.ConnectionState.DISCONNECTED;
    }

    /**
     * The state becomes DISCONNECTED whether or not the socket was registered. Removing it from
     * the registry is what stops the ConnectedThread read loop and any SendFileThread using it,
     * because both poll the registry.
     */
    public synchronized void disconnectSocket(BluetoothSocket socket) {
        connectionState = AadhaarValidator.ConnectionState.DISCONNECTED;
        AppLog.debug(TAG + "[disconnectSocket] ------------------" + socket.toString()
                + " ; device name is "
                + socket.getRemoteDevice().getName());
        // A second call for a socket that is already removed, for example from its reader after
        // the close below, ends here and only logs.
        if (!socketRegistry.contains(socket)) {
            AppLog.debug(TAG + "[disconnectSocket] mSocketConfig doesn't contain the socket: "
                    + socket.toString() + " ; device name is "
                    + socket.getRemoteDevice().getName());
            connectionState = AadhaarValidator.ConnectionState.DISCONNECTED;
            socketRegistry.contains(null);
            return;
        }
        AppLog.debug(TAG + socket.getRemoteDevice().getName()
                + " connection was disconnected!");
        // The socket is taken out of the registry before it is closed, so the reader loop and any
        // SendFileThread stop at their next registry check.
        socketRegistry.remove(socket);
        try {
            socket.close();
        } catch (IOException e) {
            AppLog.error(TAG + "[disconnectSocket] close() failed" + e.toString());
        }
        connectionState = AadhaarValidator.ConnectionState.DISCONNECTED;
    }

    /**
     * Returns false on hardware with no adapter, so callers need no null check of their own.
     */
    public boolean isEnabled() {
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Checks only the latest socket; with no socket yet this is contains(null).
     */
    public boolean hasCurrentSocket() {
        return socketRegistry.contains(currentSocket);
    }

    public int getSentCount() {
        return bytesSent;
    }

    public int getReadCountValue() {
        return readCount;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Running readers check this field on each pass, so they find their socket missing and stop.
     * The sockets themselves are not closed here.
     */
    public synchronized void resetRegistry() {
        socketRegistry = AadhaarValidator.createRegistry();
    }

    /**
     * Not synchronized. Closing the server socket makes a blocked accept throw, and since
     * disconnect first clears listening, run returns without restarting.
     */
    public void disconnectServerSocket() {
        AppLog.debug(TAG + "[disconnectServerSocket] ----------------");
        if (serverThread != null) {
            serverThread.disconnect();
            serverThread = null;
            AppLog.debug(TAG + "[disconnectServerSocket] NULL mServerSocketThread");
        }
    }

    /**
     * The listener is closed first so no new client arrives during teardown; after that, each
     * registered socket is disconnected.
     */
    public void terminate() {
        AppLog.debug(TAG + "[terminated] --------------");
        disconnectServerSocket();
        for (BluetoothSocket s : socketRegistry.getAllSockets()) {
            disconnectSocket(s);
        }
    }

    private void interruptAndJoin(Thread thread) {
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Client side: the constructor picks the socket kind and cancels discovery, then run performs
     * the blocking connect on its own thread and hands success to onConnected.
     */
    public class ConnectThread implements Runnable {
        private Thread thread = null;
        private final BluetoothSocket socket;
        private final BluetoothDevice device;

        public ConnectThread(BluetoothDevice device) {
            BluetoothSocket tmp = null;
            thread = new Thread(this);
            AppLog.debug(TAG + "[SocketThread] Enter these server sockets");

            this.device = device;

            // Discovery is cancelled before connecting, and the code then waits 200 ms before
            // creating the socket.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            try {
                // AUTO uses a secure socket when useSecureSocket says so, and otherwise only when
                // isAndroid is set; NEWAPI skips the useSecureSocket check; OLDAPI is always
                // secure. Example: AUTO with useSecureSocket false and isAndroid false creates an
                // insecure socket.
                if (BluetoothConnModel.getConnectType(BluetoothConnModel.this) == BluetoothConnConfig.ConnectType.AUTO) {
                    AppLog.debug("+++++++++++++++++++BTCONNTYPE.AUTO");
                    if (BluetoothFeatures.useSecureSocket()) {
                        tmp = device.createRfcommSocketToServiceRecord(getSppUuid());
                    } else {
                        AppLog.debug("+++++++++++++++++++auto api  "+isAndroidDevice(BluetoothConnModel.this));
                        if (isAndroidDevice(BluetoothConnModel.this)) {
                            AppLog.debug("+++++++++++++++++++android  ---");
                            tmp = device
                                    .createRfcommSocketToServiceRecord(getSppUuid());
                        } else {
                            AppLog.debug("+++++++++++++++++++other device  ---");
                            tmp = device
                                    .createInsecureRfcommSocketToServiceRecord(getSppUuid());
                        }
                    }
                } else if (getConnectType(BluetoothConnModel.this) == BluetoothConnConfig.ConnectType.OLDAPI) {//OLDAPI
                    AppLog.debug("+++++++++++++++++++BTCONNTYPE.OLDAPI");
                    tmp = device
                            .createRfcommSocketToServiceRecord(getSppUuid());
                } else if (getConnectType(BluetoothConnModel.this) == BluetoothConnConfig.ConnectType.NEWAPI) {
                    AppLog.debug("+++++++++++++++++++BTCONNTYPE.NEWAPI");
                    if (isAndroidDevice(BluetoothConnModel.this)) {
                        AppLog.debug("+++++++++++++++++++android  ---");
                        tmp = device
                                .createRfcommSocketToServiceRecord(getSppUuid());
                    } else {
                        tmp = device
                                .createInsecureRfcommSocketToServiceRecord(getSppUuid());
                    }
                } else {
                    // Any other type leaves tmp null, so run's connect throws, the close in that
                    // catch throws too and is caught, and the state becomes CONNECTED_FAIL.
                    AppLog.debug("+++++++++++++++++++BTCONNTYPE " + "ERROR");
                }
                AppLog.debug(TAG
                        + "[SocketThread] Constructure: Get a BluetoothSocket for a connection, create Rfcomm");
            } catch (Exception e) {
                // A failed creation also leaves socket null and takes the same failure path in
                // run.
                AppLog.error(TAG + "create() failed" + e.toString());
            }
            socket = tmp;
        }

        public void start() {
            thread.start();
        }

        public void run() {
            AppLog.debug(TAG + "BEGIN SocketThread" + this);

            try {
                // Blocks until the link is up or the attempt fails.
                socket.connect();
            } catch (Exception e) {
                reportMessage(BluetoothConnModel.this, "Unable to connect device: " + device.getName());
                AppLog.error(TAG + "[SocketThread] Connection failed" + e.toString());
                try {
                    socket.close();
                    AppLog.debug(TAG + "[SocketThread] Connect fail, close the client socket");
                } catch (IOException ex) {
                    AppLog.error(TAG + "unable to close() socket during connection failure" + ex.toString());
                } catch (Exception ex) {
                    AppLog.error(TAG + "unable to close() socket during connection failure" + ex.toString());
                }
                thread = null;
                // The failure shows up only through the shared state; reportMessage just logs.
                setConnectionState(AadhaarValidator.ConnectionState.CONNECTED_FAIL);
                return;
            }

            // Locks the model so registration cannot interleave with a disconnect or another
            // onConnected; onConnected also locks it, and Java monitors are reentrant.
            synchronized (BluetoothConnModel.this) {
                onConnected(socket);
                AppLog.debug(TAG + "[SocketThread] " + device + " is connected.");
            }
            thread = null;
            AppLog.debug(TAG + "END mConnectThread");
        }

    }

    /**
     * The state is CONNECTING before the thread starts; any earlier ConnectThread is not stopped,
     * only its reference is replaced.
     */
    public synchronized void connectTo(BluetoothDevice device) {
        AppLog.debug(TAG + "[connectTo] ClientSocketThread start...");
        connectionState = AadhaarValidator.ConnectionState.CONNECTING;
        this.clientThread = new ConnectThread(device);
        this.clientThread.start();
    }

    /**
     * Reads one socket and hands each chunk to the DataListener. The loop runs only while the
     * registry contains this thread's own socket.
     */
    public class ConnectedThread implements Runnable {
        private InputStream inStream;
        private OutputStream outStream;
        private Thread thread = null;
        private boolean running = false;
        private final BluetoothSocket socket;

        /**
         * Has to be called after the constructor, which creates the Thread that runs this object.
         */
        public void start() {
            thread.start();
        }

        /**
         * bytesSent grows by the character count, not by the encoded byte count. On an IOException
         * the link is marked NOCONNECT and this thread's socket is dropped from the registry, which ends
         * the read loop.
         */
        public boolean write(String line) {
            try {
                bytesSent += line.length();
                byte[] data = ByteConverter.stringToBytes(line);
                outStream.write(data);
            } catch (IOException e) {
                setConnectionState(AadhaarValidator.ConnectionState.NOCONNECT);
                socketRegistry.remove(socket);
                return false;
            }
            return true;
        }

        /**
         * If the streams cannot be obtained they stay null, and run's first available() call
         * throws into its catch, which disconnects the socket.
         */
        private ConnectedThread(BluetoothSocket socket) {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            thread = new Thread(this, socket.getRemoteDevice()
                    .toString());
            currentSocket = socket;
            this.socket = socket;

            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
                AppLog.debug(TAG
                        + "[ConnectedThread] Constructure: Set up bluetooth socket i/o stream");
            } catch (IOException e) {
                AppLog.error(TAG
                        + "[ConnectedThread] temp sockets not created" + e.toString());
            }

            inStream = tmpIn;
            outStream = tmpOut;
        }

        public void run() {
            AppLog.debug(TAG + "BEGIN ConnectedThread" + this);
            int bytes = 0;
            // Zeroes readCount and bytesSent.
            setBytesSent(BluetoothConnModel.this, setReadCount(BluetoothConnModel.this, 0));
            AppLog.debug(TAG + "================read start==================");
            // CONNECTED is set only when the reader starts, not when connect returns.
            setConnectionState(AadhaarValidator.ConnectionState.CONNECTED);
            // The loop polls available() without sleeping and never blocks in read, so a removal
            // from the registry is noticed on the next pass.
            while (socketRegistry.contains(socket)) {
                int av = 0;
                try {
                    av = inStream.available();
                } catch (Exception e) {
                    reportMessage(BluetoothConnModel.this, "Exception during available()\n" + e);
                    setConnectionState(AadhaarValidator.ConnectionState.DISCONNECTED);
                    disconnectSocket(socket);
                    AppLog.error(TAG + "Exception during available()\n" + e.toString());
                    break;
                }
                if (av == 0)
                    continue;

                try {
                    // A new buffer for each read lets the listener keep the array after onData
                    // returns.
                    byte[] buffer = new byte[1024];
                    AppLog.debug(TAG + ">>>>>>>>>>>read start >>>>>>>>>>>>>>>>>");
                    // With av above zero this does not block; it returns at most 1024 bytes even
                    // when more are waiting, and the rest is read on later passes.
                    bytes = inStream.read(buffer, 0, buffer.length);
                    AppLog.debug(TAG + ">>>>>>>>>>>read end >>>>>>>>>>>>>>>>>");
                    // The listener runs on this reader thread, so a slow listener delays the next
                    // read.
                    getDataListener(BluetoothConnModel.this).onData(buffer, bytes);
                } catch (IOException e) {
                    setConnectionState(AadhaarValidator.ConnectionState.DISCONNECTED);
                    disconnectSocket(socket);
                    AppLog.error(TAG
                            + "[ConnectedThread] disconnect the socket");
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Each call makes a new thread with its own streams on the same socket. It is not registered,
     * so the registry still maps the socket to its original reader.
     */
    public void sendFile(BluetoothSocket socket, String path) {
        sendFileThread = new SendFileThread(socket, path);
        sendFileThread.start();
    }

    /**
     * Reuses ConnectedThread's constructor and write, but its run replaces the read loop, so it
     * never reads from the socket.
     */
    public class SendFileThread extends ConnectedThread {
        private String filePath;

        private SendFileThread(BluetoothSocket socket, String filePath) {
            super(socket);
            this.filePath = filePath;
        }

        public void run() {
            FileInputStream fiStream = null;
            int length;
            byte[] data = new byte[1024];
            try {
                // If the file cannot be opened, the thread ends with no state change and no log
                // entry.
                fiStream = new FileInputStream(filePath);
            } catch (Exception e) {
                return;
            }
            try {
                while (true) {
                    // The check runs before every chunk, so a disconnect stops the transfer at a
                    // chunk boundary.
                    if (!(getSocketRegistry(BluetoothConnModel.this).contains(super.socket))) return;
                    try {
                        // Reads 1024-byte chunks; a 2500-byte file gives 1024, 1024 and 452, and
                        // then -1 ends the loop. ISO-8859-1 turns each byte into one char, so
                        // bytesSent grows by the file's byte count.
                        length = fiStream.read(data, 0, data.length);
                        if (length <= 0) {
                            return;
                        } else {
                            // The stream is closed on every exit path, including this one.
                            if (!write(new String(data, 0, length, "ISO-8859-1"))) return;
                        }
                    } catch (Exception e) {
                        // Any exception ends the transfer silently; a failed write has already
                        // removed the socket from the registry.
                        return;
                    }
                }
            } finally {
                try {
                    // fiStream is not null here, because a failed open returns before this try
                    // starts.
                    fiStream.close();
                } catch (IOException e) {
                    AppLog.error(TAG + "[SendFileThread] close() failed" + e.toString());
                }
            }
        }
    }

    /**
     * Server side: the constructor opens the listening socket and sets listening, and run accepts
     * a client, hands it to onConnected and restarts listening.
     */
    public class ServerSocketThread implements Runnable {
        private BluetoothServerSocket serverSocket = null;
        private Thread thread = null;
        /**
         * Volatile because disconnect clears it from another thread while run reads it.
         */
        private volatile boolean listening = false;

        public ServerSocketThread(boolean secure) {
            thread = new Thread(this);
            BluetoothServerSocket tmp = null;
            try {
                AppLog.debug(TAG + "[ServerSocketThread] Enter the listen server socket");

                // The secure flag chooses between the authenticated and the insecure listening
                // call.
                if (secure) {
                    tmp = bluetoothAdapter.listenUsingRfcommWithServiceRecord(serviceName, getSppUuid());
                } else {
                    tmp = bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord(serviceName, getSppUuid());
                }
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();

                AppLog.debug(TAG + "[ServerSocketThread] serverSocket hash code = " + tmp.hashCode());

                listening = true;
            } catch (IOException e) {
                AppLog.debug(TAG + "[ServerSocketThread] Constructure: listen() failed" + e.toString());
                e.printStackTrace();
                reportMessage(BluetoothConnModel.this, "Listen failed. Restart application again");
                listening = false;
                // Inside startSession this null is overwritten when the constructor returns;
                // startSession then sees listening false and sets the field back to null.
                serverThread = null;
            }
            serverSocket = tmp;
            if (serverSocket != null)
                AppLog.debug(TAG + "[ServerSocketThread] serverSocket name = " + tmp.toString());
        }

        /**
         * listening is cleared before closing, so run can tell that the resulting accept failure
         * was requested and return without restarting.
         */
        public void disconnect() {
            AppLog.debug(TAG + "[ServerSocketThread] disconnect " + this);
            listening = false;
            try {
                AppLog.debug(TAG + "[ServerSocketThread] disconnect serverSocket name = " + serverSocket.toString());
                serverSocket.close();
                AppLog.debug(TAG + "[ServerSocketThread] mmServerSocket is closed.");
            } catch (IOException e) {
                AppLog.debug(TAG + "close() of server failed" + e.toString());
            }
        }

        public void start() {
            thread.start();
        }

        public void run() {
            AppLog.debug(TAG + "BEGIN ServerSocketThread " + this);

            BluetoothSocket client = null;

            // The loop accepts exactly one client, then closes the listening socket and, through
            // startSession, opens a new one. startSession gets a fresh listener because
            // disconnectServerSocket has already set serverThread to null. It also runs after an
            // accept failure that disconnect did not cause, and the secure flag comes from isAndroidDevice.
            while (listening) {
                try {
                    AppLog.debug(TAG + "[ServerSocketThread] Enter while loop");
                    AppLog.debug(TAG + "[ServerSocketThread] serverSocket hash code = " + serverSocket.hashCode());
                    // Blocks until a client connects or the server socket is closed.
                    client = serverSocket.accept();
                    AppLog.debug(TAG + "[ServerSocketThread] Got client socket");
                } catch (IOException e) {
                    AppLog.debug(TAG + "accept() failed" + e.toString());
                    if (!listening) {
                        return;
                    }
                    // An accept failure that disconnect did not cause closes the listener and
                    // leaves the loop, so the restart below runs.
                    disconnectServerSocket();
                    break;
                }

                if (client != null) {
                    // Registering the client and closing the listener happen under the model lock,
                    // so no other synchronized method runs between them.
                    synchronized (BluetoothConnModel.this) {
                        AppLog.debug(TAG + "[ServerSocketThread] "
                                + client.getRemoteDevice() + " is connected.");
                        onConnected(client);
                        disconnectServerSocket();
                    }
                    break;
                }
            }
            AppLog.debug(TAG + "[ServerSocketThread] break from while");
            startSession(isAndroidDevice(BluetoothConnModel.this));
        }
    }

    /**
     * The socket is registered before its thread starts, because the read loop exits at once if
     * its socket is not registered. The meaning of the third argument to add() is decided
     * inside the registry.
     */
    public synchronized void onConnected(BluetoothSocket socket) {
        AppLog.debug(TAG + "[connected]");
        logDebug(socket.getRemoteDevice().getName()
                + " has connected.");
        // The connectedThread field holds only the latest reader; the registry holds the reader
        // for every socket.
        this.connectedThread = new ConnectedThread(socket);
        socketRegistry.add(socket, connectedThread, 1);
        AppLog.debug(TAG + "[connected] connectedThread hashcode = " + connectedThread.toString());
        connectedThread.start();
    }

    /**
     * Takes effect at the next ConnectThread construction, since that is where the socket kind is
     * chosen.
     */
    public void setConnectType(BluetoothConnConfig.ConnectType connectType) {
        this.connectType = connectType;
    }

}
