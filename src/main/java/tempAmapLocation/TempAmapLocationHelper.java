/*
 * Wraps one AMapLocationClient and turns its updates into success or failure calls on a listener.
 * The constructor creates the client and attaches a listener that forwards each location: a
 * success when the error code is LOCATION_SUCCESS, onFailed with the code and text otherwise.
 * startLoaction and pause start and stop updates. destory releases the client, after which start
 * and pause do nothing.
 */
package tempAmapLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Asks the AMap location client for one fix with its address and hands the answer to the listener:
 * onHelperLocationCallBack on success, onFailed with AMap's error code and text otherwise.
 */
public class TempAmapLocationHelper {

    public interface OnHelperLocationCallBackListener {
        void onHelperLocationCallBack(AMapLocation amapLocation);

        void onFailed(int errorCode, String errorInfo);
    }

    private AMapLocationClient mLocationClient;
    private OnHelperLocationCallBackListener mListener;

    /**
     * @param option the client's options, or null for the defaults (address wanted)
     */
    public TempAmapLocationHelper(Context context, AMapLocationClientOption option) {
        mLocationClient = new AMapLocationClient(context);
        // A null option falls back to a default-constructed option object.
        mLocationClient.setLocationOption(option != null ? option : new AMapLocationClientOption());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Updates that arrive before a listener is set, or after destory, are dropped.
                if (mListener == null || location == null) {
                    return;
                }
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    mListener.onHelperLocationCallBack(location);
                } else {
                    mListener.onFailed(location.getErrorCode(), location.getErrorInfo());
                }
            }
        });
    }

    public void setOnHelperLocationCallBackListener(OnHelperLocationCallBackListener listener) {
        mListener = listener;
    }

    public void startLoaction() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public void pause() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void destory() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Nulling the client turns start and pause into no-ops and makes a second destory skip
            // onDestroy.
            mLocationClient = null;
        }
        mListener = null;
    }
}
