/*
 * Holds an event summary of counts, text values and a list of per-type count items. The class
 * stores only what its setters receive and derives nothing. Nothing here relates eventCount,
 * finishCount, unFinishCount and grandUnFinishCount to one another or to the list.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EventStatisticCountListBean implements Serializable {

    /**
     * avgDuration and eventPoints are kept as unparsed text.
     */
    private String avgDuration;
    /**
     * The int counts read 0 until set, so a count that was never provided cannot be told apart
     * from a real zero.
     */
    private int eventCount;
    private String eventPoints;
    private int finishCount;
    /**
     * grandUnFinishCount is stored separately from unFinishCount, and neither field is computed
     * from the other.
     */
    private int grandUnFinishCount;
    private String searchDate;
    private int unFinishCount;
    /**
     * The list reference is stored as given and is null until set. The getter returns that same
     * list, so any change made through it also shows in this bean.
     */
    private List<EventStatisticCountListItemBean> evaluateTypeCountList;

    public String getAvgDuration() {
        return avgDuration;
    }

    public List<EventStatisticCountListItemBean> getEvaluateTypeCountList() {
        return evaluateTypeCountList;
    }

    public int getEventCount() {
        return eventCount;
    }

    public String getEventPoints() {
        return eventPoints;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getGrandUnFinishCount() {
        return grandUnFinishCount;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public int getUnFinishCount() {
        return unFinishCount;
    }

    public void setAvgDuration(String avgDuration) {
        this.avgDuration = avgDuration;
    }

    public void setEvaluateTypeCountList(List<EventStatisticCountListItemBean> evaluateTypeCountList) {
        this.evaluateTypeCountList = evaluateTypeCountList;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventPoints(String eventPoints) {
        this.eventPoints = eventPoints;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setGrandUnFinishCount(int grandUnFinishCount) {
        this.grandUnFinishCount = grandUnFinishCount;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setUnFinishCount(int unFinishCount) {
        this.unFinishCount = unFinishCount;
    }
}
