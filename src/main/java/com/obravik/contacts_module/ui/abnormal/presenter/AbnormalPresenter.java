/*
 * Issues the alarm screen's network requests and routes each reply to the attached view. Every
 * call builds a parameter map, encrypts it with ECodeUtils and subscribes through
 * Api.setSubscribe. On success the response's module goes to showResult, usually with a code
 * telling the view which request answered; errors toast the message. getAlarmLists and
 * getVehTrajectorys share one list of disposables, so starting either one cancels any pending
 * request of both. updateAlarmRead chooses its endpoint from a flag in the stored login info.
 */
package com.obravik.contacts_module.ui.abnormal.presenter;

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
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.notice.AlarmListBean;
import com.obravik.network_library.model.track.TrackCarInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AbnormalPresenter extends BasePresenter<IAbnormalContract.View> implements IAbnormalContract.Presenter {
    /**
     * Result code sent with alarm-list replies from both getAlarmList and getAlarmLists.
     */
    public static final String codeList = "codeList";

    /**
     * Obtained once when the presenter is created. It is package-visible, so AbnormalKlmyPresenter
     * reuses it.
     */
    HttpService service = Api.getInstance().getAPIService();

    @Override
    public void getAlarmList(HttpParams params) {
        Api.setSubscribe(service.getAlarmList(URLs.ALARM_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<AlarmListBean>>>() {
            @Override
            public void onSuccess(Response<List<AlarmListBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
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

    /**
     * Subscriptions registered by getAlarmLists and getVehTrajectorys. The list is emptied before
     * each of those calls starts a request, so it holds only what the latest one registered.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void getAlarmLists(HttpParams params) {
        // Disposing before clearing matters: clearing alone would drop the references but leave
        // old requests running, with their callbacks still able to reach the view.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // No progress dialog is passed, unlike getAlarmList. Otherwise the request and its
        // handling are the same.
        Api.setSubscribe(service.getAlarmList(URLs.ALARM_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<AlarmListBean>>>(){
                    @Override
                    public void onSuccess(Response<List<AlarmListBean>> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, codeList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // Records the subscription so the next getAlarmLists or getVehTrajectorys
                        // call can cancel it.
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void getAlarmDetail(Map<String, Object> params, final String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_ALAR_DETAIL);
        // Every entry of params is copied in, so any key already set by HttpParams with the same
        // name is replaced.
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getAlarmDetail(URLs.GET_ALAR_DETAIL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<AlarmDetail>>() {
            @Override
            public void onSuccess(Response<AlarmDetail> data) {
                if (isViewAttached()) {
                    // The caller's code is echoed so the view knows which detail request answered.
                    getView().showResult(data.module, code);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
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


    @Override
    public void getFenceByAlarm(Map<String, Object> params, final String code) {
        // Calls the direct fence endpoint with flat params. AbnormalKlmyPresenter overrides this
        // method to go through the transmit endpoint instead.
        HttpParams httpParams = new HttpParams(URLs.APP_FB_ALARM);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getFenceLists(URLs.APP_FB_ALARM, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<FenceBean>>() {
                    @Override
                    public void onSuccess(Response<FenceBean> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, code);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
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

    @Override
    public void updateAlarmRead(Map<String, Object> params) {
        HttpParams httpParams = new HttpParams(URLs.UP_AR);
        httpParams.getMap().putAll(params);
        // The flag is read from stored login info each time this method is called.
        boolean isDsz = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if(isDsz){
            // forwarded through the JSON transmit endpoint
            httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            httpParams.put("methodName", "/updateAlarmRead.do");
            String paramsJson = JSON.toJSONString(params);
            httpParams.put("param", paramsJson);
        }
        // The URL argument is chosen by the same isDsz test as the map, keeping the endpoint and
        // the body in step.
        Api.setSubscribe(service.updateAlarmRead(isDsz ? URLs.HJWULIAN_JSON_TRANSMIT : URLs.UP_AR, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> data) {
                        if (isViewAttached()) {
                            // "RED" tags this reply for the view.
                            getView().showResult(data.module, "RED");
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

    @Override
    public void getVehTrajectorys(Map<String, Object> params) {
        // The list is shared with getAlarmLists, so starting a trajectory request also cancels a
        // pending alarm-list request, and the reverse holds too.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.VEH_TJT);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getVehTrajectory(URLs.VEH_TJT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<TrackCarInfoBean>>>(){
                    @Override
                    public void onSuccess(Response<List<TrackCarInfoBean>> data) {
                        if (isViewAttached()) {
                            // Uses the single-argument showResult, so no code is sent with this
                            // reply.
                            getView().showResult(data.module);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Unlike the other requests, showError gets an empty string here, so
                            // the message appears only in the toast.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        // Recorded so the next shared-list call can dispose of this request.
                        disposables.add(disposable);
                    }
                });
    }
}
