/*
 * Stand-in for the Bluetooth seal device and its BLE link. There is no seal here: a scan
 * "finds" the seal at once and reports it connected, full battery and its channel attached, all on
 * the main thread. The stamps left are kept as the screen sets them; stamp() stands for a press of
 * the seal (one stamp fewer, reported to the screen) unless the seal is locked or disconnected.
 */
package com.lorsalia.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LorsaLiaConnecter {
    private static LorsaLiaConnecter sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnDevicesCallback mCallback;
    private boolean mConnected;
    private boolean mLocked;
    private int mLeftCount;

    public interface OnDevicesCallback {
        void onBatteryPower(int power);

        void onChannelAttached();

        void onDevicesConnect();

        void onDevicesDisConnect();

        void onDevicesNotFind();

        void onLongPress();

        void onReceiveLeftCount(int count);

        void onReceiveBatteryLow();
    }

    public static synchronized LorsaLiaConnecter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LorsaLiaConnecter();
        }
        return sInstance;
    }

    public boolean initBLE() {
        return true;
    }

    public boolean isBleOpen() {
        return true;
    }

    public void startScanBLE(String bluetoothNo, OnDevicesCallback callback) throws Exception {
        mCallback = callback;
        mLocked = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) {
                    return;
                }
                mConnected = true;
                mCallback.onDevicesConnect();
                mCallback.onBatteryPower(100);
                mCallback.onChannelAttached();
            }
        });
    }

    public void unRegistCallBack() {
        mCallback = null;
    }

    public void setLeftCount(int leftCount) {
        mLeftCount = leftCount;
    }

    public void lock() {
        mLocked = true;
    }

    public void disConnect() {
        mConnected = false;
    }

    /** A press of the seal: one stamp fewer, when connected, unlocked and stamps are left. */
    public void stamp() {
        if (mConnected && !mLocked && mLeftCount > 0 && mCallback != null) {
            mLeftCount--;
            mCallback.onReceiveLeftCount(mLeftCount);
        }
    }
}
