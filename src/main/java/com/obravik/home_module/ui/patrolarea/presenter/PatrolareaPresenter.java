/*
 * Sends the patrol-area screen's requests to the server and hands each reply back to the attached
 * view. Every method follows one pattern: put the caller's params into an HttpParams keyed by an
 * endpoint URL, encode the map with ECodeUtils.encryptionCode, start the matching HttpService call
 * through Api.setSubscribe with the view's dialog, and on success pass response.module and the
 * caller's requestCode to showResult. Because every success goes to the same showResult, the
 * requestCode is what lets the view tell replies apart. getView() is called when a request starts,
 * so a view must be attached then; callbacks re-check isViewAttached.
 */
package com.obravik.home_module.ui.patrolarea.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.work.AreaInfoConditionBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.QualityAreaInfoBean;
import com.obravik.network_library.model.work.QualityAreaInfoTypeBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityAreaListBean;
import com.obravik.network_library.model.work.QualityGroupProjectBean;
import com.obravik.network_library.model.work.QualityLocalListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The View type supplies the showResult, showError and getDialog methods that every request below
 * relies on.
 */
public class PatrolareaPresenter extends BasePresenter<IPatrolareaPresenter.View> implements IPatrolareaPresenter.Presenter {

    /**
     * Fetched once when the presenter is built and shared by all requests; each call passes its
     * endpoint URL as the first argument beside the encoded params.
     */
    private HttpService service = Apis.getInstance().getAPIService();

    /**
     * Requests an employee list from ONLY_EMP_LIST_QUALITY; on error it both toasts and calls
     * showError.
     */
    @Override
    public void getOnlyEmpListForQuality(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.ONLY_EMP_LIST_QUALITY);
        // putAll replaces entries with equal keys, so a caller's param wins over any same-named
        // entry the HttpParams constructor placed in the map.
        httpParams.getMap().putAll(params);
        // The map is encoded only after merging, so anything put into it after this line would not
        // be sent.
        Api.setSubscribe(service.getOnlyEmpListForQuality(URLs.ONLY_EMP_LIST_QUALITY, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
            @Override
            public void onSuccess(Response<List<EmpListForQualityBean>> response) {
                // The reply can arrive after the view has detached, for example once the screen is
                // gone; this check keeps the callback from touching a missing view.
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The error text reaches the user only through this toast; showError below
                    // receives an empty string, not the message.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Same flow and same EmpListForQualityBean reply type as getOnlyEmpListForQuality but aimed at
     * EFQ_URL, so only the requestCode tells the view which of the two employee lists arrived.
     */
    @Override
    public void getEmpListForQuality(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.EFQ_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getEmpListForQuality(URLs.EFQ_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
            @Override
            public void onSuccess(Response<List<EmpListForQualityBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Loads QualityLocalListBean entries from QL_URL and hands the list to showResult.
     */
    @Override
    public void getQualityLocalList(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.QL_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityLocalList(URLs.QL_URL,ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityLocalListBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityLocalListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Unlike the employee requests, failure here only toasts and never calls
                // showError, so the view gets no callback on error.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Loads QualityGroupProjectBean entries from QUALITY_GROUP_PROJECT; as with the local list, an
     * error only toasts.
     */
    @Override
    public void getQualityGroupProject(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.QUALITY_GROUP_PROJECT);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityGroupProject(URLs.QUALITY_GROUP_PROJECT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityGroupProjectBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityGroupProjectBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Loads the area-kind choices from QAKS_URL; an error only toasts, without calling showError.
     */
    @Override
    public void getQualityAreaKindSelector(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.QAKS_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityAreaKindSelector(URLs.QAKS_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaKindSelectorBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaKindSelectorBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Fetches QualityAreaListBean rows, the same type PatrolAreaAdapter binds, from
     * SELECT_QUALITY_AREA_LIST; isWarn decides whether the view's dialog goes with the request.
     */
    @Override
    public void selectQualityAreaList(HashMap<String, Object> params, String requestCode, Boolean isWarn) {
        HttpParams httpParams = new HttpParams(URLs.SELECT_QUALITY_AREA_LIST);
        httpParams.getMap().putAll(params);
        // With isWarn true the view's dialog is passed; with false null is passed instead, and
        // getDialog is not called at all.
        Api.setSubscribe(service.selectQualityAreaList(URLs.SELECT_QUALITY_AREA_LIST, ECodeUtils.encryptionCode(httpParams.getMap())), isWarn ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<QualityAreaListBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Returns a single QualityAreaInfoBean rather than a list, so the object showResult receives
     * differs in type by requestCode and the view must cast by that code.
     */
    @Override
    public void selectQualityAreaInfo(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.SELECT_AREA_INFO_CONDITION);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.selectQualityAreaInfo(URLs.SELECT_AREA_INFO_CONDITION, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<QualityAreaInfoBean>>() {
            @Override
            public void onSuccess(Response<QualityAreaInfoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Loads QualityAreaInfoTypeBean entries from QUALITY_AREAN_INFO_TYPE; an error only toasts.
     */
    @Override
    public void getQualityAreaInfoTypeList(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.QUALITY_AREAN_INFO_TYPE);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityAreaInfoTypeList(URLs.QUALITY_AREAN_INFO_TYPE, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaInfoTypeBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaInfoTypeBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Fetches one AreaInfoConditionBean from AREA_INFO_CONDITION; on error the view also gets
     * showError.
     */
    @Override
    public void getAreaInfoCondition(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.AREA_INFO_CONDITION);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getAreaInfoCondition(URLs.AREA_INFO_CONDITION, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AreaInfoConditionBean>>() {
            @Override
            public void onSuccess(Response<AreaInfoConditionBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * The reply is typed Response<Object>, so response.module is passed to showResult without any
     * conversion; the view learns that the add finished from its requestCode.
     */
    @Override
    public void addQualityAreaInfo(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.ADD_QUALITY_AREA_INFO);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addQualityAreaInfo(URLs.ADD_QUALITY_AREA_INFO, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Goes through the service's addQualityAreaInfo call, with UPDATE_QUALITY_AREA_INFO as the URL
     * argument, and reports back exactly as the add does.
     */
    @Override
    public void updateQualityAreaInfo(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.UPDATE_QUALITY_AREA_INFO);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addQualityAreaInfo(URLs.UPDATE_QUALITY_AREA_INFO, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
     * Also goes through addQualityAreaInfo, here with DEL_QUALITY_AREA_INFO as the URL; success
     * and error reach the view the same way as for add and update.
     */
    @Override
    public void deleteQualityAreaInfo(HashMap<String, Object> params, String requestCode) {
        HttpParams httpParams = new HttpParams(URLs.DEL_QUALITY_AREA_INFO);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addQualityAreaInfo(URLs.DEL_QUALITY_AREA_INFO, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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
}
