/*
 * Sends the scan screen's lookup and QR-code login requests. Each method copies the caller's map
 * into HttpParams and encrypts it with ECodeUtils.encryptionCode. It then hands the HttpService
 * call, the view's dialog and a callback to Api.setSubscribe. Callbacks touch the view only while
 * isViewAttached is true, and success passes just the response module to showResult.
 */
package com.obravik.common_library.ui.scan.presenter;

import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.QrcodeLoginBean;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.seal.ContractInfoByQrCodeBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Description：CapturePresenter
 */
public class CapturePresenter extends BasePresenter<ICaptureContract.View> implements ICaptureContract.Presenter {

    /**
     * Fetched once from the Api singleton in the constructor and shared by every request.
     */
    private HttpService service;

    public CapturePresenter() {
        service = Api.getInstance().getAPIService();
    }

    /**
     * getView() is called without an attachment check while the request is set up, so these
     * methods must only run while a view is attached; typeflag is not sent and comes back
     * unchanged with the result.
     */
    @Override
    public void getCarInfos(Map<String, Object> map, String typeflag) {
        // getLoginInfo() must return a stored login, or this line throws NullPointerException
        // before any request is built.
        boolean dszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        String url = URLs.VEH_SEARCH;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        // When the flag is set, the plain request built above is replaced: the call goes to the
        // JSON transmit URL with methodName vehSearch.do, and the whole caller map is serialized
        // by fastjson into param, so {"plate":"A1"} becomes the single string value of param.
        if(dszFlag){
            url = URLs.HJWULIAN_JSON_TRANSMIT;
            httpParams = new HttpParams(url);
            httpParams.put("methodName","vehSearch.do");
            httpParams.put("param",JSON.toJSONString(map));
        }
        //发起请求
        Api.setSubscribe(service.getVehSearch(url,ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SearchCarBean>>>() {

                    // API errors show their display message as a toast and pass the same text to
                    // showError.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // The failure message is shown as a long toast centred on screen, and
                    // showError receives an empty string.
                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            Toast toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SearchCarBean>> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module,typeflag);
                        }
                    }
                });
    }

    /**
     * Same request pattern without a typeflag; the module reaches the one-argument showResult.
     */
    @Override
    public void getQrcodeLogin(Map<String, Object> map) {
        String url = URLs.QRCODE_LOGIN;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);

        //发起请求
        Api.setSubscribe(service.getQrcodeLogin(url,ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // This failure callback carries no message, so the view only gets showError
                    // with an empty string.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module);
                        }
                    }
                });
    }

    /**
     * Like getQrcodeLogin, except that the response module is typed as QrcodeLoginBean.
     */
    @Override
    public void getQrcodeLoginVerify(Map<String, Object> map) {
        String url = URLs.QRCODE_LOGIN_VERIFY;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);

        //发起请求
        Api.setSubscribe(service.getQrcodeLoginVerify(url,ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<QrcodeLoginBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // The failure text reaches the user through toasts, while showError receives
                    // an empty string.
                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            ToastUtils.show(msg);
                            Toast toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<QrcodeLoginBean> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module);
                        }
                    }
                });
    }

    /**
     * Fetches a ContractInfoByQrCodeBean from the QYS_QRCODE URL and returns typeflag with the
     * result, as getCarInfos does.
     */
    @Override
    public void getContractInfoByQrCodeUuid(Map<String, Object> map, String typeflag) {
        String url = URLs.QYS_QRCODE;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);

        //发起请求
        Api.setSubscribe(service.getContractInfoByQrCodeUuid(url,ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<ContractInfoByQrCodeBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            Toast toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<ContractInfoByQrCodeBean> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module,typeflag);
                        }
                    }
                });
    }
}
