/*
 * Sends the web-view screen's server requests and routes each reply back to the view. Every method
 * builds a parameter map, passes it through ECodeUtils.encryptionCode and subscribes the call
 * through Api.setSubscribe or Apis.setSubscribe, most with the view's dialog for progress. Each
 * reply reaches getView().showResult with a tag: one of the three constants, the caller's code,
 * the dialog or photo type, or a request code. That tag is how one view tells the answers apart.
 * Methods read getView() when they are called, so call them only while a view is attached;
 * callbacks check isViewAttached before touching the view.
 */
package com.obravik.common_library.ui.webview.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WebViewPresenter extends BasePresenter<IWebViewContract.View> implements IWebViewContract.Presenter {
    /**
     * Result tags for showResult, letting the view tell which of the three requests answered; they
     * are never sent to the server.
     */
    public static final String codeAddPraise = "codeAddPraise";
    public static final String codeAddVisit = "codeAddVisit";
    public static final String codeAddCollection = "codeAddCollection";

    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Posts params to URLs.ADD_PRAISE with a progress dialog, and on success hands the reply's
     * module to the view under codeAddPraise. An ApiException is both toasted and passed to
     * showError with its display message, while onFailure reports an empty message.
     */
    @Override
    public void addPraise(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().
                        addPraise(URLs.ADD_PRAISE, ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> stringResponse) {
                if (isViewAttached())
                    getView().showResult(stringResponse.module, codeAddPraise);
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
                if (isViewAttached())
                    getView().showError("");
            }
        });
    }

    /**
     * Same flow as addPraise, but through SubscriberCallBack with no dialog, so the visit is
     * recorded without a progress indicator; results carry the codeAddVisit tag.
     */
    @Override
    public void addVisitCount(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().
                        addVisitCount(URLs.ADD_VISIT_COUNT, ECodeUtils.encryptionCode(params.getMap()))
                , new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> stringResponse) {
                if (isViewAttached())
                    getView().showResult(stringResponse.module, codeAddVisit);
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
                if (isViewAttached())
                    getView().showError("");
            }
        });
    }

    /**
     * Mirrors addPraise against URLs.ADD_COLLECTION, with a progress dialog, and tags results
     * codeAddCollection.
     */
    @Override
    public void addCollection(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().
                        addCollection(URLs.ADD_COLLECTION, ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> stringResponse) {
                if (isViewAttached())
                    getView().showResult(stringResponse.module, codeAddCollection);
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
                if (isViewAttached())
                    getView().showError("");
            }
        });
    }

    /**
     * Goes through URLs.SALARY_INTF_URL: the caller's map is turned into a fastjson string under
     * intfParam, and the target path is given under intfMethod. Results are tagged with
     * dialogType, so several dictionary requests from one screen stay apart. There is no onFailure
     * override, so that path keeps the base callback's behaviour.
     */
    @Override
    public void dictList(Map map,String dialogType) {
        Api.setSubscribe(Api.getInstance().getAPIService().
                        dictList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(new HttpParams(URLs.SALARY_INTF_URL).
                                put("intfParam", JSON.toJSONString(map)).
                                put("intfMethod", "/salary/app/employeeInfo/dictList").
                                getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DictListBean>>>() {
            @Override
            public void onSuccess(Response<List<DictListBean>> stringResponse) {
                if (isViewAttached()) {
                    getView().showResult(stringResponse.module, dialogType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Delegates with a null exportFlag, which the three-argument form treats as absent.
     */
    @Override
    public void getQualityTaskDetailHtml(String taskId, String code) {
        getQualityTaskDetailHtml(taskId,null,code);
    }

    /**
     * code is used three times: to build the params, as the endpoint handed to the service, and as
     * the result tag. A caller must therefore pass the request path as code and expect the reply
     * under that same string.
     */
    @Override
    public void getQualityTaskDetailHtml(String taskId,String exportFlag, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(code);
        params.getMap().put("taskId",taskId);
        // exportFlag is sent only when it is neither null nor empty; for example, ("42", null, c)
        // sends only taskId=42.
        if(!TextUtils.isEmpty(exportFlag)){
            params.getMap().put("exportFlag",exportFlag);
        }
        Api.setSubscribe(apiService.getQualityTaskDetailHtml(code, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    // Errors are only toasted and the view gets no showError, so a view waiting on
                    // this reply must not rely on an error callback.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<SingleStringBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Copies every entry of map into the params after construction, so a caller key replaces any
     * entry of the same name already there; map must not be null, since putAll rejects it. This
     * follows the same code-as-endpoint-and-tag pattern as getQualityTaskDetailHtml, and errors
     * are only toasted.
     */
    @Override
    public void getSalaryApproveHtml(Map map, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(code);
        params.getMap().putAll(map);
        Api.setSubscribe(apiService.getSalaryApproveHtml(code, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<SingleStringBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Sends all parts in one multipart call to code, with isShow "2" and moduleType "attModule"
     * fixed. The processed map is turned into one JSON string by Gson and travels beside the
     * parts. Subscribes through Apis rather than Api, like the multi-file uploads below.
     */
    @Override
    public void uploadFileAttachment(List<MultipartBody.Part> part, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(code);
        params.getMap().put("isShow","2");
        params.getMap().put("moduleType","attModule");
        Apis.setSubscribe(apiService.uploadFileAttachment(code, part, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                // The toast is followed by an empty showError, so an ApiException and onFailure
                // both reach the view the same way.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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
     * Maps photoType to ocrType: idCardOcr gives 2, driverOcr 3 and bankCardOcr 4. Any other
     * value, including null since TextUtils.equals allows it, keeps 1.
     */
    @Override
    public void uploadFileForOCR(MultipartBody.Part part,String photoType) {
        int ocrType = 1;
        if(TextUtils.equals("idCardOcr",photoType)){
            ocrType = 2;
        }else if(TextUtils.equals("bankCardOcr",photoType)){
            ocrType = 4;
        }else if(TextUtils.equals("driverOcr",photoType)){
            ocrType = 3;
        }
        HttpService apiService = Api.getInstance().getAPIService();
        Gson gson = new Gson();
        // The single file goes to URLs.UPLOAD_FILE_OCR with isSaveFile true and the chosen
        // ocrType, both inside the Gson-serialised params string.
        Api.setSubscribe(apiService.getFileOcr(URLs.UPLOAD_FILE_OCR,part, gson.toJson(ECodeUtils.encryptionCode(new HttpParams(URLs.UPLOAD_FILE_OCR).put("isSaveFile", true).put("ocrType", ocrType).getMap())))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadOcrBean>>>() {
            @Override

            public void onSuccess(Response<List<UploadOcrBean>> stringResponse) {
                if (isViewAttached())
                    getView().showResult(stringResponse.module, photoType);
            }

            // Both success and error carry photoType as their tag, so the view knows which capture
            // a reply or a failure belongs to.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(photoType);
                }
            }
        });
    }

    /**
     * The caller supplies the full params, which are processed and turned into JSON before the
     * service is fetched. The file always goes to URLs.UPLOADFILE_URL, success is tagged with
     * code, and errors are only toasted.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part part, HttpParams params,String code) {
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        HttpService apiService = Api.getInstance().getAPIService();
        Api.setSubscribe(apiService.getFile(URLs.UPLOADFILE_URL, part, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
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
     * Same as the three-argument uploadPhoto, except the endpoint is the url argument and the tag
     * is requestCode as text; for example, 1001 reaches the view as "1001".
     */
    @Override
    public void uploadPhoto(MultipartBody.Part part, HttpParams params, String url, int requestCode) {
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        HttpService apiService = Api.getInstance().getAPIService();
        Api.setSubscribe(apiService.getFile(url, part, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, String.valueOf(requestCode));
                }
            }

        });
    }

    /**
     * code is both endpoint and tag, and moduleType is the only key added to the params. onError
     * only toasts and never checks the view, while onFailure sends an empty showError. Of the two
     * failure paths, only onFailure notifies the view.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts,String moduleType, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(code);
        params.put("moduleType",moduleType);
        Apis.setSubscribe(apiService.getFileList(code, parts, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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
     * Same as the moduleType overload, but adds no keys of its own, so only what HttpParams built
     * from code is sent with the parts.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(code);
        Apis.setSubscribe(apiService.getFileList(code, parts, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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
     * Unlike the code-based uploads, the endpoint is always URLs.UPLOADFILE_URL and code serves
     * only as the result tag. isShow and userName are added only when userOpen is exactly "1", and
     * userName first passes through StrUtil.getDefaultValue. For example, userOpen "0" or null
     * sends just the params HttpParams built from the URL.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, String code, String userOpen, String userName) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        if (TextUtils.equals(userOpen, "1")) {
            params.getMap().put("isShow", "2");
            params.getMap().put("userName", StrUtil.getDefaultValue(userName));
        }
        Apis.setSubscribe(apiService.getFileList(URLs.UPLOADFILE_URL, parts, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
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
     * Puts moduleType before the userOpen check, whatever its value, then applies the same
     * userOpen rule and the same endpoint as the four-argument overload. Results are tagged with
     * code, errors are only toasted, and onFailure sends an empty showError to an attached view.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, String code, String userOpen, String userName, String moduleType) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        params.getMap().put("moduleType", moduleType);
        if (TextUtils.equals(userOpen, "1")) {
            params.getMap().put("isShow", "2");
            params.getMap().put("userName", StrUtil.getDefaultValue(userName));
        }
        Apis.setSubscribe(apiService.getFileList(URLs.UPLOADFILE_URL, parts, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached())
                    getView().showError("");
            }
        });
    }
}
