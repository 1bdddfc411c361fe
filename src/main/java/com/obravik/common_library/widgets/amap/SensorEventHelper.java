/*
 * Listens to the orientation sensor and turns the current map marker to match the device heading,
 * corrected for screen rotation. Updates happen at most every TIME_SENSOR ms, and only for changes
 * of 3 degrees or more. registerSensorListener and unRegisterSensorListener do nothing when there
 * is no SensorManager or no such sensor. The marker can be swapped or cleared at any time, and the
 * heading keeps being tracked either way.
 */
package com.obravik.common_library.widgets.amap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 方向传感器：让定位点的图标随手机朝向转动
 */
public class SensorEventHelper implements SensorEventListener {

    /**
     * 两次转动之间至少间隔的毫秒数
     */
    private static final int TIME_SENSOR = 100;

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private final Context mContext;
    /**
     * Uptime of the last rotation that was applied; the throttle compares against it.
     */
    private long lastTime = 0;
    /**
     * Last applied heading, kept between -180 and 180.
     */
    private float mAngle;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    /**
     * 要随朝向转动的图标，为null时不再转动
     */
    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getCurrentMarker() {
        return mMarker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (SystemClock.uptimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] is the azimuth in degrees. For example, 350 plus a screen rotation of 90
            // gives 440, which becomes 80 after % 360. An azimuth of 300 with no screen rotation
            // becomes -60.
            float x = event.values[0];
            x += getScreenRotationOnPhone(mContext);
            x %= 360.0F;
            if (x > 180.0F) {
                x -= 360.0F;
            } else if (x < -180.0F) {
                x += 360.0F;
            }
            // Changes under 3 degrees are ignored, and lastTime is left unchanged, so the next
            // event is checked straight away.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            // A NaN reading becomes 0, so the marker is never given NaN.
            mAngle = Float.isNaN(x) ? 0 : x;
            if (mMarker != null) {
                mMarker.setRotateAngle(360 - mAngle);
            }
            lastTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * 屏幕旋转的角度
     */
    private static int getScreenRotationOnPhone(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        // ROTATION_270 maps to -90, which lands on the same heading as 270 after normalisation.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }
}
