// Stand-in for the AMap SDK's UiSettings (not served): this plain map shows no zoom buttons anyway.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
