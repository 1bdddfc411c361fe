/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a marker that
 * the map holds, with the object the app hangs on it. Animations end at once: the listener hears
 * start and end when startAnimation() is called.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private static int nextId;

    /** The map that holds the marker. */
    public interface Host {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        LatLng fromScreenLocation(int x, int y);
    }

    private final String id;
    private final MarkerOptions options;
    private final Host host;
    private Object object;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private boolean removed;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public Marker(MarkerOptions options, Host host) {
        synchronized (Marker.class) {
            this.id = "Marker" + (++nextId);
        }
        this.options = options;
        this.host = host;
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    /** Places the marker at a point of the map view, given in pixels. */
    public void setPositionByPixels(int x, int y) {
        // The pixels are turned into a map point once, so after this the marker moves with the
        // map. A marker placed this way in AMap stays at that screen position as the camera moves.
        if (host != null) options.position(host.fromScreenLocation(x, y));
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public void setRotateAngle(float angle) {
        options.rotateAngle(angle);
    }

    public void setFlat(boolean flat) {
        options.setFlat(flat);
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isInfoWindowEnable() {
        return options.isInfoWindowEnable();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        if (removed || !options.isInfoWindowEnable()) return;
        infoWindowShown = true;
        if (host != null) host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (!infoWindowShown) return;
        infoWindowShown = false;
        if (host != null) host.hideInfoWindow(this);
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        options.zIndex(Float.MAX_VALUE / 2);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    public boolean startAnimation() {
        if (animation == null) return false;
        Animation.AnimationListener listener = animationListener != null
                ? animationListener : animation.getAnimationListener();
        if (listener != null) listener.onAnimationStart();
        animation.applyTo(this);
        if (listener != null) listener.onAnimationEnd();
        return true;
    }

    public void remove() {
        if (removed) return;
        hideInfoWindow();
        removed = true;
        if (host != null) host.removeMarker(this);
    }

    public void destroy() {
        remove();
        object = null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
