/*
 * Opens a connected RFCOMM BluetoothSocket to a classic Bluetooth device by trying four socket
 * kinds in a fixed order; it returns the first that connects, or null if all fail. Each connect
 * method creates its socket through a helper that looks up the BluetoothDevice method by name with
 * reflection, calls BluetoothConnHelper.prepareConnect(), sleeps, then blocks in connect(). Any
 * failure in creation or connection is printed and turned into a null result, and a socket whose
 * connect failed is closed first. All methods are static; the only shared state is the public
 * defaultChannel.
 */
package com.mf.mpos.message.comm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import com.newwmlab.bluetoothconn.BluetoothConnHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothSocketFactory {
    private static final String TAG = "BluetoothManagerBase";
    /**
     * Standard Serial Port Profile service UUID, used by the two UUID-based attempts.
     */
    public static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Order: insecure SPP UUID, secure SPP UUID, secure channel 1, then insecure defaultChannel.
     * Each attempt sleeps 3000 ms first, so refusing all four costs at least 12 s plus four
     * connect timeouts. A success stops the chain, so success on the first attempt costs one 3 s
     * sleep plus its connect.
     */
    public static BluetoothSocket createSocket(BluetoothDevice device) {
        BluetoothSocket socketMyUuid;

        // 依次尝试: 不安全 UUID, UUID, 通道 1, 默认不安全通道
        UUID uuid = SPP_UUID;
        socketMyUuid = connectInsecureUuid(device, uuid, 3000);
        if (socketMyUuid == null) {
            socketMyUuid = connectUuid(device, uuid, 3000);
        }
        if (socketMyUuid == null) {
            socketMyUuid = connectChannelSocket(device, 3000);
        }
        if (socketMyUuid == null) {
            socketMyUuid = connectChannel(device, defaultChannel, 3000);
        }

        return socketMyUuid;
    }

    /**
     * Used only by the last fallback in createSocket; connectChannelSocket always uses channel 1
     * whatever this holds.
     */
    public static int defaultChannel = 1;

    /**
     * Secure service-record attempt. Returns the connected socket, or null when creation threw or
     * connect() failed.
     */
    public static BluetoothSocket connectUuid(BluetoothDevice device,
                                              UUID uuid, int sleepTimeout) {
        BluetoothSocket currentsocket = null;
        BluetoothSocket myBluetoothSocket = null;
        try {
            // Creation failures are only printed. myBluetoothSocket then stays null,
            // prepareConnect still runs, and null is returned without connecting.
            myBluetoothSocket = createUuidSocket(device, uuid);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothConnHelper.prepareConnect();
            if (myBluetoothSocket != null) {
                try {
                    Thread.sleep(sleepTimeout);
                    // The sleep before connect gives the stack time after the previous attempt was
                    // closed; an interrupt skips connect, keeps the interrupt status and returns null.
                    myBluetoothSocket.connect();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
            currentsocket = myBluetoothSocket;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Close is attempted even when creation failed; the NullPointerException from a
                // null socket is caught below.
                myBluetoothSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        }
        return currentsocket;
    }

    /**
     * Same flow as connectUuid, but the insecure socket is bound to an explicit channel number
     * instead of a service UUID.
     */
    public static BluetoothSocket connectChannel(BluetoothDevice device,
                                                 int channel, int sleepTimeout) {
        BluetoothSocket currentsocket = null;
        BluetoothSocket myBluetoothSocket = null;
        try {
            myBluetoothSocket = createInsecureChannelSocket(device, channel);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothConnHelper.prepareConnect();
            if (myBluetoothSocket != null) {
                try {
                    Thread.sleep(sleepTimeout);
                    myBluetoothSocket.connect();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
            currentsocket = myBluetoothSocket;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                myBluetoothSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        }
        return currentsocket;
    }

    /**
     * Secure socket on channel 1; only the sleep before connecting can be varied by the caller.
     */
    public static BluetoothSocket connectChannelSocket(BluetoothDevice device,
                                                       int sleepTimeout) {
        BluetoothSocket currentsocket = null;
        BluetoothSocket myBluetoothSocket = null;
        try {
            myBluetoothSocket = createChannelSocket(device, 1);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothConnHelper.prepareConnect();
            if (myBluetoothSocket != null) {
                try {
                    Thread.sleep(sleepTimeout);
                    myBluetoothSocket.connect();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
            currentsocket = myBluetoothSocket;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                myBluetoothSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        }
        return currentsocket;
    }

    /**
     * First attempt in createSocket: an insecure socket to the SPP service record, which does not
     * require an authenticated link.
     */
    public static BluetoothSocket connectInsecureUuid(BluetoothDevice device,
                                                      UUID uuid, int sleepTimeout) {
        BluetoothSocket currentsocket = null;
        BluetoothSocket myBluetoothSocket = null;
        try {
            myBluetoothSocket = createInsecureUuidSocket(device, uuid);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BluetoothConnHelper.prepareConnect();
            if (myBluetoothSocket != null) {
                try {
                    Thread.sleep(sleepTimeout);
                    myBluetoothSocket.connect();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
            currentsocket = myBluetoothSocket;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                myBluetoothSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        }
        return currentsocket;
    }

    /**
     * getMethod finds only public methods, inherited ones included. A missing method throws
     * NoSuchMethodException, and an exception inside the call arrives wrapped in
     * InvocationTargetException; the connect methods catch both.
     */
    private static BluetoothSocket createUuidSocket(BluetoothDevice device,
                                                    UUID uuid) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {

        BluetoothSocket socketInsecureUUID = null;
        Class<? extends BluetoothDevice> class1;
        Method createRfcommSocketMethodInsecureToServiceRecord;

        class1 = device.getClass();

        Class<?>[] uuidParam = new Class[1];
        uuidParam[0] = UUID.class;
        createRfcommSocketMethodInsecureToServiceRecord = class1
                .getMethod("createRfcommSocketToServiceRecord", uuidParam);
        socketInsecureUUID = (BluetoothSocket) createRfcommSocketMethodInsecureToServiceRecord
                .invoke(device, uuid);
        return socketInsecureUUID;
    }

    /**
     * Same lookup as createUuidSocket, but for the insecure service-record method.
     */
    private static BluetoothSocket createInsecureUuidSocket(
            BluetoothDevice device, UUID uuid) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {

        BluetoothSocket socketInsecureUUID = null;
        Class<? extends BluetoothDevice> class1;
        Method createRfcommSocketMethodInsecureToServiceRecord;

        class1 = device.getClass();

        Class<?>[] uuidParam = new Class[1];
        uuidParam[0] = UUID.class;
        createRfcommSocketMethodInsecureToServiceRecord = class1
                .getMethod("createInsecureRfcommSocketToServiceRecord",
                        uuidParam);
        socketInsecureUUID = (BluetoothSocket) createRfcommSocketMethodInsecureToServiceRecord
                .invoke(device, uuid);
        return socketInsecureUUID;
    }

    /**
     * Looks up createRfcommSocket(int) by name at run time, so on a platform build without it
     * connectChannelSocket returns null.
     */
    private static BluetoothSocket createChannelSocket(BluetoothDevice device,
                                                       int channel) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {

        BluetoothSocket socketChannel;
        Class<? extends BluetoothDevice> class1;
        Method createRfcommSocketMethod;

        class1 = device.getClass();

        Class<?>[] uuidParam = new Class[1];
        uuidParam[0] = int.class;
        createRfcommSocketMethod = class1.getMethod("createRfcommSocket",
                uuidParam);
        socketChannel = (BluetoothSocket) createRfcommSocketMethod.invoke(
                device, channel);
        return socketChannel;
    }

    /**
     * Looks up createInsecureRfcommSocket(int) the same way, for connectChannel.
     */
    private static BluetoothSocket createInsecureChannelSocket(
            BluetoothDevice device, int channel) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {

        BluetoothSocket socketInsecureChannel;
        Class<? extends BluetoothDevice> class1;
        Method createInsecureRfcommSocketMethod;

        class1 = device.getClass();

        Class<?>[] uuidParam = new Class[1];
        uuidParam[0] = int.class;
        createInsecureRfcommSocketMethod = class1.getMethod(
                "createInsecureRfcommSocket", uuidParam);
        socketInsecureChannel = (BluetoothSocket) createInsecureRfcommSocketMethod
                .invoke(device, channel);

        return socketInsecureChannel;
    }

    /**
     * Reads the device's service UUIDs through getUuids by reflection; any failure is printed and
     * gives null.
     */
    private ParcelUuid[] getDeviceUuids(BluetoothDevice deviceProxy) {
        ParcelUuid[] uuidReturn = null;
        try {

            Method getUuidsMethod = deviceProxy.getClass().getMethod("getUuids");

            uuidReturn = (ParcelUuid[]) getUuidsMethod.invoke(deviceProxy);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return uuidReturn;
    }
}
