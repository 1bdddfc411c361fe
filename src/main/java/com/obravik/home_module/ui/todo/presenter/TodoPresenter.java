package com.obravik.home_module.ui.todo.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.ProcessCenterListCountBean;
import com.obravik.network_library.model.home.GetProcessEventTypeGroupBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.todo.GetAddableProcessBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TodoPresenter extends BasePresenter<ITodoContract.View> implements ITodoContract.Presenter {

    /**
     * Prefix sent to showError for list failures, so the view can match the error to the list
     * request. onError appends the display message (prefix plus message), while onFailure sends
     * the prefix alone.
     */
    public static final String codeProcessCenterErrorList = "codeProcessCenterErrorList";
    /**
     * Result tag used by the one-argument getProcessCenterListCount in place of a caller-supplied
     * code.
     */
    public static final String codeProcessCenterListCount = "codeProcessCenterListCount";

    /**
     * Fetched once when the presenter is built and reused by every request below.
     */
    private HttpService service = Api.getInstance().getAPIService();
    /**
     * Holds the subscriptions of the latest getProcessCenterList and getProcessDetail calls. Both
     * methods dispose and clear the whole list, so starting either one cancels a pending request
     * of the other as well.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void getAddableProcessList(final String code) {
        // Here the code is both the HttpParams key and the request path passed to the service, so
        // callers must pass a valid endpoint path as the code.
        HttpParams params = new HttpParams(code);
        Api.setSubscribe(service.getAddableProcessList(code, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<GetAddableProcessBean>>>() {
            @Override
            public void onSuccess(Response<List<GetAddableProcessBean>> response) {
                // The view sorts out which reply this is by the code, because every method calls
                // the same showResult.
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void getContractInfo(Map<String, Object> entity, final String code) {
        // The path is fixed to CONTRACT_INFO, and code only tags the result. The caller's entries
        // are merged into the map before encryption.
        HttpParams params = new HttpParams(URLs.CONTRACT_INFO);
        params.getMap().putAll(entity);
        // Goes through Apis, not Api, with the view's progress dialog.
        Apis.setSubscribe(service.getContractInfo(URLs.CONTRACT_INFO, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ContractInfoBean>>() {
            @Override
            public void onSuccess(Response<ContractInfoBean> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void getContractLockContrast(Map entity, final String code) {
        // As in getAddableProcessList, the code is also the endpoint path.
        HttpParams params = new HttpParams(code);
        params.getMap().putAll(entity);
        Api.setSubscribe(service.getContractLockContrast(code, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetContractLockContrastBean>>>() {
            @Override
            public void onSuccess(Response<List<GetContractLockContrastBean>> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void getProcessCenterList(Map entity, boolean isProgress, final String code) {
        // Cancels any list or detail request still running before this one starts, so a slower
        // earlier reply cannot reach showResult after a newer one.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpParams params = new HttpParams(code);
        params.getMap().putAll(entity);
        // When isProgress is false a null dialog is passed, so the request runs without the
        // progress dialog, for example during a quiet refresh.
        Api.setSubscribe(service.getProcessCenterList(code, ECodeUtils.encryptionCode(params.getMap())), isProgress ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<ProcessCenterListBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Records this subscription so the next list or detail call can dispose it.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Response<List<ProcessCenterListBean>> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The view gets the prefix joined to the message, so it can tell which request
                    // failed and also read why.
                    getView().showError(codeProcessCenterErrorList + e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                // Only the bare prefix is sent here, with no message, unlike onError.
                if (isViewAttached()) getView().showError(codeProcessCenterErrorList);
            }
        });
    }

    @Override
    public void getProcessCenterListCount(HttpParams params) {
        // The caller's HttpParams is encrypted as given, with nothing merged into it, and the
        // reply is always tagged codeProcessCenterListCount.
        Api.setSubscribe(service.getProcessCenterListCount(URLs.PROCESS_CENTER_LIST_COUNT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<ProcessCenterListCountBean>>() {
            @Override
            public void onSuccess(Response<ProcessCenterListCountBean> response) {
                if (isViewAttached()) getView().showResult(response.module, codeProcessCenterListCount);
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

    @Override
    public void getProcessDetail(Map params, final String code) {
        // Uses the same disposables list as getProcessCenterList, so opening a detail also cancels
        // a pending list load.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // The path is fixed to GET_PROCESS_DETAIL_URL, and the code only tags the result.
        HttpParams mParams = new HttpParams(URLs.GET_PROCESS_DETAIL_URL);
        mParams.getMap().putAll(params);
        // Uses the plain callback, so no progress dialog appears while the detail loads.
        Api.setSubscribe(service.getProcessDetail(URLs.GET_PROCESS_DETAIL_URL, ECodeUtils.encryptionCode(mParams.getMap())), new SubscriberCallBack<Response<ProcessDetailBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Response<ProcessDetailBean> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void getProcessEventTypeGroup(final String code) {
        HttpParams params = new HttpParams(code);
        // The code is passed as the endpoint path for getProcessTypeGroup.
        Api.setSubscribe(service.getProcessTypeGroup(code, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetProcessEventTypeGroupBean>>>() {
            @Override
            public void onSuccess(Response<List<GetProcessEventTypeGroupBean>> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void getUserProcessTypeGroup(final String code) {
        // The HttpParams carries only the fixed path, and the caller adds no extra values.
        HttpParams params = new HttpParams(URLs.USER_PROCESS_TYPE_GROUP);
        Api.setSubscribe(service.getUserProcessTypeGroup(URLs.USER_PROCESS_TYPE_GROUP, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<HomePageMenuBean>>>() {
            @Override
            public void onSuccess(Response<List<HomePageMenuBean>> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Unlike most methods, the failure also goes to showError, so the view can
                    // react beyond the toast.
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void pass(Map params, String typeCode, final String code) {
        // Maps typeCode to a server method path. For example, "4" selects
        // /salary/app/timeOver/pass. Both "3" and "5" select the same timeTrip path.
        String intfMethod = "";
        if (TextUtils.equals(typeCode, "1")) {
            intfMethod = "/salary/app/timeLeave/pass";
        } else if (TextUtils.equals(typeCode, "2")) {
            intfMethod = "/salary/app/timeMake/pass";
        } else if (TextUtils.equals(typeCode, "3")) {
            intfMethod = "/salary/app/timeTrip/pass";
        } else if (TextUtils.equals(typeCode, "4")) {
            intfMethod = "/salary/app/timeOver/pass";
        } else if (TextUtils.equals(typeCode, "5")) {
            intfMethod = "/salary/app/timeTrip/pass";
        }
        // A null or unknown typeCode leaves intfMethod empty, so the method returns with no
        // request, no toast and no view callback.
        if (TextUtils.isEmpty(intfMethod)) return;
        HttpParams mParams = new HttpParams(URLs.SALARY_INTF_URL);
        // The caller's map is serialized to one JSON string and sent with the chosen method path
        // to the single SALARY_INTF_URL endpoint, which receives both as plain parameters.
        mParams.put("intfParam", JSON.toJSONString(params));
        mParams.put("intfMethod", intfMethod);
        // The reply body is read as a generic Object, and its module is handed on untouched.
        Api.setSubscribe(service.postSingleObject(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(mParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void reject(Map params, String typeCode, final String code) {
        // Uses the same typeCode mapping as pass but with reject paths. Here too "3" and "5" share
        // the timeTrip path.
        String intfMethod = "";
        if (TextUtils.equals(typeCode, "1")) {
            intfMethod = "/salary/app/timeLeave/reject";
        } else if (TextUtils.equals(typeCode, "2")) {
            intfMethod = "/salary/app/timeMake/reject";
        } else if (TextUtils.equals(typeCode, "3")) {
            intfMethod = "/salary/app/timeTrip/reject";
        } else if (TextUtils.equals(typeCode, "4")) {
            intfMethod = "/salary/app/timeOver/reject";
        } else if (TextUtils.equals(typeCode, "5")) {
            intfMethod = "/salary/app/timeTrip/reject";
        }
        // An unmatched typeCode leaves intfMethod empty, so the method returns early and sends
        // nothing.
        if (TextUtils.isEmpty(intfMethod)) return;
        HttpParams mParams = new HttpParams(URLs.SALARY_INTF_URL);
        // Sends the caller's map as JSON under intfParam, with the chosen reject path as
        // intfMethod.
        mParams.put("intfParam", JSON.toJSONString(params));
        mParams.put("intfMethod", intfMethod);
        Api.setSubscribe(service.postSingleObject(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(mParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void selectDangerworkTypeSelector(Map map, final String code) {
        // Uses the fixed dictionary-type path, with the caller's map merged in before encryption.
        HttpParams mParams = new HttpParams(URLs.SELECT_DANGER_WORK_DICTYPE_URL);
        mParams.getMap().putAll(map);
        Api.setSubscribe(service.findDangerworkTypeSelector(URLs.SELECT_DANGER_WORK_DICTYPE_URL, ECodeUtils.encryptionCode(mParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FindDangerworkTypeSelectorBean>>>() {
            @Override
            public void onSuccess(Response<List<FindDangerworkTypeSelectorBean>> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void selectExplainByDangerworkType(Map params, final String code) {
        // The code is both the path and the result tag, and the caller's map is merged in before
        // the request.
        HttpParams mParams = new HttpParams(code);
        mParams.getMap().putAll(params);
        Api.setSubscribe(service.selectExplainByDangerworkType(code, ECodeUtils.encryptionCode(mParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SelectExplainByDangerworkTypeBean>>() {
            @Override
            public void onSuccess(Response<SelectExplainByDangerworkTypeBean> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) ToastUtils.show(e.getDisplayMessage());
            }
        });
    }

    /**
     * Same request as the one-argument overload, but the result is tagged with the caller's code
     * instead of the constant.
     */
    @Override
    public void getProcessCenterListCount(HttpParams params, final String code) {
        Api.setSubscribe(service.getProcessCenterListCount(URLs.PROCESS_CENTER_LIST_COUNT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<ProcessCenterListCountBean>>() {
            @Override
            public void onSuccess(Response<ProcessCenterListCountBean> response) {
                if (isViewAttached()) getView().showResult(response.module, code);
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
}
