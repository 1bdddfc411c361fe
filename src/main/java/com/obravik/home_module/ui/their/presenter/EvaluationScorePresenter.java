/*
 * Sends five evaluation-data requests through HttpService and reports each reply to the attached
 * view. Each method builds HttpParams from atlasId, merges the caller's map into params.getMap(),
 * encrypts that map with ECodeUtils.encryptionCode, and passes the resulting call to
 * Api.setSubscribe with the view's progress dialog and a ProgressSubscriberCallBack. All replies
 * go to the same view method, showResult, with atlasId passed back so the view can tell the
 * requests apart. Failures show the exception's display message as a toast and then call showError
 * with an empty string. Both callbacks check isViewAttached first, because a reply can arrive
 * after the view has gone.
 */
package com.obravik.home_module.ui.their.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.message.OrgAreaAndProjectRankListBean;
import com.obravik.network_library.model.their.EvaluateProjectRankListBean;
import com.obravik.network_library.model.their.EvaluateTypeScoreListBean;
import com.obravik.network_library.model.their.EvaluationScoreBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * description ：考评详情Presenter
 */

public class EvaluationScorePresenter extends BasePresenter<IEvaluationScoreContract.View> implements IEvaluationScoreContract.Presenter {


    /**
     * API client taken once from the Api singleton in the constructor; every request method builds
     * its call from it.
     */
    private HttpService service;

    /**
     * Log tag set to the simple class name in the constructor; only getQualityCheckSelector logs
     * with it.
     */
    private String TAG;

    public EvaluationScorePresenter(){
        TAG=EvaluationScorePresenter.class.getSimpleName();
        service = Api.getInstance().getAPIService();
    }

    /**
     * This method reads getView().getDialog() without a null check, unlike the other four, so it
     * must only be called while a view is set.
     */
    @Override
    public void evaluateAreaOrgRankList(Map jsonObjectID, String atlasId) {
        HttpParams params = new HttpParams(atlasId);
        // Caller entries go on top of whatever HttpParams already holds for atlasId, so a caller
        // key equal to an existing one replaces its value. The raw Map type lets keys and values
        // of any type through unchecked.
        params.getMap().putAll(jsonObjectID);
        // The whole merged map is encrypted into a single argument, while atlasId is also passed
        // on its own as the first service argument.
        Api.setSubscribe(service.evaluateAreaOrgRankList(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OrgAreaAndProjectRankListBean>>>() {
            @Override
            public void onError(ApiException e) {
                // Without this check a late reply after the view detached would call showError on
                // a missing view; the toast is skipped too in that case.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<OrgAreaAndProjectRankListBean>> response) {
                if(isViewAttached()) {
                    // response.module is handed over as is, without a null check, and atlasId tags
                    // which request it answers.
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    @Override
    public void evaluateProjectRankList(Map jsonObjectID, String atlasId) {
        HttpParams params = new HttpParams(atlasId);
        params.getMap().putAll(jsonObjectID);
                // When no view is set, null is passed instead of a dialog, so the request is still
                // sent.
                Api.setSubscribe(service.evaluateProjectRankList(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView()!=null?(getView().getDialog()):null, new ProgressSubscriberCallBack<Response<List<EvaluateProjectRankListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<EvaluateProjectRankListBean>> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    /**
     * 获取考评图信息
     * 区域/项目 折线、柱状、
     * @param jsonObjectID
     */
    @Override
    public void evaluateScoreBarChart(Map jsonObjectID, String atlasId) {
        // Same flow as the rank lists, but the reply module is a single EvaluationScoreBean rather
        // than a list.
        HttpParams params = new HttpParams(atlasId);
        params.getMap().putAll(jsonObjectID);
        Api.setSubscribe(service.evaluateScoreBarChart(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView()!=null?(getView().getDialog()):null, new ProgressSubscriberCallBack<Response<EvaluationScoreBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<EvaluationScoreBean> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    /**
     * Per-type scores; the reply is a list of EvaluateTypeScoreListBean routed to showResult with
     * atlasId.
     */
    @Override
    public void evaluateTypeScoreList(Map jsonObjectID, String atlasId) {
        HttpParams params = new HttpParams(atlasId);
        params.getMap().putAll(jsonObjectID);
        Api.setSubscribe(service.evaluateTypeScoreList(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView()!=null?(getView().getDialog()):null, new ProgressSubscriberCallBack<Response<List<EvaluateTypeScoreListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<EvaluateTypeScoreListBean>> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    /**
     * 获取考评统计检查表筛选下拉列表
     *
     * @param param
     */
    @Override
    public void getQualityCheckSelector(Map param, final String atlasId) {
        HttpParams params = new HttpParams(atlasId);
        params.getMap().putAll(param);
        // Logs the assembled params at error level under TAG before sending; the text depends on
        // how HttpParams turns itself into a string.
        MLog.e(TAG,"获取考评统计检查表筛选下拉列表：：："+params);
        // Written as getView() == null ? null, this has the same effect as the guarded dialog
        // lookups above.
        Api.setSubscribe(service.getQualityCheckSelector(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView() == null ? null : getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityCheckListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<QualityCheckListBean>> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }
}
