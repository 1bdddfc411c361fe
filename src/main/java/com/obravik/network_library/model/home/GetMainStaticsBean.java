/*
 * Bundles two statistic groups, an employee part (GetMainStaticsEmpInfo) and a vehicle part
 * (GetMainStaticsVehInfoBean), each reached through its own getter. Most values are strings, but
 * attendanceRate in both parts is a primitive double. Neither part computes anything, and no type
 * in this file has a toString.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetMainStaticsBean implements Serializable {

    /**
     * Both parts are null until their setters run, so callers must null-check before reading
     * through them.
     */
    private GetMainStaticsEmpInfo empInfo;
    private GetMainStaticsVehInfoBean vehInfo;

    public GetMainStaticsEmpInfo getEmpInfo() {
        return empInfo;
    }

    public GetMainStaticsVehInfoBean getVehInfo() {
        return vehInfo;
    }

    public void setEmpInfo(GetMainStaticsEmpInfo empInfo) {
        this.empInfo = empInfo;
    }

    public void setVehInfo(GetMainStaticsVehInfoBean vehInfo) {
        this.vehInfo = vehInfo;
    }

    /**
     * A non-static inner class, so it can only be created through an outer instance (outer.new
     * GetMainStaticsEmpInfo()). Java-serializing it also writes the enclosing GetMainStaticsBean,
     * including the vehicle part.
     */
    public class GetMainStaticsEmpInfo implements Serializable {

        /**
         * total : 1832
         * attendance : 20
         * leave : 0
         * over : 0
         * absenteeism : 0
         * attendanceRate : 1.1
         * totalSalary : 1000000.00
         * confirmSalary : 900000.00
         * noConfirmSalary : 100000.00
         * rest : 0
         */

        private String total;
        private String attendance;
        private String leave;
        private String over;
        private String absenteeism;
        /**
         * A primitive double, unlike the String rates in the other beans. It reads 0.0 until set,
         * so a missing rate cannot be told apart from a real zero. The sample 1.1 fits 20 of 1832
         * as a percentage (≈ 1.09), but nothing here computes it.
         */
        private double attendanceRate;
        /**
         * The three salary values stay as decimal text. In the sample, confirmSalary 900000.00
         * plus noConfirmSalary 100000.00 equals totalSalary 1000000.00, yet no code keeps the
         * three in step.
         */
        private String totalSalary;
        private String confirmSalary;
        private String noConfirmSalary;
        private String rest;

        public String getAbsenteeism() {
            return absenteeism;
        }

        public String getAttendance() {
            return attendance;
        }

        public double getAttendanceRate() {
            return attendanceRate;
        }

        public String getConfirmSalary() {
            return confirmSalary;
        }

        public String getLeave() {
            return leave;
        }

        public String getNoConfirmSalary() {
            return noConfirmSalary;
        }

        public String getOver() {
            return over;
        }

        public String getRest() {
            return rest;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalSalary() {
            return totalSalary;
        }

        public void setAbsenteeism(String absenteeism) {
            this.absenteeism = absenteeism;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setAttendanceRate(double attendanceRate) {
            this.attendanceRate = attendanceRate;
        }

        public void setConfirmSalary(String confirmSalary) {
            this.confirmSalary = confirmSalary;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }

        public void setNoConfirmSalary(String noConfirmSalary) {
            this.noConfirmSalary = noConfirmSalary;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotalSalary(String totalSalary) {
            this.totalSalary = totalSalary;
        }
    }

    /**
     * A non-static inner class with the same outer-instance rules as GetMainStaticsEmpInfo. Its
     * total, attendance and alarmTotal are strings.
     */
    public class GetMainStaticsVehInfoBean implements Serializable {
        /**
         * total : 87
         * attendance : 50
         * alarmTotal : 25
         * attendanceRate : 70.9
         */

        private String total;
        private String attendance;
        private String alarmTotal;
        /**
         * Defaults to 0.0 when unset. In the sample 70.9 does not equal attendance over total (50
         * / 87 ≈ 57.5), so callers should not rebuild the rate from those counts.
         */
        private double attendanceRate;

        public String getAlarmTotal() {
            return alarmTotal;
        }

        public String getAttendance() {
            return attendance;
        }

        public double getAttendanceRate() {
            return attendanceRate;
        }

        public String getTotal() {
            return total;
        }

        public void setAlarmTotal(String alarmTotal) {
            this.alarmTotal = alarmTotal;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setAttendanceRate(double attendanceRate) {
            this.attendanceRate = attendanceRate;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
