/*
 * Holds a calendar period: a list of day entries and an int period length.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetRegisterCalendarPeriodBean implements Serializable {
    private List<GetRegisterCalendarPeriodItemBean> calendarList;
    /**
     * A primitive int, so it reads 0 when never set; nothing here ties it to the size of
     * calendarList.
     */
    private int periodLength;

    public List<GetRegisterCalendarPeriodItemBean> getCalendarList() {
        return calendarList;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setCalendarList(List<GetRegisterCalendarPeriodItemBean> calendarList) {
        this.calendarList = calendarList;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }
}
