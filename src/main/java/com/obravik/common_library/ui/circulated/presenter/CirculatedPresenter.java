/*
 * Loads the employees that can receive a circulated item and submits the chosen ones, passing each
 * outcome back to the attached view. Both requests copy the caller's params into an HttpParams
 * built from the URL. They encrypt that map with ECodeUtils and hand the call to Api.setSubscribe
 * together with a callback. Success goes to showResult(result, url), so the view tells the two
 * requests apart by URL. Errors toast the display message and then call showError with an empty
 * string. Each callback checks isViewAttached first, so responses that arrive after the view has
 * gone are dropped.
 */
package com.obravik.common_library.ui.circulated.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.message.toberead.GetPerusalEmployeeListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class CirculatedPresenter extends BasePresenter<ICirculatedContract.View> implements ICirculatedContract.Presenter{

    /**
     * Obtained once in the constructor and reused by both requests.
     */
    private HttpService service;

    public CirculatedPresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void getPerusalEmployeeList(Map<String, Object> params, final String url, boolean showDialog) {
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        // The same url string is both the endpoint and the key that showResult matches on.
        Api.setSubscribe(service.getPerusalEmployeeList(url,ECodeUtils.encryptionCode(httpParams.getMap())),
                showDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<GetPerusalEmployeeListBean>>>(){

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetPerusalEmployeeListBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module,url);
                        }
                    }
                });
    }

    @Override
    public void addProcessPerusal(Map<String, Object> params, final String url) {
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addProcessPerusal(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>(){

                    // Only onError is overridden here; unlike the list request, onFailure is left
                    // to the base callback.
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module,url);
                        }
                    }
                });
    }
}
