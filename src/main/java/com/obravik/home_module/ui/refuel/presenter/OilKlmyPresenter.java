/*
 * Overrides part of OilPresenter's refuelling requests so that each one goes to the single
 * URLs.HJWULIAN_JSON_TRANSMIT endpoint, with the backend operation chosen by a "methodName" entry.
 * Where the caller passes a map, fastjson serialises it into a "param" entry. The resulting
 * HttpParams map is passed through ECodeUtils.encryptionCode and handed, together with the
 * inherited service call, to Api.setSubscribe. Replies reach the view through showResult(module,
 * tag), where the tag string lets one view tell the replies apart. Every callback checks
 * isViewAttached first, so a reply arriving after the view detaches is dropped.
 */
package com.obravik.home_module.ui.refuel.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.LastVehOilDetailBean;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.OilStatisticsBillBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Takes the service proxy and the view binding from OilPresenter; any contract method not
 * overridden here keeps OilPresenter's behaviour.
 */
public class OilKlmyPresenter extends OilPresenter {

    /**
     * Holds no state of its own; the context goes straight to OilPresenter.
     */
    public OilKlmyPresenter(Context context) {
        super(context);
    }

        //获取加油照片类型
        @Override
        public void getAddOilPhotoType(String code) {
            // Sends only methodName with no param entry; the caller's code is captured by the
            // callback and returned as the tag, so getAddOilPhotoType("x") arrives as
            // showResult(list, "x").
            HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            params.put("methodName", "/getAddOilPhotoType.do");
            // Uses the plain SubscriberCallBack with no dialog, so no progress indicator is shown
            // and no onFailure hook is overridden.
            Api.setSubscribe(service.getAddOilPhotoType(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<AddOilPhotoTypeBean>>>() {
                @Override
                public void onSuccess(Response<List<AddOilPhotoTypeBean>> results) {
                    if (isViewAttached()) {
                        getView().showResult(results.module, code);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Errors are only toasted; showError is not called here, unlike the
                    // dialog-based requests below.
                    if (isViewAttached()) {
                        ToastUtils.show(e.getDisplayMessage());
                    }
                }
            });
        }

        //获取上次加油详情
    @Override
    public void getLastVehOilDetail(HashMap<String, Object> map) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/getLastVehOilDetail.do");
        params.put("param", JSON.toJSONString(map));
        // getView().getDialog() is read before any isViewAttached check, so this must be called
        // while the view is attached; ProgressSubscriberCallBack ties the request to that dialog.
        Api.setSubscribe(service.getLastVehOilDetail(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<LastVehOilDetailBean>>>() {
            @Override
            public void onFailure() {
                // onFailure passes an empty string to showError, while onError below passes the
                // server's display message.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<LastVehOilDetailBean>> results) {
                if (isViewAttached()) {
                    // The fixed tag codeGetLastVehOilDetail is what the view has to match to
                    // recognise this reply.
                    getView().showResult(results.module, "codeGetLastVehOilDetail");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The message is both shown as a toast and forwarded to showError.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }
        //获得加油变化描述
        @Override
        public void getOilChangeDesc(String code) {
            // Like getAddOilPhotoType, it sends only methodName; the reply is a single
            // SingleStringBean delivered under the caller's code.
            HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            params.put("methodName", "/getOilChangeDesc.do");
            Api.setSubscribe(service.getOilChangeDesc(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<SingleStringBean>>() {
                @Override
                public void onSuccess(Response<SingleStringBean> results) {
                    if (isViewAttached()) {
                        getView().showResult(results.module, code);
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

    @Override
    public void getOilHistroyList(HashMap<String, Object> map) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // The backend operation is getVehOilDetailList.do, and the caller's map becomes a JSON
        // string under param, so a map holding vehId=1 is sent as the text {"vehId":1}.
        params.put("methodName", "/getVehOilDetailList.do");
        params.put("param", JSON.toJSONString(map));
        Api.setSubscribe(service.getOilHistroyList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<OilHistroyListBean>>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<OilHistroyListBean>> results) {
                if (isViewAttached()) {
                    // The tag codeRefuelList is shared with getOilHistroyLists, so the view
                    // handles replies from both methods identically.
                    getView().showResult(results.module, "codeRefuelList");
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
    public void getOilHistroyLists(HashMap<String, Object> map) {
        // Sends the same request as getOilHistroyList and uses the same tag, but with a plain
        // SubscriberCallBack and no progress dialog, so it does not need getView() at call time.
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/getVehOilDetailList.do");
        params.put("param", JSON.toJSONString(map));
        Api.setSubscribe(service.getOilHistroyList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<OilHistroyListBean>>>() {
            // Unlike the other plain callbacks above, onFailure is overridden here, sending an
            // empty message to showError as the dialog variant does.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<OilHistroyListBean>> results) {
                if (isViewAttached()) {
                    getView().showResult(results.module, "codeRefuelList");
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

    //获取子系统编号
    @Override
    public void getVehSubsystemList() {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/getVehSubsystemList.do");
        // No param entry is added; the SubsystemBean list comes back tagged getVehSubsystemList,
        // matching the method name.
        Api.setSubscribe(service.getVehSubsystemList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<SubsystemBean>> results) {
                if (isViewAttached()) {
                    // The view must already be attached when this request starts, because
                    // getDialog is read at call time.
                    getView().showResult(results.module, "getVehSubsystemList");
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
    public void vehOilStatisticsBill(HashMap<String, Object> map) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/vehOilStatisticsBill.do");
        params.put("param", JSON.toJSONString(map));
        // The map is sent as the JSON param to vehOilStatisticsBill.do, and the reply is a single
        // OilStatisticsBillBean rather than a list.
        Api.setSubscribe(service.vehOilStatisticsBill(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<OilStatisticsBillBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<OilStatisticsBillBean> results) {
                if (isViewAttached()) {
                    getView().showResult(results.module, "codeVehOilStatisticsBill");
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
    public void vehOilStatisticsBills(HashMap<String, Object> map) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // Uses the same backend operation and tag, codeVehOilStatisticsBill, as
        // vehOilStatisticsBill; only the missing progress dialog differs, so the view cannot tell
        // which of the two produced a reply.
        params.put("methodName", "/vehOilStatisticsBill.do");
        params.put("param", JSON.toJSONString(map));
        Api.setSubscribe(service.vehOilStatisticsBill(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<OilStatisticsBillBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<OilStatisticsBillBean> results) {
                if (isViewAttached()) {
                    getView().showResult(results.module, "codeVehOilStatisticsBill");
                }
            }

            @Override
            public void onError(ApiException e) {
                // As in the dialog variant, the display message goes both to the toast and to
                // showError.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }
}
