/*
 * Sends the three operation requests for a view and returns each result through showResult,
 * together with a code that tells the view which request it answers. Each request method encrypts
 * the parameter map with ECodeUtils.encryptionCode, subscribes with the view's progress dialog,
 * and checks isViewAttached before every callback, so a detached view gets no calls. An
 * ApiException is shown as a toast and passed to showError, while onFailure passes an empty
 * message.
 */
package com.obravik.home_module.ui.operate.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.operation.CarAnalyzeBean1;
import com.obravik.network_library.model.operation.CarRankBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

public class OperatePresenter extends BasePresenter<IOperateContract.View> implements IOperateContract.Presenter {
    /**
     * These codes are the second argument to showResult; views compare against them with equals,
     * so each value must stay unique.
     */
    public final static String codeCarType = "1";
    public final static String codeCarRank = "2";
    public final static String codeUseAnalyze = "3";

    private Context context;
    private int tabPosition;

    public OperatePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getCarType(HttpParams httpParams) {
        // getView() is called when the request starts, so the view must be attached at that moment
        // to supply its dialog.
        Api.setSubscribe(Api.getInstance().getAPIService().getCarType(URLs.CAR_TYPES, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Checked again in the callback because the view may detach while the
                        // request is running.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // onFailure carries no message, so the view receives an empty string.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarTypeBean> carTypeBeanResponse) {
                        if (isViewAttached()) {
                            // Only the response's module field is passed on; the wrapper is
                            // dropped.
                            getView().showResult(carTypeBeanResponse.module, codeCarType);
                        }
                    }
                });
    }

    @Override
    public void getDataRank(HttpParams httpParams) {
        Api.setSubscribe(Api.getInstance().getAPIService().getCarRank(URLs.CAR_RANK, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarRankBean>>() {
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

                    @Override
                    public void onSuccess(Response<CarRankBean> carRankBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(carRankBeanResponse.module, codeCarRank);
                        }
                    }
                });
    }

    @Override
    public void getDataUseAnalyze(HttpParams httpParams) {
        // OperatingFactorFragment1 uses this request; it passes the bean on under codeUseAnalyze,
        // and the fragment draws charts from it.
        Api.setSubscribe(Api.getInstance().getAPIService().getCarUse2(URLs.CAR_VEHICLE_USE, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarAnalyzeBean1>>() {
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

                    @Override
                    public void onSuccess(Response<CarAnalyzeBean1> carUseAnalyseBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(carUseAnalyseBeanResponse.module, codeUseAnalyze);
                        }
                    }
                });
    }

    @Override
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
