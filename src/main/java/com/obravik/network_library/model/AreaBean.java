/*
 * Holds one administrative area: its code, zoom level and name, each a String defaulting to "" so
 * getters return null only after an explicit null is set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AreaBean implements Serializable {

    private String adCode = "";
    //缩放层级 1：省、2：市、3：区/县、4：街道
    private String level = "";
    //地区名称
    private String name = "";

    public String  getAdCode() {
        return adCode;
    }

    /**
     * level keeps its 1 to 4 codes as text, so compare it with "2", not 2.
     */
    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}
