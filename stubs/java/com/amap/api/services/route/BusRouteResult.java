/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see RouteSearch): the answer to a route
 * search of a kind that the app's listeners receive but never ask for.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
