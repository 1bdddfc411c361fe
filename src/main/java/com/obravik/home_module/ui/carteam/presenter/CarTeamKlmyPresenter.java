/*
 * Sends the vehicle-team requests for this presenter: group list, employee lookups, vehicle
 * classes, team add, edit and delete, and the grant list with grant add and delete. Most requests
 * go to one transmit URL with a methodName and, optionally, the caller's map serialized as JSON
 * under "param". The whole map is passed through ECodeUtils.encryptionCode before the HttpService
 * call. Results go to the view's showResult together with a string code naming the request, so one
 * view callback can branch on it. Each callback checks isViewAttached first, so responses that
 * arrive after the view detaches are dropped.
 */
package com.obravik.home_module.ui.carteam.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGrantBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class CarTeamKlmyPresenter extends CarTeamPresenter{
    /**
     * Fetched once in the constructor. Team add, edit and delete and grant delete instead call
     * Api.getInstance().getAPIService() again.
     */
    HttpService service;

    public CarTeamKlmyPresenter(Context context) {
        super(context);
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void getVehGroup(final String code) {
        // Only methodName is sent, with no param entry. The result is always tagged "codeCarTeam",
        // whatever code is passed in.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getAppVehGroupList.do");
        // Encryption covers the full map, methodName included, so every entry must be put before
        // this call.
        Api.setSubscribe(service.getVehGroup(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<CarGroupBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Network or parse errors are only toasted; the view gets no showError here,
                    // unlike the progress-dialog calls below.
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<CarGroupBean>> data) {
                if (isViewAttached()) {
                    // data.module carries the parsed list of groups.
                    getView().showResult(data.module, "codeCarTeam");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // passing null to the toast.
                    ToastUtils.show("" + msg);
                }
            }
        });
    }

    @Override
    public void queryDutyName(HashMap<String, Object> addParams, final String code) {
        // The caller's map is not merged into the top level: it is serialized to one JSON string
        // under "param". For example, {"id":1} becomes param={"id":1} as text inside the
        // transmitted map.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getEmployeeInfo.do");
        httpParams.put("param", JSON.toJSONString(addParams));
        Api.setSubscribe(service.queryPeopleInfo(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<PeopleInfoBean>> data) {
                if (isViewAttached()) {
                    // code here is the method's final parameter; onFailure's own code parameter
                    // hides it only inside onFailure.
                    getView().showResult(data.module, code);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    ToastUtils.show("" + msg);
                }
            }
        });
    }

    @Override
    public void queryDutyNames(HashMap<String, Object> addParams, final String code) {
        // Builds the same request and the same callbacks as queryDutyName. The two differ only in
        // which overridden base method the view calls and which code it passes.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getEmployeeInfo.do");
        httpParams.put("param", JSON.toJSONString(addParams));
        Api.setSubscribe(service.queryPeopleInfo(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<PeopleInfoBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<PeopleInfoBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    ToastUtils.show("" + msg);
                }
            }
        });
    }

    @Override
    public void queryCarType(){
        // Takes no input. A single CarTypeBean comes back, tagged "codeCarType".
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/vehicleVehClass.do");
        Api.setSubscribe(service.getCarType(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<CarTypeBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<CarTypeBean> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, "codeCarType");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    ToastUtils.show("" + msg);
                }
            }
        });
    }

    @Override
    public void addCarTeam(HashMap<String, Object> addParams) {
        // Team add uses its own URL, with no methodName. The caller's entries are merged straight
        // into the top-level map instead of being wrapped as JSON.
        HttpParams httpParams = new HttpParams(URLs.TEAM_ADD_KLMY);
        httpParams.getMap().putAll(addParams);
        // getView() is called here without the attached check, so this must run while a view is
        // attached. The view's dialog is handed to the progress subscriber.
        Api.setSubscribe(Api.getInstance().getAPIService().addCarTeam(URLs.TEAM_ADD_KLMY, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Errors are both toasted and passed to showError, so the view can
                            // react as well as the user seeing the message.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            // The response body is untyped Object and is forwarded as-is under
                            // "codeTeamAdd".
                            getView().showResult(response.module, "codeTeamAdd");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // This onFailure takes no arguments. The view is told of the failure
                            // with an empty message.
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void deleteCarTeam(HashMap<String, Object> addParams) {
        // Same shape as team add, against the delete URL. Success is tagged "codeTeamDel".
        HttpParams httpParams = new HttpParams(URLs.TEAM_DELETE_KLMY);
        httpParams.getMap().putAll(addParams);
        Api.setSubscribe(Api.getInstance().getAPIService().deleteCarTeam(URLs.TEAM_DELETE_KLMY, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "codeTeamDel");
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

    @Override
    public void editCarTeam(HashMap<String, Object> addParams) {
        // Same shape as team add, against the edit URL. Success is tagged "codeTeamEdit".
        HttpParams httpParams = new HttpParams(URLs.TEAM_EDIT_KLMY);
        httpParams.getMap().putAll(addParams);
        Api.setSubscribe(Api.getInstance().getAPIService().editCarTeam(URLs.TEAM_EDIT_KLMY, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "codeTeamEdit");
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

    @Override
    public void getGrantVehList(HashMap<String, Object> addParams, final String code) {
        // Uses the transmit URL, with the caller's map as JSON under "param". The list is
        // forwarded with the caller's code, so several grant list queries can be told apart in the
        // view.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getGrantVehList.do");
        httpParams.put("param", JSON.toJSONString(addParams));
        Api.setSubscribe(service.queryGrantList(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<CarGrantBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<CarGrantBean>> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, code);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    ToastUtils.show("" + msg);
                }
            }
        });
    }

    @Override
    public void grantAddVeh(HashMap<String, Object> addParams) {
        // Runs without a progress dialog and tags success "codeCarGrantAdd". Failures are only
        // toasted, never sent to showError.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/grantAddVeh.do");
        httpParams.put("param", JSON.toJSONString(addParams));
        Api.setSubscribe(service.grantVehAdd(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<Object> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, "codeCarGrantAdd");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isViewAttached()) {
                    ToastUtils.show("" + msg);
                }
            }
        });
    }

    @Override
    public void grantDeleteVeh(HashMap<String, Object> addParams) {
        // Uses the transmit form like grant add, but with a progress dialog and showError
        // reporting like the team calls. Success is tagged "codeCarGrantDel".
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/appDeleteStrategyVeh.do");
        httpParams.put("param",JSON.toJSONString(addParams));
        // As with the team calls, getView() is used before any attached check, so a view must be
        // attached when this is called.
        Api.setSubscribe(Api.getInstance().getAPIService().grantVehDelete(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "codeCarGrantDel");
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
}
