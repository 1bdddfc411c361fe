/*
 * Road-level map screen for one grid, passed as the serializable "DATA" extra. isStart draws the
 * grid with the road flag set and adds a marker for each of its people. Tapping a person marker
 * opens PersonDetailsModuleActivity. Tapping a polyline, or tapping the map where a base overlay
 * is found, opens GridDetailsModuleActivity for the same grid. The polyLineOnClick flag makes a
 * map tap that follows a polyline click do nothing, so that tap does not navigate a second time.
 */
package com.obravik.location_module.ui.location.view;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.model.location.EmpStaticEntityBean;
import com.obravik.network_library.model.location.GetWorkGridBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 道路绘制
 */
@Route(path = "/location/roadModuleActivity")
public class RoadModuleActivity extends AbsModuleActivity {

    /**
     * Passed to drawGrid2AMap in isStart and emptied by clearMap.
     */
    private Map<String, String> twoLevelViews = new HashMap<>();

    private GetWorkGridBean selectTwoGetWorkGridBean;

    /**
     * Person markers added in isStart, kept so clearMap can remove them from the map.
     */
    private List<Marker> twoLevelMarkers = new ArrayList<>();

    /**
     * 手动触发绘制线条，如果此点击触发则不需要进行页面跳转
     */
    private boolean polyLineOnClick;

    @Override
    public void aMapOnClick(LatLng latLng) {
        // Relies on the polyline callback running before the map-tap callback for the same touch;
        // the flag is used once, then reset.
        if (polyLineOnClick) {
            polyLineOnClick = false;
        } else {
            //进入道路展示界面
            List regionByMap = LocationModuleUtils.getBaseOverlayIdFromMap(latLng, allBaseOverlayList);
            MLog.e(TAG,"从2级转到了3级模式0,找到了多少个区域："+ CollectionUtils.size(regionByMap));
            if (CollectionUtils.isNotEmpty(regionByMap)) {
                MLog.e(TAG,"从2级转到了3级模式1");
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", selectTwoGetWorkGridBean);
                ARouter.getInstance().build("/location/GridDetailsModuleActivity").with(bundle).navigation(this);
            }
        }
    }

    @Override
    public void clearMap() {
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
        super.getMarkerClick(marker);
        Object object = marker.getObject();
        if (object instanceof EmpStaticEntityBean) {
            EmpStaticEntityBean empStaticEntityBean = (EmpStaticEntityBean) object;
            MLog.e(TAG, "进入人员的网格和打卡点界面");
            Bundle bundle = new Bundle();
            // PersonDetailsModuleActivity reads this bean back from "DATA" in its
            // initEventAndData.
            bundle.putSerializable("DATA", empStaticEntityBean);
            ARouter.getInstance().build("/location/personDetailsModuleActivity").with(bundle).navigation(this);
        }
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Stays null when the extra is missing, and then isStart draws nothing.
                selectTwoGetWorkGridBean = (GetWorkGridBean) extras.getSerializable("DATA");
            }
        }
    }

    @Override
    public void isStart() {
        if (selectTwoGetWorkGridBean != null) {
            //绘制道路
            drawGrid2AMap(selectTwoGetWorkGridBean, twoLevelViews,true);
            //绘制人员
            List<EmpStaticEntityBean> empStaticEntityBeanList = LocationModuleUtils.findEmpStaticEntityBeans(selectTwoGetWorkGridBean);
            MLog.e(TAG, "绘制二级模式人员长度0：：：" + CollectionUtils.size(empStaticEntityBeanList));
            if (CollectionUtils.isNotEmpty(empStaticEntityBeanList)) {
                for (EmpStaticEntityBean empStaticEntityBean : empStaticEntityBeanList) {
                    // Only markers that were actually created are tracked.
                    Marker marker = LocationModuleUtils.addSingleObjectMarker(this, empStaticEntityBean, gaodeAmap.mAMap);
                    if (marker != null){
                        twoLevelMarkers.add(marker);
                    }
                }
            }
        }
    }

    @Override
    public void showResult(Object result, String id) {

    }

    @Override
    public void onPolyLineClick() {
        super.onPolyLineClick();
        // Set before navigating, and even when the grid is null, so the map tap that follows is
        // consumed either way.
        polyLineOnClick = true;
        if (selectTwoGetWorkGridBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", selectTwoGetWorkGridBean);
            ARouter.getInstance().build("/location/GridDetailsModuleActivity").with(bundle).navigation(this);
        }
    }

}
