/*
 * Stand-in for the track-correction part of AMap's 3D map SDK (com.amap.api:3dmap; not usable
 * here: native GL rendering, see com.amap.api.maps.MapsInitializer). The real client sends the
 * fixes to AMap's servers, which snap them to roads; those servers can't be had, so this one hands
 * the fixes back as they are (no snapping), with the length of the track, on the main thread.
 */
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    public static final int TYPE_AMAP = 1;

    private static LBSTraceClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) instance = new LBSTraceClient();
        return instance;
    }

    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType,
                                    final TraceListener listener) {
        if (listener == null) return;
        final List<LatLng> points = new ArrayList<>();
        if (locations != null) {
            for (TraceLocation l : locations) points.add(new LatLng(l.getLatitude(), l.getLongitude()));
        }
        mainHandler.post(() -> {
            if (points.isEmpty()) {
                listener.onRequestFailed(lineID, "轨迹点为空");
                return;
            }
            float distance = 0f;
            for (int i = 1; i < points.size(); i++) {
                distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            }
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, Math.round(distance), 0);
        });
    }
}
