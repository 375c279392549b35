/*
 * Drives a remote card reader service through a local opened flag. Each open variant builds a
 * parameter array and passes it to openWithParams: a leading 0 byte followed by byte TLVs from
 * TlvCodec, tag 65 for the baud rate and tag 66 for the voltage. openWithParams sets the flag only
 * on a 0 result. setBaudrate and setPowerVoltage build the same layout for setParameters, which
 * needs an open reader. Baud and voltage values outside the accepted sets are rejected with -1
 * before any remote call. Other calls require the flag and turn remote failures into -1 or null,
 * and a null proxy throws NullPointerException.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.TlvCodec;

public class IccCardReader {
    private static final String TAG = "PosIccCardReader";
    private boolean opened;
    /**
     * Service proxy; a null value turns every reader call into a NullPointerException.
     */
    private IccCardReaderService mIccCardReader;
    /**
     * Per-instance token passed to both open and close.
     */
    private IBinder mToken;

    public IccCardReader(IBinder service) {
        mIccCardReader = IccCardReaderService.IccCardReaderStub.asInterface(service);
        opened = false;
        mToken = new Binder();
    }

    /**
     * Returns nothing, so a closed reader or a remote failure is only logged or printed and the
     * caller cannot detect it.
     */
    public void setTransmitApduTimeout(long timeOut) {
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    mIccCardReader.setTransmitApduTimeout(timeOut);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Logger2.log(TAG, "setTransmitApduTimeout:: device is not opened!");
            }
        } else {
            throw new NullPointerException("mCardReader is null!!");
        }
    }

    public CardReaderInfo getCardReaderInfo() {
        if (mIccCardReader != null) {
            if (opened) {
                CardReaderInfo ret = null;
                try {
                    ret = mIccCardReader.getCardReaderInfo();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return ret;
            }
            Logger2.log(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * ret starts at -1, which is what a RemoteException leaves behind.
     */
    public int detect() {
        int ret = -1;
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    ret = mIccCardReader.detect();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return ret;
            }
            Logger2.log(TAG, "detect:: device is not opened!");
            return -1;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * Same pattern as detect: the service result, or -1 when closed or on remote failure.
     */
    public int reset() {
        int ret = -1;
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    ret = mIccCardReader.reset();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return ret;
            }
            Logger2.log(TAG, "reset:: device is not opened!");
            return -1;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * The single 0 byte is the bare header, with no TLV after it.
     */
    public int open() {
        return openWithParams(new byte[]{0});
    }

    /**
     * Every open variant ends here; the flag is set only when the service returns 0, and a
     * RemoteException returns the initial -1 with the flag unchanged.
     */
    public int openWithParams(byte[] params) {
        int ret = -1;
        if (mIccCardReader != null) {
            if (!opened) {
                try {
                    ret = mIccCardReader.open(params, mToken);
                    opened = (ret == 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return ret;
            }
            Logger2.log(TAG, "open:: device is already opened!");
            return -1;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * A RemoteException leaves opened as it was and returns -1; a non-zero service result keeps it
     * set.
     */
    public int close() {
        int ret = -1;
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    ret = mIccCardReader.close(mToken);
                    // still open if closing failed
                    opened = (ret != 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return ret;
            }
            Logger2.log(TAG, "close:: device is not opened!");
            return -1;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * For example, baudrate 0x12 passes validation and is encoded under tag 65; if the TLV is n
     * bytes, params is n + 1 bytes, with the 0 header at index 0 and the TLV from index 1.
     */
    public int open(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            Logger2.log(TAG, "open:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }
        // Masking with 0xff keeps the low 8 bits; validated values already fit in one byte.
        byte[] temp = TlvCodec.encodeByte(65, (byte) (baudrate & 0xff));
        byte[] params = new byte[temp.length + 1];
        params[0] = 0;
        System.arraycopy(temp, 0, params, 1, temp.length);
        return openWithParams(params);
    }

    /**
     * Both values must pass validation, otherwise nothing is sent.
     */
    public int openWithBaudrateAndVoltage(int baudrate, int voltage) {
        if (!isValidBaudrate(baudrate) || !isValidVoltage(voltage)) {
            Logger2.log(TAG, "open:: invalid parameters: baudrate= " + baudrate + ", voltage= " + voltage);
            return -1;
        }
        byte[] temp1 = TlvCodec.encodeByte(65, (byte) (baudrate & 0xff));
        byte[] temp2 = TlvCodec.encodeByte(66, (byte) (voltage & 0xff));
        // Layout is [0][baud TLV][voltage TLV]; if each TLV were 3 bytes, params would be 7 bytes
        // and the voltage TLV would start at index 4.
        byte[] params = new byte[temp1.length + 1 + temp2.length];
        params[0] = 0;
        System.arraycopy(temp1, 0, params, 1, temp1.length);
        // The offset temp1.length + 1 skips the header byte and the baud TLV.
        System.arraycopy(temp2, 0, params, temp1.length + 1, temp2.length);
        return openWithParams(params);
    }

    /**
     * Same layout as open(int), with the voltage under tag 66.
     */
    public int openWithPowerVoltage(int voltage) {
        if (!isValidVoltage(voltage)) {
            Logger2.log(TAG, "openWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }
        byte[] temp = TlvCodec.encodeByte(66, (byte) (voltage & 0xff));
        byte[] params = new byte[temp.length + 1];
        params[0] = 0;
        System.arraycopy(temp, 0, params, 1, temp.length);
        return openWithParams(params);
    }

    /**
     * Forwards the bytes as given; the typed setters below build them in the same layout as the
     * open variants.
     */
    public int setParameters(byte[] params) {
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    int ret = mIccCardReader.setParameters(params);
                    return ret;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return -1;
            }
            Logger2.log(TAG, "setParameters:: device is not opened!");
            return -1;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * Requires an open reader, since it ends in setParameters.
     */
    public int setBaudrate(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            Logger2.log(TAG, "setBaudrate:: invalid parameters: voltage= " + baudrate);
            return -1;
        }
        byte[] temp = TlvCodec.encodeByte(65, (byte) (baudrate & 0xff));
        byte[] params = new byte[temp.length + 1];
        params[0] = 0;
        System.arraycopy(temp, 0, params, 1, temp.length);
        return setParameters(params);
    }

    /**
     * Voltage counterpart of setBaudrate, using tag 66.
     */
    public int setPowerVoltage(int voltage) {
        if (!isValidVoltage(voltage)) {
            Logger2.log(TAG, "setPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }
        byte[] temp = TlvCodec.encodeByte(66, (byte) (voltage & 0xff));
        byte[] params = new byte[temp.length + 1];
        params[0] = 0;
        System.arraycopy(temp, 0, params, 1, temp.length);
        return setParameters(params);
    }

    /**
     * data and state are passed to the service call together with the APDU; the int result is its
     * status, or -1 locally.
     */
    public int transmitApdu(byte[] apdu, PosByteArray data, PosByteArray state) {
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    int ret = mIccCardReader.transmitApdu(apdu, data, state);
                    return ret;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return -1;
            }
            Logger2.log(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }
        throw new NullPointerException("mCardReader is null!!");
    }

    /**
     * Only 0x11, 0x12 and 0x13 are accepted; for example, 0x14 returns false.
     */
    private static boolean isValidBaudrate(int arg) {
        switch (arg) {
            case 0x11:
            case 0x12:
            case 0x13:
                return true;

            default:
                return false;
        }
    }

    /**
     * Only 0, 1 and 2 are accepted; negative values fail.
     */
    private static boolean isValidVoltage(int arg) {
        return arg == 0
                || arg == 1
                || arg == 2;
    }

    /**
     * Like setTransmitApduTimeout, it returns nothing, so failures are visible only in the log or
     * stack trace.
     */
    public void setTransmitApduGetRspType(int type) {
        if (mIccCardReader != null) {
            if (opened) {
                try {
                    mIccCardReader.setTransmitApduGetRspType(type);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Logger2.log(TAG, "setTransmitApduGetRspType:: device is not opened!");
            }
        } else {
            throw new NullPointerException("mCardReader is null!!");
        }
    }
}
