// Stand-in for the AMap SDK's model.BitmapDescriptor (not served): a marker icon, never drawn here.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
