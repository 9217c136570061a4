// Stand-in for the Baidu location SDK's options: how often to report and whether to add the address.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean needAddress;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    // The stand-in device has one source and one coordinate system, so these choose nothing.
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }
}
