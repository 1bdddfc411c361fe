/*
 * Holds one grid record with a grid id, a timeId, a work date, a rostering period, a required
 * count and a working count, a work flag, a work point and a string of employee names. It also
 * holds a list of per-employee GetGridStaticEntityPeopleBean entries. All values are strings
 * passed through unchanged.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

public class GetGridStaticEntityBean implements Serializable {
    private String empNames;
    /**
     * The field is named empTimeWorkList but is exposed through getEmpStaticEntityList and
     * setEmpStaticEntityList. Bean-style tools therefore see a property named empStaticEntityList,
     * while field-based serializers see empTimeWorkList.
     */
    private List<GetGridStaticEntityPeopleBean> empTimeWorkList;
    private String gridId;
    /**
     * requiredCount and workEmpCount are strings, so a shortfall check must parse both; empNames
     * is separate text and is not derived from the list.
     */
    private String requiredCount;
    private String rosteringPeriod;
    private String timeId;
    private String workDate;
    private String workEmpCount;
    private String workFlag;
    private String workPoint;

    public String getEmpNames() {
        return empNames;
    }

    public List<GetGridStaticEntityPeopleBean> getEmpStaticEntityList() {
        return empTimeWorkList;
    }

    public String getGridId() {
        return gridId;
    }

    public String getRequiredCount() {
        return requiredCount;
    }

    public String getRosteringPeriod() {
        return rosteringPeriod;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkEmpCount() {
        return workEmpCount;
    }

    public String getWorkFlag() {
        return workFlag;
    }

    public String getWorkPoint() {
        return workPoint;
    }

    public void setEmpNames(String empNames) {
        this.empNames = empNames;
    }

    public void setEmpStaticEntityList(List<GetGridStaticEntityPeopleBean> empTimeWorkList) {
        this.empTimeWorkList = empTimeWorkList;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setRequiredCount(String requiredCount) {
        this.requiredCount = requiredCount;
    }

    public void setRosteringPeriod(String rosteringPeriod) {
        this.rosteringPeriod = rosteringPeriod;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setWorkEmpCount(String workEmpCount) {
        this.workEmpCount = workEmpCount;
    }

    public void setWorkFlag(String workFlag) {
        this.workFlag = workFlag;
    }

    public void setWorkPoint(String workPoint) {
        this.workPoint = workPoint;
    }
}
