/*
 * Presenter that fetches the overtime photo groups for the screen. It merges the caller's query
 * into the base parameters from HttpParams, encodes them with ECodeUtils, and subscribes through
 * Api.setSubscribe, using the view's dialog for progress. Results and errors go back only while
 * the view is attached. The url is passed back so the view can tell which request answered.
 */
package com.obravik.message_module.ui.overtimephotos.presentr;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class OverTimePhotosPresenter extends BasePresenter<OverTimePhotosContract.View> implements OverTimePhotosContract.Presenter {
    /**
     * Fetched once in the constructor and reused for every request.
     */
    private HttpService service;

    public OverTimePhotosPresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void overtimeOrgPhotoList(Map map, String url) {
        HttpParams httpParams = new HttpParams(url);
        Map requestMap = httpParams.getMap();
        // The caller's entries are added after the base parameters, so for a shared key the
        // caller's value wins.
        requestMap.putAll(map);
        // getView() is dereferenced here without an attachment check, so this method must be
        // called while the view is attached.
        Api.setSubscribe(service.overtimeOrgPhotoList(url, ECodeUtils.encryptionCode(requestMap)), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OvertimeOrgPhotoBean>>>() {
            @Override
            public void onError(ApiException ex) {
                // Both callbacks check isViewAttached first, so a response that arrives after the
                // screen is gone touches nothing.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<OvertimeOrgPhotoBean>> response) {
                if (isViewAttached()) {
                    // The raw module list is passed on as an Object with the request url. The view
                    // casts it after matching the url.
                    getView().showResult(response.module, url);
                }
            }
        });
    }
}
