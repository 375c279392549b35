/*
 * Defines a Binder IPC contract with one call, setGrant, which sends a uid, an alias string and a
 * boolean and returns an int. Stub receives calls: onTransact checks the interface token, reads
 * the three arguments and passes them to the subclass's setGrant. Proxy sends calls: it writes the
 * same arguments in the same order and reads back the result. asInterface returns the local Stub
 * when the binder is in this process and wraps it in a Proxy otherwise. A fallback implementation,
 * settable once, answers when the remote side does not handle the code.
 */
package com.brirara.apiservice.aidl.system.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UKeyChain extends IInterface {
    int setGrant(int uid, String alias, boolean ifGrant) throws RemoteException;

    abstract class Stub extends Binder implements UKeyChain {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.security.UKeyChain";
        /**
         * Proxy and onTransact must agree on this value. The same number in another interface does
         * not clash, because the descriptor token tells the two apart.
         */
        public static final int setGrantTransaction = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UKeyChain getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns false, changing nothing, if a fallback is already installed or if null is
         * passed. So only the first valid call takes effect.
         */
        public static boolean setDefaultImpl(UKeyChain defaultImpl) {
            if (Proxy.sDefaultImpl != null || defaultImpl == null) {
                return false;
            }
            Proxy.sDefaultImpl = defaultImpl;
            return true;
        }


        public static UKeyChain asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // When this returns the Stub itself, calls are plain method calls with no Parcel
            // involved.
            IInterface localObj = binder.queryLocalInterface(DESCRIPTOR);
            if (localObj == null || !(localObj instanceof UKeyChain)) {
                return new Proxy(binder);
            }
            return (UKeyChain) localObj;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case setGrantTransaction: {
                    // Throws if the caller's token is not this descriptor, so a Parcel built for
                    // another interface is rejected.
                    data.enforceInterface(DESCRIPTOR);
                    int uid;
                    uid = data.readInt();
                    String alias;
                    alias = data.readString();
                    boolean ifGrant;
                    // Any non-zero int counts as true. For example, Proxy writes 1 for true, and a
                    // 2 would also read as true.
                    ifGrant = data.readInt() != 0;
                    int result = setGrant(uid, alias, ifGrant);
                    // Proxy expects this marker before the int, because it calls readException
                    // before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Codes not handled here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements UKeyChain {
            public static UKeyChain sDefaultImpl;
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
            public int setGrant(int uid, String alias, boolean ifGrant) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(uid);
                    data.writeString(alias);
                    // A boolean has no dedicated write here, so it is sent as 1 or 0.
                    data.writeInt(ifGrant ? 1 : 0);
                    // A blocking call, because flags is 0. A false status, with a fallback set,
                    // sends the call to the fallback instead.
                    boolean status = mRemote.transact(Stub.setGrantTransaction, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setGrant(uid, alias, ifGrant);
                    }
                    // Turns an exception written by the remote side back into a thrown exception.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycled on every path, including the fallback return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation with no remote side: it always reports 0 and returns no binder.
     */
    class Default implements UKeyChain {
        @Override
        public int setGrant(int uid, String alias, boolean ifGrant) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
