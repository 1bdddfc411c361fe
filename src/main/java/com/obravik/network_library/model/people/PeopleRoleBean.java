/*
 * Pairs a roleName with a roleCode, both read-only strings with no setters, so app code cannot
 * change them.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PeopleRoleBean implements Serializable {
    private String roleName;
    private String roleCode;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleCode() {
        return roleCode;
    }
}
