/*
 * Presenter for the camera screen that turns each view request into one HTTP call and routes the
 * outcome back to the attached view. Each method builds an HttpParams for the target URL, adds any
 * caller fields, and passes the map through ECodeUtils.encryptionCode. The encoded map is either
 * sent as a form map, or serialized by Gson into one string sent beside multipart file parts.
 * Calls run through Api.setSubscribe or Apis.setSubscribe with a SubscriberCallBack, or with a
 * ProgressSubscriberCallBack tied to a dialog from the view; one upload enqueues a plain Retrofit
 * call instead. Results reach showResult, mostly tagged with the caller's request code so the view
 * can tell responses apart, and every callback does nothing once the view is detached. Only
 * getQualityAreaLists keeps state across calls: the subscriptions it cancels before each new
 * request.
 */
package com.obravik.common_library.ui.camera.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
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
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.UserImgSaveBean;
import com.obravik.network_library.model.checkin.CurrentEmpTaskBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

public class CameraPresenter extends BasePresenter<ICameraContract.View> implements ICameraContract.Presenter {

    private Context context;
    /**
     * Retrofit service taken from the Api singleton once at construction and used by most request
     * methods; the upload methods fetch their own service instance instead.
     */
    protected HttpService service;
    /**
     * Subscriptions opened by getQualityAreaLists. They are added from onDisposable and disposed
     * and emptied at the start of the next call, so after each call the list holds only what that
     * call's subscription reported.
     */
    private List<Disposable> disposables;

    /**
     * Only prepares fields. The view must already be attached through the base presenter before
     * any request method runs, because many of them ask getView() for a dialog before any callback
     * checks attachment.
     */
    public CameraPresenter(Context context) {
        this.context = context;
        service = Api.getInstance().getAPIService();
        disposables = new ArrayList<>();
    }

    /**
     * Fetches the server clock with only the base parameters and no dialog. A failure both toasts
     * and calls showError with the same request code, so the view learns that this particular time
     * request failed.
     */
    @Override
    public void getServerTime(final String requestCode) {
        final String url = URLs.GET_SERVER_TIME;
        HttpParams httpParams = new HttpParams(url);
        // The base parameters go through ECodeUtils.encryptionCode, and the string map it returns
        // is what the request actually sends.
        Map<String, String> map = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.getServerTime(url, map),
                new SubscriberCallBack<Response<ServerTimeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(Response<ServerTimeBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, requestCode);
                        }
                    }
                });
    }


    /**
     * 获取打卡页面详情
     */
    @Override
    public void getClockPageDetail(Map fields, final String requestCode, boolean showLoading) {
        String baseUrl = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(baseUrl);
        // Goes through the generic salary interface endpoint. The real target path travels in
        // intfMethod, and the caller's fields travel as one fastjson string in intfParam.
        params.put("intfParam", JSON.toJSONString(fields));
        params.put("intfMethod", "/salary/app/timeClockController/getClockPageDetail");
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(params.getMap());
        // Uses the view's default progress dialog. On error the method only toasts, so the view
        // gets no showError for this request code.
        Api.setSubscribe(service.getClockPageDetail(baseUrl, paramsMap),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<ClockPageDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ClockPageDetailBean> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, requestCode);
                        }
                    }
                });
    }


    /**
     * Uploads several parts in one multipart request. requestCode is used both as the endpoint URL
     * and as the tag on the result, so callers must pass the upload URL itself.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> file, String requestCode) {
        Api api = Api.getInstance();
        HttpService service1 = api.getAPIService();
        HttpParams httpParams = new HttpParams(requestCode);
        // Unlike the form requests, the encoded map is turned into one JSON string by Gson and
        // sent as a single parameter beside the file parts.
        String params = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // Subscribes through Apis rather than Api. onFailure hands the view an empty error code,
        // while onError only toasts.
        Apis.setSubscribe(service1.getFileList(requestCode, file, params), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, requestCode);
                        }
                    }
                });
    }

    /**
     * Same as the two-argument overload, but moduleType is added before encoding, so the encoded
     * map covers it too.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> file, String moduleType, String requestCode) {
        Api api = Api.getInstance();
        HttpService service1 = api.getAPIService();
        HttpParams httpParams = new HttpParams(requestCode);
        httpParams.put("moduleType", moduleType);
        String params = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service1.getFileList(requestCode, file, params), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, requestCode);
                        }
                    }
                });
    }

    /**
     * Single-file upload to the fixed upload URL that skips the Rx helpers and enqueues the
     * Retrofit call directly. There is no progress dialog and no Response wrapper, so the view
     * receives the raw body object tagged with gzc.
     */
    @Override
    public void uploadPhotos(MultipartBody.Part file, String gzc) {
        Api api = Api.getInstance();
        HttpService service = api.getAPIService();
        String baseUrl = URLs.UPLOADFILE_URL;
        HttpParams params = new HttpParams(baseUrl);
        String params1 = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.getInstance().getAPIService().getFiles(baseUrl, file, params1).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (isViewAttached()) {
                    // Retrofit calls onResponse for any HTTP status, including 4xx and 5xx. Only
                    // a successful status delivers the body as a result keyed by gzc; an error
                    // status goes to the view as an error with an empty code.
                    if (response.isSuccessful()) {
                        getView().showResult(response.body(), gzc);
                    } else {
                        getView().showError("");
                    }
                }
            }

            // Retrofit reports network failures and exceptions raised while building the request
            // or reading the response here. The view gets the same empty error code as for an
            // error status.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Single-file upload to the fixed upload URL with a labelled progress dialog. Unlike
     * uploadPhotos, onError both toasts and passes the display message to showError, so the view
     * receives a message rather than a request code.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part file, String requestCode) {
        Api api = Api.getInstance();
        HttpService service = api.getAPIService();
        String baseUrl = URLs.UPLOADFILE_URL;
        HttpParams params = new HttpParams(baseUrl);
        String params1 = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));

        Api.setSubscribe(service.getFile(baseUrl, file, params1), getView().getDialog("上传中..."),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // The failure overload that carries a message forwards that message unchanged.
                    @Override
                    public void onFailure(String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, requestCode);
                        }
                    }
                });
    }

    /**
     * Same flow as the two-argument uploadPhoto. moduleType is written straight into the map from
     * getMap() so that encryptionCode sees it.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part file, String moduleType, String requestCode) {
        Api api = Api.getInstance();
        HttpService service = api.getAPIService();
        String baseUrl = URLs.UPLOADFILE_URL;
        HttpParams params = new HttpParams(baseUrl);
        params.getMap().put("moduleType", moduleType);
        String params1 = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));

        Api.setSubscribe(service.getFile(baseUrl, file, params1), getView().getDialog("上传中..."),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, requestCode);
                        }
                    }
                });
    }

    /**
     * Upload whose endpoint depends on the caller's moduleType; results carry UploadFileBean
     * rather than UploadBean, and no dialog is shown.
     */
    @Override
    public void uploadFileQuality(MultipartBody.Part file, HashMap<String, Object> httpParams, final String request) {
        String baseUrl = URLs.UPLOADFILE_URL;
        // Only the exact value "qualityModule" switches to UPFQ_URL; any other value, or a missing
        // key, keeps UPLOADFILE_URL. A moduleType stored as a non-String object throws
        // ClassCastException at the cast.
        if (StringUtils.equals((String) httpParams.get("moduleType"), "qualityModule")) {
            baseUrl = URLs.UPFQ_URL;
        }
        HttpParams httpParams1 = new HttpParams(baseUrl);
        // Caller entries are copied over the base parameters, so a caller key with the same name
        // as a base key replaces the base value.
        httpParams1.getMap().putAll(httpParams);
        String params1 = new Gson().toJson(ECodeUtils.encryptionCode(httpParams1.getMap()));
        // Both error paths report the fixed code "uploadFileFailure" instead of the request code,
        // so the view must match that string to detect a failed upload.
        Api.setSubscribe(service.uploadFileQuality(baseUrl, file, params1),
                new SubscriberCallBack<Response<List<UploadFileBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("uploadFileFailure");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("uploadFileFailure");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadFileBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, request);
                        }
                    }
                });
    }


    /**
     * Same endpoint choice and parameter merging as uploadFileQuality, but with a labelled
     * progress dialog. Here onError only toasts, and only onFailure sends "uploadFileFailure" to
     * the view.
     */
    @Override
    public void uploadFileQualitys(MultipartBody.Part file, HashMap<String, Object> httpParams, final String request) {
        String baseUrl = URLs.UPLOADFILE_URL;
        if (StringUtils.equals((String) httpParams.get("moduleType"), "qualityModule")) {
            baseUrl = URLs.UPFQ_URL;
        }

        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        String params1 = new Gson().toJson(ECodeUtils.encryptionCode(httpParams1.getMap()));
        Api.setSubscribe(service.uploadFileQuality(baseUrl, file, params1), getView().getDialog("上传中..."),
                new ProgressSubscriberCallBack<Response<List<UploadFileBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("uploadFileFailure");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadFileBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, request);
                        }
                    }
                });
    }


    /**
     * Form request to the work-group URL with the caller's entries merged over the base
     * parameters. There is no dialog, and errors only toast.
     */
    @Override
    public void getWorkGroupList(HashMap<String, Object> httpParams, final String requestCode) {
        String baseUrl = URLs.WG_URL;
        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams1.getMap());
        Api.setSubscribe(service.getWorkGroupList(baseUrl, paramsMap), new SubscriberCallBack<Response<List<WorkGroupListBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<WorkGroupListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }
        });
    }

    /**
     * Same merge-encode-send pattern as getWorkGroupList against QAKS_URL, shown behind the view's
     * default progress dialog.
     */
    @Override
    public void getQualityAreaKindSelector(HashMap<String, Object> httpParams, final String requestCode) {
        String baseUrl = URLs.QAKS_URL;
        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams1.getMap());
        Api.setSubscribe(service.getQualityAreaKindSelector(baseUrl, paramsMap), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaKindSelectorBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityAreaKindSelectorBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }
        });
    }

    /**
     * Loads areas from QLQ_URL behind a progress dialog; errors only toast. getQualityAreaLists
     * calls the same endpoint without a dialog but with cancellation.
     */
    @Override
    public void getQualityAreaList(HashMap<String, Object> httpParams, final String requestCode) {
        String baseUrl = URLs.QLQ_URL;
        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams1.getMap());
        Api.setSubscribe(service.getQualityAreaList(baseUrl, paramsMap), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityAreaBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }
        });
    }

    /**
     * Repeatable variant of getQualityAreaList. Earlier requests are disposed first, so a slower
     * older response cannot reach showResult after a newer call; no dialog is shown, and a failure
     * reaches the view as an empty error code.
     */
    @Override
    public void getQualityAreaLists(HashMap<String, Object> httpParams, final String requestCode) {
        // Cancel any still-running requests before starting a new one
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps the list from growing across calls. The new request's
        // subscription is added later through onDisposable.
        disposables.clear();
        String baseUrl = URLs.QLQ_URL;
        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams1.getMap());
        Api.setSubscribe(service.getQualityAreaList(baseUrl, paramsMap), new SubscriberCallBack<Response<List<QualityAreaBean>>>() {

            // Calls super so the base class still handles the subscription, then records it for
            // the next call to cancel.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityAreaBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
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

    /**
     * Same dialog-backed form request as getQualityAreaKindSelector, sent to QL_URL.
     */
    @Override
    public void getQualityLocalList(HashMap<String, Object> httpParams, final String requestCode) {
        String baseUrl = URLs.QL_URL;
        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams1.getMap());
        Api.setSubscribe(service.getQualityLocalList(baseUrl, paramsMap), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityLocalListBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityLocalListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }
        });
    }

    /**
     * Same dialog-backed form request as getQualityAreaKindSelector, sent to QE_URL.
     */
    @Override
    public void getQualityEvaluateType(HashMap<String, Object> httpParams, final String requestCode) {
        String baseUrl = URLs.QE_URL;
        HttpParams httpParams1 = new HttpParams(baseUrl);
        httpParams1.getMap().putAll(httpParams);
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams1.getMap());
        Api.setSubscribe(service.getQualityEvaluateType(baseUrl, paramsMap), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEvaluateTypeBean>>>() {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityEvaluateTypeBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, requestCode);
                }
            }
        });
    }

    /**
     * Routed through the salary interface endpoint like getClockPageDetail, with intfMethod naming
     * the spot-clock path. There is no dialog, and the trailing true is an extra argument to
     * Api.setSubscribe.
     */
    @Override
    public void spotClock(Map fields, final String gzc) {
        String url = URLs.SALARY_INTF_URL;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("intfParam", JSON.toJSONString(fields));
        httpParams.put("intfMethod", "/salary/app/spotTask/spotClock");
        Map<String, String> paramsMap = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.spotClock(url, paramsMap),
                new SubscriberCallBack<Response<List<CurrentEmpTaskBean.PhotoListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    // The two-argument failure overload toasts the server's message. The view is
                    // not notified of failures for this call, only of success through gzc.
                    @Override
                    public void onFailure(String code, String message) {
                        if (isViewAttached()) {
                            ToastUtils.show(message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CurrentEmpTaskBean.PhotoListBean>> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, gzc);
                        }
                    }
                }, true);
    }

    /**
     * As in uploadPhotos, requestCode is both the upload URL and the result tag. Caller fields are
     * merged, and the encoded map goes as one Gson JSON string beside the file; the result is a
     * single string bean, not a list.
     */
    @Override
    public void overtimePhotoUpload(MultipartBody.Part file, Map fields, final String requestCode) {
        HttpParams httpParams = new HttpParams(requestCode);
        httpParams.getMap().putAll(fields);
        String params1 = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Api.setSubscribe(service.overtimePhotoUpload(requestCode, file, params1),
                getView().getDialog("上传中..."), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<SingleStringBean> module) {
                        if (isViewAttached()) {
                            getView().showResult(module.module, requestCode);
                        }
                    }
                });
    }

    /**
     * The only request without a request code. Its result goes through the one-argument
     * showResult, so the view must recognise it by the result itself.
     */
    @Override
    public void getUserImgSaveFlag() {
        String url = URLs.USER_IMG_SAVE;
        HttpParams httpParams = new HttpParams(url);
        Map<String, String> map = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(service.getUserImgSaveFlag(url, map), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UserImgSaveBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UserImgSaveBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module);
                        }
                    }
                });
    }

    /**
     * Sends the caller's entries to the update URL with no dialog. The response body is untyped
     * and is passed on as is with the given tag; errors only toast.
     */
    @Override
    public void updateUserImgSaveFlag(HashMap<String, Object> httpParams, final String request) {
        String url = URLs.UPDATE_USER_IMG_SAVE;
        HttpParams params = new HttpParams(url);
        params.getMap().putAll(httpParams);
        Map<String, String> map = ECodeUtils.encryptionCode(params.getMap());

        Api.setSubscribe(service.updateUserImgSaveFlag(url, map), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, request);
                }
            }
        });

    }
}
