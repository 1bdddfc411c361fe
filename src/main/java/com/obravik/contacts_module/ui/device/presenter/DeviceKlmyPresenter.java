/*
 * Variant of DevicePresenter that sends the equipment and work queries through the
 * URLs.HJWULIAN_JSON_TRANSMIT endpoint instead of their own URLs. The alarm, vehicle list,
 * attention and duty-daily requests are inherited unchanged. The caller's map is serialized with
 * fastjson into a single param field next to a methodName naming the target path. That envelope
 * goes out through ECodeUtils.encryptionCode and Api.setSubscribe, and replies reach the view with
 * the same tags the base class uses.
 */
package com.obravik.contacts_module.ui.device.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.carinfo.CarWorkBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;

public class DeviceKlmyPresenter extends DevicePresenter {

    //设备数据
    @Override
    public void getVehEquipment(HashMap<String, Object> map) {
        // Unlike the base class, which merges the map's entries into the request, the whole map
        // travels here as one JSON string, e.g. {id=7} becomes param = {"id":7} beside methodName
        // /vehEquipment.do.
        HttpParams jsonParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        jsonParams.put("methodName", "/vehEquipment.do");
        jsonParams.put("param", JSON.toJSONString(map));

        // The view's dialog is handed to Api.setSubscribe along with the callback that routes the
        // reply.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getVehEquipment(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(jsonParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
                    @Override
                    public void onSuccess(Response<VehEquipmentBean> response) {
                        // Replies that arrive after the view detached are dropped; otherwise the
                        // module payload is tagged codeEquipment, as in the base class.
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeEquipment);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The error text is both toasted and passed to the view.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // onFailure carries no exception, so the view gets an empty message.
                            getView().showError("");
                        }
                    }
                }
        );
    }

    //获取作业数据
    @Override
    public void getVehWork(HashMap<String, Object> map) {
        // Same envelope as getVehEquipment, naming /vehWork.do as the target path.
        HttpParams jsonParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        jsonParams.put("methodName", "/vehWork.do");
        jsonParams.put("param", JSON.toJSONString(map));
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getVehWork(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(jsonParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<CarWorkBean>>() {
                    @Override
                    public void onSuccess(Response<CarWorkBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeWork);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Work errors keep the codeWorkError prefix used by the base class, so
                            // the view receives them in the same form from either presenter.
                            getView().showError(DevicePresenter.codeWorkError + e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // A failure without an exception sends the bare prefix.
                            getView().showError(DevicePresenter.codeWorkError);
                        }
                    }
                }
        );
    }
}
