/*
 * Loads evaluation statistics data and filter choices for the attached view. Each method builds
 * HttpParams from atlasId, encrypts its map with ECodeUtils.encryptionCode and subscribes through
 * Api.setSubscribe. Only getDailyEvaluateScore and getQualityStaticList merge a caller map in; the
 * three selector methods send the params built from atlasId alone. Four methods read
 * getView().getDialog() without a null check, so a view must be set when they are called, while
 * getQualityProjectLocalSelector uses a plain SubscriberCallBack with no dialog. Every successful
 * reply goes to showResult tagged with atlasId.
 */
package com.obravik.home_module.ui.their.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.QualityEvaluateListBean;
import com.obravik.network_library.model.QualityProjectLocalSelectorBean;
import com.obravik.network_library.model.QualityStaticListBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class EvaluationStatisticsPresenter extends BasePresenter<IEvaluationStatisticsContract.View> implements IEvaluationStatisticsContract.Presenter {

    private Context context;
    /**
     * API client taken once from the Api singleton at construction.
     */
    private HttpService service;

    public EvaluationStatisticsPresenter(Context context) {
        this.context = context;
        this.service = Api.getInstance().getAPIService();
    }


    @Override
    public void getDailyEvaluateScore(Map jsonObjectID, final String atlasId) {
        // The caller's filter map is merged over the atlasId params, so a matching key replaces
        // the existing value; the reply is a list of QualityEvaluateListBean.
        HttpParams params = new HttpParams(atlasId);
        params.getMap().putAll(jsonObjectID);
        Api.setSubscribe(service.getDailyEvaluateScore(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEvaluateListBean>>>() {
            @Override
            public void onError(ApiException e) {
                // The toast runs before the attachment check, so the error message still appears
                // after the view has detached; only showError needs the view.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<QualityEvaluateListBean>> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    @Override
    public void getQualityCheckSelector(final String atlasId) {
        // No caller map is taken here, so the encrypted payload holds only what HttpParams built
        // from atlasId.
        HttpParams params = new HttpParams(atlasId);
        Api.setSubscribe(service.getQualityCheckSelector(atlasId,
                ECodeUtils.encryptionCode(params.getMap())),  getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityCheckListBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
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

    @Override
    public void getQualityEvaluateTypeSelector(final String atlasId) {
        // Same shape as getQualityCheckSelector, returning a list of QualityEvaluateTypeBean for
        // the type filter.
        HttpParams params = new HttpParams(atlasId);
        Api.setSubscribe(service.getQualityEvaluateTypeSelector(atlasId,
                ECodeUtils.encryptionCode(params.getMap())),  getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEvaluateTypeBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<QualityEvaluateTypeBean>> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    @Override
    public void getQualityProjectLocalSelector(final String atlasId) {
        HttpParams params = new HttpParams(atlasId);
        // A SubscriberCallBack has no dialog argument, so no progress dialog accompanies this
        // request, and this method does not need a view to be set.
        Api.setSubscribe(service.getQualityProjectLocalSelector(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<QualityProjectLocalSelectorBean>>() {
            @Override
            public void onError(ApiException e) {
                // On failure only the toast appears; showError is not called, so the view gets no
                // error signal for this request.
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<QualityProjectLocalSelectorBean> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }

    @Override
    public void getQualityStaticList(Map jsonObjectID, final String atlasId) {
        HttpParams params = new HttpParams(atlasId);
        params.getMap().putAll(jsonObjectID);
        // The reply module is a single QualityStaticListBean rather than a list.
        Api.setSubscribe(service.getQualityStaticList(atlasId,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<QualityStaticListBean>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<QualityStaticListBean> response) {
                if(isViewAttached()) {
                    getView().showResult(response.module, atlasId);
                }
            }
        });
    }
}
