/*
 * Defines the Binder contract for a callback with two one-way notifications: a plain success and a
 * failure carrying an int code. Stub is the receiving side: a subclass supplies onSuccess and
 * onFail, and onTransact decodes incoming Parcels and dispatches to them. Proxy is the calling
 * side: it turns each method call into a Parcel and a synchronous transact on the remote binder.
 * asInterface picks between the two, and a process-wide default implementation catches calls the
 * remote side does not handle.
 */
package com.brirara.apiservice.aidl.cashbox;

public interface OnBoxListener extends android.os.IInterface {
    void onSuccess() throws android.os.RemoteException;

    void onFail(int retCode) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements OnBoxListener {
        /**
         * Each Proxy call writes this token first, and the Stub checks it with enforceInterface,
         * so both sides must carry the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.cashbox.OnBoxListener";

        /**
         * The Proxy sends these codes and onTransact switches on them, so peers must agree on the
         * numbering.
         */
        public static final int TRANSACTION_onSuccess = 1;
        public static final int TRANSACTION_onFail = 2;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface hand back this
            // object directly when the caller is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder owned by this process yields the local object, with
         * no Parcel marshalling. Anything else is wrapped in a new Proxy on every call.
         */
        public static OnBoxListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }

            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof OnBoxListener) {
                return (OnBoxListener) iin;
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
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFail: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single int that Proxy.onFail writes after the token.
                    onFail(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Each call obtains two Parcels and recycles them in finally, so they are released even
         * when transact or readException throws.
         */
        public static class Proxy implements OnBoxListener {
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

            public void onSuccess() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the caller blocks until the remote
                    // onTransact has returned.
                    boolean status = mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    // A false status means the remote side did not handle the code. If a default
                    // implementation is registered, the call is replayed on it locally and no
                    // reply is read.
                    if (!status && OnBoxListener.Stub.getDefaultImpl() != null) {
                        OnBoxListener.Stub.getDefaultImpl().onSuccess();
                        return;
                    }

                    // Rethrows any exception the remote side wrote into the reply. After
                    // writeNoException it simply returns.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFail(int retCode) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, matching the read order in onTransact.
                    data.writeInt(retCode);
                    boolean status = mRemote.transact(TRANSACTION_onFail, data, reply, 0);
                    if (!status && OnBoxListener.Stub.getDefaultImpl() != null) {
                        OnBoxListener.Stub.getDefaultImpl().onFail(retCode);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Static, so one default is shared by every Proxy of this interface in the process.
             */
            public static OnBoxListener sDefaultImpl;
        }

        public static OnBoxListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null object is accepted. Later calls, and calls with null, return
         * false and leave the existing default in place.
         */
        public static boolean setDefaultImpl(OnBoxListener obj) {
            if (Proxy.sDefaultImpl == null && obj != null) {
                Proxy.sDefaultImpl = obj;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * No-op implementation. Because asBinder returns null, passing it to a proxy such as
     * UCashBox.open sends a null binder.
     */
    class Default implements OnBoxListener {
        @Override
        public void onSuccess() throws android.os.RemoteException {
        }

        @Override
        public void onFail(int retCode) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
