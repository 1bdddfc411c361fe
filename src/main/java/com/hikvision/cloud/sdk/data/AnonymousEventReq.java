/*
 * Plain data holder for an anonymous event report: a client code, environment info, a date string
 * and a list of event entries. Each entry carries a device serial, camera number, terminal type,
 * two long values, two other strings and a string-to-string map. Setters store the given
 * references directly, so a list or map handed in and later changed by the caller changes this
 * object too. toString nests the envInfo text and each EventBody's own toString.
 */
package com.hikvision.cloud.sdk.data;

import java.util.List;
import java.util.Map;

public class AnonymousEventReq extends BaseBean {

    private String clientCode;

    private EventEnvInfo envInfo;

    /**
     * Stays null until setDataList is called; toString then prints null rather than failing.
     */
    private List<EventBody> dataList;

    private String dateStr;

    public String getClientCode() {
        return clientCode;
    }

    public List<EventBody> getDataList() {
        return dataList;
    }

    public String getDateStr() {
        return dateStr;
    }

    public EventEnvInfo getEnvInfo() {
        return envInfo;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setDataList(List<EventBody> dataList) {
        this.dataList = dataList;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setEnvInfo(EventEnvInfo envInfo) {
        this.envInfo = envInfo;
    }

    @Override
    public String toString() {
        return "AnonymousEventReq{" +
                "clientCode='" + clientCode + '\'' +
                ", envInfo=" + envInfo +
                ", dataList=" + dataList +
                ", dateStr='" + dateStr + '\'' +
                '}';
    }

    /**
     * Static nested type, so entries can be created without an enclosing request and added to
     * dataList.
     */
    public static class EventBody {
        private String lc;
        private String ety;
        /**
         * rt and et are plain longs, so they read as 0 until set.
         */
        private long rt;
        private long et;
        /**
         * Kept exactly as passed to setBiz; null is allowed and printed as null by toString.
         */
        private Map<String, String> biz;
        private String termType;
        private String deviceSerial;
        private String deviceCameraNo;

        public Map<String, String> getBiz() {
            return biz;
        }

        public String getDeviceCameraNo() {
            return deviceCameraNo;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public long getEt() {
            return et;
        }

        public String getEty() {
            return ety;
        }

        public String getLc() {
            return lc;
        }

        public long getRt() {
            return rt;
        }

        public String getTermType() {
            return termType;
        }

        public void setBiz(Map<String, String> biz) {
            this.biz = biz;
        }

        public void setDeviceCameraNo(String deviceCameraNo) {
            this.deviceCameraNo = deviceCameraNo;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public void setEt(long et) {
            this.et = et;
        }

        public void setEty(String ety) {
            this.ety = ety;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }

        public void setRt(long rt) {
            this.rt = rt;
        }

        public void setTermType(String termType) {
            this.termType = termType;
        }


        @Override
        public String toString() {
            // Strings are wrapped in single quotes while numbers and the map are printed bare,
            // matching the outer request's toString format.
            return "EventBody{" +
                    "lc='" + lc + '\'' +
                    ", ety='" + ety + '\'' +
                    ", rt=" + rt +
                    ", et=" + et +
                    ", biz=" + biz +
                    ", termType='" + termType + '\'' +
                    ", deviceSerial='" + deviceSerial + '\'' +
                    ", deviceCameraNo='" + deviceCameraNo + '\'' +
                    '}';
        }
    }

}
