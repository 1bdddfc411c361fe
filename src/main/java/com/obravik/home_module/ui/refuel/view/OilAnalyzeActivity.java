/*
 * Hosts two pages in a ViewPager: a statistics page given the searchDate extra, and a
 * wear-analysis page. The user can switch pages by tapping either tab header or by swiping. A tab
 * tap only moves the pager; the resulting onPageSelected restyles the headers, so taps and swipes
 * share one highlighting path. The presenter's result, error and start callbacks do nothing here.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.fragment.OilStatisticsFragment;
import com.obravik.home_module.ui.refuel.fragment.OilWearAnalyzeFragment1;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 油耗分析
 */
public class OilAnalyzeActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, ViewPager.OnPageChangeListener {

    View viewTabStatistics;
    TextView tvTabStatistics;
    View viewTabAnalyze;
    TextView tvTabAnalyze;
    ViewPager viewPager;

    /**
     * Date filter read from the launching intent and handed to the statistics page; it is null
     * when the extra is absent.
     */
    private String searchDate = "";

    private void initViews() {
        tvTabStatistics = findViewById(R.id.tv_tab_statistics);
        viewTabStatistics = findViewById(R.id.view_tab_statistics);
        tvTabAnalyze = findViewById(R.id.tv_tab_analyze);
        viewTabAnalyze = findViewById(R.id.view_tab_analyze);
        viewPager = findViewById(R.id.view_pager);

        findViewById(R.id.lin_tab_statistics).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_tab_analyze).setOnClickListener(this::onTabChange);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_analyze;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initViews();
        if (getIntent() != null) {
            searchDate = getIntent().getStringExtra("searchDate");
        }
        viewPager.addOnPageChangeListener(this);
        //初始化fragment
        fragments = new ArrayList<>();
        // List order fixes the page indices: 0 is statistics and 1 is analysis. onTabChange(View)
        // and onTabChange(int) both rely on these indices.
        fragments.add(OilStatisticsFragment.getInstance(searchDate));
        fragments.add(OilWearAnalyzeFragment1.getInstance());
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
    }

    private List<Fragment> fragments;
    private boolean isShow1;

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for setCurrentItem calls from tab taps alike, so header styling is
        // kept only in onTabChange(int).
        onTabChange(position);
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(this);
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String action) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void isStart() {

    }

    public void onTabChange(View view) {
        // Ignores a tap that follows another too quickly.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        // Each header maps to the page index set by the fragment list order; a view with any other
        // id is ignored.
        if (id == R.id.lin_tab_statistics) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.lin_tab_analyze) {
            viewPager.setCurrentItem(1);
        }
    }

    private void onTabChange(int i) {
        // Both headers are first reset to the dim colour and hidden underline, then the selected
        // one is highlighted. Any index other than 0 or 1 leaves both dim.
        tvTabStatistics.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        tvTabAnalyze.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        viewTabStatistics.setVisibility(View.INVISIBLE);
        viewTabAnalyze.setVisibility(View.INVISIBLE);
        switch (i) {
            case 0:
                tvTabStatistics.setTextColor(getResources().getColor(R.color.white));
                viewTabStatistics.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTabAnalyze.setTextColor(getResources().getColor(R.color.white));
                viewTabAnalyze.setVisibility(View.VISIBLE);
                break;
        }
    }
}
