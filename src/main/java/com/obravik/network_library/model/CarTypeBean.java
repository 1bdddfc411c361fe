/*
 * Wraps a list of VehClassListBean entries, each holding three strings, in a Serializable bean;
 * the list field starts as null, while each entry's strings start as empty.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class CarTypeBean implements Serializable {

    private List<VehClassListBean> vehClassList;

    public List<VehClassListBean> getVehClassList() {
        return vehClassList;
    }

    public void setVehClassList(List<VehClassListBean> vehClassList) {
        this.vehClassList = vehClassList;
    }

    /**
     * Static nested so entries can be created without an outer instance; each entry must be
     * Serializable because serializing the wrapper writes every element of the list.
     */
    public static class VehClassListBean implements Serializable {
        /**
         * url :
         * vehClass :
         * vehCode :
         */

        private String url = "";
        private String vehClass = "";
        private String vehCode = "";

        public String getUrl() {
            return url;
        }

        public String getVehClass() {
            return vehClass;
        }

        public String getVehCode() {
            return vehCode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVehClass(String vehClass) {
            this.vehClass = vehClass;
        }

        public void setVehCode(String vehCode) {
            this.vehCode = vehCode;
        }
    }
}
