/*
 * Lists coordinate points as a region range, each point being a primitive latitude and longitude
 * pair.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class GetAuthOrgClockMapRangeBean implements Serializable {
    private List<RegionRange> regionRange;

    public List<RegionRange> getRegionRange() {
        return regionRange;
    }

    public static class RegionRange implements Serializable {
        /**
         * Primitive doubles read 0.0 when unset and are never null, so a missing coordinate cannot
         * be told apart from zero.
         */
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
