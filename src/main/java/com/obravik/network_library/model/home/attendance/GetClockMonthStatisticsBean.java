/*
 * Holds a month's clock-in statistics in nine categories, each a count string paired with a list
 * of GetClockStatisticsItemBean rows. It repeats the five categories of the daily statistics bean
 * and adds absenteeism, leave, over and rest. Setting a list never updates its count, nor the
 * reverse, so a count of "4" beside a two-element list is stored as given. Accessors pass
 * references through without copying, so edits to a returned list show up in this object.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetClockMonthStatisticsBean implements Serializable {
    /**
     * Counts are Strings, so comparing them as text orders "10" before "9"; parse them, for
     * example with Integer.parseInt, before comparing or summing, keeping in mind that null or
     * empty input throws NumberFormatException.
     */
    private String absenteeism;
    private List<GetClockStatisticsItemBean> absenteeismList;
    private String addClocked;
    private List<GetClockStatisticsItemBean> addClockedList;
    private String clockHourError;
    private List<GetClockStatisticsItemBean> clockHourErrorList;
    /**
     * absenteeism, leave, over and rest exist only here and not in the daily statistics bean, so
     * code shared between the two beans must handle these four pairs on its own.
     */
    private String leave;
    private List<GetClockStatisticsItemBean> leaveList;
    private String outGrid;
    private List<GetClockStatisticsItemBean> outGridList;
    private String over;
    private List<GetClockStatisticsItemBean> overList;
    private String rest;
    private List<GetClockStatisticsItemBean> restList;
    private String stepsError;
    private List<GetClockStatisticsItemBean> stepsErrorList;
    /**
     * With eighteen fields, each category needs both its count and its list set; a missed setter
     * call leaves that half null while the other half is filled.
     */
    private String unClock;
    private List<GetClockStatisticsItemBean> unClockList;

    public String getAbsenteeism() {
        return absenteeism;
    }

    public List<GetClockStatisticsItemBean> getAbsenteeismList() {
        return absenteeismList;
    }

    public String getAddClocked() {
        return addClocked;
    }

    public List<GetClockStatisticsItemBean> getAddClockedList() {
        return addClockedList;
    }

    public String getClockHourError() {
        return clockHourError;
    }

    public List<GetClockStatisticsItemBean> getClockHourErrorList() {
        return clockHourErrorList;
    }

    public String getLeave() {
        return leave;
    }

    public List<GetClockStatisticsItemBean> getLeaveList() {
        return leaveList;
    }

    public String getOutGrid() {
        return outGrid;
    }

    public List<GetClockStatisticsItemBean> getOutGridList() {
        return outGridList;
    }

    public String getOver() {
        return over;
    }

    public List<GetClockStatisticsItemBean> getOverList() {
        return overList;
    }

    public String getRest() {
        return rest;
    }

    public List<GetClockStatisticsItemBean> getRestList() {
        return restList;
    }

    public String getStepsError() {
        return stepsError;
    }

    public List<GetClockStatisticsItemBean> getStepsErrorList() {
        return stepsErrorList;
    }

    public String getUnClock() {
        return unClock;
    }

    public List<GetClockStatisticsItemBean> getUnClockList() {
        return unClockList;
    }

    public void setAbsenteeism(String absenteeism) {
        this.absenteeism = absenteeism;
    }

    public void setAbsenteeismList(List<GetClockStatisticsItemBean> absenteeismList) {
        this.absenteeismList = absenteeismList;
    }

    public void setAddClocked(String addClocked) {
        this.addClocked = addClocked;
    }

    public void setAddClockedList(List<GetClockStatisticsItemBean> addClockedList) {
        this.addClockedList = addClockedList;
    }

    public void setClockHourError(String clockHourError) {
        this.clockHourError = clockHourError;
    }

    public void setClockHourErrorList(List<GetClockStatisticsItemBean> clockHourErrorList) {
        this.clockHourErrorList = clockHourErrorList;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setLeaveList(List<GetClockStatisticsItemBean> leaveList) {
        this.leaveList = leaveList;
    }

    public void setOutGrid(String outGrid) {
        this.outGrid = outGrid;
    }

    public void setOutGridList(List<GetClockStatisticsItemBean> outGridList) {
        this.outGridList = outGridList;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setOverList(List<GetClockStatisticsItemBean> overList) {
        this.overList = overList;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public void setRestList(List<GetClockStatisticsItemBean> restList) {
        this.restList = restList;
    }

    public void setStepsError(String stepsError) {
        this.stepsError = stepsError;
    }

    public void setStepsErrorList(List<GetClockStatisticsItemBean> stepsErrorList) {
        this.stepsErrorList = stepsErrorList;
    }

    public void setUnClock(String unClock) {
        this.unClock = unClock;
    }

    public void setUnClockList(List<GetClockStatisticsItemBean> unClockList) {
        this.unClockList = unClockList;
    }
}
