/*
 * Groups four lists of selectable options that arrive together in one object, one list per filter
 * kind. Each list is held and returned by reference with no copying. A list that was never set
 * stays null, so iterating it without a check throws NullPointerException.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;
import java.util.List;

public class GetCityEventSelectBean implements Serializable {
    /**
     * For the whole bean to serialize, the runtime classes of ArriveStateInfoBean and
     * PriorityInfoBean elements must implement Serializable too, as EventStateInfoBean and
     * EventTypeInfoBean do.
     */
    private List<ArriveStateInfoBean> arriveStateInfoList;
    private List<EventStateInfoBean> eventStateInfoList;
    private List<EventTypeInfoBean> eventTypeInfoList;
    private List<PriorityInfoBean> priorityInfoList;

    public List<ArriveStateInfoBean> getArriveStateInfoList() {
        return arriveStateInfoList;
    }

    public List<EventStateInfoBean> getEventStateInfoList() {
        return eventStateInfoList;
    }

    public List<EventTypeInfoBean> getEventTypeInfoList() {
        return eventTypeInfoList;
    }

    public List<PriorityInfoBean> getPriorityInfoList() {
        return priorityInfoList;
    }

    public void setArriveStateInfoList(List<ArriveStateInfoBean> arriveStateInfoList) {
        this.arriveStateInfoList = arriveStateInfoList;
    }

    public void setEventStateInfoList(List<EventStateInfoBean> eventStateInfoList) {
        this.eventStateInfoList = eventStateInfoList;
    }

    public void setEventTypeInfoList(List<EventTypeInfoBean> eventTypeInfoList) {
        this.eventTypeInfoList = eventTypeInfoList;
    }

    public void setPriorityInfoList(List<PriorityInfoBean> priorityInfoList) {
        this.priorityInfoList = priorityInfoList;
    }
}
