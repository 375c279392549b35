/*
 * Defines the Binder contract for one request, open, which carries an OnBoxListener. The Proxy
 * writes the listener's binder into the Parcel. The Stub reads it back, turns it into a local
 * listener or a listener Proxy, and passes it to the subclass's open. open returns no value, so
 * any outcome the implementation reports has to go through that listener. The same
 * default-implementation fallback as OnBoxListener applies when the remote side does not handle
 * the call.
 */
package com.brirara.apiservice.aidl.cashbox;

public interface UCashBox extends android.os.IInterface {
    void open(OnBoxListener listener) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements UCashBox {
        /**
         * Distinct from OnBoxListener's token, so each binder accepts only its own transactions.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.cashbox.UCashBox";

        public static final int TRANSACTION_open = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, an in-process binder gives the object itself, and any other
         * binder is wrapped in a new Proxy.
         */
        public static UCashBox asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }

            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof UCashBox) {
                return (UCashBox) iin;
            }

            return new Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null listener on the calling side arrives as a null binder, and
                    // asInterface then hands null to open. A listener from another process becomes
                    // an OnBoxListener Proxy, so calling it makes a binder call back to the
                    // caller.
                    OnBoxListener listener = OnBoxListener.Stub.asInterface(data.readStrongBinder());
                    open(listener);
                    // Written only after open returns, so a caller using flags 0 stays blocked for
                    // the whole of open.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements UCashBox {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void open(OnBoxListener listener) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than rejected here.
                    data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    boolean status = mRemote.transact(TRANSACTION_open, data, reply, 0);
                    // Falls back to the registered default only when transact reports the code
                    // unhandled. The listener goes to it unchanged.
                    if (!status && UCashBox.Stub.getDefaultImpl() != null) {
                        UCashBox.Stub.getDefaultImpl().open(listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Process-wide and shared by every Proxy of this interface.
             */
            public static UCashBox sDefaultImpl;
        }

        public static UCashBox getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null object and returns false afterwards.
         */
        public static boolean setDefaultImpl(UCashBox obj) {
            if (Proxy.sDefaultImpl == null && obj != null) {
                Proxy.sDefaultImpl = obj;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Does nothing with the listener. Its null asBinder means it cannot itself be handed out as a
     * remote UCashBox.
     */
    class Default implements UCashBox {
        @Override
        public void open(OnBoxListener listener) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
