/*
 * Carries a location snapshot of staff: a list of per-person entries plus online and offline
 * counts, both kept as text. Each DataListBean is a flat record of identity, organisation,
 * contact, rank, region, coordinate, GPS time and voltage fields. All of these are Strings with no
 * defaults, so each is null until its setter runs. The outer bean stores the list reference given
 * to it and does not derive the counts from the list, so the counts and the list contents can
 * disagree if set separately.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EmpLocationBean  implements Serializable{

        /**
         * Null on a fresh instance, so code that iterates it needs a null check first.
         */
        private List<DataListBean> dataList;
        /**
         * The counts are Strings, so summing them means parsing first. Integer.parseInt("12") +
         * Integer.parseInt("3") gives 15, whereas joining the strings with + gives "123".
         */
        private String onlineCount;//在线人数
        private String offlineCount;//离线人数

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public String getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(String onlineCount) {
            this.onlineCount = onlineCount;
        }

        public String getOfflineCount() {
            return offlineCount;
        }

        public void setOfflineCount(String offlineCount) {
            this.offlineCount = offlineCount;
        }


    /**
     * Static, nested and Serializable, so a list of these can travel inside the outer bean through
     * Java serialization, provided the List implementation held in dataList is itself
     * serializable.
     */
    public static class DataListBean implements Serializable {
        /**
         * empType : 岗位
         * employeeId : 人员ID
         * onlineStatus : 在线状态
         * orgName : 一级组织名称（服务区）
         * photoUrl : 头像
         * positionAddress : 详细地址
         * positionLat : 纬度
         * positionLon : 经度
         * realName : 姓名
         * tbiId:终端ID
         * userContact : 手机号码
         * userRank : 职级
         * userRankName : 职级名称
         * vcpArea : 区县
         * vcpCity : 地级市
         * vcpGpsTime : 定位时间
         * vcpProvince : 省份
         * voltageLevel : 电压等级
         * voltageNum	电压采集个数
         * workNo : 工号
         */

        private String empType;
        private String employeeId;
        private String onlineStatus;
        /**
         * Held separately from onlineStatus. The two are set independently, and nothing here keeps
         * them consistent.
         */
        private String onlineStatusName;
        private String orgName;
        private String photoUrl;
        private String positionAddress;
        /**
         * The coordinates are text here, unlike the double coordinates of EmpAttendanceDetailBean
         * records. Parse both before placing a point, and note that a null or empty value makes
         * Double.parseDouble throw.
         */
        private String positionLat;
        private String positionLon;
        private String realName;
        private String tbiId;
        private String userContact;
        private String userRank;
        private String userRankName;
        /**
         * vcpArea, vcpCity and vcpProvince are three independent strings, and any of them may be
         * null. Joining them into one address line is up to the reader.
         */
        private String vcpArea;
        private String vcpCity;
        /**
         * Kept as raw text, with no parsing or time-zone handling here.
         */
        private String vcpGpsTime;
        private String vcpProvince;
        /**
         * voltageLevel and voltageNum are both text, so a numeric comparison needs each value
         * parsed first.
         */
        private String voltageLevel;
        private String voltageNum;
        private String workNo;

        public String getEmpType() {
            return empType;
        }

        public void setEmpType(String empType) {
            this.empType = empType;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getOnlineStatusName() {
            return onlineStatusName;
        }

        public void setOnlineStatusName(String onlineStatusName) {
            this.onlineStatusName = onlineStatusName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPositionAddress() {
            return positionAddress;
        }

        public void setPositionAddress(String positionAddress) {
            this.positionAddress = positionAddress;
        }

        public String getPositionLat() {
            return positionLat;
        }

        public void setPositionLat(String positionLat) {
            this.positionLat = positionLat;
        }

        public String getPositionLon() {
            return positionLon;
        }

        public void setPositionLon(String positionLon) {
            this.positionLon = positionLon;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTbiId() {
            return tbiId;
        }

        public void setTbiId(String tbiId) {
            this.tbiId = tbiId;
        }

        public String getUserContact() {
            return userContact;
        }

        public void setUserContact(String userContact) {
            this.userContact = userContact;
        }

        public String getUserRank() {
            return userRank;
        }

        public void setUserRank(String userRank) {
            this.userRank = userRank;
        }

        public String getUserRankName() {
            return userRankName;
        }

        public void setUserRankName(String userRankName) {
            this.userRankName = userRankName;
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

        public String getVcpGpsTime() {
            return vcpGpsTime;
        }

        public void setVcpGpsTime(String vcpGpsTime) {
            this.vcpGpsTime = vcpGpsTime;
        }

        public String getVcpProvince() {
            return vcpProvince;
        }

        public void setVcpProvince(String vcpProvince) {
            this.vcpProvince = vcpProvince;
        }

        public String getVoltageLevel() {
            return voltageLevel;
        }

        public void setVoltageLevel(String voltageLevel) {
            this.voltageLevel = voltageLevel;
        }

        public String getVoltageNum() {
            return voltageNum;
        }

        public void setVoltageNum(String voltageNum) {
            this.voltageNum = voltageNum;
        }

        /**
         * Returns the number as text, so any leading zeros are preserved.
         */
        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }
    }
}
