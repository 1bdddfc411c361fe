/*
 * Carries one call, dataOperation, over Binder. A client wraps the service's IBinder with
 * asInterface and calls through Proxy. Proxy writes the interface token, the action, a presence
 * flag plus the bundle, and the callback binder. The service subclasses Stub, whose onTransact
 * reads these back in the same order and calls its own dataOperation. Both sides must keep that
 * write and read order identical.
 */
package com.vivo.healthservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The health service's data calls across Binder: one action with its request bundle, answered
 * through the callback.
 */
public interface IDataManager extends IInterface {
    void dataOperation(String action, Bundle bundle, RemoteCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IDataManager {
        private static final String DESCRIPTOR = "com.vivo.healthservice.ipc.IDataManager";
        /**
         * Transaction code shared by Proxy and onTransact. It must match the numbering used at the
         * other end.
         */
        static final int TRANSACTION_dataOperation = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the Stub itself comes back and calls skip parceling. Otherwise a
            // Proxy forwards them.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDataManager) {
                return (IDataManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query, which asks what interface this binder
            // implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_dataOperation) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose token differs from DESCRIPTOR before any field is read.
            data.enforceInterface(DESCRIPTOR);
            String action = data.readString();
            // An int flag of 0 means the sender had no bundle, so null is passed on.
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            RemoteCallback callback = RemoteCallback.Stub.asInterface(data.readStrongBinder());
            dataOperation(action, bundle, callback);
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IDataManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void dataOperation(String action, Bundle bundle, RemoteCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder. RemoteCallback.Stub.asInterface on
                    // the service side then yields null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 0 makes this a two-way call that blocks until the reply arrives.
                    mRemote.transact(TRANSACTION_dataOperation, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
