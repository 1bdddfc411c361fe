/*
 * Fetches the inspection, insurance and maintenance record lists and the vehicle subsystem list,
 * and hands each result to the attached view. Every request follows the same path: it builds an
 * HttpParams for the url, rewraps it for the JSON transmit endpoint when the login flag is set,
 * passes the map through ECodeUtils.encryptionCode, and subscribes through Api.setSubscribe with a
 * callback. Results reach View.showResult together with the url the caller passed in, and the view
 * uses that url as the key to tell the responses apart. Every callback checks isViewAttached
 * first, so a response that arrives after the view detaches is dropped.
 */
package com.obravik.home_module.ui.alert.car_business.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.YearCheckBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class CarBusinessPresenter extends BasePresenter<ICarBusinessContract.View> implements ICarBusinessContract.Presenter{
    /**
     * API service obtained once in the constructor and used by the three list requests;
     * getVehSubsystemList fetches its own.
     */
    private HttpService service;
    /**
     * Read from the stored login info only at construction, so a presenter created before that
     * info changes keeps the old value. When true, every request goes to the transmit URL instead
     * of its own url.
     */
    private boolean isKlmyDszFlag;

    public CarBusinessPresenter() {
        service = Api.getInstance().getAPIService();
        isKlmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
    }

    /**
     * 获取年检list
     */
    @Override
    public void getInspectionList(Map map, final String url,boolean visibility) {
        // By default the caller's map entries become the parameters for url. When isKlmyDszFlag is
        // set, this object is replaced and the map entries copied above are dropped: the transmit
        // request carries a methodName naming the backend operation and a param field holding the
        // whole map as a JSON string. For example, {current:1,rowCount:10} becomes param =
        // "{\"current\":1,\"rowCount\":10}".
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        if (isKlmyDszFlag) {
            httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            httpParams.put("methodName", "/getInspectionList.do");
            httpParams.put("param", JSON.toJSONString(map));
        }
        // The progress dialog is requested only when visibility is true; passing null runs the
        // request without one.
        Api.setSubscribe(
                service.getInspectionList(isKlmyDszFlag ? URLs.HJWULIAN_JSON_TRANSMIT : url, ECodeUtils.encryptionCode(httpParams.getMap())),
                visibility ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<YearCheckBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The display message is shown as a toast and also passed to showError.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // A failure without an exception reaches the view as showError with an
                            // empty message.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<YearCheckBean>> response) {
                        if (isViewAttached()) {
                            // The caller's url, not the transmit URL, is returned as the method
                            // key, so the view's dispatch works whichever endpoint was used.
                            getView().showResult(response.module, url);
                        }
                    }
                });
    }

    /**
     * 获取已超期的 --保险list
     */
    @Override
    public void getProjectInsuranceExceedList(Map map, final String url,boolean visibility) {
        // Same flow as getInspectionList; only the service call, the methodName and the element
        // type differ.
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        if (isKlmyDszFlag) {
            httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            httpParams.put("methodName", "/getInsuranceList.do");
            httpParams.put("param", JSON.toJSONString(map));
        }
        Api.setSubscribe(
                service.getProjectInsuranceExceedList(isKlmyDszFlag ? URLs.HJWULIAN_JSON_TRANSMIT : url, ECodeUtils.encryptionCode(httpParams.getMap())),
                visibility ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<InsuranceListBean>>>() {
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
                    public void onSuccess(Response<List<InsuranceListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }
                });
    }

    /**
     * 获取车定级的 --保养list
     */
    @Override
    public void getProjectKeepExceedList(Map map, final String url,boolean visibility) {
        // Same flow again, with "/getMaintainRecordList.do" as the transmitted method name.
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        if (isKlmyDszFlag) {
            httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            httpParams.put("methodName", "/getMaintainRecordList.do");
            httpParams.put("param", JSON.toJSONString(map));
        }
        Api.setSubscribe(
                service.getMaintainRecordList(isKlmyDszFlag ? URLs.HJWULIAN_JSON_TRANSMIT : url, ECodeUtils.encryptionCode(httpParams.getMap())),
                visibility ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<CarKeepBean>>>() {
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
                    public void onSuccess(Response<List<CarKeepBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }
                });
    }

    /**
     * 获取车定级的系统 -  系统list
     **/
    @Override
    public void getVehSubsystemList(final String url) {
        // This request takes no parameter map. The default request carries only what HttpParams
        // builds from url, and the transmit request carries a methodName but no param field.
        HttpParams httpParams = new HttpParams(url);
        // This local service shadows the field for the rest of the method.
        HttpService service = Api.getInstance().getAPIService();
        if (isKlmyDszFlag) {
            httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            httpParams.put("methodName", "/getVehSubsystemList.do");
        }
        Api.setSubscribe(
                service.getVehSubsystemList(isKlmyDszFlag ? URLs.HJWULIAN_JSON_TRANSMIT : url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error only a toast appears; showError is not called here, unlike in
                        // onFailure.
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<SubsystemBean>> response) {
                        if (isViewAttached()) {
                            // The view matches this url against URLs.VEH_SUBSYSTEM_LIST to build
                            // its filter options.
                            getView().showResult(response.module, url);
                        }
                    }
                });
    }
}
