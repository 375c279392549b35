/*
 * Defines a binder callback that reports the outcome of a pairing attempt, either success or an
 * error code, across process boundaries. A caller wraps an IBinder with Stub.asInterface. Inside
 * the same process it gets the local object back; otherwise it gets a Proxy that writes each call
 * into a Parcel and sends it with transact. On the receiving side Stub.onTransact checks the
 * interface token, reads the arguments and calls the matching abstract method. A process-wide
 * default implementation can stand in when the remote side does not handle a transaction code.
 */
package com.brirara.apiservice.aidl.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PairResultListener extends IInterface{
	void onPaired() throws RemoteException;
	void onError(int reason) throws RemoteException;
	
    /**
     * Receiving side: subclasses implement onPaired and onError, and binder calls reach them
     * through onTransact.
     */
    static public abstract class Stub extends Binder implements PairResultListener{
    	
        /**
         * Proxy writes this token into every call and onTransact checks it with enforceInterface,
         * so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.PairResultListener";
        
        /**
         * Both sides must agree on these codes; for example, onError is sent and dispatched as
         * FIRST_CALL_TRANSACTION + 1.
         */
        public static final int TRANSACTION_onPaired    = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onError     = (IBinder.FIRST_CALL_TRANSACTION + 1);
        
        public Stub(){
        	// Registering the descriptor lets queryLocalInterface in asInterface return this
        	// object when caller and implementation share a process.
        	this.attachInterface(this, DESCRIPTOR);
        }
    	
        public static PairResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            
            // A local match is returned directly, so calls skip parceling; any other binder is
            // wrapped in a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(iin != null && iin instanceof PairResultListener){
            	return (PairResultListener)iin;
            }
            
            return new Proxy(obj);
        }
        
        public static PairResultListener getDefaultImpl(){
        	return Proxy.sDefaultImpl;
        }
        
        public static boolean setDefaultImpl(PairResultListener impl){
        	// Only the first non-null implementation is kept; later calls and null arguments leave
        	// it unchanged and return false.
        	if(Proxy.sDefaultImpl == null && impl != null){
        		Proxy.sDefaultImpl = impl;
        		return true;
        	}
        	return false;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
	            case INTERFACE_TRANSACTION: {
	                reply.writeString(DESCRIPTOR);
	                return true;
	            }
                case TRANSACTION_onPaired: {
                    // Throws SecurityException if the caller did not write the matching token
                    // first.
                    data.enforceInterface(DESCRIPTOR);
                    
                    onPaired();
                    
                    // Writes the success header that Proxy.readException consumes before any
                    // return data.
                    reply.writeNoException();
                    return true;
                } 
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    
                    // The argument is read in the same order Proxy.onError wrote it, right after
                    // the token.
                    int reason = data.readInt();
                    onError(reason);
                    
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here, such as system ping or dump codes, go to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }
        
        @Override
        public IBinder asBinder(){
        	return this;
        }
    	
        /**
         * Sending side: each method sends a two-way call (flags 0) and waits for the reply.
         */
        public static class Proxy implements PairResultListener{
        	
        	private IBinder mRemote;
        	
        	public static PairResultListener sDefaultImpl;
        	
        	public Proxy(IBinder obj){
        		mRemote = obj;
        	}
        	
        	public IBinder asBinder(){
        		return mRemote;
        	}
        	
        	public String getInterfaceDescriptor() {
        		return DESCRIPTOR;
        	}
        	
        	public void onPaired() throws RemoteException{
        		Parcel data  = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                
                try {
                	data.writeInterfaceToken(DESCRIPTOR);
                	
                	// A false result means the remote did not handle the code; only then is the
                	// call redirected to the default implementation, if one is set.
                	boolean status = mRemote.transact(TRANSACTION_onPaired, data, reply, 0);
                	if(!status && getDefaultImpl() != null){
	    				getDefaultImpl().onPaired();
	    				return;
	    			}
                	
	    			// Rethrows on this side any exception the remote wrote in its reply header.
	    			reply.readException();
                } finally {
                	// Runs on every exit, including the early return after the fallback and thrown
                	// exceptions, so both pooled Parcels go back to the pool.
                	reply.recycle();
                	data.recycle();
                }
                return;
        	}
        	
        	public void onError(int reason) throws RemoteException{
        		Parcel data  = Parcel.obtain();
                Parcel reply = Parcel.obtain();
        		
        		try {
        			data.writeInterfaceToken(DESCRIPTOR);
        			data.writeInt(reason);
        			
        			boolean status = mRemote.transact(TRANSACTION_onError, data, reply, 0);
        			if(!status && getDefaultImpl() != null){
	    				getDefaultImpl().onError(reason);
	    				return;
	    			}
                	
	    			reply.readException();
        		} finally {
                	reply.recycle();
                	data.recycle();
        		}
        	}
        }
    }
    
    /**
     * No-op implementation with no binder, suitable as the argument to setDefaultImpl.
     */
    static class Default implements PairResultListener{
    	
		@Override
		public IBinder asBinder() {
			return null;
		}

		@Override
		public void onPaired() throws RemoteException {
			return;
		}

		@Override
		public void onError(int reason) throws RemoteException {
			return;
		}
    }
}
