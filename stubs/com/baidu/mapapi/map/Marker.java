// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
// A marker is also a child view of the MapView (see BaiduMap.addOverlay).
package com.baidu.mapapi.map;

import android.view.View;

public class Marker {
    final View view;

    Marker(View view) {
        this.view = view;
    }
}
