/*
 * Issues the quick-add screen's network requests. These are lookups of roles, vehicle groups, user
 * projects, jobs and people, plus submissions that add a team or a person. Each method runs a
 * HttpParams map through ECodeUtils.encryptionCode, sends it to an endpoint from URLs with
 * Api.setSubscribe, and reports back through a callback. Successful responses go to the view's
 * showResult with response.module and a string tag, so one showResult can tell which request
 * answered; errors go to showError. queryPeopleLists is the only method that keeps state: a list
 * of subscriptions it cancels before each new request.
 */
package com.obravik.home_module.ui.fastadd.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request method reads getView() as soon as it is called, so it must be called while a view
 * is attached. The callbacks run later, so they check isViewAttached before touching the view.
 */
public class FastAddPresenter extends BasePresenter<IFastAddContract.View> implements IFastAddContract.Presenter {

    /**
     * Tags passed to showResult to name the request behind a result. They are static but not
     * final, so any code can reassign them, and the view must compare against their current
     * values.
     */
    public static String codePeopleList = "codePeopleList";
    public static String codeJobInfo = "codeJobInfo";
    public static String codeRoleInfo = "codeRoleInfo";
    public static String codeUserProject = "codeUserProject";
    public static String codeTeamAdd = "codeTeamAdd";
    public static String codeAddPeople = "codeAddPeople";
    public static String codeCarTeam = "codeCarTeam";


    /**
     * 查询角色信息
     */
    @Override
    public void peopleQueryRole() {
        // The role lookup takes no caller parameters; its params object is built here from the
        // role endpoint constant.
        HttpParams params = new HttpParams(URLs.PEOPLE_ROLE_INFO);

        // The view's dialog is handed to the subscription together with a
        // ProgressSubscriberCallBack, which ties the request to that dialog.
        Api.setSubscribe(Api.getInstance().getAPIService().queryRoleInfo(URLs.PEOPLE_ROLE_INFO,
                        ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<PeopleRoleBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        // The response can arrive after the view has been detached, so the toast
                        // and the view update both sit inside this check.
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                            // The server's display message is both toasted and passed on, so the
                            // view can update its own state as well.
                            getView().showError(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // onFailure carries no exception, so no toast is shown and the view
                            // receives an empty message.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<PeopleRoleBean>> response) {
                        if (isViewAttached()) {
                            // response.module is the payload, and the codeRoleInfo tag lets the
                            // shared showResult route it.
                            getView().showResult(response.module, codeRoleInfo);
                        }
                    }
                }
        );
    }

    /**
     * 查询组信息
     */
    @Override
    public void peopleQueryTeam(HttpParams httpParams) {
        // The group lookup goes to URLs.TEAM_GROUP, and its results are tagged codeCarTeam, so the
        // view must match on that tag.
        Api.setSubscribe(Api.getInstance().getAPIService().getVehGroup(URLs.TEAM_GROUP,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<CarGroupBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeCarTeam);
                        }
                    }
                }
        );
    }

    /**
     * 查询人员项目信息
     */
    @Override
    public void peopleQueryProject(HttpParams httpParams) {
        // Uses the same flow as the role lookup, but with caller-supplied params; results are
        // tagged codeUserProject.
        Api.setSubscribe(Api.getInstance().getAPIService().queryUserProject(URLs.PEOPLE_PROJECT_INFO,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<PeopleProjectBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<PeopleProjectBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeUserProject);
                        }
                    }
                }
        );
    }

    /**
     * 查询岗位信息
     */
    @Override
    public void peopleQueryJob(HttpParams httpParams) {
        // Job lookups use caller-supplied params, and their results are tagged codeJobInfo.
        Api.setSubscribe(Api.getInstance().getAPIService().queryJobInfo(URLs.PEOPLE_JOB_INFO,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<PeopleJobBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<PeopleJobBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeJobInfo);
                        }
                    }
                }
        );
    }

    /**
     * 添加班组
     */
    @Override
    public void addCarTeam(HttpParams httpParams) {
        // The response type is Response<Object>, so the view receives whatever module the server
        // returned, under codeTeamAdd.
        Api.setSubscribe(Api.getInstance().getAPIService().addCarTeam(URLs.TEAM_ADD,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeTeamAdd);
                        }
                    }
                }
        );
    }

    /**
     * 添加人员
     */
    @Override
    public void peopleSubmit(HttpParams httpParams) {
        // Person submissions share the Object response type with team submissions, so only the
        // codeAddPeople tag tells the two apart in showResult.
        Api.setSubscribe(Api.getInstance().getAPIService().addPeople(URLs.PEOPLE_ADD,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, codeAddPeople);
                        }
                    }
                }
        );
    }

    /**
     * 查询人员列表
     */

    @Override
    public void queryPeopleList(HttpParams httpParams, final String code) {
        // The caller chooses the result tag here, so the same people query can feed several parts
        // of the view. code is final so the anonymous callback can capture it.
        Api.setSubscribe(Api.getInstance().getAPIService().queryPeopleInfo(URLs.PEOPLE_INFO,
                        ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<PeopleInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                }
        );
    }

    /**
     * Holds subscriptions started by queryPeopleLists. Entries stay here until the next call of
     * that method disposes and removes them.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void queryPeopleLists(HttpParams httpParams, final String code) {
        // Every earlier subscription is disposed first, so a slow earlier response cannot arrive
        // after the newest one and overwrite it. For example, if queries for A and then B are
        // issued back to back, only B's result reaches showResult.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposing stops the list from filling with dead subscriptions; the new
        // request adds itself back in onDisposable.
        disposables.clear();
        // Unlike the other methods, this call passes no dialog and uses a plain SubscriberCallBack
        // in place of ProgressSubscriberCallBack.
        Api.setSubscribe(Api.getInstance().getAPIService().queryPeopleInfo(URLs.PEOPLE_INFO,
                        ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        // The superclass handling runs first, then the Disposable is recorded so
                        // the next call can cancel this request.
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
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
                    public void onSuccess(Response<List<PeopleInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                }
        );
    }
}
