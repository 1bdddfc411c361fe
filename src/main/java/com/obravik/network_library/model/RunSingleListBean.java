/*
 * Describes one vehicle by its identifying strings and attaches a list of OperationListBean
 * entries, each holding one set of run figures with its own date and time range. The outer fields
 * and the entries are filled independently through setters. Nothing copies the vehicle's
 * identifiers into its entries or checks that they agree. String fields start as "", numbers as 0
 * and the list as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class RunSingleListBean implements Serializable{

    /**
     * With "" as the default, a freshly built instance returns empty strings rather than null
     * until a setter stores something else.
     */
    private String productSerialNo = "";//产品编号
    private String projectInnerNo = "";//项目号（内部编号）
    private String vbiId = "";//车辆编号
    private String vehClass = "";//车型
    private String vehClassName = "";//车型名称
    private String vehLicense = "";//车辆牌照
    private String systemCode = "";//系统code
    private String systemName = "";//系统名称

    /**
     * Null until setOperationList runs, so callers iterating it need a null check. The setter
     * stores the given reference, and the getter returns that same object.
     */
    private List<OperationListBean> operationList;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * contents.
     */
    public List<OperationListBean> getOperationList() {
        return operationList;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    /**
     * Accepts null or an empty list without complaint, and either is returned exactly as given.
     */
    public void setOperationList(List<OperationListBean> operationList) {
        this.operationList = operationList;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    /**
     * Being static, an entry can be created without an outer instance. Implementing Serializable
     * lets entries travel inside a serialized outer bean. It repeats several outer identifiers but
     * has no vbiId, systemCode or systemName.
     */
    public static class OperationListBean implements Serializable{

        /**
         * These identifiers are separate fields from the enclosing RunSingleListBean's, so they
         * can hold different values. Nothing here keeps the two in step.
         */
        private String productSerialNo = "";//产品编号
        private String projectInnerNo = "";//项目号（内部编号）
        private String vehClass = "";//车型
        private String vehClassName = "";//车型名称
        private String vehLicense = "";//车辆牌照
        /**
         * The date and the time range are plain text; none of them is parsed or compared.
         */
        private String workDate = "";//日期
        private String acconStartTime = "";//时间范围-起始时间
        private String acconEndTime = "";//时间范围-结束时间

        /**
         * Counts are int and amounts are double, and any unset value reads as 0.
         */
        private int collectNumber;//采集次数
        private double workTimes;//工作小时
        private double workMileage;//作业里程
        private double driverTimes;//驾车小时
        private double driverMileage;//行驶里程
        private int totalFrequency;//作业频次
        private double acconTimes;//熄火时长
        private double acconStopTimes;//怠速时长

        /**
         * Only two averages are carried. Both are stored as given and not derived from
         * workMileage, driverMileage or collectNumber.
         */
        private double avgWorkMileage;//平均作业里程
        private double avgDriverMileage;//平均行驶里程

        /**
         * Getters return the fields directly, with no rounding or formatting.
         */
        public String getAcconEndTime() {
            return acconEndTime;
        }

        public String getAcconStartTime() {
            return acconStartTime;
        }

        public double getAcconStopTimes() {
            return acconStopTimes;
        }

        public double getAcconTimes() {
            return acconTimes;
        }

        public double getAvgDriverMileage() {
            return avgDriverMileage;
        }

        public double getAvgWorkMileage() {
            return avgWorkMileage;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public double getDriverMileage() {
            return driverMileage;
        }

        public double getDriverTimes() {
            return driverTimes;
        }

        public String getProductSerialNo() {
            return productSerialNo;
        }

        public String getProjectInnerNo() {
            return projectInnerNo;
        }

        public int getTotalFrequency() {
            return totalFrequency;
        }

        public String getVehClass() {
            return vehClass;
        }

        public String getVehClassName() {
            return vehClassName;
        }

        public String getVehLicense() {
            return vehLicense;
        }

        public String getWorkDate() {
            return workDate;
        }

        public double getWorkMileage() {
            return workMileage;
        }

        public double getWorkTimes() {
            return workTimes;
        }

        /**
         * Setters store their arguments unchecked, so a null string or a negative number is later
         * returned exactly as stored.
         */
        public void setAcconEndTime(String acconEndTime) {
            this.acconEndTime = acconEndTime;
        }

        public void setAcconStartTime(String acconStartTime) {
            this.acconStartTime = acconStartTime;
        }

        public void setAcconStopTimes(double acconStopTimes) {
            this.acconStopTimes = acconStopTimes;
        }

        public void setAcconTimes(double acconTimes) {
            this.acconTimes = acconTimes;
        }

        public void setAvgDriverMileage(double avgDriverMileage) {
            this.avgDriverMileage = avgDriverMileage;
        }

        public void setAvgWorkMileage(double avgWorkMileage) {
            this.avgWorkMileage = avgWorkMileage;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public void setDriverMileage(double driverMileage) {
            this.driverMileage = driverMileage;
        }

        public void setDriverTimes(double driverTimes) {
            this.driverTimes = driverTimes;
        }

        public void setProductSerialNo(String productSerialNo) {
            this.productSerialNo = productSerialNo;
        }

        public void setProjectInnerNo(String projectInnerNo) {
            this.projectInnerNo = projectInnerNo;
        }

        public void setTotalFrequency(int totalFrequency) {
            this.totalFrequency = totalFrequency;
        }

        public void setVehClass(String vehClass) {
            this.vehClass = vehClass;
        }

        public void setVehClassName(String vehClassName) {
            this.vehClassName = vehClassName;
        }

        public void setVehLicense(String vehLicense) {
            this.vehLicense = vehLicense;
        }

        /**
         * Setting workDate does not change acconStartTime or acconEndTime; each is kept
         * separately.
         */
        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public void setWorkMileage(double workMileage) {
            this.workMileage = workMileage;
        }

        public void setWorkTimes(double workTimes) {
            this.workTimes = workTimes;
        }
    }
}
