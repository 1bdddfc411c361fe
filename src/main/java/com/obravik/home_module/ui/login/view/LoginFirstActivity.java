/*
 * Serves as the login entry screen and resets app state when it starts: it clears the
 * network-optimisation cache, finishes every other activity, empties Storage and deletes the
 * htmlCache directory on a background thread. Its buttons open the mobile, password or register
 * screens through ARouter, or send a WeChat SendAuth request. The WeChat answer arrives later as
 * an EventBus event, and its openid and unionid go to the presenter under tag "101". showResult
 * then opens registration with that same JSON or completes the login. Five rapid taps on the image
 * open a dialog that switches the server host.
 */
package com.obravik.home_module.ui.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.NetworkOptimalUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.login.presenter.ILoginContract;
import com.obravik.home_module.ui.login.presenter.LoginPresenter;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.model.IpBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/home/loginActivity")
public class LoginFirstActivity extends BaseMvpActivity<ILoginContract.Presenter> implements ILoginContract.View {
    //密码登录
    private static final int PASSWORD_LOGIN_REQUEST = 17;
    //手机登录
    private static final int MOBILE_LOGIN_REQUEST = 18;
    /**
     * Created in isStart and used by wxLogin, so a WeChat login depends on isStart having already
     * run.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_login_first;
    }

    @Override
    public void isStart() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //清除网络优化缓存
        NetworkOptimalUtils.getInstance().clearCache();
        // Keeps only instances of this class alive, so pressing back from the login screen cannot
        // return to a screen that belonged to the previous session.
        ActivityUtils.finishOtherActivities(getClass());
        Storage.getInstance().clean();
        // Deleting a directory tree is disk I/O, so it runs off the main thread. Any exception is
        // swallowed, so a missing or failing delete never affects the screen.
        new Thread(() -> {
            try {
                String filePath = Utils.getApp().getFilesDir() + File.separator + "htmlCache";
                if (FileUtils.isDir(filePath)) {
                    FileUtils.delete(filePath);
                }
            } catch (Exception ignored) {
            }
        }).start();

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {
        MLog.e("CaptureActivity","====3====");
        // onEvent only receives the WeChat result while the activity is registered. The isRegister
        // check keeps a repeated call from registering twice.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        // 统计连续点击次数
        findViewById(R.id.imageView).setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                continuousTitle = 1;
            } else {
                continuousTitle++;
            }
            if (continuousTitle == 5) {
                continuousTitle = 0;
                initIpDialog();
            }
        });
    }

    /**
     * 手机号码登录
     *
     * @param view 手机号码登录按钮
     */
    public void mobileLinearLayoutCompatClickFunction(View view) {
        ARouter.getInstance().build("/home/loginMobileActivity").navigation(this, MOBILE_LOGIN_REQUEST);
    }

    /**
     * 密码登录
     *
     * @param view 密码登录按钮
     */
    public void passwordLinearLayoutCompatClickFunction(View view) {
        ARouter.getInstance().build("/home/loginPasswordActivity").navigation(this, PASSWORD_LOGIN_REQUEST);
    }

    /**
     * 注册
     *
     * @param view 注册按钮
     */
    public void registerLinearLayoutCompatClickFunction(View view) {
        // Unlike the two login routes, this navigation is not started for a result, and it uses
        // the base-class field atys as its context.
        ARouter.getInstance().build("/home/registerActivity").navigation(atys);
    }

    /**
     * 微信登录
     *
     * @param view 微信登录按钮
     */
    public void wxLinearLayoutCompatClickFunction(View view) {
        wxLogin();
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        try {
            final SendAuth.Req req = new SendAuth.Req();
            // The scope asks for several permissions in one request, and state is returned
            // unchanged with the response. The request's outcome comes back through the EventBus
            // event that onEvent handles, not through this call.
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            api.sendReq(req);
        } catch (Exception e) {
            // An exception here only shows a toast asking the user to install the client, so no
            // login attempt is recorded.
            ToastUtils.show("跳转微信异常：" + e + ",请安装微信客户端");
            e.printStackTrace();
        }
    }

    @Override
    public ILoginContract.Presenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showResult(Object o) {
    }

    @Override
    public void showResult(Object o, String tag) {
        // The tag "101" matches the one onEvent passes to getWXLogin. A registeFlag of "1" opens
        // registration, "2" completes the login and closes this screen, and any other value does
        // nothing.
        if (TextUtils.equals("101", tag) && o instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) o;
            String registeFlag = loginBean.getRegisteFlag();
            if (TextUtils.equals("1", registeFlag)) {
                Bundle bundle = new Bundle();
                // Passes on the raw WeChat JSON that onEvent stored before it made the request.
                // Registration therefore receives the same data the presenter was given.
                bundle.putString("wxLogin", json.toString());
                ARouter.getInstance()
                        .build("/home/registerActivity")
                        .with(bundle)
                        .navigation(this);
            } else if (TextUtils.equals("2", registeFlag)) {
                ToastUtils.show(StringUtils.getString(com.obravik.common_library.R.string.login_success));
                LoginMsgUtils.loginSuccess(this, loginBean);
                finish();
            }
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initEventAndData, so a destroyed activity no longer receives
        // events.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Counts rapid taps for the host-switch dialog. json holds the most recent WeChat payload so
     * that showResult can forward it.
     */
    private int continuousTitle = 0;
    private JSONObject json;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event == null) {
            return;
        }

        int eventCode = event.getEventCode();
        // There is no return after finish, so the check for -1000 below still runs on the same
        // event.
        if (eventCode == -1254) {
            finish();
        }
        if (eventCode == -1000) {
            try {
                // getString throws if openid or unionid is missing. The exception is caught and
                // printed, so no login request is sent.
                json = new JSONObject(event.getAnyData().toString());
                String openid = json.getString("openid");
                String unionid = json.getString("unionid");
                Map<String, String> map = new HashMap<>();
                map.put("openId", openid);
                map.put("unionId", unionid);
                mPresenter.getWXLogin(map, "101");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Offers a fixed list of server hosts in a single-choice dialog that cannot be cancelled.
     */
    private void initIpDialog() {
        List<IpBean> mList = new ArrayList<>();
        mList.add(new IpBean("正式", "https://service.cloud.example"));
        mList.add(new IpBean("测试", "https://test.cloud.example:8443"));
        mList.add(new IpBean("预生产", "https://release.cloud.example"));
        mList.add(new IpBean("王五", "http://10.87.108.97:8088"));
        mList.add(new IpBean("IP地址", "http://10.54.6.10:8681"));
        mList.add(new IpBean("赵六", "http://10.87.108.74:9200"));
        MySelectDialog iosSingleSelectDialog = new MySelectDialog(this);
        iosSingleSelectDialog.setSearchShow(false);
        iosSingleSelectDialog.setMultipleChoice(false);
        iosSingleSelectDialog.setCancelable(false);
        iosSingleSelectDialog.setData(mList);

        iosSingleSelectDialog.setOnItemClickListener((iSelectAdapter, list, position) -> {
            IpBean ipBean = (IpBean) list.get(position);
            // Switches the host globally, clears the cached Api and Apis instances and saves the
            // address in Storage. Those instances therefore no longer refer to the old host.
            Consts.HOST = ipBean.getAddress();
            Api.setINSTANCE(null);
            Apis.setINSTANCE(null);
            Storage.getInstance().setIpAddress(ipBean.getAddress());
        });

        // Preselects the entry whose address equals the current host. If no entry matches, nothing
        // is preselected.
        for (int i = 0; i < mList.size(); i++) {
            if (Consts.HOST.equals(mList.get(i).getAddress())) {
                iosSingleSelectDialog.setSelectPosition(i);
            }
        }
        iosSingleSelectDialog.show();
        iosSingleSelectDialog.setCanceledOnTouchOutside(false);
    }
}
