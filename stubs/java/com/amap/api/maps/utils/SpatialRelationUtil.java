package com.amap.api.maps.utils;

public class SpatialRelationUtil {
}
