/*
 * Presenter for the forgot-password screen that sends two requests, activation and SMS, to the API
 * service. Each request encrypts the HttpParams map with ECodeUtils and runs under the view's
 * progress dialog. Results go to the view only while it is still attached. Both pass baseUp back
 * to showResult, so the view can tell which request answered.
 */
package com.obravik.home_module.ui.forgetpwd.presenter;

import android.content.Context;

import toast.ToastUtils;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.login.SmsBean;
import com.obravik.network_library.request.ApiService;
import com.obravik.network_library.response.Response;

public class ForgetPwdPresenter extends BasePresenter<IForgetPwdContract.View> implements IForgetPwdContract.Presenter {

    private Context context;

    public ForgetPwdPresenter(Context context) {
        this.context = context;
    }

    /**
     * One service instance, created when the presenter is built, serves both requests.
     */
    private ApiService service = Api.getInstance().getAPIService(ApiService.class);

    @Override
    public void getActivation(HttpParams httpParams, final String baseUp) {
        // Activation always uses the fixed ACTIVATION URL. getView() is called before subscribing,
        // so the view must already be attached when this method runs.
        Api.setSubscribe(service.requestActivation(ApiUrls.ACTIVATION, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // For activation, an API error only shows a toast, and the view's
                            // showError is not called.
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, baseUp);
                        }
                    }
                });
    }

    @Override
    public void getSMS(HttpParams httpParams, final String baseUp) {
        // For SMS, baseUp is both the request URL and the tag passed back to showResult.
        Api.setSubscribe(service.requestSms(baseUp, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SmsBean>>() {
            @Override
            public void onSuccess(Response<SmsBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, baseUp);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Unlike activation, an SMS API error both shows a toast and calls showError on
                // the view.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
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

}
