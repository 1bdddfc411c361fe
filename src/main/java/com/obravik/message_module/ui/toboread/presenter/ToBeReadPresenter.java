/*
 * Sends the to-be-read screen's network requests and hands each result to the view through
 * showResult(data, key). The key is the request URL, or the caller's tag for the two fixed-URL
 * calls. Every method copies the caller's parameters into an HttpParams built for the URL, encodes
 * that map with ECodeUtils.encryptionCode, and subscribes through Api.setSubscribe (Apis for
 * contract info). Each callback checks isViewAttached before touching the view, because a response
 * can arrive after the view is detached. getProcessDetail records its subscriptions so that each
 * new call can dispose the earlier ones.
 */
package com.obravik.message_module.ui.toboread.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description ：待阅
 */
public class ToBeReadPresenter extends BasePresenter<ToBeReadContract.View> implements ToBeReadContract.Presenter {

    /**
     * One HTTP service instance is shared by every request in this presenter.
     */
    private HttpService service = Api.getInstance().getAPIService();
    /**
     * Only getProcessDetail fills and empties this list. It holds the subscriptions of detail
     * requests that may still be in flight.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void getProcessPerusal(Map map, String url, boolean isShowLoading) {
        HttpParams httpParams = new HttpParams(url);
        // The caller's entries are added after HttpParams is built for the URL, so they end up in
        // the same map that gets encoded.
        httpParams.getMap().putAll(map);
        // The loading dialog is shown only when isShowLoading is true. Otherwise the request runs silently.
        Api.setSubscribe(service.getProcessPerusal(url, ECodeUtils.encryptionCode(httpParams.getMap())), isShowLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<GetProcessPerusalMethodBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The error text has already been toasted, so showError receives an empty
                    // message.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<GetProcessPerusalMethodBean>> response) {
                if (isViewAttached()) {
                    // The result is keyed by the URL it came from. For
                    // GET_WAITING_READ_NOTICE_URL, the fragment's showResult passes the list to
                    // loadData.
                    getView().showResult(response.module, url);
                }
            }
        });
    }

    @Override
    public void readProcessPerusal(Map map, String url) {
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        // A null dialog means that marking a record read never shows the loading dialog.
        Api.setSubscribe(service.readProcessPerusal(url, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<Object>>() {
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
                    getView().showResult(response.module, url);
                }
            }
        });
    }

    @Override
    public void getProcessDetail(Map map, String tag) {
        // Earlier detail subscriptions are disposed before the list is cleared, so an older detail
        // request cannot deliver its result after a newer one starts.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // The URL is fixed here. tag is used only as the result tag.
        HttpParams httpParams = new HttpParams(URLs.GET_PROCESS_DETAIL_URL);
        httpParams.getMap().putAll(map);
        // This overload takes no dialog, so detail loading shows no loading dialog. On error it
        // only toasts and does not call showError.
        Api.setSubscribe(service.getProcessDetail(URLs.GET_PROCESS_DETAIL_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<ProcessDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The base callback's onSubscribe runs first, then the subscription is recorded so
                // the next getProcessDetail call can dispose it.
                super.onSubscribe(d);
                disposables.add(d);
            }

            @Override
            public void onSuccess(Response<ProcessDetailBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getWaitingReadNoticeList(String url) {
        HttpParams httpParams = new HttpParams(url);
        // The query is fixed: readFlag "0", page "1" and rowCount "1". The fragment only checks
        // whether the returned list is empty, so a single row is enough to tell whether any unread
        // notice exists.
        httpParams.getMap().put("readFlag", "0");
        httpParams.getMap().put("current", "1");
        httpParams.getMap().put("rowCount", "1");
        // The result is keyed by url. The fragment turns it into an EventBus post rather than list
        // content.
        Api.setSubscribe(service.getWaitingReadNoticeList(url, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<GetProcessPerusalMethodBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<GetProcessPerusalMethodBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, url);
                }
            }
        });
    }

    @Override
    public void getContractLockContrast(Map map, String url) {
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(map);
        // The filter-type lookup always shows the view's dialog. On error it only toasts, so the
        // list state is left unchanged.
        Api.setSubscribe(service.getContractLockContrast(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetContractLockContrastBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetContractLockContrastBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, url);
                }
            }
        });
    }

    @Override
    public void getContractInfo(Map<String, Object> map, String tag) {
        // The URL is fixed here. tag is used only as the result tag.
        HttpParams httpParams = new HttpParams(URLs.CONTRACT_INFO);
        httpParams.getMap().putAll(map);
        // This call subscribes through Apis rather than Api and keys its result by the caller's
        // tag.
        Apis.setSubscribe(service.getContractInfo(URLs.CONTRACT_INFO, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<ContractInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<ContractInfoBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }


}
