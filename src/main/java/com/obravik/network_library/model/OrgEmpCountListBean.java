/*
 * Represents one node of a tree. Each node holds its own counts, codes and name, a parentId, and
 * its children nested in childList, which uses the same type. The tree can be walked downward
 * through childList or matched upward by id and parentId, and this class keeps neither link
 * consistent with the other.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OrgEmpCountListBean implements Serializable {

    /**
     * empCount : 1
     * id : 0a1b5a2d11a811e9a1d159567d0762db-6FD8FDEF3FB04D27E05014AC1384E5EE
     * isLeaf : true
     * orgCode : 9999
     * parentId : 0a1b5a2d11a811e9a1d159567d0762db
     * empCountAll : 1
     * empSumAll : 1
     * empSum : 2
     */

    private String empCount;
    private String id;
    /**
     * isLeaf is set independently of childList. A node can report being a leaf while holding
     * children, or the reverse, because no code here ties the two together.
     */
    private boolean isLeaf;
    private String orgCode;
    private String orgName;
    private String parentId;
    private String empCountAll;
    private String empSumAll;
    private String empSum;
    /**
     * Null for a node whose children were never set, so a recursive walk must check for null
     * before iterating. A node placed in its own subtree would make such a walk loop without end.
     */
    private List<OrgEmpCountListBean> childList;

    public String getEmpCount() {
        return empCount;
    }

    public void setEmpCount(String empCount) {
        this.empCount = empCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter is named isIsLeaf while the setter is setIsLeaf. JavaBeans-style introspection
     * derives a property named isLeaf from both, so the pair still matches.
     */
    public boolean isIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getEmpCountAll() {
        return empCountAll;
    }

    public void setEmpCountAll(String empCountAll) {
        this.empCountAll = empCountAll;
    }

    public String getEmpSumAll() {
        return empSumAll;
    }

    public void setEmpSumAll(String empSumAll) {
        this.empSumAll = empSumAll;
    }

    public String getEmpSum() {
        return empSum;
    }

    public void setEmpSum(String empSum) {
        this.empSum = empSum;
    }

    public List<OrgEmpCountListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<OrgEmpCountListBean> childList) {
        this.childList = childList;
    }

}
