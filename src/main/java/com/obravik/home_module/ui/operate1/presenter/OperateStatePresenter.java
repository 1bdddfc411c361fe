/*
 * Sends vehicle-related requests to the backend and hands each result to the attached view: a
 * share page URL, the subsystem list, car types, per-vehicle alarm, duty and operation lists, and
 * alarm, duty and operation statistics counts and lists. Every request method builds or receives
 * an HttpParams, encrypts its map with ECodeUtils.encryptionCode, and subscribes through
 * Api.setSubscribe with the view's dialog and a ProgressSubscriberCallBack. Each callback checks
 * isViewAttached before touching the view. All results arrive through the single showResult
 * method, so the view can tell them apart only by the string code passed with each module.
 */
package com.obravik.home_module.ui.operate1.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.NoticeAlarmCountBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.NoticeSingleListBean;
import com.obravik.network_library.model.RunDataBean;
import com.obravik.network_library.model.RunDataCountBean;
import com.obravik.network_library.model.RunSingleListBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.model.WorkDataCountBean;
import com.obravik.network_library.model.WorkSingleListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;

/**
 * Each request method calls getView().getDialog() when the request is made, without first checking
 * isViewAttached, so a view must be attached whenever one of these methods is called.
 */
public class OperateStatePresenter extends BasePresenter<IOperateStateContract.View> implements IOperateStateContract.Presenter {

    /**
     * Tag passed with the CarTypeBean module from queryCarType; the view compares it against this
     * constant to recognise the car type result.
     */
    public static final String codeCarType = "codeCarType";

    @Override
    public void getSharePageUrl(HttpParams params) {
        // The caller supplies all request fields in params and nothing is added here; only the
        // encrypted map is sent, to GET_SHARE_PAGE_URL.
        Api.setSubscribe(Api.getInstance().getAPIService().getSharePageUrl(URLs.GET_SHARE_PAGE_URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ShareBean>>() {
            // onFailure carries no message, so the view gets an empty string and no toast appears,
            // unlike onError, which shows the display message both ways.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
            @Override
            public void onError(ApiException e) {
                // The attachment check matters because the response can arrive after the view has
                // gone; without it getView() would be used on a detached view.
                if (isViewAttached()) {
                    // The same display message goes to a toast and to the view's error handler, so
                    // the view should not also toast it or the user sees it twice.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
            @Override
            public void onSuccess(Response<ShareBean> shareBeanResponse) {
                if (isViewAttached()) {
                    // Only module is forwarded; the other fields of Response are dropped, and the
                    // module is passed unchanged, whatever value it holds.
                    getView().showResult(shareBeanResponse.module, codeGetSharePageUrl);
                }
            }
        });
    }
    /**
     * Declared after the method that uses it, which Java allows because static fields may be
     * referenced from method bodies regardless of order.
     */
    public static final String codeGetSharePageUrl = "codeGetSharePageUrl";

    @Override
    public void getVehSubsystemList() {
        // Default route: the subsystem URL with only the params that HttpParams builds from the
        // URL itself.
        HttpParams params = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);
        // The service is fetched once and used for both routes; only the URL and params differ
        // between them.
        HttpService apiService = Api.getInstance().getAPIService();
        String url = URLs.VEH_SUBSYSTEM_LIST;
        // The stored login info is read without a null check, so it must already be saved before
        // this runs. For example, with the flag true the request goes to HJWULIAN_JSON_TRANSMIT
        // carrying methodName "/getVehSubsystemList.do"; with it false it goes to
        // VEH_SUBSYSTEM_LIST with no extra entries.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            url = URLs.HJWULIAN_JSON_TRANSMIT;
            // params is replaced rather than extended, so nothing from the default HttpParams
            // carries over into the transmit request.
            params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            params.put("methodName", "/getVehSubsystemList.do");
        }
        // Both routes call the same service method and parse the reply as a list of SubsystemBean,
        // so the transmit endpoint must answer in that same shape.
        Api.setSubscribe(apiService.getVehSubsystemList(url, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<List<SubsystemBean>> listResponse) {
                if (isViewAttached()) {
                    // The list module is forwarded as is; an empty list reaches the view
                    // unchanged, because no check or filtering happens here.
                    getView().showResult(listResponse.module, codeVehSubsystemList);
                }
            }
        });
    }

    /**
     * Unlike the other codes, this value does not match its constant name, so the view must
     * compare against this constant and not a literal such as "codeVehSubsystemList".
     */
    public static final String codeVehSubsystemList = "getVehSubsystemList";

    @Override
    public void queryCarType() {
        // Takes no caller input: the only params are those HttpParams builds from the CAR_TYPES
        // URL.
        HttpParams params = new HttpParams(URLs.CAR_TYPES);
        HttpService apiService = Api.getInstance().getAPIService();
        Api.setSubscribe(apiService.getCarType(URLs.CAR_TYPES, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<CarTypeBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<CarTypeBean> carTypeBeanResponse) {
                if (isViewAttached()) {
                    // Uses codeCarType, declared at the top of the class rather than next to this
                    // method like the other codes.
                    getView().showResult(carTypeBeanResponse.module, codeCarType);
                }
            }
        });
    }

    /**
     * Tag for the per-vehicle alarm list, whose module is a NoticeSingleListBean.
     */
    public static final String codeSingleVehicleAlarmList = "codeSingleVehicleAlarmList";
    @Override
    public void singleVehicleAlarmList(HttpParams params) {
        // The caller chooses the vehicle and any filters in params; the URL is fixed to
        // SINGLE_VEHICLE_ALARM_LIST.
        Api.setSubscribe(Api.getInstance().getAPIService().singleVehicleAlarmList(URLs.SINGLE_VEHICLE_ALARM_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<NoticeSingleListBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<NoticeSingleListBean> noticeSingleListBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(noticeSingleListBeanResponse.module, codeSingleVehicleAlarmList);
                }
            }
        });
    }

    /**
     * Tag for the per-vehicle duty list, whose module is a WorkSingleListBean.
     */
    public static final String codeSingleVehicleDutyList = "codeSingleVehicleDutyList";
    @Override
    public void singleVehicleDutyList(HttpParams params) {
        // Same request flow as the alarm list, aimed at SINGLE_VEHICLE_DUTY_LIST and parsed as
        // WorkSingleListBean.
        Api.setSubscribe(Api.getInstance().getAPIService().singleVehicleDutyList(URLs.SINGLE_VEHICLE_DUTY_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<WorkSingleListBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<WorkSingleListBean> workSingleListBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(workSingleListBeanResponse.module, codeSingleVehicleDutyList);
                }
            }
        });
    }

    /**
     * Tag for the per-vehicle operation list, whose module is a RunSingleListBean.
     */
    public static final String codeSingleVehicleOperationList = "codeSingleVehicleOperationList";
    @Override
    public void singleVehicleOperationList(HttpParams params) {
        // Same flow again, aimed at SINGLE_VEHICLE_OPERATION_LIST and parsed as RunSingleListBean.
        Api.setSubscribe(Api.getInstance().getAPIService().singleVehicleOperationList(URLs.SINGLE_VEHICLE_OPERATION_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<RunSingleListBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<RunSingleListBean> runSingleListBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(runSingleListBeanResponse.module, codeSingleVehicleOperationList);
                }
            }
        });
    }

    /**
     * Tag for the alarm statistics count, a single NoticeAlarmCountBean rather than a list.
     */
    public static final String codeVehicleAlarmStatisticsCount = "codeVehicleAlarmStatisticsCount";

    @Override
    public void vehicleAlarmStatisticsCount(HttpParams params) {
        // Each statistics area has a count call and a list call on separate URLs; they run as
        // independent requests, and their results may arrive in either order, so the view cannot
        // rely on one coming first.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleAlarmStatisticsCount(URLs.VEHICLE_ALARM_STATISTICS_COUNT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<NoticeAlarmCountBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<NoticeAlarmCountBean> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, codeVehicleAlarmStatisticsCount);
                }
            }
        });
    }

    /**
     * Tag for the alarm statistics list, whose module is a List of NoticeDataBean.
     */
    public static final String codeVehicleAlarmStatisticsList = "codeVehicleAlarmStatisticsList";
    @Override
    public void vehicleAlarmStatisticsList(HttpParams params) {
        // The same params type is accepted as for the count call, but this method does not reuse
        // or share it; the caller passes whatever each request needs.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleAlarmStatisticsList(URLs.VEHICLE_ALARM_STATISTICS_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<NoticeDataBean>>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<List<NoticeDataBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, codeVehicleAlarmStatisticsList);
                }
            }
        });
    }

    /**
     * Tag for the duty statistics count, whose module is a WorkDataCountBean.
     */
    public static final String codeVehicleDutyStatisticsCount = "codeVehicleDutyStatisticsCount";
    @Override
    public void vehicleDutyStatisticsCount(HttpParams params) {
        // Follows the same pattern as the alarm count, against VEHICLE_DUTY_STATISTICS_COUNT.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleDutyStatisticsCount(URLs.VEHICLE_DUTY_STATISTICS_COUNT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<WorkDataCountBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<WorkDataCountBean> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, codeVehicleDutyStatisticsCount);
                }
            }
        });
    }

    /**
     * Tag for the duty statistics list, whose module is a List of WorkDataBean.
     */
    public static final String codeVehicleDutyStatisticsList = "codeVehicleDutyStatisticsList";
    @Override
    public void vehicleDutyStatisticsList(HttpParams params) {
        // Follows the same pattern as the alarm list, against VEHICLE_DUTY_STATISTICS_LIST.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleDutyStatisticsList(URLs.VEHICLE_DUTY_STATISTICS_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WorkDataBean>>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<List<WorkDataBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, codeVehicleDutyStatisticsList);
                }
            }
        });
    }

    /**
     * Tag for the operation statistics count, whose module is a RunDataCountBean.
     */
    public static final String codeVehicleOperationStatisticsCount = "codeVehicleOperationStatisticsCount";
    @Override
    public void vehicleOperationStatisticsCount(HttpParams params) {
        // Follows the same pattern as the other counts, against
        // VEHICLE_OPERATION_STATISTICS_COUNT.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleOperationStatisticsCount(URLs.VEHICLE_OPERATION_STATISTICS_COUNT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<RunDataCountBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<RunDataCountBean> objectResponse) {
                if (isViewAttached()) {
                    getView().showResult(objectResponse.module, codeVehicleOperationStatisticsCount);
                }
            }
        });
    }

    /**
     * Tag for the operation statistics list, whose module is a List of RunDataBean.
     */
    public static final String codeVehicleOperationStatisticsList = "codeVehicleOperationStatisticsList";
    @Override
    public void vehicleOperationStatisticsList(HttpParams params) {
        // Last of the list requests, against VEHICLE_OPERATION_STATISTICS_LIST. As with every
        // method here, a new callback is created per call, so overlapping calls each report back
        // separately under the same code.
        Api.setSubscribe(Api.getInstance().getAPIService().vehicleOperationStatisticsList(URLs.VEHICLE_OPERATION_STATISTICS_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<RunDataBean>>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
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
            public void onSuccess(Response<List<RunDataBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, codeVehicleOperationStatisticsList);
                }
            }
        });
    }
}
