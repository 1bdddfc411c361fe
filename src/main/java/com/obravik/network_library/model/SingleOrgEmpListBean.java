/*
 * Holds one employee entry as a serializable row: string cost and overtime figures, a type string,
 * and two boolean flags named checked and isRed.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SingleOrgEmpListBean implements Serializable {
    private String avgOvertimeHours;
    /**
     * Both flags default to false. checked has is/set accessors named after the field, but isRed
     * is exposed as isRed()/setRed(), so accessor-based tools see a property called red.
     */
    private boolean checked;
    private String dayConfCost;
    private String employeeId;
    private String employeeName;
    private String hourConfCost;
    private boolean isRed;
    /**
     * Only type starts as an empty string. The other String fields are null until set, so readers
     * must handle null for them but not for type.
     */
    private String type = "";

    public String getAvgOvertimeHours() {
        return this.avgOvertimeHours;
    }

    public String getDayConfCost() {
        return this.dayConfCost;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public String getHourConfCost() {
        return this.hourConfCost;
    }

    public String getType() {
        return this.type;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isRed() {
        return this.isRed;
    }

    public void setAvgOvertimeHours(String avgOvertimeHours) {
        this.avgOvertimeHours = avgOvertimeHours;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDayConfCost(String dayConfCost) {
        this.dayConfCost = dayConfCost;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setHourConfCost(String hourConfCost) {
        this.hourConfCost = hourConfCost;
    }

    public void setRed(boolean red) {
        this.isRed = red;
    }

    public void setType(String type) {
        this.type = type;
    }
}
