/*
 * Sends six backend queries for the selected project and hands each result back to the attached
 * view. Every method posts to the same transmit URL, puts the backend action name under
 * "methodName", and for most of them adds a JSON "param" only when a project id is given. The
 * parameter map is encrypted with ECodeUtils.encryptionCode before being passed to the matching
 * HttpService call, and Api.setSubscribe runs it with a progress callback. On success each method
 * passes response.module together with the caller's tag to the two-argument showResult, so the
 * view tells results apart by tag; on error it shows the exception's display message as a toast.
 */
package com.obravik.home_module.ui.operations_analysis_klmy.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.KlmyVehWorkInfoBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.alert.SelectAlarmListCountKlmyBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class OperationsAnalysisKlmyPresenter extends BasePresenter<IOperationsAnalysisKlmyContract.View> implements IOperationsAnalysisKlmyContract.Presenter {
    /**
     * Shared by all six requests; it is taken from the Api singleton once, when the presenter is
     * created.
     */
    protected HttpService service = Api.getInstance().getAPIService();

    /**
     * The result is a list of projects; the activity casts it back to
     * List<LoginBean.ProjectListBean> when the tag matches.
     */
    @Override
    public void getProjectAction(String tag) {
        String api = URLs.HJWULIAN_JSON_TRANSMIT;

        HttpParams httpParams = new HttpParams(api);
        // No "param" entry is added here, so the backend gets only the action name.
        httpParams.put("methodName", "/selectProjectInfoByApp.do");
        Api.setSubscribe(service.selectProjectInfoByApp(api, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<List<LoginBean.ProjectListBean>>>() {
            @Override
            public void onError(ApiException ex) {
                // Both callbacks check isViewAttached first, so a response that arrives after the
                // view has detached is dropped without touching it.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LoginBean.ProjectListBean>> response) {
                if (isViewAttached()) {
                    // The tag is the caller's own string, passed through unchanged so the view can
                    // route the module object to the right handler.
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getCarDutyToady(String selectProjectId, String tag) {
        String api = URLs.HJWULIAN_JSON_TRANSMIT;

        HttpParams httpParams = new HttpParams(api);
        httpParams.put("methodName", "/getCarDutyToady.do");

        // With selectProjectId "P1" the param becomes {"selectProjectId":"P1"}; with null or ""
        // the "param" key is left out entirely, not sent empty.
        if (!TextUtils.isEmpty(selectProjectId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("selectProjectId", selectProjectId);
            httpParams.put("param", JSON.toJSONString(params));
        }

        // The encrypted map, not the raw HttpParams, is what reaches the service method.
        Api.setSubscribe(service.getCarDutyToady(api, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<GetCarDutyToadyBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetCarDutyToadyBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getMaintainTotalInfo(String selectProjectId, String tag) {
        String api = URLs.HJWULIAN_JSON_TRANSMIT;

        HttpParams httpParams = new HttpParams(api);
        httpParams.put("methodName", "/getMaintainTotalInfo.do");

        // Same rule as the other project-scoped calls: an empty or null project id sends no
        // "param" entry.
        if (!TextUtils.isEmpty(selectProjectId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("selectProjectId", selectProjectId);
            httpParams.put("param", JSON.toJSONString(params));
        }

        Api.setSubscribe(service.getMaintainTotalInfo(api, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<GetMaintainTotalInfoBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetMaintainTotalInfoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getOilUse(String selectProjectId, String tag) {
        String api = URLs.HJWULIAN_JSON_TRANSMIT;

        HttpParams httpParams = new HttpParams(api);
        httpParams.put("methodName", "/getOilUse.do");

        // The project filter is optional here as well; only a non-empty id adds the param entry.
        if (!TextUtils.isEmpty(selectProjectId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("selectProjectId", selectProjectId);
            httpParams.put("param", JSON.toJSONString(params));
        }

        Api.setSubscribe(service.getOilUse(api, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<GetOilUseBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetOilUseBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getVehWorkInfo(String selectProjectId,String workType, String tag) {
        String api = URLs.HJWULIAN_JSON_TRANSMIT;

        HttpParams httpParams = new HttpParams(api);
        httpParams.put("methodName", "/getVehWorkInfo.do");

        // Unlike the other methods, the param map is always built and sent because workType is put
        // first unconditionally.
        HashMap<String, String> params = new HashMap<>();
        params.put("workType", workType);
        // With workType "1" and no project id the param is {"workType":"1"}; adding project "P1"
        // gives both keys in one JSON object.
        if (!TextUtils.isEmpty(selectProjectId)) {
            params.put("selectProjectId", selectProjectId);
        }
        httpParams.put("param", JSON.toJSONString(params));

        Api.setSubscribe(service.getVehWorkInfo(api, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<KlmyVehWorkInfoBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<KlmyVehWorkInfoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void selectAlarmListCount(String selectProjectId, String tag) {
        String api = URLs.HJWULIAN_JSON_TRANSMIT;

        HttpParams httpParams = new HttpParams(api);
        httpParams.put("methodName", "/selectAlarmListCount.do");

        if (!TextUtils.isEmpty(selectProjectId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("selectProjectId", selectProjectId);
            httpParams.put("param", JSON.toJSONString(params));
        }

        // The service method called here is selectAlarmListKmlyCount, spelled differently from
        // this presenter method's name.
        Api.setSubscribe(service.selectAlarmListKmlyCount(api, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<SelectAlarmListCountKlmyBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<SelectAlarmListCountKlmyBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }
}
