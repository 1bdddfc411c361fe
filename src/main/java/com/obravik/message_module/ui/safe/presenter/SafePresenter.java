/*
 * Presenter for the safety-event screens: each method collects request parameters, encrypts them
 * and sends one request through the shared HttpService, then hands the response's module to the
 * attached view. Most methods build an HttpParams from the endpoint code, merge the caller's map,
 * run ECodeUtils.encryptionCode over the result and subscribe through Api.setSubscribe with a
 * callback. Every success path calls showResult with the same code, so one view can tell which
 * request a result belongs to. The two upload methods differ: they serialise the encrypted map to
 * JSON with Gson and subscribe through Apis. Methods that pass getView().getDialog() read the view
 * at once, so the view must be attached before they are called.
 */
package com.obravik.message_module.ui.safe.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SafeSelfCheckGetAddrBean;
import com.obravik.network_library.model.home.TopNavBarResultBean;
import com.obravik.network_library.model.message.safe.GetAccidentTypeSelectorBean;
import com.obravik.network_library.model.safe.FindDangerworkListBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.GetAccidentProjectRankBean;
import com.obravik.network_library.model.safe.GetAccidentRecordDetailBean;
import com.obravik.network_library.model.safe.GetAccidentRecordListBean;
import com.obravik.network_library.model.safe.GetAccidentSafeDayBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.safe.GetSafeEventCountBean;
import com.obravik.network_library.model.safe.GetSafeEventDetailBean;
import com.obravik.network_library.model.safe.SafeEventListBean;
import com.obravik.network_library.model.safe.SafeSelfCheckGetInfoBean;
import com.obravik.network_library.model.safe.SelectEachDangerworkCountDatasBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements SafeContract.Presenter for a SafeContract.View kept by BasePresenter. It keeps no
 * per-request state, so several requests can be in flight at once and their results are told apart
 * only by the code passed back to showResult.
 */
public class SafePresenter extends BasePresenter<SafeContract.View> implements SafeContract.Presenter {

    /**
     * Log tag taken from the class's simple name; only the error branch of addSafeEvent uses it,
     * while getSafeEventList passes its tag as a literal.
     */
    private String TAG = SafePresenter.class.getSimpleName();

    /**
     * One HttpService taken from the Api singleton; every request method here calls through it and
     * none of them reassigns it.
     */
    private HttpService service;

    /**
     * The service is fetched once at construction, so every later call on this presenter reuses
     * the same instance.
     */
    public SafePresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void addOrUpdateVehAccident(Map maps, final String code) {
        // The code does two jobs here: it names the endpoint for HttpParams and the service call,
        // and it is the tag handed back to the view on success.
        HttpParams httpParams = new HttpParams(code);
        // The caller's entries are merged after HttpParams is built, so by Map.putAll rules any
        // key already in the map is replaced by the caller's value.
        httpParams.getMap().putAll(maps);
        // Encryption runs over the finished map, so every parameter must be added before this
        // line; an entry put into httpParams afterwards would not be part of the encrypted
        // request.
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        // Passing the view's dialog makes ProgressSubscriberCallBack the owner of the progress UI
        // for this request; only the response's module field is forwarded, not the whole Response.
        Api.setSubscribe(service.addOrUpdateVehAccident(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                // The callback runs after the network round trip, when the view may already be
                // detached; the check keeps showResult from being called on a view that is gone.
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
                }
            }

            // The error path only shows a toast and never calls showError, so a view waiting on
            // this request gets no failure callback.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Same flow as addOrUpdateVehAccident, but both error paths also notify the view, so the
     * screen can leave its waiting state on failure.
     */
    @Override
    public void addSafeEvent(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.addSafeEvent(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Logs a fixed marker under TAG before the view is told about the error.
                    MLog.e(TAG, "系统异常里面来了0");
                    // An empty string is passed; the message reaches the user only through the
                    // toast on the line above.
                    getView().showError("");
                }
            }

            // onFailure is a separate path from onError; super runs first so the base class
            // handling is kept, and the view is then told through showError.
            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Plain request-and-forward: the merged and encrypted map goes to confirmSafeEvent, and on
     * error the user sees only a toast.
     */
    @Override
    public void confirmSafeEvent(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.confirmSafeEvent(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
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

    /**
     * Unlike most methods here, the error branch passes the real display message to showError
     * instead of an empty string, so the view can show it inline as well as in the toast.
     */
    @Override
    public void deleteDangerworkById(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.deleteDangerworkById(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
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

    /**
     * Same pattern as confirmSafeEvent, except the error branch also calls showError with an empty
     * message.
     */
    @Override
    public void deleteSafeEvent(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.deleteSafeEvent(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Takes a single id instead of a map; the id is stored under the key "id", overwriting any
     * "id" entry that HttpParams may have put there.
     */
    @Override
    public void deletesVehAccidentEvent(String id, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().put("id", id);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.deletesVehAccidentEvent(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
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

    /**
     * No caller parameters: the request carries only what HttpParams builds from the code,
     * encrypted as usual.
     */
    @Override
    public void getAccidentProjectRank(final String code) {
        HttpParams httpParams = new HttpParams(code);

        // Encryption still runs on the map even with no extra entries, so the request has the same
        // encrypted shape as the others.
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.getAccidentProjectRank(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetAccidentProjectRankBean>>>() {
            @Override
            public void onSuccess(Response<List<GetAccidentProjectRankBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Single-record lookup: the caller's map holds the keys for the record, and the detail bean's
     * module goes straight to showResult.
     */
    @Override
    public void getAccidentRecordDetail(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.getAccidentRecordDetail(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetAccidentRecordDetailBean>>() {
            @Override
            public void onSuccess(Response<GetAccidentRecordDetailBean> getAccidentRecordDetailBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(getAccidentRecordDetailBeanResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * The dialog flag lets a caller fetch without a progress dialog; note the order (maps, code,
     * dialog), which differs from getSafeEventList.
     */
    @Override
    public void getAccidentRecordList(Map maps, final String code, boolean dialog) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        // When dialog is false, null is passed instead of the view's dialog, so no progress UI is
        // tied to this request; with dialog true the view is read at once and must be attached.
        Api.setSubscribe(service.getAccidentRecordList(code, encryptionCode), dialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<GetAccidentRecordListBean>>>() {
            @Override
            public void onSuccess(Response<List<GetAccidentRecordListBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * No caller parameters; the request carries only what HttpParams builds from the code.
     */
    @Override
    public void getAccidentSafeDay(final String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        // This is the only method here that checks getView() for null before reading the dialog;
        // with no view, the request still goes out with a null dialog, and the result is dropped
        // by the isViewAttached guard.
        Api.setSubscribe(service.getAccidentSafeDay(code, encryptionCode), getView() == null ? null : getView().getDialog(), new ProgressSubscriberCallBack<Response<GetAccidentSafeDayBean>>() {
            @Override
            public void onSuccess(Response<GetAccidentSafeDayBean> getAccidentSafeDayBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(getAccidentSafeDayBeanResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Fetches a selector list with no caller parameters; on error only a toast is shown and the
     * view is not told.
     */
    @Override
    public void getAccidentTypeSelector(final String code) {
        HttpParams httpParams = new HttpParams(code);

        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.getAccidentTypeSelector(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetAccidentTypeSelectorBean>>>() {
            @Override
            public void onSuccess(Response<List<GetAccidentTypeSelectorBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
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

    /**
     * Merges the caller's map and forwards the returned list; the error path only shows a toast.
     */
    @Override
    public void getContractLockContrast(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.getContractLockContrast(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetContractLockContrastBean>>>() {
            @Override
            public void onSuccess(Response<List<GetContractLockContrastBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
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

    /**
     * Requests the employee list from the endpoint named by the caller's code;
     * getTransferEmpListForQuality reuses the same service method with a fixed endpoint.
     */
    @Override
    public void getEmpListForQuality(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.getEmpListForQuality(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
            @Override
            public void onSuccess(Response<List<EmpListForQualityBean>> empListForQualityBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(empListForQualityBeanResponse.module, code);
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

    /**
     * Sent with a SubscriberCallBack and no dialog argument, so the count loads without a progress
     * dialog and the view is not read until a callback fires.
     */
    @Override
    public void getSafeEventCount(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        // Because no dialog is passed here, this method can be called before the view is attached
        // without touching getView(); the guards below still drop the result if no view is
        // attached.
        Api.setSubscribe(service.getSafeEventCount(code, encryptionCode), new SubscriberCallBack<Response<GetSafeEventCountBean>>() {

            @Override
            public void onSuccess(Response<GetSafeEventCountBean> getSafeEventCountBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(getSafeEventCountBeanResponse.module, code);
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

    /**
     * Detail lookup keyed by the caller's map; the detail bean's module is forwarded, and errors
     * only show a toast.
     */
    @Override
    public void getSafeEventDetail(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.getSafeEventDetail(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetSafeEventDetailBean>>() {
            @Override
            public void onSuccess(Response<GetSafeEventDetailBean> getSafeEventDetailBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(getSafeEventDetailBeanResponse.module, code);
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

    /**
     * Parameter order is (maps, dialog, code), unlike getAccidentRecordList and
     * selectDangerworkList, which take code before dialog; swapping them at a call site would not
     * compile only because the types differ.
     */
    @Override
    public void getSafeEventList(Map maps, boolean dialog, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        // A false dialog flag passes null, which suits refreshes where a progress dialog is
        // unwanted; the view is read only when the flag is true.
        Api.setSubscribe(service.getSafeEventList(code, encryptionCode), dialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<SafeEventListBean>>>() {
            @Override
            public void onSuccess(Response<List<SafeEventListBean>> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Logs a fixed marker under the literal tag "SafePresenter", which matches
                    // TAG's value.
                    MLog.e("SafePresenter", "====接收错误===");
                    ToastUtils.show(e.getDisplayMessage());
                    // The empty showError lets a list screen stop any refresh or loading state
                    // even though the message itself reaches the user only by toast.
                    getView().showError("");
                }
            }

            // Handles the separate failure path: super keeps the base behaviour, then showError
            // gives the view the same signal as onError.
            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }


    /**
     * Always passes a null dialog, so the title list loads without a progress dialog and the view
     * is never read before the response arrives.
     */
    @Override
    public void getSafeEventListAppTitle(final String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.getSafeEventListAppTitle(code, encryptionCode), null, new ProgressSubscriberCallBack<Response<List<TopNavBarResultBean>>>() {
            @Override
            public void onSuccess(Response<List<TopNavBarResultBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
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

    /**
     * Calls the service method safeSelfCheckGetAddr with no caller parameters, and forwards the
     * returned list under the given code.
     */
    @Override
    public void getSafeSelfCheckGetAddr(final String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.safeSelfCheckGetAddr(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SafeSelfCheckGetAddrBean>>>() {
            @Override
            public void onSuccess(Response<List<SafeSelfCheckGetAddrBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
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

    /**
     * Merges the caller's map and forwards the single info bean; the error path only shows a
     * toast.
     */
    @Override
    public void getSafeSelfCheckGetInfo(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.safeSelfCheckGetInfo(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<SafeSelfCheckGetInfoBean>>() {
            @Override
            public void onSuccess(Response<SafeSelfCheckGetInfoBean> safeSelfCheckGetInfoBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(safeSelfCheckGetInfoBeanResponse.module, code);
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

    /**
     * The endpoint is fixed to URLs.GET_SAFE_EVENT_EMP_LIST_URL for both HttpParams and the
     * service call; the caller's code is used only as the tag passed to showResult.
     */
    @Override
    public void getTransferEmpListForQuality(Map maps, final String code) {
        // HttpParams is built from the fixed URL and not from code, so the parameters match the
        // endpoint actually called even when the tag differs.
        HttpParams httpParams = new HttpParams(URLs.GET_SAFE_EVENT_EMP_LIST_URL);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        // Reuses the getEmpListForQuality service method, so the response is parsed as the same
        // EmpListForQualityBean list as in getEmpListForQuality.
        Api.setSubscribe(service.getEmpListForQuality(URLs.GET_SAFE_EVENT_EMP_LIST_URL, encryptionCode),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
                    @Override
                    public void onSuccess(Response<List<EmpListForQualityBean>> empListForQualityBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(empListForQualityBeanResponse.module, code);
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

    /**
     * Same flow as the other write requests; both toast and showError run on error, so the view
     * can leave a waiting state.
     */
    @Override
    public void handleSafeEvent(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.handleSafeEvent(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Calls the service's findDangerworkList; the dialog flag works as in getAccidentRecordList,
     * with null meaning no progress dialog.
     */
    @Override
    public void selectDangerworkList(Map maps, final String code, boolean dialog) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.findDangerworkList(code, encryptionCode), dialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<FindDangerworkListBean>>>() {
            @Override
            public void onSuccess(Response<List<FindDangerworkListBean>> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Passes the real display message to showError, so the view can show the
                    // reason inline.
                    getView().showError(e.getDisplayMessage());
                }
            }

            // On the failure path the raw text is routed through StrUtil.getDefaultValue before it
            // reaches showError, after super has run its own handling.
            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (isViewAttached()) {
                    getView().showError(StrUtil.getDefaultValue(e));
                }
            }
        });
    }

    /**
     * Like getTransferEmpListForQuality, the endpoint is fixed to
     * URLs.SELECT_DANGER_WORK_DICTYPE_URL, and code only tags the result for the view.
     */
    @Override
    public void selectDangerworkTypeSelector(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(URLs.SELECT_DANGER_WORK_DICTYPE_URL);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.findDangerworkTypeSelector(URLs.SELECT_DANGER_WORK_DICTYPE_URL, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FindDangerworkTypeSelectorBean>>>() {
            @Override
            public void onSuccess(Response<List<FindDangerworkTypeSelectorBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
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

    /**
     * Sent with a SubscriberCallBack and no dialog argument, so the counts load in the background;
     * errors go to both the toast and showError with the display message.
     */
    @Override
    public void selectEachDangerworkCountDatas(final String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.selectEachDangerworkCountDatas(code, encryptionCode), new SubscriberCallBack<Response<SelectEachDangerworkCountDatasBean>>() {

            @Override
            public void onSuccess(Response<SelectEachDangerworkCountDatasBean> selectEachDangerworkCountDatasBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(selectEachDangerworkCountDatasBeanResponse.module, code);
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

    /**
     * Merges the caller's map and forwards the single explanation bean; errors only show a toast.
     */
    @Override
    public void selectExplainByDangerworkType(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.selectExplainByDangerworkType(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<SelectExplainByDangerworkTypeBean>>() {
            @Override
            public void onSuccess(Response<SelectExplainByDangerworkTypeBean> selectExplainByDangerworkTypeBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(selectExplainByDangerworkTypeBeanResponse.module, code);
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

    /**
     * Calls the service's turnSafeEvent with the merged and encrypted map; on error only a toast
     * is shown and the view is not told.
     */
    @Override
    public void transferSafeEvent(Map maps, final String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(maps);
        Map<String, String> encryptionCode = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.turnSafeEvent(code, encryptionCode), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, code);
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

    /**
     * Uploads audio parts together with a fixed set of form fields; time is stored unchanged as
     * attachmentDuration, and the caller's code is used only as the result tag.
     */
    @Override
    public void uploadAudio(List<MultipartBody.Part> files, final String code, int time) {
        // Parameters are keyed to URLs.UP_FILE_URL, the same fixed endpoint passed to
        // uploadFileAttachment below.
        HttpParams httpParams = new HttpParams(URLs.UP_FILE_URL);
        httpParams.getMap().put("attachmentType", "2");
        httpParams.getMap().put("moduleType", "safeModule");
        httpParams.getMap().put("attachmentDuration", time);
        // The encrypted map is serialised to a JSON string with Gson, because this service call
        // takes the parameters as one string next to the multipart file parts.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));

        // Goes through Apis.setSubscribe rather than Api.setSubscribe, with the view's dialog, so
        // the view must be attached when this is called.
        Apis.setSubscribe(service.uploadFileAttachment(URLs.UP_FILE_URL, files, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            // This callback overrides the no-argument onFailure, unlike the onFailure(String)
            // overrides above, and only tells the view through showError.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Photo upload: the caller's map is merged and encrypted, then sent as one JSON string along
     * with the file parts to URLs.UPLOADFILE_URL.
     */
    @Override
    public void uploadPhotos(Map maps, List<MultipartBody.Part> files, final String code) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        httpParams.getMap().putAll(maps);
        // As in uploadAudio, all parameters must be merged before serialisation, because the JSON
        // string is fixed once built.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));

        // Uses the service's getFileList with the fixed upload URL and goes through
        // Apis.setSubscribe with the view's dialog.
        Apis.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL, files, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, code);
                }
            }

            // The toast is shown whether or not the view is attached, and showError is not called
            // on this path.
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            // The no-argument failure path is the only one here that notifies the view, through an
            // empty showError.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }
}
