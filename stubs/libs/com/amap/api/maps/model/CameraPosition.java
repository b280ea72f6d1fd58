// Stand-in for the AMap SDK's model.CameraPosition (not served): where the camera looks (zoom,
// tilt and bearing are taken but unused, as nothing is rendered).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
    }
}
