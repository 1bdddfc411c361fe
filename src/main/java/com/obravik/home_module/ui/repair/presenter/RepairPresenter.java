/*
 * Sends list requests for the view and reports the outcome back to it: on success the response
 * module goes to showResult tagged with codeMaintainList, and on failure the message is shown as a
 * toast and passed to showError. Every request first passes its parameter map through
 * ECodeUtils.encryptionCode. Each callback checks isViewAttached, so no result reaches a detached
 * view. The search variant runs without a progress dialog and keeps its Disposables in
 * disposables, so that starting a new search cancels the previous one.
 */
package com.obravik.home_module.ui.repair.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.DataBaseInfoBean;
import com.obravik.network_library.model.maintain.MaintainBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairPresenter extends BasePresenter<IRepairContract.View>
        implements IRepairContract.Presenter {
    /**
     * Holds the subscriptions of search requests; onDisposable fills it and the next
     * getMaintainCaseListsTo call disposes and empties it.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Requests URLs.MAINTAIN_LIST and expects MaintainBean rows. getView().getDialog() is called
     * when the request starts, so the view must be attached at that point.
     */
    @Override
    public void getMaintainCaseList(HttpParams httpParams) {
        Api.setSubscribe(Api.getInstance().getAPIService()
                .getMaintainCaseList(URLs.MAINTAIN_LIST
                , ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<MaintainBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<MaintainBean>> tResponse) {
                        if (isViewAttached()) {
                            getView().showResult(tResponse.module, codeMaintainList);
                        }
                    }
                });
    }

    /**
     * Used by the fragment's getData path for GET_DBI_LIST, with the view's progress dialog shown
     * while it runs.
     */
    @Override
    public void getMaintainCaseLists(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getDataBaseInfoList(URLs.GET_DBI_LIST
                                , ECodeUtils.encryptionCode(params.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DataBaseInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<DataBaseInfoBean>> tResponse) {
                        if (isViewAttached()) {
                            getView().showResult(tResponse.module, codeMaintainList);
                        }
                    }
                });
    }

    @Override
    public void getMaintainCaseListsTo(HttpParams params) {
        // cancel any search request still in flight before starting a new one
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }

        // Clearing after disposing leaves the list holding only the request that is about to
        // start.
        disposables.clear();

        Api.setSubscribe(Api.getInstance().getAPIService()
                        .getDataBaseInfoList(URLs.GET_DBI_LIST
                                , ECodeUtils.encryptionCode(params.getMap()))
                ,  new SubscriberCallBack<Response<List<DataBaseInfoBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        // Recorded so the next search can dispose this request if its response has
                        // not yet arrived.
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
                    public void onSuccess(Response<List<DataBaseInfoBean>> tResponse) {
                        if (isViewAttached()) {
                            getView().showResult(tResponse.module, codeMaintainList);
                        }
                    }
                });
    }
    /**
     * State tag that the fragment's showResult checks before handling a response; all three
     * success callbacks send this same value.
     */
    public static final String codeMaintainList = "1";

}
