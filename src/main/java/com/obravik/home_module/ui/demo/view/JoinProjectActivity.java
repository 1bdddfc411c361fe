/*
 * Collects a referee name, referee phone, project join code, applicant name and company name, and
 * submits them as one map through the presenter's applyJoin. The fields are checked for emptiness
 * one at a time, and the first empty one stops the submit. On success, the contract callback
 * showResult(Object) shows a toast and opens JoinSelectActivity with tag 1. The toolbar's left
 * button and the hardware back key both go to the login route and finish this screen, so it is
 * never simply popped off the back stack.
 */
package com.obravik.home_module.ui.demo.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.demo.presenter.DemoPresenter;
import com.obravik.home_module.ui.demo.presenter.IDemoContract;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入项目 验证信息
 */
@Route(path = "/home/joinProjectActivity")
public class JoinProjectActivity extends BaseMvpActivity<IDemoContract.Presenter> implements IDemoContract.View {

    /**
     * Holds the referee's name: onViewClicked sends it as refereeName, and the first validation
     * message asks for it.
     */
    EditText edtUser;

    Button btnJoin;
    EditText edtPhone;
    EditText edtCode;
    EditText edtName;
    EditText edtCompanyName;
    AutoToolbar autoToolbar;

    /**
     * Binds every view from activity_join_project2. Other methods read these fields, so this must
     * run before they do.
     */
    private void initViews() {
        edtName = findViewById(R.id.edt_name);
        edtCode = findViewById(R.id.edt_code);
        edtCompanyName = findViewById(R.id.edt_company_name);
        edtUser = findViewById(R.id.edt_user);
        edtPhone = findViewById(R.id.edt_phone);
        btnJoin = findViewById(R.id.btn_join);
        autoToolbar = findViewById(R.id.auto_toolbar);
        // Every tap on the join button goes through onViewClicked, which validates the fields and
        // then submits.
        btnJoin.setOnClickListener(view -> onViewClicked());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_project2;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // ARouter injection runs first, before any view is touched.
        ARouter.getInstance().inject(this);
        // Views must be bound here, because the next statement dereferences autoToolbar.
        initViews();
        //新建项目后跳入加入项目后 返回
        autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //实现登录界面跳转
                ARouter.getInstance().build("/home/loginActivity").navigation(JoinProjectActivity.this);
                //关闭当前页面
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is taken over, and it is redirected to login. Every
        // other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //实现登录界面跳转
            ARouter.getInstance().build("/home/loginActivity").navigation(JoinProjectActivity.this);
            //关闭当前页面
            finish();
            // Returning true consumes the event, so the default back behaviour does not also
            // finish the activity a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The payload is ignored; success alone triggers the navigation.
     */
    @Override
    public void showResult(Object data) {
        ToastUtils.show("提交成功！");
        Bundle bundle = new Bundle();
        // JoinSelectActivity treats tag 1 by showing its linShow panel and hiding linSelect.
        bundle.putInt("tag", 1);
        readyGo(JoinSelectActivity.class, bundle);
    }

    @Override
    public void showResult(Object data, String msg) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IDemoContract.Presenter initPresenter() {
        // The presenter receives this activity as its view, so results come back through
        // showResult and showError.
        return new DemoPresenter(this);
    }

    public void onViewClicked() {
        // Returns early when isDoubleClick reports true, so a rapid second tap does not send a
        // second request.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // The checks follow the on-screen order: referee name, referee phone, join code, name,
        // company. For example, if only the phone is blank, the user sees only the phone prompt.
        // Whitespace-only text is not empty, so it passes.
        if (StringUtils.isEmpty(edtUser.getText().toString())) {
            ToastUtils.show("请输入推荐人姓名");
            return;
        }
        if (StringUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.show("请输入推荐人电话号码");
            return;
        }
        if (StringUtils.isEmpty(edtCode.getText().toString())) {
            ToastUtils.show("请输入项目加入码");
            return;
        }
        if (StringUtils.isEmpty(edtName.getText().toString())) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(edtCompanyName.getText().toString())) {
            ToastUtils.show("请输入所属公司名称");
            return;
        }
        // The fields map to server keys: edtCode to projectInviteCode, edtName to applicantName,
        // edtCompanyName to companyName, edtPhone to refereeMobile and edtUser to refereeName.
        Map<String, Object> params = new HashMap<>();
        params.put("projectInviteCode", edtCode.getText().toString());
        params.put("applicantName", edtName.getText().toString());
        params.put("companyName", edtCompanyName.getText().toString());
        params.put("refereeMobile", edtPhone.getText().toString());
        params.put("refereeName", edtUser.getText().toString());

        // mPresenter is assumed to have been set from initPresenter by the base activity.
        mPresenter.applyJoin(params);
    }

}
