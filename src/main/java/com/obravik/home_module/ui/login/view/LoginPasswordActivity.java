/*
 * Handles login with a phone number and password, reusing AbsLoginActivity's shared fields: the
 * code row is hidden and the forgot-password link is shown. login checks only that the account
 * field is not empty. It then sends the account, the password as an MD5 hash and the device UUID.
 * A success result completes the login. Tag "63" sends the user to the SMS code screen in
 * device-change mode with the number already entered.
 */
package com.obravik.home_module.ui.login.view;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.DeviceUtil;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

/**
 * 密码登录
 */
@Route(path = "/home/loginPasswordActivity")
public class LoginPasswordActivity extends AbsLoginActivity {

    /**
     * Request code used when opening the SMS code screen for a device change.
     */
    private static final int CODE_LOGIN_REQUEST = 22;
    @Override
    public void initEventAndData() {
        super.initEventAndData();
        initView();
        initEvent();
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object o, String tag) {
        if (TextUtils.equals(tag, "getPhoneLogin") && o instanceof LoginBean) {
            ToastUtils.show(StringUtils.getString(com.obravik.common_library.R.string.login_success));
            LoginMsgUtils.loginSuccess(this, (LoginBean) o);
        }
        // This is a separate if rather than an else branch, so each tag is handled on its own. The
        // SMS code screen prefills the forwarded number and requests a code at once.
        if (TextUtils.equals("63", tag)) {
            //更换设备
            Toast.makeText(this, "更换设备,请使用验证码登录", Toast.LENGTH_SHORT).show();
            String phone = StrUtil.getDefaultValue(oneEditText.getText()).replaceAll(" ", "");

            ARouter.getInstance()
                    .build("/home/loginMobileActivity")
                    .withString("mode", "changeDeviceLogin")
                    .withString("phone", phone)
                    .navigation(LoginPasswordActivity.this, CODE_LOGIN_REQUEST);
        }
    }

    private void initEvent() {
        nextButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                login();
            }
        });
        forgetPwdTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ARouter.getInstance()
                        .build("/home/modifyPasswordOneActivity")
                        .withString("mode", "forgetPassword")
                        .navigation(LoginPasswordActivity.this);
            }
        });
    }

    private void initView() {
        titleTextView.setText("账号登录");
        oneTitleTextView.setText("账号");
        oneEditText.setHint("请输入手机号");
        oneEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        oneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filters = {new InputFilter.LengthFilter(13)};
        oneEditText.setFilters(filters);

        twoTitleTextView.setText("密码");
        twoEditText.setHint("请输入密码");
        // Combining these flags masks the password as it is typed.
        twoEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        codeLinearLayout.setVisibility(View.GONE);
        nextButton.setText("登 录");
        forgetPwdTextView.setVisibility(View.VISIBLE);
    }

    private void login() {
        String phone = StrUtil.getDefaultValue(oneEditText.getText()).replaceAll(" ", "");
        // Only emptiness is checked here. Neither the phone format nor the password is validated
        // before the request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("账号不能为空");
            return;
        }
        String password = StrUtil.getDefaultValue(twoEditText.getText());

        HttpParams params = new HttpParams(URLs.LOGIN_URL);
        params.put("loginName", phone);
        // The password is sent as a trimmed, lowercase hex MD5 digest, never as plain text.
        params.put("loginPassword", EncryptUtils.encryptMD5ToString(password).trim().toLowerCase());
        // Appending the empty string makes the device UUID a String before it goes into the
        // request.
        params.put("imei", DeviceUtil.getDeviceUUID() + "");
        mPresenter.getPhoneLogin(this, params, "getPhoneLogin");
    }
}
