/*
 * Shows the first-level menu entries as switchable tabs, each backed by a routed fragment for one
 * entry. initEventAndData reads the tapped entry ("Bean") and the full menu list ("List") from the
 * intent extras and keeps only level "1" entries; if either is missing it closes the screen,
 * otherwise createFragment builds the fragment list, tab labels and popup filter entries on a
 * background thread. The fragments are then added on the main thread with the tapped entry's
 * fragment showing. Tab taps and popup choices both switch fragments by index into menuList, so
 * the three lists must stay aligned, and fragmentsReady keeps the popup closed until the build has
 * finished.
 */
package com.obravik.home_module.ui.more.view;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.more.presenter.IMoreContract;
import com.obravik.network_library.model.home.HomePageMenuBean;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级菜单页面
 */
@Route(path = "/home/secondMenuActivity")
public class SecondMenuActivity extends BaseMvpActivity<IMoreContract.Presenter> implements IMoreContract.View {

    private String TAG = getClass().getSimpleName();

    /**
     * Only the level "1" entries from the "List" extra; stays null when that extra is missing or
     * empty.
     */
    private List<HomePageMenuBean> homePageMenuBeanList;
    /**
     * Entry that was tapped to open this screen; its menu code picks the starting tab.
     */
    private HomePageMenuBean clickHomePageMenuBean;
    private CommonTopNavBar commonTopNavBar;
    /**
     * Index-aligned with menuList and filterBeans: position i in each of the three lists describes
     * entry i of homePageMenuBeanList.
     */
    private List<TopNavBarBean> topNavBarBeanList;
    private List<Fragment> menuList;
    /**
     * Index of the tab shown first; stays 0 if no entry's code matches the tapped entry.
     */
    private int showPosition = 0;
    private CardView topCardView;
    private CommonPullDownPopWindow commonPullDownPopWindow;
    private List<FilterBean> filterBeans;
    private Disposable createFragmentDisposable;
    /**
     * Set on the main thread once the fragments are added; until then the popup is not opened.
     */
    private boolean fragmentsReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_second_menu;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Serializable serializableExtra = bundle.getSerializable("Bean");
                Serializable serializableExtra1 = bundle.getSerializable("List");
                if (serializableExtra instanceof HomePageMenuBean) {
                    clickHomePageMenuBean = (HomePageMenuBean) serializableExtra;
                    MLog.e(TAG, "点击进来的数据：" + new Gson().toJson(clickHomePageMenuBean));
                }
                if (serializableExtra1 != null) {
                    List<HomePageMenuBean> homePageMenuBeans = (List<HomePageMenuBean>) serializableExtra1;
                    if (CollectionUtils.isNotEmpty(homePageMenuBeans)) {
                        homePageMenuBeanList = new ArrayList();
                        for (HomePageMenuBean homePageMenuBean : homePageMenuBeans) {
                            // Entries of any other level, such as "2", are dropped, so the tabs
                            // list only top-level entries in their incoming order.
                            if (TextUtils.equals(homePageMenuBean.getMenuLevel(), "1")) {
                                homePageMenuBeanList.add(homePageMenuBean);
                            }
                        }
                    }
                }
            }
        }
        // A missing tapped entry or no level-1 entries ends the screen; the listener below is
        // still set, but the popup stays closed because fragmentsReady never becomes true.
        if (!CollectionUtils.isNotEmpty(homePageMenuBeanList) || clickHomePageMenuBean == null) {
            ToastUtils.show("数据错乱,请联系管理员");
            finish();
        } else {
            createFragment();
        }
        findViewById(R.id.menuFrameLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPopWindow();
            }
        });
    }

    private void initView() {
        topCardView = findViewById(R.id.topCardView);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // Shows the fragment at the tapped index and hides the rest, which relies on tab
                // order matching menuList order.
                FragmentUtils.showHide(position, menuList);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void createFragment() {
        topNavBarBeanList = new ArrayList<>();
        // The lists are filled on a new thread and read in the subscriber only after observeOn
        // hands the result to the main thread.
        createFragmentDisposable = Observable.create(emitter -> {
            menuList = new ArrayList<>();
            filterBeans = new ArrayList<>();
            for (int i = 0; i < homePageMenuBeanList.size(); i++) {
                HomePageMenuBean homePageMenuBean = homePageMenuBeanList.get(i);
                // If several entries share the tapped code, the last one wins; for example, a
                // match at index 2 makes tab 2 the starting tab.
                if (TextUtils.equals(homePageMenuBean.getMenuCode(), clickHomePageMenuBean.getMenuCode())) {
                    showPosition = i;
                }
                // The same value goes into both the tab bean and the filter bean, giving them a
                // shared key that the popup callback compares to find the tab.
                String defaultValue = StrUtil.getDefaultValue(homePageMenuBean.getMenuCode());
                TopNavBarBean topNavBarBean = new TopNavBarBean(homePageMenuBean.getMenuName(), defaultValue);
                topNavBarBeanList.add(topNavBarBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", homePageMenuBean);
                // Each fragment gets its own entry under the "Bean" argument key.
                Fragment secondMenuFragment = (Fragment) ARouter.getInstance().build("/home/homeFragment/secondMenuFragment").with(bundle).navigation();
                menuList.add(secondMenuFragment);
                FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(homePageMenuBean.getMenuName()), defaultValue);
                filterBeans.add(filterBean);
            }
            // The whole list is emitted once, so the subscriber runs a single time.
            emitter.onNext(menuList);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(fragments -> {
            fragmentsReady = true;
            // Adds every fragment to frameLayout and shows only the one at showPosition.
            FragmentUtils.add(getSupportFragmentManager(), (List<Fragment>) fragments, R.id.frameLayout, showPosition);
            commonTopNavBar.setList(topNavBarBeanList);
            // The Handler is created on the main thread, so the tab selection also runs there, 500
            // ms after the labels are set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    commonTopNavBar.setSelectPosition(showPosition);
                }
            }, 500);
        });
    }

    @Override
    public IMoreContract.Presenter initPresenter() {
        // No presenter is created; the View callbacks below do nothing on this screen.
        return null;
    }

    @Override
    public void onDestroy() {
        // Disposing stops the main-thread subscriber from adding fragments or touching views after
        // the screen is destroyed.
        if (createFragmentDisposable != null) {
            createFragmentDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String Onclick) {

    }

    private void showPopWindow() {
        // The popup is built once from filterBeans as they are on first open, then reused on every
        // later tap. Nothing opens until the lists are fully built.
        if (!fragmentsReady) {
            return;
        }
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow<FilterBean>(this, filterBeans, "请选择应用分类");
            // Each chosen filter is matched to tabs by that shared key; every match is selected
            // and shown, so when several are chosen the last matching tab ends up visible.
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < topNavBarBeanList.size(); i++) {
                        TopNavBarBean navBarBean = topNavBarBeanList.get(i);
                        for (FilterBean filterBean : (List<FilterBean>) list) {
                            if (TextUtils.equals(filterBean.getServiceType(), navBarBean.getServiceType())) {
                                commonTopNavBar.setSelectPosition(i);
                                FragmentUtils.showHide(i, menuList);
                            }
                        }
                    }
                }
            });
        }
        commonPullDownPopWindow.show(topCardView);
    }

}
