package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MaintProjectParam implements Serializable {


    /**
     *     maintainType	：类型
     *     equipmentType	：设备类型
     *     page	：页码
     *     limit	：显示条数
     *     typeName：模块类型名称
     *     parentId	:父级id
     */

    private String maintainType;
    private String equipmentType;
    /**
     * page and limit are strings, as in MaintMaterialParam, and no range is enforced here.
     */
    private String page;
    private String limit;
    private String typeName;
    private String parentId;


}
