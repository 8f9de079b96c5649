/* Stand-in for the AMap location SDK (a device service, not served by any registry): one location
 * fix with its address, or an error code (0 = success) and text. */
package com.amap.api.location;

public class AMapLocation {
    private final long mTime;
    private final String mCity;
    private final String mDistrict;
    private final int mErrorCode;
    private final String mErrorInfo;

    AMapLocation(long time, String city, String district, int errorCode, String errorInfo) {
        mTime = time;
        mCity = city;
        mDistrict = district;
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public long getTime() {
        return mTime;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }
}
