/*
 * Second step of a password reset: ARouter fills mode, phone, code and smsId from the route
 * extras, and the inherited two-field login layout is turned into a new-password and
 * confirm-password form. A click runs modifyPassword, which validates the inputs and sends an MD5
 * of the new password through the presenter under the tag "getActivation". showResult then
 * branches on that tag. In forgetPassword mode the activity finishes with RESULT_OK. In any other
 * mode it asks the presenter to log out, and when the logout response arrives it clears the local
 * login state and finishes.
 */
package com.obravik.home_module.ui.login.view;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.common.URLs;

import toast.ToastUtils;

/**
 * @des 修改忘记密码
 */
@Route(path = "/home/modifyPasswordTwoActivity")
public class ModifyPasswordTwoActivity extends AbsLoginActivity {

    private void initEvent() {
        nextButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                modifyPassword();
            }
        });
    }

    /**
     * Reuses the shared login layout for two masked password fields, hiding the verification-code
     * row and the forgot-password link.
     */
    private void initView() {
        titleTextView.setText("设置新密码");
        oneTitleTextView.setText("新密码");
        oneEditText.setHint("请输入新密码(最少6位数，数字+字母)");
        oneEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        twoTitleTextView.setText("确认新密码");
        twoEditText.setHint("请填写确认(最少6位数，数字+字母)");
        twoEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        codeLinearLayout.setVisibility(View.GONE);
        nextButton.setText("修改");
        forgetPwdTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks run in order: phone, code, smsId, each password, then equality. The first failure
     * returns before any request is built, and only the code, smsId and mismatch checks raise a
     * toast here.
     */
    private void modifyPassword() {
        if(!AccountUtil.checkPhone(phone)){
            return;
        }
        if(TextUtils.isEmpty(code)){
            ToastUtils.show(getString(R.string.base_code_not_null));
            return;
        }
        if(StringUtils.isEmpty(smsId)){
            ToastUtils.show(getString(R.string.phone_not_authcode));
            return;
        }
        String password = StrUtil.getDefaultValue(oneEditText.getText());
        if(!AccountUtil.checkPwd(password)){
            return;
        }
        String againPassowrd = StrUtil.getDefaultValue(twoEditText.getText());
        if(!AccountUtil.checkPwd(againPassowrd)){
            return;
        }

        if(!TextUtils.equals(password,againPassowrd)){
            ToastUtils.show("两次密码不一致");
            return;
        }
        // Only the lowercase hex MD5 of the password is put into the request; the plain text never
        // goes into params.
        String md5Pwd= EncryptUtils.encryptMD5ToString(password).trim().toLowerCase();
        HttpParams params = new HttpParams(URLs.RESET_PWD);
        params.put("mobileNo",phone);
        params.put("loginPassword",md5Pwd);
        params.put("verificationCode",code);
        params.put("smsId",smsId);
        // The tag string must match the one showResult compares against.
        mPresenter.getActivation(params,"getActivation");

    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
    }
    @Override
    public void isStart() {

    }
    /**
     * Responses are dispatched by tag: the reset result first, then, outside forgetPassword mode,
     * the logout result.
     */
    @Override
    public void showResult(Object response, String Tag) {
        if(TextUtils.equals(Tag,"getActivation")){

            if(TextUtils.equals(mode,"forgetPassword")){
                ToastUtils.show("修改密码成功");
                setResult(RESULT_OK);
                finish();
            }else{
                ToastUtils.show("密码已重置,注销后请重新登录");
                // The reply to this call is handled by the URLs.LOGIN_OUT branch below, which
                // clears login data and closes the screen.
                mPresenter.loginOut(URLs.LOGIN_OUT);
            }

        }else if(TextUtils.equals(Tag, URLs.LOGIN_OUT)){
            setResult(RESULT_OK);
            LoginMsgUtils.loginOut(this);
            finish();
        }
    }

    /**
     * These fields are left non-private because ARouter injection assigns them directly by their
     * route key names.
     */
    @Autowired(name = "mode")
    public String mode;



    @Autowired(name = "phone")
    public String phone;

    @Autowired(name = "code")
    public String code;


    @Autowired(name = "smsId")
    public String smsId;

}
