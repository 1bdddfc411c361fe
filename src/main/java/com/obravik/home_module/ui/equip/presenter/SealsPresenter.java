/*
 * Sends each request in ISealsContract.Presenter through one HttpService and reports the outcome
 * to the attached view. Map-taking methods follow one path: the caller's map is merged into an
 * HttpParams map, converted by ECodeUtils.encryptionCode, sent with the URL through a service
 * call, and subscribed with a callback that calls showResult, showError or a toast. Most requests
 * pass the view's dialog while running. crmGetTodoDoneByLens and crmPerson run without it and
 * share the disposables list, so calling either one cancels silent requests still pending from
 * both. The code argument is handed unchanged to showResult, so one view can tell the answers
 * apart.
 */
package com.obravik.home_module.ui.equip.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.equip.AreaBean;
import com.obravik.network_library.model.equip.AreaToBean;
import com.obravik.network_library.model.equip.DictNameBean;
import com.obravik.network_library.model.equip.DtsBean;
import com.obravik.network_library.model.equip.FileBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.QueryBeforeBean;
import com.obravik.network_library.model.equip.UserBean;
import com.obravik.network_library.model.equip.WebBean;
import com.obravik.network_library.model.equip.WorkitemsBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SealsPresenter extends BasePresenter<ISealsContract.View> implements ISealsContract.Presenter{

    /**
     * Obtained once from the Api singleton in the constructor and used by every request method
     * below.
     */
    private HttpService service;

    // Subscriptions of the silent requests, cancelled before each new one is sent
    private List<Disposable> disposables;

    public SealsPresenter() {
        service = Api.getInstance().getAPIService();
        // Starts empty; only crmGetTodoDoneByLens and crmPerson add to it or clear it.
        disposables = new ArrayList<>();
    }

    @Override
    public void crm(Map<String, Object> map, String code) {
        // Starts from HttpParams built for URLs.CRM_INFO; putAll then adds the caller's entries,
        // replacing any value already stored under the same key.
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        // The converted String map, not the caller's Object map, is what the service call sends.
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Call only while a view is attached: this line reads getView() for the dialog with no
        // isViewAttached() check, unlike the callbacks.
        Api.setSubscribe(service.crm(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                // The response can arrive after the view has detached, so each callback checks
                // isViewAttached() before touching the view.
                if (!isViewAttached()) {
                    return;
                }
                // A server error is shown twice, as a toast and through showError, both with the
                // same display message.
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // onFailure carries no message, so the view receives an empty string.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()){
                    // response.module is passed on as it is, together with the caller's code; all
                    // requests share showResult, so the code is how the view tells which call
                    // answered.
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmArea(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same flow as crm, but the response body is typed as AreaBean.
        Api.setSubscribe(service.crmArea(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<AreaBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<AreaBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmAreaTo(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same flow as crm, with the body typed as AreaToBean.
        Api.setSubscribe(service.crmAreaTo(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<AreaToBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<AreaToBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmDictName(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same flow as crm, with the body typed as DictNameBean.
        Api.setSubscribe(service.crmDictName(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<DictNameBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<DictNameBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmGetToDoByLen(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same flow as crm, with the body typed as WorkitemsBean.
        Api.setSubscribe(service.crmGetToDoByLen(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<WorkitemsBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<WorkitemsBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmGetTodoDoneByLen(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same service call and result type as crmGetTodoDoneByLens; this version shows the dialog
        // and is not tracked in disposables, so the silent calls never cancel it.
        Api.setSubscribe(service.crmGetTodoDoneByLen(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<WorkitemsBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<WorkitemsBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmGetTodoDoneByLens(Map<String, Object> map, String code) {
        // Cancels every tracked silent request, whether crmGetTodoDoneByLens or crmPerson started
        // it, before a new one is sent. Example: two quick calls in a row leave only the second
        // subscription live, and the first one's callbacks are cancelled.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // After clearing, the list holds only subscriptions started after this point.
        disposables.clear();
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // No dialog argument: this Api.setSubscribe overload takes a plain SubscriberCallBack, so
        // no progress dialog is passed.
        Api.setSubscribe(service.crmGetTodoDoneByLen(URLs.CRM_INFO, params2), new SubscriberCallBack<Response<WorkitemsBean>>() {

            @Override
            public void onDisposable(Disposable d) {
                // Keeps the base class's onDisposable, then records d so the next call to
                // crmGetTodoDoneByLens or crmPerson can cancel it.
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                // Errors still reach the view through a toast and showError, even though no dialog
                // was passed.
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<WorkitemsBean> response) {
                if (isViewAttached()){
                    // The code echoed is the one given to this call, so an answer is never
                    // labelled with a cancelled call's code.
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmPerson(Map<String, Object> map, String code) {
        // Same cancel-and-clear step as crmGetTodoDoneByLens on the same shared list, so a person
        // lookup also cancels a pending silent work-item query, and the reverse.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Calls service.crmPersons, the same service method crmPersons uses, and types the body as
        // PersonBean; unlike crmPersons, it passes no dialog and its subscription is tracked.
        Api.setSubscribe(service.crmPersons(URLs.CRM_INFO, params2), new SubscriberCallBack<Response<PersonBean>>() {

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<PersonBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmPersons(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same request as crmPerson, but with the dialog and without tracking, so the silent calls
        // never cancel it.
        Api.setSubscribe(service.crmPersons(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<PersonBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<PersonBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmUploadFileIntf(List<MultipartBody.Part> files, String code) {
        // Built for URLs.CRM_PIC, and no caller entries are added, so the parameters are only what
        // params.getMap() already holds.
        HttpParams params = new HttpParams(URLs.CRM_PIC);
        Map<String, Object> map = params.getMap();
        // The converted map is turned into one JSON string with Gson and sent beside the file
        // parts, not as a field map.
        String params2 = new Gson().toJson(ECodeUtils.encryptionCode(map));
        // Subscribed through Apis rather than Api, unlike every other request here.
        Apis.setSubscribe(service.crmUploadFileIntf(URLs.CRM_PIC, files, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<FileBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                // On error this request only shows a toast; showError is not called, so the view
                // gets no error callback here.
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<FileBean> response) {
                if (isViewAttached()){
                    // The FileBean module goes to showResult with the caller's code, as in the
                    // map-based requests.
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void crmUser(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Same flow as crm, with the body typed as UserBean.
        Api.setSubscribe(service.crmUser(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<UserBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<UserBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void getDetail(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Body typed as DtsBean; this callback does not override onFailure, so that case falls to
        // ProgressSubscriberCallBack as inherited.
        Api.setSubscribe(service.getDetail(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<DtsBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<DtsBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void h5(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // The service method here is geth5, with the body typed as WebBean; onFailure is again not
        // overridden.
        Api.setSubscribe(service.geth5(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<WebBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<WebBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }

    @Override
    public void queryBeforeActivity(Map<String, Object> map, String code) {
        HttpParams params = new HttpParams(URLs.CRM_INFO);
        params.getMap().putAll(map);
        Map<String, String> params2 = ECodeUtils.encryptionCode(params.getMap());
        // Body typed as QueryBeforeBean; like getDetail and h5, this callback does not override
        // onFailure.
        Api.setSubscribe(service.queryBeforeActivity(URLs.CRM_INFO, params2), getView().getDialog(), new ProgressSubscriberCallBack<Response<QueryBeforeBean>>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) {
                    return;
                }
                ToastUtils.show(e.getDisplayMessage());
                getView().showError(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<QueryBeforeBean> response) {
                if (isViewAttached()){
                    getView().showResult(response.module,code);
                }
            }
        });
    }
}
