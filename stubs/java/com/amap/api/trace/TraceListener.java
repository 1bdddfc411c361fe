/*
 * Stand-in for the track-correction part of AMap's 3D map SDK (com.amap.api:3dmap; not usable
 * here: native GL rendering, see com.amap.api.maps.MapsInitializer). Hears the corrected track.
 */
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {

    void onRequestFailed(int lineID, String errorInfo);

    void onTraceProcessing(int lineID, int index, List<LatLng> segments);

    /** distance in metres, waitingTime in seconds. */
    void onFinished(int lineID, List<LatLng> linePoints, int distance, int waitingTime);
}
