/*
 * Models the data behind a clock page as one serializable tree: top-level flags and counts, the
 * person, the current period with its address and shift entry, and the time group with its address
 * and period lists. The accessors only store and return, so the behaviour lies in field types and
 * initial values: several strings start as "" and the distance flag starts false, while other
 * fields start null, 0 or 0.0. The nested time-group and period types resemble those in
 * AutoClockBean but use int, double and Object where that class uses Strings, so the two trees are
 * not interchangeable.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;
import java.util.List;

public class ClockPageDetailBean implements Serializable {

    /**
     * Boxed and initialised to false, so a fresh bean unboxes safely; after
     * setChekcDistance(null), a condition such as if (bean.getChekcDistance()) throws
     * NullPointerException.
     */
    private Boolean chekcDistance = false;
    private String currentTime;
    private PersonInfoBean personInfo;
    /**
     * Null until set; the page's period, address and shift entry all hang off this reference.
     */
    private TimeCurrentPeriodBean timeCurrentPeriod;
    private TimeGroupCacheEntityBean timeGroupCacheEntity;
    /**
     * Kept as a String; comparing it numerically needs Integer.parseInt, which gives 3 for "3" but
     * throws on null or "".
     */
    private String unusualCount;

    public Boolean getChekcDistance() {
        return chekcDistance;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public TimeCurrentPeriodBean getTimeCurrentPeriod() {
        return timeCurrentPeriod;
    }

    public TimeGroupCacheEntityBean getTimeGroupCacheEntity() {
        return timeGroupCacheEntity;
    }

    public String getUnusualCount() {
        return unusualCount;
    }

    public void setChekcDistance(Boolean chekcDistance) {
        this.chekcDistance = chekcDistance;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public void setTimeCurrentPeriod(TimeCurrentPeriodBean timeCurrentPeriod) {
        this.timeCurrentPeriod = timeCurrentPeriod;
    }

    public void setTimeGroupCacheEntity(TimeGroupCacheEntityBean timeGroupCacheEntity) {
        this.timeGroupCacheEntity = timeGroupCacheEntity;
    }

    public void setUnusualCount(String unusualCount) {
        this.unusualCount = unusualCount;
    }

    public static class PersonInfoBean implements Serializable {

        /**
         * An int, so an unset person reads empId 0; orgId beside it is a String and reads null
         * when unset.
         */
        private int empId;
        private String orgId;
        private String orgName;
        private String photoUrl;
        private String realName;

        public int getEmpId() {
            return empId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRealName() {
            return realName;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }

    /**
     * timeType and isNext start as "", while elasticDate, isInArea, node, elasticDisplay and
     * workDate start null; calling getTimeType().equals(x) is therefore safe on a fresh bean, but
     * getNode().equals(x) throws, and x.equals(getNode()) works in both cases.
     */
    public static class TimeCurrentPeriodBean implements Serializable {

        private AddressBean address;
        private String elasticDate;
        /**
         * A String rather than a Boolean; nothing here converts it, so callers compare its text.
         */
        private String isInArea;
        private String node;
        private String timeType = "";
        private String elasticDisplay;
        private String workDate;
        private String isNext = "";
        /**
         * Null until set, so reads through getTimePeriodCacheEntity() need a null check on pages
         * without a current shift entry.
         */
        private TimePeriodCacheEntityBean timePeriodCacheEntity;

        public void setIsNext(String isNext) {
            this.isNext = isNext;
        }

        public String getIsNext() {
            return isNext;
        }

        public String getElasticDisplay() {

            return elasticDisplay;
        }

        public void setElasticDisplay(String elasticDisplay) {
            this.elasticDisplay = elasticDisplay;
        }

        public TimePeriodCacheEntityBean getTimePeriodCacheEntity() {
            return timePeriodCacheEntity;
        }

        public void setTimePeriodCacheEntity(TimePeriodCacheEntityBean timePeriodCacheEntity) {
            this.timePeriodCacheEntity = timePeriodCacheEntity;
        }

        public AddressBean getAddress() {
            return address;
        }

        public String getElasticDate() {
            return elasticDate;
        }

        public String getIsInArea() {
            return isInArea;
        }

        public String getNode() {
            return node;
        }

        public String getTimeType() {
            return timeType;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public void setElasticDate(String elasticDate) {
            this.elasticDate = elasticDate;
        }

        public void setIsInArea(String isInArea) {
            this.isInArea = isInArea;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        //班次详情
        public static class TimePeriodCacheEntityBean implements Serializable {
            /**
             * Starts as "" so getId() on a fresh shift entry returns an empty string, not null;
             * this id is a String while the enclosing time group's id is an int.
             */
            private String id = "";
            private String toWorkDate;
            private String toFlowType;
            private String offWorkDate;
            private String offFlowType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setToWorkDate(String toWorkDate) {
                this.toWorkDate = toWorkDate;
            }

            public void setToFlowType(String toFlowType) {
                this.toFlowType = toFlowType;
            }

            public void setOffWorkDate(String offWorkDate) {
                this.offWorkDate = offWorkDate;
            }

            public void setOffFlowType(String offFlowType) {
                this.offFlowType = offFlowType;
            }

            public String getToWorkDate() {

                return toWorkDate;
            }

            public String getToFlowType() {
                return toFlowType;
            }

            public String getOffWorkDate() {
                return offWorkDate;
            }

            public String getOffFlowType() {
                return offFlowType;
            }
        }

        /**
         * Holds lat and lon as double, so an address whose coordinates were never set reads 0.0,
         * 0.0, which is itself a valid position and cannot be told apart from a real one there.
         */
        public static class AddressBean implements Serializable {

            private int id;
            private String addrName;
            private String addrDetl;
            private double lat;
            private double lon;
            private String timeRange;

            public int getId() {
                return id;
            }

            public String getAddrName() {
                return addrName;
            }

            public String getAddrDetl() {
                return addrDetl;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public String getTimeRange() {
                return timeRange;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAddrName(String addrName) {
                this.addrName = addrName;
            }

            public void setAddrDetl(String addrDetl) {
                this.addrDetl = addrDetl;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public void setTimeRange(String timeRange) {
                this.timeRange = timeRange;
            }
        }
    }

    /**
     * clockCount and addressPhotoFlag start as "", clockType, timeGroupName, timeGroupType,
     * workType, timeWorkId and both lists start null, and id starts 0.
     */
    public static class TimeGroupCacheEntityBean implements Serializable {

        private String clockType;
        private int id;
        private String timeGroupName;
        private String timeGroupType;
        /**
         * Typed Object, so the getter returns whatever was stored; callers must test the type with
         * instanceof before casting, or a mismatched cast throws ClassCastException, and an unset
         * value is null.
         */
        private Object timeWorkId;
        private String workType;
        /**
         * Starts as "", and Integer.parseInt("") throws NumberFormatException, so the count of a
         * fresh group cannot be parsed without first checking for empty text.
         */
        private String clockCount="";

        public String getClockCount() {
            return clockCount;
        }

        public void setClockCount(String clockCount) {
            this.clockCount = clockCount;
        }

        /**
         * Declared between accessors; its position has no effect, and like clockCount it reads ""
         * until set.
         */
        private String addressPhotoFlag="";

        public String getAddressPhotoFlag() {
            return addressPhotoFlag;
        }

        public void setAddressPhotoFlag(String addressPhotoFlag) {
            this.addressPhotoFlag = addressPhotoFlag;
        }

        /**
         * Both lists keep the caller's references without copying and read null, not empty, when
         * unset.
         */
        private List<AddressesBean> addresses;
        private List<PeriodListBean> periodList;

        public String getClockType() {
            return clockType;
        }

        public int getId() {
            return id;
        }

        public String getTimeGroupName() {
            return timeGroupName;
        }

        public String getTimeGroupType() {
            return timeGroupType;
        }

        public Object getTimeWorkId() {
            return timeWorkId;
        }

        public String getWorkType() {
            return workType;
        }

        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public List<PeriodListBean> getPeriodList() {
            return periodList;
        }

        public void setClockType(String clockType) {
            this.clockType = clockType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTimeGroupName(String timeGroupName) {
            this.timeGroupName = timeGroupName;
        }

        public void setTimeGroupType(String timeGroupType) {
            this.timeGroupType = timeGroupType;
        }

        public void setTimeWorkId(Object timeWorkId) {
            this.timeWorkId = timeWorkId;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        public void setPeriodList(List<PeriodListBean> periodList) {
            this.periodList = periodList;
        }

        /**
         * A separate type from TimeCurrentPeriodBean.AddressBean though both hold id, name,
         * detail, lat, lon and timeRange; this one also carries timeAddressCode, so an address
         * from one cannot be assigned where the other is expected without copying its fields.
         */
        public static class AddressesBean implements Serializable {

            private String addrDetl;
            private String addrName;
            private int id;
            private double lat;
            private double lon;
            /**
             * Typed Object like timeWorkId, so the same instanceof check applies before any cast.
             */
            private Object timeAddressCode;
            private String timeRange;

            public String getAddrDetl() {
                return addrDetl;
            }

            public String getAddrName() {
                return addrName;
            }

            public int getId() {
                return id;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public Object getTimeAddressCode() {
                return timeAddressCode;
            }

            public String getTimeRange() {
                return timeRange;
            }

            public void setAddrDetl(String addrDetl) {
                this.addrDetl = addrDetl;
            }

            public void setAddrName(String addrName) {
                this.addrName = addrName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public void setTimeAddressCode(Object timeAddressCode) {
                this.timeAddressCode = timeAddressCode;
            }

            public void setTimeRange(String timeRange) {
                this.timeRange = timeRange;
            }
        }

        /**
         * Holds the same to/off field pairs as AutoClockBean's PeriodListBean, but empId is an int
         * here, and four more fields (offAbroadClockDate, toAbroadClockDate, isNext,
         * elasticDisplay) start as "" instead of null.
         */
        public static class PeriodListBean implements Serializable {

            private int empId;
            private String id;
            private String offClockDate;
            private String offCreateType;
            private String offFlowType;
            private String offResultType;
            private String offWorkDate;
            private String toClockDate;
            private String toCreateType;
            private String toFlowType;
            private String toResultType;
            private String toWorkDate;
            private String userCode;
            private String offAbroadClockDate = "";//下班弹性截至时间
            private String toAbroadClockDate = "";//上班弹性截止时间
            /**
             * Matches TimeCurrentPeriodBean.isNext in type and initial value, but the two are
             * separate fields; setting one never updates the other.
             */
            private String isNext = "";
            private String elasticDisplay = "";

            public void setElasticDisplay(String elasticDisplay) {
                this.elasticDisplay = elasticDisplay;
            }

            public void setIsNext(String isNext) {
                this.isNext = isNext;
            }

            public String getIsNext() {
                return isNext;
            }

            public String getElasticDisplay() {
                return elasticDisplay;
            }

            /**
             * Stores the value as given, so passing null replaces the "" initial value with null;
             * the same holds for the other three setters of fields that start as "".
             */
            public void setOffAbroadClockDate(String offAbroadClockDate) {
                this.offAbroadClockDate = offAbroadClockDate;

            }

            public void setToAbroadClockDate(String toAbroadClockDate) {
                this.toAbroadClockDate = toAbroadClockDate;
            }

            public String getToAbroadClockDate() {
                return toAbroadClockDate;
            }

            public String getOffAbroadClockDate() {
                return offAbroadClockDate;
            }
            public int getEmpId() {
                return empId;
            }

            public String getId() {
                return id;
            }

            public String getOffClockDate() {
                return offClockDate;
            }

            public String getOffCreateType() {
                return offCreateType;
            }

            public String getOffFlowType() {
                return offFlowType;
            }

            public String getOffResultType() {
                return offResultType;
            }

            public String getOffWorkDate() {
                return offWorkDate;
            }

            public String getToClockDate() {
                return toClockDate;
            }

            public String getToCreateType() {
                return toCreateType;
            }

            public String getToFlowType() {
                return toFlowType;
            }

            public String getToResultType() {
                return toResultType;
            }

            public String getToWorkDate() {
                return toWorkDate;
            }

            public String getUserCode() {
                return userCode;
            }

            /**
             * Takes an int, so the String empId from AutoClockBean's PeriodListBean must be parsed
             * before it can be copied here, and parsing fails on null or non-numeric text.
             */
            public void setEmpId(int empId) {
                this.empId = empId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOffClockDate(String offClockDate) {
                this.offClockDate = offClockDate;
            }

            public void setOffCreateType(String offCreateType) {
                this.offCreateType = offCreateType;
            }

            public void setOffFlowType(String offFlowType) {
                this.offFlowType = offFlowType;
            }

            public void setOffResultType(String offResultType) {
                this.offResultType = offResultType;
            }

            public void setOffWorkDate(String offWorkDate) {
                this.offWorkDate = offWorkDate;
            }

            public void setToClockDate(String toClockDate) {
                this.toClockDate = toClockDate;
            }

            public void setToCreateType(String toCreateType) {
                this.toCreateType = toCreateType;
            }

            public void setToFlowType(String toFlowType) {
                this.toFlowType = toFlowType;
            }

            public void setToResultType(String toResultType) {
                this.toResultType = toResultType;
            }

            public void setToWorkDate(String toWorkDate) {
                this.toWorkDate = toWorkDate;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }
        }
    }
}
