/*
 * Declares three calls carried over Android Binder, with a Stub for the serving side and a Proxy
 * for callers. asInterface returns the local object when the Binder lives in the same process, and
 * otherwise wraps it in a Proxy. The Proxy writes the descriptor and arguments into a Parcel in a
 * fixed order and sends it with a transaction code; Stub.onTransact reads them back in that order
 * and calls the subclass's method. Both sides must agree on the descriptor, the codes and the
 * field order. A process-wide fallback, such as Default, can answer calls the remote Binder does
 * not handle.
 */
package com.dorvafen.yapi.device.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SecureArea extends IInterface {
	public boolean loadOclEncryptWkey(int slot, byte[] wKey, byte[] checkValue, int nLk, int nKID) throws RemoteException;

	public byte[] OclEncByWkey(int nKey, byte[] srcData, byte[] IV, int nKID, int nEncMode) throws RemoteException;

	public byte[] OclsecureRandom() throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements SecureArea{

		/**
		 * Used both as the interface token checked on each call and as the key for the
		 * same-process lookup in asInterface, so the serving and calling sides must use the same
		 * string.
		 */
		private static final String DESCRIPTOR = "com.dorvafen.yapi.device.pinpad.SecureArea";


		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION (0 to 2); Proxy and onTransact select
		 * calls by these values, so renumbering one side alone sends calls to the wrong method.
		 */
		public static final int TRANSACTION_loadOclEncryptWkey = (IBinder.FIRST_CALL_TRANSACTION + 0);
		public static final int TRANSACTION_OclEncByWkey = (IBinder.FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_OclsecureRandom = (IBinder.FIRST_CALL_TRANSACTION + 2);

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			// Registering under DESCRIPTOR makes queryLocalInterface on this Binder return the
			// object itself, which lets asInterface skip the Proxy in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}



		/**
		 * A null Binder gives null. A local object is returned only if it is a SecureArea; any
		 * other Binder is wrapped in a new Proxy, so every call on it goes through transact.
		 */
		public static SecureArea asInterface(IBinder obj){
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof SecureArea))) {
				return ((SecureArea) iin);
			}
			return new Proxy(obj);
		}

		/**
		 * Only the first non-null implementation is kept; later calls, or a null argument, return
		 * false and leave the current fallback in place.
		 */
		public static boolean setDefaultImpl(SecureArea impl) {
			if (Stub.Proxy.sDefaultImpl == null && impl != null) {
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static SecureArea getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}


		@Override
		public IBinder asBinder() {
			return this;
		}


		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
								  int flags) throws RemoteException {
			switch (code) {
				// Answers the standard descriptor query without calling any interface method.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_loadOclEncryptWkey: {
					// Rejects a Parcel whose leading token is not DESCRIPTOR, before any argument
					// is read.
					data.enforceInterface(DESCRIPTOR);
					// Reads int, array, array, int, int, the order Proxy writes them; the local
					// names are shuffled, but the values reach loadOclEncryptWkey in the same
					// order as its parameters.
					int _arg0 = data.readInt();
					byte[] _arg1 = data.createByteArray();
					byte[] _arg3 = data.createByteArray();
					int _arg2 = data.readInt();
					int _arg4 = data.readInt();
					boolean _result = this.loadOclEncryptWkey(_arg0,_arg1, _arg3, _arg2, _arg4);
					// The no-exception marker goes first because Proxy calls readException before
					// reading the result; the boolean is then written as 1 or 0.
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}

				case TRANSACTION_OclEncByWkey: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0 = data.readInt();
					byte[] _arg1 = data.createByteArray();
					byte[] _arg2 = data.createByteArray();
					int _arg3 = data.readInt();
					int _arg4 = data.readInt();
					byte[] _result = this.OclEncByWkey(_arg0, _arg1, _arg2,_arg3, _arg4);
					reply.writeNoException();
					reply.writeByteArray(_result);
					return true;
				}

				case TRANSACTION_OclsecureRandom: {
					data.enforceInterface(DESCRIPTOR);
					byte[] _result = this.OclsecureRandom();
					reply.writeNoException();
					reply.writeByteArray(_result);
					return true;
				}

			}

			// Codes not matched above fall through to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements SecureArea {
			private IBinder mRemote;
			/**
			 * Static and shared by every Proxy in the process; set through Stub.setDefaultImpl and
			 * used only when transact returns false.
			 */
			public static SecureArea sDefaultImpl;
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


			@Override public boolean loadOclEncryptWkey(int slot, byte[] wKey, byte[] checkValue, int nLk, int nKID) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean _result = false;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(slot);
					data.writeByteArray(wKey);
					data.writeByteArray(checkValue);
					data.writeInt(nLk);
					data.writeInt(nKID);
					// A false return means the remote side did not handle the code; the call then
					// goes to the registered fallback if there is one, and otherwise the empty
					// reply is read as usual.
					boolean status = this.mRemote.transact(Stub.TRANSACTION_loadOclEncryptWkey, data, reply, 0);
					if (!status && getDefaultImpl() != null) {
						return getDefaultImpl().loadOclEncryptWkey(slot, wKey, checkValue, nLk, nKID);
					}
					// Rethrows any exception the serving side wrote into the reply; otherwise the
					// int is read back and any non-zero value becomes true.
					reply.readException();
					_result = (0 != reply.readInt());
				} finally {
					// Both Parcels go back to the pool in finally, including when the call is sent
					// to the fallback or an exception is thrown.
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override public byte[] OclEncByWkey(int nKey, byte[] srcData, byte[] IV, int nKID, int nEncMode) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				byte[] _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(nKey);
					_data.writeByteArray(srcData);
					_data.writeByteArray(IV);
					_data.writeInt(nKID);
					_data.writeInt(nEncMode);
					boolean status = mRemote.transact(Stub.TRANSACTION_OclEncByWkey, _data, _reply, 0);
					if (!status && getDefaultImpl() != null) {
						return getDefaultImpl().OclEncByWkey(nKey, srcData, IV, nKID, nEncMode);
					}
					_reply.readException();
					_result = _reply.createByteArray();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override public byte[] OclsecureRandom() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				byte[] _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean status = mRemote.transact(Stub.TRANSACTION_OclsecureRandom, _data, _reply, 0);
					if (!status && getDefaultImpl() != null) {
						return getDefaultImpl().OclsecureRandom();
					}
					_reply.readException();
					_result = _reply.createByteArray();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

	}

	/**
	 * A fallback that does nothing: it returns false or null for every call and has no Binder, so
	 * it can be passed to setDefaultImpl as a placeholder.
	 */
	class Default implements SecureArea{

		@Override
		public boolean loadOclEncryptWkey(int slot, byte[] wKey, byte[] checkValue, int nLk, int nKID) throws RemoteException {
			return false;
		}

		@Override
		public byte[] OclEncByWkey(int nKey, byte[] srcData, byte[] IV, int nKID, int nEncMode) throws RemoteException {
			return null;
		}

		@Override
		public byte[] OclsecureRandom() throws RemoteException {
			return null;
		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}
}
