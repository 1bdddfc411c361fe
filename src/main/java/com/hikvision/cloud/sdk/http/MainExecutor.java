/*
 * Posts each command to a handler on the main looper. The command always runs later, never inside
 * execute, even when execute is called on the main thread.
 */
package com.hikvision.cloud.sdk.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs on the main thread.
 */
class MainExecutor implements Executor {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mHandler.post(command);
    }
}
