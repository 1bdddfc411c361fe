/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): a search refused, and
 * the result codes that the searches' callbacks are given.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The platform's geocoder failed or no service answers (weather). */
    public static final int CODE_SERVICE_UNAVAILABLE = 1002;

    public AMapException(String message) {
        super(message);
    }
}
