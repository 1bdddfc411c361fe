package com.hikvision.cloud.sdk.http;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs off the main thread, for the SDK's blocking requests.
 */
class WorkExecutor implements Executor {
    private final ExecutorService mService = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        mService.execute(command);
    }
}
