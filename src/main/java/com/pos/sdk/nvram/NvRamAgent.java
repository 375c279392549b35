/*
 * Defines a Binder interface for reading and writing byte records at an integer offset, with a
 * stub for the serving side and a proxy for callers. The proxy writes the interface token, the
 * offset and, for writes, the buffer into a Parcel, then transacts and reads back any exception
 * and the result. The stub's onTransact checks the token, reads the same fields in the same order,
 * calls the local implementation and writes the reply. Both sides must agree on the transaction
 * codes and the descriptor string.
 */
package com.pos.sdk.nvram;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NvRamAgent extends IInterface {
    public int writeRecord(int offset, byte [] buffer) throws RemoteException;
    public byte[] readRecord(int offset) throws RemoteException;
    
    public static abstract class NvRamAgentStub extends Binder implements NvRamAgent {
    	private static final String DESCRIPTOR = "NvRAMAgent";
        
        public NvRamAgentStub() {
        	attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * Returns the local object when the binder lives in this process, so calls skip
         * marshalling; otherwise it wraps the binder in a proxy. A null binder gives null.
         */
        public static NvRamAgent asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof NvRamAgent) {
                return (NvRamAgent) iin;
            }
            return new NvRamAgentProxy(obj);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and must match between stub and proxy;
         * reordering them would send reads to the write handler.
         */
        public static final int TRANSACTION_readRecord = IBinder.FIRST_CALL_TRANSACTION + 0;
        public static final int TRANSACTION_writeRecord = IBinder.FIRST_CALL_TRANSACTION + 1;
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
        	switch (code) {
        		case TRANSACTION_readRecord: {
        			data.enforceInterface(DESCRIPTOR);
        			int offset = data.readInt();
        			byte[] buf = readRecord(offset);
        			reply.writeNoException();
                    reply.writeByteArray(buf);
                    return true;
        		}
        		case TRANSACTION_writeRecord: {
        			data.enforceInterface(DESCRIPTOR);
        			int offset = data.readInt();
        			byte[] buf = data.createByteArray();
        			int retVal = writeRecord(offset, buf);
        			reply.writeNoException();
        			reply.writeInt(retVal);
        			return true;
        		}
        		// Answers the system's descriptor query with the same string the proxy writes as
        		// its token.
        		case INTERFACE_TRANSACTION: {
        			reply.writeString(DESCRIPTOR);
        			return true;
        		}       		   
        	}
        	return super.onTransact(code, data, reply, flags);
        }
        
        public static class NvRamAgentProxy implements NvRamAgent {
        	private IBinder remote;
        	
			public NvRamAgentProxy(IBinder binder) {
				remote = binder;
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
			
			@Override
			public byte[] readRecord(int offset) throws RemoteException {
				Parcel retData = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] retVal;
				try {
					retData.writeInterfaceToken(DESCRIPTOR);
					retData.writeInt(offset);
					remote.transact(TRANSACTION_readRecord, retData, reply, 0);
					// Rethrows any exception the serving side wrote into the reply, before the
					// result is read.
					reply.readException();
					retVal = reply.createByteArray();
				} finally {
					reply.recycle();
					retData.recycle();
				}
				return retVal;
			}

			@Override
			public int writeRecord(int offset, byte[] buffer) throws RemoteException {
				Parcel retData = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int retVal = 0;
				try {
					retData.writeInterfaceToken(DESCRIPTOR);
					retData.writeInt(offset);
					retData.writeByteArray(buffer);
					remote.transact(TRANSACTION_writeRecord, retData, reply, 0);
					reply.readException();
					retVal = reply.readInt();
				} finally {
					reply.recycle();
					retData.recycle();
				}
				return retVal;
			}
		}
    }
}
