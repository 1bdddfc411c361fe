/*
 * Screen for resetting a forgotten password or, when the launching intent sets upDataTag, changing
 * the logged-in user's password. initEventAndData reads that flag and wires watchers that format
 * the phone number and toggle the three clear buttons; in change mode it also prefills and locks
 * the phone field. Tapping btnCode asks the presenter for an SMS code, and the reply arrives in
 * showResult, which stores smsId and starts codeView. Tapping btnActivation then validates the
 * fields, requires that stored smsId, and sends the hashed password. Both requests share one
 * presenter and their replies are told apart only by the tag passed with each call.
 */
package com.obravik.home_module.ui.forgetpwd.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.helper.login.LoginHelper;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.VerificationCodeView;
import com.obravik.home_module.R;
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.forgetpwd.presenter.ForgetPwdPresenter;
import com.obravik.home_module.ui.forgetpwd.presenter.IForgetPwdContract;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.login.SmsBean;

/**
 * <p>description：找回密码</p>
 */
public class ForgetPwdActivity extends BaseMvpActivity<IForgetPwdContract.Presenter> implements IForgetPwdContract.View {

    @BindView(R2.id.passwordLoginTextView)
    TextView passwordLoginTextView;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.et_pwd)
    EditText etPwd;
    @BindView(R2.id.btn_code)
    Button btnCode;
    @BindView(R2.id.auto_toolbar)
    AutoToolbar autoToolbar;
    @BindView(R2.id.btn_activation)
    Button btnActivation;
    @BindView(R2.id.img_login_close)
    ImageView imgLoginClose;
    @BindView(R2.id.img_sms_close)
    LinearLayout imgSmsClose;
    @BindView(R2.id.img_pwd_close)
    LinearLayout imgPwdClose;
    /**
     * Built in initEventAndData around btnCode, and started only once an SMS reply carries a
     * SmsBean.
     */
    private VerificationCodeView codeView;
    /**
     * Empty until an SMS request succeeds; onActivation refuses to submit while it is still empty,
     * so a code must be requested on this screen instance before activation.
     */
    private String smsId = "";
    /**
     * 标记从哪个页面过来
     */
    private Boolean upDataTag = false;
    /**
     * 上次内容长度
     */
    int lastContentLength = 0;
    /**
     * 是否删除
     */
    boolean isDelete = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected IForgetPwdContract.Presenter initPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    public void isStart() {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {
        codeView = new VerificationCodeView(btnCode, 60);
        // Extras may be absent when the screen is opened without arguments; upDataTag then stays
        // false and the screen runs in reset mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            upDataTag = getIntent().getExtras().getBoolean("upDataTag", false);
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text so a reformatted version can be built and written back through
                // setContent.
                StringBuffer sb = new StringBuffer(s);
                // A length not greater than the previous one counts as a deletion;
                // lastContentLength holds the length after the last formatting pass.
                isDelete = s.length() <= lastContentLength;
                // Typing a fourth or ninth character puts a space before it, giving 3-4-4
                // grouping: for example, typing 1 after "138" gives "1381", which becomes "138 1".
                if (!isDelete && (s.length() == 4 || s.length() == 9)) {
                    if (s.length() == 4) {
                        sb.insert(3, " ");
                    } else {
                        sb.insert(8, " ");
                    }
                    // setText re-enters this method; the nested call sees length 5 against the old
                    // lastContentLength of 3, matches no case, and just records 5, so it does not
                    // loop.
                    setContent(sb);
                }
                // Deleting back to length 4 or 9 leaves a space at the end, and that space is
                // removed too, so one backspace turns "138 1" into "138 " and then "138".
                if (isDelete && (s.length() == 4 || s.length() == 9)) {
                    sb.deleteCharAt(sb.length() - 1);
                    setContent(sb);
                }
                // Records the length after any rewrite, so the next call compares against the
                // formatted text.
                lastContentLength = sb.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In change mode the phone field is locked, so its clear button is never shown.
                if (!upDataTag) {
                    if (s.length() > 0) {
                        imgLoginClose.setVisibility(View.VISIBLE);
                    } else {
                        imgLoginClose.setVisibility(View.GONE);
                    }
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgSmsClose.setVisibility(View.VISIBLE);
                } else {
                    imgSmsClose.setVisibility(View.GONE);
                }
            }
        });
        // Ties the clear button to focus: losing focus hides it, and gaining focus shows it only
        // when the field has text.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etCode.getText().toString().length() > 0) {
                        imgSmsClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgSmsClose.setVisibility(View.GONE);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgPwdClose.setVisibility(View.VISIBLE);
                } else {
                    imgPwdClose.setVisibility(View.GONE);
                }
            }
        });
        // Same focus rule as the code field.
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etPwd.getText().toString().length() > 0) {
                        imgPwdClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgPwdClose.setVisibility(View.GONE);
                }
            }
        });
        if (upDataTag) {
            passwordLoginTextView.setText("修改密码");
            btnActivation.setText("修 改");
            // Rebuilds the display format from the stored login name, e.g. "13812345678" becomes
            // "138 12345678" and then "138 1234 5678"; the second insert needs a name of at least
            // seven characters. The following setText runs the phone watcher once, which matches
            // no formatting case at length 13 and only records it.
            String loginName = Storage.getInstance().getLoginInfo().getLoginName();
            StringBuffer sb = new StringBuffer(loginName);
            sb.insert(3, " ");
            sb.insert(8, " ");
            etPhone.setText(sb.toString());
            // Locked so the number sent for the change is the stored login name.
            etPhone.setEnabled(false);
        }
    }

    /**
     * Writes the formatted text back and puts the cursor after the last character, so typing
     * continues at the end.
     */
    private void setContent(StringBuffer sb) {
        etPhone.setText(sb.toString());
        etPhone.setSelection(sb.length());
    }

    @OnClick(R2.id.btn_activation)
    void onActivation() {
        // Checks run in the order phone, code, password, smsId, and the first failure returns;
        // only the code and smsId checks show a message here, while the other two leave any
        // feedback to AccountUtil.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (!AccountUtil.checkPhone(etPhone.getText().toString().replace(" ", ""))) {
                return;
            }
            if (StringUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.show(getString(R.string.base_code_not_null));
                return;
            }

            if (!AccountUtil.checkPwd(etPwd.getText().toString())) {
                return;
            }
            if (StringUtils.isEmpty(smsId)) {
                ToastUtils.show(getString(R.string.phone_not_authcode));
                return;
            }

            // Only the lowercase hex MD5 of the password is sent, not the plain text.
            String loginPassword = EncryptUtils.encryptMD5ToString(etPwd.getText().toString()).trim().toLowerCase();

            HttpParams httpParams = new HttpParams(ApiUrls.ACTIVATION_URL);
            // Spaces added by the formatter are stripped before the number is checked or sent.
            httpParams.put("mobileNo", etPhone.getText().toString().replace(" ", ""));
            httpParams.put("loginPassword", loginPassword);
            httpParams.put("verificationCode", etCode.getText().toString());
            httpParams.put("smsId", smsId);
            // The tag "101" is the value showResult matches to recognise this reply.
            mPresenter.getActivation(httpParams, "101");
        }
    }

    @OnClick(R2.id.btn_code)
    void onGetCode() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (!AccountUtil.checkPhone(etPhone.getText().toString().replace(" ", ""))) {
                return;
            }
            HttpParams httpParams = new HttpParams(ApiUrls.SMS_URL);
            httpParams.put("mobileNo", etPhone.getText().toString().replace(" ", ""));
            httpParams.put("opType", "2");
            // The tag is the URL itself, which showResult compares against to find the SMS reply.
            mPresenter.getSMS(httpParams, ApiUrls.SMS_URL);
        }
    }

    @OnClick({R2.id.img_login_close,R2.id.img_sms_close,R2.id.img_pwd_close})
    public void onViewClicked(View view) {
        // Each clear button hides itself and empties its own field; the field's text watcher then
        // also hides it because the text is empty.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            int id = view.getId();
            if (id == R.id.img_login_close) {
                imgLoginClose.setVisibility(View.GONE);
                etPhone.setText("");
            } else if (id == R.id.img_sms_close) {
                imgSmsClose.setVisibility(View.GONE);
                etCode.setText("");
            } else if (id == R.id.img_pwd_close) {
                imgPwdClose.setVisibility(View.GONE);
                etPwd.setText("");
            }
        }
    }

    @Override
    public void showResult(Object bean) {

    }

    @Override
    public void showResult(Object bean, String tag) {
        // Change mode calls LoginHelper.loginOut instead of simply finishing, while reset mode
        // closes the screen.
        if ("101".equals(tag)) {
            if (upDataTag) {
                ToastUtils.show("修改密码成功");
                LoginHelper.loginOut(this);
            } else {
                ToastUtils.show("密码已重置");
                finish();
            }
        } else if (TextUtils.equals(ApiUrls.SMS_URL, tag)) {
            // A reply of another type leaves smsId empty and codeView idle, so activation stays
            // blocked.
            if (bean instanceof SmsBean) {
                smsId = ((SmsBean) bean).getSmsId();
                codeView.start();
            }
        }
    }

    @Override
    public void showError(String message) {

    }
}
