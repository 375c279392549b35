/*
 * Forwards contactless card operations to a remote IPiccCardService, following the same guard
 * pattern as the other readers. A null service throws NullPointerException, and calls made while
 * the reader is not open log and return -1, or null for getReaderInfo. A RemoteException is
 * printed and mapped to -1 or null. open takes no type and passes only the per-instance token,
 * which close passes back. Detection, removal and both transmit calls need a successful open
 * first.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;

public class PiccCardReader {
    private static final String TAG = "PosPiccCardReader";
    /**
     * * \~chinese 最高位bit0，0：TYPE-A，1：TYPE-B 低7位bit1-bit7：TYPE-A 卡有效，TYPE-B 卡无效
     * \~english The most high bit0,0: TYPE-A,1: TYPE-B The lower 7bit1-bit7:
     * TYPE-A card is valid, TYPE-B card invalid
     */
    public static final int PICC_CONST_01 = 0;
    /**
     * * \~chinese 最高位bit0，0：TYPE-A，1：TYPE-B 低7位bit1-bit7：TYPE-A 卡无效，TYPE-B 卡有效
     * \~english The most high bit0,0: TYPE-A,1: TYPE-B The lower 7bit1-bit7:
     * TYPE-A card is invalid, TYPE-B card valid
     */
    public static final int PICC_CONST_02 = 1;
    /**
     * * \~chinese 国密标准 type A 卡 * \~english Cryptographic standard Type A card
     */
    public static final int PICC_CONST_03 = 65;
    /**
     * * \~chinese国密标准 type B 卡 * \~english Cryptographic standard Type B card
     */
    public static final int PICC_CONST_04 = 66;
    private IPiccCardService service;
    /**
     * Set true only when open returns 0, and cleared only when close returns 0.
     */
    private boolean opened;
    /**
     * Created once and passed to both open and close.
     */
    private IBinder token;

    public PiccCardReader(IBinder binder) {
        service = IPiccCardService.Stub.asInterface(binder);
        opened = false;
        token = (new Binder());
    }

    public CardReaderInfo getReaderInfo() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        } else {
            if (!opened) {
                // Returns null instead of -1 when the reader is not open or the remote call
                // throws.
                Logger2.log(TAG, "getCardReaderInfo:: device is not opened!");
                return null;
            }
            try {
                return service.getReaderInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public int open() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        } else {
            if (opened) {
                Logger2.log(TAG, "open:: device is already opened!");
                return -1;
            }
            try {
                int ret = service.open(token);
                // Unlike the other readers' open, no type is sent; 0 from the service marks
                // success.
                opened = ret == 0;
                return ret;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    public int getCurrentOperation() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "getCurrentOperation:: device is not opened!");
            return -1;
        }
        try {
            return service.getCurrentOperation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int detectCard() {
        // Passes null as the detection parameter to detectCardEx.
        return detectCardEx(null);
    }

    public int detectCardEx(String carddet) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "detect:: device is not opened!");
            return -1;
        }
        try {
            return service.detectCardEx(carddet);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }



    public int removeCardAuto() {
        // Both type and number are -1, as in the Mifare reader.
        return removeCard(-1, -1);
    }

    public int removeCardWithType(int type) {
        // Only number is fixed at -1.
        return removeCard(type, -1);
    }

    public int removeCard(int type, int number) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "removeCard:: device is not opened!");
            return -1;
        }
        try {
            return service.removeCard(type, number);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Takes a separate outLen holder besides data, unlike the Mifare transmitApdu, and passes both
     * to the service.
     */
    public int transmitApdu(byte[] apdu, PosByteArray outLen, PosByteArray data) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }
        try {
            return service.transmitApdu(apdu, outLen, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int transmitRaw(byte[] raw, PosByteArray data) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }
        try {
            return service.transmitRaw(raw, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int close() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "close:: device is not opened!");
            return -1;
        }
        try {
            int ret = service.close(token);
            // Result 0 clears the flag. Any other result keeps the reader marked open, so close
            // can be retried; a RemoteException leaves it unchanged.
            opened = ret != 0;
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
