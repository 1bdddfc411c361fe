/*
 * Groups the data for one calendar view: a list of per-day items, a default month string, an
 * authorization flag, one nested sign record and a submit count. The setters store what they
 * receive and the getters hand back the same references, so changing a returned list changes this
 * object's state.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetSignCalendarViewBean implements Serializable {
    private List<GetSignCalendarViewItemBean> calendarList;
    private String defaultMonth;
    private boolean signAuth;
    private GetSignCalendarViewSignEntity signEntity;
    /**
     * Kept as text, so callers that need a number must parse it and handle null or non-numeric
     * values.
     */
    private String submitNum;

    public List<GetSignCalendarViewItemBean> getCalendarList() {
        return calendarList;
    }

    public String getDefaultMonth() {
        return defaultMonth;
    }

    public GetSignCalendarViewSignEntity getSignEntity() {
        return signEntity;
    }

    public String getSubmitNum() {
        return submitNum;
    }

    public boolean isSignAuth() {
        return signAuth;
    }

    public void setCalendarList(List<GetSignCalendarViewItemBean> calendarList) {
        this.calendarList = calendarList;
    }

    public void setDefaultMonth(String defaultMonth) {
        this.defaultMonth = defaultMonth;
    }

    public void setSignAuth(boolean signAuth) {
        this.signAuth = signAuth;
    }

    public void setSignEntity(GetSignCalendarViewSignEntity signEntity) {
        this.signEntity = signEntity;
    }

    public void setSubmitNum(String submitNum) {
        this.submitNum = submitNum;
    }
}
