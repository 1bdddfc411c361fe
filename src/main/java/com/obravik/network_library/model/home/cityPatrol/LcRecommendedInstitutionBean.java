/*
 * Wraps a list of handler entries, each exposing a key code, a key name and a type through getters
 * only.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class LcRecommendedInstitutionBean implements Serializable {
    /**
     * Returned by reference and null until assigned, so check for null before iterating.
     */
    private List<HandlerListBean> handlerList;

    public List<HandlerListBean> getHandlerList() {
        return handlerList;
    }

    /**
     * Static and Serializable, so entries serialize together with the list.
     */
    public static class HandlerListBean implements Serializable {
        private String keyCode;
        private String keyName;
        private String type;

        public String getKeyCode() {
            return keyCode;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getType() {
            return type;
        }
    }
}
