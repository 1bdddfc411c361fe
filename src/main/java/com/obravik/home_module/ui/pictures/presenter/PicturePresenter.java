/*
 * MVP presenter for the picture screens: each method builds an HttpParams map for a fixed URL,
 * merges the caller's parameters into it flat, encrypts the map with ECodeUtils, and subscribes
 * the HttpService call through Api.setSubscribe. On success the response's module goes to the
 * attached view's showResult with the caller's interfaceTag. On failure a toast shows the error
 * and showError gets an empty string. The service is fetched once in the constructor and shared
 * with subclasses, which override methods to reach other endpoints.
 */
package com.obravik.home_module.ui.pictures.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class PicturePresenter extends BasePresenter<IPictureContract.View> implements IPictureContract.Presenter {

    /**
     * Protected so subclasses such as PictureKlmyPresenter reuse the same service instance for
     * their own requests.
     */
    protected HttpService service;
    public PicturePresenter() {
        service = Apis.getInstance().getAPIService();
    }

    @Override
    public void getMyAppPhotolList(Map<String, Object> paramMap, final String interfaceTag) {
        HttpParams params = new HttpParams(URLs.MY_APP_PHOTO);
        // Caller keys are merged into the map flat, so each key becomes its own request parameter
        // before encryption.
        params.getMap().putAll(paramMap);
        // getView().getDialog() runs as soon as the request is built, so callers need an attached
        // view; the progress callback is tied to that dialog.
        Api.setSubscribe(service.getMyAppPhotolList(URLs.MY_APP_PHOTO,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Responses may arrive after the view has detached, so each view call is
                        // skipped unless isViewAttached() is true.
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            // The readable text is already shown by the toast, so the view only
                            // gets an empty message.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean.PhotoListBean>> listResponse) {
                        if(isViewAttached()){
                            getView().showResult(listResponse.module, interfaceTag);
                        }
                    }

                });
    }

    /**
     * Same URL and same service method as getMyAppPhotolList; the only difference is the plain
     * SubscriberCallBack without a dialog.
     */
    @Override
    public void getMyAppPhotolLists(Map<String, Object> paramMap, final String interfaceTag) {
        HttpParams params = new HttpParams(URLs.MY_APP_PHOTO);
        params.getMap().putAll(paramMap);
        Api.setSubscribe(service.getMyAppPhotolList(URLs.MY_APP_PHOTO,
                ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean.PhotoListBean>> unitInfos) {
                        if(isViewAttached()){
                            getView().showResult(unitInfos.module, interfaceTag);
                        }
                    }


                });
    }

    /**
     * Sends the caller's map to SELECT_PHOTO_FROM_APP_URL with a progress dialog and hands the
     * returned UploadBean list to the view.
     */
    @Override
    public void selectPhotoFromAppCamera(Map<String, Object> paramMap, final String interfaceTag) {
        HttpParams params = new HttpParams(URLs.SELECT_PHOTO_FROM_APP_URL);
        params.getMap().putAll(paramMap);
        Api.setSubscribe(service.selectPhotoFromAppCamera(URLs.SELECT_PHOTO_FROM_APP_URL,
                ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> listResponse) {
                        if(isViewAttached()){
                            getView().showResult(listResponse.module, interfaceTag);
                        }
                    }

                });
    }
}
