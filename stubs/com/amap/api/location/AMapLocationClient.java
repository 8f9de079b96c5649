/* Stand-in for the AMap location SDK (a device service, not served by any registry): there is no
 * positioning here, so startLocation() reports at once, on the calling thread, the place named by
 * the JVM system property "amap.location" ("city,district") with the current time, or error 12
 * when the property is not set. */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        if (mListener == null) {
            return;
        }
        String place = System.getProperty("amap.location");
        AMapLocation location;
        if (place == null) {
            location = new AMapLocation(0, "", "", 12, "定位失败：没有可用的位置信息");
        } else {
            String[] parts = place.split(",", 2);
            location = new AMapLocation(System.currentTimeMillis(), parts[0],
                    parts.length > 1 ? parts[1] : "", 0, "success");
        }
        mListener.onLocationChanged(location);
    }

    public void stopLocation() {
    }
}
