/*
 * Defines a Binder IPC contract with one call, clearRecentTasks, which sends a list of strings and
 * returns an int. Stub is the receiving side: a subclass supplies clearRecentTasks, and onTransact
 * unpacks each incoming Parcel and dispatches to it. Proxy is the calling side: it packs the
 * arguments into a Parcel and sends them through the remote IBinder. asInterface chooses between
 * returning a same-process Stub directly and wrapping a remote binder in a Proxy. A process-wide
 * fallback, held in Proxy.sDefaultImpl, can be set once and is used when the remote side does not
 * handle the transaction.
 */
package com.brirara.apiservice.aidl.system.process;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface UProcess extends IInterface {
    int clearRecentTasks(List<String> packageList) throws RemoteException;

    abstract class Stub extends Binder implements UProcess {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.process.UProcess";
        /**
         * Transaction code that Proxy sends and onTransact matches. Both sides must use the same
         * value, or the call falls through to Binder's default handling.
         */
        public static final int clearRecentTasksTransaction = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UProcess getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * This can succeed only once. It returns false and keeps the current value if a fallback
         * is already set or if the argument is null.
         */
        public static boolean setDefaultImpl(UProcess defaultImpl) {
            if (Proxy.sDefaultImpl != null || defaultImpl == null) {
                return false;
            }
            Proxy.sDefaultImpl = defaultImpl;
            return true;
        }

        public static UProcess asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the Stub without parceling. Otherwise a Proxy marshals each call.
            IInterface localObj = binder.queryLocalInterface(DESCRIPTOR);
            if (localObj == null || !(localObj instanceof UProcess)) {
                return new Proxy(binder);
            }
            return (UProcess) localObj;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case clearRecentTasksTransaction: {
                    // Throws if the interface token written by the caller does not match this
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    List<String> packageList;
                    // Reads the arguments in the order Proxy writes them. A null list from the
                    // caller arrives here as null.
                    packageList = data.createStringArrayList();
                    int result = clearRecentTasks(packageList);
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements UProcess {
            public static UProcess sDefaultImpl;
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
            public int clearRecentTasks(List<String> packageList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(packageList);
                    // Flags of 0 make this a synchronous call that waits for the reply. A false
                    // status means the remote side did not handle this code, which is the only
                    // case that switches to the fallback.
                    boolean status = mRemote.transact(Stub.clearRecentTasksTransaction, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().clearRecentTasks(packageList);
                    }
                    // Rethrows any exception the remote side reported, before the int result is
                    // read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both Parcels go back to the pool on every path, including the fallback
                    // return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation with no remote side: it always reports 0 and has no binder.
     */
    class Default implements UProcess {

        @Override
        public int clearRecentTasks(List<String> packageList) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
