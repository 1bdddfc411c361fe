/*
 * Models a department tree in which each node has an id, a parentId, a code, name, level, contact
 * person, telephone and project id, plus a list of child nodes of the same type. Two extra flags,
 * isEx and isSelect, hold per-node state that the setters can change after loading. Walking the
 * tree means recursing through getChildren, which returns null until a list is set.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean implements Serializable {
    /**
     * Serializing a node also serializes this list and every descendant, so each list used must
     * itself be serializable.
     */
    private List<DepartmentBean> children;
    private String depCode;
    private String depName;
    private String id;
    private boolean isEx;
    private String level;
    private String parentId;
    private String person;
    private String projectId;
    private String telephone;
    private boolean isSelect;

    public List<DepartmentBean> getChildren() {
        return children;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPerson() {
        return person;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * The accessors follow the boolean "is" pattern, so JavaBeans introspection sees these
     * properties as ex and select, not isEx and isSelect.
     */
    public boolean isEx() {
        return isEx;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<DepartmentBean> children) {
        this.children = children;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
