/*
 * Issues network requests for an IMainContract.View and passes each reply back to it. Each public
 * method either builds an HttpParams map for an endpoint URL or takes one from the caller. It
 * encrypts the map with ECodeUtils.encryptionCode, passes it to the matching HttpService call and
 * subscribes through Api.setSubscribe with a callback, which carries a progress dialog when a
 * ProgressSubscriberCallBack is used. On success the callback hands the response's module to
 * showResult, usually with a tag string, so one view method can receive many kinds of data. Errors
 * are toasted and sent to showError. The disposables list is shared by getFacilityLists,
 * getVehLists and getEmpLocations, so each call to one of them cancels whatever any of the three
 * still has in flight.
 */
package com.obravik.home_module.ui.demo.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.DriverVehicleOverviewBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.HomeMsgBean;
import com.obravik.network_library.model.NoticeBean;
import com.obravik.network_library.model.ProcessCenterListCountBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.main.UserActiveRecordBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Callbacks can run after the view has gone away, so every callback that touches the view checks
 * isViewAttached first. The getView().getDialog() arguments are evaluated before subscribing and
 * have no such check, so the view must be attached whenever a method that passes a dialog is
 * called.
 */
public class MainPresenter extends BasePresenter<IMainContract.View> implements IMainContract.Presenter {
    /**
     * Tags sent to showResult with each reply so the view can tell one kind of data from another.
     * codeCarList is used by both getVehList and getVehLists, and codeCarType by both getCarType
     * and getCarTypes, so the view receives those pairs under the same tag.
     */
    public static final String codeCarList = "41";//车辆
    public static final String codeRail = "21";//轨迹
    public static final String codeCarType = "40";//车辆
    public static final String codeCarListDriver = "codeCarListDriver";//车辆Bean
    public static final String codeEmpLocationTo = "codeEmpLocationTo";//车辆实时位置
    public static final String codeEmpLocation = "codeEmpLocation";//车辆实时位置
    public static final String codeEmpLocations = "codeEmpLocations";//车辆实时位置
    public static final String codeFacilityList = "42";//设施
    public static final String codeFacTypeCountList = "codeFacTypeCountList";//设施业态数量
    public static final String codeFacilityType = "codeFacilityType";//设施业态
    public static final String codeFacilityListTo = "44";//设施
    public static final String codeFacilityLists = "codeFacilityLists";//设施
    public static final String codeEmployeeList = "codeEmployeeList";//员工列表
    public static final String codeAddAttention = "codeAddAttention";//关注车辆/设施/人员
    public static final String codeVehSubsystemList = "getVehSubsystemList";//子系统列表
    public static final String codeVehicleOverview = "codeVehicleOverview";//车辆信息

    /**
     * Fetched once in the constructor and used by most requests. getVehSubsystemList,
     * getProcessCenterListCount and getEmployeeList get the service from Api again instead of
     * using this field.
     */
    private HttpService service;
    /**
     * Subscriptions owned by getFacilityLists, getVehLists and getEmpLocations. Each of those
     * methods first disposes and clears every entry, then adds its own Disposable in onDisposable.
     * Example: with a getFacilityLists request still pending, calling getVehLists disposes that
     * facility request before the vehicle request starts, so the facility reply is cancelled.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Caches the HttpService from the Api singleton, so the presenter depends on Api being usable
     * at construction time.
     */
    public MainPresenter() {
        service = Api.getInstance().getAPIService();
    }

    /**
     * Requests USER_INFO with only the HttpParams built from that URL and delivers the LoginBean
     * to showResult under the caller's tag. No dialog is passed, so the request runs without a
     * progress indicator.
     */
    @Override
    public void checkLogin(String tag) {
        HttpParams params = new HttpParams(URLs.USER_INFO);
        Api.setSubscribe(service.getLogin(URLs.USER_INFO, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LoginBean> loginModelResponse) {
                        if (isViewAttached())
                            getView().showResult(loginModelResponse.module, tag);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The toast is shown even when the view is detached, because ToastUtils
                        // does not go through the view.
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("tag");
                    }
                });
    }

    /**
     * Requests the notice list with fixed values current=1 and rowCount=1 and returns the list
     * under the caller's tag. onFailure is not overridden here, so a failure gets only
     * SubscriberCallBack's default handling and the view hears nothing.
     */
    @Override
    public void getNoticeList(String tag) {
        HttpParams params = new HttpParams(URLs.NT_LIST);
        params.put("current", 1);
        params.put("rowCount", 1);
        Api.setSubscribe(service.getNoticeList(URLs.NT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<NoticeBean>>>() {
                    @Override
                    public void onSuccess(Response<List<NoticeBean>> loginModelResponse) {
                        if (isViewAttached())
                            getView().showResult(loginModelResponse.module, tag);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                });
    }

    @Override
    public void uploadPhoto(MultipartBody.Part file, String tag) {
        // Only the URL-keyed HttpParams is encrypted here. The file part itself travels separately
        // as a multipart body.
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        // Unlike the other requests, the encrypted map is serialised to a JSON string with Gson
        // and sent beside the file part instead of as a map.
        String s = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        // The dialog is taken from the view before subscribing, so the view must be attached when
        // uploadPhoto is called.
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, file, s),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UploadBean>> uploadBean) {
                        if (isViewAttached()) {
                            getView().showResult(uploadBean.module, tag);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the caller's tag, not the message, is passed to showError, so
                        // the view can tell that the upload failed. The message reaches the user
                        // only through the toast.
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError(tag);
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }


                });
    }

    /**
     * Fire-and-forget request built from the caller's params. Both callbacks are empty, so neither
     * the result nor an error reaches the view or a toast.
     */
    @Override
    public void addUserActiveRecord(HttpParams params) {
        Api.setSubscribe(service.addUserActiveRecord(URLs.ADD_USER_ACTIVE_RECORD,ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<UserActiveRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<List<UserActiveRecordBean>> o) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Records a view of the item identified by adId. Three fixed keys are written straight into
     * the map, and the request goes through the service's addCollection method pointed at the
     * ADD_VISIT_COUNT URL.
     */
    @Override
    public void addVisitCount(String adId) {
        //增加浏览次数
        HttpParams params = new HttpParams(URLs.ADD_VISIT_COUNT);
        // These entries must be in the map before encryptionCode reads getMap() below, because the
        // encrypted payload is built from the map as it stands at that call.
        params.getMap().put("infoType", "2");
        params.getMap().put("advertisingId", adId);
        params.getMap().put("openFashion", "1");
        Api.setSubscribe(service.addCollection(URLs.ADD_VISIT_COUNT,
                ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    // Success is ignored: the view is told nothing when the count is added, and is
                    // notified only on error or failure.
                    @Override
                    public void onSuccess(Response<Object> booleanResponse) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }

                });
    }

    /**
     * Loads the HomeMsgBean with a dialog. This is the only call here that uses the one-argument
     * showResult, so the view receives this data through a separate overload with no tag.
     */
    @Override
    public void getMainData(HttpParams params) {
        Api.setSubscribe(service.projectOverview(URLs.HOME_PROJECT_OVERVIEW, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<HomeMsgBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<HomeMsgBean> homeMsgListBeanResponse) {
                        if (isViewAttached())
                            getView().showResult(homeMsgListBeanResponse.module);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Facility query with getDialog(false) rather than getDialog(), delivered under
     * codeFacilityList. It is not tracked in disposables, so later tracked calls do not cancel it.
     */
    @Override
    public void getFacilityList(HttpParams params) {
        Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(false),
                new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> responseList) {
                        if (isViewAttached())
                            getView().showResult(responseList.module, MainPresenter.codeFacilityList);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Same facility endpoint as getFacilityList, but with no dialog and with cancellation of
     * earlier tracked requests. Results arrive under codeFacilityLists, so the view can tell the
     * two facility queries apart.
     */
    @Override
    public void getFacilityLists(HttpParams params) {
        // Disposes every pending request started by getFacilityLists, getVehLists or
        // getEmpLocations, so a reply from an older query cannot arrive after this newer one.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Emptied after disposal so that already-disposed entries are not disposed again and the
        // list does not grow with every call.
        disposables.clear();
        Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<FacilityInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> responseList) {
                        if (isViewAttached())
                            getView().showResult(responseList.module, MainPresenter.codeFacilityLists);
                    }

                    // Runs when the subscription is made. Calling super keeps the base handling,
                    // and recording d lets the next tracked call cancel this request.
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Vehicle list with a dialog, delivered under codeCarList. It is untracked, so getVehLists,
     * getFacilityLists and getEmpLocations do not cancel it.
     */
    @Override
    public void getVehList(HttpParams params) {
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> modelListResponse) {
                        if (isViewAttached())
                            getView().showResult(modelListResponse.module, MainPresenter.codeCarList);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Vehicle list without a dialog that first cancels all tracked requests. It shares the
     * codeCarList tag with getVehList, so the view handles both replies the same way.
     */
    @Override
    public void getVehLists(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> modelListResponse) {
                        if (isViewAttached())
                            getView().showResult(modelListResponse.module, MainPresenter.codeCarList);
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Loads the subsystem list, with a dialog only when show is true. The endpoint depends on a
     * flag in the stored login info.
     */
    @Override
    public void getVehSubsystemList(boolean show) {

        // Default request aimed at VEH_SUBSYSTEM_LIST, used when the flag below is false.
        HttpParams params = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);

        // This local service hides the field, so this request uses a service fetched from Api at
        // call time.
        HttpService service = Api.getInstance().getAPIService();
        // When isKlmyDszFlag is true, the params are replaced outright by ones keyed to
        // HJWULIAN_JSON_TRANSMIT, and methodName names the target operation. The encrypted map
        // then matches the URL that is actually called.
        boolean jsonTransmit = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if (jsonTransmit) {
            params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            params.put("methodName", "/getVehSubsystemList.do");
        }

        // The URL ternary must use the same flag as the params above. Example: flag true gives the
        // transmit URL with methodName "/getVehSubsystemList.do"; flag false gives
        // VEH_SUBSYSTEM_LIST with the default params. With show false, null is passed as the
        // dialog.
        Api.setSubscribe(service.getVehSubsystemList(jsonTransmit?URLs.HJWULIAN_JSON_TRANSMIT:URLs.VEH_SUBSYSTEM_LIST, ECodeUtils.encryptionCode(params.getMap())),
                show ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<SubsystemBean>> responseList) {
                        if (isViewAttached())
                            getView().showResult(responseList.module, MainPresenter.codeVehSubsystemList);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }


    /**
     * Fetches the DriverVehicleOverviewBean with a dialog and delivers it under
     * codeVehicleOverview.
     */
    @Override
    public void vehicleOverview(HttpParams params) {
        Api.setSubscribe(service.vehicleOverview(URLs.VEHICLE_OVERVIEW, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<DriverVehicleOverviewBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<DriverVehicleOverviewBean> responseList) {
                        if (isViewAttached())
                            getView().showResult(responseList.module, MainPresenter.codeVehicleOverview);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Car types without a dialog, delivered under codeCarType.
     */
    @Override
    public void getCarType(HttpParams params) {
        Api.setSubscribe(service.getCarType(URLs.CAR_TYPES, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<CarTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<CarTypeBean> modelListResponse) {
                        if (isViewAttached())
                            getView().showResult(modelListResponse.module, MainPresenter.codeCarType);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Same endpoint and tag as getCarType. The only difference is that this version passes the
     * view's dialog through a ProgressSubscriberCallBack.
     */
    @Override
    public void getCarTypes(HttpParams params) {
        Api.setSubscribe(service.getCarType(URLs.CAR_TYPES, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<CarTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<CarTypeBean> modelListResponse) {
                        if (isViewAttached())
                            getView().showResult(modelListResponse.module, MainPresenter.codeCarType);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Single location query with a dialog, delivered under codeEmpLocation. onFailure is not
     * overridden, so only the error path notifies the view.
     */
    @Override
    public void getEmpLocation(HttpParams params) {
        Api.setSubscribe(service.getEmpLocation(URLs.EMP_LOCATION, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<EmpLocationBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<EmpLocationBean> responseList) {
                        if (isViewAttached())
                            getView().showResult(responseList.module, MainPresenter.codeEmpLocation);
                    }
                });
    }

    /**
     * Location query without a dialog, delivered under codeEmpLocations. Like the other tracked
     * calls, it first cancels pending getFacilityLists, getVehLists and getEmpLocations requests.
     * It is the only tracked method without an onFailure override.
     */
    @Override
    public void getEmpLocations(HttpParams params) {
        // Example: if two getEmpLocations calls happen in a row, the first call's Disposable is in
        // the list when the second starts, so the first request is disposed and only the second
        // can reach the view.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(service.getEmpLocation(URLs.EMP_LOCATION, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<EmpLocationBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<EmpLocationBean> responseList) {
                        if (isViewAttached())
                            getView().showResult(responseList.module, MainPresenter.codeEmpLocations);
                    }

                    // Registers this request so the next tracked call can cancel it.
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }
                });
    }

    /**
     * Driver vehicle list with a dialog, delivered under codeCarListDriver.
     */
    @Override
    public void getDriverVehList(HttpParams params) {
        Api.setSubscribe(service.getDriverVehList(URLs.GET_DRIVER_VEH_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<DriverVehListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<DriverVehListBean>> modelListResponse) {
                        if (isViewAttached())
                            getView().showResult(modelListResponse.module, MainPresenter.codeCarListDriver);
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached())
                            getView().showError("");
                    }
                });
    }

    /**
     * Process centre counts without a dialog. The reply is tagged with the literal
     * "getProcessCenterListCount" rather than a class constant, so the view must match on that
     * exact string.
     */
    @Override
    public void getProcessCenterListCount(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().getProcessCenterListCount(URLs.PROCESS_CENTER_LIST_COUNT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<ProcessCenterListCountBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<ProcessCenterListCountBean> modelListResponse) {
                        if (isViewAttached())
                            getView().showResult(modelListResponse.module, "getProcessCenterListCount");
                    }

                });
    }

    /**
     * Employee list with a dialog, delivered under codeEmployeeList.
     */
    @Override
    public void getEmployeeList(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().getEmployeeList(URLs.EMPLOYEE_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<EmployeeListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<EmployeeListBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeEmployeeList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(MainPresenter.codeEmployeeList + e.getDisplayMessage());
                    }

                    @Override
                    public void onFailure() {
                        // Base failure handling runs first. The view then receives only the bare
                        // tag, with no message.
                        super.onFailure();
                        if (isViewAttached())
                            getView().showError(MainPresenter.codeEmployeeList);
                    }
                });
    }

    /**
     * Sends an attention request with the caller's params and a dialog. The untyped module of the
     * reply is forwarded under codeAddAttention.
     */
    @Override
    public void addAttention(HttpParams params) {
        Api.setSubscribe((service).addAttention(URLs.ADD_ATTENTION,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeAddAttention);
                    }

                    @Override
                    public void onFailure() {
                        // A failure sends an empty string, so the view gets no tag or message to
                        // say which request failed.
                        if (isViewAttached())
                            getView().showError("");
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }
                });
    }
}
