/*
 * Defines a connection to a device and the handlers for its functions. A caller opens it with a
 * connection type and an Android Context, finds devices by scanning with a listener, and connects
 * by a device string with results reported through OnDeviceConnectListener. The caller can then
 * check getConnectionStatus and fetch per-function handlers such as the card reader, PIN pad,
 * printer and EMV handler. The interface itself fixes no call order.
 */
package com.dorvovan.oaf.api.communication;

import android.content.Context;

import com.dorvovan.oaf.api.beeper.Beeper;
import com.dorvovan.oaf.api.cardReader.CardReader;
import com.dorvovan.oaf.api.display.Display;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.iccard.ICCardHandler;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.printer.Printer;
import com.dorvovan.oaf.api.rkl.Rkl;
import com.dorvovan.oaf.api.storage.Storage;
import com.dorvovan.oaf.api.terminal.Terminal;

import org.scf4a.Event;

public interface Communication {

    void open(Event.ConnectType type, Context mContext);

    void close();

    /**
     * 开始扫描设备
     *
     * @param listener 扫描结果的监听器
     */
    void startScanner(OnDeviceScannerListener listener);

    /**
     * 停止扫描设备
     */
    void stopScanner();

    /**
     * 开始连接
     *
     * @param device   设备信息
     * @param listener 连接结果的监听器
     */
    void startConnect(String device, OnDeviceConnectListener listener);

    //断开连接
    void disConnect(OnDeviceConnectListener listener);

    //设备是否连接上
    boolean getConnectionStatus();

    Beeper getBeeper();

    CardReader getCardReader();

    ICCardHandler getICCard();

    Display getDisplay();

    EmvHandler getEmvHandler();

    Printer getPrinter();

    PinPad getPinPad();

    Terminal getTerminal();

    Storage getStorage();

    Rkl getRkl();
}
