// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
// A marker is also a child view of the MapView (see BaiduMap.addOverlay).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final LatLng position;
    final View view;

    Marker(LatLng position, View view) {
        this.position = position;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }
}
