/*
 * Hosts the maintenance order screen: a horizontal strip of eight order-type tabs above a
 * ViewPager with one MaintenanceListFragment per tab, kept in the same order so a strip index
 * equals a page index. Tapping a tab, swiping a page, or calling toTab3/toTab4 all route through
 * mPosition and tabChange so the strip highlight and the visible page stay in step. Selecting a
 * page reloads that page's list. Per-status counts are requested when the fragment starts and
 * whenever an EventBus event with code -1152 arrives. showResult writes those counts into badge
 * TextViews and into the tab beans shown by the strip.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.utils.CenterLinearLayoutManager;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.OrderTypeAdapter;
import com.obravik.home_module.ui.maintenance.fragment.MaintenanceListFragment;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.model.MaintOrderBean;
import com.obravik.network_library.model.MaintainListCountBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 维保工单fragment
 */
public class MaintenanceOrderFragment extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {

    TextView tvTab0;
    TextView tvUnread0;
    View viewTab0;
    TextView tvTab1;
    TextView tvUnread1;
    View viewTab1;
    TextView tvTab2;
    TextView tvUnread2;
    View viewTab2;
    TextView tvTab3;
    TextView tvUnread3;
    View viewTab3;
    TextView tvTab4;
    TextView tvUnread4;
    View viewTab4;
    TextView tvTab5;
    TextView tvUnread5;
    View viewTab5;
    RecyclerView commonRecyclerView;
    ViewPager viewPager;

    /**
     * Adapter for the order-type strip; its data is the same list object as maintOrderBeanList, so
     * count values set on those beans show after a notify call.
     */
    private OrderTypeAdapter orderTypeAdapter;
    /**
     * Eight tab beans whose positions match fragmentList; showResult writes counts into them by
     * fixed index (0, 2, 3 and 6).
     */
    private List<MaintOrderBean> maintOrderBeanList;
    /**
     * Kept as a field because tab selection calls its smoothScrollToPosition to bring the chosen
     * tab toward the centre of the strip.
     */
    private CenterLinearLayoutManager centerLinearLayoutManager;
    /**
     * Index of the selected tab and page, shared by the click listener, the page listener,
     * tabChange and the toTab methods; tabChange reads it to choose which bean to highlight.
     */
    private int mPosition = 0;
    private List<Fragment> fragmentList;

    public MaintenanceOrderFragment() {
    }

    public static MaintenanceOrderFragment getInstance() {
        MaintenanceOrderFragment statisticsFragment = new MaintenanceOrderFragment();
        return statisticsFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maintenance_order;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        tvTab0 = (TextView) findViewById(R.id.tv_tab0);
        tvUnread0 = (TextView) findViewById(R.id.tv_unread0);
        viewTab0 = findViewById(R.id.view_tab0);
        tvTab1 = (TextView) findViewById(R.id.tv_tab1);
        tvUnread1 = (TextView) findViewById(R.id.tv_unread1);
        viewTab1 = findViewById(R.id.view_tab1);
        tvTab2 = (TextView) findViewById(R.id.tv_tab2);
        tvUnread2 = (TextView) findViewById(R.id.tv_unread2);
        viewTab2 = findViewById(R.id.view_tab2);
        tvTab3 = (TextView) findViewById(R.id.tv_tab3);
        tvUnread3 = (TextView) findViewById(R.id.tv_unread3);
        viewTab3 = findViewById(R.id.view_tab3);
        tvTab4 = (TextView) findViewById(R.id.tv_tab4);
        tvUnread4 = (TextView) findViewById(R.id.tv_unread4);
        viewTab4 = findViewById(R.id.view_tab4);
        tvTab5 = (TextView) findViewById(R.id.tv_tab5);
        tvUnread5 = (TextView) findViewById(R.id.tv_unread5);
        viewTab5 = findViewById(R.id.view_tab5);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        commonRecyclerView = (RecyclerView) findViewById(R.id.commonRecyclerView);
    }

    @Override
    public void isStart() {
        // Runs on each start, so the badges are refreshed every time the fragment starts, not only
        // once.
        getTabCount();
    }

    @Override
    public void doBusiness() {
        // Registration here is paired with unregister in onDestroy, so onRefresh only receives
        // events between these two calls.
        EventBusUtils.register(this);

        orderTypeAdapter = new OrderTypeAdapter();

        centerLinearLayoutManager = new CenterLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        commonRecyclerView.setLayoutManager(centerLinearLayoutManager);
        commonRecyclerView.setAdapter(orderTypeAdapter);

        maintOrderBeanList = new ArrayList<>();
        // Only the first bean starts selected, which matches the ViewPager's initial page 0.
        maintOrderBeanList.add(new MaintOrderBean("待审批", "", true));//待审批
        maintOrderBeanList.add(new MaintOrderBean("我发起", "", false));//我发起
        maintOrderBeanList.add(new MaintOrderBean("待总检", "", false));//待总检
        maintOrderBeanList.add(new MaintOrderBean("待接车", "", false));//待接车
        maintOrderBeanList.add(new MaintOrderBean("待开单", "", false));//待开单
        maintOrderBeanList.add(new MaintOrderBean("已驳回", "", false));//已驳回
        maintOrderBeanList.add(new MaintOrderBean("待提交", "", false));//待提交
        maintOrderBeanList.add(new MaintOrderBean("全部", "", false));//全部
        orderTypeAdapter.setNewData(maintOrderBeanList);

        orderTypeAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Selects the tapped bean and clears any other selected bean, notifying only the
                // rows that changed; setCurrentItem then makes the ViewPager fire onPageSelected
                // when the page actually changes, which reloads that list.
                List<MaintOrderBean> maintOrderBeans = adapter.getData();
                if (CollectionUtils.isNotEmpty(maintOrderBeans)) {
                    for (int i = 0; i < maintOrderBeans.size(); i++) {
                        MaintOrderBean maintOrderBean = maintOrderBeans.get(i);
                        if (i == position) {
                            maintOrderBean.setSelectTag(true);
                            orderTypeAdapter.notifyItemChanged(i);
                            centerLinearLayoutManager.smoothScrollToPosition(commonRecyclerView, new RecyclerView.State(), position);
                            mPosition = i;
                            viewPager.setCurrentItem(i);
                        } else if (maintOrderBean.getSelectTag()) {
                            maintOrderBean.setSelectTag(false);
                            orderTypeAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });

        // The getInstance arguments are not in index order: page 1 gets 6 and page 5 gets 7, so a
        // page's position differs from the value passed to its fragment.
        fragmentList = new ArrayList<>();
        fragmentList.add(MaintenanceListFragment.getInstance(0));
        fragmentList.add(MaintenanceListFragment.getInstance(6));
        fragmentList.add(MaintenanceListFragment.getInstance(1));
        fragmentList.add(MaintenanceListFragment.getInstance(2));
        fragmentList.add(MaintenanceListFragment.getInstance(3));
        fragmentList.add(MaintenanceListFragment.getInstance(7));
        fragmentList.add(MaintenanceListFragment.getInstance(4));
        fragmentList.add(MaintenanceListFragment.getInstance(5));
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all eight list fragments alive, so the casts in
        // onPageSelected always find a live MaintenanceListFragment.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Covers swipes as well as taps; it reloads the chosen list with argument 0 and
                // re-syncs the strip through tabChange.
                mPosition = position;
                MaintenanceListFragment maintenanceListFragment = (MaintenanceListFragment) fragmentList.get(position);
                maintenanceListFragment.getMaintainList(0);
                tabChange();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows "..." for counts above 99 (for example "150") and the raw text otherwise. It only ever
     * makes the badge visible, for a count above 0, so "0" or an empty count leaves the badge
     * hidden after showResult has reset it. A non-numeric count makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setTabCount(TextView textView, String count) {
        if (!StringUtils.isEmpty(count) && Integer.parseInt(count) > 99) {
            textView.setText("...");
        } else {
            textView.setText(count);
        }

        if (!StringUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
            textView.setVisibility(View.VISIBLE);
        }

    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * Same selection pass as the click listener, but it reads mPosition and does not move the
     * ViewPager; the null and empty checks let it run before doBusiness has built the adapter.
     */
    private void tabChange() {
        if (orderTypeAdapter != null) {
            List<MaintOrderBean> maintOrderBeans = orderTypeAdapter.getData();
            if (CollectionUtils.isNotEmpty(maintOrderBeans)) {
                for (int i = 0; i < maintOrderBeans.size(); i++) {
                    MaintOrderBean maintOrderBean = maintOrderBeans.get(i);
                    if (i == mPosition) {
                        maintOrderBean.setSelectTag(true);
                        orderTypeAdapter.notifyItemChanged(i);
                        centerLinearLayoutManager.smoothScrollToPosition(commonRecyclerView, new RecyclerView.State(), mPosition);
                    } else if (maintOrderBean.getSelectTag()) {
                        maintOrderBean.setSelectTag(false);
                        orderTypeAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showResult(Object result) {

    }

    public void  getTabCount() {
        // Asks the presenter for per-status counts; the list is consumed in showResult under the
        // "codeMaintainListCount" flag.
        mPresenter.getMaintainListCount();

    }

    public void  toTab3() {
        // Updates the strip first and then moves the pager; if the page changes, onPageSelected
        // runs tabChange again and reloads the list at index 4.
        mPosition = 4;
        tabChange();
        viewPager.setCurrentItem(4);
    }

    public void  toTab4() {
        // Same pattern as toTab3, targeting index 6.
        mPosition = 6;
        tabChange();
        viewPager.setCurrentItem(6);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    @Override
    public void showResult(Object result, String validFlag) {
        // Every badge is hidden first, so a status missing from the new response loses its old
        // count. A null result returns after this reset, which leaves all badges hidden and the
        // strip unchanged.
        if ("codeMaintainListCount".equals(validFlag)) {
            List<MaintainListCountBean> orderTypeBeans = (List<MaintainListCountBean>) result;
            tvUnread0.setVisibility(View.GONE);
            tvUnread1.setVisibility(View.GONE);
            tvUnread2.setVisibility(View.GONE);
            tvUnread3.setVisibility(View.GONE);
            tvUnread4.setVisibility(View.GONE);
            tvUnread5.setVisibility(View.GONE);

            if (orderTypeBeans == null) {
                return;
            }

            // Status "3" feeds badge 0 and bean 0, "5" feeds badge 1 and bean 2, "9" feeds badge 2
            // and bean 3, and "11" feeds badge 4 and bean 6. Other statuses are ignored, and
            // tvUnread3 and tvUnread5 are never shown here. A duplicate status overwrites the
            // earlier value.
            for (MaintainListCountBean response : orderTypeBeans) {
                if (!StringUtils.isEmpty(response.getApprovalStatus())) {
                    if (response.getApprovalStatus().equals("3")) {//待审批
                        setTabCount(tvUnread0, response.getCountNum());
                        maintOrderBeanList.get(0).setValue(response.getCountNum());
                    } else if (response.getApprovalStatus().equals("5")) {//待总检
                        setTabCount(tvUnread1, response.getCountNum());
                        maintOrderBeanList.get(2).setValue(response.getCountNum());
                    } else if (response.getApprovalStatus().equals("9")) {//待接车
                        setTabCount(tvUnread2, response.getCountNum());
                        maintOrderBeanList.get(3).setValue(response.getCountNum());
                    } else if (response.getApprovalStatus().equals("11")) {//待提交
                        setTabCount(tvUnread4, response.getCountNum());
                        maintOrderBeanList.get(6).setValue(response.getCountNum());
                    }
                }
            }
            if (orderTypeAdapter != null){
                // A full refresh redraws the strip with the bean values just set.
                orderTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefresh(AnyEventType event) {
        // Only event code -1152 is handled; it re-requests the tab counts, and other codes are
        // ignored.
        switch (event.getEventCode()) {
            case -1152:
                getTabCount();
                break;
        }
    }
}
