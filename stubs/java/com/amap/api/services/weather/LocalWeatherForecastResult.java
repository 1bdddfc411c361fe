/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see WeatherSearch): a forecast answer, which
 * the app's listeners receive but never read.
 */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
