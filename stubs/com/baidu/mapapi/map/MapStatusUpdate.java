// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
