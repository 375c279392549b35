/*
 * Opens a BLE, SPP or USB transport to a card reader, scans for and connects to devices, and hands
 * out objects for the device functions, all through the default EventBus. The usual order is open,
 * then startScanner or startConnect, and finally disConnect or close. open stores the connection
 * type in a static field, and later connect and disconnect calls read it to choose between USB
 * events and the generic ones. Transport events come back on the main thread. Scan results and
 * scan failures go to the scanner listener. A connection event triggers a terminal-info request
 * whose answer goes to a TerminalInfoHandler, and disconnects go to the connect listener unless a
 * reboot is pending.
 */
package com.dorvovan.oaf.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import com.dorvovan.libble.BleConnectMain;
import com.dorvovan.libbluetooth.SppConnectMain;
import com.dorvovan.oaf.api.beeper.Beeper;
import com.dorvovan.oaf.api.cardReader.CardReader;
import com.dorvovan.oaf.api.communication.Communication;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.communication.OnDeviceScannerListener;
import com.dorvovan.oaf.api.communication.ScanFailEnum;
import com.dorvovan.oaf.api.display.Display;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.iccard.ICCardHandler;
import com.dorvovan.oaf.api.keyinject.RklImpl;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.printer.Printer;
import com.dorvovan.oaf.api.rkl.Rkl;
import com.dorvovan.oaf.api.storage.Storage;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.mpos.InnerEvent;

import oaf.datahub.DatahubInit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.ConnSession;
import org.scf4a.Event;

import unnamed.ReaderSdkLogger;

public class CommunicationImpl implements Communication {
    private Context context = null;
    /**
     * Set by startScanner and never cleared here, so it receives every later scan result or scan
     * failure.
     */
    private OnDeviceScannerListener scannerListener;
    /**
     * Set by both startConnect and disConnect; the last one called receives onDeviceDisConnected.
     */
    private OnDeviceConnectListener connectListener;

    /**
     * These fields are static, so every CommunicationImpl shares the same function objects, and
     * close does not reset them.
     */
    private static Display display;
    private static Terminal terminal;
    private static CardReader cardReader;
    private static ICCardHandler icCardHandler;
    private static PinPad pinPad;
    private static EmvHandler emvHandler;
    private static Printer printer;
    private static Storage storage;
    /**
     * Null until open is called. startConnect before open therefore posts Event.Connect with a
     * null type, because null is not USB.
     */
    private static Event.ConnectType connectType;
    private static Beeper beeper;
    private static Rkl rkl;

    /**
     * Built with this instance and passed to getTerminalInfo after each BT or USB connection, so
     * terminal info reaches the handler rather than the caller.
     */
    private OnGetTerminalInfoListener terminalInfoCallback = new TerminalInfoHandler(this);

    public CommunicationImpl() {
        ReaderSdkLogger.debug("CommunicationImpl().");
        // The guard matters because EventBus throws on a second registration of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @SuppressLint("MissingPermission")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.BackScanResult backScanResult) {
        // A null device is logged as null values and reported as INTERNAL_ERROR below.
        ReaderSdkLogger.debug("onReceive BackScanResult. deviceName,deviceAddr:{},{}", backScanResult.getDevice() == null ? new Object[]{null, null} : new Object[]{backScanResult.getDevice().getName(), backScanResult.getDevice().getAddress()});
        ReaderSdkLogger.debug("listener:{}", this.scannerListener);
        // A device with no listener set is dropped. A null device with a listener set is reported
        // as INTERNAL_ERROR.
        if (backScanResult.getDevice() != null && this.scannerListener != null) {
            this.scannerListener.onScannerResult(backScanResult.getDevice());
        } else if (this.scannerListener != null) {
            this.scannerListener.onScanFailed(ScanFailEnum.INTERNAL_ERROR);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.ScanFailed scanFailed) {
        ReaderSdkLogger.debug("onReceive ScanFailed.");
        // Codes 1 to 5 map to ScanFailEnum values in order; any other code is ignored and nobody
        // is told.
        switch (scanFailed.getErrorCode()) {
            case 1:
                if (this.scannerListener != null) {
                    this.scannerListener.onScanFailed(ScanFailEnum.ALREADY_STARTED);
                }
                break;
            case 2:
                if (this.scannerListener != null) {
                    this.scannerListener.onScanFailed(ScanFailEnum.APPLICATION_REGISTRATION_FAILED);
                }
                break;
            case 3:
                if (this.scannerListener != null) {
                    this.scannerListener.onScanFailed(ScanFailEnum.INTERNAL_ERROR);
                }
                break;
            case 4:
                if (this.scannerListener != null) {
                    this.scannerListener.onScanFailed(ScanFailEnum.FEATURE_UNSUPPORTED);
                }
                break;
            case 5:
                if (this.scannerListener != null) {
                    this.scannerListener.onScanFailed(ScanFailEnum.OUT_OF_HARDWARE_RESOURCES);
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.BTConnected btConnected) {
        ReaderSdkLogger.debug("onReceive service connect and discovered");
        // This handler runs on the main thread, so the 200 ms sleep blocks it before terminal info
        // is requested; the USB handler waits 50 ms.
        SystemClock.sleep(200L);
        // Reuses the shared terminal if a getter or an earlier connection has already created it.
        if (terminal == null) {
            terminal = new TerminalImpl();
        }
        terminal.getTerminalInfo(terminalInfoCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.UsbConnected usbConnected) {
        ReaderSdkLogger.debug("onReceive usb connected");
        SystemClock.sleep(50L);
        if (terminal == null) {
            terminal = new TerminalImpl();
        }
        terminal.getTerminalInfo(terminalInfoCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.Disconnected disconnected) {
        ReaderSdkLogger.debug("onReceive service disconnect!");
        // While a reboot is pending, a disconnect only marks the session as disconnected and the
        // connect listener is not told.
        if (ConnSession.getInstance().isWaitingForReboot()) {
            ReaderSdkLogger.debug("Cancel Delivery BTDisConnected event");
            ConnSession.getInstance().setIsConnected(false);
            return;
        }

        if (this.connectListener != null) {
            this.connectListener.onDeviceDisConnected();
        }

    }

    /**
     * Static accessor that lets code outside this class read an instance's connect listener.
     */
    public static OnDeviceConnectListener getConnectListener(CommunicationImpl communicationImpl) {
        return communicationImpl.connectListener;
    }

    /**
     * Static accessor that lets code outside this class start the type-specific disconnect of an
     * instance.
     */
    public static void callPostDisconnect(CommunicationImpl communicationImpl) {
        communicationImpl.postDisconnect();
    }

    private void unregisterFromBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void close() {
        ReaderSdkLogger.debug("closeSDK()");
        // Unlike postDisconnect, this always posts Event.DisConnect, even when the type is USB.
        // The data hub and session are shut down before the transport-specific teardown.
        EventBus.getDefault().post(new Event.DisConnect(connectType));
        DatahubInit.getInstance().uninit();
        ConnSession.getInstance().uninit();
        if (connectType == Event.ConnectType.BLE) {
            BleConnectMain.getInstance().uninit();
        } else if (connectType == Event.ConnectType.SPP) {
            SppConnectMain.getInstance().unRegister();
        } else if (connectType == Event.ConnectType.USB) {
        }

        // Once unregistered, this instance gets no more scan, connect or disconnect events,
        // although its listeners stay set.
        this.unregisterFromBus();
    }

    @Override
    public void disConnect(OnDeviceConnectListener onDeviceConnectListener) {
        // Stored before the disconnect is posted so that the resulting Disconnected event finds
        // it.
        this.connectListener = onDeviceConnectListener;
        ReaderSdkLogger.debug("startDisConnect()");
        this.postDisconnect();
        // A RebootEvent is posted only after the disconnect request, and during a pending reboot
        // the Disconnected handler does not call the listener.
        if (ConnSession.getInstance().isWaitingForReboot()) {
            EventBus.getDefault().post(new InnerEvent.RebootEvent());
        }

    }

    @Override
    public Beeper getBeeper() {
        // Every getter below follows the same pattern: it creates the object on the first call and
        // then returns that same static instance to all callers.
        if (beeper == null) {
            beeper = new BeeperImpl();
        }

        return beeper;
    }

    @Override
    public CardReader getCardReader() {
        if (cardReader == null) {
            cardReader = new CardReaderImpl();
        }

        return cardReader;
    }

    @Override
    public boolean getConnectionStatus() {
        ReaderSdkLogger.debug("getConnectionStatus()");
        // Reads the session's flag, which the Disconnected handler also clears while a reboot is
        // pending.
        return ConnSession.getInstance().isConnected();
    }

    @Override
    public Display getDisplay() {
        if (display == null) {
            display = new DisplayImpl();
        }

        return display;
    }

    @Override
    public EmvHandler getEmvHandler() {
        if (emvHandler == null) {
            emvHandler = new EmvHandlerImpl();
        }

        return emvHandler;
    }

    @Override
    public ICCardHandler getICCard() {
        if (icCardHandler == null) {
            icCardHandler = new ICCardImpl();
        }

        return icCardHandler;
    }

    @Override
    public PinPad getPinPad() {
        if (pinPad == null) {
            pinPad = new PinPadImpl();
        }

        return pinPad;
    }

    @Override
    public Printer getPrinter() {
        if (printer == null) {
            printer = new PrinterImpl();
        }

        return printer;
    }

    @Override
    public Rkl getRkl() {
        if (rkl == null) {
            rkl = new RklImpl();
        }

        return rkl;
    }

    @Override
    public Storage getStorage() {
        if (storage == null) {
            storage = new StorageImpl();
        }

        return storage;
    }

    @Override
    public Terminal getTerminal() {
        // Uses the same static field as the connection handlers, so the terminal returned here is
        // the one queried for terminal info.
        if (terminal == null) {
            terminal = new TerminalImpl();
        }

        return terminal;
    }

    @Override
    public void open(Event.ConnectType connectType, Context context) {
        ReaderSdkLogger.debug("openSDK()--connectType:{}", connectType);
        // The field is static, so a later open on any instance changes the type used by every
        // instance.
        CommunicationImpl.connectType = connectType;
        this.context = context;
        DatahubInit.getInstance().setIs_api_library(true);
        // USB needs no setup here; its connection is started only by startConnect.
        if (connectType == Event.ConnectType.BLE) {
            BleConnectMain.getInstance().init(context);
        } else if (connectType == Event.ConnectType.SPP) {
            SppConnectMain.getInstance().init(context);
        } else if (connectType == Event.ConnectType.USB) {
        }

    }

    @Override
    public void startConnect(String uniqueSign, OnDeviceConnectListener onDeviceConnectListener) {
        // A pending reboot is signalled before the connect request goes out.
        if (ConnSession.getInstance().isWaitingForReboot()) {
            EventBus.getDefault().post(new InnerEvent.RebootEvent());
        }

        ReaderSdkLogger.debug("startConnect()-- macAddr:{}", uniqueSign);
        this.connectListener = onDeviceConnectListener;
        // For USB the uniqueSign is ignored; for other types it is passed in Event.Connect
        // together with the stored type.
        if (connectType == Event.ConnectType.USB) {
            EventBus.getDefault().post(new Event.UsbConnect());
        } else {
            EventBus.getDefault().post(new Event.Connect(uniqueSign, connectType, false, false));
        }

    }

    @Override
    public void startScanner(OnDeviceScannerListener onDeviceScannerListener) {
        ReaderSdkLogger.debug("startScanner()");
        this.scannerListener = onDeviceScannerListener;
        // Results come back through the BackScanResult and ScanFailed handlers to the listener
        // stored just above.
        EventBus.getDefault().post(new Event.StartScanner());
    }

    @Override
    public void stopScanner() {
        ReaderSdkLogger.debug("stopScanner()");
        // The scanner listener stays set, so scan events that arrive after stopping still reach
        // it.
        EventBus.getDefault().post(new Event.StopScanner());
    }

    /**
     * Returns null until getTerminal or a connection event has created the shared terminal.
     */
    public static Terminal getSharedTerminal() {
        return terminal;
    }

    private void postDisconnect() {
        // USB gets its own disconnect event; every other type, including a null one, gets
        // Event.DisConnect with the stored type.
        if (connectType == Event.ConnectType.USB) {
            EventBus.getDefault().post(new Event.UsbDisConnect());
        } else {
            EventBus.getDefault().post(new Event.DisConnect(connectType));
        }

    }
}
