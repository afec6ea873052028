// Stand-in for the AMap SDK's MyLocationStyle: the map draws no location dot, so the type is ignored.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
