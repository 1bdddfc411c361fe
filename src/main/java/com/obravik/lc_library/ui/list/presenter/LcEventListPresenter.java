/*
 * Presenter that turns each view request into a call to one backend interface path, all sent
 * through the single transmit URL. Every method turns the caller's map into JSON under intfParam,
 * names the backend path in intfMethod, encrypts the parameter map and subscribes through
 * Api.setSubscribe. Results and errors go back to the attached view through showResult and
 * showError, tagged with the caller's method string so one view can route many responses. Most
 * calls pass the view's dialog to a progress callback; getEventListCount and getEventFinishLists
 * run without it, and the latter cancels its own earlier requests through the shared disposable
 * list.
 */
package com.obravik.lc_library.ui.list.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcConfirmSampleCountBean;
import com.obravik.network_library.model.LcEventFinishListBean;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.network_library.model.LcEventListCountBean;
import com.obravik.network_library.model.LcHTSampleListBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bound to ILcEventListContract.View through BasePresenter, which supplies the getView and
 * isViewAttached used by every callback below.
 */
public class LcEventListPresenter extends BasePresenter<ILcEventListContract.View> implements ILcEventListContract.Presenter {
    /**
     * Holds only subscriptions started by getEventFinishLists; that method disposes and empties
     * the list before each new request, so after each call only its own new subscription is
     * tracked here.
     */
    private List<Disposable> disposables = new ArrayList<>();

    public LcEventListPresenter() {
    }

    @Override
    public void getEventListCount(Map map, String method) {
        // The transmit URL is both the HttpParams base and the request target; the real backend
        // path travels inside the parameters as intfMethod, so the methods here differ mainly in
        // that path, the service call and the payload type.
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        // The whole map becomes one JSON string under intfParam, so a map {a=1} is sent as the
        // text {"a":1} rather than as a separate form field per key.
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        httpParams.put("intfMethod", "/housekeep/app/htEvent/countHtEvent");
        // The parameter map is encrypted as a whole before it reaches the service method; the
        // plain SubscriberCallBack used here shows no progress dialog.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventListCount(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<LcEventListCountBean>>() {

            @Override
            public void onError(ApiException e) {
                // Callbacks fire after the network call finishes, when the view may already be
                // detached; the guard drops the outcome instead of touching a missing view.
                if (isViewAttached()) {
                    // Errors carrying an ApiException get a toast with its display text before the
                    // view is told; onFailure gets no exception and so shows no toast.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<LcEventListCountBean> lcEventListResponse) {
                if (isViewAttached()) {
                    // module is the response payload; the method tag echoed back lets the view
                    // know to read it as the count bean.
                    getView().showResult(lcEventListResponse.module, method);
                }
            }
        });
    }

    @Override
    public void getEventIngList(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getInHtEventList");
        // getView() is read here without the attachment check, so this method must be called while
        // the view is attached; the dialog it returns goes to the progress callback for the life
        // of the request.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventIngList(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<LcEventIngListBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The method tag is handed back on error as well, so the view can clear the
                    // loading state of the right list.
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<List<LcEventIngListBean>> lcEventListResponse) {
                if (isViewAttached()) {
                    // The list payload is passed as it is, so an empty or null module reaches
                    // showResult unchanged.
                    getView().showResult(lcEventListResponse.module, method);
                }
            }
        });
    }

    @Override
    public void getEventFinishList(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        // Same backend path as getEventFinishLists, but this variant shows the progress dialog and
        // leaves earlier requests running.
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getEndHtEventList");
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventFinishList(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LcEventFinishListBean>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<LcEventFinishListBean> lcEventListResponse) {
                if (isViewAttached()) {
                    getView().showResult(lcEventListResponse.module, method);
                }
            }
        });
    }

    @Override
    public void getEventFinishLists(Map map, String method) {
        //获取历史巡检的位置不加弹框
        for (int i = 0; i < disposables.size(); i++) {
            // Disposing the earlier subscriptions stops them delivering, so a slower older
            // response cannot reach showResult after the newer request has started.
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps the list from piling up spent subscriptions across
        // repeated calls.
        disposables.clear();
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getEndHtEventList");
        // No dialog is passed, so repeated calls run silently in the background and rely on the
        // disposal above to supersede one another.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventFinishList(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<LcEventFinishListBean>>() {
            @Override
            public void onDisposable(Disposable d) {
                // The super call keeps the base callback's own handling of the subscription; the
                // added entry is what the next call to this method disposes.
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<LcEventFinishListBean> lcEventListResponse) {
                if (isViewAttached()) {
                    // A response that arrives after a newer call has disposed its subscription
                    // does not get here.
                    getView().showResult(lcEventListResponse.module, method);
                }
            }
        });
    }

    @Override
    public void closeEvent(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        // Closing an event returns an untyped payload, so the view receives module as a plain
        // Object and tells the outcome apart by the method tag.
        httpParams.put("intfMethod", "/housekeep/app/htEvent/close");
        Api.setSubscribe(Api.getInstance().getAPIService().lcCloseEvent(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<Object> lcEventListResponse) {
                if (isViewAttached()) {
                    // Whatever module holds is forwarded, including null, so the view must not
                    // rely on it being set.
                    getView().showResult(lcEventListResponse.module, method);
                }
            }
        });
    }

    @Override
    public void getHTSampleList(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        // Fetches the sample list for an event; the view gets a list of LcHTSampleListBean through
        // showResult under the caller's method tag.
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getHtEventSampleList");
        Api.setSubscribe(Api.getInstance().getAPIService().getHTSampleList(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<LcHTSampleListBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<List<LcHTSampleListBean>> lcEventFinishListResponse) {
                if (isViewAttached()) {
                    getView().showResult(lcEventFinishListResponse.module, method);
                }
            }
        });
    }

    @Override
    public void hasClosePermission(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        // Unlike the other calls, this path sits under employ rather than htEvent, but the request
        // is built and sent the same way.
        httpParams.put("intfMethod", "/housekeep/app/employ/permission");
        Api.setSubscribe(Api.getInstance().getAPIService().lcClosePermission(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog() ,new ProgressSubscriberCallBack<Response<LcClosePermissionBean>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }

            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<LcClosePermissionBean> lcOnLineResponseResponse) {
                if (isViewAttached()) {
                    // The permission bean is passed through untouched; any decision based on it is
                    // left to the view.
                    getView().showResult(lcOnLineResponseResponse.module, method);
                }
            }
        });
    }

    @Override
    public void getConfirmSampleCount(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        httpParams.put("intfMethod", "/housekeep/app/htEvent//getConfirmSampleCount");
        // The count request shows the progress dialog and delivers an LcConfirmSampleCountBean as
        // module.
        Api.setSubscribe(Api.getInstance().getAPIService().getConfirmSampleCount(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())),  getView().getDialog(), new ProgressSubscriberCallBack<Response<LcConfirmSampleCountBean>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<LcConfirmSampleCountBean> lcConfirmSampleCountBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(lcConfirmSampleCountBeanResponse.module, method);
                }
            }
        });
    }

    @Override
    public void updateHTEventSample(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        httpParams.put("intfMethod", "/housekeep/app/htEvent/updateHTEventSample");
        // Update and delete both post to htEvent sample paths and, like closeEvent, hand back an
        // untyped module, so the view reacts mainly to which method tag arrives.
        Api.setSubscribe(Api.getInstance().getAPIService().updateHTEventSample(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, method);
                }
            }
        });
    }

    @Override
    public void deleteHTEventSample(Map map, String method) {
        String baseUrl = URLs.LC_TRANSMIT_URL;
        HttpParams httpParams = new HttpParams(baseUrl);
        String param= JSON.toJSONString(map);
        httpParams.put("intfParam", param);
        httpParams.put("intfMethod", "/housekeep/app/htEvent/deleteHTEventSample");
        // The delete request follows the same build, encrypt and subscribe steps, with the view's
        // dialog shown while it runs.
        Api.setSubscribe(Api.getInstance().getAPIService().deleteHTEventSample(baseUrl, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(method);
                }
            }

            // onFailure carries no exception, so only the view is notified, tagged with method.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(method);
                }
            }

            @Override
            public void onSuccess(Response<Object> s) {
                if (isViewAttached()) {
                    // The method tag given by the caller is returned unchanged, which is how the
                    // view matches this result to the deletion it asked for.
                    getView().showResult(s.module, method);
                }
            }
        });
    }
}
