/*
 * Issues the alarm-record requests for the feedback screen and hands each result back to the
 * attached view. Every method passes the HttpParams map through ECodeUtils.encryptionCode into a
 * call on the shared API service and subscribes through Api.setSubscribe. On success each reports
 * through showResult with one of the tag constants below, so a single view callback can tell the
 * responses apart. Errors are toasted and forwarded to showError. Four methods show the view's
 * progress dialog; getAlarmRecordLists instead tracks its subscriptions in disposables and cancels
 * older ones before each new request.
 */
package com.obravik.home_module.ui.feedback.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AlarmRecordHandleTypeBean;
import com.obravik.network_library.model.AlarmRecordListBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<IFeedbackContract.View> implements IFeedbackContract.Presenter {
    /**
     * Tag passed to showResult for alarm record list responses from both getAlarmRecordList and
     * getAlarmRecordLists; the view compares tags with equals, so these four strings must stay
     * distinct.
     */
    public static final String codeAlarmRecordList = "codeAlarmRecordList";

    public static final String codeProjectFeedbackSubmit = "codeProjectFeedbackSubmit";
    public static final String codeHandlePeople = "codeHandlePeople";
    public static final String codeHandleType = "codeHandleType";
    /**
     * Holds the Disposable of each request started by getAlarmRecordLists; it is emptied at the
     * start of every call, so it only holds subscriptions started since the last call.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void getAlarmRecordList(HttpParams httpParams) {
        // getView() is dereferenced here to fetch the progress dialog, so this must be called
        // while a view is attached; the callbacks below re-check attachment because the response
        // can arrive after the view has gone.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getAlarmRecordList(URLs.GET_ALARM_RECORD_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AlarmRecordListBean>>>() {
                    // The message is shown both as a toast and through showError, so the view does
                    // not need to toast it again.
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    // Passes an empty message to showError, since no display message is available
                    // here as it is in onError.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    // module is the response payload; it is handed over uncast and the view casts
                    // it according to the tag.
                    @Override
                    public void onSuccess(Response<List<AlarmRecordListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, codeAlarmRecordList);
                        }
                    }
                });
    }

    /**
     * Variant without a progress dialog that cancels in-flight requests first: if called twice
     * quickly, the first request is disposed before the second starts, so only the later response
     * reaches showResult.
     */
    @Override
    public void getAlarmRecordLists(HttpParams httpParams) {
        // Disposing before clearing matters; clearing alone would drop the handles while the old
        // requests could still deliver.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getAlarmRecordList(URLs.GET_ALARM_RECORD_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<AlarmRecordListBean>>>() {
                    // Called when the subscription starts; the super call is kept and the handle
                    // stored so the next call to getAlarmRecordLists can cancel this request.
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<AlarmRecordListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeAlarmRecordList);
                        }
                    }
                });
    }

    /**
     * Requests the same alarm record list endpoint as getAlarmRecordList with the given params,
     * but tags the result codeHandlePeople so the view can route it separately.
     */
    @Override
    public void getHandlePeople(HttpParams httpParams) {
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getAlarmRecordList(URLs.GET_ALARM_RECORD_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AlarmRecordListBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<AlarmRecordListBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, codeHandlePeople);
                        }
                    }
                });
    }

    /**
     * Fetches the handle type list; the view fills its selection dialog from the result tagged
     * codeHandleType.
     */
    @Override
    public void getHandleType(HttpParams httpParams) {
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getAlarmRecordHandleType(URLs.GET_ALARM_RECORD_HANDLE_TYPE, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AlarmRecordHandleTypeBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<AlarmRecordHandleTypeBean>> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, codeHandleType);
                        }
                    }
                });
    }

    /**
     * Sends the handle request; the payload is untyped Object and only its tag
     * codeProjectFeedbackSubmit matters to the view, which treats its arrival as success.
     */
    @Override
    public void submitFeedback(HttpParams httpParams) {
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .handleAlarmRecord(URLs.HANDLE_ALARM_RECORD, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, codeProjectFeedbackSubmit);
                        }
                    }
                });
    }

}
