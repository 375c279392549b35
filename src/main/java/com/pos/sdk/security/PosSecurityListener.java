/*
 * A Binder callback interface through which a remote side reports security events: start,
 * progress, info, error, data results and finish. The nested stub receives incoming transactions
 * and dispatches them to its own implementation of the callbacks. The proxy turns each callback
 * into a one-way transaction on a remote binder, using the same code and argument order that the
 * stub reads. asInterface chooses between the local object and a new proxy. A static fallback, set
 * once through setDefaultImpl, receives a call locally when the proxy's transact returns false.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PosSecurityListener extends IInterface {
    void onCheckData(int result, byte[] cryptData) throws RemoteException;

    void onEncryptedData(byte[] encryptData, int pinDigit) throws RemoteException;

    void onError(int what, int extra) throws RemoteException;

    void onFinish(int func) throws RemoteException;

    void onInfo(int what, int extra) throws RemoteException;

    void onKeyData(int keyType, byte[] keyData) throws RemoteException;

    void onProgress(int func, int progress) throws RemoteException;

    void onResult(int alarmNumber, byte[] sensorValue, byte[] triggerTime) throws RemoteException;

    void onStart(int keyBoardType) throws RemoteException;

    /**
     * Subclasses implement the nine callbacks. An instance is itself the binder, so it can be
     * handed to another process, which reaches it through a proxy.
     */
    abstract class PosSecurityListenerStub extends Binder implements PosSecurityListener {
        /**
         * Every proxy writes this token first and every onTransact case checks it, so both sides
         * must use the same string.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.security.IPosSecurityListener";
        /**
         * Transaction codes, one per callback. The proxy and onTransact use the same numbers as
         * literals, so a change here must be matched in both places.
         */
        public static final int TRANSACTION_onKeyData = 5;
        public static final int TRANSACTION_onCheckData = 6;
        public static final int TRANSACTION_onProgress = 7;
        public static final int TRANSACTION_onResult = 8;
        public static final int TRANSACTION_onStart = 4;
        public static final int TRANSACTION_onFinish = 9;
        public static final int TRANSACTION_onError = 2;
        public static final int TRANSACTION_onInfo = 1;
        public static final int TRANSACTION_onEncryptedData = 3;

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
         * returns it directly for callers in the same process.
         */
        public PosSecurityListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the fallback shared by all proxies, or null if setDefaultImpl has not stored
         * one.
         */
        public static PosSecurityListener getDefaultImpl() {
            return PosSecurityListenerProxy.defaultImpl;
        }

        /**
         * The client-side form, used when the listener lives behind a remote binder. Each method
         * packs its arguments and sends them rather than running the callback itself.
         */
        public static class PosSecurityListenerProxy implements PosSecurityListener {
            private IBinder mRemote;
            /**
             * Static, so one fallback serves every proxy in the process.
             */
            public static PosSecurityListener defaultImpl;

            public PosSecurityListenerProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onInfo(int arg, int argInt) throws RemoteException {
                // Parcel.obtain takes a parcel from a pool, and the finally block returns it with
                // recycle even when transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(arg);
                    obtain.writeInt(argInt);
                    // A null reply and flag 1, IBinder.FLAG_ONEWAY, make the call one-way, so it
                    // does not wait for the receiver. Only when transact returns false and a
                    // fallback is set does the call run on the fallback in this process; otherwise
                    // the method ends here.
                    if (this.mRemote.transact(1, obtain, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onInfo(arg, argInt);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void onError(int error, int extra) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(error);
                    obtain.writeInt(extra);
                    if (this.mRemote.transact(2, obtain, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onError(error, extra);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void onEncryptedData(byte[] data, int dataLength) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // The byte array is written before the int, the reverse of onKeyData and
                    // onCheckData, and onTransact case 3 reads them in this same order.
                    obtain.writeByteArray(data);
                    obtain.writeInt(dataLength);
                    if (this.mRemote.transact(3, obtain, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onEncryptedData(data, dataLength);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void onStart(int func) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(func);
                    // Only one int is sent, so the receiver's case 4 reads a single readInt.
                    if (this.mRemote.transact(4, obtain, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onStart(func);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void onKeyData(int keyType, byte[] data) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(keyType);
                    obtain.writeByteArray(data);
                    if (this.mRemote.transact(5, obtain, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onKeyData(keyType, data);
                } finally {
                    obtain.recycle();
                }
            }


            @Override
            public void onCheckData(int target, byte[] input) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(target);
                    obtain.writeByteArray(input);
                    if (this.mRemote.transact(6, obtain, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onCheckData(target, input);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void onProgress(int func, int progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(func);
                    _data.writeInt(progress);
                    if (this.mRemote.transact(7, _data, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onProgress(func, progress);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onResult(int func, byte[] plain, byte[] value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(func);
                    // Two arrays follow the int, and the receiver reads them back in this order,
                    // so plain arrives as the second argument and value as the third.
                    _data.writeByteArray(plain);
                    _data.writeByteArray(value);
                    if (this.mRemote.transact(8, _data, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onResult(func, plain, value);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onFinish(int func) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(func);
                    if (this.mRemote.transact(9, _data, null, 1) || PosSecurityListenerStub.getDefaultImpl() == null) {
                        return;
                    }
                    PosSecurityListenerStub.getDefaultImpl().onFinish(func);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Stores the fallback only once. Any call after one is stored throws
         * IllegalStateException, even with null. Before that, a null argument returns false and
         * stores nothing, and a non-null one is stored and returns true.
         */
        public static boolean setDefaultImpl(PosSecurityListener impl) {
            if (PosSecurityListenerProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                PosSecurityListenerProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns null for a null binder. If the binder belongs to this process and carries a
         * PosSecurityListener under DESCRIPTOR, that object is returned as is, so calls run
         * directly without parcels. Otherwise the binder is wrapped in a new proxy.
         */
        public static PosSecurityListener asInterface(IBinder binder) {
            if (binder != null) {
                IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (queryLocalInterface != null && (queryLocalInterface instanceof PosSecurityListener)) {
                    return (PosSecurityListener) queryLocalInterface;
                }
                return new PosSecurityListenerProxy(binder);
            } else {
                return null;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException when the token the sender wrote
                    // is not DESCRIPTOR, so the callback never runs on a foreign parcel.
                    data.enforceInterface(DESCRIPTOR);
                    onInfo(data.readInt(), data.readInt());
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt(), data.readInt());
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the array before the int, to match onEncryptedData's write order. For
                    // example, a proxy call with 4 bytes and 6 arrives here as those 4 bytes
                    // followed by 6.
                    onEncryptedData(data.createByteArray(), data.readInt());
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    onStart(data.readInt());
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    onKeyData(data.readInt(), data.createByteArray());
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    onCheckData(data.readInt(), data.createByteArray());
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    onProgress(data.readInt(), data.readInt());
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    onResult(data.readInt(), data.createByteArray(), data.createByteArray());
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    onFinish(data.readInt());
                    return true;
                case 1598968902:
                    // Binder.INTERFACE_TRANSACTION: reply with the interface descriptor
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes outside this switch go to Binder.onTransact, which handles the system
                    // codes it knows.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Implements every callback as a no-op and returns null from asBinder, so it has no binder of
     * its own. As a member of an interface, it is implicitly public and static.
     */
    class PosSecurityListenerDefaultImpl implements PosSecurityListener {
        @Override
        public void onCheckData(int result, byte[] cryptData) throws RemoteException {
        }

        @Override
        public void onEncryptedData(byte[] encryptData, int pinDigit) throws RemoteException {
        }

        @Override
        public void onError(int what, int extra) throws RemoteException {
        }

        @Override
        public void onFinish(int func) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onInfo(int what, int extra) throws RemoteException {
        }

        @Override
        public void onKeyData(int keyType, byte[] keyData) throws RemoteException {
        }

        @Override
        public void onProgress(int func, int progress) throws RemoteException {
        }

        @Override
        public void onResult(int alarmNumber, byte[] sensorValue, byte[] triggerTime) throws RemoteException {
        }

        @Override
        public void onStart(int keyBoardType) throws RemoteException {
        }
    }
}
