/*
 * Fetches salary data for the view. Each request method writes its backend route into the caller's
 * params under "intfMethod", encodes the whole map with ECodeUtils, and posts it to
 * OPERATE_ANALYZE_INTF_URL through the shared HttpService. Results and errors come back through a
 * ProgressSubscriberCallBack and are delivered only while the view is still attached.
 */
package com.obravik.message_module.ui.salary.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.salary.SalaryBean;
import com.obravik.network_library.model.salary.SalaryDetailsBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

/**
 * @Description 薪酬
 */


public class SalaryPresenter extends BasePresenter<SalaryContract.View> implements SalaryContract.Presenter {
    /**
     * One service instance is taken from Api when the presenter is constructed and is reused by
     * every request.
     */
    private HttpService service = Api.getInstance().getAPIService();

    @Override
    public void getSalaryDetails(HttpParams params, String returnType, boolean showDialog) {
        // This mutates the caller's HttpParams, and it must come before encryptionCode reads the
        // map, otherwise the route would not be part of the encoded payload.
        params.put("intfMethod", "/report/app/businessData/costControl/getSalaryInfoList");
        ProgressSubscriberCallBack<Response<SalaryDetailsBean>> subscriber = new ProgressSubscriberCallBack<Response<SalaryDetailsBean>>() {

            @Override
            public void onSuccess(Response<SalaryDetailsBean> t) {
                if (isViewAttached()) {
                    // The caller's returnType is echoed back so a view using one showResult method
                    // can tell which request the module belongs to.
                    getView().showResult(t.module, returnType);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Without this check, a response arriving after the view has detached would call
                // into a view that is no longer there; on error the message is shown as a toast
                // and showError gets an empty string.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        };
        // When showDialog is true, the view's dialog is passed along as the progress indicator;
        // when it is false, null is passed instead.
        Api.setSubscribe(service
                .getSalaryDetailsList(URLs.OPERATE_ANALYZE_INTF_URL,
                        ECodeUtils.encryptionCode(params.getMap())),
                showDialog ? getView().getDialog() : null, subscriber);
    }

    @Override
    public void getSalaryList(HttpParams params, String returnType, boolean showDialog) {
        // Same flow as getSalaryDetails, but for the salary list route and a SalaryBean response.
        params.put("intfMethod", "/report/app/businessData/costControl/getSalaryList");
        ProgressSubscriberCallBack<Response<SalaryBean>> subscriber = new ProgressSubscriberCallBack<Response<SalaryBean>>() {

            @Override
            public void onSuccess(Response<SalaryBean> t) {
                if (isViewAttached()) {
                    getView().showResult(t.module, returnType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        };
        Api.setSubscribe(service
                .getSalaryList(URLs.OPERATE_ANALYZE_INTF_URL,
                        ECodeUtils.encryptionCode(params.getMap())),
                showDialog ? getView().getDialog() : null, subscriber);
    }
}
