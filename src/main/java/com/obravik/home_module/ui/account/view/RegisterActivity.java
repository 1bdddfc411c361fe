/*
 * Screen that registers an account by phone number and SMS code, or binds a WeChat identity to a
 * phone number when it is opened with a "wxLogin" extra holding WeChat JSON. onGetCode asks the
 * presenter for an SMS code, and showResult(Object) keeps the returned smsId that later requests
 * must carry. onActivation checks the input and sends either a register request tagged "101" or a
 * bind request tagged "102", and showResult(Object, String) branches on that tag. A WeChat auth
 * result can also arrive through the EventBus subscription, which is registered in
 * initEventAndData and removed in onDestroy, and it triggers a register request with the WeChat
 * ids.
 */
package com.obravik.home_module.ui.account.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.AccountUtil;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.VerificationCodeView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.account.presenter.IRegisterContract;
import com.obravik.home_module.ui.account.presenter.RegisterPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.login.SmsBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
@Route(path = "/home/registerActivity")
public class RegisterActivity extends BaseMvpActivity<IRegisterContract.Presenter> implements IRegisterContract.View {
    EditText etCode;
    EditText etPhone;
    EditText etPwd;
    Button btnCode;
    LinearLayout oneClearLinearLayout;
    LinearLayout twoClearLinearLayout;
    LinearLayout threeClearLinearLayout;
    ImageView iconProtocol;
    private VerificationCodeView codeView;
    /**
     * Flipped by onProtocolAgree; both the register and bind paths refuse to proceed while it is
     * false.
     */
    private boolean agree = false;
    /**
     * Empty until an SMS response arrives; onPhoneRegister stops while it is empty, but onWxBind
     * sends it as is.
     */
    private String smsId = "";
    ConstraintLayout threeConstraintLayout;
    LinearLayout linWx;
    ImageView iconWx;
    /**
     * Flipped by onLinWx; when true, onPhoneRegister sends a WeChat auth request instead of the
     * register request.
     */
    private boolean wx = false;
    /**
     * Non-empty selects bind mode everywhere: the title, the SMS opType and the onActivation
     * branch.
     */
    private String wxLogin = "";
    /**
     * Created in isStart and used only on the wx path of onPhoneRegister.
     */
    private IWXAPI api;
    TextView titleTextView;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_register;

    }


    @Override
    public IRegisterContract.Presenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {
        // Injection and EventBus registration come first; the registration must be undone in
        // onDestroy.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        btnCode = findViewById(R.id.btn_code);
        titleTextView = findViewById(R.id.titleTextView);
        oneClearLinearLayout = findViewById(R.id.oneClearLinearLayout);
        twoClearLinearLayout = findViewById(R.id.twoClearLinearLayout);
        threeClearLinearLayout = findViewById(R.id.threeClearLinearLayout);
        iconProtocol = findViewById(R.id.icon_protocol);
        iconWx = findViewById(R.id.icon_wx);
        threeConstraintLayout = findViewById(R.id.threeConstraintLayout);
        linWx = findViewById(R.id.lin_wx);
        btnCode.setOnClickListener(view -> onGetCode());
        linWx.setOnClickListener(view -> onLinWx());
        findViewById(R.id.btn_register).setOnClickListener(view -> onActivation());
        findViewById(R.id.lin_agree).setOnClickListener(view -> onProtocolAgree());
        findViewById(R.id.tv_protocol_register).setOnClickListener(this::onProtocol);
        oneClearLinearLayout.setOnClickListener(view -> oneClearLinearLayoutOnClick());
        twoClearLinearLayout.setOnClickListener(view -> twoClearLinearLayoutOnClick());
        threeClearLinearLayout.setOnClickListener(view -> threeClearLinearLayoutOnClick());
        // The countdown is only started in onGetCode, just before the SMS request is sent.
        codeView = new VerificationCodeView(btnCode, 60);
        iconProtocol.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        iconWx.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        // Guards against a missing intent or extras, so wxLogin stays empty and the screen stays
        // in register mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            wxLogin = getIntent().getExtras().getString("wxLogin", "");
        }
        // Both the third field's row and the WeChat option start hidden, and bind mode keeps the
        // WeChat option hidden.
        threeConstraintLayout.setVisibility(View.GONE);
        linWx.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(wxLogin)) {
            titleTextView.setText("微信绑定");
            linWx.setVisibility(View.GONE);
        }

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field's clear button is visible only while the field has text; the same
                // rule is repeated below for the code and password fields.
                if (s.length() > 0)
                    oneClearLinearLayout.setVisibility(View.VISIBLE);
                else
                    oneClearLinearLayout.setVisibility(View.GONE);
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the button is shown only if the field already has text, and losing
                // focus always hides it.
                if (hasFocus) {
                    if (etPhone.getText().toString().length() > 0)
                        oneClearLinearLayout.setVisibility(View.VISIBLE);
                } else
                    oneClearLinearLayout.setVisibility(View.GONE);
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
                if (s.length() > 0)
                    twoClearLinearLayout.setVisibility(View.VISIBLE);
                else
                    twoClearLinearLayout.setVisibility(View.GONE);
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etCode.getText().toString().length() > 0)
                        twoClearLinearLayout.setVisibility(View.VISIBLE);
                } else
                    twoClearLinearLayout.setVisibility(View.GONE);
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
                if (s.length() > 0)
                    threeClearLinearLayout.setVisibility(View.VISIBLE);
                else
                    threeClearLinearLayout.setVisibility(View.GONE);
            }
        });

        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etPwd.getText().toString().length() > 0)
                        threeClearLinearLayout.setVisibility(View.VISIBLE);
                } else
                    threeClearLinearLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void isStart() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    }

    /**
     * 注册
     */
    public void onActivation() {
        // A second tap inside the NoDoubleClickUtils window is dropped before any check runs.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        // A non-empty wxLogin routes to binding; otherwise this is a plain phone registration.
        if(!StringUtils.isEmpty(wxLogin)){
            onWxBind();
        }else {
            onPhoneRegister();
        }

    }

    /**
     * 手机号注册
     */
    private void onPhoneRegister() {
        // An invalid phone number stops here without a toast from this method.
        if (!AccountUtil.checkPhone(etPhone.getText().toString())) {
            return;
        }
        if (StringUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.show(getString(R.string.base_code_not_null));
            return;
        }
        // The checks run in order (phone, code, agreement, smsId) and the first one that fails
        // wins; with an empty code and an unchecked agreement, only the code message appears.
        if (!agree) {
            ToastUtils.show(getString(R.string.register_code_agree_protocol));
            return;
        }

        if (StringUtils.isEmpty(smsId)) {
            ToastUtils.show(getString(R.string.phone_not_authcode));
            return;
        }
        // On this path the register request is sent later, from onEvent, once the WeChat result is
        // posted; exceptions from sendReq are only printed.
        if (wx) {
            try {
                // send oauth request
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                req.state = "none";
                api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HttpParams mParameters = new HttpParams(URLs.REGISTER);
            mParameters.put("mobileNo", etPhone.getText().toString());
            mParameters.put("verificationCode", etCode.getText().toString());
            mParameters.put("smsId", smsId);
            // Tag "101" sends the response to the register branch of showResult.
            mPresenter.getRegister(mParameters, "101");
        }
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initEventAndData.
        EventBusUtils.unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(AnyEventType eventType) {
        // event -1139 carries the WeChat login result
        if (eventType.getEventCode() == -1139) {
            try {
                // A payload without "openid" or "unionid" throws JSONException, which is caught,
                // so no request is sent.
                JSONObject jsonObject = new JSONObject(eventType.getAnyData().toString());
                String openid = jsonObject.getString("openid");
                String unionId = jsonObject.getString("unionid");
                // These are the same fields as the phone register request, plus the two WeChat
                // ids.
                HttpParams mParameters = new HttpParams(URLs.REGISTER);
                mParameters.put("mobileNo", etPhone.getText().toString());
                mParameters.put("verificationCode", etCode.getText().toString());
                mParameters.put("smsId", smsId);
                mParameters.put("openId", openid);
                mParameters.put("unionId", unionId);
                mPresenter.getRegister(mParameters, "101");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取验证码
     */
    public void onGetCode() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!AccountUtil.checkPhone(etPhone.getText().toString())) {
            return;
        }
        // The countdown starts before the request is sent, so it runs whether or not the SMS call
        // succeeds.
        codeView.start();
        HttpParams mParameters = new HttpParams(URLs.GET_SMS);
        mParameters.put("mobileNo", etPhone.getText().toString());
        // opType "4" is sent in bind mode and "1" in register mode.
        if(!StringUtils.isEmpty(wxLogin)) {
            mParameters.put("opType", "4");
        } else {
            mParameters.put("opType", "1");
        }
        mPresenter.getSMS(mParameters);
    }

    /**
     * 微信绑定
     */
    private void onWxBind() {
        try {
            if (!AccountUtil.checkPhone(etPhone.getText().toString())) {
                return;
            }
            if (StringUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.show(getString(R.string.base_code_not_null));
                return;
            }
            if (!agree) {
                ToastUtils.show(getString(R.string.register_code_agree_protocol));
                return;
            }
            // Malformed wxLogin JSON or a missing key lands in the catch below, and nothing is
            // sent.
            JSONObject jsonObject = new JSONObject(wxLogin);
            String openid = jsonObject.getString("openid");
            String unionId = jsonObject.getString("unionid");
            Map<String, String> map = new HashMap<>();
            map.put("openId", openid);
            map.put("unionId", unionId);
            map.put("mobileNo", etPhone.getText().toString());
            map.put("verificationCode", etCode.getText().toString());
            map.put("smsId", smsId);
            // Tag "102" sends the response to the bind branch of showResult.
            mPresenter.getWxBind(map, "102");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(Object data) {
        // Only an SmsBean updates smsId; other data types are ignored.
        if(data instanceof SmsBean) {
            SmsBean smsBean = (SmsBean) data;
            smsId = smsBean.getSmsId();
        }
    }

    @Override
    public void showResult(Object data, String code) {
        // Register branch: toast, an EventBus post with code -1117 and an empty payload, an
        // analytics register with the phone, login when the data is a LoginBean, then close.
        if(TextUtils.equals("101", code)) {
            ToastUtils.show(getResources().getString(R.string.register_success));
            EventBusUtils.post(-1117, "");
            if (!ObjectUtils.isEmpty(etPhone.getText().toString())) {
                MANServiceProvider.getService() .
                        getMANAnalytics().userRegister(etPhone.getText().toString());
            }
            if (data instanceof LoginBean) {
                LoginMsgUtils.loginSuccess(this, (LoginBean) data);
            }
            finish();
        } else if("102".equals(code)) {
            // In the bind branch, empty or non-LoginBean data leaves the screen open with no
            // message.
            if(ObjectUtils.isEmpty(data)) return;
            if(data instanceof LoginBean) {
                ToastUtils.show("微信绑定成功");
                LoginMsgUtils.saveMsg((LoginBean) data);
                // On a successful bind the screen opens the main activity and then finishes
                // itself.
                ARouter.getInstance().build("/main_module/mainActivity").navigation(this);
                if (!ObjectUtils.isEmpty(etPhone.getText().toString())) {
                    MANServiceProvider.getService() .
                            getMANAnalytics().userRegister(etPhone.getText().toString());
                }
                finish();
            }
        }

    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    public void onLinWx() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The icon is set from the old value before the flag flips, so it shows the new state.
        if (wx) {
            iconWx.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        } else {
            iconWx.setBackgroundResource(R.mipmap.icon_cb_checked);
        }
        wx = !wx;
    }

    /*
     *协议检测同意
     */
    public void onProtocolAgree() {
        // The icon changes before the flag flips, the same way as in onLinWx.
        if (agree) {
            iconProtocol.setBackgroundResource(R.mipmap.icon_cb_uncheck);
        } else {
            iconProtocol.setBackgroundResource(R.mipmap.icon_cb_checked);
        }
        agree = !agree;
    }
    /**
     * 协议
     */
    public void onProtocol(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Only the protocol text view is wired to this handler, so the id check always matches
        // here.
        if (view.getId() == R.id.tv_protocol_register) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "注册和使用协议");
            bundle.putString("toUrl", Consts.HOST + "/fssystem/html/appUsingdata.html");
            readyGo(WebViewActivity.class, bundle);
        }
    }

    public void oneClearLinearLayoutOnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Clearing the text also fires afterTextChanged, which hides the button again.
        oneClearLinearLayout.setVisibility(View.GONE);
        etPhone.setText("");

    }

    public void twoClearLinearLayoutOnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        twoClearLinearLayout.setVisibility(View.GONE);
        etCode.setText("");
    }

    public void threeClearLinearLayoutOnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        threeClearLinearLayout.setVisibility(View.GONE);
        etPwd.setText("");
    }
}
