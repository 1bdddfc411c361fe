/*
 * Shows a two-tab screen of punch statistics for a chosen day: the first ViewPager page holds
 * UnPunchFragment, the second PunchedFragment, and each tab header carries a count badge. Picking
 * a day in CustomDaysView asks the presenter for both counts through isStart and tells every
 * fragment to reload its list. The presenter's answer returns through showResult(result, method),
 * which fills the badges. Tab headers and page swipes are kept in step through tabChange, and the
 * isShow flags make a page fetch its list only on its first selection.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.fragment.punch.PunchedFragment;
import com.obravik.home_module.ui.attendance.fragment.punch.UnPunchFragment;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.PunchStatisticCountBean;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

@Route(path = "/home/punchStatisticsActivity")
public class PunchStatisticsActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Injected by ARouter.inject in initEventAndData; 1 opens the screen on the second tab, and
     * any other value opens the first.
     */
    @Autowired(name = "position")
    public int position;

    public CustomDaysView customDayView;

    TextView tvTab0;

    TextView tvCount0;

    View viewTab0;

    TextView tvTab1;

    TextView tvCount1;

    View viewTab1;

    FrameLayout tvCount0s;

    FrameLayout tvCount1s;

    ViewPager viewPager;

    /**
     * Pages in ViewPager order: index 0 is UnPunchFragment and index 1 is PunchedFragment, and the
     * casts in onPageSelected rely on that order.
     */
    private List<Fragment> fragments;
    /**
     * Set once a page has been shown, so onPageSelected calls getList on a page only the first
     * time it is selected. The page opened at start is marked as shown without a fetch here.
     */
    private boolean isShow0, isShow1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run before initViewPager reads position, otherwise the field still holds its
        // default of 0.
        ARouter.getInstance().inject(this);
        customDayView = findViewById(R.id.custom_day);
        tvTab0 = findViewById(R.id.tv_tab0);
        tvCount0 = findViewById(R.id.tv_count0);
        viewTab0 = findViewById(R.id.view_tab0);
        tvTab1 = findViewById(R.id.tv_tab1);
        tvCount1 = findViewById(R.id.tv_count1);
        viewTab1 = findViewById(R.id.view_tab1);
        tvCount0s = findViewById(R.id.tv_count0s);
        tvCount1s = findViewById(R.id.tv_count1s);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.fl_tab0).setOnClickListener(this::onTabChange);
        findViewById(R.id.fl_tab1).setOnClickListener(this::onTabChange);

        customDayView.setActivity(this);
        // A day pick refreshes everything: the counts through isStart and the list of each
        // fragment, whatever the isShow flags say.
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String startDate) {
                isStart();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof UnPunchFragment) {
                            ((UnPunchFragment) fragment).getList();
                        } else if (fragment instanceof PunchedFragment) {
                            ((PunchedFragment) fragment).getList();
                        }
                    }
                }
            }
        });

        initViewPager();
    }

    @Override
    public void isStart() {
        // The query date is whatever CustomDaysView currently holds; the reply comes back as
        // method "punchStatisticCount" in showResult.
        HttpParams httpParams = new HttpParams(URLs.PUNCH_STT_COUNT);
        httpParams.getMap().put("searchDate", customDayView.getTime());
        mPresenter.punchStatisticCount(httpParams);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(UnPunchFragment.getInstance());
        fragments.add(PunchedFragment.getInstance());
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both pages alive, so a day pick can reach the
        // fragment that is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Opening on the second tab sets its header, page and flag. Position is then reset to 0,
        // so any later read of the field sees the first tab.
        if (position == 1) {
            findViewById(R.id.fl_tab1).performClick();
            tabChange(tvTab1, viewTab1);
            viewPager.setCurrentItem(1);
            isShow1 = true;
            position = 0;
        } else {
            isShow0 = true;
            tabChange(tvTab0, viewTab0);
        }
        // The listener is added after the initial setCurrentItem, so the start-up selection does
        // not trigger getList; the initial page is already flagged as shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabChange(tvTab0, viewTab0);
                    if (!isShow0) {
                        ((UnPunchFragment) fragments.get(position)).getList();
                    }
                    isShow0 = true;
                } else if (position == 1) {
                    tabChange(tvTab1, viewTab1);
                    if (!isShow1) {
                        ((PunchedFragment) fragments.get(position)).getList();
                    }
                    isShow1 = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Click handler for both tab frames. When the page actually changes, setCurrentItem also fires
     * onPageSelected, which repeats tabChange and may load that page's list.
     */
    public void onTabChange(View view) {
        int viewId = view.getId();
        if (viewId == R.id.fl_tab0) {
            tabChange(tvTab0, viewTab0);
            viewPager.setCurrentItem(0);
        } else if (viewId == R.id.fl_tab1) {
            tabChange(tvTab1, viewTab1);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Resets both headers to the plain colour and hides both underline views, then highlights only
     * the given pair, so exactly one tab looks selected.
     */
    private void tabChange(TextView tvTab, View viewTab) {
        tvTab0.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
        tvTab1.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
        viewTab0.setVisibility(View.INVISIBLE);
        viewTab1.setVisibility(View.INVISIBLE);

        tvTab.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
        viewTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * Only the punchStatisticCount reply is handled; other method names and empty results leave
     * the badges as they are.
     */
    @Override
    public void showResult(Object result, String method) {
        if (StringUtils.equals("punchStatisticCount", method)) {
            if (!ObjectUtils.isEmpty(result)) {
                PunchStatisticCountBean bean = (PunchStatisticCountBean) result;
                // Badge rule: an empty count or "0" clears the text and hides the badge, a count
                // above 99 shows "...", and any other count shows the number itself. For example,
                // "5" shows 5 and "120" shows "...".
                if (!StringUtils.isEmpty(bean.getNoPunchCount()) && !bean.getNoPunchCount().equals("0")) {
                    if (Integer.parseInt(bean.getNoPunchCount()) > 99) {
                        tvCount0.setText("...");
                        tvCount0s.setVisibility(View.VISIBLE);
                    } else {
                        tvCount0.setText(bean.getNoPunchCount());
                        tvCount0s.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCount0.setText("");
                    tvCount0s.setVisibility(View.GONE);
                }
                // The badge for the punched tab follows the same rule, using getPunchCount.
                if (!StringUtils.isEmpty(bean.getPunchCount()) && !bean.getPunchCount().equals("0")) {
                    if (Integer.parseInt(bean.getPunchCount()) > 99) {
                        tvCount1.setText("...");
                        tvCount1s.setVisibility(View.VISIBLE);
                    } else {
                        tvCount1.setText(bean.getPunchCount());
                        tvCount1s.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCount1.setText("");
                    tvCount1s.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showError(String error, String method) {

    }
}
