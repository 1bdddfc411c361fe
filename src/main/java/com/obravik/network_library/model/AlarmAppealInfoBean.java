/*
 * Holds a list of picture URL strings and a list of AppealRecordListBean entries as a serializable
 * holder with plain accessors.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class AlarmAppealInfoBean implements Serializable {
    /**
     * Both lists start null and are returned as stored, not copied.
     */
    private List<String> pictureUrlList;

    public List<AppealRecordListBean> getAlarmHandleRecordsList() {
        return alarmHandleRecordsList;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public void setAlarmHandleRecordsList(List<AppealRecordListBean> alarmHandleRecordsList) {
        this.alarmHandleRecordsList = alarmHandleRecordsList;
    }

    public void setPictureUrlList(List<String> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    private List<AppealRecordListBean> alarmHandleRecordsList;
}
