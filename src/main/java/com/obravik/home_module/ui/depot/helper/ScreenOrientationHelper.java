/*
 * Requests portrait or landscape for the activity from two sources: the full-screen button's click
 * and device tilt from an OrientationEventListener, once enableSensorOrientation has set the flag.
 * Both paths check the current configuration and call portrait() or landscape(), which also update
 * a Checkable button. Tilt arrives only between postOnStart and postOnStop, so following the
 * sensor needs both the flag and a started listener.
 */
package com.obravik.home_module.ui.depot.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Checkable;

/**
 * 视频播放页的横竖屏切换：全屏按钮在横屏、竖屏之间切换；开启传感器后，
 * 手机转到横向/竖向时跟着切换。postOnStart/postOnStop 随页面的 onStart/onStop 开关传感器监听。
 */
public class ScreenOrientationHelper {

    private final Activity activity;
    private final View fullScreenButton;
    private final OrientationEventListener orientationListener;
    /**
     * 是否跟随传感器旋转（视频播放成功后才开启）
     */
    private boolean sensorEnabled;

    public ScreenOrientationHelper(Activity activity, View fullScreenButton) {
        this.activity = activity;
        this.fullScreenButton = fullScreenButton;
        if (fullScreenButton != null) {
            // A null button gets no click handler; the toggle reads the live configuration, so it
            // stays correct after switches made by the sensor.
            fullScreenButton.setOnClickListener(v -> {
                if (isLandscape()) {
                    portrait();
                } else {
                    landscape();
                }
            });
        }
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN is reported when the angle cannot be found, typically when
                // the device lies nearly flat.
                if (!sensorEnabled || orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // 接近 90°/270° 视为横向，接近 0°/180° 视为竖向，中间角度不处理
                if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
                    // Checking the configuration first avoids re-requesting landscape on every
                    // callback; 100° requests it once, while 45° is in neither band and changes
                    // nothing.
                    if (!isLandscape()) {
                        landscape();
                    }
                } else if (orientation < 30 || orientation > 330 || (orientation > 150 && orientation < 210)) {
                    if (isLandscape()) {
                        portrait();
                    }
                }
            }
        };
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setButtonChecked(boolean checked) {
        if (fullScreenButton instanceof Checkable) {
            ((Checkable) fullScreenButton).setChecked(checked);
        }
    }

    /**
     * 切到竖屏
     */
    public void portrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setButtonChecked(false);
    }

    /**
     * 切到横屏（全屏）
     */
    public void landscape() {
        // SENSOR_LANDSCAPE lets the system pick either landscape direction, while portrait() pins
        // one fixed portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setButtonChecked(true);
    }

    public void enableSensorOrientation() {
        sensorEnabled = true;
    }

    public void disableSensorOrientation() {
        sensorEnabled = false;
    }

    public void postOnStart() {
        // On devices without an orientation sensor the listener stays off, so
        // enableSensorOrientation has no effect.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void postOnStop() {
        orientationListener.disable();
    }
}
