/*
 * Parameter holder for a paged list query, carrying a name filter, an alias filter and paging
 * values as strings.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * @description 查询工程列表参数
 */

public class QueryProjectParam implements Serializable {
    private String materialName;//设备名称
    /**
     * Page size and page number are strings and are not validated here, so any parsing or range
     * check happens in the code that reads them.
     */
    private String limit;//每页条数
    private String page;//第几页
    private String typeName;//设备别名

    public String getLimit() {
        return limit;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPage() {
        return page;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
