/*
 * Fetches notice-screen data from the backend for an INoticeContract view: vehicle overview,
 * process-center counts, car types, worker locations, facility lists, notices, alarm counts,
 * remind-model counts and lists, and alarm types. Every request takes the same path: the parameter
 * map is encrypted with ECodeUtils.encryptionCode, sent through HttpService via Api.setSubscribe,
 * and the response's module goes to the view's showResult together with a code string, so one view
 * method can tell which request answered. Errors raise a toast and reach showError, and every
 * callback first checks isViewAttached, so a response that arrives after the view has gone is
 * dropped. The worker-location and facility-list requests share one list of subscriptions and
 * cancel all of them before starting, so only the latest of those two requests can deliver.
 */
package com.obravik.message_module.ui.notice.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.DriverVehicleOverviewBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.NoticeBean;
import com.obravik.network_library.model.ProcessCenterListCountBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.notice.AlarmCountsBean;
import com.obravik.network_library.model.notice.AlarmRemindCountBean;
import com.obravik.network_library.model.notice.AlarmRemindModelBean;
import com.obravik.network_library.model.notice.AnomalyTypeNameBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticePresenter extends BasePresenter<INoticeContract.View> implements INoticeContract.Presenter {
    /**
     * Endpoint interface taken once when the presenter is built; every request here uses it except
     * getProcessCenterListCount, which asks Api for it again.
     */
    private HttpService service = Api.getInstance().getAPIService();
    /**
     * Subscriptions of pending getEmpLocations and getFacilityLists requests, added through
     * onDisposable; both methods dispose and clear the whole list before subscribing, so it only
     * holds subscriptions started since the last such call.
     */
    private List<Disposable> disposables = new ArrayList<>();
    @Override
    public void vehicleOverview(HttpParams params) {
        // Uses the progress callback variant with the view's dialog, unlike the plain
        // SubscriberCallBack requests; a successful result is tagged codeVehicleOverview.
        Api.setSubscribe(service.vehicleOverview(URLs.VEHICLE_OVERVIEW, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<DriverVehicleOverviewBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The toast gives immediate feedback, while showError passes the same
                            // display message so the view can update its own state.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // onFailure carries no exception, so the view gets an empty message
                            // and no toast is shown.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<DriverVehicleOverviewBean> response) {
                        if (isViewAttached()) {
                            // response.module is the payload; the fixed tag tells the view's
                            // showResult which request this result belongs to.
                            getView().showResult(response.module, codeVehicleOverview);
                        }
                    }
                });
    }

    /**
     * 车型
     */
    public static final String codeCarType = "40";
    /**
     * 车辆列表
     */
    public static final String codeCarList = "41";
    /**
     * 监测设备列表
     */
    public static final String codeFacilityList = "42";
    /**
     * These constants are the tags passed as the second argument of showResult; some are numeric
     * strings and others repeat the constant's name, and the view must compare against these exact
     * values.
     */
    public static final String codeRail = "21";
    /**
     * 监测设备类型
     */
    public static final String codeFacilityType = "codeFacilityType";
    public static final String codeAlarmCount = "codeAlarmCount";
    public static final String codeCarListDriver = "codeCarListDriver";
    public static final String codeEmpLocation = "codeEmpLocation";
    public static final String codeEmpLocations = "codeEmpLocations";

    public static final String codeEmpLocationTo = "codeEmpLocationTo";
    public static final String codeFacilityListTo = "44";
    public static final String codeFacilityLists = "codeFacilityLists";
    public static final String codeVehicleOverview = "codeVehicleOverview";


    @Override
    public void getProcessCenterListCount(HttpParams params) {
        // Sent without a progress dialog, and without an onFailure override; its success tag is
        // the literal method name rather than one of the constants above.
        Api.setSubscribe(Api.getInstance().getAPIService().getProcessCenterListCount(
                URLs.PROCESS_CENTER_LIST_COUNT,  ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<ProcessCenterListCountBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onSuccess(Response<ProcessCenterListCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "getProcessCenterListCount");
                        }
                    }
                });
    }

    @Override
    public void getCarType(HttpParams params) {
        // Plain callback with no dialog; a result is tagged codeCarType, an error goes to a toast
        // and showError.
        Api.setSubscribe(service.getCarType(URLs.CAR_TYPES,  ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<CarTypeBean>>() {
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
            public void onSuccess(Response<CarTypeBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCarType);
                }
            }
        });
    }

    /**
     * 作业人员位置
     *
     * @param params
     */
    @Override
    public void getEmpLocations(HttpParams params) {
        // Cancels each subscription still recorded from an earlier getEmpLocations or
        // getFacilityLists call, so an older, slower response cannot overwrite this one in the
        // view; because the list is shared, a pending facility-list request is cancelled too.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Cleared after disposing so the list does not grow across calls and keeps no finished
        // subscriptions.
        disposables.clear();
        Api.setSubscribe(service.getEmpLocation(URLs.EMP_LOCATION, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<EmpLocationBean>>() {
            @Override
            public void onSuccess(Response<EmpLocationBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeEmpLocations);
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
            public void onDisposable(Disposable disposable) {
                // Keeps the base handling, then records the subscription so the next
                // getEmpLocations or getFacilityLists call can cancel it.
                super.onDisposable(disposable);
                disposables.add(disposable);
            }
        });
    }


    @Override
    public void getFacilityLists(HttpParams params) {
        // Same cancel-then-clear step as getEmpLocations over the shared list, so a pending
        // location request is cancelled as well.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // The response is a list of FacilityInfoBean, delivered with the codeFacilityLists tag.
        Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<FacilityInfoBean>>>() {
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
                super.onDisposable(disposable);
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Response<List<FacilityInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeFacilityLists);
                }
            }
        });
    }

    @Override
    public void getNoticeList(final String code) {
        // The parameters are built here rather than passed in, so callers only choose the result
        // tag.
        HttpParams params = new HttpParams(URLs.NT_LIST);
        // Requests page 1 with rowCount 1, so this call asks for a single notice.
        params.put("current", 1);
        params.put("rowCount", 1);
        Api.setSubscribe(service.getNoticeList(URLs.NT_LIST,  ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<NoticeBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            /**
             * 成功
             *
             * @param response 请求成功的数据响应
             */
            @Override
            public void onSuccess(Response<List<NoticeBean>> response) {
                if (isViewAttached()) {
                    // The tag is the code the caller passed in, captured as final by the callback,
                    // so the caller decides how the view routes this result.
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    @Override
    public void selectAlarmCount(final String code) {
        // Nothing is added beyond what HttpParams is built with before the map is encrypted.
        HttpParams params = new HttpParams(URLs.GET_AC_URL);
        Api.setSubscribe(service.selectAlarmCount(URLs.GET_AC_URL,  ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<AlarmCountsBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            /**
             * 成功
             *
             * @param response 请求成功的数据响应
             */
            @Override
            public void onSuccess(Response<AlarmCountsBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * 提醒按钮选项统计
     * @param pmap
     * @param code
     */
    @Override
    public void selectAlarmRemindModelCountList(Map<String,Object> pmap,final String code) {
        HttpParams params = new HttpParams(URLs.GET_RMC_URL);
        // The caller's entries are added to the request map before it is encrypted; per
        // Map.putAll, a key already present is replaced by the caller's value.
        params.getMap().putAll(pmap);
        Api.setSubscribe(service.selectAlarmRemindModelCountList(URLs.GET_RMC_URL,  ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<AlarmRemindCountBean>>>() {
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
                    // As elsewhere, a failure without an exception sends an empty message to the
                    // view and raises no toast.
                    getView().showError("");
                }
            }

            /**
             * 成功
             *
             * @param response 请求成功的数据响应
             */
            @Override
            public void onSuccess(Response<List<AlarmRemindCountBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    @Override
    public void selectAlarmRemindModelList(Map<String, Object> pmap,final String code) {
        HttpParams params = new HttpParams(URLs.GET_ARM_URL);
        params.getMap().putAll(pmap);
        // Same merge of caller entries as the count request, but sent with the progress callback
        // and the view's dialog; the result uses the caller's tag.
        Api.setSubscribe(service.selectAlarmRemindModelList(URLs.GET_ARM_URL,  ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AlarmRemindModelBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    /**
                     * 成功
                     *
                     * @param response 请求成功的数据响应
                     */
                    @Override
                    public void onSuccess(Response<List<AlarmRemindModelBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });

    }

    /**
     * 获取告警类型列表
     *
     * @param code
     */
    @Override
    public void selectAlarmTypeList(final String code) {
        HttpParams params = new HttpParams(URLs.GET_ATL_URL);
        // Takes no caller parameters; it uses the progress callback with the view's dialog, and
        // the list of AnomalyTypeNameBean goes back under the caller's tag.
        Api.setSubscribe(service.selectAlarmTypeList(URLs.GET_ATL_URL,  ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<AnomalyTypeNameBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    /**
                     * 成功
                     *
                     * @param response 请求成功的数据响应
                     */
                    @Override
                    public void onSuccess(Response<List<AnomalyTypeNameBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }
}
