/*
 * Sends this screen's event, area, street, department and upload requests and hands each parsed
 * reply to the attached view. Each method puts its request map, serialized to JSON by fastjson,
 * into an HttpParams under "intfParam" and puts the server route under "intfMethod". It runs the
 * map through ECodeUtils.encryptionCode, passes it to a Retrofit-style call on the shared
 * HttpService, and lets Api.setSubscribe run the request with an optional progress dialog. Every
 * callback checks isViewAttached before touching the view, then calls showResult with the reply's
 * module and the caller's code. The code is returned unchanged, so one view callback can tell the
 * requests apart.
 */
package com.obravik.home_module.ui.cityPatrolGong.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AreasInfoSettingBean;
import com.obravik.network_library.model.EventClasspageBean;
import com.obravik.network_library.model.EventProjectFenceBean;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcDictionaryBean;
import com.obravik.network_library.model.RowsResultBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.home.cityPatrol.CommunityBean;
import com.obravik.network_library.model.home.cityPatrol.DepartmentBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailBean;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;
import com.obravik.network_library.model.home.cityPatrol.GongEventCountBean;
import com.obravik.network_library.model.home.cityPatrol.LcBelongStreetBean;
import com.obravik.network_library.model.home.cityPatrol.LcRecommendedInstitutionBean;
import com.obravik.network_library.model.home.cityPatrol.StreetBean;
import com.obravik.network_library.model.home.cityPatrol.WgEventHandleBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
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
 * Gives the view's requests one uniform path: build the params, encrypt them, subscribe, then
 * report through showResult or showError. Most methods share a single HttpService. State kept
 * between calls lives only in the disposables list, which getWgHandleLists alone uses.
 */
public class CityPatrolGongPresenter extends BasePresenter<ICityPatrolGongContract.View> implements ICityPatrolGongContract.Presenter {

    /**
     * Fetched once from the Api singleton when the presenter is created, and reused by most
     * methods. dictionary and hasClosePermission fetch the service again at call time instead.
     */
    private HttpService service = Api.getInstance().getAPIService();

    /**
     * Holds the subscriptions started by getWgHandleLists. Each new call of that method disposes
     * and empties the list before it subscribes again, so the list only ever holds subscriptions
     * from the latest call.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Submits a new event to the caseEvent/add route. The caller's map is sent as the intfParam
     * JSON without changes, so the caller must fill every field the route expects. On success the
     * view gets the reply's SingleStringBean with the code. On error only a toast is shown and
     * showError is not called.
     */
    @Override
    public void addEventFunction(Map map, String code) {
        // The URL is given both to HttpParams and to the service call. This keeps the encrypted
        // parameter map and the request target pointing at the same endpoint.
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/add");
        // getView().getDialog() runs before any attach check, so the view must be attached when
        // this method is called. The dialog is handed to Api.setSubscribe, which shows progress
        // while the request runs.
        Api.setSubscribe(service.addEventFunction(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        // The reply can arrive after the screen has gone. Without this check the
                        // toast and view calls would run against a detached view.
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<SingleStringBean> response) {
                        if (isViewAttached()) {
                            // module is the payload of the Response wrapper. Passing code with it
                            // lets the view route this result to the action that asked for it.
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Same flow as addEventFunction, but the intfMethod is caseEvent/audit and the request goes
     * through the service's auditEvent call. The result type and the error handling are identical,
     * so the view can only tell an audit from an add by the code it passed.
     */
    @Override
    public void auditEvent(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/audit");
        Api.setSubscribe(service.auditEvent(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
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
     * Same flow as addEventFunction, with the caseEvent/check route and the service's checkEvent
     * call. On error only a toast is shown and the view is not told.
     */
    @Override
    public void checkEvent(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/check");
        Api.setSubscribe(service.checkEvent(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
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
     * Loads dictionary entries through LC_TRANSMIT_URL rather than the housekeep interface URL. It
     * uses a plain SubscriberCallBack with no dialog, so nothing blocks the screen while it loads.
     * Both onError and onFailure call showError with the code, so the view hears about every
     * failed load that this callback reports.
     */
    @Override
    public void dictionary(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/system/listDictionary");
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .lcDictionary(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())),

                new SubscriberCallBack<Response<List<LcDictionaryBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(code);
                        }
                    }

                    // This override does not call super.onFailure. It only passes the code to
                    // showError, so the view learns which request failed but gets no message.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<LcDictionaryBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * This sends the same request as getAreasInfoList: projectId from Storage and the
     * qualityAreasInfo/list route. The two differ only in error handling: this one hands the
     * message to ToastUtils.show, the other passes it to getView().showError.
     */
    @Override
    public void getAllAreaSample(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/list");
        // Unlike getAreasInfoList, this subscription keeps the default onFailure, and errors are
        // shown as a toast instead of going to the view.
        Api.setSubscribe(service.getQualityAreasInfoList(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreasInfoBean>>>() {

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityAreasInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Lists communities for the caller's map via caseEvent/findAllCommunity. The view receives a
     * List of CommunityBean, whereas getCommunityForLocation delivers a single CommunityBean with
     * the same kind of code handling.
     */
    @Override
    public void getAllCommunity(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/findAllCommunity");
        Api.setSubscribe(service.getCommunityList(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CommunityBean>>>() {

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CommunityBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Loads paged events from caseEvent/allList into a RowsResultBean of EventGongBean, the same
     * result type getEventList uses. Paging and filter fields come entirely from the caller's map.
     */
    @Override
    public void getAllProjectEventList(Map map, boolean needLoop, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/allList");
        // needLoop only chooses whether a progress dialog is shown. When it is true the view's
        // dialog is passed; when it is false null is passed and the request runs without one, for
        // example on a background refresh.
        Api.setSubscribe(service.getAllProjectEventList(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), needLoop ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<RowsResultBean<EventGongBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<RowsResultBean<EventGongBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Asks caseEvent/getDepSimList for the street data. The reply is one StreetBean, not a list,
     * and it is passed to the view as it arrives.
     */
    @Override
    public void getAllStreet(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/getDepSimList");
        Api.setSubscribe(service.getStreetList(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<StreetBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<StreetBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });

    }

    /**
     * Searches area samples through LC_TRANSMIT_URL and the listAreaSampleProject route, with the
     * keyword and filters taken from the caller's map. A failure reaches the view through
     * showError with the code on both the error path and the failure path, after a toast for
     * errors.
     */
    @Override
    public void getAreaSampleByKeyword(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/listAreaSampleProject");
        // This is the only call here that passes its own loading text to getDialog. The others use
        // the view's default dialog.
        Api.setSubscribe(service.lcAreaSample(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("加载中..."),
                new ProgressSubscriberCallBack<Response<List<LcAreaSampleListBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // super.onFailure runs first, so the base callback's failure handling is
                        // kept, and only then is the view told. The order does not depend on
                        // whether the view is still attached.
                        super.onFailure();
                        if (isViewAttached()) {
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<LcAreaSampleListBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * On error this method passes the display message itself to showError. Callers of dictionary
     * or hasClosePermission get a code there instead, so the view's showError receives either kind
     * of string depending on which method failed.
     */
    @Override
    public void getAreasInfoList(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/list");
        Api.setSubscribe(service.getQualityAreasInfoList(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreasInfoBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    getView().showError(ex.getDisplayMessage());
                }
            }

            // This override only forwards to the base class. Failures here therefore get the base
            // callback's handling and the view is not told.
            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onSuccess(Response<List<QualityAreasInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Resolves the block for the caller's map through caseEvent/findBlock and hands the single
     * LcBelongStreetBean to the view. Errors only produce a toast, and failures fall through to
     * the base handling.
     */
    @Override
    public void getBelongStreet(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/findBlock");
        Api.setSubscribe(service.getBelongStreet(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<LcBelongStreetBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }

                    @Override
                    public void onSuccess(Response<LcBelongStreetBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });

    }

    /**
     * Looks up one community via caseEvent/findCommunity. The location fields come from the
     * caller's map, since nothing is added here. The reply is a single CommunityBean rather than
     * the list getAllCommunity returns.
     */
    @Override
    public void getCommunityForLocation(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/findCommunity");
        Api.setSubscribe(service.getCommunityForLocation(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<CommunityBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }

                    @Override
                    public void onSuccess(Response<CommunityBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Loads the event class pages for the project. Errors go to showError as display text, not as
     * a code.
     */
    @Override
    public void getEventClasspage(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        // The project id is read from SPUtils under "projectId" with "" as the fallback, not from
        // Storage as in getEventType or getListDepartment. These two sources are read separately.
        map.put("projectId", SPUtils.getInstance().getString("projectId", ""));
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/wgEventClass/eventClasspage");
        Api.setSubscribe(service.getEventClasspage(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EventClasspageBean>>>() {

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<EventClasspageBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * A null dialog means the count is fetched without a progress dialog. Errors only go to ToastUtils.show
     * and nothing is passed to the view, so the view keeps whatever count it showed before.
     */
    @Override
    public void getEventCount(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/listCount");
        // projectId is the only field sent, so the counts always cover the whole current project,
        // whatever filters the list screens are using.
        Api.setSubscribe(service.getEventCount(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<GongEventCountBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GongEventCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * The request map is built here with only the eventId, so callers cannot add other fields. The
     * detail reply, an EventGongDetailBean, goes to the view with the code.
     */
    @Override
    public void getEventDetails(String eventId, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("eventId", eventId);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/detail");
        Api.setSubscribe(service.getEventDetailsFunction(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<EventGongDetailBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<EventGongDetailBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Loads events from caseEvent/list with the caller's filters and paging. The route differs
     * from the one getAllProjectEventList uses, but the reply has the same RowsResultBean shape,
     * so the view may handle both with one adapter as long as it checks the code.
     */
    @Override
    public void getEventList(Map map, boolean needLoading, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/list");
        // When needLoading is false, null is passed as the dialog and the request runs silently,
        // as with getEventCount.
        Api.setSubscribe(service.getEventList(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                needLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<RowsResultBean<EventGongBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<RowsResultBean<EventGongBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Fetches the event type tree from wgEventClass/treeNew for the Storage project, as a list of
     * EventTypeGongBean. Only a toast is shown on error.
     */
    @Override
    public void getEventType(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/wgEventClass/treeNew");
        Api.setSubscribe(service.getEventType(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EventTypeGongBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EventTypeGongBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Departments are listed for the current Storage project. Errors go only to ToastUtils.show.
     */
    @Override
    public void getListDepartment(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/system/listDepartment");
        Api.setSubscribe(service.getListDepartment(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DepartmentBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<DepartmentBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Uses the same service call and result type as getAreasInfoList, but the intfMethod is
     * listAreaSample and the body is the caller's map. This shows that the intfMethod string, not
     * the Java service method, picks the route.
     */
    @Override
    public void getNearDatas(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/listAreaSample");
        Api.setSubscribe(service.getQualityAreasInfoList(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreasInfoBean>>>() {

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }

            @Override
            public void onSuccess(Response<List<QualityAreasInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Lists project fences for an event type via caseEvent/listSectionByEventtype. Errors hand the
     * display message to showError and show no toast, so any toast for this request is up to the
     * view.
     */
    @Override
    public void getProjectByType(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/listSectionByEventtype");
        Api.setSubscribe(service.getWgEventProjectByType(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EventProjectFenceBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<EventProjectFenceBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Sends the caller's map to caseEvent/findCompany and returns one
     * LcRecommendedInstitutionBean. Errors produce only a toast.
     */
    @Override
    public void getRecommendedInstitution(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/findCompany");
        Api.setSubscribe(service.getRecommendedInstitution(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<LcRecommendedInstitutionBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }

                    @Override
                    public void onSuccess(Response<LcRecommendedInstitutionBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Loads the display settings for area samples from qualityAreasInfo/setting. It uses a
     * SubscriberCallBack with no dialog argument, so the screen is not blocked, and errors reach
     * the view as a message through showError.
     */
    @Override
    public void getSampleStyleConfig(String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/setting");
        Api.setSubscribe(service.getAreasInfoSetting(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<AreasInfoSettingBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            getView().showError(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }

                    @Override
                    public void onSuccess(Response<List<AreasInfoSettingBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Fetches handler members from caseEvent/findOrgMember with a dialog. Overlapping calls are
     * not cancelled, so two quick calls can each deliver a result to the view.
     */
    @Override
    public void getWgHandleList(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/findOrgMember");
        Api.setSubscribe(service.getWgHandleList(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WgEventHandleBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<WgEventHandleBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Same route and result as getWgHandleList, but with no dialog and with cancellation. If it is
     * called twice in a row, the first subscription is disposed before the second starts. A
     * disposed RxJava subscription gets no further events, so only the second reply reaches
     * showResult.
     */
    @Override
    public void getWgHandleLists(Map map, String code) {
        // Cancel requests still running from earlier calls before starting a new one
        for(int i = 0 ;i < disposables.size(); i++)
        {
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps the list from growing and stops a later call from
        // disposing the same subscription twice.
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/findOrgMember");
        Api.setSubscribe(service.getWgHandleList(URLs.HOUSEKEEP_INTF_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<WgEventHandleBean>>>() {

            // Api.setSubscribe reports the subscription here once it starts. Storing it is what
            // lets the next getWgHandleLists call cancel this one.
            @Override
            public void onDisposable(Disposable disposable) {
                super.onDisposable(disposable);
                disposables.add(disposable);
            }

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<WgEventHandleBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, code);
                }
            }
        });
    }

    /**
     * Checks the close permission through LC_TRANSMIT_URL and employ/permission. Both the error
     * path and the failure path send the code to showError, and errors also show a toast.
     */
    @Override
    public void hasClosePermission(String code) {
        // The map stays empty, so intfParam is sent as the JSON "{}". The permission is decided
        // from the request context alone, with no fields supplied here.
        Map map = new HashMap();
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/employ/permission");
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .lcClosePermission(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())),

                getView().getDialog(), new ProgressSubscriberCallBack<Response<LcClosePermissionBean>>() {

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(code);
                        }
                    }

                    // Like dictionary's onFailure, this does not call super. It only tells the
                    // view which request failed.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LcClosePermissionBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    /**
     * Re-submits an event through caseEvent/reissue. The result and error handling match
     * addEventFunction, so the view tells them apart only by the code.
     */
    @Override
    public void reissueEventFunction(Map map, String code) {
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/reissue");
        // The Java call is service.addEventFunction, yet the request goes to the reissue route,
        // because the route is chosen by the intfMethod value in the encrypted params.
        Api.setSubscribe(service.addEventFunction(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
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
     * Uploads the multipart photo parts to UPFQ_URL with the file parts and the encrypted
     * parameters sent together. The list of UploadBean in the reply goes to the view with the
     * code.
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> file, String code) {
        HttpParams httpParams = new HttpParams(URLs.UPFQ_URL);
        // moduleType is written straight into the parameter map with no intfParam or intfMethod
        // entries, so this request does not use the interface routing the other methods rely on.
        httpParams.getMap().put("moduleType", "qualityModule");
        // The encrypted map is turned into a JSON string with Gson here, and the service call
        // takes that string as the post body next to the file parts.
        String postBody = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        // This call goes through Apis.setSubscribe rather than Api.setSubscribe, the only place
        // the presenter uses Apis. The dialog and callback are passed in the same order as
        // elsewhere.
        Apis.setSubscribe(service.getFileList(URLs.UPFQ_URL, file, postBody),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        // On error the code is passed to showError so the view can tell which
                        // upload failed. The display message goes to ToastUtils.show separately.
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            getView().showError(code);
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
}
