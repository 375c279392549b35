/*
 * Forwards memory-card operations to a remote IMemoryCardService obtained from a binder and adds a
 * local open/closed guard. Each service call follows the same shape: a null service throws
 * NullPointerException, a RemoteException is printed and turned into -1, and the data calls and
 * close log and return -1 while the reader is not open. getVersion, getStatus and verifyFlag skip
 * the open check, and openWith refuses when the reader is already open. The short read, write,
 * verify and update overloads fill in zeros and the stored card type, then funnel into writeEx,
 * readExFull, readPac, verifyEx or updateEx. open or openWith must return 0 before any guarded
 * call, and close ends the session; both hand the service the same per-instance token.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;

/**
 * Holds the public selector constants and one service session. The constant groups reuse the same
 * values (0, 1 and 2 each appear in many groups), so a value alone does not identify a constant. A
 * -1 from any wrapper here does not tell a local refusal apart from a failed remote call.
 */
public class MemoryCardReader {
    /**
     * Log tag for the not-opened and already-opened messages written through Logger2.
     */
    private static final String TAG = "PosMemoryCardReader";

    /**
     * internal memory <_4442>
     */
    public static final int MEMORY_CONST_01 = 0;
    /**
     * internal memory <_4428>
     */
    public static final int MEMORY_CONST_02 = 1;
    /**
     * internal memory <_4432>
     */
    public static final int MEMORY_CONST_03 = 2;
    /**
     * internal memory <_4436>
     */
    public static final int MEMORY_CONST_04 = 3;
    /**
     * internal memory <_4438>
     */
    public static final int MEMORY_CONST_05 = 4;
    /**
     * internal memory <_1604>
     */
    public static final int MEMORY_CONST_06 = 5;
    /**
     * internal memory <_102B>、<_102C>、<_102D>、<_102E>、<_102F>、<_1030>、<_1031>、<_1032>
     */
    public static final int MEMORY_CONST_07 = 6;
    /**
     * external memory <_SLE6681_M25T64>
     */
    public static final int MEMORY_CONST_08 = 7;
    /**
     * external memory <_SLE6680_M25T64>
     */
    public static final int MEMORY_CONST_09 = 16;
    /**
     * external memory <_SLE6680_W04G16_2B_3M>
     */
    public static final int MEMORY_CONST_10 = 17;
    /**
     * external memory <_SLE6680_W04G16_3B_3M>
     */
    public static final int MEMORY_CONST_11 = 18;
    /**
     * external memory <_SLE6681_W04G16_2C_3M>
     */
    public static final int MEMORY_CONST_12 = 19;
    /**
     * external memory <_SLE6681_W04G16_3C_3M>
     */
    public static final int MEMORY_CONST_13 = 20;
    /**
     * external memory <_ST4428_128>
     */
    public static final int MEMORY_CONST_14 = 21;
    /**
     * external memory <_ST4442_256>
     */
    public static final int MEMORY_CONST_15 = 22;
    /**
     * external memory <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_16 = 23;
    /**
     * external memory <_ST6681_W04B>
     */
    public static final int MEMORY_CONST_17 = 24;
    /**
     * external memory <_ST6681_W08>
     */
    public static final int MEMORY_CONST_18 = 25;
    /**
     * For _SLE6681_M25T64、_SLE6680_M25T64
     */
    public static final int MEMORY_CONST_19 = 0;
    /**
     * For _SLE6680_W04G16_2B_3M、_ST6681_W04B
     */
    public static final int MEMORY_CONST_20 = 1;
    /**
     * For _SLE6680_W04G16_3B_3M、_SLE6681_W04G16_3C_3M
     */
    public static final int MEMORY_CONST_21 = 2;
    /**
     * For _SLE6681_M25T64、_ST6680_W04B
     */
    public static final int MEMORY_CONST_22 = 0;
    /**
     * For _SLE6680_W04G16_2B_3M、_SLE6680_W04G16_3B_3M、_ST6681_W04B、_SLE6681_W04G16_2C_3M、_SLE6681_W04G16_3C_3M
     */
    public static final int MEMORY_CONST_23 = 1;
    /**
     * For _SLE6680_M25T64
     */
    public static final int MEMORY_CONST_24 = 2;
    /**
     * Used for: _4442
     */
    public static final int MEMORY_CONST_25 = 9;
    /**
     * Used for: _4428
     */
    public static final int MEMORY_CONST_26 = 10;
    /**
     * Used for: _4432
     */
    public static final int MEMORY_CONST_27 = 11;
    /**
     * Used for: _4436
     */
    public static final int MEMORY_CONST_28 = 12;
    /**
     * Used for: _4438
     */
    public static final int MEMORY_CONST_29 = 13;
    /**
     * Used for: _1604
     */
    public static final int MEMORY_CONST_30 = 14;
    /**
     * Used for: _102B/_102C/_102D/_102E/_102F/_1030/_1031/_1032
     */
    public static final int MEMORY_CONST_31 = 15;
    /**
     * Used for: _ST4428_128
     */
    public static final int MEMORY_CONST_32 = 16;
    /**
     * Used for: _ST4442_256
     */
    public static final int MEMORY_CONST_33 = 17;
    /**
     * Used for: _ST6680_W04B
     */
    public static final int MEMORY_CONST_34 = 18;
    /**
     * Used for: _ST6681_W04B
     */
    public static final int MEMORY_CONST_35 = 19;
    /**
     * Used for: _ST6681_W08
     */
    public static final int MEMORY_CONST_36 = 20;
    /**
     * Used for: _SLE6682_M25T64
     */
    public static final int MEMORY_CONST_37 = 21;
    /**
     * Used for: _SLE6682_W04G16_2B_3M/_SLE6682_W04G16_3B_3M/_SLE6682_W04G16_2C_3M/_SLE6682_W04G16_3C_3M
     */
    public static final int MEMORY_CONST_38 = 22;
    /**
     * For: _4442
     */
    public static final int MEMORY_CONST_39 = 0;
    /**
     * For: _4428
     */
    public static final int MEMORY_CONST_40 = 1;
    /**
     * For: _4432
     */
    public static final int MEMORY_CONST_41 = 2;
    /**
     * For: _4436
     */
    public static final int MEMORY_CONST_42 = 3;
    /**
     * For: _4438
     */
    public static final int MEMORY_CONST_43 = 4;
    /**
     * For: _1604
     */
    public static final int MEMORY_CONST_44 = 5;
    /**
     * For：_102B/_102C/_102D/_102E/_102F/_1030/_1031/_1032
     */
    public static final int MEMORY_CONST_45 = 0;
    /**
     * For: _ST6680_W04B
     */
    public static final int MEMORY_CONST_46 = 1;
    /**
     * For: _ST6681_W04B
     */
    public static final int MEMORY_CONST_47 = 2;
    /**
     * For: _ST6681_W08
     */
    public static final int MEMORY_CONST_48 = 3;
    /**
     * For: _SLE6682_M25T64
     */
    public static final int MEMORY_CONST_49 = 4;
    /**
     * For:
     * _SLE6682_W04G16_2B_3M /
     * _SLE6682_W04G16_3B_3M /
     * _SLE6682_W04G16_2C_3M /
     * _SLE6682_W04G16_3C_3M
     */
    public static final int MEMORY_CONST_50 = 5;
    /**
     * For: _ST6680_W04B
     */
    public static final int MEMORY_CONST_51 = 3;
    /**
     * For: _ST6681_W04B
     */
    public static final int MEMORY_CONST_52 = 4;
    /**
     * For: _ST4442_256
     */
    public static final int MEMORY_CONST_53 = 5;
    /**
     * For: _4432
     */
    public static final int MEMORY_CONST_54 = 6;
    /**
     * For: _4436
     */
    public static final int MEMORY_CONST_55 = 7;
    /**
     * Reserved!!!!
     */
    public static final int MEMORY_CONST_56 = 8;
    /**
     * For: _ST4442_256
     */
    public static final int MEMORY_CONST_57 = 0;
    /**
     * For: _ST6680_W04B
     */
    public static final int MEMORY_CONST_58 = 1;
    /**
     * For: _ST6681_W04B
     */
    public static final int MEMORY_CONST_59 = 2;
    /**
     * For: _ST6681_W08
     */
    public static final int MEMORY_CONST_60 = 3;
    /**
     * For: _SLE6682_M25T64
     */
    public static final int MEMORY_CONST_61 = 4;
    /**
     * For: _ST6680_W04B
     */
    public static final int MEMORY_CONST_62 = 5;
    /**
     * For: _ST6681_W04B
     */
    public static final int MEMORY_CONST_63 = 6;
    /**
     * For: _ST6681_W08
     */
    public static final int MEMORY_CONST_64 = 7;
    /**
     * For: _SLE6682_M25T64
     */
    public static final int MEMORY_CONST_65 = 8;
    /**
     * Reserved!!!
     */
    public static final int MEMORY_CONST_66 = 9;
    /**
     * Reserved！！！
     */
    public static final int MEMORY_CONST_67 = 10;
    /**
     * For:   _ST6680_W04B
     */
    public static final int MEMORY_CONST_68 = 0;
    /**
     * For:   _ST6681_W04B
     */
    public static final int MEMORY_CONST_69 = 1;
    /**
     * For:   _ST6681_W08
     */
    public static final int MEMORY_CONST_70 = 2;
    /**
     * For:   _ST4428_128
     */
    public static final int MEMORY_CONST_71 = 3;
    /**
     * For:   _ST6682_64K
     */
    public static final int MEMORY_CONST_72 = 4;
    /**
     * For:   _SLE6682_WXG16_XX_XM
     */
    public static final int MEMORY_CONST_73 = 5;
    /**
     * For:   _ST4442_128
     */
    public static final int MEMORY_CONST_74 = 6;
    /**
     * For:   _ST4442_256
     */
    public static final int MEMORY_CONST_75 = 7;
    /**
     * For:   _SLE6634
     */
    public static final int MEMORY_CONST_76 = 8;
    /**
     * For:   _ST6681_W04B
     */
    public static final int MEMORY_CONST_77 = 6;
    /**
     * For:   _ST6681_W08
     */
    public static final int MEMORY_CONST_78 = 7;
    /**
     * For:   _ST6682_64K
     */
    public static final int MEMORY_CONST_79 = 8;
    /**
     * For:   _SLE6682_WXG16_XX_XM
     */
    public static final int MEMORY_CONST_80 = 9;
    /**
     * For:   _SLE6634
     */
    public static final int MEMORY_CONST_81 = 10;
    /**
     * For: _ST6681
     */
    public static final int MEMORY_CONST_82 = 1;
    /**
     * For: _SLE6682
     */
    public static final int MEMORY_CONST_83 = 2;
    /**
     * Not Support Now
     */
    public static final int MEMORY_CONST_84 = 0;
    /**
     * For: _ST4428_128
     */
    public static final int MEMORY_CONST_85 = 1;
    /**
     * Destroy Card <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_86 = 0;
    /**
     * For: <_ST6681_W04B>
     */
    public static final int MEMORY_CONST_87 = 1;
    /**
     * Destroy Card <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_88 = 0;
    /**
     * For: <_ST6681_W04B>
     */
    public static final int MEMORY_CONST_89 = 1;
    /**
     * For: <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_90 = 0;
    /**
     * For: <_ST6681_W04B>
     */
    public static final int MEMORY_CONST_91 = 1;
    /**
     * For: <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_92 = 0;
    /**
     * For: <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_93 = 1;
    /**
     * For: <_ST6696_W08B>
     */
    public static final int MEMORY_CONST_94 = 0;
    /**
     * For: <_ST6696_W08B>
     */
    public static final int MEMORY_CONST_95 = 1;
    /**
     * Invalidate - Destroy Card <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_96 = 0;
    /**
     * @re Invalidate is not necessary <_ST6681_W04B> <_ST6681_W08>
     */
    public static final int MEMORY_CONST_97 = 1;
    /**
     * For: <_ST6680_W04B>
     */
    public static final int MEMORY_CONST_98 = 0;
    /**
     * For: <_ST6681_W04B> <_ST6681_W08>
     */
    public static final int MEMORY_CONST_99 = 1;
    /**
     * Proxy from IMemoryCardService.Stub.asInterface. The generated AIDL stub returns null for a
     * null binder, which is why each method that reaches the service checks this field and throws
     * NullPointerException.
     */
    private IMemoryCardService service;
    /**
     * Created once per reader and passed to both service.open and service.close, so the service
     * sees the same object at the start and end of a session.
     */
    private IBinder token;
    /**
     * Card type used by every overload without a type argument. It starts at MEMORY_CONST_08 (7)
     * and changes through setCardType or a successful openWith. It is read at call time, so a
     * change affects the next call.
     */
    private int cardType;
    /**
     * Local record only: it is set from the result codes of open and close and is never read back
     * from the service.
     */
    private boolean opened;

    public MemoryCardReader(IBinder binder) {
        service = IMemoryCardService.Stub.asInterface(binder);
        // Default type before any open, used when open() is called without an earlier setCardType.
        cardType = MEMORY_CONST_08;
        opened = false;
        token = new Binder();
    }

    /**
     * Sets the card type used by the calls that take no type argument.
     *
     * @param value card type
     */
    public synchronized void setCardType(int value) {
        // Makes no service call and has no opened check, so the value is stored even mid-session
        // and used by the next call without a type argument; a successful openWith overwrites it.
        cardType = value;
    }

    public int close() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // Closing a reader that was never opened, or is already closed, returns -1 without calling
        // the service.
        if (!opened) {
            Logger2.log(TAG, "close:: device is not opened!");
            return -1;
        }
        try {
            int ret = service.close(token);
            // The service reports success as 0, and only then is the flag cleared. Any nonzero
            // result keeps opened true, so close can be retried; a RemoteException leaves the flag
            // unchanged and falls through to -1.
            opened = ret != 0;
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int open() {
        // Opens with the stored card type (7 by default) and no output buffer.
        return openWith(cardType, null);
    }

    public int openWith(int type, PosByteArray outData) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // A second open is refused locally with -1, so this object holds at most one session at a
        // time.
        if (opened) {
            Logger2.log(TAG, "open:: device is already opened!");
            return -1;
        }
        try {
            int ret = service.open(type, outData, token);
            // 0 means success. The card type is replaced only on success: after
            // openWith(MEMORY_CONST_14, null) returns 0, the no-type overloads use 21, while a
            // failed open keeps the previous type.
            opened = ret == 0;
            if (opened) {
                cardType = type;
            }
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Not gated on opened, so it can be called before open or after close; a RemoteException
     * yields -1.
     */
    public int getVersion() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        try {
            return service.getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Like getVersion, this reaches the service without the opened check.
     */
    public int getStatus() {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        try {
            return service.getStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The single offset argument becomes writeEx's blockOffset, with offset, length and enable all
     * 0: write(16, d) sends service.write(cardType, 0, 16, 0, 0, d).
     */
    public int write(int offset, byte[] data) {
        return writeEx(cardType, 0, offset, 0, 0, data);
    }


    /**
     * Here offset and blockOffset map straight through, and only length and enable are fixed at 0.
     */
    public int write(int offset, int blockOffset, byte[] data) {
        return writeEx(cardType, offset, blockOffset, 0, 0, data);
    }


    /**
     * Full form of the stored-type write; every argument, including eanble, passes through
     * unchanged.
     */
    public int writeBlock(int offset, int blockOffset, int length, int eanble, byte[] dataBuffer) {
        return writeEx(cardType, offset, blockOffset, length, eanble, dataBuffer);
    }

    /**
     * The explicit type is used for this call only and does not replace the stored cardType. data
     * goes to the service as given, with no length check here.
     */
    public int writeEx(int type, int offset, int blockOffset, int length, int enable, byte[] data) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "write:: device is not opened!");
            return -1;
        }
        try {
            return service.write(type, offset, blockOffset, length, enable, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @param offset
     * @param blockOffset
     * @param length
     * @param enable
     * @param index
     * @param outData
     * @return
     */

    public int readEx(int offset, int blockOffset, int length, int enable, int index, PosByteArray outData) {
        // Same as readExFull with the stored card type in place of type; outData is handed on as
        // the buffer argument.
        return readExFull(cardType, offset, blockOffset, length, enable, index, outData);
    }

    /**
     * Core read: the parameters go to service.read in the same order. The PosByteArray named
     * inData is what every read overload passes as its outData.
     */
    public int readExFull(int type, int offset, int blockOffset, int length, int enable,
                          int index, PosByteArray inData) {

        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "read:: device is not opened!");
            return -1;
        }
        try {
            return service.read(type, offset, blockOffset, length, enable, index, inData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads with the current card type, using 0 for every position argument, into outData.
     */
    public int readDefault(PosByteArray outData) {
        return readExFull(cardType, 0, 0, 0, 0, 0, outData);
    }

    /**
     * readOffset(4, 8, out) becomes readExFull(cardType, 0, 4, 8, 0, 0, out), so offset, enable
     * and index are 0.
     */
    public int readOffset(int blockOffset, int length, PosByteArray outData) {
        return readExFull(cardType, 0, blockOffset, length, 0, 0, outData);
    }

    /**
     * As readOffset but with the caller's offset; enable and index stay 0.
     */
    public int readBlock(int offset, int blockOffset, int length, PosByteArray outData) {
        return readExFull(cardType, offset, blockOffset, length, 0, 0, outData);
    }

    /**
     * Takes the same arguments as readBlock but goes through readPac, a different service call,
     * instead of readExFull.
     */
    public int readWithOffset(int offset, int blockOffset, int length, PosByteArray outData) {
        return readPac(cardType, offset, blockOffset, length, outData);
    }

    /**
     * @param type
     * @param offset
     * @param blockOffset
     * @param length
     * @param inData
     * @return
     */
    public int readPac(int type, int offset, int blockOffset, int length, PosByteArray inData) {

        // The guards match readExFull, but the request goes to service.readPac, which takes no
        // enable or index argument.
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        if (!opened) {
            Logger2.log(TAG, "pac:: device is not opened!");
            return -1;
        }

        try {
            return service.readPac(type, offset, blockOffset, length, inData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public int readLength(int type, PosByteArray inData) {
        // The argument named type goes into readPac's offset slot while the stored cardType fills
        // the type slot: readLength(3, buf) calls readPac(cardType, 3, 0, 0, buf).
        return readPac(cardType, type, 0, 0, inData);
    }

    public int readAll(PosByteArray inData) {
        // readPac with offset, blockOffset and length all 0.
        return readPac(cardType, 0, 0, 0, inData);
    }


    /**
     * @param offset
     * @param blockOffset
     * @param length
     * @param blockData
     * @return
     */
    public int verifyBlock(int offset, int blockOffset, int length, byte[] blockData) {
        // verifyEx has no separate type parameter, so the stored card type goes into its first
        // position. offset, blockOffset and length then fill its index, length and enable
        // positions, with blockData last.
        return verifyEx(cardType, offset, blockOffset, length, blockData);
    }

    /**
     * Asks the service directly, with no opened check. A RemoteException is reported as false, the
     * same as a negative answer from the service.
     */
    public boolean verifyFlag(int key) {

        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        try {
            return service.verifyFlag(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int verifyEx(int offset, int index, int length, int enable, byte[] inData) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // Unlike verifyFlag, this verify path requires an open reader.
        if (!opened) {
            Logger2.log(TAG, "verify:: device is not opened!");
            return -1;
        }

        try {
            return service.verify(offset, index, length, enable, inData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int verifyData(int offset, byte[] data) {
        // verifyData(8, d) calls verifyEx(cardType, 8, 0, 0, d), so the offset lands in verifyEx's
        // index position.
        return verifyEx(cardType, offset, 0, 0, data);
    }

    public int verifyDefault(byte[] data) {
        // The stored card type is also passed as verifyData's offset, so this resolves to
        // verifyEx(cardType, cardType, 0, 0, data); with the default type that is verifyEx(7, 7,
        // 0, 0, data).
        return verifyData(cardType, data);
    }


    /**
     * @param offset
     * @param index
     * @param length
     * @param enable
     * @param inData
     * @return
     */
    public int updateEx(int offset, int index, int length, int enable, byte[] inData) {
        if (service == null) {
            throw new NullPointerException("mCardReader is null!!");
        }
        // Same open requirement and -1 handling as verifyEx; update has the same five-argument
        // shape and no type parameter of its own.
        if (!opened) {
            Logger2.log(TAG, "update:: device is not opened!");
            return -1;
        }
        try {
            return service.update(offset, index, length, enable, inData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int updateData(int offset, byte[] data) {
        // updateData(8, d) calls updateEx(cardType, 8, 0, 0, d).
        return updateEx(cardType, offset, 0, 0, data);
    }

    public int updateDefault(byte[] data) {
        // Resolves to updateEx(cardType, cardType, 0, 0, data), with the stored type filling the
        // first two positions.
        return updateData(cardType, data);
    }

    public int updateBlock(int offset, int blockOffset, int length, byte[] blockData) {
        // The stored type takes updateEx's first position, and offset, blockOffset and length
        // shift into its index, length and enable positions.
        return updateEx(cardType, offset, blockOffset, length, blockData);
    }

    /**
     * Sends caller-built bytes with no type or offset wrapping; the stored card type plays no
     * part, and data is passed to the service alongside raw.
     */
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
}
