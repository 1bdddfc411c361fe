/*
 * Groups statistics for one locale and type, with counts and three lists of item records: all
 * events, finished events and unfinished events. Counts and lists are set separately, and nothing
 * here derives one from the other. For example, eventCount need not equal allEventInfo.size()
 * unless whatever fills the bean makes it so. Every field starts at 0, false-free defaults, or
 * null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EventStatisticListBean implements Serializable {

    /**
     * localeId is an int, as it is in EventStatisticListItemBean, so grouping items by locale can
     * compare the two values directly.
     */
    private int localeId;
    private String localeName;
    private String evaluateTypeName;
    /**
     * evaluateType is an int here but a String in EventStatisticCountListItemBean.
     */
    private int evaluateType;
    private String eventTypeName;
    /**
     * eventType is an int, matching the int eventType of each item record.
     */
    private int eventType;
    private String projectId;
    /**
     * avgDuration is unparsed text, unlike the int counts below it.
     */
    private String avgDuration;
    /**
     * The three counts default to 0 and are not checked against the lists or each other.
     */
    private int eventCount;
    private int finishCount;
    private int unFinishCount;
    /**
     * Each list is stored by reference and is null until set. Code that iterates over
     * getAllEventInfo, getFinishEventInfo or getUnFinishEventInfo must guard against null, and any
     * edit made through a returned list changes this bean.
     */
    private List<EventStatisticListItemBean> allEventInfo;
    private List<EventStatisticListItemBean> finishEventInfo;
    private List<EventStatisticListItemBean> unFinishEventInfo;

    public List<EventStatisticListItemBean> getAllEventInfo() {
        return allEventInfo;
    }

    public String getAvgDuration() {
        return avgDuration;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public int getEventCount() {
        return eventCount;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public List<EventStatisticListItemBean> getFinishEventInfo() {
        return finishEventInfo;
    }

    public int getLocaleId() {
        return localeId;
    }

    public String getLocaleName() {
        return localeName;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getUnFinishCount() {
        return unFinishCount;
    }

    public List<EventStatisticListItemBean> getUnFinishEventInfo() {
        return unFinishEventInfo;
    }

    public void setAllEventInfo(List<EventStatisticListItemBean> allEventInfo) {
        this.allEventInfo = allEventInfo;
    }

    public void setAvgDuration(String avgDuration) {
        this.avgDuration = avgDuration;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setFinishEventInfo(List<EventStatisticListItemBean> finishEventInfo) {
        this.finishEventInfo = finishEventInfo;
    }

    public void setLocaleId(int localeId) {
        this.localeId = localeId;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUnFinishCount(int unFinishCount) {
        this.unFinishCount = unFinishCount;
    }

    public void setUnFinishEventInfo(List<EventStatisticListItemBean> unFinishEventInfo) {
        this.unFinishEventInfo = unFinishEventInfo;
    }
}
