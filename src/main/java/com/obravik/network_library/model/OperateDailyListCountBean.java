/*
 * Holds five category counts plus a separate totalCount, all as plain ints, with getters and
 * setters and no logic.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OperateDailyListCountBean implements Serializable{

    /**
     * gpsAlarmCount : 0
     * speedAlarmCount : 0
     * insuranceExceedCount : 0
     * inspectionExceedCount : 0
     * platformAlarmCount : 0
     * totalCount : 0
     */

    private int gpsAlarmCount;
    /**
     * Primitive ints default to 0, so a fresh instance reads as all zeros, and a value that was
     * never set cannot be told apart from a real zero.
     */
    private int speedAlarmCount;
    private int insuranceExceedCount;
    private int inspectionExceedCount;
    private int platformAlarmCount;
    /**
     * totalCount is stored, not computed. Setting any of the five counts leaves it unchanged, so
     * it equals their sum only if the caller keeps it so.
     */
    private int totalCount;

    public int getGpsAlarmCount() {
        return gpsAlarmCount;
    }

    public void setGpsAlarmCount(int gpsAlarmCount) {
        this.gpsAlarmCount = gpsAlarmCount;
    }

    public int getSpeedAlarmCount() {
        return speedAlarmCount;
    }

    public void setSpeedAlarmCount(int speedAlarmCount) {
        this.speedAlarmCount = speedAlarmCount;
    }

    public int getInsuranceExceedCount() {
        return insuranceExceedCount;
    }

    public void setInsuranceExceedCount(int insuranceExceedCount) {
        this.insuranceExceedCount = insuranceExceedCount;
    }

    public int getInspectionExceedCount() {
        return inspectionExceedCount;
    }

    public void setInspectionExceedCount(int inspectionExceedCount) {
        this.inspectionExceedCount = inspectionExceedCount;
    }

    public int getPlatformAlarmCount() {
        return platformAlarmCount;
    }

    public void setPlatformAlarmCount(int platformAlarmCount) {
        this.platformAlarmCount = platformAlarmCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
