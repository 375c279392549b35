/*
 * Drives a Bluetooth card terminal through the static Controller API and reports every outcome to
 * one PosEventListener. Public calls such as connectDevice, startTransaction and sendCardData hand
 * their arguments to an AsyncInvoker, which was built around a TransactionHandler; the handler's
 * methods talk to the terminal, and their results reach the listener through
 * transport.postToMainThread or transport.runAndWait. A broadcast receiver registered in the
 * constructor feeds discovered devices to the listener after startDiscovery. The state shared
 * across calls is the transport, the listener and terminalInfo, which initTerminal fills after a
 * successful connect and setTerminal later updates.
 */
package com.mf.mpos.yj;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mf.mpos.lefu.ErrorListener;
import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.TlvTags;
import com.mf.mpos.pub.result.CardResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.EmvWritebackResult;
import com.mf.mpos.pub.result.LabelValueResult;
import com.mf.mpos.pub.result.TradeResult;
import com.mf.mpos.util.GbkByteUtil;
import com.mf.mpos.util.ByteUtils;
import com.mf.mpos.yeepay.KeyManager;
import com.mf.yeepay.mpos.support.ParamKeys;
import com.dorvafen.protocol.PosChannel;
import com.dorvafen.protocol.PosCommand;
import com.dorvafen.protocol.PosResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothPos
{
    public static final String TAG = "MposMain";

    /**
     * Lazily created shared instance; getInstance is not synchronized, so two threads calling it
     * at once can each build a BluetoothPos.
     */
    public static BluetoothPos instance;

    /**
     * Runs TransactionHandler work away from the caller and delivers results back; also the only
     * route by which handler callbacks reach the listener.
     */
    private AsyncInvoker transport;
    private Context context;
    private PosEventListener listener;

    private DeviceFoundReceiver deviceReceiver;

    /**
     * Cached terminal description; stays null until initTerminal connects successfully, and
     * setTerminal only updates it when it is already non-null.
     */
    public PosTransactionInfo terminalInfo = null;

    /**
     * Resets any previous Controller connection before selecting Bluetooth, so a fresh instance
     * never inherits a half-open link; the transport is built only after that, and the receiver is
     * registered last.
     */
    public BluetoothPos(Context context, PosEventListener listener)
    {
        this.context = context;
        this.listener = listener;

        Controller.resetConnection();
        Controller.setConnectionType(context, PosConstants.ConnectionType.BLUETOOTH, 1);
        this.transport = new AsyncInvoker(new TransactionHandler(), context);

        registerReceiver5();
    }

    /**
     * Arguments are used only on the first call; later calls return the existing instance and
     * ignore the context and listener they are given.
     */
    public static BluetoothPos getInstance(Context context, PosEventListener listener)
    {
        if (instance == null)
            instance = new BluetoothPos(context, listener);

        return instance;
    }

    /**
     * Static accessor used by the anonymous runnables and callbacks to reach the listener of a
     * given instance.
     */
    public static PosEventListener getListener(BluetoothPos pos)
    {
        return pos.listener;
    }

    public static AsyncInvoker getChannel(BluetoothPos pos)
    {
        return pos.transport;
    }

    /**
     * Turns the adapter on if it is off, drops the Controller connection, and restarts discovery,
     * because startDiscovery fails while a scan is already running. Returns 1 when the platform
     * accepted the scan and 0 otherwise; found devices arrive later through DeviceFoundReceiver,
     * not through this return value.
     */
    public int startDiscovery()
    {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

        Controller.resetConnection();

        log("Searching for devices. .");

        bluetoothAdapter.cancelDiscovery();

        boolean startState = bluetoothAdapter.startDiscovery();

        if (startState)
            return 1;
        else
            return 0;
    }

    public Set<BluetoothDevice> getPairedDevices()
    {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        return bluetoothAdapter.getBondedDevices();
    }

    public PosTransactionInfo getTerminalInfo()
    {
        return terminalInfo;
    }

    /**
     * Switches the Controller back to audio mode and reports 1 whatever that call does.
     */
    public int closeChannel()
    {
        Controller.setAudioMode();

        return 1;
    }

    /**
     * Performs the terminal work that the transport schedules: connecting, reading a card, and
     * writing back the issuer response. Its methods run on the transport's worker side and use the
     * helpers below to reach the listener.
     */
    public class TransactionHandler
    {
        public BluetoothPos owner;

        /**
         * Progress levels used here are 0 when a trade starts and 4 after a card has been read and
         * packed.
         */
        private void notifyProgress(final int level) 
        {
            transport.postToMainThread(new Runnable() 
            {
                @Override
                public void run() 
                {
                    getListener(BluetoothPos.this).onStatusChanged(level);
                }
            });
        }

        /**
         * Error codes in this class: 1 for a link or Controller error, 2 for a failed magnetic
         * read, 3 for an EMV reject or fail, 4 for an unexpected read type, 5 for a failed
         * write-back. Errors go through runAndWait, whereas progress and data go through
         * postToMainThread.
         */
        private void onError(final int errorId, final String errorMessage) 
        {
            transport.runAndWait(new Runnable() 
            {
                @Override
                public void run() 
                {
                    getListener(BluetoothPos.this).onError(errorId, errorMessage);
                }
            });
        }

        /**
         * Decoded fields of one card read; a fresh instance is returned on every path, so on
         * failure the caller gets zeros, nulls and errorCode "0".
         */
        public class TransactionResult
        {
            public int cardType;
            public int mode;
            public int count;
            public String serial;
            public String cardNumber;
            public String expiryDate;
            public String remark;
            public String cardFlag;
            public String serviceCode;
            public String trailer;
            public String dataTwo;
            public String iccData;
            public boolean iccFlag;
            public String track2Data;
            public String extraData;
            public String errorCode = "0";
            public String ksn;
        }

        public class SessionResult
        {
            public boolean success;
            public PosTransactionInfo terminalInfo;
        }

        /**
         * Hands the masked or plain card number and the packed hex record to the listener's
         * onDataReceived.
         */
        public void reportResult(final String cardNumber, final String data)
        {
            transport.postToMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener(BluetoothPos.this).onDataReceived(cardNumber, data);
                }
            });
        }

        /**
         * Set only when a read succeeds, so it keeps the previous card until the next successful
         * read.
         */
        public TransactionResult lastResult;

        /**
         * Requires an earlier successful readCard, because lastResult is null until then.
         */
        public String getCardNumber()
        {
            return (lastResult.cardNumber);
        }

        private void resetReader()
        {
        }

        /**
         * Starts a combined trade, then branches on how the card was read. Magnetic and IC cards
         * each send a vendor command and unpack the reply in a fixed field order; cancel and
         * timeout go to notifyCancel, and anything else goes to onError. The amount is truncated
         * to a long, so 12.99 becomes 12.
         */
        public TransactionResult readCard(String posType,String commandString, double amount, PosConstants.TradeFunction tradeFunction, int timeout)
        {
            TransactionResult transactionResult = new TransactionResult();

            long amt = (long)amount;
            notifyProgress(0);

            TradeResult result = Controller.startTrade(" ",amt,timeout,PosConstants.TradeMode.COMBINED, "");

            // Any non-NOERROR state ends the read here; CANCEL is reported as a cancellation
            // rather than as an error.
            if (!result.error.equals(PosConstants.ConnectState.NOERROR))
            {
                if (result.error.equals(PosConstants.ConnectState.CANCEL))
                    notifyCancel();
                else
                    onError(1, result.error.getMessage());

                return transactionResult;
            }

            // Magnetic stripe path: command 32773 carries commandString as hex and then posType.
            if (result.cardReadType.equals(PosConstants.CardReadType.MAGCARD))
            {
                PosCommand command = new PosCommand(32773);

                command.writeHex(commandString);
                command.writeString(posType);

                PosResponse response = PosChannel.send(command);

                PosConstants.ConnectState error = response.getStatus();

                // A link failure returns before any bytes are read from the response.
                if (error != PosConstants.ConnectState.NOERROR)
                {
                    onError(1, error.getMessage());
                    return transactionResult;
                }
                else
                {
                    // The reply starts with one status byte; only 0x00 is a good read, and the
                    // fields after it must be read in exactly this order because each read
                    // advances the response.
                    int status = response.readByte();

                    if (status == 0x00)
                    {
                        transactionResult.errorCode = "0";
                        transactionResult.ksn = response.readString(36);
                        transactionResult.track2Data = ByteUtils.toHexString(response.readByteArray());
                        transactionResult.cardType = response.readByte();
                        transactionResult.mode = response.readByte();

                        // Mode is collapsed to two values: any positive byte becomes 0x18 and zero
                        // or a negative byte becomes 0.
                        if (transactionResult.mode > 0)
                            transactionResult.mode = 0x18;
                        else
                            transactionResult.mode = 0;

                        transactionResult.count = response.readByte();

                        // A positive count is replaced by a length derived from the track data: a
                        // track2 hex string of 80 characters gives (80 - 48) / 2 = 16.
                        if (transactionResult.count > 0)
                            transactionResult.count = (transactionResult.track2Data.length() - 48) / 2;

                        transactionResult.serial = ByteUtils.toHexString(response.readBytes(4));

                        transactionResult.cardNumber = ByteUtils.decodeText(response.readText(true));

                        transactionResult.expiryDate = ByteUtils.toHexString(response.readBytes(2));
                        transactionResult.remark = "";
                        transactionResult.cardFlag = "0";
                        transactionResult.serviceCode = response.readString(3);
                        transactionResult.trailer = ByteUtils.toHexString(response.readBytes(8));
                        transactionResult.iccData = null;
                        transactionResult.iccFlag = false;
                        transactionResult.extraData = null;
                        transactionResult.dataTwo = null;

                        notifyProgress(4);

                        lastResult = (transactionResult);

                        // Header bytes, each two hex digits: card type, mode, count, the constant
                        // 4 for the serial length, the KSN length halved, and the card number's
                        // character count, e.g. 0x10 for a 16-digit number.
                        StringBuilder builder = new StringBuilder();

                        builder.append(String.format("%02X", transactionResult.cardType));
                        builder.append(String.format("%02X", transactionResult.mode));
                        builder.append(String.format("%02X", transactionResult.count));
                        builder.append(String.format("%02X", 4));
                        builder.append(String.format("%02X", transactionResult.ksn.length() / 2));
                        builder.append(String.format("%02X", transactionResult.cardNumber.length()));

                        builder.append(transactionResult.track2Data);
                        builder.append(transactionResult.serial);
                        builder.append(transactionResult.ksn);

                        // The card number and expiry strings are hex-encoded a second time from
                        // their characters using the platform default charset, so a 16-digit
                        // number adds 32 hex characters.
                        builder.append(ByteUtils.toHexString(transactionResult.cardNumber.getBytes()));
                        builder.append(ByteUtils.toHexString(transactionResult.expiryDate.getBytes()));
                        builder.append(transactionResult.trailer);

                        // Prefixes FF00 and the record length in bytes as four hex digits; a body
                        // of 120 hex characters gives FF00003C.
                        builder.insert(0, String.format("FF00%04X",(builder.toString().length() / 2)));

                        this.reportResult(transactionResult.cardNumber, builder.toString());
                    }
                    else
                    {
                        onError(2, "Card reading failed");
                        return transactionResult;
                    }
                }
            }
            else if (result.cardReadType.equals(PosConstants.CardReadType.ICCARD))
            {
                resetReader();

                waitForCard();

                // A Controller error is reported with code 1; an EMV outcome of REJECT or FAIL is
                // reported with code 3 and the outcome's name as the message.
                CardResult cardResult = Controller.startEmv(amt, 0L, tradeFunction, PosConstants.EmvMode.FORBIT, PosConstants.EmvLevel.FULL, PosConstants.YesNo.YES);

                if (!cardResult.error.equals(PosConstants.ConnectState.NOERROR))
                {
                    onError(1, cardResult.error.getMessage());
                }
                else if (cardResult.emvResult.equals(PosConstants.EmvResult.REJECT) || cardResult.emvResult.equals(PosConstants.EmvResult.FAIL))
                {
                    onError(3, cardResult.emvResult.name());
                }
                else
                {
                    // The twenty tag byte arrays are concatenated in this order into one request
                    // buffer; the first loop sizes the buffer and the second copies each tag at
                    // the running offset.
                    List<byte[]> TLV = new ArrayList<byte[]>();

                    TLV.add(TlvTags.TAG_01);
                    TLV.add(TlvTags.TAG_02);
                    TLV.add(TlvTags.TAG_03);
                    TLV.add(TlvTags.TAG_04);
                    TLV.add(TlvTags.TAG_05);
                    TLV.add(TlvTags.TAG_06);
                    TLV.add(TlvTags.TAG_07);
                    TLV.add(TlvTags.TAG_08);
                    TLV.add(TlvTags.TAG_09);
                    TLV.add(TlvTags.TAG_10);

                    TLV.add(TlvTags.TAG_11);
                    TLV.add(TlvTags.TAG_12);
                    TLV.add(TlvTags.TAG_13);
                    TLV.add(TlvTags.TAG_14);
                    TLV.add(TlvTags.TAG_15);
                    TLV.add(TlvTags.TAG_16);
                    TLV.add(TlvTags.TAG_17);
                    TLV.add(TlvTags.TAG_18);
                    TLV.add(TlvTags.TAG_19);
                    TLV.add(TlvTags.TAG_20);

                    int TlvLength = 0;

                    for (byte[] item: TLV)
                    {
                        TlvLength += item.length;
                    }

                    byte[] TlvByte = new byte[TlvLength];

                    int TlvIndex = 0;

                    for (byte[] item: TLV)
                    {
                        System.arraycopy(item, 0, TlvByte, TlvIndex, item.length);

                        TlvIndex += item.length;
                    }

                    // Unlike the magnetic path, the reply here has no leading status byte; parsing
                    // begins directly with the KSN.
                    PosCommand command = new PosCommand(32774);

                    command.writeHex(commandString);
                    command.writeString(posType);
                    command.writeByteArray(TlvByte);

                    PosResponse response = PosChannel.send(command);

                    PosConstants.ConnectState error = response.getStatus();

                    if (error == PosConstants.ConnectState.NOERROR)
                    {
                        transactionResult.errorCode = "0";
                        transactionResult.ksn = response.readString(36);
                        transactionResult.track2Data = ByteUtils.toHexString(response.readByteArray());
                        transactionResult.cardType = response.readByte();
                        transactionResult.mode = response.readByte();

                        if (transactionResult.mode > 0)
                            transactionResult.mode = 0x18;
                        else
                            transactionResult.mode = 0;

                        transactionResult.count = response.readByte();

                        if (transactionResult.count > 0)
                            transactionResult.count = (transactionResult.track2Data.length() - 48) / 2;

                        transactionResult.serial = ByteUtils.toHexString(response.readBytes(4));

                        // Here the card number is taken as raw bytes in hex, while a separate text
                        // card number read at the end of the reply is what the listener receives.
                        transactionResult.cardNumber = ByteUtils.toHexString(response.readByteArray());

                        transactionResult.expiryDate = ByteUtils.toHexString(response.readBytes(2));
                        transactionResult.remark = "";
                        // cardFlag "1" and iccFlag true mark the result as chip-read; the magnetic
                        // path sets "0" and false.
                        transactionResult.cardFlag = "1";
                        transactionResult.serviceCode = response.readString(3);
                        transactionResult.trailer = ByteUtils.toHexString(response.readBytes(8));
                        transactionResult.dataTwo = ByteUtils.toHexString(response.readByteArray());
                        transactionResult.iccData = ByteUtils.toHexString(response.readByteArray());
                        transactionResult.iccFlag = true;
                        transactionResult.extraData = null;

                        String cardNumber = ByteUtils.decodeText(response.readText(true));

                        notifyProgress(4);

                        lastResult = (transactionResult);

                        StringBuilder builder = new StringBuilder();

                        // Header: ICC data length in bytes minus 4 as four hex digits, two
                        // constant 4 bytes, KSN length halved, and card number bytes minus 4. For
                        // example, 200 hex characters of ICC data give 100 - 4 = 96, written as
                        // 0060.
                        builder.append(String.format("%04X", (transactionResult.iccData.length() / 2) - 4));
                        builder.append(String.format("%02X", 4));
                        builder.append(String.format("%02X", 4));
                        builder.append(String.format("%02X", transactionResult.ksn.length() / 2));
                        builder.append(String.format("%02X", (transactionResult.cardNumber.length() / 2) - 4));

                        builder.append(transactionResult.iccData);
                        builder.append(transactionResult.ksn);
                        builder.append(transactionResult.cardNumber);

                        // The second track field is the constant byte 30 followed by the hex of
                        // its characters.
                        builder.append("30" + ByteUtils.toHexString(transactionResult.dataTwo.getBytes()));
                        builder.append(ByteUtils.toHexString(transactionResult.expiryDate.getBytes()));
                        builder.append(transactionResult.trailer);

                        // Same framing as the magnetic record but with the FC00 marker, so a
                        // receiver can tell chip records from stripe records.
                        builder.insert(0, String.format("FC00%04X", (builder.toString().length() / 2)));

                        this.reportResult(cardNumber, builder.toString());
                    }
                    else
                    {
                        onError(1, error.getMessage());
                    }
                }

                // Runs after every IC outcome, whether the EMV step, the tag request or neither
                // failed.
                Controller.queryStatusLite();
            }
            else if (result.cardReadType.equals(PosConstants.CardReadType.USERCACEL))
            {
                // User cancel and timeout are both reported the same way as a trade CANCEL.
                notifyCancel();
                return transactionResult;
            }
            else if (result.cardReadType.equals(PosConstants.CardReadType.TIMEOVER))
            {
                notifyCancel();
                return transactionResult;
            }
            else
            {
                onError(4, result.cardReadType.getMessage());
                return transactionResult;
            }

            return transactionResult;
        }

        private void waitForCard()
        {
        }

        private void onTimeout()
        {
        }

        /**
         * Reports a cancellation through the listener's onConnecting and sets the transport result
         * to 1, both inside one runAndWait call.
         */
        private void notifyCancel()
        {
            transport.runAndWait(new Runnable()
            {
                @Override
                public void run()
                {
                    getListener(BluetoothPos.this).onConnecting();
                    getChannel(BluetoothPos.this).setResult(1);
                }
            });
        }

        /**
         * Connects to the terminal at the given Bluetooth address and, only when that succeeds,
         * reads the device info and key info to build the cached PosTransactionInfo. On failure
         * the result carries success false and a null terminalInfo.
         */
        public SessionResult initTerminal(String address)
        {
            SessionResult result = new SessionResult();

            result.success = Controller.connectPos(address).connected;

            if (result.success)
            {
                DeviceInfoResult info = Controller.readPosInfo();

                LabelValueResult pinResult = Controller.readKeyInfoBlock();

                KeyManager keyManager = new KeyManager();
                PosTransactionInfo terminalInfo = new PosTransactionInfo();

                result.terminalInfo = (terminalInfo);

                // The battery level is scaled from a 0 to 5 reading to a percentage: level 3 gives
                // 3 * 100 / 5 = 60.
                terminalInfo.batteryLevel = info.level * 100 / 5;
                // The terminal id comes from the value stored under DeviceParamTrmnlNo, which
                // setTerminal writes, not from the device itself.
                terminalInfo.terminalId = keyManager.get(ParamKeys.DeviceParamTrmnlNo);

                terminalInfo = result.terminalInfo;
                terminalInfo.deviceName = info.name;
                terminalInfo.deviceVersion = info.version;
                terminalInfo.keyLabel = pinResult.label;
                // Publishes the same object on the outer instance so getTerminalInfo returns it.
                BluetoothPos.this.terminalInfo = terminalInfo ;
            }

            return result;
        }

        /**
         * Stores the terminal id under the key that initTerminal reads, so it survives into the
         * next connect, and updates the cached info if a connect has already happened. Returns 0
         * in every case.
         */
        public int setTerminal(String terminalId, String password, String terminal)
        {
            KeyManager keyManager = new KeyManager();
            keyManager.put(ParamKeys.DeviceParamTrmnlNo, terminalId);
            if(terminalInfo != null)
            {
                terminalInfo.terminalId = terminalId;
            }
            return 0;
        }

        /**
         * Writes the issuer data back to the card through writeEmvResult; responseData must be
         * non-null because its length is read. A SUCC state leads to notifyDone(0); any other
         * state leads to notifyDone(1) followed by error 5; a link error gives error 1 with no
         * notifyDone. Returns 0 in every case.
         */
        public int handleResponse(boolean success, String errorMessage, byte[] responseData)
        {
            EmvWritebackResult writebackResult = Controller.writeEmvResult(true, responseData, responseData.length);

            if (writebackResult.error.equals(PosConstants.ConnectState.NOERROR))
            {
                if(writebackResult.state.equals(PosConstants.WritebackState.SUCC))
                {
                    this.notifyDone(0, null, null);
                }
                else
                {
                    this.notifyDone(1, null, null);
                    this.onError(5, writebackResult.state.name());
                }
            }
            else
            {
                this.onError(1, writebackResult.error.getMessage());
            }

            return 0;
        }

        private void notifyDone(final int responseCode, final Object arg1, final Object arg2) 
        {
            transport.postToMainThread(new Runnable() 
            {
                @Override
                public void run() 
                {
                }
            });
        }
    }

    /**
     * Submits a callback whose result is cast to String and forwarded to onMessage; a result of
     * any other type would fail that cast. Returns 1 straight away.
     */
    public int openConnection()
    {
        this.transport.submit(new AsyncResultCallback()
        {
            @Override
            public void onResult(Object arg)
            {
                getListener(BluetoothPos.this).onMessage((String)arg);
            }
        });

        return 1;
    }

    public void onStatus(int style, int status, String address)
    {
    }

    /**
     * Queues the three strings on the transport and returns 1 without waiting for any reply.
     */
    public int sendCommand(String tag, String commandData, String extraData)
    {
        this.transport.submit(tag, commandData, extraData);

        return 1;
    }

    /**
     * Queues the done flag, error text and card data in the same order as handleResponse's
     * parameters, with a callback that does nothing; returns 0 immediately.
     */
    public int sendCardData(boolean done, String errorInfo, byte[] cardData)
    {
        this.transport.submit(Boolean.valueOf(done), errorInfo, cardData,new AsyncResultCallback()
		{
			@Override
			public void onResult(Object arg)
			{

			}
		});

        return 0;
    }

    /**
     * Uses the ordinal of OTHERERR as the numeric code, so the number depends on where OTHERERR is
     * declared in the enum.
     */
    public void reportError(ErrorListener listener, String message)
    {
        listener.onError(PosConstants.ConnectState.OTHERERR.ordinal(), message);
    }

    /**
     * Drops the Controller link first and then resets the reader.
     */
    public void resetDevice()
    {
        Controller.resetConnection();
        Controller.resetReader();
    }

    /**
     * Stops any running scan before connecting, since discovery on the same adapter competes with
     * a new connection. The submitted result is cast to SessionResult, so whatever the transport
     * returns for an address must be that type; success calls onStart and failure calls onResume.
     */
    public void connectDevice(BluetoothDevice device, boolean force)
    {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        localBluetoothAdapter.cancelDiscovery();

        this.transport.submit(device.getAddress(), new AsyncResultCallback()
        {
            @Override
            public void onResult(Object output)
            {
                TransactionHandler.SessionResult result = (TransactionHandler.SessionResult) output;

                if (result.success)
                    getListener(BluetoothPos.this).onStart();
                else
                    getListener(BluetoothPos.this).onResume();
            }
        });
    }

    /**
     * Boxes the trade arguments in the same order as readCard's parameters and returns 1 at once;
     * the card data or error reaches the listener through readCard's callbacks, not through this
     * return value or the empty callback.
     */
    public int startTransaction(String posType, String commandData, double amount, PosConstants.TradeFunction tradeFunction, int timeout)
    {
        this.transport.submit(posType, commandData, Double.valueOf(amount), tradeFunction, Integer.valueOf(timeout), new AsyncResultCallback()
        {
            @Override
            public void onResult(Object output)
            {
                return;
            }
        });
        return 1;
    }

    public String getVersion()
    {
        String version = Controller.getVersion();

        return version;
    }

    public void log(String info)
    {
        BluetoothPos.logAll(info);
    }

    /**
     * Joins the arguments with a trailing space after each: null becomes "null", a byte array,
     * recognised by its canonical class name, is shown as spaced hex limited to its first 100
     * bytes, and any other value uses toString.
     */
    public static void logAll(Object ... strings)
    {
        int size = strings.length;

        StringBuffer buffer = new StringBuffer();
        for (int index = 0; index < size; index++)
        {
            if (strings[index] == null)
                buffer.append("null");
            else if (strings[index].getClass().getCanonicalName().equals("byte[]"))
            {
                int min = ((byte[]) strings[index]).length;
                if (100 < min)
                    min = 100;
                buffer.append(GbkByteUtil.toHexWithSpaces(((byte[]) strings[index]), min));
            }
            else
                buffer.append(strings[index].toString());
            buffer.append(" ");
        }
    }

    /**
     * Listens for discovery results and for link drops on the application context, so the receiver
     * does not depend on the lifetime of the context passed in; a registration failure is only
     * printed.
     */
    public void registerReceiver5()
    {
        try
        {
            this.deviceReceiver = new DeviceFoundReceiver();

            IntentFilter filter = new IntentFilter();

            filter.addAction("android.bluetooth.device.action.FOUND");
            filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            this.context.getApplicationContext().registerReceiver(this.deviceReceiver, filter);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of registerReceiver5; unregistering a receiver that is not registered throws,
     * and that is caught and printed here.
     */
    public void unregisterReceiver3()
    {
        try
        {
            this.context.getApplicationContext().unregisterReceiver(this.deviceReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Forwards each discovered device to the listener's onDeviceFound after logging its name and
     * address; disconnect broadcasts match the filter but trigger nothing, and any exception is
     * caught and dropped.
     */
    public class DeviceFoundReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                if ("android.bluetooth.device.action.FOUND".equals(intent.getAction()))
                {
                    // The extra can be missing, hence the null check before the device is used.
                    BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    if (device != null)
                    {
                        new StringBuilder().append("Name : ").append(device.getName()).append(" Address: ").append(device.getAddress());
                        log("Find Bluetooth device " + device.getName() + " " + device.getAddress());
                        getListener(BluetoothPos.this).onDeviceFound(device);
                    }
                } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(intent.getAction()))
                {
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    public void onProgress(int progress)
    {
    }

    /**
     * Returns -1 whatever number is given.
     */
    public int queryValue(String number) {
        return -1;
    }
}
