// Stand-in for the AMap SDK's UiSettings: the map draws no controls, so the setting is ignored.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
