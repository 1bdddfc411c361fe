/*
 * Holds one location result as a plain serializable value: an error code and message, the fix
 * itself (latitude, longitude, accuracy, source type, provider, coordinate type, GPS status), the
 * address split from country down to street number plus area and point names, and weather and
 * temperature text. Code elsewhere fills it through the setters and reads it back through the
 * getters. No method checks or links one field to another. Most string fields start as "", but
 * weather and temperature start as null, and the boxed accuracy and type stay null until set.
 */
package com.obravik.network_library.model.location;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Instances can go through Java serialization whole, because every field is a primitive, a String,
 * a Float or an Integer, and all of these serialize.
 */
public class LocationInfo implements Serializable {

    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误信息
     */
    private String errorMsg="";
    /**
     * 天气情况
     */
    private String weather;
    /**
     * 气温
     */
    private String temperature;
    /**
     * gps状态
     */
    private int gpsStatus;
    /**
     * 精度
     */
    private Float locationAccuracy;
    /**
     * 定位结果来源
     */
    private Integer locationType;
    /**
     * 定位提供者
     */
    private String provider="";
    /**
     * 地址
     */
    private String address="";
    /**
     * 纬度
     */
    private double lat = 0.0;
    /**
     * 经度
     */
    private double lon = 0.0;
    /**
     * 国家
     */
    private String country = "";
    /**
     * 国家编号
     */
    private String countrycode = "";
    /**
     * 省份
     */
    private String provinceName = "";
    /**
     * 城市
     */
    private String cityName = "";
    /**
     * 区县
     */
    private String districtName = "";
    /**
     * 街道
     */
    private String street = "";
    /**
     * 门牌号
     */
    private String streetNum = "";
    /**
     * 周边热点
     */
    private String aoiName = "";
    /**
     * 兴趣点名称
     */
    private String poiName = "";
    /**
     * 坐标类型
     */
    private String coordType = "";


    /**
     * Normalizes on read: a null or empty address is replaced by "" and written back into the
     * field. After one call the field is not null again until setAddress stores null.
     */
    public String getAddress() {
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }

    /**
     * Null-safe like getDistrictName and getProvinceName: a null city becomes "" only in the
     * returned value. The field keeps its null, unlike getAddress, which writes the replacement
     * back.
     */
    public String getCityName() {
        return null == cityName ? "" : cityName;
    }

    public String getCoordType() {
        return coordType;
    }

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getDistrictName() {
        return null == districtName ? "" : districtName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getGpsStatus() {
        return gpsStatus;
    }

    /**
     * Latitude defaults to 0.0 and longitude does too, so an instance whose coordinates were never
     * set reads as 0.0, 0.0. These getters alone cannot tell that apart from a real point at 0.0,
     * 0.0.
     */
    public double getLat() {
        return lat;
    }

    /**
     * Returns the boxed Float, which is null until setLocationAccuracy runs. Assigning an unset
     * value to a float unboxes it and throws NullPointerException.
     */
    public Float getLocationAccuracy() {
        return locationAccuracy;
    }

    /**
     * Works like the accuracy getter: the Integer stays null until set, so unboxing an unset value
     * throws.
     */
    public Integer getLocationType() {
        return locationType;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Unlike the city, district and province getters, this getter and the other plain ones return
     * whatever was last stored, including null if a setter received null.
     */
    public String getProvider() {
        return provider;
    }

    public String getProvinceName() {
        return null == provinceName ? "" : provinceName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }

    /**
     * Stores the value as given, null included; only getAddress later turns null or empty into "".
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationAccuracy(Float locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public void setLocationType(Integer locationType) {
        this.locationType = locationType;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }


    /**
     * Reads fields directly, so a null address prints as null rather than the "" that getAddress
     * would return. It lists fields in declaration order but leaves out poiName.
     */
    @Override
    public String toString() {
        return "LocationInfo{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", weather='" + weather + '\'' +
                ", temperature='" + temperature + '\'' +
                ", gpsStatus=" + gpsStatus +
                ", locationAccuracy=" + locationAccuracy +
                ", locationType=" + locationType +
                ", provider='" + provider + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", country='" + country + '\'' +
                ", countrycode='" + countrycode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", street='" + street + '\'' +
                ", streetNum='" + streetNum + '\'' +
                ", aoiName='" + aoiName + '\'' +
                ", coordType='" + coordType + '\'' +
                '}';
    }
}
