/*
 * Hosts a two-page ViewPager of ReportFormFragment instances, built with indexes 0 and 1, and
 * keeps two tab headers in step with it; it can also flip the screen orientation. A tab click only
 * moves the pager. The onPageSelected callback that follows restyles the headers, posts an
 * EventBus event carrying the page, and stores the page in tagIndex for getTabTag. The intent
 * extra "showTag" set to 1 opens the second page. The report contract's view callbacks are empty
 * here, so this screen ignores presenter results.
 */
package com.obravik.home_module.ui.report.view;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.report.fragment.ReportFormFragment;
import com.obravik.home_module.ui.report.presenter.IReportContract;
import com.obravik.home_module.ui.report.presenter.ReportPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 报表首页面
 */
public class ReportFormActivity1 extends BaseMvpActivity<IReportContract.Presenter> implements IReportContract.View, ViewPager.OnPageChangeListener {
    TextView tvAnalysisAttendance;
    View viewAnalysisAttendance;
    TextView tvAnalysisAbnormal;
    View viewAnalysisAbnormal;
    ViewPager viewPager;

    /**
     * Starts at 0 to match the pager's first page, and is updated only in onPageSelected.
     */
    private int tagIndex = 0;
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_form1;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IReportContract.Presenter initPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void initEventAndData() {
        tvAnalysisAttendance = findViewById(R.id.tv_analysis_attendance);
        viewAnalysisAttendance = findViewById(R.id.view_analysis_attendance);
        tvAnalysisAbnormal = findViewById(R.id.tv_analysis_abnormal);
        viewAnalysisAbnormal = findViewById(R.id.view_analysis_abnormal);
        viewPager = findViewById(R.id.view_pager);
        // The tab containers share one click handler, which tells them apart by view id.
        findViewById(R.id.tv_crosswise).setOnClickListener(view -> this.onCrosswise());
        findViewById(R.id.lin_analysis_attendance).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_analysis_abnormal).setOnClickListener(this::onTabChange);
        viewPager.addOnPageChangeListener(this);
        initTabAdapter();
    }

    @Override
    public void isStart() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // -1 is the default, so a missing extra or any value other than 1 leaves the pager on
            // page 0.
            int showTag = getIntent().getExtras().getInt("showTag", -1);
            if (showTag == 1) {
                onTabChange(1);
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void showError(String message) {
    }

    private void initTabAdapter() {
        fragments = new ArrayList<>();
        fragments.add(ReportFormFragment.newInstance(0));
        fragments.add(ReportFormFragment.newInstance(1));
        // The adapter is given the pager and the fixed two-fragment list. Page index equals
        // fragment index, which the tab code below relies on.
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showResult(Object obj, String code) {
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void onCrosswise() {
        // Only the two known orientations are toggled. For any other value, such as undefined, the
        // requested orientation is left unchanged.
        int currentOrientation = this.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 监听viewpager页面切换
     */
    @Override
    public void onPageSelected(int position) {
        // Restyles the headers first, then posts the event. tagIndex still holds the previous page
        // while the post runs, and is updated only after it.
        onTabChange(position);
        setEventReset();
        tagIndex = position;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    //切换状态
    private void onTabChange(int selTab) {
        tvAnalysisAttendance.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        tvAnalysisAbnormal.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        viewAnalysisAttendance.setVisibility(View.INVISIBLE);
        viewAnalysisAbnormal.setVisibility(View.INVISIBLE);
        // 0 selects the attendance header; any other value, including positions outside 0 and 1,
        // highlights the abnormal header.
        if (selTab == 0) {
            tvAnalysisAttendance.setTextColor(getResources().getColor(R.color.white));
            viewAnalysisAttendance.setVisibility(View.VISIBLE);
        } else {
            tvAnalysisAbnormal.setTextColor(getResources().getColor(R.color.white));
            viewAnalysisAbnormal.setVisibility(View.VISIBLE);
        }
        // When the click path triggered this, the pager is already on selTab, so the call leaves
        // the page where it is.
        viewPager.setCurrentItem(selTab);
    }

    //切换页面监听
    public void onTabChange(View view) {
        // Repeated taps in quick succession are dropped, so a burst of clicks cannot queue several
        // page changes.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.lin_analysis_attendance) {
            // Styling is not changed here; it follows from onPageSelected once the page actually
            // changes.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.lin_analysis_abnormal) {
            viewPager.setCurrentItem(1);
        }
    }

    public int getTabTag() {
        return tagIndex;
    }

    private void setEventReset() {
        // Posts the event code -1120 with the current page index. Because onPageSelected calls
        // this, it fires on every page change, whether from a swipe, a tab click or the showTag
        // start.
        EventBusUtils.post(-1120, viewPager.getCurrentItem());
    }
}
