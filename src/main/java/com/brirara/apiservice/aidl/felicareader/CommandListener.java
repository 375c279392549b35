/*
 * Defines the callback passed to UFelicaReader.commandAsyn: a byte array on success or an int
 * error code on failure. Stub receives each call in the listener's process, checks the interface
 * token and dispatches to the implementation. Proxy, which asInterface returns for a binder from
 * another process, writes the token and argument and sends them with a two-way transact. Both
 * sides number the two calls the same way, and a process-wide default implementation takes calls
 * the remote side does not handle.
 */
package com.brirara.apiservice.aidl.felicareader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CommandListener extends IInterface {

    void onSuccess(byte[] data) throws RemoteException;

    void onError(int error) throws RemoteException;

    public static abstract class Stub extends Binder implements CommandListener {

        /**
         * Token written ahead of every argument; a mismatch between the two sides makes
         * enforceInterface reject the call.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.felicareader.CommandListener";

        /**
         * onSuccess is FIRST_CALL_TRANSACTION and onError the next number; Proxy and Stub must
         * agree on this pairing.
         */
        public static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields a null listener, which is how a missing callback passes through
         * UFelicaReader.commandAsyn.
         */
        public static CommandListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (null != iin && iin instanceof CommandListener) {
                return (CommandListener) iin;
            }
            return new CommandListener.Stub.Proxy(obj);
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
                    byte[] result;
                    // createByteArray gives back null when the sender wrote a null array, so
                    // onSuccess must handle null; an empty array stays zero-length.
                    result = data.createByteArray();
                    this.onSuccess(result);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int error;
                    error = data.readInt();
                    this.onError(error);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements CommandListener {

            /**
             * Static, so one fallback serves every CommandListener Proxy in the process.
             */
            public static CommandListener sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess(byte[] data) throws RemoteException {
                // Named data2 because the byte[] parameter is already called data.
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    // Writes the length and then the bytes; a null array is encoded so that the
                    // Stub's createByteArray yields null again.
                    data2.writeByteArray(data);
                    boolean status = mRemote.transact(Stub.TRANSACTION_onSuccess, data2, reply, 0);
                    // With no default set, a false status falls through to readException as if the
                    // call had gone through.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSuccess(data);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Executes even after the early return, so neither pooled parcel is left
                    // unreleased.
                    reply.recycle();
                    data2.recycle();
                }
            }

            @Override
            public void onError(int error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    boolean status = mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(error);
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

        public static CommandListener getDefaultImpl() {
            return CommandListener.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation and returns false for every later or null
         * argument.
         */
        public static boolean setDefaultImpl(CommandListener impl) {
            if (CommandListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                CommandListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores both outcomes; asBinder returns null, so it has no binder to send across processes.
     */
    public static class Default implements CommandListener {

        @Override
        public void onSuccess(byte[] data) throws RemoteException {

        }

        @Override
        public void onError(int error) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
