/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer). The base of MapView and TextureMapView: a plain FrameLayout whose lifecycle
 * calls do nothing; it draws a flat background with the map's shapes and markers on it (no tiles),
 * and hands touches to its AMap.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseMapView extends FrameLayout {

    private static final int LAND_COLOR = Color.rgb(0xF2, 0xEF, 0xE9);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;

    public BaseMapView(Context context) {
        this(context, null);
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapsInitializer.setContext(context);
        setWillNotDraw(false);
        setBackgroundColor(LAND_COLOR);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Like the SDK's view, whose map surface fills it: it takes all the room it is offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map != null ? map.onTouch(event) : super.onTouchEvent(event);
    }

    /** Height of the marker's picture, for placing its info window above it. */
    int iconHeight(Marker marker) {
        MarkerOptions o = marker.getOptions();
        return o.getIcon() == null ? 0 : Math.round(o.getIcon().getHeight() * o.getAnchorV());
    }

    /** The topmost visible marker whose picture covers the point, or null. */
    Marker markerAt(float x, float y) {
        if (map == null) return null;
        List<Marker> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker m = sorted.get(i);
            MarkerOptions o = m.getOptions();
            if (!o.isVisible() || !m.isClickable() || o.getPosition() == null) continue;
            Point p = map.getProjection().toScreenLocation(o.getPosition());
            int w = o.getIcon() == null ? 24 : o.getIcon().getWidth();
            int h = o.getIcon() == null ? 24 : o.getIcon().getHeight();
            float left = p.x - w * o.getAnchorU();
            float top = p.y - h * o.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) return m;
        }
        return null;
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(map.getMarkers());
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) return;
        Projection projection = map.getProjection();
        for (BaseOverlay overlay : map.getOverlays()) {
            if (!overlay.isVisible()) continue;
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.getWidth());
                paint.setColor(line.getColor());
                canvas.drawPath(path(projection, line.getPoints(), false), paint);
            } else if (overlay instanceof Polygon) {
                Polygon polygon = (Polygon) overlay;
                Path path = path(projection, polygon.getPoints(), true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getOptions().getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getOptions().getStrokeColor());
                canvas.drawPath(path, paint);
            } else if (overlay instanceof Circle) {
                Circle circle = (Circle) overlay;
                if (circle.getCenter() == null) continue;
                Point c = projection.toScreenLocation(circle.getCenter());
                // Metres become pixels at the scale of the camera's latitude, not the circle's
                // own, whereas the SDK sizes a circle at its own position on the globe.
                float r = (float) (circle.getRadius() / map.getScalePerPixel());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getOptions().getFillColor());
                canvas.drawCircle(c.x, c.y, r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getOptions().getStrokeColor());
                canvas.drawCircle(c.x, c.y, r, paint);
            }
        }
        for (Marker m : sortedMarkers()) {
            MarkerOptions o = m.getOptions();
            if (!o.isVisible() || o.getPosition() == null) continue;
            Point p = projection.toScreenLocation(o.getPosition());
            Bitmap icon = o.getIcon() == null ? null : o.getIcon().getBitmap();
            paint.setAlpha(Math.round(o.getAlpha() * 255));
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() * o.getAnchorU(),
                        p.y - icon.getHeight() * o.getAnchorV(), paint);
            } else {
                // A marker with no icon is drawn as a plain blue dot and hit-tested as a 24-pixel
                // square, where the SDK draws its default pin picture.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y - 12, 12, paint);
            }
            paint.setAlpha(255);
        }
    }

    private static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close && !points.isEmpty()) path.close();
        return path;
    }
}
