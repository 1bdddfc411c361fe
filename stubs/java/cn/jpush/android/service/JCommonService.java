/*
 * Stand-in for the JPush (JiGuang) SDK's JCommonService (cn.jiguang.sdk is not served by Maven
 * Central). The real service keeps the connection to the push server; none can be reached here,
 * so it binds to nothing and stops when started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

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
