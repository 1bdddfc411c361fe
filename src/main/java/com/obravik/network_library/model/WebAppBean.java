/*
 * Wraps a single data object that holds a mode code, its name, and a start date and an end date,
 * all as strings.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class WebAppBean implements Serializable {
    /**
     * Null until assigned, so calling getData().getStartDate() on an empty wrapper throws
     * NullPointerException.
     */
    private WebAppBeanDataBean data;

    public WebAppBeanDataBean getData() {
        return data;
    }

    /**
     * Static and Serializable, so it serializes together with the wrapper.
     */
    public static class WebAppBeanDataBean implements Serializable {
        private String alarmRemindModel;
        private String alarmRemindModelName;
        private String endDate;
        private String startDate;

        public String getAlarmRemindModel() {
            return alarmRemindModel;
        }

        public String getAlarmRemindModelName() {
            return alarmRemindModelName;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
