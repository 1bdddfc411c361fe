/*
 * Lists region points whose latitude and longitude are strings, unlike the Double-based
 * RegionRangeBean in the enclosure package.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class OrgRegionsBean implements Serializable {
    private List<RegionRangeBean> regionRange;

    public List<RegionRangeBean> getRegionRange() {
        return regionRange;
    }

    /**
     * Shares its simple name with that class, so an import must pick this nested type explicitly.
     */
    public static class RegionRangeBean implements Serializable {
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
