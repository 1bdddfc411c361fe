/*
 * Holds alarm and read-status counts for two periods, a current one and a "last" one, each with
 * its own list of per-subsystem alarm entries held in a separate nested type. Every field is a
 * plain value set through its setter and read back unchanged through its getter, so no counts are
 * derived, checked or compared here. A freshly built instance reads 0 for each count, "" for
 * compareRate and null for both lists until the matching setters run. The outer type and both
 * nested types implement Serializable, so a whole instance, lists included, can pass through Java
 * object serialization.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class NoticeAlarmCountBean implements Serializable {

    /**
     * alarmCount : 0
     * compareRate :
     * lastAlarmCount : 0
     * lastNormalVehCount : 0
     * lastReadCount : 0
     * lastUnreadCount : 0
     * lastVehSubSysAlarmList : [{"alarmNumber":0,"normalVehNumber":0,"vehSubsystemCode":"","vehSubsystemName":""}]
     * normalVehCount : 0
     * readCount : 0
     * unreadCount : 0
     * vehSubsystemAlarmList : [{"alarmNumber":0,"normalVehNumber":0,"vehSubsystemCode":"","vehSubsystemName":""}]
     */

    private int alarmCount;
    /**
     * Starts as "" rather than null, so an instance whose rate was never set yields an empty
     * string. A setter call with null still overwrites it, so the empty default is not guaranteed
     * afterwards.
     */
    private String compareRate = "";
    /**
     * Each last* count mirrors the current count of the same name, but nothing here relates the
     * two. If alarmCount is 7 and lastAlarmCount is 4, any difference or rate is left to callers,
     * and compareRate is stored independently rather than computed from them.
     */
    private int lastAlarmCount;
    private int lastNormalVehCount;
    private int lastReadCount;
    private int lastUnreadCount;
    private int normalVehCount;
    private int readCount;
    private int unreadCount;
    /**
     * Neither list has an initializer, so both stay null until set and callers must null-check
     * before iterating.
     */
    private List<LastVehSubSysAlarmListBean> lastVehSubSysAlarmList;
    private List<VehSubsystemAlarmListBean> vehSubsystemAlarmList;

    public int getAlarmCount() {
        return alarmCount;
    }

    public String getCompareRate() {
        return compareRate;
    }

    public int getLastAlarmCount() {
        return lastAlarmCount;
    }

    public int getLastNormalVehCount() {
        return lastNormalVehCount;
    }

    public int getLastReadCount() {
        return lastReadCount;
    }

    public int getLastUnreadCount() {
        return lastUnreadCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's state.
     */
    public List<LastVehSubSysAlarmListBean> getLastVehSubSysAlarmList() {
        return lastVehSubSysAlarmList;
    }

    public int getNormalVehCount() {
        return normalVehCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<VehSubsystemAlarmListBean> getVehSubsystemAlarmList() {
        return vehSubsystemAlarmList;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setCompareRate(String compareRate) {
        this.compareRate = compareRate;
    }

    public void setLastAlarmCount(int lastAlarmCount) {
        this.lastAlarmCount = lastAlarmCount;
    }

    public void setLastNormalVehCount(int lastNormalVehCount) {
        this.lastNormalVehCount = lastNormalVehCount;
    }

    public void setLastReadCount(int lastReadCount) {
        this.lastReadCount = lastReadCount;
    }

    public void setLastUnreadCount(int lastUnreadCount) {
        this.lastUnreadCount = lastUnreadCount;
    }

    /**
     * Keeps the caller's list reference as is, with no copying and no null check.
     */
    public void setLastVehSubSysAlarmList(List<LastVehSubSysAlarmListBean> lastVehSubSysAlarmList) {
        this.lastVehSubSysAlarmList = lastVehSubSysAlarmList;
    }

    public void setNormalVehCount(int normalVehCount) {
        this.normalVehCount = normalVehCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setVehSubsystemAlarmList(List<VehSubsystemAlarmListBean> vehSubsystemAlarmList) {
        this.vehSubsystemAlarmList = vehSubsystemAlarmList;
    }

    /**
     * Element type for the last-period subsystem list; static, so an instance needs no enclosing
     * bean. It must stay Serializable, or serializing an outer bean whose list holds these entries
     * fails.
     */
    public static class LastVehSubSysAlarmListBean implements Serializable{
        /**
         * alarmNumber : 0
         * normalVehNumber : 0
         * vehSubsystemCode :
         * vehSubsystemName :
         */

        private int alarmNumber;
        private int normalVehNumber;
        /**
         * Code and name default to "" while both numbers default to 0, so an entry with no values
         * set reads as empty text and zero counts.
         */
        private String vehSubsystemCode = "";
        private String vehSubsystemName = "";

        public int getAlarmNumber() {
            return alarmNumber;
        }

        public int getNormalVehNumber() {
            return normalVehNumber;
        }

        public String getVehSubsystemCode() {
            return vehSubsystemCode;
        }

        public String getVehSubsystemName() {
            return vehSubsystemName;
        }

        public void setAlarmNumber(int alarmNumber) {
            this.alarmNumber = alarmNumber;
        }

        public void setNormalVehNumber(int normalVehNumber) {
            this.normalVehNumber = normalVehNumber;
        }

        public void setVehSubsystemCode(String vehSubsystemCode) {
            this.vehSubsystemCode = vehSubsystemCode;
        }

        public void setVehSubsystemName(String vehSubsystemName) {
            this.vehSubsystemName = vehSubsystemName;
        }
    }

    /**
     * Has the same four fields as LastVehSubSysAlarmListBean but is a separate type, so an entry
     * from one list cannot be added to the other without copying its fields across.
     */
    public static class VehSubsystemAlarmListBean implements Serializable{
        /**
         * alarmNumber : 0
         * normalVehNumber : 0
         * vehSubsystemCode :
         * vehSubsystemName :
         */

        private int alarmNumber;
        private int normalVehNumber;
        private String vehSubsystemCode = "";
        private String vehSubsystemName = "";

        public int getAlarmNumber() {
            return alarmNumber;
        }

        public int getNormalVehNumber() {
            return normalVehNumber;
        }

        public String getVehSubsystemCode() {
            return vehSubsystemCode;
        }

        public String getVehSubsystemName() {
            return vehSubsystemName;
        }

        public void setAlarmNumber(int alarmNumber) {
            this.alarmNumber = alarmNumber;
        }

        public void setNormalVehNumber(int normalVehNumber) {
            this.normalVehNumber = normalVehNumber;
        }

        public void setVehSubsystemCode(String vehSubsystemCode) {
            this.vehSubsystemCode = vehSubsystemCode;
        }

        public void setVehSubsystemName(String vehSubsystemName) {
            this.vehSubsystemName = vehSubsystemName;
        }
    }
}
