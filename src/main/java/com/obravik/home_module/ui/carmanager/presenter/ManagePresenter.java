/*
 * Presenter that loads the vehicle list and the per-status vehicle counts for the car manager
 * view. Both methods encrypt the request parameter map with ECodeUtils, call the endpoint named by
 * url, and hand the result and that url back through the view's showResult. Only list requests are
 * tracked: starting a new one disposes the previous one.
 */
package com.obravik.home_module.ui.carmanager.presenter;

import toast.ToastUtils;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.request.ApiService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ManagePresenter extends BasePresenter<IManageContract.View>
        implements IManageContract.Presenter {

    /**
     * Subscription of the latest list request. It is set in onSubscribe so a following getVehList
     * call can cancel it even before any response arrives.
     */
    Disposable disposable;
    private ApiService service;

    public ManagePresenter() {
        this.service = Api.getInstance().getAPIService(ApiService.class);
    }

    @Override
    public void getVehList(HttpParams params, String url, boolean dim) {
        // Cancel the previous list request before starting a new one
        if (disposable != null) {
            disposable.dispose();
        }
        // When dim is true the view's dialog is passed to show progress; when false, null is
        // passed and no dialog is shown.
        Api.setSubscribe(service.getVehList(url, ECodeUtils.encryptionCode(params.getMap())),
                dim ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // ManagePresenter.this is needed because the parameter has the same name
                        // and would otherwise shadow the field.
                        ManagePresenter.this.disposable = disposable;
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        // The response can arrive after the view has gone away, so results are
                        // delivered only while a view is attached.
                        if (isViewAttached()) {
                            // The url goes back with the data because list and count results share
                            // the single showResult entry, and the view tells them apart by url.
                            getView().showResult(response.module,url);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Each error both shows a toast and is passed to the view, so the view
                            // can update its own state as well.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getVehStatusCount(HttpParams params, String url) {
        // No dialog is used and no subscription is kept here, so overlapping count requests are
        // not cancelled and each one delivers its result.
        Api.setSubscribe(service.getVehStatusCount(url, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<CarTabCountBean>>() {
                    @Override
                    public void onSuccess(Response<CarTabCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module,url);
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
