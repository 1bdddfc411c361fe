/*
 * Holds the name and id of one organisation level shown in the contacts breadcrumb; both are fixed
 * at construction and have only getters.
 */
package com.obravik.contacts_module.ui.contacts.bean;

/**
 * 通讯录顶部的组织层级（面包屑）中的一级
 */
public class ContactsPeopleTopBean {
    private String orgName;
    private String orgId;

    public ContactsPeopleTopBean(String orgName, String orgId) {
        this.orgName = orgName;
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgId() {
        return orgId;
    }
}
