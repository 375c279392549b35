package com.dorvovan.oaf.api;

import android.os.Looper;
import android.text.TextUtils;

import com.dorvovan.oaf.api.printer.Printer;
import com.dorvovan.oaf.api.printer.PrinterResultEntity;

import java.util.concurrent.CountDownLatch;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

/**
 * Printer commands are posted as RequestData events, and replies come back as PrinterResultEntity
 * events. Each blocking call waits on one shared static latch, so only one blocking call can be in
 * flight at a time. The request is sent and answered through the main thread, so a blocking call
 * made on the main thread returns -1 at once without sending anything.
 */
public class PrinterImpl implements Printer {

    /**
     * Last state reported by the device. It starts at -1 and keeps its old value if a wait is
     * interrupted; the interrupted call returns -1.
     */
    private int printState = -1;
    private static CountDownLatch resultLatch;

    public PrinterImpl() {
        ReaderSdkLogger.log("PrinterImpl().");
        // Guards against registering twice on the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 发送指令
     */
    private void sendCommand(byte[] cmdbyte, byte[] data) {
        RequestData requestData = new RequestData(cmdbyte,data);
        EventBus.getDefault().post(requestData);
    }


    /**
     * Sends the command and waits for the device's reply: its state, or -1 when called on the main
     * thread (which the request and its reply need) or when the wait is interrupted.
     */
    private int sendAndWait(byte[] cmdbyte, byte[] data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return -1;
        }
        // The latch must exist before the command is posted, otherwise a fast reply would find it
        // null and be dropped.
        resultLatch = new CountDownLatch(1);
        sendCommand(cmdbyte, data);
        try {
            resultLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            resultLatch = null;
            return -1;
        }
        // Clearing the latch makes late or unsolicited replies get ignored in onEventMainThread.
        resultLatch = null;
        return printState;
    }

    @Override
    public int appendPrnStr(String printContent) {
        // Null or empty text returns -1 without sending anything.
        if (TextUtils.isEmpty(printContent)) {
            //数据为空
            return -1;
        }

        byte[] cmdbyte = PackageUtils.CMD_PRINT_WRITE_CONTENT;

        byte[] contentByte = ByteUtils.stringToBytes(printContent);
        int len = contentByte.length;
        byte[]byLen = ByteUtils.intToBytes(len);
        //前两字节为内容长度
        byte[] data = new byte[2+len];
        data[0] = byLen [0];
        data[1] = byLen [1];
        System.arraycopy(contentByte, 0, data, 2, len);
        return sendAndWait(cmdbyte, data);
    }

    @Override
    public void feedPaper(int feedLength, int unit) {
        byte[] cmdbyte = PackageUtils.CMD_PRINT_MOVING_PAPER;
        byte[] data = new byte[2];
            // Both values are cast to byte and keep only the low 8 bits. This call does not wait
            // for a result.
            data[0] = (byte) feedLength;
            data[1] = (byte) unit;
        sendCommand(cmdbyte, data);
    }

    @Override
    public int getStatus() {
        byte[] cmdbyte = PackageUtils.CMD_PRINT_GET_STATE;
        byte[] data = new byte[1];
            data[0] = 83;
        return sendAndWait(cmdbyte, data);
    }

    @Override
    public int initPrinter() {
        byte[] cmdbyte = PackageUtils.CMD_PRINT_INIT;
        byte[] data = new byte[1];
            data[0] = 48;
        return sendAndWait(cmdbyte, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrinterResultEntity result) {
        if (result == null) {
            return;
        }
        // A reply that arrives when no call is waiting is dropped without changing printState.
        if (resultLatch == null) {
            return;
        }
        printState = result.getState();
        resultLatch.countDown();
        ReaderSdkLogger.log("onReceive print state:{}", printState);
    }

    @Override
    public int setConcentration(int level) {
        byte[] cmdbyte = PackageUtils.CMD_PRINT_SET_CONCENTRATION;
        byte[] data = new byte[2];
            data[0] = 66;
            // Level is cast to byte and keeps only the low 8 bits.
            data[1] = (byte) level;
        return sendAndWait(cmdbyte, data);
    }

    @Override
    public int setLetterSpacing(int lineSpacing) {
        byte[] cmdbyte = PackageUtils.CMD_PRINT_SET_SPACE_LINE;
        byte[] data = new byte[2];
            data[0] = 69;
            // Spacing is cast to byte and keeps only the low 8 bits.
            data[1] = (byte) lineSpacing;
        return sendAndWait(cmdbyte, data);
    }

    @Override
    public int startPrint() {
        byte[] cmdbyte = PackageUtils.CMD_PRINT_INFO;
        // Sends an empty payload.
        byte[] data = new byte[0];
        return sendAndWait(cmdbyte, data);
    }

}
