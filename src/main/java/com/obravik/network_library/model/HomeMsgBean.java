/*
 * Holds a flat set of statistics as a mutable, serializable value object: vehicle figures in five
 * parallel prefixed groups (bj, sj, qy, sz, qt), plus counts for service reminders, staff, events,
 * alarms, punches, patrols and safety items, and one list whose element type is not fixed. Every
 * value except the list is kept as a String, so numbers come in and go out as text, and any
 * parsing, arithmetic or formatting is left to callers. Each method is a single field read or
 * write: no value is derived from another and nothing is validated. Some fields start as the empty
 * string and the rest start as null, so a fresh or partly filled instance answers differently
 * depending on which field is asked for. An instance is made with the implicit no-argument
 * constructor and then filled through setters, in any order.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * The class implements Serializable but declares no serialVersionUID, so the runtime computes one
 * from the class shape. Adding, removing or retyping any field changes that value, and instances
 * serialized before such a change then fail to deserialize with InvalidClassException. No field is
 * transient, so default serialization writes every field. Serializing therefore needs pageList's
 * runtime list class and all of its elements to be serializable, or writeObject throws
 * NotSerializableException.
 */
public class HomeMsgBean implements Serializable {

    /**
     * Fields in this run have no initializer, so they start as null and a getter on an unset one
     * returns null, not "". Callers that parse or measure the text must check for null first. For
     * example, on a fresh instance Integer.parseInt(getBjVehTotalCount()) throws
     * NumberFormatException, because parseInt rejects null, and getBjVehTotalCount().length()
     * throws NullPointerException.
     */
    private String bjVehTotalCount;
    private String bjTodayOilwear;
    private String bjAvgOilwear;
    private String bjFuelForHundred;
    private String bjMaxMileage;
    private String bjMaxTime;
    private String bjTodayAvgMileage;
    private String bjTodayAvgWorkMileage;
    private String bjTodayAvgTime;
    private String bjTodayAvgWorkTime;
    /**
     * This field starts as the empty string, unlike its null neighbours, so a fresh
     * getBjWeekMileage() returns "" and length() gives 0. Integer.parseInt("") still throws
     * NumberFormatException. The default therefore only protects against a null dereference, not
     * against a failed parse.
     */
    private String bjWeekMileage = "";
    private String bjWeekAvgMileage;
    private String bjWeekTime = "";
    private String bjWeekAvgTime;
    private String bjReferenceMileage;
    private String bjReferenceTime;
    private String bjOilwearCollectCount;
    /**
     * The sj run repeats most of the bj names but adds sjCollectNumber and sjAvgCollectNumber. It
     * has no today-work, today-total or week-total fields. Code that handles the prefixed groups
     * alike by building field or accessor names must allow for these gaps.
     */
    private String sjVehTotalCount;
    private String sjAvgCollectNumber;
    private String sjCollectNumber;
    private String sjTodayOilwear;
    private String sjAvgOilwear;
    private String sjFuelForHundred;
    private String sjMaxMileage;
    private String sjMaxTime;
    private String sjReferenceMileage;
    private String sjReferenceTime;
    private String sjOilwearCollectCount;
    private String sjTodayAvgMileage;
    private String sjTodayAvgTime;
    private String sjWeekAvgMileage;
    private String sjWeekAvgTime;
    /**
     * Only the qy group carries trip fields, qyTodayAvgTrips here and qyTodayTrips further down.
     * Its today and week totals are declared later with the empty-string defaults, apart from
     * these null-initialised averages.
     */
    private String qyVehTotalCount;
    private String qyAvgOilwear;
    private String qyFuelForHundred;
    private String qyTodayOilwear;
    private String qyMaxMileage;
    private String qyMaxTime;
    private String qyReferenceMileage;
    private String qyReferenceTime;
    private String qyOilwearCollectCount;
    private String qyTodayAvgMileage;
    private String qyTodayAvgTime;
    private String qyTodayAvgTrips;
    private String qyWeekAvgMileage;
    private String qyWeekAvgTime;
    /**
     * The sz run has today-work averages like the bj run, but it has no today-total or week-total
     * fields at all.
     */
    private String szVehTotalCount;
    private String szAvgOilwear;
    private String szFuelForHundred;
    private String szTodayOilwear;
    private String szMaxMileage;
    private String szMaxTime;
    private String szReferenceMileage;
    private String szReferenceTime;
    private String szOilwearCollectCount;
    private String szTodayAvgMileage;
    private String szTodayAvgTime;
    private String szTodayAvgWorkMileage;
    private String szTodayAvgWorkTime;
    private String szWeekAvgMileage;
    private String szWeekAvgTime;
    /**
     * The qt run declares its own today and week totals here, and all of them start as null, while
     * the matching bj and qy totals start as "". For example, on a fresh instance
     * getQyTodayMileage() returns "" but getQtTodayMileage() returns null. Code that treats the
     * groups alike must handle both.
     */
    private String qtVehTotalCount;
    private String qtReferenceTime;
    private String qtReferenceMileage;
    private String qtOilwearCollectCount;
    private String qtTodayAvgTime;
    private String qtTodayMileage;
    private String qtTodayTime;
    private String qtTodayAvgMileage;
    private String qtTodayOilwear;
    private String qtWeekAvgMileage;
    private String qtWeekMileage;
    private String qtWeekAvgTime;
    private String qtWeekTime;
    private String qtAvgOilwear;
    private String qtMaxMileage;
    private String qtFuelForHundred;
    private String qtMaxTime;
    /**
     * These three reminder counts are independent strings, and nothing ties the total to unread
     * plus read. For example, after setVehServiceRemindUnreadCount("3") and
     * setVehServiceRemindReadCount("2"), getVehServiceRemindCount() still returns whatever was
     * last set, which is null on a fresh instance.
     */
    private String vehServiceRemindCount;
    private String vehServiceRemindUnreadCount;
    private String vehServiceRemindReadCount;
    /**
     * The staff totals are separate strings that start as null. The class never sums or checks
     * them against one another, so any relation between them holds only if the code filling the
     * bean keeps it.
     */
    private String empOnDutyTotal;
    private String empNotPointOrgTotal;
    private String empRestTotal;
    private String empPointedOrgTotal;
    private String empLeaveTotal;
    private String empRegisterPointOrgTotal;
    /**
     * 缺勤数
     */
    private String empAbsenceTotal;
    /**
     * The event total, processing and processed counts follow the same rule as the reminder
     * triple: each one is stored as set, and a total that disagrees with its parts is kept
     * unchanged.
     */
    private String eventTotal;
    private String eventProcessingCount;
    private String eventProcessedCount;
    /**
     * todayTurnTraffic and todayTurnTrafficTimes are two unrelated fields. Setting one leaves the
     * other untouched, and both start as null.
     */
    private String todayTurnTraffic;
    private String todayWorkMileage;//今日作业里程
    private String todayTurnTrafficTimes;
    /**
     * Both overtime counts start as null and are stored as given, with no check that they are
     * numeric or non-negative.
     */
    private String todaySubmitOvertimeCount;
    private String notApprovedOvertimeCount;
    private String remindCount;
    /**
     * With List<?> the element type is not fixed here. Elements read through getPageList() come
     * back as Object and must be cast. Through this reference the compiler allows only null to be
     * added. The field is null until setPageList is called.
     */
    private List<?> pageList;
    /**
     * This field and those through work start as "", so their getters return "" on a fresh
     * instance. They return null only after a setter has been passed null.
     */
    private String attendance = "";
    private String bjTodayMileage = "";
    private String bjTodayWorkMileage = "";
    private String bjTodayWorkTime = "";
    private String gpsFault = "";
    private String offLine = "";
    private String onLine = "";
    private String overFence = "";
    private String overSpeed = "";
    private String qyTodayMileage = "";
    private String qyTodayTime = "";
    private String qyTodayTrips = "";
    private String qyWeekMileage = "";
    private String qyWeekTime = "";
    private String total = "";
    private String work = "";
    //作业黑匣子事件
    private String workAlarmCount;
    /**
     * The work-alarm unread and read counts are stored independently of workAlarmCount, and no
     * setter updates any of the others.
     */
    private String workAlarmUnreadCount;
    private String workAlarmReadCount;
    //设备黑匣子告警
    private String deviceAlarmCount;
    /**
     * The device-alarm unread and read counts, like the work-alarm ones, are not reconciled with
     * deviceAlarmCount.
     */
    private String deviceAlarmUnreadCount;
    private String deviceAlarmReadCount;
    //违规打卡
    private String noPunchCount;
    private String punchCount;
    //巡检
    private String patrolTotal;
    /**
     * The patrol points and photo counts start as null and are kept apart from patrolTotal, with
     * no derived relation between the three.
     */
    private String patrolPoints;
    private String patrolPhotosCount;
    //工况
    private String inRepair;
    /**
     * The safety event triple has the same independence as the other event counts.
     * safetyDailyTotal stands alone with no processing or processed counterpart.
     */
    private String safetyEventTotal;
    private String safetyEventProcessingCount;
    private String safetyEventProcessedCount;
    private String safetyDailyTotal;
    /**
     * Each getter returns the stored reference with no copy, default or conversion. Because String
     * is immutable, a caller cannot change this bean through a returned value, except through the
     * pageList getter.
     */
    public String getAttendance() {
        return attendance;
    }

    public String getBjAvgOilwear() {
        return bjAvgOilwear;
    }

    public String getBjFuelForHundred() {
        return bjFuelForHundred;
    }

    public String getBjMaxMileage() {
        return bjMaxMileage;
    }

    public String getBjMaxTime() {
        return bjMaxTime;
    }

    public String getBjOilwearCollectCount() {
        return bjOilwearCollectCount;
    }

    public String getBjReferenceMileage() {
        return bjReferenceMileage;
    }

    public String getBjReferenceTime() {
        return bjReferenceTime;
    }

    public String getBjTodayAvgMileage() {
        return bjTodayAvgMileage;
    }

    public String getBjTodayAvgTime() {
        return bjTodayAvgTime;
    }

    public String getBjTodayAvgWorkMileage() {
        return bjTodayAvgWorkMileage;
    }

    public String getBjTodayAvgWorkTime() {
        return bjTodayAvgWorkTime;
    }
    /**
     * A setter stores whatever it is given, null included. Calling setBjWeekMileage(null) replaces
     * the "" default, and getBjWeekMileage() then returns null. The empty-string default holds
     * only until the first call that passes null.
     */
    public void setBjWeekMileage(String bjWeekMileage) {
        this.bjWeekMileage = bjWeekMileage;
    }
    public String getBjWeekMileage() {
        return bjWeekMileage;
    }

    /**
     * On a fresh instance this returns "", because bjTodayMileage is among the empty-string
     * defaults, whereas getBjTodayOilwear() below returns null.
     */
    public String getBjTodayMileage() {
        return bjTodayMileage;
    }

    public String getBjTodayOilwear() {
        return bjTodayOilwear;
    }

    public String getBjTodayWorkMileage() {
        return bjTodayWorkMileage;
    }

    public String getBjTodayWorkTime() {
        return bjTodayWorkTime;
    }

    public String getBjVehTotalCount() {
        return bjVehTotalCount;
    }

    public String getBjWeekAvgMileage() {
        return bjWeekAvgMileage;
    }

    public String getBjWeekAvgTime() {
        return bjWeekAvgTime;
    }

    public String getBjWeekTime() {
        return bjWeekTime;
    }

    /**
     * The gps-fault, off-line, on-line, over-fence and over-speed getters all read fields that
     * start as "", so they do not return null unless a setter was passed null.
     */
    public String getGpsFault() {
        return gpsFault;
    }

    public String getOffLine() {
        return offLine;
    }

    public String getOnLine() {
        return onLine;
    }

    public String getOverFence() {
        return overFence;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public String getQtAvgOilwear() {
        return qtAvgOilwear;
    }

    public String getQtFuelForHundred() {
        return qtFuelForHundred;
    }

    public String getQtMaxMileage() {
        return qtMaxMileage;
    }

    public String getQtMaxTime() {
        return qtMaxTime;
    }

    public String getQtOilwearCollectCount() {
        return qtOilwearCollectCount;
    }

    public String getQtReferenceMileage() {
        return qtReferenceMileage;
    }

    public String getQtReferenceTime() {
        return qtReferenceTime;
    }

    public String getQtTodayAvgMileage() {
        return qtTodayAvgMileage;
    }

    public String getQtTodayAvgTime() {
        return qtTodayAvgTime;
    }

    /**
     * On a fresh instance this returns null, unlike getQyTodayMileage(), which returns "". Callers
     * that display both must handle each case.
     */
    public String getQtTodayMileage() {
        return qtTodayMileage;
    }

    public String getQtTodayOilwear() {
        return qtTodayOilwear;
    }

    public String getQtTodayTime() {
        return qtTodayTime;
    }

    public String getQtVehTotalCount() {
        return qtVehTotalCount;
    }

    public String getQtWeekAvgMileage() {
        return qtWeekAvgMileage;
    }

    public String getQtWeekAvgTime() {
        return qtWeekAvgTime;
    }

    public String getQtWeekMileage() {
        return qtWeekMileage;
    }

    public String getQtWeekTime() {
        return qtWeekTime;
    }

    public String getQyAvgOilwear() {
        return qyAvgOilwear;
    }

    public String getQyFuelForHundred() {
        return qyFuelForHundred;
    }

    public String getQyMaxMileage() {
        return qyMaxMileage;
    }

    public String getQyMaxTime() {
        return qyMaxTime;
    }

    public String getQyOilwearCollectCount() {
        return qyOilwearCollectCount;
    }

    public String getQyReferenceMileage() {
        return qyReferenceMileage;
    }

    public String getQyReferenceTime() {
        return qyReferenceTime;
    }

    public String getQyTodayAvgMileage() {
        return qyTodayAvgMileage;
    }

    public String getQyTodayAvgTime() {
        return qyTodayAvgTime;
    }

    /**
     * This reads a field that starts as null, even though its sibling qyTodayTrips starts as "".
     */
    public String getQyTodayAvgTrips() {
        return qyTodayAvgTrips;
    }

    public String getQyTodayMileage() {
        return qyTodayMileage;
    }

    public String getQyTodayOilwear() {
        return qyTodayOilwear;
    }

    public String getQyTodayTime() {
        return qyTodayTime;
    }

    public String getQyTodayTrips() {
        return qyTodayTrips;
    }

    public String getQyVehTotalCount() {
        return qyVehTotalCount;
    }

    public String getQyWeekAvgMileage() {
        return qyWeekAvgMileage;
    }

    public String getQyWeekAvgTime() {
        return qyWeekAvgTime;
    }

    public String getQyWeekMileage() {
        return qyWeekMileage;
    }

    public String getQyWeekTime() {
        return qyWeekTime;
    }

    /**
     * This returns the raw text as stored. The value is neither averaged nor derived from
     * sjCollectNumber here.
     */
    public String getSjAvgCollectNumber() {
        return sjAvgCollectNumber;
    }

    public String getSjAvgOilwear() {
        return sjAvgOilwear;
    }

    public String getSjCollectNumber() {
        return sjCollectNumber;
    }

    public String getSjFuelForHundred() {
        return sjFuelForHundred;
    }

    public String getSjMaxMileage() {
        return sjMaxMileage;
    }

    public String getSjMaxTime() {
        return sjMaxTime;
    }

    public String getSjOilwearCollectCount() {
        return sjOilwearCollectCount;
    }

    public String getSjReferenceMileage() {
        return sjReferenceMileage;
    }

    public String getSjReferenceTime() {
        return sjReferenceTime;
    }

    public String getSjTodayAvgMileage() {
        return sjTodayAvgMileage;
    }

    public String getSjTodayAvgTime() {
        return sjTodayAvgTime;
    }

    public String getSjTodayOilwear() {
        return sjTodayOilwear;
    }

    public String getSjVehTotalCount() {
        return sjVehTotalCount;
    }

    public String getSjWeekAvgMileage() {
        return sjWeekAvgMileage;
    }

    public String getSjWeekAvgTime() {
        return sjWeekAvgTime;
    }

    public String getSzAvgOilwear() {
        return szAvgOilwear;
    }

    public String getSzFuelForHundred() {
        return szFuelForHundred;
    }

    public String getSzMaxMileage() {
        return szMaxMileage;
    }

    public String getSzMaxTime() {
        return szMaxTime;
    }

    public String getSzOilwearCollectCount() {
        return szOilwearCollectCount;
    }

    public String getSzReferenceMileage() {
        return szReferenceMileage;
    }

    public String getSzReferenceTime() {
        return szReferenceTime;
    }

    public String getSzTodayAvgMileage() {
        return szTodayAvgMileage;
    }

    public String getSzTodayAvgTime() {
        return szTodayAvgTime;
    }

    public String getSzTodayAvgWorkMileage() {
        return szTodayAvgWorkMileage;
    }

    public String getSzTodayAvgWorkTime() {
        return szTodayAvgWorkTime;
    }

    public String getSzTodayOilwear() {
        return szTodayOilwear;
    }

    public String getSzVehTotalCount() {
        return szVehTotalCount;
    }

    public String getSzWeekAvgMileage() {
        return szWeekAvgMileage;
    }

    public String getSzWeekAvgTime() {
        return szWeekAvgTime;
    }

    /**
     * On a fresh instance this returns "" because total has an empty-string initializer.
     */
    public String getTotal() {
        return total;
    }

    /**
     * Overwrites the empty-string default. Passing null makes getTotal() return null afterwards.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * This setter sits away from its field's comment and getter. Searching by name finds the pair
     * when the field is renamed.
     */
    public void setTodayWorkMileage(String todayWorkMileage) {
        this.todayWorkMileage = todayWorkMileage;
    }

    /**
     * This setter is declared far from its getter, getWorkAlarmCount. The matching unread and read
     * counts have their own setters and are not updated here.
     */
    public void setWorkAlarmCount(String workAlarmCount) {
        this.workAlarmCount = workAlarmCount;
    }

    public String getTodayWorkMileage() {
        return todayWorkMileage;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setBjAvgOilwear(String bjAvgOilwear) {
        this.bjAvgOilwear = bjAvgOilwear;
    }

    public void setBjFuelForHundred(String bjFuelForHundred) {
        this.bjFuelForHundred = bjFuelForHundred;
    }

    public void setBjMaxMileage(String bjMaxMileage) {
        this.bjMaxMileage = bjMaxMileage;
    }

    public void setBjMaxTime(String bjMaxTime) {
        this.bjMaxTime = bjMaxTime;
    }

    public void setBjOilwearCollectCount(String bjOilwearCollectCount) {
        this.bjOilwearCollectCount = bjOilwearCollectCount;
    }

    public void setBjReferenceMileage(String bjReferenceMileage) {
        this.bjReferenceMileage = bjReferenceMileage;
    }

    public void setBjReferenceTime(String bjReferenceTime) {
        this.bjReferenceTime = bjReferenceTime;
    }

    public void setBjTodayAvgMileage(String bjTodayAvgMileage) {
        this.bjTodayAvgMileage = bjTodayAvgMileage;
    }

    public void setBjTodayAvgTime(String bjTodayAvgTime) {
        this.bjTodayAvgTime = bjTodayAvgTime;
    }

    public void setBjTodayAvgWorkMileage(String bjTodayAvgWorkMileage) {
        this.bjTodayAvgWorkMileage = bjTodayAvgWorkMileage;
    }

    public void setBjTodayAvgWorkTime(String bjTodayAvgWorkTime) {
        this.bjTodayAvgWorkTime = bjTodayAvgWorkTime;
    }

    public void setBjTodayMileage(String bjTodayMileage) {
        this.bjTodayMileage = bjTodayMileage;
    }

    public void setBjTodayOilwear(String bjTodayOilwear) {
        this.bjTodayOilwear = bjTodayOilwear;
    }

    public void setBjTodayWorkMileage(String bjTodayWorkMileage) {
        this.bjTodayWorkMileage = bjTodayWorkMileage;
    }

    public void setBjTodayWorkTime(String bjTodayWorkTime) {
        this.bjTodayWorkTime = bjTodayWorkTime;
    }

    public void setBjVehTotalCount(String bjVehTotalCount) {
        this.bjVehTotalCount = bjVehTotalCount;
    }

    public void setBjWeekAvgMileage(String bjWeekAvgMileage) {
        this.bjWeekAvgMileage = bjWeekAvgMileage;
    }

    public void setBjWeekAvgTime(String bjWeekAvgTime) {
        this.bjWeekAvgTime = bjWeekAvgTime;
    }

    public void setBjWeekTime(String bjWeekTime) {
        this.bjWeekTime = bjWeekTime;
    }

    public void setGpsFault(String gpsFault) {
        this.gpsFault = gpsFault;
    }

    public void setOffLine(String offLine) {
        this.offLine = offLine;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public void setOverFence(String overFence) {
        this.overFence = overFence;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public void setQtAvgOilwear(String qtAvgOilwear) {
        this.qtAvgOilwear = qtAvgOilwear;
    }

    public void setQtFuelForHundred(String qtFuelForHundred) {
        this.qtFuelForHundred = qtFuelForHundred;
    }

    public void setQtMaxMileage(String qtMaxMileage) {
        this.qtMaxMileage = qtMaxMileage;
    }

    public void setQtMaxTime(String qtMaxTime) {
        this.qtMaxTime = qtMaxTime;
    }

    public void setQtOilwearCollectCount(String qtOilwearCollectCount) {
        this.qtOilwearCollectCount = qtOilwearCollectCount;
    }

    public void setQtReferenceMileage(String qtReferenceMileage) {
        this.qtReferenceMileage = qtReferenceMileage;
    }

    public void setQtReferenceTime(String qtReferenceTime) {
        this.qtReferenceTime = qtReferenceTime;
    }

    public void setQtTodayAvgMileage(String qtTodayAvgMileage) {
        this.qtTodayAvgMileage = qtTodayAvgMileage;
    }

    public void setQtTodayAvgTime(String qtTodayAvgTime) {
        this.qtTodayAvgTime = qtTodayAvgTime;
    }

    public void setQtTodayMileage(String qtTodayMileage) {
        this.qtTodayMileage = qtTodayMileage;
    }

    public void setQtTodayOilwear(String qtTodayOilwear) {
        this.qtTodayOilwear = qtTodayOilwear;
    }

    public void setQtTodayTime(String qtTodayTime) {
        this.qtTodayTime = qtTodayTime;
    }

    public void setQtVehTotalCount(String qtVehTotalCount) {
        this.qtVehTotalCount = qtVehTotalCount;
    }

    public void setQtWeekAvgMileage(String qtWeekAvgMileage) {
        this.qtWeekAvgMileage = qtWeekAvgMileage;
    }

    public void setQtWeekAvgTime(String qtWeekAvgTime) {
        this.qtWeekAvgTime = qtWeekAvgTime;
    }

    public void setQtWeekMileage(String qtWeekMileage) {
        this.qtWeekMileage = qtWeekMileage;
    }

    public void setQtWeekTime(String qtWeekTime) {
        this.qtWeekTime = qtWeekTime;
    }

    public void setQyAvgOilwear(String qyAvgOilwear) {
        this.qyAvgOilwear = qyAvgOilwear;
    }

    public void setQyFuelForHundred(String qyFuelForHundred) {
        this.qyFuelForHundred = qyFuelForHundred;
    }

    public void setQyMaxMileage(String qyMaxMileage) {
        this.qyMaxMileage = qyMaxMileage;
    }

    public void setQyMaxTime(String qyMaxTime) {
        this.qyMaxTime = qyMaxTime;
    }

    public void setQyOilwearCollectCount(String qyOilwearCollectCount) {
        this.qyOilwearCollectCount = qyOilwearCollectCount;
    }

    public void setQyReferenceMileage(String qyReferenceMileage) {
        this.qyReferenceMileage = qyReferenceMileage;
    }

    public void setQyReferenceTime(String qyReferenceTime) {
        this.qyReferenceTime = qyReferenceTime;
    }

    public void setQyTodayAvgMileage(String qyTodayAvgMileage) {
        this.qyTodayAvgMileage = qyTodayAvgMileage;
    }

    public void setQyTodayAvgTime(String qyTodayAvgTime) {
        this.qyTodayAvgTime = qyTodayAvgTime;
    }

    public void setQyTodayAvgTrips(String qyTodayAvgTrips) {
        this.qyTodayAvgTrips = qyTodayAvgTrips;
    }

    public void setQyTodayMileage(String qyTodayMileage) {
        this.qyTodayMileage = qyTodayMileage;
    }

    public void setQyTodayOilwear(String qyTodayOilwear) {
        this.qyTodayOilwear = qyTodayOilwear;
    }

    public void setQyTodayTime(String qyTodayTime) {
        this.qyTodayTime = qyTodayTime;
    }

    public void setQyTodayTrips(String qyTodayTrips) {
        this.qyTodayTrips = qyTodayTrips;
    }

    public void setQyVehTotalCount(String qyVehTotalCount) {
        this.qyVehTotalCount = qyVehTotalCount;
    }

    public void setQyWeekAvgMileage(String qyWeekAvgMileage) {
        this.qyWeekAvgMileage = qyWeekAvgMileage;
    }

    public void setQyWeekAvgTime(String qyWeekAvgTime) {
        this.qyWeekAvgTime = qyWeekAvgTime;
    }

    public void setQyWeekMileage(String qyWeekMileage) {
        this.qyWeekMileage = qyWeekMileage;
    }

    public void setQyWeekTime(String qyWeekTime) {
        this.qyWeekTime = qyWeekTime;
    }

    public void setSjAvgCollectNumber(String sjAvgCollectNumber) {
        this.sjAvgCollectNumber = sjAvgCollectNumber;
    }

    public void setSjAvgOilwear(String sjAvgOilwear) {
        this.sjAvgOilwear = sjAvgOilwear;
    }

    public void setSjCollectNumber(String sjCollectNumber) {
        this.sjCollectNumber = sjCollectNumber;
    }

    public void setSjFuelForHundred(String sjFuelForHundred) {
        this.sjFuelForHundred = sjFuelForHundred;
    }

    public void setSjMaxMileage(String sjMaxMileage) {
        this.sjMaxMileage = sjMaxMileage;
    }

    public void setSjMaxTime(String sjMaxTime) {
        this.sjMaxTime = sjMaxTime;
    }

    public void setSjOilwearCollectCount(String sjOilwearCollectCount) {
        this.sjOilwearCollectCount = sjOilwearCollectCount;
    }

    public void setSjReferenceMileage(String sjReferenceMileage) {
        this.sjReferenceMileage = sjReferenceMileage;
    }

    public void setSjReferenceTime(String sjReferenceTime) {
        this.sjReferenceTime = sjReferenceTime;
    }

    public void setSjTodayAvgMileage(String sjTodayAvgMileage) {
        this.sjTodayAvgMileage = sjTodayAvgMileage;
    }

    public void setSjTodayAvgTime(String sjTodayAvgTime) {
        this.sjTodayAvgTime = sjTodayAvgTime;
    }

    public void setSjTodayOilwear(String sjTodayOilwear) {
        this.sjTodayOilwear = sjTodayOilwear;
    }

    public void setSjVehTotalCount(String sjVehTotalCount) {
        this.sjVehTotalCount = sjVehTotalCount;
    }

    public void setSjWeekAvgMileage(String sjWeekAvgMileage) {
        this.sjWeekAvgMileage = sjWeekAvgMileage;
    }

    public void setSjWeekAvgTime(String sjWeekAvgTime) {
        this.sjWeekAvgTime = sjWeekAvgTime;
    }

    public void setSzAvgOilwear(String szAvgOilwear) {
        this.szAvgOilwear = szAvgOilwear;
    }

    public void setSzFuelForHundred(String szFuelForHundred) {
        this.szFuelForHundred = szFuelForHundred;
    }

    public void setSzMaxMileage(String szMaxMileage) {
        this.szMaxMileage = szMaxMileage;
    }

    public void setSzMaxTime(String szMaxTime) {
        this.szMaxTime = szMaxTime;
    }

    public void setSzOilwearCollectCount(String szOilwearCollectCount) {
        this.szOilwearCollectCount = szOilwearCollectCount;
    }

    public void setSzReferenceMileage(String szReferenceMileage) {
        this.szReferenceMileage = szReferenceMileage;
    }

    public void setSzReferenceTime(String szReferenceTime) {
        this.szReferenceTime = szReferenceTime;
    }

    public void setSzTodayAvgMileage(String szTodayAvgMileage) {
        this.szTodayAvgMileage = szTodayAvgMileage;
    }

    public void setSzTodayAvgTime(String szTodayAvgTime) {
        this.szTodayAvgTime = szTodayAvgTime;
    }

    public void setSzTodayAvgWorkMileage(String szTodayAvgWorkMileage) {
        this.szTodayAvgWorkMileage = szTodayAvgWorkMileage;
    }

    public void setSzTodayAvgWorkTime(String szTodayAvgWorkTime) {
        this.szTodayAvgWorkTime = szTodayAvgWorkTime;
    }

    public void setSzTodayOilwear(String szTodayOilwear) {
        this.szTodayOilwear = szTodayOilwear;
    }

    public void setSzVehTotalCount(String szVehTotalCount) {
        this.szVehTotalCount = szVehTotalCount;
    }

    public void setSzWeekAvgMileage(String szWeekAvgMileage) {
        this.szWeekAvgMileage = szWeekAvgMileage;
    }

    public void setSzWeekAvgTime(String szWeekAvgTime) {
        this.szWeekAvgTime = szWeekAvgTime;
    }

    /**
     * The reminder accessors read and write the three reminder fields one at a time. A caller that
     * needs consistent counts must set all three itself.
     */
    public String getVehServiceRemindCount() {
        return vehServiceRemindCount;
    }

    public void setVehServiceRemindCount(String vehServiceRemindCount) {
        this.vehServiceRemindCount = vehServiceRemindCount;
    }

    public String getVehServiceRemindUnreadCount() {
        return vehServiceRemindUnreadCount;
    }

    public void setVehServiceRemindUnreadCount(String vehServiceRemindUnreadCount) {
        this.vehServiceRemindUnreadCount = vehServiceRemindUnreadCount;
    }

    public String getVehServiceRemindReadCount() {
        return vehServiceRemindReadCount;
    }

    public void setVehServiceRemindReadCount(String vehServiceRemindReadCount) {
        this.vehServiceRemindReadCount = vehServiceRemindReadCount;
    }

    public String getEmpOnDutyTotal() {
        return empOnDutyTotal;
    }

    public void setEmpOnDutyTotal(String empOnDutyTotal) {
        this.empOnDutyTotal = empOnDutyTotal;
    }

    public String getEmpNotPointOrgTotal() {
        return empNotPointOrgTotal;
    }

    public void setEmpNotPointOrgTotal(String empNotPointOrgTotal) {
        this.empNotPointOrgTotal = empNotPointOrgTotal;
    }

    public String getEmpRestTotal() {
        return empRestTotal;
    }

    public void setEmpRestTotal(String empRestTotal) {
        this.empRestTotal = empRestTotal;
    }

    public String getEmpPointedOrgTotal() {
        return empPointedOrgTotal;
    }

    public void setEmpPointedOrgTotal(String empPointedOrgTotal) {
        this.empPointedOrgTotal = empPointedOrgTotal;
    }

    public String getEmpLeaveTotal() {
        return empLeaveTotal;
    }

    public void setEmpLeaveTotal(String empLeaveTotal) {
        this.empLeaveTotal = empLeaveTotal;
    }

    public String getEmpRegisterPointOrgTotal() {
        return empRegisterPointOrgTotal;
    }

    public void setEmpRegisterPointOrgTotal(String empRegisterPointOrgTotal) {
        this.empRegisterPointOrgTotal = empRegisterPointOrgTotal;
    }

    public String getEmpAbsenceTotal() {
        return empAbsenceTotal;
    }

    public void setEmpAbsenceTotal(String empAbsenceTotal) {
        this.empAbsenceTotal = empAbsenceTotal;
    }

    public String getEventTotal() {
        return eventTotal;
    }

    public void setEventTotal(String eventTotal) {
        this.eventTotal = eventTotal;
    }

    public String getEventProcessingCount() {
        return eventProcessingCount;
    }

    public void setEventProcessingCount(String eventProcessingCount) {
        this.eventProcessingCount = eventProcessingCount;
    }

    public String getEventProcessedCount() {
        return eventProcessedCount;
    }

    public void setEventProcessedCount(String eventProcessedCount) {
        this.eventProcessedCount = eventProcessedCount;
    }

    public String getTodayTurnTraffic() {
        return todayTurnTraffic;
    }

    public void setTodayTurnTraffic(String todayTurnTraffic) {
        this.todayTurnTraffic = todayTurnTraffic;
    }

    public String getTodayTurnTrafficTimes() {
        return todayTurnTrafficTimes;
    }

    public void setTodayTurnTrafficTimes(String todayTurnTrafficTimes) {
        this.todayTurnTrafficTimes = todayTurnTrafficTimes;
    }

    public String getTodaySubmitOvertimeCount() {
        return todaySubmitOvertimeCount;
    }

    public void setTodaySubmitOvertimeCount(String todaySubmitOvertimeCount) {
        this.todaySubmitOvertimeCount = todaySubmitOvertimeCount;
    }

    public String getNotApprovedOvertimeCount() {
        return notApprovedOvertimeCount;
    }

    public void setNotApprovedOvertimeCount(String notApprovedOvertimeCount) {
        this.notApprovedOvertimeCount = notApprovedOvertimeCount;
    }

    public String getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(String remindCount) {
        this.remindCount = remindCount;
    }

    /**
     * Returns the same list object last passed to setPageList, or null if none was set. Changes
     * made to that list by whoever holds it show through here, and through any other object that
     * shares the reference.
     */
    public List<?> getPageList() {
        return pageList;
    }

    /**
     * Stores the reference as given: no copy is made and null is accepted. The list therefore
     * stays shared with the caller, and its contents must be serializable if the bean is
     * serialized.
     */
    public void setPageList(List<?> pageList) {
        this.pageList = pageList;
    }

    /**
     * Returns null on a fresh instance, because workAlarmCount has no initializer.
     */
    public String getWorkAlarmCount() {
        return workAlarmCount;
    }

    public String getWorkAlarmUnreadCount() {
        return workAlarmUnreadCount;
    }

    public void setWorkAlarmUnreadCount(String workAlarmUnreadCount) {
        this.workAlarmUnreadCount = workAlarmUnreadCount;
    }

    public String getWorkAlarmReadCount() {
        return workAlarmReadCount;
    }

    public void setWorkAlarmReadCount(String workAlarmReadCount) {
        this.workAlarmReadCount = workAlarmReadCount;
    }

    public String getDeviceAlarmCount() {
        return deviceAlarmCount;
    }

    public void setDeviceAlarmCount(String deviceAlarmCount) {
        this.deviceAlarmCount = deviceAlarmCount;
    }

    public String getDeviceAlarmUnreadCount() {
        return deviceAlarmUnreadCount;
    }

    public void setDeviceAlarmUnreadCount(String deviceAlarmUnreadCount) {
        this.deviceAlarmUnreadCount = deviceAlarmUnreadCount;
    }

    public String getDeviceAlarmReadCount() {
        return deviceAlarmReadCount;
    }

    public void setDeviceAlarmReadCount(String deviceAlarmReadCount) {
        this.deviceAlarmReadCount = deviceAlarmReadCount;
    }

    /**
     * The punch and no-punch counts are independent fields. Neither setter reads or adjusts the
     * other.
     */
    public String getNoPunchCount() {
        return noPunchCount;
    }

    public void setNoPunchCount(String noPunchCount) {
        this.noPunchCount = noPunchCount;
    }

    public String getPunchCount() {
        return punchCount;
    }

    public void setPunchCount(String punchCount) {
        this.punchCount = punchCount;
    }

    /**
     * The patrol accessors read and write one field each. Setting patrolTotal does not change
     * patrolPoints or patrolPhotosCount.
     */
    public String getPatrolTotal() {
        return patrolTotal;
    }

    public void setPatrolTotal(String patrolTotal) {
        this.patrolTotal = patrolTotal;
    }

    public String getPatrolPoints() {
        return patrolPoints;
    }

    public void setPatrolPoints(String patrolPoints) {
        this.patrolPoints = patrolPoints;
    }

    public String getPatrolPhotosCount() {
        return patrolPhotosCount;
    }

    public void setPatrolPhotosCount(String patrolPhotosCount) {
        this.patrolPhotosCount = patrolPhotosCount;
    }

    /**
     * Returns null until setInRepair is called, since inRepair has no initializer.
     */
    public String getInRepair() {
        return inRepair;
    }

    public void setInRepair(String inRepair) {
        this.inRepair = inRepair;
    }

    /**
     * Returns the stored safety event total as text. The class never computes it from the
     * processing and processed counts.
     */
    public String getSafetyEventTotal() {
        return safetyEventTotal;
    }

    public void setSafetyEventTotal(String safetyEventTotal) {
        this.safetyEventTotal = safetyEventTotal;
    }

    public String getSafetyEventProcessingCount() {
        return safetyEventProcessingCount;
    }

    public void setSafetyEventProcessingCount(String safetyEventProcessingCount) {
        this.safetyEventProcessingCount = safetyEventProcessingCount;
    }

    public String getSafetyEventProcessedCount() {
        return safetyEventProcessedCount;
    }

    public void setSafetyEventProcessedCount(String safetyEventProcessedCount) {
        this.safetyEventProcessedCount = safetyEventProcessedCount;
    }

    /**
     * Returns null until set. No other field or method in the class refers to this value.
     */
    public String getSafetyDailyTotal() {
        return safetyDailyTotal;
    }

    public void setSafetyDailyTotal(String safetyDailyTotal) {
        this.safetyDailyTotal = safetyDailyTotal;
    }
}
