/*
 * Connects the clock-in screen to the attendance back end. Each public method builds a parameter
 * map, passes it through ECodeUtils.encryptionCode, and hands the resulting call plus a callback
 * to Api.setSubscribe. Most salary requests share one URL, URLs.SALARY_INTF_URL, and are told
 * apart by an "intfMethod" path, with the caller's map JSON-encoded into "intfParam". Successes go
 * to the view's showResult under a tag, either the caller's context string or one of the class
 * constants, so one view can tell replies apart. Every callback checks isViewAttached() first, so
 * replies arriving after the view detaches are dropped.
 */
package com.obravik.message_module.ui.clockin.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.EmpAttendancePeriodBean;
import com.obravik.network_library.model.checkin.OldTeamBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.clockin.ClockSetBean;
import com.obravik.network_library.model.clockin.GetAttendanceApplyBean;
import com.obravik.network_library.model.clockin.GridClockDetailBean;
import com.obravik.network_library.model.clockin.InitiativeClockBean;
import com.obravik.network_library.model.clockin.OvertimePhotoListBean;
import com.obravik.network_library.model.people.GetWaitingForApproveCountBean;
import com.obravik.network_library.model.people.ProcessApproveBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ClockInPresenter extends BasePresenter<IClockInContract.View> implements IClockInContract.Presenter {

    /**
     * Result tag for addEmpAttendanceRecord, which takes no context argument, so the view matches
     * that reply by this fixed string instead.
     */
    public static final String codeAddEmpAttendanceRecord = "codeAddEmpAttendanceRecord";
    public static final String codeEmpAttendancePeriod = "codeEmpAttendancePeriod";
    /**
     * Error string sent to showError by both failure paths of getEmpAttendancePeriod, so the view
     * can react to that request failing rather than to a generic empty error.
     */
    public static final String codeEmpAttendancePeriodError = "codeEmpAttendancePeriodError";

    /**
     * Service resolved once when the presenter is built; some methods use this field while others
     * fetch Api.getInstance().getAPIService() again on each call.
     */
    private HttpService service = Api.getInstance().getAPIService();

    @Override
    public void addEmpAttendanceRecord(HttpParams httpParams) {
        // The caller builds the whole HttpParams and the request goes to its own URL rather than
        // the shared salary endpoint. getView().getDialog() runs here synchronously, before any
        // isViewAttached() check, so the view must be present when this is called.
        Api.setSubscribe(Api.getInstance().getAPIService().addEmpAttendanceRecord(URLs.ADD_EMP_ATTENDANCE_RECORD, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, codeAddEmpAttendanceRecord);
                }
            }

            // The no-argument failure path sends an empty error and no toast, while onError below
            // toasts and forwards the display message.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getAttendanceApplyList(String context) {
        // Only "intfMethod" is set and no "intfParam", so the method path alone selects what the
        // shared endpoint returns.
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfMethod", "/salary/app/processApprove/getAttendanceApplyList");
        Api.setSubscribe(service.getAttendanceApplyList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetAttendanceApplyBean>>>() {
            @Override
            public void onSuccess(Response<List<GetAttendanceApplyBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            // The reason is toasted but the view receives an empty string, so it cannot read the
            // message from showError.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getAttendanceWaitingCount(Map map, String context) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/processApprove/getAttendanceWaitingCount");
        // Runs without a progress dialog, and errors are only toasted: the view gets no showError
        // call, so whatever it showed before stays in place.
        Api.setSubscribe(Api.getInstance().getAPIService().getWaitingForApproveCount(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<GetWaitingForApproveCountBean>>() {
            @Override
            public void onSuccess(Response<GetWaitingForApproveCountBean> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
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
    public void getClockPageDetail(Map map, String context, boolean showLoading) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/timeClockController/getClockPageDetail");
        // No dialog is passed; instead showLoading goes to Api.setSubscribe as its last argument,
        // letting the caller choose whether loading is shown.
        Api.setSubscribe(service.getClockPageDetail(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap()))
                , new SubscriberCallBack<Response<ClockPageDetailBean>>() {
                    @Override
                    public void onSuccess(Response<ClockPageDetailBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, context);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    // Business failure: the server description is toasted; concatenating with ""
                    // turns a null description into the text "null" instead of passing null on.
                    @Override
                    public void onFailure(String failureCode, String failureCodedes) {
                        if (isViewAttached()) {
                            ToastUtils.show("" + failureCodedes);
                            getView().showError("");
                        }
                    }
                }, showLoading);
    }

    @Override
    public void getClockSet(Map map, String context) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/userClockSet/getClockSet");
        // Reads the settings that setClockSet writes; both use the "/salary/app/userClockSet" path
        // prefix on the shared endpoint.
        Api.setSubscribe(service.getClockSet(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap()))
                , new SubscriberCallBack<Response<ClockSetBean>>() {
                    @Override
                    public void onSuccess(Response<ClockSetBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, context);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void getEmpAttendancePeriod(HttpParams httpParams) {
        // Takes prebuilt params and its own URL like addEmpAttendanceRecord; success is tagged
        // with codeEmpAttendancePeriod, so no context argument is needed.
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpAttendancePeriod(URLs.GET_EMP_ATTENDANCE_PERIOD, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<EmpAttendancePeriodBean>>() {
            @Override
            public void onSuccess(Response<EmpAttendancePeriodBean> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, codeEmpAttendancePeriod);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError(codeEmpAttendancePeriodError);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(codeEmpAttendancePeriodError);
                }
            }
        });
    }

    @Override
    public void getGridClockDetail(Map map, String context, boolean showLoading) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/timeClockController/getGridClockDetail");
        // Same callback shape as getClockPageDetail, including the showLoading flag and the
        // toasted failure description.
        Api.setSubscribe(service.getGridClockDetail(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap()))
                , new SubscriberCallBack<Response<GridClockDetailBean>>() {
                    @Override
                    public void onSuccess(Response<GridClockDetailBean> listResponse) {
                        if (isViewAttached()) {
                            getView().showResult(listResponse.module, context);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onFailure(String failureCode, String failureCodedes) {
                        if (isViewAttached()) {
                            ToastUtils.show("" + failureCodedes);
                            getView().showError("");
                        }
                    }
                }, showLoading);
    }

    @Override
    public void getInitiativeClock(Map map, String context) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/timeClockController/initiativeClock");
        // Always shows the view's dialog, unlike the page-detail loaders, which take a showLoading
        // flag.
        Api.setSubscribe(service.getInitiativeClock(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<InitiativeClockBean>>() {
            @Override
            public void onSuccess(Response<InitiativeClockBean> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            // Business failures are split by interface code. SALARY_66 and SALARY_68 reach the
            // view as the request map plus an "intfCode" entry, serialized to JSON; for example a
            // map {"type":"1"} with code SALARY_68 gives
            // showError("{\"type\":\"1\",\"intfCode\":\"SALARY_68\"}"), with key order following
            // the map. SALARY_500 with a non-empty description is only toasted, and any other code
            // produces no view call or toast at all.
            @Override
            public void onFailure(Response<Object> response) {
                if (isViewAttached()) {
                    if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_66", response.getIntfCode())) {
                        // Writes into the caller's own map, so the "intfCode" entry is still there
                        // after this callback returns.
                        map.put("intfCode", "SALARY_66");
                        getView().showError(JSON.toJSONString(map));
                    } else if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_68", response.getIntfCode())) {
                        map.put("intfCode", "SALARY_68");
                        getView().showError(JSON.toJSONString(map));
                    } else if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_500", response.getIntfCode())
                            && !StringUtils.isEmpty(response.getCodedes())) {
                        ToastUtils.show("" + response.getCodedes());
                    }
                }
            }
        });
    }

    @Override
    public void getUserOldTeam(String context) {
        HttpParams httpParams = new HttpParams(URLs.GET_USER_OLDTEAM);
        // HttpParams carries only the target URL; no further parameters are added before encoding.
        Api.setSubscribe(Api.getInstance().getAPIService().getUserOldTeam(URLs.GET_USER_OLDTEAM, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<OldTeamBean>>() {
            @Override
            public void onSuccess(Response<OldTeamBean> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            // Unlike most methods here, the display message is forwarded to showError as well as
            // toasted.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 加班照片URL
     */
    @Override
    public void overtimePhotoList(Map map, boolean isLoading, String context) {
        // context is both the request URL and the result tag here. putAll copies the caller's
        // entries after HttpParams is built, so a caller key replaces any same-named key the
        // params already hold.
        HttpParams httpParams = new HttpParams(context);
        httpParams.getMap().putAll(map);
        // Passing null instead of the view's dialog when isLoading is false runs the request
        // without a progress dialog.
        Api.setSubscribe(service.overtimePhotoList(context, ECodeUtils.encryptionCode(httpParams.getMap())), isLoading ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<OvertimePhotoListBean>>>() {

            @Override
            public void onSuccess(Response<List<OvertimePhotoListBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void processApprove(Map map, String context, boolean dialog){
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/processApprove");
        // The dialog flag chooses between the view's dialog and null, as in overtimePhotoList;
        // errors forward the display message to showError.
        Api.setSubscribe(Api.getInstance().getAPIService().processApprove(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), dialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<ProcessApproveBean>>>() {
            @Override
            public void onSuccess(Response<List<ProcessApproveBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void setClockSet(Map map, String context) {
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/userClockSet/setClockSet");
        // Writes the clock settings; the untyped Object payload is forwarded to showResult
        // unchanged under the caller's tag.
        Api.setSubscribe(service.setClockSet(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void uploadPhoto(MultipartBody.Part photo, HttpParams httpParams, final String context) {
        HttpService httpService = Api.getInstance().getAPIService();
        // The encoded params are serialized with Gson into a single JSON string and sent beside
        // the multipart photo.
        String jsonStr = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Api.setSubscribe(httpService.getFile(URLs.UPLOADFILE_URL, photo, jsonStr), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {

            @Override
            public void onSuccess(Response<List<UploadBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, context);
                }
            }

            // An empty error string here differs from onError's literal tag, so the view can tell
            // the two failure paths apart.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    // Errors use the literal tag "codeUploadPhotoError", which the view can match
                    // to handle a failed photo upload.
                    getView().showError("codeUploadPhotoError");
                }
            }
        });
    }
}
