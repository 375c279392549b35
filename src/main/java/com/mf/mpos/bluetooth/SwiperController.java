/*
 * Drives a Bluetooth card reader through the static Controller API and reports results to one
 * SwiperListener. The app gets the shared instance, sets a listener, and starts a search whose
 * ACTION_FOUND broadcasts fill foundDevices. It then connects, which reads readerInfo and
 * deviceSettings, and runs transactions that build a hex packet with a MAC from the card read. The
 * inner TransactionHandler does the blocking Controller work for calls handed to the invoker. Most
 * listener callbacks are posted through the main-looper handler.
 */
package com.mf.mpos.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.CryptoResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.LabelValueResult;
import com.mf.mpos.util.ByteUtils;
import com.mf.mpos.yj.AsyncInvoker;

import java.util.ArrayList;
import java.util.List;

public class SwiperController {
    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static SwiperController instance;
    private Context context;
    private DeviceReceiver receiver;
    /**
     * Bound to the main looper in the constructor, so device lists, results and the search timeout
     * posted through it reach the listener on the main thread.
     */
    private Handler handler = null;
    /**
     * Set only by a successful TransactionHandler.connect, together with deviceSettings;
     * getTransactionRequest dereferences both, so it needs a connect first.
     */
    public LabelValueResult readerInfo = null;
    public DeviceInfoResult deviceSettings = null;
    /**
     * Holds one entry per device address: the receiver replaces the entry on a repeat sighting and
     * adds new addresses at the end.
     */
    public List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter
            .getDefaultAdapter();
    private final AsyncInvoker manager;
    private SwiperListener listener;
    /**
     * Timeout task of the latest startSearch, kept so the next search can remove it before posting
     * a new one.
     */
    private Runnable searchTimeout;
    private static final String TAG = "SwiperController";

    /**
     * Debug output is switched on once, together with the first creation; the instance keeps the
     * application context, not the caller's.
     */
    public static SwiperController getInstance(Context context) {
        if (instance == null) {
            Controller.setDebugEnabled(true);
            instance = new SwiperController(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Turns Bluetooth on if it is off, then sets context before the handler and the receiver,
     * since both use it. The handler must exist before any broadcast can post to it. Controller is
     * initialised last, with Bluetooth as its connection type.
     */
    public SwiperController(Context _context) {
        if (!bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable();
        this.context = _context;
        handler = new Handler(context.getMainLooper());
        registerReceiver2();
        manager = new AsyncInvoker(new TransactionHandler(), context);

        Controller.init(context, PosConstants.ConnectionType.BLUETOOTH, 18);
    }

    public void onPosResponse(boolean success, String message, byte[] data) {
    }


    public void onEvent(final int component, final int event, final String message) {

    }

    public void stopSearch() {
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
    }

    private void log(String msg) {
    }

    /**
     * Resets any Controller connection, then cancels discovery before starting it, so a search
     * already running restarts. seconds becomes a delay in milliseconds, e.g. 15 gives 15000.
     */
    public void startSearch(int seconds) {
        Controller.resetConnection();
        log("Searching for devices.");
        bluetoothAdapter.cancelDiscovery();
        bluetoothAdapter.startDiscovery();

        // The timeout is posted unconditionally and is cancelled only by a later startSearch, so
        // onSearchTimeout fires after the given seconds even if a device was connected meanwhile;
        // a listener must be set first.
        if (searchTimeout != null) {
            handler.removeCallbacks(searchTimeout);
        }
        searchTimeout = new Runnable() {
            public void run() {
                listener.onSearchTimeout();
            }
        };
        handler.postDelayed(searchTimeout, 1000 * seconds);
    }

    /**
     * currency is level times 25 as decimal text, e.g. level 4 gives "100"; amount, authCode,
     * merchantId and batchNo are left null.
     */
    public SwiperTransactionRequest getTransactionRequest() {
        SwiperTransactionRequest request = new SwiperTransactionRequest();
        request.currency = Integer.toString(deviceSettings.level * 25);
        request.terminalId = readerInfo.terminalId;
        request.serialNumber = readerInfo.serialNumber;
        request.operatorId = deviceSettings.operatorId;
        return request;
    }

    public void closeSession() {
        Controller.setAudioMode();
    }

    public int checkReader(String pan) {
        return 0;
    }

    public void resetSession() {
        Controller.resetConnection();
        Controller.resetReader();
    }

    /**
     * Besides storing the listener, installs a plug-out listener on the static Controller that
     * calls onDisconnected directly, not through the handler; a later call replaces both.
     */
    public void setListener(SwiperListener _listener) {
        this.listener = _listener;
        Controller.deviceListener = new Controller.DevicePluginListener() {
            @Override
            public void onDevicePlugout(String s) {
                new StringBuilder().append("listener device_Plugout ").append(s);
                listener.onDisconnected();
            }

            @Override
            public void onDevicePlugin(String s) {

            }
        };
    }

    /**
     * Stops discovery first, since an ongoing scan slows a Bluetooth connection;
     * TransactionHandler.connect reports the result as onConnected or onAuthFailed.
     */
    public void connect(BluetoothDevice device) {
        this.stopSearch();
        manager.submit(device);
    }


    public void startSale() {
        manager.submit();
    }


    /**
     * Always returns 0; the card result reaches the listener through
     * TransactionHandler.startTransaction, not through this value.
     */
    public int startTransaction(final String data, final String pin, final long amount, final PosConstants.TradeFunction funcName, final int slot) {
        this.manager.submit(data, pin, amount, funcName, slot);
        return 0;
    }

    public int processCommand(String functionName, String posData, String mac) {
        return 0;
    }


    // Its methods carry the names of the SwiperController methods that submit them to the invoker.
    public class TransactionHandler {

        private TransactionHandler() {
        }

        /**
         * Runs a sale with fixed parameters (amount 0, key index 0, a fixed slot and PIN) and
         * blocks on performTransaction. Success passes only the PAN to onCardSwiped; a failed read
         * with cardType 0 is a decline and any other failure an error with code -1.
         */
        public void startSale() {
            TransactionParam param = new TransactionParam();
            param.setFunction(PosConstants.TradeFunction.FUNC_SALE);
            param.setSlot((byte) 60);
            param.setAmount(0L);
            param.setKeyIndex((byte) 0x00);
            param.setPin("111111");
            final CardReadResult cardResult = Controller.performTransaction(param);

            handler.post(new Runnable() {
                public void run() {
                    if (cardResult.isSuccess()) {
                        listener.onCardSwiped(cardResult.pan);
                    } else {
                        if (cardResult.cardType == 0) {
                            listener.onTransactionDeclined();
                        } else {
                            listener.onError(-1, cardResult.getErrorMessage());
                        }
                    }
                }
            });
        }

        /**
         * Returns an empty string when the read failed. cardType 1 uses the layout built from
         * track2, every other type the one built from icData. Both end with the MAC halves and get
         * a prefix of four characters plus the body length in bytes as four hex digits; the body
         * is hex text, so 200 characters give 0064.
         */
        public String buildPacket(CardReadResult cardResult, String pan) {
            StringBuilder builder = new StringBuilder();
        /*=========start parse CardReadResult start=========*/
            if (cardResult.isSuccess()) {
                String emvData = cardResult.emvData;
                if (emvData == null) {
                    // Fallback block used when the reader returned no EMV data, so the packet and
                    // the MAC input keep the same layout.
                    emvData = "A41A9E21909EA04C82C8D8FEFF000015";
                }
                if (cardResult.cardType == 1) {
                    String action = cardResult.track2;
                    // The suffix is appended only when present, since += with null would add the
                    // text "null".
                    if (cardResult.track2Suffix != null) {
                        action += cardResult.track2Suffix;
                    }
                    int sf = cardResult.serviceFlag > 0 ? 0x18 : 0x00;
                    // Half the track length beyond 48 characters, e.g. an 80-character action
                    // gives (80-48)/2 = 16, written as 10. A shorter track gives a negative value,
                    // which %02X prints as eight hex digits.
                    int pinlen = (action.length() - 3 * 16) / 2;
                    builder.append(String.format("%02X", 0x00));
                    builder.append(String.format("%02X", sf));
                    builder.append(String.format("%02X", pinlen));
                    builder.append(String.format("%02X", 0x04));
                    // ksn is hex text, so its halved length is its byte count; the PAN length is
                    // its character count, matching one byte per character in the hex appended
                    // below.
                    builder.append(String.format("%02X", cardResult.ksn.length() / 2));
                    builder.append(String.format("%02X", cardResult.pan.length()));
                    builder.append(action);
                    builder.append(cardResult.separator);
                    builder.append(cardResult.ksn);
                    builder.append(ByteUtils.toHex(cardResult.pan.getBytes()));

                    builder.append("0C");
                    builder.append(emvData);

                    builder.append(cardResult.separator);
                    builder.append(ByteUtils.toHex(cardResult.holderName.getBytes()));

                    // The MAC covers its own concatenation of track, EMV block, KSN and the pan
                    // argument in hex, not a slice of the packet, so a change to these fields must
                    // be made in both places.
                    String macstr = action + cardResult.separator + emvData + cardResult.separator
                            + cardResult.ksn + ByteUtils.toHex(pan.getBytes());
                    log("ResulttoString: macdata:" + macstr);
                    byte[] abMAC = ByteUtils.toBytes(macstr, macstr.length(), 0);
                    CryptoResult cr = null;
                    cr = Controller.calcMac(PosConstants.EncryptionType.ENCRYPTION_MAC_X99, abMAC, abMAC.length);
                    // The two MAC halves are stored on cardResult as well as appended after the
                    // holder name.
                    cardResult.macPart1 = new String(cr.part1);
                    cardResult.macPart2 = new String(cr.part2);
                    builder.append(cardResult.macPart1);
                    builder.append(cardResult.macPart2);

                    // Inserted only after everything is appended, so the length covers the whole
                    // body, MAC included.
                    builder.insert(0,
                            String.format("FB00%04X", builder.toString().length()
                                    / 2));

                } else {
                    // In this layout the icData byte length takes four hex digits, while the other
                    // lengths take two.
                    builder.append(String.format("%04X", cardResult.icData.length() / 2));
                    builder.append(String.format("%02X", 0x04));
                    builder.append(String.format("%02X", 0x04));
                    builder.append(String.format("%02X", cardResult.ksn.length() / 2));
                    builder.append(String.format("%02X", cardResult.pinData.length() / 2));

                    builder.append(cardResult.icData);
                    builder.append(cardResult.separator);
                    builder.append(cardResult.ksn);
                    builder.append(cardResult.pinData);
                    builder.append(cardResult.separator);
                    builder.append(
                            "30" + ByteUtils.toHex(cardResult.serialHex.getBytes()));

                    builder.append("0C");
                    builder.append(emvData);

                    builder.append(cardResult.separator);
                    builder.append(ByteUtils.toHex(cardResult.holderName.getBytes()));

                    // Same MAC scheme as the cardType 1 branch, but starting from icData instead
                    // of the track data.
                    String macstr = cardResult.icData + cardResult.separator
                            + emvData + cardResult.separator + cardResult.ksn + ByteUtils.toHex(pan.getBytes());
                    log("ResulttoString: macdata:" + macstr);
                    byte[] abMAC = ByteUtils.toBytes(macstr, macstr.length(), 0);
                    CryptoResult cr = null;
                    cr = Controller.calcMac(PosConstants.EncryptionType.ENCRYPTION_MAC_X99, abMAC, abMAC.length);
                    cardResult.macPart1 = new String(cr.part1);
                    cardResult.macPart2 = new String(cr.part2);
                    builder.append(cardResult.macPart1);
                    builder.append(cardResult.macPart2);
                    // cardType 2 gets the FA00 prefix and any other type in this branch gets DA00,
                    // both with the same length rule.
                    if (cardResult.cardType == 2) {
                        builder.insert(0, String.format("FA00%04X", builder.toString().length() / 2));
                    } else {
                        builder.insert(0, String.format("DA00%04X", builder.toString().length() / 2));
                    }
                }
            }
            return builder.toString();
        }

        /**
         * Blocks on connectPos with the device address. On success readerInfo and deviceSettings
         * are read before onConnected is posted, so the listener can call getTransactionRequest at
         * once. Any failure is reported as onAuthFailed.
         */
        public void connect(final BluetoothDevice device) {
            if (Controller.connectPos(device.getAddress()).success) {
                readerInfo = Controller.readKeyInfoBlock();
                deviceSettings = Controller.readPosInfo();
                handler.post(new Runnable() {
                    public void run() {
                        listener.onConnected();
                    }
                });
            } else {
                handler.post(new Runnable() {
                    public void run() {
                        listener.onAuthFailed();
                    }
                });

            }
        }

        /**
         * The packet is built even when the read failed, giving an empty string, while encSN is
         * computed only for a successful read and is null otherwise.
         */
        public int startTransaction(final String data, final String pin, final long amount, PosConstants.TradeFunction functionName, int slot) {
            TransactionParam param = new TransactionParam();
            param.setAmount(amount);
            param.setFunction(functionName);
            param.setSlot((byte) slot);
            param.setCardNo(data);
            param.setPin(pin);
            param.setMode((byte) 0x0C);
            final CardReadResult cardResult = Controller.performTransaction(param);
            final String outputData;
            outputData = buildPacket(cardResult, data);
            final String encSN;
            encSN = cardResult.isSuccess() ? Controller.buildInfoPacked(cardResult.pan) : null;
            handler.post(new Runnable() {
                public void run() {
                    if (cardResult.isSuccess()) {
                        log("startPOS: pan:" + cardResult.pan + " encSN:" + encSN + " data:" + outputData);
                        listener.onTransactionData(cardResult.pan, encSN, outputData);
                    } else {
                        // A lost connection takes precedence: it reports only onDisconnected and
                        // skips the decline and error branches.
                        if (cardResult.connectState == PosConstants.ConnectState.CONNDISCONNECT) {
                            listener.onDisconnected();
                            return;
                        }
                        if (cardResult.cardType == 0) {
                            listener.onTransactionDeclined();
                        } else {
                            listener.onError(-1, cardResult.getErrorMessage());
                        }
                    }
                }
            });
            return 0;
        }
    }

    /**
     * Registered on the application context, so it outlives any activity. If registration throws,
     * the stack trace is printed and discovered devices are never reported.
     */
    private void registerReceiver2() {
        try {
            receiver = new DeviceReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            context.getApplicationContext().registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void unregisterReceiver() {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public String getVersion() {
        return Controller.getVersion();
    }

    public class DeviceReceiver extends BroadcastReceiver {

        private DeviceReceiver() {
        }

        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    if (d != null) {
                        log("Find Bluetooth device " + d.getName() + " " + d.getAddress());

                        // index outlives the loop. A match breaks with index below the size; no
                        // match leaves it equal to the size, which triggers the add. E.g. with 3
                        // devices and no match, index ends at 3 and the device becomes the fourth.
                        int index = 0;

                        for (index = 0; index < foundDevices.size(); index++) {
                            if (foundDevices.get(index).getAddress().equals(d.getAddress())) {
                                foundDevices.set(index, d);
                                break;
                            }
                        }

                        if (index >= foundDevices.size()) {
                            foundDevices.add(d);
                        }
                        // The shared foundDevices list itself is passed, so the listener sees
                        // later changes to it.
                        handler.post(new Runnable() {
                            public void run() {
                                listener.onDevicesFound(foundDevices);
                            }
                        });
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED
                        .equals(intent.getAction())) {

                }
            } catch (Exception e) {
            }
        }
    }
}
