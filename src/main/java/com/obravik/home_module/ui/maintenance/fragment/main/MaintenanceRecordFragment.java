/*
 * Hosts the maintenance record screen, a two-page ViewPager of a RecordFragment and a SaveFragment
 * switched by two tab headers. A header tap and a swipe both restyle the headers through
 * tabChange. The first time page 1 is selected, its fragment's getList is triggered. Page 0 is
 * marked shown in doBusiness, so its getList is never triggered from here. An add button that
 * opens AddOrderRecordActivity is shown only when the logged-in role code is "10000".
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.fragment.record.RecordFragment;
import com.obravik.home_module.ui.maintenance.fragment.record.SaveFragment;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 维保记录fragment
 */
public class MaintenanceRecordFragment extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {

    TextView tvTab0;
    View viewTab0;
    TextView tvTab1;
    View viewTab1;
    ViewPager viewPager;
    TextView tvAdd;

    private List<Fragment> fragmentList;
    /**
     * Once-per-page flags so each page's getList is triggered from onPageSelected at most once
     * over this fragment's lifetime.
     */
    private boolean isShow0, isShow1;

    public MaintenanceRecordFragment() {
    }

    public static MaintenanceRecordFragment getInstance() {
        MaintenanceRecordFragment recordFragment = new MaintenanceRecordFragment();
        return recordFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maintenance_record;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        tvTab0 = (TextView) findViewById(R.id.tv_tab0);
        viewTab0 = findViewById(R.id.view_tab0);
        tvTab1 = (TextView) findViewById(R.id.tv_tab1);
        viewTab1 = findViewById(R.id.view_tab1);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        // Both headers share onTabChange, which tells them apart by view id.
        findViewById(R.id.fl_tab0).setOnClickListener(this::onTabChange);
        findViewById(R.id.fl_tab1).setOnClickListener(this::onTabChange);
        tvAdd.setOnClickListener(view -> onAdd());
    }

    @Override
    public void isStart() {

    }

    @Override
    public void doBusiness() {
        // The add button is visible only for role code "10000" and gone for every other role.
        if("10000".equals(Storage.getInstance().getLoginInfo().getRoleCode())) {
            tvAdd.setVisibility(View.VISIBLE);
        }else{
            tvAdd.setVisibility(View.GONE);
        }
        fragmentList = new ArrayList<>();
        fragmentList.add(RecordFragment.newInstance());
        fragmentList.add(new SaveFragment());
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both pages alive, so the casts in onPageSelected
        // find live fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        // Styles the first header as selected to match the pager's initial page. isShow0 is set to
        // true here, so selecting page 0 later never calls RecordFragment.getList from this class.
        tabChange(tvTab0, viewTab0);
        isShow0 = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabChange(tvTab0, viewTab0);
                    // The position checks match the order fragmentList was filled in, record page
                    // at 0 and save page at 1.
                    if (!isShow0) {
                        isShow0 = true;
                        ((RecordFragment) fragmentList.get(position)).getList();
                    }
                } else if (position == 1) {
                    tabChange(tvTab1, viewTab1);
                    if (!isShow1) {
                        isShow1 = true;
                        ((SaveFragment) fragmentList.get(position)).getList();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onTabChange(View view) {
        int id = view.getId();
        // Restyles the headers immediately, then moves the pager; onPageSelected repeats the same
        // styling and may trigger the first load.
        if (id == R.id.fl_tab0) {
            tabChange(tvTab0, viewTab0);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.fl_tab1) {
            tabChange(tvTab1, viewTab1);
            viewPager.setCurrentItem(1);
        }
    }

    public void onAdd() {
        readyGo(AddOrderRecordActivity.class);
    }

    /**
     * Resets both headers to grey text with hidden underlines, then highlights only the given
     * pair, so exactly one tab looks selected after each call.
     */
    private void tabChange(TextView textView, View view) {
        tvTab0.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_999999));
        tvTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_999999));

        viewTab0.setVisibility(View.INVISIBLE);
        viewTab1.setVisibility(View.INVISIBLE);

        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        view.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showResult(Object result) {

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

    }
}
