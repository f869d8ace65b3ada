// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
