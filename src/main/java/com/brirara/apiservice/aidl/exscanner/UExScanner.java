/*
 * Declares a cross-process service with three calls: start a scan with an optional Bundle and a
 * callback, stop it and report a boolean, and select a channel by int index. A client wraps the
 * service's IBinder with Stub.asInterface and gets a Proxy, which parcels arguments in a fixed
 * order and waits on transact. The service subclasses Stub, whose onTransact reads them back in
 * that same order and calls its implementation. The callback travels as a binder, so results
 * return through OnExScanListener's own Stub and Proxy, and calls the remote side does not handle
 * go to a process-wide default implementation if one is set.
 */
package com.brirara.apiservice.aidl.exscanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UExScanner extends IInterface {

    void startScan(Bundle params, OnExScanListener listener) throws RemoteException;

    boolean stopScan() throws RemoteException;

    void initChannel(int index) throws RemoteException;

    public static abstract class Stub extends Binder implements UExScanner {

        /**
         * Must be identical on both sides; it is the token enforceInterface checks and the name
         * answered for INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.exscanner.UExScanner";

        /**
         * startScan, stopScan and initChannel take FIRST_CALL_TRANSACTION plus 0, 1 and 2;
         * inserting a method earlier shifts the later numbers and breaks peers using the old
         * table.
         */
        public static final int TRANSACTION_startScan = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_stopScan = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_initChannel = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UExScanner asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object under this descriptor that is not a UExScanner fails the instanceof
            // check and gets wrapped in a Proxy instead.
            if (null != iin && iin instanceof UExScanner) {
                return (UExScanner) iin;
            }
            return new UExScanner.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startScan: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle params;
                    // A leading int says whether a Bundle follows: 0 means the Proxy was given
                    // null, so no Bundle bytes are read and the implementation sees null.
                    if (0 != data.readInt()) {
                        params = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        params = null;
                    }
                    // A null binder from the Proxy becomes a null listener, because asInterface
                    // returns null for it; otherwise this is the sender's own object or a Proxy to
                    // it.
                    com.brirara.apiservice.aidl.exscanner.OnExScanListener listener = com.brirara.apiservice.aidl.exscanner.OnExScanListener.Stub.asInterface(data.readStrongBinder());
                    this.startScan(params, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.stopScan();
                    reply.writeNoException();
                    // The boolean travels as an int after the no-exception header, 1 for true and
                    // 0 for false.
                    reply.writeInt(((result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_initChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int index = data.readInt();
                    this.initChannel(index);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unrecognised codes go to Binder's own handling, which returns false for codes it
            // does not know.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements UExScanner {

            /**
             * Process-wide fallback, consulted by every Proxy method only when transact returns
             * false.
             */
            public static UExScanner sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void startScan(Bundle params, OnExScanListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Example: null params writes just 0; a non-null Bundle writes 1 followed by
                    // the Bundle itself, matching the read in onTransact.
                    if (null != params) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Only the listener's binder is sent, and the service calls onSuccess or
                    // onError through it; a null listener goes out as a null binder.
                    data.writeStrongBinder((null != listener ? listener.asBinder() : null));
                    boolean status = mRemote.transact(Stub.TRANSACTION_startScan, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startScan(params, listener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean stopScan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(Stub.TRANSACTION_stopScan, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        // Returning inside the try still runs the finally block, so the parcels
                        // are recycled before the default's result reaches the caller.
                        return Stub.getDefaultImpl().stopScan();
                    }
                    reply.readException();
                    // Any nonzero int reads as true, matching the 1 the Stub writes for true.
                    result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // result is assigned on every path that reaches here, since the others return or
                // throw inside the try.
                return result;
            }

            @Override
            public void initChannel(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    boolean status = mRemote.transact(Stub.TRANSACTION_initChannel, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().initChannel(index);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        public static UExScanner getDefaultImpl() {
            return UExScanner.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(UExScanner impl) {
            if (UExScanner.Stub.Proxy.sDefaultImpl == null && impl != null) {
                UExScanner.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Fallback with no behaviour: stopScan reports false and the other two calls do nothing.
     */
    public static class Default implements UExScanner {

        @Override
        public void startScan(Bundle params, OnExScanListener listener) throws RemoteException {

        }

        @Override
        public boolean stopScan() throws RemoteException {
            return false;
        }

        @Override
        public void initChannel(int index) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
