/*
 * Holds one day's clock-in statistics in five categories, each as a count string paired with a
 * list of employee rows. Each category is set and read on its own, and nothing here keeps a count
 * equal to its list's size, so a count of "3" can sit beside a list of any length or a null list.
 * Getters return the stored lists themselves, not copies.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetClockDailyStatisticsBean implements Serializable {
    /**
     * Like the other four counts, this is a String and stays null until set.
     */
    private String addClocked;
    /**
     * Elements are GetClockStatisticsItemBean, the same row type the monthly statistics bean uses
     * for its lists.
     */
    private List<GetClockStatisticsItemBean> addClockedList;
    private String clockHourError;
    private List<GetClockStatisticsItemBean> clockHourErrorList;
    private String outGrid;
    private List<GetClockStatisticsItemBean> outGridList;
    private String stepsError;
    private List<GetClockStatisticsItemBean> stepsErrorList;
    /**
     * unClock and unClockList close the five pairs; any new category needs its count field, list
     * field and four accessors added together.
     */
    private String unClock;
    private List<GetClockStatisticsItemBean> unClockList;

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

    public String getOutGrid() {
        return outGrid;
    }

    public List<GetClockStatisticsItemBean> getOutGridList() {
        return outGridList;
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

    public void setOutGrid(String outGrid) {
        this.outGrid = outGrid;
    }

    public void setOutGridList(List<GetClockStatisticsItemBean> outGridList) {
        this.outGridList = outGridList;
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
