package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.pos.sdk.Logger2;
import com.pos.sdk.utils.PosByteArray;

public class PosCardReader {
    private static final String TAG="PosViccCardReader";

    /**
     * Passed as the card id, not as flags, by inventoryDefault and inventoryFlagged, so after
     * either of them every wrapper that uses the stored card id addresses card id 5.
     */
    public static final int DEFAULT_INVENTORY_FLAGS = 0x05;

    /**
     * The card id used by all wrappers that take no card id. It is 0 until inventory() runs, and
     * each later inventory() call replaces it.
     */
    private int cardId;
    private ICardReader cardReader ;
    private boolean opened;
    /**
     * One Binder per instance, made once. The same object is passed to register() in open() and to
     * unregister() in close(), so both calls name the same client.
     */
    private IBinder token;

    /**
     * ICardReader.Stub.asInterface gives null for a null binder. In that case every operation
     * later throws NullPointerException instead of returning -1.
     */
    public PosCardReader(IBinder binder){
        cardReader = ICardReader.Stub.asInterface(binder);
        opened = false;
        token = new Binder();
    }

    /**
     * close vicc card reader device.
     * @return  0: success, -1: failed
     */
    public int close(){
        // A missing service is treated as a programming error and thrown. Every other failure is
        // reported as -1.
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        // Closing twice returns -1 without calling the service, so a second close never
        // unregisters the token again.
        if(!opened){
            Logger2.warn(TAG,"close:: device is not opened!");
            return -1;
        }

        // Stays -1 if the remote call throws.
        int ret=-1;
        try {
            ret = cardReader.unregister(token);
            // the device stays open only if closing failed
            opened= (ret!=0);
        }catch (RemoteException e){
            // After a RemoteException, opened is left true, so close() can be retried and open()
            // still refuses.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Inventory with card id {@link #DEFAULT_INVENTORY_FLAGS} and flags = -1,
     * calling {@link PosCardReader#inventory(int, int, PosByteArray)}.
     * @see PosCardReader#inventory(int, int, PosByteArray)
     */
    public int inventoryDefault(PosByteArray atrData) {
        // Same as inventory(5, -1, atrData). The stored card id becomes 5 and flags are -1.
        return inventory(DEFAULT_INVENTORY_FLAGS, -1, atrData);
    }

    /**
     * Quiet card with specify uid.
     * @param uid uid of the card.
     * @return -1 failed or 0 success
     */
    public int quetCard(final byte[] uid){
        // Uses the card id stored by the last inventory() call, or 0 if none has run yet.
        return quiet(cardId, uid);
    }

    /**
     * Select card with specify uid.
     * @param uid the uid of the card.
     * @return -1 failed, 0 success.
     */
    public int selectCard(final byte[] uid){
        return select(cardId, uid);
    }

    /**
     * Reset card with specify uid.
     * @param uid the uid of the card.
     * @return -1 failed, 0 success.
     */
    public int resetCardData(final byte[] uid){
        return reset(cardId, uid);
    }

    /**
     * Reset default card.
     * @return -1 failed, 0 success.
     */
    public int resetCard(){
        // A null uid is forwarded as is and stands for the default card. It is not checked here.
        return reset(cardId, null);
    }

    /**
     * Lock AFI with specify uid.
     * @param uid the uid of card you want to lock
     * @return -1 failed, 0 success.
     */
    public int lockAfiCardData(final byte[] uid){
        return lockAfi(cardId, uid);
    }

    /**
     * Lock AFI default card.
     * @return -1 failed, 0 success.
     */
    public int lockAfiCard(){
        return lockAfi(cardId, null);
    }

    /**
     * Lock DSFID with specify uid.
     * @param uid the uid of card you want to lock
     * @return -1 failed, 0 success.
     */
    public int lockDsfidCardData(final byte[] uid){
        return lockDsfid(cardId, uid);
    }

    /**
     * Lock DSFID default card.
     * @return -1 failed, 0 success.
     */
    public int lockDsfidCard(){
        return lockDsfid(cardId, null);
    }

    /**
     * Inventory with card id {@link #DEFAULT_INVENTORY_FLAGS} and the given flags.
     * @param flags inventory flags.
     * @param atrData card reader result will fill with atrData.
     * @return -1 failed, otherwise the result of the card reader.
     */
    public int inventoryFlagged(int flags,PosByteArray atrData){
        // Unlike inventoryDefault, the caller chooses the flags. The card id is still fixed at 5,
        // and it is stored for later calls.
        return inventory(DEFAULT_INVENTORY_FLAGS, flags, atrData);
    }

    /**
     *  Transfer raw apdu data to card, check document to know apdu format detail.
     * @param apdu rawData you want to send to card.
     * @param receiveData data receive from card.
     * @return -1 failed or 0 success.
     */
    public int transmitRawCmdCard(final byte[] apdu, final PosByteArray receiveData){
        return transmitRawCmd(cardId, apdu, receiveData);
    }

    /**
     * read system information for specify uid.
     * @param uid the uid of the card.
     * @param sysInfo check document for detail.
     * @return -1 failed, 0 success.
     */
    public int getSystemInfoCard(final byte[] uid, final PosByteArray sysInfo){
        return getSystemInfo(cardId, uid, sysInfo);
    }

    /**
     *  get system info for default card
     * @param sysInfo check document for detail.
     * @return -1 failed, 0 success.
     */
    public int getSystemInfoDefault(final PosByteArray sysInfo){
        return getSystemInfo(cardId, null, sysInfo);
    }

    /**
     * read system information for specify card id and uid.
     * @param uid the uid of the card.
     * @param sysInfo check document for detail.
     * @return -1 failed, 0 success.
     */
    public int getSystemInfo(int cardId, byte[] uid, PosByteArray sysInfo){
        // Every operation below follows the same order: throw if there is no service, return -1 if
        // not opened, then forward. A -1 result cannot tell "not opened" apart from a remote
        // failure or a -1 from the service.
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"getSystemInfo:: device is not opened!");
            return -1;
        }

        try {
            // Whatever the service returns is passed through unchanged, so codes other than 0 and
            // -1 can reach the caller.
            return cardReader.getSystemInfo(cardId, uid, sysInfo);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * lock block for specify block address and uid.
     * @param uid the uid of card you want to lock
     * @param blockAddr the address of block you want to lock.
     * @return -1 failed, 0 success.
     */
    public int lockBlockCard(final byte[] uid, int blockAddr){
        return lockBlock(cardId, uid, blockAddr);
    }

    /**
     * lock block with specify block address
     * @param blockAddr the address of block you want to lock.
     * @return -1 failed, 0 success.
     */
    public int lockBlockAt(int blockAddr){
        // A null uid targets the default card. The lock applies to the block at blockAddr.
        return lockBlock(cardId, null, blockAddr);
    }

    /**
     * lock block for specify card id, uid and block address.
     * @param uid the uid of card you want to lock
     * @param blockAddr the address of block you want to lock.
     * @return -1 failed, 0 success.
     */
    public int lockBlock(int cardId, byte[] uid, int blockAddr){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"lockBlock:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.lockBlock(cardId, uid, blockAddr);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Use to write block data for specify card, before write,the block need to be unlock.
     * @param blockAddr the address of block you want to write.
     * @param data Card data you want to write to card.
     * @return -1 failed, 0 success.
     */
    public int writeBlockCard( final byte[] uid, int blockAddr, final byte[] data){
        return writeBlockData(cardId, uid, blockAddr, data);
    }

    /**
     * write specify block address with data to default card.
     * @param blockAddr the address of block you want to write.
     * @param data Card data you want to write to card.
     * @return -1 failed, 0 success.
     */
    public int writeBlock( int blockAddr, final byte[] data){
        // A null uid writes to the default card. Any unlocking the block needs must be done by the
        // caller first.
        return writeBlockData(cardId, null, blockAddr, data);
    }

    /**
     * write afi to specify card for specify card.
     * @param uid the card uid you want to write.
     * @param afi check card document for detail.
     * @return -1 failed, 0 success.
     */
    public int writeAfiCard(final byte[] uid, int afi){
        return writeAfi(cardId, uid, afi);
    }

    /**
     * write afi to default card.
     * @param afi check card document for detail.
     * @return -1 failed, 0 success.
     */
    public int writeAfi( int afi) {
        return writeAfi(cardId, null, afi);
    }

    /**
     * write afi for specify card id and uid.
     * @param uid the card uid you want to write.
     * @param afi check card document for detail.
     * @return -1 failed, 0 success.
     */
    public int writeAfi(int cardId, byte[] uid, int afi){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"writeAFI:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.writeAfi(cardId, uid, afi);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * write dsfid to specify card for specify uid.
     * @param uid the card uid you want to write.
     * @param dsfid check card's manual.
     * @return -1 failed, 0 success.
     */
    public int writeDsfidCard(final byte[] uid, int dsfid){
        return writeDsfid(cardId, uid, dsfid);
    }

    /**
     * write dsfid to default card.
     * @param dsfid check card's manual.
     * @return -1 failed, 0 success.
     */

    public int writeDsfid( int dsfid){
        return writeDsfid(cardId, null, dsfid);
    }

    /**
     * write dsfid for specify card id and uid.
     * @param uid the card uid you want to write.
     * @param dsfid check card's manual.
     * @return -1 failed, 0 success.
     */
    public int writeDsfid(int cardId, byte[] uid, int dsfid){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"writeDSFID:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.writeDsfid(cardId, uid, dsfid);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * open vicc card reader device.
     * @return  0: success, -1: failed
     */
    public int open(){
        // Checked before the opened flag, so a missing service throws even on a repeated open().
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        // A second open() is refused with -1 and does not register the token again.
        if(opened){
            Logger2.warn(TAG,"open:: device is already opened!");
            return -1;
        }

        int ret=-1;
        try {
            ret = cardReader.register(token);
            // The device counts as open only when the service returns exactly 0. Any other value,
            // or an exception, leaves it closed.
            opened= (ret == 0);
        }catch (RemoteException e){
            // On RemoteException, ret stays -1 and opened stays false.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Inventory cards and record the card id for next operations.
     * @param flags inventory flags.
     * @param atrData card reader result will fill with atrData.
     * @return -1 failed, 0 success.
     */
    public int inventory(int cardId, int flags, PosByteArray atrData){
        // Unlike other operations, inventory() also changes state. It stores cardId for all later
        // wrapper calls.
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        // When the device is not open, the stored card id is left unchanged.
        if(!opened){
            Logger2.warn(TAG,"inventory:: device is not opened!");
            return -1;
        }

        try {
            // Stored before the remote call, so the new id is kept even when the call fails or
            // throws.
            this.cardId = cardId;
            return cardReader.inventory(cardId, flags, atrData);

        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Quiet card with specify uid.
     * @param uid uid of the card.
     * @return -1 failed or 0 success
     */
    public int quiet(int cardId, byte[] uid){
        // The cardId argument overrides the stored id for this call only and does not replace it.
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"quiet:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.quiet(cardId, uid);
        }catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }


    /**
     * Select card with uid.
     * @param uid the uid of the card.
     * @return -1 failed, 0 success.
     */
    public int select(int cardId, byte[] uid){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"select:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.select(cardId, uid);
        }catch(RemoteException e){
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Reset card with specify uid.
     * @param uid the uid of the card.
     * @return -1 failed, 0 success.
     */
    public int reset(int cardId, byte[] uid){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"reset:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.reset(cardId, uid);
        }catch(RemoteException e){
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Lock AFI with specify uid.
     * @param uid the uid of card you want to lock
     * @return -1 failed, 0 success.
     */
    public int lockAfi(int cardId, byte[] uid){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"lockAFI:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.lockAfi(cardId, uid);
        }catch(RemoteException e){
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Lock DSFID with specify uid.
     * @param uid the uid of card you want to lock
     * @return -1 failed, 0 success.
     */
    public int lockDsfid(int cardId, byte[] uid){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"lockDSFID:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.lockDsfid(cardId, uid);
        }catch(RemoteException e){
            e.printStackTrace();
        }

        return -1;
    }

    /**
     *  Transfer raw apdu data to card, check document to know apdu format detail.
     * @param apdu rawData you want to send to card.
     * @param receiveData data receive from card.
     * @return -1 failed or 0 success.
     */
    public int transmitRawCmd(int cardId, byte[] apdu, PosByteArray receiveData){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.transmitRawCmd(cardId, apdu, receiveData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads from the default card (null uid) at the stored card id, with the flag false.
     */
    public int readBlockAt(int blockAddr, PosByteArray cardData){
        return readBlock(cardId, null, blockAddr, false, cardData);
    }

    /**
     * Same as readBlockAt, but the caller chooses the flag passed to the service.
     */
    public int readBlockAtFlag(int blockAddr, boolean flag, PosByteArray cardData){
        return readBlock(cardId, null, blockAddr, flag, cardData);
    }

    /**
     * Reads from the card with the given uid at the stored card id, with the flag false.
     */
    public int readBlockCard(byte[] uid, int blockAddr, PosByteArray cardData){
        return readBlock(cardId, uid, blockAddr, false, cardData);
    }

    public int readBlockCardFlag(byte[] uid, int blockAddr, boolean flag, PosByteArray cardData){
        return readBlock(cardId, uid, blockAddr, flag, cardData);
    }

    /**
     * for read block with specify card.
     * @param blockAddr the address of block of card you want to read.
     * @param flag passed on to the card reader.
     * @param cardData card reader result will be store in cardData
     * @return -1 failed or 0 success.
     */
    public int readBlock(int cardId, byte[] uid, int blockAddr, boolean flag, PosByteArray cardData){
        // flag is forwarded unchanged. Its meaning depends on the service.
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"readBlock:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.readBlock(cardId, uid, blockAddr, flag, cardData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Use to write block data for specify card, before write,the block need to be unlock.
     * @param blockAddr the address of block you want to write.
     * @param data Card data you want to write to card.
     * @return -1 failed, 0 success.
     */
    public int writeBlockData( int cardId, byte[] uid, int blockAddr, byte[] data){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"writeBlock:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.writeBlockData(cardId, uid, blockAddr, data);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads blockNum blocks from blockAddr on the default card, with isSafeRead false.
     */
    public int readMultiBlockAtDefault(int blockAddr, int blockNum,PosByteArray data){
        return readMultiBlock(cardId, null, blockAddr, blockNum, false, data);
    }

    public int readMultiBlockAtFlag(int blockAddr, int blockNum, boolean isSafeRead, PosByteArray data){
        return readMultiBlock(cardId, null, blockAddr, blockNum, isSafeRead, data);
    }

    public int readMultiBlockCardFlag(byte[] uid, int blockAddr, int blockNum, boolean isSafeRead, PosByteArray data){
        return readMultiBlock(cardId, uid, blockAddr, blockNum, isSafeRead, data);
    }

    /**
     * for read blocks with specify card.
     * @param uid the uid you want to operate here.
     * @param blockAddr start block address of card you want to read.
     * @param blockNum the number of blocks need to read.
     * @param isSafeRead passed on to the card reader.
     * @param allCardData card reader result will be store in cardData
     * @return -1 failed or 0 success.
     */
    public int readMultiBlock(int cardId, byte[] uid, int blockAddr, int blockNum, boolean isSafeRead, PosByteArray allCardData){
        // blockAddr and blockNum are not range-checked here. For example, blockAddr 4 and blockNum
        // 3 are forwarded as given, and the service decides what they cover.
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"readMultiBlock:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.readMultiBlock(cardId, uid, blockAddr, blockNum, isSafeRead, allCardData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Writes to the default card at the stored card id. allCardData must hold the data for all
     * blockNum blocks.
     */
    public int writeMultiBlockAt(int blockAddr, int blockNum, byte[] allCardData){
        return writeMultiBlock(cardId, null, blockAddr, blockNum, allCardData);
    }

    /**
     * used to write multi blocks data for specify card, before write,the block need to be unlock.
     * @param blockAddr the address of block you want to write.
     * @param blockNum  the number of blocks for blockData store
     * @param allCardData Card data you want to write to card.
     * @return -1 failed, 0 success.
     */
    public int writeMultiBlockCard(byte[] uid, int blockAddr, int blockNum, byte[] allCardData){
        return writeMultiBlock(cardId, uid, blockAddr, blockNum, allCardData);
    }

    /**
     * The length of allCardData is not checked against blockNum here. The service receives both
     * and decides how they must match.
     */
    public int writeMultiBlock(int cardId, byte[] uid, int blockAddr, int blockNum, byte[] allCardData){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"writeMultiBlock:: device is not opened!");
            return -1;
        }

        try {
            // As with the other operations, a RemoteException is only printed and the result
            // becomes -1.
            return cardReader.writeMultiBlock(cardId,uid, blockAddr, blockNum, allCardData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads the security status of blockNum blocks from blockAddr on the default card, into
     * recData.
     */
    public int getMultiBlockSecurityStatusAt(int blockAddr, int blockNum, final PosByteArray recData){
        return getMultiBlockSecurityStatus(cardId, null, blockAddr, blockNum, recData);
    }

    public int getMultiBlockSecurityStatusCard(byte[] uid, int blockAddr, int blockNum, final PosByteArray recData){
        return getMultiBlockSecurityStatus(cardId,uid, blockAddr, blockNum, recData);
    }

    /**
     * recData is filled by the service. It is only meaningful when the result shows success.
     */
    public int getMultiBlockSecurityStatus(int cardId, byte[] uid, int blockAddr, int blockNum, final PosByteArray recData){
        if(null==cardReader) throw new NullPointerException("mCardReader is null!!");

        if(!opened){
            Logger2.warn(TAG,"getMultiBlockSecurityStatus:: device is not opened!");
            return -1;
        }

        try {
            return cardReader.getMultiBlockSecurityStatus(cardId,uid, blockAddr, blockNum, recData);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }


}
