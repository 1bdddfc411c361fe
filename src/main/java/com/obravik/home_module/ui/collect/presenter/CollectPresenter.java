/*
 * Loads pages of favourites for the collect screen and hands them to the attached view, tagged
 * with codeAttentionList. getCollectionList shows progress through the view's dialog.
 * getCollectionLists runs without a dialog and first disposes every request it started earlier, so
 * only the newest one stays live. Both pass the HttpParams map through ECodeUtils.encryptionCode
 * and send it to URLs.GET_COLLECTION_LIST. Errors from either go to a toast and to showError.
 */
package com.obravik.home_module.ui.collect.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CollectionBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：收藏<p>
 */


public class CollectPresenter extends BasePresenter<ICollectContract.View> implements ICollectContract.Presenter {

    /**
     * This tag goes with every successful result. The activity's showResult compares against it to
     * know the object is a List of CollectionBean.
     */
    public static final String codeAttentionList = "codeAttentionList";

    /**
     * Holds disposables of getCollectionLists requests only. getCollectionList never adds to it,
     * so its requests are not cancelled through this list.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * 分页获取收藏列表
     */
    @Override
    public void getCollectionList(HttpParams httpParams) {

        Api.setSubscribe(Api.getInstance().getAPIService().getCollectionList(URLs.GET_COLLECTION_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CollectionBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A callback can arrive after the view has detached, so each one checks
                        // isViewAttached before touching getView().
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onFailure() {
                        if(isViewAttached()){
                            // A failure without an ApiException carries no message, so the view
                            // gets an empty string and no toast is shown.
                            getView().showError("");
                        }
                    }
                    @Override
                    public void onSuccess(Response<List<CollectionBean>> response) {
                        if(isViewAttached()){
                            getView().showResult(response.module,codeAttentionList);
                        }
                    }
                });
    }

    @Override
    public void getCollectionLists(HttpParams httpParams) {
        // Disposing an earlier request stops RxJava from delivering its later events. A slower,
        // older search therefore cannot reach showResult after a newer one; typing "ab" quickly
        // leaves only the "ab" request live.
        for (int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance().getAPIService().getCollectionList(URLs.GET_COLLECTION_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CollectionBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        // The super call keeps the base callback's handling. The Disposable is
                        // then recorded so the next getCollectionLists call can cancel it.
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                    @Override
                    public void onFailure() {
                        if(isViewAttached()){
                            getView().showError("");
                        }
                    }
                    @Override
                    public void onSuccess(Response<List<CollectionBean>> response) {
                        if(isViewAttached()){
                            getView().showResult(response.module,codeAttentionList);
                        }
                    }
                });
    }
}
