/*
 * Hosts two report web pages in a ViewPager, with two tab buttons that switch between them. Each
 * page is an OperatingReportFragment built from a URL taken from UrlPath: the operating report
 * first, then the monthly one. The route extra position picks the starting tab.
 */
package com.obravik.message_module.ui.operate.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.fragment.OperatingReportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through this route; ARouter fills position from the extra named "position".
 */
@Route(path = "/message/operatingReportActivity")
public class OperatingReportActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;

    private List<Fragment> listFragment;

    /**
     * Stays 0 when no extra is given; only 1 changes the starting tab, and any other value keeps
     * the first tab.
     */
    @Autowired(name = "position")
    public int position;

    private FrameLayout lin_edt_operating;
    private FrameLayout lin_operating_report;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_operating_report;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    @Override
    public void initEventAndData() {
        // inject must run before position is read below, or position would still hold its default.
        ARouter.getInstance().inject(this);
        viewPager = findViewById(R.id.view_pager);
        lin_edt_operating = (FrameLayout) findViewById(R.id.lin_edt_operating);
        lin_operating_report = findViewById(R.id.lin_operating_report);
        listFragment = new ArrayList<>();
        listFragment.add(OperatingReportFragment.newInstance(UrlPath.getInstance().getOperatingReportUrl()));
        listFragment.add(OperatingReportFragment.newInstance(UrlPath.getInstance().getOperatingMonthReportUrl()));

        // The first tab starts selected to match the ViewPager's initial page 0.
        lin_edt_operating.setSelected(true);
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(),viewPager,listFragment);
        viewPager.setAdapter(pagerAdapter);
        lin_edt_operating.setOnClickListener(this);
        lin_operating_report.setOnClickListener(this);
        if (position == 1) {
            // performClick goes through onClick, so page switching and tab selection are handled
            // in one place.
            lin_operating_report.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab moves the pager to its own page, marks itself selected and clears the other
        // tab.
        int id = v.getId();
        if (id == R.id.lin_edt_operating) {
            viewPager.setCurrentItem(0);
            lin_edt_operating.setSelected(true);
            lin_operating_report.setSelected(false);
        } else if (id == R.id.lin_operating_report) {
            viewPager.setCurrentItem(1);
            lin_edt_operating.setSelected(false);
            lin_operating_report.setSelected(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String uck) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void isStart() {

    }
}
