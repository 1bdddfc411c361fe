/*
 * Hosts three analysis pages (oil, water, cost) in a ViewPager with a clickable tab row, plus a
 * popup for choosing a subsystem type. When the screen starts, it asks the presenter for the
 * subsystem list. The reply arrives in showResult under the tag "codeVehSubsystemList", which
 * rebuilds listType with a leading "全部" entry and selects it. Picking an item updates the header
 * text and posts event -1131 with the chosen bean. Tab taps and swipes both end in onPageSelected,
 * which restyles the tabs and asks the water and cost pages for data the first time each is shown.
 */
package com.obravik.common_library.ui.synthesize.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.ui.synthesize.fragment.CostAnalyzeFragment;
import com.obravik.common_library.ui.synthesize.fragment.OilAnalyzeFragment;
import com.obravik.common_library.ui.synthesize.fragment.WaterAnalyzeFragment;
import com.obravik.common_library.ui.synthesize.presenter.ISynthesizeContract;
import com.obravik.common_library.ui.synthesize.presenter.SynthesizePresenter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.network_library.model.SubsystemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合分析
 */
public class SynthesizeAnalyzeActivity extends BaseMvpActivity<ISynthesizeContract.Presenter> implements ISynthesizeContract.View,ViewPager.OnPageChangeListener  {

    /**
     * Each tab has a label and an underline view; onTabCheck switches them together.
     */
    LinearLayout linRight;
    TextView tvRight;
    TextView tvOil;
    View viewOil;
    TextView tvWater;
    View viewWater;
    TextView tvCost;
    View viewCost;

    ViewPager viewPager;
    private List<Fragment> listFragment;

    /**
     * Shared with popType, which gets this list in initType. After a load, index 0 is the "全部"
     * entry with an empty code.
     */
    private List<SubsystemBean> listType;//功能类型
    private PopUtil<SubsystemBean> popType;
    /**
     * 1 means onTypeSelect found no types and started a reload, so showResult should open the
     * popup when the list arrives; 0 means it should not.
     */
    private int hasType = 0;//是否先初始化功能类型

    /**
     * Per-page flags saying whether onPageSelected has already requested that page's data. isShow0
     * is set during setup, so getOilData is never called from here.
     */
    private boolean isShow0,isShow1,isShow2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_synthesize_analyze;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);

        tvOil = findViewById(R.id.tv_oil);
        viewOil = findViewById(R.id.view_oil);
        tvWater = findViewById(R.id.tv_water);
        viewWater = findViewById(R.id.view_water);
        tvCost = findViewById(R.id.tv_cost);
        viewCost = findViewById(R.id.view_cost);

        viewPager = findViewById(R.id.view_pager);

        // All three tab containers share one handler, which picks the page by view id.
        findViewById(R.id.lin_oil).setOnClickListener(this::onOil);
        findViewById(R.id.lin_water).setOnClickListener(this::onOil);
        findViewById(R.id.lin_cost).setOnClickListener(this::onOil);

        linRight.setOnClickListener( view -> onTypeSelect());

        listFragment = new ArrayList<>();
        listFragment.add(OilAnalyzeFragment.newInstance());
        listFragment.add(WaterAnalyzeFragment.newInstance());
        listFragment.add(CostAnalyzeFragment.newInstance());

        viewPager.addOnPageChangeListener(this);
        SaveStatePagerAdapter saveStatePagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, listFragment);
        viewPager.setAdapter(saveStatePagerAdapter);
        // With a limit of 3, every fragment stays alive, so data a page has loaded survives tab
        // switches.
        viewPager.setOffscreenPageLimit(listFragment.size());

        isShow0 = true;

        // Must run before isStart, because showResult and onTypeSelect use popType.
        initType();
    }

    @Override
    public void isStart() {
        getTabCount();
        // The result comes back through showResult(Object, String) with the tag
        // "codeVehSubsystemList".
        mPresenter.getVehSubsystemList();
    }

    public int getTabPosition(){
        return viewPager.getCurrentItem();
    }

    /**
     * Returns an empty bean when the popup or list is missing or empty, or when nothing is
     * selected (-1). Right after a load, the selection is 0, so this returns the "全部" bean.
     */
    public SubsystemBean getType(){
        if(popType != null && listType != null && listType.size() != 0 && popType.getSelectedPosition() != -1){
            return listType.get(popType.getSelectedPosition());
        }
        return new SubsystemBean();
    }

    //获取不含全部功能类型
    public List<SubsystemBean> getTypeList(){
        // Skips entries with an empty subsystem code, which drops the added "全部" entry: [全部, A, B]
        // gives [A, B].
        List<SubsystemBean> list = new ArrayList<>();
        if(listType != null && listType.size() != 0){
            for(int i = 0 ; i < listType.size() ; i++){
                if(!StringUtils.isEmpty(listType.get(i).getSubsystemCode())){
                    list.add(listType.get(i));
                }
            }
        }
        return list;
    }

    public void onOil(View view){

        // Changing the current item triggers onPageSelected through the listener registered in
        // initEventAndData.
        int id = view.getId();
        if (id == R.id.lin_oil) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.lin_water) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.lin_cost) {
            viewPager.setCurrentItem(2);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Position matches the order of listFragment: 0 oil, 1 water, 2 cost.
        if(position == 0){
            onTabCheck(tvOil,viewOil);
            if(!isShow0){
                isShow0 = true;
                ((OilAnalyzeFragment)listFragment.get(position)).getOilData();
            }
        }else if(position == 1)
        {
            onTabCheck(tvWater,viewWater);
            // The flag is set before loading, so later visits to this page do not request data
            // again.
            if(!isShow1){
                isShow1 = true;
                ((WaterAnalyzeFragment)listFragment.get(position)).getWaterData();
            }


        }else if(position == 2){
            onTabCheck(tvCost,viewCost);
            if(!isShow2){
                isShow2 = true;
                ((CostAnalyzeFragment)listFragment.get(position)).getCostData();
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    private void onTabCheck(TextView tv,View view){

        // Resets every tab to the dimmed color and hidden underline, then highlights only the
        // chosen pair.
        viewOil.setVisibility(View.INVISIBLE);
        viewWater.setVisibility(View.INVISIBLE);
        viewCost.setVisibility(View.INVISIBLE);

        tvOil.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        tvWater.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        tvCost.setTextColor(getResources().getColor(R.color.base_color_e3f89f));

        tv.setTextColor(getResources().getColor(R.color.white));
        view.setVisibility(View.VISIBLE);
    }

    private void getTabCount() {

    }

    //////功能类型////////////////////////////////////////////////////

    private void initType(){
        // Keeps an existing list so popType and showResult work on the same instance.
        if(listType == null){
            listType = new ArrayList<>();
        }

        popType = new PopUtil<>(this, listType);
        // The popup is one third of the screen width plus 40 px.
        popType.setWidth(ScreenUtils.getScreenWidth()/3+40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // The position indexes the same listType the popup displays, so the label and the
                // posted bean match the tapped row.
                tvRight.setText(listType.get(position).getSubsystemName());
                EventBusUtils.post(-1131,listType.get(position));
                getTabCount();
            }

        });
    }
    public void onTypeSelect() {
        // Taps that NoDoubleClickUtils reports as double clicks are ignored.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if(listType.size() > 0){
                hasType = 0;
                popType.show(linRight);
            }else{

                // There are no types yet, so fetch them; showResult opens the popup because
                // hasType is 1.
                hasType = 1;
                mPresenter.getVehSubsystemList();

            }
        }
    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object object) {

    }
    @Override
    public void showResult(Object object, String tag) {

        if("codeVehSubsystemList".equals(tag)){//功能类型
            List<SubsystemBean> list = (List<SubsystemBean>) object;
            // The list is replaced in place instead of reassigned, because popType was built on
            // this instance.
            listType.clear();
            listType.add(new SubsystemBean("","全部"));
            listType.addAll(list);
            popType.setList(listType);
            // Each reload resets the selection to "全部".
            popType.setSelectedPosition(0);

            // hasType stays 1 after this, until onTypeSelect is called with a non-empty list.
            if(hasType == 1){
                popType.show(linRight);
            }
        }
    }

    @Override
    public ISynthesizeContract.Presenter initPresenter() {
        return new SynthesizePresenter();
    }
}
