/*
 * Models a clock-in record: clock times, node, result and tip texts, plus a nested
 * TimeGroupCacheEntityBean that describes the attendance group in force, with its addresses
 * (AddressesBean) and its work periods (PeriodListBean). Data moves only by assignment: at every
 * nesting level, each setter stores its argument and each getter returns it, with no validation or
 * conversion. Every nested class is static and Serializable, so the whole tree can be serialized
 * together, provided the list objects are serializable too.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;
import java.util.List;

/**
 * 主动打卡
 */
public class InitiativeClockBean implements Serializable {
    /**
     * 异地打卡的时间
     */
    private String abroadClockTime;
    /**
     * 打卡节点
     */
    private String clockNode;
    /**
     * 打卡的时间
     */
    private String clockTime;
    /**
     * A text value; the class defines no allowed set, so comparing it against expected codes is
     * left to the caller.
     */
    private String createType;
    private String elasticDisplay;
    /**
     * The result as text; nothing here maps it to a status.
     */
    private String resultType;
    private String soup;
    /**
     * Null until set; it is held by reference, so changes made through the returned object affect
     * this bean.
     */
    private TimeGroupCacheEntityBean timeGroupCacheEntity;
    private String tips;

    public String getAbroadClockTime() {
        return abroadClockTime;
    }

    public String getClockNode() {
        return clockNode;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getCreateType() {
        return createType;
    }

    public String getElasticDisplay() {
        return elasticDisplay;
    }

    public String getResultType() {
        return resultType;
    }

    public String getSoup() {
        return soup;
    }

    /**
     * Returns the nested entity itself, not a copy.
     */
    public TimeGroupCacheEntityBean getTimeGroupCacheEntity() {
        return timeGroupCacheEntity;
    }

    public String getTips() {
        return tips;
    }

    public void setAbroadClockTime(String abroadClockTime) {
        this.abroadClockTime = abroadClockTime;
    }

    public void setClockNode(String clockNode) {
        this.clockNode = clockNode;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setElasticDisplay(String elasticDisplay) {
        this.elasticDisplay = elasticDisplay;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setSoup(String soup) {
        this.soup = soup;
    }

    /**
     * Stores the caller's entity by reference, so a later change to it shows through
     * getTimeGroupCacheEntity.
     */
    public void setTimeGroupCacheEntity(TimeGroupCacheEntityBean timeGroupCacheEntity) {
        this.timeGroupCacheEntity = timeGroupCacheEntity;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Static, nested and Serializable, so it can be created on its own and serialized as part of
     * the outer bean; its two lists follow the same by-reference rule as the other list fields.
     */
    public static class TimeGroupCacheEntityBean implements Serializable {
        /**
         * 地点列表
         */
        private List<AddressesBean> addresses;
        /**
         * Text, with no set of values defined in this class.
         */
        private String clockType;
        /**
         * id
         */
        private String id;
        /**
         * Null until set; check for both null and empty before iterating.
         */
        private List<PeriodListBean> periodList;
        /**
         * 考勤组名称
         */
        private String timeGroupName;
        /**
         * Independent of workType and clockType; nothing checks these fields against each other.
         */
        private String timeGroupType;
        private String workType;

        /**
         * Returns the stored list instance, so a caller that modifies it changes this bean's
         * addresses.
         */
        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public String getClockType() {
            return clockType;
        }

        public String getId() {
            return id;
        }

        public List<PeriodListBean> getPeriodList() {
            return periodList;
        }

        public String getTimeGroupName() {
            return timeGroupName;
        }

        public String getTimeGroupType() {
            return timeGroupType;
        }

        public String getWorkType() {
            return workType;
        }

        /**
         * Keeps the given list as is, without copying it or filtering entries by delete flag.
         */
        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        public void setClockType(String clockType) {
            this.clockType = clockType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPeriodList(List<PeriodListBean> periodList) {
            this.periodList = periodList;
        }

        public void setTimeGroupName(String timeGroupName) {
            this.timeGroupName = timeGroupName;
        }

        public void setTimeGroupType(String timeGroupType) {
            this.timeGroupType = timeGroupType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        /**
         * One clock-in location; unlike the grid entries, its coordinates are doubles and default
         * to 0.0 when absent.
         */
        public static class AddressesBean implements Serializable {
            /**
             * 打卡地点详细地址
             */
            private String addrDetl;
            /**
             * 打卡地点
             */
            private String addrName;
            /**
             * createDate and updateDate are text with no format or ordering check.
             */
            private String createDate;
            /**
             * 删除标记
             */
            private String delFlag;
            /**
             * id
             */
            private String id;
            /**
             * 纬度
             */
            private double lat;
            /**
             * 经度
             */
            private double lon;
            /**
             * 考勤组id
             */
            private String timeGroupId;
            /**
             * 打卡范围
             */
            private String timeRange;
            private String updateDate;

            public String getAddrDetl() {
                return addrDetl;
            }

            public String getAddrName() {
                return addrName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            /**
             * A primitive double, so a missing latitude reads as 0.0, which is also a valid
             * coordinate; the two cannot be told apart here.
             */
            public double getLat() {
                return lat;
            }

            /**
             * Same as lat: 0.0 when never set.
             */
            public double getLon() {
                return lon;
            }

            public String getTimeGroupId() {
                return timeGroupId;
            }

            /**
             * Returned as text, so a numeric range needs parsing before it is compared with a
             * measured value.
             */
            public String getTimeRange() {
                return timeRange;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setAddrDetl(String addrDetl) {
                this.addrDetl = addrDetl;
            }

            public void setAddrName(String addrName) {
                this.addrName = addrName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Accepts any double, including NaN or values outside -90 to 90, with no range check.
             */
            public void setLat(double lat) {
                this.lat = lat;
            }

            /**
             * No range check either: values outside -180 to 180 are stored unchanged.
             */
            public void setLon(double lon) {
                this.lon = lon;
            }

            public void setTimeGroupId(String timeGroupId) {
                this.timeGroupId = timeGroupId;
            }

            public void setTimeRange(String timeRange) {
                this.timeRange = timeRange;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * One work period with paired "to" and "off" fields; each side has a clock date, a create
         * type, a result type and a work date.
         */
        public static class PeriodListBean implements Serializable {
            private String empId;
            private String id;
            /**
             * The off fields mirror the to fields but are stored separately, so setting one side
             * never changes the other.
             */
            private String offClockDate;
            private String offCreateType;
            private String offResultType;
            private String offWorkDate;
            /**
             * Dates are text; nothing checks that the to date comes before the off date.
             */
            private String toClockDate;
            private String toCreateType;
            private String toResultType;
            private String toWorkDate;
            /**
             * Holds both empId and userCode; this class does not check that they refer to the same
             * person.
             */
            private String userCode;
            /**
             * Text with no format enforced.
             */
            private String workTime;

            public String getEmpId() {
                return empId;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns null when no off clock date has been set, which is distinct from an empty
             * string.
             */
            public String getOffClockDate() {
                return offClockDate;
            }

            public String getOffCreateType() {
                return offCreateType;
            }

            public String getOffResultType() {
                return offResultType;
            }

            public String getOffWorkDate() {
                return offWorkDate;
            }

            /**
             * Follows the same null-when-unset rule as the off side.
             */
            public String getToClockDate() {
                return toClockDate;
            }

            public String getToCreateType() {
                return toCreateType;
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

            public String getWorkTime() {
                return workTime;
            }

            /**
             * As elsewhere, setters assign directly and accept null.
             */
            public void setEmpId(String empId) {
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

            public void setToResultType(String toResultType) {
                this.toResultType = toResultType;
            }

            public void setToWorkDate(String toWorkDate) {
                this.toWorkDate = toWorkDate;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }
        }
    }
}
