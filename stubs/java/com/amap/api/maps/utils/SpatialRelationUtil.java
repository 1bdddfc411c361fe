/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): geometry on
 * lists of points.
 */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    /**
     * The point of the line through the given points that lies nearest to point, with the index of
     * the segment's first point; null for an empty line.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        int bestIndex = 0;
        LatLng best = points.get(0);
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng p = nearestOnSegment(points.get(i), points.get(i + 1), point);
            float d = AMapUtils.calculateLineDistance(p, point);
            if (d < bestDist) {
                bestDist = d;
                bestIndex = i;
                best = p;
            }
        }
        return new Pair<>(bestIndex, best);
    }

    private static LatLng nearestOnSegment(LatLng a, LatLng b, LatLng p) {
        // Longitudes shrink with the cosine of the latitude; scale them so the projection is fair.
        double k = Math.cos(Math.toRadians(p.latitude));
        double dx = (b.longitude - a.longitude) * k;
        double dy = b.latitude - a.latitude;
        double len = dx * dx + dy * dy;
        if (len == 0) return a;
        double t = ((p.longitude - a.longitude) * k * dx + (p.latitude - a.latitude) * dy) / len;
        t = Math.max(0, Math.min(1, t));
        return new LatLng(a.latitude + t * (b.latitude - a.latitude),
                a.longitude + t * (b.longitude - a.longitude));
    }
}
