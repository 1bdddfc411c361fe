/*
 * Serializable payload of PushVCBean: a target url plus strings for display, refresh and person
 * details, a parent log id, a project id, a page state and a list of detail ids. The last four
 * fields are declared after the accessors, which does not change behaviour. Every field starts
 * null, and all except mainDetailIds are strings.
 */
package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PushVCBeanDataBean implements Serializable {
    private String url;//跳转的链接地址
    private String showAdd;//是否显示新增按钮
    private String Id;//tag标记取界面名称
    private String refresh;//刷新页面
    private String propertyId;//人id
    private String realName;//人名

    public String getId() {
        return Id;
    }

    public String getLogId() {
        return logId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in the bean.
     */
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

    public void setId(String Id) {
        this.Id = Id;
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

    private String logId;//对应父节点ID
    private String projectId;
    /**
     * Declared as ArrayList, a Serializable type, rather than List, so a list stored here can be
     * serialized with the bean.
     */
    private ArrayList <String> mainDetailIds;
    private String pageState;//显示头部按钮

}
