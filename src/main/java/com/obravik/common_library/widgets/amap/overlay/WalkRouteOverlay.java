/*
 * Draws one walking route on an AMap. The constructor flattens the route into a point list made of
 * the start, every step's polyline points and the end. addToMap turns that list into a green
 * polyline plus start and end markers, and removeFromMap takes them off again. The created
 * polyline and markers are kept in fields so removal needs no lookup, and zoomToSpan frames the
 * same point list whether or not the overlay has been added.
 */
package com.obravik.common_library.widgets.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.obravik.common_library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线：路线折线、起点和终点
 */
public class WalkRouteOverlay {

    private final AMap mAMap;
    private final List<LatLng> mPoints = new ArrayList<>();
    private final LatLng mStart;
    private final LatLng mEnd;
    private Polyline mPolyline;
    private final List<Marker> mMarkers = new ArrayList<>();

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint target) {
        mAMap = amap;
        mStart = AMapServicesUtil.convertToLatLng(start);
        mEnd = AMapServicesUtil.convertToLatLng(target);
        mPoints.add(mStart);
        // A null path, a null step list or a step without a polyline is skipped, so the route
        // falls back to a straight segment from start to end instead of failing.
        if (path != null && path.getSteps() != null) {
            for (WalkStep step : path.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    mPoints.add(AMapServicesUtil.convertToLatLng(point));
                }
            }
        }
        // The end is added last so the line always closes at the target, even when the step
        // geometry stops short of it.
        mPoints.add(mEnd);
    }

    public void addToMap() {
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(mPoints)
                .color(Color.parseColor("#6DB74D"))
                .width(18));
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mStart)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.common_icon_route_start))));
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mEnd)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.common_icon_route_end))));
    }

    /**
     * Repeated calls do nothing after the first, since the polyline field is nulled and the marker
     * list cleared.
     */
    public void removeFromMap() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * 镜头移到能看到整条路线
     */
    public void zoomToSpan() {
        if (mPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        // The bounds take in every point, and the 100 passed here is the padding in pixels kept
        // around them.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
