// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
// Holds the drawable resource a marker shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
