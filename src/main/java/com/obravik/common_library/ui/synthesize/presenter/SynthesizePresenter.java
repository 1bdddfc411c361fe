/*
 * Sends the network requests for the composite analysis screens and hands each reply back to one
 * view. Every method builds a parameter map, encrypts it with ECodeUtils.encryptionCode, and
 * passes the resulting observable to Api.setSubscribe. Most also pass the view's dialog for
 * progress display. A success calls view.showResult(module, flag), where the flag constant tells
 * the view which request answered. An error shows a toast and calls showError. Each callback that
 * touches the view first checks isViewAttached. Only getVehLists tracks its subscriptions, so a
 * refresh can cancel the one before.
 */
package com.obravik.common_library.ui.synthesize.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.OilAddLeakBean;
import com.obravik.network_library.model.OilAnalyzeBean;
import com.obravik.network_library.model.OilTrendBean;
import com.obravik.network_library.model.SingleOilBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SynthesizePresenter extends BasePresenter<ISynthesizeContract.View> implements ISynthesizeContract.Presenter {

    /**
     * These strings are passed as the second argument of showResult; views compare them with
     * equals to route a response.
     */
    public static final String codeAddAttention = "codeAddAttention";
    public static final String codeCarList = "codeCarList";
    public static final String codeVehSubsystemList = "codeVehSubsystemList";
    public static final String codeCostAnalyze = "codeCostAnalyze";
    public static final String codeOilTrend = "codeOilTrend";
    public static final String codeSingleOilConsume = "codeOilTrend";
    public static final String codeOilAnalyze = "codeOilAnalyze";
    public static final String codeWaterAnalyze = "codeWaterAnalyze";
    public static final String codeOilAddLeak = "codeOilAddLeak";

    //网络请求回调
    private List<Disposable> disposables = new ArrayList<>();

    //添加关注
    @Override
    public void addAttention(HttpParams params) {
        // getView() is called when the request starts to obtain the progress dialog, so the view
        // must be attached at call time.
        Api.setSubscribe(Api.getInstance().getAPIService().addAttention(URLs.ADD_ATTENTION, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, SynthesizePresenter.codeAddAttention);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The display message goes both to ToastUtils.show and to the view.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // onFailure carries no exception, so no toast is shown and the view receives
                    // an empty message.
                    getView().showError("");
                }
            }
        });
    }

    //车辆列表
    @Override
    public void getVehList(HttpParams params) {
        // Uses the same endpoint as getVehLists but with a progress dialog and no cancellation of
        // earlier requests.
        Api.setSubscribe(Api.getInstance().getAPIService().getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, SynthesizePresenter.codeCarList);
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
    public void getVehLists(HttpParams params) {
        //刷新前需清空网络请求回调
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();

        // Uses SubscriberCallBack without a dialog and overrides no onFailure, unlike the
        // progress-based requests.
        Api.setSubscribe(Api.getInstance().getAPIService().getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<CarInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, SynthesizePresenter.codeCarList);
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
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                // The disposable is recorded after super runs, so the next refresh can cancel this
                // request.
                disposables.add(d);

            }
        });
    }

    //车辆子系统
    @Override
    public void getVehSubsystemList() {
        // Default target; replaced below when the stored login flag is set.
        String url = URLs.VEH_SUBSYSTEM_LIST;

        HttpParams params = new HttpParams(url);

        HttpService apiService = Api.getInstance().getAPIService();
        // 透传时改走 JSON 转发接口，并带上方法名
        boolean klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if (klmyDszFlag){
            url = URLs.HJWULIAN_JSON_TRANSMIT;
            params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            params.put("methodName", "/getVehSubsystemList.do");
        }

        // Passes the local url, so the switch above decides which endpoint is hit.
        Api.setSubscribe(apiService.getVehSubsystemList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
            @Override
            public void onSuccess(Response<List<SubsystemBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, SynthesizePresenter.codeVehSubsystemList);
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
    public void oilAddLeak(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().oilAddLeak(URLs.OIL_ADD_LEAK, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<OilAddLeakBean>>() {
            @Override
            public void onSuccess(Response<OilAddLeakBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, SynthesizePresenter.codeOilAddLeak);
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
                    // Sends the fixed marker string "noOilMessage" rather than an empty message,
                    // so the view can tell this request's failure apart from onError text.
                    getView().showError("noOilMessage");
                }
            }
        });
    }

    //油耗汇总
    @Override
    public void oilConsume(HttpParams params) {
        // Overrides only onSuccess and onError, so no onFailure reaches the view for this request.
        Api.setSubscribe(Api.getInstance().getAPIService().oilConsume(URLs.GET_OIL_CONSUME, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<OilAnalyzeBean>>() {
            @Override
            public void onSuccess(Response<OilAnalyzeBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, SynthesizePresenter.codeOilAnalyze);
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

    //油耗趋势
    @Override
    public void oilConsumeTrend(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().oilConsumeTrend(URLs.GET_OIL_TREND, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<OilTrendBean>>() {
            @Override
            public void onSuccess(Response<OilTrendBean> response) {
                if (isViewAttached()) {
                    // The OilTrendBean payload is delivered under codeOilTrend.
                    getView().showResult(response.module, SynthesizePresenter.codeOilTrend);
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

    //单车油耗
    @Override
    public void singleOilConsume(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().singleOilConsume(URLs.GET_OIL_SINGLE, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleOilBean>>() {
            @Override
            public void onSuccess(Response<SingleOilBean> response) {
                if (isViewAttached()) {
                    // Sends a SingleOilBean under codeOilTrend, the flag oilConsumeTrend also
                    // uses, so the view must tell the two payloads apart by type.
                    getView().showResult(response.module, SynthesizePresenter.codeOilTrend);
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
}
