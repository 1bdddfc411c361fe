/*
 * Subclass of PicturePresenter that sends both photo-list requests through the JSON transmit
 * endpoint instead of the parent's direct photo URL, while the camera-photo request keeps the
 * parent's direct URL and flat parameters. Each request builds an HttpParams map, passes it
 * through ECodeUtils.encryptionCode, and subscribes the resulting HttpService call with
 * Api.setSubscribe. Results reach the attached view through showResult together with the caller's
 * interfaceTag, so one view can tell several responses apart. Errors toast the display message and
 * then call showError with an empty string.
 */
package com.obravik.home_module.ui.pictures.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class PictureKlmyPresenter extends PicturePresenter{


    @Override
    public void getMyAppPhotolList(Map<String, Object> paramMap, final String interfaceTag) {
        // Photo list request is forwarded through the JSON transmit endpoint
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams params = new HttpParams(url);
        // The caller's map is not merged flat here; it is serialized whole with fastjson into one
        // "param" string next to methodName, so a map {pageNo=1} becomes "param" ->
        // "{\"pageNo\":1}".
        params.put("methodName", "getMyAppPhotoList.do");
        params.put("param", JSON.toJSONString(paramMap));
        // getView().getDialog() is evaluated while the request is built, before any attach check,
        // so a view must be attached when this method is called.
        Api.setSubscribe(service.getMyAppPhotolList(url,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The callback can arrive after the view has detached, so every view call
                        // is guarded.
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean.PhotoListBean>> listResponse) {
                        if(isViewAttached()){
                            // The list sits in the response's module field and is passed on as is,
                            // with the caller's interfaceTag.
                            getView().showResult(listResponse.module, interfaceTag);
                        }
                    }

                });
    }

    /**
     * Sends the same transmit request as getMyAppPhotolList, but without a dialog, so no progress
     * indicator is tied to it and getView() is only reached inside the guarded callbacks.
     */
    @Override
    public void getMyAppPhotolLists(Map<String, Object> paramMap, final String interfaceTag) {
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams params = new HttpParams(url);
        params.put("methodName", "getMyAppPhotoList.do");
        params.put("param", JSON.toJSONString(paramMap));
        Api.setSubscribe(service.getMyAppPhotolList(url,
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
     * Posts the caller's map flat to SELECT_PHOTO_FROM_APP_URL and expects a list of UploadBean,
     * exactly as the parent does.
     */
    @Override
    public void selectPhotoFromAppCamera(Map<String, Object> paramMap, final String interfaceTag) {
        HttpParams params = new HttpParams(URLs.SELECT_PHOTO_FROM_APP_URL);
        // putAll copies every caller key into the request map, replacing any entry already held
        // under the same key.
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
