/*
 * Hosts a two-page vehicle operation screen: a ViewPager with a ranking fragment at index 0 and an
 * OperatingFactorFragment1 at index 1, plus a header dropdown that filters by vehicle class. Tab
 * clicks and the optional showTag extra move the pager. Each page selection restyles the tabs,
 * resets the dropdown to its first entry, posts a reset event carrying the page index, and asks
 * the presenter for vehicle classes: isUseRatio is false on page 0 and true on page 1. The
 * presenter's answer arrives in showResult, which rebuilds the shared carTypes list behind the
 * popup, and getCarType exposes the chosen class code publicly.
 */
package com.obravik.home_module.ui.operate.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate.fragment.CarRankFragment;
import com.obravik.home_module.ui.operate.fragment.OperatingFactorFragment1;
import com.obravik.home_module.ui.operate.presenter.IOperateContract;
import com.obravik.home_module.ui.operate.presenter.OperatePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * des:车辆运营页面
 * ================================================
 */
@Route(path = "/home/carOperateActivity")
public class CarOperateActivity extends BaseMvpActivity<IOperateContract.Presenter> implements IOperateContract.View, ViewPager.OnPageChangeListener {

    /**
     * Header area that opens the vehicle class dropdown; the popup is shown anchored to it.
     */
    LinearLayout linRight;

    TextView tvRight;

    /**
     * Label and underline for page 0; onTabChange(int) recolours the label and toggles the
     * underline.
     */
    TextView tvRanking;
    View viewRanking;

    /**
     * Label and underline for page 1, styled by onTabChange(int) in the same way as the page 0
     * pair.
     */
    TextView tvAvailability;

    View viewAvailability;

    ViewPager viewPager;

    /**
     * Dropdown over carTypes; its selected position picks the entry whose code getCarType returns.
     */
    private PopUtil<CarTypeBean.VehClassListBean> popCarType;


    /**
     * Pager pages in fixed order, index 0 ranking and index 1 operating factor; isStart casts
     * index 1 to OperatingFactorFragment1.
     */
    private List<Fragment> fragments;
    /**
     * Vehicle classes shown in the dropdown; after showResult loads them, index 0 is a synthetic
     * all-classes entry with an empty code.
     */
    private List<CarTypeBean.VehClassListBean> carTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_operate;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(com.obravik.home_module.R.id.auto_toolbar);
    }

    @Override
    public IOperateContract.Presenter initPresenter() {
        return new OperatePresenter(this);
    }

    /**
     * Binds views and click listeners, creates the popup over the still-empty carTypes list and
     * builds the pager; the page listener is added only after the adapter is set.
     */
    @Override
    public void initEventAndData() {
        linRight = findViewById(R.id.lin_right);
        tvRight = findViewById(R.id.tv_right);
        tvRanking = findViewById(R.id.tv_operate_ranking);
        viewRanking = findViewById(R.id.view_operate_ranking);
        tvAvailability = findViewById(R.id.tv_operate_availability);
        viewAvailability = findViewById(R.id.view_operate_availability);
        viewPager = findViewById(R.id.vp);
        linRight.setOnClickListener(v -> onProjectSelect());
        findViewById(R.id.lin_operate_ranking).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_operate_availability).setOnClickListener(this::onTabChange);
        carTypes = new ArrayList<>();
        popCarType = new PopUtil<>(this, carTypes);
        // Popup width is a third of the screen width plus 40; on a 1080-pixel-wide screen that is
        // 360 + 40 = 400.
        popCarType.setWidth((ScreenUtils.getScreenWidth()) / 3 + 40);
        popCarType.setStick(false);
        popCarType.setShowBg(false);
        initTabAdapter();
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * With the extra showTag equal to 1, the screen opens on page 1, loads classes with isUseRatio
     * true and calls setTag(true) on the page 1 fragment. Any other value, a missing extra or
     * missing extras load classes for page 0 with isUseRatio false. The item click listener is
     * attached here, so choosing a class re-posts the reset event for the current page.
     */
    @Override
    public void isStart() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("showTag",-1)==1) {
            onTabChange(1);
            viewPager.setCurrentItem(1);
            getType(true);
            // fragments was filled in initEventAndData, so index 1 exists here; the check only
            // guards against a null or empty list.
            if(!ObjectUtils.isEmpty(fragments) && fragments.size()>0) {
                ((OperatingFactorFragment1)fragments.get(1)).setTag(true);
            }
        } else {
            getType(false);
        }
        popCarType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                triggerEventReset(CarOperateActivity.this);
            }
        });
    }
    /**
     * Sends the flag as the request parameter isUseRatio to the car-type endpoint through the
     * presenter; page 1 uses true and page 0 uses false.
     */
    private void getType(boolean isUseRatio) {
        HttpParams params = new HttpParams(URLs.CAR_TYPES);
        params.put("isUseRatio", isUseRatio);
        mPresenter.getCarType(params);
    }

    /**
     * The order of adds here defines the page indexes that onTabChange, onPageSelected and isStart
     * rely on.
     */
    private void initTabAdapter() {
        fragments = new ArrayList<>();
        fragments.add(CarRankFragment.newInstance());
        fragments.add(OperatingFactorFragment1.newInstance());
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * Empties and drops both lists after the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (carTypes != null) {
            carTypes.clear();
            carTypes = null;
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs for tab clicks, swipes and setCurrentItem calls that change the page. It restyles the
     * tabs, moves the dropdown back to the all-classes entry if the list is loaded, posts the
     * reset event, then reloads classes for the new page. Example: swiping to page 1 selects index
     * 0 in the popup, posts the event with 1 and requests with isUseRatio true.
     */
    @Override
    public void onPageSelected(int position) {
        onTabChange( position);
        if (popCarType!=null&& carTypes!=null&&carTypes.size()!=0){
            popCarType.setSelectedPosition(0);
        }
        setEventReset( );
        if (position==0){
            getType(false);
        }else if(position==1){
            getType(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets both tabs to the base colour with hidden underlines, then highlights one: 0 marks the
     * ranking tab, and any other value marks the availability tab and also moves the pager to page
     * 1.
     */
    private void onTabChange(int position) {
        tvRanking.setTextColor(getResources().getColor(com.obravik.home_module.R.color.base_color_e3f89f));
        tvAvailability.setTextColor(getResources().getColor(com.obravik.home_module.R.color.base_color_e3f89f));
        viewRanking.setVisibility(View.INVISIBLE);
        viewAvailability.setVisibility(View.INVISIBLE);
        if (position == 0) {
            tvRanking.setTextColor(getResources().getColor(com.obravik.home_module.R.color.white));
            viewRanking.setVisibility(View.VISIBLE);
        } else {
            tvAvailability.setTextColor(getResources().getColor(com.obravik.home_module.R.color.white));
            viewAvailability.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Click handler for both tab containers; it only moves the pager, and the styling follows
     * through onPageSelected. NoDoubleClickUtils drops rapid repeat clicks, and other view ids do
     * nothing.
     */
    public void onTabChange(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int viewId = view.getId();
        if (viewId == com.obravik.home_module.R.id.lin_operate_ranking) {
            viewPager.setCurrentItem(0);
        } else if (viewId == com.obravik.home_module.R.id.lin_operate_availability) {
            viewPager.setCurrentItem(1);
        }
    }
    /**
     * Static entry used by the popup's item listener to post the reset event for the given
     * activity.
     */
    public static void triggerEventReset(CarOperateActivity activity) {
        activity.setEventReset();
    }
    /**
     * Posts event code -1110 with the current page index, 0 or 1, as payload.
     */
    private void  setEventReset(  ) {
        EventBusUtils.post(-1110,viewPager.getCurrentItem());
    }
    /**
     * Shows the dropdown under linRight only once classes are loaded; with a null or empty list it
     * shows a toast saying no vehicle type was found. The double-click guard applies only to the
     * show path.
     */
    public void onProjectSelect() {
        if (!(carTypes==null||carTypes.size()==0)) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                popCarType.show(linRight);
            }
        }else {
            ToastUtils.show("未查到车辆类型!");
        }
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Handles only results tagged "1", cast to CarTypeBean. The list is rebuilt in place: it is
     * cleared, given an all-classes entry labelled 全部 with an empty code, then filled with the
     * server classes, and the popup is pointed back at it with entry 0 selected. Example: two
     * server classes give a three-entry list with the all-classes entry first.
     */
    @Override
    public void showResult(Object result, String type) {
        if ("1".equals(type)) {
            List<CarTypeBean.VehClassListBean> carTypeList = ((CarTypeBean) result).getVehClassList();
            carTypes.clear();
            CarTypeBean.VehClassListBean carTypeAll = new CarTypeBean.VehClassListBean();
            carTypeAll.setVehClass("全部");
            carTypeAll.setVehCode("");
            carTypes.add(carTypeAll);
            carTypes.addAll(carTypeList);
            popCarType.setList(carTypes);
            popCarType.setSelectedPosition(0);
        }
    }

    /**
     * Returns the selected class code, or an empty string when there is no popup, no selection
     * (-1) or the selected entry has an empty code. Example: with [全部 (""), a class with code C],
     * selecting 1 returns C and selecting 0 returns "".
     */
    public String getCarType() {
        return popCarType != null && popCarType.getSelectedPosition() != -1 && !StringUtils.isEmpty(carTypes.get(popCarType.getSelectedPosition()).getVehCode())
                ? carTypes.get(popCarType.getSelectedPosition()).getVehCode() : "";
    }

    @Override
    public void showError(String msg) {

    }

}
