/*
 * Describes history over a set of dates. It holds a workMsg and a type, a list of RegisterListBean
 * status records and a list of ClockListBean clock entries. Both nested classes are static, so
 * they can be built without an outer instance. Each list getter returns the same reference that
 * was set, not a copy. Apart from the lists every value is text, and none is parsed or checked
 * here.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class SelectHisByDatesBean implements Serializable {

    private String workMsg;
    private String type;
    /**
     * registerList and clockList stay null until set, and no empty list is supplied by default, so
     * callers iterating them must check for null first.
     */
    private List<RegisterListBean> registerList;
    private List<ClockListBean> clockList;

    public List<ClockListBean> getClockList() {
        return clockList;
    }

    public List<RegisterListBean> getRegisterList() {
        return registerList;
    }

    public String getType() {
        return type;
    }

    public String getWorkMsg() {
        return workMsg;
    }

    public void setClockList(List<ClockListBean> clockList) {
        this.clockList = clockList;
    }

    public void setRegisterList(List<RegisterListBean> registerList) {
        this.registerList = registerList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkMsg(String workMsg) {
        this.workMsg = workMsg;
    }

    /**
     * Each RegisterListBean ties an empId and a workClockDate to a status code and its display
     * name. The two status fields are set separately, so nothing keeps them in step.
     */
    public static class RegisterListBean implements Serializable {

        private String empId;
        private String workClockDate;
        private String status;
        private String statusName;

        public String getEmpId() {
            return empId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getWorkClockDate() {
            return workClockDate;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setWorkClockDate(String workClockDate) {
            this.workClockDate = workClockDate;
        }
    }

    public static class ClockListBean implements Serializable {

        /**
         * clockLon and clockLat are text. Turning them into coordinates needs Double.parseDouble,
         * which throws on null or malformed input.
         */
        private String clockLon;
        private String clockAddress;
        private String clockLat;
        private String clockTime;
        private String resultType;
        /**
         * imgUrls is typed List<?>, so its elements come out as Object and the caller must cast
         * them. A wrong cast fails at runtime with ClassCastException, not at compile time.
         */
        private List<?> imgUrls;

        public String getClockAddress() {
            return clockAddress;
        }

        public String getClockLat() {
            return clockLat;
        }

        public String getClockLon() {
            return clockLon;
        }

        public String getClockTime() {
            return clockTime;
        }

        public List<?> getImgUrls() {
            return imgUrls;
        }

        public String getResultType() {
            return resultType;
        }

        public void setClockAddress(String clockAddress) {
            this.clockAddress = clockAddress;
        }

        public void setClockLat(String clockLat) {
            this.clockLat = clockLat;
        }

        public void setClockLon(String clockLon) {
            this.clockLon = clockLon;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setImgUrls(List<?> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }
    }
}
