/*
 * Three calls over Binder. A client turns the service binder into an IHealthManager with
 * asInterface and calls through Proxy; the service implements Stub. Each proxy method writes the
 * interface token and its arguments, then sends a blocking transaction. It then rethrows any
 * service-side exception and only afterwards reads its result. onTransact mirrors that order for
 * each code. getDataManager hands back a raw IBinder rather than a wrapped interface, so the
 * caller must wrap it itself before use.
 */
package com.vivo.healthservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The health service's entry point across Binder: whether scene data is there, attaching this
 * app's event messenger, and handing out the data manager.
 */
public interface IHealthManager extends IInterface {
    boolean isScenesDataAvailable() throws RemoteException;

    void attach(Bundle bundle) throws RemoteException;

    IBinder getDataManager() throws RemoteException;

    public static abstract class Stub extends Binder implements IHealthManager {
        private static final String DESCRIPTOR = "com.vivo.healthservice.ipc.IHealthManager";
        /**
         * Codes 1 to 3 identify the three calls on both sides. Changing one breaks the match with
         * the other end.
         */
        static final int TRANSACTION_isScenesDataAvailable = 1;
        static final int TRANSACTION_attach = 2;
        static final int TRANSACTION_getDataManager = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IHealthManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local Stub is returned directly so in-process calls skip parceling; a remote
            // binder gets a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IHealthManager) {
                return (IHealthManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The framework's descriptor query needs no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isScenesDataAvailable:
                    // Each branch checks the token first, so a caller speaking another interface
                    // is refused before the method runs.
                    data.enforceInterface(DESCRIPTOR);
                    boolean available = isScenesDataAvailable();
                    // writeNoException comes before the result, matching Proxy's readException
                    // followed by readInt.
                    reply.writeNoException();
                    reply.writeInt(available ? 1 : 0);
                    return true;
                case TRANSACTION_attach:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads a flag of 1 followed by the bundle, or 0 for null, exactly as
                    // Proxy.attach writes them.
                    attach(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getDataManager:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder binder = getDataManager();
                    reply.writeNoException();
                    // A null binder from the service is written as null and read back as null by
                    // the caller.
                    reply.writeStrongBinder(binder);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IHealthManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isScenesDataAvailable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isScenesDataAvailable, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void attach(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_attach, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getDataManager() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getDataManager, data, reply, 0);
                    reply.readException();
                    // Returned unwrapped as a plain IBinder. The caller wraps it with the
                    // asInterface of whichever interface it serves.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
