/*
 * Hosts four vehicle lists in a ViewPager, one CarFragment per tab at indexes 0 to 3, with a
 * clickable tab strip above it. Tab clicks restyle the strip and move the pager, and swipes reach
 * onPageSelected, which restyles the matching tab. Both paths go through onCarTabCheck, so the tab
 * order must match the page order. The presenter is created, but the view callbacks of the
 * contract are left empty.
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
import com.obravik.common_library.ui.manage.fragment.car.CarFragment;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CarListFragment extends BaseFragment<IManageContract.Presenter> implements IManageContract.View, ViewPager.OnPageChangeListener {

    /**
     * Annotations use R2 ids because annotation arguments must be compile-time constants; each tab
     * pairs a label with an indicator view.
     */
    @BindView(R2.id.tv_type_car_all)
    TextView tvTypeCarAll;
    @BindView(R2.id.view_type_car_all)
    View viewTypeCarAll;
    @BindView(R2.id.tv_type_car_online)
    TextView tvTypeCarOnline;
    @BindView(R2.id.view_type_car_online)
    View viewTypeCarOnline;
    @BindView(R2.id.tv_type_car_work)
    TextView tvTypeCarWork;
    @BindView(R2.id.view_type_car_work)
    View viewTypeCarWork;
    @BindView(R2.id.tv_type_car_offline)
    TextView tvTypeCarOffline;
    @BindView(R2.id.view_type_car_offline)
    View viewTypeCarOffline;
    @BindView(R2.id.vp_car)
    ViewPager vpCar;
    /**
     * Pages in tab order: index i here is the pager position for tab i.
     */
    private List<Fragment> listCar;

    /**
     * Resets all four tabs to grey text and invisible indicators, then highlights the given pair.
     * INVISIBLE rather than GONE keeps each indicator's space, so the strip does not change size
     * when the selection moves.
     */
    private void onCarTabCheck(TextView tv, View view) {
        viewTypeCarAll.setVisibility(View.INVISIBLE);
        viewTypeCarOnline.setVisibility(View.INVISIBLE);
        viewTypeCarWork.setVisibility(View.INVISIBLE);
        viewTypeCarOffline.setVisibility(View.INVISIBLE);
        tvTypeCarAll.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeCarOnline.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeCarWork.setTextColor(getResources().getColor(R.color.base_color_999999));
        tvTypeCarOffline.setTextColor(getResources().getColor(R.color.base_color_999999));
        tv.setTextColor(getResources().getColor(R.color.base_color_333333));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_car_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String flag) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // The listener is attached before the adapter is set. isStart styles no tab itself, so the
        // tab shown at first takes its look from the layout.
        vpCar.addOnPageChangeListener(this);
        listCar = new ArrayList<>();
        // The value passed to newInstance equals the page index, matching the positions used by
        // the click handlers and onPageSelected.
        listCar.add(CarFragment.newInstance(0));
        listCar.add(CarFragment.newInstance(1));
        listCar.add(CarFragment.newInstance(2));
        listCar.add(CarFragment.newInstance(3));
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getChildFragmentManager(),vpCar,listCar);
        vpCar.setAdapter(adapter);
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @OnClick(R2.id.lin_type_car_all)
    void lin_type_car_all_Click() {
        // Returns early when NoDoubleClickUtils reports a repeat click. A click restyles the tab
        // directly, and setCurrentItem may then trigger onPageSelected, which restyles the same
        // tab again with the same result.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        onCarTabCheck(tvTypeCarAll, viewTypeCarAll);
        vpCar.setCurrentItem(0);
    }

    @OnClick(R2.id.lin_type_car_online)
    void lin_type_car_online_Click() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        onCarTabCheck(tvTypeCarOnline, viewTypeCarOnline);
        vpCar.setCurrentItem(1);
    }

    @OnClick(R2.id.lin_type_car_work)
    void lin_type_car_work_Click() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        onCarTabCheck(tvTypeCarWork, viewTypeCarWork);
        vpCar.setCurrentItem(2);
    }

    @OnClick(R2.id.lin_type_car_offline)
    void lin_type_car_offline_Click() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        onCarTabCheck(tvTypeCarOffline, viewTypeCarOffline);
        vpCar.setCurrentItem(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 3 change nothing; with four pages in listCar none arrive.
        if (position == 0) {
            onCarTabCheck(tvTypeCarAll, viewTypeCarAll);
        } else if (position == 1) {
            onCarTabCheck(tvTypeCarOnline, viewTypeCarOnline);
        } else if (position == 2) {
            onCarTabCheck(tvTypeCarWork, viewTypeCarWork);
        } else if (position == 3) {
            onCarTabCheck(tvTypeCarOffline, viewTypeCarOffline);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
