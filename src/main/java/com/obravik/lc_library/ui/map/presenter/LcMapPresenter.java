/*
 * Sends each map-screen request to the backend and hands every reply to the view through one
 * showResult/showError pair, keyed by a code or tag string from the caller. Most methods wrap
 * their parameter map as fastjson text under "intfParam" and name the backend operation under
 * "intfMethod". They encrypt the pair with ECodeUtils and send it through the matching HttpService
 * call to the single forwarding URL URLs.LC_TRANSMIT_URL. uploadPhotos instead posts multipart
 * file parts to URLs.UPFQ_URL. Many methods come in pairs on one backend path: the singular name
 * shows a view dialog through ProgressSubscriberCallBack, and the plural name uses a plain
 * SubscriberCallBack with no dialog. Each callback that touches the view first checks
 * isViewAttached().
 */
package com.obravik.lc_library.ui.map.presenter;

import com.alibaba.fastjson.JSON;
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
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.LcCarList;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcDictionaryBean;
import com.obravik.network_library.model.LcEmpList;
import com.obravik.network_library.model.LcEventIngListBean;
import com.obravik.network_library.model.LcEventProcessBean;
import com.obravik.network_library.model.LcEventSubmitBean;
import com.obravik.network_library.model.LcFollowEventListBean;
import com.obravik.network_library.model.LcLawListBean;
import com.obravik.network_library.model.LcNotCloseEventListBean;
import com.obravik.network_library.model.LcSampleListBean;
import com.obravik.network_library.model.LcSampleStyleConfigBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Presenter side of ILcMapContract, built on BasePresenter, which supplies getView() and
 * isViewAttached(). It keeps no per-request state. Overlapping requests all report to the same
 * view, and only the code or tag string each one carries back tells their results apart.
 */
public class LcMapPresenter extends BasePresenter<ILcMapContract.View> implements ILcMapContract.Presenter {

    /**
     * Holds the literal text "codeUserProject", the same as its own name. It is public, static and
     * not final, so any code can read or reassign it.
     */
    public static String codeUserProject = "codeUserProject";

    /**
     * Obtained once in the constructor and reused by about half the methods. The others call
     * Api.getInstance().getAPIService() again on each request instead of reading this field.
     */
    private HttpService service;

    /**
     * Only caches the API service. No view is attached yet, so nothing here may call getView().
     */
    public LcMapPresenter() {
        this.service = Api.getInstance().getAPIService();
    }

    /**
     * Creates an event through the backend's htEvent/add operation. The LcEventSubmitBean carried
     * in response.module goes to showResult under the caller's code. Errors reach showError under
     * that same code, so the view can tell which request failed.
     */
    @Override
    public void addEvent(Map intfParam, final String code) {
        // The same URL is given to HttpParams here and passed again as the first argument of the
        // service call below. Both the parameter map and the request target are built from it.
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        // The whole caller map becomes one JSON string value, so nested maps or lists inside
        // intfParam travel as text. The backend decodes them, not this class.
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        // This path selects the backend operation behind the shared forwarding URL. Changing it
        // reroutes the request without touching the HttpService method.
        httpParams.put("intfMethod", "/housekeep/app/htEvent/add");
        // encryptionCode turns the two-entry map into the request body. getDialog is called here,
        // synchronously, before the request starts, so the view must already be attached when
        // addEvent is invoked. Only the callbacks are guarded by isViewAttached().
        Api.setSubscribe(service.lcAddEvent(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<LcEventSubmitBean>>() {
            @Override
            public void onError(ApiException exception) {
                // The reply can arrive after the screen has gone. The guard drops both the toast
                // and the view call in that case, so nothing touches a detached view.
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // The base callback's own failure handling runs first, and only then is the view
                // told. closeEvent and several others skip this call, so their failures get only
                // the view notification.
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<LcEventSubmitBean> response) {
                if (isViewAttached()) {
                    // module is whatever the backend put in the response envelope, possibly null.
                    // The view receives it as a plain value and must interpret it by code.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Closes an event via htEvent/close and reports only the raw module as Object. The dialog
     * comes from the no-argument getDialog(), not the labelled one used by addEvent.
     */
    @Override
    public void closeEvent(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/close");
        // Looks the service up again through Api.getInstance() instead of the cached field. The
        // request it builds has the same shape as one built from the field.
        Api.setSubscribe(Api.getInstance().getAPIService().lcCloseEvent(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // Unlike addEvent, this override does not call super.onFailure(). The base class's
                // failure handling is replaced, and only the view notification remains.
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Loads dictionary entries via system/listDictionary as a list of LcDictionaryBean. It takes
     * the single-call name but subscribes with a plain SubscriberCallBack and passes no dialog.
     * This makes it a silent fetch that can run alongside a dialog-driven request.
     */
    @Override
    public void dictionary(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/system/listDictionary");
        // With no dialog argument, getView() is not called when the request starts. This method is
        // the one place where the view is only touched inside the guarded callbacks.
        Api.setSubscribe(Api.getInstance().getAPIService().lcDictionary(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcDictionaryBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // On error the tag both routes the message and identifies the request. The
                    // toast has already shown the readable text.
                    getView().showError(tag);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(tag);
                }
            }

            @Override
            public void onSuccess(Response<List<LcDictionaryBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }


    /**
     * Records a follow-up on an event via htEvent/followup. Only the raw module comes back, as
     * Object. Error and failure both report under code, and failure first runs the base callback's
     * handling.
     */
    @Override
    public void followEvent(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/followup");
        Api.setSubscribe(service.lcFollowEvent(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // super.onFailure() comes before the view update, matching addEvent. The base
                // handling therefore happens even when the view has already detached.
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Lists area sample projects via qualityAreasInfo/listAreaSampleProject. Any keyword filter
     * reaches the backend only inside intfParam; this method adds nothing of its own. The result
     * is a list of LcAreaSampleListBean.
     */
    @Override
    public void getAreaSampleByKeyword(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/listAreaSampleProject");
        // Uses the cached service field and the labelled dialog. The progress callback ties the
        // dialog's display to this request.
        Api.setSubscribe(service.lcAreaSample(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcAreaSampleListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // Failure calls super first, as in addEvent, and then tells the view under the
                // same code used for errors.
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<LcAreaSampleListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Fetches vehicles via veh/list as a list of LcCarList, showing a dialog. onFailure is not
     * overridden, so a failure gets only the base callback's handling, and nothing in this class
     * calls showError for it.
     */
    @Override
    public void getCarList(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/veh/list");
        Api.setSubscribe(service.lcCarList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcCarList>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // Here showError receives the display message, not code. A view that routes
                    // errors by code therefore gets the message text as its key for this request.
                    // For example, a server message "timeout" arrives as showError("timeout").
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcCarList>> response) {
                if (isViewAttached()) {
                    // Success still passes code, so the key the view receives differs between the
                    // success and error paths of this request.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Same veh/list request as getCarList but silent: a plain SubscriberCallBack and no dialog.
     * The error key is again the display message, not code.
     */
    @Override
    public void getCarLists(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/veh/list");
        // No getView() call happens before subscribing, so this variant does not need the view at
        // start. Its callbacks still check isViewAttached().
        Api.setSubscribe(service.lcCarList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcCarList>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcCarList>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Fetches employees via employ/list as a list of LcEmpList, with a dialog. Like getCarList, it
     * reports errors by message text and leaves failures to the base callback.
     */
    @Override
    public void getEmpList(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/employ/list");
        Api.setSubscribe(service.lcEmpList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcEmpList>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // The view gets the readable message both as a toast and as the error key.
                    // Code is dropped on this path.
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcEmpList>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Silent twin of getEmpList on the same employ/list path. It differs only in having no dialog
     * and a plain SubscriberCallBack.
     */
    @Override
    public void getEmpLists(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/employ/list");
        Api.setSubscribe(service.lcEmpList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcEmpList>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcEmpList>> response) {
                if (isViewAttached()) {
                    // On success code is the key, just as in the dialog version.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Lists in-progress events via htEvent/getInHtEventList as a list of LcEventIngListBean, with
     * a labelled dialog. Both error and failure report under tag, and failure skips
     * super.onFailure().
     */
    @Override
    public void getEventIngList(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getInHtEventList");
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventIngList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcEventIngListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(tag);
                }
            }

            @Override
            public void onFailure() {
                // The view is told on failure, but the base callback's failure handling is
                // replaced, not extended.
                if (isViewAttached()) {
                    getView().showError(tag);
                }
            }

            @Override
            public void onSuccess(Response<List<LcEventIngListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Silent twin of getEventIngList on the same path, with the same tag-based error and failure
     * reporting and no dialog.
     */
    @Override
    public void getEventIngLists(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getInHtEventList");
        // The service is looked up fresh here, and no view method is called before the request is
        // subscribed.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventIngList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcEventIngListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(tag);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(tag);
                }
            }

            @Override
            public void onSuccess(Response<List<LcEventIngListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Loads an event's timeline via htEvent/getHtEventTimeAxisList. The reply is a single
     * LcEventProcessBean rather than a list. All three outcomes report under tag, and failure does
     * not call super.
     */
    @Override
    public void getEventProcess(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getHtEventTimeAxisList");
        // The response type here is one bean, so the view should expect an object, not a
        // collection, when this tag arrives in showResult.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventProcessList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<LcEventProcessBean>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(tag);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(tag);
                }
            }

            @Override
            public void onSuccess(Response<LcEventProcessBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Silent twin of getEventProcess on the same timeline path, ending in "sss". It has the same
     * tag-keyed reporting and no dialog.
     */
    @Override
    public void getEventProcesss(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getHtEventTimeAxisList");
        // Plain SubscriberCallBack: no progress dialog is tied to this request.
        Api.setSubscribe(Api.getInstance().getAPIService().lcEventProcessList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<LcEventProcessBean>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(tag);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(tag);
                }
            }

            @Override
            public void onSuccess(Response<LcEventProcessBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Loads follow-ups for one event via htEvent/getFollowupHtEventById as an
     * LcFollowEventListBean. The event id must already be inside intfParam; nothing is added here.
     * Errors are keyed by message text, and failures get only the base handling.
     */
    @Override
    public void getFollowEventList(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getFollowupHtEventById");
        Api.setSubscribe(service.getFollowEventList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<LcFollowEventListBean>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // The error key is the display message, while success below uses tag. The view
                    // sees different keys for the two outcomes.
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<LcFollowEventListBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Silent twin of getFollowEventList with the same follow-up path and the same mix of
     * message-keyed errors and tag-keyed results.
     */
    @Override
    public void getFollowEventLists(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/getFollowupHtEventById");
        Api.setSubscribe(service.getFollowEventList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<LcFollowEventListBean>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<LcFollowEventListBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Fetches a list via employ/special-list, decoded as LcLawListBean entries. It shares the
     * employ path prefix with getEmpList but calls a different backend operation and a different
     * service method.
     */
    @Override
    public void getLawList(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/employ/special-list");
        Api.setSubscribe(service.lcLawList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcLawListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // Again showError gets the message rather than tag, and failure has no
                    // override here.
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcLawListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Silent twin of getLawList on employ/special-list, differing only in dialog and callback
     * type.
     */
    @Override
    public void getLawLists(Map intfParam, final String tag) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/employ/special-list");
        Api.setSubscribe(service.lcLawList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcLawListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcLawListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * Lists samples via qualityAreasInfo/list as a list of LcSampleListBean, with a dialog. Errors
     * are keyed by message text, and no onFailure override exists.
     */
    @Override
    public void getSampleList(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/list");
        Api.setSubscribe(service.lcSampleList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcSampleListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcSampleListBean>> response) {
                if (isViewAttached()) {
                    // The result goes out under code. A caller running this alongside
                    // getTodayRecordSampleList, which yields the same bean type, must pass
                    // different codes to tell the two replies apart.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Silent twin of getSampleList on the same qualityAreasInfo/list path.
     */
    @Override
    public void getSampleLists(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/list");
        Api.setSubscribe(service.lcSampleList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcSampleListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcSampleListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Loads sample style settings via qualityAreasInfo/setting as a list of
     * LcSampleStyleConfigBean, with a dialog. Errors are reported by message text.
     */
    @Override
    public void getSampleStyleConfig(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/setting");
        Api.setSubscribe(service.lcSampleStyleConfig(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcSampleStyleConfigBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // As in the other list fetches, the display message replaces code as the error
                    // key.
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcSampleStyleConfigBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Silent twin of getSampleStyleConfig, with no dialog and the same setting path.
     */
    @Override
    public void getSampleStyleConfigs(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/setting");
        Api.setSubscribe(service.lcSampleStyleConfig(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcSampleStyleConfigBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcSampleStyleConfigBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Lists the project's samples via qualityAreasInfo/getProjectSampleList, decoded into the same
     * LcSampleListBean as getSampleList. It uses its own service method, lcTodayRecordSampleList.
     */
    @Override
    public void getTodayRecordSampleList(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/getProjectSampleList");
        Api.setSubscribe(service.lcTodayRecordSampleList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<LcSampleListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // The error is keyed by message text, and failure falls back to the base
                    // callback.
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcSampleListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Silent twin of getTodayRecordSampleList on the same getProjectSampleList path.
     */
    @Override
    public void getTodayRecordSampleLists(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/getProjectSampleList");
        Api.setSubscribe(service.lcTodayRecordSampleList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcSampleListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(exception.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<LcSampleListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Asks via employ/permission whether closing is allowed and returns an LcClosePermissionBean.
     * It uses the unlabelled dialog. Error and failure both report under code, and failure skips
     * super.
     */
    @Override
    public void hasClosePermission(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/employ/permission");
        // Fresh service lookup plus getDialog(): the view must be attached when this runs, because
        // getDialog is called before subscribing.
        Api.setSubscribe(Api.getInstance().getAPIService().lcClosePermission(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LcClosePermissionBean>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<LcClosePermissionBean> response) {
                if (isViewAttached()) {
                    // The view reads the permission bean from module. A null module reaches it
                    // unchanged.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Lists events not yet closed via caseEvent/notCloseEventlist. It is the only path here under
     * caseEvent rather than htEvent. It uses the unlabelled dialog and keys every outcome by code.
     */
    @Override
    public void notCloseEventList(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/notCloseEventlist");
        Api.setSubscribe(Api.getInstance().getAPIService().lcNotCloseEventList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<LcNotCloseEventListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // Failure replaces the base handling, with no super call, and only notifies the
                // view.
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<LcNotCloseEventListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Silent twin of notCloseEventList, with the same code-keyed reporting and no dialog.
     */
    @Override
    public void notCloseEventLists(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/notCloseEventlist");
        Api.setSubscribe(Api.getInstance().getAPIService().lcNotCloseEventList(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<LcNotCloseEventListBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<LcNotCloseEventListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Registers a sample via htEvent/registrationSample with a labelled dialog. Only the raw
     * module comes back. Failure calls super before telling the view.
     */
    @Override
    public void regSample(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/registrationSample");

        // Uses the cached service field, unlike the neighbouring event methods that look the
        // service up again.
        Api.setSubscribe(service.lcRegSample(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Silent version of regSample. Unlike most silent twins, which mirror their singular partner,
     * it also overrides onFailure and calls super.onFailure() first.
     */
    @Override
    public void regSamples(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/registrationSample");
        Api.setSubscribe(service.lcRegSample(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // Even without a dialog, the base failure handling runs before the view is told
                // under code.
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Reports the device position via appPosition/report without any dialog. Only success reaches
     * the view. The code string is echoed back so the view can tell this reply from the others.
     */
    @Override
    public void reportLocatin(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/appPosition/report");
        // An extra false argument goes to Api.setSubscribe here; what it changes is decided inside
        // Api.setSubscribe.
        Api.setSubscribe(Api.getInstance().getAPIService().lcReportLocation(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            // Errors are swallowed entirely: no toast and no showError. A failed position report
            // goes unnoticed by the user and the view.
            @Override
            public void onError(ApiException exception) {
            }

            // Success is the only outcome the view hears about for a location report.
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        }, false);

    }

    /**
     * Marks the main follow-up via htEvent/settingMain with the unlabelled dialog, and returns the
     * raw module under code. Failure does not call super.
     */
    @Override
    public void setMainFollow(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/settingMain");
        Api.setSubscribe(Api.getInstance().getAPIService().lcSetMainFollow(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // Failure notifies the view under the same code as error, so the view cannot tell
                // the two apart by key.
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Adds images to an event via htEvent/supplementImg with the labelled dialog. The image
     * references must already be in intfParam; files themselves go through uploadPhotos.
     */
    @Override
    public void supplementImage(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/supplementImg");
        Api.setSubscribe(Api.getInstance().getAPIService().lcSupplementEventImage(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // No super.onFailure() here, unlike followEvent, so only the view is informed.
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Renames an event via htEvent/updateEventName under the unlabelled dialog. Every outcome is
     * reported to the view under code.
     */
    @Override
    public void updateEventName(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/updateEventName");
        Api.setSubscribe(Api.getInstance().getAPIService().lcUpdateEventName(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                // Failure replaces the base handling and only calls showError.
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }


    /**
     * Uploads the given multipart file parts to URLs.UPFQ_URL and returns a list of UploadBean.
     * Unlike every other request here, it sends no intfParam or intfMethod. It subscribes through
     * Apis rather than Api.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> filePart, final String code) {
        // The parameter map holds only what HttpParams builds from the URL, since nothing is put
        // into it before encryption.
        HttpParams params = new HttpParams(URLs.UPFQ_URL);
        // The encrypted map is serialized to a JSON string with Gson and sent as a separate
        // argument beside the file parts. The other requests instead hand the encrypted map itself
        // to the service.
        String authCode = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        // The dialog uses an upload label rather than the loading label. onFailure is not
        // overridden, so failures get only the base callback's handling.
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL, filePart, authCode), getView().getDialog("上传中..."), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    // Errors are keyed by code here, unlike the list fetches that pass the message
                    // text.
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    // The view receives the uploaded-file list under code. Its entries can then be
                    // placed into a later request's intfParam.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Records a user view of an event via htEvent/userView with the unlabelled dialog. Only the
     * raw module comes back. All outcomes are keyed by code, and failure does not call super.
     */
    @Override
    public void userView(Map intfParam, final String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(intfParam));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/userView");
        Api.setSubscribe(Api.getInstance().getAPIService().lcUserView(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException exception) {
                if (isViewAttached()) {
                    ToastUtils.show(exception.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // As in the other unlabelled-dialog methods, failure only notifies the view,
                    // and the base failure handling is replaced.
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }
}
