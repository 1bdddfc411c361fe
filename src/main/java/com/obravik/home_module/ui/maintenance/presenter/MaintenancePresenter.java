/*
 * Sends the maintenance screens' requests to the backend and hands each reply back to one view.
 * Almost every method fills an HttpParams map, names a backend route under the key maintainMethod
 * (or intfMethod for the report endpoints), passes the whole map through ECodeUtils.encryptionCode
 * and subscribes through Api.setSubscribe. The callback then calls showResult with the response's
 * module field and a string tag, or shows a toast and usually calls showError. The public code
 * constants are those tags, so a single view can tell apart replies from many requests. Seven list
 * methods share the disposables list, and each one cancels whatever any of them left running
 * before it starts its own request.
 */
package com.obravik.home_module.ui.maintenance.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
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
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.HistTaskListBean;
import com.obravik.network_library.model.LastEditHistoryBean;
import com.obravik.network_library.model.MaintFacilityDetailBean;
import com.obravik.network_library.model.MaintFacilityListBean;
import com.obravik.network_library.model.MaintSideMaterialBean;
import com.obravik.network_library.model.MaintSideProjectBean;
import com.obravik.network_library.model.MaintStatistBean;
import com.obravik.network_library.model.MaintVehInfoBean;
import com.obravik.network_library.model.MaintainBeans;
import com.obravik.network_library.model.MaintainCountBean;
import com.obravik.network_library.model.MaintainDetailBean;
import com.obravik.network_library.model.MaintainHistoryList;
import com.obravik.network_library.model.MaintainListBean;
import com.obravik.network_library.model.MaintainListCountBean;
import com.obravik.network_library.model.MaintainLogDetailBean;
import com.obravik.network_library.model.MaintainLogListBean;
import com.obravik.network_library.model.MaintainLogListBeans;
import com.obravik.network_library.model.MaintainSettlementListBeans;
import com.obravik.network_library.model.home.GetApproveListBean;
import com.obravik.network_library.model.home.maintenance.GetMarkCountBean;
import com.obravik.network_library.model.maintain.AcceptVehTransferListBean;
import com.obravik.network_library.model.maintain.AuditAmountBean;
import com.obravik.network_library.model.maintain.GetBindSupplierBean;
import com.obravik.network_library.model.maintain.GetMaintainLogApprovalBean;
import com.obravik.network_library.model.maintain.SpotCheckDetailBean;
import com.obravik.network_library.model.maintain.WithDrawMaintainApplyBean;
import com.obravik.network_library.model.manage.ManufactorListBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements the presenter side of IMaintenanceContract and keeps no result state of its own, so
 * every reply goes straight to the view. Each callback checks isViewAttached before touching the
 * view, so a reply that arrives after the view has gone is dropped. The request-building code
 * calls getView() without that check, so callers must start a request only while a view is
 * attached. The two methods that return early on a null view are the exceptions.
 */
public class MaintenancePresenter extends BasePresenter<IMaintenanceContract.View> implements IMaintenanceContract.Presenter {
    /**
     * Result tags. Fixed-tag methods pass one of these as the second argument of showResult, and
     * some also put one in front of, or in place of, the showError message. The view compares the
     * tag with these constants to find which request a reply belongs to. Methods that take a code
     * parameter use the caller's tag instead, so the same route can report under different tags.
     */
    public static final String codeAcceptVeh = "codeAcceptVeh";
    public static final String codeAddProxyMaintainLog = "codeAddProxyMaintainLog";
    public static final String codeApplyMaintain = "codeApplyMaintain";

    public static final String codeAudit = "codeAudit";
    public static final String codeAuditDetail = "codeAuditDetail";
    public static final String codeAuditRollback = "codeAuditRollback";
    public static final String codeAuditUser = "codeAuditUser";
    public static final String codeCarList = "codeCarList";
    public static final String codeDeleteProxyMaintainLog = "codeDeleteProxyMaintainLog";
    public static final String codeFacilityDetail = "codeFacilityDetail";
    public static final String codeFinalExam = "codeFinalExam";
    public static final String codeGetSingleVehInfo = "codeGetSingleVehInfo";
    public static final String codeHistTaskList = "codeHistTaskList";
    public static final String codeLastEditHistory = "codeLastEditHistory";
    public static final String codeMaintainList = "codeMaintainList";
    public static final String codeMaintainListCount = "codeMaintainListCount";
    public static final String codeManufactorList = "codeManufactorList";
    public static final String codeProxyMaintainLogDetail = "codeProxyMaintainLogDetail";
    /**
     * Used as the success tag by proxyMaintainLogList and proxyMaintainLogLists. It is also the
     * error prefix in those methods and in getMaintainLogList(Map, ...), whose success tag comes
     * from the caller.
     */
    public static final String codeProxyMaintainLogList = "codeProxyMaintainLogList";
    /**
     * Used as the error prefix both by the material list queries and by getMyselfMaterialList(s),
     * even though those two report success under the caller's code.
     */
    public static final String codeQueryMaterialBeanList = "codeQueryMaterialBeanList";
    public static final String codeQueryMaterialList = "codeQueryMaterialList";
    public static final String codeQueryProjectBeanList = "codeQueryProjectBeanList";
    public static final String codeQueryProjectList = "codeQueryProjectList";
    public static final String codeRepairList = "codeRepairList";
    public static final String codeTransfer = "codeTransfer";
    /**
     * Used only to look up the loading-dialog title string. It is kept for as long as the
     * presenter lives.
     */
    private Context context;
    /**
     * Holds the subscriptions of the seven cancellable queries, which are the methods that pass a
     * SubscriberCallBack overriding onDisposable. Each of them disposes and clears every entry
     * before it subscribes, then adds its own subscription in onDisposable. As a result, only the
     * most recently started of those seven is ever tracked. Requests from any other method are
     * never added here.
     */
    private List<Disposable> disposables;

    /**
     * The list starts empty, so the first cancellable query finds nothing to dispose.
     */
    public MaintenancePresenter(Context context) {
        this.context = context;
        disposables = new ArrayList<>();
    }

    /**
     * Abandons a maintenance record. Unlike most methods, it builds its parameters itself from a
     * single id. For example, id "42" becomes maintainParam {"id":"42"} plus the abandon route.
     * The reply's module is reported under the caller's code. On failure the view receives the
     * server's display message.
     */
    @Override
    public void abandonAction(String id, String code) {
        // Built here rather than taken from the caller, so the request carries only the keys set
        // below plus whatever the HttpParams constructor adds for this URL.
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("id", id);
        // The route's arguments travel as one fastjson string under maintainParam, not as separate
        // top-level keys. The server side reads them back out of that string.
        params.put("maintainParam", JSON.toJSONString(parmsMap));
        params.put("maintainMethod", "/maintain/app/maintainLog/abandon");
        // encryptionCode runs over the whole map, maintainParam and maintainMethod included, so
        // both must be in place before this line. Keys added after this call would not be sent.
        Api.setSubscribe(Api.getInstance().getAPIService().abandonAction(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });

    }

    /**
     * Accepts a vehicle into maintenance. The caller fills params with the arguments, and this
     * method adds only the route. The reply is always reported under codeAcceptVeh.
     */
    @Override
    public void acceptVeh(HttpParams params) {
        // Sets the dialog's title to the loading string before the dialog is handed to
        // setSubscribe. This relies on a view being attached.
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        // This writes into the caller's HttpParams object, so the caller's params carry this route
        // after the call.
        params.put("maintainMethod", "/maintain/app/maintainLog/acceptVeh");
        Api.setSubscribe(Api.getInstance().getAPIService().acceptVeh(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeAcceptVeh);
                }
            }
        });
    }

    /**
     * Adds a maintenance log filed on someone else's behalf, reported under
     * codeAddProxyMaintainLog. It follows the same shape as acceptVeh: the caller supplies the
     * arguments, this adds the route, and the dialog shows the loading title.
     */
    @Override
    public void addProxyMaintainLog(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/addProxyMaintainLog");
        Api.setSubscribe(Api.getInstance().getAPIService().addProxyMaintainLog(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeAddProxyMaintainLog);
                }
            }
        });
    }

    /**
     * Submits a maintenance application and reports success under codeApplyMaintain. The module is
     * received as a plain Object.
     */
    @Override
    public void applyMaintain(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/applyMaintain");
        // Reads the service into a local. This is the same Api.getInstance().getAPIService() call
        // that other methods make inline.
        HttpService apiService = Api.getInstance().getAPIService();
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        Api.setSubscribe(apiService.applyMaintain(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeApplyMaintain);
                }
            }
        });
    }

    /**
     * Runs the audit route, with the tag chosen by the caller. This lets several screens share one
     * audit call and still receive distinct results. The turn method also reuses the same audit
     * service call with another route.
     */
    @Override
    public void audit(HttpParams params, String code) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/audit");
        Api.setSubscribe(Api.getInstance().getAPIService().audit(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the audit detail of one record. It goes through the getMaintainDetail service call, so
     * the reply is parsed as MaintainDetailBean, and it is reported under codeAuditDetail.
     */
    @Override
    public void auditDetail(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/auditDetail");
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainDetail(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintainDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainDetailBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeAuditDetail);
                }
            }
        });
    }

    /**
     * Rolls back an audit step and reports the reply under codeAuditRollback. Only the route
     * differs from the other write calls.
     */
    @Override
    public void auditRollback(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/auditRollback");
        Api.setSubscribe(Api.getInstance().getAPIService().auditRollback(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeAuditRollback);
                }
            }
        });
    }

    /**
     * Deletes a maintenance application. It sets no dialog title, although the dialog is still
     * passed. On error it only shows a toast and never calls showError, so a view waiting for the
     * caller's code receives nothing on failure.
     */
    @Override
    public void deleteMaintainApply(HttpParams params, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        params.put("maintainMethod", "/maintain/app/maintainLog/deleteMaintainApply");
        // The reply is parsed as WithDrawMaintainApplyBean, the same type that
        // withDrawMaintainApply uses.
        Api.setSubscribe(apiService.deleteMaintainApply(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<WithDrawMaintainApplyBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<WithDrawMaintainApplyBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Deletes a log filed on someone else's behalf and reports under codeDeleteProxyMaintainLog.
     */
    @Override
    public void deleteProxyMaintainLog(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/deleteProxyMaintainLog");
        Api.setSubscribe(Api.getInstance().getAPIService().deleteProxyMaintainLog(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeDeleteProxyMaintainLog);
                }
            }
        });
    }

    /**
     * Runs the final examination route and reports under codeFinalExam. passToFinalExamReject
     * sends a different route through the same finalExam service call.
     */
    @Override
    public void finalExam(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/finalExam");
        Api.setSubscribe(Api.getInstance().getAPIService().finalExam(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeFinalExam);
                }
            }
        });
    }

    /**
     * Fetches every vehicle for the current driver context. It posts to URLs.GET_ALLVEH_LIST
     * rather than the maintenance transmit URL, and adds no route key, so the caller's params are
     * encrypted and sent as they are. This version shows the progress dialog. getAllVehLists is
     * the version that can be cancelled.
     */
    @Override
    public void getAllVehList(HttpParams params, String code) {
        Api.setSubscribe(Api.getInstance().getAPIService().getAllVehList(URLs.GET_ALLVEH_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DriverAllVehListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            // Separate from onError, which carries an ApiException. This override skips super and
            // calls showError with an empty string, so the view learns of the failure without any
            // text and without a toast.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<DriverAllVehListBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Cancellable version of getAllVehList. It sends the same request to the same URL, but without
     * a dialog. Any earlier request from one of the seven cancellable methods is disposed first.
     */
    @Override
    public void getAllVehLists(HttpParams params, String code) {
        // Disposes every recorded subscription, not only an earlier getAllVehLists. Starting this
        // method therefore also cancels a pending getMaintainLists, getFacilityLists or any other
        // cancellable query.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clears the list after disposing so it never grows across calls. Without this, disposed
        // entries would pile up and be disposed again on every later call.
        disposables.clear();
        Api.setSubscribe(Api.getInstance().getAPIService().getAllVehList(URLs.GET_ALLVEH_LIST, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<DriverAllVehListBean>>>() {
            // Called with the new subscription's Disposable. super runs first, then the
            // subscription is recorded so the next cancellable call can dispose it.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            // Reports failure with an empty message and no toast, the same way getAllVehList does.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<DriverAllVehListBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the approval list. It takes a raw Map and serializes it with GsonUtils, whereas most
     * methods here use fastjson. It writes maintainParam straight into getMap(). Errors are shown
     * only as a toast, and the view gets no showError call.
     */
    @Override
    public void getApproveList(Map map, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.getMap().put("maintainParam", GsonUtils.toJson(map));
        params.put("maintainMethod", "/maintain/app/maintainLog/getApproveList");
        Api.setSubscribe(Api.getInstance().getAPIService().getApproveList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetApproveListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<GetApproveListBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads audit amounts. No arguments are sent beyond the route itself, and the reply is parsed
     * as AuditAmountBean under the caller's code. Errors are shown only as a toast.
     */
    @Override
    public void getAuditAmount(String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainMethod", "/maintain/app/maintainLog/getAuditAmount");
        Api.setSubscribe(Api.getInstance().getAPIService().getAuditAmount(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AuditAmountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<AuditAmountBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the users who can audit. The reply is a list of AuditUserBean, always tagged
     * codeAuditUser.
     */
    @Override
    public void getAuditUser(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/getAuditUser");
        Api.setSubscribe(Api.getInstance().getAPIService().getAuditUser(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<AuditUserBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<AuditUserBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeAuditUser);
                }
            }
        });
    }

    /**
     * Lists the suppliers bound to one manufacturer. For example, manufactorId "7" is sent as
     * maintainParam {"manufactorId":"7"}. The list is reported under the caller's code.
     */
    @Override
    public void getBindSupplierList(String manufactorId, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("manufactorId", manufactorId);
        params.put("maintainParam", JSON.toJSONString(parmsMap));
        params.put("maintainMethod", "/maintain/app/maintainLog/getBindSupplierList");
        Api.setSubscribe(Api.getInstance().getAPIService().getBindSupplierList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetBindSupplierBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<GetBindSupplierBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Cancellable detail query. It sends the vehicle/getSingleVehInfo route, the same one
     * getSingleVehInfo sends, but through the getFacilityDetail service call. As a result, the
     * reply is parsed as MaintFacilityDetailBean, reported under codeFacilityDetail and shown with
     * no dialog.
     */
    @Override
    public void getFacilityDetails(HttpParams params) {
        // The shared cancellation step: every request still held by any of the seven cancellable
        // methods is disposed before this one starts.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        params.put("maintainMethod", "/maintain/app/vehicle/getSingleVehInfo");
        Api.setSubscribe(Api.getInstance().getAPIService().getFacilityDetail(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintFacilityDetailBean>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<MaintFacilityDetailBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeFacilityDetail);
                }
            }
        });
    }

    /**
     * Loads the vehicle list with the progress dialog. The vehicle/getVehicleList route is shared
     * with getFacilityLists, which sends the same request without a dialog and can be cancelled.
     */
    @Override
    public void getFacilityList(HttpParams params, String code) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/vehicle/getVehicleList");
        Api.setSubscribe(Api.getInstance().getAPIService().getFacilityList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<MaintFacilityListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<MaintFacilityListBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Cancellable version of getFacilityList. It runs the same route and uses the same reply type,
     * but passes no dialog, and its subscription is recorded so the next cancellable call can
     * dispose it.
     */
    @Override
    public void getFacilityLists(HttpParams params, String code) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        params.put("maintainMethod", "/maintain/app/vehicle/getVehicleList");
        Api.setSubscribe(Api.getInstance().getAPIService().getFacilityList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<MaintFacilityListBean>>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<MaintFacilityListBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the most recent edit history for a record through the historyfeelog route. The reply
     * is always tagged codeLastEditHistory.
     */
    @Override
    public void getLastEditHistory(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/historyfeelog/getLastEditHistory");
        Api.setSubscribe(Api.getInstance().getAPIService().getLastEditHistory(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LastEditHistoryBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<LastEditHistoryBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeLastEditHistory);
                }
            }
        });
    }

    /**
     * Loads a vehicle's maintenance counts with no dialog and tags the reply with the literal
     * "getMaintainCount" rather than a constant. The view has to match that exact string. The
     * request is not recorded in disposables.
     */
    @Override
    public void getMaintainCount(HttpParams params) {
        HttpService apiService = Api.getInstance().getAPIService();
        params.put("maintainMethod", "/maintain/app/maintainLog/getVehMaintainCount");
        Api.setSubscribe(apiService.getMaintainCount(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintainCountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainCountBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, "getMaintainCount");
                }
            }
        });
    }

    /**
     * Loads one page of the maintenance log list with the progress dialog, under codeMaintainList.
     * getMaintainLists sends the same request without a dialog and can be cancelled.
     */
    @Override
    public void getMaintainList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/maintainLogList");
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintainListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            // Unlike getAllVehList, this calls super.onFailure first, so the base callback's own
            // failure handling still runs before the view gets an empty error.
            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<MaintainListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeMaintainList);
                }
            }
        });
    }

    /**
     * Loads the count for each list category. It builds its own params and sends only the route,
     * and the reply is a list tagged codeMaintainListCount.
     */
    @Override
    public void getMaintainListCount() {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainMethod", "/maintain/app/maintainLog/maintainLogCountList");
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainListCount(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<MaintainListCountBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<MaintainListCountBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeMaintainListCount);
                }
            }
        });
    }

    /**
     * Cancellable version of getMaintainList. Both report under codeMaintainList, so the view
     * cannot tell from the tag which of the two produced a reply.
     */
    @Override
    public void getMaintainLists(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        params.put("maintainMethod", "/maintain/app/maintainLog/maintainLogList");
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintainListBean>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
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
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<MaintainListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeMaintainList);
                }
            }
        });
    }

    /**
     * Loads the approval configuration for the current project. The project id is read from
     * Storage when the call is made, so for project "p1" the request sends {"projectId":"p1"}. A
     * null dialog is passed, and errors are shown only as a toast.
     */
    @Override
    public void getMaintainLogApproval(String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("projectId", Storage.getInstance().getProjectId());
        params.put("maintainParam", JSON.toJSONString(parmsMap));
        params.put("maintainMethod", "/maintain/app/maintainLog/getMaintainLogApproval");
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainLogApproval(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<List<GetMaintainLogApprovalBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<GetMaintainLogApprovalBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Cancellable report query. It posts to URLs.OPERATE_ANALYZE_INTF_URL and names the route
     * under intfMethod instead of maintainMethod, which is what the report endpoint uses. The
     * reply is parsed as MaintainLogListBeans under the caller's code.
     */
    @Override
    public void getMaintainLogList(HttpParams params, String code) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        HttpService apiService = Api.getInstance().getAPIService();
        // The key name differs from the maintenance calls. Sending maintainMethod here would not
        // name the report route.
        params.put("intfMethod", "/report/app/businessData/costControl/getMaintainLogList");
        Api.setSubscribe(apiService.getMaintainLogList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintainLogListBeans>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainLogListBeans> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Report overview through the same analysis endpoint and intfMethod key, shown with the
     * progress dialog. It cannot be cancelled and is not recorded in disposables.
     */
    @Override
    public void getMaintainOverview(HttpParams params, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        params.put("intfMethod", "/report/app/businessData/costControl/getMaintainOverview");
        Api.setSubscribe(apiService.getMaintainOverview(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintainBeans>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainBeans> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Settlement report through the analysis endpoint. It passes no dialog and is not tracked, so
     * a later cancellable query does not dispose it.
     */
    @Override
    public void getMaintainSettlementList(HttpParams params, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        params.put("intfMethod", "/report/app/businessData/costControl/getMaintainSettlementList");
        Api.setSubscribe(apiService.getMaintainSettlementList(URLs.OPERATE_ANALYZE_INTF_URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintainSettlementListBeans>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainSettlementListBeans> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Lists manufacturers using arguments the caller has filled. The reply is always tagged
     * codeManufactorList. The getManufactorList(String) overload builds a projectId argument
     * itself and uses the caller's tag instead.
     */
    @Override
    public void getManufactorList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/manufactor/getManufactorList");
        Api.setSubscribe(Api.getInstance().getAPIService().getManufactorList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ManufactorListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<ManufactorListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeManufactorList);
                }
            }
        });
    }

    /**
     * Loads mark counts. It takes a raw Map serialized with fastjson, passes a null dialog, and
     * shows errors only as a toast. The reply is reported under the caller's code.
     */
    @Override
    public void getMarkCount(Map map, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(map));
        params.put("maintainMethod", "/maintain/app/maintainLog/getMarkCount");
        Api.setSubscribe(Api.getInstance().getAPIService().getMarkCount(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<GetMarkCountBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<GetMarkCountBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the material list for the current user through the getMyselfMaterialList route, parsed
     * as MaintSideMaterialBean. Success uses the caller's code, but both error paths use
     * codeQueryMaterialBeanList, so the view must watch for that prefix to catch this method's
     * failures.
     */
    @Override
    public void getMyselfMaterialList(HttpParams params, String code) {
        params.put("maintainMethod", "/maintain/app/maintainLog/getMyselfMaterialList");
        Api.setSubscribe(Api.getInstance().getAPIService().queryMaterialBeanList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintSideMaterialBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The tag is put directly in front of the message. For example, a display
                    // message "timeout" reaches the view as "codeQueryMaterialBeanListtimeout",
                    // and the view can split it by checking startsWith on the tag.
                    getView().showError(codeQueryMaterialBeanList + e.getDisplayMessage());
                }

            }

            // A failure with no ApiException passes the bare tag, so the error string equals the
            // constant exactly.
            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryMaterialBeanList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideMaterialBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Sends the same route with the same dialog, reply type and error tagging as
     * getMyselfMaterialList. It does not touch disposables.
     */
    @Override
    public void getMyselfMaterialLists(HttpParams params, String code) {
        params.put("maintainMethod", "/maintain/app/maintainLog/getMyselfMaterialList");
        Api.setSubscribe(Api.getInstance().getAPIService().queryMaterialBeanList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintSideMaterialBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryMaterialBeanList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryMaterialBeanList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideMaterialBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the list of users a vehicle transfer can be handed to, through the
     * acceptVehTransferList route. The reply is parsed as AcceptVehTransferListBean and tagged
     * with the caller's code.
     */
    @Override
    public void getOrderTurnAuditUser(HttpParams params, String code) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/acceptVehTransferList");
        Api.setSubscribe(Api.getInstance().getAPIService().acceptVehTransferList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AcceptVehTransferListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<AcceptVehTransferListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads one vehicle's information with the progress dialog, tagged codeGetSingleVehInfo.
     * getFacilityDetails sends the same route but parses into a different type.
     */
    @Override
    public void getSingleVehInfo(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/vehicle/getSingleVehInfo");
        Api.setSubscribe(Api.getInstance().getAPIService().getSingleVehInfo(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintVehInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintVehInfoBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeGetSingleVehInfo);
                }
            }
        });
    }

    /**
     * Loads a spot check detail from URLs.HJWULIAN_JSON_TRANSMIT, a different endpoint from the
     * maintenance calls. No route key is added here, so the caller's params must already name
     * whatever that endpoint needs. A null dialog is passed.
     */
    @Override
    public void getSpotCheckDetail(HttpParams params, String code) {
        Api.setSubscribe(Api.getInstance().getAPIService().getSpotCheckDetail(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<SpotCheckDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<SpotCheckDetailBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads maintenance statistics for a vehicle as MaintStatistBean. The tag is the literal
     * "getVehMaintainList", not a constant.
     */
    @Override
    public void getVehMaintainList(HttpParams params) {
        HttpService apiService = Api.getInstance().getAPIService();
        params.put("maintainMethod", "/maintain/app/maintainLog/getVehMaintainList");
        Api.setSubscribe(apiService.getVehMaintainList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintStatistBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintStatistBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, "getVehMaintainList");
                }
            }
        });
    }

    /**
     * Loads historical tasks as a list, always tagged codeHistTaskList.
     */
    @Override
    public void histTaskList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/histTaskList");
        Api.setSubscribe(Api.getInstance().getAPIService().histTaskList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<HistTaskListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<List<HistTaskListBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeHistTaskList);
                }
            }
        });
    }

    /**
     * Asks whether materials for record id have been received. For example, id "42" sends
     * {"id":"42"}. The reply module is a String and is passed to the view unchanged under the
     * caller's code.
     */
    @Override
    public void judgeReceiveMaterial(String id, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("id", id);
        params.put("maintainParam", JSON.toJSONString(parmsMap));
        params.put("maintainMethod", "/maintain/app/maintainLog/judgeReceiveMaterial");
        Api.setSubscribe(Api.getInstance().getAPIService().judgeReceiveMaterial(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<String> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Approves a record. maintainPass, maintainReject, maintainResubmit and maintainWithdraw all
     * use the maintainBusiness service call with the same endpoint and Object reply type, so only
     * the maintainMethod value decides which action runs. All four show errors only as a toast.
     */
    @Override
    public void maintainPass(Map map, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        // The caller's map is serialized whole into maintainParam, so its keys reach the server
        // exactly as the caller named them.
        params.put("maintainParam", JSON.toJSONString(map));
        params.put("maintainMethod", "/maintain/app/maintainLog/pass");
        Api.setSubscribe(Api.getInstance().getAPIService().maintainBusiness(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Rejects a record. The request matches maintainPass except for the reject route.
     */
    @Override
    public void maintainReject(Map map, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(map));
        params.put("maintainMethod", "/maintain/app/maintainLog/reject");
        Api.setSubscribe(Api.getInstance().getAPIService().maintainBusiness(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Resubmits a record. Unlike its three sibling actions, it takes a filled HttpParams instead
     * of a Map, so the caller decides how the arguments are laid out.
     */
    @Override
    public void maintainResubmit(HttpParams params, String code) {
        params.put("maintainMethod", "/maintain/app/maintainLog/resubmit");
        Api.setSubscribe(Api.getInstance().getAPIService().maintainBusiness(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Withdraws a record through the shared maintainBusiness call with the withdraw route.
     */
    @Override
    public void maintainWithdraw(Map map, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(map));
        params.put("maintainMethod", "/maintain/app/maintainLog/withdraw");
        Api.setSubscribe(Api.getInstance().getAPIService().maintainBusiness(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Sends passToFinalExamReject through the finalExam service call. The reply type and endpoint
     * are the same as finalExam, but the route and tag differ.
     */
    @Override
    public void passToFinalExamReject(HttpParams params, String code) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/passToFinalExamReject");
        Api.setSubscribe(Api.getInstance().getAPIService().finalExam(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the detail of a log filed on someone else's behalf as MaintainLogDetailBean, tagged
     * codeProxyMaintainLogDetail.
     */
    @Override
    public void proxyMaintainLogDetail(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/proxyMaintainLogDetail");
        Api.setSubscribe(Api.getInstance().getAPIService().proxyMaintainLogDetail(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintainLogDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainLogDetailBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeProxyMaintainLogDetail);
                }
            }
        });
    }

    /**
     * Loads the list of logs filed on someone else's behalf. showDialog picks whether the progress
     * dialog is passed. Success and both error paths all use codeProxyMaintainLogList.
     */
    @Override
    public void proxyMaintainLogList(HttpParams params, boolean showDialog) {
        // One of two methods that return quietly when no view is present, instead of failing on
        // the getDialog call below. The other is getMaintainLogList(Map, String, boolean).
        if (getView() == null) {
            return;
        }
        // The title is set even when showDialog is false, so the dialog object must exist either
        // way.
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/proxyMaintainLogList");
        // When showDialog is false, null is passed in place of a dialog. Paging or background
        // refreshes can then run without the progress dialog.
        Api.setSubscribe(Api.getInstance().getAPIService().proxyMaintainLogList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<MaintainLogListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeProxyMaintainLogList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeProxyMaintainLogList);
                }
            }

            @Override
            public void onSuccess(Response<MaintainLogListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeProxyMaintainLogList);
                }
            }
        });
    }

    /**
     * Same route, reply type and tagging as proxyMaintainLogList, but it subscribes with a plain
     * SubscriberCallBack and no dialog, and the subscription is not recorded in disposables.
     */
    @Override
    public void proxyMaintainLogLists(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/proxyMaintainLogList");
        Api.setSubscribe(Api.getInstance().getAPIService().proxyMaintainLogList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintainLogListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeProxyMaintainLogList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeProxyMaintainLogList);
                }
            }

            @Override
            public void onSuccess(Response<MaintainLogListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeProxyMaintainLogList);
                }
            }
        });
    }

    /**
     * Loads material rows through the maintainMaterial listPage route, tagged
     * codeQueryMaterialBeanList. The two material methods pair routes and names the opposite way
     * from the project methods: here the BeanList method uses listPage and queryMaterialList uses
     * listQueryType.
     */
    @Override
    public void queryMaterialBeanList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainMaterial/listPage");
        Api.setSubscribe(Api.getInstance().getAPIService().queryMaterialBeanList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintSideMaterialBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryMaterialBeanList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryMaterialBeanList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideMaterialBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeQueryMaterialBeanList);
                }
            }
        });
    }

    /**
     * Cancellable version of queryMaterialBeanList. It disposes earlier cancellable queries, sets
     * the dialog title, and subscribes without passing the dialog. It uses the same route and
     * tags.
     */
    @Override
    public void queryMaterialBeanLists(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();

        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainMaterial/listPage");
        Api.setSubscribe(Api.getInstance().getAPIService().queryMaterialBeanList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintSideMaterialBean>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryMaterialBeanList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryMaterialBeanList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideMaterialBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeQueryMaterialBeanList);
                }
            }
        });
    }

    /**
     * Loads material types through the listQueryType route. It has its own tag,
     * codeQueryMaterialList, for success, for the error prefix and for the bare failure signal.
     */
    @Override
    public void queryMaterialList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainMaterial/listQueryType");
        Api.setSubscribe(Api.getInstance().getAPIService().queryMaterialList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintSideMaterialBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryMaterialList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryMaterialList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideMaterialBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeQueryMaterialList);
                }
            }
        });
    }

    /**
     * Loads project types through maintainManageType listQueryType, tagged
     * codeQueryProjectBeanList. This is the reverse of the material pairing, where the BeanList
     * method uses listPage.
     */
    @Override
    public void queryProjectBeanList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainManageType/listQueryType");
        Api.setSubscribe(Api.getInstance().getAPIService().queryProjectBeanList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintSideProjectBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryProjectBeanList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryProjectBeanList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideProjectBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeQueryProjectBeanList);
                }
            }
        });
    }

    /**
     * Cancellable version of queryProjectBeanList. It uses the same route and tags, disposes
     * earlier cancellable queries, and subscribes without passing the dialog.
     */
    @Override
    public void queryProjectBeanLists(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();

        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainManageType/listQueryType");
        Api.setSubscribe(Api.getInstance().getAPIService().queryProjectBeanList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<MaintSideProjectBean>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryProjectBeanList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryProjectBeanList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideProjectBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeQueryProjectBeanList);
                }
            }
        });
    }

    /**
     * Loads project rows through maintainManageType listPage, tagged codeQueryProjectList for
     * success, errors and failure alike.
     */
    @Override
    public void queryProjectList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainManageType/listPage");
        Api.setSubscribe(Api.getInstance().getAPIService().queryProjectList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintSideProjectBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeQueryProjectList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeQueryProjectList);
                }
            }

            @Override
            public void onSuccess(Response<MaintSideProjectBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeQueryProjectList);
                }
            }
        });
    }

    /**
     * Loads vehicle groups from URLs.TEAM_GROUP. The body is a fresh HttpParams for that URL with
     * nothing added, so the request depends only on what the constructor puts in. The reply list
     * goes to the caller's code.
     */
    @Override
    public void queryTeam(String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        String url = URLs.TEAM_GROUP;
        Api.setSubscribe(apiService.getVehGroup(url, ECodeUtils.encryptionCode(new HttpParams(url).getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<CarGroupBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }

            }
        });

    }

    /**
     * Loads the maintenance history list through the getMaintainHistoryList route, tagged
     * codeRepairList.
     */
    @Override
    public void repairList(HttpParams params) {
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/getMaintainHistoryList");
        Api.setSubscribe(Api.getInstance().getAPIService().getMaintainHistoryList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<MaintainHistoryList>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<MaintainHistoryList> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, codeRepairList);
                }
            }
        });
    }

    /**
     * Transfers a record. param must already be a serialized JSON string, because it is placed
     * under maintainParam unchanged, unlike the Map-based methods that serialize for the caller.
     * The request goes through the audit service call.
     */
    @Override
    public void turn(String param, String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", param);
        params.put("maintainMethod", "/maintain/app/maintainLog/turn");
        Api.setSubscribe(Api.getInstance().getAPIService().audit(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<Object> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Uploads one photo part to URLs.UPLOADFILE_URL. The parameters travel as a JSON text field
     * beside the multipart part rather than as the encrypted map object. On error the view gets
     * the caller's code as the message, not the server text.
     */
    @Override
    public void uploadPhoto(MultipartBody.Part part, HttpParams params, String code) {
        // Tags the upload with the module name mtModule. This goes into the map before encryption
        // so that it is covered by it.
        params.getMap().put("moduleType", "mtModule");
        // The encrypted map is turned into a JSON string with Gson because the upload call takes a
        // string argument next to the file part.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Api.setSubscribe(Api.getInstance().getAPIService().getFile(URLs.UPLOADFILE_URL, part, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Passes the tag instead of the error text, so the view can tell which upload
                    // failed while the toast shows the reason.
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Uploads several parts in one request. Both the service and the subscription come from Apis
     * rather than Api, unlike every other method here. Failure without an exception also reports
     * the caller's code.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> parths, HttpParams params, String code) {
        HttpService apiService = Apis.getInstance().getAPIService();
        params.getMap().put("moduleType", "mtModule");
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(apiService.getFileList(URLs.UPLOADFILE_URL, parths, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(code);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(code);
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Withdraws a maintenance application, parsed as WithDrawMaintainApplyBean under the caller's
     * code. Errors are shown only as a toast.
     */
    @Override
    public void withDrawMaintainApply(HttpParams params, String code) {
        HttpService apiService = Api.getInstance().getAPIService();
        params.put("maintainMethod", "/maintain/app/maintainLog/withDrawMaintainApply");
        Api.setSubscribe(apiService.withDrawMaintainApply(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<WithDrawMaintainApplyBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<WithDrawMaintainApplyBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Manufacturer list for the current project. It reads projectId from Storage, serializes it
     * with fastjson into maintainParam, and reports under the caller's code instead of
     * codeManufactorList.
     */
    @Override
    public void getManufactorList(String code) {
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, String> parmsMap = new HashMap<>();
        parmsMap.put("projectId", Storage.getInstance().getProjectId());
        params.put("maintainParam", JSON.toJSONString(parmsMap));
        params.put("maintainMethod", "/maintain/app/manufactor/getManufactorList");
        Api.setSubscribe(Api.getInstance().getAPIService().getManufactorList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ManufactorListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<ManufactorListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }

    /**
     * Loads the proxy log list from a raw Map. It uses the same route and endpoint as
     * proxyMaintainLogList, but success is reported under the caller's code while errors keep the
     * codeProxyMaintainLogList prefix. It returns early when no view is present, and showDialog
     * decides whether the dialog is passed.
     */
    @Override
    public void getMaintainLogList(Map map, String code, boolean showDialog) {
        if (getView() == null) {
            return;
        }
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        // The map is serialized before the route is added, but both keys are set before
        // encryption, so their order does not matter here.
        params.put("maintainParam", JSON.toJSONString(map));
        getView().getDialog().setTitles(context.getString(R.string.dialog_loading));
        params.put("maintainMethod", "/maintain/app/maintainLog/proxyMaintainLogList");
        Api.setSubscribe(Api.getInstance().getAPIService().proxyMaintainLogList(URLs.MAINTAIN_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), showDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<MaintainLogListBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeProxyMaintainLogList + e.getDisplayMessage());
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isViewAttached()) {
                    getView().showError(codeProxyMaintainLogList);
                }
            }

            @Override
            public void onSuccess(Response<MaintainLogListBean> module) {
                if (isViewAttached()) {
                    getView().showResult(module.module, code);
                }
            }
        });
    }
}
