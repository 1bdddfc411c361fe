/*
 * Turns view requests into encrypted HTTP calls and hands each reply back to the attached view,
 * tagged with a result code. Each method builds or takes an HttpParams map, encrypts it with
 * ECodeUtils.encryptionCode, and passes the resulting call to Api.setSubscribe with an optional
 * progress dialog taken from the view. A ProgressSubscriberCallBack then sends success to
 * showResult(module, code) and errors to showError, usually after a toast. Every callback checks
 * isViewAttached because replies can arrive after the view is gone. The view must still be
 * attached when a request method is called, since getView() is dereferenced right away to fetch
 * the dialog.
 */
package com.obravik.location_module.ui.location.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.GroupVehCountListBean;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.EventKlmyBean;
import com.obravik.network_library.model.location.GetEmpWorkDetailsBean;
import com.obravik.network_library.model.location.GetLocateSearchBean;
import com.obravik.network_library.model.location.GetRangeSysDicBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import com.obravik.network_library.model.location.GetWorkGridDetailsBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request method differs only in endpoint, parameters, reply type, dialog choice and result
 * tag. The view tells replies apart solely by the tag string passed to showResult.
 */
public class KlmyLocationPresenter extends BasePresenter<ILocationContract.View> implements ILocationContract.Presenter {
    /**
     * Fixed tags for methods that do not take a caller-supplied code. Some are short numeric
     * strings and others are their own names. All tags must stay distinct from each other and from
     * any code a caller passes in, because showResult receives both kinds.
     */
    public static final String codeVehLocation = "20";
    public static final String codeCarType = "40";
    public static final String codeCarList = "41";
    public static final String codeFacilityList = "42";
    public static final String codeFacTypeCountList = "codeFacTypeCountList";
    public static final String codeEmpLocation = "codeEmpLocation";
    public static final String codeOrgEmpCountList = "codeOrgEmpCountList";
    public static final String codeGroupVehCountList = "codeGroupVehCountList";
    public static final String codeAddAttention = "codeAddAttention";
    /**
     * Fetched once when the presenter is created and shared by every request method below.
     */
    HttpService service = Api.getInstance().getAPIService();

    @Override
    public void getVehLocation(HttpParams map) {
        Api.setSubscribe(service.getVehLocation(URLs.HJWULIAN_JSON_TRANSMIT,
                        ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(false),
                new ProgressSubscriberCallBack<Response<List<CarLocationBean>>>() {

                    @Override
                    public void onSuccess(Response<List<CarLocationBean>> response) {
                        // Replies arrive asynchronously. Without this guard, a reply landing after
                        // the view detached would call into a missing view.
                        if (isViewAttached())
                            getView().showResult(response.module, codeVehLocation);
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
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    @Override
    public void getFacilityList(HttpParams map) {
        Api.setSubscribe(service.queryFacility(URLs.HJWULIAN_JSON_TRANSMIT,
                        ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(false),
                new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeFacilityList);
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
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    @Override
    public void getEventKlmyList(String code) {
        HttpParams mParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // This value starts with a slash, whereas the method names set in getFacTypeCountList and
        // getGroupVehCountList do not.
        mParams.put("methodName", "/getEventLocation.do");
        Api.setSubscribe(service.getEventKlmyList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(mParams.getMap())), getView().getDialog(false), new ProgressSubscriberCallBack<Response<List<EventKlmyBean>>>() {

            @Override
            public void onSuccess(Response<List<EventKlmyBean>> mResultBean) {
                if (isViewAttached()) {
                    getView().showResult(mResultBean.module, code);
                }
            }

            @Override
            public void onError(ApiException mE) {
                if (isViewAttached()) {
                    ToastUtils.show(mE.getDisplayMessage());
                    getView().showError(mE.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached())
                    getView().showError("");
            }
        });
    }

    @Override
    public void getFacTypeCountList(HttpParams httpParams, boolean isLoading) {
        // Writes methodName into the caller's own HttpParams rather than a copy. The caller's
        // object therefore carries this key after the call, and reusing it for another request
        // sends the key too.
        httpParams.put("methodName", "getFacTypeCountList.do");
        // When isLoading is false, null is passed, so no progress dialog accompanies the request.
        // No onFailure override exists here, so a failure gets whatever the base callback does by
        // default.
        Api.setSubscribe(service.getFacTypeCountList(URLs.HJWULIAN_JSON_TRANSMIT,
                        ECodeUtils.encryptionCode(httpParams.getMap())), isLoading ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<FacTypeCountListBean>>>() {

                    @Override
                    public void onSuccess(Response<List<FacTypeCountListBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeFacTypeCountList);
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
    public void getEmpLocation(HttpParams httpParams) {
        Api.setSubscribe(service.getEmpLocation(URLs.EMP_LOCATION,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<EmpLocationBean>>() {

                    @Override
                    public void onSuccess(Response<EmpLocationBean> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeEmpLocation);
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
    public void getOrgEmpCountList(HttpParams httpParams, boolean isLoading) {
        Api.setSubscribe(service.getOrgEmpCountList(URLs.ORG_EMP_COUNT_LIST,
                        ECodeUtils.encryptionCode(httpParams.getMap())), isLoading ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<OrgEmpCountListBean>>>() {

                    @Override
                    public void onSuccess(Response<List<OrgEmpCountListBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeOrgEmpCountList);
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
    public void getWorkGridList(Map req, final String code, boolean isLoading) {
        HttpParams httpParams = new HttpParams(URLs.GET_WORK_GRID_LIST_URL);
        if (req != null && req.size() > 0) {
            // putAll replaces any key the base params already hold with the caller's value for
            // that key.
            httpParams.getMap().putAll(req);
        }
        // The reply is tagged with the caller's code, so the same request can be told apart by the
        // view when issued for different purposes.
        Api.setSubscribe(service.getWorkGridList(URLs.GET_WORK_GRID_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isLoading ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<GetWorkGridBean>>>() {

                    @Override
                    public void onSuccess(Response<List<GetWorkGridBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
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
    public void getRangeEmpClockInList(Map req, String code) {
        HttpParams httpParams = new HttpParams(code);
        if (req != null && req.size() > 0) {
            httpParams.getMap().putAll(req);
        }
        // Always shows the default dialog and never an optional one.
        Api.setSubscribe(service.getRangeEmpClockInList(code,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<EmpClockInBean>>>() {

                    @Override
                    public void onSuccess(Response<List<EmpClockInBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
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
    public void getWorkGridDetails(String gridId, final String code) {
        HttpParams httpParams = new HttpParams(code);
        // gridId goes through StrUtil.getDefaultValue before it is stored, rather than being put
        // into the map raw.
        httpParams.getMap().put("gridId", StrUtil.getDefaultValue(gridId));
        Api.setSubscribe(service.getWorkGridDetails(code,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<GetWorkGridDetailsBean>>() {

                    @Override
                    public void onSuccess(Response<GetWorkGridDetailsBean> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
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
    public void getLocateSearchList(String params, final String code) {
        // With fastjson's default settings, a keyword of "abc" yields param {"keyWords":"abc"},
        // and a null keyword drops the entry, giving {}.
        HashMap<String, String> req = new HashMap<>();
        req.put("keyWords", params);
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getLocateSearchList.do");
        httpParams.put("param", JSON.toJSONString(req));
        Api.setSubscribe(service.getLocateSearchList(URLs.HJWULIAN_JSON_TRANSMIT,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<GetLocateSearchBean>>>() {

                    @Override
                    public void onSuccess(Response<List<GetLocateSearchBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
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
    public void getRangeSysDic(final String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getRangeSysDic(code,
                        ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetRangeSysDicBean>>() {

                    @Override
                    public void onSuccess(Response<GetRangeSysDicBean> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getGroupVehCountList(HttpParams httpParams, boolean isLoading) {
        httpParams.put("methodName", "getGroupVehCountList.do");
        Api.setSubscribe(service.getGroupVehCountList(URLs.HJWULIAN_JSON_TRANSMIT,
                        ECodeUtils.encryptionCode(httpParams.getMap())), isLoading ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<GroupVehCountListBean>>>() {

                    @Override
                    public void onSuccess(Response<List<GroupVehCountListBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeGroupVehCountList);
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
    public void addAttention(HttpParams mHttpParams) {
        Api.setSubscribe(service.addAttention(URLs.ADD_ATTENTION,
                        ECodeUtils.encryptionCode(mHttpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached())
                            getView().showResult(objectResponse.module, codeAddAttention);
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
    public void getGridEmpClockInList(String gridId, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().put("gridId", StrUtil.getDefaultValue(gridId));
        Api.setSubscribe(service.getGridEmpClockInList(code,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<EmpClockInBean>>>() {

                    @Override
                    public void onSuccess(Response<List<EmpClockInBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getEmpWorkDetails(String empId, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().put("empId", StrUtil.getDefaultValue(empId));
        Api.setSubscribe(service.getEmpWorkDetails(code,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<GetEmpWorkDetailsBean>>() {

                    @Override
                    public void onSuccess(Response<GetEmpWorkDetailsBean> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, code);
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
    public void getQualityAreasInfo(String projectId) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        HashMap<String, String> map = new HashMap<>();
        map.put("projectId", SPUtils.getInstance().getString("projectId", ""));
        // This endpoint expects its method in intfMethod and its JSON arguments in intfParam,
        // instead of the methodName and param keys used elsewhere. For example, a stored projectId
        // of p1 gives intfParam {"projectId":"p1"}.
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/all");
        Api.setSubscribe(service.getQualityAreasInfoList(URLs.HOUSEKEEP_INTF_URL,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<QualityAreasInfoBean>>>() {

                    @Override
                    public void onSuccess(Response<List<QualityAreasInfoBean>> response) {
                        // The argument serves only as the result tag here. The view must therefore
                        // recognise the project id it passed in as the code for this reply.
                        if (isViewAttached())
                            getView().showResult(response.module, projectId);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }
}
