/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see WeatherSearch): a live weather answer,
 * always without its weather here.
 */
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {

    public LocalWeatherLive getLiveResult() {
        return null;
    }
}
