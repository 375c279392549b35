/*
 * Wraps a remote PSAM card-reader service behind a local open/closed flag and a remembered slot
 * number. Calls go to the service only after a local guard passes, and every entry point ends up
 * in openSlot, switchSlot or a direct service call. Baudrate, voltage and mode settings are
 * validated, then encoded as one-byte TLV items, and sent as the init or switch parameter. A
 * RemoteException is printed and turned into -1, null or a no-op, so callers see failure only
 * through return values. Open must succeed before transmit, switch, close or the setters do
 * anything.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.TlvCodec;

public class PsamCardReader {
    private static final String TAG = "PosPsamCardReader";
    /**
     * Slot used before any successful open and restored by a successful close.
     */
    public static final int DEFAULT_SLOT = 1;

    private ApduUtil cardReader;
    private boolean opened;
    private IBinder binderToken;
    /**
     * Changes only on a successful open or switch, so it names the slot the service last accepted;
     * setBaudrate and setPowerVoltage reconfigure this slot.
     */
    private int slot;  // 当前slot

    /**
     * One Binder is made per instance and passed to both open and close, so both calls carry the
     * same token object. cardReader is null when readerStub is null, because AIDL asInterface
     * returns null for a null binder.
     */
    public PsamCardReader(IBinder readerStub) {
        this.cardReader = ApduUtil.Stub.asInterface(readerStub);
        this.opened = false;
        this.binderToken = new Binder();
        this.slot = DEFAULT_SLOT;
    }

    /**
     * 设置transmit apdu指令通信超时
     */
    public void setTransmitApduTimeout(long delayOfUint) {
        // A null service proxy is a programming error and throws, unlike the recoverable failures
        // below, which only return.
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        // Not opened is judged by the local flag alone; the call is dropped without contacting the
        // service.
        if (!opened) {
            Logger2.log(TAG, "setTransmitApduTimeout:: device is not opened!");
            return;
        }

        try {
            cardReader.setTransmitApduTimeout(delayOfUint);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int openSlot(int slot, byte[] initParam) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // A second open is refused with -1 without asking the service, so the caller must close
        // before reopening or use switchSlot.
        if (this.opened) {
            Logger2.log(TAG, "open:: device is already opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.open(slot, initParam, binderToken);
            // opened and slot change only on a 0 result; on a RemoteException ret stays -1 and
            // both keep their old values.
            this.opened = (ret == 0);
            if (this.opened) {
                this.slot = slot;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * get the readCard status
     */
    public int getStatus() {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // Unlike most methods here, this does not require the reader to be opened first.
        try {
            return cardReader.getStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取读卡器信息
     */
    public CardReaderInfo getCardReaderInfo() {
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
     * 判断当前是否有卡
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
     * return the device isOpen status.
     */
    public int isOpenedStatus() {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // Returns -1 when this instance has not opened the reader, without asking the service;
        // otherwise returns the service's own answer.
        if (!opened) {
            Logger2.log(TAG, "mIsOpened:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.isOpened();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Validation happens before any service call, e.g. baudrate 20 returns -1 immediately;
     * baudrate 18 is sent as TLV tag 65 with the single byte 18.
     */
    public int openWithBaudrate(int slot, int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            Logger2.log(TAG, "open:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        byte[] baudrateTlv = TlvCodec.encodeByte(
                65,
                (byte) (baudrate & 0xff)
        );

        return this.openSlot(slot, baudrateTlv);
    }

    /**
     * Voltage must be 0, 1 or 2 and travels as TLV tag 66 with that value as its one byte.
     */
    public int openWithPowerVoltage(int slot, int voltage) {
        if (!isValidVoltage(voltage)) {
            Logger2.log(TAG, "openWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        byte[] voltageTlv = TlvCodec.encodeByte(
                66,
                (byte) (voltage & 0xff)
        );

        return this.openSlot(slot, voltageTlv);
    }

    /**
     * Only the low 8 bits of mode are kept, e.g. 258 & 0xff = 2, so 2 is what goes out under tag
     * 67.
     */
    public int openWithMode(int slot, int mode) {
        byte[] modeTlv = TlvCodec.encodeByte(
                67,
                (byte) (mode & 0xff)
        );

        return this.openSlot(slot, modeTlv);
    }

    /**
     * Goes through switchSlot, so it needs an opened reader, and slot is updated only if the
     * service returns 0.
     */
    public int switchSlotWithBaudrate(int slot, int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            Logger2.log(TAG, "switchSlot:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        byte[] baudrateTlv = TlvCodec.encodeByte(
                65,
                (byte) (baudrate & 0xff)
        );

        return this.switchSlot(slot, baudrateTlv);
    }

    public int switchSlotWithPowerVoltage(int slot, int voltage) {
        if (!isValidVoltage(voltage)) {
            Logger2.log(TAG, "switchSlotWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        byte[] voltageTlv = TlvCodec.encodeByte(
                66,
                (byte) (voltage & 0xff)
        );

        return this.switchSlot(slot, voltageTlv);
    }

    /**
     * 发送APDU命令
     *
     * @param apdu         需要透传的指令
     * @param recv         接收响应数据的缓存
     * @param recvDataLens 接收响应数据的缓存
     */
    public int transmitApdu(byte[] apdu, PosByteArray recv, PosByteArray recvDataLens) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }
        try {
            // recv and recvDataLens are handed to the service as the receive buffers; the
            // service's return code comes back unchanged.
            return cardReader.transmitApdu(apdu, recv, recvDataLens);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Close card reader.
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
            // A nonzero close result leaves opened true, so the reader still counts as open and
            // close can be called again.
            this.opened = (ret != 0);
            if (!this.opened) {
                slot = DEFAULT_SLOT;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Set transmit apdu parameter
     */
    public void setApduResponseType(int type) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }

        if (!opened) {
            Logger2.log(TAG, "setTransmitApduGetRspType:: device is not opened!");
            return;
        }

        try {
            cardReader.setTransmitApduGetRspType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconfigures the current slot by switching to the same slot with a new baudrate TLV; this
     * returns -1 when the reader is not opened.
     */
    public int setBaudrate(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            Logger2.log(TAG, "setBaudrate:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }
        byte data = (byte)(baudrate & 0xff);
        byte[] baudrateTlv = TlvCodec.encodeByte(
                65, data);

        return this.switchSlot(slot, baudrateTlv);
    }

    public int setPowerVoltage(int voltage) {
        if (!isValidVoltage(voltage)) {
            Logger2.log(TAG, "setPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        byte data = (byte)(voltage & 0xff);
        byte[] voltageTlv = TlvCodec.encodeByte(
                66, data);

        return this.switchSlot(slot, voltageTlv);
    }

    /**
     * 使用默认参数打开当前slot
     * @return 0成功 其他失败
     */
    public int open() {
        // slot moves away from DEFAULT_SLOT only while opened, and open refuses when already
        // opened, so this effectively opens DEFAULT_SLOT.
        return this.openSlot(slot, null);
    }

    /** 切换当前slot */
    public int switchSlot(int slot, byte[] switchParam) {
        if (cardReader == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "switchSlot:: device is not opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.switchSlot(slot, switchParam);
            // A failed switch keeps the previous slot and leaves opened untouched.
            if (ret == 0) {
                this.slot = slot;  // 更新当前slot
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 切换slot并设置波特率和电压
     * @param slot 槽位号
     * @param baudrate 波特率
     * @param voltage 电压
     * @return 0成功 其他失败
     */
    public int switchSlotWithParams(int slot, int baudrate, int voltage) {
        // Both values are checked before anything is encoded, so a bad voltage also discards a
        // good baudrate.
        if (!isValidBaudrate(baudrate) || !isValidVoltage(voltage)) {
            Logger2.log(TAG, "switchSlot:: invalid parameters baudrate= " +
                    baudrate + ", voltage= " + voltage);
            return -1;
        }

        // 编码波特率TLV
        byte[] baudrateTlv = TlvCodec.encodeByte(
                65,
                (byte)(baudrate & 0xff)
        );

        // 编码电压TLV
        byte[] voltageTlv = TlvCodec.encodeByte(
                66,
                (byte)(voltage & 0xff)
        );

        // 合并TLV数据
        byte[] tlvData = new byte[baudrateTlv.length + voltageTlv.length];
        // The baudrate item is placed first and the voltage item right after it, so the buffer
        // length is the sum of both encoded lengths.
        int pos = 0;
        System.arraycopy(baudrateTlv, 0, tlvData, pos, baudrateTlv.length);
        pos += baudrateTlv.length;
        System.arraycopy(voltageTlv, 0, tlvData, pos, voltageTlv.length);

        return switchSlot(slot, tlvData);
    }

    /**
     * 打开指定slot
     *
     * @param slot Slot号
     * @return 0成功 其他失败
     */
    public int open(int slot) {
        return this.openSlot(slot, null);
    }

    /**
     * 打开指定slot并设置波特率和电压
     *
     * @param slot Slot号
     * @param baudrate 波特率
     * @param voltage 电压
     * @return 0成功 其他失败
     */
    public int open(int slot, int baudrate, int voltage) {
        // Same two-item TLV layout as switchSlotWithParams, but it is sent as the init parameter
        // of a fresh open instead of a switch.
        if (!isValidBaudrate(baudrate) || !isValidVoltage(voltage)) {
            Logger2.log(TAG, "open:: invalid parameters: baudrate= " +
                    baudrate + ", voltage= " + voltage);
            return -1;
        }

        // 编码波特率TLV
        byte[] baudrateTlv = TlvCodec.encodeByte(
                65,
                (byte)(baudrate & 0xff)
        );

        // 编码电压TLV
        byte[] voltageTlv = TlvCodec.encodeByte(
                66,
                (byte)(voltage & 0xff)
        );

        // 合并TLV数据
        byte[] tlvData = new byte[baudrateTlv.length + voltageTlv.length];
        int offset = 0;
        System.arraycopy(baudrateTlv, 0, tlvData, offset, baudrateTlv.length);
        offset += baudrateTlv.length;
        System.arraycopy(voltageTlv, 0, tlvData, offset, voltageTlv.length);

        return openSlot(slot, tlvData);
    }

    // 参数校验
    private static boolean isValidBaudrate(int baudrate) {
        // Only the three codes 17, 18 and 19 are accepted, and every other value is rejected.
        switch (baudrate) {
            case 17:
            case 18:
            case 19:
                return true;
            default:
                return false;
        }
    }

    private static boolean isValidVoltage(int voltage) {
        return voltage == 0 ||
                voltage == 1 ||
                voltage == 2;
    }
}
