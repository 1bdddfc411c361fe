/*
 * Sends car-team, vehicle-grant, vehicle-group, car-type, personnel and project requests to the
 * backend and reports each outcome to one view. Every method follows the same path. It copies its
 * inputs into an HttpParams keyed by an endpoint constant, encrypts that map with ECodeUtils,
 * calls the matching API service method with the same URL, and subscribes through
 * Api.setSubscribe. Callbacks touch the view only while it is attached. A successful result goes
 * to showResult with a code string, so the view can tell which request answered.
 */
package com.obravik.home_module.ui.carteam.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.team.CarGrantBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Most requests show the view's progress dialog while they run. queryDutyNames alone runs without
 * one and keeps its subscriptions, so that a newer call can cancel older ones.
 */
public class CarTeamPresenter extends BasePresenter<ICarTeamContract.View> implements ICarTeamContract.Presenter {

    /**
     * These tags are passed to showResult so the view's single result handler can branch on which
     * request succeeded. getGrantVehList, queryDutyName and queryDutyNames take a caller-chosen
     * tag instead of one of these.
     */
    public static final String codeTeamAdd = "codeTeamAdd";
    public static final String codeTeamDel = "codeTeamDel";
    public static final String codeTeamEdit = "codeTeamEdit";
    public static final String codeCarTeam = "codeCarTeam";
    public static final String codeCarType = "codeCarType";
    public static final String codeCarGrantAdd = "codeCarGrantAdd";
    public static final String codeCarGrantDel = "codeCarGrantDel";
    public static final String codeUserProject = "codeUserProject";

    private Context context;
    /**
     * Holds subscriptions from queryDutyNames only. It is filled from onDisposable and emptied at
     * the start of each queryDutyNames call, so it holds just the latest lookup's subscription.
     */
    private List<Disposable> disposables;

    /**
     * The list must exist before the first queryDutyNames call, because that call loops over it
     * and adds to it.
     */
    public CarTeamPresenter(Context context) {
        this.context = context;
        disposables = new ArrayList<>();

    }

    @Override
    public void addCarTeam(HashMap<String, Object> params) {
        // The HttpParams is created with the endpoint URL first, and the caller's entries are
        // merged over it. Any entry the constructor put under the same key as a caller entry is
        // replaced, following normal Map.putAll rules.
        HttpParams params_ = new HttpParams(URLs.TEAM_ADD);
        params_.getMap().putAll(params);
        // getView().getDialog() is evaluated when the request is issued, outside any
        // isViewAttached check, so the view must be attached when this method is called. The
        // dialog is passed along to Api.setSubscribe together with the encrypted request.
        Api.setSubscribe(Api.getInstance().getAPIService().addCarTeam(URLs.TEAM_ADD,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                // The isViewAttached guard drops a response that arrives after the view detaches
                // instead of calling into it. An API error is both toasted and forwarded to the
                // view with its display message.
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                // onFailure carries no exception, so the view gets an empty message and no toast
                // is shown.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    // Only the response's module payload reaches the view; the rest of the
                    // Response is discarded.
                    getView().showResult(data.module, codeTeamAdd);
                }
            }
        });
    }

    /**
     * Uses the same request path as addCarTeam against the team-delete endpoint, and reports
     * success under codeTeamDel.
     */
    @Override
    public void deleteCarTeam(HashMap<String, Object> params) {
        HttpParams params_ = new HttpParams(URLs.TEAM_DELETE);
        params_.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance().getAPIService().deleteCarTeam(URLs.TEAM_DELETE,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeTeamDel);
                }
            }
        });
    }

    /**
     * Uses the same request path as addCarTeam against the team-edit endpoint, and reports success
     * under codeTeamEdit.
     */
    @Override
    public void editCarTeam(HashMap<String, Object> params) {
        HttpParams params_ = new HttpParams(URLs.TEAM_EDIT);
        params_.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance().getAPIService().editCarTeam(URLs.TEAM_EDIT,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeTeamEdit);
                }
            }
        });
    }

    /**
     * The caller supplies the result tag, so the same grant-list request can feed different parts
     * of the view. The module delivered is a list of CarGrantBean.
     */
    @Override
    public void getGrantVehList(HashMap<String, Object> params, String code) {
        HttpParams params_ = new HttpParams(URLs.TEAM_GRANT_LIST);
        params_.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance().getAPIService().queryGrantList(URLs.TEAM_GRANT_LIST,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarGrantBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<CarGrantBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }
        });
    }

    /**
     * Takes no map from the caller. The request carries only projectId on top of whatever the
     * HttpParams constructor sets, and the group list comes back under codeCarTeam.
     */
    @Override
    public void getVehGroup(String projectId) {
        HttpParams params = new HttpParams(URLs.TEAM_GROUP);
        params.put("projectId", projectId);
        Api.setSubscribe(Api.getInstance().getAPIService().getVehGroup(URLs.TEAM_GROUP,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<CarGroupBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeCarTeam);
                }
            }
        });
    }

    /**
     * Posts the caller's grant data to the grant-add endpoint and reports success under
     * codeCarGrantAdd.
     */
    @Override
    public void grantAddVeh(HashMap<String, Object> params) {
        HttpParams params_ = new HttpParams(URLs.TEAM_GRANT_ADD);
        params_.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance().getAPIService().grantVehAdd(URLs.TEAM_GRANT_ADD,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeCarGrantAdd);
                }
            }
        });
    }

    /**
     * Posts the caller's data to the grant-delete endpoint and reports success under
     * codeCarGrantDel.
     */
    @Override
    public void grantDeleteVeh(HashMap<String, Object> params) {
        HttpParams params_ = new HttpParams(URLs.TEAM_GRANT_DELETE);
        params_.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance().getAPIService().grantVehDelete(URLs.TEAM_GRANT_DELETE,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeCarGrantDel);
                }
            }
        });
    }

    /**
     * Has no caller input, so the encrypted map holds only what the HttpParams constructor puts in
     * it. The module is a single CarTypeBean rather than a list.
     */
    @Override
    public void queryCarType() {
        HttpParams params = new HttpParams(URLs.CAR_TYPES);
        Api.setSubscribe(Api.getInstance().getAPIService().getCarType(URLs.CAR_TYPES,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<CarTypeBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<CarTypeBean> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, codeCarType);
                }
            }
        });
    }

    /**
     * Queries the same people-info endpoint as queryDutyNames, but shows the progress dialog and
     * cancels nothing. Overlapping calls therefore each deliver their own result under the given
     * code.
     */
    @Override
    public void queryDutyName( HashMap<String, Object> params, String code) {
        HttpParams params_ = new HttpParams(URLs.PEOPLE_INFO);
        params_.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance().getAPIService().queryPeopleInfo(URLs.PEOPLE_INFO,
                ECodeUtils.encryptionCode(params_.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<PeopleInfoBean>> data) {
                if (isViewAttached()){
                    getView().showResult(data.module, code);
                   }
                }
            });

    }

    /**
     * Suited to repeated lookups. It runs without a progress dialog and disposes earlier lookups
     * still in flight, so a superseded request delivers no callback to the view.
     */
    @Override
    public void queryDutyNames( HashMap<String, Object> params, String code) {
        HttpParams params_ = new HttpParams(URLs.PEOPLE_INFO);
        params_.getMap().putAll(params);
        // Cancel any earlier lookup still in flight before starting a new one
        for (int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps spent handles from piling up. It has to happen before the
        // new subscription, whose handle onDisposable then adds to the now-empty list.
        disposables.clear();

        Api.setSubscribe(Api.getInstance().getAPIService().queryPeopleInfo(URLs.PEOPLE_INFO,
                ECodeUtils.encryptionCode(params_.getMap())), new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<PeopleInfoBean>> data) {
                if (isViewAttached()){
                    getView().showResult(data.module, code);
                }
            }
        });

    }

    /**
     * 获取所属项目
     */
    @Override
    public void queryUserProject(HttpParams httpParams) {
        // The caller builds the HttpParams, and its map is encrypted exactly as given. The URL
        // sent is always the project-info endpoint, whatever URL the caller built httpParams with.
        Api.setSubscribe(Api.getInstance().getAPIService().queryUserProject(URLs.PEOPLE_PROJECT_INFO,
                ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleProjectBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()){
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {

                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<PeopleProjectBean>> data) {
                if (isViewAttached()){
                    getView().showResult(data.module, codeUserProject);
                }
            }
        });
    }
}
