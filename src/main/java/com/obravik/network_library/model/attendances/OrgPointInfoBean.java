/*
 * Holds an organisation-point summary as a serializable JavaBean tree. The top-level object
 * carries boxed integer counters, a confirm flag, an auth flag and a remark, plus a nested list of
 * coordinate lists and a list of employees. Each EmpListBean describes one employee with identity,
 * status and flag fields, and a typed list of ClockedListBean records that keep clock time, date,
 * node, coordinates and image URLs as text. RangeListBean is a plain lat/lon pair. Every method
 * only stores or returns a field, so there is no call order to keep.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

public class OrgPointInfoBean implements Serializable {

    /**
     * Each counter is a boxed Integer starting at 0, so a fresh bean reads zeros. The setters
     * accept null, and unboxing a null result into an int then throws NullPointerException.
     */
    private Integer unPoint = 0;
    private Integer addClocked = 0;
    private Integer attendance = 0;
    private Integer totalPerson = 0;
    private Integer leave = 0;
    private Integer clocked = 0;
    private Integer unClock = 0;
    private Integer rest = 0;
    /**
     * The primitive flags confirmFlag and hasAuth start false, and remark starts null.
     */
    private boolean confirmFlag;
    private String remark;
    private Integer absenteeism = 0;
    private boolean hasAuth;

    /**
     * Two levels of lists: the outer list holds any number of inner lists, each an ordered run of
     * RangeListBean points. It stays null until set, and the getter returns the stored reference.
     */
    private List<List<RangeListBean>> rangeList;
    /**
     * Null until set, like rangeList; the getter and setter share the list reference rather than
     * copying it.
     */
    private List<EmpListBean> empList;

    public Integer getAbsenteeism() {
        return absenteeism;
    }

    public Integer getAddClocked() {
        return addClocked;
    }

    public Integer getAttendance() {
        return attendance;
    }

    public Integer getClocked() {
        return clocked;
    }

    public List<EmpListBean> getEmpList() {
        return empList;
    }

    public Integer getLeave() {
        return leave;
    }

    public List<List<RangeListBean>> getRangeList() {
        return rangeList;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRest() {
        return rest;
    }

    public Integer getTotalPerson() {
        return totalPerson;
    }

    public Integer getUnClock() {
        return unClock;
    }

    public Integer getUnPoint() {
        return unPoint;
    }

    public boolean isConfirmFlag() {
        return confirmFlag;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public void setAbsenteeism(Integer absenteeism) {
        this.absenteeism = absenteeism;
    }

    public void setAddClocked(Integer addClocked) {
        this.addClocked = addClocked;
    }

    public void setAttendance(Integer attendance) {
        this.attendance = attendance;
    }

    public void setClocked(Integer clocked) {
        this.clocked = clocked;
    }

    public void setConfirmFlag(boolean confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setEmpList(List<EmpListBean> empList) {
        this.empList = empList;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public void setLeave(Integer leave) {
        this.leave = leave;
    }

    public void setRangeList(List<List<RangeListBean>> rangeList) {
        this.rangeList = rangeList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRest(Integer rest) {
        this.rest = rest;
    }

    public void setTotalPerson(Integer totalPerson) {
        this.totalPerson = totalPerson;
    }

    public void setUnClock(Integer unClock) {
        this.unClock = unClock;
    }

    public void setUnPoint(Integer unPoint) {
        this.unPoint = unPoint;
    }

    public static class EmpListBean implements Serializable {

        private boolean addClock;
        private String phone;
        /**
         * empId is a primitive int defaulting to 0, while orgId, userCode and workNo are Strings,
         * so comparing this id with String ids needs a conversion first.
         */
        private int empId;//员工id
        private String sex;
        /**
         * retainPlan, hasClock, addClock and retainClockPoint are independent primitive flags that
         * start false.
         */
        private boolean retainPlan;
        private String orgId;
        private boolean hasClock;
        private String jobName;
        private String userCode;
        private String realName;
        private String pointStatus;
        private String pointStatusName;
        private String workDate;
        private String photoUrl;
        private boolean retainClockPoint;
        private String workNo;
        /**
         * clockList and imgUrls are typed List<?>, so their setters take a list of any element
         * type and elements come back as Object, leaving the caller to cast. clockedList is the
         * only list here with a concrete element type.
         */
        private List<?> clockList;
        private List<?> imgUrls;
        private List<ClockedListBean> clockedList;

        public List<?> getClockList() {
            return clockList;
        }

        public List<ClockedListBean> getClockedList() {
            return clockedList;
        }

        public int getEmpId() {
            return empId;
        }

        public List<?> getImgUrls() {
            return imgUrls;
        }

        public String getJobName() {
            return jobName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPointStatus() {
            return pointStatus;
        }

        public String getPointStatusName() {
            return pointStatusName;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getWorkDate() {
            return workDate;
        }

        public String getWorkNo() {
            return workNo;
        }

        public boolean isAddClock() {
            return addClock;
        }

        public boolean isHasClock() {
            return hasClock;
        }

        public boolean isRetainClockPoint() {
            return retainClockPoint;
        }

        public boolean isRetainPlan() {
            return retainPlan;
        }

        public void setAddClock(boolean addClock) {
            this.addClock = addClock;
        }

        public void setClockList(List<?> clockList) {
            this.clockList = clockList;
        }

        public void setClockedList(List<ClockedListBean> clockedList) {
            this.clockedList = clockedList;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setHasClock(boolean hasClock) {
            this.hasClock = hasClock;
        }

        public void setImgUrls(List<?> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPointStatus(String pointStatus) {
            this.pointStatus = pointStatus;
        }

        public void setPointStatusName(String pointStatusName) {
            this.pointStatusName = pointStatusName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRetainClockPoint(boolean retainClockPoint) {
            this.retainClockPoint = retainClockPoint;
        }

        public void setRetainPlan(boolean retainPlan) {
            this.retainPlan = retainPlan;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }
    }


    /**
     * Both coordinates are primitive doubles, so an unset point reads as 0.0, 0.0 rather than
     * null.
     */
    public static class RangeListBean implements Serializable {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }


    /**
     * Fields here are package-private, so other classes in this package can read and write them
     * directly. Every String starts as "", and imgUrls alone starts null.
     */
    public static class ClockedListBean implements Serializable {

        String realName="";
        String clockTime="";
        /**
         * Longitude and latitude are kept as text, unlike RangeListBean's doubles.
         * Double.parseDouble on the default "" throws NumberFormatException, so check for empty
         * text before converting.
         */
        String clockLon="";
        String clockLat="";

        /**
         * clockNode is a String here, whereas RegisterPointClock stores a field of the same name
         * as an int.
         */
        String clockNode="";
        String clockDate="";
        List<String> imgUrls;

        public String getClockDate() {
            return clockDate;
        }

        public String getClockLat() {
            return clockLat;
        }

        public String getClockLon() {
            return clockLon;
        }

        public String getClockNode() {
            return clockNode;
        }

        public String getClockTime() {
            return clockTime;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getRealName() {
            return realName;
        }

        public void setClockDate(String clockDate) {
            this.clockDate = clockDate;
        }

        public void setClockLat(String clockLat) {
            this.clockLat = clockLat;
        }

        public void setClockLon(String clockLon) {
            this.clockLon = clockLon;
        }

        public void setClockNode(String clockNode) {
            this.clockNode = clockNode;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
