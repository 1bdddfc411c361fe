/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see WeatherSearch): the live weather, which
 * no answer carries here.
 */
package com.amap.api.services.weather;

public class LocalWeatherLive {

    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
