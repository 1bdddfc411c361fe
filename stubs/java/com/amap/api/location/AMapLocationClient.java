/*
 * Stand-in for AMap's location SDK (com.amap.api:location): the served SDK locates through its
 * own service and an Arm-only native engine, which never answer under Robolectric. This client
 * takes its fixes from the platform's LocationManager instead: the newest last known position of
 * the enabled providers when started, then the providers' updates at the option's interval (one
 * fix only for a once option), each with its address from the platform's Geocoder when the option
 * asks for it. As the SDK does, it refuses to be created until the privacy answers are given
 * (updatePrivacyShow/updatePrivacyAgree, handed on by MapsInitializer too), keeps them in the
 * app's storage, where a later process of the app finds them, and reports a missing location
 * permission (12) or no position at all (13) as a failed fix.
 */
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.ServiceSettings;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private IReGeoLocationCallback reGeoLocationCallback;
    private boolean started;
    private int backgroundNotificationId;
    private final LocationListener updates = this::deliver;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            // A new process of the app reads back the answers that an earlier one kept.
            privacyShown = privacy(context).getBoolean("shown", false);
            privacyAgreed = privacy(context).getBoolean("agreed", false);
        }
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请先调用 updatePrivacyShow 和 updatePrivacyAgree，告知并取得用户的隐私同意");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
        privacy(context).edit().putBoolean("shown", privacyShown).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        privacy(context).edit().putBoolean("agreed", isAgree).apply();
    }

    private static SharedPreferences privacy(Context context) {
        return context.getSharedPreferences("amap_location_privacy", Context.MODE_PRIVATE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setReGeoLocationCallback(IReGeoLocationCallback callback) {
        reGeoLocationCallback = callback;
    }

    /** Starts locating; a started client goes on as it is, and one refused the permission stops. */
    public void startLocation() {
        if (started) return;
        started = true;
        if (!permitted()) {
            stopLocation();
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        Location latest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (latest == null || known.getTime() > latest.getTime())) latest = known;
        }
        if (latest != null) {
            deliver(latest);
        } else {
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "没有可用的定位结果"));
        }
        if (started && !option.isOnceLocation()) {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        }
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliver(Location position) {
        if (position.isMock() && !option.isMockEnable()) {
            report(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION, "定位结果被模拟"));
            return;
        }
        AMapLocation fix = new AMapLocation(position, !locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                ? AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? AMapLocationQualityReport.GPS_STATUS_OK : AMapLocationQualityReport.GPS_STATUS_OFF);
        if (option.isNeedAddress()) {
            withAddress(fix, () -> report(fix));
        } else {
            report(fix);
        }
    }

    /** Fills the fix's address from the platform's geocoder, then runs next (an address not found leaves it empty). */
    private void withAddress(AMapLocation fix, Runnable next) {
        ServiceSettings.geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new android.location.Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(java.util.List<Address> found) {
                if (!found.isEmpty()) fix.setAddress(found.get(0));
                handler.post(next);
            }

            @Override
            public void onError(String message) {
                handler.post(next);
            }
        });
    }

    /** Hands the fix to the listener on the main thread; a once option stops after it. */
    private void report(AMapLocation fix) {
        if (option.isOnceLocation()) stopLocation();
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(fix);
        });
    }

    /** Looks up the address of a fix and hands it to the callback set by setReGeoLocationCallback. */
    public void getReGeoLocation(AMapLocation location) {
        withAddress(location, () -> {
            if (reGeoLocationCallback != null) reGeoLocationCallback.onReGeoLocation(location);
        });
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    public boolean isStarted() {
        return started;
    }

    /** Keeps the notification shown while locating in the background, as a foreground service would. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        backgroundNotificationId = notificationId;
        context.getSystemService(NotificationManager.class).notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && backgroundNotificationId != 0) {
            context.getSystemService(NotificationManager.class).cancel(backgroundNotificationId);
        }
        backgroundNotificationId = 0;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        reGeoLocationCallback = null;
    }
}
