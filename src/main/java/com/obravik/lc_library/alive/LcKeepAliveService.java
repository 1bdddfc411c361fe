/*
 * Keeps a continuous AMap location client running inside a started (not bound) service, so onBind
 * returns null. The client requests a fix every ten seconds, with addresses and without cache, and
 * runs in background mode tied to the notification from LcAliveNotificationUtil. onCreate sets the
 * client up once. onDestroy leaves background mode, stops and destroys the client, clears the
 * field, and deletes the notification channel.
 */
package com.obravik.lc_library.alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LcKeepAliveService extends Service {

    private AMapLocationClient           mLocationClient;
    private AMapLocationClientOption     mLocationOption;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Setup runs only while no client exists; onDestroy nulls the field, so a later instance
        // builds a fresh client.
        if(mLocationClient==null) {
            try {
                mLocationClient = new AMapLocationClient(getApplicationContext());
                mLocationOption = new AMapLocationClientOption();
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //关闭缓存机制
                mLocationOption.setLocationCacheEnable(false);

                // The interval is in milliseconds: 10000 ms requests a fix every ten seconds.
                mLocationOption.setInterval(10000);
                mLocationOption.setNeedAddress(true);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //设置定位回调监听
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        //可在其中解析amapLocation获取相应内容。
                    }
                });

                // The id and the notification both come from LcAliveNotificationUtil, so
                // deleteNotification later removes the same channel.
                mLocationClient.enableBackgroundLocation(LcAliveNotificationUtil.NOTIFICATION_ID, LcAliveNotificationUtil.buildNotification(getApplicationContext()));
                mLocationClient.startLocation();
            }catch (Exception e){
                // Any setup failure is printed and swallowed, and onCreate still returns normally.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean stopService(Intent name) {
        // Removes the notification before delegating; onDestroy removes it as well.
        LcAliveNotificationUtil.deleteNotification(getApplicationContext());
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        // Teardown runs only if a client was created, and the field is nulled afterwards so a
        // repeated onDestroy skips this block.
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        LcAliveNotificationUtil.deleteNotification(getApplicationContext());
        super.onDestroy();
    }


}
