/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a tile layer
 * that the map holds.
 */
package com.amap.api.maps.model;

public final class TileOverlay extends BaseOverlay {

    private final TileOverlayOptions options;
    private boolean visible = true;

    public TileOverlay(TileOverlayOptions options, Owner owner) {
        super("TileOverlay", owner);
        this.options = options;
    }

    public TileOverlayOptions getOptions() {
        return options;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
