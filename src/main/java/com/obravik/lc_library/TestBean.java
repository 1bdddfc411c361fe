/*
 * Holds one vehicle position report as a mutable bean: each field is set and read through its own
 * accessor pair, with no checks or conversions between fields. Every field is a boxed type or
 * String and starts out null, so a reader sees null for anything the producer never set. toString
 * prints only the time, the coordinates and the plate.
 */
package com.obravik.lc_library;

public class TestBean {

        /**
         * Time as text; its format is not checked here, and nothing keeps it in step with
         * longGpsTime.
         */
        private String gpsTime;    //GPS采集时间
        private String vehID;   //车辆id
        /**
         * Boxed Double, so it stays null until set; unboxing a null lat into a double throws
         * NullPointerException.
         */
        private Double lat;   //纬度
        /**
         * Longitude, boxed like lat; the two are set separately, so one can be null while the
         * other is not.
         */
        private Double lng;   //经度
        private String vehLicense;  //车牌
        private String accOn;  //ACC状态
        /**
         * Whole-number heading; it is null until set, like every other field here.
         */
        private Integer angle;   //角度
        /**
         * Mileage, speed and todayMileage are numbers kept as text, so callers must parse them;
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text.
         */
        private String mileage;   //里程
        private String areaName;  //区县
        private String cityName;  //城市
        private String provinceName;   //省份
        private String speed;    //速度
        private String terminalType;   //终端类型
        private String workStatus;    //作业状态
        private String patch;    //道次
        private String todayMileage;    //今日里程
        /**
         * The four checkpoints are Boolean, not boolean, so they can be null; testing an unset one
         * directly in an if throws NullPointerException.
         */
        private Boolean checkPoint1;  //作业数据字段
        private Boolean checkPoint2;   //作业数据字段
        private Boolean checkPoint3;   //作业数据字段
        private Boolean checkPoint4;   //作业数据字段
        private String terminalId;   //设备Id
        /**
         * Timestamp as a number, set separately from gpsTime; this class does not fix its unit.
         */
        private Long longGpsTime;   //时间戳

        public String getGpsTime() {
            return gpsTime;
        }

        /**
         * Setters store the argument unchanged and getters return the same reference; no defaults
         * or validation are applied.
         */
        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public String getVehID() {
            return vehID;
        }

        public void setVehID(String vehID) {
            this.vehID = vehID;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public String getVehLicense() {
            return vehLicense;
        }

        public void setVehLicense(String vehLicense) {
            this.vehLicense = vehLicense;
        }

        public String getAccOn() {
            return accOn;
        }

        public void setAccOn(String accOn) {
            this.accOn = accOn;
        }

        public Integer getAngle() {
            return angle;
        }

        public void setAngle(Integer angle) {
            this.angle = angle;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getPatch() {
            return patch;
        }

        public void setPatch(String patch) {
            this.patch = patch;
        }

        public String getTodayMileage() {
            return todayMileage;
        }

        public void setTodayMileage(String todayMileage) {
            this.todayMileage = todayMileage;
        }

        public Boolean getCheckPoint1() {
            return checkPoint1;
        }

        public void setCheckPoint1(Boolean checkPoint1) {
            this.checkPoint1 = checkPoint1;
        }

        public Boolean getCheckPoint2() {
            return checkPoint2;
        }

        public void setCheckPoint2(Boolean checkPoint2) {
            this.checkPoint2 = checkPoint2;
        }

        public Boolean getCheckPoint3() {
            return checkPoint3;
        }

        public void setCheckPoint3(Boolean checkPoint3) {
            this.checkPoint3 = checkPoint3;
        }

        public Boolean getCheckPoint4() {
            return checkPoint4;
        }

        public void setCheckPoint4(Boolean checkPoint4) {
            this.checkPoint4 = checkPoint4;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public Long getLongGpsTime() {
            return longGpsTime;
        }

        public void setLongGpsTime(Long longGpsTime) {
            this.longGpsTime = longGpsTime;
        }

        @Override
        public String toString() {
            // Only four of the twenty-two fields appear; string concatenation prints a null field
            // as the text null, for example gpsTime=null when the time was never set.
            return "gpsTime=" + gpsTime + ", lat=" + lat + ", lng=" + lng + ", vehLicense='" + vehLicense;
        }
}
