/*
 * Shows one selected second-level grid on the map and fills a bottom panel with its details.
 * initEventAndData reads the grid bean from the "DATA" extra. isStart then draws the grid, adds
 * markers for the staff found in the bean, requests the grid's clock-in list and fills the panel.
 * showResult adds the clock-in markers when that request answers. Every marker is kept in
 * twoLevelMarkers so clearMap can remove it along with the base overlays. Tapping the map or a
 * marker either re-shows the panel, shows the clock-in panel, or opens the person page and closes
 * this one.
 */
package com.obravik.location_module.ui.location.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.EmpStaticEntityBean;
import com.obravik.network_library.model.location.GetWorkGridBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * <pre>
 *     desc   : 网格信息界面
 *     desc   : 选中某个二级网格的详情页面
 * </pre>
 */
@Route(path = "/location/GridDetailsModuleActivity")
public class GridDetailsModuleActivity extends AbsModuleActivity {

    /**
     * Set only in initEventAndData. If the extra is missing it stays null, and isStart then draws
     * and requests nothing.
     */
    private GetWorkGridBean selectTwoGetWorkGridBean;

    /**
     * Handed to drawGrid2AMap together with the selected grid, and emptied in clearMap.
     */
    private Map<String, String> twoLevelViews = new HashMap<>();

    /**
     * Holds the staff markers added in isStart and the clock-in markers added in showResult, so
     * clearMap can take each one off the map.
     */
    private List<Marker> twoLevelMarkers = new ArrayList<>();

    /**
     * 设置列表内容信息
     */
    private void setGridLayoutDetails(GetWorkGridBean bean) {
        // The bean must be non-null, because its getters are called without a check.
        showBottomViewVisibility(areaContentLinearLayout);
        // Area type "1" makes the edge-type and road-length rows visible. Other types never hide
        // them here, so their visibility then comes from the layout.
        if (TextUtils.equals(bean.getAreaType(), "1")) {
            _unilateralTextView.setVisibility(View.VISIBLE);
            unilateralTextView.setVisibility(View.VISIBLE);
            _lengthTextView.setVisibility(View.VISIBLE);
            lengthTextView.setVisibility(View.VISIBLE);
        }
        areaNameTextView.setText(StrUtil.getDefaultValue(bean.getGridName()));
        // The area value, or StrUtil's default when it is empty, is combined with the "m²" unit.
        areaTextView.setText(StrUtil.combinationStr(StrUtil.getDefaultValue(bean.getGridArea()), "m²"));
        unilateralTextView.setText(StrUtil.getDefaultValue(bean.getGridEdgeTypeName()));
        lengthTextView.setText(StrUtil.getDefaultValue(bean.getRoadLength()));
        areaPersonTextView.setText(StrUtil.getDefaultValue(bean.getGridHeadEmpName()));

        // Kept in a local so the click listener below dials the number that was shown when the
        // panel was filled.
        String userContact = StrUtil.getDefaultValue(bean.getUserContact());
        areaPhoneTextView.setText(userContact);
        areaPhoneTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LocationModuleUtils.callPhone(userContact);
            }
        });
        areaDistrictTextView.setText(StrUtil.getDefaultValue(bean.getZoneName()));
        areaRegionTextView.setText(StrUtil.getDefaultValue(bean.getRegionName()));
        areaTypeTextView.setText(StrUtil.getDefaultValue(bean.getAreaTypeName()));

        // Flags "1", "2" and "3" each get their own text colour and rounded outlined background.
        // Any other flag keeps whatever style the view already had.
        String workFlag = bean.getWorkFlag();
        areaStateTextView.setText(StrUtil.getDefaultValue(bean.getWorkFlagName()));
        if (TextUtils.equals(workFlag, "1")) {
            areaStateTextView.setTextColor(ContextCompat.getColor(atys, R.color.base_color_52c41a));
            areaStateTextView.setBackgroundResource(R.drawable.common_bg_f6ffed_stroke_b7eb8f_3_radius_12);
        } else if (TextUtils.equals(workFlag, "2")) {
            areaStateTextView.setTextColor(ContextCompat.getColor(atys, R.color.base_color_FF8F06));
            areaStateTextView.setBackgroundResource(R.drawable.common_bg_ffe9cd_stroke_ff8f06_3_radius_12);
        } else if (TextUtils.equals(workFlag, "3")) {
            areaStateTextView.setTextColor(ContextCompat.getColor(atys, R.color.base_color_FF5306));
            areaStateTextView.setBackgroundResource(R.drawable.common_bg_ffdccd_stroke_ff5306_3_radius_12);
        }
        // Opens the grid work details page, which reads this value through its @Autowired "gridId"
        // field.
        areaSeeMoreMsgTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/location/gridWorkDetailsActivity")
                        .withString("gridId", StrUtil.getDefaultValue(bean.getGridId()))
                        .navigation(atys);
            }
        });
    }

    @Override
    public void aMapOnClick(LatLng latlon) {
        // The tap point is checked against allBaseOverlayList. The panel is refilled only when at
        // least one overlay id comes back for it.
        List<String> idList = LocationModuleUtils.getBaseOverlayIdFromMap(latlon, allBaseOverlayList);
        MLog.e(TAG, "点击区域 查看区域详情");
        if (CollectionUtils.isNotEmpty(idList)) {
            setGridLayoutDetails(selectTwoGetWorkGridBean);
        }
    }

    /**
     * 清除地图覆盖信息
     */
    @Override
    public void clearMap() {
        // The base class clears its own overlays first. Then the grid-level map is emptied and
        // each extra marker is removed from the map.
        super.clearMap();
        if (twoLevelViews != null) {
            twoLevelViews.clear();
        }
        if (CollectionUtils.isNotEmpty(twoLevelMarkers)) {
            for (Marker marker : twoLevelMarkers) {
                marker.remove();
            }
        }
    }

    @Override
    public void getMarkerClick(Marker marker) {
        // The base class handles the click first. The marker's attached object then decides the
        // action: a clock-in record opens the clock panel, and a staff entity opens that person's
        // page.
        super.getMarkerClick(marker);
        Object obj = marker.getObject();
        if (obj instanceof EmpClockInBean) {
            EmpClockInBean empClockInBean = (EmpClockInBean) obj;
            showBottomClockLayout(empClockInBean);
        } else if (obj instanceof EmpStaticEntityBean) {
            EmpStaticEntityBean empStaticEntityBean = (EmpStaticEntityBean) obj;
            MLog.e(TAG, "进入人员的网格和打卡点界面");

            Bundle bundle = new Bundle();
            // Uses the same "DATA" key that initEventAndData reads, so the person page is expected
            // to read it the same way.
            bundle.putSerializable("DATA", empStaticEntityBean);
            ARouter.getInstance().build("/location/personDetailsModuleActivity")
                    .with(bundle)
                    .navigation(GridDetailsModuleActivity.this);
            // Closes this grid page so that Back from the person page does not return here.
            finish();
        }
    }

    @Override
    public void showResult(Object result, String url) {
        // Only the clock-in list response is handled here. The result is cast unchecked to a list
        // of clock-in beans.
        if (TextUtils.equals(url, URLs.GET_GRID_EMP_CLOCK_IN_LIST_URL)) {
            List<EmpClockInBean> empClockInBeanList = (List<EmpClockInBean>) result;
            if (CollectionUtils.isNotEmpty(empClockInBeanList)) {
                for (EmpClockInBean bean : empClockInBeanList) {
                    // A null marker means the helper added nothing, so it is not tracked.
                    Marker marker = LocationModuleUtils.addSingleObjectMarker(this, bean, gaodeAmap.mAMap);
                    if (marker != null) {
                        twoLevelMarkers.add(marker);
                    }
                }
            }
        }
    }


    @Override
    public void initEventAndData() {
        // Injection runs before the extras are read.
        ARouter.getInstance().inject(GridDetailsModuleActivity.this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Throws ClassCastException if the "DATA" extra holds some other Serializable
                // type.
                selectTwoGetWorkGridBean = (GetWorkGridBean) extras.getSerializable("DATA");

            }
        }
    }

    @Override
    public void isStart() {
        if (selectTwoGetWorkGridBean != null) {
            drawGrid2AMap(selectTwoGetWorkGridBean, twoLevelViews, true);

            // The staff to mark are taken from the grid bean itself, so they appear before the
            // network request below answers.
            List<EmpStaticEntityBean> list = LocationModuleUtils.findEmpStaticEntityBeans(selectTwoGetWorkGridBean);
            MLog.e(TAG, "绘制二级模式人员长度0：：："+CollectionUtils.size(list));
            if (CollectionUtils.isNotEmpty(list)) {
                for (EmpStaticEntityBean bean : list) {
                    Marker marker = LocationModuleUtils.addSingleObjectMarker(this, bean, gaodeAmap.mAMap);
                    if (marker != null) {
                        twoLevelMarkers.add(marker);
                    }
                }
            }
            // The answer arrives later in showResult, keyed by this URL, and its clock-in markers
            // are added then.
            mPresenter.getGridEmpClockInList(selectTwoGetWorkGridBean.getGridId(), URLs.GET_GRID_EMP_CLOCK_IN_LIST_URL);

            // The panel is filled at start without waiting for a map tap.
            setGridLayoutDetails(selectTwoGetWorkGridBean);
        }
    }



}
