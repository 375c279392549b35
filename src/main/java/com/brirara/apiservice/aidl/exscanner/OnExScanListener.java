/*
 * Defines a two-call callback, a scanned string on success or an int code on failure, plus the
 * Binder plumbing that carries it between processes. The receiving side subclasses Stub, whose
 * onTransact checks the interface token, unpacks the argument and calls the matching method. The
 * sending side holds a Proxy, which writes the token and argument in the same order and waits on
 * transact. asInterface returns the local object for a binder in this process and a Proxy
 * otherwise, and a process-wide default implementation takes calls the remote side does not
 * handle.
 */
package com.brirara.apiservice.aidl.exscanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnExScanListener extends IInterface {

    void onSuccess(String code) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    public static abstract class Stub extends Binder implements OnExScanListener {

        /**
         * Written first into every request and checked by enforceInterface, so both sides must use
         * this exact string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.exscanner.OnExScanListener";

        /**
         * Numbered in declaration order from FIRST_CALL_TRANSACTION; Stub and Proxy must share
         * this table, so reordering methods breaks peers built with the old numbers.
         */
        public static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on its binder finds it
            // within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnExScanListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only for a binder living in this process; calls then go straight to the
            // object without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (null != iin && iin instanceof OnExScanListener) {
                return (OnExScanListener) iin;
            }
            return new Proxy(obj);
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
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    String scanResult = data.readString();
                    this.onSuccess(scanResult);
                    // The Proxy's readException consumes this header before anything else in the
                    // reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode = data.readInt();
                    this.onError(errorCode);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements OnExScanListener {

            /**
             * Shared by every Proxy in the process and consulted only when transact returns false.
             */
            public static OnExScanListener sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess(String code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(code);
                    // Flags 0 makes the call two-way, waiting for the reply; false means the
                    // remote object did not handle this code.
                    boolean status = mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSuccess(code);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Runs on every path, including the early return after the default
                    // implementation, so both pooled parcels are released.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    boolean status = mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(errorCode);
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

        public static OnExScanListener getDefaultImpl() {
            return OnExScanListener.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(OnExScanListener impl) {
            // First non-null value wins: later calls return false and keep the stored
            // implementation, and null is refused.
            if (OnExScanListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                OnExScanListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Does nothing; asBinder is null, so sending it through a Proxy passes a null binder.
     */
    public static class Default implements OnExScanListener {

        @Override
        public void onSuccess(String code) throws RemoteException {

        }

        @Override
        public void onError(int errorCode) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
