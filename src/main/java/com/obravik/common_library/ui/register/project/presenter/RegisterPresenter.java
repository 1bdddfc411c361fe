/*
 * Sends the register screen's network requests and hands each outcome back to the attached view.
 * Every method encrypts its parameter map with ECodeUtils.encryptionCode and passes the service
 * call, with the view's dialog, to Api.setSubscribe. The callback then routes each outcome to the
 * view. An error becomes a toast plus showError. A failure becomes showError with an empty
 * message. A success becomes showResult with the response's module and the caller's code, so one
 * view can tell its requests apart.
 */
package com.obravik.common_library.ui.register.project.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AreaBean;
import com.obravik.network_library.model.enclosure.ProjectGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class RegisterPresenter extends BasePresenter<IRegisterContract.View> implements IRegisterContract.Presenter {

    /**
     * Taken once when the presenter is created. getRCP, getUserProject and uploadPhoto use it,
     * while the other two methods fetch the service from Api again on each call.
     */
    private HttpService service = Api.getInstance().getAPIService();

    private Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void applyCompanyProject(HttpParams params, String code) {
        // The dialog is read from the view at call time. The callbacks below run later, so they
        // check isViewAttached before touching the view.
        Api.setSubscribe(Api.getInstance().getAPIService().applyCompanyProject(URLs.PROJECT_COMPANY_REGISTER, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                // The same display message goes both to a toast and to showError.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                // onFailure carries no exception, so showError gets an empty string, unlike
                // onError, which passes the exception's display message.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    // data.module is passed as-is with this call's code. For example, calling with
                    // code "apply" delivers showResult(module, "apply").
                    getView().showResult(data.module, code);
                }
            }
        });
    }

    @Override
    public void getDistrictList(HttpParams params, String code) {
        // Same flow as applyCompanyProject, but the success data is a list of AreaBean.
        Api.setSubscribe(
                Api.getInstance().getAPIService().getDistrictList(URLs.DISTRICT_LIST, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<AreaBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<AreaBean>> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, code);
                        }
                    }
                });
    }

    @Override
    public void getRCP(HashMap<String, Object> par, String code) {
        // Unlike the first two methods, this one builds the HttpParams itself from the URL
        // constant and then copies the caller's map into it.
        String url = URLs.REA_RCP;
        HttpParams httpParams = new HttpParams(url);
        // putAll replaces any entry with the same key, so caller values win over anything the
        // HttpParams constructor set. An empty par adds nothing, and a null par throws
        // NullPointerException.
        httpParams.getMap().putAll(par);
        Api.setSubscribe(service.carApply(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }
        });
    }

    @Override
    public void getUserProject(HashMap<String, Object> par, String code) {
        String url = URLs.APPLY_DETAIL;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(par);
        // Same pattern as getRCP, against URLs.APPLY_DETAIL, with the success data typed as
        // ProjectGroupBean.
        Api.setSubscribe(service.getUserProjectAndGroups(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ProjectGroupBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<ProjectGroupBean> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }
        });
    }

    @Override
    public void uploadPhoto(MultipartBody.Part file, String code) {
        String url = URLs.UPLOADFILE_URL;
        HttpParams params = new HttpParams(url);
        // No caller values are added here. Only what HttpParams holds for this URL is encrypted,
        // and Gson turns the encrypted result into a JSON string sent beside the file part.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));

        // The file travels as a multipart part. On success, the list of UploadBean reaches
        // showResult as module, together with the code.
        Api.setSubscribe(service.getFile(url, file, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }
        });

    }

}
