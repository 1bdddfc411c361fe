/*
 * Sends the home module's work and quality-event requests to the backend and hands each result to
 * the attached view. Every request method copies the caller's parameters into an HttpParams built
 * from an endpoint constant, passes that map through ECodeUtils.encryptionCode, calls the matching
 * HttpService method and subscribes through Api or Apis. Calls that fetch the view's dialog use
 * ProgressSubscriberCallBack, and the rest use SubscriberCallBack without one. A success reaches
 * the view as showResult(response.module, code), so the code string lets one view tell apart
 * several results arriving on the same method. Only getQualityEventLists keeps state between
 * calls, in the disposables list.
 */
package com.obravik.home_module.ui.their.presenter;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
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
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.WorkEmpBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.DatePhotoGraphBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.PhotoCountByHourBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.QualityEventBean;
import com.obravik.network_library.model.work.QualityEventCountBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.UserQualityAnalysisMonthBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Each contract method starts one request and returns at once; the outcome only ever reaches the
 * caller through the view's showResult or showError.
 */
public class TheirPresenter extends BasePresenter<ITheirContract.View> implements ITheirContract.Presenter {
    /**
     * Fetched once from the shared Api instance. Every service call receives the endpoint URL as
     * its first argument, so the URL constant passed there, not only the service method, chooses
     * the backend path.
     */
    protected HttpService service;
    /**
     * Holds the subscriptions recorded by getQualityEventLists since its last call. That method
     * disposes and clears them before starting its next request.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * The service is resolved here once and reused by every request this presenter makes.
     */
    public TheirPresenter(Context mContext) {
        this.service = Api.getInstance().getAPIService();
    }

    /**
     * Deletes a quality event. The view must be attached when this is called, because
     * getView().getDialog() is evaluated before the request starts. The response is untyped, so
     * its module is forwarded as a plain Object.
     */
    @Override
    public void deleteQualityEvent(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.DQE_URL);
        httpParams.getMap().putAll(params);
        // The service receives the encrypted map, not the raw params. The caller's keys are merged
        // into the HttpParams map first so that they are included in the encryption.
        Api.setSubscribe(service.deleteQualityEvent(URLs.DQE_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        // The response can arrive after the view has been detached, so every
                        // callback checks isViewAttached() before it touches getView().
                        if (isViewAttached()) {
                            getView().showResult(response.module,code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The toast is shown here even when the view is detached; only showError
                        // is guarded. showError gets an empty string, so the view cannot tell from
                        // it which request failed.
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Loads date-based photo data with the plain SubscriberCallBack. No dialog is requested, so
     * getView() is touched only inside the attachment-checked callbacks and never at call time.
     */
    @Override
    public void getDatePhotoGraph(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.DATE_PHOTO_GRAPH_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getDatePhotoGraph(URLs.DATE_PHOTO_GRAPH_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<DatePhotoGraphBean>>>() {
                    @Override
                    public void onSuccess(Response<List<DatePhotoGraphBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Fetches the employee list for quality events and shows the view's progress dialog. The view
     * must be attached when this is called.
     */
    @Override
    public void getEmpListForQuality(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.EFQ_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getEmpListForQuality(URLs.EFQ_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
                    @Override
                    public void onSuccess(Response<List<EmpListForQualityBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike deleteQualityEvent, this method puts the toast inside the
                        // attachment check, so a failure after the view is gone shows nothing.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Requests inspection counts without a dialog. Besides the caller's keys, proGroupId is put
     * into the parameters before encryption.
     */
    @Override
    public void getInspectionCount(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.IC_URL);
        httpParams.getMap().putAll(params);
        // The project group id is read from the blankj SPUtils store named "Work" and defaults to
        // an empty string, so it must have been saved there under proGroupId before this call for
        // the backend to get a non-empty value.
        httpParams.put("proGroupId",SPUtils.getInstance("Work").getString("proGroupId",""));
        Api.setSubscribe(service.getInspectionCount(URLs.IC_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<InspectionCountBean>>() {
                    @Override
                    public void onSuccess(Response<InspectionCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });

    }

    /**
     * Adds the same stored proGroupId as getInspectionCount, but requests the inspection work list
     * and shows a progress dialog.
     */
    @Override
    public void getInspectionWorkList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.IPW_URL);
        httpParams.getMap().putAll(params);
        httpParams.put("proGroupId",SPUtils.getInstance("Work").getString("proGroupId",""));
        // This is the only call here that checks getView() for null before asking for the dialog.
        // With no view it passes null as the dialog, so the method does not fail at call time
        // after the view has been detached.
        Api.setSubscribe(service.getInspectionWorkList(URLs.IPW_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),getView()==null?null:getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<InspectionWorkBean>>>() {
                    @Override
                    public void onSuccess(Response<List<InspectionWorkBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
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
     * Fetches photo counts per hour without a dialog. A failure always shows the toast, attached
     * or not.
     */
    @Override
    public void getPhotoCountByHour(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.PHONE_COUNT_BY_HOUR_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getPhotoCountByHour(URLs.PHONE_COUNT_BY_HOUR_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<PhotoCountByHourBean>>>() {
                    @Override
                    public void onSuccess(Response<List<PhotoCountByHourBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Fetches the project group list without a dialog. response.module is passed on unchanged with
     * the caller's code.
     */
    @Override
    public void getProjectIdGroupList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_PGL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getProjectIdGroupList(URLs.GET_PGL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<ProjectIdGroupBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ProjectIdGroupBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Fetches quality event counts with the view's progress dialog. getQualityEventCounts hits the
     * same URL and service method without a dialog, so a caller chooses between the two only by
     * whether a dialog should appear.
     */
    @Override
    public void getQualityEventCount(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.QEC_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventCount(URLs.QEC_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<QualityEventCountBean>>>() {
                    @Override
                    public void onSuccess(Response<List<QualityEventCountBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }


    /**
     * The dialog-free twin of getQualityEventCount, with the same URL, the same request building
     * and the same callbacks. Because no dialog is fetched, it can be called while no view is
     * attached.
     */
    @Override
    public void getQualityEventCounts(HashMap<String, Object> params, final String code) {
            HttpParams httpParams = new HttpParams(URLs.QEC_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventCount(URLs.QEC_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<QualityEventCountBean>>>() {
                    @Override
                    public void onSuccess(Response<List<QualityEventCountBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
        }

    /**
     * Fetches a single quality event. response.module is one QualityEventDetailBean, not a list,
     * and the view receives it under the caller's code.
     */
    @Override
    public void getQualityEventDetail(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.QED_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventDetail(URLs.QED_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
                    @Override
                    public void onSuccess(Response<QualityEventDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Fetches the quality event list with a dialog. Unlike getQualityEventLists, it neither tracks
     * nor cancels earlier requests, so overlapping calls can each deliver a result.
     */
    @Override
    public void getQualityEventList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.QLTE_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventList(URLs.QLTE_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<QualityEventBean>>>() {
                    @Override
                    public void onSuccess(Response<List<QualityEventBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * A dialog-free list request that replaces its predecessors: every subscription recorded by
     * earlier calls is disposed first, so a later call cuts off an earlier one. For example, with
     * quick calls A and then B, A's Disposable is still in the list when B runs. B disposes it,
     * and only B's list reaches showResult.
     */
    @Override
    public void getQualityEventLists(HashMap<String, Object> params, final String code) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposal stops the list from growing across calls and from disposing the
        // same subscription again next time.
        disposables.clear();
            HttpParams httpParams = new HttpParams(URLs.QLTE_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventList(URLs.QLTE_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<QualityEventBean>>>() {
                    // Records the new request's Disposable so that the next call to this method
                    // can cancel it. getQualityEventList, without the s, does not do this.
                    @Override
                    public void onDisposable(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<QualityEventBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
        }

    /**
     * Fetches the quality event types with the view's progress dialog. The toast is shown whether
     * or not the view is still attached.
     */
    @Override
    public void getQualityEventType(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.QLTY_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityEventType(URLs.QLTY_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<QualityEventTypeBean>>>() {
                    @Override
                    public void onSuccess(Response<List<QualityEventTypeBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Fetches a user's monthly quality analysis without a dialog. A failure shows the toast only
     * when the view is still attached.
     */
    @Override
    public void getUserQualityAnalysisMonth(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_USER_QUALITY_ANA);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getUserQualityAnalysisMonth(URLs.GET_USER_QUALITY_ANA,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<UserQualityAnalysisMonthBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UserQualityAnalysisMonthBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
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
     * Fetches the work employee list with the view's progress dialog. As in getEmpListForQuality,
     * the toast is shown only while the view is attached.
     */
    @Override
    public void getWorkEmpList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_WORK_EMP_LIST);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getWorkEmpList(URLs.GET_WORK_EMP_LIST,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<WorkEmpBean>>>() {
                    @Override
                    public void onSuccess(Response<List<WorkEmpBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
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
     * Fetches the work group list with the view's progress dialog. The toast is shown regardless
     * of attachment.
     */
    @Override
    public void getWorkGroupList(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.WG_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getWorkGroupList(URLs.WG_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<WorkGroupListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<WorkGroupListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Posts a handling action for a quality event to its own endpoint and forwards the returned
     * module under the caller's code.
     */
    @Override
    public void handleQualityEvent(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.HQE_URL);
        httpParams.getMap().putAll(params);
        // Reuses the detail service method with a different URL, so the reply to the handling call
        // is read as a QualityEventDetailBean response.
        Api.setSubscribe(service.getQualityEventDetail(URLs.HQE_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
                    @Override
                    public void onSuccess(Response<QualityEventDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }

    /**
     * Transfers a quality event through the generic submit service method. The module is forwarded
     * as a plain Object.
     */
    @Override
    public void transferQualityEvent(HashMap<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_TRANSFER_QUALITY_EVENT);
        httpParams.getMap().putAll(params);
        // submit takes the URL and the encrypted map just like the typed methods; only the
        // response type differs.
        Api.setSubscribe(service.submit(URLs.GET_TRANSFER_QUALITY_EVENT,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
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
     * Uploads quality-event files as multipart parts. No caller parameters are merged, so the
     * encrypted map holds only what HttpParams itself sets for this URL.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> multipartBodies,final String code) {
        HttpParams params = new HttpParams(URLs.UPFQ_URL);
        // Unlike the other requests, the encrypted map is turned into a JSON string with Gson and
        // sent alongside the parts. The subscription goes through Apis instead of Api.
        String strEntity = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL,multipartBodies,strEntity),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only this method passes code to showError, so here the view can tell
                        // which upload failed. A detached view gets no toast.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(code);
                        }
                    }
                });
    }

    /**
     * Uploads a file attachment together with a duration. It uses the same JSON-string encoding as
     * the other overload, against a different endpoint and service method.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> multipartBodies, final String code, int times) {

        HttpParams params = new HttpParams(URLs.UP_FILE_URL);
        // attachmentType is put as the string "2" and attachmentDuration as the int times. Both go
        // in before encryption, so they are part of the encrypted JSON.
        params.getMap().put("attachmentType","2");
        params.getMap().put("attachmentDuration",times);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(service.uploadFileAttachment(URLs.UP_FILE_URL,multipartBodies,json),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Here the toast is shown even when the view is detached, unlike the other
                        // uploadPhotos overload.
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    // onFailure is overridden only in this method. It reports to the attached view
                    // with the same empty string as onError but shows no toast.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                });
    }
}
