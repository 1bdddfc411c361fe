/*
 * Carries two warning totals and a list of AlarmListBean entries, one per alarm type, each with a
 * name, a type key and a count. Nothing here sums the list, so the totals and the entries are
 * independent values.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class GetHomeWarningCountBean  implements Serializable {
    /**
     * alarmAbnormalCount : 42
     * alarmAlertCount : 42
     * alarmList : [{"alarmName":"未开始作业","alarmType":"noStartWork","alarmCount":"39"},{"alarmName":"作业异常","alarmType":"abnormalWork","alarmCount":"3"},{"alarmName":"蓝牙异常","alarmType":"lowPower","alarmCount":"0"},{"alarmName":"维修超时","alarmType":"maintainTimeout","alarmCount":"0"},{"alarmName":"加油异常","alarmType":"fuel","alarmCount":"0"},{"alarmName":"异常报修","alarmType":"exceptionRepair","alarmCount":"0"}]
     */

    private String alarmAbnormalCount;
    private String alarmAlertCount;
    /**
     * In the sample the entry counts add up to 42 (39 + 3 + 0 + 0 + 0 + 0), the same as both
     * totals, but no code enforces that. The list is null until set and is returned by reference.
     */
    private List<AlarmListBean> alarmList;

    public String getAlarmAbnormalCount() {
        return alarmAbnormalCount;
    }

    public void setAlarmAbnormalCount(String alarmAbnormalCount) {
        this.alarmAbnormalCount = alarmAbnormalCount;
    }

    public String getAlarmAlertCount() {
        return alarmAlertCount;
    }

    public void setAlarmAlertCount(String alarmAlertCount) {
        this.alarmAlertCount = alarmAlertCount;
    }

    public List<AlarmListBean> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(List<AlarmListBean> alarmList) {
        this.alarmList = alarmList;
    }

    /**
     * alarmList is printed through List.toString, which calls AlarmListBean.toString for each
     * entry, so the output nests each entry's "AlarmListBean{...}" form.
     */
    @Override
    public String toString() {
        return "GetHomeWarningCountBean{" +
                "alarmAbnormalCount='" + alarmAbnormalCount + '\'' +
                ", alarmAlertCount='" + alarmAlertCount + '\'' +
                ", alarmList=" + alarmList +
                '}';
    }

    /**
     * A non-static inner class: each entry needs an enclosing GetHomeWarningCountBean to be
     * created, and Java serialization of an entry also writes that outer bean.
     */
    public class AlarmListBean implements Serializable {
        /**
         * alarmName : 未开始作业
         * alarmType : noStartWork
         * alarmCount : 39
         */

        private String alarmName;
        private String alarmType;
        private String alarmCount;

        public String getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(String alarmCount) {
            this.alarmCount = alarmCount;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public void setAlarmName(String alarmName) {
            this.alarmName = alarmName;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        @Override
        public String toString() {
            return "AlarmListBean{" +
                    "alarmName='" + alarmName + '\'' +
                    ", alarmType='" + alarmType + '\'' +
                    ", alarmCount='" + alarmCount + '\'' +
                    '}';
        }
    }
}
