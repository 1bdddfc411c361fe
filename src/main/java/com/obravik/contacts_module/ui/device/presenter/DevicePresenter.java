/*
 * Presenter for the device screen: each public method sends one request through Api.setSubscribe,
 * passing its parameter map through ECodeUtils.encryptionCode together with the URL and handing
 * over the view's dialog. Every reply ends in one of two view calls, showResult with the payload's
 * module field plus a tag naming the request, or showError with a message. Because of this, one
 * view tells all six requests apart by tag alone. Each callback first checks isViewAttached, so
 * replies arriving after the view detaches are dropped. The requests are independent and share no
 * state beyond the attached view.
 */
package com.obravik.contacts_module.ui.device.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.HomeAlarmBean;
import com.obravik.network_library.model.VehicleDutyDailyBean;
import com.obravik.network_library.model.carinfo.CarWorkBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class DevicePresenter extends BasePresenter<IDeviceContract.View>
        implements IDeviceContract.Presenter {
    /**
     * Result tags passed as the second argument of showResult; the tag is the only thing that
     * tells the view which request a payload came from, so the values must stay distinct from each
     * other.
     */
    public static final String codeCarDetail = "codeCarDetail";
    public static final String codeAlarm = "2";//告警
    public static final String codeWork = "1";//作业
    /**
     * Not a showResult tag: it is prefixed to work error messages, or sent alone, through
     * showError.
     */
    public static final String codeWorkError = "codeWorkError";//作业-失败单独处理
    public static final String codeEquipment = "3";//设备
    public static final String codeAddAttention = "codeAddAttention";//添加关注
    public static final String codeVehicleDutyDaily = "4";//作业情况 区分 车辆作业

    //车辆列表
    @Override
    public void getCarInfo(HttpParams params) {
        // The caller builds the full HttpParams; its map goes out as is to URLs.CAR_LIST, and the
        // reply's module, a list of CarInfoBean, is tagged codeCarDetail.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeCarDetail);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An ApiException is reported twice: as a toast with the display message
                        // and as the same text to the view.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        // onFailure receives no exception, so the view gets an empty string and no
                        // toast appears.
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }
                }
        );
    }

    //获取告警数据
    @Override
    public void getVehAlarm(HttpParams params) {
        // Caller-built params go to URLs.VEH_ALARM, and the HomeAlarmBean module is tagged
        // codeAlarm ("2").
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getVehAlarm(URLs.VEH_ALARM, ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<HomeAlarmBean>>() {
                    @Override
                    public void onSuccess(Response<HomeAlarmBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeAlarm);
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
                }
        );
    }

    //设备数据
    @Override
    public void getVehEquipment(HashMap<String, Object> map) {
        HttpParams jsonParams = new HttpParams(URLs.VEH_EQ);
        // putAll copies the caller's entries into the request map, replacing any entry already
        // there under the same key.
        jsonParams.getMap().putAll(map);
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getVehEquipment(URLs.VEH_EQ, ECodeUtils.encryptionCode(jsonParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
                    @Override
                    public void onSuccess(Response<VehEquipmentBean> response) {
                        if (isViewAttached()) {
                            // The equipment payload is tagged codeEquipment ("3").
                            getView().showResult(response.module, DevicePresenter.codeEquipment);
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
                }
        );
    }

    //获取作业数据
    @Override
    public void getVehWork(HashMap<String, Object> map) {
        HttpParams jsonParams = new HttpParams(URLs.VEH_WORK);
        // Same construction as getVehEquipment, against URLs.VEH_WORK.
        jsonParams.getMap().putAll(map);
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getVehWork(URLs.VEH_WORK, ECodeUtils.encryptionCode(jsonParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<CarWorkBean>>() {
                    @Override
                    public void onSuccess(Response<CarWorkBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeWork);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Work errors are prefixed with codeWorkError so they stay
                            // distinguishable from other requests' errors at the single showError,
                            // e.g. "timeout" arrives as "codeWorkErrortimeout".
                            getView().showError(DevicePresenter.codeWorkError + e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // Without an exception the bare prefix is sent, so the view still
                            // learns that the work request failed.
                            getView().showError(DevicePresenter.codeWorkError);
                        }
                    }
                }
        );
    }

    //添加关注
    @Override
    public void addAttention(HttpParams params) {
        // Posts to URLs.ADD_ATTENTION; the reply module is an untyped Object and is forwarded
        // under codeAddAttention.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .addAttention(URLs.ADD_ATTENTION, ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeAddAttention);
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
                }
        );
    }

    //作业日期vehicleDutyDaily
    @Override
    public void vehicleDutyDaily(HttpParams params) {
        // Posts to URLs.VEHICLE_DUTY_DAILY. The VehicleDutyDailyBean module is tagged
        // codeVehicleDutyDaily ("4"), separate from codeWork ("1"), so the view can tell the two
        // work-related payloads apart.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .vehicleDutyDaily(URLs.VEHICLE_DUTY_DAILY, ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<VehicleDutyDailyBean>>() {
                    @Override
                    public void onSuccess(Response<VehicleDutyDailyBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, DevicePresenter.codeVehicleDutyDaily);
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
                }
        );
    }

}
