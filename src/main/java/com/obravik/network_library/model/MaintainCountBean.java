/*
 * Holds maintenance and repair summary figures: three int counts and ten string fields for fees
 * and other numbers, all with hand-written accessors and a Lombok no-argument constructor. No
 * accessor parses or converts anything, so fee and number strings reach callers exactly as set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class MaintainCountBean  implements Serializable {

    /**
     * applyTotalFee :
     * finishNum :
     * inspectionCount : 0
     * insuranceCount : 0
     * maintainCount : 0
     * maintainFee :
     * maintainHourFee :
     * maintainMeterialFee :
     * openNum :
     * repairFee :
     * repairHourFee :
     * toalFee :
     * untreatNum :
     */
    private String applyTotalFee;
    /**
     * finishNum, openNum and untreatNum are numbers held as strings; comparing or adding them
     * requires parsing first.
     */
    private String finishNum;
    /**
     * The three counts are primitive ints and read 0 until set, so an unset count looks the same
     * as a real zero.
     */
    private int inspectionCount;
    private int insuranceCount;
    private int maintainCount;
    private String maintainFee;
    private String maintainHourFee;
    private String maintainMeterialFee;
    private String openNum;
    private String repairFee;
    private String repairHourFee;
    /**
     * toalFee is stored on its own; it is not computed from maintainFee, repairFee or the hour and
     * material fees in this class.
     */
    private String toalFee;
    private String untreatNum;

    public String getApplyTotalFee() {
        return applyTotalFee;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public int getInspectionCount() {
        return inspectionCount;
    }

    public int getInsuranceCount() {
        return insuranceCount;
    }

    public int getMaintainCount() {
        return maintainCount;
    }

    public String getMaintainFee() {
        return maintainFee;
    }

    public String getMaintainHourFee() {
        return maintainHourFee;
    }

    public String getMaintainMeterialFee() {
        return maintainMeterialFee;
    }

    public String getOpenNum() {
        return openNum;
    }

    public String getRepairFee() {
        return repairFee;
    }

    public String getRepairHourFee() {
        return repairHourFee;
    }

    public String getToalFee() {
        return toalFee;
    }

    public String getUntreatNum() {
        return untreatNum;
    }

    /**
     * The setters store the argument as given, null included, with no check against the other
     * fields.
     */
    public void setApplyTotalFee(String applyTotalFee) {
        this.applyTotalFee = applyTotalFee;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
    }

    public void setInspectionCount(int inspectionCount) {
        this.inspectionCount = inspectionCount;
    }

    public void setInsuranceCount(int insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public void setMaintainCount(int maintainCount) {
        this.maintainCount = maintainCount;
    }

    public void setMaintainFee(String maintainFee) {
        this.maintainFee = maintainFee;
    }

    public void setMaintainHourFee(String maintainHourFee) {
        this.maintainHourFee = maintainHourFee;
    }

    public void setMaintainMeterialFee(String maintainMeterialFee) {
        this.maintainMeterialFee = maintainMeterialFee;
    }

    public void setOpenNum(String openNum) {
        this.openNum = openNum;
    }

    public void setRepairFee(String repairFee) {
        this.repairFee = repairFee;
    }

    public void setRepairHourFee(String repairHourFee) {
        this.repairHourFee = repairHourFee;
    }

    public void setToalFee(String toalFee) {
        this.toalFee = toalFee;
    }

    public void setUntreatNum(String untreatNum) {
        this.untreatNum = untreatNum;
    }
}
