/*
 * Shows a three-page review screen for join applications. initEventAndData binds the views, hides
 * the car tab strip and the right-side filter, and builds one JoinQryFragment for each approval
 * status ("1", "3", "4") into vpCheck. Tapping a tab row moves the pager, and each page change
 * updates the underline views and tells that page's fragment to reload. The activity registers
 * with EventBusUtils during setup and unregisters in onDestroy. While it is registered, event code
 * -1137, which JoinDetailActivity posts after an audit, makes every page reload.
 */
package com.obravik.home_module.ui.demo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.ViewPagerAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.demo.fragment.JoinQryFragment;
import com.obravik.home_module.ui.demo.presenter.IMainContract;
import com.obravik.home_module.ui.demo.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinApplyQryActivity extends BaseMvpActivity<IMainContract.Presenter> implements IMainContract.View {

    /**
     * View references assigned by initViews; they stay null until initEventAndData has called it.
     */
    AutoToolbar autoToolbar;
    LinearLayout linProject;
    View viewCheckIng;
    View viewCheckEd;
    View viewCheckUn;
    ViewPager vpCheck;
    LinearLayout linCar;
    View viewOrderCharged;
    View viewOrderPayment;
    View viewOrderEvaluate;
    View viewOrderAll;
    ViewPager vpCar;
    LinearLayout linRightScreen;

    /**
     * Pages of vpCheck in position order: pending, approved, rejected. chosenTabProject and
     * onEvent cast every entry to JoinQryFragment, so only that type may be added here.
     */
    private List<Fragment> fragmentsProject = new ArrayList<>();
    private List<Fragment> fragmentsCar = new ArrayList<>();
    /**
     * Put into every page's arguments and passed to every refresh call. It is never reassigned in
     * this class, so every page receives an empty applyType.
     */
    private String applyType="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_list_to2;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registers before any UI setup so that a -1137 refresh posted while this screen is alive
        // reaches onEvent; the matching unregister is in onDestroy.
        EventBusUtils.register(this);

        // Must run before the visibility calls and onProjectTab, because they dereference the
        // fields that initViews assigns.
        initViews();

        linCar.setVisibility(View.GONE);
        linRightScreen.setVisibility(View.GONE);
        autoToolbar.titleContent.setText("人员审核");

        onProjectTab();
    }

    //初始化控件并加点击事件
    private void initViews() {
        autoToolbar = (AutoToolbar)findViewById( R.id.auto_toolbar );
        linProject = (LinearLayout)findViewById( R.id.lin_project );
        viewCheckIng = findViewById( R.id.view_check_ing );
        viewCheckEd = findViewById( R.id.view_check_ed );
        viewCheckUn = findViewById( R.id.view_check_un );
        vpCheck = (ViewPager)findViewById( R.id.vp_check );
        linCar = (LinearLayout)findViewById( R.id.lin_car );
        viewOrderCharged = findViewById( R.id.view_order_charged );
        viewOrderPayment = findViewById( R.id.view_order_payment );
        viewOrderEvaluate = findViewById( R.id.view_order_evaluate );
        viewOrderAll = findViewById( R.id.view_order_all );
        vpCar = (ViewPager)findViewById( R.id.home_viewpager );
        linRightScreen = (LinearLayout)findViewById( R.id.lin_right_screen );

        // All three tab rows share onProject, which tells them apart by view id.
        findViewById( R.id.lin_check_ing ).setOnClickListener( this::onProject);
        findViewById( R.id.lin_check_ed).setOnClickListener( this::onProject );
        findViewById( R.id.lin_check_un).setOnClickListener( this::onProject );

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no further refresh events reach fragments
        // that are being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Code -1137 is the one JoinDetailActivity.showResult posts after a successful audit;
        // every other code is ignored.
        switch (event.getEventCode()) {
            //人员审核刷新
            case -1137:
                // Reloads all three pages, because an approval or a rejection moves an application
                // out of the pending list and into the approved or rejected list.
                for (Fragment item : fragmentsProject) {
                    ((JoinQryFragment) item).refreshData("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each page gets its own Bundle carrying a "status" filter. For example, position 1 receives
     * status "3", the approved list. The order of the add calls fixes the pager positions that
     * onProject and chosenTabProject rely on.
     */
    private void onProjectTab() {
        //待审批页面
        Bundle bundle = new Bundle();
        bundle.putString("status", "1");
        bundle.putString("applyType", applyType);
        Fragment commonStatementFragment01 = JoinQryFragment.newInstance();
        commonStatementFragment01.setArguments(bundle);
        fragmentsProject.add(commonStatementFragment01);
        //已通过页面
        Bundle bundle02 = new Bundle();
        bundle02.putString("status", "3");
        bundle02.putString("applyType", applyType);
        Fragment commonStatementFragment02 = JoinQryFragment.newInstance();
        commonStatementFragment02.setArguments(bundle02);
        fragmentsProject.add(commonStatementFragment02);
        //已拒绝页面
        Bundle bundle03 = new Bundle();
        bundle03.putString("status", "4");
        bundle03.putString("applyType", applyType);
        Fragment commonStatementFragment03 = JoinQryFragment.newInstance();
        commonStatementFragment03.setArguments(bundle03);
        fragmentsProject.add(commonStatementFragment03);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentsProject);
        vpCheck.setAdapter(viewPagerAdapter);
        //最多加载页面的个数
        vpCheck.setOffscreenPageLimit(7);
        //页面变化时的监听器
        vpCheck.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the underline and the data in step whether the page changed by a swipe or
                // by setCurrentItem from onProject.
                chosenTabProject(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * Only moves the pager; the underline and the reload happen through the page-change listener,
     * which calls chosenTabProject. A view id other than the three tab rows does nothing.
     */
    public void onProject(View view) {
        int id = view.getId();

        if (id == R.id.lin_check_ing) {
            vpCheck.setCurrentItem(0);
        } else if (id == R.id.lin_check_ed) {
            vpCheck.setCurrentItem(1);
        }else if (id == R.id.lin_check_un) {
            vpCheck.setCurrentItem(2);
        }


    }
    /**
     * Shows the underline under the selected tab, hides the other two and reloads the selected
     * fragment. INVISIBLE keeps the hidden underlines' space, so the tab row does not shift. A
     * position outside 0–2 changes nothing.
     */
    private void chosenTabProject(int position) {
        switch (position) {
            case 0:
                viewCheckIng.setVisibility(View.VISIBLE);
                viewCheckEd.setVisibility(View.INVISIBLE);
                viewCheckUn.setVisibility(View.INVISIBLE);
                ((JoinQryFragment) fragmentsProject.get(0)).refreshData(applyType);
                break;
            case 1:
                viewCheckIng.setVisibility(View.INVISIBLE);
                viewCheckEd.setVisibility(View.VISIBLE);
                viewCheckUn.setVisibility(View.INVISIBLE);
                ((JoinQryFragment) fragmentsProject.get(1)).refreshData(applyType);
                break;
            case 2:
                viewCheckIng.setVisibility(View.INVISIBLE);
                viewCheckEd.setVisibility(View.INVISIBLE);
                viewCheckUn.setVisibility(View.VISIBLE);
                ((JoinQryFragment) fragmentsProject.get(2)).refreshData(applyType);
                break;
        }
    }

    /**
     * Left empty: this screen displays nothing that comes back from the presenter.
     */
    @Override
    public void showResult(Object result) {
    }

    @Override
    public IMainContract.Presenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result, String action) {

    }
}
