/*
 * Lists the identifying fields of a facility in the maintenance module as strings, with a
 * Lombok-generated getter, setter and no-argument constructor; every field starts as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 保养模块
 */
@Getter
@Setter
@NoArgsConstructor
public class MaintFacilityListBean implements Serializable {

    /**
     * id :
     * manufacturingNo :
     * projectId :
     * vbiLicense :
     * vehTypeName :
     */

    private String id;
    private String manufacturingNo;
    private String projectId;
    private String vbiLicense;
    private String vehTypeName;
}
