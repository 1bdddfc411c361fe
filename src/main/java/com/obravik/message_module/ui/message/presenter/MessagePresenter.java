/*
 * Sends each message-module request declared in IMessageContract and hands the result to the
 * attached view. Every method builds HttpParams from the url, may merge caller entries, encrypts
 * that map with ECodeUtils.encryptionCode and passes it with the url to the matching HttpService
 * call. Api.setSubscribe then runs the call with either the view's dialog or null and a callback.
 * On success the response's module goes to the view's single showResult together with the url, the
 * only value passed with it that tells the eight kinds of request apart. On error the display
 * message is shown as a toast.
 */
package com.obravik.message_module.ui.message.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.message.GetMsgReportInfoMethodBean;
import com.obravik.network_library.model.message.GetMsgReportListMethodBean;
import com.obravik.network_library.model.message.GetOperatingOrgReadBean;
import com.obravik.network_library.model.message.MsgFouldMethodBean;
import com.obravik.network_library.model.message.MsgMethodBean;
import com.obravik.network_library.model.message.ReadMsgReportInfoMethodBean;
import com.obravik.network_library.model.message.ReportMsgMethodBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<IMessageContract.View> implements IMessageContract.Presenter {
    /**
     * One HttpService is fetched from Api when the presenter is built, and every request method
     * shares it.
     */
    private HttpService service = Api.getInstance().getAPIService();


    public MessagePresenter() {
        super();
    }

    @Override
    public void getHomePageMsgDetailMethod(Map map,String url,boolean isShowDialog) {
        HttpParams httpParams = new HttpParams(url);
        // Caller entries are added after HttpParams has built its map from the url, so a caller
        // key equal to one already there replaces that value; the merge has to come before the
        // encryption on the next line, or the entries would not be sent.
        httpParams.getMap().putAll(map);
        // When isShowDialog is false, null goes to Api.setSubscribe in place of the view's dialog.
        Api.setSubscribe(service.getHomePageMsgDetailMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), isShowDialog? getView().getDialog():null,
                new ProgressSubscriberCallBack<Response<List<MsgMethodBean>>>() {
                    @Override
                    public void onSuccess(Response<List<MsgMethodBean>> response) {
                        // A response that arrives after the view has detached is dropped rather
                        // than delivered.
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The same attachment check guards the toast, so an error that arrives
                            // after detachment shows nothing.
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getHomePageMsgFouldMethod(String url) {
        HttpParams httpParams = new HttpParams(url);
        // Unlike the detail call, this one always passes the view's dialog and sends only the
        // url-based params, with no caller entries.
        Api.setSubscribe(service.getHomePageMsgFouldMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<MsgFouldMethodBean>>>() {
                    @Override
                    public void onSuccess(Response<List<MsgFouldMethodBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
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
    public void getOperatingOrgReadList(String url) {
        HttpParams httpParams = new HttpParams(url);
        // Sends only the url-based params and the view's dialog; the GetOperatingOrgReadBean list
        // goes to showResult tagged with this url.
        Api.setSubscribe(service.getOperatingOrgReadList(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<GetOperatingOrgReadBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetOperatingOrgReadBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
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
    public void getHomePageMsgMethod(String url) {
        HttpParams httpParams = new HttpParams(url);
        // This request passes null rather than the view's dialog, and its response is parsed into
        // the same MsgFouldMethodBean list type as getHomePageMsgFouldMethod, so in showResult the
        // url is what tells the two results apart.
        Api.setSubscribe(service.getHomePageMsgMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<List<MsgFouldMethodBean>>>() {
                    @Override
                    public void onSuccess(Response<List<MsgFouldMethodBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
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
    public void getHomePageReportMsgMethod(Map map, String url) {
        HttpParams httpParams = new HttpParams(url);
        // Same merge rule as the detail call: before encryption, caller keys override url-based
        // keys of the same name.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getHomePageReportMsgMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<ReportMsgMethodBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ReportMsgMethodBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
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
    public void getMsgReportInfoMethod(String url) {
        HttpParams httpParams = new HttpParams(url);
        // The module here is a single GetMsgReportInfoMethodBean rather than a list, and no dialog
        // is passed.
        Api.setSubscribe(service.getMsgReportInfoMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetMsgReportInfoMethodBean>>() {
                    @Override
                    public void onSuccess(Response<GetMsgReportInfoMethodBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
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
    public void getMsgReportListMethod(Map map,String url) {
        HttpParams httpParams = new HttpParams(url);
        // Merged before encryption under the same override rule as the other map-taking methods.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getMsgReportListMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<GetMsgReportListMethodBean>>>() {
                    @Override
                    public void onSuccess(Response<List<GetMsgReportListMethodBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // This is the only error path that also calls showError, with an empty
                            // string, after the toast.
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void readMsgReportCurrentMethod(String url) {
        HttpParams httpParams = new HttpParams(url);
        // Like the report info call, this expects a single bean rather than a list and passes null
        // for the dialog.
        Api.setSubscribe(service.readMsgReportCurrentMethod(url, ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<ReadMsgReportInfoMethodBean>>() {
                    @Override
                    public void onSuccess(Response<ReadMsgReportInfoMethodBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, url);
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

}
