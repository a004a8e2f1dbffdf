// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from the app's calls,
// it reads positions from the platform's location service instead of Baidu's.
package com.baidu.location;

/**
 * How a LocationClient locates: scanSpan is the time between fixes in milliseconds (under 1000 means
 * a single fix) and openGps adds the GPS provider to the network one. The other settings ask the
 * Baidu service for what the platform does not give (its coordinate types, address, descriptions,
 * nearby places), so setting them has no effect here.
 */
public class LocationClientOption {
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private int scanSpan;
    private boolean openGps;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * The coordinate type is ignored, so fixes keep the platform's WGS-84 coordinates, while
     * Baidu's client converts its fixes to the type asked for, such as bd09ll.
     */
    public void setCoorType(String coorType) {
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setProdName(String prodName) {
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
