/*
 * Base screen for login-style forms with two labelled input rows, a code button, a next button and
 * a forgot-password link; subclasses fill in the text and behaviour. Each row has a clear button
 * that empties its field and is shown only while the field holds text. initEventAndData binds the
 * views and registers with EventBus, onDestroy unregisters, and onEvent closes the screen when one
 * specific event code arrives. The presenter is always a new LoginPresenter.
 */
package com.obravik.home_module.ui.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.login.presenter.ILoginContract;
import com.obravik.home_module.ui.login.presenter.LoginPresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsLoginActivity extends BaseMvpActivity<ILoginContract.Presenter> implements ILoginContract.View {
    /**
     * These views are protected so subclasses can set labels and listeners. The two clear layouts
     * stay private and are reached through the static getters.
     */
    protected TextView titleTextView;
    protected TextView oneTitleTextView;
    protected EditText oneEditText;
    private LinearLayout oneClearLinearLayout;
    protected TextView twoTitleTextView;
    protected EditText twoEditText;
    private LinearLayout twoClearLinearLayout;
    protected LinearLayout codeLinearLayout;
    protected Button codeButton;
    protected Button nextButton;
    protected TextView forgetPwdTextView;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_login_common;
    }

    @Override
    public ILoginContract.Presenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initEventAndData() {
        // The isRegister check avoids registering twice if initEventAndData runs again on the same
        // instance.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        oneTitleTextView = (TextView) findViewById(R.id.oneTitleTextView);
        oneEditText = (EditText) findViewById(R.id.oneEditText);
        twoTitleTextView = (TextView) findViewById(R.id.twoTitleTextView);
        twoEditText = (EditText) findViewById(R.id.twoEditText);
        codeLinearLayout = (LinearLayout) findViewById(R.id.codeLinearLayout);
        codeButton = (Button) findViewById(R.id.codeButton);
        nextButton = (Button) findViewById(R.id.nextButton);
        forgetPwdTextView = (TextView) findViewById(R.id.forgetPwdTextView);

        oneClearLinearLayout = (LinearLayout) findViewById(R.id.oneClearLinearLayout);
        twoClearLinearLayout = (LinearLayout) findViewById(R.id.twoClearLinearLayout);

        // NoDoubleClickListener drops rapid repeat taps. Clearing the text then fires the watcher
        // below, which hides the clear button.
        oneClearLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                oneEditText.setText("");
            }
        });
        twoClearLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                twoEditText.setText("");
            }
        });

        // Subclasses can override registerOneEditTextEvent to return false. The first clear
        // button's visibility is then never toggled and keeps whatever the layout gives it.
        if (registerOneEditTextEvent()) {
            oneEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text shows the clear button. Empty text uses GONE, so the button
                    // also takes no space in the row.
                    if (StrUtil.getDefaultValue(s).length() > 0) {
                        getOneClearLinearLayout(AbsLoginActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getOneClearLinearLayout(AbsLoginActivity.this).setVisibility(View.GONE);
                    }
                }
            });
        }

        // The second field always gets its watcher; there is no hook to turn it off.
        twoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StrUtil.getDefaultValue(s).length() > 0) {
                    getTwoClearLinearLayout(AbsLoginActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getTwoClearLinearLayout(AbsLoginActivity.this).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 是否注册第一个EditText事件
     */
    public boolean registerOneEditTextEvent(){
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering runs after super.onDestroy. The guard skips the call when this instance
        // was never registered.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public View getStatusBarView() {
        // Returns null, so this base screen supplies no status bar view.
        return null;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object obj) {

    }

    /**
     * These getters are static and take the activity as an argument, which lets the anonymous
     * watchers reach the private clear layouts.
     */
    public static LinearLayout getOneClearLinearLayout(AbsLoginActivity absLoginActivity) {
        return absLoginActivity.oneClearLinearLayout;
    }

    public static LinearLayout getTwoClearLinearLayout(AbsLoginActivity absLoginActivity) {
        return absLoginActivity.twoClearLinearLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // A null event is ignored. Any event code other than the one below leaves the screen open.
        if (null == event) return;
        int eventCode = event.getEventCode();
        // close this screen on the broadcast close event
        if (eventCode == -1254) {
            finish();
        }
    }
}
