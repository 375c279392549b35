/*
 * Wraps a system security service, looked up by name through ServiceManager, behind one
 * process-wide singleton. Its public methods forward each call over Binder and turn a
 * RemoteException into a fixed failure value such as -1, null, false or 0. Events flow the other
 * way: the service calls an inner stub, which packs each event's arguments into a Message and
 * posts it to a Handler. The Handler then fans the event out to every registered ResultListener on
 * its looper thread. The listener list is the shared state, and registration, removal and dispatch
 * all lock on it. A few helpers XOR an IV into the input or output of a forwarded processing call.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.Logger2;
import com.pos.sdk.SdkBuildConfig;
import com.pos.sdk.servicemanager.SdkServiceRegistry;
import com.pos.sdk.utils.ByteUtils;
import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The constructor is private, so the only instance is the static one built at class
 * initialisation. Building it tries once to register the callback stub with the service, and
 * registerListener may register the stub again later.
 */
public class HsmManager {
    /**
     * The private MSG_ values equal the literal what codes that CallbackStub posts and
     * EventHandler switches on, so a new event needs a matching value in both places.
     */
    private static final int MSG_ERROR = 2;
    private static final int MSG_HW_SELF_CHECK = 7;
    private static final int MSG_HW_SENSOR = 8;
    private static final int MSG_INFO = 1;
    private static final int MSG_KEYBOARD_INPUT = 4;
    private static final int MSG_KEYBOARD_SHOW = 3;
    private static final int MSG_PASSWORD_MANAGE = 9;
    private static final int MSG_PED_PIN_BLOCK = 5;
    private static final int MSG_PED_VERIFY_PIN = 6;
    private static final String TAG = "POIHsmManage";
    /**
     * Public values grouped by number. Several groups reuse the same small integers (0 to 3 appear
     * in many groups), so a bare int does not tell which group it came from.
     */
    public static final int GROUP1_VALUE_6 = 6;
    public static final int GROUP1_VALUE_9 = 9;
    public static final int GROUP1_VALUE_17 = 17;
    public static final int GROUP2_VALUE_0 = 0;
    public static final int GROUP2_VALUE_1 = 1;
    public static final int GROUP2_VALUE_2 = 2;
    public static final int GROUP2_VALUE_3 = 3;
    public static final int GROUP3_VALUE_0 = 0;
    public static final int GROUP3_VALUE_1 = 1;
    public static final int GROUP3_VALUE_2 = 2;
    public static final int GROUP3_VALUE_3 = 3;
    public static final int GROUP4_VALUE_16 = 16;
    public static final int GROUP4_VALUE_17 = 17;
    public static final int GROUP4_VALUE_18 = 18;
    public static final int GROUP4_VALUE_19 = 19;
    public static final int GROUP4_VALUE_32 = 32;
    public static final int GROUP4_VALUE_33 = 33;
    public static final int GROUP4_VALUE_34 = 34;
    public static final int GROUP4_VALUE_35 = 35;
    public static final int GROUP5_VALUE_0 = 0;
    public static final int GROUP5_VALUE_1 = 1;
    public static final int GROUP5_VALUE_2 = 2;
    public static final int GROUP6_VALUE_0 = 0;
    public static final int GROUP6_VALUE_1 = 1;
    public static final int GROUP7_VALUE_0 = 0;
    public static final int GROUP7_VALUE_1 = 1;
    public static final int GROUP7_VALUE_2 = 2;
    public static final int GROUP8_VALUE_0 = 0;
    public static final int GROUP8_VALUE_1 = 1;
    public static final int GROUP8_VALUE_2 = 2;
    public static final int GROUP9_VALUE_131 = 131;
    public static final int GROUP9_VALUE_146 = 146;
    public static final int GROUP9_VALUE_134 = 134;
    public static final int GROUP9_VALUE_135 = 135;
    public static final int GROUP9_VALUE_81 = 81;
    public static final int GROUP9_VALUE_85 = 85;
    public static final int GROUP10_VALUE_1 = 1;
    public static final int GROUP10_VALUE_2 = 2;
    public static final int GROUP11_VALUE_0 = 0;
    public static final int GROUP11_VALUE_1 = 1;
    public static final int GROUP11_VALUE_2 = 2;
    public static final int GROUP11_VALUE_3 = 3;
    public static final int GROUP12_VALUE_0 = 0;
    public static final int GROUP12_VALUE_1 = 1;
    public static final int GROUP12_VALUE_2 = 2;
    public static final int GROUP12_VALUE_3 = 3;
    public static final int GROUP13_VALUE_32 = 32;
    public static final int GROUP13_VALUE_33 = 33;
    public static final int GROUP13_VALUE_34 = 34;
    public static final int GROUP13_VALUE_35 = 35;
    public static final int GROUP14_VALUE_1 = 1;
    public static final int GROUP14_VALUE_2 = 2;
    public static final int GROUP14_VALUE_4 = 4;
    public static final int GROUP14_VALUE_8 = 8;
    public static final int GROUP14_VALUE_16 = 16;
    public static final int GROUP15_VALUE_255 = 255;
    public static final int GROUP15_VALUE_128 = 128;
    public static final int GROUP15_VALUE_129 = 129;
    public static final int GROUP15_VALUE_130 = 130;
    public static final int GROUP15_VALUE_131 = 131;
    public static final int GROUP15_VALUE_132 = 132;
    public static final int GROUP15_VALUE_133 = 133;
    public static final int GROUP15_VALUE_134 = 134;
    public static final int GROUP16_VALUE_65184 = 65184;
    public static final int GROUP16_VALUE_65183 = 65183;
    public static final int GROUP16_VALUE_65182 = 65182;
    public static final int GROUP17_VALUE_0 = 0;
    public static final int GROUP17_VALUE_1 = 1;
    public static final int GROUP17_VALUE_2 = 2;
    public static final int GROUP17_VALUE_3 = 3;
    public static final int GROUP18_VALUE_NEG_1 = -1;
    public static final int GROUP18_VALUE_0 = 0;
    public static final int GROUP18_VALUE_1 = 1;
    public static final int GROUP18_VALUE_2 = 2;
    public static final int GROUP18_VALUE_3 = 3;
    public static final int GROUP19_VALUE_1 = 1;
    public static final int GROUP19_VALUE_2 = 2;
    public static final int GROUP20_VALUE_0 = 0;
    public static final int GROUP20_VALUE_1 = 1;
    public static final int GROUP20_VALUE_2 = 2;
    public static final int GROUP20_VALUE_3 = 3;
    public static final int GROUP21_VALUE_1 = 1;
    public static final int GROUP21_VALUE_2 = 2;
    public static final int GROUP21_VALUE_3 = 3;
    public static final int GROUP21_VALUE_4 = 4;
    public static final int GROUP21_VALUE_5 = 5;
    public static final int GROUP21_VALUE_16 = 16;
    /**
     * Read once at class initialisation. It gates only the Logger2.debug lines; the Logger2.error
     * calls in dispatch run regardless.
     */
    private static final boolean DEBUG = SdkBuildConfig.DEBUG;
    /**
     * Built when the class initialises, on whichever thread first touches HsmManager. That
     * thread's looper, if it has one, is the one the handler binds to.
     */
    private static HsmManager instance = new HsmManager();
    /**
     * The single stub instance handed to the service by the constructor and by registerListener;
     * the service pushes its events into it.
     */
    private CallbackStub callbackStub;
    /**
     * Stays null when neither the current nor the main looper exists. Every stub callback checks
     * for null and drops the event in that case.
     */
    private EventHandler handler;
    /**
     * A bare Binder with no behaviour of its own. The same object is passed to registerCallback,
     * unregisterCallback, setSensorEnabled, setCallbackFor, setEntry, updateKeySlot,
     * updateKeyWithValue and registerWithCert, so the service receives one consistent object from
     * this manager.
     */
    private IBinder mICallBack;
    /**
     * Guarded by synchronizing on the list object itself. It never holds null, because
     * registerListener returns before adding a null.
     */
    private ArrayList<ResultListener> listeners;

    /**
     * Listeners receive events on the handler's looper thread, not on the Binder thread the
     * service calls in on. Each method gets the manager as its first argument.
     */
    public interface ResultListener {
        void onInfo(HsmManager manager, int what, int extra);

        /**
         * triggered is the alarmNumber passed to the stub's onResult. Either array may be null if
         * the service sent none.
         */
        void onHwSensorTriggered(HsmManager manager, int triggered, byte[] sensorValue, byte[] triggerTime);

        /**
         * value is the pinDigit that arrived together with the encrypted data.
         */
        void onKeyboardShow(HsmManager manager, byte[] data, int value);

        void onPasswordManageRet(HsmManager manager, int result);

        void onError(HsmManager manager, int what, int extra);

        void onHwSelfCheckRet(HsmManager manager, int first, int second);

        void onKeyboardInput(HsmManager manager, int value);

        void onPedPinBlockRet(HsmManager manager, int result, byte[] data);

        void onPedVerifyPin(HsmManager manager, int result, byte[] data);
    }

    /**
     * Runs on Binder threads and only copies arguments into a Message, so listeners never run on
     * those threads. Callback names differ from listener names: onStart feeds onKeyboardInput,
     * onEncryptedData feeds onKeyboardShow, onKeyData feeds onPedPinBlockRet, onCheckData feeds
     * onPedVerifyPin, onProgress feeds onHwSelfCheckRet, and onFinish feeds onPasswordManageRet.
     */
    public class CallbackStub extends com.pos.sdk.security.PosSecurityListener.PosSecurityListenerStub {
        /**
         * Private, so only the manager creates the one stub it registers.
         */
        private CallbackStub() {
        }

        @Override
        public void onInfo(int what, int extra) {
            // getHandler() is read again for obtainMessage and sendMessage. The field is assigned
            // only in the constructor, so all three reads see the same handler.
            if (HsmManager.this.getHandler() != null) {
                // Posted as what 1, with what and extra carried as arg1 and arg2.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(1, what, extra));
            }
        }

        @Override
        public void onError(int what, int extra) {
            if (HsmManager.this.getHandler() != null) {
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(2, what, extra));
            }
        }

        @Override
        public void onStart(int keyBoardType) {
            if (HsmManager.this.getHandler() != null) {
                // The keyboard type rides in arg1. arg2 is 0, and the handler reads only arg1 for
                // this code.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(4, keyBoardType, 0));
            }
        }

        @Override
        public void onEncryptedData(byte[] encryptData, int pinDigit) {
            if (HsmManager.this.getHandler() != null) {
                // Posted as what 3, with the bytes as obj and pinDigit in arg1. The handler
                // delivers them as onKeyboardShow(manager, data, pinDigit), so the order is
                // swapped.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(3, pinDigit, 0, encryptData));
            }
        }

        @Override
        public void onCheckData(int result, byte[] cryptData) {
            if (HsmManager.this.getHandler() != null) {
                // Posted as what 6, with result in arg1 and the bytes in obj; delivered as
                // onPedVerifyPin.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(6, result, 0, cryptData));
            }
        }

        @Override
        public void onKeyData(int keyType, byte[] keyData) {
            if (HsmManager.this.getHandler() != null) {
                // Posted as what 5. keyType becomes the result argument of onPedPinBlockRet.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(5, keyType, 0, keyData));
            }
        }

        @Override
        public void onProgress(int arg1, int arg2) {
            if (HsmManager.this.getHandler() != null) {
                // Posted as what 7. Both ints are delivered unchanged as first and second of
                // onHwSelfCheckRet.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(7, arg1, arg2));
            }
        }

        @Override
        public void onFinish(int arg1) {
            if (HsmManager.this.getHandler() != null) {
                // Posted as what 9. The handler reads only arg1.
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(9, arg1, 0));
            }
        }

        @Override
        public void onResult(int alarmNumber, byte[] sensorValue, byte[] triggerTime) {
            if (HsmManager.this.getHandler() != null) {
                // A Message holds two ints and one object, so the two byte arrays travel in a
                // Bundle under the keys the handler reads back. alarmNumber goes in arg1.
                Bundle mbundle = new Bundle();
                mbundle.putByteArray("sensorValue", sensorValue);
                mbundle.putByteArray("triggerTime", triggerTime);
                HsmManager.this.getHandler().sendMessage(HsmManager.this.getHandler().obtainMessage(8, alarmNumber, 0, mbundle));
            }
        }
    }

    /**
     * Bound to the looper chosen in the constructor, so every listener call runs on that thread,
     * in the order messages were posted.
     */
    public class EventHandler extends Handler {
        /**
         * The same object as the enclosing HsmManager, handed to listeners as their manager
         * argument.
         */
        private HsmManager manager;

        public EventHandler(HsmManager manager, Looper looper) {
            super(looper);
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each case copies the listener list while holding its lock, then calls every listener
            // in its own try, so one throwing listener is logged and the rest still run. The lock
            // is reentrant, so a listener may call registerListener or unregisterListener from
            // inside its callback. That changes the real list rather than the copy being iterated,
            // so no ConcurrentModificationException arises. Other threads that register or
            // unregister wait until the whole case finishes.
            switch (msg.what) {
                case 1:
                    synchronized (HsmManager.this.listeners) {
                        // Because this is a snapshot, a listener added during the loop misses this
                        // event, and one removed during it still receives it.
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onInfo listener= " + l + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                }
                                // arg1 and arg2 are the what and extra given to the stub's onInfo.
                                l.onInfo(this.manager, msg.arg1, msg.arg2);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onInfo failed", err);
                            }
                        }
                        // The break sits inside the synchronized block, so the lock is released as
                        // control leaves the switch.
                        break;
                    }
                case 2:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onError listener= " + l + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                }
                                // Same shape as onInfo: the service's what and extra pass through
                                // unchanged.
                                l.onError(this.manager, msg.arg1, msg.arg2);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onError failed", err);
                            }
                        }
                        break;
                    }
                case 3:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onKeyboardShow listener= " + l + ", msg.arg1= " + msg.arg1);
                                }
                                // obj is the data from onEncryptedData and arg1 is pinDigit. The
                                // cast sits inside the try, so a wrong payload is logged per
                                // listener instead of stopping dispatch.
                                l.onKeyboardShow(this.manager, (byte[]) msg.obj, msg.arg1);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onKeyboardShow failed", err);
                            }
                        }
                        break;
                    }
                case 4:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onKeyboardInput listener= " + l + ", msg.arg1= " + msg.arg1);
                                }
                                // Only arg1 carries data here; it is the keyboard type from
                                // onStart.
                                l.onKeyboardInput(this.manager, msg.arg1);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onKeyboardInput failed", err);
                            }
                        }
                        break;
                    }
                case 5:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onPedPinBlockRet listener= " + l + ", msg.arg1= " + msg.arg1);
                                }
                                // arg1 is the keyType given to onKeyData, and obj is its byte
                                // array.
                                l.onPedPinBlockRet(this.manager, msg.arg1, (byte[]) msg.obj);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onPedPinBlockRet failed", err);
                            }
                        }
                        break;
                    }
                case 6:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onPedVerifyPin listener= " + l + ", msg.arg1= " + msg.arg1);
                                }
                                // arg1 is the result and obj the bytes given to onCheckData.
                                l.onPedVerifyPin(this.manager, msg.arg1, (byte[]) msg.obj);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onPedVerifyPin failed", err);
                            }
                        }
                        break;
                    }
                case 7:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onHwSelfCheckRet listener= " + l + ", msg.arg1= " + msg.arg1);
                                }
                                // Both ints come straight from onProgress.
                                l.onHwSelfCheckRet(this.manager, msg.arg1, msg.arg2);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onHwSelfCheckRet failed", err);
                            }
                        }
                        break;
                    }
                case 8:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onHwSensorTriggered listener= " + l + ", triggered= " + msg.arg1);
                                }
                                // The Bundle is unpacked for each listener inside the try.
                                // getByteArray yields null for a key that was stored with a null
                                // array, so listeners must accept a null sensorValue or
                                // triggerTime.
                                Bundle temp = (Bundle) msg.obj;
                                l.onHwSensorTriggered(this.manager, msg.arg1, temp.getByteArray("sensorValue"), temp.getByteArray("triggerTime"));
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onHwSensorTriggered failed", err);
                            }
                        }
                        break;
                    }
                case 9:
                    synchronized (HsmManager.this.listeners) {
                        Iterator it = new ArrayList<ResultListener>(HsmManager.this.listeners).iterator();
                        while (it.hasNext()) {
                            ResultListener l = (ResultListener) it.next();
                            try {
                                if (HsmManager.isDebug()) {
                                    Logger2.debug(HsmManager.TAG, "onPasswordManageRet listener= " + l + ", triggered= " + msg.arg1);
                                }
                                // arg1 is the value given to onFinish.
                                l.onPasswordManageRet(this.manager, msg.arg1);
                            } catch (Exception err) {
                                Logger2.error(HsmManager.TAG, "Listener for onPasswordManageRet failed", err);
                            }
                        }
                        break;
                    }
                // Unknown what values are ignored without logging.
                default:
                    return;
            }
        }
    }

    /**
     * Runs once, during static initialisation. It picks the calling thread's looper, else the main
     * looper, else no handler at all.
     */
    private HsmManager() {
        this.listeners = new ArrayList();
        // Looper.myLooper() is null on a thread that never prepared a looper, such as a plain
        // worker thread, which is why the main looper is tried next.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.handler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                this.handler = new EventHandler(this, looper);
            } else {
                // With no handler, events from the service are dropped by the stub's null checks.
                this.handler = null;
            }
        }
        // mICallBack and callbackStub must exist before the service is contacted, because
        // setListener receives the stub.
        this.mICallBack = new Binder();
        this.callbackStub = new CallbackStub();
        try {
            // When the lookup yields null, the stub is not registered here; registerListener sets
            // it again when the first listener arrives.
            SecurityService service = getSecurityService();
            if (service != null) {
                service.setListener(this.callbackStub);
            }
        } catch (RemoteException er) {
            // A failed registration is only printed, and construction continues, so the singleton
            // exists even when the service is unreachable.
            er.printStackTrace();
        }
        // Called last, after the stub registration attempt, with the class tag.
        ByteUtils.checkSdkVersion(TAG);
    }

    /**
     * Looks the service up by name on every call rather than caching it, so each forwarded call
     * uses whatever binder ServiceManager currently holds under that name.
     */
    private SecurityService getSecurityService() {
        return SecurityService.Stub.asInterface(ServiceManager.getService("com.pos.service.security"));
    }

    /**
     * Private accessor used by the stub's callbacks.
     */
    private Handler getHandler() {
        return this.handler;
    }

    private static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Returns the same instance on every call, built at class initialisation.
     */
    public static HsmManager getInstance() {
        return instance;
    }

    /**
     * Adding a listener that leaves the list at size 1 re-registers the stub with the service. In
     * single-listener mode with A registered, registering B clears A, adds B, leaves size 1, and
     * setListener runs again. In multi-listener mode, registering B beside A gives size 2 and no
     * new setListener call.
     */
    public void registerListener(ResultListener listener) {
        synchronized (this.listeners) {
            // Logged before the null check, so a null argument still appears in the debug log.
            if (isDebug()) {
                Logger2.debug(TAG, "registerListener listener= " + listener);
            }
            if (listener == null) {
                return;
            }
            // contains uses equals, so a listener equal to one already present is ignored rather
            // than added twice.
            if (!this.listeners.contains(listener)) {
                // The registry is asked on every new registration. When it disallows several
                // listeners, the new one replaces all earlier ones.
                if (!SdkServiceRegistry.getInstance().allowsMultipleListeners()) {
                    this.listeners.clear();
                }
                this.listeners.add(listener);
                if (this.listeners.size() == 1) {
                    try {
                        getSecurityService().setListener(this.callbackStub);
                    } catch (RemoteException er) {
                        er.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Removing the last listener leaves the stub registered with the service, so events still
     * arrive and are dispatched to an empty list.
     */
    public void unregisterListener(ResultListener listener) {
        if (isDebug()) {
            Logger2.debug(TAG, "unregisterListener listener= " + listener);
        }
        synchronized (this.listeners) {
            // Removing a listener that is not in the list, or null, leaves the list unchanged.
            this.listeners.remove(listener);
        }
    }

    /**
     * Passes the shared mICallBack object. The result is the service's own value, or -1 when the
     * remote call throws RemoteException.
     */
    public int registerCallback() {
        try {
            return getSecurityService().registerCallback(this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Uses the same mICallBack object as registerCallback, since the field is assigned once in the
     * constructor.
     */
    public int unregisterCallback() {
        try {
            return getSecurityService().unregisterCallback(this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Like the other forwarding methods, this catches only RemoteException. A transport failure
     * and a service result of -1 cannot be told apart by value alone.
     */
    public int getHsmStatus() {
        try {
            return getSecurityService().getHsmStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns false when the remote call fails, the same value a service that is not ready would
     * give.
     */
    public boolean isReady() {
        try {
            return getSecurityService().isReady();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getVersion() {
        try {
            return getSecurityService().getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getWorkMode() {
        try {
            return getSecurityService().getWorkMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns nothing; a failed call is only printed, so the caller cannot learn whether the
     * setting reached the service.
     */
    public void setSensorEnabled(boolean on) {
        try {
            getSecurityService().setSensorEnabled(on, this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on failure, so callers must check before iterating.
     */
    public PedKeyInfo[] listKeys() {
        try {
            return getSecurityService().listKeys();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int checkSum(byte[] data) {
        try {
            return getSecurityService().checkSum(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns null on failure, so a missing serial and a failed call look the same.
     */
    public String getSerialNumber() {
        try {
            return getSecurityService().getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bytes come back through outputData, filled by the service. The int is the service's
     * status, or -1 on RemoteException.
     */
    public int readKeyBlock(int keyID, PosByteArray outputData) {
        try {
            return getSecurityService().readKeyBlock(keyID, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Fire and forget: nothing tells the caller whether the cancel reached the service.
     */
    public void cancelOperation(int keyId) {
        try {
            getSecurityService().cancelOperation(keyId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int importKey(int keyID, byte[] inputData, byte[] dstEncKey) {
        try {
            return getSecurityService().importKey(keyID, inputData, dstEncKey);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * processWithXorIv calls this in every mode, passing its mode as algId.
     */
    public int processData(int keyID, int algId, byte[] inputData, PosByteArray outputData) {
        try {
            return getSecurityService().processData(keyID, algId, inputData, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int decryptData(byte[] keyInfo, PosByteArray outputData) {
        try {
            return getSecurityService().decryptData(keyInfo, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int signData(byte[] inputData, PosByteArray outputData) {
        try {
            return getSecurityService().signData(inputData, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int verifyData(byte[] inputData, byte[] testSig, PosByteArray verifyData) {
        try {
            return getSecurityService().verifyData(inputData, testSig, verifyData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int encryptData(byte[] inputData, PosByteArray outputData) {
        try {
            return getSecurityService().encryptData(inputData, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int hashData(byte[] inputData, PosByteArray outputData) {
        try {
            return getSecurityService().hashData(inputData, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setParameter(int keyId, int publicKeyId) {
        try {
            getSecurityService().setParameter(keyId, publicKeyId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int generateRandom(byte[] buf, PosByteArray outputData) {
        try {
            return getSecurityService().generateRandom(buf, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int verifySignature(byte[] dstSig, byte[] signature, byte[] pubKey) {
        try {
            return getSecurityService().verifySignature(dstSig, signature, pubKey);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setKeyIndex(int first, int second) {
        try {
            return getSecurityService().setKeyIndex(first, second);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Forwards funcId together with the shared mICallBack object.
     */
    public int setCallbackFor(int funcId) {
        try {
            return getSecurityService().setCallbackFor(funcId, this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int encryptBlock(int keyID, int mode, byte[] inData) {
        try {
            return getSecurityService().encryptBlock(keyID, mode, inData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int computeMac(byte[] macData, int mode) {
        try {
            return getSecurityService().computeMac(macData, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int loadKeyInfo(PedKeyInfo pedKeyInfo, PedKcvInfo pedKcvInfo) {
        try {
            return getSecurityService().loadKeyInfo(pedKeyInfo, pedKcvInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int deleteKey(int keyID) {
        try {
            return getSecurityService().deleteKey(keyID);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getKeyVersion(int keyID) {
        try {
            return getSecurityService().getKeyVersion(keyID);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * One of the calls that also sends mICallBack, appended after the caller's own arguments.
     */
    public int setEntry(int first, int second, int third, String name) {
        try {
            return getSecurityService().setEntry(first, second, third, name, this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getKeyStatus(int keyID) {
        try {
            return getSecurityService().getKeyStatus(keyID);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int checkEntry(String name) {
        try {
            return getSecurityService().checkEntry(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String[] listEntries(String name) {
        try {
            return getSecurityService().listEntries(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Failure yields 0L, which looks the same as an entry of length zero.
     */
    public long getEntryLength(String name) {
        try {
            return getSecurityService().getEntryLength(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public int setConfig(int first, int second, int third) {
        try {
            return getSecurityService().setConfig(first, second, third);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int exchangeKey(int first, int second, int third, byte[] checkValue1, byte[] encKey, PedKcvInfo checkValue2) {
        try {
            return getSecurityService().exchangeKey(first, second, third, checkValue1, encKey, checkValue2);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sends mICallBack after name, in the same way as setEntry.
     */
    public int updateKeySlot(int first, int second, int third, int fourth, byte[] data, String name) {
        try {
            return getSecurityService().updateKeySlot(first, second, third, fourth, data, name, this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int updateKeyWithValue(int first, int second, int third, byte[] data, String name, byte[] value) {
        try {
            return getSecurityService().updateKeyWithValue(first, second, third, data, name, value, this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int processBlock(byte[] data, byte[] key, PosByteArray out) {
        try {
            return getSecurityService().processBlock(data, key, out);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int processBlockWithIv(byte[] input, byte[] key, byte[] iv, PosByteArray output) {
        try {
            return getSecurityService().processBlockWithIv(input, key, iv, output);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int readData(int id, PosByteArray fileData) {
        try {
            return getSecurityService().readData(id, fileData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int writeData(int id, PosByteArray fileData) {
        try {
            return getSecurityService().writeData(id, fileData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int signWithKey(byte[] dataBuffer, byte[] params, PosByteArray signData) {
        try {
            return getSecurityService().signWithKey(dataBuffer, params, signData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int writeEntry(String name, byte[] data) {
        try {
            return getSecurityService().writeEntry(name, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int encryptWithKey(int keyId, int algorithm, byte[] srcData, PosByteArray encData) {
        try {
            return getSecurityService().encryptWithKey(keyId, algorithm, srcData, encData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int processNamed(String name, PosByteArray result) {
        try {
            return getSecurityService().processNamed(name, result);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Also reached from xorThenProcess, which passes its mode as the algorithm.
     */
    public int decryptWithKey(int keyId, int algorithm, byte[] encData, PosByteArray decData) {
        try {
            return getSecurityService().decryptWithKey(keyId, algorithm, encData, decData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int processKeyed(int keyId, byte[] srcData, byte[] iv, byte[] dst, PosByteArray outputData) {
        try {
            return getSecurityService().processKeyed(keyId, srcData, iv, dst, outputData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int sendRawCommand(int commandId, byte[] inputParams) {
        try {
            return getSecurityService().sendRawCommand(commandId, inputParams);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sends the caller's PedRsaPinKey and then mICallBack to the service.
     */
    public int registerWithCert(int first, int second, int third, String name, PedRsaPinKey rsaPinKey) {
        try {
            return getSecurityService().registerWithCert(first, second, third, name, rsaPinKey, this.mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int operateWithParams(int first, int second, PedKcvInfo kcvInfo, PosByteArray data) {
        try {
            return getSecurityService().operateWithParams(first, second, kcvInfo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Example for mode 2 with an 8-byte iv and outData.length of 16: processData returns 0, xorLen
     * becomes 8, and only outData.buffer[0] to [7] are XORed. Modes 2 and 3 are passed to
     * processData unchanged as algId.
     */
    public int processWithXorIv(int keyID, int mode, byte[] inData, byte[] iv, PosByteArray outData) {
        int xorLen;
        int ret;
        switch (mode) {
            case 2:
                // mode 2: XOR the output with the IV after processing
                ret = processData(keyID, mode, inData, outData);
                // The XOR is skipped when processing failed or either array is null. A nonzero ret
                // is returned with the output left as the service wrote it.
                if (!(ret != 0 || iv == null || outData == null)) {
                    // Bounding by the shorter of iv.length and outData.length keeps j inside iv;
                    // the output's size is taken from outData.length, not from buffer.length.
                    if (iv.length <= outData.length) {
                        xorLen = iv.length;
                    } else {
                        xorLen = outData.length;
                    }
                    for (int j = 0; j < xorLen; j++) {
                        byte[] outBuffer = outData.buffer;
                        outBuffer[j] = (byte) (outBuffer[j] ^ iv[j]);
                    }
                }
                break;
            case 3:
                // mode 3: XOR the input with the IV before processing
                if (!(iv == null || inData == null)) {
                    // Example: a 16-byte iv with 8-byte inData gives an xorLen of 8, and the extra
                    // iv bytes are ignored.
                    if (iv.length > inData.length) {
                        xorLen = inData.length;
                    } else {
                        xorLen = iv.length;
                    }
                    for (int i = 0; i < xorLen; i++) {
                        inData[i] = (byte) (inData[i] ^ iv[i]);
                    }
                }
                ret = processData(keyID, mode, inData, outData);
                break;
            // Any other mode forwards to processData without touching either array.
            default:
                ret = processData(keyID, mode, inData, outData);
                break;
        }
        return ret;
    }

    /**
     * XORs inSrc with iv in place, for every mode, bounded by the shorter array, then forwards to
     * processTwoBuffers. A null iv or inSrc skips the XOR.
     */
    public int xorProcessTwoOut(int keyID, int mode, byte[] inSrc, byte[] iv, PosByteArray outDest, PosByteArray outLen) {
        int xorLen;
        if (!(iv == null || inSrc == null)) {
            if (iv.length > inSrc.length) {
                xorLen = inSrc.length;
            } else {
                xorLen = iv.length;
            }
            for (int i = 0; i < xorLen; i++) {
                inSrc[i] = (byte) (inSrc[i] ^ iv[i]);
            }
        }
        // The results come back through both outDest and outLen.
        return processTwoBuffers(keyID, mode, inSrc, outDest, outLen);
    }

    /**
     * Returns the service's value, or -1 on RemoteException, and is the call xorProcessTwoOut ends
     * in.
     */
    public int processTwoBuffers(int keyID, int mode, byte[] inputData, PosByteArray outputDataDest, PosByteArray outputDataLen) {
        try {
            return getSecurityService().processTwoBuffers(keyID, mode, inputData, outputDataDest, outputDataLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * inLen is passed as given; no length is checked or derived here.
     */
    public int processWithAux(int keyID, int mode, byte[] inKey, int inLen, byte[] inDest, PosByteArray outDest, PosByteArray outLen) {
        try {
            return getSecurityService().processWithAux(keyID, mode, inKey, inLen, inDest, outDest, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int processThreeBuffers(int keyID, PosByteArray inKey, PosByteArray inDest, PosByteArray outputDataLen) {
        try {
            return getSecurityService().processThreeBuffers(keyID, inKey, inDest, outputDataLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * XORs inKey with iv in place, bounded by the shorter array, then passes inKey as the
     * encrypted data to decryptWithKey, with mode as the algorithm. Example: a 16-byte iv with an
     * 8-byte inKey XORs only 8 bytes.
     */
    public int xorThenProcess(int keyID, int mode, byte[] inKey, byte[] iv, PosByteArray outputData) {
        int xorLen;
        if (!(iv == null || inKey == null)) {
            if (iv.length > inKey.length) {
                xorLen = inKey.length;
            } else {
                xorLen = iv.length;
            }
            for (int i = 0; i < xorLen; i++) {
                inKey[i] = (byte) (inKey[i] ^ iv[i]);
            }
        }
        return decryptWithKey(keyID, mode, inKey, outputData);
    }

    /**
     * Apart from iv, every argument is a plain int, so nothing comes back through a PosByteArray
     * here; the int result is the only output.
     */
    public int processRange(int keyID, int mode, int inKey, byte[] iv, int outputData, int outputDataLen) {
        try {
            return getSecurityService().processRange(keyID, mode, inKey, iv, outputData, outputDataLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
