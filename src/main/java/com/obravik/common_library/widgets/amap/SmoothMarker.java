/*
 * Plays a marker along a list of points at a speed in meters per second, driven by a main-thread
 * Handler that fires about every 40 ms. setPoints places or creates the marker at the first point,
 * and startSmoothMove or resumeMove schedule the frame Runnable. Each frame passes the real
 * elapsed time to step, which advances mIndex and mFraction and moves the marker. Playback stops
 * by itself at the last point.
 */
package com.obravik.common_library.widgets.amap;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放：让一个点沿轨迹点按速度（米/秒）移动，每到达一个轨迹点回调其序号。
 * setHasAnim(true) 时两点之间平滑过渡，否则逐点跳动；可暂停、继续、改变速度。
 */
public class SmoothMarker {

    /**
     * Delay between frames; at the default 100 m/s a 40 ms frame moves the marker about 4 m.
     */
    private static final long FRAME_MILLIS = 40;

    private final AMap mAMap;
    /**
     * Bound to the main looper, so step and every marker update run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<LatLng> mPoints = new ArrayList<>();
    private BitmapDescriptor mDescriptor;
    private Marker mMarker;
    /**
     * When false, each frame jumps exactly one point instead of moving by distance.
     */
    private boolean mHasAnim = true;
    private float mSpeed = 100;
    private MoveIndexListener mMoveIndexListener;

    /**
     * 当前所在线段的起点序号
     */
    private int mIndex = 0;
    /**
     * 在当前线段上已走过的比例 0~1
     */
    private float mFraction = 0f;
    /**
     * Time of the previous frame; resumeMove resets it so time spent paused is not counted as
     * travel.
     */
    private long mLastFrameTime;
    private boolean mMoving = false;

    private final Runnable mMoveRunnable = new Runnable() {
        @Override
        public void run() {
            // pauseMove may have run after this frame was posted; the flag stops it from moving or
            // rescheduling.
            if (!mMoving) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Uses the measured gap rather than FRAME_MILLIS, so a frame that runs late still
            // moves the marker the right distance.
            float seconds = (now - mLastFrameTime) / 1000f;
            mLastFrameTime = now;
            step(seconds);
            // step calls pauseMove on reaching the last point, so this check ends the loop there.
            if (mMoving) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public SmoothMarker(AMap aMap) {
        mAMap = aMap;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        mDescriptor = descriptor;
        if (mMarker != null) {
            mMarker.setIcon(descriptor);
        }
    }

    public void setHasAnim(boolean hasAnim) {
        mHasAnim = hasAnim;
    }

    /**
     * 设置轨迹点，点停在第一个轨迹点上
     */
    public void setPoints(List<LatLng> points) {
        // Stops any playback first, so no frame reads the list while it is being replaced.
        mMoving = false;
        mHandler.removeCallbacks(mMoveRunnable);
        mPoints.clear();
        if (points != null) {
            mPoints.addAll(points);
        }
        mIndex = 0;
        mFraction = 0f;
        // With no points an existing marker stays where it was and no marker is created.
        if (mPoints.isEmpty()) {
            return;
        }
        if (mMarker == null) {
            // The marker is created only once, centred on the point, and reused for later point
            // lists.
            MarkerOptions options = new MarkerOptions().position(mPoints.get(0)).anchor(0.5f, 0.5f);
            if (mDescriptor != null) {
                options.icon(mDescriptor);
            }
            mMarker = mAMap.addMarker(options);
        } else {
            mMarker.setPosition(mPoints.get(0));
        }
    }

    /**
     * 速度，米/秒
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /**
     * 改变速度；正在播放（playTag 为 2）时按新速度继续
     */
    public void changeSpeed(float speed, int playTag) {
        mSpeed = speed;
        // Only playTag 2 restarts playback, and resumeMove still does nothing at the last point;
        // any other tag just stores the speed for the next frame.
        if (playTag == 2 && !mMoving) {
            resumeMove();
        }
    }

    public void setMoveIndexListener(MoveIndexListener moveIndexListener) {
        mMoveIndexListener = moveIndexListener;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setVisible(boolean visible) {
        if (mMarker != null) {
            mMarker.setVisible(visible);
        }
    }

    /**
     * 从第一个轨迹点开始移动
     */
    public void startSmoothMove() {
        // Needs at least two points; with fewer there is no segment and mMarker may still be null.
        if (mPoints.size() < 2) {
            return;
        }
        mIndex = 0;
        mFraction = 0f;
        mMarker.setPosition(mPoints.get(0));
        resumeMove();
    }

    public void pauseMove() {
        mMoving = false;
        mHandler.removeCallbacks(mMoveRunnable);
    }

    public void resumeMove() {
        // The mMoving check keeps a second Runnable from being posted, which would run two frame
        // loops at once.
        if (mPoints.size() < 2 || mIndex >= mPoints.size() - 1 || mMoving) {
            return;
        }
        mMoving = true;
        mLastFrameTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(mMoveRunnable, FRAME_MILLIS);
    }

    public void destroy() {
        pauseMove();
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }
        // With the points cleared, resumeMove and startSmoothMove do nothing until setPoints is
        // called again, which then creates a new marker.
        mPoints.clear();
    }

    /**
     * 按经过的时间前进
     */
    private void step(float seconds) {
        // Example: 100 m/s over 0.04 s gives 4 m; on a 10 m segment at fraction 0.9 only 1 m is
        // left, so the next point is reached with 3 m to spare, and on a following 20 m segment
        // the fraction becomes 0.15.
        float meters = mSpeed * seconds;
        while (mIndex < mPoints.size() - 1) {
            LatLng from = mPoints.get(mIndex);
            LatLng to = mPoints.get(mIndex + 1);
            float length = AMapUtils.calculateLineDistance(from, to);
            float left = length * (1 - mFraction);
            // A segment ends when the remaining distance covers it, or at once when animation is
            // off; leftover meters carry on, so a high speed can pass several points in one frame.
            if (!mHasAnim || meters >= left) {
                meters = mHasAnim ? meters - left : 0;
                mIndex++;
                mFraction = 0f;
                mMarker.setPosition(to);
                if (mMoveIndexListener != null) {
                    // Reports the index of the point just reached, from 1 to size - 1; point 0 is
                    // never reported.
                    mMoveIndexListener.onIndex(mIndex);
                }
                if (!mHasAnim) {
                    break;
                }
            } else {
                mFraction += length > 0 ? meters / length : 1f;
                // Interpolates latitude and longitude linearly by the fraction of the segment's
                // length already covered.
                double lat = from.latitude + (to.latitude - from.latitude) * mFraction;
                double lng = from.longitude + (to.longitude - from.longitude) * mFraction;
                mMarker.setPosition(new LatLng(lat, lng));
                break;
            }
        }
        // At the last point playback stops, and resumeMove refuses to restart until
        // startSmoothMove or setPoints resets mIndex.
        if (mIndex >= mPoints.size() - 1) {
            pauseMove();
        }
    }

    /**
     * 每到达一个轨迹点回调它的序号
     */
    public interface MoveIndexListener {
        void onIndex(int index);
    }
}
