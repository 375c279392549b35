/*
 * Wraps a remote SID card-reader service and gates every call on a local opened flag. open and
 * close bracket a session using a per-instance Binder token, and transmit, detect, remove and
 * parameter calls pass through only while opened. Parameters cross the service boundary in
 * flattened PropertyBag form and are rebuilt into SidParameters locally. Remote failures are
 * printed and reported as -1 or null.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PropertyBag;

public class SidCardReader {
    private static final String TAG = "PosSidCardReader";
    private SessionData cardReader;
    private IBinder binderToken;
    /**
     * Set only by a 0 result from open, and cleared only by a 0 result from close.
     */
    private boolean opened;

    /**
     * As with AIDL in general, cardReader ends up null if binder is null, and then every guarded
     * method throws NullPointerException.
     */
    public SidCardReader(IBinder binder) {
        this.cardReader = SessionData.Stub.asInterface(binder);
        this.opened = false;
        this.binderToken = new Binder();
    }

    /**
     * 获取cardreader
     * @return CardReaderInfo
     */
    public CardReaderInfo getCardReaderInfo(){
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }

        try {
            return cardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 移除卡片.
     */
    public int removeCard(int unregisterType, int registerType) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.removeCard(unregisterType, registerType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 等同于:  removeCard(-1, -1);
     */
    public int removeCardDefault() {
        // Passes -1 for both types.
        return removeCard(-1, -1);
    }

    /**
     * 检查是否有卡.
     * @return 无卡 or 有卡.
     */
    public int detectCard() {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "detect:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取当前SID参数.
     * @return SIDParameters.
     */
    public SidParameters getParameters() {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "getParameters:: device is not opened!");
            return null;
        }

        try {
            // A new SidParameters is built from the service's flattened data on each call, so
            // edits to it reach the reader only through setParameters.
            SidParameters parameters = new SidParameters();
            parameters.unflatten(cardReader.getParameters());
            return parameters;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int setParameters(SidParameters parameters) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "setParameters:: device is not opened!");
            return -1;
        }

        try {
            // parameters must be non-null because flatten is called on it before the service sees
            // anything.
            return cardReader.setParameters(parameters.flatten());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 取消指定类型的卡片.
     */
    public int removeCardByType(int unregisterType) {
        // Only the unregister type is given; registerType is fixed at -1.
        return removeCard(unregisterType, -1);
    }

    public int open() {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // A repeated open is refused locally with -1, so close must succeed before the reader can
        // be opened again.
        if (opened) {
            Logger2.log(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReader.open(binderToken);
            opened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 关闭读卡器
     */
    public int close() {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "close:: device is not opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = cardReader.close(binderToken);
            // A failed close keeps opened true, so later calls still reach the service and close
            // can be retried.
            opened = ret == 0 ? false : true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 发送指令
     * @param reqApdu  命令数据
     * @param respData 返回卡片数据
     */
    public int transmitCmd(byte[] reqApdu, PosByteArray respData) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "transmitCmd:: device is not opened!");
            return -1;
        }

        try {
            // Shares its guards with transmitRawCmd; the two differ only in which service method
            // receives reqApdu and respData.
            return cardReader.transmitCmd(reqApdu, respData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 发送RAW指令
     */
    public int transmitRawCmd(byte[] reqApdu, PosByteArray respData) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.transmitRawCmd(reqApdu, respData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Typed getters and setters over PropertyBag, stored under the KEY_ strings below;
     * setParameters and getParameters carry it to and from the service through flatten and
     * unflatten.
     */
    public static class SidParameters extends PropertyBag {
        public static final String KEY_TYPE = "sid-type";
        public static final String KEY_READER_RATE = "sid-reader-rate";
        public static final String KEY_CARD_RATE = "sid-card-rate";
        public static final String KEY_FRAME_MODE = "sid-frame-mode";
        public static final String KEY_FRAME_WAIT_TIME = "sid-frame-wait-time";
        public static final String KEY_FRAME_GUARD_TIME = "sid-frame-guard-time";
        public static final String KEY_FRAME_SIZE = "sid-frame-size";
        public static final String KEY_CRC_ENABLE = "sid-crc-enable";

        public int getReaderRate() {
            return getInt(KEY_READER_RATE);
        }

        public int getCardRate() {
            return getInt(KEY_CARD_RATE);
        }

        public int getFrameMode() {
            return getInt(KEY_FRAME_MODE);
        }

        public int getFrameWaitTime() {
            return getInt(KEY_FRAME_WAIT_TIME);
        }

        public int getFrameGuardTime() {
            return getInt(KEY_FRAME_GUARD_TIME);
        }

        public int getFrameSize() {
            return getInt(KEY_FRAME_SIZE);
        }

        public boolean isCrcEnabled() {
            return getBoolean(KEY_CRC_ENABLE);
        }

        public void setCrcEnabled(boolean enable) {
            set(KEY_CRC_ENABLE, enable);
        }

        public int getType() {
            return getInt(KEY_TYPE);
        }

        public void setReaderRate(int ratePiccToPcd) {
            set(KEY_READER_RATE, ratePiccToPcd);
        }

        public void setCardRate(int ratePcdToPicc) {
            set(KEY_CARD_RATE, ratePcdToPicc);
        }

        public void setFrameMode(int mode) {
            set(KEY_FRAME_MODE, mode);
        }

        public void setFrameWaitTime(int waitTime) {
            set(KEY_FRAME_WAIT_TIME, waitTime);
        }

        public void setFrameGuardTime(int guardTime) {
            set(KEY_FRAME_GUARD_TIME, guardTime);
        }

        public void setFrameSize(int frameSize) {
            set(KEY_FRAME_SIZE, frameSize);
        }

        public void setType(int type) {
            set(KEY_TYPE, type);
        }
    }
}
