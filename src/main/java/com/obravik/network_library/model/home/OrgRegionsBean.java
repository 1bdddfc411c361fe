package com.obravik.network_library.model.home;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class OrgRegionsBean implements Serializable {
    private RegionRangeBean regionRange;

    public RegionRangeBean getRegionRange() {
        return regionRange;
    }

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
