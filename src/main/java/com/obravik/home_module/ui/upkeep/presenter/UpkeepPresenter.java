/*
 * Presenter for the vehicle upkeep screens: it sends maintenance, annual inspection, insurance,
 * upload and read-flag requests and hands each reply back to the attached view. Every request
 * method follows the same path. It fills an HttpParams map, passes the map through
 * ECodeUtils.encryptionCode, calls the matching HttpService endpoint and subscribes through
 * Api.setSubscribe with an anonymous callback. On success the view gets
 * showResult(response.module, tag), where the tag tells the view which request answered. Errors
 * toast the display message and usually call showError. The three "Lists" variants share one list
 * of disposables, so a call to any of them cancels requests still pending from the other two.
 */
package com.obravik.home_module.ui.upkeep.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.InsuranceDetailBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.InsurancePolicyBean;
import com.obravik.network_library.model.InsuranceTypeBean;
import com.obravik.network_library.model.MaintainCountBean;
import com.obravik.network_library.model.MaintainRemindBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.YearCheckBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements IUpkeepContract.Presenter on top of BasePresenter, which supplies isViewAttached and
 * getView. Methods that show a progress dialog call getView().getDialog() while building the
 * subscription, before any attach check, so they must only be called while a view is attached.
 */
public class UpkeepPresenter extends BasePresenter<IUpkeepContract.View> implements IUpkeepContract.Presenter {
    /**
     * Each tag below is the second argument to showResult and is how the view routes a payload to
     * the right handler. Some tags are shared. getMaintainRecordList and getMaintainRecordLists
     * both report codeMaintainRecordList, and both inspection list methods report
     * codeInspectionList, so the view cannot tell which variant answered.
     */
    public static final String codeGetMaintainRemindList = "getMaintainRemindList";//保养提醒
    public static String codeCarList = "codeCarList";
    public static final String codeVehPolicyList = "codeVehPolicyList";  //保险公司
    public static final String codeVehSubsystemList = "getVehSubsystemList";  //子系统列表
    public static final String codeUpdateInspectionInfo = "codeUpdateInspectionInfo"; //修改年检记录

    public static final String codeMaintainCount = "codeMaintainCount"; //保养统计
    public static final String codeInspectionList = "codeInspectionList"; //年检列表
    /**
     * Disposables recorded by getMaintainRecordLists, getInspectionLists and getInsuranceLists
     * only. Each of those methods disposes and clears the whole list before it subscribes, so the
     * list is shared across all three rather than kept per endpoint. The plain (non-"Lists")
     * methods never add to it and cannot be cancelled through it.
     */
    private List<Disposable> disposables = new ArrayList<>();
    public static final String codeInspectionDetailList = "codeInspectionDetailList"; //年检明细列表
    public static final String codeMaintainRecordList = "codeMaintainRecordList"; //保养记录
    public static final String codeInsuranceList = "codeInsuranceList"; //车辆保险list
    public static final String codeInsuranceDetail = "codeInsuranceDetail"; //车辆保险详情
    public static final String codeAddInsurance = "codeAddInsurance"; //添加投保记录
    public static final String codeEditInsurance = "codeEditInsurance"; //修改投保记录
    public static final String codeAddInspectionInfo = "codeAddInspectionInfo"; //添加年检记录
    public static final String codeInsuranceType = "codeInsuranceType"; //车辆险种list
    private Context context;

    public UpkeepPresenter(Context context) {
        this.context = context;
    }

    /**
     * Takes a caller-built HttpParams as is and encrypts its map directly, with no progress
     * dialog. Unlike most methods here it does not override onFailure, so only onError and
     * onSuccess reach the view.
     */
    @Override
    public void getMaintainCount(HttpParams httpParams) {
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getMaintainCount(URLs.MAINTAIN_COUNT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<MaintainCountBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The reply arrives asynchronously, so the view may already be detached.
                        // Every callback checks isViewAttached before touching getView().
                        if (isViewAttached()) {
                            // The user sees the message as a toast, and the same text also goes to
                            // showError so the view can update its own state.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<MaintainCountBean> response) {
                        if (isViewAttached()) {
                            // The decoded MaintainCountBean in response.module is handed over
                            // untouched. All interpretation is left to the view's handler for
                            // codeMaintainCountBean's tag.
                            getView().showResult(response.module, codeMaintainCount);
                        }
                    }

                });
    }

    @Override
    public void getMaintainRemindList(HttpParams httpParams) {
        // Same flow as getMaintainCount, with the caller's HttpParams encrypted as is and no
        // dialog. This one also overrides onFailure.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getMaintainRemindList(URLs.MAINTAIN_REMIND_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<MaintainRemindBean>>>() {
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
                    public void onSuccess(Response<List<MaintainRemindBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeGetMaintainRemindList);
                        }
                    }

                });
    }


    /**
     * 保养记录列表
     */
    @Override
    public void getMaintainRecordList(HashMap<String, Object> params) {
        // The endpoint URL is given both to the HttpParams constructor and to the service call.
        // The constructor may seed entries tied to that URL before the caller's data is added.
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_RECORD_LIST);
        // Caller entries are copied in after construction, so a caller key that matches a seeded
        // key replaces the seeded value, as Map.putAll does.
        httpParams.getMap().putAll(params);
        // Passing getView().getDialog() selects the progress variant of setSubscribe, which pairs
        // the request with the view's dialog. This variant is not tracked in disposables.
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainRecordList(URLs.MAINTAIN_RECORD_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarKeepBean>>>() {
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
                    public void onSuccess(Response<List<CarKeepBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeMaintainRecordList);
                        }
                    }
                });
    }

    /**
     * 保养记录列表
     */
    @Override
    public void getMaintainRecordLists(HashMap<String, Object> params) {
        // Cancels every request still pending from any of the three "Lists" methods. For example,
        // calling this while a getInsuranceLists request is in flight disposes that request, so
        // its onSuccess never reaches the view and cannot overwrite the newer result.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps the list from growing with dead handles. Without it,
        // later calls would dispose stale entries again and the list would keep every past
        // subscription.
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_RECORD_LIST);
        httpParams.getMap().putAll(params);
        // No dialog is passed here, so repeated calls, such as paging or refreshing, run without a
        // progress indicator.
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainRecordList(URLs.MAINTAIN_RECORD_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CarKeepBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        // The base handling runs first, so the callback keeps its default
                        // behaviour and only adds the recording step.
                        super.onDisposable(d);
                        disposables.add(d);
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
                    public void onSuccess(Response<List<CarKeepBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeMaintainRecordList);
                        }
                    }
                });
    }

    /**
     * 年检列表
     */
    @Override
    public void getInspectionList(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.INSPECTION_LIST);
        httpParams.getMap().putAll(data);
        // Progress-dialog request for inspection records with caller filters. It is independent of
        // the shared disposables, so getInspectionLists cannot cancel it.
        Api.setSubscribe(Api.getInstance().getAPIService().getInspectionList(URLs.INSPECTION_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<YearCheckBean>>>() {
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
                    public void onSuccess(Response<List<YearCheckBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInspectionList);
                        }
                    }
                });
    }

    /**
     * 年检列表
     */
    @Override
    public void getInspectionLists(HashMap<String, Object> data) {
        // Same cancel-then-request pattern as getMaintainRecordLists. A pending maintenance or
        // insurance "Lists" request is cancelled here too, not just an earlier inspection one.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.INSPECTION_LIST);
        httpParams.getMap().putAll(data);
        Api.setSubscribe(Api.getInstance().getAPIService().getInspectionList(URLs.INSPECTION_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<YearCheckBean>>>() {

                    // The handle is recorded for the next cancel pass of any "Lists" method.
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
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
                    public void onSuccess(Response<List<YearCheckBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInspectionList);
                        }
                    }
                });
    }


    /**
     * 查看年检列表
     */
    @Override
    public void getInspectionDetailList(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.INSPECTION_DETAIL_LIST);
        httpParams.getMap().putAll(data);
        // Fetches inspection entries from the detail endpoint. The result is also a YearCheckBean
        // list but is tagged codeInspectionDetailList, so the view keeps it apart from the
        // inspection list.
        Api.setSubscribe(Api.getInstance().getAPIService().getInspectionDetailList(URLs.INSPECTION_DETAIL_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<YearCheckBean>>>() {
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
                    public void onSuccess(Response<List<YearCheckBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInspectionDetailList);
                        }
                    }
                });
    }

    /**
     * 车辆保险列表
     */
    @Override
    public void getInsuranceList(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.INSURANCE_LIST);
        httpParams.getMap().putAll(data);
        // Insurance list request with a progress dialog. It is not recorded in disposables, unlike
        // getInsuranceLists.
        Api.setSubscribe(Api.getInstance().getAPIService().getVehInsuranceList(URLs.INSURANCE_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<InsuranceListBean>>>() {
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
                    public void onSuccess(Response<List<InsuranceListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInsuranceList);
                        }
                    }
                });
    }

    /**
     * 车辆保险列表
     */
    @Override
    public void getInsuranceLists(HashMap<String, Object> data) {
        // Disposes pending requests from all three "Lists" methods before starting a new insurance
        // list request.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.INSURANCE_LIST);
        // The service is fetched before the caller's data is merged. The order has no effect,
        // because the map is only read when encryptionCode runs in the next statement.
        HttpService httpService = Api.getInstance().getAPIService();
        httpParams.getMap().putAll(data);
        Api.setSubscribe(httpService.getVehInsuranceList(URLs.INSURANCE_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<InsuranceListBean>>>() {
                    // The handle is recorded so the next "Lists" call from any of the three
                    // methods can cancel this request.
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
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
                    public void onSuccess(Response<List<InsuranceListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInsuranceList);
                        }
                    }
                });
    }

    /**
     * 保险详情
     */
    @Override
    public void getInsuranceDetail(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.INSURANCE_DETAIL);
        httpParams.getMap().putAll(data);
        // Single-record request: module is one InsuranceDetailBean rather than a list.
        Api.setSubscribe(Api.getInstance().getAPIService().getInsuranceDetail(URLs.INSURANCE_DETAIL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<InsuranceDetailBean>>() {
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
                    public void onSuccess(Response<InsuranceDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInsuranceDetail);
                        }
                    }
                });
    }


    /**
     * 添加投保记录
     */
    @Override
    public void addInsurance(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.ADD_INSURANCE);
        httpParams.getMap().putAll(data);
        // Write request, so the reply type is Response<Object>. The view gets whatever module
        // holds under codeAddInsurance and treats reaching showResult as success.
        Api.setSubscribe(Api.getInstance().getAPIService().addInsurance(URLs.ADD_INSURANCE, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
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
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeAddInsurance);
                        }
                    }
                });
    }

    /**
     * 编辑投保记录
     */
    @Override
    public void editInsurance(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.EDIT_INSURANCE);
        httpParams.getMap().putAll(data);
        // Same shape as addInsurance but sent to the edit endpoint. The caller's data must
        // identify the record, because nothing here adds an id.
        Api.setSubscribe(Api.getInstance().getAPIService().editInsurance(URLs.EDIT_INSURANCE, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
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
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeEditInsurance);
                        }
                    }
                });
    }

    /**
     * 获取车辆险种列表
     */
    @Override
    public void getInsuranceType(HashMap<String, Object> data) {
        // Fetches the insurance kinds for selection. The service is obtained before the params are
        // built; the order does not matter, since neither step depends on the other.
        HttpService httpService = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(URLs.INSURANCE_TYPE);
        httpParams.getMap().putAll(data);
        Api.setSubscribe(httpService.getInsuranceType(URLs.INSURANCE_TYPE, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<InsuranceTypeBean>>>() {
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
                    public void onSuccess(Response<List<InsuranceTypeBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeInsuranceType);
                        }
                    }
                });
    }

    /**
     * Uploads one multipart file. The caller chooses the result tag, so a screen with several
     * photo slots can tell which slot a reply belongs to.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part part, final String code) {
        HttpService httpService = Api.getInstance().getAPIService();
        // Holds only what the constructor seeds for the upload URL. No caller data is added.
        HttpParams baseRequest = new HttpParams(URLs.UPLOADFILE_URL);
        // Unlike the other endpoints, the encrypted map is serialized to a JSON string with Gson
        // and sent next to the file part, not passed as a map.
        Api.setSubscribe(httpService.getFile(URLs.UPLOADFILE_URL, part, new Gson().toJson(ECodeUtils.encryptionCode(baseRequest.getMap()))), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The view gets the fixed tag codeUploadPhotoError instead of the message, so
                    // it can detect an upload failure by that value. The message text appears only
                    // in the toast.
                    getView().showError("codeUploadPhotoError");
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }

            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    // The reply is routed with the caller's tag, not a constant of this class, so
                    // the view must handle whatever code it passed in.
                    getView().showResult(response.module, code);
                }

            }
        });

    }

    /**
     * 添加年检信息
     */
    @Override
    public void addInspectionInfo(HttpParams data) {
        // The caller supplies a fully built HttpParams. Its map is encrypted as is, and nothing is
        // merged here.
        Api.setSubscribe(Api.getInstance().getAPIService().addInspectionInfo(URLs.ADD_INSPECTION_INFO, ECodeUtils.encryptionCode(data.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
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
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeAddInspectionInfo);
                        }
                    }
                });
    }

    /**
     * 已读
     */
    @Override
    public void updateAlarmRead(Map data, String code) {
        // code serves three roles: the HttpParams constructor argument, the endpoint passed to
        // updateAlarmRead, and the tag for showResult. One string chooses both the endpoint and
        // how the view handles the reply.
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(data);
        // No progress dialog, and the disposable is not tracked.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .updateAlarmRead(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                });
    }

    @Override
    public void updateInspectionInfo(HttpParams data) {
        // Same flow as addInspectionInfo with a caller-built HttpParams, but sent to the update
        // endpoint and tagged codeUpdateInspectionInfo.
        Api.setSubscribe(Api.getInstance().getAPIService().updateInspectionInfo(URLs.UPDATE_INSPECTION_INFO, ECodeUtils.encryptionCode(data.getMap())),
        getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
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
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeUpdateInspectionInfo);
                        }
                    }
                });
    }

    /**
     * 获取车辆子系统列表
     */
    @Override
    public void getVehSubsystemList() {
        // No caller input: the request carries only the entries the HttpParams constructor seeds
        // for this URL.
        HttpParams httpParams = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);
        Api.setSubscribe(Api.getInstance().getAPIService().getVehSubsystemList(URLs.VEH_SUBSYSTEM_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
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
                    public void onSuccess(Response<List<SubsystemBean>> response) {
                        if (isViewAttached()) {
                            // The SubsystemBean list is tagged codeVehSubsystemList.
                            getView().showResult(response.module, codeVehSubsystemList);
                        }
                    }
                });
    }

    /**
     * 保险公司列表
     */
    @Override
    public void getVehPolicyList(HashMap<String, Object> data) {
        HttpParams httpParams = new HttpParams(URLs.VEH_POLICY_LIST);
        HttpService httpService = Api.getInstance().getAPIService();
        httpParams.getMap().putAll(data);
        // Insurer list request with caller filters merged into the map. The result, an
        // InsurancePolicyBean list, is tagged codeVehPolicyList.
        Api.setSubscribe(httpService.getVehPolicyList(URLs.VEH_POLICY_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<InsurancePolicyBean>>>() {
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
                    public void onSuccess(Response<List<InsurancePolicyBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehPolicyList);
                        }
                    }
                });
    }
}
