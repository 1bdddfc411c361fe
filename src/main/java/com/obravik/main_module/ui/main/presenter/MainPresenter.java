/*
 * Runs the main screen's network requests and routes their answers to the attached view or to
 * local storage. Each method builds an HttpParams from an endpoint URL or a caller value and adds
 * its fields. It then encrypts the parameter map with ECodeUtils.encryptionCode, calls the
 * matching HttpService method and subscribes through Api.setSubscribe. Callbacks check
 * isViewAttached before touching the view, so answers arriving after the view is gone are dropped.
 * Most pass the request's code to showResult. The salary calls all share URLs.SALARY_INTF_URL,
 * name the target in intfMethod, and send caller arguments as JSON in intfParam.
 */
package com.obravik.main_module.ui.main.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AppVersionBean;
import com.obravik.network_library.model.checkin.CurrentEmpTaskBean;
import com.obravik.network_library.model.clockin.AutoClockBean;
import com.obravik.network_library.model.clockin.ClockSetBean;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.main.CheckOvertimeOrgMemberBean;
import com.obravik.network_library.model.main.GetWorkCalendarBean;
import com.obravik.network_library.model.main.PreEmploymentBean;
import com.obravik.network_library.model.main.UserActiveRecordBean;
import com.obravik.network_library.model.message.GetHomePageMsgTotalCountMethodBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainContract.View> implements IMainContract.Presenter{

    /**
     * Fetched once from the Api singleton in the constructor and shared by every request this
     * presenter sends.
     */
    HttpService service;

    private List<Disposable> disposables = new ArrayList<>();

    public MainPresenter(){
        service = Api.getInstance().getAPIService();
    }
    /**车类型**/
    public static final String codeCarType = "40";
    /**车列表**/
    public static final String codeCarList = "41";
    /**车列表（司机）**/
    public static final String codeCarListDriver = "codeCarListDriver";
    /**设备列表**/
    public static final String codeFacilityList = "42";
    /**轨迹车**/
    public static final String codeRail = "21";
    /**设备列表详情**/
    public static final String codeFacilityListTo = "44";
    /**人员位置**/
    public static final String codeEmpLocation = "codeEmpLocation";
    /**车辆总览**/
    public static final String codeVehicleOverview = "codeVehicleOverview";
    /**人员位置跳转**/
    public static final String codeEmpLocationTo = "codeEmpLocationTo";
    /**设施类型**/
    public static final String codeFacilityType = "codeFacilityType";
    /**人员位置**/
    public static final String codeEmpLocations = "codeEmpLocations";
    /**设备列表详情**/
    public static final String codeFacilityLists = "codeFacilityLists";

    @Override
    public void getAppVersion() {
        // The same URL is passed to HttpParams and to the service call. The result goes to
        // showResult without a code. An error shows a toast and passes the message to showError,
        // and onFailure sends an empty message.
        HttpParams httpParams = new HttpParams(URLs.LAST_VERSION);
        Api.setSubscribe(service.getAppVersion(URLs.LAST_VERSION, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<AppVersionBean>>() {
            @Override
            public void onSuccess(Response<AppVersionBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module);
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
     * desc: getWorkCalendar
     */
    @Override
    public void getWorkCalendar(String code) {
        // The caller's code is passed where other methods pass a URL, both to HttpParams and to
        // the service call, and it also tags the result.
        HttpParams httpParams = new HttpParams(code);
        String version = Storage.getInstance().getWorkCalendarVersion();
        // The stored calendar version is sent only when non-empty, so with nothing stored the
        // request carries no version field.
        if (!TextUtils.isEmpty(version)) {
            httpParams.put("workCalendarVersion", version);
        }
        Api.setSubscribe(service.getWorkCalendar(code, ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetWorkCalendarBean>>() {
                    // Errors are silent here; the view hears only of a successful load.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Response<GetWorkCalendarBean> response) {
                        if (isViewAttached()) {
                            GetWorkCalendarBean data = response.module;
                            getView().showResult(data, code);
                        }
                    }
                });
    }

    @Override
    public void getHomePageMsgTotalCountMethod(String code) {
        HttpParams httpParams = new HttpParams(code);
        // Errors only show a toast; nothing reaches showError, so the view is never told that this
        // count failed.
        Api.setSubscribe(service.getHomePageMsgTotalCountMethod(code, ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetHomePageMsgTotalCountMethodBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetHomePageMsgTotalCountMethodBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getHomePageFastMenu(String code) {
        HttpParams httpParams = new HttpParams(code);
        // Same shape as the count request: the menu list from the response is handed to the view
        // unchanged, tagged with code.
        Api.setSubscribe(service.getHomePageFastMenu(code, ECodeUtils.encryptionCode(httpParams.getMap())), null,
                new ProgressSubscriberCallBack<Response<List<HomePageMenuBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<HomePageMenuBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void getPreEmploymentApply(String code) {
        HttpParams httpParams = new HttpParams(code);
        // Uses the SubscriberCallBack form with a trailing false, unlike the progress callbacks
        // above that pass null as the second argument.
        Api.setSubscribe(service.getPreEmploymentApply(code, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<PreEmploymentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<PreEmploymentBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }

                }, false);
    }

    @Override
    public void status(String code) {
        // The code argument is not sent. The request always names the daily status method, and
        // code only tags the string result.
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfMethod", "/salary/app/daily/status");
        Api.setSubscribe(service.status(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<String>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, code);
                        }
                    }
                });
    }

    @Override
    public void autoClock(Map map, String code) {
            HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
            // The caller's map is serialized into intfParam here, so later changes to that map do
            // not alter this request.
            httpParams.put("intfParam", JSON.toJSONString(map));
            httpParams.put("intfMethod", "/salary/app/timeClockController/autoClock");
            Api.setSubscribe(service.getAutoClock(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<AutoClockBean>>() {
                @Override
                public void onSuccess(Response<AutoClockBean> response) {
                    if (isViewAttached()) {
                        getView().showResult(response.module,code);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        ToastUtils.show(e.getDisplayMessage());
                    }
                }

                @Override
                public void onFailure(String failCode) {
                    if (isViewAttached()) {
                        // Only the fail code SALARY_66 reaches the view. The caller's map gets
                        // intfCode added, and its JSON goes to showError, so the view receives the
                        // original clock fields plus the code. Any other fail code is dropped, and
                        // the map the caller passed in stays modified.
                        if (!StringUtils.isEmpty(failCode)&&StringUtils.equals("SALARY_66",failCode)) {
                            map.put("intfCode","SALARY_66");
                            getView().showError(JSON.toJSONString(map));
                        }
                    }
                }
            }, false);
    }

    @Override
    public void getClockSet(Map map, String code) {
            HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
            // Same pattern as autoClock, with the map as JSON in intfParam and the target in
            // intfMethod. An error shows a toast, and no onFailure handler is given.
            httpParams.put("intfParam", JSON.toJSONString(map));
            httpParams.put("intfMethod","/salary/app/userClockSet/getClockSet");
            Api.setSubscribe(service.getClockSet(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<ClockSetBean>>() {
                @Override
                public void onSuccess(Response<ClockSetBean> response) {
                    if (isViewAttached()) {
                        getView().showResult(response.module,code);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        ToastUtils.show(e.getDisplayMessage());
                    }
                }
            }, false);

    }

    @Override
    public void getCurrentEmpTask(Map map, String code) {
            HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
            httpParams.put("intfParam",JSON.toJSONString(map));
            httpParams.put("intfMethod","/salary/app/spotTask/getCurrentEmpTask");
            // The current task goes to the view tagged with code; errors only show a toast.
            Api.setSubscribe(service.getCurrentEmpTaskBean(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                    new SubscriberCallBack<Response<CurrentEmpTaskBean>>() {
                        @Override
                        public void onSuccess(Response<CurrentEmpTaskBean> response) {
                            if (isViewAttached()) {
                                getView().showResult(response.module, code);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        }
                    }, false);
    }



    @Override
    public void updateUserCid(String cid, String token) {
        // The token goes where other methods pass a URL, both to HttpParams and to the service
        // call, and cid is put straight into the map. Both outcomes are ignored.
        HttpParams httpParams = new HttpParams(token);
        httpParams.getMap().put("cid",cid);
        Api.setSubscribe(service.updateUserCid(token,ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Response<String> baseResponse) {

            }

        });
    }

    @Override
    public void addUserRegistrationRel(String registrationId) {
        HttpParams httpParams = new HttpParams(URLs.ADD_USER_REGISTRATION_REL);
        // The outcome is only logged, and the error log line runs only while a view is attached.
        httpParams.getMap().put("registrationId",registrationId);
        Api.setSubscribe(service.addUserRegistrationRel(URLs.ADD_USER_REGISTRATION_REL,
                ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached())
                    MLog.e("MainPresenter", StrUtil.getDefaultValue(e.getDisplayMessage()));
            }

            @Override
            public void onSuccess(Response<Object> baseResponse) {
                MLog.e("MainPresenter", "success");
            }

        });
    }

    @Override
    public void addUserActiveRecord(HttpParams httpParams, String code) {
        // The caller supplies the whole HttpParams; this method only encrypts its map and posts it
        // to ADD_USER_ACTIVE_RECORD. The list is tagged with code, and errors are silent.
        Api.setSubscribe(service.addUserActiveRecord(URLs.ADD_USER_ACTIVE_RECORD,
                ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<UserActiveRecordBean>>>() {
            @Override
            public void onSuccess(Response<List<UserActiveRecordBean>> listResponse) {
                if (isViewAttached())
                    getView().showResult(listResponse.module, code);
            }

            @Override
            public void onError(ApiException e) {
            }
        }, false);
    }

    @Override
    public void getSysDicListInfo() {
        HttpParams params = new HttpParams(URLs.GET_SYS_DIC_LIST_INFO_URL);
        // Asks for one fixed dictionary type, and the answer is stored rather than shown.
        params.getMap().put("dataType", "carhouse_map_type");

        Api.setSubscribe(service.getSysDicListInfo(URLs.GET_SYS_DIC_LIST_INFO_URL,
                ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<List<SysDicListInfoBean>>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Response<List<SysDicListInfoBean>> listResponse) {
                try {
                    List<SysDicListInfoBean> mList = listResponse.module;
                    // Only the first entry's sdCode is kept as the map geocoder. An empty or null
                    // list leaves the stored value unchanged, and any exception while reading is
                    // printed and swallowed.
                    if (CollectionUtils.isNotEmpty(mList)) {
                        SysDicListInfoBean bean = mList.get(0);
                        String defaultGeocoder = bean.getSdCode();
                        Storage.getInstance().saveMapGeocoder(defaultGeocoder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkOvertimeOrgMember(String token) {
        HttpParams params = new HttpParams(token);
        Api.setSubscribe(service.checkOvertimeOrgMember(token,
                ECodeUtils.encryptionCode(params.getMap())), null, new ProgressSubscriberCallBack<Response<CheckOvertimeOrgMemberBean>>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached())
                    ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<CheckOvertimeOrgMemberBean> response) {
                // The flags are saved only while a view is attached and the body is non-null, so a
                // response after detach leaves the stored flags as they were.
                if (isViewAttached()) {
                    CheckOvertimeOrgMemberBean bean = response.module;
                    if (bean != null) {
                        Storage.getInstance().setCheckFlag(bean.isCheckFlag());
                        Storage.getInstance().setMonitorFlag(bean.isMonitorFlag());
                    }
                }
            }
        });
    }

    @Override
    public void addUserBehavior(Map map) {
        HttpParams httpParams = new HttpParams(URLs.GET_ADD_USER_BEHAVIOR_URL);
        //将原本httoParam 中的参数和map拼接
        httpParams.getMap().putAll(map);
        // Sent through service.loginOut to the behavior URL; both outcomes are ignored.
        Api.setSubscribe(service.loginOut(URLs.GET_ADD_USER_BEHAVIOR_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }, false);

    }
}
