/*
 * Describes one organization node with its own id, code, name, parent id and a leaf flag, as a
 * Serializable bean. The String fields start as "" and isLeaf as false, and the bean neither
 * checks that parentId names an existing id nor builds any tree itself.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ProjectOrgListBean implements Serializable {
    private String id = "";
    private String orgCode = "";
    private String orgName = "";
    private String parentId = "";
    /**
     * With the accessors named isLeaf and setLeaf, JavaBeans-style mappers see this as a property
     * called leaf rather than isLeaf.
     */
    private boolean isLeaf;

    public String getId() {
        return id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parameter is named leaf, so the field is assigned without a this prefix; there is no
     * shadowing because the names differ.
     */
    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
