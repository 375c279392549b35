/*
 * Defines a Binder IPC contract for a card reader service with two calls: one returns a reader
 * status code and one returns a reader binder for an int argument. A caller passes a service
 * IBinder to Stub.asInterface. Inside the same process that returns the Stub object itself;
 * otherwise it returns a Proxy that writes each call into a Parcel under a transaction code. On
 * the service side, Stub.onTransact checks the interface token, runs the implementation and writes
 * the reply. When a remote transact returns false, the Proxy calls the static default
 * implementation instead, if one was registered through setDefaultImpl.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PosCardReaderService extends IInterface {

  int getReaderStatus() throws RemoteException;

  IBinder getReaderBinder(int i) throws RemoteException;

  abstract class Stub extends Binder implements PosCardReaderService {
    /**
     * Interface token that Proxy writes first in every request and onTransact checks with
     * enforceInterface; both sides must use the same string or the call fails before reaching the
     * implementation.
     */
    private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosCardReaderService";

    /**
     * Transaction codes tie each Proxy method to its onTransact case, so both sides must agree on
     * the numbers; code 1 is getReaderStatus and code 2 is getReaderBinder.
     */
    public static final int TRANSACTION_getReaderStatus = 1;

    public static final int TRANSACTION_getReaderBinder = 2;

    public Stub() {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it,
      // so same-process callers skip Parcel marshalling.
      attachInterface(this, DESCRIPTOR);
    }

    public static PosCardReaderService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * The default can be set only once: a second non-null registration throws, while passing null
     * stores nothing and returns false.
     */
    public static boolean setDefaultImpl(PosCardReaderService defaultImpl) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (defaultImpl != null) {
        Proxy.sDefaultImpl = defaultImpl;
        return true;
      }
      return false;
    }

    public static PosCardReaderService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // A local object is returned only when it was attached under this exact descriptor and
      // implements the interface; any other binder is wrapped in a new Proxy.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && (iin instanceof PosCardReaderService)) {
        return (PosCardReaderService) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        // Answers the framework's descriptor query by writing the token back instead of running a
        // method.
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_getReaderStatus:
          data.enforceInterface(DESCRIPTOR);
          int status = getReaderStatus();
          // The no-exception marker must come before the result, because Proxy calls readException
          // before it reads the value.
          reply.writeNoException();
          reply.writeInt(status);
          return true;
        case TRANSACTION_getReaderBinder:
          data.enforceInterface(DESCRIPTOR);
          // Reads the single int argument in the same position where Proxy wrote it after the
          // token.
          IBinder binder = getReaderBinder(data.readInt());
          reply.writeNoException();
          reply.writeStrongBinder(binder);
          return true;
        default:
          break;
      }
      // Codes not handled here go to the Binder base class.
      return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    public static class Proxy implements PosCardReaderService {
      /**
       * Static, so one fallback is shared by every Proxy in the process; it stays null until
       * setDefaultImpl stores one.
       */
      public static PosCardReaderService sDefaultImpl;
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public int getReaderStatus() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(TRANSACTION_getReaderStatus, _data, _reply, 0);
          // A false result from transact means the remote side did not handle the code, so the
          // registered default answers instead; with no default, reading continues from the reply.
          if ((!_status && (Stub.getDefaultImpl() != null))) {
            return Stub.getDefaultImpl().getReaderStatus();
          }
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder getReaderBinder(int type) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          boolean _status = mRemote.transact(TRANSACTION_getReaderBinder, _data, _reply, 0);
          if ((!_status && (Stub.getDefaultImpl() != null))) {
            return Stub.getDefaultImpl().getReaderBinder(type);
          }
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }

  /**
   * Fallback that does nothing: status 0, a null reader binder and a null binder for itself.
   */
  class DefaultImpl implements PosCardReaderService {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public int getReaderStatus() throws RemoteException {
      return 0;
    }

    @Override
    public IBinder getReaderBinder(int type) throws RemoteException {
      return null;
    }
  }
}
