/*
 * Binder IPC contract for a card-reader service, in two halves. On the service side,
 * PosSidCardReaderStub decodes each incoming transaction code, checks the interface token, calls
 * the local implementation and writes the result into the reply. On the client side,
 * PosSidCardReaderProxy writes the token and arguments, sends them through the remote IBinder and
 * reads the reply back in the same order. readCard and transmit return their byte output through a
 * PosByteArray that the proxy refills from the reply. When transact returns false and a
 * process-wide fallback has been set with setDefaultImpl, the proxy calls that fallback instead.
 * PosSidCardReaderDefaultImpl is a do-nothing implementation that returns zero or null from every
 * method.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public interface IPosSidCardReaderService extends IInterface {
    int configure(int type, int timeout) throws RemoteException;

    String getParameters() throws RemoteException;

    CardReaderInfo getReaderInfo() throws RemoteException;

    int getState() throws RemoteException;

    /**
     * atr is sent to the service; the output bytes come back only through atrLen, which the proxy
     * refills from the reply.
     */
    int readCard(byte[] atr, PosByteArray atrLen) throws RemoteException;

    int registerCallback(IBinder callback) throws RemoteException;

    int setParameter(String params) throws RemoteException;

    /**
     * txData is sent as is; the response is written into rxData, and the int is the service's
     * status code.
     */
    int transmit(byte[] txData, PosByteArray rxData) throws RemoteException;

    int unregisterCallback(IBinder callback) throws RemoteException;

    public static abstract class PosSidCardReaderStub extends Binder implements IPosSidCardReaderService {
        /**
         * Every proxy call writes this token and every stub case enforces it, so the two sides
         * must use the same string.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosSidCardReaderImpl";
        /**
         * These codes are the wire identity of each call. Stub and proxy must agree on each value,
         * or a call would reach the wrong method.
         */
        public static final int TRANSACTION_configure = 5;
        public static final int TRANSACTION_getParameters = 9;
        public static final int TRANSACTION_getReaderInfo = 3;
        public static final int TRANSACTION_getState = 2;
        public static final int TRANSACTION_readCard = 4;
        public static final int TRANSACTION_registerCallback = 1;
        public static final int TRANSACTION_setParameter = 8;
        public static final int TRANSACTION_transmit = 7;
        public static final int TRANSACTION_unregisterCallback = 6;

        /**
         * Returns the fallback stored on the proxy class. It stays null until setDefaultImpl
         * succeeds.
         */
        public static IPosSidCardReaderService getDefaultImpl() {
            return PosSidCardReaderProxy.defaultImpl;
        }

        public PosSidCardReaderStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // callers in the same process get it directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder owned by this process returns its local
         * implementation. Any other binder is wrapped in a new proxy.
         */
        public static IPosSidCardReaderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IPosSidCardReaderService)) {
                return new PosSidCardReaderProxy(obj);
            }
            return (IPosSidCardReaderService) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes other than 1598968902 go through the switch. That code is the Binder
            // framework's interface query and is answered with just the descriptor.
            if (code != 1598968902) {
                switch (code) {
                    case TRANSACTION_registerCallback /*1*/:
                        // enforceInterface rejects a parcel whose token does not match DESCRIPTOR
                        // before any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        int registerCallback = registerCallback(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(registerCallback);
                        return true;
                    case TRANSACTION_getState /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        int state = getState();
                        reply.writeNoException();
                        reply.writeInt(state);
                        return true;
                    case TRANSACTION_getReaderInfo /*3*/:
                        data.enforceInterface(DESCRIPTOR);
                        CardReaderInfo info = getReaderInfo();
                        reply.writeNoException();
                        // A marker int tells the proxy whether a CardReaderInfo follows: 1 means
                        // one follows, and 0 means the service returned null.
                        if (info != null) {
                            reply.writeInt(1);
                            // The flags value is not used by CardReaderInfo.writeToParcel.
                            info.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_readCard /*4*/:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] _arg0 = data.createByteArray();
                        // The out buffer is created fresh on this side; nothing from the caller's
                        // PosByteArray is sent. The implementation fills it and it is written back
                        // below.
                        PosByteArray _arg1 = new PosByteArray();
                        int result = readCard(_arg0, _arg1);
                        reply.writeNoException();
                        reply.writeInt(result);
                        // The reply layout is result int, then marker 1, then the PosByteArray
                        // contents. The proxy reads it back in this order.
                        reply.writeInt(1);
                        _arg1.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_configure /*5*/:
                        data.enforceInterface(DESCRIPTOR);
                        // Arguments are read as type, then timeout, matching the order the proxy
                        // writes them.
                        int configure = configure(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(configure);
                        return true;
                    case TRANSACTION_unregisterCallback /*6*/:
                        data.enforceInterface(DESCRIPTOR);
                        int unregisterCallback = unregisterCallback(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(unregisterCallback);
                        return true;
                    case TRANSACTION_transmit /*7*/:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] txData = data.createByteArray();
                        // Same out-buffer pattern as readCard: an empty PosByteArray is filled by
                        // the implementation and returned after the status and marker.
                        PosByteArray rxData = new PosByteArray();
                        int transmitResult = transmit(txData, rxData);
                        reply.writeNoException();
                        reply.writeInt(transmitResult);
                        reply.writeInt(1);
                        rxData.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_setParameter /*8*/:
                        data.enforceInterface(DESCRIPTOR);
                        int parameter = setParameter(data.readString());
                        reply.writeNoException();
                        reply.writeInt(parameter);
                        return true;
                    case TRANSACTION_getParameters /*9*/:
                        data.enforceInterface(DESCRIPTOR);
                        String parameters = getParameters();
                        reply.writeNoException();
                        reply.writeString(parameters);
                        return true;
                    default:
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static class PosSidCardReaderProxy implements IPosSidCardReaderService {
            /**
             * A single fallback shared by every proxy in the process, set at most once through
             * setDefaultImpl.
             */
            public static IPosSidCardReaderService defaultImpl;
            private IBinder mRemote;

            public PosSidCardReaderProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public CardReaderInfo getReaderInfo() throws RemoteException {
                CardReaderInfo _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    // The test is inverted compared with the other methods. The reply is read when
                    // the call went through, or when there is no fallback to use.
                    if (this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_getReaderInfo, _data, _reply, 0) || PosSidCardReaderStub.getDefaultImpl() == null) {
                        // readException rethrows any exception the service wrote into the reply,
                        // before the marker is read.
                        _reply.readException();
                        // A zero marker means the service returned null.
                        if (_reply.readInt() != 0) {
                            _result = CardReaderInfo.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return PosSidCardReaderStub.getDefaultImpl().getReaderInfo();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int getState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    // Delegates only when transact returned false and a fallback exists. Otherwise
                    // the reply is read even if transact failed.
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_getState, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        return PosSidCardReaderStub.getDefaultImpl().getState();
                    }
                    // Rethrows a service-side exception first; only then is the result int read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int configure(int type, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(timeout);
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_configure, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        return PosSidCardReaderStub.getDefaultImpl().configure(type, timeout);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so callers can pass it on or build
                // another proxy from it.
                return this.mRemote;
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int registerCallback(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    // The callback is sent as a strong binder reference, so the service receives a
                    // binder it can call.
                    _data.writeStrongBinder(callback);
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_registerCallback, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        return PosSidCardReaderStub.getDefaultImpl().registerCallback(callback);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int readCard(byte[] atr, PosByteArray atrLen) throws RemoteException {
                byte[] _arg = atr;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    _data.writeByteArray(_arg);
                    // The fallback gets the caller's original arguments, so it fills atrLen
                    // directly.
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_readCard, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        return PosSidCardReaderStub.getDefaultImpl().readCard(_arg, atrLen);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    // The stub always writes marker 1 after the result. A zero marker would leave
                    // atrLen untouched.
                    if (_reply.readInt() != 0) {
                        atrLen.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public String getParameters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    // Same inverted test as getReaderInfo: the reply is read unless transact
                    // failed and a fallback is set.
                    if (this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_getParameters, _data, _reply, 0) || PosSidCardReaderStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readString();
                    }
                    return PosSidCardReaderStub.getDefaultImpl().getParameters();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int transmit(byte[] txData, PosByteArray rxData) throws RemoteException {
                byte[] _arg = txData;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    _data.writeByteArray(_arg);
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_transmit, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        // On fallback, rxData is passed through to be filled directly.
                        return PosSidCardReaderStub.getDefaultImpl().transmit(_arg, rxData);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    if (_reply.readInt() != 0) {
                        // rxData is refilled in place from the reply, after the status int and the
                        // marker.
                        rxData.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int setParameter(String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    // A null params string is carried through writeString and read back as null by
                    // the stub's readString.
                    _data.writeString(params);
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_setParameter, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        return PosSidCardReaderStub.getDefaultImpl().setParameter(params);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
            public int unregisterCallback(IBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PosSidCardReaderStub.DESCRIPTOR);
                    _data.writeStrongBinder(callback);
                    if (!this.mRemote.transact(PosSidCardReaderStub.TRANSACTION_unregisterCallback, _data, _reply, 0) && PosSidCardReaderStub.getDefaultImpl() != null) {
                        return PosSidCardReaderStub.getDefaultImpl().unregisterCallback(callback);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same string the stub enforces, exposed for callers that check which interface a
             * proxy speaks.
             */
            public String getInterfaceDescriptor() {
                return PosSidCardReaderStub.DESCRIPTOR;
            }
        }

        /**
         * A second call throws even when impl is null. A null impl on the first call returns false
         * and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IPosSidCardReaderService impl) {
            if (PosSidCardReaderProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                PosSidCardReaderProxy.defaultImpl = impl;
                return true;
            }
        }
    }

    /**
     * Every method returns 0 or null and asBinder returns null. An instance can be passed to
     * setDefaultImpl as a harmless fallback.
     */
    public static class PosSidCardReaderDefaultImpl implements IPosSidCardReaderService {
        public PosSidCardReaderDefaultImpl() {
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public CardReaderInfo getReaderInfo() throws RemoteException {
            return null;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int getState() throws RemoteException {
            return 0;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int configure(int type, int timeout) throws RemoteException {
            return 0;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int registerCallback(IBinder callback) throws RemoteException {
            return 0;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int readCard(byte[] atr, PosByteArray atrLen) throws RemoteException {
            return 0;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public String getParameters() throws RemoteException {
            return null;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int transmit(byte[] txData, PosByteArray rxData) throws RemoteException {
            return 0;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int setParameter(String params) throws RemoteException {
            return 0;
        }

        @Override // com.pos.sdk.cardreader.IPosSidCardReaderService
        public int unregisterCallback(IBinder callback) throws RemoteException {
            return 0;
        }
    }
}
