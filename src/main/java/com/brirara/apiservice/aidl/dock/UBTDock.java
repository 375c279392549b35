/*
 * Exposes the dock service over binder with three calls: read a status code, get a binder for a
 * named port, and look up a version string by two keys. The shape matches the pairing listener in
 * the same package. Stub.asInterface returns the local object or a Proxy. The Proxy parcels the
 * arguments and calls transact. Stub.onTransact unpacks them and calls the abstract methods.
 * Status and version come back through caller-supplied IntValue and StringValue objects. On the
 * wire each one is preceded by a presence flag written after the int return value. An optional
 * default implementation stands in when the remote does not handle a code.
 */
package com.brirara.apiservice.aidl.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.IntValue;
import com.brirara.apiservice.aidl.data.StringValue;

/**
 * 底座
 */
public interface UBTDock extends IInterface{
    /**
     * Returns an int result and also delivers a value through the supplied IntValue; in a remote
     * call its contents are not sent, only filled from the reply.
     */
    int getDockStatus(IntValue status) throws RemoteException;
    IBinder getDockPort(String portType) throws RemoteException;
    /**
     * The int result and the StringValue are both filled from the reply; key and value are sent as
     * two strings in that order.
     */
    int getVersion(String key, String value, StringValue version) throws RemoteException;
   
    static public abstract class Stub extends Binder implements UBTDock {

        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.UBTDock";
        
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION in declaration order, so a
         * proxy and stub built from different orders would call the wrong method.
         */
        public static final int TRANSACTION_getDockStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getDockPort = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UBTDock asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
  
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
           
            // In-process callers get the implementation itself, so IntValue and StringValue are
            // passed by reference with no parceling.
            if (iin != null && iin instanceof UBTDock) {
                return (UBTDock) iin;
            }
           
            return new Proxy(obj);
        }
       
        public static UBTDock getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
       
        public static boolean setDefaultImpl(UBTDock impl) {
            // First non-null implementation wins; any later attempt returns false and does not
            // replace it.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
     
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
           
            switch(code) {

			case INTERFACE_TRANSACTION:
	            reply.writeString(DESCRIPTOR);
	            return true;
	
			case TRANSACTION_getDockStatus:
	            data.enforceInterface(DESCRIPTOR);
	            // The server always starts from a new IntValue, because the proxy never sends the
	            // caller's object.
	            IntValue status = new IntValue();
	            int ret = getDockStatus(status);
	            reply.writeNoException();
	            // Reply layout is exception header, int result, presence flag 1, then the object;
	            // Proxy.getDockStatus reads it in this same order.
	            reply.writeInt(ret);
	            reply.writeInt(1);
	            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
	            // return value.
	            status.writeToParcel(reply, 1);
	            return true;

			case TRANSACTION_getDockPort:
                data.enforceInterface(DESCRIPTOR);
            	
                // readString can yield null if the caller sent null, and the implementation
                // receives it unchanged.
                String portType = data.readString();
            	IBinder result = getDockPort(portType);
                
            	reply.writeNoException();
            	// A null result is allowed; readStrongBinder on the proxy then returns null.
            	reply.writeStrongBinder(result);
            	return true;

			case TRANSACTION_getVersion:
				data.enforceInterface(DESCRIPTOR);
				String key = data.readString();
				String id = data.readString();
				StringValue ver = new StringValue();
				// ret is the variable declared in the getDockStatus case; all cases of a switch
				// share one scope, so it is only reassigned here.
				ret = getVersion(key, id, ver);
				reply.writeNoException();
				reply.writeInt(ret);
				reply.writeInt(1);
				ver.writeToParcel(reply, 1);
				return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
       
        @Override
        public IBinder asBinder(){
        	return this;
        }
    	
        public static class Proxy implements UBTDock {
        	
        	public static UBTDock sDefaultImpl;

            private IBinder mRemote;
           
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
           
            public IBinder asBinder() {
                return mRemote;
            }
           
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            
			@Override
			public int getDockStatus(IntValue status) throws RemoteException {
		        Parcel data  = Parcel.obtain();
		        Parcel reply = Parcel.obtain();
		        int result;
		        
		        try {
		            data.writeInterfaceToken(DESCRIPTOR);

		            // Named status_ because the parameter status already holds the caller's
		            // IntValue.
		            boolean status_ = mRemote.transact(TRANSACTION_getDockStatus, data, reply, 0);
		            if(!status_ && getDefaultImpl() != null){
		            	// On fallback, the caller's own IntValue goes to the default
		            	// implementation, which may fill it directly.
		            	return getDefaultImpl().getDockStatus(status);
		            }
		        	
		            reply.readException();
		            result = reply.readInt();
		            // The stub always writes 1 here, so status is filled whenever the remote call
		            // succeeds; a zero flag would leave it untouched.
		            if(reply.readInt() != 0){
						status.readFromParcel(reply);
					}
		        } finally {
		        	reply.recycle();
		        	data.recycle();
		        }
		        return result;
			}

            @Override
	        public IBinder getDockPort(String portType) throws RemoteException {
	            Parcel data  = Parcel.obtain();
	            Parcel reply = Parcel.obtain();
	            IBinder result;
	            
	            try {
	                data.writeInterfaceToken(DESCRIPTOR);
	                data.writeString(portType);
	                
	                boolean status = mRemote.transact(TRANSACTION_getDockPort, data, reply, 0);
	                if(!status && getDefaultImpl() != null){
	                	return getDefaultImpl().getDockPort(portType);
	                }
	                
	                reply.readException();
	                // Returns whatever binder the server wrote, or null; the caller must wrap it
	                // with the matching asInterface.
	                result = reply.readStrongBinder();
	            } finally {
	                reply.recycle();
	                data.recycle();
	            }
	            
	            return result;
            }

			@Override
			public int getVersion(String key, String id, StringValue version) throws RemoteException {
		        Parcel data  = Parcel.obtain();
		        Parcel reply = Parcel.obtain();
		        int result;
		        
		        try {
		            data.writeInterfaceToken(DESCRIPTOR);
		            data.writeString(key);
					data.writeString(id);
					
		            boolean status = mRemote.transact(TRANSACTION_getVersion, data, reply, 0);
		            if(!status && getDefaultImpl() != null){
		            	return getDefaultImpl().getVersion(key, id, version);
		            }
		            
		            reply.readException();
		            result = reply.readInt();
					// As in getDockStatus, the StringValue is read only when the presence flag is
					// nonzero.
					if (reply.readInt() != 0) {
						version.readFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
		        }
		        return result;
			}
        }
       
    }
    
    /**
     * Fallback with no binder that returns 0 or null and leaves the IntValue and StringValue
     * arguments untouched.
     */
    static class Default implements UBTDock {

    	@Override
        public IBinder asBinder() {
            return null;
        }

		@Override
		public int getDockStatus(IntValue status) throws RemoteException {
			return 0;
		}

        @Override
        public IBinder getDockPort(String portType) throws RemoteException {
            return null;
        }   
        
        @Override
		public int getVersion(String key, String id, StringValue version) throws RemoteException {
			return 0;
		}
    }
}
