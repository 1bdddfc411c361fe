/*
 * Receives event messages from the health service on a dedicated background thread and answers
 * each one over a binder it carries. HealthKitIPC wraps getHandler() in a Messenger, and each
 * message's obj must be a Bundle, which is converted to an event and handed to the registered
 * EventCallback. The reply goes to the RemoteCallback stored under "key_event_binder". It carries
 * a ResponseData code and, when the callback produced a result, a nested "healthData" bundle with
 * that result's code, message and data.
 */
package com.vivo.healthservice.kit.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.EventCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.event.EventResult;
import com.vivo.healthservice.kit.utils.EventUtils;

public final class ClientEventManager {
    private static final String TAG = "ClientEventManager";

    private EventCallback mEventCallback;

    private HandlerThread mThread;

    private Handler mHandler;

    /**
     * Messages with no obj or a non-Bundle obj are dropped with no reply. Otherwise the reply code
     * is 100 when the callback returns a result, -175 when it returns null, and -174 when no
     * callback is registered. ResultUtils maps 100 to "Success".
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (null == msg) {
                VLog.e(TAG, "msg is null");
                return false;
            }

            Object obj = msg.obj;
            if (null == obj) {
                VLog.e(TAG, "obj is null");
                return false;
            }

            if (!(obj instanceof Bundle)) {
                VLog.e(TAG, "obj is not instanceof Bundle");
                return false;
            }

            Bundle eventBundle = (Bundle) obj;

            if (null != mEventCallback) {
                EventResult result = mEventCallback.onEvent(EventUtils.bundleToEvent(eventBundle));
                if (null != result) {
                    callback(eventBundle, 100, "", result);
                } else {
                    callback(eventBundle, -175, "the event is not handled");
                }

            } else {
                callback(eventBundle, -174, "the app is not register");
            }

            return true;
        }
    };

    /**
     * The thread is started before getLooper() is called so the handler can bind to its looper,
     * and every message then runs on that single thread in arrival order.
     */
    public ClientEventManager() {
        mThread = new HandlerThread("ClientEventManager");
        mThread.start();

        mHandler = new Handler(mThread.getLooper(), mCallback);
    }

    private void callback(Bundle eventBundle, int code, String msg) {
        this.callback(eventBundle, code, msg, null);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void registerEventCallback(EventCallback callback) {
        mEventCallback = callback;
    }

    public void unRegisterEventCallback() {
        mEventCallback = null;
    }

    /**
     * If there is no bundle, no binder key or a null binder, the reply is only logged and skipped.
     * A RemoteException from onComplete, such as when the caller's process has died, is logged and
     * not rethrown.
     */
    private void callback(Bundle eventBundle, int code, String msg, EventResult result) {

        RemoteCallback remoteCallback = null;
        if (null != eventBundle) {

            if (eventBundle.containsKey("key_event_binder")) {

                IBinder remoteObj = eventBundle.getBinder("key_event_binder");

                if (remoteObj != null) {
                    remoteCallback = RemoteCallback.Stub.asInterface(remoteObj); // IPC
                }
            }
        }

        if (null == remoteCallback) {
            VLog.d("ClientEventManager", "callback error,callback is null");
        } else {
            try {
                Bundle resultBundle = new Bundle();

                ResponseData healthResponse = new ResponseData();
                healthResponse.setCode(code);
                healthResponse.setMsg(msg);

                if (null != result) {
                    Bundle healthData = new Bundle();
                    healthData.putInt("key_event_code", result.getCode());
                    healthData.putString("key_event_msg", result.getMsg());
                    healthData.putString("key_event_data", result.getData());
                    resultBundle.putBundle("healthData", healthData);
                }

                resultBundle.putParcelable("healthResponse", healthResponse);
                remoteCallback.onComplete(resultBundle);
            } catch (RemoteException e) {
                VLog.d("ClientEventManager", "sendEventResult error,e:" + e);
            }
        }
    }
}
