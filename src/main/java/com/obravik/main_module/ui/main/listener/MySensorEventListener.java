/*
 * Detects a shake from sensor readings and, after enough shakes in quick succession, vibrates and
 * opens the daily manager page through ARouter. onSensorChanged keeps only strong readings, drops
 * repeats of the same motion, and bumps yaoCount. Every counted shake restarts a one-second Timer
 * whose task zeroes the count, so only a fast run of shakes reaches the threshold. The Activity is
 * held weakly, and isRouterDailyManager blocks a second navigation until a Handler clears it one
 * second later.
 */
package com.obravik.main_module.ui.main.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Vibrator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.applink.AppLinkConfig;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.utils.BuryingPointUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 监听摇一摇
 */
public class MySensorEventListener implements SensorEventListener {

    private String TAG = MySensorEventListener.class.getSimpleName();
    /**为了方式一次摇动多次回调，设置一个时间间隔**/
    private static final int UPDATE_INTERVAL_TIME = 60;
    /**
     * Time of the last counted shake in milliseconds; it starts at 0, so the first strong reading
     * always passes the 60 ms gap check.
     */
    private long lastUpdateTime;

    /**
     * Set from the moment of navigation until the delayed reset, so more shakes in that second do
     * not navigate again.
     */
    private boolean isRouterDailyManager = false;
    private WeakReference<Activity> weakReference ;
    private Vibrator vibrator ;
    private Timer mTimer;
    private int yaoCount = 0 ;
    private static final int COUNT = 4;

    public MySensorEventListener(Activity context){
        weakReference = new WeakReference<>(context);
        if (weakReference.get() != null&&vibrator==null)
            vibrator = (Vibrator) weakReference.get().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void cancelTask(){
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Replaces any pending reset with a new timer whose task runs once, 1000 ms later, and then
     * cancels its own timer. The identity check means a task whose timer has already been replaced
     * cannot zero the count of a newer run.
     */
    private void startTimerTask() {
        cancelTask();
        //1秒内没有再次有效摇动则清零计数
        final Timer timer = new Timer();
        mTimer = timer;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (MySensorEventListener.this) {
                    if (mTimer == timer) {
                        yaoCount = 0;
                        MLog.e(TAG,"===在这里赋值为0了===");
                    }
                }
                timer.cancel();
            }
        }, 1000, 3000);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        // 获取三个方向值
        float x = values[0];//方向0
        float y = values[1];//方向1
        float z = values[2];//方向2
        // A reading counts only if some axis exceeds 19 in magnitude. While any of the three
        // stored flags is set, strong readings are ignored outright, before the timestamp is
        // touched.
        if (Math.abs(x) > 19 || Math.abs(y) > 19 || Math.abs(z) > 19) {
            boolean isAppDownload = AppLinkConfig.getSp("APP_DOWNLOAD", true);
            boolean isWxOpen = AppLinkConfig.getSp("WX_OPEN");
            boolean isJiGuang = AppLinkConfig.getSp("JI_GUANG");
            if (isAppDownload||isWxOpen||isJiGuang){
                return;
            }
            MLog.e(TAG,"===摇一摇了===");
            long currentUpdateTime = System.currentTimeMillis();
            long timeInterval = currentUpdateTime - lastUpdateTime;
            // Readings within 60 ms of the last counted shake are treated as the same motion and
            // dropped.
            if (timeInterval < UPDATE_INTERVAL_TIME) {
                return;
            }
            MLog.e(TAG,"===有效摇一摇===");
            lastUpdateTime = currentUpdateTime;
            //判断用户是否触发摇一摇，根据自己的需求触发
            /**连续有效摇动超过COUNT次则跳转日报管理页**/
            synchronized (this) {
                yaoCount++;
                startTimerTask();
            }
            try {
                if (!isRouterDailyManager  &&  weakReference.get() != null ){
                    // The count must exceed COUNT, so the fifth shake triggers. For example,
                    // shakes at 0, 300, 600, 900 and 1200 ms give counts 1 to 5, each restarting
                    // the one-second timer. A pause longer than a second resets the count to 0.
                    if (yaoCount > COUNT) {
                        // Stops the pending one-second reset so that only the Handler below clears
                        // the count and the flag after navigation.
                        cancelTask();
                        isRouterDailyManager = true;
                        if (vibrator!=null)
                            vibrator.vibrate(300);
                        ARouter.getInstance()
                                .build("/message/dailyManagerActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("showPosition","1")
                                .navigation(weakReference.get());
                        BuryingPointUtils.onEventObject(weakReference.get(), BuryingPointConstant.SHAKE_WRITE_DAILY_EVENT);
                        new Handler().postDelayed(() -> {
                            //1秒后允许再次触发
                            yaoCount = 0;
                            isRouterDailyManager = false;
                        }, 1000);
                    }
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

}
