package com.lorsalia.sdk.util;

import android.content.Context;
import android.location.LocationManager;

public final class QYSGpsUtil {

    private QYSGpsUtil() {
    }

    /**
     * Whether location is on, by GPS or by network; the seal is found over BLE, which needs it.
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
