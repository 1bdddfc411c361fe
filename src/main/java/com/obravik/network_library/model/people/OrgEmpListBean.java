/*
 * Models an organisation as a recursive tree. Each node carries identifying strings, three count
 * strings, a list of EmployeeListBean records and a childList of further OrgEmpListBean nodes.
 * Every field starts as null, including both lists, so code walking the tree must treat a null
 * list as empty.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * <b>OrgEmpListBean</b>
 * <p>
 * 描述：组织人员列表数据
 */

public class OrgEmpListBean implements Serializable {

    private String id;
    private String orgName;
    private String orgCode;
    /**
     * The leaf marker is a string, not a boolean, and the class does not check it against
     * childList. A node can report any isLeaf value whatever its children.
     */
    private String isLeaf;
    private String empCount;
    private String empCountAll;
    private String empSumAll;
    /**
     * Holds the employees attached to this node. The counts in empCount, empCountAll and empSumAll
     * are stored separately and are not computed from this list.
     */
    private List<EmployeeListBean> empList;
    /**
     * Each child is an OrgEmpListBean of its own, which gives the nesting. Nothing prevents a node
     * from appearing twice or inside its own subtree, so a recursive walk over such data would not
     * end.
     */
    private List<OrgEmpListBean> childList;

    public List<OrgEmpListBean> getChildList() {
        return childList;
    }

    public String getEmpCount() {
        return empCount;
    }

    public String getEmpCountAll() {
        return empCountAll;
    }

    public List<EmployeeListBean> getEmpList() {
        return empList;
    }

    public String getEmpSumAll() {
        return empSumAll;
    }

    public String getId() {
        return id;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list are
     * visible through getChildList, and the same holds for setEmpList.
     */
    public void setChildList(List<OrgEmpListBean> childList) {
        this.childList = childList;
    }

    public void setEmpCount(String empCount) {
        this.empCount = empCount;
    }

    public void setEmpCountAll(String empCountAll) {
        this.empCountAll = empCountAll;
    }

    public void setEmpList(List<EmployeeListBean> empList) {
        this.empList = empList;
    }

    public void setEmpSumAll(String empSumAll) {
        this.empSumAll = empSumAll;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
