/*
 * Turns each attendance, clock-in register and overtime request from the view into one HTTP call
 * and routes the reply back to that view. Every public method takes the caller's parameters and
 * passes their map through ECodeUtils.encryptionCode. It subscribes the HttpService call through
 * Api.setSubscribe or Apis.setSubscribe, with either the view's dialog or null. On success it
 * hands the payload from getModule() to showResult, with a string tag that is either one of the
 * constants below or one the caller passes in. Callbacks touch the view only after
 * isViewAttached() is true. Many methods share one endpoint, SALARY_INTF_URL, naming the server
 * method in intfMethod and sending the caller's map as JSON in intfParam, while state kept across
 * calls is the HttpService cached in the constructor and the disposables list that
 * getRegisterLogLists uses to drop its own earlier requests.
 */
package com.obravik.home_module.ui.attendance.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.ClockRegisterDayCountBean;
import com.obravik.network_library.model.ClockRegisterDayListBean;
import com.obravik.network_library.model.ClockRegisterMonthListBean;
import com.obravik.network_library.model.EmpAttendanceDetailBean;
import com.obravik.network_library.model.EmpAttendancePeriodBean;
import com.obravik.network_library.model.EmpMonthAttendanceListBean;
import com.obravik.network_library.model.OvertimeCountBean;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.OvertimeStatCalendarBean;
import com.obravik.network_library.model.OvertimeStatDetailBean;
import com.obravik.network_library.model.OvertimeStatListBean;
import com.obravik.network_library.model.OvertimeStatSummaryBean;
import com.obravik.network_library.model.OvertimeStatisticAnalysisBean;
import com.obravik.network_library.model.OvertimeStatisticListBean;
import com.obravik.network_library.model.OvertimeStatisticSummaryBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.PersonApproveOvertimeSalaryBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.PunchStatisticCountBean;
import com.obravik.network_library.model.PunchStatisticListBean;
import com.obravik.network_library.model.RegisterCalendarBean;
import com.obravik.network_library.model.RegisterLogListBean;
import com.obravik.network_library.model.RegisterOrgStatisticListBean;
import com.obravik.network_library.model.RegisterSignStatusBean;
import com.obravik.network_library.model.RegisterStatisticListBean;
import com.obravik.network_library.model.RegisterStatisticSummaryBean;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.RegisterStatusStatisticListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapBean;
import com.obravik.network_library.model.attendances.GetDayStatusListBean;
import com.obravik.network_library.model.attendances.GetMonthPointStaticViewBean;
import com.obravik.network_library.model.attendances.GetMonthUnPointDayListBean;
import com.obravik.network_library.model.attendances.GetOrgRegisterStaticListBean;
import com.obravik.network_library.model.attendances.GetRegisterStaticChartBean;
import com.obravik.network_library.model.attendances.NewGetRegisterStatusCountBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.attendances.PersonOvertimeSalaryListBean;
import com.obravik.network_library.model.attendances.PersonOvertimeTotalSalaryListBean;
import com.obravik.network_library.model.attendances.SelectHisByDateBean;
import com.obravik.network_library.model.clockin.GetMonthClockEmployeeListBean;
import com.obravik.network_library.model.clockin.GetPointOrgStaticListBean;
import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;
import com.obravik.network_library.model.home.attendance.GetClockDailyStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetClockMonthStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetOrgNotPointDateBean;
import com.obravik.network_library.model.home.attendance.GetOrgProcessNumBean;
import com.obravik.network_library.model.home.attendance.GetRegisterCalendarPeriodBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;
import com.obravik.network_library.model.home.attendance.GetRegisterStatusOrgBean;
import com.obravik.network_library.model.home.attendance.GetSignAuthOrgListBean;
import com.obravik.network_library.model.home.attendance.GetSignCalendarViewBean;
import com.obravik.network_library.model.home.attendance.PointAddClockListBean;
import com.obravik.network_library.model.substitute.OvertimePointLeaveBean;
import com.obravik.network_library.model.substitute.OvertimePostEmpListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 描述：员工出勤
 */
public class AttendancePresenter extends BasePresenter<IAttendanceContract.View> implements IAttendanceContract.Presenter {

    //查询员工薪资周期返回成功
    public static final String codeEmpAttendancePeriod = "codeEmpAttendancePeriod";
    //查询员工薪资周期返回失败
    public static final String codeEmpAttendancePeriodError = "codeEmpAttendancePeriodError";

    //查询员工月考勤数据列表
    public static final String codeEmpMonthAttendanceList = "codeEmpMonthAttendanceList";

    //员工考勤详情
    public static final String codeEmpAttendanceDetail = "codeEmpAttendanceDetail";

    //添加员工打卡记录返回成功
    public static final String codeAddEmpAttendanceRecord = "codeAddEmpAttendanceRecord";

    //打卡登记考勤天数返回成功
    public static final String codeRegisterDayCount = "codeRegisterDayCount";
    //考勤登记天数列表返回成功
    public static final String codeRegisterDayList = "codeRegisterDayList";
    //登记月份列表返回成功
    public static final String codeRegisterMonthList = "codeRegisterMonthList";


    //登记日历返回成功
    public static final String codeRegisterCalendar = "codeRegisterCalendar";

    //获取加班类型
    public static final String codeGetOvertimeType = "codeGetOvertimeType";


    //保存加班兑现时间
    public static final String codeSaveOvertime = "codeSaveOvertime";
    //添加加班兑现时间
    public static final String codeAddOvertime = "codeAddOvertime";
    //撤销加班兑现时间
    public static final String codeWithdrawOvertime = "codeWithdrawOvertime";
    //代提申请
    public static final String codeFilingOvertime = "codeFilingOvertime";
    //审批加班
    public static final String codeApproveOvertime = "codeApproveOvertime";
    //再次申请
    public static final String codeReapplyOvertime = "codeReapplyOvertime";
    //作废加班
    public static final String codeDiscardOvertime = "codeDiscardOvertime";


    //加班登记员工列表
    public static final String codeGetSingleOrgEmpList = "codeGetSingleOrgEmpList";

    //考勤中心的加班报表
    public static final String codeOvertimeStatCalendar = "codeOvertimeStatCalendar";

    /**
     * Result tags for the overtime statistics requests. overtimeStatDetail, overtimeStatList,
     * overtimeStatisticAnalysis, overtimeStatisticList, overtimeStatisticSummary and
     * overtimeStatSummary each pass one of these six to showResult, so a view that runs several of
     * them must switch on the tag to know which payload type it received.
     */
    public static final String codeOvertimeStatDetail = "codeOvertimeStatDetail";
    public static final String codeOvertimeStatList = "codeOvertimeStatList";
    public static final String codeOvertimeStatisticAnalysis = "codeOvertimeStatisticAnalysis";
    public static final String codeOvertimeStatisticList = "codeOvertimeStatisticList";
    public static final String codeOvertimeStatisticSummary = "codeOvertimeStatisticSummary";
    public static final String codeOvertimeStatSummary = "codeOvertimeStatSummary";


    //查询加班时间总数
    public static final String codeOvertimeCount = "codeOvertimeCount";

    //加班详情
    public static final String codeGetOvertimeDetail = "codeGetOvertimeDetail";

    // 审批人列表
    public static final String codeGetApproverList = "codeGetApproverList";

    //加班列表
    public static final String codeGetOvertimeList = "codeGetOvertimeList";
    /**
     * Sent as the error text, not as a tag, by onFailure of both getOvertimeList overloads and
     * also by onFailure of getApproverList. A view that compares its error string with this
     * constant reacts the same way to a failure from any of those three requests.
     */
    public static final String codeGetOvertimeListError = "codeGetOvertimeListError";

    //登记天数打卡列表
    public static final String codeRegisterPointList = "codeRegisterPointList";
    /**
     * Used by getRegisterPointList in two ways: alone on onFailure, and as a prefix joined to the
     * server message on onError. A view should therefore test with startsWith rather than equals
     * to catch both cases.
     */
    public static final String codeRegisterPointListError = "codeRegisterPointListError";


    //登记状态统计(登记管理下面的列表，项目、自部门、考勤组列表)
    public static final String codeRegisterStatusStatisticList = "codeRegisterStatusStatisticList";

    //登记统计列表
    public static final String codeRegisterStatisticList = "codeRegisterStatisticList";

    //登记状态
    public static final String codeRegisterSignStatus = "codeRegisterSignStatus";

    /**
     * Tag that registerOrgStatisticList attaches to its list of RegisterOrgStatisticListBean.
     */
    public static final String codeRegisterOrgStatisticList = "codeRegisterOrgStatisticList";

    /**
     * Tag that registerStatisticSummary attaches to its list of RegisterStatisticSummaryBean.
     */
    public static final String codeRegisterStatisticSummary = "codeRegisterStatisticSummary";//登记状态（登记管理）

    //添加登记
    public static final String codeAddPeoplePoint = "codeAddPeoplePoint";

    //申请人确认登记
    public static final String codeSubmitPeoplePoint = "codeSubmitPeoplePoint";

    //审批人修改登记
    public static final String codeUpdatePeoplePoint = "codeUpdatePeoplePoint";


    public static final String codeList = "codeList"; // 日历绑定

    private Context context;
    /**
     * Fetched once in the constructor. It is used by the three punch statistics calls and by every
     * request routed through SALARY_INTF_URL; the other methods call
     * Api.getInstance().getAPIService() afresh on each request instead.
     */
    private HttpService service;
    /**
     * Holds the Disposable of each getRegisterLogLists request. That method disposes and clears
     * everything here before it starts a new request, so at most its latest request stays
     * subscribed. No other method adds to or reads this list.
     */
    private List<Disposable> disposables;

    /**
     * Delegates with a null Context, so both constructors end up with the same disposables list
     * and cached HttpService.
     */
    public AttendancePresenter() {
        this(null);
    }

    public AttendancePresenter(Context context) {
        // Must exist before the first getRegisterLogLists call, which loops over the list and
        // clears it on every call.
        disposables = new ArrayList<>();
        // Cached here so the methods that use service share one HttpService for the life of the
        // presenter.
        this.service = Api.getInstance().getAPIService();
    }

    /**
     * desc:员工出勤申请时间段
     */
    @Override
    public void getEmpAttendancePeriod(HttpParams params) {
        // The request body is the encrypted form of params.getMap(). getView().getDialog() is
        // evaluated here, before any callback runs, so this method has to be called while a view
        // is set.
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpAttendancePeriod(URLs.GET_EMP_ATTENDANCE_PERIOD, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<EmpAttendancePeriodBean>>() {
                    @Override
                    public void onSuccess(Response<EmpAttendancePeriodBean> stringResponse) {
                        if (isViewAttached()) {
                            // The tag codeEmpAttendancePeriod lets the view tell this
                            // EmpAttendancePeriodBean apart from the many other payloads arriving
                            // through the same showResult.
                            getView().showResult(stringResponse.getModule(), codeEmpAttendancePeriod);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The server message goes to ToastUtils.show before the view is told, in this
                            // and every onError below.
                            ToastUtils.show(e.getDisplayMessage());
                            // Both onError and onFailure here send the constant
                            // codeEmpAttendancePeriodError as the error text instead of the server
                            // message. The view has to compare the error string with that
                            // constant; the message itself only goes to ToastUtils.show.
                            getView().showError(codeEmpAttendancePeriodError);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // No server message is available on this path, so only the error
                            // constant is sent and no toast is shown.
                            getView().showError(codeEmpAttendancePeriodError);
                        }
                    }
                });
    }

    /**
     * @description 获取员工薪资周期的考勤详情
     */
    @Override
    public void getEmpDayAttendanceDetail(HttpParams httpParams) {
        // Posts to GET_EMP_ATTENDANCE_DETAIL. Unlike getEmpAttendancePeriod, errors here pass the
        // server's display message itself to showError, and the view gets no constant it could
        // match against.
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpAttendanceDetail(URLs.GET_EMP_ATTENDANCE_DETAIL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<EmpAttendanceDetailBean>>() {
                    @Override
                    public void onSuccess(Response<EmpAttendanceDetailBean> empAttendanceDetailResponse) {
                        if (isViewAttached()) {
                            // The EmpAttendanceDetailBean is handed on as it came, tagged
                            // codeEmpAttendanceDetail.
                            getView().showResult(empAttendanceDetailResponse.getModule(), codeEmpAttendanceDetail);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            // An empty string is the only failure signal here. A view that treats
                            // empty error text as "failed without a message" handles this case;
                            // one that shows the text displays nothing.
                            getView().showError("");
                        }

                    }
                });
    }


    /**
     * desc:获取月考勤数据列表
     */
    @Override
    public void getEmpMonthAttendanceList(HttpParams params) {
        // The payload is a list of EmpMonthAttendanceListBean tagged codeEmpMonthAttendanceList.
        // The list from getModule() is passed through unchanged, so an empty or null module
        // reaches showResult exactly as the server sent it.
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpMonthAttendanceList(URLs.GET_EMP_MONTH_ATTENDANCE_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpMonthAttendanceListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<EmpMonthAttendanceListBean>> empMonthAttendanceListBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(empMonthAttendanceListBeanResponse.getModule(), codeEmpMonthAttendanceList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:添加员工打卡记录
     */
    @Override
    public void addEmpAttendanceRecord(HttpParams params) {
        // This is a write request whose reply is typed Object. The view learns from the
        // codeAddEmpAttendanceRecord tag that the record was accepted, and gets the raw module
        // without any parsed structure.
        Api.setSubscribe(Api.getInstance().getAPIService().addEmpAttendanceRecord(URLs.ADD_EMP_ATTENDANCE_RECORD, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeAddEmpAttendanceRecord);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:考勤中心绘制日历
     */
    @Override
    public void getRegisterCalendar(HttpParams params) {
        // Loads the data the attendance centre calendar is drawn from, as one RegisterCalendarBean
        // tagged codeRegisterCalendar. Errors carry the server text, and a failure carries an
        // empty string.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterCalendar(URLs.GET_REGISTER_CALENDAR, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<RegisterCalendarBean>>() {
                    @Override
                    public void onSuccess(Response<RegisterCalendarBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterCalendar);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:考勤中心加班列表
     */
    @Override
    public void getOvertimeList(HttpParams params) {
        // This overload checks getView() for null before asking for the dialog. It can therefore
        // be started with no view set; it then runs without a dialog, and its callbacks skip the
        // view through isViewAttached().
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeList(URLs.GET_OVERTIME_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView() == null ? null : getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeListBean>> response) {
                        if (isViewAttached()) {
                            // The list of OvertimeListBean arrives under codeGetOvertimeList,
                            // which is the same tag the isShowProcess overload uses, so the view
                            // handles both the same way.
                            getView().showResult(response.getModule(), codeGetOvertimeList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            // onError sends the server text, while onFailure sends the
                            // codeGetOvertimeListError constant. This lets the view recognise a
                            // failure by comparing the text with that constant.
                            getView().showError(codeGetOvertimeListError);
                        }
                    }
                });
    }

    /**
     * desc:考勤中心加班列表，可选择是否显示加载框
     */
    @Override
    public void getOvertimeList(HttpParams params, boolean isShowProcess) {
        // A dialog is used only when isShowProcess is true and a view is set. For example, (true,
        // view set) passes getView().getDialog(), while (false, view set) or (true, no view) pass
        // null, so a background refresh runs without one.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeList(URLs.GET_OVERTIME_LIST, ECodeUtils.encryptionCode(params.getMap())),
                isShowProcess && getView() != null ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<OvertimeListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeGetOvertimeList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError(codeGetOvertimeListError);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only forwards to super.onSubscribe, so subscription handling matches the
                        // base callback. Unlike getRegisterLogLists, the Disposable is not kept in
                        // disposables and a newer call does not cancel this one.
                        super.onSubscribe(disposable);
                    }
                });
    }

    /**
     * desc:添加加班
     */
    @Override
    public void addOvertime(HttpParams params) {
        // Single add, posted to ADD_OVERTIME. addOvertimes uses the same addOvertime service
        // method with BATCH_ADD_OVERTIME, and both report success and the 202199 failure under
        // codeAddOvertime.
        Api.setSubscribe(Api.getInstance().getAPIService().addOvertime(URLs.ADD_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // Writes a fixed line to MLog on every successful add, before the view
                            // is told.
                            MLog.e("：：：onSuccess当前错误码：：：");
                            getView().showResult(response.getModule(), codeAddOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            // Only response code 202199 reaches the view, with the server's
                            // codedes text and the codeAddOvertime tag. Any other failure code
                            // only passes codedes to ToastUtils.show, and the view gets no callback.
                            if (objectResponse.getCode() == 202199) {
                                getView().showError(objectResponse.getCodedes(), codeAddOvertime);
                            } else {
                                // Appending "" turns a null codedes into the text "null" rather
                                // than passing null to ToastUtils.show.
                                ToastUtils.show(objectResponse.getCodedes() + "");
                            }
                            return;
                        }

                    }
                });
    }

    /**
     * desc:添加加班
     */
    @Override
    public void addOvertimes(HttpParams params) {
        // Goes through Apis.setSubscribe rather than Api.setSubscribe, though the HttpService
        // still comes from Api. The body is the same encrypted map, sent to BATCH_ADD_OVERTIME.
        Apis.setSubscribe(Api.getInstance().getAPIService()
                        .addOvertime(URLs.BATCH_ADD_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            MLog.e("：：：onSuccess当前错误码：：：");
                            // The tag is codeAddOvertime, the same as the single add, so a screen
                            // can use either entry point without changing how it reads the result.
                            getView().showResult(response.getModule(), codeAddOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            if (objectResponse.getCode() == 202199) {
                                getView().showError(objectResponse.getCodedes(), codeAddOvertime);
                            } else {
                                ToastUtils.show(objectResponse.getCodedes() + "");
                            }
                            return;
                        }
                    }


                });
    }

    @Override
    public void saveOvertime(HttpParams params) {
        // Posts to SAVE_OVERTIME. Success and the 202199 failure both carry codeSaveOvertime, so
        // the view tells them apart by whether showResult or the two-argument showError was
        // called.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .saveOvertime(URLs.SAVE_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The reply is typed Object; the view gets the raw module under
                            // codeSaveOvertime.
                            getView().showResult(response.getModule(), codeSaveOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            // Only code 202199 goes to the view with codedes and the
                            // codeSaveOvertime tag. Other codes go only to ToastUtils.show, as text, with
                            // null turned into "null".
                            if (objectResponse.getCode() == 202199) {
                                getView().showError(objectResponse.getCodedes(), codeSaveOvertime);
                            } else {
                                ToastUtils.show(objectResponse.getCodedes() + "");
                            }
                            return;
                        }
                    }


                });
    }

    @Override
    public void saveOvertimes(HttpParams params) {
        // Batch form of saveOvertime, sent through Apis.setSubscribe to BATCH_SAVE_OVERTIME with
        // the same saveOvertime service method and the same result tag.
        Apis.setSubscribe(Api.getInstance().getAPIService()
                        .saveOvertime(URLs.BATCH_SAVE_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeSaveOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            if (objectResponse.getCode() == 202199) {
                                getView().showError(objectResponse.getCodedes(), codeSaveOvertime);
                            } else {
                                ToastUtils.show(objectResponse.getCodedes() + "");
                            }
                            return;
                        }
                    }


                });
    }

    /**
     * desc:代人申请加班
     */
    @Override
    public void filingOvertime(HttpParams params) {
        // Files an overtime request on someone else's behalf, posting to FILING_OVERTIME. Only
        // onSuccess and onError are overridden, so a failure response gets whatever
        // ProgressSubscriberCallBack does by default, and this class sends the view no showError
        // for it.
        Api.setSubscribe(Api.getInstance().getAPIService().filingOvertime(URLs.FILING_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The view receives the raw Object module tagged codeFilingOvertime.
                            getView().showResult(response.getModule(), codeFilingOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * 审批人列表
     */
    @Override
    public void getApproverList(HttpParams params) {
        // Posts to GET_OVERTIME_HANDLER_LIST and returns a list of ApproverListBean tagged
        // codeGetApproverList.
        Api.setSubscribe(Api.getInstance().getAPIService().getApproverList(URLs.GET_OVERTIME_HANDLER_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ApproverListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ApproverListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeGetApproverList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            // Failure sends codeGetOvertimeListError, the constant that the
                            // overtime list requests also send, so a screen running both requests
                            // gets the same text for either failure.
                            getView().showError(codeGetOvertimeListError);
                        }
                    }
                });
    }

    /**
     * desc:审批加班申请
     */
    @Override
    public void approveOvertime(HttpParams params) {
        // Posts to APPROVE_OVERTIME. As in filingOvertime, there is no onFailure override, so the
        // view hears only about success or an ApiException.
        Api.setSubscribe(Api.getInstance().getAPIService().approveOvertime(URLs.APPROVE_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The tag codeApproveOvertime tells the view that the approval went
                            // through; the module is the raw Object reply.
                            getView().showResult(response.getModule(), codeApproveOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * desc:作废加班申请
     */
    @Override
    public void discardOvertime(HttpParams params) {
        // Posts to DISCARD_OVERTIME with the encrypted params. Success comes back as
        // codeDiscardOvertime. A failure response gets no showError from this class, because only
        // onSuccess and onError are overridden.
        Api.setSubscribe(Api.getInstance().getAPIService().discardOvertime(URLs.DISCARD_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeDiscardOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * desc:撤销加班申请
     */
    @Override
    public void withdrawOvertime(HttpParams params) {
        // Posts to WITHDRAW_OVERTIME. The callback shape matches discardOvertime: the tag is
        // codeWithdrawOvertime on success, and an error gives a toast plus showError with the
        // server text.
        Api.setSubscribe(Api.getInstance().getAPIService().withdrawOvertime(URLs.WITHDRAW_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeWithdrawOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * desc:员工出勤再次申请加班
     */
    @Override
    public void reapplyOvertime(HttpParams params) {
        // Single reapply, posted to REAPPLY_OVERTIME. reapplyOvertimes sends to
        // BATCH_REAPPLY_OVERTIME through the same service method, and both use
        // codeReapplyOvertime.
        Api.setSubscribe(Api.getInstance().getAPIService().reapplyOvertime(URLs.REAPPLY_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The raw Object reply goes to the view under codeReapplyOvertime, the
                            // same tag the batch form uses.
                            getView().showResult(response.getModule(), codeReapplyOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            // Only code 202199 is shown to the view under codeReapplyOvertime;
                            // every other code only reaches ToastUtils.show.
                            if (objectResponse.getCode() == 202199) {
                                getView().showError(objectResponse.getCodedes(), codeReapplyOvertime);
                            } else {
                                ToastUtils.show(objectResponse.getCodedes() + "");
                            }
                            return;
                        }
                    }


                });
    }

    /**
     * desc:员工出勤再次申请加班
     * 批量再次申请加班入口
     */
    @Override
    public void reapplyOvertimes(HttpParams params) {
        // Batch entry point, subscribed through Apis.setSubscribe while the HttpService still
        // comes from Api.
        Apis.setSubscribe(Api.getInstance().getAPIService()
                        .reapplyOvertime(URLs.BATCH_REAPPLY_OVERTIME, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The tag is the same as the single reapply, so the view needs no
                            // separate handling for batch results.
                            getView().showResult(response.getModule(), codeReapplyOvertime);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            // Same 202199 routing as the single reapply; other codes only reach
                            // ToastUtils.show.
                            if (objectResponse.getCode() == 202199) {
                                getView().showError(objectResponse.getCodedes(), codeReapplyOvertime);
                            } else {
                                ToastUtils.show(objectResponse.getCodedes() + "");
                            }
                            return;
                        }
                    }


                });
    }

    /**
     * desc:员工出勤查询加班时间总数
     */
    @Override
    public void getOvertimeCount(HttpParams params) {
        // Passes null instead of the view's dialog. The count request therefore never touches
        // getView() until a callback, where isViewAttached() guards it, so it can be started
        // without a view.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeCount(URLs.GET_OVERTIME_COUNT, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<OvertimeCountBean>>() {
                    @Override
                    public void onSuccess(Response<OvertimeCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeOvertimeCount);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            // An empty string signals failure of the count request, the same
                            // convention several other methods here use.
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:员工出勤加班详情
     */
    @Override
    public void getOvertimeDetail(HttpParams params) {
        // Posts to GET_OVERTIME_DETAIL. getOvertimeDetails uses the same service method and bean
        // with NEW_OVERTIME_DETAIL, and both report under codeGetOvertimeDetail, so the view
        // cannot tell by tag which URL answered.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeDetail(URLs.GET_OVERTIME_DETAIL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<OvertimeDetailBean>>() {
                    @Override
                    public void onSuccess(Response<OvertimeDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeGetOvertimeDetail);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getOvertimeDetails(HttpParams params) {
        // Differs from getOvertimeDetail only in the URL and in the log line on success; the reply
        // type and tag are the same.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeDetail(URLs.NEW_OVERTIME_DETAIL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<OvertimeDetailBean>>() {
                    @Override
                    public void onSuccess(Response<OvertimeDetailBean> response) {
                        if (isViewAttached()) {
                            // Logs the current view instance on every success, just before the
                            // detail is handed on.
                            MLog.e("=============codeGetOvertimeDetail============" + getView());
                            getView().showResult(response.getModule(), codeGetOvertimeDetail);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }


    /**
     * 获取加班类型
     */
    @Override
    public void getOvertimeType(HttpParams params) {
        // getDialog is called with a loading text here, unlike the plain getDialog() of most
        // methods. The list of OvertimeTypeBean comes back under codeGetOvertimeType, and there is
        // no onFailure override.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeType(URLs.GET_OVERTIME_TYPE, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<OvertimeTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeTypeBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeGetOvertimeType);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });

    }

    /**
     * desc:获取项目组织编码列表
     */
    @Override
    public void getProjectOrgList(HttpParams params, String codeService) {
        // The caller chooses the tag through codeService, so different screens can load the same
        // organisation list and each recognise its own reply. For example, codeService "orgPicker"
        // results in showResult(list, "orgPicker").
        Api.setSubscribe(Api.getInstance().getAPIService().getProjectOrgList(URLs.GET_PROJECT_ORG_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<ProjectOrgListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ProjectOrgListBean>> listResponse) {
                        if (isViewAttached()) {
                            // codeService is captured by the anonymous callback, so the tag used
                            // is the one passed when this request started, even if other calls to
                            // this method are still in flight.
                            getView().showResult(listResponse.getModule(), codeService);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });

    }

    /**
     * desc:考勤中心打卡登记考勤天数
     */
    @Override
    public void getRegisterDayCount(HttpParams params) {
        // Passes null for the dialog, like getOvertimeCount, so the register day count loads in
        // the background. The ClockRegisterDayCountBean arrives tagged codeRegisterDayCount.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterDayCount(URLs.CLOCK_REGISTER_DAY_COUNT, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<ClockRegisterDayCountBean>>() {
                    @Override
                    public void onSuccess(Response<ClockRegisterDayCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterDayCount);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:考勤中心 打卡登记考勤天数 列表
     */
    @Override
    public void getRegisterDayList(HttpParams params) {
        // Posts to CLOCK_REGISTER_DAY_LIST with a dialog. The list of ClockRegisterDayListBean is
        // tagged codeRegisterDayList; an error gives the server text and a failure gives an empty
        // string.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterDayList(URLs.CLOCK_REGISTER_DAY_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ClockRegisterDayListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ClockRegisterDayListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterDayList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * 流转日志列表
     *
     * @param params
     */
    @Override
    public void getRegisterLogList(HttpParams params, String codeService) {
        // Loads a list of RegisterLogListBean with the dialog shown and a caller-chosen tag.
        // Unlike getRegisterLogLists, earlier requests from this method are not cancelled, so two
        // quick calls can both answer, in either order.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterLogList(URLs.GET_REGISTER_LOG_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RegisterLogListBean>>>() {

                    @Override
                    public void onSuccess(Response<List<RegisterLogListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeService);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void getRegisterLogLists(HttpParams params, String codeService) {

        // Disposes every request this method started before, so a reply to an older query can no
        // longer reach the view once a newer one has begun. For example, calling with parameters A
        // and then quickly with B leaves only B subscribed, and only B's list reaches showResult.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps dead Disposables from piling up; after each call the list
        // holds at most the one added by onDisposable below.
        disposables.clear();
        // Uses SubscriberCallBack and passes no dialog, so repeated reloads of the log list do not
        // involve getView().getDialog().
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterLogList(URLs.GET_REGISTER_LOG_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<RegisterLogListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterLogListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeService);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // super runs first so the base callback keeps its own handling; storing
                        // the Disposable afterwards is what lets the next call to this method
                        // cancel this request.
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * desc:考勤中心 登记月份列表
     */
    @Override
    public void getRegisterMonthList(HttpParams params) {
        // Posts to CLOCK_REGISTER_MONTH_LIST. The list of ClockRegisterMonthListBean is tagged
        // codeRegisterMonthList; failure handling follows the empty-string convention.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterMonthList(URLs.CLOCK_REGISTER_MONTH_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ClockRegisterMonthListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ClockRegisterMonthListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeRegisterMonthList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:登记天数打卡列表
     */
    @Override
    public void getRegisterPointList(HttpParams params) {
        // Reuses ClockRegisterDayListBean as the reply type, the same as getRegisterDayList, but
        // posts to GET_REGISTER_POINT_LIST and tags the result codeRegisterPointList.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterPointList(URLs.GET_REGISTER_POINT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ClockRegisterDayListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ClockRegisterDayListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeRegisterPointList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // The constant and the message are joined with no separator. With the
                            // display message "Network error", the view gets
                            // "codeRegisterPointListErrorNetwork error", and onFailure sends the
                            // bare constant, so startsWith(codeRegisterPointListError) matches
                            // both cases.
                            getView().showError(codeRegisterPointListError + e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError(codeRegisterPointListError);
                        }
                    }
                });
    }

    /**
     * desc:加班登记员工列表
     */
    @Override
    public void getSingleOrgEmpList(HttpParams params) {
        // Fixed-tag form: the list of SingleOrgEmpListBean is always reported as
        // codeGetSingleOrgEmpList, with a dialog that carries a loading text. There is no
        // onFailure override.
        Api.setSubscribe(Api.getInstance().getAPIService().getSingleOrgEmpList(URLs.GET_SINGLE_ORG_EMP_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<SingleOrgEmpListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SingleOrgEmpListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeGetSingleOrgEmpList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * desc:加班登记员工列表，结果以传入的标识返回
     */
    @Override
    public void getSingleOrgEmpList(HttpParams params, String codeService) {
        // Caller-tag form of the same request. It uses the plain getDialog() and passes
        // codeService to showResult, so a screen that loads employee lists for several
        // organisations can match each reply.
        Api.setSubscribe(Api.getInstance().getAPIService().getSingleOrgEmpList(URLs.GET_SINGLE_ORG_EMP_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SingleOrgEmpListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SingleOrgEmpListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeService);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * desc:加班统计日历
     */
    @Override
    public void overtimeStatCalendar(HttpParams params) {
        // Posts to OVERTIME_STAT_CALENDAR and returns a list of OvertimeStatCalendarBean under
        // codeOvertimeStatCalendar. A failure response gets no showError here, because only
        // onSuccess and onError are overridden.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatCalendar(URLs.OVERTIME_STAT_CALENDAR, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeStatCalendarBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeStatCalendarBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeOvertimeStatCalendar);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * desc:绘制加班统计日历
     */
    @Override
    public void overtimeStatDetail(HttpParams params) {
        // Posts to OVERTIME_STAT_DETAIL; the list of OvertimeStatDetailBean arrives under
        // codeOvertimeStatDetail.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatDetail(URLs.OVERTIME_STAT_DETAIL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeStatDetailBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeStatDetailBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeOvertimeStatDetail);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * desc:加班统计列表
     */
    @Override
    public void overtimeStatList(HttpParams params) {
        // Posts to OVERTIME_STAT_LIST; the list of OvertimeStatListBean is tagged
        // codeOvertimeStatList.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatList(URLs.OVERTIME_STAT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeStatListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeStatListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeOvertimeStatList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * desc:统计信息
     */
    @Override
    public void overtimeStatSummary(HttpParams params) {
        // The reply is a single OvertimeStatSummaryBean rather than a list, so a view handling
        // codeOvertimeStatSummary must cast to the bean type, not to a List.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatSummary(URLs.OVERTIME_STAT_SUMMARY, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<OvertimeStatSummaryBean>>() {
                    @Override
                    public void onSuccess(Response<OvertimeStatSummaryBean> overtimeStatSummaryBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(overtimeStatSummaryBeanResponse.getModule(), codeOvertimeStatSummary);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * desc:考勤中心的加班统计
     */
    @Override
    public void overtimeStatisticAnalysis(HttpParams params) {
        // Posts to OVERTIME_STATISTIC_ANALYSIS; the list of OvertimeStatisticAnalysisBean is
        // tagged codeOvertimeStatisticAnalysis.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatisticAnalysis(URLs.OVERTIME_STATISTIC_ANALYSIS, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeStatisticAnalysisBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeStatisticAnalysisBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeOvertimeStatisticAnalysis);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * desc:加班统计列表
     */
    @Override
    public void overtimeStatisticList(HttpParams params) {
        // Posts to OVERTIME_STATISTIC_LIST; the list of OvertimeStatisticListBean comes back under
        // codeOvertimeStatisticList.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatisticList(URLs.OVERTIME_STATISTIC_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeStatisticListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeStatisticListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeOvertimeStatisticList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * desc:考勤中心的加班统计
     */
    @Override
    public void overtimeStatisticSummary(HttpParams params) {
        // Unlike overtimeStatSummary, this summary is a list of OvertimeStatisticSummaryBean,
        // tagged codeOvertimeStatisticSummary.
        Api.setSubscribe(Api.getInstance().getAPIService().overtimeStatisticSummary(URLs.OVERTIME_STATISTIC_SUMMARY, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeStatisticSummaryBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeStatisticSummaryBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), codeOvertimeStatisticSummary);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * desc:员工打卡
     */
    @Override
    public void punchStatisticCount(HttpParams params) {
        // Uses the cached service field and a plain SubscriberCallBack with no dialog. The tag is
        // the literal "punchStatisticCount" rather than a constant, so a view must match that
        // exact text.
        Api.setSubscribe(service.punchStatisticCount(URLs.PUNCH_STT_COUNT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<PunchStatisticCountBean>>() {
                    @Override
                    public void onSuccess(Response<PunchStatisticCountBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), "punchStatisticCount");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                });
    }

    /**
     * desc:员工打卡日历
     */
    @Override
    public void punchStatisticList(HttpParams params) {
        // Dialog form of the punch calendar request, through the cached service. The result tag is
        // the literal "punchStatisticList".
        Api.setSubscribe(service.punchStatisticList(URLs.PUNCH_STT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PunchStatisticListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<PunchStatisticListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), "punchStatisticList");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * desc:员工打卡日历  异步
     */
    @Override
    public void punchStatisticLists(HttpParams params) {
        // Same request and same "punchStatisticList" tag as punchStatisticList, but with no
        // dialog. The view therefore cannot tell from the tag which of the two variants answered.
        Api.setSubscribe(service.punchStatisticList(URLs.PUNCH_STT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<PunchStatisticListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<PunchStatisticListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.getModule(), "punchStatisticList");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }
    /**
     * desc:查询登记管理内容下钻(第二层)
     */
    @Override
    public void getRegisterStatusSecond(HttpParams httpParams, String service) {
        // The String parameter named service hides the HttpService field inside this method. That
        // is why the call fetches its HttpService from Api, and why service in onSuccess is the
        // caller's tag, not the field.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterStatusSecond(URLs.GET_REGISTER_STATUS_SECOND, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RegisterStatusSecondBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterStatusSecondBean>> response) {
                        if (isViewAttached()) {
                            // Here service is the caller's tag, so the list of
                            // RegisterStatusSecondBean is reported under whatever string was
                            // passed in.
                            getView().showResult(response.getModule(), service);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }


    /**
     * desc:登记状态统计(登记管理下面的列表，项目、自部门、考勤组列表)
     */
    @Override
    public void registerStatusStatisticList(HttpParams httpParams) {
        // Posts to REGISTER_STATUS_STATISTIC_LIST; the list of RegisterStatusStatisticListBean is
        // tagged codeRegisterStatusStatisticList.
        Api.setSubscribe(Api.getInstance().getAPIService().registerStatusStatisticList(URLs.REGISTER_STATUS_STATISTIC_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RegisterStatusStatisticListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterStatusStatisticListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterStatusStatisticList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * desc:登记统计列表
     */
    @Override
    public void registerStatisticList(HttpParams httpParams) {
        // Posts to REGISTER_STATISTIC_LIST; the list of RegisterStatisticListBean is tagged
        // codeRegisterStatisticList, with no onFailure override.
        Api.setSubscribe(Api.getInstance().getAPIService().registerStatisticList(URLs.REGISTER_STATISTIC_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RegisterStatisticListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterStatisticListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterStatisticList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * desc:登记状态
     */
    @Override
    public void getRegisterSignStatus(HttpParams httpParams) {
        // The only register status request here that overrides onFailure. It sends an empty string
        // there, while its siblings leave a failure response to the base callback.
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterSignStatus(URLs.GET_REGISTER_SIGN_STATUS, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<RegisterSignStatusBean>>() {
                    @Override
                    public void onSuccess(Response<RegisterSignStatusBean> response) {
                        if (isViewAttached()) {
                            // The reply is one RegisterSignStatusBean tagged
                            // codeRegisterSignStatus.
                            getView().showResult(response.getModule(), codeRegisterSignStatus);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }

                    }
                });
    }

    /**
     * desc:登记组织统计列表
     */
    @Override
    public void registerOrgStatisticList(HttpParams httpParams) {
        // Posts to REGISTER_ORG_STATISTIC_LIST and reports the list under
        // codeRegisterOrgStatisticList.
        Api.setSubscribe(Api.getInstance().getAPIService().registerOrgStatisticList(URLs.REGISTER_ORG_STATISTIC_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RegisterOrgStatisticListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterOrgStatisticListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterOrgStatisticList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * desc:登记状态（登记管理）
     */
    @Override
    public void registerStatisticSummary(HttpParams httpParams) {
        // Posts to REGISTER_STATISTIC_SUMMARY. The summary arrives as a list, tagged
        // codeRegisterStatisticSummary.
        Api.setSubscribe(Api.getInstance().getAPIService().registerStatisticSummary(URLs.REGISTER_STATISTIC_SUMMARY, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RegisterStatisticSummaryBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterStatisticSummaryBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeRegisterStatisticSummary);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                });
    }

    /**
     * desc:添加登记
     */
    @Override
    public void addPeoplePoint(HttpParams params) {
        // Adds a register entry through ADD_PEOPLE_POINT. The raw Object reply is tagged
        // codeAddPeoplePoint; an error gives the server text and a failure gives an empty string.
        Api.setSubscribe(Api.getInstance().getAPIService().addPeoplePoint(URLs.ADD_PEOPLE_POINT, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeAddPeoplePoint);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:申请人确认登记
     */
    @Override
    public void submitPeoplePoint(HttpParams params) {
        // Posts the applicant's confirmation to SUBMIT_PEOPLE_POINT; success carries
        // codeSubmitPeoplePoint.
        Api.setSubscribe(Api.getInstance().getAPIService().submitPeoplePoint(URLs.SUBMIT_PEOPLE_POINT, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeSubmitPeoplePoint);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:审批人修改登记
     */
    @Override
    public void updatePeoplePoint(HttpParams params) {
        // Posts the approver's change to UPDATE_PEOPLE_POINT; success carries
        // codeUpdatePeoplePoint, and failures follow the same pattern as addPeoplePoint.
        Api.setSubscribe(Api.getInstance().getAPIService().updatePeoplePoint(URLs.UPDATE_PEOPLE_POINT, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), codeUpdatePeoplePoint);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * desc:图片上传
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> listPart, HttpParams params, String service) {
        // Takes the HttpService from Apis here, while uploadPhoto takes it from Api.
        HttpService mApiServices = Apis.getInstance().getAPIService();
        // Adds moduleType to the map from params.getMap() before it is encrypted, so every upload
        // through this method carries that entry whatever the caller put in.
        params.getMap().put("moduleType", "clockInModule");
        // The encrypted map is turned into a single JSON string with Gson and handed to
        // getFileList next to the list of file parts.
        String request = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        // Passes null for the dialog, so a multi-file upload starts without touching getView();
        // the caller's service string becomes the result tag.
        Apis.setSubscribe(mApiServices.getFileList(URLs.UPLOADFILE_URL, listPart, request), null,
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), service);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // On error the view gets the fixed text "codeUploadPhotoError" instead
                            // of the server message, which appears only in the toast. A failure
                            // response sends an empty string instead.
                            getView().showError("codeUploadPhotoError");
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * @description 安卓电子围住图片上传
     */
    @Override
    public void uploadPhoto(MultipartBody.Part part, HttpParams httpParams, String service) {
        // Single-part counterpart of uploadPhotos. It takes the HttpService from Api, calls
        // getFile with one part, and shows the view's dialog.
        HttpService mApiServices = Api.getInstance().getAPIService();
        // Adds the same moduleType entry as uploadPhotos before the map is encrypted and
        // serialised with Gson.
        httpParams.getMap().put("moduleType", "clockInModule");
        String request = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Api.setSubscribe(mApiServices.getFile(URLs.UPLOADFILE_URL, part, request),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UploadBean>> listResponse) {
                        if (isViewAttached()) {
                            // The list of UploadBean from the upload goes to the view under the
                            // caller's service tag.
                            getView().showResult(listResponse.getModule(), service);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Sends the same fixed "codeUploadPhotoError" text as uploadPhotos, so
                            // one check on the view side covers both upload paths.
                            getView().showError("codeUploadPhotoError");
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * 留班人员
     */
    @Override
    public void getOvertimePointLeave(Map map, String s) {
        // Builds a fresh HttpParams for the URL and copies the caller's plain map into it. Callers
        // therefore pass raw key-value pairs rather than a prepared HttpParams.
        String url = URLs.GET_OVER_TIME_POINT_LEANVE;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        // The dialog carries a loading text; the OvertimePointLeaveBean is reported under the
        // caller's tag s.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimePointLeave(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<OvertimePointLeaveBean>>() {
                    @Override
                    public void onSuccess(Response<OvertimePointLeaveBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // onError gives the view no showError, only ToastUtils.show, so a screen waiting
                            // on tag s receives no callback on error.
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 是否可替加
     */
    @Override
    public void getOvertimePostEmpList(Map headMap, String s) {
        // Same build pattern as getOvertimePointLeave: a new HttpParams for
        // GET_OVERTIME_POST_EMP_LIST, with every entry of headMap copied in.
        String url = URLs.GET_OVERTIME_POST_EMP_LIST;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(headMap);
        // Uses the plain getDialog(); the list of OvertimePostEmpListBean goes to the view under
        // s.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimePostEmpList(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimePostEmpListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimePostEmpListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // As with getOvertimePointLeave, errors only reach ToastUtils.show and the view
                            // gets no error callback.
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 获取替加打卡人员的电子围住
     *
     * @param map
     * @param s
     */
    @Override
    public void getOvertimeGetEmpPhoto(Map map, String s) {
        // A new HttpParams for GET_OVERTIME_EMPPHOTO receives every entry of the caller's map
        // before encryption.
        String url = URLs.GET_OVERTIME_EMPPHOTO;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        // The list of OvertimeGetEmpPhotoBean is reported under the caller's tag s, with a
        // loading-text dialog.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimeGetEmpPhoto(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<OvertimeGetEmpPhotoBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OvertimeGetEmpPhotoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // No showError here; on error the view only gets what ToastUtils.show does.
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void personApproveOvertimeSalary(String s) {
        // No caller data is added, so the request carries only what a new HttpParams for
        // PERSON_APPROVE_OVER_TIME holds; s serves only as the result tag.
        String url = URLs.PERSON_APPROVE_OVER_TIME;
        HttpParams appParams = new HttpParams(url);
        // SubscriberCallBack with no dialog. Like the salary list calls below, an error shows only
        // a toast and the view receives no showError.
        Api.setSubscribe(Api.getInstance().getAPIService()
                .personApproveOvertimeSalary(url, ECodeUtils.encryptionCode(appParams.getMap())), new SubscriberCallBack<Response<PersonApproveOvertimeSalaryBean>>() {
            @Override
            public void onSuccess(Response<PersonApproveOvertimeSalaryBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void personOvertimeTotalSalaryList(Map headMap, String s) {
        // Copies headMap into a new HttpParams for PERSON_APPROVE_OVER_TIME_LIST; the list of
        // PersonOvertimeTotalSalaryListBean is tagged s.
        String url = URLs.PERSON_APPROVE_OVER_TIME_LIST;
        HttpParams params = new HttpParams(url);
        params.getMap().putAll(headMap);
        Api.setSubscribe(Api.getInstance().getAPIService().personOvertimeTotalSalaryList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PersonOvertimeTotalSalaryListBean>>>() {
            @Override
            public void onSuccess(Response<List<PersonOvertimeTotalSalaryListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                // A screen waiting on tag s gets no callback on error; the message only reaches
                // ToastUtils.show.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void personOvertimeSalaryList(Map headMap, String s) {
        // Same shape as personOvertimeTotalSalaryList, but it posts to
        // PERSON_APPROVE_OVER_TIME_SALARY_LIST and parses a list of PersonOvertimeSalaryListBean.
        String url = URLs.PERSON_APPROVE_OVER_TIME_SALARY_LIST;
        HttpParams params = new HttpParams(url);
        params.getMap().putAll(headMap);
        Api.setSubscribe(Api.getInstance().getAPIService().personOvertimeSalaryList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PersonOvertimeSalaryListBean>>>() {
            @Override
            public void onSuccess(Response<List<PersonOvertimeSalaryListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                // Errors stop at the toast here as well; showError is never called from this
                // request.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getNormalRegisterDetailView(Map headMap, String s) {

    }

    @Override
    public void getRegisterCalendarPeriod(Map headMap, String s, boolean isShowProcess) {
        // Returns before building anything when no view is attached. This early return is also why
        // getView().getDialog() below is only reached while a view is set.
        if (!isViewAttached()) {
            return;
        }
        // SALARY_INTF_URL is one shared endpoint: intfMethod names the server method to run, and
        // intfParam carries the caller's map as a fastjson string. For example, a headMap holding
        // orgId 12 is sent as the text {"orgId":12}.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfMethod", "/salary/app/registerPoint/getRegisterCalendarPeriod");
        params.put("intfParam", JSON.toJSONString(headMap));
        // Goes through the cached service field; with isShowProcess false, no dialog is passed.
        Api.setSubscribe(service.getRegisterCalendarPeriod(url, ECodeUtils.encryptionCode(params.getMap())),
                isShowProcess ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<GetRegisterCalendarPeriodBean>>() {
                    @Override
                    public void onSuccess(Response<GetRegisterCalendarPeriodBean> response) {
                        if (isViewAttached()) {
                            // The GetRegisterCalendarPeriodBean is reported under the caller's tag
                            // s.
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });

    }

    @Override
    public void getMonthClockEmployeeList(Map headMap, String s, boolean isShowProcess) {
        // Same gateway pattern, naming getMonthClockEmployeeList in intfMethod, with headMap
        // serialised into intfParam.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getMonthClockEmployeeList");

        // There is no early isViewAttached() return here, unlike getRegisterCalendarPeriod, so
        // with isShowProcess true getView() is used at once and the call needs a view set.
        Api.setSubscribe(service.getMonthClockEmployeeList(url, ECodeUtils.encryptionCode(params.getMap())),
                isShowProcess ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<GetMonthClockEmployeeListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetMonthClockEmployeeListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });


    }

    /**
     * 获取月度登记统计视图
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getMonthPointStaticView(Map headMap, String s) {
        // Calls the server method getMonthPointStaticViewNew through the gateway, although the
        // Java method keeps the name without that suffix.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getMonthPointStaticViewNew");
        // Passes null for the dialog, so this statistics view loads in the background; the single
        // GetMonthPointStaticViewBean is tagged s.
        Api.setSubscribe(service.getMonthPointStaticView(url, ECodeUtils.encryptionCode(params.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetMonthPointStaticViewBean>>() {
                    @Override
                    public void onSuccess(Response<GetMonthPointStaticViewBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getRegisterOrgList(Map headMap, String s) {
        // Gateway call to getRegisterOrgList; headMap becomes the intfParam JSON text.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getRegisterOrgList");

        // Shows the view's dialog and reports the list of GetRegisterOrgListBean under s; there is
        // no onFailure override.
        Api.setSubscribe(service.getRegisterOrgList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetRegisterOrgListBean>>>() {
            @Override
            public void onSuccess(Response<List<GetRegisterOrgListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });



    }

    @Override
    public void getOrgProcessNum(Map headMap, String s) {
        // Gateway call to getOrgProcessNum, with headMap serialised into intfParam.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getOrgProcessNum");

        // Passes null for the dialog, so the process count loads without touching getView() at
        // call time; the GetOrgProcessNumBean arrives under s.
        Api.setSubscribe(service.getOrgProcessNum(url, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<GetOrgProcessNumBean>>() {
            @Override
            public void onSuccess(Response<GetOrgProcessNumBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });


    }

    @Override
    public void getOrgRegisterStaticList(Map headMap, String s) {
        // Gateway call to getOrgRegisterStaticList, with the caller's map as intfParam.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getOrgRegisterStaticList");

        // The list of GetOrgRegisterStaticListBean goes to showResult under s, with the dialog
        // shown.
        Api.setSubscribe(service.getOrgRegisterStaticList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetOrgRegisterStaticListBean>>>() {
            @Override
            public void onSuccess(Response<List<GetOrgRegisterStaticListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });



    }

    @Override
    public void getRegisterStaticChart(Map headMap, String s) {
        // Gateway call to getRegisterStaticChart, with the caller's map as intfParam.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getRegisterStaticChart");

        // Returns a list of GetRegisterStaticChartBean under the caller's tag, with the dialog
        // shown.
        Api.setSubscribe(service.getRegisterStaticChart(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetRegisterStaticChartBean>>>() {
            @Override
            public void onSuccess(Response<List<GetRegisterStaticChartBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });



    }

    @Override
    public void getRegisterStatusCountList(Map headMap, String s) {
        // Gateway call to getRegisterStatusCountList; the reply is parsed as a list of
        // NewGetRegisterStatusCountBean.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getRegisterStatusCountList");

        // Shows the view's dialog and reports the list under s.
        Api.setSubscribe(service.getRegisterStatusCountList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<NewGetRegisterStatusCountBean>>>() {
            @Override
            public void onSuccess(Response<List<NewGetRegisterStatusCountBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });



    }

    /**
     * 根据日期查询打卡数据
     *
     * @param headMap
     * @param s
     */
    @Override
    public void selectHisByDate(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Unlike the registerPoint calls around it, this names a method under timeClockController,
        // still through the same SALARY_INTF_URL gateway.
        params.put("intfMethod", "/salary/app/timeClockController/selectHisByDate");
        // The reply is one SelectHisByDateBean holding the clock data for the requested date,
        // reported under s.
        Api.setSubscribe(service.selectHisByDate(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SelectHisByDateBean>>() {

            @Override
            public void onSuccess(Response<SelectHisByDateBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });

    }

    /**
     * 根据月份获取自组织考勤组有没有没登记或被驳回状态的天数
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getMonthUnPointDayList(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getMonthUnPointDayList. The list of GetMonthUnPointDayListBean comes
        // back under s, with the dialog shown.
        params.put("intfMethod", "/salary/app/registerPoint/getMonthUnPointDayList");
        Api.setSubscribe(service.getMonthUnPointDayList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetMonthUnPointDayListBean>>>() {
            @Override
            public void onSuccess(Response<List<GetMonthUnPointDayListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });

    }

    /**
     * 登记权限组织列表
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getSignAuthOrgList(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfMethod", "/salary/app/registerPoint/getSignAuthOrgList");
        // Copies headMap into a new HashMap so that removing registerDate below leaves the
        // caller's map untouched. For example, {orgId=12, registerDate=...} is sent as intfParam
        // holding only orgId.
        Map contMap = new HashMap();
        contMap.putAll(headMap);
        // registerDate is dropped from the copy, so the same map a caller built for a dated
        // request can be passed here unchanged.
        contMap.remove("registerDate");
        params.put("intfParam", JSON.toJSONString(contMap));
        // Plain SubscriberCallBack with no dialog argument, so the organisation list loads without
        // the view's dialog.
        Api.setSubscribe(service.getSignAuthOrgList(url, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<GetSignAuthOrgListBean>>() {
                    @Override
                    public void onSuccess(Response<GetSignAuthOrgListBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 获取人员日历列表
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getSignCalendarView(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        // Gateway call to getSignCalendarView. confirmOrgMonthSignView reuses the same service
        // method and bean type with a different intfMethod.
        params.put("intfMethod", "/salary/app/registerPoint/getSignCalendarView");
        params.put("intfParam", JSON.toJSONString(headMap));
        // The GetSignCalendarViewBean is reported under s, with the dialog shown.
        Api.setSubscribe(service.getSignCalendarView(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetSignCalendarViewBean>>() {
            @Override
            public void onSuccess(Response<GetSignCalendarViewBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取日状态列表
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getDayStatusList(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Names a method under timeStat rather than registerPoint; the list of
        // GetDayStatusListBean comes back under s.
        params.put("intfMethod", "/salary/app/timeStat/getDayStatusList");
        Api.setSubscribe(service.getDayStatusList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetDayStatusListBean>>>() {

            @Override
            public void onSuccess(Response<List<GetDayStatusListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取组织未登记的日期
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getOrgNotPointDate(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getOrgNotPointDate, with headMap as intfParam.
        params.put("intfMethod", "/salary/app/registerPoint/getOrgNotPointDate");
        // Passes null for the dialog, so this call runs without the view's dialog; the
        // GetOrgNotPointDateBean is tagged s.
        Api.setSubscribe(service.getOrgNotPointDate(url, ECodeUtils.encryptionCode(params.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetOrgNotPointDateBean>>() {

                    @Override
                    public void onSuccess(Response<GetOrgNotPointDateBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 获取每日打卡统计列表
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getClockDailyStatisticsList(Map headMap, boolean isShowProcess, String s) {
        // Here isShowProcess comes before the tag in the parameter list, unlike
        // getRegisterCalendarPeriod and getMonthClockEmployeeList, which put the tag second and
        // the flag last.
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        params.put("intfMethod", "/salary/app/registerPoint/getClockDailyStatisticsList");
        // With isShowProcess true, getView().getDialog() is evaluated immediately and needs a view
        // set; with false, null is passed.
        Api.setSubscribe(service.getClockDailyStatisticsList(url, ECodeUtils.encryptionCode(params.getMap())),
                isShowProcess ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<GetClockDailyStatisticsListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetClockDailyStatisticsListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 获取人员考勤 汇总
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getClockDailyStatistics(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getClockDailyStatistics, the summary counterpart of
        // getClockDailyStatisticsList.
        params.put("intfMethod", "/salary/app/registerPoint/getClockDailyStatistics");
        // Passes null for the dialog; the single GetClockDailyStatisticsBean goes to showResult
        // under s.
        Api.setSubscribe(service.getClockDailyStatistics(url, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<GetClockDailyStatisticsBean>>() {
                    @Override
                    public void onSuccess(Response<GetClockDailyStatisticsBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 获取人员考勤组  绘制月表格考勤汇总情况
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getClockMonthStatistics(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getClockMonthStatistics; the reply is the one bean that holds the
        // monthly summary.
        params.put("intfMethod", "/salary/app/registerPoint/getClockMonthStatistics");
        // Shows the dialog and reports the GetClockMonthStatisticsBean under s.
        Api.setSubscribe(service.getClockMonthStatistics(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetClockMonthStatisticsBean>>() {
            @Override
            public void onSuccess(Response<GetClockMonthStatisticsBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });

    }

    /**
     * 获取人员自组织考勤组  返回考勤组对应的人员列表
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getAuthOrgClockMap(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getAuthOrgClockMap, with headMap as intfParam.
        params.put("intfMethod", "/salary/app/registerPoint/getAuthOrgClockMap");
        // The GetAuthOrgClockMapBean is reported under the caller's tag, with the dialog shown.
        Api.setSubscribe(service.getAuthOrgClockMap(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetAuthOrgClockMapBean>>() {
            @Override
            public void onSuccess(Response<GetAuthOrgClockMapBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });


    }

    /**
     * 获取项目组织考勤组的考勤统计
     *
     * @param headMap
     * @param s
     */
    @Override
    public void getPointOrgStaticList(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getPointOrgStaticList, with the caller's map serialised into intfParam.
        params.put("intfMethod", "/salary/app/registerPoint/getPointOrgStaticList");
        // Passes null for the dialog; the GetPointOrgStaticListBean arrives under s.
        Api.setSubscribe(service.getPointOrgStaticList(url, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<GetPointOrgStaticListBean>>() {

            @Override
            public void onSuccess(Response<GetPointOrgStaticListBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });

    }

    @Override
    public void getPointAddClockList(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        params.put("intfParam", JSON.toJSONString(headMap));
        // Gateway call to getPointAddClockList, with headMap serialised to intfParam.
        params.put("intfMethod", "/salary/app/registerPoint/getPointAddClockList");
        // Shows the dialog; the list of PointAddClockListBean goes to the view under s.
        Api.setSubscribe(service.getPointAddClockList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PointAddClockListBean>>>() {

            @Override
            public void onSuccess(Response<List<PointAddClockListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * @description 获取	若包含自部门，则返回第二层卡片
     */
    @Override
    public void getPointStatusOrgList(Map headMap, String s, boolean isShowProcess) {
        String url = URLs.SALARY_INTF_URL;

        HttpParams params = new HttpParams(url);
        // intfMethod names getPointStatusOrgList, while the Java call below is the
        // getUnPointStatusOrgList service method; the reply is parsed as a list of
        // GetRegisterStatusOrgBean.
        params.put("intfMethod", "/salary/app/registerPoint/getPointStatusOrgList");
        params.put("intfParam", JSON.toJSONString(headMap));
        // Checks getView() for null before asking for the dialog, so with no view set the request
        // still runs, without a dialog.
        Api.setSubscribe(service.getUnPointStatusOrgList(url, ECodeUtils.encryptionCode(params.getMap())),
                isShowProcess&&getView()!=null?getView().getDialog():null,
                new ProgressSubscriberCallBack<Response<List<GetRegisterStatusOrgBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetRegisterStatusOrgBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.getModule(), s);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        /*重写此方法*/
                        super.onFailure();
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * 根据日期确定考勤手机界面
     *
     * @param headMap
     * @param s
     */
    @Override
    public void confirmOrgMonthSignView(Map headMap, String s) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(url);
        // Reuses getSignCalendarView's service method and GetSignCalendarViewBean type, but names
        // confirmOrgMonthSignView in intfMethod. The server side decides what the reply means, and
        // this class passes it on as-is.
        params.put("intfMethod", "/salary/app/registerPoint/confirmOrgMonthSignView");
        params.put("intfParam", JSON.toJSONString(headMap));
        // Shows the dialog and reports the GetSignCalendarViewBean under the caller's tag s.
        Api.setSubscribe(service.getSignCalendarView(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetSignCalendarViewBean>>() {

            @Override
            public void onSuccess(Response<GetSignCalendarViewBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.getModule(), s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });

    }

}
