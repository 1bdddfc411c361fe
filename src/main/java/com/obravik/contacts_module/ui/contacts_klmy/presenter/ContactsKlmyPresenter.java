/*
 * Fetches employee, organisation-employee and vehicle lists for the contacts view, overriding the
 * inherited presenter's requests. Every request follows the same path: the caller's map is
 * serialized to JSON, wrapped with a method name in HttpParams aimed at the single JSON-transmit
 * URL, and the encrypted parameter map is handed to Api.setSubscribe together with a callback.
 * Each callback checks that the view is still attached before touching it, because responses
 * arrive after the call returns. Results go to the view's shared showResult(data, flag), where the
 * flag tells the view which request answered; errors go to showError, usually with a toast.
 */
package com.obravik.contacts_module.ui.contacts_klmy.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.contacts_module.ui.contacts.presenter.ContactsPresenter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.OrgEmpListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsKlmyPresenter extends ContactsPresenter {
    /**
     * isShowDialog chooses whether the view's progress dialog is shown while the request runs; when it is
     * false, null is passed to setSubscribe instead of a dialog.
     */
    @Override
    public void getEmployeeList(Map map, boolean isShowDialog) {
        // Returning here, before anything is built, keeps getView().getDialog() from being reached
        // when no view is attached.
        if (!this.isViewAttached()) {
            return;
        }
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // The backend operation is chosen by this methodName, while every request goes to the same
        // transmit URL; the filter map travels as a JSON string under "param", so {orgId=5} is
        // sent as "{\"orgId\":5}".
        httpParams.put("methodName", "/getEmployeeList.do");
        httpParams.put("param", JSON.toJSONString(map));
        // The whole parameter map, including methodName and param, passes through
        // ECodeUtils.encryptionCode before it reaches the service method.
        Api.setSubscribe(apiService.getEmployeeList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                isShowDialog ? (getView().getDialog()) : null, new ProgressSubscriberCallBack<Response<List<EmployeeListBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        // The view may have been detached while the request was in flight, so each
                        // callback checks attachment again.
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // The tag and the display message are joined into one string; for a
                            // message "Timeout" the view receives "codeEmployeeListTimeout", so it
                            // can match on the prefix.
                            getView().showError("codeEmployeeList" + apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        // super.onFailure() runs first so the base callback's own failure handling
                        // still happens; then the view gets only the bare tag.
                        super.onFailure();
                        if (isViewAttached()) {
                            getView().showError("codeEmployeeList");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EmployeeListBean>> t) {
                        if (isViewAttached()) {
                            // Only t.module, the payload list, is passed on; the
                            // "codeEmployeeList" tag lets the view's single showResult tell this
                            // answer apart from the others.
                            getView().showResult(t.module, "codeEmployeeList");
                        }
                    }
                });
    }
    /**
     * Unlike getEmployeeList, this always passes the view's dialog and has no parameter to turn it
     * off.
     */
    @Override
    public void getOrgEmpList(HashMap<String, Object> map) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getOrgEmpList.do");
        httpParams.put("param", JSON.toJSONString(map));
        Api.setSubscribe(apiService.getOrgEmpList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<OrgEmpListBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // The message is passed as it is, with no tag prefix.
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<OrgEmpListBean>> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module, "codeOrgEmpList");
                        }
                    }
                });
    }
    /**
     * Reads the vehicle list through the inherited service field's getCarList with
     * "/getVehList.do"; getVehLists sends the same request and also tags its result "41", so the
     * view treats both answers the same way.
     */
    @Override
    public void getVehList(HashMap<String, Object> param) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getVehList.do");
        httpParams.put("param", JSON.toJSONString(param));
        Api.setSubscribe(service.getCarList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "41");
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (isViewAttached()) {
                            ToastUtils.show(exception.getDisplayMessage());
                            getView().showError(exception.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // On failure the view receives an empty message, so its error handling
                            // runs without any text.
                            getView().showError("");
                        }
                    }
                });
    }

    //不显示对话框
    @Override
    public void getVehLists(HashMap<String, Object> param) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getVehList.do");
        httpParams.put("param", JSON.toJSONString(param));
        // The two-argument setSubscribe with a plain SubscriberCallBack is used here, so no dialog
        // takes part in this request.
        Api.setSubscribe(service.getCarList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "41");
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (isViewAttached()) {
                            ToastUtils.show(exception.getDisplayMessage());
                            getView().showError(exception.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }
}
