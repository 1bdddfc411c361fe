/*
 * Handles login state changes. saveMsg writes the login response into Storage and SPUtils.
 * loginSuccess saves it, then routes through ARouter by the stored project state and apply flags.
 * loginOut clears the analytics user account before opening the login screen. saveProjectInfo
 * records a chosen project, resets both oil records, and is used by saveMsg for the default
 * project.
 */
package com.obravik.common_library.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.man.MANAnalytics;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class LoginMsgUtils {

    /**
     * Today's date as yyyy-MM-dd, formatted through TimeUtil and stored by saveMsg as the last
     * login time.
     */
    public static String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return TimeUtil.long2String(System.currentTimeMillis(), sdf);
    }

    public static void loginOut(Activity mActivity) {
        // The analytics account is cleared with empty strings only when the service and its
        // analytics object exist. Storage is left untouched before the login route opens.
        MANService manService = MANServiceProvider.getService();
        if (manService != null) {
            MANAnalytics manAnalytics = manService.getMANAnalytics();
            if (manAnalytics != null)
                manAnalytics.updateUserAccount("", "");
        }
        ARouter.getInstance().build("/home/loginActivity").navigation(mActivity);
    }

    public static void loginSuccess(Activity mActivity, LoginBean body) {
        // saveMsg must run first because the branches below read the project state and login info
        // it has just written.
        saveMsg(body);
        //是否启用进场入口
        if (SPUtils.getInstance("Const").getString("hasApplyFlag").equals("1")) {
            //未进入项目
            if (StringUtils.equals(Storage.getInstance().getIsProject(), "-1")) {
                // This flag comes from the freshly stored login info, not from the "Const"
                // preference checked above. "1" and "2" open join-select with that tag, "9" opens
                // join-project, and any other value navigates nowhere.
                String hasApplyFlag = Storage.getInstance().getLoginInfo().getHasApplyFlag();
                Bundle bundle = new Bundle();
                if (StringUtils.equals(hasApplyFlag, "1")) {
                    bundle.putInt("tag", 1);
                    ARouter.getInstance().build("/home/joinSelectActivity").with(bundle).navigation(mActivity);
                } else if (StringUtils.equals(hasApplyFlag, "2")) {
                    bundle.putInt("tag", 2);
                    ARouter.getInstance().build("/home/joinSelectActivity").with(bundle).navigation(mActivity);
                } else if (StringUtils.equals(hasApplyFlag, "9")) {
                    bundle.putInt("tag", 9);
                    ARouter.getInstance().build("/home/joinProjectActivity").with(bundle).navigation(mActivity);
                }
            } else {
                //默认进入首页
                ARouter.getInstance().build("/main_module/mainActivity").navigation(mActivity);
            }
        } else {
            //默认进入首页
            ARouter.getInstance().build("/main_module/mainActivity").navigation(mActivity);
        }
        // The event is posted on every path, including when no route was chosen.
        EventBusUtils.post(-1254);
    }

    public static void saveMsg(LoginBean body) {
        Storage.getInstance().setLoginState(true);
        Storage.getInstance().setLastLoginTime(getNowTime());
        Storage.getInstance().setLoginInfo(new Gson().toJson(body));
        // intValue() unboxes the startup time, so a null value throws here before the role and
        // project are stored.
        SPUtils.getInstance().put("startupPageTime", body.getStartupPageTime().intValue());
        SPUtils.getInstance().put("isUnmanned", body.getIsUnmanned());//是否无人值守
        SPUtils.getInstance().put("govAgentFlag", body.getGovAgentFlag());
        // Role codes map "10000"→"0", "10001"→"1", "10002"→"3" and "99999"→"2". Any other code
        // leaves the previously stored role unchanged, and a null code throws.
        switch (body.getRoleCode()) {
            case "10000":
                Storage.getInstance().setRole("0");
                break;
            case "10001":
                Storage.getInstance().setRole("1");
                break;
            case "10002":
                Storage.getInstance().setRole("3");
                break;
            case "99999":
                Storage.getInstance().setRole("2");
                break;
        }
        List<LoginBean.ProjectListBean> projectList = body.getProjectList();
        // With projects, the default chosen by ProjectUtils is saved; if it is null, isProject
        // keeps its earlier value. With none, isProject becomes "-1", which loginSuccess reads as
        // not in a project.
        if (CollectionUtils.isNotEmpty(projectList)) {
            LoginBean.ProjectListBean projectBean = ProjectUtils.getDefaultProject(projectList);
            if (projectBean != null) {
                saveProjectInfo(projectBean);
            }
        } else {
            Storage.getInstance().setIsProject("-1");
        }
    }

    public static void saveProjectInfo(LoginBean.ProjectListBean projectListBean) {
        // A null project is ignored. Otherwise isProject becomes "1" alongside the id, name and
        // JSON copy.
        if (projectListBean != null) {
            Storage.getInstance().setProjectId(projectListBean.getProjectId());
            Storage.getInstance().setIsProject("1");
            Storage.getInstance().setProjectName(projectListBean.getProjectName());
            Storage.getInstance().setProjectInfo(JSON.toJSONString(projectListBean));
            // Both oil records are cleared each time a project is stored.
            Storage.getInstance().setOilRecord("");
            Storage.getInstance().setOilRecord1("");
        }
    }
}
