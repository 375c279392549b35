/*
 * Exposes five calls over Binder: open, close, setCarrierMode, and a command made of an int code
 * and a byte payload sent either synchronously or asynchronously. The int-returning calls hand
 * back whatever status the service produces, and the asynchronous command reports later through a
 * CommandListener binder. Proxy on the client and Stub on the service must write and read each
 * transaction's fields in the same order. The synchronous command is the only call with an output
 * argument: the Stub builds a fresh BytesValue, lets the implementation fill it, and returns it
 * after the status for the Proxy to copy into the caller's object.
 */
package com.brirara.apiservice.aidl.felicareader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BytesValue;

public interface UFelicaReader extends IInterface {

    int open() throws RemoteException;

    int close() throws RemoteException;

    /**
     * response is output only: its contents on entry are never sent, and through a Proxy the
     * caller must pass a non-null object that receives the service's result.
     */
    int commandSyn(int command, byte[] cmdData, BytesValue response) throws RemoteException;

    void commandAsyn(int command, byte[] cmdData, CommandListener listener) throws RemoteException;

    int setCarrierMode() throws RemoteException;

    public static abstract class Stub extends Binder implements UFelicaReader {

        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.felicareader.UFelicaReader";

        /**
         * The five codes run FIRST_CALL_TRANSACTION + 0 through + 4 in declaration order, e.g.
         * commandSyn is + 2; both sides must be built with the same table.
         */
        public static final int TRANSACTION_open = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_commandSyn = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_commandAsyn = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_setCarrierMode = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UFelicaReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (null != iin && iin instanceof UFelicaReader) {
                return (UFelicaReader) iin;
            }
            return new UFelicaReader.Stub.Proxy(obj);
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
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    int openResult = this.open();
                    reply.writeNoException();
                    // The status int follows the no-exception header, the order in which the Proxy
                    // reads them.
                    reply.writeInt(openResult);
                    return true;
                }
                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    int closeResult = this.close();
                    reply.writeNoException();
                    reply.writeInt(closeResult);
                    return true;
                }
                case TRANSACTION_commandSyn: {
                    data.enforceInterface(DESCRIPTOR);
                    int command = data.readInt();
                    byte[] cmdData;
                    cmdData = data.createByteArray();
                    // The client's BytesValue is never transmitted, so the implementation always
                    // starts from this freshly constructed holder.
                    BytesValue response = new BytesValue();
                    int result;
                    result = this.commandSyn(command, cmdData, response);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // Non-null marker for the output object; always 1 because response is created
                    // here, and the Proxy reads a BytesValue only when this int is nonzero.
                    reply.writeInt(1);
                    // Example reply for status 0: no-exception header, 0, 1, then the BytesValue
                    // fields, written with the flag that marks a return value.
                    response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_commandAsyn: {
                    data.enforceInterface(DESCRIPTOR);
                    int command;
                    command = data.readInt();
                    byte[] cmdData;
                    cmdData = data.createByteArray();
                    com.brirara.apiservice.aidl.felicareader.CommandListener listener;
                    // A null binder gives a null listener, so the implementation must cope with
                    // having no callback.
                    listener = com.brirara.apiservice.aidl.felicareader.CommandListener.Stub.asInterface(data.readStrongBinder());
                    this.commandAsyn(command, cmdData, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCarrierMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int carrierModeResult = this.setCarrierMode();
                    reply.writeNoException();
                    reply.writeInt(carrierModeResult);
                    return true;
                }
            }
            // Other codes go to Binder's default handling, which returns false for codes it does
            // not know, the case the Proxy routes to the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements UFelicaReader {

            /**
             * One fallback shared by every UFelicaReader Proxy; set through Stub.setDefaultImpl.
             */
            public static UFelicaReader sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // False means the remote object did not handle the open code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_open, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // The finally block still recycles both parcels before this value is
                        // returned.
                        return Stub.getDefaultImpl().open();
                    }
                    reply.readException();
                    status = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            @Override
            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_close, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().close();
                    }
                    reply.readException();
                    status = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            @Override
            public int commandSyn(int command, byte[] cmdData, BytesValue response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(command);
                    // Only command and cmdData go into the request; a null cmdData arrives at the
                    // Stub as null through createByteArray.
                    data.writeByteArray(cmdData);

                    boolean status_t = mRemote.transact(Stub.TRANSACTION_commandSyn, data, reply, 0);
                    if (!status_t && Stub.getDefaultImpl() != null) {
                        // The default implementation receives the caller's own response object and
                        // fills it directly, with no parceling.
                        return UFelicaReader.Stub.getDefaultImpl().commandSyn(command, cmdData, response);
                    } else {
                        reply.readException();
                        // Fields come off the reply in the order the Stub wrote them: status, then
                        // the marker, then the BytesValue.
                        status = reply.readInt();
                        if (reply.readInt() != 0) {
                            // Copies the service's output into the caller-supplied object instead
                            // of returning a new one, so a null response here throws
                            // NullPointerException.
                            response.readFromParcel(reply);
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            @Override
            public void commandAsyn(int command, byte[] cmdData, CommandListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(command);
                    data.writeByteArray(cmdData);
                    // Only the listener's binder crosses over; a null listener is sent as a null
                    // binder.
                    data.writeStrongBinder((null != listener ? listener.asBinder() : null));
                    boolean status = mRemote.transact(Stub.TRANSACTION_commandAsyn, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        // The default implementation gets the original listener object, not a
                        // binder round trip.
                        Stub.getDefaultImpl().commandAsyn(command, cmdData, listener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setCarrierMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setCarrierMode, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setCarrierMode();
                    }
                    reply.readException();
                    status = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return status;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        public static UFelicaReader getDefaultImpl() {
            return UFelicaReader.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Stores the fallback only if none is set yet and impl is non-null, returning whether it
         * was stored.
         */
        public static boolean setDefaultImpl(UFelicaReader impl) {
            if (UFelicaReader.Stub.Proxy.sDefaultImpl == null && impl != null) {
                UFelicaReader.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * Fallback where every int call returns 0 and commandAsyn never calls the listener.
     */
    public static class Default implements UFelicaReader {

        @Override
        public int open() throws RemoteException {
            return 0;
        }

        @Override
        public int close() throws RemoteException {
            return 0;
        }

        @Override
        public int commandSyn(int command, byte[] cmdData, BytesValue response) throws RemoteException {
            return 0;
        }

        @Override
        public void commandAsyn(int command, byte[] cmdData, CommandListener listener) throws RemoteException {

        }

        @Override
        public int setCarrierMode() throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
