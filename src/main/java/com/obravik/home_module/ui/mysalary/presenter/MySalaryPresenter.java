/*
 * Sends an employee card-id check to the salary interface and reports the outcome to the attached
 * view. The request is wrapped: the caller's map is serialized to JSON as the "intfParam"
 * parameter and the target path travels as "intfMethod", both posted to the same salary URL after
 * the parameter map is passed through ECodeUtils.encryptionCode. Success hands the response's
 * module and the caller's tag to showResult; errors are toasted and forwarded to showError.
 */
package com.obravik.home_module.ui.mysalary.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.Map;

public class MySalaryPresenter extends BasePresenter<IMySalaryContract.View> implements IMySalaryContract.Presenter {
    /**
     * Set once in the constructor from the Api singleton and reused for every request.
     */
    private HttpService service ;

    public MySalaryPresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void checkEmployeeCardId(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/salaryCheck/checkEmployeeCardId");
        Api.setSubscribe(service.checkEmployeeCardId(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The reply arrives asynchronously and the view may be gone by then, so
                        // callbacks only touch it while it is attached.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<SingleStringBean> response) {
                        if (isViewAttached()) {
                            // code is passed back unchanged as the tag, so the view can tell which
                            // request this result answers.
                            getView().showResult(response.module,code);
                        }
                    }
                });
    }
}
