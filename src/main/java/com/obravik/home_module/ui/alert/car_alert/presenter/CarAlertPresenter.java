/*
 * Presenter for the vehicle alarm screens: each public method turns the caller's parameters into
 * an encrypted request on the shared HttpService and hands the reply back to the view. Most
 * methods seed HttpParams with methodCode, which is also the endpoint passed to the service; a few
 * use a fixed URL constant instead, and the two select methods go through one JSON transmit URL
 * that names the target in a methodName field. Api.setSubscribe runs each call, taking the view's
 * dialog for most progress-style callbacks and none for the plain SubscriberCallBack ones. Every
 * success goes to showResult(module, methodCode), so one view routes all replies by methodCode,
 * and callbacks check isViewAttached before touching the view because replies arrive after the
 * request returns.
 */
package com.obravik.home_module.ui.alert.car_alert.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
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
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AlarmHandleCountBean;
import com.obravik.network_library.model.AnomalySpecialDetailsBean;
import com.obravik.network_library.model.FeedbackHandleTypeListBean;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.OperateSpecialAlarmListBean;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmBean;
import com.obravik.network_library.model.home.alert.SelectAlarmKlmyBean;
import com.obravik.network_library.model.home.alert.SelectAlarmListCountKlmyBean;
import com.obravik.network_library.model.notice.AlarmListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 预警
 */
public class CarAlertPresenter extends BasePresenter<ICarAlertContract.View>
        implements ICarAlertContract.Presenter {
    /**
     * Endpoint interface fetched once from the Api singleton in the constructor and shared by
     * every request this presenter sends.
     */
    protected HttpService service;
    protected Context context;

    /**
     * Binds the service at construction, before any view exists; the request methods read
     * getView().getDialog() outside any isViewAttached check, so they rely on a view being
     * attached when called.
     */
    public CarAlertPresenter(Context context) {
        this.service = Api.getInstance().getAPIService();
        this.context = context;
    }

    /**
     * 新预警诉求
     */
    @Override
    public void addAlarmAppeal(Map map, String methodCode) {
        // HttpParams is keyed by methodCode, and the caller's entries are merged on top with
        // putAll, so a caller key matching an entry HttpParams already holds would replace it.
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // The merged map is encrypted as a whole by ECodeUtils.encryptionCode and sent with
        // methodCode as the endpoint; the dialog is taken from the view now, at call time.
        Api.setSubscribe(service.addAlarmAppeal(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the module payload is forwarded, paired with methodCode so the view can
                // tell this reply from the replies of every other call that lands in the same
                // showResult.
                if (isViewAttached())
                    getView().showResult(response.module, methodCode);
            }

            @Override
            public void onError(ApiException e) {
                // An ApiException is both toasted and passed to showError with its display
                // message.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                // onFailure carries no exception, so showError gets an empty string here.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 新预警反馈
     */
    @Override
    public void addAlarmFeedback(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Same request shape as addAlarmAppeal; only the service method differs, and the reply
        // module is a plain String.
        Api.setSubscribe(service.addAlarmFeedback(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The message goes to the toast only; showError receives an empty string.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 新预警转办
     */
    @Override
    public void addAlarmTransfer(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Sent through service.addAlarmTransfer with the same encrypted map; the view again
        // matches the String module by methodCode.
        Api.setSubscribe(service.addAlarmTransfer(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 批量申诉接口
     */
    @Override
    public void addBatchAlarmAppeal(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Batch calls parse into an untyped Response<Object>, so the view has to cast the module
        // itself, choosing the type by methodCode.
        Api.setSubscribe(service.addBatchAlarmAppeal(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors are only toasted; showError is not called, so the view keeps whatever
                // state it had before the request.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 批量反馈接口
     */
    @Override
    public void addBatchAlarmFeedback(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Same flow as the batch appeal, against service.addBatchAlarmFeedback, with an Object
        // module and toast-only errors.
        Api.setSubscribe(service.addBatchAlarmFeedback(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 批量确认接口
     */
    @Override
    public void batchConfirmationAlarm(Map map, String methodCode) {
        // The endpoint comes from URLs.BCA_URL, not from methodCode; methodCode is only echoed to
        // showResult so the view can match the reply.
        String BcaUrl=URLs.BCA_URL;
        HttpParams httpParams = new HttpParams(BcaUrl);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.batchConfirmationAlarm(BcaUrl,ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {

            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            // Besides the ApiException path, onFailure also reaches the view, with an empty
            // message.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 批量申诉校验接口
     */
    @Override
    public void checkBatchHandleAlarm(Map map, String methodCode) {
        // The request targets the fixed CHECK_BATCH_HANDLE_ALARM_URL, while the
        // BatchHandleAlarmBean reply reaches the view under the caller's methodCode.
        String checkBatchUrl=URLs.CHECK_BATCH_HANDLE_ALARM_URL;
        HttpParams httpParams = new HttpParams(checkBatchUrl);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.checkBatchHandleAlarm(checkBatchUrl,ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<BatchHandleAlarmBean>>() {
            @Override
            public void onSuccess(Response<BatchHandleAlarmBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 预警超时反馈-选择问责人接口
     */
    @Override
    public void getEmpListForQuality(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // The reply is a list of EmpListForQualityBean, and that whole list is the module handed
        // to showResult.
        Api.setSubscribe(service.getEmpListForQuality(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EmpListForQualityBean>>>() {
            @Override
            public void onSuccess(Response<List<EmpListForQualityBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 新预警反馈处理类型
     */
    @Override
    public void getFeedbackHandleTypeList(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // The reply is a list of FeedbackHandleTypeListBean; on error the toast shows the message
        // and showError gets an empty string.
        Api.setSubscribe(service.getFeedbackHandleTypeList(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FeedbackHandleTypeListBean>>>() {
            @Override
            public void onSuccess(Response<List<FeedbackHandleTypeListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 根据预警关联的子作业行为id获取围栏信息
     */
    @Override
    public void getFenceByAlarm(Map<String, Object> params, String methodCode) {
        // The endpoint is URLs.APP_FB_ALARM and the service method is getFenceLists, yielding a
        // single FenceBean; params is typed Map<String, Object>, unlike the raw Map the other
        // methods take.
        String FBALARM=URLs.APP_FB_ALARM;
        HttpParams httpParams = new HttpParams(FBALARM);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getFenceLists(FBALARM,ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<FenceBean>>() {
            @Override
            public void onSuccess(Response<FenceBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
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
        });
    }

    /**
     * 获取满意预警详情接口
     */
    @Override
    public void getManYiAlarmDetail(Map map, boolean isShowDialog, String methodCode) {
        // Delegates to CarAlertUtils, passing this presenter along with the map, the dialog flag
        // and methodCode unchanged.
        CarAlertUtils.loadManYiAlarmDetail(this, map, isShowDialog, methodCode);
    }

    /**
     * 查看预警详情
     */
    @Override
    public void getNewAlarmDetail(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Returns one AlarmDetail; errors are toasted and sent to showError with the message, and
        // onFailure sends an empty one.
        Api.setSubscribe(service.getNewAlarmDetail(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AlarmDetail>>() {
            @Override
            public void onSuccess(Response<AlarmDetail> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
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
        });
    }

    /**
     * 获取预警处理个数接口
     */
    @Override
    public void getNewAlarmHandleCount(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Uses the setSubscribe overload without a dialog argument and a plain SubscriberCallBack,
        // so getView().getDialog() is never read for this count request.
        Api.setSubscribe(service.getNewAlarmHandleCount(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<AlarmHandleCountBean>>() {
            @Override
            public void onSuccess(Response<AlarmHandleCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 查看预警列表
     */
    @Override
    public void getNewAlarmList(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Lists load without a dialog; the List<AlarmListBean> module is forwarded as is, and both
        // error paths reach showError.
        Api.setSubscribe(service.getNewAlarmList(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<AlarmListBean>>>() {
            @Override
            public void onSuccess(Response<List<AlarmListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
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
        });
    }

    /**
     * 作业异动详情
     */
    @Override
    public void getOperateSpecialAlarm(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // A single AnomalySpecialDetailsBean comes back; error handling matches getNewAlarmDetail,
        // with the message on ApiException and an empty string on failure.
        Api.setSubscribe(service.getOperateSpecialAlarm(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AnomalySpecialDetailsBean>>() {
            @Override
            public void onSuccess(Response<AnomalySpecialDetailsBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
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
        });
    }

    /**
     * 获取作业异动信息列表
     */
    @Override
    public void getOperateSpecialAlarmList(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // No dialog here either; the list module goes to the view, and errors toast the message
        // and clear with an empty showError.
        Api.setSubscribe(service.getOperateSpecialAlarmList(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<OperateSpecialAlarmListBean>>>() {
            @Override
            public void onSuccess(Response<List<OperateSpecialAlarmListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 获取作业异动信息个数
     */
    @Override
    public void getOperateSpecialAlarmListCount(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Calls service.getAlarmHandleCount, not getNewAlarmHandleCount; both replies parse into
        // AlarmHandleCountBean, so only methodCode tells the view which count it received.
        Api.setSubscribe(service.getAlarmHandleCount(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<AlarmHandleCountBean>>() {
            @Override
            public void onSuccess(Response<AlarmHandleCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Only the given id goes into HttpParams, under key "id", with no caller map merged; the reply
     * is one OilHistroyListBean.
     */
    @Override
    public void getVehOilDetailById(String id, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().put("id", id);
        Api.setSubscribe(service.getVehOilDetailById(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<OilHistroyListBean>>() {
            @Override
            public void onSuccess(Response<OilHistroyListBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 预警查询
     */
    @Override
    public void selectAlarmList(Map map, boolean isShowDialog, String methodCode) {
        // Alarm queries go through one JSON transmit URL: the target is named by methodName, and
        // the caller's map is serialized whole into a single param field instead of being merged.
        String KlmyUrl=URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(KlmyUrl);
        httpParams.put("methodName", "/selectAlarmList.do");
        // fastjson turns the map into one JSON string, e.g. a map holding pageNum 1 becomes
        // {"pageNum":1}, and that string becomes the value of param.
        httpParams.put("param", JSON.toJSONString(map));
        // With isShowDialog false the ternary passes null and never calls getView().getDialog(),
        // so no dialog is read at call time.
        Api.setSubscribe(service.selectKlmyAlarmList(KlmyUrl, ECodeUtils.encryptionCode(httpParams.getMap())), isShowDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<SelectAlarmKlmyBean>>>() {
            @Override
            public void onSuccess(Response<List<SelectAlarmKlmyBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module,methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 查询预警个数
     */
    @Override
    public void selectAlarmListCount(String methodCode) {
        // Same transmit route, with methodName /selectAlarmListCount.do and no param field; the
        // caller supplies nothing but methodCode.
        String KlmyUrl=URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(KlmyUrl);
        httpParams.put("methodName", "/selectAlarmListCount.do");
        // The dialog argument is always null, so this count request does not read the view until
        // the reply arrives.
        Api.setSubscribe(service.selectAlarmListKmlyCount(KlmyUrl, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<SelectAlarmListCountKlmyBean>>() {
            @Override
            public void onSuccess(Response<SelectAlarmListCountKlmyBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module,methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 更新预警已读接口
     */
    @Override
    public void updateAlarmRead(Map map, String methodCode) {
        HttpParams httpParams = new HttpParams(methodCode);
        httpParams.getMap().putAll(map);
        // Marking alarms read uses no dialog; the Object module is forwarded unchanged and errors
        // are only toasted.
        Api.setSubscribe(service.updateAlarmRead(methodCode, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, methodCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, String methodCode) {
        // The upload goes through Apis rather than Api, to the fixed URLs.UPLOADFILE_URL, with the
        // files carried as multipart parts.
        String Url_=URLs.UPLOADFILE_URL;
        HttpParams httpParams = new HttpParams(Url_);
        // HttpParams holds no caller entries here; its encrypted map is turned into a JSON string
        // by Gson and passed to getFileList alongside the parts.
        String jsonNotNull = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));

        Apis.setSubscribe(service.getFileList(Url_,parts, jsonNotNull), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> t) {
                if (isViewAttached())
                    getView().showResult(t.module, methodCode);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                // onFailure clears the view with an empty error once the upload fails.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }
}
