/*
 * Hosts three analysis pages in a ViewPager under a tab strip, with a subsystem picker in the
 * toolbar. Tab taps move the pager, and every page change, whether from a tap or a swipe, goes
 * through onPageSelected to restyle the tabs. isStart draws a name watermark, builds the picker,
 * attaches the pages and asks the presenter for the subsystem list. The answer arrives in
 * showResult, which fills the picker behind a leading 全部 entry. Picking an entry posts it on the
 * event bus under -1127, and getSubsystemType and getListType let other code read the current
 * choice or the whole list.
 */
package com.obravik.home_module.ui.analyze.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.fragment.AbnormalAnalyzeFragment;
import com.obravik.home_module.ui.analyze.fragment.UseAnalyzeFragment;
import com.obravik.home_module.ui.analyze.fragment.WorkAnalyzeFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description 数据分析
 **/
@Route(path = "/home/dataAnalyzeActivity")
public class DataAnalyzeActivity extends BaseMvpActivity<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View, ViewPager.OnPageChangeListener {

    LinearLayout linRight;
    TextView tvRight;

    TextView tvTabWork;
    View viewTabWork;
    TextView tvTabAbnormal;
    View viewTabAbnormal;
    TextView tvTabUse;
    View viewTabUse;

    ViewPager viewPager;
    View waterMark;

    /**
     * The picker and listType share one list object; showResult rewrites it in place and hands it
     * back with setList.
     */
    private PopUtil<SubsystemBean> popType;
    private List<SubsystemBean> listType;
    /**
     * Kept so onPageSelected can reach the use page by index to trigger its load.
     */
    private List<Fragment> fragments;

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return new DataAnalyzePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_analyze_new;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Only binds views and listeners; isStart relies on waterMark and viewPager being bound
        // here.
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        tvTabWork = findViewById(R.id.tv_tab_work);
        viewTabWork = findViewById(R.id.view_tab_work);
        tvTabAbnormal = findViewById(R.id.tv_tab_abnormal);
        viewTabAbnormal = findViewById(R.id.view_tab_abnormal);
        tvTabUse = findViewById(R.id.tv_tab_use);
        viewTabUse = findViewById(R.id.view_tab_use);
        viewPager = findViewById(R.id.view_pager);
        waterMark = findViewById(R.id.view_mark);

        linRight.setOnClickListener(v -> onTypeSelect());

        findViewById(R.id.lin_tab_work).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_tab_abnormal).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_tab_use).setOnClickListener(this::onTabChange);
    }
    /**
     * Creates listType only if it is missing, so popType and listType must exist before showResult
     * runs; isStart calls this before the subsystem request goes out.
     */
    private  void initType () {
        if (listType==null)listType = new ArrayList<>();
        popType = new PopUtil<SubsystemBean>(this, listType);
        // Width is a third of the screen plus 40, e.g. a screen 1080 wide gives 360 + 40 = 400.
        popType.setWidth(ScreenUtils.getScreenWidth()/3 + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                tvRight.setText(listType.get(pos).getSubsystemName());
                // Posts the chosen subsystem under event code -1127 for any subscriber of that
                // code; the label then falls back to an empty string when the name is empty.
                EventBusUtils.post(-1127, listType.get(pos));
                tvRight.setText(StringUtils.isEmpty(listType.get(pos).getSubsystemName())?"":listType.get(pos).getSubsystemName());
            }
        });
    }

    public void onTypeSelect() {
        // Nothing opens until the subsystem list has arrived and filled listType.
        if (listType.size() > 0) {
            popType.show(linRight);
        }
    }

    /**
     * Current pager index, 0 to 2, in the order the pages were added in isStart.
     */
    public int getTabPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void isStart() {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // Watermark text is this prefix plus the employer name, or, when that is empty, the nick
        // name; with both empty it is the prefix alone.
        String name = "掌上环卫";
        if (!StringUtils.isEmpty(loginBean.getEmployerName())){
            name +=loginBean.getEmployerName();
        }else if(!StringUtils.isEmpty(loginBean.getNickName())){
            name+=loginBean.getNickName();
        }
        WaterMarkDrawable drawable = new WaterMarkDrawable(name);
        waterMark.setBackground(drawable);
        initType();
        viewPager.addOnPageChangeListener(this);
        // The pager holds three pages, one per tab: index 0 is the work analysis, index 1 the
        // abnormal analysis and index 2 the use analysis.
        fragments = new ArrayList<>();
        fragments.add(WorkAnalyzeFragment.newInstance());
        fragments.add(AbnormalAnalyzeFragment.newInstance());
        fragments.add(UseAnalyzeFragment.newInstance());
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The reply comes back through showResult with codeVehSubsystemList.
        mPresenter.getVehSubsystemList();
    }

    @Override
    public void onPageSelected(int position) {
        // Restyling happens here rather than in the tap handler so that swipes update the tabs
        // too.
        onTabChange(position);
        // The use page loads on its own only when it is made while its tab shows; made beside
        // another tab, it loads when it is picked.
        if (position == 2) {
            ((UseAnalyzeFragment) fragments.get(2)).requestData();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object module, String codeVehSubsystemList) {
        // The code check ensures module is cast to a subsystem list only for that response.
        if (DataAnalyzePresenter.codeVehSubsystemList.equals(codeVehSubsystemList)) {
            List<SubsystemBean> list = (List<SubsystemBean>) module;
            listType.clear();
            // A synthetic 全部 entry with an empty first field goes first, so a reply of 3
            // subsystems gives 4 entries; selecting index 0 makes it the default choice.
            listType.add(new SubsystemBean("","全部"));
            listType.addAll(list);
            popType.setList(listType);
            popType.setSelectedPosition(0);
        }
    }

    public void onTabChange(View view) {
        // Rapid repeat taps are ignored; the page change itself drives the restyle through
        // onPageSelected.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.lin_tab_work) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.lin_tab_abnormal) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.lin_tab_use) {
            viewPager.setCurrentItem(2);
        }
    }

    private void onTabChange(int type) {
        // All three tabs are dimmed and their indicators hidden first, then only the selected one
        // is lit; a type outside 0 to 2 leaves all three dimmed.
        tvTabWork.setTextColor(ContextCompat.getColor(this, R.color.base_color_e3f89f));
        tvTabAbnormal.setTextColor(ContextCompat.getColor(this, R.color.base_color_e3f89f));
        tvTabUse.setTextColor(ContextCompat.getColor(this, R.color.base_color_e3f89f));
        viewTabWork.setVisibility(View.INVISIBLE);
        viewTabAbnormal.setVisibility(View.INVISIBLE);
        viewTabUse.setVisibility(View.INVISIBLE);
        if (type == 0) {
            tvTabWork.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewTabWork.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tvTabAbnormal.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewTabAbnormal.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tvTabUse.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewTabUse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public SubsystemBean  getSubsystemType(){
        // Returns an empty SubsystemBean when the picker is not built, nothing is selected (-1) or
        // the list is empty; otherwise the selected entry, which is 全部 right after loading.
        if (popType==null||popType.getSelectedPosition()==-1||listType==null||listType.size()==0)return new SubsystemBean();
        return listType.get(popType.getSelectedPosition());
    }

    public static List getListType(DataAnalyzeActivity dataAnalyzeActivity) {
        // Returns the activity's own list object, so callers see later updates made by showResult.
        return dataAnalyzeActivity.listType;
    }
}
