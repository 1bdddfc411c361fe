/*
 * Wraps one data object holding an address plus a latitude and a longitude, with both coordinates
 * kept as strings.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class WebMapNavBean implements Serializable {
    private WebMapNavDataBean data;

    public WebMapNavDataBean getData() {
        return data;
    }

    public static class WebMapNavDataBean implements Serializable {
        private String address;
        /**
         * Parse with Double.parseDouble before use; "30.5" becomes 30.5, while null throws
         * NullPointerException.
         */
        private String lat;
        private String lon;

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
