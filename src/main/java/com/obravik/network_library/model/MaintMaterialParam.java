package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Paged material query filter.
 */
@Getter
@Setter
@NoArgsConstructor
public class MaintMaterialParam implements Serializable {


    /**
     * projectId	：项目id
     *     equipmentType	：设备类型
     * page	：页数
     *     limit	：每页几条
     * manufactorId	:厂商id
     *     materialName	：材料名称
     *     supplierId	：供应商id
     *     materialTypeName	：材料类型名称
     *     typeId	：类型id
     *     vehId	：车辆id
     */

    private String projectId;
    private String equipmentType;
    /**
     * page and limit are strings, so the caller formats the numbers, e.g. "1" and "20". Nothing
     * here checks that they are numeric.
     */
    private String page;
    private String limit;
    private String manufactorId;
    private String materialName;
    private String supplierId;
    private String materialTypeName;
    private String typeId;
    private String vehId;


}
