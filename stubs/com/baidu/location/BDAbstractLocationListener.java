// Plain stand-in for the Baidu location SDK (a device, not rebuilt): only the members this app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
