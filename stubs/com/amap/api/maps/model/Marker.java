// Stand-in for the AMap SDK's Marker: a marker added to the map, with its id and options.
package com.amap.api.maps.model;

public class Marker {

    private final String id;
    private final MarkerOptions options;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
