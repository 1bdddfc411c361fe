/*
 * Shows five facility categories as a swipeable pager with a matching row of tab labels, and keeps
 * the highlighted tab and the visible page in step. isStart fills the pager with five
 * FacilityFragment pages, created with indexes 0 to 4, and registers this fragment as the pager's
 * page listener. A tab click highlights its label through onFacilityTabCheck and then moves the
 * pager. A swipe reaches onPageSelected, which highlights the tab for the new page. The tab
 * handlers, the page list and the onPageSelected branches must all use the same 0–4 order.
 */
package com.obravik.common_library.ui.manage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.ui.manage.fragment.facility.FacilityFragment;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view side of the manage contract, with its presenter from initPresenter, and as
 * the page listener of its own pager.
 */
public class FacilityListFragment extends BaseFragment<IManageContract.Presenter>   implements IManageContract.View, ViewPager.OnPageChangeListener {

    /**
     * Holds the pages in pager order, so a page's index here is the number its tab passes to
     * setCurrentItem.
     */
    private List<Fragment> listFacility;

    /**
     * Each category has a label and an underline view. The selected tab shows a dark label and a
     * visible underline, and every other tab shows a grey label and a hidden underline.
     */
    @BindView(R2.id.tv_type_facility_park)
    TextView tvTypeFacilityPark;
    @BindView(R2.id.view_type_facility_park)
    View viewTypeFacilityPark;

    @BindView(R2.id.tv_type_facility_dump)
    TextView tvTypeFacilityDump;

    @BindView(R2.id.view_type_facility_dump)
    View viewTypeFacilityDump;

    @BindView(R2.id.tv_view_type_facility_station)
    TextView tvTypeFacilityStation;

    @BindView(R2.id.view_view_type_facility_station)
    View viewTypeFacilityStation;

    @BindView(R2.id.tv_view_type_facility_oil)
    TextView tvTypeFacilityOil;

    @BindView(R2.id.view_view_type_facility_oil)
    View viewTypeFacilityOil;

    @BindView(R2.id.tv_view_type_facility_water)
    TextView tvTypeFacilityWater;

    @BindView(R2.id.view_view_type_facility_water)
    View viewTypeFacilityWater;

    @BindView(R2.id.vp_facility)
    ViewPager vpFacility;

    /**
     * 重置所有标签样式，并高亮选中的标签
     */
    private void onFacilityTabCheck(TextView textView, View view){
        // INVISIBLE rather than GONE keeps each underline's space in the layout while it is
        // hidden.
        viewTypeFacilityPark.setVisibility(View.INVISIBLE);
        viewTypeFacilityDump.setVisibility(View.INVISIBLE);
        viewTypeFacilityStation.setVisibility(View.INVISIBLE);
        viewTypeFacilityOil.setVisibility(View.INVISIBLE);
        viewTypeFacilityWater.setVisibility(View.INVISIBLE);

        tvTypeFacilityPark.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeFacilityDump.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeFacilityStation.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeFacilityOil.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeFacilityWater.setTextColor(getResources().getColor(R.color.base_color_999999));

        // Only the passed pair is restyled after the reset, so exactly one tab looks selected. The
        // caller must pass the label and underline of the same tab.
        textView.setTextColor(getResources().getColor(R.color.base_color_333333));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定布局
     *
     * @return 布局id
     */
    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_facility_manage;
    }

    @Override
    public void isStart() {
        // This listener lets swipes, not only tab clicks, update the tab styling. Nothing in this
        // class styles the tabs before the first click or page change.
        vpFacility.addOnPageChangeListener(this);
        listFacility = new ArrayList<>();
        // The creation order 0 to 4 fixes which page each tab and each onPageSelected branch
        // refers to. Adding a category means changing all three places together.
        listFacility.add(FacilityFragment.newInstance(0));
        listFacility.add(FacilityFragment.newInstance(1));
        listFacility.add(FacilityFragment.newInstance(2));
        listFacility.add(FacilityFragment.newInstance(3));
        listFacility.add(FacilityFragment.newInstance(4));
        // The child fragment manager makes the pages nested fragments owned by this fragment
        // rather than by the activity.
        SaveStatePagerAdapter saveStatePagerAdapter =
                new SaveStatePagerAdapter(getChildFragmentManager(),
                        vpFacility,
                        listFacility);
        vpFacility.setAdapter(saveStatePagerAdapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    /**
     * 在此处进行业务操作
     */
    @Override
    public void doBusiness() {

    }

    /**
     * 控件点击回调
     *
     * @param view 被点击的控件
     */
    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * 请求成功数据
     *
     * @param o 数据结果对象
     */
    @Override
    public void showResult(Object o) {

    }

    /**
     * 请求成功数据，带数据标识
     *
     * @param o   数据结果对象
     * @param aID 返回数据标识tag
     */
    @Override
    public void showResult(Object o, String aID) {

    }

    /**
     * 请求失败的错误信息
     *
     * @param errMsg 错误信息
     */
    @Override
    public void showError(String errMsg) {

    }

    @OnClick(R2.id.lin_type_facility_park)
    public void lin_type_facility_park_OnClick() {
        // A click that NoDoubleClickUtils reports as a double click is dropped, so neither the
        // styling nor the page changes.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onFacilityTabCheck(tvTypeFacilityPark, viewTypeFacilityPark);
            // When this changes the page, onPageSelected fires and applies the same styling again,
            // which leaves the result unchanged.
            vpFacility.setCurrentItem(0);
        }
    }

    @OnClick(R2.id.lin_type_facility_dump)
    public void lin_type_facility_dump_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onFacilityTabCheck(tvTypeFacilityDump, viewTypeFacilityDump);
            vpFacility.setCurrentItem(1);
        }
    }

    @OnClick(R2.id.lin_view_type_facility_station)
    public void lin_view_type_facility_station_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onFacilityTabCheck(tvTypeFacilityStation, viewTypeFacilityStation);
            vpFacility.setCurrentItem(2);
        }
    }

    @OnClick(R2.id.lin_view_type_facility_oil)
    public void lin_view_type_facility_oil_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onFacilityTabCheck(tvTypeFacilityOil, viewTypeFacilityOil);
            vpFacility.setCurrentItem(3);
        }
    }

    @OnClick(R2.id.lin_view_type_facility_water)
    public void lin_view_type_facility_water_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onFacilityTabCheck(tvTypeFacilityWater, viewTypeFacilityWater);
            vpFacility.setCurrentItem(4);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping from the first page to the second gives position 1 and highlights
        // the dump tab. A position outside 0–4 leaves the tabs as they were.
        if(position == 0){
            onFacilityTabCheck(tvTypeFacilityPark, viewTypeFacilityPark);
        }else if(position == 1){
            onFacilityTabCheck(tvTypeFacilityDump, viewTypeFacilityDump);
        }else if(position == 2){
            onFacilityTabCheck(tvTypeFacilityStation, viewTypeFacilityStation);
        }else if(position == 3){
            onFacilityTabCheck(tvTypeFacilityOil, viewTypeFacilityOil);
        }else if(position == 4){
            onFacilityTabCheck(tvTypeFacilityWater, viewTypeFacilityWater);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 实例化Presenter
     */
    @Override
    protected IManageContract.Presenter initPresenter() {
        // A new presenter is built each time the base class asks for one. The result and error
        // callbacks above are empty, so nothing it delivers changes this screen.
        return new ManagePresenter();
    }
}
