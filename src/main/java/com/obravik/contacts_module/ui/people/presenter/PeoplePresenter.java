/*
 * Presenter for the people screens: each public method builds one request from an HttpParams map,
 * passes the map through ECodeUtils.encryptionCode, hands the call to Api.setSubscribe with a
 * callback, and routes the outcome to the attached view. Success goes to showResult together with
 * one of the code constants, so a single view callback can tell which request the response.module
 * payload belongs to. Errors raise a toast with the display message and call showError. All
 * methods but queryPeopleInfos also pass the view's dialog, so for them a view must be attached at
 * call time. queryPeopleInfos is the only method that keeps state across calls, in the disposables
 * list.
 */
package com.obravik.contacts_module.ui.people.presenter;

import android.content.Context;

import toast.ToastUtils;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.team.CompanyInfoBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员模块
 */
public class PeoplePresenter extends BasePresenter<IPeopleContract.View> implements IPeopleContract.Presenter{


    /**查询用户可用工程项目*/
    public static final String codeUserProject = "1";

    /**人员详细信息*/
    public static final String codePeopleInfo = "2";

    /**车组情况*/
    public static final String codeCarTeam = "3";

    /**角色信息情况*/
    public static final String codeRoleInfo = "4";

    /**新增机构下人员*/
    public static final String codeAddPeople = "5";

    /**修改机构下人员信息*/
    public static final String codeUpdatePeople = "6";

    /**删除人员*/
    public static final String codeDelPeople = "7";

    /**查询机构信息*/
    public static final String codeCompanyInfo = "8";

    private Context context;

    /**
     * Subscriptions started by queryPeopleInfos; that method disposes and clears them at the start
     * of each call, and its callback adds the new one, so the list holds the subscriptions of the
     * latest call rather than growing.
     */
    private List<Disposable> disposables;

    /**
     * Only stores the context and creates the empty list; no request is sent until one of the
     * query or change methods is called.
     */
    public PeoplePresenter(Context mContext) {
        this.context = mContext;
        disposables = new ArrayList<>();
    }

    /**添加人员*/
    @Override
    public void addPeople(HttpParams params) {
        // Sends the add request to URLs.PEOPLE_ADD; getView().getDialog() is read here before any
        // attach check, which is why the view must be attached when this is called.
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .addPeople(URLs.PEOPLE_ADD,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<Object>>() {
                            @Override
                            public void onError(ApiException ex) {
                                // The response can come back after the view has detached, so every
                                // callback checks attachment before touching getView().
                                if(isViewAttached()){
                                    // The same display message goes both to a toast for the user
                                    // and to showError, so the view can react to the text as well.
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                // onFailure carries no exception, so the view is only told that an
                                // error happened, with no message text.
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<Object> response) {
                                // The payload is untyped here (Object); codeAddPeople ("5") tells
                                // the view that this result belongs to the add request.
                                if(isViewAttached()){
                                    getView().showResult(response.module,codeAddPeople);
                                }
                            }
                        });
    }

    /**删除人员*/
    @Override
    public void delPeople(HttpParams params) {
        // Same pattern against URLs.PEOPLE_DELETE; the result is tagged codeDelPeople ("7"), so a
        // view that handles both add and delete can branch on the code string.
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .delPeople(URLs.PEOPLE_DELETE,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<Object>>() {
                            @Override
                            public void onError(ApiException ex) {
                                // No retry is made here; the error is only shown and reported to
                                // the view.
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<Object> response) {
                                if(isViewAttached()){
                                    getView().showResult(response.module,codeDelPeople);
                                }
                            }
                        });
    }

    /**
     * Queries the organisation's details from URLs.PEOPLE_COMPANY_INFO; unlike the list queries,
     * the payload is one CompanyInfoBean.
     */
    @Override
    public void queryCompanyInfo(HttpParams params) {
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .queryCompanyInfo(URLs.PEOPLE_COMPANY_INFO,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<CompanyInfoBean>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<CompanyInfoBean> response) {
                                if(isViewAttached()){
                                    // Tagged codeCompanyInfo ("8"), so the view casts the module
                                    // to CompanyInfoBean when it sees that code.
                                    getView().showResult(response.module,codeCompanyInfo);
                                }
                            }
                        });
    }

    /**
     * Uses the same endpoint and the same result code as queryPeopleInfos, so the view cannot tell
     * the two apart by code; this one passes the dialog and does not cancel earlier calls.
     */
    @Override
    public void queryPeopleInfo(HttpParams params) {
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .queryPeopleInfo(URLs.PEOPLE_INFO,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<List<PeopleInfoBean>>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<List<PeopleInfoBean>> response) {
                                if(isViewAttached()){
                                    // The module is a list of PeopleInfoBean tagged codePeopleInfo
                                    // ("2").
                                    getView().showResult(response.module,codePeopleInfo);
                                }
                            }
                        });
    }

    /**
     * 查询人员信息
     * 重复调用时，取消之前的请求
     */
    @Override
    public void queryPeopleInfos(HttpParams params) {
        // Trace: call 1 adds its disposable D1 to the list; call 2 disposes D1, clears the list
        // and then adds D2, so only call 2's subscription is left live. Disposing a subscription
        // that has already finished does nothing in RxJava, so completed requests need no special
        // case.
        for (int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        // Clearing after disposing keeps old disposables from being disposed again on later calls
        // and keeps the list from growing.
        disposables.clear();
        // This overload takes no dialog, so getView() is never read before the attach checks and
        // the view need not be attached when the request starts.
        Api.setSubscribe(Api.getInstance().getAPIService().queryPeopleInfo(URLs.PEOPLE_INFO,
                ECodeUtils.encryptionCode(params.getMap())),new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {
           @Override
           public void onDisposable(Disposable disposable) {
               // The base callback still gets the disposable first; the list only keeps a
               // reference so that the next call can dispose it.
               super.onDisposable(disposable);
               disposables.add(disposable);
           }

           @Override
           public void onError(ApiException ex) {
               // Error handling matches the other requests, so a cancelled search and a failed one
               // both go through these checks.
               if(isViewAttached()){
                   ToastUtils.show(ex.getDisplayMessage());
                   getView().showError(ex.getDisplayMessage());
               }
           }

           @Override
           public void onFailure() {
               if(isViewAttached()){
                   getView().showError("");
               }
           }

           @Override
           public void onSuccess(Response<List<PeopleInfoBean>> response) {
               if(isViewAttached()){
                   // Same code as queryPeopleInfo ("2"), so the view handles results from both
                   // methods in one branch.
                   getView().showResult(response.module,codePeopleInfo);
               }
           }
       }
        );
    }

    /**查询机构下角色*/
    @Override
    public void queryRoleInfo(HttpParams params) {
        // Queries the roles under an organisation from URLs.PEOPLE_ROLE_INFO; the payload is a
        // list of PeopleRoleBean.
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .queryRoleInfo(URLs.PEOPLE_ROLE_INFO,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<List<PeopleRoleBean>>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<List<PeopleRoleBean>> response) {
                                if(isViewAttached()){
                                    // Tagged codeRoleInfo ("4").
                                    getView().showResult(response.module,codeRoleInfo);
                                }
                            }
                        });
    }

    /**查询可用项目*/
    @Override
    public void queryUserProject(HttpParams params) {
        // Queries the projects open to the user from URLs.PEOPLE_PROJECT_INFO; the payload is a
        // list of PeopleProjectBean.
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .queryUserProject(URLs.PEOPLE_PROJECT_INFO,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<List<PeopleProjectBean>>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<List<PeopleProjectBean>> response) {
                                if(isViewAttached()){
                                    // Tagged codeUserProject ("1"), the lowest of the string
                                    // codes; the codes are compared as strings, not numbers.
                                    getView().showResult(response.module,codeUserProject);
                                }
                            }
                        });
    }

    /**查询车组信息*/
    @Override
    public void queryVehGroup(HttpParams params) {
        // The API method here is getVehGroup against URLs.TEAM_GROUP, a team endpoint rather than
        // a people one; the payload is a list of CarGroupBean.
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getVehGroup(URLs.TEAM_GROUP,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<List<CarGroupBean>> response) {
                                if(isViewAttached()){
                                    // Tagged codeCarTeam ("3").
                                    getView().showResult(response.module,codeCarTeam);
                                }
                            }
                        });
    }

    /**更新人员信息*/
    @Override
    public void updatePeople(HttpParams params) {
        // Sends the changed person to URLs.PEOPLE_UPDATE; like add and delete, the reply body is
        // untyped.
        Api
                .setSubscribe(Api.getInstance()
                        .getAPIService()
                        .updatePeople(URLs.PEOPLE_UPDATE,
                                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                        new ProgressSubscriberCallBack<Response<Object>>() {
                            @Override
                            public void onError(ApiException ex) {
                                if(isViewAttached()){
                                    ToastUtils.show(ex.getDisplayMessage());
                                    getView().showError(ex.getDisplayMessage());
                                }
                            }

                            @Override
                            public void onFailure() {
                                if(isViewAttached()){
                                    getView().showError("");
                                }
                            }

                            @Override
                            public void onSuccess(Response<Object> response) {
                                if(isViewAttached()){
                                    // Tagged codeUpdatePeople ("6"), so the view can tell an
                                    // update apart from an add ("5") even though both return
                                    // Object.
                                    getView().showResult(response.module,codeUpdatePeople);
                                }
                            }
                        });
    }
}
