/*
 * Handles the first step of resetting or changing a password: it verifies the phone number with an
 * SMS code requested with opType "2". The code is not checked here. It goes to step two together
 * with mode, the phone number and smsId, and that screen is opened for a result. A RESULT_OK reply
 * closes this screen as well. In "modifyPassword" mode the number comes from the stored login info
 * and the field is locked.
 */
package com.obravik.home_module.ui.login.view;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.VerificationCodeView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.SmsBean;

import toast.ToastUtils;

/**
 * 忘记密码，修改密码页面的第一步，验证短信
 */
@Route(path = "/home/modifyPasswordOneActivity")
public class ModifyPasswordOneActivity extends AbsLoginActivity {

    /**
     * Request code that onActivityResult uses to recognise step two's reply.
     */
    private static final int MODIFY_PASSWORD_REQUEST = 19;

    /**
     * 验证码对象
     */
    private VerificationCodeView codeView;
    /**
     * 短信ID
     */
    private String smsId;

    @Autowired(name = "mode")
    public String mode;

    @Override
    public void initEventAndData() {
        // Injection runs before super.initEventAndData, so mode is already set if the base class
        // consults it, for example through registerOneEditTextEvent.
        ARouter.getInstance().inject(this);
        super.initEventAndData();
        initView();
        initEvent();

        codeView = new VerificationCodeView(codeButton, 60);
    }

    @Override
    public void isStart() {
        if (TextUtils.equals(mode, "modifyPassword")) {
            // getDefaultValue guards the stored login name before the field is filled and then
            // disabled.
            String phone = StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getLoginName());
            oneEditText.setText(phone);
            oneEditText.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when step two reports success. Cancelling step two leaves the
        // user here.
        if (resultCode == RESULT_OK && requestCode == MODIFY_PASSWORD_REQUEST) {
            MLog.e("=================接收到了事件关闭窗口");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != codeView) {
            codeView.setView(null);
            codeView.cancel();
        }
    }

    @Override
    public boolean registerOneEditTextEvent() {
        // The phone field is locked in this mode, so the base class's listener on it is not
        // registered.
        if (TextUtils.equals(mode, "modifyPassword")) {
            return false;
        }
        return super.registerOneEditTextEvent();
    }

    @Override
    public void showResult(Object o, String tag) {
        // The countdown starts only once the SMS request succeeds, and the smsId saved here is
        // what the next step requires.
        if (TextUtils.equals(URLs.GET_SMS, tag) && o instanceof SmsBean) {
            smsId = ((SmsBean) o).getSmsId();
            codeView.start();
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = StrUtil.getDefaultValue(oneEditText.getText()).replaceAll(" ", "");
        if (!AccountUtil.checkPhone(phone)) {
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_SMS);
        params.put("mobileNo", phone);
        params.put("opType", "2");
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
                // Applies the same checks as the SMS login, but nothing is sent to the server. The
                // code and smsId are handed to step two.
                String phone = StrUtil.getDefaultValue(oneEditText.getText()).replaceAll(" ", "");
                if (!AccountUtil.checkPhone(phone)) {
                    return;
                }
                String code = StrUtil.getDefaultValue(twoEditText.getText()).replaceAll(" ", "");
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getString(R.string.base_code_not_null));
                    return;
                }
                if (TextUtils.isEmpty(smsId)) {
                    ToastUtils.show("无效的验证码,请重新获取");
                    return;
                }
                ARouter.getInstance()
                        .build("/home/modifyPasswordTwoActivity")
                        .withString("mode", mode)
                        .withString("phone", phone)
                        .withString("code", code)
                        .withString("smsId", smsId)
                        .navigation(ModifyPasswordOneActivity.this, MODIFY_PASSWORD_REQUEST);
            }
        });
    }


    private void initView() {
        titleTextView.setText("忘记密码");
        oneTitleTextView.setText("手机号");
        oneEditText.setHint("请输入手机号");
        oneEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Uses a number keyboard, whereas the login screens use the phone keyboard.
        oneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = {new InputFilter.LengthFilter(13)};
        oneEditText.setFilters(filters);

        twoTitleTextView.setText("验证码");
        twoEditText.setHint("请输入验证码");
        // setMaxEms only limits the field's width. Unlike the SMS login screen, no filter limits
        // the code's length.
        twoEditText.setMaxEms(8);

        codeLinearLayout.setVisibility(View.VISIBLE);
        nextButton.setText("下一步");
        forgetPwdTextView.setVisibility(View.INVISIBLE);
    }
}
