/*
 * Carries a byte-stream channel across Android Binder IPC with three calls: a readiness check, a
 * read into a caller buffer and a write of a byte array. A client wraps a remote IBinder in the
 * proxy, which packs each call into a Parcel under a numbered transaction code. A service extends
 * the stub, whose onTransact unpacks the Parcel, calls the local implementation and packs the
 * result. Both sides must agree on the descriptor string, the transaction codes and the order of
 * fields in each Parcel.
 */
package com.pos.sdk.spchannel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BtChannelService extends IInterface {
    boolean isReady() throws RemoteException;

    int readData(byte[] buffer) throws RemoteException;

    int writeData(byte[] data) throws RemoteException;

    static abstract class BtChannelStub extends Binder implements BtChannelService {

		/**
		 * The proxy writes this token at the head of every request, and the stub checks it with
		 * enforceInterface before reading any arguments.
		 */
		private static final String DESCRIPTOR = "IBtChannelService";

        public static class BtChannelProxy implements BtChannelService {
            private IBinder mRemote;

            public BtChannelProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return BtChannelStub.DESCRIPTOR;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                // The finally block recycles both parcels even when transact or readException
                // throws, so the pooled Parcels are handed back.
                try {
                    _data.writeInterfaceToken(BtChannelStub.DESCRIPTOR);
                    this.mRemote.transact(BtChannelStub.TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    // Only the int 1 maps to true; the stub writes 1 or 0, and any other value is
                    // read as false.
                    if (1 == _reply.readInt()) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int readData(byte[] rev) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(BtChannelStub.DESCRIPTOR);
                    // Only the capacity of the caller's buffer is sent, not its contents; the stub
                    // allocates its own array of that size.
                    _data.writeInt(rev.length);
                    this.mRemote.transact(BtChannelStub.TRANSACTION_readData, _data, _reply, 0);
                    _reply.readException();
                    byte[] data = _reply.createByteArray();
                    // The reply array is copied into rev, so a longer reply cannot fit. For
                    // example, with rev.length 64 and a 10-byte reply, bytes 0 to 9 of rev are
                    // filled and 10 is returned.
                    if (data.length > rev.length) {
                    	throw new RuntimeException("bad array lengths: buf.length " + rev.length + " < " + data.length);
                    } else {
                    	System.arraycopy(data, 0, rev, 0, data.length);
                    	_result = data.length;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int writeData(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(BtChannelStub.DESCRIPTOR);
                    _data.writeByteArray(data);
                    this.mRemote.transact(BtChannelStub.TRANSACTION_writeData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes must match on proxy and stub, since onTransact dispatches on these numbers.
         */
        public static final int TRANSACTION_isReady = 1;
        public static final int TRANSACTION_readData = 2;
        public static final int TRANSACTION_writeData = 3;

        public BtChannelStub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it, so asInterface skips the proxy.
            attachInterface(this, BtChannelStub.DESCRIPTOR);
        }

        public static BtChannelService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(BtChannelStub.DESCRIPTOR);
            if (iin == null || !(iin instanceof BtChannelService)) {
                iin= new BtChannelProxy(obj);
            } else {
                iin = (BtChannelService) iin;
            }
            return (BtChannelService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int _result;
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(BtChannelStub.DESCRIPTOR);
                    return true;
                case TRANSACTION_isReady /*1*/:
                    data.enforceInterface(BtChannelStub.DESCRIPTOR);
                    boolean _result2 = isReady();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case TRANSACTION_readData /*2*/:
                    data.enforceInterface(BtChannelStub.DESCRIPTOR);
                    // The array size comes straight from the client's int; the implementation
                    // fills it and returns how many bytes are valid.
                    byte[] _arg0 = new byte[data.readInt()];
                    _result = readData(_arg0);
                    reply.writeNoException();
				    // Only the first _result bytes go back. A zero or negative result writes the
				    // int 0, which the proxy's createByteArray reads as an empty array, so the
				    // client gets 0.
				    if (_result > 0) {
					    reply.writeByteArray(_arg0, 0, _result);
				    } else {
					    reply.writeInt(0);
				    }
                    return true;
                case TRANSACTION_writeData /*3*/:
                    data.enforceInterface(BtChannelStub.DESCRIPTOR);
                    int _result3 = writeData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

}
