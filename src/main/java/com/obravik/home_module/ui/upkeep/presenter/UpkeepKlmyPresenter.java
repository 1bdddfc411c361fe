/*
 * Overrides a set of UpkeepPresenter's request methods so each one goes through a single JSON
 * transmit URL. Each method builds HttpParams on URLs.HJWULIAN_JSON_TRANSMIT and puts the real
 * endpoint path under "methodName". It puts the caller's map, serialized by fastjson, under
 * "param", encrypts the whole map with ECodeUtils.encryptionCode, and hands the service call to
 * Api.setSubscribe. A success passes the response's module to the view's showResult with a string
 * key, so one view can tell the replies apart. Errors are toasted and forwarded to showError. Most
 * methods pass the view's dialog to a ProgressSubscriberCallBack, while the plural "...s" variants
 * and updateAlarmRead use a plain SubscriberCallBack with no dialog.
 */
package com.obravik.home_module.ui.upkeep.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.InsuranceDetailBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.InsurancePolicyBean;
import com.obravik.network_library.model.InsuranceTypeBean;
import com.obravik.network_library.model.YearCheckBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpkeepKlmyPresenter extends UpkeepPresenter {
    /**
     * Only forwards the context to UpkeepPresenter; this class keeps no state of its own.
     */
    public UpkeepKlmyPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Sends the caller's fields to /addInsurance.do and reports the reply under the key
     * "codeAddInsurance".
     */
    @Override
    public void addInsurance(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        // The local methodName holds the transmit URL, not an endpoint name: the same value is the
        // HttpParams base and the first argument of the service call.
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        // The endpoint path travels inside the body, which lets every method here share one
        // transmit URL.
        param.put("methodName", "/addInsurance.do");
        // The whole map is nested as one JSON string, so {"id":5} is stored as the text
        // "{\"id\":5}" rather than as separate fields.
        param.put("param", JSON.toJSONString(params));
        // Encryption covers the whole map, both "methodName" and "param". getView() is read here,
        // when the request is built, not when the reply arrives, so the view must be attached when
        // this method is called.
        Api.setSubscribe(apiService.addInsurance(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> e) {
                        // The reply arrives asynchronously, so the view may have detached by then;
                        // the check skips the update in that case.
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeAddInsurance");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The same message is shown twice: once as a toast and once through
                            // the view's own error handling.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as addInsurance, aimed at /editInsurance.do, with the result key
     * "codeEditInsurance".
     */
    @Override
    public void editInsurance(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/editInsurance.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.editInsurance(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeEditInsurance");
                        }
                    }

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

    /**
     * Sends the map to /getInspectionDetailList.do and expects a list of YearCheckBean under the
     * key "codeInspectionDetailList".
     */
    @Override
    public void getInspectionDetailList(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInspectionDetailList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getInspectionDetailList(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<YearCheckBean>>>() {
                    @Override
                    public void onSuccess(Response<List<YearCheckBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInspectionDetailList");
                        }
                    }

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

    /**
     * Sends the map to /getInspectionList.do with a progress dialog and reports under
     * "codeInspectionList".
     */
    @Override
    public void getInspectionList(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInspectionList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getInspectionList(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<YearCheckBean>>>() {
                    @Override
                    public void onSuccess(Response<List<YearCheckBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInspectionList");
                        }
                    }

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

    /**
     * Same endpoint, service method and result key as getInspectionList. The view therefore cannot
     * tell which of the two produced a result, and only this variant shows no dialog.
     */
    @Override
    public void getInspectionLists(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInspectionList.do");
        param.put("param", JSON.toJSONString(params));
        // No dialog argument is passed here, unlike the progress variants; the plain
        // SubscriberCallBack takes only the observable.
        Api.setSubscribe(apiService.getInspectionList(methodName, ECodeUtils.encryptionCode(param.getMap())), new SubscriberCallBack<Response<List<YearCheckBean>>>() {
                    @Override
                    public void onSuccess(Response<List<YearCheckBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInspectionList");
                        }
                    }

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

    /**
     * Fetches the service inline rather than through a local. The reply is a single
     * InsuranceDetailBean, not a list, reported under "codeInsuranceDetail".
     */
    @Override
    public void getInsuranceDetail(HashMap<String, Object> params) {
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInsuranceDetail.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(Api.getInstance().getAPIService().getInsuranceDetail(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<InsuranceDetailBean>>() {
                    @Override
                    public void onSuccess(Response<InsuranceDetailBean> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInsuranceDetail");
                        }
                    }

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

    /**
     * The endpoint is /getInsuranceList.do, but the service method used is getVehInsuranceList;
     * the result key is "codeInsuranceList".
     */
    @Override
    public void getInsuranceList(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInsuranceList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getVehInsuranceList(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<InsuranceListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<InsuranceListBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInsuranceList");
                        }
                    }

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

    /**
     * Dialog-free twin of getInsuranceList, sharing its endpoint, service method and result key
     * "codeInsuranceList".
     */
    @Override
    public void getInsuranceLists(HashMap<String, Object> params) {
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInsuranceList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(Api.getInstance().getAPIService().getVehInsuranceList(methodName, ECodeUtils.encryptionCode(param.getMap())), new SubscriberCallBack<Response<List<InsuranceListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<InsuranceListBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInsuranceList");
                        }
                    }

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

    /**
     * Requests /getInsuranceType.do and passes the list of InsuranceTypeBean to the view as
     * "codeInsuranceType".
     */
    @Override
    public void getInsuranceType(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getInsuranceType.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getInsuranceType(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<InsuranceTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<List<InsuranceTypeBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeInsuranceType");
                        }
                    }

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

    /**
     * Requests /getMaintainRecordList.do with a progress dialog and reports the CarKeepBean list
     * as "codeMaintainRecordList".
     */
    @Override
    public void getMaintainRecordList(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getMaintainRecordList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getMaintainRecordList(methodName, ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarKeepBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarKeepBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeMaintainRecordList");
                        }
                    }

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

    /**
     * Dialog-free twin of getMaintainRecordList: same endpoint, same service method and same key,
     * so both land in the same view branch.
     */
    @Override
    public void getMaintainRecordLists(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName = URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getMaintainRecordList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getMaintainRecordList(methodName, ECodeUtils.encryptionCode(param.getMap())), new SubscriberCallBack<Response<List<CarKeepBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarKeepBean>> e) {
                        if (isViewAttached()) {
                            getView().showResult(e.module, "codeMaintainRecordList");
                        }
                    }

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

    /**
     * Requests /getVehPolicyList.do and passes the InsurancePolicyBean list to the view as
     * "codeVehPolicyList".
     */
    @Override
    public void getVehPolicyList(HashMap<String, Object> params) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName =  URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/getVehPolicyList.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(apiService.getVehPolicyList(methodName,ECodeUtils.encryptionCode(param.getMap())), getView().getDialog(),new ProgressSubscriberCallBack<Response<List<InsurancePolicyBean>>>() {
            @Override
            public void onSuccess(Response<List<InsurancePolicyBean>> e) {
                if (isViewAttached()) {
                    getView().showResult(e.module, "codeVehPolicyList");
                }
            }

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

    /**
     * Takes a raw Map, and the caller chooses the result key through code. Unlike the other
     * methods, it overrides no onFailure and its onError only toasts, so the view's showError is
     * never called from here.
     */
    @Override
    public void updateAlarmRead(Map params,String code) {
        HttpParams param;
        String methodName;
        param = new HttpParams(methodName =  URLs.HJWULIAN_JSON_TRANSMIT);
        param.put("methodName", "/updateAlarmRead.do");
        param.put("param", JSON.toJSONString(params));
        Api.setSubscribe(Api.getInstance().getAPIService().updateAlarmRead(methodName,ECodeUtils.encryptionCode(param.getMap())),new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> e) {
                        if (isViewAttached()) {
                            // The key comes straight from the caller, so a view can route several
                            // alarm-read calls to different branches, for example by passing a
                            // different code per list.
                            getView().showResult(e.module,code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }
                });
    }


}
