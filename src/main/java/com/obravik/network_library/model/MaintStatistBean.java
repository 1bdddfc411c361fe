/*
 * Holds maintenance statistics as a total count plus a list of RowsBean records, each with
 * vehicle, applicant, fee and date fields. Lombok generates getters, setters and no-argument
 * constructors for both classes. Almost every field is a String, fees included, so callers parse
 * amounts themselves. Only total, delFlag and maintainMileage are ints, and they read 0 when
 * unset.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MaintStatistBean implements Serializable {

    /**
     * rows : [{"activityName":"","agentFee":"","applyUserId":"","applyUserName":"","applyUserPhone":"","comment":"","createDate":"","delFlag":0,"dragVehFee":"","duration":"","endTime":"","enterTime":"","equipmentType":"","examFee":"","finalExamDate":"","id":"","itemContent":"","maintainItemFee":"","maintainMeterialFee":"","maintainMileage":0,"maintainType":"","maintainTypeName":"","manufactorId":"","manufactorName":"","materialContent":"","operatorName":"","otherFee":"","processOperate":"","projectVehNum":"","toalCount":"","toalFee":"","updateDate":"","vehicileLisence":"","vehicleId":"","vehicleType":""}]
     * total : 0
     */

    private int total;
    /**
     * Stays null until assigned, so check it before iterating; total is set separately and is not
     * derived from the list size.
     */
    private List<RowsBean> rows;

    /**
     * Declared static, so rows can be created without an enclosing MaintStatistBean instance.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class RowsBean implements Serializable {
        /**
         * activityName :
         * agentFee :
         * applyUserId :
         * applyUserName :
         * applyUserPhone :
         * comment :
         * createDate :
         * delFlag : 0
         * dragVehFee :
         * duration :
         * endTime :
         * enterTime :
         * equipmentType :
         * examFee :
         * finalExamDate :
         * id :
         * itemContent :
         * maintainItemFee :
         * maintainMeterialFee :
         * maintainMileage : 0
         * maintainType :
         * maintainTypeName :
         * manufactorId :
         * manufactorName :
         * materialContent :
         * operatorName :
         * otherFee :
         * processOperate :
         * projectVehNum :
         * toalCount :
         * toalFee :
         * updateDate :
         * vehicileLisence :
         * vehicleId :
         * vehicleType :
         */

        private String activityName;
        /**
         * Like the other fee fields (dragVehFee, examFee, maintainItemFee, maintainMeterialFee,
         * otherFee, toalFee), this is a string; arithmetic needs parsing first, and null or
         * non-numeric text makes that parse fail.
         */
        private String agentFee;
        private String applyUserId;
        private String applyUserName;
        private String applyUserPhone;
        private String comment;
        private String createDate;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int delFlag;
        private String dragVehFee;
        private String duration;
        private String endTime;
        private String enterTime;
        private String equipmentType;
        private String examFee;
        private String finalExamDate;
        private String id;
        private String itemContent;
        private String maintainItemFee;
        private String maintainMeterialFee;
        /**
         * An int, unlike the string mileage fields in MaintVehInfoBean, so it reads 0 when unset.
         */
        private int maintainMileage;
        private String maintainType;
        private String maintainTypeName;
        private String manufactorId;
        private String manufactorName;
        private String materialContent;
        private String operatorName;
        private String otherFee;
        private String processOperate;
        private String projectVehNum;
        private String toalCount;
        private String toalFee;
        private String updateDate;
        private String vehicileLisence;
        private String vehicleId;
        private String vehicleType;
    }
}
