/*
 * Loads one vehicle's equipment details and hands them to the view. The caller's map entries are
 * merged straight into the request parameters, and the parameter map is passed through
 * ECodeUtils.encryptionCode. The call runs with the view's dialog, and success, error or failure
 * is reported back only while the view is attached.
 */
package com.obravik.home_module.ui.map.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;

public class MapPresenter extends BasePresenter<IMapContract.View> implements IMapContract.Presenter {
    /**
     * Tag sent with every successful detail result. Views compare against it in showResult, and
     * MapKlmyPresenter reuses it so both presenters look the same to the view.
     */
    public static final String codeCarDetail = "codeCarDetail";

    @Override
    public void getCarDetail(HashMap<String, Object> map) {
        HttpParams httpParams = new HttpParams(URLs.VEH_EQ);
        HttpService apiService = Api.getInstance().getAPIService();
        // Entries are copied in after HttpParams is built, so a caller key that matches one
        // already present replaces it.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(
                apiService.getVehEquipment(URLs.VEH_EQ, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            // Errors both show a toast here and pass the same message on to the
                            // view.
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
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
