/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a layer of
 * tiles drawn over the map (here: a heat map).
 */
package com.amap.api.maps.model;

public class TileOverlayOptions {

    private HeatmapTileProvider tileProvider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider provider) {
        this.tileProvider = provider;
        return this;
    }
}
