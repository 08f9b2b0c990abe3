// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK, not rebuilt): receives each
// answer of AMapLocationClient on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
