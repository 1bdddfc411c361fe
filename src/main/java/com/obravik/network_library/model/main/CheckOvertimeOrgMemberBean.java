/*
 * Holds two independent boolean flags, checkFlag and monitorFlag, both false until set. The
 * getters use the is prefix, so bean tools see properties named checkFlag and monitorFlag.
 */
package com.obravik.network_library.model.main;

import java.io.Serializable;

public class CheckOvertimeOrgMemberBean implements Serializable {
    private boolean checkFlag;
    private boolean monitorFlag;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public boolean isMonitorFlag() {
        return monitorFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setMonitorFlag(boolean monitorFlag) {
        this.monitorFlag = monitorFlag;
    }
}
