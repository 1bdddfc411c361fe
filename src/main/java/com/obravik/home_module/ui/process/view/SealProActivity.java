/*
 * Shows a four-tab pager of seal-process lists (pending, done, exception, all), where each tab is
 * a SealProFragment indexed 0 to 3 with a live count in a custom tab view, and allows the add
 * button only for members of a role. The presenter answers through two showResult overloads. The
 * two-argument one, keyed by the request tag, handles the role-member check. The one-argument one
 * fills tab counts from a MyPendingCountBean. Counts are requested by isStart, which also runs
 * whenever an event with code -1150 arrives, as posted by WebviewSealUseActivity's toolbar back
 * button.
 */
package com.obravik.home_module.ui.process.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.process.fragment.SealProFragment;
import com.obravik.home_module.ui.process.presenter.ISealContract;
import com.obravik.home_module.ui.process.presenter.SealPresenter;
import com.obravik.network_library.model.seal.MyPendingCountBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;

import decor.DecorViewHelper;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 印章
 */
@Route(path = "/home/sealProActivity")
public class SealProActivity extends BaseMvpActivity<ISealContract.Presenter> implements ISealContract.View,
        TabLayout.OnTabSelectedListener {
    TabLayout tabLayout;
    ViewPager vpFacility;
    Button btnAdd;//添加
    /**
     * Titles share the fragment and tab index, 0 to 3; tabView and the count update both read them
     * by tab position.
     */
    private String title[] = {"待办", "已办", "异常", "全部"};
    private List<Fragment> listFacility;

    /**
     * First-selection flags, one per tab: onTabSelected calls getDataTo on a tab's fragment only
     * while its flag is false, then sets it. Tab 0 starts true, so selecting it never triggers
     * that call from here.
     */
    private boolean isShow0=true;
    private boolean isShow1;
    private boolean isShow2;
    private boolean isShow3;

    /**
     * The pager's current page equals the tab position, because the tab layout is bound to the
     * pager in initEventAndData.
     */
    public int getTabPosition() {
        return vpFacility.getCurrentItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seal_pro;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {

        tabLayout = findViewById(R.id.tab_layout);
        vpFacility = findViewById(R.id.vp_facility);
        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(v -> {
            onViewClicked();
        });
        // Fragment order defines tab order: index i here is tab i and title[i].
        listFacility = new ArrayList<>();
        listFacility.add(SealProFragment.newInstance(0));
        listFacility.add(SealProFragment.newInstance(1));
        listFacility.add(SealProFragment.newInstance(2));
        listFacility.add(SealProFragment.newInstance(3));

        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), vpFacility, listFacility);
        vpFacility.setAdapter(adapter);

        // setupWithViewPager builds the tabs from the adapter, so it must run before tabView
        // installs custom views on them; changeView and the count update both read those custom
        // views.
        tabLayout.setupWithViewPager(vpFacility);
        tabLayout.addOnTabSelectedListener(this);
        // A limit equal to the page count (4) keeps every fragment alive while switching tabs.
        vpFacility.setOffscreenPageLimit(listFacility.size());
        tabView();

        showResult("", "");

    }

    /**
     * Debounced; asks the presenter for members of role QIYUE_APPLY, tagging the request so the
     * two-argument showResult can recognise the reply.
     */
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("roleCode", "QIYUE_APPLY");
        mPresenter.getWfRoleMemberList(map, "getWfRoleMemberList");


    }

    @Override
    public void showResult(Object obj, String msg) {
        // Only replies tagged getWfRoleMemberList are handled here; a null or empty reply gives
        // the no-permission toast.
        if (StringUtils.equals(msg, "getWfRoleMemberList")) {

            if (!ObjectUtils.isEmpty(obj)) {
                List<WfRoleMemberBean> list = (List<WfRoleMemberBean>) obj;
                if (!ObjectUtils.isEmpty(obj) && list.size() > 0) {
                    boolean flag = false;
                    // Adding is allowed when any member's employee id equals the logged-in user's
                    // employer id; e.g. members [A, B] with login id B sets the flag and opens
                    // AddSealActivity with type "0".
                    for (WfRoleMemberBean bean : list) {
                        if (StringUtils.equals(bean.getEmployeeId(),
                                Storage.getInstance().getLoginInfo().getEmployerId())) {
                            flag = true;
                        }
                    }

                    if (flag) {

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        readyGo(AddSealActivity.class, bundle);

                    } else {
                        ToastUtils.show("您没有权限新增流程");
                    }


                }
            } else {
                ToastUtils.show("您没有权限新增流程");
            }
        }
    }

    @Override
    public void isStart() {
        // The reply is expected in the one-argument showResult as a MyPendingCountBean.
        mPresenter.getMyPendingCount();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public ISealContract.Presenter initPresenter() {
        return new SealPresenter(this);
    }

    @Override
    public void showResult(Object model) {
        // Anything that is not a MyPendingCountBean is ignored. A missing count becomes an empty
        // string, so a waiting count of "5" gives "待办(5)" and an empty one gives "待办()".
        if (!ObjectUtils.isEmpty(model) && model instanceof MyPendingCountBean) {
            MyPendingCountBean myPendingCount = (MyPendingCountBean) model;
            TextView tvWaiting = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_text);

            String waitingCount = StringUtils.isEmpty(myPendingCount.getWaitingCount()) ? "" : myPendingCount.getWaitingCount();
            String dealedCount = StringUtils.isEmpty(myPendingCount.getDealedCount()) ? "" : myPendingCount.getDealedCount();
            String excepCount = StringUtils.isEmpty(myPendingCount.getExcepCount()) ? "" : myPendingCount.getExcepCount();
            String allCount = StringUtils.isEmpty(myPendingCount.getAllCount()) ? "" : myPendingCount.getAllCount();

            tvWaiting.setText(title[0] + "(" + waitingCount + ")");//待办
            ((TextView) (tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_text))).setText(title[1] + "(" + dealedCount + ")");//已办
            ((TextView) (tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_text))).setText(title[2] + "(" + excepCount + ")");//异常
            ((TextView) (tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_text))).setText(title[3] + "(" + allCount + ")");//全部
        }

    }

    /**
     * Inflates one count tab view per fragment, starting each at "(0)" and colouring tab 0 as
     * selected because the pager opens on page 0; tabs not yet created are skipped.
     */
    private void tabView() {

        for (int i = 0; i < listFacility.size(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.view_count_tabs, null);
            DecorViewHelper.getInstance().apply(view);

            TextView tvTitle = view.findViewById(R.id.tv_text);
            tvTitle.setText(title[i] + "(0)");

            if (i == 0) {
                tvTitle.setTextColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.base_color_333333));
            }

            if(tabLayout.getTabAt(i)!=null){
                tabLayout.getTabAt(i).setCustomView(view);
            }
        }
    }

    /**
     * Highlights the selected tab's title and resets every other one, so only one title carries
     * the highlight colour.
     */
    private void changeView(TabLayout.Tab i) {

        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            TextView view = tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tv_text);

            if (j == i.getPosition()) {
                view.setTextColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                view.setTextColor(getResources().getColor(R.color.base_color_333333));
            }
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Recolouring runs on every selection, while the fragment load below runs at most once per
        // tab.
        changeView(tab);

        if (tab.getPosition() == 0&&!isShow0) {
                isShow0=true;
                SealProFragment fragment = (SealProFragment) listFacility.get(tab.getPosition());
                fragment.getDataTo();

        } else if (tab.getPosition() == 1&&!isShow1) {
                isShow1=true;
                SealProFragment fragment = (SealProFragment) listFacility.get(tab.getPosition());
                fragment.getDataTo();

        } else if (tab.getPosition() == 2&&!isShow2) {
                isShow2=true;
                SealProFragment fragment = (SealProFragment) listFacility.get(tab.getPosition());
                fragment.getDataTo();

        } else if (tab.getPosition() == 3&&!isShow3) {
                isShow3=true;
                SealProFragment fragment = (SealProFragment) listFacility.get(tab.getPosition());
                fragment.getDataTo();

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        if (listFacility != null) {
            // The fragment list is cleared before the base teardown runs.
            listFacility.clear();
            listFacility = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Code -1150 is posted by WebviewSealUseActivity's toolbar back button, so returning from
        // that page refreshes the tab counts.
        if (event.getEventCode() == -1150) {
            isStart();
        }
    }
}
