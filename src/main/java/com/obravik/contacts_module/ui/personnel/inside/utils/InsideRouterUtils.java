/*
 * Opens personnel screens through ARouter, either as a web page in /common/baseWebActivity or as a
 * native activity. Three of the four methods choose the route from the logged-in user's H5 switch,
 * writing it into the shared static isGoH5 before reading it. The driver licence method always
 * opens the web page. Editability is sent as "1" or "2" in web URLs, and as typeTag 1 or 2 to the
 * native archive screen.
 */
package com.obravik.contacts_module.ui.personnel.inside.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.storage.Storage;

public class InsideRouterUtils {
    /**
     * Each method that reads this flag assigns it first, so the initial true never decides a
     * route.
     */
    private static boolean isGoH5 = true;

    /**
     * 项目内部调岗
     */
    public static void projectInsideMove(Activity activity) {
        // TextUtils.equals handles null, so a missing switch value compares unequal to "1" and
        // sends the user to the native screen.
        isGoH5 = TextUtils.equals(Storage.getInstance().getLoginInfo().getPersonnelManagementH5Switch(), "1");
        if (isGoH5) {
            ARouter.getInstance().build("/common/baseWebActivity")
                    .withString("toUrl", UrlPath.getInstance().getProjectInsideMoveUrl())
                    .navigation(activity);
        } else {
            ARouter.getInstance().build("/contacts/personnelTransferActivity")
                    .withString("mode", "2")
                    .navigation(activity);
        }
    }

    /**
     * 驾驶证管理
     */
    public static void routerDriverLicenseRemindListInside(Activity activity, boolean isEdit) {
        // No switch check here: isEdit true puts "1" into the URL and false puts "2".
        ARouter.getInstance().build("/common/baseWebActivity")
                .withString("toUrl", UrlPath.getInstance().getDriverLicenseRemindListInsideUrl(isEdit ? "1" : "2"))
                .navigation(activity);
    }

    public static void routerEntryInside(Activity activity) {
        isGoH5 = TextUtils.equals(Storage.getInstance().getLoginInfo().getPersonnelManagementH5Switch(), "1");
        if (isGoH5) {
            // Only this web route also passes isLocation true.
            ARouter.getInstance().build("/common/baseWebActivity")
                    .withString("toUrl", UrlPath.getInstance().getEntryWorkInsideUrl())
                    .withBoolean("isLocation", true)
                    .navigation(activity);
        } else {
            ARouter.getInstance().build("/contacts/entryWorkInsideActivity").navigation(activity);
        }
    }

    /**
     * 内部账号档案关联
     *
     * @param isEdit     是否可编辑
     */
    public static void routerPersonnelInside(Activity activity, String employeeId, boolean isEdit) {
        isGoH5 = TextUtils.equals(Storage.getInstance().getLoginInfo().getPersonnelManagementH5Switch(), "1");
        if (isGoH5) {
            // With isEdit false the URL is built with "2", which matches typeTag 2 on the native
            // route below.
            String params = UrlPath.getInstance().getArchivesImprovementInsideUrl(employeeId, isEdit ? "1" : "2");
            ARouter.getInstance().build("/common/baseWebActivity")
                    .withString("toUrl", params)
                    .navigation(activity);
        } else {
            // The native screen receives the employee id unchanged and typeTag 1 when editable, 2
            // otherwise.
            ARouter.getInstance().build("/contacts/personnelArchivesInsideActivity")
                    .withString("employeeId", employeeId)
                    .withInt("typeTag", isEdit ? 1 : 2)
                    .navigation(activity);
        }
    }
}
