/*
 * Groups six independent boolean flags read through is-prefixed getters, which JavaBeans
 * introspection maps to properties named after the fields. Each flag is primitive and starts
 * false, so one never set reads as false rather than unknown, and setting one never changes
 * another.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

public class CheckEmpEditAuthBean implements Serializable{

    private boolean changeOrg;
    private boolean editOrg;
    private boolean empAudit;
    private boolean enterJob;
    private boolean finishEmp;
    private boolean orgRespFlag;

    public boolean isChangeOrg() {
        return changeOrg;
    }

    public boolean isEditOrg() {
        return editOrg;
    }

    public boolean isEmpAudit() {
        return empAudit;
    }

    public boolean isEnterJob() {
        return enterJob;
    }

    public boolean isFinishEmp() {
        return finishEmp;
    }

    public boolean isOrgRespFlag() {
        return orgRespFlag;
    }

    public void setChangeOrg(boolean changeOrg) {
        this.changeOrg = changeOrg;
    }

    public void setEditOrg(boolean editOrg) {
        this.editOrg = editOrg;
    }

    public void setEmpAudit(boolean empAudit) {
        this.empAudit = empAudit;
    }

    public void setEnterJob(boolean enterJob) {
        this.enterJob = enterJob;
    }

    public void setFinishEmp(boolean finishEmp) {
        this.finishEmp = finishEmp;
    }

    public void setOrgRespFlag(boolean orgRespFlag) {
        this.orgRespFlag = orgRespFlag;
    }
}
