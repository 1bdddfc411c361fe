/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): no weather service can
 * be had on this machine, so every search answers through the listener's error path, on the main
 * thread.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

public class WeatherSearch {

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int code);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) throws AMapException {
        ServiceSettings.checkPrivacy(context);
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    /**
     * Unlike AMap's, which asks its weather service about the query's city, this ignores the city;
     * only the query's type picks which callback gets the empty result.
     */
    public void searchWeatherAsyn() {
        handler.post(() -> {
            if (listener == null) return;
            if (query != null && query.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                listener.onWeatherForecastSearched(new LocalWeatherForecastResult(), AMapException.CODE_SERVICE_UNAVAILABLE);
            } else {
                listener.onWeatherLiveSearched(new LocalWeatherLiveResult(), AMapException.CODE_SERVICE_UNAVAILABLE);
            }
        });
    }
}
