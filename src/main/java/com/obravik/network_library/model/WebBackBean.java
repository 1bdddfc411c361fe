/*
 * Wraps a single data object holding an alarm id and a handling status and name, all as strings.
 * The outer bean only holds and returns that object, and data stays null until setData is called.
 */
package com.obravik.network_library.model;

public class WebBackBean {
    private WebAppBeanDataBean data;

    public WebAppBeanDataBean getData() {
        return data;
    }

    public void setData(WebAppBeanDataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing WebBackBean and must be
     * created as outer.new WebAppBeanDataBean() rather than with a plain new from outside. All
     * three of its fields start as null.
     */
    public class WebAppBeanDataBean {
        private String alarmId;
        private String customHandleStatus;
        private String customHandleName;

        public String getAlarmId() {
            return alarmId;
        }

        public String getCustomHandleName() {
            return customHandleName;
        }

        public String getCustomHandleStatus() {
            return customHandleStatus;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }

        public void setCustomHandleName(String customHandleName) {
            this.customHandleName = customHandleName;
        }

        public void setCustomHandleStatus(String customHandleStatus) {
            this.customHandleStatus = customHandleStatus;
        }
    }
}
