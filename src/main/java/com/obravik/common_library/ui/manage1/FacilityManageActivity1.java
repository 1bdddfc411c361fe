/*
 * Shows facility lists in a tabbed pager of seven FacilityFragment pages, built with indices 0 to
 * 6. Each tab carries a custom view with a title and a count badge. initEventAndData builds the
 * pages, links the TabLayout to the ViewPager, and then installs the custom tab views. isStart and
 * a -1113 event bus message both ask the presenter for per-type counts. The tagged result arrives
 * in showResult, which maps each type code to a fixed tab index and writes the count into that
 * tab's badge; selecting a tab recolors all titles so only the selected one is highlighted.
 */
package com.obravik.common_library.ui.manage1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import decor.DecorViewHelper;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.ui.manage.fragment.facility.FacilityFragment;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.FacilityTabCountBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FacilityManageActivity1 extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R2.id.vp_facility)
    ViewPager vpFacility;
    private List<Fragment> listFacility;
    private String TAG = FacilityManageActivity1.class.getSimpleName();

    /**
     * Titles are indexed by tab position. tabView reads title[i] for each fragment, so this array
     * needs at least as many entries as listFacility. showResult writes the same titles back at
     * the same indices.
     */
    private String[] title = {"全部", "停车场", "填埋场", "中转站", "加油站", "取水点", "收集点"};

    /**
     * Recolors every tab, not just the old and new ones, which is why onTabUnselected can stay
     * empty. It relies on every tab already having the custom view from tabView with a tv_text
     * child.
     */
    private void changeView(TabLayout.Tab tab) {
        TextView textView;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_text);
            if (i == tab.getPosition()) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_333333));
            }
        }
    }

    /**
     * 设置Tablayout 布局
     */
    private void tabView() {
        View view;
        TextView textView;
        // Position 0 starts highlighted because the pager opens on its first page. The selection
        // listener is added only after setupWithViewPager, so no callback fires for that first
        // selection.
        for (int i = 0; i < listFacility.size(); i++) {
            // Inflated without a parent, so DecorViewHelper scales the view before it is attached to
            // the tab.
            view = LayoutInflater.from(this).inflate(R.layout.view_count_tab, null);
            DecorViewHelper.getInstance().apply(view);
            textView = view.findViewById(R.id.tv_text);
            textView.setText(title[i]);
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_333333));
            }
            // The null check skips positions that have no tab, which is the case if this runs
            // before setupWithViewPager has created the tabs.
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(view);
            }

        }
    }

    /**
     * 获取数量
     */
    public void getFacilityTypeCount() {
        // Requests the counts for every type in one call, with isGetAll set to true. showResult
        // handles the reply when it arrives under the tag codeFacilityTypeCount.
        HttpParams params = new HttpParams(ApiUrls.FACILITY_TYPE_COUNT);
        params.put("isGetAll", true);
        mPresenter.getFacilityTypeCount(params);
    }

    /**
     * setupWithViewPager keeps the pager and the tab strip in step, so the pager's current item is
     * also the index of the selected tab.
     */
    public int getTabPosition() {
        return vpFacility.getCurrentItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_facility_list_manage1;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registered here and unregistered in onDestroy, so onTabNumber receives events only
        // between these two points.
        EventBusUtils.register(this);
        listFacility = new ArrayList<>();
        // The argument to newInstance matches the page's list position. That position must line up
        // with title and with the tab indices hard-coded in showResult.
        listFacility.add(FacilityFragment.newInstance(0));
        listFacility.add(FacilityFragment.newInstance(1));
        listFacility.add(FacilityFragment.newInstance(2));
        listFacility.add(FacilityFragment.newInstance(3));
        listFacility.add(FacilityFragment.newInstance(4));
        listFacility.add(FacilityFragment.newInstance(5));
        listFacility.add(FacilityFragment.newInstance(6));
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), vpFacility, listFacility);
        vpFacility.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter and discards any custom views they
        // had, so tabView must run after it.
        tabLayout.setupWithViewPager(vpFacility);
        tabLayout.addOnTabSelectedListener(this);
        // A limit equal to the page count (7) keeps every fragment alive off screen, so switching
        // tabs does not rebuild them.
        vpFacility.setOffscreenPageLimit(listFacility.size());
        tabView();
    }

    @Override
    public void isStart() {
        // Every call to isStart fetches the counts again, the same request that the -1113 event
        // triggers.
        getFacilityTypeCount();
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public void showResult(Object o) {
    }

    @Override
    public void showError(String s) {
    }

    @Override
    public void showResult(Object o, String tag) {
        // Any other tag is ignored. For this tag the result is cast to a list of
        // FacilityTabCountBean.
        if ("codeFacilityTypeCount".equals(tag)) {
            List<FacilityTabCountBean> list = (List<FacilityTabCountBean>) o;
            String number;
            for (FacilityTabCountBean bean : list) {
                // Counts above 999 show an ellipsis: 1200 gives "...", while 999 gives "999".
                if (bean.getFacilityTypeCount() > 999 ){
                    number = "...";
                }else {
                    number  = bean.getFacilityTypeCount()+"";
                }
                // A bean with an empty type, or whose type name equals the total label, goes to
                // tab 0 in the else branch. All other beans are routed by their type code.
                if (!StringUtils.isEmpty(bean.getFacilityType()) && !"总数".equals(bean.getFacilityTypeName())) {
                    // Type codes map to fixed tabs: "10" to 1, "31" to 2, "0" to 3, "7" to 4, "4"
                    // to 5 and "8" to 6. A code outside these leaves every tab unchanged.
                    if ("10".equals(bean.getFacilityType())) {
                        TextView textView = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_text);
                        TextView textView2 = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
                        textView.setText("停车场");
                        textView2.setText(number);
                        FrameLayout counts = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.lin_counts);
                        // The badge shows from a count of 1 upward and is hidden otherwise. A
                        // count of 0 still sets number to "0", but the frame becomes GONE.
                        counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                    } else if ("31".equals(bean.getFacilityType())) {
                        TextView textView = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_text);
                        TextView textView2 = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_count);
                        textView.setText("填埋场");
                        textView2.setText(number);
                        FrameLayout counts = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.lin_counts);
                        counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                    } else if ("0".equals(bean.getFacilityType())) {
                        TextView textView = tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_text);
                        TextView textView2 = tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_count);
                        textView.setText("中转站");
                        textView2.setText(number);
                        FrameLayout counts = tabLayout.getTabAt(3).getCustomView().findViewById(R.id.lin_counts);
                        counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                    } else if ("7".equals(bean.getFacilityType())) {
                        TextView textView = tabLayout.getTabAt(4).getCustomView().findViewById(R.id.tv_text);
                        TextView textView2 = tabLayout.getTabAt(4).getCustomView().findViewById(R.id.tv_count);
                        textView.setText("加油站");
                        textView2.setText(number);
                        FrameLayout counts = tabLayout.getTabAt(4).getCustomView().findViewById(R.id.lin_counts);
                        counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                    } else if ("4".equals(bean.getFacilityType())) {
                        TextView textView = tabLayout.getTabAt(5).getCustomView().findViewById(R.id.tv_text);
                        TextView textView2 = tabLayout.getTabAt(5).getCustomView().findViewById(R.id.tv_count);
                        textView.setText("取水点");
                        textView2.setText(number);
                        FrameLayout counts = tabLayout.getTabAt(5).getCustomView().findViewById(R.id.lin_counts);
                        counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                    } else if ("8".equals(bean.getFacilityType())) {
                        TextView textView = tabLayout.getTabAt(6).getCustomView().findViewById(R.id.tv_text);
                        TextView textView2 = tabLayout.getTabAt(6).getCustomView().findViewById(R.id.tv_count);
                        textView.setText("收集点");
                        textView2.setText(number);
                        FrameLayout counts = tabLayout.getTabAt(6).getCustomView().findViewById(R.id.lin_counts);
                        counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // The total row fills tab 0 with the same formatting and badge rule as the
                    // typed tabs.
                    TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_text);
                    TextView textView2 = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_count);
                    textView.setText("全部");
                    textView2.setText(number);
                    FrameLayout counts = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.lin_counts);
                    counts.setVisibility(bean.getFacilityTypeCount() >= 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        changeView(tab);
    }

    @Override
    public void onDestroy() {
        // Unregisters after the superclass teardown, so events posted during that teardown can
        // still reach onTabNumber.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 接收更新接口
     */
    @Subscribe
    public void onTabNumber(AnyEventType event) {
        // Only code -1113 triggers a reload. Any other event code falls through the switch and is
        // ignored.
        switch (event.getEventCode()) {
            case -1113:
                MLog.e(TAG, "接收到刷新数量的通知");
                getFacilityTypeCount();
                break;
        }
    }

    /**
     * Nothing to do here, because changeView already resets every tab that is not selected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab leaves its highlight as it is, so no recoloring is needed.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
