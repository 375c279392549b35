/*
 * Defines a binder interface for starting and stopping a beep across processes, with Stub on the
 * service side and Proxy on the client side. A client calls asInterface to get either the local
 * object or a Proxy. Proxy methods write an interface token and their arguments into a Parcel and
 * send them with a transaction code. Stub.onTransact checks the token, reads the arguments in the
 * same order and calls the implementation. If a transaction is not handled, Proxy falls back to a
 * process-wide default set once through setDefaultImpl, and Default supplies no-op methods.
 */
package com.brirara.apiservice.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UBeeper extends IInterface {
    /**
     * Start running beep.
     *
     * @param times times of play beep
     * @throws RemoteException needed
     */
    void startBeep(int times) throws RemoteException;

    /**
     * Start running beep with a given frequency and duration.
     *
     * @param frequencyValue Frequency value
     * @param duration       Time length
     * @throws RemoteException needed
     */
    void startBeepNew(int frequencyValue, int duration) throws RemoteException;

    /**
     * Stop running beep.
     *
     * @throws RemoteException needed
     */
    void stopBeep() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements UBeeper {
        /**
         * Both sides must use the same value: Proxy writes it as the interface token and
         * onTransact enforces it, so a mismatch makes enforceInterface throw a SecurityException.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.beeper.UBeeper";
        /**
         * Proxy and onTransact share these transaction codes; changing one side without the other
         * routes calls to the wrong method or to super.onTransact.
         */
        public static final int TRANSACTION_startBeep = 1;
        public static final int TRANSACTION_stopBeep = 2;
        public static final int TRANSACTION_startBeepNew = 3;

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface can hand
         * it back directly to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UBeeper interface,
         * generating a proxy if needed.
         */
        public static UBeeper asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls skip marshalling;
            // otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UBeeper))) {
                return ((UBeeper) iin);
            }
            return new Proxy(obj);
        }

        public static UBeeper getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is accepted. Any later call, or a call with null,
         * returns false and leaves the existing default unchanged.
         */
        public static boolean setDefaultImpl(UBeeper impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Lets a client ask which interface this binder implements; the reply is
                // DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startBeepNew: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy.startBeepNew wrote them: frequency
                    // first, then duration.
                    int frequencyValue = data.readInt();
                    int duration = data.readInt();
                    this.startBeepNew(frequencyValue, duration);
                    // Marks the reply as successful, so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    int times = data.readInt();
                    this.startBeep(times);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopBeep();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements UBeeper {
            /**
             * Every Proxy instance shares this field, and it is used only when transact returns
             * false.
             */
            public static UBeeper sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startBeep(int times) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(times);
                    // A false status means the remote side did not handle the code. In that case
                    // the call is handed to the default implementation if one is set; otherwise
                    // readException processes the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startBeep, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startBeep(times);
                        return;
                    }
                    // Rethrows on the client any exception the service side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled on every path, including the early return to the
                    // default implementation and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startBeepNew(int frequencyValue, int duration) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(frequencyValue);
                    _data.writeInt(duration);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startBeepNew, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startBeepNew(frequencyValue, duration);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void stopBeep() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopBeep, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopBeep();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation whose asBinder returns null; it can serve as a placeholder or as the
     * default passed to setDefaultImpl.
     */
    class Default implements UBeeper {
        @Override public void startBeep(int times) throws RemoteException {

        }

        @Override public void stopBeep() throws RemoteException {

        }

        @Override public void startBeepNew(int frequencyValue, int duration) throws RemoteException {

        }

        @Override public IBinder asBinder() {
            return null;
        }
    }
}
