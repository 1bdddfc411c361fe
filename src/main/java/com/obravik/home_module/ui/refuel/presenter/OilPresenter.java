/*
 * Presenter for the refuelling screens: it sends each request to a backend endpoint and hands the
 * parsed result back to the attached view. Most methods follow one path: build an HttpParams for
 * the endpoint URL, merge in the caller's values, encrypt the map with ECodeUtils.encryptionCode,
 * subscribe through Api.setSubscribe, then pass response.module to showResult with a tag string.
 * The tag tells the view which response arrived. Progress variants also pass the view's dialog so
 * a loading indicator runs during the call. Cancellable variants share the disposables list, so
 * starting one aborts any other cancellable call still in flight.
 */
package com.obravik.home_module.ui.refuel.presenter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.CarModelBean;
import com.obravik.network_library.model.CarSmallTypeBean;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.DriverLicenseVehBean;
import com.obravik.network_library.model.DriverVehOilCountBean;
import com.obravik.network_library.model.LastVehOilDetailBean;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.OilStatisticsAnalysisBean;
import com.obravik.network_library.model.OilStatisticsBillBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.VehOilStatisticsCountBean;
import com.obravik.network_library.model.VehOilStatisticsHistoryBean;
import com.obravik.network_library.model.VehOilStatisticsListBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Each network callback checks isViewAttached() before touching the view, because responses can
 * arrive after the view has detached. The view must take showResult's Object payload and cast it
 * by tag to the list or bean type each method's callback declares.
 */
public class OilPresenter extends BasePresenter<IOilContract.View> implements IOilContract.Presenter {
    /**
     * Tag strings passed as the second argument of showResult or showError. The view compares the
     * tag to these constants to tell which request a payload belongs to, so changing a value here
     * also changes what the view must match.
     */
    public static final String codeRefuelList = "codeRefuelList";
    public static final String codeRefuelSubmit= "codeRefuelSubmit";
    /**
     * Used as a prefix, not a whole message: submission errors arrive as this text followed by the
     * error message, so the view can test with startsWith and still show the rest.
     */
    public static final String codeRefuelSubmitError= "codeRefuelSubmitError";
    public static final String codeEquipment = "codeEquipment";

    public static final String codeGetVehType ="codeGetVehType";
    public static final String codeCarSmallType ="codeCarSmallType";
    public static final String codeCarListDriver ="codeCarListDriver";
    public static final String codeCarList="codeCarList";
    public static final String codeGetAllVehList ="codeGetAllVehList";
    public static final String codeGetAllVehListSearch ="codeGetAllVehListSearch";
    public static final String codeGetLicenseVeh = "codeGetLicenseVeh";
    public static final String codeVehOilStatisticsAnalysis = "codeVehOilStatisticsAnalysis";
    public static final String codeVehOilStatisticsBill = "codeVehOilStatisticsBill";
    public static final String codeVehOilStatisticsHistory = "codeVehOilStatisticsHistory";
    public static final String codeVehOilStatisticsList = "codeVehOilStatisticsList";
    public static final String codeVehOilStatisticsCount = "codeVehOilStatisticsCount";
    public static final String codeVehOilStatisticsRank = "codeVehOilStatisticsRank";
    public static final String codeGetLastVehOilDetail = "codeGetLastVehOilDetail";
    /**
     * Unlike its neighbours, this tag's value is "getVehSubsystemList" and not the constant's own
     * name, so a view that matches on the literal text must use that value.
     */
    public static final String codeVehSubsystemList = "getVehSubsystemList";

    /**
     * Retrofit-style service taken once from the Api singleton in the constructor; every request
     * method in this class goes through it.
     */
    protected HttpService service;
    // 可取消的请求，新的搜索类请求发出前先取消旧的
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Only the service is set up here; the Context argument is not stored.
     */
    public OilPresenter(Context context) {
        service = Api.getInstance().getAPIService();
    }

    /**
     * Submits a refuelling record with no progress dialog. A success is reported under
     * codeRefuelSubmit. Failures take two routes, onError and onFailure(String), and each formats
     * the text for the view in its own way.
     */
    @Override
    public void addOilSubmit( HashMap<String, Object> params) {
        // Caller values are merged over whatever the HttpParams constructor already put in the
        // map, so a caller key with the same name replaces the base entry.
        HttpParams httpParams = new HttpParams(URLs.ADD_OIL_SUBMIT);
        httpParams.getMap().putAll(params);
        // The encrypted map, not the raw one, is what the service receives. The URL is passed both
        // to the params and to the service call.
        Api.setSubscribe(service.oilSubmit(URLs.ADD_OIL_SUBMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, codeRefuelSubmit);
                    }

                    // Transport or API errors show a toast and also reach the view with the
                    // submit-error prefix. For example, the display message "timeout" becomes
                    // "codeRefuelSubmitErrortimeout".
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(codeRefuelSubmitError + ex.getDisplayMessage());
                        }
                    }

                    // Failure messages beginning with "125" or "202198" go to the view unchanged.
                    // Any other message, including empty or null, gets the submit-error prefix. A
                    // null message becomes "codeRefuelSubmitErrornull" through string
                    // concatenation.
                    @Override
                    public void onFailure(String message) {
                        if (isViewAttached()) {
                            // isEmpty is checked first, so startsWith is never called on a null
                            // message.
                            if (!StringUtils.isEmpty(message) && (message.startsWith("125") || message.startsWith("202198"))) {
                                getView().showError(message);
                            } else {
                                getView().showError(codeRefuelSubmitError + message);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the photo categories for a refuelling entry from the URL the caller supplies, with
     * no extra parameters beyond what HttpParams adds.
     */
    @Override
    public void getAddOilPhotoType(String url) {
        HttpParams httpParams = new HttpParams(url);
        Api.setSubscribe(service.getAddOilPhotoType(url,ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<AddOilPhotoTypeBean>>>(){
                    @Override
                    public void onSuccess(Response<List<AddOilPhotoTypeBean>> response) {
                        if (isViewAttached()) {
                            // The URL itself is the tag, so the view must compare the tag against
                            // the same URL string it passed in.
                            getView().showResult(response.module, url);
                        }
                    }

                    // Errors only show a toast. showError is not called and onFailure is not
                    // overridden, so the view gets no error callback for this request.
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the vehicle model list under codeGetVehType, with a loading dialog.
     */
    @Override
    public void queryCarModel() {
        HttpParams httpParams =new HttpParams(URLs.GET_VEH_TYPE);
        // getView() is called here without the isViewAttached guard used in the callbacks, so this
        // method expects a view to be attached when it is called.
        Api.setSubscribe(service.getVehType(URLs.GET_VEH_TYPE, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarModelBean>>>(){
                    // A no-argument failure reaches the view as an empty error string, while
                    // onError passes the server's display message. The view therefore sees "" for
                    // this case and real text for API errors.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarModelBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeGetVehType);
                        }
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Lists the driver's vehicles under codeCarListDriver. The caller's HttpParams map is
     * encrypted as it is, so the caller decides which URL and fields it was built with.
     */
    @Override
    public void getDriverVehList(HttpParams params) {
        Api.setSubscribe(service.getDriverVehList(URLs.GET_DRIVER_VEH_LIST, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<DriverVehListBean>>>(){
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<DriverVehListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarListDriver);
                        }
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the refuelling history with a loading dialog, reported under codeRefuelList.
     * getOilHistroyLists below is the cancellable, dialog-free twin that uses the same tag.
     */
    @Override
    public void getOilHistroyList( HashMap<String, Object> params) {
        HttpParams httpParams = new HttpParams(URLs.OIL_HISTROY_LIST);
        httpParams.getMap().putAll(params);
        // The dialog comes from the view and is handed to the progress callback, which shows and
        // dismisses it around the request.
        Api.setSubscribe(service.getOilHistroyList(URLs.OIL_HISTROY_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<OilHistroyListBean>>>(){
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<OilHistroyListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeRefuelList);
                        }
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Cancellable history query for repeated searches: it aborts any earlier tracked call before
     * sending its own. It reports under codeRefuelList, the same tag as getOilHistroyList, so the
     * view cannot tell the two apart.
     */
    @Override
    public void getOilHistroyLists(HashMap<String, Object> params) {
        HttpParams httpParams = new HttpParams(URLs.OIL_HISTROY_LIST);
        httpParams.getMap().putAll(params);
        // Disposes every tracked call, including calls started by the other cancellable methods
        // (vehicle lists, bills, counts, history statistics), since they all share this list.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposal leaves the list holding at most the call about to start. Without
        // it, disposed subscriptions would pile up and be disposed again on every search.
        disposables.clear();
        // No dialog is passed here, which fits a search that may fire on every keystroke.
        Api.setSubscribe(service.getOilHistroyList( URLs.OIL_HISTROY_LIST,ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<OilHistroyListBean>>>(){

                    // Called when the subscription starts. Storing the Disposable here is what
                    // lets the next cancellable call abort this one; the super call keeps the base
                    // class's own handling.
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
                    public void onSuccess(Response<List<OilHistroyListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeRefuelList);
                        }
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the vehicle list under codeCarList with a loading dialog. getVehLists is the
     * cancellable version and reports under the same tag.
     */
    @Override
    public void getVehList(HttpParams params) {
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>(){
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarList);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Cancellable vehicle-list search with no dialog. Starting it aborts any tracked call from any
     * other cancellable method as well.
     */
    @Override
    public void getVehLists(HttpParams params) {
        // Disposal runs before the new request is built, so a late reply from the previous search
        // is dropped and cannot overwrite newer results.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // Same endpoint and payload as getVehList. Only the callback type (no dialog, tracks its
        // Disposable) differs.
        Api.setSubscribe(service.getCarList(URLs.CAR_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>(){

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
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarList);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads every vehicle available to the driver with a loading dialog, reported under
     * codeGetAllVehList.
     */
    @Override
    public void getAllVehList(HttpParams params) {
        Api.setSubscribe(service.getAllVehList(URLs.GET_ALLVEH_LIST, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<DriverAllVehListBean>>>(){
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<DriverAllVehListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeGetAllVehList);
                        }
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Search form of getAllVehList: it cancels tracked calls first and skips the dialog.
     */
    @Override
    public void getAllVehList1(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(service.getAllVehList(URLs.GET_ALLVEH_LIST, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<DriverAllVehListBean>>>(){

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
                    public void onSuccess(Response<List<DriverAllVehListBean>> response) {
                        if (isViewAttached()) {
                            // It reports under codeGetAllVehListSearch, not codeGetAllVehList, so
                            // the view can treat search results apart from the full list even
                            // though the endpoint is the same.
                            getView().showResult(response.module, codeGetAllVehListSearch);
                        }
                    }
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the vehicle tied to the driver's licence. Its payload is a single
     * DriverLicenseVehBean, not a list, so the view must cast it to that type.
     */
    @Override
    public void getLicenseVeh(HttpParams params) {
        Api.setSubscribe(service.getLicenseVeh(URLs.GET_LICENSE_VEH, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<DriverLicenseVehBean>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<DriverLicenseVehBean> response) {
                        if (isViewAttached()) {
                            // The view receives response.module as is. A null module on success is
                            // passed straight through, so the view has to handle it.
                            getView().showResult(response.module, codeGetLicenseVeh);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fetches a single text item from the caller's URL. The payload is a SingleStringBean reported
     * under that URL.
     */
    @Override
    public void getOilChangeDesc(String url) {
        HttpParams httpParams = new HttpParams(url);
        Api.setSubscribe(service.getOilChangeDesc(url,ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<SingleStringBean>>(){
                    @Override
                    public void onSuccess(Response<SingleStringBean> response) {
                        if (isViewAttached()) {
                            // As with the photo types, the URL string is the tag, so two calls
                            // with different URLs can share this method and still be told apart.
                            getView().showResult(response.module, url);
                        }
                    }

                    // Errors only toast. The view gets no showError for this request.
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Uploads one image for OCR with a loading dialog. Encrypted parameters travel as a JSON
     * string beside the multipart file, because a multipart request cannot carry the map as a form
     * body.
     */
    @Override
    public void uploadFileForOCR(MultipartBody.Part file,String url) {
        HttpParams httpParams = new HttpParams(URLs.UPLOAD_FILE_OCR);
        // moduleType "oilModule" is the only field added here. The longer overload below also
        // sends the OCR type, user name and address.
        httpParams.getMap().put("moduleType", "oilModule");
        // The map is encrypted first and then serialized by Gson, so the server receives the JSON
        // form of the encrypted map.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Api.setSubscribe(service.getFileOcr(URLs.UPLOAD_FILE_OCR,file,json),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadOcrBean>>>(){
                    @Override
                    public void onSuccess(Response<List<UploadOcrBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            // showError receives the URL, not the message, so the view knows which
                            // upload failed. The reason reaches the user only through the toast.
                            getView().showError(url);
                        }
                    }
                });
    }

    /**
     * Uploads one photo with no dialog, stamped with the stored location, the login's employer
     * name and the current time. uploadPhotos(Part, String) sends the same fields but with a
     * dialog.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part file,String url) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        httpParams.getMap().put("moduleType", "oilModule");

        // Location comes from Storage, not from the caller, so the stamp reflects the last stored
        // fix. The getLon and getLat calls expect that object to be present.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // Longitude comes first. For example, lon 120.5 and lat 30.25 give "120.5,30.25".
        String value = locationInfo.getLon() + "," + locationInfo.getLat();

        // isShow is sent as the string "1", not a number or boolean.
        httpParams.put("isShow","1");
        httpParams.put("position",value);// 坐标，用逗号分割
        httpParams.put("address", StrUtil.getDefaultValue(locationInfo.getAddress())); //地址
        // The user name is read from the stored login at upload time, so it follows whoever is
        // logged in when the method runs.
        httpParams.put("userName",Storage.getInstance().getLoginInfo().getEmployerName());
        // The time is formatted on the device with its default time zone as year-month-day
        // hour:minute:second, a 19-character string with a 24-hour clock.
        String currentTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        httpParams.put("dateTime",currentTime);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // The progress-free callback means the UI is not blocked while the photo uploads. Success
        // and failure still reach the view under the caller's URL.
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL,file,json),
                new SubscriberCallBack<Response<List<UploadBean>>>(){
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(url);
                        }
                    }
                });
    }

    /**
     * Same stamping as uploadPhoto but with a loading dialog, for flows where the user should wait
     * for the upload to finish.
     */
    @Override
    public void uploadPhotos(MultipartBody.Part file,String url) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        httpParams.getMap().put("moduleType", "oilModule");

        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        String value = locationInfo.getLon() + "," + locationInfo.getLat();

        httpParams.put("isShow","1");
        httpParams.put("position",value);// 坐标，用逗号分割
        httpParams.put("address", StrUtil.getDefaultValue(locationInfo.getAddress())); //地址
        httpParams.put("userName",Storage.getInstance().getLoginInfo().getEmployerName());
        String currentTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        httpParams.put("dateTime",currentTime);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // The only difference from uploadPhoto is the dialog argument and the progress callback
        // type. The endpoint and fields are identical.
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL,file,json),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>(){
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(url);
                        }
                    }
                });
    }

    /**
     * OCR upload where the caller sets the OCR function code, user name and address itself instead
     * of reading them from Storage. It always asks the server to keep the file.
     */
    @Override
    public void uploadFileForOCR(MultipartBody.Part file,int function,String userName,String address,String url){
        HttpParams httpParams = new HttpParams(URLs.UPLOAD_FILE_OCR);
        // isSaveFile is sent as a boolean and ocrType as an int. The mixed value types rely on the
        // map holding Objects.
        httpParams.put("isSaveFile",true);
        // The function code is forwarded unchecked, so the caller must pass a value the OCR
        // endpoint accepts.
        httpParams.put("ocrType",function);
        httpParams.put("userName",userName);
        httpParams.put("address",address);
        httpParams.put("moduleType","oilModule");
        // The order is the same as the simple OCR overload: encrypt, then turn into JSON, then
        // send beside the file part.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Api.setSubscribe(service.getFileOcr(URLs.UPLOAD_FILE_OCR,file,json),
                getView().getDialog(),new ProgressSubscriberCallBack<Response<List<UploadOcrBean>>>(){
                    @Override
                    public void onSuccess(Response<List<UploadOcrBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(url);
                        }
                    }
                });
    }

    /**
     * Uploads several files in one request through getFileList. It carries only moduleType, with
     * no location, user or time stamp, unlike the single-photo methods.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> file, String url) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        httpParams.getMap().put("moduleType", "oilModule");
        // One encrypted JSON string covers the whole batch. Parameters are not sent per file.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // An empty list is passed to the service as it is. Whether that is accepted depends on the
        // endpoint, and the reply still goes to the view under the URL.
        Api.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL,file,json),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>(){
                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(url);
                        }
                    }
                });
    }

    /**
     * Loads the vehicle sub-types for the caller's params under codeCarSmallType, with a loading
     * dialog.
     */
    @Override
    public void queryCarSmallType(HttpParams params) {
        Api.setSubscribe(service.getCarSmallType(URLs.CAR_SMALL_TYPES, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarSmallTypeBean>>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarSmallTypeBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarSmallType);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the fuel-statistics analysis as a single OilStatisticsAnalysisBean under
     * codeVehOilStatisticsAnalysis, with a loading dialog.
     */
    @Override
    public void vehOilStatisticsAnalysis(HttpParams params) {
        Api.setSubscribe(service.vehOilStatisticsAnalysis(URLs.VEH_OIL_STATISTICS_ANALYSIS, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<OilStatisticsAnalysisBean>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<OilStatisticsAnalysisBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsAnalysis);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the fuel bill summary with a loading dialog. vehOilStatisticsBills does the same
     * without a dialog and cancels earlier tracked calls, and both report under
     * codeVehOilStatisticsBill.
     */
    @Override
    public void vehOilStatisticsBill(HashMap<String, Object> params) {
        HttpParams httpParams=new HttpParams(URLs.VEH_OIL_STATISTICS_BILL);
        // Caller entries are merged into a map seeded for the bill endpoint, and the merged map is
        // what gets encrypted.
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.vehOilStatisticsBill(URLs.VEH_OIL_STATISTICS_BILL, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<OilStatisticsBillBean>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<OilStatisticsBillBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsBill);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                        ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Cancellable bill query. Here the in-flight calls are disposed before the params are built;
     * the order makes no difference to the request sent.
     */
    @Override
    public void vehOilStatisticsBills(HashMap<String, Object> params) {
        // This aborts any tracked list, history, count or search call too, not only earlier bill
        // queries.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams httpParams=new HttpParams(URLs.VEH_OIL_STATISTICS_BILL);
        httpParams.getMap().putAll(params);
        // No dialog is passed, and the Disposable is recorded in onDisposable below so the next
        // cancellable call can abort this one.
        Api.setSubscribe(service.vehOilStatisticsBill(URLs.VEH_OIL_STATISTICS_BILL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<OilStatisticsBillBean>>() {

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
                    public void onSuccess(Response<OilStatisticsBillBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsBill);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }
    /**
     * Fetches fuel counts as a single VehOilStatisticsCountBean under codeVehOilStatisticsCount,
     * with a loading dialog.
     */
    @Override
    public void vehOilStatisticsCount(HttpParams params) {
        Api.setSubscribe(service.vehOilStatisticsCount(URLs.VEH_OIL_STATISTICS_COUNT, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<VehOilStatisticsCountBean>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<VehOilStatisticsCountBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsCount);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Cancellable per-vehicle fuel count. The caller picks the tag through url, while the request
     * itself always goes to the fixed count endpoint.
     */
    @Override
    public void getDriverVehOilCount(Map<String,Object> map,String url) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams httpParams=new HttpParams(URLs.OIL_VEH_OIL_COUNT);
        // The caller's map is merged over the base entries, so a caller key with the same name
        // replaces them.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getDriverVehOilCount(URLs.OIL_VEH_OIL_COUNT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<DriverVehOilCountBean>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<DriverVehOilCountBean> response) {
                        if (isViewAttached()) {
                            // The tag is the caller's url argument, not the endpoint constant, so
                            // a caller can tell apart several screens that use this same request.
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            // Concatenating with "" turns a null display message into the text
                            // "null" instead of passing null to the view.
                            getView().showError(""+ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the fuel-statistics history list with a loading dialog under
     * codeVehOilStatisticsHistory.
     */
    @Override
    public void vehOilStatisticsHistory(HttpParams params) {
        Api.setSubscribe(service.vehOilStatisticsHistory(URLs.VEH_OIL_STATISTICS_HISTORY, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<VehOilStatisticsHistoryBean>>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<VehOilStatisticsHistoryBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsHistory);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Cancellable, dialog-free version of vehOilStatisticsHistory. It shares the tag, so results
     * from either method land in the same place in the view.
     */
    @Override
    public void vehOilStatisticsHistorys(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // Disposal already ran above, so only this call remains tracked once its subscription
        // starts.
        Api.setSubscribe( service.vehOilStatisticsHistory(URLs.VEH_OIL_STATISTICS_HISTORY, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<VehOilStatisticsHistoryBean>>>() {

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
                    public void onSuccess(Response<List<VehOilStatisticsHistoryBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsHistory);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the per-vehicle fuel statistics list under codeVehOilStatisticsList, with a loading
     * dialog.
     */
    @Override
    public void vehOilStatisticsList(HttpParams params) {
        Api.setSubscribe(service.vehOilStatisticsList(URLs.VEH_OIL_STATISTICS_LIST, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<VehOilStatisticsListBean>>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<VehOilStatisticsListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsList);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the fuel ranking. Its entries are parsed as OilHistroyListBean, the same type as the
     * history list, but they arrive under codeVehOilStatisticsRank so the view can keep them
     * apart.
     */
    @Override
    public void vehOilStatisticsRank(HttpParams params) {
        Api.setSubscribe(service.vehOilStatisticsRank(URLs.VEH_OIL_STATISTICS_RANK, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<OilHistroyListBean>>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<OilHistroyListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehOilStatisticsRank);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the latest refuelling details for a vehicle as a list of LastVehOilDetailBean, with
     * a loading dialog, under codeGetLastVehOilDetail.
     */
    @Override
    public void getLastVehOilDetail(HashMap<String, Object> params) {
        HttpParams httpParams = new HttpParams(URLs.GET_LAST_VEH_OIL_DETAIL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getLastVehOilDetail(URLs.GET_LAST_VEH_OIL_DETAIL, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<LastVehOilDetailBean>>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<LastVehOilDetailBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeGetLastVehOilDetail);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Loads the vehicle subsystem list with no caller input. The request carries only what
     * HttpParams puts in for the URL.
     */
    @Override
    public void getVehSubsystemList(){
        // The params are built here rather than passed in, so callers cannot add filters to this
        // request.
        HttpParams params = new HttpParams(URLs.VEH_SUBSYSTEM_LIST);
        Api.setSubscribe(service.getVehSubsystemList(URLs.VEH_SUBSYSTEM_LIST, ECodeUtils.encryptionCode(params.getMap())),getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<SubsystemBean>>>() {
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SubsystemBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeVehSubsystemList);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Queries facility records from a caller-chosen URL, with the caller's untyped Map merged into
     * the params. Results and errors are both keyed by that URL or message.
     */
    @Override
    public void queryFacility(Map params, String url) {
        HttpParams httpParams = new HttpParams(url);
        // The raw Map is merged without type checks; its entries go into the encrypted payload as
        // they are.
        httpParams.getMap().putAll(params);
        // This is the one place that checks for a null view at subscribe time: with no view, null
        // is passed as the dialog and the request still runs.
        Api.setSubscribe(service.queryFacility(url,ECodeUtils.encryptionCode(httpParams.getMap())),(getView()!=null?getView().getDialog():null),
                new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>(){
                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> response) {
                        if (isViewAttached()) {
                            // The URL is the tag, matching how the caller asked, so one view can
                            // run several facility queries at once.
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            // Concatenation turns a null display message into "null", so the view
                            // always gets a non-null string. No onFailure override is given, so
                            // that path is left to the base callback.
                            getView().showError(""+ex.getDisplayMessage());
                        }
                    }
                });
    }


}
