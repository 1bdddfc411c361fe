/*
 * Fetches collect-task data through one JSON-transmit URL, naming the backend method in the
 * "methodName" parameter of each request. Each parameter map goes through
 * ECodeUtils.encryptionCode and then to Api.setSubscribe with a callback. On success the
 * response's module goes to the view's showResult with a tag string, "collectTaskTypeList" or
 * "queryCoreData", so that one view method can tell the two replies apart. Errors are shown as a
 * toast, and both outcomes are dropped if the view has detached before the reply arrives.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.location.CollectTaskTypeBean;
import com.obravik.network_library.model.location.QueryCoreDataBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveTasksPresenter extends BasePresenter<IReceiveTasksContract.View> implements IReceiveTasksContract.Presenter {

    /**
     * Fetched once per presenter and shared by both requests.
     */
    HttpService service = Api.getInstance().getAPIService();

    @Override
    public void collectTaskTypeList() {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/site-collect-task/collectTaskTypeList.do");

        // No dialog is handed to the subscription here, whereas queryCoreData passes the view's
        // dialog.
        Api.setSubscribe(service.collectTaskTypeList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<List<CollectTaskTypeBean>>>() {
            @Override
            public void onError(ApiException ex) {
                // The reply can arrive after the view has detached, and the check skips the toast
                // in that case.
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<CollectTaskTypeBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, "collectTaskTypeList");
                }
            }
        });
    }

    @Override
    public void queryCoreData(String taskId) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/site-collect-task/queryCoreData.do");

        Map<String, String> mapParam = new HashMap<>();
        // The task id is sent under the key "type", JSON-encoded into "param"; for example, taskId
        // "7" gives {"type":"7"}.
        mapParam.put("type", taskId);
        String jsonParam = JSON.toJSONString(mapParam);

        httpParams.put("param", jsonParam);

        // getView() may be null before a view is attached, so the dialog argument falls back to
        // null.
        Api.setSubscribe(service.queryCoreData(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView() != null ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<QueryCoreDataBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<QueryCoreDataBean> queryCoreDataBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(queryCoreDataBeanResponse.module, "queryCoreData");
                }
            }
        });
    }
}
