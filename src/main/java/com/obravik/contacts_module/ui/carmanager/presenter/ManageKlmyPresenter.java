/*
 * Sends this variant's car-management requests through one transmit endpoint and hands each reply
 * to the attached view. Each method builds an HttpParams map naming the backend method and
 * encrypts it with ECodeUtils. It then subscribes through Api with either a progress-dialog
 * callback or a plain one, and on success calls showResult with the response module and a tag
 * code. API errors are toasted and then passed to showError, and every callback checks
 * isViewAttached first, since a reply can arrive after the screen has detached.
 */
package com.obravik.contacts_module.ui.carmanager.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The service field and codeCarList are inherited, and contract methods not overridden here, such
 * as addCar and queryDriver, keep ManagePresenter's behaviour.
 */
public class ManageKlmyPresenter extends ManagePresenter {


    @Override
    public void getVehEquipment(HashMap<String, Object> params) {
        // Unlike the other methods, this one fetches its own HttpService from Api instead of using
        // the inherited service field.
        HttpService apiService = Api.getInstance().getAPIService();
        // The backend path goes in methodName and the caller's params are serialised to JSON under
        // param. The whole map is then encrypted and posted to the transmit URL, the same wrapping
        // every request here uses.
        HttpParams map = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        map.put("methodName", "/vehEquipment.do");
        map.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getVehEquipment(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
            @Override
            public void onSuccess(Response<VehEquipmentBean> response) {
                if (isViewAttached()) {
                    // The tag is fixed to codeEquipment, not taken from the caller.
                    getView().showResult(response.module, "codeEquipment");
                }
            }

            // This is the only request here that overrides onFailure, and it reports an empty
            // message without a toast.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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


    @Override
    public void getVehList(HashMap<String, Object> params, String code, boolean showDialog) {
        HttpParams map = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        map.put("methodName", "/getVehList.do");
        map.put("param", JSON.toJSONString(params));

        // When showDialog is false a null dialog is passed, so the list loads without a progress
        // dialog.
        Api.setSubscribe(service.getCarList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(map.getMap())), showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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

    @Override
    public void getVehLists(HashMap<String, Object> params) {
        HttpParams map = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        map.put("methodName", "/getVehList.do");
        map.put("param", JSON.toJSONString(params));

        // The plain SubscriberCallBack shows no dialog, and the result is always tagged
        // codeCarList, which makes this the silent form of getVehList(params).
        Api.setSubscribe(service.getCarList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(map.getMap())), new SubscriberCallBack<Response<List<CarInfoBean>>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
            }

            @Override
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCarList);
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

    @Override
    public void getVehStatusCount(HashMap<String, Object> params, String code) {
        HttpParams map = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        map.put("methodName", "/getVehStatusCount.do");
        map.put("param", JSON.toJSONString(params));
        // No dialog is shown for the status counts, and the result is tagged with the caller's
        // code.
        Api.setSubscribe(service.getVehStatusCount(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(map.getMap())), new SubscriberCallBack<Response<CarTabCountBean>>() {
            @Override
            public void onSuccess(Response<CarTabCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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

    @Override
    public void queryTeam(String code) {
        HttpParams map = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // No param entry is added, so the group-list request carries only methodName.
        map.put("methodName", "/getAppVehGroupList.do");

        Api.setSubscribe(service.getVehGroup(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
            @Override
            public void onSuccess(Response<List<CarGroupBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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

    @Override
    public void uploadPhoto(MultipartBody.Part imgFile, String code) {
        // The map is built on the upload URL with moduleType put straight into its underlying map.
        // Gson then turns the encrypted map into a JSON string that is sent alongside the image
        // part.
        HttpParams map = new HttpParams(URLs.UPLOADFILE_URL);
        map.getMap().put("moduleType", "klmyBiz");
        String content = new Gson().toJson(ECodeUtils.encryptionCode(map.getMap()));
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, imgFile, content), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // On error the view receives the request code, not the message text. The
                    // message goes only to ToastUtils.show.
                    getView().showError(code);
                }
            }
        });
    }

    /**
     * This sends the same request as the three-argument overload, but always with the progress
     * dialog and always tagged codeCarList.
     */
    @Override
    public void getVehList(HashMap<String, Object> params) {
        HttpParams map = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        map.put("methodName", "/getVehList.do");
        map.put("param", JSON.toJSONString(params));

        Api.setSubscribe(service.getCarList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    // The caller cannot choose the tag here, so views must listen for codeCarList.
                    getView().showResult(response.module, codeCarList);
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
