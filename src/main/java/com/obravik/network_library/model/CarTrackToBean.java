/*
 * Groups one vehicle's track data into a Serializable bean: summary strings for today's driving,
 * work and counts, a list of FacsBean entries, and three collections of WorkingMarkers. Two static
 * nested classes describe those elements, and WorkingMarkers is the element type of all three
 * marker collections. workingMarkers is nested one level deeper than the other two, as a list of
 * lists, so callers walk each inner list separately. No field in the outer class has an
 * initializer, so every list and string is null until its setter runs.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class CarTrackToBean  implements Serializable {

    /**
     * Null until setFacs is called; the getter hands back the stored list itself, so callers must
     * check for null, and any change they make to the list is seen through this bean.
     */
    private List<FacsBean> facs;
    /**
     * The summary values are kept as text, so any arithmetic or number formatting needs parsing
     * first and has to cope with null.
     */
    private String acconTime;
    private String collectCount;
    private String transshipmentCount;
    private String todayDrivingMileage;
    private String todayDrivingTimes;
    private String todayWorkMileage;
    private String todayWorkTimes;
    private String subSystemCode;
    /**
     * A list of lists in which each inner list is its own group of markers: two groups holding
     * three and two markers give an outer size of 2 and inner sizes of 3 and 2, not a single list
     * of five.
     */
    private List<List<WorkingMarkers>> workingMarkers;
    /**
     * Flat lists of the same element type as the inner lists above, so code written against
     * List<WorkingMarkers> accepts any one of the three.
     */
    private List<WorkingMarkers> drivingMarkers;
    private List<WorkingMarkers> stopTimeList;

    public String getAcconTime() {
        return acconTime;
    }

    public List<FacsBean> getFacs() {
        return facs;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getSubSystemCode() {
        return subSystemCode;
    }

    public String getTodayDrivingMileage() {
        return todayDrivingMileage;
    }

    public String getTodayDrivingTimes() {
        return todayDrivingTimes;
    }

    public String getTodayWorkMileage() {
        return todayWorkMileage;
    }

    public List<WorkingMarkers> getStopTimeList() {
        return stopTimeList;
    }

    public String getTodayWorkTimes() {
        return todayWorkTimes;
    }

    public String getTransshipmentCount() {
        return transshipmentCount;
    }

    public List<WorkingMarkers> getDrivingMarkers() {
        return drivingMarkers;
    }

    public List<List<WorkingMarkers>> getWorkingMarkers() {
        return workingMarkers;
    }

    public void setAcconTime(String acconTime) {
        this.acconTime = acconTime;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setDrivingMarkers(List<WorkingMarkers> drivingMarkers) {
        this.drivingMarkers = drivingMarkers;
    }

    public void setFacs(List<FacsBean> facs) {
        this.facs = facs;
    }

    public void setStopTimeList(List<WorkingMarkers> stopTimeList) {
        this.stopTimeList = stopTimeList;
    }

    public void setSubSystemCode(String subSystemCode) {
        this.subSystemCode = subSystemCode;
    }

    public void setTodayDrivingMileage(String todayDrivingMileage) {
        this.todayDrivingMileage = todayDrivingMileage;
    }

    public void setTodayDrivingTimes(String todayDrivingTimes) {
        this.todayDrivingTimes = todayDrivingTimes;
    }

    public void setTodayWorkMileage(String todayWorkMileage) {
        this.todayWorkMileage = todayWorkMileage;
    }

    public void setTodayWorkTimes(String todayWorkTimes) {
        this.todayWorkTimes = todayWorkTimes;
    }

    public void setTransshipmentCount(String transshipmentCount) {
        this.transshipmentCount = transshipmentCount;
    }

    public void setWorkingMarkers(List<List<WorkingMarkers>> workingMarkers) {
        this.workingMarkers = workingMarkers;
    }

    /**
     * Static nested, so an instance needs no enclosing CarTrackToBean and can be built on its own;
     * it implements Serializable separately because serializing the outer bean also serializes
     * each element of facs.
     */
    public static class FacsBean  implements Serializable  {
        /**
         * alarm : [{"alarmCategoryInfoList":[{"alarmCategoryId":"","alarmCategoryName":""}],"alarmLevel":"","alarmTypeName":"","facilityName":"","source":""}]
         * aggregateNumber : 1
         * dutyStatus : 1
         * dutyStatusName : 1
         * facilityId : 1
         * facilityName : 1
         * imageEmptyUrl : 1
         * imageFullUrl : 1
         * imageUrl : 1
         * positionLat : 1
         * positionLon : 1
         * workStatus : 1
         */

        private String accon;
        /**
         * aggregateNumber and offlineTime are primitive ints, so they read as 0 when never set,
         * whereas the string fields of this class read as null.
         */
        private int aggregateNumber;
        private String dutyStatus;
        private String dutyStatusName;
        private String facilityId;
        private String facilityName;
        private String imageEmptyUrl;
        private String imageFullUrl;
        private String imageUrl;
        /**
         * Coordinates are strings here, unlike the Number fields of WorkingMarkers, so callers
         * parse them, for example with Double.parseDouble, which throws NumberFormatException on
         * non-numeric text and NullPointerException on null.
         */
        private String positionLat;
        private String positionLon;
        private String workStatus;
        /**
         * The wildcard element type means items come back typed as Object and need a cast or an
         * instanceof check to be used; nothing but null can be added through this reference.
         */
        private List<?> facilityAlarmList;
        private int offlineTime;

        public String getAccon() {
            return accon;
        }

        public int getAggregateNumber() {
            return aggregateNumber;
        }

        public String getDutyStatus() {
            return dutyStatus;
        }

        public String getDutyStatusName() {
            return dutyStatusName;
        }

        public String getFacilityId() {
            return facilityId;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getImageEmptyUrl() {
            return imageEmptyUrl;
        }

        public String getImageFullUrl() {
            return imageFullUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPositionLat() {
            return positionLat;
        }

        public String getPositionLon() {
            return positionLon;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public List<?> getFacilityAlarmList() {
            return facilityAlarmList;
        }

        public int getOfflineTime() {
            return offlineTime;
        }

        public void setAccon(String accon) {
            this.accon = accon;
        }

        public void setAggregateNumber(int aggregateNumber) {
            this.aggregateNumber = aggregateNumber;
        }

        public void setDutyStatus(String dutyStatus) {
            this.dutyStatus = dutyStatus;
        }

        public void setDutyStatusName(String dutyStatusName) {
            this.dutyStatusName = dutyStatusName;
        }

        public void setFacilityAlarmList(List<?> facilityAlarmList) {
            this.facilityAlarmList = facilityAlarmList;
        }

        public void setFacilityId(String facilityId) {
            this.facilityId = facilityId;
        }

        public void setFacilityName(String facilityName) {
            this.facilityName = facilityName;
        }

        public void setImageEmptyUrl(String imageEmptyUrl) {
            this.imageEmptyUrl = imageEmptyUrl;
        }

        public void setImageFullUrl(String imageFullUrl) {
            this.imageFullUrl = imageFullUrl;
        }

        public void setOfflineTime(int offlineTime) {
            this.offlineTime = offlineTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPositionLat(String positionLat) {
            this.positionLat = positionLat;
        }

        public void setPositionLon(String positionLon) {
            this.positionLon = positionLon;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }
    }
    /**
     * Also static nested and Serializable, for the same reason as FacsBean; since one type serves
     * all three marker collections of the outer bean, any change to its fields affects each of
     * them.
     */
    public static class WorkingMarkers  implements Serializable {

        /**
         * address : 1
         * angle : 1
         * endTime : 1
         * lat : 1
         * lng : 1
         * startTime : 1
         */

        private String address;
        /**
         * angle is a boxed Double, so it is null when unset, and unboxing it into a primitive
         * double then throws NullPointerException.
         */
        private Double angle;
        /**
         * lat and lng are typed as Number, so either an integer or a decimal value can be stored;
         * read them with doubleValue(), because intValue() drops the fraction, for example 31.23
         * becomes 31.
         */
        private Number lat;
        private Number lng;
        private String startTime;

        private String endTime;
        /**
         * diffTimes is stored text, not computed from startTime and endTime, so nothing here keeps
         * the three consistent with each other.
         */
        private String diffTimes;

        /**
         * mileage, speed, gpsTime and todayMileage are stored as text as well, so numeric
         * comparisons need parsing first.
         */
        private String mileage;
        private String speed;
        private String gpsTime;
        private String todayMileage;
        private String vbiId;
        private String vcpArea;
        private String vcpCity;
        private String vcpProvince;

        public String getAddress() {
            return address;
        }

        public Double getAngle() {
            return angle;
        }

        public String getEndTime() {
            return endTime;
        }

        public Number getLat() {
            return lat;
        }

        public Number getLng() {
            return lng;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDiffTimes() {
            return diffTimes;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAngle(Double angle) {
            this.angle = angle;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Accepts any Number subclass and stores it as given, so an Integer, a Double or a
         * BigDecimal passes through unchanged.
         */
        public void setLat(Number lat) {
            this.lat = lat;
        }

        public void setLng(Number lng) {
            this.lng = lng;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setDiffTimes(String diffTimes) {
            this.diffTimes = diffTimes;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public String getTodayMileage() {
            return todayMileage;
        }

        public void setTodayMileage(String todayMileage) {
            this.todayMileage = todayMileage;
        }

        public String getVbiId() {
            return vbiId;
        }

        public void setVbiId(String vbiId) {
            this.vbiId = vbiId;
        }

        public String getVcpArea() {
            return vcpArea;
        }

        public void setVcpArea(String vcpArea) {
            this.vcpArea = vcpArea;
        }

        public String getVcpCity() {
            return vcpCity;
        }

        public void setVcpCity(String vcpCity) {
            this.vcpCity = vcpCity;
        }

        public String getVcpProvince() {
            return vcpProvince;
        }

        public void setVcpProvince(String vcpProvince) {
            this.vcpProvince = vcpProvince;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }



}
