// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Kept for the callers' chain; the stand-in draws flat markers only. */
    public MarkerOptions perspective(boolean perspective) {
        return this;
    }
}
