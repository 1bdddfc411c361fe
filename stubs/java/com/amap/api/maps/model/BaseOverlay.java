/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a shape the
 * map holds (line, area, circle); the map keeps it until remove() is called.
 */
package com.amap.api.maps.model;

public abstract class BaseOverlay {

    private static int nextId;

    /** The map that holds this overlay; it drops the overlay when remove() is called. */
    public interface Owner {
        void removeOverlay(Object overlay);
    }

    private final String id;
    private final Owner owner;

    protected BaseOverlay(String prefix, Owner owner) {
        synchronized (BaseOverlay.class) {
            this.id = prefix + (++nextId);
        }
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (owner != null) owner.removeOverlay(this);
    }

    public abstract boolean isVisible();
}
