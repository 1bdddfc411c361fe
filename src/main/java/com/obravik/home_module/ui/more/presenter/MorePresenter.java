/*
 * Sends a set of independent backend requests and hands each reply back to an attached view,
 * tagged with a caller-supplied code. Every request method builds an HttpParams map, seeded either
 * with the code or with a fixed URL constant. It then adds any extra parameters, runs the map
 * through encryptionCode, and passes the resulting service call plus a callback to
 * Api.setSubscribe. Callbacks fire later, so each one checks isViewAttached before touching the
 * view. Success always routes response.module and the code into showResult, and errors go to
 * showError, usually with a toast.
 */
package com.obravik.home_module.ui.more.presenter;

import static com.obravik.base_library.utils.ECodeUtils.encryptionCode;
import static com.obravik.common_library.utils.StrUtil.getDefaultValue;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.network_library.model.LcWgEventCountBean;
import com.obravik.network_library.model.home.AddCustomerMenuMethodBean;
import com.obravik.network_library.model.home.AppPostAnalysisBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.GetHomePageMenuCountBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetLargeMaintainBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.GetOvertimeBudgetChartBean;
import com.obravik.network_library.model.home.GetSettlementHomeReportBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.home.cityPatrol.GongEventCountBean;
import com.obravik.network_library.model.maintain.UserMenuBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request methods share no state besides the service, so they may be called in any order and
 * several can be in flight at once. Their results are told apart by the code each callback passes
 * to showResult, not by which method was called.
 */
public class MorePresenter extends BasePresenter<IMoreContract.View> implements IMoreContract.Presenter {
    /**
     * Set once in the constructor and used by every request method except the last three, which
     * fetch the service from Api again for their call.
     */
    private HttpService service;

    /**
     * Takes the service from the Api singleton so all calls made by this presenter go through the
     * same instance.
     */
    public MorePresenter() {
        this.service = Api.getInstance().getAPIService();
    }

    /**
     * The same code is passed to the service as its first argument and used to seed HttpParams.
     * The three-argument setSubscribe form is used with a null dialog, so the progress-style
     * callback runs without a dialog object being supplied.
     */
    @Override
    public void getCarDutyToady(String code) {
        HttpParams siteParamBean = new HttpParams(code);
        // encryptionCode reads the map when this line is evaluated, so every parameter has to be
        // in the map before this point; here only the constructor-built map is sent.
        Api.setSubscribe(service.getCarDutyToady(code, encryptionCode(siteParamBean.getMap())), null, new ProgressSubscriberCallBack<Response<GetCarDutyToadyBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetCarDutyToadyBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Uses the two-argument setSubscribe with a plain SubscriberCallBack, so no dialog argument is
     * involved.
     */
    @Override
    public void getOilUse(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getOilUse(code, encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<GetOilUseBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The message is only toasted; the view receives an empty string, so it learns
                    // that this request failed but not why.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<GetOilUseBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Same flow as getOilUse, except that showError receives the display message itself rather
     * than an empty string.
     */
    @Override
    public void getOvertimeBudgetChart(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getOvertimeBudgetChart(code, encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<GetOvertimeBudgetChartBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetOvertimeBudgetChartBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    @Override
    public void getSettlementHomeReport(String code) {
        HttpParams httpParams = new HttpParams(code);
        // The reply is a list, and module is passed on unchecked, so whatever the server returned,
        // empty list or null included, reaches the view as is.
        Api.setSubscribe(service.getSettlementHomeReport(code, encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<GetSettlementHomeReportBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetSettlementHomeReportBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Same shape as getCarDutyToady, with a null dialog and a list payload.
     */
    @Override
    public void getLargeMaintain(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getLargeMaintain(code, encryptionCode(httpParams.getMap())), null,new ProgressSubscriberCallBack<Response<List<GetLargeMaintainBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetLargeMaintainBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Same shape as getCarDutyToady, with a single-object payload.
     */
    @Override
    public void getMaintainTotalInfo(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getMaintainTotalInfo(code, encryptionCode(httpParams.getMap())), null,new ProgressSubscriberCallBack<Response<GetMaintainTotalInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetMaintainTotalInfoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Both failure paths report the literal string "homeOvertimeStatic" instead of a message, so
     * showError's argument names the request that failed.
     */
    @Override
    public void homeOvertimeStatic(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.homeOvertimeStatic(code, encryptionCode(httpParams.getMap())), null,new ProgressSubscriberCallBack<Response<HomeOvertimeStaticBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("homeOvertimeStatic");
                }
            }

            // onFailure is a separate path from onError in the callback. super.onFailure() runs
            // first so the base callback's handling still happens, and then the view is told in
            // the same way as on error.
            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError("homeOvertimeStatic");
                }
            }

            @Override
            public void onSuccess(Response<HomeOvertimeStaticBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }
    /**
     * Two-argument form with no dialog; errors reach the view as an empty string after the toast.
     */
    @Override
    public void getHomeWarningCount(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getHomeWarningCount(code, encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<GetHomeWarningCountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<GetHomeWarningCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }
    /**
     * Caller entries are merged on top of the base parameters. Because putAll overwrites, a caller
     * key equal to one the HttpParams constructor set replaces that value.
     */
    @Override
    public void getInspectionCount(Map map,String code,boolean isLoading) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        // && binds tighter than ?:, so a dialog is requested only when a view exists and isLoading
        // is true. For example, isLoading=false yields null even with a view, and a null view
        // short-circuits before getDialog is reached.
        Api.setSubscribe(service.getInspectionCount(code, encryptionCode(httpParams.getMap())), getView()!=null && isLoading?getView().getDialog("加载中..."):null, new ProgressSubscriberCallBack<Response<InspectionCountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<InspectionCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }
    /**
     * Always passes getView().getDialog() as the dialog.
     */
    @Override
    public void getUserMenuModel(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getUserMenuModel(code, encryptionCode(httpParams.getMap())),getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UserMenuBean>>>() {
            @Override
            public void onError(ApiException e) {
                // Only toasts; showError is not called for this request, so the view gets no error
                // callback.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<UserMenuBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }
    /**
     * Sends the menu code list alongside the base parameters and returns a list of counts tagged
     * with code.
     */
    @Override
    public void getHomePageMenuCount(List<String> menuCodeList, String code) {
        HttpParams httpParams = new HttpParams(code);
        // The list object itself is stored under menuCodeList, not a serialized string; it is
        // encoded together with the rest of the map by encryptionCode.
        httpParams.getMap().put("menuCodeList",menuCodeList);
        Api.setSubscribe(service.getHomePageMenuCount(code, encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<GetHomePageMenuCountBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetHomePageMenuCountBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }


    /**
     * Merges map over the base parameters as getInspectionCount does, and always passes
     * getView().getDialog() as the dialog.
     */
    @Override
    public void addCustomerMenuMethod(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.addCustomerMenuMethod(code, encryptionCode(httpParams.getMap())),getView().getDialog(), new ProgressSubscriberCallBack<Response<AddCustomerMenuMethodBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<AddCustomerMenuMethodBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

            // Reports an empty error string to the view when the callback's failure path fires.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * The request goes to the fixed HJWULIAN_JSON_TRANSMIT URL, not to code. code only tags the
     * result, and the target path travels in methodName with its arguments in param.
     */
    @Override
    public void getAppPostAnalysis(String code,boolean isShowLoading) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        Map param = new HashMap();
        // The project id comes from Storage via getDefaultValue. month is the current date
        // formatted with the pattern yyyy-MM, so the server sees a year and month, not a full
        // date.
        param.put("projectId", getDefaultValue(Storage.getInstance().getProjectId()));
        param.put("month", DateUtils.getNowDate("yyyy-MM"));
        // param is stored as a Map object, unlike the later intfParam requests, which serialize
        // their map to a JSON string first.
        httpParams.put("param", param);
        httpParams.put("methodName", "/worker/getAppPostAnalysis.do");
        // Same dialog rule as getInspectionCount with the operands swapped: both isShowLoading and
        // a non-null view are needed, and getDialog is never called on a null view.
        Api.setSubscribe(service.getAppPostAnalysis(URLs.HJWULIAN_JSON_TRANSMIT, encryptionCode(httpParams.getMap())), isShowLoading&&getView()!=null?getView().getDialog("加载中..."):null, new ProgressSubscriberCallBack<Response<AppPostAnalysisBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                isViewAttached();
            }

            @Override
            public void onSuccess(Response<AppPostAnalysisBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Sends only what HttpParams builds from the GET_PGL URL, with no project or caller
     * parameters. code is used solely to tag the result.
     */
    @Override
    public void getProjectIdGroupList(String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_PGL);
        Api.setSubscribe(service.getProjectIdGroupList(URLs.GET_PGL, encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<List<ProjectIdGroupBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // No toast here; the view gets an empty error string.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<ProjectIdGroupBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Uses the forwarding pattern: the fixed HOUSEKEEP_INTF_URL receives a backend path in
     * intfMethod and its arguments as JSON text in intfParam.
     */
    @Override
    public void getEventCount(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map param = new HashMap();
        param.put("projectId", Storage.getInstance().getProjectId());
        // fastjson turns param into text, so a project id P1 gives {"projectId":"P1"}, and that
        // string is what intfParam holds inside the outer map.
        httpParams.put("intfParam", JSON.toJSONString(param));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/listCount");
        // Both intfParam and intfMethod are already in the map when encryptionCode runs here, as
        // the encryption has to see them.
        Api.setSubscribe(service.getEventCount(URLs.HOUSEKEEP_INTF_URL, encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<GongEventCountBean>>() {
            @Override
            public void onError(ApiException e) {
                // Only toasts; the view gets no showError call for this request.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GongEventCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Same forwarding pattern on SALARY_INTF_URL, with the project id passed through
     * getDefaultValue before serialization.
     */
    @Override
    public void selectRegisterCount(String code) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        Map param = new HashMap();
        param.put("projectId", getDefaultValue(Storage.getInstance().getProjectId()));
        httpParams.put("intfParam", JSON.toJSONString(param));
        httpParams.put("intfMethod", "/salary/app/attendanceStatistics/selectRegisterCount");
        Api.setSubscribe(service.selectRegisterCount(URLs.SALARY_INTF_URL, encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<SelectRegisterCountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Here the display message is both toasted and forwarded to showError.
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<SelectRegisterCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Forwarding request on SALARY_INTF_URL whose loading dialog follows the isLoading-and-view
     * rule. Both failure paths report the literal method name to showError.
     */
    @Override
    public void getEmpCountListByEmp(String code,boolean isLoading) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        Map param = new HashMap();
        param.put("projectId", getDefaultValue(Storage.getInstance().getProjectId()));
        httpParams.put("intfParam", JSON.toJSONString(param));
        httpParams.put("intfMethod", "/salary/app/attendanceStatistics/getEmpCountListByEmp");
        Api.setSubscribe(service.getEmpCountListByEmp(URLs.SALARY_INTF_URL, encryptionCode(httpParams.getMap())), isLoading && getView()!=null?getView().getDialog("加载中..."):null, new ProgressSubscriberCallBack<Response<GetEmpCountListByEmpBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("getEmpCountListByEmp");
                }
            }

            @Override
            public void onFailure() {
                // Base failure handling runs first, then the view is told in the same way as in
                // onError.
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError("getEmpCountListByEmp");
                }
            }

            @Override
            public void onSuccess(Response<GetEmpCountListByEmpBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Identical to getEmpCountListByEmp apart from intfMethod and a list payload; failures name
     * "getEmpCountListByImportantJod".
     */
    @Override
    public void getEmpCountListByImportantJod(String code,boolean isLoading) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        Map param = new HashMap();
        param.put("projectId", getDefaultValue(Storage.getInstance().getProjectId()));
        httpParams.put("intfParam", JSON.toJSONString(param));
        httpParams.put("intfMethod", "/salary/app/attendanceStatistics/getEmpCountListByImportantJod");
        Api.setSubscribe(service.getEmpCountListByImportantJod(URLs.SALARY_INTF_URL, encryptionCode(httpParams.getMap())), isLoading && getView()!=null?getView().getDialog("加载中..."):null, new ProgressSubscriberCallBack<Response<List<GetEmpCountListByImportantJodBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("getEmpCountListByImportantJod");
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError("getEmpCountListByImportantJod");
                }
            }

            @Override
            public void onSuccess(Response<List<GetEmpCountListByImportantJodBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * The caller's paramMap is serialized whole into intfParam, so the caller supplies every
     * server-side argument. Both failure paths pass code to showError, the same value success
     * passes to showResult, so the view can match a failure to its request.
     */
    @Override
    public void getLcIngEventList(Map paramMap,String code,boolean isLoading) {
        final HttpParams param = new HttpParams(URLs.LC_TRANSMIT_URL);
        param.put("intfParam", JSON.toJSONString(paramMap));
        param.put("intfMethod", "/housekeep/app/htEvent/getInHtEventList");
        // Fetches the service from Api here rather than using the service field.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventIngList(URLs.LC_TRANSMIT_URL, encryptionCode(param.getMap())), isLoading && getView()!=null?getView().getDialog("加载中..."):null, new ProgressSubscriberCallBack<Response<List<LcEventIngListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(code);
                }
            }

            // No super.onFailure() call here; the view just receives code as the error.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<LcEventIngListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * No dialog: uses the two-argument setSubscribe. As in getLcIngEventList, code goes to
     * showError on both failure paths.
     */
    @Override
    public void getLcWgEventCount(Map paramMap,String code) {
        final HttpParams param = new HttpParams(URLs.LC_TRANSMIT_URL);
        param.put("intfParam", JSON.toJSONString(paramMap));
        param.put("intfMethod", "/housekeep/app/caseEvent/getHomePageCount");
        Api.setSubscribe(Api.getInstance().getAPIService().lcWgEventCount(URLs.LC_TRANSMIT_URL, encryptionCode(param.getMap())), new SubscriberCallBack<Response<LcWgEventCountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<LcWgEventCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Checks a permission through the forwarding URL. The dialog appears only when isLoading is
     * true and a view exists.
     */
    @Override
    public void isLcManager(String code,boolean isLoading) {
        // paramMap is always empty, so fastjson writes intfParam as the text {} and the request
        // carries no arguments besides the method path.
        Map paramMap = new HashMap<>();
        final HttpParams param = new HttpParams(URLs.LC_TRANSMIT_URL);
        param.put("intfParam", JSON.toJSONString(paramMap));
        param.put("intfMethod", "/housekeep/app/employ/permission");
        Api.setSubscribe(Api.getInstance().getAPIService().lcClosePermission(URLs.LC_TRANSMIT_URL, encryptionCode(param.getMap())), isLoading && getView()!=null?getView().getDialog("加载中..."):null, new ProgressSubscriberCallBack<Response<LcClosePermissionBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(code);
                }
            }

            // Mirrors onError without the toast, so the view learns of the failure under the same
            // code.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<LcClosePermissionBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }
}
