// Plain stand-in for the Baidu map SDK (renderer not rebuilt): only the members this app calls.
// A FrameLayout with a plain placeholder background and a caption with the centre point; markers are
// added as child views by BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final TextView caption;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8F0E0);
        caption = new TextView(context);
        caption.setTextColor(0xFF555555);
        caption.setTextSize(12);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        caption.setPadding(pad, pad, pad, pad);
        caption.setText("地图");
        addView(caption, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    void showMarker(View markerView) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(markerView, new LayoutParams(size, size, Gravity.CENTER));
    }

    void showStatus(MapStatus status) {
        if (status.target != null) {
            caption.setText("地图 " + status.target.latitude + ", " + status.target.longitude);
        }
    }

    /** Lifecycle calls kept for the callers; nothing is rendered that needs them. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
