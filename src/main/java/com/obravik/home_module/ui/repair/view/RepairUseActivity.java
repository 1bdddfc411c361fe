/*
 * Repair screen with two tabs, reached through the router path below. Each tab is a ViewPager page
 * holding a RepairFragment built with index 0 or 1. Headers and pager are kept in step in both
 * directions: tapping a header moves the pager, and swiping restyles the headers. Both paths
 * update tabIndex, which is exposed through getTabIndex. Pages are created in isStart, not in
 * initEventAndData, so the pager has no adapter until isStart runs.
 */
package com.obravik.home_module.ui.repair.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.repair.fragment.RepairFragment;
import com.obravik.home_module.ui.repair.presenter.IRepairContract;
import com.obravik.home_module.ui.repair.presenter.RepairPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/repairUseActivity")
public class RepairUseActivity extends BaseMvpActivity<IRepairContract.Presenter>
        implements IRepairContract.View, ViewPager.OnPageChangeListener {


    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String isSync) {

    }

    @Override
    public IRepairContract.Presenter initPresenter() {
        return new RepairPresenter();
    }

    /**
     * The only place the pager gets its pages and adapter.
     */
    @Override
    public void isStart() {
        initTab();
    }

    @Override
    public void showError(String errMsg) {

    }

    TextView tvRepairTypeAll;
    View viewRepairTypeAll;
    TextView tvRepairTypeCourse;
    View viewRepairTypeCourse;
    ViewPager viewPager;


    /**
     * Page order fixes the mapping used throughout: position 0 is the first tab and position 1 the
     * second.
     */
    private List<Fragment> listFragment;

    private void initTab() {
        listFragment = new ArrayList<>();
        listFragment.add(RepairFragment.newInstance(0));
        listFragment.add(RepairFragment.newInstance(1));
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, listFragment);
        viewPager.setAdapter(adapter);
    }

    /**
     * Resets both tabs to the unselected colour with hidden underlines, then highlights the chosen
     * one, so exactly one tab looks selected. Only two tabs are handled.
     */
    private void onTabCheck(TextView textView, View bottomLineView) {
        viewRepairTypeAll.setVisibility(View.INVISIBLE);
        viewRepairTypeCourse.setVisibility(View.INVISIBLE);
        tvRepairTypeAll.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvRepairTypeCourse.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));

        textView.setTextColor(getResources().getColor(R.color.base_color_75D126));
        bottomLineView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts at 0, matching the pager's first page before any tap or swipe.
     */
    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_use;
    }

    @Override
    public void initEventAndData() {
        tvRepairTypeAll = findViewById(R.id.tv_repair_type_all);
        viewRepairTypeAll = findViewById(R.id.view_repair_type_all);
        tvRepairTypeCourse = findViewById(R.id.tv_repair_type_course);
        viewRepairTypeCourse = findViewById(R.id.view_repair_type_course);
        viewPager = findViewById(R.id.view_pager);
        //ViewPager滑动监听
        viewPager.addOnPageChangeListener(this);
        // Both headers share one handler, which tells them apart by view id.
        findViewById(R.id.lin_repair_type_all).setOnClickListener(this::onTabClick);
        findViewById(R.id.lin_repair_type_course).setOnClickListener(this::onTabClick);
    }

    public void onTabClick(View v) {
        // Taps that NoDoubleClickUtils reports as a double click are dropped, so rapid taps do not
        // switch pages twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.lin_repair_type_all) {
            onTabCheck(tvRepairTypeAll, viewRepairTypeAll);
            // setCurrentItem also fires onPageSelected when the page actually changes, which
            // applies the same styling and index again, so both paths stay consistent.
            viewPager.setCurrentItem(0);
            tabIndex = 0;
        } else if (id == R.id.lin_repair_type_course) {
            onTabCheck(tvRepairTypeCourse, viewRepairTypeCourse);
            viewPager.setCurrentItem(1);
            tabIndex = 1;
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    /**
     * Posts the current page index with event code -1111 through EventBusUtils.
     */
    private void setEventReset() {
        EventBusUtils.post(-1111, viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Mirrors onTabClick for swipes; positions other than 0 and 1 leave the headers and tabIndex
     * unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            onTabCheck(tvRepairTypeAll, viewRepairTypeAll);
            tabIndex = 0;
        } else if (position == 1) {
            onTabCheck(tvRepairTypeCourse, viewRepairTypeCourse);
            tabIndex = 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
