/*
 * Sends the home screen's network requests and hands each decoded reply back to the attached view,
 * together with a tag that the caller chooses. Most methods fill an HttpParams map, pass it
 * through ECodeUtils.encryptionCode and call one HttpService endpoint through Api.setSubscribe
 * with an anonymous callback. Most success callbacks forward response.module to showResult with
 * the tag, so one view can tell many replies apart. Calls to URLs.SALARY_INTF_URL wrap the
 * caller's map as a JSON string and name the backend path in a second key. Other endpoints take
 * the map entries directly. Every callback that touches the view first checks isViewAttached,
 * because replies come back through callbacks after the call has returned.
 */
package com.obravik.home_module.ui.home.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.attendances.GetDayStatusListBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.clockin.GridClockDetailBean;
import com.obravik.network_library.model.clockin.InitiativeClockBean;
import com.obravik.network_library.model.home.ClockRecordListBean;
import com.obravik.network_library.model.home.ClockRecordListByPositionBean;
import com.obravik.network_library.model.home.EmpCountInfoBean;
import com.obravik.network_library.model.home.GetDailyReportInfoMethodBean;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.GetHomePageMenuCountBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.GetVehOilAndAlarmBean;
import com.obravik.network_library.model.home.HomeAppStatisticsKlmyBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomePageModelBean;
import com.obravik.network_library.model.home.HomeRemindKlmyBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;
import com.obravik.network_library.model.home.OrgRegionsBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.SelectDailyAlarmListBean;
import com.obravik.network_library.model.home.SelectHisByDatesBeans;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.home.SingleTimeCountInfoBean;
import com.obravik.network_library.model.home.TimeCountInfoBean;
import com.obravik.network_library.model.home.ToDoModuleBean;
import com.obravik.network_library.model.home.VehOilTodayBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * BasePresenter supplies getView and isViewAttached. The only state kept between calls is the
 * service field, so calls may overlap. Nothing here orders their replies, so the view separates
 * them only by the tag each one carries.
 */
public class HomePresenter extends BasePresenter<IHomeContract.View> implements IHomeContract.Presenter {

    /**
     * Taken once from the Api singleton when the presenter is created, and shared by every request
     * method. Each method picks its own endpoint from it.
     */
    private HttpService service = Api.getInstance().getAPIService();

    /**
     * TAG is both the request URL, given to HttpParams and getLogin, and the key returned with the
     * result. getView().getDialog() runs before the request is built, so a view must be present
     * when this is called.
     */
    @Override
    public void getUserInfo(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getLogin(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
                            // This no-argument failure path sends the literal text tag, not the
                            // TAG value, so the view gets the same string whichever endpoint
                            // failed.
                            getView().showError("tag");
                        }
                    }
                });
    }

    /**
     * The URL is fixed to URLs.SALARY_INTF_URL, so TAG only routes the reply. isSHowDialog goes to
     * Api.setSubscribe as its trailing argument, rather than choosing a dialog here as the
     * ProgressSubscriberCallBack calls do.
     */
    @Override
    public void getClockPageDetail(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        // fastjson serializes the whole map into one string, so nested values travel as text
        // inside intfParam. intfMethod names the backend path. Salary-interface calls use this
        // pair of keys, except getPersonCard, which sends only intfMethod.
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/timeClockController/getClockPageDetail");
        Api.setSubscribe(service.getClockPageDetail(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<ClockPageDetailBean>>() {
                    @Override
                    public void onSuccess(Response<ClockPageDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message, String responseBodyString) {
                        // The base class handling runs first. The view then gets the fixed key
                        // NoDoCardConfiguration instead of the server text, so it can treat this
                        // failure apart from errors that only toast.
                        super.onFailure(message, responseBodyString);

                        if (isViewAttached()) {
                            getView().showError("NoDoCardConfiguration");
                        }
                    }
                }, isSHowDialog);
    }

    /**
     * Same salary envelope as getClockPageDetail with a different intfMethod, but the trailing
     * setSubscribe flag is fixed to false. A two-argument failure only toasts the body and never
     * calls showError.
     */
    @Override
    public void getGridClockDetail(Map UserBean, String TAG) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/timeClockController/getGridClockDetail");
        Api.setSubscribe(service.getGridClockDetail(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<GridClockDetailBean>>() {
                    @Override
                    public void onSuccess(Response<GridClockDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message, String responseBodyString) {
                        if (isViewAttached()) {
                            // Concatenating with an empty string turns a null body into the text
                            // null instead of passing null to the toast.
                            ToastUtils.show("" + responseBodyString);
                        }
                    }
                }, false);
    }

    /**
     * Posts the caller's map as a profile update through the salary envelope. The progress dialog
     * is taken from getView() with no null check, so a view must be present. The SingleStringBean
     * payload goes back under TAG.
     */
    @Override
    public void postProfileUpdate(Map map, String TAG) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/employeeInfo/profileUpdate");
        Api.setSubscribe(service.postProfileUpdate(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onSuccess(Response<SingleStringBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * Salary-envelope request with no dialog. Besides success and error, it overrides two failure
     * variants: the two-argument one toasts the raw body, and the one-argument one checks the
     * failure code.
     */
    @Override
    public void getInitiativeClock(Map UserBean, String TAG) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/timeClockController/initiativeClock");
        Api.setSubscribe(service.getInitiativeClock(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<InitiativeClockBean>>() {
                    @Override
                    public void onSuccess(Response<InitiativeClockBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // The error text has already been toasted, so the view only gets an
                            // empty message.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onFailure(String message, String responseBodyString) {
                        if (isViewAttached()) {
                            ToastUtils.show("" + responseBodyString);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (isViewAttached()) {
                            // Only the codes SALARY_66 and SALARY_68 reach the view. Any other
                            // message, including null or empty, is dropped. The caller's own map
                            // gains an intfCode entry and is serialized into showError. For
                            // example, a request map {"a":1} arrives as
                            // {"a":1,"intfCode":"SALARY_66"}. Because the caller's map is changed
                            // in place, reusing it for a later request would send intfCode too.
                            if (!StringUtils.isEmpty(message) && StringUtils.equals("SALARY_66", message)) {
                                UserBean.put("intfCode", "SALARY_66");
                                getView().showError(JSON.toJSONString(UserBean));
                            } else if (!StringUtils.isEmpty(message) && StringUtils.equals("SALARY_68", message)) {
                                UserBean.put("intfCode", "SALARY_68");
                                getView().showError(JSON.toJSONString(UserBean));
                            }
                        }
                    }
                });
    }

    /**
     * Salary-envelope request that returns a list of TimeCountInfoBean. The error text is both
     * toasted and forwarded to showError, so the view can leave its loading state.
     */
    @Override
    public void getTimeCountInfo(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getTimeCountInfo");
        // getView() is checked before getDialog, so this call can be made with no view present. If
        // isSHowDialog is false or no view exists, null is passed where a dialog would go.
        Api.setSubscribe(service.getTimeCountInfo(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<TimeCountInfoBean>>>() {
                    @Override
                    public void onSuccess(Response<List<TimeCountInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * Differs from getTimeCountInfo only in intfMethod and the decoded list type. The dialog rule
     * and the error handling match.
     */
    @Override
    public void getDayStatusList(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getDayStatusList");
        Api.setSubscribe(service.getDayStatusList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<GetDayStatusListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetDayStatusListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * The caller's map is the whole intfParam payload. The reply is a list of OrgRegionsBean
     * routed under TAG.
     */
    @Override
    public void getOrgRegion(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getOrgRegion");
        Api.setSubscribe(service.getOrgRegion(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<OrgRegionsBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OrgRegionsBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * The reply decodes to a single EmpCountInfoBean, so the payload that showResult receives for
     * this TAG is one object rather than a list.
     */
    @Override
    public void getEmpCountInfo(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getEmpCountInfo");
        Api.setSubscribe(service.getEmpCountInfo(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<EmpCountInfoBean>>() {
                    @Override
                    public void onSuccess(Response<EmpCountInfoBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * The service method is getClockRecordLists, with a plural name, while intfMethod names
     * getClockRecordList. The payload is a list of ClockRecordListBean.
     */
    @Override
    public void getClockRecordList(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getClockRecordList");
        Api.setSubscribe(service.getClockRecordLists(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<ClockRecordListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ClockRecordListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * TAG is both the URL and the routing key. A null dialog is passed, and errors only toast, so
     * the view never gets showError from this call.
     */
    @Override
    public void getHomePageMenu(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getHomePageMenu(TAG, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<HomePageMenuBean>>>() {
                    @Override
                    public void onSuccess(Response<List<HomePageMenuBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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

    /**
     * Decodes the same HomePageMenuBean list type as getHomePageMenu, but through
     * getHomePageMenuModel and the plain SubscriberCallBack. On error the view also gets an empty
     * showError after the toast.
     */
    @Override
    public void getHomePageMenuModel(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getHomePageMenuModel(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<HomePageMenuBean>>>() {
                    @Override
                    public void onSuccess(Response<List<HomePageMenuBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * TAG is both the URL and the routing key. Errors only toast and are not passed to the view.
     */
    @Override
    public void getMiniProgramAdvertising(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getMiniProgramAdvertising(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<MiniProgramAdvertisingBean>>>() {
                    @Override
                    public void onSuccess(Response<List<MiniProgramAdvertisingBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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

    /**
     * No intfParam is added, so the salary interface receives only intfMethod. The request runs
     * with a null dialog, and errors are both toasted and forwarded.
     */
    @Override
    public void getPersonCard(String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfMethod", "/salary/app/pageHome/personCard");
        Api.setSubscribe(service.getPersonCard(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<PersonCardBean>>() {
                    @Override
                    public void onSuccess(Response<PersonCardBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * getDialog is called on getView() with no guard before the request is sent, so a view is
     * required at call time. Errors only toast.
     */
    @Override
    public void getHomePageModel(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getHomePageModel(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<HomePageModelBean>>>() {
                    @Override
                    public void onSuccess(Response<List<HomePageModelBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
    public void getKlmyToDo(String TAG) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/getHomeFirstProcessCenter.do");
        Api.setSubscribe(service.getHomeFirstProcessCenter(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<ToDoModuleBean>>() {
                    @Override
                    public void onSuccess(Response<ToDoModuleBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message, String responseBodyString) {
                        if (isViewAttached()) {
                            ToastUtils.show("" + responseBodyString);
                        }
                    }
                });
    }

    @Override
    public void getKlmyRemind(String TAG) {
        // current is set to 1 and rowCount to 5, both as strings. This map is nested as JSON under
        // param, whereas getToBeReadModule puts similar keys flat into the request.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("rowCount", "5");
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/vehAlarmReminders.do");
        params.put("param", JSON.toJSONString(map));
        Api.setSubscribe(service.getKlmyRemind(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<HomeRemindKlmyBean>>>() {
                    @Override
                    public void onSuccess(Response<List<HomeRemindKlmyBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message, String responseBodyString) {
                        if (isViewAttached()) {
                            ToastUtils.show("" + responseBodyString);
                        }
                    }
                });
    }

    /**
     * Same transmit envelope with no param entry, so methodName alone selects the action. Failures
     * toast the raw body without telling the view.
     */
    @Override
    public void getKlmyStatistics(String TAG) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/getAppHomeStatics.do");
        Api.setSubscribe(service.getKlmyStatistics(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<HomeAppStatisticsKlmyBean>>>() {
                    @Override
                    public void onSuccess(Response<List<HomeAppStatisticsKlmyBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message, String responseBodyString) {
                        if (isViewAttached()) {
                            ToastUtils.show("" + responseBodyString);
                        }
                    }
                });
    }

    /**
     * Salary-envelope call for ClockRecordListByPositionBean entries. The caller's map, dialog
     * rule and error forwarding are the same as in the other attendance-statistics calls.
     */
    @Override
    public void getClockRecordListByPosition(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getClockRecordListByPosition");
        Api.setSubscribe(service.getClockRecordListByPosition(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<ClockRecordListByPositionBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ClockRecordListByPositionBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * TAG is the URL. The call runs with a null dialog and forwards the error text to the view as
     * well as toasting it.
     */
    @Override
    public void getFrontPageProjectRank(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getFrontPageProjectRank(TAG, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<GetFrontPageProjectRankBean>>() {
                    @Override
                    public void onSuccess(Response<GetFrontPageProjectRankBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * The menu codes are stored as a List value under menuCodeList, not as a JSON string, so how
     * they are encoded is left to ECodeUtils.encryptionCode and the transport. An empty list is
     * still sent under that key.
     */
    @Override
    public void getHomePageMenuCount(List<String> menuCodes, String TAG) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("menuCodeList", menuCodes);
        HttpParams params = new HttpParams(URLs.GET_HOME_PAGE_MENU_COUNT_URL);
        // putAll copies the single menuCodeList entry into the HttpParams map built for
        // GET_HOME_PAGE_MENU_COUNT_URL. Any entry already there with that key is overwritten.
        params.getMap().putAll(paramsMap);
        Api.setSubscribe(service.getHomePageMenuCount(URLs.GET_HOME_PAGE_MENU_COUNT_URL, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<GetHomePageMenuCountBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetHomePageMenuCountBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * The caller's entries are copied flat into the request, without the intfParam wrapping, and
     * overwrite existing keys of the same name. The dialog is taken from getView()
     * unconditionally, and errors only toast.
     */
    @Override
    public void setOrCancelDefaultProject(Map UserBean, String TAG) {
        HttpParams params = new HttpParams(TAG);
        params.getMap().putAll(UserBean);
        Api.setSubscribe(service.setOrCancelDefaultProject(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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

    /**
     * This overload takes its URL from TAG and copies the caller's map flat into the request. The
     * dialog is taken without a null check, and on error the view gets an empty showError after
     * the toast.
     */
    @Override
    public void getProjectIdGroupList(HashMap<String, Object> paramMap, String TAG) {
        HttpParams params = new HttpParams(TAG);
        params.getMap().putAll(paramMap);
        Api.setSubscribe(service.getProjectIdGroupList(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ProjectIdGroupBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ProjectIdGroupBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Sends only the entries HttpParams(TAG) creates, with a null dialog. Errors toast and are not
     * forwarded.
     */
    @Override
    public void getUserBindVeh(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getUserBindVeh(TAG, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<GetUserBindVehBean>>() {
                    @Override
                    public void onSuccess(Response<GetUserBindVehBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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

    /**
     * Copies the caller's map flat into the request and decodes the reply as the same
     * GetUserBindVehBean type that getUserBindVeh returns. A view handler can therefore serve both
     * calls, told apart by TAG.
     */
    @Override
    public void addUserBindVeh(Map UserBean, String TAG) {
        HttpParams params = new HttpParams(TAG);
        params.getMap().putAll(UserBean);
        Api.setSubscribe(service.addUserBindVeh(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<GetUserBindVehBean>>() {
                    @Override
                    public void onSuccess(Response<GetUserBindVehBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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

    /**
     * TAG is the URL here, whereas getKlmyToDo reaches the same service method at a fixed URL. On
     * error the view gets an empty showError after the toast.
     */
    @Override
    public void getToDoModule(String TAG) {
        HttpParams params = new HttpParams(TAG);
        // The start is getStringByNow with -30 in TimeConstants.DAY units, which is thirty days
        // before now; the end is now. Both use TimeUtils' default pattern, so the window moves
        // with the device clock on every call.
        params.getMap().put("searchStartDate", TimeUtils.getStringByNow(-30, TimeConstants.DAY));
        params.getMap().put("searchEndDate", TimeUtils.getNowString());
        Api.setSubscribe(service.getHomeFirstProcessCenter(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<ToDoModuleBean>>() {
                    @Override
                    public void onSuccess(Response<ToDoModuleBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void getHomeStatistics(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(TAG);
        // The caller's map is optional. If it is null or empty, the request carries only what
        // HttpParams(TAG) creates, so callers may pass null here, unlike the other flat-map
        // methods.
        if (null != UserBean && UserBean.size() > 0) {
            params.getMap().putAll(UserBean);
        }
        // Runs with a null dialog and decodes a list of HomeTopBean. Errors only toast.
        Api.setSubscribe(service.getHomeStatistics(TAG, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<HomeTopBean>>>() {
                    @Override
                    public void onSuccess(Response<List<HomeTopBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
    public void getToBeReadModule(String TAG) {
        // readFlag 0, current 1 and rowCount 1 go in as flat string entries. The reply list of
        // GetProcessPerusalMethodBean goes to the view under TAG.
        HttpParams params = new HttpParams(TAG);
        params.getMap().put("readFlag", "0");
        params.getMap().put("current", "1");
        params.getMap().put("rowCount", "1");
        Api.setSubscribe(service.getWaitingReadNoticeList(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<GetProcessPerusalMethodBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetProcessPerusalMethodBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * TAG-only request for SelectDailyAlarmListBean entries with a null dialog. Errors toast
     * without calling showError.
     */
    @Override
    public void selectDailyAlarmList(String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.selectDailyAlarmList(TAG, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<SelectDailyAlarmListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SelectDailyAlarmListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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

    /**
     * Single-object counterpart of getTimeCountInfo. It uses the same envelope and dialog rule,
     * but the reply decodes to one SingleTimeCountInfoBean.
     */
    @Override
    public void getSingleTimeCountInfo(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/getSingleTimeCountInfo");
        Api.setSubscribe(service.getSingleTimeCountInfo(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<SingleTimeCountInfoBean>>() {
                    @Override
                    public void onSuccess(Response<SingleTimeCountInfoBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * The service method is selectHisByDates, while intfMethod uses the singular selectHisByDate
     * path. The reply is one SelectHisByDatesBeans object.
     */
    @Override
    public void selectHisByDate(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(UserBean));
        params.put("intfMethod", "/salary/app/attendanceStatistics/selectHisByDate");
        Api.setSubscribe(service.selectHisByDates(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                isSHowDialog && getView() != null ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<SelectHisByDatesBeans>>() {
                    @Override
                    public void onSuccess(Response<SelectHisByDatesBeans> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * Builds intfParam from the project id held in Storage instead of taking a map from the
     * caller, so the count follows whichever project is stored at call time.
     */
    @Override
    public void selectRegisterCount(String TAG) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        Map<String, Object> map = new HashMap<>();
        // The stored id passes through StrUtil.getDefaultValue before fastjson serializes it under
        // projectId.
        map.put("projectId", StrUtil.getDefaultValue(Storage.getInstance().getProjectId()));
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/attendanceStatistics/selectRegisterCount");
        Api.setSubscribe(service.selectRegisterCount(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<SelectRegisterCountBean>>() {
                    @Override
                    public void onSuccess(Response<SelectRegisterCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
     * Sends no entries beyond those of HttpParams(TAG) and uses the plain SubscriberCallBack. On
     * error the view gets an empty showError after the toast.
     */
    @Override
    public void getOilUse(String TAG) {
        HttpParams params = new HttpParams(TAG);
        Api.setSubscribe(service.getOilUse(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<GetOilUseBean>>() {
                    @Override
                    public void onSuccess(Response<GetOilUseBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Copies the caller's map flat into the request. The dialog guard tests the view first and
     * then the flag, the reverse of the salary calls, with the same result.
     */
    @Override
    public void getInspectionCount(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(TAG);
        params.getMap().putAll(UserBean);
        Api.setSubscribe(service.getInspectionCount(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView() != null && isSHowDialog ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<InspectionCountBean>>() {
                    @Override
                    public void onSuccess(Response<InspectionCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Flat-map request that decodes a VehOilTodayBean list through the SubscriberCallBack overload
     * of setSubscribe, which takes no dialog argument.
     */
    @Override
    public void getVehOilTodayList(Map UserBean, String TAG, boolean isSHowDialog) {
        HttpParams params = new HttpParams(TAG);
        params.getMap().putAll(UserBean);
        Api.setSubscribe(service.getVehOilTodayList(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<VehOilTodayBean>>>() {
                    @Override
                    public void onSuccess(Response<List<VehOilTodayBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void getVehOilAndAlarm(String vbiId, String TAG) {
        HttpParams params = new HttpParams(TAG);
        // TextUtils.isEmpty covers both null and "", so either value sends the request without a
        // vbiId key.
        if (!TextUtils.isEmpty(vbiId)) {
            params.getMap().put("vbiId", vbiId);
        }
        Api.setSubscribe(service.getVehOilAndAlarm(TAG, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<GetVehOilAndAlarmBean>>() {
                    @Override
                    public void onSuccess(Response<GetVehOilAndAlarmBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Copies the caller's map flat into the request and runs with a null dialog. The reply is a
     * list of GetSnowWorkEventBean, and errors only toast.
     */
    @Override
    public void getSnowWorkEventList(Map UserBean, String TAG) {
        HttpParams params = new HttpParams(TAG);
        params.getMap().putAll(UserBean);
        Api.setSubscribe(service.getSnowWorkEventList(TAG, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<GetSnowWorkEventBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetSnowWorkEventBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
    public void getDriverVehList(String TAG) {
        HttpParams params = new HttpParams(TAG);
        // projectId is sent as an empty string and isShowNoTerminal as the boolean true on every
        // call. The dialog comes from an unguarded getView().
        params.put("projectId", "");
        params.put("isShowNoTerminal", true);
        Api.setSubscribe(service.getDriverVehList(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DriverVehListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<DriverVehListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // The no-argument failure path reports an empty message, separate from
                    // onError, which forwards the exception text.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Overload with the fixed URL URLs.GET_PGL and no caller map, so TAG only routes the reply.
     * Errors are not toasted; the view only receives an empty showError.
     */
    @Override
    public void getProjectIdGroupList(String TAG) {
        HttpParams params = new HttpParams(URLs.GET_PGL);
        Api.setSubscribe(service.getProjectIdGroupList(URLs.GET_PGL, ECodeUtils.encryptionCode(params.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<ProjectIdGroupBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ProjectIdGroupBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void getDailyReportInfoMethod(String TAG) {
        HttpParams params = new HttpParams(TAG);
        // Only a null view is guarded against here. With no view the dialog is null and the
        // request is still sent.
        Api.setSubscribe(service.getDailyReportInfoMethod(TAG, ECodeUtils.encryptionCode(params.getMap())),
                getView() == null ? null : getView().getDialog(), new ProgressSubscriberCallBack<Response<GetDailyReportInfoMethodBean>>() {
                    @Override
                    public void onSuccess(Response<GetDailyReportInfoMethodBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, TAG);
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
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void uploadPhoto(MultipartBody.Part file) {
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        // encryptionCode's result is serialized with Gson into a JSON string, which
        // service.getFile sends beside the multipart file part rather than as form fields.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, file, json),
                getView().getDialog("上传中..."), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "uploadPhoto");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void addVisitCount(String infoId) {
        // infoType is fixed to 2 and openFashion to 1, and the caller's infoId is sent as
        // advertisingId to service.addCollection at URLs.ADD_VISIT_COUNT.
        HttpParams params = new HttpParams(URLs.ADD_VISIT_COUNT);
        params.getMap().put("infoType", "2");
        params.getMap().put("advertisingId", infoId);
        params.getMap().put("openFashion", "1");
        Api.setSubscribe(service.addCollection(URLs.ADD_VISIT_COUNT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    // The success reply is discarded, so only errors and failures reach the view.
                    @Override
                    public void onSuccess(Response<Object> response) {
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
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Takes a ready HttpParams from the caller instead of building one, so the caller decides
     * every entry. The URL is fixed to URLs.ADD_EMP_DEFAULT_VEH. Both callbacks have empty bodies,
     * so neither the result nor an error reaches the view or a toast.
     */
    @Override
    public void addEmpDefaultVeh(HttpParams UserBean) {
        Api.setSubscribe(service.addEmpDefaultVeh(URLs.ADD_EMP_DEFAULT_VEH, ECodeUtils.encryptionCode(UserBean.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
