// Stand-in for the AMap SDK's UiSettings (not served): only the zoom-button flag, which this
// plain map never shows anyway.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
