/*
 * A node for an expandable, multi-type list from the BaseRecyclerViewAdapterHelper library,
 * standing for a department or, through empBean, a person. Child handling comes from
 * AbstractExpandableItem. The single level value serves as both the view type and the depth, so
 * the adapter picks a row layout by tree depth. The checked and hasNext flags, and the counts kept
 * as text, are held here only for display and selection; nothing in this class links them to the
 * children.
 */
package com.obravik.network_library.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.network_library.model.people.EmployeeListBean;

import java.io.Serializable;

public class TreeItem extends AbstractExpandableItem implements MultiItemEntity, Serializable {

    private boolean checked;
    private String id; //人员id ,部门id
    private String orgId; //部门id
    private String orgName; // 部门名称
    private String empSumAll;    //人员数量（包含下属部门）
    private String empSum;    //部门人员数量
    private String empCount;    //人员数量
    private EmployeeListBean empBean;
    /**
     * level is a plain int that defaults to 0, so an item whose level is never set is treated as a
     * top-level row and as view type 0.
     */
    private int level;
    private boolean hasNext; // 是否有下级

    /**
     * Never returns null. When empBean is unset, it builds a new, empty EmployeeListBean on every
     * call, so changes made to that returned object are not kept on this item; call setEmpBean to
     * attach one.
     */
    public EmployeeListBean getEmpBean() {
        return empBean == null ? new EmployeeListBean() : empBean;
    }

    public String getEmpCount() {
        return empCount;
    }

    public String getEmpSum() {
        return empSum;
    }

    public String getEmpSumAll() {
        return empSumAll;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns level, so each distinct level value is a distinct view type for the adapter; for
     * example, a node at level 2 is shown with the layout registered for type 2.
     */
    @Override
    public int getItemType() {
        return level;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEmpBean(EmployeeListBean empBean) {
        this.empBean = empBean;
    }

    public void setEmpCount(String empCount) {
        this.empCount = empCount;
    }

    public void setEmpSum(String empSum) {
        this.empSum = empSum;
    }

    public void setEmpSumAll(String empSumAll) {
        this.empSumAll = empSumAll;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
