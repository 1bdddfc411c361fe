/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer). The map behind a MapView/TextureMapView: it keeps the markers and shapes it is
 * given, its camera (moved at once, animations included), its settings and listeners, and hands
 * taps on the view to the marker/map click listeners. The view draws the overlays plainly.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host, BaseOverlay.Owner {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    /** Beijing, where the SDK's camera starts. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.90923, 116.397428);
    private static final float MAX_ZOOM = 20f;
    private static final float MIN_ZOOM = 3f;

    private final BaseMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<BaseOverlay> overlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(DEFAULT_TARGET, 10f, 0f, 0f);
    private float maxZoom = MAX_ZOOM;
    private float minZoom = MIN_ZOOM;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private int myLocationType = MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
    private MyLocationStyle myLocationStyle;
    private CustomMapStyleOptions customMapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMapClickListener onMapClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(BaseMapView view) {
        this.view = view;
    }

    int getViewWidth() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int getViewHeight() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    List<Marker> getMarkers() {
        return markers;
    }

    List<BaseOverlay> getOverlays() {
        return overlays;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBoundsHolder box = new LatLngBoundsHolder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            box.include(o.getPosition());
        }
        if (moveToCenter && box.builder != null) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(box.builder.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return addOverlay(new Polyline(options, this));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return addOverlay(new Polygon(options, this));
    }

    public Circle addCircle(CircleOptions options) {
        return addOverlay(new Circle(options, this));
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return addOverlay(new TileOverlay(options, this));
    }

    private <T extends BaseOverlay> T addOverlay(T overlay) {
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    @Override
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    /** Removes every marker and shape. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        overlays.clear();
        view.invalidate();
    }

    /** Drops cached map tiles; the stand-in caches none. */
    public void removecache() {
    }

    // ---- info windows ----

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        for (Marker m : markers) {
            if (m != marker && m.isInfoWindowShown()) m.hideInfoWindow();
        }
        removeInfoWindowView();
        // With no adapter nothing is shown, whereas the SDK draws its own default window with the
        // marker's title and snippet.
        if (infoWindowAdapter == null) return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null) return;
        infoWindow = window;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        window.measure(spec, spec);
        Point p = projection.toScreenLocation(marker.getPosition());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = p.x - window.getMeasuredWidth() / 2;
        lp.topMargin = p.y - window.getMeasuredHeight() - view.iconHeight(marker);
        view.addView(window, lp);
    }

    @Override
    public LatLng fromScreenLocation(int x, int y) {
        return projection.fromScreenLocation(new Point(x, y));
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        removeInfoWindowView();
    }

    private void removeInfoWindowView() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
        }
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition, this);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        cameraPosition = new CameraPosition(next.target == null ? cameraPosition.target : next.target,
                zoom, next.tilt, next.bearing);
        view.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    /**
     * The duration is ignored and the camera jumps at once, with onFinish called before this
     * returns, whereas the SDK moves the camera over the given time and calls back when that ends.
     */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = Math.min(MAX_ZOOM, zoom);
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = Math.max(MIN_ZOOM, zoom);
    }

    public Projection getProjection() {
        return projection;
    }

    /** Metres that one screen pixel covers at the camera's target and zoom. */
    public float getScalePerPixel() {
        double worldPixels = Projection.TILE_SIZE * Math.pow(2, cameraPosition.zoom);
        return (float) (2 * Math.PI * AMapUtils.EARTH_RADIUS
                * Math.cos(Math.toRadians(cameraPosition.target.latitude)) / worldPixels);
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Here the flag only lets getMyLocation answer: nothing is drawn and no locating starts. The
     * style and type set below are kept but never used, whereas the SDK shows the device's
     * position on the map.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (style != null) myLocationType = style.getMyLocationType();
    }

    public void setMyLocationType(int type) {
        this.myLocationType = type;
    }

    /** The device's last known position (system location providers), or null. */
    public Location getMyLocation() {
        if (!myLocationEnabled) return null;
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /**
     * Kept but never read, so no traffic layer appears, unlike the SDK, which draws live traffic
     * on the roads.
     */
    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    /** Draws the map view into a bitmap and hands it to the listener. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bitmap holds only what this view draws, which is the flat background, shapes and
        // markers with no map tiles. The listener gets it before this returns, where the SDK
        // renders the full map and answers later.
        view.draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    // ---- listeners ----

    /** The stand-in has no tiles to wait for: the map counts as loaded once its view is laid out. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
        if (listener != null) {
            view.post(() -> {
                if (onMapLoadedListener == listener) listener.onMapLoaded();
            });
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * This listener and the polyline click one below are kept but never called: there is no marker
     * dragging or polyline tapping here, both of which the SDK reports.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.onMarkerDragListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.onPolylineClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    /** A touch on the map view: a tap goes to the topmost marker under it, else to the map. */
    boolean onTouch(MotionEvent event) {
        if (onMapTouchListener != null) onMapTouchListener.onTouch(event);
        // Each event is consumed, and only a finger's lift acts, as a tap, even after a move.
        // There is no panning, zooming or rotating by gesture, which the SDK's view does by
        // default.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        Marker hit = view.markerAt(event.getX(), event.getY());
        if (hit != null) {
            boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit);
            if (!consumed) hit.showInfoWindow();
            return true;
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(
                    new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }

    private static final class LatLngBoundsHolder {
        com.amap.api.maps.model.LatLngBounds.Builder builder;

        void include(LatLng p) {
            if (p == null) return;
            if (builder == null) builder = com.amap.api.maps.model.LatLngBounds.builder();
            builder.include(p);
        }
    }
}
