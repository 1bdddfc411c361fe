/*
 * Connects the app to the health service and keeps the remote managers it hands out. init() calls
 * the service's content provider with "init", takes the IHealthManager binder from the reply,
 * attaches a Messenger over ClientEventManager's handler so the service can push events back, and
 * links to the binder's death. When the service dies, the cached managers are cleared, the init
 * flag is reset and every connect listener gets onDisconnect, so a later init() reconnects. The
 * data manager is fetched lazily from the health manager on first request.
 */
package com.vivo.healthservice.kit.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.kit.EventCallback;
import com.vivo.healthservice.kit.IConnectListener;
import com.vivo.healthservice.kit.VLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HealthKitIPC {

    private final static String TAG = "HealthKitIPC";

    private Context mContext;

    /**
     * Set before work starts and reset to false on failure or binder death, so only one init runs
     * at a time and a later call can retry.
     */
    private AtomicBoolean mInit = new AtomicBoolean(false);

    private IHealthManager mHealthManager;

    private IDataManager mDataManager;

    private ClientEventManager mClientEventManager;

    private List<IConnectListener> mConnectListeners = new ArrayList<>();

    /**
     * Guards the two cached managers between caller threads and the binder death callback.
     */
    private Object mRemoteObjLock = new Object();

    public HealthKitIPC(Context context) {
        this.mContext = context;
    }

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            synchronized (mRemoteObjLock) {
                mHealthManager = null;
                mDataManager = null;
            }
            mInit.set(false);

            notifyDisconnectListener();

            VLog.w(TAG, "binderDied");
        }
    };

    private final void initCustomIPC(Context context) throws Exception {

        Bundle requestBundle = null;
        Bundle responseBundle = IPCCaller.call(context.getApplicationContext(),
                "init",
                null,
                requestBundle);
        if (null == responseBundle) {
            throw new IllegalArgumentException("init return null bundle");
        }

        IBinder healthManagerIBinder = responseBundle.getBinder("health_manager_stub");
        if (null == healthManagerIBinder) {
            throw new IllegalArgumentException("return null stub");
        }

        this.mHealthManager = IHealthManager.Stub.asInterface(healthManagerIBinder);

        // A failure while attaching the event client is only logged: init still counts as
        // successful and the death link below is still set.
        try {

            // event
            if (null == mClientEventManager) {
                mClientEventManager = new ClientEventManager();
            }
            Messenger messenger = new Messenger(mClientEventManager.getHandler());


            IBinder clientStub = messenger.getBinder();

            if (null != mHealthManager) {
                Bundle clientBundle = new Bundle();
                clientBundle.putBinder("health_client_stub", clientStub);
                clientBundle.putString("health_package_name", context.getPackageName());
                mHealthManager.attach(clientBundle);
            }
        } catch (Exception e) {
            VLog.e(TAG, "set client error,e:" + e);
        }

        setDeathMonitor(healthManagerIBinder);
    }

    private final void notifyDisconnectListener() {
        VLog.i(TAG, "notify disconnect");
        // Listeners run while the list lock is held, so addListener blocks until notification
        // finishes.
        synchronized (mConnectListeners) {
            for (IConnectListener listener : mConnectListeners) {
                listener.onDisconnect();
            }
        }
    }

    private final void setDeathMonitor(IBinder binder) throws RemoteException {
        if (null == binder) {
            return;
        }
        binder.linkToDeath(mDeathRecipient, 0);
    }

    public final void addListener(IConnectListener listener) {
        synchronized (mConnectListeners) {
            mConnectListeners.add(listener);
        }
    }

    public final Context getContext() {
        return mContext;
    }

    public final IDataManager getDataManager() {
        IDataManager dataManager;
        synchronized (mRemoteObjLock) {
            // The remote getDataManager() is asked twice, once to check for null and once to wrap.
            // A RemoteException leaves the cache empty so the next call tries again, and with no
            // health manager the result is null.
            if (null == mDataManager) {

                try {
                    if (null != mHealthManager && null != mHealthManager.getDataManager()) {
                        mDataManager = IDataManager.Stub.asInterface(mHealthManager.getDataManager());
                    }
                } catch (RemoteException e) {
                    VLog.e(TAG, "initManager e: " + e);
                }
            }
            dataManager = mDataManager;
        }

        if (null == dataManager) {
            VLog.e("dataManager is null");
        }

        return dataManager;
    }

    public final IHealthManager getHealthManager() {
        IHealthManager healthManager;
        synchronized (mRemoteObjLock) {
            healthManager = mHealthManager;
        }

        if (null == healthManager) {
            VLog.e("healthManager is null");
        }

        return healthManager;
    }

    public final boolean init() {
        // Returns true at once if an earlier or concurrent call already set the flag, without
        // waiting for that call's outcome.
        if (mInit.getAndSet(true)) {
            return true;
        }
        VLog.d(TAG, "init start");

        boolean success = false;
        try {
            initCustomIPC(mContext);
            success = true;
        } catch (Exception e) {
            mInit.set(false);
            VLog.e(TAG, "init fail", e);
        }

        return success;
    }

    /**
     * Has effect only after init() has created the ClientEventManager. Before that, or with a null
     * callback, the call is ignored, and clearing goes through unRegisterCallback instead.
     */
    public final void registerEventCallback(EventCallback eventCallback) {
        ClientEventManager clientEventManager = mClientEventManager;
        if ((null != clientEventManager) && (null != eventCallback)) {
            clientEventManager.registerEventCallback(eventCallback);
        }
    }

    public final void unRegisterCallback() {
        ClientEventManager clientEventManager = mClientEventManager;
        if (null != clientEventManager) {
            clientEventManager.unRegisterEventCallback();
        }
    }
}
