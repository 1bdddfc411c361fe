/*
 * Serializable user record with name, code and id, read-only apart from the checked flag.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class AuditUserBean implements Serializable {
    private String realName;
    private String userCode;
    /**
     * The only field with a setter, so a list can track which users are ticked.
     */
    private boolean checked;
    private String id;

    public String getRealName() {
        return realName;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }
}
