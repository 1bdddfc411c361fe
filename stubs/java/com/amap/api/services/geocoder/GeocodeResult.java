/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): the answer to a
 * forward geocode, which the app's listeners receive but never ask for.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
