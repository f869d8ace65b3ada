// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
// Keeps the overlays: each marker is shown as an ImageView child of the MapView (centred, since no map
// is drawn), and a tap on it reaches the OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addOverlay(MarkerOptions options) {
        ImageView iv = new ImageView(mapView.getContext());
        if (options.icon != null) {
            iv.setImageResource(options.icon.resId);
        }
        final Marker marker = new Marker(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        markers.add(marker);
        mapView.showMarker(iv);
        return marker;
    }

    public void clear() {
        for (Marker m : markers) {
            mapView.removeView(m.view);
        }
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapView.showStatus(update.status);
    }

    /** No own-position layer is drawn by the stand-in. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
