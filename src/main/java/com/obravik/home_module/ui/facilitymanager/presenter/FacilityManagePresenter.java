/*
 * Sends the facility requests for the management screens and returns each result to the attached
 * view through showResult, with a string tag that tells the view which request it answers. Each
 * method puts its parameters into an HttpParams map tied to an endpoint URL, passes that map
 * through ECodeUtils.encryptionCode and subscribes the matching HttpService call with
 * Api.setSubscribe, or Apis.setSubscribe for uploads. Every failure shows a toast, and most also
 * call showError. Callbacks check isViewAttached first because a reply can arrive after the view
 * has detached. Only the list query keeps its subscriptions, so each new list query cancels the
 * earlier ones.
 */
package com.obravik.home_module.ui.facilitymanager.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.FacilityTabCountBean;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 站点(设备)对应的presenter
 */
public class FacilityManagePresenter extends BasePresenter<IFacilityManageContract.View> implements IFacilityManageContract.Presenter {

    /**
     * 数据请求返回标识
     */
    public static String codeFacilityList = "20";
    /**
     * FacilityManageActivity.showResult compares tags against these values, so each one must stay
     * distinct from the others and from the URLs that are also used as tags. For example,
     * codeFacilityDelete holds the text "codeFacilityEdit", which is not equal to
     * codeFacilityEdit's "22".
     */
    public static String codeFacilityAdd = "21";
    public static String codeFacilityEdit = "22";
    public static String codeFacilityDelete = "codeFacilityEdit";
    public static String codeFacilityListError = "codeFacilityListError";
    public static String codeFacilityTypeEdit = "24";
    /**
     * The two upload tags are not read inside this class. uploadPhotos returns whatever tag its
     * caller passes in.
     */
    public static String codeUploadPhotoFacilityEdit = "3";
    public static String codeUploadPhotoFacility = "2";
    public static final String codeFacilityTypeCount = "codeFacilityTypeCount";
    /**
     * Fetched once from the Api singleton in the constructor and shared by every request method.
     */
    protected HttpService service;
    /**
     * Holds the subscriptions of list queries that are still running. Only queryFacilitys adds to
     * or empties it.
     */
    private List<Disposable> disposables;

    public FacilityManagePresenter() {
        this.service = Api.getInstance().getAPIService();
        this.disposables = new ArrayList<>();
    }

    /**
     * 站点(设备)类型的列表查询
     */
    @Override
    public void queryFacilitys(HashMap<String, Object> paramsMap, boolean isDialog) {
        // Disposes every earlier list query before a new one starts, so a slower old reply is not
        // delivered after a newer one. If the user switches tabs twice quickly, only the second
        // query stays alive.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // The list is emptied after disposing, so from here on it holds at most the new query's
        // subscription.
        disposables.clear();
        // Cancelling happens before this check, so a detached view still stops old queries but
        // starts no new one.
        if (!isViewAttached()) return;
        HttpParams params = new HttpParams(URLs.FACILITY_LIST);
        // The caller's keys are added after the HttpParams entries and replace any entry with the
        // same key.
        params.getMap().putAll(paramsMap);
        Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())),
                isDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {
            @Override
            public void onError(ApiException e) {
                // The error message is both shown as a toast and passed to showError.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<FacilityInfoBean>> response) {
                if (isViewAttached()) {
                    // The list is tagged codeFacilityList, which the activity hands to loadData.
                    getView().showResult(response.module, codeFacilityList);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adding d lets the next call to queryFacilitys dispose this request.
                super.onSubscribe(d);
                disposables.add(d);
            }
        });
    }

    /**
     * 站点(设备)中上传照片信息
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> list,String tag) {
        // The upload map holds only what HttpParams builds for the URL plus moduleType. After
        // encryption, Gson turns it into a JSON string that travels as headStr beside the
        // multipart parts.
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        params.getMap().put("moduleType", "facilityModule");
        String headStr = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL,list, headStr),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // The error passes the caller's tag instead of the message, so the
                            // view can tell which upload failed.
                            getView().showError(tag);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            // The uploaded-file list comes back under the same tag the caller
                            // supplied.
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    /**
     * 查询供应商列表
     */
    @Override
    public void getSupplierInfoList(String tag) {
        // The tag serves as both the endpoint URL and the result tag. No other parameters are
        // sent.
        HttpParams params = new HttpParams(tag);
        Api.setSubscribe(service.getSupplierInfoList(tag, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<SupplierInfoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SupplierInfoListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    /**
     * 查询站点(设备)类别
     */
    @Override
    public void queryFacilityType(String tag) {
        // The URL is fixed, and the tag only routes the result. getView() is called without an
        // attachment check.
        HttpParams params = new HttpParams(URLs.FACILITY_TYPE);
        Api.setSubscribe(service.queryFacilityType(URLs.FACILITY_TYPE,
                ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FacilityTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityTypeBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    /**
     * 新增站点(设备)
     */
    @Override
    public void addFacility(HttpParams paramsMap) {
        // The caller builds paramsMap, including its URL, and only its map is encrypted and sent.
        Api.setSubscribe(service.facilityAdd(URLs.FACILITY_ADD,
                ECodeUtils.encryptionCode(paramsMap.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The add response module is returned under codeFacilityAdd.
                            getView().showResult(response.module, codeFacilityAdd);
                        }
                    }
                });
    }

    /**
     * 编辑站点(设备)
     */
    @Override
    public void editFacility(HashMap<String,Object> paramsMap) {
        HttpParams params = new HttpParams(URLs.FACILITY_EDIT);
        // As in the list query, the caller's keys are merged over the defaults HttpParams creates
        // for FACILITY_EDIT.
        params.getMap().putAll(paramsMap);
        Api.setSubscribe(service.facilityEdit(URLs.FACILITY_EDIT,
                ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The edit response module is returned under codeFacilityEdit.
                            getView().showResult(response.module, codeFacilityEdit);
                        }
                    }
                });
    }

    /**
     * 删除站点(设备)
     */
    @Override
    public void deleteFacility(HttpParams paramsMap) {
        // The activity supplies a map built for FACILITY_DELETE that holds the facility id.
        Api.setSubscribe(service.facilityDelete(URLs.FACILITY_DELETE,
                ECodeUtils.encryptionCode(paramsMap.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // On this tag the activity reloads the list and the per-type counts.
                            getView().showResult(response.module, codeFacilityDelete);
                        }
                    }
                });
    }

    /**
     * 获取系统字典
     */
    @Override
    public void getCarHouseSysDic(String sdGroupid, String tag) {
        // The tag is the endpoint URL and the result tag. sdGroupid selects the dictionary group,
        // and the activity passes "FACILITY_TYPE".
        HttpParams httpParams = new HttpParams(tag);
        httpParams.getMap().put("sdGroupid",sdGroupid);
        Api.setSubscribe(service.getCarHouseSysDic(tag, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CarHouseSysDicBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarHouseSysDicBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    /**
     * 查询站点(设备)各类型的数量
     */
    @Override
    public void getFacilityTypeCount(HashMap<String, Object> paramsMap) {
        // Runs without a dialog. Unlike the other silent calls, its errors also reach showError.
        HttpParams params = new HttpParams(URLs.FACILITY_TYPE_COUNT);
        params.getMap().putAll(paramsMap);
        Api.setSubscribe(service.getFacilityTypeCount(URLs.FACILITY_TYPE_COUNT, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<FacilityTabCountBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityTabCountBean>> response) {
                        if (isViewAttached()) {
                            // The counts are tagged codeFacilityTypeCount, and the activity writes
                            // them onto its tabs.
                            getView().showResult(response.module, codeFacilityTypeCount);
                        }
                    }
                });
    }
}
