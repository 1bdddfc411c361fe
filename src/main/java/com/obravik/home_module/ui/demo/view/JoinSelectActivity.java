/*
 * Shows either a choice between creating and joining a project, or a result panel, depending on an
 * int "tag" extra. The tag is read when the activity is created and again for every new intent.
 * Tags 1 and 2 show linShow and hide linSelect, and tag 9 does the reverse. Any other value,
 * including the default -1, leaves the visibility set in the layout. Create opens
 * ProjectRegisterActivity and join opens JoinProjectActivity. Submit, the toolbar back button and
 * the hardware back key all open the login route and finish this screen.
 */
package com.obravik.home_module.ui.demo.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.ui.register.project.view.ProjectRegisterActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

/**
 * 加入项目新建项目选择界面
 */
@Route(path = "/home/joinSelectActivity")
public class JoinSelectActivity extends BaseActivity {
    Button btnCreate;
    Button btnJoin;
    Button btnSubmit;
    LinearLayout linSelect;
    LinearLayout linShow;
    AutoToolbar autoToolbar;

    /**
     * Kept as a field, so a new intent without extras keeps the previous tag and the same panel.
     */
    private int tag = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_project;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // ARouter injection runs before the views are bound.
        ARouter.getInstance().inject(this);
        btnCreate = findViewById(R.id.btn_create);
        btnJoin = findViewById(R.id.btn_join);
        btnSubmit = findViewById(R.id.btn_submit);
        linSelect = findViewById(R.id.lin_select);
        linShow = findViewById(R.id.lin_show);
        autoToolbar = findViewById(R.id.auto_toolbar);
        // All three buttons share one handler, which dispatches on the view id.
        btnCreate.setOnClickListener(this::onViewClicked);
        btnJoin.setOnClickListener(this::onViewClicked);
        btnSubmit.setOnClickListener(this::onViewClicked);

        if(getIntent().getExtras()!=null){
            // If the intent has extras but no "tag" key, getInt falls back to -1, which matches
            // none of the branches.
            tag =getIntent().getExtras().getInt("tag",-1);
        }
        // Example: after a successful join submit, JoinProjectActivity passes tag 1, so the result
        // panel appears and the choice buttons are hidden.
        if(tag==1){
            linShow.setVisibility(View.VISIBLE);
            linSelect.setVisibility(View.GONE);
        }else if(tag==2){
            linShow.setVisibility(View.VISIBLE);
            linSelect.setVisibility(View.GONE);
        }else if(tag==9){
            linSelect.setVisibility(View.VISIBLE);
            linShow.setVisibility(View.GONE);
        }

        //新建项目后跳入加入项目后 返回
        autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //实现登录界面跳转
                ARouter.getInstance().build("/home/loginActivity").navigation(JoinSelectActivity.this);
                //关闭当前页面
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's ACTION_DOWN goes to login instead of returning to the previous screen.
        // All other keys go to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //实现登录界面跳转
            ARouter.getInstance().build("/home/loginActivity").navigation(JoinSelectActivity.this);
            //关闭当前页面
            finish();
            // Consuming the event prevents the base class from also handling back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getExtras()!=null){
            tag =intent.getExtras().getInt("tag",-1);
        }
        if(tag==1){
            linShow.setVisibility(View.VISIBLE);
            linSelect.setVisibility(View.GONE);
        }else if(tag==2){
            linShow.setVisibility(View.VISIBLE);
            linSelect.setVisibility(View.GONE);
        }else if(tag==9){
            linSelect.setVisibility(View.VISIBLE);
            linShow.setVisibility(View.GONE);
        }
        //新建项目后跳入加入项目后 返回
        autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //实现登录界面跳转
                ARouter.getInstance().build("/home/loginActivity").navigation(JoinSelectActivity.this);
                //关闭当前页面
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        // A tap that isDoubleClick flags is dropped before the view id is checked.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.btn_create) {
            readyGo(ProjectRegisterActivity.class);
        } else if (id == R.id.btn_join) {
            readyGo(JoinProjectActivity.class);
        } else if (id == R.id.btn_submit) {//返回
            ARouter.getInstance().build("/home/loginActivity").navigation(this);
            finish();
        }
    }

    @Override
    public void showResult(Object data) {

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
}
