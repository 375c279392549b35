/*
 * Gives the app a single process-wide entry point to the POS card-reader service. Each typed
 * getter asks the service for the binder of one reader kind, selected by a bit flag. It wraps that
 * binder in a reader object and caches it, so later calls return the same object. When the service
 * reports a lookup failure, the getter logs it and returns null, leaves the cache empty, and the
 * next call tries again. A reconnect broadcast clears every cached reader under the manager's
 * lock, so readers are fetched again from the restarted service.
 */
package com.pos.sdk.cardreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.Logger2;
import com.pos.sdk.SdkBuildConfig;
import com.pos.sdk.utils.ByteUtils;

public class PosCardReaderManager {
    /**
     * Reader kinds are distinct bit flags (1, 2, 4 up to 256), passed to the service as the
     * argument of getReaderBinder.
     */
    public static final int BAUD_106K = 106000;
    public static final int BAUD_212K = 212000;
    public static final int BAUD_424K = 424000;
    public static final int BAUD_848K = 848000;
    public static final int CARD_TYPE_A = 65;
    public static final int CARD_TYPE_B = 66;
    public static final int CARD_TYPE_C = 67;
    public static final int CMD_EXIT = 69;
    public static final int CMD_HALT = 72;
    public static final int CMD_RESET = 82;
    public static final int CMD_SELECT = 83;
    private static final boolean DEBUG = SdkBuildConfig.DEBUG;
    public static final int FLAG_FELICA = 256;
    public static final int FLAG_ICC = 2;
    /**
     * FLAG_ICC_MIFARE is FLAG_MIFARE plus FLAG_ICC (16 + 2). FLAG_PSAM_ICC_MIFARE is 16 + 2 + 1
     * and FLAG_PSAM_MIFARE is 16 + 1.
     */
    public static final int FLAG_ICC_MIFARE = 18;
    public static final int FLAG_MAG = 128;
    public static final int FLAG_MEMORY = 4;
    public static final int FLAG_MIFARE = 16;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_PICC = 8;
    public static final int FLAG_PSAM = 1;
    public static final int FLAG_PSAM_ICC_MIFARE = 19;
    public static final int FLAG_PSAM_MIFARE = 17;
    public static final int FLAG_SID = 64;
    public static final int FLAG_VICC = 32;
    public static final int MODE_AUTO = 2;
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int RETRY_LIMIT = 7;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int STATE_BUSY = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int TIMEOUT_LIMIT = 9;
    private static final String TAG = "PosCardReaderManager";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PosCardReaderManager instance;
    private FelicaCardReader felicaReader;
    private IccCardReader iccReader;
    private MagCardReader magReader;
    private MemoryCardReader memoryReader;
    private MifareCardReader mifareReader;
    private PiccCardReader piccReader;
    // Drops all cached readers when the POS service asks clients to reconnect.
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (PosCardReaderManager.isDebug()) {
                Logger2.debug(PosCardReaderManager.TAG, "onReceive:: action= " + action);
            }
            if (action.equals("com.pos.action.RECONNECT_POS_SERVICE")) {
                // reset locks the manager, the same lock the reader getters hold, so the cache is
                // cleared only between getter calls.
                PosCardReaderManager.reset(PosCardReaderManager.this);
            }
        }
    };
    private PosCardReader viccReader;
    private PsamCardReader psamReader;
    private SidCardReader sidReader;

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Only the first call's context is used, to build the instance and register the receiver;
     * later contexts are ignored.
     */
    public static synchronized PosCardReaderManager getInstance(Context context) {
        PosCardReaderManager posCardReaderManager;
        synchronized (PosCardReaderManager.class) {
            if (instance == null) {
                instance = new PosCardReaderManager(context);
            }
            posCardReaderManager = instance;
        }
        return posCardReaderManager;
    }

    private PosCardReaderManager(Context context) {
        // All cache fields start as null, so each getter makes its first service lookup on demand.
        clearCache();
        // Registered once, because the constructor runs only once per process.
        context.registerReceiver(this.receiver, new IntentFilter("com.pos.action.RECONNECT_POS_SERVICE"));
        ByteUtils.checkSdkVersion(TAG);
    }

    /**
     * The service is looked up by name on every call instead of being stored, so a service that
     * has restarted is found again.
     */
    private PosCardReaderService getService() {
        return PosCardReaderService.Stub.asInterface(ServiceManager.getService("com.pos.service.cardreader"));
    }

    private void clearCache() {
        this.psamReader = null;
        this.iccReader = null;
        this.memoryReader = null;
        this.piccReader = null;
        this.mifareReader = null;
        this.viccReader = null;
        this.sidReader = null;
        this.magReader = null;
        this.felicaReader = null;
    }

    /**
     * Static entry point used by the broadcast receiver. It takes the manager's lock so it cannot
     * clear the cache in the middle of a getter.
     */
    public static void reset(PosCardReaderManager mgr) {
        synchronized (mgr) {
            mgr.clearCache();
        }
    }

    /**
     * Returns null both when no service is found and when the call throws; getters treat either
     * case as a failure.
     */
    private IBinder getReaderBinder(int flag) {
        try {
            PosCardReaderService service = getService();
            return service != null ? service.getReaderBinder(flag) : null;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Flag 1 is FLAG_PSAM. Every getter below follows this same pattern with its own flag: check
     * the cache, fetch the binder, wrap it, or log and return null.
     */
    public synchronized PsamCardReader getPsamCardReader() {
        if (this.psamReader == null) {
            IBinder binder = getReaderBinder(1);
            if (binder != null) {
                this.psamReader = new PsamCardReader(binder);
            } else {
                Logger2.error(TAG, "getPsamCardReader failed!");
            }
        }
        return this.psamReader;
    }

    public synchronized IccCardReader getIccCardReader() {
        if (this.iccReader == null) {
            // Flag 2 is FLAG_ICC.
            IBinder binder = getReaderBinder(2);
            if (binder != null) {
                this.iccReader = new IccCardReader(binder);
            } else {
                Logger2.error(TAG, "getIccCardReader failed!");
            }
        }
        return this.iccReader;
    }

    public synchronized MemoryCardReader getMemoryCardReader() {
        if (this.memoryReader == null) {
            // Flag 4 is FLAG_MEMORY.
            IBinder binder = getReaderBinder(4);
            if (binder != null) {
                this.memoryReader = new MemoryCardReader(binder);
            } else {
                Logger2.error(TAG, "getMemoryCardReader failed!");
            }
        }
        return this.memoryReader;
    }

    public synchronized PiccCardReader getPiccCardReader() {
        if (this.piccReader == null) {
            // Flag 8 is FLAG_PICC.
            IBinder binder = getReaderBinder(8);
            if (binder != null) {
                this.piccReader = new PiccCardReader(binder);
            } else {
                Logger2.error(TAG, "getPiccCardReader failed!");
            }
        }
        return this.piccReader;
    }

    public synchronized MifareCardReader getMifareCardReader() {
        if (this.mifareReader == null) {
            // Flag 16 is FLAG_MIFARE.
            IBinder binder = getReaderBinder(16);
            if (binder != null) {
                this.mifareReader = new MifareCardReader(binder);
            } else {
                Logger2.error(TAG, "getMifareCardReader failed!");
            }
        }
        return this.mifareReader;
    }

    public synchronized PosCardReader getViccCardReader() {
        if (this.viccReader == null) {
            IBinder binder = getReaderBinder(32);
            if (binder != null) {
                // The VICC reader has no dedicated class and is wrapped in the generic
                // PosCardReader.
                this.viccReader = new PosCardReader(binder);
            } else {
                Logger2.error(TAG, "getViccCardReader failed!");
            }
        }
        return this.viccReader;
    }

    public synchronized SidCardReader getSidCardReader() {
        if (this.sidReader == null) {
            // Flag 64 is FLAG_SID.
            IBinder binder = getReaderBinder(64);
            if (binder != null) {
                this.sidReader = new SidCardReader(binder);
            } else {
                Logger2.error(TAG, "getSidCardReader failed!");
            }
        }
        return this.sidReader;
    }

    public synchronized MagCardReader getMagCardReader() {
        if (this.magReader == null) {
            // Flag 128 is FLAG_MAG.
            IBinder binder = getReaderBinder(128);
            if (binder != null) {
                this.magReader = new MagCardReader(binder);
            } else {
                Logger2.error(TAG, "getMagCardReader failed!");
            }
        }
        return this.magReader;
    }

    public synchronized FelicaCardReader getFelicaCardReader() {
        if (this.felicaReader == null) {
            IBinder binder = getReaderBinder(FLAG_FELICA);
            if (binder != null) {
                this.felicaReader = new FelicaCardReader(binder);
            } else {
                Logger2.error(TAG, "getFelicaCardReader failed!");
            }
        }
        return this.felicaReader;
    }

    /**
     * Returns the service's getReaderStatus value unchanged, or 0 when the service is missing or
     * the call throws.
     */
    public int getReaderCount() {
        // Not synchronized and does not touch the reader cache, so it can run alongside a reset.
        try {
            PosCardReaderService service = getService();
            return service != null ? service.getReaderStatus() : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
