/*
 * Holds four process counts, running and rejected, for leave and for overtime, all as Strings.
 * Nothing here sums or parses them. A caller wanting the total running count must parse
 * leaveRunningNum and overtimeRunningNum and add them, so "2" and "3" give 5, while null or empty
 * values make Integer.parseInt throw.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetOrgProcessNumBean implements Serializable {
    private String leaveRejectNum;
    private String leaveRunningNum;
    private String overtimeRejectNum;
    private String overtimeRunningNum;

    public String getLeaveRejectNum() {
        return leaveRejectNum;
    }

    public String getLeaveRunningNum() {
        return leaveRunningNum;
    }

    public String getOvertimeRejectNum() {
        return overtimeRejectNum;
    }

    public String getOvertimeRunningNum() {
        return overtimeRunningNum;
    }

    public void setLeaveRejectNum(String leaveRejectNum) {
        this.leaveRejectNum = leaveRejectNum;
    }

    public void setLeaveRunningNum(String leaveRunningNum) {
        this.leaveRunningNum = leaveRunningNum;
    }

    public void setOvertimeRejectNum(String overtimeRejectNum) {
        this.overtimeRejectNum = overtimeRejectNum;
    }

    public void setOvertimeRunningNum(String overtimeRunningNum) {
        this.overtimeRunningNum = overtimeRunningNum;
    }
}
