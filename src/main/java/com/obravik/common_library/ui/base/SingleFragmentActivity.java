/*
 * Hosts one fragment chosen at runtime through ARouter. onCreate injects the route extras into the
 * Autowired fields. isStart then builds the fragment at fragmentPath, passes showBackButton to it
 * and adds it to contentFrameLayout. If the fragment cannot be built, it shows a toast. When
 * showToolbarVisibility is false, the toolbar is hidden and not offered as the status-bar view.
 */
package com.obravik.common_library.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

import toast.ToastUtils;

@Route(path = "/common/singleFragmentActivity")
public class SingleFragmentActivity extends BaseMvpActivity<IPresenter> {
    private AutoToolbar autoToolbar;
    // toolbar是否显示
    @Autowired(name = "showToolbarVisibility")
    public boolean showToolbarVisibility;
    // 要创建的Fragment的路由路径
    @Autowired(name = "fragmentPath")
    public String fragmentPath;
    // 是否显示返回按钮
    @Autowired(name = "showBackButton")
    public boolean showBackButton = true;
    @Override
    public int getLayoutId() {
        return R.layout.common_ac_single_fragment;
    }

    @Override
    public void initEventAndData() {
        autoToolbar = findViewById(R.id.autoToolbar);
    }

    @Override
    public void isStart() {
        // GONE rather than INVISIBLE lets the content take the toolbar's space.
        if(!showToolbar()){
            autoToolbar.setVisibility(View.GONE);
        }
        // A null result from createFragment covers both an empty path and a failed navigation, and
        // in either case a toast replaces the fragment.
        Fragment fragment = createFragment();
        if(fragment != null){
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrameLayout);
        }else{
            ToastUtils.show("初始化Fragment失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the Autowired fields already hold the route
        // extras when the base activity's setup begins.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    public boolean showToolbar(){
        return showToolbarVisibility;
    }

    @Override
    public View getStatusBarView(){
        // The toolbar is returned only while it is shown, so the base activity gets no hidden view
        // to work with.
        if(showToolbar()){
            return findViewById(R.id.autoToolbar);
        }
        return null;
    }

    public Fragment createFragment() {
        if (!TextUtils.isEmpty(fragmentPath)) {
            try {
                // navigation() returns an Object that is cast to Fragment. If the route cannot be
                // built or is not a fragment, the exception is caught and null is returned below.
                Fragment fragment = (Fragment) ARouter.getInstance().build(fragmentPath)
                        .withBoolean("showBackButton", showBackButton).navigation();
                return fragment;
            }catch (Exception e){
            }
        }
        return null;
    }

    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public void showResult(Object datas) {

    }

    @Override
    public void showResult(Object datas, String type) {

    }

    @Override
    public void showError(String error) {

    }
}
