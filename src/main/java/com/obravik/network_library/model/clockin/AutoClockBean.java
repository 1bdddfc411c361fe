/*
 * Describes the serializable result of an automatic clock action as a tree: top-level status
 * strings and a countdown, a ClockInfoBean with the clock node, time and result, and inside that a
 * time-group record listing addresses and periods. Every scalar field in the tree is a String,
 * including coordinates, ids and dates, so callers parse numbers and dates themselves. The
 * accessors only store and return; no field has an initial value, so anything not set reads null.
 * The nested types are static and Serializable so the whole tree can be written with Java
 * serialization as one object.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so Java computes one from each
 * class's shape, and adding, removing or retyping a field makes copies serialized before the
 * change fail to load.
 */
public class AutoClockBean implements Serializable {

    private String abroadClockTime;
    private String addressState;
    private ClockInfoBean clockInfo;
    /**
     * A String here, while CurrentEmpTaskBean keeps a countdown of type int;
     * Integer.parseInt("30") gives 30, but parsing null or "" throws, so a caller needing a number
     * must handle an unset or empty value first.
     */
    private String countdown;
    private String status;

    public String getAbroadClockTime() {
        return abroadClockTime;
    }

    public String getAddressState() {
        return addressState;
    }

    /**
     * Returns null until setClockInfo runs, so a chained read such as
     * getClockInfo().getClockTime() throws NullPointerException on a bean whose clock info was
     * never filled.
     */
    public ClockInfoBean getClockInfo() {
        return clockInfo;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeState() {
        return timeState;
    }

    public void setAbroadClockTime(String abroadClockTime) {
        this.abroadClockTime = abroadClockTime;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public void setClockInfo(ClockInfoBean clockInfo) {
        this.clockInfo = clockInfo;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields regardless of position, so it
     * behaves like the fields declared at the top.
     */
    private String timeState;

    public static class ClockInfoBean implements Serializable {

        private String clockNode;
        private String clockTime;
        private String createType;
        private String resultType;
        /**
         * This time-group type is distinct from ClockPageDetailBean.TimeGroupCacheEntityBean even
         * though both carry similar fields; here id and timeWorkId are Strings, there id is an int
         * and timeWorkId an Object, so moving data between the two needs field-by-field copying
         * and conversion.
         */
        private TimeGroupCacheEntityBean timeGroupCacheEntity;
        /**
         * Has no initial value here, so it reads null when unset, whereas the elasticDisplay of
         * ClockPageDetailBean's PeriodListBean starts as "".
         */
        private String elasticDisplay;
        private String tips;
        private String soup;

        public String getSoup() {
            return soup;
        }

        public void setSoup(String soup) {
            this.soup = soup;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getElasticDisplay() {
            return elasticDisplay;
        }

        public void setElasticDisplay(String elasticDisplay) {
            this.elasticDisplay = elasticDisplay;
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

        public String getResultType() {
            return resultType;
        }

        public TimeGroupCacheEntityBean getTimeGroupCacheEntity() {
            return timeGroupCacheEntity;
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

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }

        public void setTimeGroupCacheEntity(TimeGroupCacheEntityBean timeGroupCacheEntity) {
            this.timeGroupCacheEntity = timeGroupCacheEntity;
        }

        public static class TimeGroupCacheEntityBean implements Serializable {

            private String clockType;
            private String id;
            private String timeGroupName;
            private String timeGroupType;
            private String timeWorkId;
            private String workType;
            /**
             * Both lists keep the caller's reference as given; an unset list is null rather than
             * empty, so loops over getAddresses or getPeriodList need a null check first.
             */
            private List<AddressesBean> addresses;
            private List<PeriodListBean> periodList;

            public String getClockType() {
                return clockType;
            }

            public String getId() {
                return id;
            }

            public String getTimeGroupName() {
                return timeGroupName;
            }

            public String getTimeGroupType() {
                return timeGroupType;
            }

            public String getTimeWorkId() {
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

            public void setId(String id) {
                this.id = id;
            }

            public void setTimeGroupName(String timeGroupName) {
                this.timeGroupName = timeGroupName;
            }

            public void setTimeGroupType(String timeGroupType) {
                this.timeGroupType = timeGroupType;
            }

            public void setTimeWorkId(String timeWorkId) {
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
             * Each address keeps lat and lon as Strings, while ClockPageDetailBean's address types
             * hold them as double; Double.parseDouble("31.2") gives 31.2, but null throws
             * NullPointerException and "" throws NumberFormatException, so conversions must guard
             * both cases.
             */
            public static class AddressesBean implements Serializable {

                private String addrDetl;
                private String addrName;
                private String id;
                private String lat;
                private String lon;
                private String timeAddressCode;
                /**
                 * Held as one string; nothing here splits it into a start and an end.
                 */
                private String timeRange;

                public String getAddrDetl() {
                    return addrDetl;
                }

                public String getAddrName() {
                    return addrName;
                }

                public String getId() {
                    return id;
                }

                public String getLat() {
                    return lat;
                }

                public String getLon() {
                    return lon;
                }

                public String getTimeAddressCode() {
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

                public void setId(String id) {
                    this.id = id;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public void setTimeAddressCode(String timeAddressCode) {
                    this.timeAddressCode = timeAddressCode;
                }

                public void setTimeRange(String timeRange) {
                    this.timeRange = timeRange;
                }
            }

            /**
             * The fields come in to/off pairs for work date, clock date, create type, flow type
             * and result type, plus empId, id and userCode; the two sides are independent, and
             * setting one never touches its partner.
             */
            public static class PeriodListBean implements Serializable {

                /**
                 * A String here but an int in ClockPageDetailBean's PeriodListBean, so copying
                 * between them needs Integer.parseInt and fails on null or non-numeric text.
                 */
                private String empId;
                private String id;
                /**
                 * Date values are kept exactly as received; ordering or comparing them needs
                 * parsing, since string comparison only matches date order when both use the same
                 * fixed-width format.
                 */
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

                public String getEmpId() {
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
}
