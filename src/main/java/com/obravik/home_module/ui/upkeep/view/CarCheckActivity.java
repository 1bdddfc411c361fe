/*
 * Hosts the vehicle inspection, maintenance and insurance reminder lists, either as a single page
 * or as three swipeable tabs, chosen by the routed "tag" extra. initEventAndData binds the views,
 * and then isStart builds the pages, asks the presenter for the subsystem list and, in tabbed mode
 * only, for the per-tab counts. Presenter results come back through showResult keyed by function
 * name: the subsystem list fills the filter popup, and the counts fill the tab badges. Picking a
 * subsystem in the popup refetches the counts and broadcasts the choice over the event bus. The
 * isShow flags record which pages have already loaded data, so that later pages load on their
 * first selection.
 */
package com.obravik.home_module.ui.upkeep.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.fragment.CarCheckFragment;
import com.obravik.home_module.ui.upkeep.fragment.CarInsuranceFragment;
import com.obravik.home_module.ui.upkeep.fragment.CarKeepFragment;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainCountBean;
import com.obravik.network_library.model.SubsystemBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/carCheckActivity")
public class CarCheckActivity extends BaseMvpActivity<IUpkeepContract.Presenter> implements IUpkeepContract.View, ViewPager.OnPageChangeListener {

    /**
     * Injected by ARouter in initEventAndData; 0, 1 and 2 open that single page, and any other
     * value, including the int default 0 when nothing is injected, decides the layout in isStart.
     */
    @Autowired(name = "tag")
    public int tag;

    TextView tvTabCheck;
    View viewTabCheck;
    TextView tvTabUpkeep;
    View viewTabUpkeep;
    TextView tvTabInsurance;
    View viewTabInsurance;
    ViewPager viewPager;

    TextView tvRight;
    /**
     * Page order is fixed as inspection, maintenance, insurance in tabbed mode, which the indexed
     * casts in onPageSelected rely on.
     */
    private List<Fragment> fragments;

    /**
     * Backs the filter popup; after the subsystem list arrives, index 0 is the added "all" entry
     * and the server items follow.
     */
    private List<SubsystemBean> listType;
    private PopUtil<SubsystemBean> popType;

    LinearLayout linRight;
    LinearLayout linTab;
    AutoToolbar autoToolbar;
    FrameLayout tvTabCheckCounts;
    TextView tvTabCheckCount;
    TextView tvTabInsuranceCount;
    FrameLayout tvTabUpkeepCounts;
    FrameLayout tvTabInsuranceCounts;
    TextView tvTabUpkeepCount;
    /**
     * Set when a page's data is already loaded or requested; onPageSelected triggers the fetch for
     * a page only while its flag is false.
     */
    private boolean isShow0;
    private boolean isShow1;
    private boolean isShow2;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_car_check;
    }


    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // Both presenters implement the same contract, so the rest of the activity does not depend
        // on which one the login flag selects.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(this);
        } else {
            return new UpkeepPresenter(this);
        }
    }


    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must come before isStart reads tag.
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    public void isStart() {
        // Relies on initViews having bound viewPager, linTab and autoToolbar during
        // initEventAndData.
        viewPager.addOnPageChangeListener(this);
        fragments = new ArrayList();
        Fragment carCheckFragment = CarCheckFragment.newInstance(0);
        Fragment carKeepFragment = CarKeepFragment.newInstance(1);
        Fragment carInsuranceFragment = CarInsuranceFragment.newInstance(2);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        // Single-page modes hide the tab bar and pass the tag to the only fragment; the tabbed
        // branch passes no arguments and marks only page 0 as loaded.
        if (tag == 0) {
            autoToolbar.titleContent.setText("年检提醒");
            linTab.setVisibility(View.GONE);
            carCheckFragment.setArguments(bundle);
            fragments.add(carCheckFragment);
            isShow0 = true;
        } else if (tag == 1) {
            autoToolbar.titleContent.setText("保养提醒");
            linTab.setVisibility(View.GONE);
            carKeepFragment.setArguments(bundle);
            fragments.add(carKeepFragment);
            isShow1 = true;
        } else if (tag == 2) {
            autoToolbar.titleContent.setText("保险提醒");
            linTab.setVisibility(View.GONE);
            carInsuranceFragment.setArguments(bundle);
            fragments.add(carInsuranceFragment);
            isShow2 = true;
        } else {
            fragments.add(carCheckFragment);
            fragments.add(carKeepFragment);
            fragments.add(carInsuranceFragment);
            isShow0 = true;
        }

        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so with three pages every page stays in memory and its
        // loaded state survives swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        initType();
        mPresenter.getVehSubsystemList();
        // Counts feed only the tab badges, which are hidden in single-page mode, so the request is
        // skipped there.
        if (fragments.size() >= 3) {
            getMaintainCount();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String functionName) {
        // The subsystem list is rebuilt from scratch on each result, and selection is reset to the
        // "all" entry at index 0.
        if ("getVehSubsystemList".equals(functionName)) {
            listType.clear();
            listType.add(new SubsystemBean("", "全部"));
            listType.addAll((List<SubsystemBean>) result);
            popType.setList(listType);
            popType.setSelectedPosition(0);
        } else if ("codeMaintainCount".equals(functionName)) {
            MaintainCountBean bean = (MaintainCountBean) result;
            // A zero count clears the text and hides the badge container; for example, an
            // inspection count of 3 shows "3", while 0 hides the badge.
            tvTabCheckCount.setText(bean.getInspectionCount() == 0 ? "" : bean.getInspectionCount() + "");
            tvTabUpkeepCount.setText(bean.getMaintainCount() == 0 ? "" : bean.getMaintainCount() + "");
            tvTabInsuranceCount.setText(bean.getInsuranceCount() == 0 ? "" : bean.getInsuranceCount() + "");
            tvTabCheckCounts.setVisibility(bean.getInspectionCount() == 0 ? View.GONE : View.VISIBLE);
            tvTabUpkeepCounts.setVisibility(bean.getMaintainCount() == 0 ? View.GONE : View.VISIBLE);
            tvTabInsuranceCounts.setVisibility(bean.getInsuranceCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Every tab row routes to onCarTabClick, which tells them apart by view id.
     */
    private void initViews() {
        tvTabCheck = findViewById(R.id.tv_tab_check);
        viewTabCheck = findViewById(R.id.view_tab_check);
        tvTabUpkeep = findViewById(R.id.tv_tab_upkeep);
        viewTabUpkeep = findViewById(R.id.view_tab_upkeep);
        tvTabInsurance = findViewById(R.id.tv_tab_insurance);
        viewTabInsurance = findViewById(R.id.view_tab_insurance);
        viewPager = findViewById(R.id.view_pager);
        tvTabCheckCounts = findViewById(R.id.tv_tab_check_counts);
        tvTabCheckCount = findViewById(R.id.tv_tab_check_count);
        tvTabUpkeepCounts = findViewById(R.id.tv_tab_upkeep_counts);
        tvTabUpkeepCount = findViewById(R.id.tv_tab_upkeep_count);
        tvTabInsuranceCounts = findViewById(R.id.tv_tab_insurance_counts);
        tvTabInsuranceCount = findViewById(R.id.tv_tab_insurance_count);
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        linTab = findViewById(R.id.lin_tab);
        autoToolbar = findViewById(R.id.auto_toolbar);
        findViewById(R.id.lin_tab_check).setOnClickListener(this::onCarTabClick);
        findViewById(R.id.lin_tab_upkeep).setOnClickListener(this::onCarTabClick);
        findViewById(R.id.lin_tab_insurance).setOnClickListener(this::onCarTabClick);
        linRight.setOnClickListener(view -> onProjectSelect());
    }

    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        popType = new PopUtil<>(this, listType);
        // The popup is a third of the screen width plus 40 pixels.
        popType.setWidth((ScreenUtils.getScreenWidth() / 3) + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                tvRight.setText(listType.get(position).getSubsystemName());

                getMaintainCount();
                EventBusUtils.post(-1125, listType.get(position));
            }
        });
    }

    /**
     * Highlights the tab at once; moving to a different page also fires onPageSelected, which
     * performs the lazy data load.
     */
    public void onCarTabClick(View v) {
        int checkId = v.getId();
        if (checkId == R.id.lin_tab_check) {
            onTabCheck(tvTabCheck, viewTabCheck);
            viewPager.setCurrentItem(0);
        } else if (checkId == R.id.lin_tab_upkeep) {
            onTabCheck(tvTabUpkeep, viewTabUpkeep);
            viewPager.setCurrentItem(1);
        } else if (checkId == R.id.lin_tab_insurance) {
            onTabCheck(tvTabInsurance, viewTabInsurance);
            viewPager.setCurrentItem(2);

        }
    }

    /**
     * Resets all three tabs to the default color with hidden indicators, then highlights only the
     * given one, so exactly one tab looks selected.
     */
    private void onTabCheck(TextView tv, View v) {
        tvTabCheck.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTabUpkeep.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTabInsurance.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        viewTabCheck.setVisibility(View.INVISIBLE);
        viewTabUpkeep.setVisibility(View.INVISIBLE);
        viewTabInsurance.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.base_color_75D126));
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            onTabCheck(tvTabCheck, viewTabCheck);
            if (!isShow0) {
                ((CarCheckFragment) fragments.get(0)).getInspectionList();
                isShow0 = true;
            }
        } else if (position == 1) {
            onTabCheck(tvTabUpkeep, viewTabUpkeep);
            if (!isShow1) {
                ((CarKeepFragment) fragments.get(1)).getMaintainRecordList();
                isShow1 = true;
            }
        } else if (position == 2) {
            onTabCheck(tvTabInsurance, viewTabInsurance);
            if (!isShow2) {
                ((CarInsuranceFragment) fragments.get(2)).getData();
                isShow2 = true;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    public void onProjectSelect() {
        // Debounced; the popup opens only after the subsystem list has filled listType.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (listType.size() > 0) {
            popType.show(linRight);
        }
    }

    public int getPagerPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * Returns an empty bean when no list or selection exists, so callers never receive null.
     */
    public SubsystemBean getSubsystemBean() {
        if (popType == null || listType == null || listType.size() == 0 || popType.getSelectedPosition() == -1)
            return new SubsystemBean();
        return listType.get(popType.getSelectedPosition());
    }

    public static List getListType(CarCheckActivity carCheckActivity) {
        return carCheckActivity.listType;
    }

    /**
     * systemCode is added only when a subsystem is selected; otherwise the count request goes out
     * without it.
     */
    public void getMaintainCount() {
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_COUNT);
        if (listType != null && listType.size() != 0 && popType.getSelectedPosition() >= 0)
            httpParams.put("systemCode", listType.get(popType.getSelectedPosition()).getSubsystemCode());
        mPresenter.getMaintainCount(httpParams);
    }

    public boolean isShow0() {
        return isShow0;
    }

    public boolean isShow1() {
        return isShow1;
    }

    public boolean isShow2() {
        return isShow2;
    }

}
