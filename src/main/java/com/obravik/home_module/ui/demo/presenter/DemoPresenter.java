/*
 * Sends the demo join requests and related lookups to the server and hands the replies to the
 * attached view. Each method encodes its parameter map with ECodeUtils.encryptionCode and
 * subscribes through Api.setSubscribe. On success the callback calls showResult. onError shows a
 * toast and calls showError, and onFailure, where it is overridden, calls showError with an empty
 * message. Every callback checks isViewAttached before touching the view, since a reply can arrive
 * after the view has detached. All methods except applyJoinLists pass getView().getDialog() with a
 * ProgressSubscriberCallBack.
 */
package com.obravik.home_module.ui.demo.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.demo.ApplyJoinBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class DemoPresenter extends BasePresenter<IDemoContract.View> implements IDemoContract.Presenter{


    /**
     * Result code passed to showResult, so a view that asks for several list types can tell a
     * car-group list from a job-info list.
     */
    public static String codeCarTeam = "codeCarTeam";
    public static String codeJobInfo = "codeJobInfo";
    private Context context;
    /**
     * Taken once from the Api singleton in the constructor. applyJoin, applyJoinList,
     * applyJoinLists and auditApplyJoin reuse it.
     */
    private HttpService service = null;
    public DemoPresenter(Context context) {
        this.context = context;
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void applyJoin(Map<String, Object> map) {

        // The caller's map is merged into the HttpParams map with putAll, so a caller key replaces
        // any entry of the same name already there.
        HttpParams httpParams = new HttpParams(URLs.DEMO_JOIN);
        httpParams.getMap().putAll(map);


        Map<String, Object> map1 = httpParams.getMap();
        Api.setSubscribe(service.applyJoin(URLs.DEMO_JOIN,
                ECodeUtils.encryptionCode(map1)),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The toast is shown even if the view has detached; only the view call is guarded.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void applyJoinList(Map<String, Object> map) {
        HttpParams httpParams = new HttpParams(URLs.DEMO_JOIN_LIST);
        httpParams.getMap().putAll(map);


        Map<String, Object> map1 = httpParams.getMap();
        Api.setSubscribe(service.applyJoinList(URLs.DEMO_JOIN_LIST,
                ECodeUtils.encryptionCode(map1)),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<ApplyJoinBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ApplyJoinBean>> data) {
                        if (isViewAttached()) {
                            // Passes an empty code; JoinQryFragment does not read it.
                            getView().showResult(data.module, "");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void applyJoinLists(Map<String, Object> map) {
        HttpParams httpParams = new HttpParams(URLs.DEMO_JOIN_LIST);
        httpParams.getMap().putAll(map);


        Map<String, Object> map1 = httpParams.getMap();
        Api.setSubscribe(service.applyJoinList(URLs.DEMO_JOIN_LIST,
                ECodeUtils.encryptionCode(map1)),
                new SubscriberCallBack<Response<List<ApplyJoinBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ApplyJoinBean>> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, "");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }



    @Override
    public void auditApplyJoin(Map<String, Object> map) {
        HttpParams httpParams = new HttpParams(URLs.DEMO_AUDI_JOIN);
        httpParams.getMap().putAll(map);


        Map<String, Object> map1 = httpParams.getMap();

        Api.setSubscribe(service.auditApplyJoin(URLs.DEMO_AUDI_JOIN,
                ECodeUtils.encryptionCode(map1)),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });

    }

    @Override
    public void peopleQueryJob(HttpParams httpParams) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().queryJobInfo(URLs.PEOPLE_JOB_INFO,
                        ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<PeopleJobBean>>>() {
                    @Override
                    public void onSuccess(Response<List<PeopleJobBean>> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, codeJobInfo);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void peopleQueryTeam(HttpParams httpParams) {
        Api.setSubscribe(
                Api.getInstance().getAPIService().getVehGroup(URLs.TEAM_GROUP,
                        ECodeUtils.encryptionCode(httpParams.getMap())),
                getView()
                        .getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarGroupBean>>>() {
                    @Override
                    public void onSuccess(Response<List<CarGroupBean>> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, codeCarTeam);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        if (isViewAttached()) {
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

}
