/*
 * Turns each contract call into one encrypted network request and routes the reply back to the
 * attached view. Every method follows the same path. It builds HttpParams for an endpoint from
 * URLs and fills its map, either with the caller's entries or with a JSON-serialized param object.
 * It passes the map through ECodeUtils.encryptionCode and hands the request, a dialog and a
 * callback to setSubscribe. The callbacks check isViewAttached, then either toast the error and
 * call showError, or pass response.module and the caller's code to showResult. A view must be
 * attached when a method is called, because getView() is used unconditionally to build the dialog.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AreasListBean;
import com.obravik.network_library.model.AreasListParam;
import com.obravik.network_library.model.EventProgressRecordBean;
import com.obravik.network_library.model.ProjectEmpListBean;
import com.obravik.network_library.model.ProjectEmpListParam;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.QualityEventTransferListBean;
import com.obravik.network_library.model.QualityEventTransferListParam;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class PropertyManagerPatrolKlmyPresenter extends BasePresenter<IPropertyManagerPatrolKlmyContract.View> implements IPropertyManagerPatrolKlmyContract.Presenter{

    /**
     * Fetched once when the presenter is created. The transmit-based calls (areas, project staff,
     * role members) ignore it and fetch the service from Api on each call.
     */
    private HttpService service = Apis.getInstance().getAPIService();


    @Override
    public void addQualityEvent(HashMap<String, Object> map, String code) {
        // The endpoint URL goes both into HttpParams and into the service call. Its map is what
        // gets extended and then encrypted.
        HttpParams params =new HttpParams(URLs.ADDEV_URL);
        // Caller entries are copied over the HttpParams map, so a caller key equal to one
        // HttpParams already holds replaces that value.
        params.getMap().putAll(map);
        // The upload dialog text is used here, as in save and handle, while read calls show the
        // loading text.
        Api.setSubscribe(service.addQualityEvent(URLs.ADDEV_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_upload)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A reply can arrive after the view has detached. This check keeps the
                        // callback from touching a view that is gone.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // An empty string is passed rather than the code, so this argument
                            // does not tell the view which request failed. Only uploadPhotos
                            // passes its code on error.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The module is forwarded untyped. The view must use the code to know
                            // which type it received.
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getAreaList(String code) {
        AreasListParam param = new AreasListParam();
        // Page 1 of up to 999 rows is requested, so a single reply holds the whole area list
        // whenever there are at most 999 areas.
        param.setCurrent("1");
        param.setRowCount("999");
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_TRANSMIT);
        // The transmit endpoint takes the remote method name in methodName and the param object,
        // serialized to a JSON string by fastjson, in param. The JSON is therefore nested inside
        // the map that is encrypted.
        httpParams.put("methodName","selectAreasList.do");
        httpParams.put("param", JSON.toJSONString(param));
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getAreasList(URLs.HJWULIAN_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<AreasListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<AreasListBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getEventRecordLog(Map<String, Object> map, String code) {
        HttpParams params =new HttpParams(URLs.ERL_URL);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getEventRecordLog(URLs.ERL_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<List<EventProgressRecordBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EventProgressRecordBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getProjectEmpList(String code) {
        ProjectEmpListParam param = new ProjectEmpListParam();
        // The project id is read from Storage at call time, so the staff list follows whichever
        // project is current when the method runs.
        param.setProjectId(Storage.getInstance().getProjectId());
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // This request uses the JSON transmit URL, and its method name begins with a slash, unlike
        // the plain transmit calls.
        httpParams.put("methodName","/getProjectEmp.do");
        httpParams.put("param", JSON.toJSONString(param));
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getProjectEmp(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<ProjectEmpListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<ProjectEmpListBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * 获取项目人列表，不显示加载弹窗
     */
    @Override
    public void getProjectEmpLists(String code) {
        // The parameters built here are identical to getProjectEmpList.
        ProjectEmpListParam param = new ProjectEmpListParam();
        param.setProjectId(Storage.getInstance().getProjectId());
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/getProjectEmp.do");
        httpParams.put("param", JSON.toJSONString(param));
        // There is no dialog argument, and SubscriberCallBack replaces ProgressSubscriberCallBack,
        // so the request runs without blocking the screen. Errors are still toasted and reported
        // through showError.
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getProjectEmp(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<ProjectEmpListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<ProjectEmpListBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getQualityEventDetail(HashMap<String, Object> map, String code) {

        // getDialog() is called with no message, so the dialog text is whatever the view supplies
        // by default.
        HttpParams params =new HttpParams(URLs.QED_URL);
        params.getMap().putAll(map);
        // The reply is parsed as a single QualityEventDetailBean, and its module goes to the view
        // under the caller's code.
        Api.setSubscribe(service.getQualityEventDetail(URLs.QED_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<QualityEventDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getQualityEventPriority(HashMap<String, Object> map, String code) {
        // This lookup shares the add pattern but shows the loading text. Its reply is a list of
        // priority beans.
        HttpParams params =new HttpParams(URLs.QEP_URL);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getQualityEventPriority(URLs.QEP_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<List<QualityEventPriorityBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QualityEventPriorityBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getQualityEventType(HashMap<String, Object> map, String code) {
        HttpParams params =new HttpParams(URLs.QLTY_URL);
        params.getMap().putAll(map);
        // The event types come back as a list, forwarded whole with the code so the view can fill
        // its picker or list.
        Api.setSubscribe(service.getQualityEventType(URLs.QLTY_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<List<QualityEventTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<QualityEventTypeBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getSysDicListInfo(String dataType, String code) {
        HttpParams params =new HttpParams(URLs.GET_SYS_DIC_LIST_INFO_URL);
        // Only dataType is added, so the dictionary to fetch is chosen by that single string, not
        // by a caller map.
        params.getMap().put("dataType", dataType);
        Api.setSubscribe(service.getSysDicListInfo(URLs.GET_SYS_DIC_LIST_INFO_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<List<SysDicListInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<SysDicListInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void handleQualityEvent(HashMap<String, Object> map, String code) {
        HttpParams params =new HttpParams(URLs.HQE_URL);
        params.getMap().putAll(map);
        // The request goes to HQE_URL, but it uses the same service method and
        // QualityEventDetailBean reply type as getQualityEventDetail.
        Api.setSubscribe(service.getQualityEventDetail(URLs.HQE_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_upload)),
                new ProgressSubscriberCallBack<Response<QualityEventDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<QualityEventDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void saveQualityEvent(HashMap<String, Object> map, String code) {
        HttpParams params =new HttpParams(URLs.SAVEQE_URL);
        params.getMap().putAll(map);
        Api.setSubscribe(service.saveQualityEvent(URLs.SAVEQE_URL, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_upload)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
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
    public void transferQualityEvent(HashMap<String, Object> map, String code) {
        HttpParams params =new HttpParams(URLs.GET_TRANSFER_QUALITY_EVENT);
        params.getMap().putAll(map);
        // The generic submit service call is used with an untyped Response<Object>. The view
        // receives whatever module the server returns.
        Api.setSubscribe(service.submit(URLs.GET_TRANSFER_QUALITY_EVENT, ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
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
    public void transferQualityEvent1(String code) {
        QualityEventTransferListParam param = new QualityEventTransferListParam();
        // The role code is fixed, so this call always fetches the members of that one role. No
        // caller map is taken, unlike transferQualityEvent.
        param.setRoleCode("EVENT_EXAMINE_ROLE");
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_TRANSMIT);
        httpParams.put("methodName", "getWfRoleMemberList.do");
        httpParams.put("param",JSON.toJSONString(param));
        // The remote method name has no leading slash, matching the plain transmit URL used by
        // getAreaList.
        Api.setSubscribe(Api.getInstance().getAPIService().transferQualityEvent(URLs.HJWULIAN_TRANSMIT,ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(StringUtils.getString(R.string.base_dialog_loading)),
                new ProgressSubscriberCallBack<Response<QualityEventTransferListBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<QualityEventTransferListBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> list, String code, String moduleType) {
        HttpParams params = new HttpParams(URLs.UPFQ_URL);
        // Only moduleType is added to the params.
        params.getMap().put("moduleType", moduleType);
        // The encrypted map is serialized to a JSON string with Gson. It travels as a separate
        // argument next to the multipart file parts, not mixed into them.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        // Uses Apis.setSubscribe where every other method uses Api.setSubscribe.
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL, list, json),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Unlike the other methods, the caller's code is passed to showError,
                            // so a view running several uploads can tell which one failed.
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            // On success the list of UploadBean results is passed back under the
                            // same code that identified the upload.
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

}
