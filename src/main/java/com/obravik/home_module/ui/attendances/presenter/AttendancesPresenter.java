/*
 * Sends the attendance and clock-in requests of one MVP view to the server and hands each reply
 * back to that view. Most methods follow one path: the caller's map is serialized with fastjson
 * into the "intfParam" entry of an HttpParams for URLs.SALARY_INTF_URL, and the backend route goes
 * into "intfMethod". The map is then passed through ECodeUtils.encryptionCode, and the resulting
 * HttpService call is run by Api.setSubscribe with an optional progress dialog. Every reply
 * reaches the view through showResult(module, type), where type is the caller's tag echoed back so
 * one view can tell replies apart. Errors are shown as a toast and forwarded to showError.
 */
package com.obravik.home_module.ui.attendances.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.attendances.ClockRecordBean;
import com.obravik.network_library.model.attendances.GetAuthOrgClockMapBean;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;
import com.obravik.network_library.model.attendances.OrgPointInfoBean;
import com.obravik.network_library.model.attendances.RegisterPointListBean;
import com.obravik.network_library.model.clockin.GetPointOrgStaticListBean;
import com.obravik.network_library.model.clockin.GroupPhotosBean;
import com.obravik.network_library.model.home.attendance.EmpClockAddressBean;
import com.obravik.network_library.model.home.attendance.GetOrgNotPointDateBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * description：考勤业务处理类 <br>
 */
public class AttendancesPresenter extends BasePresenter<IAttendancesContract.View> implements IAttendancesContract.Presenter {

    /**
     * HttpService taken from the Api singleton once, when the presenter is built, and shared by
     * most methods. getRegisterStatusSecond fetches the service again from Api, and the
     * three-argument uploadPhotos takes its own from Apis.
     */
    private HttpService service = Api.getInstance().getAPIService();

    /**
     * Posts a confirmation to the confirmNormalRegisterView route through the
     * saveRegisterPointStatus service method and passes back the untyped module. When isDialog is
     * true, getView().getDialog() is called right away, so the view must still be attached at call
     * time. With false, null is passed and no progress dialog appears.
     */
    @Override
    public void confirmNormalRegisterView(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        // The whole caller map becomes one JSON string under a single key: a map {a=1, b="x"} is
        // sent as "intfParam" = {"a":1,"b":"x"}, and the map's keys never appear as separate
        // request parameters.
        httpParams.put("intfParam", JSON.toJSONString(map));
        // Most methods here post to the same URL, so the backend tells the requests apart only by
        // this route string.
        httpParams.put("intfMethod", "/salary/app/registerPoint/confirmNormalRegisterView");
        // The full parameter map, including intfParam and intfMethod, is passed through
        // ECodeUtils.encryptionCode just before sending, so both entries must be put before this
        // call.
        Api.setSubscribe(service.saveRegisterPointStatus(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<Object>>() {
                    // Shows the server's display message twice, as a toast and through showError,
                    // but only while the view is attached.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // Reports a failure that has no message by passing an empty string to
                    // showError.
                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    // Hands response.module to the view unchanged, together with the caller's type
                    // tag.
                    @Override
                    public void onSuccess(Response<Object> response) {
                        // If the view detached while the request was running, the reply is dropped
                        // without any notice.
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Sends to the confirmRegisterPoint route over the same saveRegisterPointStatus service method
     * as confirmNormalRegisterView; only the intfMethod value differs. This method does not
     * override onFailure.
     */
    @Override
    public void confirmRegisterPoint(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/confirmRegisterPoint");
        Api.setSubscribe(service.saveRegisterPointStatus(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Fetches the clock map for authorized organizations. The reply is typed as
     * GetAuthOrgClockMapBean before it reaches showResult.
     */
    @Override
    public void getAuthOrgClockMap(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getAuthOrgClockMap");
        Api.setSubscribe(service.getAuthOrgClockMap(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<GetAuthOrgClockMapBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<GetAuthOrgClockMapBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Loads clock records through the getClockRecordList route; the module arrives as a
     * ClockRecordBean.
     */
    @Override
    public void getClockRecordList(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getClockRecordList");
        Api.setSubscribe(service.getClockRecordList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<ClockRecordBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<ClockRecordBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Requests employee clock addresses from a spotTask route rather than a registerPoint route,
     * and receives a list of EmpClockAddressBean.
     */
    @Override
    public void getEmpClockAddress(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/spotTask/getEmpClockAddress");
        // The dialog gets its own text through getDialog(String) instead of the default
        // getDialog().
        Api.setSubscribe(service.getEmpClockAddress(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<EmpClockAddressBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EmpClockAddressBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Reads group photos. Like getEmpClockAddress, it shows a dialog with custom text, and the
     * reply is a GroupPhotosBean.
     */
    @Override
    public void getGroupPhoto(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getGroupPhoto");
        Api.setSubscribe(service.getGroupPhoto(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<GroupPhotosBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<GroupPhotosBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Loads the detail of a normal register through the getNormalRegisterDetailViews service
     * method and returns a NormalRegisterDetailViewBean.
     */
    @Override
    public void getNormalRegisterDetailView(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getNormalRegisterDetailView");
        Api.setSubscribe(service.getNormalRegisterDetailViews(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<NormalRegisterDetailViewBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<NormalRegisterDetailViewBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Takes no isDialog flag. It always passes null for the dialog, so the request runs without a
     * progress dialog and getView() is not touched until a callback fires.
     */
    @Override
    public void getOrgNotPointDate(Map map, String type) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getOrgNotPointDate");
        Api.setSubscribe(service.getOrgNotPointDate(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                null,
                new ProgressSubscriberCallBack<Response<GetOrgNotPointDateBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onSuccess(Response<GetOrgNotPointDateBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Loads point information for an organization as an OrgPointInfoBean.
     */
    @Override
    public void getOrgPointInfo(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getOrgPointInfo");
        Api.setSubscribe(service.getOrgPointInfo(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<OrgPointInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<OrgPointInfoBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Loads the static point list per organization as a GetPointOrgStaticListBean.
     */
    @Override
    public void getPointOrgStaticList(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getPointOrgStaticList");
        Api.setSubscribe(service.getPointOrgStaticList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<GetPointOrgStaticListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<GetPointOrgStaticListBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Returns a list of GetRegisterOrgListBean, and does not override onFailure.
     */
    @Override
    public void getRegisterOrgList(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getRegisterOrgList");
        Api.setSubscribe(service.getRegisterOrgList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<GetRegisterOrgListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<GetRegisterOrgListBean>> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    @Override
    public void getRegisterPointClock(Map map, String type, boolean isDialog) {

    }

    /**
     * Here the type string is both the request URL and the tag given back to showResult. The
     * caller's map entries are copied as top-level parameters instead of being wrapped into
     * intfParam. A progress dialog is always shown, so the view must be attached when this is
     * called.
     */
    @Override
    public void getRegisterPointHtml(Map map, String type) {
        HttpParams httpParams = new HttpParams(type);
        // Keys from the caller's map overwrite any entry with the same key already in the params
        // map.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getRegisterPointHtml(type, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onSuccess(Response<SingleStringBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Loads the register point list as a RegisterPointListBean.
     */
    @Override
    public void getRegisterPointList(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getRegisterPointList");
        Api.setSubscribe(service.getRegisterPointLists(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<RegisterPointListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<RegisterPointListBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Takes ready-made HttpParams from the caller and sends them to the fixed
     * URLs.GET_REGISTER_STATUS_SECOND, with no intfParam or intfMethod wrapping. It always shows
     * the default dialog and replies with a list of RegisterStatusSecondBean.
     */
    @Override
    public void getRegisterStatusSecond(HttpParams httpParams, String type) {
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterStatusSecond(URLs.GET_REGISTER_STATUS_SECOND,
                        ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<RegisterStatusSecondBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<RegisterStatusSecondBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Submits group photo data through the saveGroupPhoto route. A requested dialog carries its
     * own submitting text, and the untyped module is passed back.
     */
    @Override
    public void saveGroupPhoto(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/saveGroupPhoto");
        Api.setSubscribe(service.saveGroupPhoto(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog("提交中...") : null,
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        getView().showError("");
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }

                    }
                });
    }

    /**
     * Saves one clock-in. The reply is a single nested ClockListBean from
     * RegisterPointListBean.EmpListBean, handed to the view as is; no onFailure override here.
     */
    @Override
    public void saveRegisterPointClock(Map map, String type, boolean isDialog) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/saveRegisterPointClock");
        Api.setSubscribe(service.saveRegisterPointClock(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<RegisterPointListBean.EmpListBean.ClockListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<RegisterPointListBean.EmpListBean.ClockListBean> response) {
                        if (isViewAttached()){
                            getView().showResult(response.module, type);
                        }

                    }
                });

    }

    /**
     * Uploads multipart photo parts to URLs.UPLOADFILE_URL. The call runs through
     * Apis.setSubscribe rather than Api.setSubscribe and always shows the default dialog.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> partList, String type) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        // The only added parameter is moduleType with the value "clockInModule".
        httpParams.getMap().put("moduleType", "clockInModule");
        // encryptionCode runs after moduleType is added, and its result is turned into one JSON
        // string with Gson that travels beside the file parts.
        String strJson = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service.getFileList(
                        URLs.UPLOADFILE_URL, partList,
                        strJson),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // Passes the caller's type tag to showError instead of the message, so
                            // the view learns which upload failed. The message itself only goes to
                            // the toast.
                            getView().showError(type);
                        }
                    }


                    @Override
                    public void onSuccess(Response<List<UploadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, type);
                        }
                    }
                });

    }

    /**
     * Variant for callers with their own parameters. It adds moduleType to the given HttpParams,
     * so the caller's object is changed too and any earlier moduleType entry is replaced. It shows
     * no dialog and uses a service taken from Apis.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> partList, HttpParams httpParams, String type) {
        HttpService apiService = Apis.getInstance().getAPIService();
        httpParams.getMap().put("moduleType", "clockInModule");
        String strJson = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(apiService.getFileList(URLs.UPLOADFILE_URL, partList, strJson), null, new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Errors reach the view as the fixed tag "codeUploadPhotoError", not as the
                    // message or the caller's type.
                    getView().showError("codeUploadPhotoError");
                }
            }

            @Override
            public void onFailure() {
                // This onFailure also checks that the view is attached before reporting.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
            }
        });
    }

}
