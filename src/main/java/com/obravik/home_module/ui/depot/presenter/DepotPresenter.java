/*
 * Fetches depot video lists, video details and an access token over the network, and hands each
 * result to the attached view. Every request passes its HttpParams map through
 * ECodeUtils.encryptionCode and subscribes through Api.setSubscribe. All results reach the view
 * through the one showResult method, tagged with one of the three public code strings so the view
 * can tell which request answered. Three of the methods show the view's dialog while loading.
 * getFacVideoLists runs without it and first cancels its own earlier requests. Every callback
 * checks isViewAttached before it touches the view or shows a toast.
 */
package com.obravik.home_module.ui.depot.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.DepotDetailBean;
import com.obravik.network_library.model.DepotListBean;
import com.obravik.network_library.model.DepotTokenBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DepotPresenter extends BasePresenter<IDepotContract.View> implements IDepotContract.Presenter {

    /**
     * Tags passed alongside each result to showResult, so the receiver can tell which request
     * produced the data.
     */
    public static String codeFacVideoList = "codeFacVideoList";
    public static String codeFacVideoDetail = "codeFacVideoDetail";
    public static String codeHikAccessToken = "codeHikAccessToken";    //HIKtoken

    private Context context;
    /**
     * Holds subscriptions started by getFacVideoLists only, so that the next call to that method
     * can cancel them; the other request methods never add to it.
     */
    private List<Disposable> disposables;

    public DepotPresenter(Context context) {
        this.context = context;
        disposables = new ArrayList<>();
    }

    @Override
    public void getFacVideoDetail(HttpParams params) {
        // On success the response's module, a list of detail beans, is sent to the view; a failure
        // only shows a toast, with no showError call.
        Api.setSubscribe(Api.getInstance().getAPIService().getFacVideoDetail(URLs.FAC_VIDEO_DETAIL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DepotDetailBean>>>() {
            @Override
            public void onSuccess(Response<List<DepotDetailBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeFacVideoDetail);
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
    public void getFacVideoList(HttpParams params){
        Api.setSubscribe(Api.getInstance().getAPIService().getFacVideoList(URLs.FAC_VIDEO_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DepotListBean>>>() {
            @Override
            public void onSuccess(Response<List<DepotListBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeFacVideoList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // The view receives the literal prefix "codeProcessCenterErrorList" joined
                    // directly to the display message, with no separator between them.
                    getView().showError("codeProcessCenterErrorList" + e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Loads the same list as getFacVideoList but with no progress dialog, and keeps only the
     * latest request live. Two quick calls dispose the first call's subscription when the second
     * starts, so a slower earlier response cannot reach the view after a newer one.
     */
    @Override
    public void getFacVideoLists(HttpParams params){
        //取消请求
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing stops the list from growing across calls and stops
        // already-disposed entries from being disposed again.
        disposables.clear();

        Api.setSubscribe(Api.getInstance().getAPIService().getFacVideoList(URLs.FAC_VIDEO_LIST, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<DepotListBean>>>() {
            @Override
            public void onSuccess(Response<List<DepotListBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeFacVideoList);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("codeProcessCenterErrorList" + e.getDisplayMessage());
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                super.onDisposable(disposable);
                // The disposable is recorded when the subscription starts, and the base handling
                // still runs first. Entries stay here after their requests finish until the next
                // call clears them.
                disposables.add(disposable);
            }
        });
    }

    @Override
    public void getHikAccessToken(HttpParams params){
        // The token response carries a single bean rather than a list, and it is tagged
        // codeHikAccessToken; errors only show a toast.
        Api.setSubscribe(Api.getInstance().getAPIService().getHikAccessToken(URLs.HIK_ACCESS_TOKEN, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<DepotTokenBean>>() {
            @Override
            public void onSuccess(Response<DepotTokenBean> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeHikAccessToken);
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
