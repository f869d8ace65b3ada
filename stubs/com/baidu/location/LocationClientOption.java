// Plain stand-in for the Baidu location SDK (a device, not rebuilt): only the members this app calls.
// Only the address switch changes what the stand-in reports; the other settings are accepted as given.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setOpenGps(boolean openGps) {
    }

    /** "all" asks for the address too, as in the SDK. */
    public void setAddrType(String addrType) {
        if ("all".equals(addrType)) {
            isNeedAddress = true;
        }
    }

    /** The stand-in's fixed position is given in bd09ll, the type this app asks for. */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
