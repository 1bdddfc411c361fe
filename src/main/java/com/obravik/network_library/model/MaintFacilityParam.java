/*
 * Groups filter values for a facility query (id, project, equipment type, licence plate) as
 * strings with Lombok accessors; fields that are never set stay null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MaintFacilityParam implements Serializable {

    /**
     * id	：主键id
     *     projectId	：项目id
     *     equipmentType	：设备类型
     *     vbiLicense	：车牌号
     *
     */

    private String id;
    private String projectId;
    private String equipmentType;
    private String vbiLicense;

}
