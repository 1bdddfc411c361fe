/*
 * Presenter that turns patrol screen requests into HTTP calls through one shared HttpService and
 * hands each reply back to the attached view. Each method builds an HttpParams keyed by a URL
 * constant or by the caller's code and fills its map. It passes the map through
 * ECodeUtils.encryptionCode, calls the matching service method and subscribes with
 * Api.setSubscribe, with or without the view's dialog. On success, response.module goes to
 * showResult together with mcode, so one view can tell which request answered. Failures go to a
 * toast, to showError, or to both, depending on the method.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AreasInfoSettingBean;
import com.obravik.network_library.model.EventClasspageBean;
import com.obravik.network_library.model.RowsResultBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsItemBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolStatictisBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolAreasListBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolConditionBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.ProGroupPhotoListBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des: 物业管理巡查
 */

public class PropertyManagerPatrolPresenter extends BasePresenter<IPropertyManagerPatrolContract.View> implements IPropertyManagerPatrolContract.Presenter {
    /**
     * Created once with the presenter from the Api singleton and reused by every request below.
     */
    private HttpService service = Api.getInstance().getAPIService();

    @Override
    public void getPatrolDetailsList(Map queryMap, final String mcode) {
        // When no view is attached the method returns before building anything, so the caller gets
        // neither a result nor an error callback.
        if (!isViewAttached()) return;
        // mcode is used three times: as the HttpParams key, as the path argument of the service
        // call, and as the tag returned with the result.
        HttpParams params = new HttpParams(mcode);
        // Caller entries are added after whatever the HttpParams constructor put in the map, so on
        // a duplicate key the caller's value replaces it.
        params.getMap().putAll(queryMap);
        // Passing the view's dialog gives this request a progress dialog; the reply is typed as a
        // list of detail items.
        Api.setSubscribe(service.getPatrolDetailsList(mcode, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetPatrolDetailsItemBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Errors only raise a toast; the view gets no callback, so any loading state
                    // it set stays until it clears it itself.
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetPatrolDetailsItemBean>> response) {
                // Checked again because the reply arrives asynchronously and the view may have
                // detached since the request was sent.
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    @Override
    public void getPatrolDetails(Map queryMap, final String mcode) {
        if (!isViewAttached()) return;
        HttpParams params = new HttpParams(mcode);
        params.getMap().putAll(queryMap);
        // A null dialog means no progress dialog for this request, unlike getPatrolDetailsList,
        // which uses the same steps.
        Api.setSubscribe(service.getPatrolDetails(mcode, ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<GetPatrolDetailsBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetPatrolDetailsBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    @Override
    public void getPatrolStatictisList(Map queryMap, final String mcode, boolean isDialogShow) {
        if (!isViewAttached()) return;
        HttpParams params = new HttpParams(mcode);
        params.getMap().putAll(queryMap);
        // isDialogShow picks between the view's dialog and null. For example, false makes it
        // behave like getPatrolDetails and load silently.
        Api.setSubscribe(service.getPatrolStatictisList(mcode, ECodeUtils.encryptionCode(params.getMap())), isDialogShow ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<GetPatrolStatictisBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetPatrolStatictisBean>> response) {
                if (isViewAttached()) {
                    // The view tells this statistics list apart from other replies only by mcode,
                    // so the code must differ from codes used for other requests.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    /**
     * 获取巡查区域的设置信息
     * @param mcode 请求标识
     */
    @Override
    public void getAreasInfoSetting(final String mcode) {
        // Gateway form of a request: the HttpParams is keyed by HOUSEKEEP_INTF_URL, the real
        // arguments travel as a JSON string in intfParam, and the target path goes in intfMethod.
        HttpParams httpParams=new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map<String, Object> param = new HashMap<>();
        // projectId comes from the default SPUtils store and falls back to an empty string, so the
        // request is still sent with an empty id. For example, a stored "P1" gives intfParam
        // {"projectId":"P1"}.
        param.put("projectId", SPUtils.getInstance().getString("projectId", ""));
        httpParams.put("intfParam",JSON.toJSONString(param));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/setting");
        // getView() is called here without an attach check, so this method may only be called
        // while a view is attached.
        Api.setSubscribe(service.getAreasInfoSetting(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<AreasInfoSettingBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Unlike the direct-path methods, gateway errors reach the view through
                    // showError with the server's message instead of a toast.
                    getView().showError(e.getDisplayMessage());
                }
            }
            @Override
            public void onSuccess(Response<List<AreasInfoSettingBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    /**
     * 获取巡查类别
     * @param mcode 请求标识
     */
    @Override
    public void getEventClasspage(final String mcode) {
        HttpParams httpParams=new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map<String, Object> param = new HashMap<>();
        param.put("projectId", SPUtils.getInstance().getString("projectId", ""));
        httpParams.put("intfParam",JSON.toJSONString(param));
        // Same gateway shape and projectId source as getAreasInfoSetting; only intfMethod and the
        // reply type differ.
        httpParams.put("intfMethod", "/housekeep/app/wgEventClass/eventClasspage");
        Api.setSubscribe(service.getEventClasspage(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EventClasspageBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    getView().showError(e.getDisplayMessage());
                }
            }
            @Override
            public void onSuccess(Response<List<EventClasspageBean>> response) {
                if (isViewAttached()) {
                    // The reply is the list of event classes, tagged with the caller's code.
                    getView().showResult(response.module, mcode);
                }
            }
        });

    }

    /**
     * 获取事件列表
     * @param param 参数
     * @param isShowProgressDialog 是否显示对话框
     * @param mcode 请求标识
     */
    @Override
    public void getEventList(Map param, boolean isShowProgressDialog, final String mcode) {
        HttpParams httpParams=new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        // The caller's map is copied into a new HashMap, so adding projectId below does not change
        // the map the caller passed in.
        Map<String, Object> params = new HashMap<>();
        params.putAll(param);
        // Put after putAll, so it replaces any projectId the caller supplied. Unlike the two
        // gateway methods above, its source is Storage rather than SPUtils.
        params.put("projectId", Storage.getInstance().getProjectId());
        // For example, a caller map {"page":1} becomes intfParam {"page":1,"projectId":"<stored
        // id>"}, with key order not fixed because HashMap is used.
        httpParams.put("intfParam",JSON.toJSONString(params));
        httpParams.put("intfMethod", "/housekeep/app/caseEvent/list");
        // The reply is a RowsResultBean of EventGongBean, and the dialog is shown only when
        // isShowProgressDialog is true.
        Api.setSubscribe(service.getEventList(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), isShowProgressDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<RowsResultBean<EventGongBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
            @Override
            public void onSuccess(Response<RowsResultBean<EventGongBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });

    }

    /**
     * 获取巡查签名人数
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getInspectionCount(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.IC_URL);
        httpParams.getMap().putAll(params);
        // proGroupId is read from the "Work" SPUtils store and written after the caller's entries,
        // so it always wins over a caller-supplied proGroupId; when nothing is stored, it is an
        // empty string.
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));

        // The two-argument setSubscribe with a plain SubscriberCallBack takes no dialog, so this
        // count loads without a progress dialog.
        Api.setSubscribe(service.getInspectionCount(URLs.IC_URL, ECodeUtils.encryptionCode(httpParams.getMap())),  new SubscriberCallBack<Response<InspectionCountBean>>() {
            @Override
            public void onError(ApiException e) {
                // The toast sits outside the attach check, so it appears even after the view has
                // gone. showError("") then lets an attached view reset its state without showing
                // the message a second time.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<InspectionCountBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    /**
     * 获取巡查区域列表
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getInspectionWorkList(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.IPW_URL);
        httpParams.getMap().putAll(params);
        // Same proGroupId rule as getInspectionCount: the stored value overrides the caller's.
        httpParams.put("proGroupId", SPUtils.getInstance("Work").getString("proGroupId", ""));

        // Here a null view is tolerated when the dialog is chosen, which gives no dialog instead
        // of a call on null.
        Api.setSubscribe(service.getInspectionWorkList(URLs.IPW_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView() != null ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<InspectionWorkBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Both the toast and the empty showError run only while the view is attached,
                    // unlike getInspectionCount.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<InspectionWorkBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }
    /**
     * 获取巡查小组
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getWorkGroupList(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.WG_URL);
        // Only the caller's entries are sent; no proGroupId or projectId is added for the group
        // list.
        httpParams.getMap().putAll(params);

        Api.setSubscribe(service.getWorkGroupList(URLs.WG_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<WorkGroupListBean>>>() {
            @Override
            public void onError(ApiException e) {
                // As in getInspectionCount, the toast runs regardless of attachment, and only
                // showError("") is guarded.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<WorkGroupListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }
    /**
     * 获取巡查区域
     * @param mcode 请求标识
     */
    @Override
    public void getAreasInfoList(final String mcode) {
        HttpParams httpParams=new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        Map<String, Object> param = new HashMap<>();
        param.put("projectId", SPUtils.getInstance().getString("projectId", ""));
        httpParams.put("intfParam", JSON.toJSONString(param));
        // Gateway request for the area list, built like getAreasInfoSetting but sent through
        // getQualityAreasInfoList.
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/list");
        Api.setSubscribe(service.getQualityAreasInfoList(URLs.HOUSEKEEP_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreasInfoBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The server message goes to showError, as in the other gateway methods.
                    getView().showError(e.getDisplayMessage());
                }
            }
            @Override
            public void onSuccess(Response<List<QualityAreasInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }
    /**
     * 获取区域
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getPatrolAreasList(HashMap<String, Object> params, final String mcode) {
        // PATROL_AREAS_LIST is both the HttpParams key and the path argument; the caller's map
        // supplies all query values.
        HttpParams httpParams = new HttpParams(URLs.PATROL_AREAS_LIST);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getPatrolAreasList(URLs.PATROL_AREAS_LIST, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PatrolAreasListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Errors raise only a toast; the view receives no error callback.
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<PatrolAreasListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }
    /**
     * 获取区域
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getPatrolAreasLists(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.PATROL_AREAS_LIST);
        httpParams.getMap().putAll(params);
        // Same endpoint and service method as getPatrolAreasList. The only difference is that no
        // dialog is passed, so the caller picks this variant for silent loads.
        Api.setSubscribe(service.getPatrolAreasList(URLs.PATROL_AREAS_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),  new SubscriberCallBack<Response<List<PatrolAreasListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<PatrolAreasListBean>> response) {
                if (isViewAttached()) {
                    // The tag lets a view that calls both variants route each reply separately.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }
    /**
     * 获取区域详情
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getProGroupPhotoList(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.PATROL_GROUP_PHOTO_LIST);
        httpParams.getMap().putAll(params);
        // Loads the photo list for a group with the view's progress dialog; the caller's entries
        // are the whole query.
        Api.setSubscribe(service.getProGroupPhotoList(URLs.PATROL_GROUP_PHOTO_LIST, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ProGroupPhotoListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<ProGroupPhotoListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }
    /**
     * 获取区域详情
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getProGroupPhotoLists(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.PATROL_GROUP_PHOTO_LIST);
        httpParams.getMap().putAll(params);
        // Silent twin of getProGroupPhotoList: same URL and service call, with no dialog.
        Api.setSubscribe(service.getProGroupPhotoList(URLs.PATROL_GROUP_PHOTO_LIST, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<ProGroupPhotoListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<ProGroupPhotoListBean>> response) {
                if (isViewAttached()) {
                    // The result is delivered exactly as in the dialog variant, keyed by mcode.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }


    /**
     * 巡查统计
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getPatrolCondition(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.PATROL_CONDITION);
        httpParams.getMap().putAll(params);
        // The reply is a single PatrolConditionBean rather than a list; the view's dialog is shown
        // while it loads.
        Api.setSubscribe(service.getPatrolCondition(URLs.PATROL_CONDITION, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<PatrolConditionBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<PatrolConditionBean> response) {
                if (isViewAttached()) {
                    // response.module is passed through unchanged, so the view handles any missing
                    // or empty payload itself.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    /**
     * 获取项目小组列表
     * @param params 参数
     * @param mcode 请求标识
     */
    @Override
    public void getProjectIdGroupList(HashMap<String, Object> params, final String mcode) {
        HttpParams httpParams = new HttpParams(URLs.GET_PGL);
        httpParams.getMap().putAll(params);
        // The project group list loads without a dialog through the plain SubscriberCallBack.
        Api.setSubscribe(service.getProjectIdGroupList(URLs.GET_PGL, ECodeUtils.encryptionCode(httpParams.getMap())),  new SubscriberCallBack<Response<List<ProjectIdGroupBean>>>() {
            @Override
            public void onError(ApiException e) {
                // The toast is unconditional, and showError("") reaches the view only when it is
                // attached, matching getInspectionCount.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<ProjectIdGroupBean>> response) {
                if (isViewAttached()) {
                    // On success the group list goes to showResult with the caller's tag.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    /**
     * 获取巡查方式
     * @param params 参数
     * @param mcode 请求地址及标识
     */
    @Override
    public void getQualityLocalList(Map params, final String mcode) {
        // mcode is both the request address key and the result tag, so the caller passes the
        // endpoint itself as the code.
        HttpParams httpParams = new HttpParams(mcode);
        httpParams.getMap().putAll(params);
        // The endpoint comes from the caller, and the service call reuses it as the path with the
        // view's dialog.
        Api.setSubscribe(service.getQualityLocalList(mcode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityLocalListBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityLocalListBean>> response) {
                if (isViewAttached()) {
                    // Quality location entries are returned under the same code that chose the
                    // endpoint.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }

    /**
     * 获取评价类型
     * @param params 参数
     * @param mcode 请求地址及标识
     */
    @Override
    public void getQualityEvaluateType(Map params, final String mcode) {
        // Same pattern as getQualityLocalList: the caller's code selects the endpoint and tags the
        // reply.
        HttpParams httpParams = new HttpParams(mcode);
        httpParams.getMap().putAll(params);
        // The view's dialog is shown, so this must be called while a view is attached.
        Api.setSubscribe(service.getQualityEvaluateType(mcode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityEvaluateTypeBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Failures raise only a toast; the view is not notified.
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<QualityEvaluateTypeBean>> response) {
                if (isViewAttached()) {
                    // The evaluation types list is delivered with mcode, so the view matches it to
                    // the endpoint it asked for.
                    getView().showResult(response.module, mcode);
                }
            }
        });
    }


}
