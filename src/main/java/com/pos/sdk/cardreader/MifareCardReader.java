/*
 * Forwards Mifare card operations to a remote IMifareCardService, with the same guard pattern as
 * the other readers. A null service throws NullPointerException, and calls made while the local
 * opened flag is false log and return -1, or null for getReaderInfo. A RemoteException becomes -1
 * or null. A session starts with open, which passes the per-instance token and an open type (2 by
 * default); the other calls require that open first, and close ends the session. The reader keeps
 * no card type of its own: setCardType forwards the choice to the service.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.pos.sdk.Logger2;
import com.pos.sdk.utils.ByteUtils;
import com.pos.sdk.utils.PosByteArray;

/**
 * Unlike MemoryCardReader, the card type is not held here: open(type) does not record its
 * argument, and setCardType is a guarded service call.
 */
public class MifareCardReader {
    private static final String TAG = "PosMifareCardReader";
    /**
     * the other of mifare card(s)
     */
    public static final int MIFARE_CONST_01 = 0;
    /**
     * m1 mifare card(s)
     */
    public static final int MIFARE_CONST_02 = 1;
    /**
     * auth key type
     */
    public static final int MIFARE_CONST_03 = 2;
    /**
     * auth key type
     */
    public static final int MIFARE_CONST_04 = 4;
    public static final int MIFARE_CONST_05 = 8;
    /**
     * protect the specified 1 block(s)
     */
    public static final int MIFARE_CONST_06 = 65;
    /**
     * protect the specified 3 block(s)
     */
    public static final int MIFARE_CONST_07 = 66;
    public static final int MIFARE_CONST_08 = 84;
    public static final int MIFARE_CONST_09 = 83;
    public static final int MIFARE_CONST_10 = 77;
    public static final int MIFARE_CONST_11 = 78;
    public static final int MIFARE_CONST_12 = 88;
    /**
     * mifare card type A
     */
    public static final int MIFARE_CONST_13 = 43;
    /**
     * mifare card type B
     */
    public static final int MIFARE_CONST_14 = 45;
    /**
     * the card that follows the ISO 18092 protocol
     */
    public static final int MIFARE_CONST_15 = 62;
    /**
     * Proxy from asInterface; it is null when built from a null binder, which makes every method
     * that reaches the service throw.
     */
    private IMifareCardService service;
    /**
     * The same Binder object is passed to open and to close for this reader.
     */
    private IBinder token;
    /**
     * Set only from the result codes of open and close.
     */
    private boolean opened;

    public MifareCardReader(IBinder binder) {
        service = IMifareCardService.Stub.asInterface(binder);
        opened = false;
        token = (new Binder());
    }

    public CardReaderInfo getReaderInfo() {
        // Returns null rather than -1 when the reader is not open or the remote call throws, so
        // callers must null-check the result.
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        } else {
            if (!opened) {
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
        // Opens with MIFARE_CONST_03, whose value is 2.
        return open(MIFARE_CONST_03);
    }

    public int open(int type) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        } else {
            if (opened) {
                Logger2.log(TAG, "open:: device is already opened!");
                return -1;
            }
            try {
                int ret = service.open(type, token);
                // Only 0 counts as success. The type is not stored locally, so nothing here
                // remembers how the reader was opened.
                opened = ret == 0;
                return ret;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    public int setCardType(int card_type) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "setCardType:: device is not opened!");
            return -1;
        }
        try {
            // Requires an open reader, unlike MemoryCardReader.setCardType, and returns the
            // service's result unchanged.
            int ret = service.setCardType(card_type);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int detectCard() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "detect:: device is not opened!");
            return -1;
        }
        try {
            return service.detectCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int detectCardByValue(int value) {
        // The value is sent as its decimal text, so detectCardByValue(43) calls
        // detectCardEx("43").
        return detectCardEx(Integer.toString(value));
    }

    public int detectCardEx(String param) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "detectEx:: device is not opened!");
            return -1;
        }
        try {
            return service.detectCardEx(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int removeCardAuto() {
        // Both type and number are -1.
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

    public int authenticate(int numOfBlock, int keyType, byte[] indexOfTrailer, byte[] key) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "auth:: device is not opened!");
            return -1;
        }
        try {
            return service.authenticate(numOfBlock, keyType, indexOfTrailer, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int authenticateDefault(int numOfBlock, int keyType, byte[] key) {
        // Passes null for indexOfTrailer; key is handed through as given.
        return authenticate(numOfBlock, keyType, null, key);
    }

    public int readSector(int numOfSector, PosByteArray data) {
        // The sector number goes into readBlock's num position with type 0 and length 16, so
        // readSector(2, d) calls readBlock(0, 2, 16, d).
        return readBlock(0, numOfSector, 16, data);
    }

    public int readBlockDefault(int numOfBlock, int len, PosByteArray data) {
        // Type 0 with a caller-chosen block and length.
        return readBlock(0, numOfBlock, len, data);
    }

    /**
     * @param cardType_automatically
     * @param num
     * @param mifareTypeLen
     * @param mifareData
     * @return
     */
    public int readBlock(int cardType_automatically, int num, int mifareTypeLen, PosByteArray mifareData) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "read:: device is not opened!");
            return -1;
        } else {
            try {
                return service.readBlock(cardType_automatically, num, mifareTypeLen, mifareData);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    public int write(int numOfBlock, byte[] blockData) {
        // Writes with type 0; for example, write(4, d) calls write(0, 4, d).
        return write(0, numOfBlock, blockData);
    }

    /**
     * @param cardType_UnknownAuto
     * @param number
     * @param textNo
     * @return
     */
    public int write(int cardType_UnknownAuto, int number, byte[] textNo) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        } else {
            if (!opened) {
                Logger2.log(TAG, "write:: device is not opened!");
                return -1;
            }
            try {
                return service.write(cardType_UnknownAuto, number, textNo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    /**
     * The int key is converted to a byte array before the operation.
     *
     * @param main_operation
     * @param num
     * @param type
     * @param key
     * @return
     */
    public int operateBlockWithKey(int main_operation, int num, int type, int key) {
        // sector_no is fixed at 0, and the int key becomes bytes through
        // ByteUtils.intToBytesLittle before reaching operate.
        return operate(main_operation, 0, num, type, ByteUtils.intToBytesLittle(key));
    }

    /**
     * @param main_operation
     * @param num
     * @param type
     * @param key
     * @return
     */
    public int operateBlock(int main_operation, int num, int type, byte[] key) {
        // Same as operateBlockWithKey but with a ready-made key array; sector_no is still 0.
        return operate(main_operation, 0, num, type, key);
    }

    /**
     * @param main_operation
     * @param sector_no
     * @param number
     * @param main_sector
     * @param dataBuff
     * @return
     */
    public int operate(int main_operation, int sector_no, int number, int main_sector, byte[] dataBuff) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "operate:: device is not opened!");
            return -1;
        }
        try {
            return service.operate(main_operation, sector_no, number, main_sector, dataBuff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Goes through the same service call as transmitApdu.
     *
     * @param raw
     * @param data
     * @return
     */
    public int transmitRaw(byte[] raw, PosByteArray data) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            // Apart from the service call, it differs from transmitApdu only in this log message.
            Logger2.log(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }
        try {
            return service.transmitApdu(raw, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @param apdu
     * @param data
     * @return
     */
    public int transmitApdu(byte[] apdu, PosByteArray data) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }
        try {
            return service.transmitApdu(apdu, data);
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
            // Result 0 clears the flag. A nonzero result keeps the reader marked open, so close
            // can be called again; a RemoteException leaves the flag as it was.
            opened = ret != 0;
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

}
