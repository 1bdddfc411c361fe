/*
 * Pairs a role in an approval flow with the approver assigned to it, by role code and name and by
 * approver id and name.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

//审批流程中的转移审批人
public class ApproverListBean implements Serializable {
    //角色code
    private String roleCode = "";
    //角色名称
    private String roleName = "";
    //角色对应的审批员code
    private String handlerEmpId = "";
    //角色对应的审批人
    private String handlerEmpName = "";

    /**
     * handlerEmpId is a String defaulting to "", whereas AlarmRecordListBean stores its
     * handlerEmpId as an int, so ids move between the two only through a conversion.
     */
    public String getHandlerEmpId() {
        return handlerEmpId;
    }

    public String getHandlerEmpName() {
        return handlerEmpName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setHandlerEmpId(String handlerEmpId) {
        this.handlerEmpId = handlerEmpId;
    }

    public void setHandlerEmpName(String handlerEmpName) {
        this.handlerEmpName = handlerEmpName;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
