/*
 * Shows a two-page material screen inside a ViewPager, with both pages built as
 * OperatingReportFragment. Page 0 lists records from the material record URL, and page 1 lists
 * items from the material list URL. Taps on the two tab layouts and swipes both go through
 * onChange, which keeps the pager position, the tab selection state and the toolbar title in step.
 * Only a tap on the second tab also asks that page to load its data again.
 */
package com.obravik.message_module.ui.material;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.fragment.OperatingReportFragment;

import java.util.ArrayList;
import java.util.List;

/*物料管理*/
@Route(path = "/message/materialManagerActivity")
public class MaterialManagerActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private AutoToolbar autoToolbar;
    private List<Fragment> listFragment;
    /**
     * Kept apart from the list so that a tap on the second tab can call loadData on it.
     */
    private OperatingReportFragment operatingReportFragment;

    private LinearLayout twoLinearLayout;
    private LinearLayout oneLinearLayout;

    @Override
    public void showResult(Object resultData) {

    }

    @Override
    public void showResult(Object resultData, String other) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_material_manager;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        autoToolbar = findViewById(R.id.auto_toolbar);
        viewPager = findViewById(R.id.view_pager);

        twoLinearLayout = findViewById(R.id.twoLinearLayout);
        oneLinearLayout = findViewById(R.id.oneLinearLayout);

        listFragment = new ArrayList<>();
        listFragment.add(OperatingReportFragment.newInstance(UrlPath.getInstance().getMaterialRecordListUrl()));
        operatingReportFragment = OperatingReportFragment.newInstance(UrlPath.getInstance().getMaterialListUrl(), false);
        listFragment.add(operatingReportFragment);

        // The pager starts on page 0 without firing onPageSelected, so the first tab is marked
        // selected here by hand.
        oneLinearLayout.setSelected(true);

        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, listFragment);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping syncs the tabs and title here. The setCurrentItem inside onChange fires
                // this listener once more with the same position, and that repeat call does not
                // move the pager again.
                onChange(position);
            }
        });

        twoLinearLayout.setOnClickListener(this);
        oneLinearLayout.setOnClickListener(this);
        autoToolbar.setTitle("物料领退");
    }

    @Override
    public void isStart() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.oneLinearLayout) {
            onChange(0);
        } else if (id == R.id.twoLinearLayout) {
            onChange(1);
            // Page 1 reloads on every tap of its tab, but not when it is reached by swiping.
            if (operatingReportFragment != null) {
                operatingReportFragment.loadData();
            }
        }

    }

    /**
     * Callers here pass only 0 or 1: 0 titles the screen for material issue and return, and 1
     * titles it for inventory lookup.
     */
    private void onChange(int current) {
        viewPager.setCurrentItem(current);
        oneLinearLayout.setSelected(current == 0);
        twoLinearLayout.setSelected(current == 1);
        autoToolbar.setTitle(current == 0 ? "物料领退" : "库存查询");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
