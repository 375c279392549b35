/*
 * Drives a USB printer through UsbController. connect scans a fixed table of {VID,PID} pairs and
 * takes the first device found. It then either asks for permission or posts message 0 to mHandler.
 * On message 0 the handler reports state 6, sets mConnected and starts RevMsgThread, which polls
 * one byte every 20 ms while mConnected holds. Message 1 reports state 7 and stops that thread.
 * sendData and sendMessage write only when the device has permission and mConnected is set, and
 * destroy tears everything down.
 */
package com.example.hoinprinterlib.module.UsbUnit;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.utils.DebugLog;
import com.hoin.usbsdk.UsbController;

public class UsbUnit extends PrinterModule {
    /**
     *USB设备控制器
     */
    private UsbController mUsbCtrl = null;
    /**
     * 接入设备对象
     */
    private UsbDevice mDevice = null;
    /**
     * USB连接状态
     */
    private volatile boolean mConnected = false;
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 打印机回调对象
     */
    private PrinterCallback mCallback;
    /**
     * USB接收数据线程
     */
    private RevMsgThread mRevThread;


    /**
     * USB设备列表
     * {VID,PID}
     */
    private int[][] u_infor;

    public UsbUnit(Context context,PrinterCallback callback){
        mContext=context;
        mCallback=callback;
    }

    /**
     * 权限校验
     */
    private boolean checkUsbPermission(){
        // Short-circuit keeps a null device away from the controller, so sends made before any
        // device is found return false and are dropped without an error.
        return mDevice != null && mUsbCtrl.isHasPermission(mDevice);
    }

    /**
     * 连接
     */
    @Override
    public void connect(Object info) {
        super.connect(info);
        // The earlier controller is closed before being replaced, so each connect leaves at most
        // one controller open from this unit.
        if (mUsbCtrl != null) {
            mUsbCtrl.close();
        }
        mUsbCtrl = new UsbController(mContext, mHandler);
        u_infor = new int[5][2];
        //{VID,PID}
        u_infor[0][0] = 0X456; u_infor[0][1] = 0X808;
        u_infor[1][0] = 0X1CB0; u_infor[1][1] = 0X3;
        u_infor[2][0] = 0X483; u_infor[2][1] = 0X5740;
        u_infor[3][0] = 0X493; u_infor[3][1] = 0X8760;
        u_infor[4][0] = 0X471; u_infor[4][1] = 0X55;
        // A live connection is stopped before searching again, so the old receive thread does not
        // keep polling while mUsbCtrl is replaced.
        if (mConnected && mRevThread != null) {
            mConnected = false;
            mRevThread.interrupt();
            mRevThread = null;
        }
        // Rows are tried in order and the first match wins; if none match, mDevice ends null even
        // if an earlier connect had found one.
        for (int i = 0; i < 5; i++) {
            mDevice = mUsbCtrl.getDev(u_infor[i][0], u_infor[i][1]);
            if (mDevice != null) {
                break;
            }
        }
        if (mDevice != null) {
            if (!mUsbCtrl.isHasPermission(mDevice)) {
                // No message 0 is posted on this branch, so mConnected stays false until mHandler
                // receives one.
                mUsbCtrl.getPermission(mDevice);
            } else {
                DebugLog.LogD("obtaining USB device access permissions success");
                // With permission already held, the connection is completed through the handler,
                // the same path that sets mConnected and starts the receive thread.
                Message message = mHandler.obtainMessage(0);
                mHandler.sendMessage(message);
            }
        } else {
            if (mCallback == null) {
                return;
            }
            // 未找到可用的USB设备
            mCallback.onError(1006);
        }
    }
    public class RevMsgThread extends Thread {
        @Override
        public void run() {
            try {
                while (mConnected) {
                    // Reading the field once means a concurrent destroy that nulls it ends the
                    // loop instead of calling through null within this pass.
                    UsbController ctrl = mUsbCtrl;
                    if (ctrl == null) {
                        break;
                    }
                    // Results equal to -1 are skipped; the others are posted as message 100 after
                    // widening, which sign-extends, e.g. byte 0x80 becomes -128.
                    byte b = ctrl.revByte(mDevice);
                    if (b != -1) {
                        Message message = new Message();
                        message = mHandler.obtainMessage(100);
                        message.obj = (int) b;
                        mHandler.sendMessage(message);
                    }
                    // The pause bounds the polling rate; an interrupt during it ends the thread
                    // through the catch.
                    Thread.sleep(20);
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     *关闭
     */
    @Override
    public void destroy() {
        super.destroy();
        // The flag is cleared before the interrupt, so the loop also stops at its next check when
        // the interrupt lands outside sleep.
        mConnected = false;
        if (mRevThread != null) {
            mRevThread.interrupt();
            mRevThread = null;
        }
        if (mUsbCtrl != null)
            mUsbCtrl.close();
        mUsbCtrl = null;
        // 断开状态
        if (mCallback != null) {
            mCallback.onState(7);
        }
    }

    @Override
    public void sendData(byte[] data) {
        super.sendData(data);
        // 校验权限
        if (checkUsbPermission()) {
            if (!mConnected) {
                // 未连接
                mCallback.onError(1009);
                return;
            }
            mUsbCtrl.sendByte(data, mDevice);
        }
    }


    @Override
    public void sendMessage(String message,String charset) {
        super.sendMessage(message,charset);
        // 校验权限
        if (checkUsbPermission()) {
            if (!mConnected) {
                // 未连接
                mCallback.onError(1009);
                return;
            }
            mUsbCtrl.sendMsg(message,charset,mDevice);
        }
    }
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This also skips message 0, so without a callback mConnected is never set and sends
            // always hit the not-connected branch.
            if (mCallback == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // 已连接
                    mCallback.onState(6);
                    mConnected = true;
                    mRevThread = new RevMsgThread();
                    mRevThread.start();
                    break;
                case 1:
                    // 已断开
                    mCallback.onState(7);
                    mConnected = false;
                    if (mRevThread != null) {
                        mRevThread.interrupt();
                    }
                    mRevThread = null;
                    break;
                default:
                    break;
            }
        }
    };

}
