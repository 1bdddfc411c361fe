/*
 * Presenter behind a work-circle screen that turns each view request into one network call and
 * hands the result back to the same view. Each request method builds an HttpParams for one
 * endpoint path, copies in the caller's parameters, and for some endpoints adds the proGroupId
 * stored in the "Work" preferences. It passes the map through ECodeUtils.encryptionCode, calls the
 * matching HttpService method, and subscribes through Api.setSubscribe, or Apis.setSubscribe for
 * uploads. It subscribes either with a view dialog and ProgressSubscriberCallBack, or silently
 * with SubscriberCallBack. Successes go to showResult(module, code), where the caller's code tags
 * the reply; errors show a toast and call showError. The only shared mutable state is the
 * disposables list: getQualityAreaList fills it and getWorkStatisticsLists empties it.
 */
package com.obravik.home_module.ui.circle.presenter;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.SelfPhotoEvaluateTypeBean;
import com.obravik.network_library.model.WorkEmpBean;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.their.EmpPhotoAddressListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.GroupPhotoBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.PhotoListBeans;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.WorkStatisticsBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every callback checks isViewAttached before touching the view, so a reply that arrives after the
 * view detaches is dropped instead of calling into a missing view. The request-building step
 * itself calls getView() directly, so requests are expected to start only while a view is
 * attached.
 */
public class CirclePresenter extends BasePresenter<ICircleContract.View> implements ICircleContract.Presenter {
    /**
     * Used only to read the loading-message string resource for the dialogs in getPersonWorkLists
     * and getEmpPhotoAddressList.
     */
    private Context context;
    /**
     * Fetched once when the presenter is created, and shared by every request method here.
     */
    private HttpService service = Apis.getInstance().getAPIService();

    /**
     * Holds the subscriptions of getQualityAreaList requests, which register themselves through
     * getDisposables in onDisposable. getWorkStatisticsLists disposes all of them and clears the
     * list; no other method here reads it.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * The context is kept for the whole life of the presenter, because the dialog messages are
     * read from it at request time rather than at construction.
     */
    public CirclePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getSysDicListInfo(String dataType, final String code) {
        // the code doubles as the request URL here
        HttpParams httpParams = new HttpParams(code);
        // dataType is the only parameter added; there is no caller map to merge here, so the
        // request carries just what HttpParams(code) starts with plus this key.
        httpParams.getMap().put("dataType", dataType);
        // getDialog() without an argument uses the view's default dialog text. Only
        // getPersonWorkLists and getEmpPhotoAddressList pass an explicit loading message.
        Api.setSubscribe(service.getSysDicListInfo(code, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SysDicListInfoBean>>>() {
                    // Toast first, then showError(""). The empty string means the view cannot tell
                    // from this call which request failed.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SysDicListInfoBean>> baseResponse) {
                        if (isViewAttached()) {
                            // module is the payload field of the Response wrapper. code is passed
                            // back unchanged so a view that issues several requests can route each
                            // reply, e.g. getSysDicListInfo("x", "dicCode") arrives as
                            // showResult(list, "dicCode").
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }


    @Override
    public void getPersonWorkLists(HashMap<String, Object> params, final String code) {
        // Same endpoint and result type as getPersonWorkList below. This variant adds no
        // proGroupId and shows the loading-message dialog, so the caller must put every needed key
        // in params itself.
        final HttpParams httpParams = new HttpParams(URLs.PW_URL);
        httpParams.getMap().putAll(params);
        // The encoded map, not the raw HttpParams, is what the service receives, so keys added
        // after this call would not be sent.
        Api.setSubscribe(service.getPersonWorkList(URLs.PW_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(context.getString(R.string.dialog_loading)), new ProgressSubscriberCallBack<Response<List<InspectionWorkBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<InspectionWorkBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getPhotoLists(HashMap<String, Object> params, final String code) {
        final HttpParams httpParams = new HttpParams(URLs.PL_URL);
        httpParams.getMap().putAll(params);
        // No dialog is passed, so this loads quietly in the background. getPhotoList further down
        // calls the same endpoint with a dialog.
        Api.setSubscribe(service.getPhotoList(URLs.PL_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<PhotoListBeans>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PhotoListBeans>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getQualityAreaList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.QLQ_URL);
        httpParams.getMap().putAll(params);
        // The subscription is tracked, so a later getWorkStatisticsLists call can cancel an area
        // request that is still pending.
        Api.setSubscribe(service.getQualityAreaList(URLs.QLQ_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<QualityAreaBean>>>() {
                    // super.onDisposable runs first so the base callback keeps its own handling
                    // before this presenter records the disposable.
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        // Goes through the static accessor because the anonymous callback needs
                        // the outer instance, named as CirclePresenter.this. The raw List type
                        // lets the add compile without a cast.
                        getDisposables(CirclePresenter.this).add(disposable);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike most methods here, onError only toasts. The view hears of a
                        // problem through onFailure, which calls showError("").
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<List<QualityAreaBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getQualityEventPriority(HashMap<String, Object> params, final String code) {
        // Plain lookup: caller params plus the endpoint's base map, with the default dialog and
        // list result.
        HttpParams httpParams = new HttpParams(URLs.QEP_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventPriority(URLs.QEP_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEventPriorityBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QualityEventPriorityBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getQualityEventType(HashMap<String, Object> params, final String code) {
        // Same pattern as the priority lookup above, but against the type endpoint and parsed as
        // QualityEventTypeBean.
        HttpParams httpParams = new HttpParams(URLs.QLTY_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventType(URLs.QLTY_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEventTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QualityEventTypeBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, final String code, final int attachmentDuration) {
        // attachmentType is fixed to the string "2" for this overload. attachmentDuration is added
        // as an int, e.g. 15 is sent as the number 15, not as text.
        HttpParams httpParams = new HttpParams(URLs.UP_FILE_URL);
        httpParams.getMap().put("attachmentType", "2");
        httpParams.getMap().put("attachmentDuration", attachmentDuration);

        // The encoded map is serialized to a JSON string with Gson and sent as its own argument
        // next to the multipart parts, rather than as a form map as in the other requests.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // Uploads subscribe through Apis.setSubscribe, while the plain requests use
        // Api.setSubscribe.
        Apis.setSubscribe(service.uploadFileAttachment(URLs.UP_FILE_URL, parts, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached())
                    getView().showError("");
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    @Override
    public void getGroupPhotoDetailList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.GPD_URL);
        httpParams.getMap().putAll(params);
        // proGroupId is read from the "Work" SharedPreferences store on each call. If nothing is
        // stored, the empty string "" is sent.
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        Api.setSubscribe(service.getGroupPhotoDetailList(URLs.GPD_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GroupPhotoDetailBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getNewGroupPhotoDetailList(HashMap<String, Object> params, final String code) {
        // Uses the newer NEW_GPD path. The reply is a flat list of
        // GroupPhotoDetailBean.PhotoListBean rather than whole GroupPhotoDetailBean items.
        HttpParams httpParams = new HttpParams(URLs.NEW_GPD);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        Api.setSubscribe(service.getNewGroupPhotoDetailList(URLs.NEW_GPD, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean.PhotoListBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getNewGroupPhotoDetailLists(HashMap<String, Object> params, final String code) {
        // Same request as getNewGroupPhotoDetailList, but with SubscriberCallBack and no dialog.
        // It suits refreshes where a blocking dialog is not wanted.
        HttpParams httpParams = new HttpParams(URLs.NEW_GPD);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        Api.setSubscribe(service.getNewGroupPhotoDetailList(URLs.NEW_GPD, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean.PhotoListBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getGroupPhotoList(HashMap<String, Object> params, final String code) {
        // Group photo summary list; the group is again taken from the stored proGroupId.
        HttpParams httpParams = new HttpParams(URLs.GP_URL);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        Api.setSubscribe(service.getGroupPhotoList(URLs.GP_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GroupPhotoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getPersonWorkList(HashMap<String, Object> params, final String code) {
        // Differs from getPersonWorkLists in adding the stored proGroupId and using the default
        // dialog text.
        HttpParams httpParams = new HttpParams(URLs.PW_URL);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        Api.setSubscribe(service.getPersonWorkList(URLs.PW_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<InspectionWorkBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<InspectionWorkBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getInspectionCount(HashMap<String, Object> params, final String code) {
        // The reply is a single InspectionCountBean, not a list, and it loads without a dialog.
        HttpParams httpParams = new HttpParams(URLs.IC_URL);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        // showResult receives one object here, so a view that casts module to a List for every
        // code must special-case this code.
        Api.setSubscribe(service.getInspectionCount(URLs.IC_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<InspectionCountBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<InspectionCountBean> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getPhotoList(HashMap<String, Object> params, final String code) {
        // Dialog-backed twin of getPhotoLists; both hit PL_URL and return PhotoListBeans lists.
        HttpParams httpParams = new HttpParams(URLs.PL_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getPhotoList(URLs.PL_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PhotoListBeans>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PhotoListBeans>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes the presenter's state
     * directly.
     */
    public static List getDisposables(CirclePresenter presenter) {
        return presenter.disposables;
    }

    @Override
    public void getWorkStatisticsList(HashMap<String, Object> params, final String code) {
        // Returns before building anything when no view is attached, since getView().getDialog()
        // below needs one. In that case no request is sent and no callback runs.
        if (!isViewAttached())
            return;
        HttpParams httpParams = new HttpParams(URLs.WS_URL);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        Api.setSubscribe(service.getWorkStatisticsList(URLs.WS_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WorkStatisticsBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<WorkStatisticsBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getWorkStatisticsLists(HashMap<String, Object> params, final String code) {
        // Every tracked subscription is disposed first. With three pending area requests, all
        // three are cancelled and none of them can deliver showResult afterwards.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposal keeps the list from holding already-disposed entries and growing
        // across calls. The size is 0 when the new request starts.
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.WS_URL);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        // This statistics request is not added to disposables, so a later call cancels only
        // area-list requests, never an earlier statistics load.
        Api.setSubscribe(service.getWorkStatisticsList(URLs.WS_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<WorkStatisticsBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<WorkStatisticsBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void addQualityEvent(HashMap<String, Object> params, final String code) {
        // The reply body is untyped Object; callers usually only need success to reach showResult.
        HttpParams httpParams = new HttpParams(URLs.ADDEV_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.addQualityEvent(URLs.ADDEV_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void transferQualityEvent(HashMap<String, Object> params, final String code) {
        // Sent through the generic service.submit method, so the reply is untyped Object like the
        // add and save calls.
        HttpParams httpParams = new HttpParams(URLs.GET_TRANSFER_QUALITY_EVENT);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.submit(URLs.GET_TRANSFER_QUALITY_EVENT, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getEmpListForQuality(HashMap<String, Object> params, final String code) {
        // Staff list for quality events, shown with the default dialog.
        HttpParams httpParams = new HttpParams(URLs.EFQ_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getEmpListForQuality(URLs.EFQ_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EmpListForQualityBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getQualityEventDetail(HashMap<String, Object> params, final String code) {
        // Detail of one quality event, returned as a single QualityEventDetailBean.
        HttpParams httpParams = new HttpParams(URLs.QED_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventDetail(URLs.QED_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<QualityEventDetailBean> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void handleQualityEvent(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.HQE_URL);
        httpParams.getMap().putAll(params);
        // Uses the same service method as getQualityEventDetail but with the HQE_URL path, so the
        // reply is parsed as QualityEventDetailBean.
        Api.setSubscribe(service.getQualityEventDetail(URLs.HQE_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<QualityEventDetailBean> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void saveQualityEvent(HashMap<String, Object> params, final String code) {
        // Save request with an untyped reply; errors are reported with an empty tag like the other
        // writes.
        HttpParams httpParams = new HttpParams(URLs.SAVEQE_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.saveQualityEvent(URLs.SAVEQE_URL, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, final String code) {
        // No parameters beyond HttpParams' own base map are added before encoding. This upload
        // uses the getFileList service method at UPFQ_URL.
        HttpParams httpParams = new HttpParams(URLs.UPFQ_URL);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL, parts, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // showError gets the caller's code rather than "", so the view can tell which
                    // upload failed.
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, final String code, final String moduleType) {
        HttpParams httpParams = new HttpParams(URLs.UPFQ_URL);
        // moduleType is the only parameter this overload adds; otherwise it matches the
        // two-argument upload, including reporting errors with code.
        httpParams.getMap().put("moduleType", moduleType);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL, parts, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    //获取人员列表
    @Override
    public void getWorkEmpList(HashMap<String, Object> params, final String code) {
        // Employee list for the given params; only the caller's keys are merged in, with no stored
        // proGroupId.
        HttpParams httpParams = new HttpParams(URLs.GET_WORK_EMP_LIST);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getWorkEmpList(URLs.GET_WORK_EMP_LIST, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WorkEmpBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<WorkEmpBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getEmpPhotoAddressList(Map<String, Object> params, final String code) {
        // Accepts any Map, not only HashMap, and copies its entries into the request map.
        HttpParams httpParams = new HttpParams(URLs.GET_EMP_PHOTOADDRESS_LIST);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getEmpPhotoAddressList(URLs.GET_EMP_PHOTOADDRESS_LIST, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                getView().getDialog(context.getString(R.string.dialog_loading)), new ProgressSubscriberCallBack<Response<List<EmpPhotoAddressListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    // As in getQualityAreaList and the duration upload, onFailure also calls
                    // showError("").
                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<List<EmpPhotoAddressListBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

    @Override
    public void getSelfPhotoEvaluateTypeList(Map<String, Object> params, final String code) {
        // code is used three ways: as the HttpParams path, as the service path argument, and as
        // the tag in showResult. A caller must therefore pass a valid endpoint path as code.
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));
        // The stored proGroupId is added before encoding, and the request runs without a dialog.
        Api.setSubscribe(service.getSelfPhotoEvaluateTypeList(code, ECodeUtils
                        .encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<SelfPhotoEvaluateTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SelfPhotoEvaluateTypeBean>> baseResponse) {
                        if (isViewAttached()) {
                            getView().showResult(baseResponse.module, code);
                        }
                    }
                }
        );
    }

}
