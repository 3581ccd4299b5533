// Stands in for the Baidu map SDK's map controller; no map tiles are drawn here, it keeps the location and centre it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private LatLng center;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
    }
}
