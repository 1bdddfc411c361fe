/*
 * Shows event lists in two tabs, ongoing and finished, each a fragment in a ViewPager linked to a
 * TabLayout whose custom tab views carry a title and a count. initEventAndData binds the views and
 * builds the tabs. isStart asks the presenter for both counts, and showResult or showError write
 * them into the tab views under the tag "getEventListCount". The finished fragment also pushes its
 * own total back through setTableValue. showList records which tabs have already been loaded, so
 * the finished tab's fragment fetches its list on its first selection.
 */
package com.obravik.lc_library.ui.list;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.SaveStatePagerWithTitleAdapter;
import com.obravik.lc_library.ui.list.fragment.LcEventFinishFragment;
import com.obravik.lc_library.ui.list.fragment.LcEventIngFragment;
import com.obravik.lc_library.ui.list.presenter.ILcEventListContract;
import com.obravik.lc_library.ui.list.presenter.LcEventListPresenter;
import com.obravik.network_library.model.LcEventListCountBean;
import com.obravik.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import decor.DecorViewHelper;

/**
 * Screens elsewhere open this activity by building an ARouter request with exactly this path
 * string.
 */
@Route(path = "/longcheng/LcEventListActivity")
public class LcEventListActivity extends BaseMvpActivity<ILcEventListContract.Presenter> implements ILcEventListContract.View {

    TabLayout tabLayout;
    ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Parallel to fragments by index: true once that tab's list counts as loaded; initTab starts
     * it as true for index 0 and false for index 1.
     */
    private List<Boolean> showList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lc_event_list;
    }

    /**
     * The project id comes from Storage, and the tag "getEventListCount" is what showResult and
     * showError match to route the reply into the tab counts.
     */
    public void getListCount() {
        String projectId = Storage.getInstance().getProjectId();
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        mPresenter.getEventListCount(params, "getEventListCount");
    }

    @Override
    public void initEventAndData() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.tv_add).setOnClickListener(view -> {
            onAdd();
        });
        // Must follow the findViewById calls above, because initTab uses tabLayout and viewPager.
        initTab();
    }

    @Override
    public void isStart() {
        // Counts are requested whenever the base class invokes this hook.
        getListCount();
    }

    public void onAdd() {
        // Navigation happens only inside the granted callback, so nothing opens unless the
        // location permission group is granted.
        PermissionUtil.requestPermission(atys, Permission2MessageUtils.LOCATION_TIPS, () -> {
            ARouter.getInstance().build("/longcheng/LcMapAddEventActivity").navigation();
        }, PermissionData.Group.LOCATION);
    }

    private void initTab() {
        //创建Fragment
        fragments = new ArrayList<>();
        // This order fixes the positions used everywhere else: 0 is LcEventIngFragment and 1 is
        // LcEventFinishFragment, matched by titles, showList and the casts in onTabSelected.
        fragments.add(LcEventIngFragment.newInstance());
        fragments.add(LcEventFinishFragment.newInstance());
        titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已结束");
        showList = new ArrayList<>();
        showList.add(true);
        showList.add(false);
        SaveStatePagerWithTitleAdapter adapter = new SaveStatePagerWithTitleAdapter(getSupportFragmentManager(), viewPager, fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page from the titles; tabView later puts
        // custom views on those tabs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles all tabs before the lazy load below.
                changeView(tab);
                int index = tab.getPosition();
                // Tab 0 starts marked as shown, so only the first selection of tab 1 reaches
                // getList here; after that the flag is set and later selections skip the reload.
                if (index == 0) {
                    if (!showList.get(0)) {
                        ((LcEventIngFragment) fragments.get(0)).getList();
                    }
                } else {
                    if (!showList.get(index)) {
                        ((LcEventFinishFragment) fragments.get(index)).getList();
                    }
                }
                showList.set(index, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 设置默认加载页数
        viewPager.setOffscreenPageLimit(fragments.size());
        // Must run after setupWithViewPager, because the tabs it decorates exist only from then
        // on.
        tabView();
    }

    private void tabView() {
        //设置页面标题
        for (int index = 0; index < fragments.size(); ++index) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.view_lc_event_list_tab, null);
            DecorViewHelper.getInstance().apply(tabView);
            TextView textView = tabView.findViewById(R.id.tv_text);
            textView.setText(titles.get(index));
            TextView tvCount = tabView.findViewById(R.id.tv_count);
            View view = tabView.findViewById(R.id.v_indicator);
            // Index 0 gets the selected style because the pager starts on page 0; changeView
            // applies the same two styles on later selections.
            if (index == 0) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                tvCount.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                tvCount.setTypeface(Typeface.DEFAULT_BOLD);
                view.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
                textView.setTypeface(Typeface.DEFAULT);
                tvCount.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
                tvCount.setTypeface(Typeface.DEFAULT);
                view.setVisibility(View.INVISIBLE);
            }
            // Skips a position that has no tab, so a mismatch between fragments and tabs does not
            // throw here.
            if (tabLayout.getTabAt(index) != null) {
                tabLayout.getTabAt(index).setCustomView(tabView);
            }
        }
    }

    private void changeView(TabLayout.Tab tab) {
        // Relies on every tab already having a custom view from tabView. The selected tab gets the
        // 75D126 colour, bold text and a visible indicator; every other tab gets 1C2C4A, normal
        // text and an invisible indicator.
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TextView textView = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tv_text);
            View view = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.v_indicator);
            TextView tvCount = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tv_count);
            if (index == tab.getPosition()) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                tvCount.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
                tvCount.setTypeface(Typeface.DEFAULT_BOLD);
                view.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
                textView.setTypeface(Typeface.DEFAULT);
                tvCount.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
                tvCount.setTypeface(Typeface.DEFAULT);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Writes a count into tab 0 or 1, so value 7 shows as "(7)"; zero or a negative value clears
     * the label, and other positions are ignored. Any exception, such as a tab without a custom
     * view yet, is printed and swallowed so the calling fragment carries on.
     */
    public void setTableValue(int position, int value) {
        try {
            if (position == 0) {
                TextView tvCount = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_count);
                if (value > 0) {
                    tvCount.setText("(" + value + ")");
                } else {
                    tvCount.setText("");
                }
            }
            if (position == 1) {
                TextView tvCount = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
                if (value > 0) {
                    tvCount.setText("(" + value + ")");
                } else {
                    tvCount.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void showError(String tag) {
        // Only a failed count request clears both labels; other tags are ignored.
        if (StringUtils.equals(tag, "getEventListCount")) {
            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_count)).setText("");
            ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count)).setText("");
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String tag) {
        if (StringUtils.equals(tag, "getEventListCount")) {
            LcEventListCountBean bean = (LcEventListCountBean) result;
            TextView tv = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_count);
            // Counts arrive as strings: null, empty or "0" leave the label blank, and "12" shows
            // as "(12)". Tab 0 takes getInHtEvent and tab 1 takes getEndHtEvent.
            if (StringUtils.isEmpty(bean.getInHtEvent()) || StringUtils.equals(bean.getInHtEvent(), "0")) {
                tv.setText("");
            } else {
                tv.setText("(" + bean.getInHtEvent() + ")");
            }
            TextView tv1 = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
            if (StringUtils.isEmpty(bean.getEndHtEvent()) || StringUtils.equals(bean.getEndHtEvent(), "0")) {
                tv1.setText("");
            } else {
                tv1.setText("(" + bean.getEndHtEvent() + ")");
            }
        }
    }

    @Override
    public ILcEventListContract.Presenter initPresenter() {
        return new LcEventListPresenter();
    }
}
