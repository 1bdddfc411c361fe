/*
 * Holds an id, a login name, an organization name and a real name with no setters, plus a
 * selection flag that callers toggle.
 */
package com.obravik.network_library.model.message.toberead;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetPerusalEmployeeListBean implements Serializable {
    private String id;
    private String loginname;
    private String orgName;
    private String realName;
    /**
     * Starts false and is the only writable field, so selection is the one piece of state callers
     * can change.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
