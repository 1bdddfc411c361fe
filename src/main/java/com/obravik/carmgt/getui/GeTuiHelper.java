/*
 * Parses a Getui pass-through payload into a JiGuangExtrasBean and hands it to AppLinkManager, but
 * only while the stored login state is true. One shared instance is created lazily and is called
 * from MyGeTuiIntentService. When MainActivity is already in the activity stack, an EventBus event
 * tells the main page to open the pushed page.
 */
package com.obravik.carmgt.getui;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.applink.AppLinkManager;
import com.obravik.common_library.applink.bean.JiGuangExtrasBean;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.main_module.ui.main.view.MainActivity;

public class GeTuiHelper {

    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check also
     * sees the fully built object.
     */
    private static volatile GeTuiHelper instance;

    private GeTuiHelper() {
    }

    public static GeTuiHelper getInstance() {
        if (instance == null) {
            synchronized (GeTuiHelper.class) {
                // Checked again under the lock because two threads may both pass the first check,
                // and only one of them may create the instance.
                if (instance == null) {
                    instance = new GeTuiHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 处理个推推送消息
     *
     * @param payload 个推收到的推送消息
     */
    public void startOpenPush(Context cx, String payload) {
        //判断跳转的页面
        if (Storage.getInstance().getLoginState() && !TextUtils.isEmpty(payload)) {
            JiGuangExtrasBean user = GsonUtils.fromJson(payload, JiGuangExtrasBean.class);
            // A payload that parses to null stops here, so nothing is handed to AppLinkManager and
            // no event is posted.
            if (user == null) {
                return;
            }
            AppLinkManager.getInstance().addJiGuangExtrasBean(user);
            MLog.e("GeTuiHelper", "json:::::" + payload);
            // When MainActivity is not in the stack, no event is posted and the bean is only
            // handed to AppLinkManager.
            if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                // 通知主页跳转到推送对应页面
                EventBusUtils.post(-1211, null);
            }
        }
    }
}
