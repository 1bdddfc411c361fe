/*
 * Holds paging and filter values, a keyword, a page, a limit and one manufacturer row, as a
 * Serializable bean with plain accessors. No field is initialized, so each getter returns null
 * until set, and page and limit are kept as Strings with no numeric check.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.manage.ManufactorListBean;

import java.io.Serializable;

public class ProxyMaintainLogParam implements Serializable {
    private String keyWord;

    private String limit;

    /**
     * Holds a single ManufactorListBean.RowsBean, not a collection; serializing this bean also
     * serializes that object, so it must be serializable too.
     */
    private ManufactorListBean.RowsBean manufactorList;

    private String page;

    public String getKeyWord() {
        return keyWord;
    }

    public String getLimit() {
        return limit;
    }

    public ManufactorListBean.RowsBean getManufactorList() {
        return manufactorList;
    }

    public String getPage() {
        return page;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * Keeps the caller's RowsBean reference, so later changes to that object show up through
     * getManufactorList.
     */
    public void setManufactorList(ManufactorListBean.RowsBean manufactorList) {
        this.manufactorList = manufactorList;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
