/*
 * Sends the data-analysis screen's six network requests and hands each result back to the view,
 * tagged with one of the string codes below. Every method encrypts its parameter map with
 * ECodeUtils and subscribes through Api.setSubscribe with the view's progress dialog. Each one
 * answers through the same three callbacks: success forwards response.module with its code, an API
 * error shows a toast and the display message, and any other failure calls showError with an empty
 * string. Each callback first checks isViewAttached, so a result arriving after the view has
 * detached is dropped. Only getVehSubsystemList builds its own parameters, and it may switch
 * endpoint on a login flag.
 */
package com.obravik.home_module.ui.analyze.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AbnormalAnalyzeBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.UseAnalyzeBean;
import com.obravik.network_library.model.WorkAnalyzeBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;

public class DataAnalyzePresenter extends BasePresenter<IDataAnalyzeContract.View> implements IDataAnalyzeContract.Presenter {
    /**
     * Tags passed as the second argument of showResult so one view method can tell the six
     * responses apart; the view compares against these constants, so their values must stay
     * distinct.
     */
    public static final String codeGetSharePageUrl = "codeGetSharePageUrl";
    public static final String codeVehSubsystemList = "codeVehSubsystemList";
    public static final String codeVehicleAlarmStat = "codeVehicleAlarmStat";
    public static final String codeVehicleAlarmStatisticsList = "codeVehicleAlarmStatisticsList";
    public static final String codeVehicleAttRate = "codeVehicleAttRate";
    public static final String codeVehicleDutyStatisticsList = "codeVehicleDutyStatisticsList";
    public static final String codeVehicleUse = "codeVehicleUse";

    @Override
    public void getSharePageUrl(HttpParams params) {
        // The caller's params become the request body only after params.getMap() is encrypted, and
        // getView().getDialog() is read at call time, so the view must be attached when this is
        // called.
        Api.setSubscribe(Api.getInstance().getAPIService().getSharePageUrl(URLs.GET_SHARE_PAGE_URL,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ShareBean>>() {
            @Override
            public void onSuccess(Response<ShareBean> response) {
                if (isViewAttached()) {
                    // response.module is passed on as is; the view must cast it to ShareBean when
                    // it sees this code.
                    getView().showResult(response.module, codeGetSharePageUrl);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // An API error is shown twice over, as a toast and through showError, both
                    // with the same display message.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // A failure that is not an ApiException carries no message, so the view gets
                    // an empty string and no toast appears.
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getVehSubsystemList() {
        // Defaults for the plain endpoint: params and url both built from VEH_SUBSYSTEM_LIST, used
        // unless the flag below is set.
        HttpParams params = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);
        HttpService service = Api.getInstance().getAPIService();
        String url = URLs.VEH_SUBSYSTEM_LIST;
        // Read from the stored login info on every call, so a login change takes effect on the
        // next request; stored login info must exist.
        boolean klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        // When the flag is set, the params built above are replaced: the request goes to the JSON
        // transmit URL, with methodName naming the subsystem-list path the server should call.
        if (klmyDszFlag){
            params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            params.put("methodName","/getVehSubsystemList.do");
            url = URLs.HJWULIAN_JSON_TRANSMIT;
        }
        // The same service method serves both endpoints; only the url string and the encrypted map
        // differ between the two cases.
        Api.setSubscribe(service.getVehSubsystemList(url,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
            @Override
            public void onSuccess(Response<List<SubsystemBean>> response) {
                if (isViewAttached()) {
                    // The view treats module under this code as a List<SubsystemBean> and builds
                    // its picker from it.
                    getView().showResult(response.module, codeVehSubsystemList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The error path here is the same as in every other request, so the view
                    // cannot tell which request failed from showError alone.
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
    public void vehicleAlarmStat(HttpParams params) {
        // Alarm-rate request: params come from the caller unchanged, and the answer is typed as
        // AbnormalAnalyzeBean.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleAlarmStat(URLs.DATA_ALARM_RATE,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AbnormalAnalyzeBean>>() {
            @Override
            public void onSuccess(Response<AbnormalAnalyzeBean> response) {
                if (isViewAttached()) {
                    // The view must cast module to AbnormalAnalyzeBean when the code is
                    // codeVehicleAlarmStat.
                    getView().showResult(response.module, codeVehicleAlarmStat);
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
    public void vehicleAlarmStatisticsList(HttpParams params) {
        // Alarm statistics list: the response body is a list of NoticeDataBean rather than a
        // single bean.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleAlarmStatisticsList(URLs.VEHICLE_ALARM_STATISTICS_LIST,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<NoticeDataBean>>>() {
            @Override
            public void onSuccess(Response<List<NoticeDataBean>> response) {
                if (isViewAttached()) {
                    // module here is a List<NoticeDataBean>, possibly empty; the code lets the
                    // view cast it correctly.
                    getView().showResult(response.module, codeVehicleAlarmStatisticsList);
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
    public void vehicleAttRate(HttpParams params) {
        // Attendance-rate request, typed as WorkAnalyzeBean.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleAttRate(URLs.DATA_ATT_RATE,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<WorkAnalyzeBean>>() {
            @Override
            public void onSuccess(Response<WorkAnalyzeBean> response) {
                if (isViewAttached()) {
                    // The view must cast module to WorkAnalyzeBean under codeVehicleAttRate.
                    getView().showResult(response.module, codeVehicleAttRate);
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
    public void vehicleDutyStatisticsList(HttpParams params) {
        // Duty statistics list, answered as a list of WorkDataBean.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleDutyStatisticsList(URLs.VEHICLE_DUTY_STATISTICS_LIST,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WorkDataBean>>>() {
            @Override
            public void onSuccess(Response<List<WorkDataBean>> response) {
                if (isViewAttached()) {
                    // module is a List<WorkDataBean> under codeVehicleDutyStatisticsList.
                    getView().showResult(response.module, codeVehicleDutyStatisticsList);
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
    public void vehicleUse(HttpParams params) {
        // Vehicle-use request sent to CAR_VEHICLE_USE, typed as UseAnalyzeBean.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleUse(URLs.CAR_VEHICLE_USE,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<UseAnalyzeBean>>() {
            @Override
            public void onSuccess(Response<UseAnalyzeBean> response) {
                if (isViewAttached()) {
                    // The view must cast module to UseAnalyzeBean under codeVehicleUse.
                    getView().showResult(response.module, codeVehicleUse);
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
                    // Same empty-message failure path as the other five requests.
                    getView().showError("");
                }
            }
        });
    }
}
