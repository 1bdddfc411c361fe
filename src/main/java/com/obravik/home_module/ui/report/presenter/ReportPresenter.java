/*
 * Presenter for the report screens. It sends encrypted request parameters to four analysis
 * endpoints and hands each decoded `module` back to the view, together with a code string naming
 * the analysis it belongs to. Every request turns `HttpParams.getMap()` into a payload with
 * `ECodeUtils.encryptionCode`, subscribes through `Api.setSubscribe`, and is answered in
 * `onSuccess` or `onError`, and both do nothing once the view is detached. Methods come in two
 * styles. The progress style passes the view's dialog and is never cancelled here. The plural
 * style first disposes every subscription in the shared `disposables` list, so starting any plural
 * request cancels whichever plural request is still running, whatever its analysis.
 */
package com.obravik.home_module.ui.report.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.report.DataAlarmBean;
import com.obravik.network_library.model.report.DataAlarmBean1;
import com.obravik.network_library.model.report.DataDutyBean;
import com.obravik.network_library.model.report.DataDutyBean1;
import com.obravik.network_library.model.report.DataEcBean;
import com.obravik.network_library.model.report.DataWorkBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends BasePresenter<IReportContract.View> implements IReportContract.Presenter {

    /**
     * These codes go as the second argument of `showResult`, so one view callback can tell the
     * result types apart. The plain and the `1` variants of an analysis share a code, so under "1"
     * or "3" the view can receive either of two bean types.
     */
    public static final String codeDataAttRate = "1";//考勤分析
    public static final String codeDataWorkRate = "2";//作业分析
    public static final String codeDataAlarm = "3";//预警分析
    public static final String codeDataEc = "4";//排放分析

    /**
     * This list holds only the subscriptions of the plural-style requests. Each plural method
     * disposes and clears it before subscribing, so afterwards it holds only what the new
     * request's callback registers.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * 考勤分析
     */
    @Override
    public void getDataAttRate(HttpParams data) {
        // `getView().getDialog()` runs here, before any attachment check, so this call needs an
        // attached view. The dialog goes to `ProgressSubscriberCallBack`, while the plural
        // variants pass no dialog at all.
        Api.setSubscribe(Api.getInstance()
                .getAPIService()
                .getDataAttRate(URLs.DATA_ATT_RATE, ECodeUtils.encryptionCode(data.getMap())),
                this.getView().getDialog(), new ProgressSubscriberCallBack<Response<DataDutyBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both steps are skipped once the view has detached, so a late failure
                        // neither shows a toast nor touches a view that is gone.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataDutyBean> response) {
                        if (isViewAttached()) {
                            // `module` is passed on as an Object without checks. The view has to
                            // cast it to DataDutyBean after matching the code "1".
                            getView().showResult(response.module, codeDataAttRate);
                        }
                    }
                });
    }

    /**
     * 考勤分析
     */
    @Override
    public void getDataAttRates(HttpParams data) {
        // Cancels every earlier plural request, whatever analysis it was for, so only the newest
        // one can still call back into the view. Requests started by the progress-style methods
        // are not in this list and keep running.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps dead subscriptions from being disposed again on the next
        // call and from building up in the list.
        disposables.clear();
        Api.setSubscribe(Api.getInstance()
                .getAPIService()
                .getDataAttRate(URLs.DATA_ATT_RATE, ECodeUtils.encryptionCode(data.getMap())),
                new SubscriberCallBack<Response<DataDutyBean>>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        // Keeps the base handling and also records the subscription, so the next
                        // plural call of any analysis can cancel it.
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataDutyBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataAttRate);
                        }
                    }
                });
    }

    @Override
    public void getDataAttRate1(HttpParams data) {
        // Same endpoint and the same code "1" as getDataAttRate, but the response is parsed as
        // DataDutyBean1. The view must therefore check the object's type and not only the code.
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataAttRate1(URLs.DATA_ATT_RATE, ECodeUtils.encryptionCode(data.getMap())),
                this.getView().getDialog(), new ProgressSubscriberCallBack<Response<DataDutyBean1>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataDutyBean1> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataAttRate);
                        }
                    }
                });
    }

    /**
     * 作业分析
     */
    @Override
    public void getDataWorkRate(HttpParams data) {
        // Work analysis with the progress dialog; its result is tagged "2".
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataWorkRate(URLs.DATA_WORK_RATE, ECodeUtils.encryptionCode(data.getMap())),
                this.getView().getDialog(), new ProgressSubscriberCallBack<Response<DataWorkBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataWorkBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataWorkRate);
                        }
                    }
                });
    }

    /**
     * 作业分析
     */
    @Override
    public void getDataWorkRates(HttpParams data) {
        // Same cancel-then-subscribe order as getDataAttRates and the same shared list. For
        // example, an attendance request still pending from getDataAttRates is cancelled when this
        // one starts.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataWorkRate(URLs.DATA_WORK_RATE, ECodeUtils.encryptionCode(data.getMap())),
                new SubscriberCallBack<Response<DataWorkBean>>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        // Recorded so that a later call to any plural method can dispose this work
                        // request.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataWorkBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataWorkRate);
                        }
                    }
                });
    }

    /**
     * 预警分析
     */
    @Override
    public void getDataAlarm(HttpParams data) {
        // Alarm analysis with the progress dialog; its result is tagged "3".
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataAlarm(URLs.DATA_ALARM_RATE, ECodeUtils.encryptionCode(data.getMap())),
                this.getView().getDialog(), new ProgressSubscriberCallBack<Response<DataAlarmBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataAlarmBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataAlarm);
                        }
                    }
                });
    }

    @Override
    public void getDataAlarm1(HttpParams data) {
        // Same alarm endpoint, but parsed into DataAlarmBean1, and the result is still tagged "3".
        // The view must tell the two alarm bean types apart by their class.
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataAlarm1(URLs.DATA_ALARM_RATE, ECodeUtils.encryptionCode(data.getMap())),
                this.getView().getDialog(), new ProgressSubscriberCallBack<Response<DataAlarmBean1>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataAlarmBean1> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataAlarm);
                        }
                    }
                });
    }

    /**
     * 预警分析
     */
    @Override
    public void getDataAlarms(HttpParams data) {
        // Disposes the shared list, so any plural attendance, work or emission request still
        // running is cancelled before the alarm request starts.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataAlarm(URLs.DATA_ALARM_RATE, ECodeUtils.encryptionCode(data.getMap())),
                new SubscriberCallBack<Response<DataAlarmBean>>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataAlarmBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataAlarm);
                        }
                    }
                });
    }

    /**
     * 排放分析
     */
    @Override
    public void getDataEc(HttpParams data) {
        // Emission analysis with the progress dialog; its result is tagged "4".
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataEc(URLs.DATA_EC_RATE, ECodeUtils.encryptionCode(data.getMap())),
                this.getView().getDialog(), new ProgressSubscriberCallBack<Response<DataEcBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataEcBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataEc);
                        }
                    }
                });
    }

    /**
     * 排放分析
     */
    @Override
    public void getDataEcs(HttpParams data) {
        // Last of the plural variants. As in the others, it cancels whatever plural request is in
        // the shared list before subscribing.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getDataEc(URLs.DATA_EC_RATE, ECodeUtils.encryptionCode(data.getMap())),
                new SubscriberCallBack<Response<DataEcBean>>() {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<DataEcBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeDataEc);
                        }
                    }
                });
    }
}
