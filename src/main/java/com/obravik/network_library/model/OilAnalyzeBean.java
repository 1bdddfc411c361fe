/*
 * Holds one analysis result: counts, rates, averages and weather strings for a day, plus two lists
 * of nested records, one per subsystem entry and one per vehicle entry. Fields are private and
 * reached only through plain getters and setters, which do no validation, conversion or
 * cross-field check, so calls may come in any order. Strings start as "" and primitives as zero,
 * while totalMileage and both lists start as null until set. The outer class and both static
 * nested classes implement Serializable, so a whole instance can go through Java serialization as
 * long as the list implementations it holds are serializable too.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OilAnalyzeBean implements Serializable {

    /**
     * attendCount, unattendCount and vehTotalCount are independent ints, and nothing here keeps
     * them consistent; for example, setting attendCount to 5 leaves vehTotalCount unchanged.
     */
    private int attendCount;
    /**
     * attendRate is stored as given and is not derived from the counts, so a caller that changes
     * attendCount must also set the rate itself.
     */
    private double attendRate;
    /**
     * Every String field here starts as "", so a getter called before its setter returns an empty
     * string rather than null; a setter given null replaces that default with null.
     */
    private String avgCollectNumber="";
    private String avgFrequency="";
    private String avgMileage="";
    private String avgOilwear="";
    private String avgWorkMileage="";
    private int chassisCollectCount;
    private String currentDate="";
    private String fuelForHundred="";
    private int noOilwearCollectCount;
    private int oilwearCollectCount;
    private String todayDampness="";
    private String todayMaxTemperature="";
    private String todayMinTemperature="";
    private String todayTemperature="";
    private String todayWeather="";
    /**
     * Declared as Number, so it can hold any boxed numeric type; it starts null, and readers must
     * check for null before calling intValue or doubleValue.
     */
    private Number totalMileage;
    private String totalOilwear="";
    private int unattendCount;
    private int vehTotalCount;
    private String weatherIconUrl="";
    /**
     * Both list fields start null rather than empty, so callers iterating them must handle null.
     */
    private List<OilConsumeListBean> oilConsumeList;
    private List<VehSubsystemDutyListBean> vehSubsystemDutyList;




    public int getAttendCount() {
        return attendCount;
    }

    public double getAttendRate() {
        return attendRate;
    }

    public String getAvgCollectNumber() {
        return avgCollectNumber;
    }

    public String getAvgFrequency() {
        return avgFrequency;
    }

    public String getAvgMileage() {
        return avgMileage;
    }

    public String getAvgOilwear() {
        return avgOilwear;
    }

    public String getAvgWorkMileage() {
        return avgWorkMileage;
    }

    public int getChassisCollectCount() {
        return chassisCollectCount;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getFuelForHundred() {
        return fuelForHundred;
    }

    public int getNoOilwearCollectCount() {
        return noOilwearCollectCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean's contents.
     */
    public List<OilConsumeListBean> getOilConsumeList() {
        return oilConsumeList;
    }

    public int getOilwearCollectCount() {
        return oilwearCollectCount;
    }

    public String getTodayDampness() {
        return todayDampness;
    }

    public String getTodayMaxTemperature() {
        return todayMaxTemperature;
    }

    public String getTodayMinTemperature() {
        return todayMinTemperature;
    }

    public String getTodayTemperature() {
        return todayTemperature;
    }

    public String getTodayWeather() {
        return todayWeather;
    }

    public Number getTotalMileage() {
        return totalMileage;
    }

    public String getTotalOilwear() {
        return totalOilwear;
    }

    public int getUnattendCount() {
        return unattendCount;
    }

    public List<VehSubsystemDutyListBean> getVehSubsystemDutyList() {
        return vehSubsystemDutyList;
    }

    public int getVehTotalCount() {
        return vehTotalCount;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public void setAttendRate(double attendRate) {
        this.attendRate = attendRate;
    }

    public void setAvgCollectNumber(String avgCollectNumber) {
        this.avgCollectNumber = avgCollectNumber;
    }

    public void setAvgFrequency(String avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public void setAvgMileage(String avgMileage) {
        this.avgMileage = avgMileage;
    }

    public void setAvgOilwear(String avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setAvgWorkMileage(String avgWorkMileage) {
        this.avgWorkMileage = avgWorkMileage;
    }

    public void setChassisCollectCount(int chassisCollectCount) {
        this.chassisCollectCount = chassisCollectCount;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setFuelForHundred(String fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    public void setNoOilwearCollectCount(int noOilwearCollectCount) {
        this.noOilwearCollectCount = noOilwearCollectCount;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getOilConsumeList.
     */
    public void setOilConsumeList(List<OilConsumeListBean> oilConsumeList) {
        this.oilConsumeList = oilConsumeList;
    }

    public void setOilwearCollectCount(int oilwearCollectCount) {
        this.oilwearCollectCount = oilwearCollectCount;
    }

    public void setTodayDampness(String todayDampness) {
        this.todayDampness = todayDampness;
    }

    public void setTodayMaxTemperature(String todayMaxTemperature) {
        this.todayMaxTemperature = todayMaxTemperature;
    }

    public void setTodayMinTemperature(String todayMinTemperature) {
        this.todayMinTemperature = todayMinTemperature;
    }

    public void setTodayTemperature(String todayTemperature) {
        this.todayTemperature = todayTemperature;
    }

    public void setTodayWeather(String todayWeather) {
        this.todayWeather = todayWeather;
    }

    /**
     * Accepts any Number subclass, such as an Integer 120 or a Double 120.5, and keeps that exact
     * subclass; a reader that casts to Integer fails with ClassCastException when a Double was
     * stored.
     */
    public void setTotalMileage(Number totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setTotalOilwear(String totalOilwear) {
        this.totalOilwear = totalOilwear;
    }

    public void setUnattendCount(int unattendCount) {
        this.unattendCount = unattendCount;
    }

    /**
     * Like setOilConsumeList, this keeps the given reference; passing null makes
     * getVehSubsystemDutyList return null again.
     */
    public void setVehSubsystemDutyList(List<VehSubsystemDutyListBean> vehSubsystemDutyList) {
        this.vehSubsystemDutyList = vehSubsystemDutyList;
    }

    public void setVehTotalCount(int vehTotalCount) {
        this.vehTotalCount = vehTotalCount;
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }

    /**
     * Static nested type, so an instance holds no reference to an OilAnalyzeBean and can be
     * created and serialized on its own; it carries one subsystem's code, name and three counts.
     */
    public static class VehSubsystemDutyListBean implements Serializable{

        private String vehSubsystemCode="";
        private String vehSubsystemName="";
        /**
         * vehTotal, attendanceNumber and unattendedNumber default to 0 and are set independently;
         * nothing checks that the two parts add up to vehTotal.
         */
        private int vehTotal;
        private int attendanceNumber;
        private int unattendedNumber;

        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        public int getUnattendedNumber() {
            return unattendedNumber;
        }

        public String getVehSubsystemCode() {
            return vehSubsystemCode;
        }

        public String getVehSubsystemName() {
            return vehSubsystemName;
        }

        public int getVehTotal() {
            return vehTotal;
        }

        public void setAttendanceNumber(int attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public void setUnattendedNumber(int unattendedNumber) {
            this.unattendedNumber = unattendedNumber;
        }

        public void setVehSubsystemCode(String vehSubsystemCode) {
            this.vehSubsystemCode = vehSubsystemCode;
        }

        public void setVehSubsystemName(String vehSubsystemName) {
            this.vehSubsystemName = vehSubsystemName;
        }

        public void setVehTotal(int vehTotal) {
            this.vehTotal = vehTotal;
        }
    }

    /**
     * Also a static nested Serializable record, whose seven fields are all Strings defaulting to
     * "". Even the oil figures arrive as text, so a reader must parse them, for example "12.5" to
     * 12.5.
     */
    public static class OilConsumeListBean implements Serializable{

        private String vbiId = "";
        private String systemCode = "";
        private String systemName = "";
        private String todayOilwear="";
        /**
         * This avgOilwear is separate from the outer class's field of the same name, and each bean
         * keeps its own value.
         */
        private String avgOilwear="";
        private String manufacturingNo="";
        private String vbiLicense="";

        public String getAvgOilwear() {
            return avgOilwear;
        }

        public String getManufacturingNo() {
            return manufacturingNo;
        }

        public String getSystemCode() {
            return systemCode;
        }

        public String getSystemName() {
            return systemName;
        }

        public String getTodayOilwear() {
            return todayOilwear;
        }

        public String getVbiId() {
            return vbiId;
        }

        public String getVbiLicense() {
            return vbiLicense;
        }

        public void setAvgOilwear(String avgOilwear) {
            this.avgOilwear = avgOilwear;
        }

        public void setManufacturingNo(String manufacturingNo) {
            this.manufacturingNo = manufacturingNo;
        }

        public void setSystemCode(String systemCode) {
            this.systemCode = systemCode;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public void setTodayOilwear(String todayOilwear) {
            this.todayOilwear = todayOilwear;
        }

        public void setVbiId(String vbiId) {
            this.vbiId = vbiId;
        }

        public void setVbiLicense(String vbiLicense) {
            this.vbiLicense = vbiLicense;
        }
    }
}
