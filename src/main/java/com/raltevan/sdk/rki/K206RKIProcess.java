/*
 * Runs a remote key injection session with a K206 terminal and reports each outcome to the
 * caller's Handler as a Message whose what code says what happened. initRKIProcess registers with
 * EventBus and then opens an SPP or USB link. Once connected, the listener fetches the terminal,
 * pin pad and EMV handles and asks for terminal info. A low battery ends the session there.
 * Otherwise a later KEY_INJECTION_EVENT resets the terminal, disconnects and posts 3001 for
 * success or 3002 with the event's text.
 */
package com.raltevan.sdk.rki;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dorvovan.oaf.SdkProxy;
import com.dorvovan.oaf.api.communication.Communication;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import in.calnoria.R;
import com.raltevan.sdk.interfaces.DeviceCommunicationMode;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.k206.config.EventType;
import com.raltevan.sdk.k206.config.K206TerminalEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.Event;

import unnamed.ByteUtils;

public class K206RKIProcess implements PaymentTransactionConstants,DeviceCommunicationMode {

    private final int deviceCommMode;
    private final String address;
    private Communication communication = null;
    private Terminal terminal = null;
    private EmvHandler emvHandler;
    private PinPad pinPad = null;
    private final Handler handler;
    private final Context context;
    private String terminalId;
    private String batteryStatus;
    /**
     * Set just before this class closes the link and cleared again by initRKIProcess, so
     * onDeviceDisConnected can stay silent for disconnects this class requested.
     */
    private boolean selfDisconnect = false;

    public K206RKIProcess(final Context context,final Handler handler,final int deviceCommMode, final String address)
    {
        this.context=context;
        this.handler=handler;
        this.deviceCommMode = deviceCommMode;
        this.address = address;
    }

    /**
     * The flag is set before disConnect so the disconnect callback it triggers sees it; EventBus
     * is unregistered even when no link was ever opened.
     */
    private void disconnectDevice(){
        if(communication != null) {
            selfDisconnect = true;
            communication.disConnect(onDeviceConnectListener);
        }
        EventBus.getDefault().unregister(this);
    }

    private void resetTerminal(){
        if(terminal != null) {
            terminal.resetTerminal();
        }
    }

    /**
     * Registration comes before connecting so a key injection event is not missed; the
     * isRegistered check keeps a repeated call from registering twice. A mode other than 1 or 2
     * opens no channel, but startConnect is still called.
     */
    public void initRKIProcess(){
        selfDisconnect = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        communication =  SdkProxy.getCommunication();
        if(this.deviceCommMode==1) {
            communication.open(Event.ConnectType.SPP, context);
        } else if(this.deviceCommMode==2) {
            communication.open(Event.ConnectType.USB, context);
        }
        communication.startConnect(address, onDeviceConnectListener);
    }

    private final OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {

        @Override
        public void onDeviceConnected() {
            // The handles must be taken before getTerminalInfo, since the info callback and later
            // reset and disconnect calls work through them.
            terminal = communication.getTerminal();
            pinPad = communication.getPinPad();
            emvHandler = communication.getEmvHandler();
            terminal.getTerminalInfo(onGetTerminalInfoListener);

        }

        @Override
        public void onNeedUpdate() {

        }

        @Override
        public void onDeviceDisConnected() {
            // What 1008 carries is the device-not-detected text, sent for any disconnect except
            // the one this class requests itself.
            if (selfDisconnect) {
                return;
            }
            handler.sendMessage(Message.obtain(handler,1008, context.getString(R.string.device_not_detected)));
        }
    };

    private final OnGetTerminalInfoListener onGetTerminalInfoListener = new OnGetTerminalInfoListener() {

        @Override
        public void onReceiveBatteryState(boolean b) {

        }

        @Override
        public void onGetTerminalInfo(com.dorvovan.oaf.api.terminal.TerminalInfoEntity terminalInfoEntity) {
            // The serial number is kept in terminalId.
            terminalId = terminalInfoEntity.getSn();
            // The battery byte is rendered as two hex characters and matched against "00" and
            // "FE" (0xFE); only those two values end the session.
            batteryStatus = ByteUtils.bytesToHex(new byte[]{terminalInfoEntity.getBattery()});
            // A low battery posts the low-battery text with what -1 and disconnects; otherwise the
            // session continues.
            if (batteryStatus.equalsIgnoreCase("00") || batteryStatus.equalsIgnoreCase("FE")) {
                // The disconnect runs first, so the flag is already set when the disconnect
                // callback arrives and only the low-battery message reaches the handler.
                disconnectDevice();
                handler.sendMessage(Message.obtain(handler,-1, context.getString(R.string.device_battery_low)));

            }
        }

        @Override
        public void onGetTerminalTime(DateTimeEntity dateTimeEntity) {

        }
    };

    /**
     * BACKGROUND mode delivers off the main thread when the event is posted from it, so the 300 ms
     * sleep below does not stall the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(K206TerminalEvent event) {
        if (event.getEventType() == EventType.KEY_INJECTION_EVENT) {
            event.getMessage();
            resetTerminal();
            // The reset gets a 300 ms pause before the link is closed.
            SystemClock.sleep(300);
            disconnectDevice();
            // A null message or exactly "Software update successfully done." posts 3001 with the
            // success text; any other text, such as an error string, posts 3002 carrying that text
            // unchanged.
            if (event.getMessage() != null && !event.getMessage().equals("Software update successfully done.")) {
                handler.sendMessage(Message.obtain(handler,3002, event.getMessage()));
            } else {
                handler.sendMessage(Message.obtain(handler,3001, context.getString(R.string.device_emv_keys_update_success)));
            }
        }
    }
}
