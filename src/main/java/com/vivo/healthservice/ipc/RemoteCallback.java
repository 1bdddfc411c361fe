/*
 * Defines a one-method Binder callback that carries an optional Bundle across processes. A caller
 * gets a RemoteCallback from Stub.asInterface: a binder in the same process yields the local Stub
 * object, and any other binder is wrapped in a Proxy. Proxy.onComplete writes the interface token,
 * a presence flag and the Bundle into a Parcel and sends transaction code 1. The receiving
 * Stub.onTransact checks the token, reads the flag and the Bundle in the same order, and calls the
 * subclass's onComplete. A process-wide default implementation can be registered once to handle
 * calls the remote side does not accept.
 */
package com.vivo.healthservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onComplete(Bundle bundle) throws RemoteException;

    /**
     * No-op implementation with no Binder behind it; asBinder returns null, so it cannot itself be
     * sent over IPC.
     */
    public static class Default implements RemoteCallback {
        @Override
        public void onComplete(Bundle result) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements RemoteCallback {
        private static final String DESCRIPTOR = "com.vivo.healthservice.ipc.RemoteCallback";
        static final int TRANSACTION_onComplete = 1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onComplete) {
                // Answers descriptor queries without reading any arguments.
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Rejects the call if the token written by Proxy.onComplete does not match this
                // descriptor, and does so before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                // The leading int is the presence flag that Proxy writes: 0 means a null Bundle,
                // and any other value means a Bundle follows.
                onComplete(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering the descriptor lets queryLocalInterface find this object, so asInterface on
         * a same-process binder returns it directly instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof RemoteCallback)) {
                return new Proxy(obj);
            }
            return (RemoteCallback) iin;
        }

        public static RemoteCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept: null returns false without storing
         * anything, and any call after one has been stored throws, even a call with null.
         */
        public static boolean setDefaultImpl(RemoteCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static class Proxy implements RemoteCallback {
            public static RemoteCallback sDefaultImpl;
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onComplete(Bundle result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The default implementation is used only when transact returns false and a
                    // default has been registered; otherwise any exception written by the remote
                    // onTransact is rethrown here by readException.
                    if (this.mRemote.transact(Stub.TRANSACTION_onComplete, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onComplete(result);
                    }
                } finally {
                    // Both parcels come from the pool and are returned here even when transact or
                    // the default call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
