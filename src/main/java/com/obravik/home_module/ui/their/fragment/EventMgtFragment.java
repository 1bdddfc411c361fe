/*
 * Hosts four quality-event list pages in a ViewPager under a tab bar and keeps tab and page
 * selection in step in both directions. The badges for tabs 0 and 3 come from count replies. Those
 * replies come both from this fragment's own unfiltered request in isStart and from the filtered
 * ones that each child page forwards to setTab. While registered on EventBus it reacts to code
 * -1187 by refreshing the counts and reloading every page from page 1. Registration happens in
 * doBusiness and is undone in onDestroy.
 */
package com.obravik.home_module.ui.their.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.home_module.ui.their.presenter.TheirPresenter;
import com.obravik.network_library.model.work.QualityEventCountBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量事件
 */
public class EventMgtFragment extends BaseFragment<ITheirContract.Presenter>
        implements ITheirContract.View {
    private List<Fragment> fragmentList;
    AutoToolbar autoToolbar;
    ViewPager viewPager;
    private CommonTopNavBar commonTopNavBar;
    TextView rightTextView;
    /**
     * Tab labels in ViewPager order. The badge positions 0 and 3 in setTab and the child indexes
     * in doBusiness depend on this order.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("待处理", "0", true),
            new TopNavBarBean("已处理", "1"),
            new TopNavBarBean("全部", "2"),
            new TopNavBarBean("草稿", "3")
    );

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_quality_event_manager;
    }

    /**
     * Children are created with indexes 0 to 3, matching the tab positions.
     */
    @Override
    public void doBusiness() {
        EventBusUtils.register(this);
        fragmentList = new ArrayList<>();
        fragmentList.add(EventInfoFragment.newInstance(0));
        fragmentList.add(EventInfoFragment.newInstance(1));
        fragmentList.add(EventInfoFragment.newInstance(2));
        fragmentList.add(EventInfoFragment.newInstance(3));
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getChildFragmentManager(),
                viewPager, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getCommonTopNavBar(EventMgtFragment.this).setSelectPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        autoToolbar = findViewById(R.id.auto_toolbar);
        viewPager = findViewById(R.id.view_pager);
        // The add button and the right-hand link both go through onTabChange, which tells them
        // apart by view id.
        findViewById(R.id.addButton).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_right).setOnClickListener(this::onTabChange);
        rightTextView = findViewById(R.id.rightTextView);
        // The underline flag is set on the TextView's own Paint, so it applies to the text as
        // drawn.
        Paint paint = rightTextView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        paint.setAntiAlias(true);//抗锯齿
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setList(topNavBarBeanList);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Requests counts with an empty map, so no keyword or state filter is applied. The reply
     * arrives in showResult.
     */
    @Override
    public void isStart() {
        HashMap<String, Object> qualityEventList = new HashMap<>();
        mPresenter.getQualityEventCount(qualityEventList, "QualityEventCount");
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further events reach this fragment.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. A null event is ignored, and codes other than -1187 do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event == null) {
            return;
        }
        switch (event.getEventCode()) {
            case -1187:
                isStart();
                // Every page restarts from page 1 through getDatas; a page whose presenter is not
                // set yet sends no request. The cast assumes fragmentList holds only
                // EventInfoFragment pages.
                for (Fragment fragment : fragmentList) {
                    EventInfoFragment temp = (EventInfoFragment) fragment;
                    temp.setPage(1);
                    temp.getDatas();
                }
                break;
        }
    }

    public void onTabChange(View v) {
        // Drops taps that NoDoubleClickUtils flags as repeated.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.addButton) {
            ARouter.getInstance()
                    .build("/home/newTheirEventActivity").navigation(requireActivity());
        } else if (id == R.id.lin_right) {
            ARouter.getInstance()
                    .build("/home/eventStatisticsActivity").navigation(requireActivity());
        }
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public ITheirContract.Presenter initPresenter() {
        return new TheirPresenter(getActivity());
    }

    @Override
    public void showError(String result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        if (TextUtils.equals(tag, "QualityEventCount")) {
            List<QualityEventCountBean> qualityEventCountBeanList = (List<QualityEventCountBean>) result;
            if (CollectionUtils.isNotEmpty(qualityEventCountBeanList)) {
                setTab(qualityEventCountBeanList);
            }
        }
    }

    /**
     * Status "0" sets the badge on tab 3 and status "1" sets the badge on tab 0. Other statuses
     * and an empty list leave the badges unchanged. Child pages also call this with their filtered
     * counts.
     */
    public void setTab(List<QualityEventCountBean> qualityEventCountBeanList) {
        if (CollectionUtils.isNotEmpty(qualityEventCountBeanList)) {
            for (QualityEventCountBean qualityEventCountBean : qualityEventCountBeanList) {
                if (TextUtils.equals("0", qualityEventCountBean.getEventStatus())) {
                    //0：草稿；
                    commonTopNavBar.setRedCount(3, qualityEventCountBean.getCountNum());
                }
                if (TextUtils.equals("1", qualityEventCountBean.getEventStatus())) {
                    //1：待处理；
                    commonTopNavBar.setRedCount(0, qualityEventCountBean.getCountNum());
                }
            }
        }
    }


    /**
     * Static accessor that the page-change listener uses to reach the tab bar.
     */
    public static CommonTopNavBar getCommonTopNavBar(EventMgtFragment eventMgtFragment) {
        return eventMgtFragment.commonTopNavBar;
    }
}
