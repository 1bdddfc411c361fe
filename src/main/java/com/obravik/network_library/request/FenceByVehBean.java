/*
 * Holds one fence record as a serializable bean: a numeric id plus a name, range, region type and
 * radius kept as strings, each read and written through plain getters and setters.
 */
package com.obravik.network_library.request;

import java.io.Serializable;

public class FenceByVehBean implements Serializable {
    //围栏名称
    private String fenceTypeName = "";
    //id
    private int id;
    //围栏范围
    private String regionRange = "";
    //区域类型
    private String regionType = "";
    //电子围栏半径
    private String regionRadius = "";

    public String getFenceTypeName() {
        return fenceTypeName;
    }

    public int getId() {
        return id;
    }

    public String getRegionRadius() {
        return regionRadius;
    }

    public String getRegionRange() {
        return regionRange;
    }

    public String getRegionType() {
        return regionType;
    }


    public void setFenceTypeName(String fenceTypeName) {
        this.fenceTypeName = fenceTypeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegionRadius(String regionRadius) {
        this.regionRadius = regionRadius;
    }

    public void setRegionRange(String regionRange) {
        this.regionRange = regionRange;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
