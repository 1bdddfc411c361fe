/*
 * Sends the fence requests for a management screen: add, delete, update and list fences, list
 * facilities, and fetch the user's projects and groups. Each method builds an HttpParams for its
 * URLs endpoint, copies the caller's map over it, encodes the result with
 * ECodeUtils.encryptionCode, and subscribes through the shared HttpService. Results go to the
 * view's showResult with the type string the caller passed, so the caller decides how the view
 * routes each answer. Every callback checks isViewAttached() first. onError also shows a toast,
 * while onFailure passes an empty string.
 */
package com.obravik.home_module.ui.enclosure.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.ProjectGroupBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圈栏管理
 */
public class EnclosurePresenter extends BasePresenter<IEnclosureContract.View> implements IEnclosureContract.Presenter {

    /**
     * Stored by the constructor; none of the methods below read it.
     */
    private Context context;
    /**
     * Resolved once, when the presenter is created, and reused for every request.
     */
    private HttpService service = Api.getInstance().getAPIService();
    private List<Disposable> disposables;

    public EnclosurePresenter(Context context) {
        this.context = context;
        disposables = new ArrayList<>();
    }

    /**
     * Creates a fence with a plain SubscriberCallBack and no dialog, unlike the other methods. The
     * response module is passed on untyped, as Response<Object>.
     */
    @Override
    public void addFence(Map<String, Object> map, String type) {
        HttpParams httpParams = new HttpParams(URLs.ADD_FENCE);
        // Drops any projectId the fresh HttpParams map holds before the caller's entries are
        // copied, so a projectId is sent only when map supplies one. Swapping this line with the
        // next would delete a projectId the caller provided.
        httpParams.getMap().remove("projectId");
        // putAll runs after construction, so for a key present in both maps the caller's value
        // wins.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.addFence(URLs.ADD_FENCE, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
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
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Deletes fences with a dialog from getView().getDialog(). getView() is used here before any
     * isViewAttached() check, so this is called while a view is attached.
     */
    @Override
    public void delFence(Map<String, Object> map, String type) {
        HttpParams httpParams = new HttpParams(URLs.DEL_FENCE);
        // Unlike addFence, any projectId the HttpParams map holds is kept unless the caller's map
        // overrides it.
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.delFence(URLs.DEL_FENCE, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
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
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Uses getDialog(false) rather than the no-argument form used by the other dialog requests.
     * Facility entries arrive as FacilityInfoBean.
     */
    @Override
    public void getFacilityList(Map<String, Object> map, String type) {
        HttpParams httpParams = new HttpParams(URLs.FACILITY_LIST);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(false), new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<FacilityInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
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
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Lists fences as FenceBean entries. Filters the caller passes in map override default entries
     * with the same name.
     */
    @Override
    public void getFenceList(Map<String, Object> map, String type) {
        HttpParams httpParams = new HttpParams(URLs.FENCE_LIST);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getFenceList(URLs.FENCE_LIST, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FenceBean>>>() {
            @Override
            public void onSuccess(Response<List<FenceBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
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
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Takes no caller map, so only the entries HttpParams builds for URLs.GROP_USERP are sent. The
     * response is a list of ProjectGroupBean.
     */
    @Override
    public void getUserProjectAndGroup(String type) {
        HttpParams httpParams = new HttpParams(URLs.GROP_USERP);
        Api.setSubscribe(service.getUserProjectAndGroup(URLs.GROP_USERP, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ProjectGroupBean>>>() {
            @Override
            public void onSuccess(Response<List<ProjectGroupBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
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
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Updates a fence with the same pattern as delFence: caller entries override defaults, a
     * dialog from getDialog() is shown, and the untyped module goes to showResult under type.
     */
    @Override
    public void upFence(Map<String, Object> map, String type) {
        HttpParams httpParams = new HttpParams(URLs.UP_FENCE);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.upFence(URLs.UP_FENCE, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            // The view gets an empty string here, so an empty message marks a failure that carried
            // no ApiException.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }
}
