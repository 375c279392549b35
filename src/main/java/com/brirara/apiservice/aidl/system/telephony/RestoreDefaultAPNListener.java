/*
 * Defines a cross-process callback with one completion method, onCompleted. A caller wraps a
 * received IBinder with Stub.asInterface and gets either the local object or a Proxy.
 * Proxy.onCompleted sends a parcel carrying the interface token under transaction code 1. The
 * receiving Stub.onTransact checks that token, runs its own onCompleted and writes an empty
 * success reply. Default is a do-nothing implementation.
 */
package com.brirara.apiservice.aidl.system.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RestoreDefaultAPNListener extends IInterface {
    void onCompleted() throws RemoteException;
    abstract class Stub extends Binder implements RestoreDefaultAPNListener {
        private static final java.lang.String DESCRIPTOR = "com.brirara.apiservice.aidl.system.telephony.RestoreDefaultAPNListener";
        public static final int TRANSACTION_onCompleted = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static com.brirara.apiservice.aidl.system.telephony.RestoreDefaultAPNListener asInterface(IBinder iBinder) {
            IInterface queryLocalInterface;
            if (iBinder == null) {
                return null;
            }
            queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // If no local object is registered under the descriptor, or it has another type, the
            // binder is treated as remote and a new Proxy is made on every call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RestoreDefaultAPNListener))
                return new Proxy(iBinder);
            return (RestoreDefaultAPNListener) queryLocalInterface;
        }

        public static RestoreDefaultAPNListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is stored; any later call returns false and
         * leaves the stored one unchanged.
         */
        public static boolean setDefaultImpl(RestoreDefaultAPNListener restoreDefaultAPNListener) {
            if (Proxy.sDefaultImpl != null || restoreDefaultAPNListener == null)
                return false;
            Proxy.sDefaultImpl = restoreDefaultAPNListener;
            return true;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public static class Proxy implements RestoreDefaultAPNListener {
            public static RestoreDefaultAPNListener sDefaultImpl;
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onCompleted() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.brirara.apiservice.aidl.system.telephony.RestoreDefaultAPNListener");
                    // transact returns false when the other side did not handle code 1; only then,
                    // and only if a default implementation was set, the call goes to it instead of
                    // reading the reply.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCompleted();
                        return;
                    }
                    // Throws any exception the remote onCompleted reported in the reply.
                    obtain2.readException();
                } finally {
                    // Both parcels are recycled on every path, including the early return and
                    // thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onCompleted) {
                // Throws if the caller's token differs from DESCRIPTOR, so such callers never
                // reach onCompleted.
                data.enforceInterface(DESCRIPTOR);
                onCompleted();
                reply.writeNoException();
                return true;
            }

            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            // Any other code goes to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * asBinder returns null here, so this implementation has no binder to pass to another process.
     */
    public class Default implements RestoreDefaultAPNListener {
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void onCompleted() throws RemoteException {
        }
    }
}
