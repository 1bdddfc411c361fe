/*
 * Sends each contacts-screen request the same way: caller parameters are copied or serialized into
 * an HttpParams, its map goes through ECodeUtils.encryptionCode, and the HttpService call goes to
 * Api.setSubscribe with a callback. Each success callback forwards response.module to the view's
 * showResult with a key string, so one view can tell the results of different requests apart.
 * Errors go to showError, and each onError also shows a toast. getEmployeeList, getVehLists and
 * findEmpList share the disposables list: each disposes every subscription collected so far before
 * starting its own, so a newer call to any of the three cancels pending requests from all three.
 */
package com.obravik.contacts_module.ui.contacts.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.contacts.GetParentOrgBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.OrgEmpListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:P 获取通讯录接口
 */

public class ContactsPresenter extends BasePresenter<IContactsContract.View>
        implements IContactsContract.Presenter {
    /**
     * The API service is fetched once, when the presenter is created; only getVehList and
     * getVehLists use it, and the other methods fetch their own instance from Api on each call.
     */
    protected HttpService service = Api.getInstance().getAPIService();
    /**
     * Holds the subscriptions of the cancellable requests; it is emptied only by the
     * dispose-then-clear loops in getEmployeeList, getVehLists and findEmpList.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * These keys are passed with showResult so the view knows which request the data came from;
     * getVehList and getVehLists both use codeCarList, so the view cannot tell their results
     * apart.
     */
    public static final String codeEmployeeList = "codeEmployeeList";
    public static final String codeCarList = "41";
    public static final String codeVehSubsystemList = "getVehSubsystemList";
    public static final String codeOrgEmpList = "codeOrgEmpList";
    @Override
    public void getEmployeeList(Map params, boolean isShowDialog) {
        // Returns before building anything when no view is attached, because choosing the dialog
        // below calls getView().
        if(!isViewAttached()) return;
        HttpService api = Api.getInstance().getAPIService();
        HttpParams httpParams1 = new HttpParams(URLs.EMPLOYEE_LIST);
        // Caller parameters are copied into the request map with putAll, so a caller key equal to
        // one HttpParams already set replaces that value.
        httpParams1.getMap().putAll(params);
        // Cancels every pending request tracked in disposables, whether it came from this method,
        // getVehLists or findEmpList, so an older result cannot reach the view after a newer
        // request; clear() then drops the disposed handles.
        for(int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        disposables.clear();
        // When isShowDialog is false, null is passed in place of the view's dialog.
        Api.setSubscribe(api.getEmployeeList(URLs.EMPLOYEE_LIST, ECodeUtils.encryptionCode(httpParams1.getMap())),
                isShowDialog?getView().getDialog():null,new ProgressSubscriberCallBack<Response<List<EmployeeListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<EmployeeListBean>> response) {
                        // The callback runs after the request finishes, so attachment is checked
                        // again: the view may have gone while the request was in flight.
                        if(isViewAttached()){
                            getView().showResult(response.module,codeEmployeeList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            // The error text is the key followed by the message, so a message
                            // "timeout" reaches the view as "codeEmployeeListtimeout"; onFailure
                            // below sends the bare key.
                            getView().showError(codeEmployeeList+e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if(isViewAttached()){
                            getView().showError(codeEmployeeList);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe runs first so the base callback still receives the
                        // subscription; adding it to the list lets the next cancelling call
                        // dispose it.
                        super.onSubscribe(d);
                       disposables.add(d);
                    }
                });
    }

    /**
     * Requests the organisation employee list, always with the view's dialog and without
     * cancelling earlier requests. Success is tagged codeOrgEmpList, errors carry only the
     * message, and there is no onFailure override.
     */
    @Override
    public void getOrgEmpList(HashMap<String, Object> hashMap) {
        HttpService api = Api.getInstance().getAPIService();
        HttpParams httpParams1 = new HttpParams(URLs.ORG_EMP_LIST);
        httpParams1.getMap().putAll(hashMap);
        Api.setSubscribe(api.getOrgEmpList(URLs.ORG_EMP_LIST, ECodeUtils.encryptionCode(httpParams1.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<OrgEmpListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<OrgEmpListBean>> response) {
                        if(isViewAttached()){
                            getView().showResult(response.module,codeOrgEmpList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the vehicle list with the view's dialog and cancels nothing. Success is tagged
     * codeCarList; onError sends the message and onFailure an empty string.
     */
    @Override
    public void getVehList(HashMap<String, Object> params) {
        HttpParams httpParams1 = new HttpParams(URLs.CAR_LIST);
        httpParams1.getMap().putAll(params);
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(httpParams1.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if(isViewAttached()){
                            getView().showResult(response.module,codeCarList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // Unlike getEmployeeList, this does not call super.onFailure, and it reports
                    // an empty string.
                    @Override
                    public void onFailure() {
                        if(isViewAttached())getView().showError("");
                    }
                });
    }

    /**
     * Sends the same request as getVehList, but through a plain SubscriberCallBack with no dialog
     * argument. It is cancellable: it first disposes every tracked request, then registers its own
     * subscription.
     */
    @Override
    public void getVehLists(HashMap<String, Object> params) {
        HttpParams httpParams1 = new HttpParams(URLs.CAR_LIST);
        httpParams1.getMap().putAll(params);
        for(int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(httpParams1.getMap())),new SubscriberCallBack<Response<List<CarInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if(isViewAttached()){
                    getView().showResult(response.module,codeCarList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()){
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if(isViewAttached())getView().showError("");
            }

            // This callback type delivers its Disposable through onDisposable rather than
            // onSubscribe; storing it here lets later calls to the three cancelling methods
            // dispose it.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }
        });
    }

    /**
     * 获取车辆子系统列表
     */
    @Override
    public void getVehSubsystemList(boolean flag) {
        HttpParams httpParams1 = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);
        HttpService api = Api.getInstance().getAPIService();
        // The login flag chooses the route: when true, the request goes to
        // URLs.HJWULIAN_JSON_TRANSMIT with the target path in methodName; otherwise it goes
        // straight to URLs.VEH_SUBSYSTEM_LIST.
        boolean klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if(klmyDszFlag){
            // Replaces the HttpParams built above, so nothing from the VEH_SUBSYSTEM_LIST object
            // is sent on this route.
            httpParams1 = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            httpParams1.put("methodName","/getVehSubsystemList.do");
        }
        // The URL uses the same flag test as the params, so the endpoint and params always match;
        // flag decides whether the view's dialog or null is passed.
        Api.setSubscribe(api.getVehSubsystemList(klmyDszFlag? URLs.HJWULIAN_JSON_TRANSMIT: URLs.VEH_SUBSYSTEM_LIST, ECodeUtils.encryptionCode(httpParams1.getMap())),
                flag?getView().getDialog():null,new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SubsystemBean>> response) {
                        if(isViewAttached()){
                           getView().showResult(response.module,codeVehSubsystemList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if(isViewAttached())getView().showError("");
                    }
                });
    }

    /**
     * 获取部门人员列表
     * @param params
     */
    @Override
    public void getDailyOrgList(Map params,String code) {
        // Posts to URLs.SALARY_INTF_URL. getDailyOrgList, findEmpList and getParentOrg all build
        // their request this way and differ only in intfMethod and, for getParentOrg, the response
        // type.
        HttpService api = Api.getInstance().getAPIService();
        HttpParams httpParams1 = new HttpParams(URLs.SALARY_INTF_URL);
        // The whole caller map is serialized by fastjson into one JSON string sent as intfParam,
        // while intfMethod names the target path.
        String s = JSON.toJSONString(params);
        httpParams1.put("intfParam", s);
        httpParams1.put("intfMethod", "/salary/app/org/getAddressBook");
        Api.setSubscribe(api.getDailyOrgList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams1.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<ContactsPeopleOgrBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ContactsPeopleOgrBean>> response) {
                        if(isViewAttached()){
                            // The caller's code is passed back with the result, so the view can
                            // match it to the request it issued.
                            getView().showResult(response.module,code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            // Unlike the employee-list and vehicle methods, errors report the code
                            // rather than the message; the message appears only in the toast.
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if(isViewAttached()){
                            getView().showError(code);
                        }
                    }
                });
    }

    @Override
    public void findEmpList(Map params, String key,boolean isDialog) {
        // Returns before the tracked requests are disposed, so a call with no view attached leaves
        // them running.
        if(!isViewAttached()) return;
        HttpService api = Api.getInstance().getAPIService();
        HttpParams httpParams1 = new HttpParams(URLs.SALARY_INTF_URL);
        String s = JSON.toJSONString(params);
        httpParams1.put("intfParam", s);
        httpParams1.put("intfMethod", "/salary/app/org/addressBookSearch");
        // Disposes the pending tracked requests so that only the newest search's result reaches
        // the view under its key.
        for(int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(api.findEmpList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams1.getMap())),
                isDialog?getView().getDialog():null,new ProgressSubscriberCallBack<Response<List<ContactsPeopleOgrBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ContactsPeopleOgrBean>> response) {
                        if(isViewAttached()){
                            getView().showResult(response.module,key);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(key);
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if(isViewAttached()){
                            getView().showError(key);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracks this search so the next call to a cancelling method can dispose
                        // it.
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }

    /**
     * 获取根节点机构
     * @param params
     * @param key
     */
    @Override
    public void getParentOrg(Map params, String key) {
        // Posts the getParentOrg path through the salary gateway with the view's dialog. The list
        // is tagged with the caller's key, and without an onFailure override only onError reaches
        // showError.
        HttpService api = Api.getInstance().getAPIService();
        HttpParams httpParams1 = new HttpParams(URLs.SALARY_INTF_URL);
        String s = JSON.toJSONString(params);
        httpParams1.put("intfParam", s);
        httpParams1.put("intfMethod", "/salary/app/org/getParentOrg");
        Api.setSubscribe(api.getParentOrg(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams1.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<GetParentOrgBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetParentOrgBean>> response) {
                        if(isViewAttached()){
                            getView().showResult(response.module,key);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(key);
                        }
                    }
                });
    }
}
