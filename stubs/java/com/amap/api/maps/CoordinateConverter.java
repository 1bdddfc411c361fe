package com.amap.api.maps;

public class CoordinateConverter {
}
