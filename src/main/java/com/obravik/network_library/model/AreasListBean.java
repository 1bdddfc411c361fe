/*
 * Holds a list of area records as plain mutable data. The outer bean carries only a list of rows,
 * and each row is a flat set of text fields plus one selection flag. Nothing here parses, checks
 * or computes, and every accessor reads or writes one field directly, so values arrive and leave
 * exactly as set, nulls included. Both classes implement Serializable, so an instance can go whole
 * through Java serialization as long as the list it holds is itself serializable.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer wrapper's only state is the rows list. A new instance has rows equal to null, so
 * callers must check for null before iterating, not only for an empty list.
 */
public class AreasListBean implements Serializable {
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering through the
     * result changes this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as it is; null is accepted, and later getRows calls return null
     * again.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created, stored and serialized without any outer
     * AreasListBean instance. Every field except isSelect is a String that starts as null.
     */
    public static class RowsBean implements Serializable{
        private String address;
        private String areasRange;
        private String areasShape;
        private String areasShapeName;
        private String createTime;
        private String createUserId;
        private String empIds;
        /**
         * enableFlag and isOutside are Strings, not booleans, so any yes or no meaning is carried
         * as text and null or empty is possible; nothing here maps them to true or false.
         */
        private String enableFlag;
        private String eventHandler;
        private String eventHandlerName;
        private String eventHandlerPhone;
        private String eventHandlerUserCode;
        private String id;
        private String isOutside;
        private String keyAreasEmpNames;
        private String keyAreasName;
        /**
         * Coordinates, radius and measured area are kept as text like every other field. A caller
         * that needs numbers must parse lat, lon, radius and measureArea itself and handle null,
         * empty or non-numeric text, since nothing here converts them.
         */
        private String lat;
        private String localeId;
        private String localeName;
        private String lon;
        private String measureArea;
        private String projectId;
        private String projectName;
        private String qualityAreaKind;
        private String qualityAreaKindName;
        private String radius;
        private String remark;
        private String sampleAddressDemo;
        private String sampleAddressType;
        private String sampleAuditStatus;
        private String sampleBusiness;
        private String sampleCode;
        /**
         * Province, city, area, street and community are separate fields, and address is one more.
         * Nothing here joins them or checks them against each other, so each is filled and read on
         * its own.
         */
        private String sampleRegionArea;
        private String sampleRegionCity;
        private String sampleRegionCommunity;
        private String sampleRegionProvince;
        private String sampleRegionStreet;
        private String siteType;
        private String siteTypeName;
        /**
         * sortLetters is neither filled nor used for ordering inside this class; it is stored and
         * returned like any other text.
         */
        private String sortLetters;
        /**
         * Primitive flag, so it starts false and can never be null, unlike the String fields; it
         * changes only through setSelect.
         */
        private boolean isSelect; //是否选中

        public String getAddress() {
            return address;
        }

        public String getAreasRange() {
            return areasRange;
        }

        public String getAreasShape() {
            return areasShape;
        }

        public String getAreasShapeName() {
            return areasShapeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getEmpIds() {
            return empIds;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public String getEventHandler() {
            return eventHandler;
        }

        public String getEventHandlerName() {
            return eventHandlerName;
        }

        public String getEventHandlerPhone() {
            return eventHandlerPhone;
        }

        public String getEventHandlerUserCode() {
            return eventHandlerUserCode;
        }

        public String getId() {
            return id;
        }

        public String getIsOutside() {
            return isOutside;
        }

        public String getKeyAreasEmpNames() {
            return keyAreasEmpNames;
        }

        public String getKeyAreasName() {
            return keyAreasName;
        }

        public String getLat() {
            return lat;
        }

        public String getLocaleId() {
            return localeId;
        }

        public String getLocaleName() {
            return localeName;
        }

        public String getLon() {
            return lon;
        }

        public String getMeasureArea() {
            return measureArea;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getQualityAreaKind() {
            return qualityAreaKind;
        }

        public String getQualityAreaKindName() {
            return qualityAreaKindName;
        }

        public String getRadius() {
            return radius;
        }

        public String getRemark() {
            return remark;
        }

        public String getSampleAddressDemo() {
            return sampleAddressDemo;
        }

        public String getSampleAddressType() {
            return sampleAddressType;
        }

        public String getSampleAuditStatus() {
            return sampleAuditStatus;
        }

        public String getSampleBusiness() {
            return sampleBusiness;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public String getSampleRegionArea() {
            return sampleRegionArea;
        }

        public String getSampleRegionCity() {
            return sampleRegionCity;
        }

        public String getSampleRegionCommunity() {
            return sampleRegionCommunity;
        }

        public String getSampleRegionProvince() {
            return sampleRegionProvince;
        }

        public String getSampleRegionStreet() {
            return sampleRegionStreet;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getSiteTypeName() {
            return siteTypeName;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        /**
         * Under JavaBeans naming, this getter and setSelect form a property called select, while
         * the field is named isSelect. A mapper that works by field name and one that works by
         * accessors will therefore see different keys for the same flag.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Like every setter in this class, this stores the argument unchanged, null and empty text
         * included, with no trimming or validation.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreasRange(String areasRange) {
            this.areasRange = areasRange;
        }

        public void setAreasShape(String areasShape) {
            this.areasShape = areasShape;
        }

        public void setAreasShapeName(String areasShapeName) {
            this.areasShapeName = areasShapeName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setEmpIds(String empIds) {
            this.empIds = empIds;
        }

        public void setEnableFlag(String enableFlag) {
            this.enableFlag = enableFlag;
        }

        public void setEventHandler(String eventHandler) {
            this.eventHandler = eventHandler;
        }

        public void setEventHandlerName(String eventHandlerName) {
            this.eventHandlerName = eventHandlerName;
        }

        public void setEventHandlerPhone(String eventHandlerPhone) {
            this.eventHandlerPhone = eventHandlerPhone;
        }

        public void setEventHandlerUserCode(String eventHandlerUserCode) {
            this.eventHandlerUserCode = eventHandlerUserCode;
        }

        /**
         * RowsBean defines no equals or hashCode, so list calls such as contains or indexOf match
         * rows by identity, and two rows with the same id count as different.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setIsOutside(String isOutside) {
            this.isOutside = isOutside;
        }

        public void setKeyAreasEmpNames(String keyAreasEmpNames) {
            this.keyAreasEmpNames = keyAreasEmpNames;
        }

        public void setKeyAreasName(String keyAreasName) {
            this.keyAreasName = keyAreasName;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLocaleId(String localeId) {
            this.localeId = localeId;
        }

        public void setLocaleName(String localeName) {
            this.localeName = localeName;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMeasureArea(String measureArea) {
            this.measureArea = measureArea;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setQualityAreaKind(String qualityAreaKind) {
            this.qualityAreaKind = qualityAreaKind;
        }

        public void setQualityAreaKindName(String qualityAreaKindName) {
            this.qualityAreaKindName = qualityAreaKindName;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSampleAddressDemo(String sampleAddressDemo) {
            this.sampleAddressDemo = sampleAddressDemo;
        }

        public void setSampleAddressType(String sampleAddressType) {
            this.sampleAddressType = sampleAddressType;
        }

        public void setSampleAuditStatus(String sampleAuditStatus) {
            this.sampleAuditStatus = sampleAuditStatus;
        }

        public void setSampleBusiness(String sampleBusiness) {
            this.sampleBusiness = sampleBusiness;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }

        public void setSampleRegionArea(String sampleRegionArea) {
            this.sampleRegionArea = sampleRegionArea;
        }

        public void setSampleRegionCity(String sampleRegionCity) {
            this.sampleRegionCity = sampleRegionCity;
        }

        public void setSampleRegionCommunity(String sampleRegionCommunity) {
            this.sampleRegionCommunity = sampleRegionCommunity;
        }

        public void setSampleRegionProvince(String sampleRegionProvince) {
            this.sampleRegionProvince = sampleRegionProvince;
        }

        public void setSampleRegionStreet(String sampleRegionStreet) {
            this.sampleRegionStreet = sampleRegionStreet;
        }

        /**
         * Changing the flag touches only this row. No other row in the list is cleared, so more
         * than one row can be selected at once.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

        public void setSiteTypeName(String siteTypeName) {
            this.siteTypeName = siteTypeName;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
