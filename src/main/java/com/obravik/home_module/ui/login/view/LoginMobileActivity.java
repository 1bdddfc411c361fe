/*
 * Handles login with an SMS code, reusing AbsLoginActivity's shared fields: the first field holds
 * the phone number and the second the code. getCode checks the phone number and requests an SMS
 * with opType "3". When that request succeeds, showResult stores smsId and starts the countdown.
 * login sends the phone number, the code and smsId, so a code can only be submitted after an SMS
 * request has succeeded. When opened in "changeDeviceLogin" mode with a phone number, the screen
 * fills it in and requests a code at once.
 */
package com.obravik.home_module.ui.login.view;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.VerificationCodeView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.login.SmsBean;

import toast.ToastUtils;

/**
 * 手机登录
 */
@Route(path = "/home/loginMobileActivity")
public class LoginMobileActivity extends AbsLoginActivity {


    /**
     * 验证码对象
     */
    private VerificationCodeView codeView;
    /**
     * 短信ID
     */
    private String smsId = "";

    /**
     * Filled by the ARouter inject call in initEventAndData. LoginPasswordActivity supplies both
     * values when the server requests a device change.
     */
    @Autowired(name = "mode")
    String mode;
    @Autowired(name = "phone")
    String phone;
    private String TAG = getClass().getSimpleName();
    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // isStart reads mode and phone, so it relies on this injection having already run.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        // Built after initView, and 60 is passed as its countdown length. showResult starts it
        // only once an SMS response arrives.
        codeView = new VerificationCodeView(codeButton, 60);
    }

    @Override
    public void isStart() {
        // Both conditions must hold. An empty phone number skips the automatic code request, and
        // the user has to type the number.
        if (TextUtils.equals(mode, "changeDeviceLogin") && !TextUtils.isEmpty(phone)) {
            oneEditText.setText(phone);
            getCode();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the button and cancelling the countdown stops it from updating a destroyed
        // view.
        if (null != codeView) {
            codeView.setView(null);
            codeView.cancel();
        }
    }

    @Override
    public void showResult(Object o, String tag) {
        if (TextUtils.equals(URLs.GET_SMS, tag) && o instanceof SmsBean) {
            // smsId stays empty until this response arrives, and login refuses to send a request
            // without it.
            smsId = ((SmsBean) o).getSmsId();
            codeView.start();
        } else if (TextUtils.equals(tag, "CodeLogin") && o instanceof LoginBean) {
            ToastUtils.show(StringUtils.getString(com.obravik.common_library.R.string.login_success));
            LoginMsgUtils.loginSuccess(this, (LoginBean) o);
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Spaces are stripped before checkPhone, so digits typed with spaces validate the same as
        // digits typed without them.
        String phone = StrUtil.getDefaultValue(oneEditText.getText()).replaceAll(" ", "");
        if (!AccountUtil.checkPhone(phone)) {
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_SMS);
        params.put("mobileNo", phone);
        params.put("opType", "3");
        mPresenter.getSMS(params, URLs.GET_SMS);
    }

    private void initEvent() {
        codeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getCode();
            }
        });
        nextButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                login();
            }
        });
    }

    private void initView() {
        titleTextView.setText("手机号码登录");
        oneTitleTextView.setText("账号");
        oneEditText.setHint("请输入手机号");
        oneEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        oneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // The limit of 13 characters leaves room for spaces that getCode and login remove before
        // validating.
        InputFilter[] filters = {new InputFilter.LengthFilter(13)};
        oneEditText.setFilters(filters);

        twoTitleTextView.setText("验证码");
        twoEditText.setHint("请输入验证码");
        twoEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filters1 = {new InputFilter.LengthFilter(8)};
        twoEditText.setFilters(filters1);

        codeLinearLayout.setVisibility(View.VISIBLE);
        nextButton.setText("登 录");
        forgetPwdTextView.setVisibility(View.INVISIBLE);
    }

    private void login() {
        String phone = StrUtil.getDefaultValue(oneEditText.getText()).replaceAll(" ", "");
        if (!AccountUtil.checkPhone(phone)) {
            return;
        }
        String code = StrUtil.getDefaultValue(twoEditText.getText()).replaceAll(" ", "");
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(R.string.base_code_not_null));
            return;
        }
        // An empty smsId means no SMS request has succeeded on this screen yet.
        if (TextUtils.isEmpty(smsId)) {
            ToastUtils.show("无效的验证码,请重新获取");
            return;
        }
        HttpParams params = new HttpParams(URLs.CODE_LOGIN);
        params.put("mobileNo", phone);
        params.put("verificationCode", code);
        params.put("smsId", smsId);
        mPresenter.getCodeLogin(params, "CodeLogin");
    }

}
