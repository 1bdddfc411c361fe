/*
 * Runs the management screens' network requests for vehicles, drivers, teams, facilities,
 * suppliers and photo uploads, and hands each answer to the attached view. Every method passes an
 * HttpParams map through ECodeUtils.encryptionCode, gives the resulting ApiService call to
 * Api.setSubscribe, and checks isViewAttached in its callbacks before touching the view. On
 * success the payload goes to showResult together with a string tag, usually one of the static
 * code fields, so one view callback can tell which request answered; most error paths show a toast
 * and call showError. The disposables list is shared by getVehLists, queryDrivers and
 * queryFacilitys, so starting any one of them disposes what the others recorded. The
 * facilityListCalls counter lets only the newest facility-list request reach the view.
 */
package com.obravik.common_library.ui.manage.presenter;

import toast.ToastUtils;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.FacilityTabCountBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.ApiService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements IManageContract.Presenter for an IManageContract.View; getView and isViewAttached,
 * used in every callback, are inherited rather than defined here.
 */
public class ManagePresenter extends BasePresenter<IManageContract.View> implements IManageContract.Presenter {
    /**
     * One ApiService proxy is created with the presenter and used by every request method except
     * getVehEquipment, which asks Api for its own.
     */
    ApiService service = Api.getInstance().getAPIService(ApiService.class);
    /**
     * Result tags: requests pass one of these strings, or a code supplied by the caller, as the
     * second argument of showResult. They are public so the view can compare an incoming tag
     * against them, and all but the three marked final can be reassigned at run time.
     */
    public static String codeUploadPhotoCar = "1";
    public static String codeUploadPhotoFacility = "2";
    public static String codeUploadPhotoFacilityEdit = "3";
    public static String codeQueryTeamList = "4";
    public static String codeQueryDriverList = "5";
    public static String codeCarList = "6";
    public static String codeCarAdd = "7";
    public static String codeCarEdit = "8";
    /**
     * Prepended to the error text by queryFacility in both onError and onFailure, so that message
     * reaches showError starting with this string; queryFacilitys does not add it.
     */
    public static String codeFacilityListError = "codeFacilityListError";
    public static String codeFacilityList = "20";
    public static String codeFacilityAdd = "21";
    public static String codeFacilityEdit = "22";
    public static String codeFacilityType = "23";
    public static String codeFacilityTypeEdit = "24";
    public static String codeCarDetail = "25";
    public static String codeQueryDriverDetail = "26";
    public static String codeQueryTeamDetail = "27";
    public static String codeYunVehInfo = "28";
    /**
     * Tag for getVehSubsystemList results; it is final, like codeFacilityTypeCount and
     * codeEquipment.
     */
    public static final String codeVehSubsystemList = "getVehSubsystemList";
    public static final String codeFacilityTypeCount = "codeFacilityTypeCount";
    public static String codeVehStatusCount = "codeVehStatusCount";
    public static final String codeEquipment = "codeEquipment";

    /**
     * Tag for deleteFacility's success. Its value is the text codeFacilityEdit, not the value of
     * the codeFacilityEdit field ("22"), so delete and edit results arrive with different tags.
     */
    public static String codeFacilityDelete = "codeFacilityEdit";
    /**
     * 获取供应商信息列表
     */
    @Override
    public void getSupplierInfoList(String code) {
        // The caller's code is used three times: it seeds HttpParams, it is the endpoint path
        // given to the service, and it comes back as the result tag.
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getSupplierInfoList(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<SupplierInfoListBean>>>() {

                    // Failures here only raise a toast; showError is not called, so the view gets
                    // no callback when this request fails.
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SupplierInfoListBean>> supplierInfoListBeanResponse) {
                        if (isViewAttached()) {
                            // The Response's module field carries the payload; the supplier list
                            // is tagged with the same code that chose the endpoint.
                            getView().showResult(supplierInfoListBeanResponse.module, code);
                        }
                    }
                });
    }

    /**
     * @param uploadMap 上传图片
     */

    @Override
    public void uploadPhoto(MultipartBody.Part uploadMap, String code) {
        // Parameters are built for the fixed upload URL, not for an endpoint chosen by the caller.
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        // Unlike the other requests, the processed map is turned into a JSON string with Gson and
        // sent as its own argument next to the file part.
        String signMap = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // getView().getDialog() is read when the request starts, and the dialog overload of
        // Api.setSubscribe is paired with ProgressSubscriberCallBack, as in the other
        // dialog-backed methods.
        Api.setSubscribe(service.uploadPhoto(URLs.UPLOADFILE_URL, uploadMap, signMap), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // showError gets the caller's code rather than the message text, so
                            // the view learns which upload failed; the message itself only appears
                            // in the toast.
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            // A list of UploadBean results is delivered under the caller's code,
                            // the same tag used on failure.
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * @param uploadMap 上传图片
     */

    @Override
    public void uploadPhotos(List<MultipartBody.Part> uploadMap, String code) {
        // Same parameter handling as uploadPhoto: one processed map goes with the whole list of
        // parts rather than one map per part.
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        String signMap = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // Works like uploadPhoto, but sends several parts in one request through
        // Api.setSubscribe.
        Api.setSubscribe(service.uploadPhotos(URLs.UPLOADFILE_URL, uploadMap, signMap), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // As in uploadPhoto, the caller's code identifies the failed batch to
                            // the view.
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }
/**
     * 获取车辆申请详情
     */
    @Override
    public void getApplyDetail(HttpParams httpParams) {
        // The caller builds the HttpParams; this method only supplies the APPLY_DETAIL endpoint
        // and the dialog.
        Api.setSubscribe(service.getApplyDetail(ApiUrls.APPLY_DETAIL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarInfoBean>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // Here, as in most methods below, showError receives the display
                            // message, unlike the upload methods, which pass their code.
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarInfoBean> carInfoBeanResponse) {
                        if (isViewAttached()) {
                            // A single CarInfoBean is delivered under codeCarList, the same tag
                            // getVehList and getVehLists use for their lists.
                            getView().showResult(carInfoBeanResponse.module, codeCarList);
                        }
                    }
                });
    }
    /**
     * Dialog-backed vehicle list query. Its subscription is not recorded in disposables, so a
     * later getVehLists, queryDrivers or queryFacilitys call does not cancel it.
     */
    @Override
    public void getVehList(HttpParams httpParams) {
        Api.setSubscribe(service.getVehList(ApiUrls.VEH_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> carInfoBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(carInfoBeanResponse.module, codeCarList);
                        }
                    }
                });
    }
    /**
     * Disposables of the requests started by getVehLists, queryDrivers and queryFacilitys. Each of
     * these methods disposes and empties the list before it starts, so after a call only that
     * call's own subscription is recorded, whichever method started the earlier ones.
     */
    private List<Disposable> disposables = new ArrayList<>();
    @Override
    public void getVehLists(HttpParams httpParams) {
        // Dispose every recorded request, including one started by queryDrivers or queryFacilitys,
        // so a slower earlier answer cannot reach the view after this one.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after the loop keeps disposed entries from piling up; the list then refills
        // through onDisposable.
        disposables.clear();
        // Plain SubscriberCallBack with no dialog argument, so no progress dialog is shown while
        // this query runs.
        Api.setSubscribe(service.getVehList(ApiUrls.VEH_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        // The super call keeps the base callback's own handling of the Disposable;
                        // adding it to the list lets the next call of any of the three methods
                        // cancel it.
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> carInfoBeanResponse) {
                        if (isViewAttached()) {
                            // Same codeCarList tag as getVehList, so the view receives both
                            // through the same branch.
                            getView().showResult(carInfoBeanResponse.module, codeCarList);
                        }
                    }
                });
    }
    //查机械状态tab的数量
    @Override
    public void getVehStatusCount(HttpParams httpParams) {
        // No progress dialog; the single CarTabCountBean of status counts is tagged
        // codeVehStatusCount.
        Api.setSubscribe(service.getVehStatusCount(ApiUrls.VEH_STATUS_COUNT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<CarTabCountBean>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarTabCountBean> carTabCountBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(carTabCountBeanResponse.module, codeVehStatusCount);
                        }
                    }
                });
    }

    //查设备分类tab的数量
    @Override
    public void getFacilityTypeCount(HttpParams httpParams) {
        // The counts arrive as a list of FacilityTabCountBean, one entry per element the server
        // returns, tagged codeFacilityTypeCount.
        Api.setSubscribe(service.getFacilityTypeCount(ApiUrls.FACILITY_TYPE_COUNT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<FacilityTabCountBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityTabCountBean>> facilityTabCountBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(facilityTabCountBeanResponse.module, codeFacilityTypeCount);
                        }
                    }
                });
    }

    //查车辆所属部件分类列表
    @Override
    public void getVehSubsystemList() {
        // Takes no arguments: the parameters hold only what HttpParams builds from the subsystem
        // URL, and URLs rather than ApiUrls supplies that endpoint.
        HttpParams httpParams = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);
        Api.setSubscribe(service.getVehSubsystemList(URLs.VEH_SUBSYSTEM_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SubsystemBean>> subsystemBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(subsystemBeanResponse.module, codeVehSubsystemList);
                        }
                    }
                });
    }

    //查车辆设备列表
    @Override
    public void getVehEquipment(HttpParams httpParams) {
        // Fetches a separate ApiService from Api instead of the service field; the request
        // otherwise follows the same pattern as the methods above.
        Api.setSubscribe(Api.getInstance().getAPIService(ApiService.class).getVehEquipment(ApiUrls.vehEquipmentUrl, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<VehEquipmentBean>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<VehEquipmentBean> equipmentBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(equipmentBeanResponse.module, codeEquipment);
                        }
                    }

                    // This no-argument onFailure also calls showError, with an empty message, so
                    // the view is notified on this path as well as through onError.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                });
    }

    @Override
    public void getEmployeeInfo(Map map, String code) {
        // The endpoint code seeds HttpParams, then the caller's entries are merged with putAll,
        // which overwrites any same-named key HttpParams had already set.
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getEmployeeInfo(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            // Only a toast on failure; as in getSupplierInfoList, the view is not
                            // told through showError.
                            ToastUtils.show(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> peopleInfoBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(peopleInfoBeanResponse.module, code);
                        }
                    }
                });
    }

    @Override
    public void queryDriver(HttpParams httpParams, String code) {
        // Reuses the getEmployeeInfo service call with the QUERY_DRIVER endpoint, so drivers come
        // back as a PeopleInfoBean list tagged with the caller's code.
        Api.setSubscribe(service.getEmployeeInfo(ApiUrls.QUERY_DRIVER, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> peopleInfoBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(peopleInfoBeanResponse.module, code);
                        }
                    }
                });
    }

    /**
     * No-dialog counterpart of queryDriver that shares the disposables list, so it cancels a
     * pending getVehLists or queryFacilitys request as well as its own earlier call.
     */
    @Override
    public void queryDrivers(HttpParams httpParams, String code) {
        // Same dispose-then-clear step as getVehLists; without it an older driver search could
        // answer after a newer one.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(service.getEmployeeInfo(ApiUrls.QUERY_DRIVER, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        // Recorded so the next call to any of the three list methods can dispose
                        // this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PeopleInfoBean>> peopleInfoBeanResponse) {
                        if (isViewAttached()) {
                            getView().showResult(peopleInfoBeanResponse.module, code);
                        }
                    }
                });
    }

    @Override
    public void addCar(HttpParams httpParams) {
        // New cars go through service.upCar, the call UpCar also uses, but to the CAR_ADD
        // endpoint; success carries an untyped module tagged codeCarAdd.
        Api.setSubscribe(service.upCar(ApiUrls.CAR_ADD, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, codeCarAdd);
                        }
                    }
                });
    }
    @Override
    public void addFacility(HttpParams httpParams) {
        // Adds a facility at FACILITY_ADD; the untyped module is tagged codeFacilityAdd on
        // success.
        Api.setSubscribe(service.addFacility(ApiUrls.FACILITY_ADD, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, codeFacilityAdd);
                        }
                    }
                });
    }
    @Override
    public void deleteFacility(HttpParams httpParams) {
        // Deletion reports success under codeFacilityDelete, whose text differs from every other
        // tag declared above.
        Api.setSubscribe(service.deleteFacility(ApiUrls.FACILITY_DELETE, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, codeFacilityDelete);
                        }
                    }
                });
    }
    @Override
    public void editCar(HttpParams httpParams) {
        // Edits go through service.editCar to editCarUrl and report under codeCarEdit; UpCar sends
        // to the same URL through service.upCar instead.
        Api.setSubscribe(service.editCar(ApiUrls.editCarUrl, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, codeCarEdit);
                        }
                    }
                });
    }

    //获取车辆信息用于编辑和详情的显示
    @Override
    public void queryCarDetail(HttpParams httpParams) {
        // Reuses the VEH_LIST endpoint with the caller's filters; the whole list is tagged
        // codeCarDetail, so the view receives a list, not a single car.
        Api.setSubscribe(service.getVehList(ApiUrls.VEH_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarDetail);
                        }
                    }
                });
    }

    @Override
    public void getYunVehInfo(HttpParams httpParams) {
        // The CarYunBean result is tagged codeYunVehInfo.
        Api.setSubscribe(service.getYunVehInfo(ApiUrls.YUN_VEH_INFO, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CarYunBean>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<CarYunBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeYunVehInfo);
                        }
                    }
                });
    }

    @Override
    public void UpCar(HashMap<String, Object> httpParams) {
        // Builds its own HttpParams for editCarUrl and merges the caller's HashMap into it, so a
        // caller key with the same name replaces the one HttpParams set.
        HttpParams httpParam = new HttpParams(ApiUrls.editCarUrl);
        httpParam.getMap().putAll(httpParams);
        // Sent through service.upCar to editCarUrl, while editCar reaches the same URL through
        // service.editCar.
        Api.setSubscribe(service.upCar(ApiUrls.editCarUrl, ECodeUtils.encryptionCode(httpParam.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> stringResponse) {
                        if (isViewAttached()) {
                            // Uses the one-argument showResult, so this result arrives with no
                            // tag, unlike every other success in this class.
                            getView().showResult(stringResponse.module);
                        }
                    }
                });
    }

    @Override
    public void editFacility(HttpParams httpParams) {
        // Facility edits report under codeFacilityEdit, whose value is "22", not the text used by
        // codeFacilityDelete.
        Api.setSubscribe(service.editFacility(ApiUrls.FACILITY_EDIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, codeFacilityEdit);
                        }
                    }
                });
    }
    /**
     * Counts the facility-list requests of queryFacility and queryFacilitys. Only the latest one's
     * answer or error reaches the view, so an earlier answer that comes later cannot replace its
     * page or advance the view's page count again.
     */
    private int facilityListCalls;
    /**
     * Dialog-backed facility list request. It takes a ticket from facilityListCalls but is never
     * added to disposables, so a newer request makes its answer be ignored rather than cancelled.
     */
    @Override
    public void queryFacility(HttpParams httpParams) {
        // Example: a first call takes ticket 1; if queryFacilitys runs before it answers, the
        // counter becomes 2, and this call's callbacks compare 1 with 2 and do nothing.
        final int call = ++facilityListCalls;
        Api.setSubscribe(service.queryFacility(ApiUrls.QUERY_FACILITY, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached() && call == facilityListCalls) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // The prefix lets the view's showError recognise a facility-list
                            // failure by how the text starts.
                            getView().showError(codeFacilityListError + apiException.getDisplayMessage());
                        }
                    }

                    // Overrides the one-string onFailure: super runs first, then the view gets the
                    // same prefixed error, guarded by the same ticket check.
                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        if (isViewAttached() && call == facilityListCalls) {
                            getView().showError(codeFacilityListError + errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> facilityInfoBeanResponse) {
                        // Only the holder of the newest ticket delivers its list under
                        // codeFacilityList.
                        if (isViewAttached() && call == facilityListCalls) {
                            getView().showResult(facilityInfoBeanResponse.module, codeFacilityList);
                        }
                    }
                });
    }

    @Override
    public void queryFacilitys(HttpParams httpParams) {
        // Taking the ticket before the disposal loop also silences a queryFacility still waiting,
        // which the loop cannot reach because that request is not in the list.
        final int call = ++facilityListCalls;
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(service.queryFacility(ApiUrls.QUERY_FACILITY, ECodeUtils.encryptionCode(httpParams.getMap())),

                new SubscriberCallBack<Response<List<FacilityInfoBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        // Recorded so a later getVehLists, queryDrivers or queryFacilitys call can
                        // dispose this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached() && call == facilityListCalls) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            // Unlike queryFacility, the error text reaches the view without the
                            // codeFacilityListError prefix.
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> facilityInfoBeanResponse) {
                        if (isViewAttached() && call == facilityListCalls) {
                            // Results share codeFacilityList with queryFacility, so the view
                            // handles both through one branch.
                            getView().showResult(facilityInfoBeanResponse.module, codeFacilityList);
                        }
                    }
                });
    }

    @Override
    public void queryFacilityType(HttpParams httpMap, String code) {
        // The caller picks the tag; the FacilityTypeBean list comes from FACILITY_TYPE_LIST with
        // the caller's parameters.
        Api.setSubscribe(service.queryFacilityType(ApiUrls.FACILITY_TYPE_LIST, ECodeUtils.encryptionCode(httpMap.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FacilityTypeBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityTypeBean>> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }
                    }
                });
    }


    @Override
    public void queryTeam(String code) {
        // Parameters come only from the VEH_GROUP URL; nothing from the caller is sent, and the
        // code argument serves only as the result tag.
        HttpParams httpMap = new HttpParams(ApiUrls.VEH_GROUP);
        Api.setSubscribe(service.queryTeam(ApiUrls.VEH_GROUP, ECodeUtils.encryptionCode(httpMap.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                            getView().showError(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarGroupBean>> objectResponse) {
                        if (isViewAttached()) {
                            getView().showResult(objectResponse.module, code);
                        }
                    }
                });
    }


}
