/*
 * Requests one AMap location fix with address data. On success, the listener writes the district
 * name and the fix time to the app's shared preferences. getLocationFromCache reads those two
 * values back later, so the cache fills only after a fix arrives asynchronously, not when
 * baseLocation returns.
 */
package com.ixbetia.dcf.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixbetia.dcf.app.App;

public class LocationUtil {
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Called by the location client when a fix completes. Only an error code of 0 is treated as
     * success.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                Long timeStamp = aMapLocation.getTime();
                String areaName = aMapLocation.getDistrict();
                // Only the district is stored, not the city. The name and the time go in two
                // separate synchronous commits.
                App.getSPInstance().edit().putString("location", areaName).commit();
                App.getSPInstance().edit().putLong("location_time", timeStamp).commit();
                Log.d("TAG", "定位时间：" + timeStamp + "  当前地区为：   " + aMapLocation.getCity() + aMapLocation.getDistrict());
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    };

    /**
     * A null context falls back to the application context, so callers may pass null.
     */
    public void baseLocation(Context context) {
        if (context == null) {
            context = App.getContext();
        }
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(mLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Requests a single fix rather than continuous updates. setOnceLocationLatest asks for the
        // most recent fix instead of the first one obtained.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        // The network request timeout is in milliseconds, so 20000 means 20 seconds.
        mLocationOption.setHttpTimeOut(20000);
        if (null != mlocationClient) {
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.stopLocation();
            mlocationClient.startLocation();
        }

        mlocationClient.startLocation();// 启动定位
    }

    /**
     * Returns a two-element array of district name and fix time. For example, a stored time of
     * 1700000000000 becomes the string "1700000000000". If nothing is cached, both elements are
     * empty strings.
     */
    public String[] getLocationFromCache(){
        // location_time is stored as a long
        String locationTime = App.getSPInstance().contains("location_time")
                ? String.valueOf(App.getSPInstance().getLong("location_time", 0L)) : "";
        return new String[]{App.getSPInstance().getString("location",""),locationTime};
    }

}
