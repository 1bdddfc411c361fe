/*
 * Stand-in for AMap's location SDK (com.amap.api:location, see AMapLocationClient): a fix, the
 * platform's position with its address, or a failure with its error code and message.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    public static final int ERROR_CODE_FAILURE_SIMULATION_LOCATION = 15;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int GPS_ACCURACY_BAD = 0;
    public static final int GPS_ACCURACY_GOOD = 1;
    public static final int TRUSTED_LEVEL_HIGH = 1;
    public static final int TRUSTED_LEVEL_BAD = 4;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";
    private String poiName = "";
    private int trustedLevel = TRUSTED_LEVEL_HIGH;
    private final AMapLocationQualityReport qualityReport = new AMapLocationQualityReport();

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A fix of the platform's position; a mocked one is trusted least. */
    AMapLocation(Location location, int gpsStatus) {
        super(location);
        qualityReport.setGpsStatus(gpsStatus);
        if (location.isMock()) trustedLevel = TRUSTED_LEVEL_BAD;
    }

    /** A failure, with the code and message that the app's own error table reads. */
    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address found) {
        country = valueOf(found.getCountryName());
        province = valueOf(found.getAdminArea());
        city = valueOf(found.getLocality());
        district = valueOf(found.getSubLocality());
        street = valueOf(found.getThoroughfare());
        streetNum = valueOf(found.getSubThoroughfare());
        poiName = valueOf(found.getFeatureName());
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0)
                : province + city + district + street + streetNum;
    }

    private static String valueOf(String part) {
        return part == null ? "" : part;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    /**
     * Gives the POI name in this stub, while the AMap SDK reports the area of interest as a value
     * of its own.
     */
    public String getAoiName() {
        return poiName;
    }

    public String getDescription() {
        return address;
    }

    /** Positions are the platform's, in its coordinates. */
    public String getCoordType() {
        // Always WGS84 in this stub, since positions come straight from the platform; the AMap SDK
        // gives GCJ02 for fixes inside mainland China.
        return "WGS84";
    }

    public int getLocationType() {
        // Only GPS (1) or WIFI (5) in this stub, chosen by the provider name alone, while the AMap
        // SDK also reports cell, cached and offline fixes with types of their own.
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    public int getGpsAccuracyStatus() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? GPS_ACCURACY_GOOD : GPS_ACCURACY_BAD;
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    /** Indoors or outdoors is not known here. */
    public int getConScenario() {
        return 0;
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return qualityReport;
    }

    public String toStr() {
        return "errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#latitude=" + getLatitude()
                + "#longitude=" + getLongitude() + "#provider=" + getProvider() + "#address=" + address;
    }
}
