/*
 * Loads the service screen's data: a customer-service list keyed by a uuid, and four kinds of
 * report statistics (alarm, attendance rate, Ec, work rate). Each request encodes the caller's
 * HttpParams map with ECodeUtils and subscribes to the matching HttpService call. On success the
 * response module goes to the attached view through showResult, tagged with one of the code
 * constants so the view can tell which report arrived. Methods whose names lack a trailing s show
 * the view's progress dialog. The s variants run without a dialog and share one disposables list,
 * so calling any of them cancels whatever any of the four started before, and the newest request
 * wins.
 */
package com.obravik.home_module.ui.service.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CustomerServicePhoneBean;
import com.obravik.network_library.model.report.DataAlarmBean;
import com.obravik.network_library.model.report.DataAlarmBean1;
import com.obravik.network_library.model.report.DataDutyBean;
import com.obravik.network_library.model.report.DataDutyBean1;
import com.obravik.network_library.model.report.DataEcBean;
import com.obravik.network_library.model.report.DataWorkBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicePresenter extends BasePresenter<IServiceContract.View> implements IServiceContract.Presenter {

    /**
     * These are sent as the second showResult argument to mark which report a result belongs to;
     * the four strings are distinct, so the report kinds never share a tag.
     */
    public static final String codeDataAttRate = "1";
    public static final String codeDataWorkRate = "2";
    public static final String codeDataAlarm = "3";
    public static final String codeDataEc = "4";

    /**
     * Fetched once in the constructor. Only getCustomerService and getDataAttRate use it; the
     * other methods ask the Api singleton for the service again.
     */
    private HttpService service;
    /**
     * Holds subscriptions recorded by onDisposable in getDataAlarms, getDataAttRates, getDataEcs
     * and getDataWorkRates. Because the list is shared, each of those methods disposes the others'
     * pending requests as well as its own.
     */
    private List<Disposable> disposables;

    public ServicePresenter() {
        service = Api.getInstance().getAPIService();
        disposables = new ArrayList<>();
    }

    @Override
    public void getCustomerService(final String uuid) {
        // The uuid is passed where the other requests pass a URLs constant, both to HttpParams and
        // as the first argument of the service call. It is also handed back with the result.
        HttpParams params = new HttpParams(uuid);
        Api.setSubscribe(service.getCustomerServicePhone(uuid, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CustomerServicePhoneBean>>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<CustomerServicePhoneBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, uuid);
                }
            }
        });
    }


    @Override
    public void getDataAlarm(HttpParams map) {
        // Encodes the caller's HttpParams map as given; no endpoint fields are added here.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataAlarm(URLs.DATA_ALARM_RATE, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DataAlarmBean>>() {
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
            public void onSuccess(Response<DataAlarmBean> dataAlarmBeanResponse) {
                if (isViewAttached()) {
                    // Tagged codeDataAlarm, the same tag getDataAlarm1 and getDataAlarms use, so
                    // the tag alone does not say which bean type the module holds.
                    getView().showResult(dataAlarmBeanResponse.module, ServicePresenter.codeDataAlarm);
                }

            }
        });
    }
    @Override
    public void getDataAlarm1(HttpParams map) {
        // Same endpoint as getDataAlarm but a different service method, whose response is parsed
        // as DataAlarmBean1.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataAlarm1(URLs.DATA_ALARM_RATE, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DataAlarmBean1>>() {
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
            public void onSuccess(Response<DataAlarmBean1> dataAlarmBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataAlarmBeanResponse.module, ServicePresenter.codeDataAlarm);
                }

            }
        });
    }





    @Override
    public void getDataAlarms(HttpParams map) {
        // Cancel pending requests from any of the four dialog-free methods before starting this
        // one. For example, calling getDataEcs and then getDataAlarms disposes the Ec request, so
        // only the alarm result reaches the view.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // Same call and result type as getDataAlarm, but without a progress dialog.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataAlarm(URLs.DATA_ALARM_RATE, ECodeUtils.encryptionCode(map.getMap())), new SubscriberCallBack<Response<DataAlarmBean>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<DataAlarmBean> dataAlarmBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataAlarmBeanResponse.module, ServicePresenter.codeDataAlarm);
                }

            }
        });
    }

    @Override
    public void getDataAttRate(HttpParams map) {
        // Uses the cached service field rather than asking Api again.
        Api.setSubscribe(service.getDataAttRate(URLs.DATA_ATT_RATE, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DataDutyBean>>() {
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
            public void onSuccess(Response<DataDutyBean> dataDutyBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataDutyBeanResponse.module, ServicePresenter.codeDataAttRate);
                }
            }
        });
    }
    @Override
    public void getDataAttRate1(HttpParams map) {
        // Same attendance endpoint as getDataAttRate, but parsed as DataDutyBean1 and still tagged
        // codeDataAttRate.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataAttRate1(URLs.DATA_ATT_RATE, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DataDutyBean1>>() {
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
            public void onSuccess(Response<DataDutyBean1> dataDutyBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataDutyBeanResponse.module, ServicePresenter.codeDataAttRate);
                }
            }
        });
    }



    @Override
    public void getDataAttRates(HttpParams map) {
        // Disposes the shared list, cancelling any in-flight alarm, attendance, Ec or work-rate
        // request started by one of the s methods.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // Dialog-free form of getDataAttRate, with the same endpoint, bean and tag.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataAttRate(URLs.DATA_ATT_RATE, ECodeUtils.encryptionCode(map.getMap())), new SubscriberCallBack<Response<DataDutyBean>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<DataDutyBean> dataDutyBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataDutyBeanResponse.module, ServicePresenter.codeDataAttRate);
                }

            }
        });
    }

    @Override
    public void getDataEc(HttpParams map) {
        // Ec request with the progress dialog; on success it is tagged codeDataEc.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataEc(URLs.DATA_EC_RATE, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DataEcBean>>() {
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
            public void onSuccess(Response<DataEcBean> dataEcBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataEcBeanResponse.module, ServicePresenter.codeDataEc);
                }
            }
        });
    }

    @Override
    public void getDataEcs(HttpParams map) {
        // Same shared cancellation as the other three s methods, run before the Ec request is
        // issued.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // Dialog-free form of getDataEc, with the same endpoint, bean and tag.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataEc(URLs.DATA_EC_RATE, ECodeUtils.encryptionCode(map.getMap())), new SubscriberCallBack<Response<DataEcBean>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<DataEcBean> dataEcBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataEcBeanResponse.module, ServicePresenter.codeDataEc);
                }
            }
        });
    }

    @Override
    public void getDataWorkRate(HttpParams map) {
        // Work-rate request with the progress dialog; on success it is tagged codeDataWorkRate.
        Api.setSubscribe(Api.getInstance().getAPIService().getDataWorkRate(URLs.DATA_WORK_RATE, ECodeUtils.encryptionCode(map.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DataWorkBean>>() {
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
            public void onSuccess(Response<DataWorkBean> dataWorkBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(dataWorkBeanResponse.module, ServicePresenter.codeDataWorkRate);
                }
            }
        });
    }

    @Override
    public void getDataWorkRates(HttpParams map) {
        // After disposing, clearing drops the dead entries so the list does not grow across calls;
        // only subscriptions registered after this point remain.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance().getAPIService().getDataWorkRate(URLs.DATA_WORK_RATE, ECodeUtils.encryptionCode(map.getMap())), new SubscriberCallBack<Response<DataWorkBean>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<DataWorkBean> dataWorkBeanResponse) {
                if (isViewAttached()) {
                    // Each report kind has exactly one tag, shared by its dialog and dialog-free
                    // forms.
                    getView().showResult(dataWorkBeanResponse.module, ServicePresenter.codeDataWorkRate);
                }

            }
        });
    }


}
