/*
 * Stand-in for the GeTui push SDK's PushService (com.getui:gtsdk is not served by Maven Central).
 * The real service keeps the connection to the push server; none can be reached here, so it binds
 * to nothing and stops when started.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
