/*
 * Settings-screen presenter that turns each view request into one network call and routes the
 * reply back to the view. Every method builds an HttpParams map, passes it through
 * ECodeUtils.encryptionCode, and hands the call from the HttpService field, plus an optional
 * dialog, to Api.setSubscribe (Apis in one case). Each callback checks isViewAttached() and then
 * calls showResult(data, key) or showError, where the key tells the view which request answered.
 * Logout runs in two steps through the isLoginOut flag: unBindGeTui runs first, then calls back
 * into loginOut. getAttentionLists keeps its in-flight subscriptions in a list so that a new call
 * cancels the older ones.
 */
package com.obravik.home_module.ui.setting.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.FeedbackBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.demo.ProInfo;
import com.obravik.network_library.model.home.HrBPNameBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.setting.GetEmployeeDrivBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.main.GetWorkCalendarBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SettingPresenter extends BasePresenter<ISettingContract.View> implements ISettingContract.Presenter {
    /**
     * Result keys sent to showResult or showError by the methods that take no key from the caller,
     * so the view can tell the replies apart.
     */
    public static final String codeUploadPhoto = "1";//头像上传
    public static final String codeFeedbackType = "2";//反馈类型
    public static final String codeFeedbackAdd = "3";//添加反馈
    public static final String codeAttentionList = "4";//关注列表
    /**
     * Fetched once when the presenter is built and shared by every request except loginOut, which
     * calls Api.getInstance().getAPIService() itself.
     */
    protected HttpService service = Api.getInstance().getAPIService();
    /**
     * Set by the first loginOut call so that the second call, made from unBindGeTui's callbacks,
     * sends the actual logout request.
     */
    private boolean isLoginOut=false;

    /**
     * First step of logout: success and error both continue into loginOut(key), so a failed unbind
     * never blocks the user from logging out.
     */
    private void unBindGeTui(String key) {
        HttpParams params = new HttpParams(URLs.UNBIND_GE_TUI_URL);
        Map map = params.getMap();
        String url = URLs.UNBIND_GE_TUI_URL;
        // The "正在退出..." dialog covers the unbind step; loginOut then passes its own dialog for the
        // second request.
        Api.setSubscribe(service.deleteUserCid(url, ECodeUtils.encryptionCode(map)), getView().getDialog("正在退出..."), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException ex) {
                loginOut(key);
            }

            @Override
            public void onSuccess(Response<String> response) {
                loginOut(key);
            }
        });
    }

    //新增意见反馈
    @Override
    public void addFeedback(HttpParams params) {
        // The caller builds the params, so the request body is exactly params.getMap() after
        // encoding; the reply is tagged codeFeedbackAdd.
        Api.setSubscribe(service.addFeedback(URLs.ADD_FEEDBACK, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            // onFailure reports an error with no message, unlike onError, which also shows a
            // toast.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeFeedbackAdd);
                }
            }
        });
    }

    //新增或编辑证件信息
    @Override
    public void addOrUpdateEmployeeDriv(Map dataMap, String key) {
        // Salary-backend calls all go to SALARY_INTF_URL: intfMethod names the backend path and
        // intfParam carries dataMap as a fastjson string, e.g. {"type":1} becomes the string
        // "{\"type\":1}".
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(dataMap));
        params.put("intfMethod", "/salary/app/employeeInfo/addOrUpdateEmployeeDriv");
        Map map = params.getMap();
        String url = URLs.SALARY_INTF_URL;
        // The caller's key comes back unchanged with the result, so one view can tell several uses
        // of this call apart.
        Api.setSubscribe(service.addOrUpdateEmployeeDriv(url, ECodeUtils.encryptionCode(map)), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    //字典列表
    @Override
    public void dictList(Map dataMap, String key) {
        // Same SALARY_INTF_URL pattern as addOrUpdateEmployeeDriv; only intfMethod differs, and
        // the reply is a list of DictListBean.
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(dataMap));
        params.put("intfMethod", "/salary/app/employeeInfo/dictList");
        Map map = params.getMap();
        String url = URLs.SALARY_INTF_URL;
        Api.setSubscribe(service.dictList(url, ECodeUtils.encryptionCode(map)), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<DictListBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<DictListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    /**
     * key is both the request URL and the result key handed back to the view.
     */
    @Override
    public void editEmpPhoto(Map dataMap, String key) {
        // The HttpParams built for key are merged with dataMap, so entries in dataMap with the
        // same name replace the defaults.
        HttpParams params = new HttpParams(key);
        params.getMap().putAll(dataMap);
        Api.setSubscribe(service.editEmpPhoto(key, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    /**
     * Loads the attention list with a progress dialog; getAttentionLists does the same without
     * one.
     */
    @Override
    public void getAttentionList(HashMap<String, Object> dataMap) {
        HttpParams params = new HttpParams(URLs.GET_ATTENTION_LIST);
        params.getMap().putAll(dataMap);
        Map map = params.getMap();
        String url = URLs.GET_ATTENTION_LIST;
        // The result is tagged codeAttentionList whatever the caller's map holds, so this and
        // getAttentionLists reach the view under the same key.
        Api.setSubscribe(service.getAttentionList(url, ECodeUtils.encryptionCode(map)), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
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
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeAttentionList);
                }
            }
        });
    }
    //关注列表，不加载dialog
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Before a new request goes out, every subscription stored from earlier calls is disposed and
     * the list cleared, so only the newest request can still deliver a result. Example: two quick
     * calls leave only the second one able to call showResult.
     */
    @Override
    public void getAttentionLists(HashMap<String, Object> dataMap) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams params = new HttpParams(URLs.GET_ATTENTION_LIST);
        params.getMap().putAll(dataMap);
        Map map = params.getMap();
        String url = URLs.GET_ATTENTION_LIST;
        // SubscriberCallBack is used with no dialog argument, which keeps the list refresh silent.
        Api.setSubscribe(service.getAttentionList(url, ECodeUtils.encryptionCode(map)),  new SubscriberCallBack<Response<List<CarInfoBean>>>() {
            // Stores each subscription as it starts, so the next call can cancel it.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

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
            public void onSuccess(Response<List<CarInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeAttentionList);
                }
            }
        });
    }

    /**
     * Only intfMethod is sent; with no intfParam the backend gets no filter from the client.
     */
    @Override
    public void getEmployeeDriv(String key) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfMethod", "/salary/app/employeeInfo/getEmployeeDriv");
        Map map = params.getMap();
        String url = URLs.SALARY_INTF_URL;
        // getView() is null-checked here, unlike most methods, so the call can start without a
        // view and runs with no dialog.
        Api.setSubscribe(service.getEmployeeDriv(url, ECodeUtils.encryptionCode(map)), getView() != null ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<GetEmployeeDrivBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetEmployeeDrivBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    /**
     * The reply list is tagged codeFeedbackType.
     */
    @Override
    public void getFeedbackType() {
        HttpParams params = new HttpParams(URLs.FEEDBACK_TYPE);
        Api.setSubscribe(service.getFeedbackType(URLs.FEEDBACK_TYPE, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FeedbackBean>>>() {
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
            public void onSuccess(Response<List<FeedbackBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeFeedbackType);
                }
            }
        });
    }

    /**
     * key is the URL and the result key; on error only a toast appears, and showError is not
     * called.
     */
    @Override
    public void getHRBPName(String key) {
        HttpParams params = new HttpParams(key);
        Api.setSubscribe(service.getHrBPName(key, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<HrBPNameBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<HrBPNameBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    /**
     * The dialog appears only when showDialog is true and a view exists; otherwise null is passed
     * and the load runs silently.
     */
    @Override
    public void getPersonCard(String key, boolean showDialog) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfMethod", "/salary/app/pageHome/personCard");
        Map map = params.getMap();
        String url = URLs.SALARY_INTF_URL;
        Api.setSubscribe(service.getPersonCard(url, ECodeUtils.encryptionCode(map)), showDialog && getView() != null ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<PersonCardBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<PersonCardBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    /**
     * Demo project info goes to the one-argument showResult, so the view gets no key with it.
     */
    @Override
    public void getProjectInfo() {
        HttpParams params = new HttpParams(URLs.DEMO_PRO_INFO);
        Api.setSubscribe(service.getProjectInfo(URLs.DEMO_PRO_INFO, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ProInfo>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<ProInfo> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module);
                }
            }
        });
    }

    /**
     * key is the URL of the login-info endpoint; showDialog controls the dialog as in
     * getPersonCard.
     */
    @Override
    public void getUserInfo(String key, boolean showDialog) {
        HttpParams params = new HttpParams(key);
        Api.setSubscribe(service.getLogin(key, ECodeUtils.encryptionCode(params.getMap())), showDialog && getView() != null ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<LoginBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    // StrUtil.getDefaultValue wraps the message, so a missing display message
                    // still gives the toast a value.
                    ToastUtils.show(StrUtil.getDefaultValue(ex.getDisplayMessage()));
                }
            }

            // The LoginBean is saved to Storage as Gson JSON before the view is told. Both steps
            // sit inside the attachment check, so the save is skipped if the view has gone.
            @Override
            public void onSuccess(Response<LoginBean> response) {
                if (isViewAttached()) {
                    LoginBean model = response.module;
                    Storage.getInstance().setLoginInfo(new Gson().toJson(model));
                    getView().showResult(model, key);
                }
            }
        });
    }

    /**
     * Like getHRBPName: key is both the URL and the result key, and errors only show a toast.
     */
    @Override
    public void getWorkCalendar(String key) {
        HttpParams params = new HttpParams(key);
        Api.setSubscribe(service.getWorkCalendar(key, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetWorkCalendarBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetWorkCalendarBean> response) {
                if (isViewAttached()) {
                    GetWorkCalendarBean module = response.module;
                    getView().showResult(module, key);
                }
            }
        });
    }

    /**
     * The first call only sets the flag and starts unBindGeTui, which comes back here. Once the
     * flag is set, this and any later call go straight to the logout request.
     */
    @Override
    public void loginOut(String key) {
        if (!isLoginOut) {
            isLoginOut=true;
            unBindGeTui(key);
            return;
        }
        HttpParams params = new HttpParams(key);
        // The account id is read from the saved login info, which getUserInfo keeps up to date.
        params.put("accountId", Storage.getInstance().getLoginInfo().getAccountId());
        // Each outcome (error, failure, success) calls showResult(null, key), so the view finishes
        // logging out whatever the server answers.
        Api.setSubscribe(Api.getInstance().getAPIService().loginOut(key, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(StringUtils.getString(R.string.base_dialog_login_out)), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    getView().showResult(null, key);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showResult(null, key);
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(null, key);
                }
            }
        });
    }

    /**
     * The profile change goes out on the SALARY_INTF_URL pattern; the reply is a SingleStringBean.
     */
    @Override
    public void postProfileUpdate(Map dataMap, String key) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(dataMap));
        params.put("intfMethod", "/salary/app/employeeInfo/profileUpdate");
        Map map = params.getMap();
        String url = URLs.SALARY_INTF_URL;
        Api.setSubscribe(service.postProfileUpdate(url, ECodeUtils.encryptionCode(map)), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<SingleStringBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    //上传ocr文件返回信息
    @Override
    public void uploadFileForOCR(MultipartBody.Part file, int ocrType, String key) {
        // For file uploads, the encoded params are turned into a JSON string and sent as a
        // separate part next to the file.
        Gson gson = new Gson();
        HttpParams params = new HttpParams(URLs.UPLOAD_FILE_OCR);
        // isSaveFile and ocrType are sent as Boolean and int values, not strings.
        params.put("isSaveFile", true);
        params.put("ocrType", ocrType);
        String map = gson.toJson(ECodeUtils.encryptionCode(params.getMap()));
        Api.setSubscribe(service.getFileOcr(URLs.UPLOAD_FILE_OCR, file, map), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadOcrBean>>>() {
            @Override
            public void onError(ApiException ex) {
                // showError gets the key instead of the message, so the view learns which OCR
                // upload failed; the message appears only in the toast.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(key);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadOcrBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }

    /**
     * Single-photo upload with no extra params. Success and error are both tagged codeUploadPhoto,
     * while onFailure sends showError with no message.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part file) {
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        String map = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Api.setSubscribe(service.getFile(URLs.UPLOADFILE_URL, file, map), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(codeUploadPhoto);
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
                    getView().showResult(response.module, codeUploadPhoto);
                }
            }
        });
    }

    /**
     * Upload tagged with moduleType carModule. The single part is wrapped in a list because
     * getFileList takes several files, and the call goes through Apis.setSubscribe rather than
     * Api.
     */
    @Override
    public void uploadPhotos(MultipartBody.Part part, String key) {
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        params.getMap().put("moduleType", "carModule");
        String map = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        List<MultipartBody.Part> files = new ArrayList<MultipartBody.Part>();
        files.add(part);
        Apis.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL, files, map), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {


            // This onError shows only a toast and, unlike the others, does not check
            // isViewAttached() or call showError.
            @Override
            public void onError(ApiException ex) {
                ToastUtils.show(ex.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            // The uploaded file list returns under the caller's key, unlike uploadPhoto, which
            // always uses codeUploadPhoto.
            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, key);
                }
            }
        });
    }
}
