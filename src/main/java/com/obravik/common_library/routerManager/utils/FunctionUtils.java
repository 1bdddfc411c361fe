/*
 * Starts the risk-work entry flow from whatever activity is on top. It fetches the danger-work
 * types, lets the user pick one in a dialog, fetches the explanation for that type, shows it in a
 * tips dialog, and on confirmation opens a web page for the chosen type. goDangerWork runs the
 * first request and the selection dialog, then packs the picked values into an AddDangerousBean
 * and hands it to selectExplainByDangerworkType for the second request and the navigation. Both
 * requests go through Api.setSubscribe with a LoadingDialog tied to the same activity, and a
 * failure in either only shows a toast with the error's display message.
 */
package com.obravik.common_library.routerManager.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkTipsDialog;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkDialogCallBack;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.safe.AddDangerousBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：功能页面的工具类
 */
public class FunctionUtils {

    /**
     * Log tag for the debug line written when the selection dialog returns a result.
     */
    private static String TAG = "FunctionUtils";

    // 添加风险提示界面
    public static void goDangerWork() {
        // The loading and selection dialogs need a BaseActivity; if the top activity is anything
        // else, or there is none, the method returns without doing anything.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            Map<String, Object> map = new HashMap<>();
            map.put("selectType", "dangerType");
            // The same URL constant builds HttpParams and serves as the request path, and the
            // parameter map goes through ECodeUtils.encryptionCode before it is sent; its only
            // entry is selectType=dangerType.
            HttpParams httpParams = new HttpParams(URLs.SELECT_DANGER_WORK_DICTYPE_URL);
            httpParams.getMap().putAll(map);
            Api.setSubscribe(Api.getInstance().getAPIService()
                            .findDangerworkTypeSelector(URLs.SELECT_DANGER_WORK_DICTYPE_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                    new LoadingDialog(baseActivity),
                    new ProgressSubscriberCallBack<Response<List<FindDangerworkTypeSelectorBean>>>() {
                        @Override
                        public void onError(ApiException ex) {
                            if (baseActivity != null) {
                                ToastUtils.show(ex.getDisplayMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Response<List<FindDangerworkTypeSelectorBean>> myResponse) {
                            if (baseActivity != null) {
                                // module carries the payload; an empty or absent list ends the
                                // flow quietly, with no dialog and no toast.
                                List<FindDangerworkTypeSelectorBean> list = myResponse.module;
                                if (CollectionUtils.isNotEmpty(list)) {
                                    List<FilterBean> filterBeanList = new ArrayList<>();
                                    for (FindDangerworkTypeSelectorBean findDangerworkTypeSelectorBean : list) {
                                        String dicDateName = findDangerworkTypeSelectorBean.getDicDateName();
                                        String dicDataCode = findDangerworkTypeSelectorBean.getDicDataCode();
                                        // Each type becomes a FilterBean built from its display
                                        // name and its code, kept in the order the server sent
                                        // them.
                                        FilterBean bean = new FilterBean(dicDateName, dicDataCode);
                                        filterBeanList.add(bean);
                                    }
                                    if (CollectionUtils.isNotEmpty(filterBeanList)) {
                                        DangerWorkDialog dangerWorkDialog = new DangerWorkDialog<>(baseActivity, filterBeanList);
                                        dangerWorkDialog.show();
                                        dangerWorkDialog.setDangerWorkDialogCallBack(new DangerWorkDialogCallBack<FilterBean>() {
                                            @Override
                                            public void getResult(FilterBean filterBean, String title) {
                                                MLog.e(TAG, "得到的数据title:" + title + ",filterBean:" + filterBean);
                                                // The dialog's title becomes the applicant team, the
                                                // picked item's service type becomes the work type,
                                                // and its title becomes the display name; the work
                                                // type is also the dangerType sent in the next
                                                // request.
                                                AddDangerousBean addDangerousBean = new AddDangerousBean();
                                                addDangerousBean.setApplicantTeam(StrUtil.getDefaultValue(title));
                                                addDangerousBean.setWorkType(StrUtil.getDefaultValue(filterBean.getServiceType()));
                                                addDangerousBean.setWorkTypeStr(StrUtil.getDefaultValue(filterBean.getTitle()));
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("dangerType", addDangerousBean.getWorkType());
                                                // The bean is passed on rather than sent, so its
                                                // three values reach the final page URL only through
                                                // the tips-dialog callback.
                                                selectExplainByDangerworkType(baseActivity, map, addDangerousBean);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
        }
    }

    // 获取作业说明
    private static void selectExplainByDangerworkType(Activity activity, Map<String, Object> map, AddDangerousBean addDangerousBean) {
        // Uses the same request pattern as the type lookup: the map, holding only dangerType, goes
        // through ECodeUtils.encryptionCode and is sent to the explain endpoint.
        HttpParams httpParams = new HttpParams(URLs.SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(Api.getInstance().getAPIService()
                        .selectExplainByDangerworkType(URLs.SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new LoadingDialog(activity),
                new ProgressSubscriberCallBack<Response<SelectExplainByDangerworkTypeBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (activity != null) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<SelectExplainByDangerworkTypeBean> myResponse) {
                        if (activity != null) {
                            SelectExplainByDangerworkTypeBean bean = myResponse.module;
                            // The tips dialog shows the chosen type's display name together with
                            // the server's explanation text and show time.
                            DangerWorkTipsDialog dangerWorkTipsDialog = new DangerWorkTipsDialog(activity, addDangerousBean.getWorkTypeStr()
                                    , bean.getDangerExplain(), bean.getShowTime());
                            // Navigation happens only inside this callback; the page URL is built
                            // from the work type, display name and applicant team, in that order.
                            dangerWorkTipsDialog.setDangerWorkTipsDialogCallBack(() -> {
                                String url = UrlPath.getInstance().getDangerWorkUrl(addDangerousBean.getWorkType(), addDangerousBean.getWorkTypeStr(), addDangerousBean.getApplicantTeam());
                                String routerUrl = "/common/hybridWebViewActivity";
                                // The hybrid web activity is the default route, and
                                // isUseNewWebView switches it to the base web activity for the
                                // URLs it accepts; either target receives the page in the toUrl
                                // extra.
                                if (UrlPath.getInstance().isUseNewWebView(url)) {
                                    routerUrl = "/common/baseWebActivity";
                                }
                                // The target is started from the same activity that hosted both
                                // dialogs.
                                ARouter.getInstance().build(routerUrl).withString("toUrl", url).navigation(activity);
                            });
                            dangerWorkTipsDialog.show();
                        }
                    }
                });
    }
}
