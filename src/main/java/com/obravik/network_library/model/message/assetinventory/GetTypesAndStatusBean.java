/*
 * Groups two lists of item beans, count types and count statuses, in one object. The setters keep
 * the given list references and the getters return them, so edits to a returned list show here;
 * each list is null until set.
 */
package com.obravik.network_library.model.message.assetinventory;

import java.io.Serializable;
import java.util.List;

public class GetTypesAndStatusBean implements Serializable {
    /**
     * 盘点类型
     */
    private List<GetTypesAndStatusItemBean> typeList;
    /**
     * 盘点状态
     */
    private List<GetTypesAndStatusItemBean> statusList;

    public List<GetTypesAndStatusItemBean> getStatusList() {
        return statusList;
    }

    public List<GetTypesAndStatusItemBean> getTypeList() {
        return typeList;
    }

    public void setStatusList(List<GetTypesAndStatusItemBean> statusList) {
        this.statusList = statusList;
    }

    public void setTypeList(List<GetTypesAndStatusItemBean> typeList) {
        this.typeList = typeList;
    }
}
