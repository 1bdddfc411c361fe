/*
 * Loads vehicle equipment details through a transmit endpoint instead of the direct one its parent
 * uses. The caller's map is sent as one JSON string under a param key, along with a method name.
 * The result reaches the view tagged with the parent's detail code, so views handle both
 * presenters the same way.
 */
package com.obravik.home_module.ui.map.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;

public class MapKlmyPresenter extends MapPresenter {
    @Override
    public void getCarDetail(HashMap<String, Object> map) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/vehEquipment.do");
        // For example, a map holding vbiId mapped to "7" becomes the single string {"vbiId":"7"}
        // rather than separate request fields.
        String param1 = JSON.toJSONString(map);
        httpParams.put("param", param1);
        Api.setSubscribe(
                Api.getInstance().getAPIService().getVehEquipment(URLs.HJWULIAN_JSON_TRANSMIT,
                        ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        // Each callback first checks that the view is still attached, so replies
                        // that arrive after the screen is gone are dropped.
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // The empty message tells the view that a failure happened, without
                            // giving it any text to show.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<VehEquipmentBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarDetail);
                        }
                    }
                });
    }

}
