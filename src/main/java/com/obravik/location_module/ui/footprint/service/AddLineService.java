/*
 * Started Android service that samples the device location with the AMap client and forwards
 * smoothed route points to the UI through EventBus. onCreate puts up a route-planning notification
 * and starts a 10-second RxJava timer. On each tick the timer destroys the current location client
 * and builds a new one-shot client. The listener keeps a fix only when it differs from the last
 * kept point. After five points have collected, it runs them through PathSmoothTool and posts any
 * non-empty result. onDestroy stops the client and the timer and cancels the notification.
 */
package com.obravik.location_module.ui.footprint.service;

import io.reactivex.Observable;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.amap.overlay.AMapServicesUtil;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.utils.PathSmoothTool;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述： 添加路线服务
 */
public class AddLineService extends Service {
    private String TAG = getClass().getSimpleName();
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private MediaPlayer mMediaPlayer;
    private Disposable disposable;
    private NotificationManager notificationManager;
    private Notification locationNotification;

    /**
     * Channel for the route-planning notification built in startTo; CHANNEL_ID_2 is used only by
     * the cached location notification.
     */
    private String CHANNEL_ID = "channel_01";
    AssetFileDescriptor fileDescriptor = null;
    /**
     * The id startTo posts under must match the one releaseNotify cancels, or the notification
     * outlives the service.
     */
    private int notifyId = 888;
    private int locationNotifyId = 999;
    private String CHANNEL_ID_2 = "channel_02";
    Notification notification = null;
    /**
     * Last point added to list, used to drop repeated identical fixes.
     */
    LatLng oldLatLng;
    PathSmoothTool pathSmoothTool;
    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc == null) {
                MLog.e(TAG, "amapLocation is null!");
                return;
            }

            final int errorCode = loc.getErrorCode();
            if (errorCode != AMapLocation.LOCATION_SUCCESS) {
                MLog.e(TAG, "amapLocation has exception errorCode:" + errorCode);
                return;
            }
            //校验数据 如果有变化就添加
            if (null == oldLatLng) {
                oldLatLng = AMapServicesUtil.amapLocation2LatLng(loc);
                list.add(oldLatLng);
            } else {
                LatLng newLat = AMapServicesUtil.amapLocation2LatLng(loc);
                if (!oldLatLng.equals(newLat)) {
                    oldLatLng = newLat;
                    list.add(oldLatLng);
                }
            } if (CollectionUtils.size(list) >= 5) {
                uploadList.addAll(list);
                list.clear();

                //优化点
                List<LatLng> result = pathSmoothTool.pathOptimize(uploadList);

                // uploadList is cleared only after a usable result, so an empty result carries its
                // points into the next batch.
                if(CollectionUtils.isNotEmpty(result)) {
                    uploadList.clear();
                    MLog.e(TAG, "得到了合理数据 发送给Activity绘制");
                    // Subscribers to event code -1239 receive the smoothed list for drawing; the
                    // raw buffers are not sent.
                    EventBusUtils.post(-1239, result);
                }
            }
            MLog.e(TAG, "longitude:" + loc.getLongitude() + ",latitude：" + loc.getLatitude());
        }
    };
    /**
     * Raw buffer of deduplicated fixes, moved into uploadList five at a time.
     */
    private List<LatLng> list = new ArrayList<>();
    private List<LatLng> uploadList = new ArrayList<>();
    /**
     * Builds the notification on the first call, then returns the cached instance. releaseLocation
     * checks this field to decide whether to disable background location.
     */
    private Notification createLocationNotification() {
        if (locationNotification == null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 当系统为android 8.0时
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_2, "Main Service", importance);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setDescription("PowerStateService");
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_2).setChannelId(CHANNEL_ID_2).setContentTitle("掌上环卫").setContentText("掌上环卫正在定位中...").setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
                locationNotification = builder.build();
                //向下兼容
            } else {
                Notification.Builder builder = new Notification.Builder(this).setContentTitle("掌上环卫").setContentText("掌上环卫正在定位中...").setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo)).setContentIntent(null).setAutoCancel(true);
                locationNotification = builder.build();
            }
        }
        return locationNotification;
    }

    private void startUpdateNotify() {
        // The first tick fires immediately, so locating starts as soon as the service is created.
        // observeOn moves the client rebuild onto the main thread.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // The old client is stopped and destroyed before a new one is made, so only one client
            // reports to the listener at a time.
            releaseLocation();
            initLocation();
        });
    }

    /**
     * Sets up and shows the route-planning notification under notifyId, and keeps the manager that
     * releaseNotify later uses.
     */
    private void startTo() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 当系统为android 8.0时
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Main Service", importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setDescription("PowerStateService");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID).setChannelId(CHANNEL_ID).setContentTitle("掌上环卫").setContentText("路线规划正在定位中...").setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            notification = builder.build();
            // From Android O on, the service runs in the foreground under this notification.
            startForeground(notifyId, notification);
            //向下兼容
        } else {
            Notification.Builder builder = new Notification.Builder(this).setContentTitle("掌上环卫").setContentText("路线规划正在定位中...").setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo)).setContentIntent(null).setAutoCancel(true);
            notification = builder.build();
            // Below Android O the notification is only posted; the service is not moved to the
            // foreground.
            notificationManager.notify(notifyId, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification goes up before the timer starts, so the first location request already
        // has it in place.
        startTo();
        pathSmoothTool = new PathSmoothTool();
        playMuteMusic();
        startUpdateNotify();
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        try {
            // A fresh client is created on every timer tick; releaseLocation destroys the previous
            // one.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            // Each client delivers one fix (the latest, per setOnceLocationLatest), so the
            // 10-second timer sets the sampling rate.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            //更新LocationOption,使得配置生效
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(mLocationListener);
            //开始定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.e(TAG, "===销毁定位服务===");
        // Stops the active client, cancels the notification, releases the player if one exists,
        // and disposes the timer so no new client is created afterwards.
        releaseLocation();
        releaseNotify();
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
        releaseDisposable();
        stopSelf();
    }

    private void releaseDisposable() {
        if (null != disposable) disposable.dispose();
    }

    private void releaseLocation() {
        if (null != mLocationClient) {
            // Background location is switched off (the true argument also removes its
            // notification) only when a location notification was built.
            if (null != locationNotification) mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    private void releaseNotify() {
        if (null != notificationManager) notificationManager.cancel(notifyId);
    }

    private void playMuteMusic() {
    }

    private void setMusicSource() {
    }

}
