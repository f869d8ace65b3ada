// Plain stand-in for the Baidu location SDK (a device, not rebuilt): only the members this app calls.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** null unless the option asked for the address (setIsNeedAddress(true)), as in the SDK. */
    public String getAddrStr() {
        return addrStr;
    }
}
