// Plain stand-in for the Baidu location SDK (a device, not rebuilt): only the members this app calls.
// There is no positioning device here: start() reports one fixed test position at once to every
// registered listener. The position is a plausible one in Weifang, Shandong (bd09ll 36.7069,
// 119.1618), near the company marker of CompanyMapActivity; it is test data, not a real fix.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final double TEST_LATITUDE = 36.7069;
    private static final double TEST_LONGITUDE = 119.1618;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        BDLocation location = new BDLocation(TEST_LATITUDE, TEST_LONGITUDE);
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    /** Nothing runs after start() has reported, so there is nothing to stop. */
    public void stop() {
    }
}
