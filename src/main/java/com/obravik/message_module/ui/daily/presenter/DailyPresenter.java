/*
 * Sends the daily-report screens' requests to the backend and hands each reply back to the
 * attached view. Nearly every method builds an HttpParams for URLs.SALARY_INTF_URL, puts the
 * caller's Map serialized by fastjson under "intfParam" and the backend route under "intfMethod",
 * and passes the params map through ECodeUtils.encryptionCode. It then subscribes to the matching
 * HttpService call through Api.setSubscribe. Replies go to getView().showResult along with the
 * caller's type string, so one view can tell which request answered, and errors reaching onError
 * show a toast. Every callback first checks isViewAttached, because a reply can arrive after the
 * view has detached.
 */
package com.obravik.message_module.ui.daily.presenter;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.UnReadNoticeBean;
import com.obravik.network_library.model.message.daily.DailyBean;
import com.obravik.network_library.model.message.daily.DailyIdsBean;
import com.obravik.network_library.model.message.daily.DailyStatisticBean;
import com.obravik.network_library.model.message.daily.GetDailyLackUserBean;
import com.obravik.network_library.model.message.daily.GetDailyMonthCountBean;
import com.obravik.network_library.model.message.daily.GetUserSubmitDailyBean;
import com.obravik.network_library.model.message.daily.HeadMessageCountBean;
import com.obravik.network_library.model.message.daily.ListByDailyBean;
import com.obravik.network_library.model.message.daily.MyDailyStatusBean;
import com.obravik.network_library.model.message.daily.ReportdetailBean;
import com.obravik.network_library.model.message.daily.TabCountBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class DailyPresenter extends BasePresenter<IDailyContract.View> implements IDailyContract.Presenter {
    /**
     * Shared by every request method except uploadPhotos, which fetches its own instance into a
     * local of the same name.
     */
    private HttpService service;

    /**
     * Takes the service from the Api singleton once, so later calls reuse this one reference
     * instead of asking Api each time.
     */
    public DailyPresenter() {
        service = Api.getInstance().getAPIService();
    }

    /**
     * Fetches the daily-report list. The dialog is used only when showProgress is true and a view
     * exists, and otherwise null is passed. For example, showProgress=true with no view attached
     * still passes null rather than calling getDialog on a missing view, so the request can start
     * without a screen.
     */
    @SuppressLint("CheckResult")
    @Override
    public void dailyRecordList(Map map, String type, boolean showProgress) {
        // All report routes share this one endpoint, and the backend operation is picked by the
        // intfMethod value below, not by the URL.
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        // The caller's map is sent as a fastjson string with no checks here, so its keys and
        // values must already match what the backend route expects.
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/dailyRecordList");
        // Only the result of ECodeUtils.encryptionCode on the params map reaches the service call,
        // together with the URL.
        Api.setSubscribe(service.dailyRecordList(URL, ECodeUtils.encryptionCode(params.getMap())),
                showProgress && getView() != null ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<DailyBean>>>() {
                    @Override
                    public void onSuccess(Response<List<DailyBean>> response) {
                        // response.module is the payload, a List<DailyBean> here, handed over
                        // unchanged along with type, which tells the view which request this reply
                        // answers.
                        if (isViewAttached())
                            getView().showResult(response.module, type);
                    }

                    // The base class behaviour runs first via super, and the message then also
                    // goes to the view, passed through StrUtil.getDefaultValue.
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (isViewAttached()) {
                            getView().showError(StrUtil.getDefaultValue(message));
                        }
                    }

                    // Errors both toast and report the same display text to showError, whereas
                    // many methods below only toast.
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
     * 日报信息列表（无进度框）
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getStatus(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/dailyRecordList");
        // Same intfMethod as dailyRecordList, so the view receives the same List<DailyBean> shape,
        // and only the type tag tells the two apart. No dialog argument is given to
        // Api.setSubscribe.
        Api.setSubscribe(service.dailyRecordList(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<DailyBean>>>() {
            @Override
            public void onSuccess(Response<List<DailyBean>> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (isViewAttached()) {
                    getView().showError(StrUtil.getDefaultValue(message));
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

    /**
     * 日报状态
     *
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void status(String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        // No intfParam is put, so the route alone makes up this request.
        params.put("intfMethod", "/salary/app/daily/status");
        // The reply's module is a plain String. On error the view is only toasted and gets no
        // showError call.
        Api.setSubscribe(service.status(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 日报详情
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void detail(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/detail");
        // Expects a ReportdetailBean, and getPrevOrNext uses the same service method and bean
        // type.
        Api.setSubscribe(service.detail(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<ReportdetailBean>>() {
            @Override
            public void onSuccess(Response<ReportdetailBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            // Besides the toast, showError is called so the view is told the load failed, and the
            // message text reaches the user only through the toast.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    /**
     * 新增评论
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void addComment(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailyComment/addComment");
        // Reuses service.listByDaily and expects List<ListByDailyBean>. Since the URL is the same
        // as for listing, adding is selected only by the intfMethod route above.
        Api.setSubscribe(service.listByDaily(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<ListByDailyBean>>>() {
            @Override
            public void onSuccess(Response<List<ListByDailyBean>> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void delComment(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailyComment/delComment");
        // Like addComment, goes through service.listByDaily, and only the intfMethod route
        // distinguishes deleting from listing.
        Api.setSubscribe(service.listByDaily(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<ListByDailyBean>>>() {
            @Override
            public void onSuccess(Response<List<ListByDailyBean>> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 查询评论列表
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void listByDaily(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailyComment/listByDaily");
        // The comment list arrives as List<ListByDailyBean>, and on error the view gets a toast
        // only.
        Api.setSubscribe(service.listByDaily(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<ListByDailyBean>>>() {
            @Override
            public void onSuccess(Response<List<ListByDailyBean>> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 上一条/下一条
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getPrevOrNext(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getPrevOrNext");
        // Reaches the neighbouring report through the detail service call, so the view receives a
        // ReportdetailBean just as from detail. Which neighbour comes back depends on the caller's
        // map.
        Api.setSubscribe(service.detail(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<ReportdetailBean>>() {
            @Override
            public void onSuccess(Response<ReportdetailBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            // Errors are handled as in detail, with a toast plus a showError call.
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }


    /**
     * 日报批量阅读
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void batchDailyRead(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailyread/batchDailyRead");
        // The reply is a DailyIdsBean forwarded unchanged. A failure only toasts, so a caller that
        // waits on showResult to refresh counts gets no callback in that case.
        Api.setSubscribe(service.batchDailyRead(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<DailyIdsBean>>() {
            @Override
            public void onSuccess(Response<DailyIdsBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 日报tab计数
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void tabCount(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailyread/tabCount");
        // Posts to a dailyread route and forwards a TabCountBean, and errors only toast.
        Api.setSubscribe(service.tabCount(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<TabCountBean>>() {
            @Override
            public void onSuccess(Response<TabCountBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 未读数量
     *
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void unreadCount(String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        // Like status, no intfParam is put, so the route alone makes the request.
        params.put("intfMethod", "/salary/app/dailyread/unreadCount");
        Api.setSubscribe(service.unreadCount(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<UnReadNoticeBean>>() {
            @Override
            public void onSuccess(Response<UnReadNoticeBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            // The reply is an UnReadNoticeBean, and errors here both toast and reach showError.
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
     * 点赞
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void dailystar(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailystar");
        // The reply is typed Response<Object>, so the view receives module with no fixed shape and
        // must cast it itself.
        Api.setSubscribe(service.getDailystar(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Uses the same getDailystar service call as dailystar and differs only in its intfMethod
     * route. Its module is again an untyped Object.
     */
    @SuppressLint("CheckResult")
    @Override
    public void dailyDelete(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/dailystar/delete");
        Api.setSubscribe(service.getDailystar(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取月度统计
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDailyMonthCount(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getDailyMonthCount");
        // Unlike dailyRecordList, the dialog comes from getView().getDialog() with no null check,
        // so a view must be attached before this is called. The reply is a GetDailyMonthCountBean.
        Api.setSubscribe(service.getDailyMonthCount(URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetDailyMonthCountBean>>() {
            @Override
            public void onSuccess(Response<GetDailyMonthCountBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUserSubmitDaily(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getUserSubmitDaily");
        // Forwards a GetUserSubmitDailyBean to the view, and errors only toast.
        Api.setSubscribe(service.getUserSubmitDaily(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<GetUserSubmitDailyBean>>() {
            @Override
            public void onSuccess(Response<GetUserSubmitDailyBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 查询用户未阅读日报
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getUserNotRead(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getUserNotRead");
        // The reply is a SingleStringBean, handed to the view as is, and errors only toast.
        Api.setSubscribe(service.getUserNotRead(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<SingleStringBean>>() {
            @Override
            public void onSuccess(Response<SingleStringBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取首页消息数量
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getHeadMessageCount(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getHeadMessageCount");
        // The reply is a HeadMessageCountBean. No dialog argument is given, so no progress
        // indicator is tied to this request.
        Api.setSubscribe(service.getHeadMessageCount(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<HeadMessageCountBean>>() {
            @Override
            public void onSuccess(Response<HeadMessageCountBean> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取我的日报状态
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getMyDailyStatus(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getMyDailyStatus");
        // Like getDailyMonthCount, reads getView().getDialog() unconditionally, so the view must
        // be attached at call time. The reply is a List<MyDailyStatusBean>.
        Api.setSubscribe(service.getMyDailyStatus(URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<MyDailyStatusBean>>>() {
            @Override
            public void onSuccess(Response<List<MyDailyStatusBean>> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 图片上传
     *
     * @param partList
     * @param type
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> partList, final String type) {
        // The local service shadows the field and is fetched again from the Api singleton.
        HttpService service = Api.getInstance().getAPIService();
        // type does double duty: it is the upload URL and also the tag passed back with
        // showResult, so the view identifies the reply by the URL it chose.
        String URL = type;
        HttpParams params = new HttpParams(URL);
        Gson gson = new Gson();
        // params gets no put calls here. Its map is passed through ECodeUtils.encryptionCode, and
        // Gson serializes the result into a JSON string that is sent alongside the file parts.
        String requestBodyJson = gson.toJson(ECodeUtils.encryptionCode(params.getMap()));
        // Subscribes through Apis rather than Api, and, as in getDailyMonthCount, takes the dialog
        // from getView() without a null check. The reply is a List<UploadBean>.
        Apis.setSubscribe(service.getFileList(URL, partList, requestBodyJson), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, type);
                }
            }

            // Overrides the no-argument onFailure, so the view gets showError but no toast, and
            // super is not called, unlike the onFailure(String) overrides elsewhere.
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
                }
            }
        });
    }


    /**
     * 获取未提交日报人员列表
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDailyLackUser(Map map, String type) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getDailyLackUser");
        // The reply is a List<GetDailyLackUserBean>, and errors only toast.
        Api.setSubscribe(service.getDailyLackUser(URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<GetDailyLackUserBean>>>() {
            @Override
            public void onSuccess(Response<List<GetDailyLackUserBean>> response) {
                if (isViewAttached())
                    getView().showResult(response.module, type);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取日报概览
     *
     * @param map
     * @param type
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDailyStatistic(Map map, String type, boolean showProgress) {
        String URL = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/daily/getDailyStatistic");
        // Follows the dailyRecordList pattern. With showProgress=false or no view, null is passed
        // as the dialog and the call still runs. With showProgress=true and an attached view, the
        // view's dialog is used.
        Api.setSubscribe(service.getDailyStatistic(URL, ECodeUtils.encryptionCode(params.getMap())), showProgress && getView() != null ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<DailyStatisticBean>>>() {
                    @Override
                    public void onSuccess(Response<List<DailyStatisticBean>> response) {
                        if (isViewAttached())
                            getView().showResult(response.module, type);
                    }

                    // super.onFailure runs first, and then the message, passed through
                    // StrUtil.getDefaultValue, goes to showError. onError below both toasts and
                    // calls showError.
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (isViewAttached())
                            getView().showError(StrUtil.getDefaultValue(message));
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
}
