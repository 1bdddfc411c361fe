/*
 * Declares the contract between an attendance screen and its presenter in a model-view-presenter
 * split. View adds one error callback to the base view. Presenter, typed to that View through
 * IPresenter, lists the requests the screen can start: sign-in and clock records, calendars,
 * organisation and employee lists, overtime applications and approvals, statistics, photo uploads
 * and team overtime salary. Every presenter method returns void, and the only reporting path this
 * contract itself adds is View.showError.
 */
package com.obravik.home_module.ui.attendance.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Both roles are nested in one interface, so a screen and its presenter refer to a single contract
 * type.
 */
public interface IAttendanceContract {
    interface View extends IBaseView {
        /**
         * Takes the error code and the message as two separate strings; it is the one callback
         * this contract adds beyond IBaseView.
         */
        void showError(String errorCode, String errorMsg);
    }

    /**
     * IPresenter is parameterised with this contract's View, so implementations work against the
     * View above rather than the bare base view type.
     */
    interface Presenter extends IPresenter<IAttendanceContract.View> {

        /**
         * Parameters come in two styles across this interface: a single HttpParams, or a Map plus
         * a separate String, and a caller must build whichever form the chosen method declares.
         */
        void getRegisterSignStatus(HttpParams key);

        void getRegisterMonthList(HttpParams key);

        void getRegisterDayList(HttpParams key);

        /**
         * Besides the map and string, this takes a refresh flag that is passed straight to the
         * implementation.
         */
        void getRegisterCalendarPeriod(Map<String, String> key, String keys, boolean refresh);

        void getRegisterCalendar(HttpParams key);

        void getRegisterLogLists(HttpParams key, String keys);

        void getRegisterLogList(HttpParams key, String keys);

        /**获取组织签到月历*/
        void getSignCalendarView(Map<String, String> key, String keys);

        void getSignAuthOrgList(Map<String, String> key, String keys);

        void getOrgNotPointDate(Map<String, String> key,String keys);

        void getPointOrgStaticList(Map<String, String> key, String keys);

        void getPointStatusOrgList(Map<String, String> key, String keys, boolean framenum);

        void getOvertimeCount(HttpParams key);

        void getOvertimeList(HttpParams key);

        /**
         * This overload of getOvertimeList adds a hasNull flag; Java picks between the two
         * overloads by argument count.
         */
        void getOvertimeList(HttpParams key, boolean hasNull);

        void getOvertimeDetail(HttpParams key);

        void getOvertimeDetails(HttpParams key);

        void addOvertime(HttpParams key);

        void getOvertimeType(HttpParams key);

        void addOvertimes(HttpParams key);

        void reapplyOvertime(HttpParams key);

        void reapplyOvertimes(HttpParams key);

        void withdrawOvertime(HttpParams key);

        void discardOvertime(HttpParams key);

        void filingOvertime(HttpParams key);

        void getRegisterDayCount(HttpParams key);

        /**
         * Unlike the String-valued maps nearby, this takes Map<String, Object>, so numbers or
         * other objects can go in without converting them to strings first.
         */
        void getMonthUnPointDayList(Map<String, Object> key, String keys);

        void getMonthPointStaticView(Map<String, Object> key, String keys);

        void getNormalRegisterDetailView(Map<String, String> key, String keys);
        //项目选择（包含单位工程）
        void getProjectOrgList(HttpParams key, String keys);
        void getAuthOrgClockMap(Map<String, String> key, String keys);
        //统计检索
        void getRegisterStaticChart(Map<String, Object> key, String keys);

        void getRegisterOrgList(Map<String, Object> key, String keys);

        void registerStatisticList(HttpParams key);

        void registerOrgStatisticList(HttpParams key);

        void registerStatisticSummary(HttpParams key);

        void approveOvertime(HttpParams key);

        /**
         * Takes a raw Map, so the compiler checks neither key nor value types for this call.
         */
        void getOvertimeGetEmpPhoto(Map key, String keys);

        void getEmpMonthAttendanceList(HttpParams key);

        void getEmpDayAttendanceDetail(HttpParams key);

        void getApproverList(HttpParams key);

        void getSingleOrgEmpList(HttpParams key);
        /**
         * This overload of getSingleOrgEmpList takes orgId as its own String, outside the
         * HttpParams.
         */
        void getSingleOrgEmpList(HttpParams key,String orgId);

        void addEmpAttendanceRecord(HttpParams key);

        void getOvertimePointLeave(Map key, String keys);

        void getRegisterPointList(HttpParams key);

        void getRegisterStatusCountList(Map<String, Object> key, String keys);

        void getOvertimePostEmpList(Map<String, String> key, String keys);

        void getClockDailyStatistics(Map<String, Object> key, String keys);

        void getClockDailyStatisticsList(Map<String, Object> key, boolean hassub, String keys);

        void getMonthClockEmployeeList(Map<String, Object> key, String keys, boolean haschild);

        void getClockMonthStatistics(Map<String, Object> key, String keys);

        void confirmOrgMonthSignView(Map<String, String> key, String keys);

        void getPointAddClockList(Map<String, String> key, String keys);

        /**
         * Takes a single MultipartBody.Part together with HttpParams and a String; uploadPhotos
         * below takes a List of parts for several files.
         */
        void uploadPhoto(MultipartBody.Part file, HttpParams key, String keys);

        void getDayStatusList(Map<String, String> key, String keys);

        void updatePeoplePoint(HttpParams key);

        void addPeoplePoint(HttpParams key);

        void submitPeoplePoint(HttpParams key);

        //获取全勤人数
        void getOrgProcessNum(Map<String, String> key, String keys);

        //获取个体户人员考勤状态
        void getOrgRegisterStaticList(Map<String, Object> key, String keys);

        //根据日期获取历史考勤信息
        void selectHisByDate(Map<String, String> key, String keys);

        //多文件上传
        void uploadPhotos(List<MultipartBody.Part> filelist, HttpParams key, String keys);

        //获取考勤周期
        void getEmpAttendancePeriod(HttpParams key);

        void saveOvertime(HttpParams key);

        void saveOvertimes(HttpParams key);

        void punchStatisticList(HttpParams key);

        void punchStatisticLists(HttpParams key);

        void punchStatisticCount(HttpParams key);

        /**
         * The deep argument is a String, not a number, so any level value must be converted to
         * text before the call.
         */
        void getRegisterStatusSecond(HttpParams key, String deep);

        void registerStatusStatisticList(HttpParams key);

        /*人员加班汇总*/
        void overtimeStatisticAnalysis(HttpParams httpParams);

        /**
         * The overtime statistics methods from here on each take one HttpParams and no extra key
         * string.
         */
        void overtimeStatisticSummary(HttpParams httpParams);

        void overtimeStatisticList(HttpParams httpParams);

        /*加班统计*/
        void overtimeStatSummary(HttpParams httpParams);

        void overtimeStatList(HttpParams httpParams);

        void overtimeStatCalendar(HttpParams httpParams);

        void overtimeStatDetail(HttpParams httpParams);

        /* 班组加班信息 */
        void personOvertimeTotalSalaryList(Map<String, String> map, String s);
        /* 班组加班工资集合(根据年月) */
        void personOvertimeSalaryList(Map<String, String> map, String s);
        /* 班组加班工资审核 */
        void personApproveOvertimeSalary(String s);
    }
}
