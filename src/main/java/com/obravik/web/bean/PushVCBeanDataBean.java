/*
 * Serializable parameter set passed when opening the next level: project, property and
 * sales-record ids, the page state, detail ids, an add flag, room code, flow log id, the H5 page
 * URL and a refresh marker. Every value is a string except mainDetailIds, and the accessors
 * neither validate nor copy.
 */
package com.obravik.web.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PushVCBeanDataBean implements Serializable {
    /**
     * 项目信息ID
     */
    private String projectId;
    /**
     * 房产Id
     */
    private String propertyId;
    /**
     * 房产销售记录Id
     */
    private String Id;
    /**
     * 销售类型(价格申请、价格质询)
     */
    private String pageState;
    /**
     * Declared as ArrayList rather than List, so the field type is itself Serializable and the ids
     * travel with the bean.
     */
    private ArrayList<String> mainDetailIds;
    /**
     * A string flag, not a boolean.
     */
    private String showAdd;
    /**
     * 房间编码
     */
    private String realName;
    /**
     * 流程日志Id
     */
    private String logId;
    /**
     * h5页面的地址
     */
    private String url;
    /**
     * 刷新用
     */
    private String refresh;

    public String getId() {
        return Id;
    }

    public String getLogId() {
        return logId;
    }

    public ArrayList<String> getMainDetailIds() {
        return mainDetailIds;
    }

    public String getPageState() {
        return pageState;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getRealName() {
        return realName;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getShowAdd() {
        return showAdd;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Writes the capitalized Id field.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setMainDetailIds(ArrayList<String> mainDetailIds) {
        this.mainDetailIds = mainDetailIds;
    }

    public void setPageState(String pageState) {
        this.pageState = pageState;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setShowAdd(String showAdd) {
        this.showAdd = showAdd;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
