/*
 * Turns each survey-map action of the footprint screen into one network request and routes the
 * reply back to the attached view. Most methods build an HttpParams from the request code, merge
 * the caller's arguments into its map, encrypt that map with ECodeUtils and subscribe the matching
 * HttpService call through Api; the two uploads build their params from a fixed upload URL
 * instead. Replies land in a ProgressSubscriberCallBack that, only while the view is attached,
 * toasts an error and passes it to showError, or passes the response module to showResult together
 * with the same code. Apart from the service, the presenter keeps no state between calls.
 */
package com.obravik.location_module.ui.footprint.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDetailPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapUnFinishBean;
import com.obravik.network_library.model.location.footprint.UpdateSurveyMapDrawMarkBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Several methods here hit the same endpoint and differ only in whether extra params are merged
 * and whether the view's dialog is handed to the subscription, so pick the overload by those two
 * choices.
 */
public class FootPrintPresenter extends BasePresenter<IFootPrintContract.View> implements IFootPrintContract.Presenter {

    /**
     * Fetched once when the presenter is built; every request afterwards goes through this one
     * service from the Api singleton.
     */
    private HttpService service = Api.getInstance().getAPIService();

    /**
     * Adds the id under the key "id" to the base params built from code; the reply module reaches
     * the view as an untyped Object.
     */
    @Override
    public void deleteSurveyMapDraw(String id, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().put("id", id);
        // getView() is read here at call time, without the isViewAttached check the callbacks use,
        // so this and every sibling method must be called while the view is attached.
        Api.setSubscribe(service.deleteSurveyMapDraw(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Replies that arrive after the view has detached are dropped here rather
                        // than delivered.
                        if (isViewAttached()) {
                            // The same display message goes both to a toast and to the view's
                            // showError.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> model) {
                        if (isViewAttached()) {
                            // The code is echoed back so a single showResult can tell which
                            // request just finished; nothing here inspects model.module, so an
                            // empty or null module is passed on unchanged.
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void deleteSurveyMapDrawMark(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.deleteSurveyMapDrawMark(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void getSurveyMapGroup(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getSurveyMapGroup(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<GetSurveyMapGroupBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetSurveyMapGroupBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void getSurveyMapGroups(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.getSurveyMapGroup(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetSurveyMapGroupBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetSurveyMapGroupBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapDetailPage(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.querySurveyMapDetailPage(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QuerySurveyMapDetailPageBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapDetailPageBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapDrawList(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.querySurveyMapDrawList(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QuerySurveyMapDrawBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapDrawBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapMainPage(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.querySurveyMapMainPage(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                null, new ProgressSubscriberCallBack<Response<List<QuerySurveyMapMainPageBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapMainPageBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapMainPages(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.querySurveyMapMainPage(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QuerySurveyMapMainPageBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapMainPageBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapMarkByDraw(String drawId, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().put("drawId", drawId);
        Api.setSubscribe(service.querySurveyMapMarkByDraw(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QuerySurveyMapMarkByDrawBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapMarkByDrawBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapUnFinish(String code) {
        HttpParams httpParams = new HttpParams(code);
        Api.setSubscribe(service.querySurveyMapUnFinish(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                null, new ProgressSubscriberCallBack<Response<QuerySurveyMapUnFinishBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<QuerySurveyMapUnFinishBean> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void saveSurveyMapDraw(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.saveSurveyMapDraw(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<QuerySurveyMapDrawBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<QuerySurveyMapDrawBean> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void saveSurveyMarkDrawMark(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.saveSurveyMarkDrawMark(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void updateSurveyMapDraw(Map map, String code, boolean isNoLoading) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.updateSurveyMapDraw(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                isNoLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void updateSurveyMapDrawMark(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.updateSurveyMapDrawMark(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<UpdateSurveyMapDrawMarkBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<UpdateSurveyMapDrawMarkBean> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void uploadPhoto(MultipartBody.Part file, String code) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        // The encrypted params are turned into a JSON string with Gson and sent beside the file
        // part instead of as the encrypted map itself.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // The endpoint argument is the URL constant, not code as in the other requests.
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, file, json),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // showError gets the code here instead of the message, so the view
                            // learns which upload failed, while the message reaches the user only
                            // through the toast.
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> model) {
                        if (isViewAttached()) {
                            // getDialog is called with a loading message before the result is
                            // delivered, and its return value is not used here.
                            getView().getDialog("正在加载...");
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> list, String code) {
        HttpParams httpParams = new HttpParams(URLs.UPFQ_URL);
        String json = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL, list, json),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void getSurveyMapGroups(Map map, String code) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getSurveyMapGroup(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetSurveyMapGroupBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetSurveyMapGroupBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapDrawList(Map<String, Object> map, String code, boolean isNoLoading) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.querySurveyMapDrawList(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                isNoLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<QuerySurveyMapDrawBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapDrawBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapMainPages(Map<String, Object> map, String code, boolean isNoLoading) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.querySurveyMapMainPage(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                isNoLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<QuerySurveyMapMainPageBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapMainPageBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }

    @Override
    public void querySurveyMapMarkByDraw(String drawId, String code, boolean isNoLoading) {
        HttpParams httpParams = new HttpParams(code);
        httpParams.getMap().put("drawId", drawId);
        Api.setSubscribe(service.querySurveyMapMarkByDraw(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                isNoLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<QuerySurveyMapMarkByDrawBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QuerySurveyMapMarkByDrawBean>> model) {
                        if (isViewAttached()) {
                            getView().showResult(model.module, code);
                        }
                    }
                });
    }
}
