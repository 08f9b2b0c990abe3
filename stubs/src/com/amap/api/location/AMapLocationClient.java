// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK, not rebuilt). Each
// startLocation() takes the device's newest last-known fix from Android's LocationManager (GPS and network
// providers), names city (locality, else admin area), district (sub-locality), street and address with
// android.location.Geocoder on a worker thread, and answers once on the main thread, as the real client
// answers asynchronously. stopLocation()/onDestroy() drop an answer not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    /** Bumped by start and stop; an answer is delivered only if no start/stop came after its own start. */
    private volatile int mGeneration;
    private boolean mDestroyed;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        if (mDestroyed) {
            return;
        }
        final int generation = ++mGeneration;
        // Only the need-address flag is read from the option here; this stub ignores the other
        // settings, such as location mode, interval and one-shot, which the real client applies to
        // its positioning.
        final boolean needAddress = mOption.isNeedAddress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate(needAddress);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == mGeneration && !mDestroyed && mListener != null) {
                            mListener.onLocationChanged(result);
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        mGeneration++;
    }

    public void onDestroy() {
        stopLocation();
        mDestroyed = true;
        mListener = null;
    }

    private AMapLocation locate(boolean needAddress) {
        Location fix;
        try {
            fix = lastKnownFix();
        } catch (SecurityException e) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限: " + e.getMessage());
        }
        if (fix == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "没有可用的GPS或网络位置");
        }
        AMapLocation location = new AMapLocation(fix);
        if (!needAddress) {
            return location;
        }
        Address address = null;
        String failure = "地址解析失败";
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    address = list.get(0);
                }
            }
        } catch (Exception e) {
            failure = failure + ": " + e;
        }
        if (address == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
            location.setErrorInfo(failure);
            return location;
        }
        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        location.setCity(city != null ? city : "");
        location.setDistrict(address.getSubLocality() != null ? address.getSubLocality() : "");
        location.setStreet(address.getThoroughfare() != null ? address.getThoroughfare() : "");
        location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
        return location;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix;
            try {
                // Only cached positions are read and no fresh fix is ever requested, so a device
                // with no stored GPS or network position always gets code 13, whereas the real
                // client runs its own positioning to obtain a new fix.
                fix = manager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException e) {
                fix = null;
            }
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
