/*
 * Second-level map screen for one employee, whose bean arrives as the serializable "DATA" extra.
 * isStart draws that employee's grids from the cached all-grid JSON, centres the map on the
 * employee's position, adds and expands the employee marker, requests work details and fills the
 * bottom panel. A map tap gathers the grids near that point: one match opens
 * GridDetailsModuleActivity and closes this screen, while several matches open a choice dialog.
 * Marker taps show either the person panel or a clock-in panel. twoLevelViews and twoLevelMarkers
 * hold this screen's map state, which clearMap empties; initEventAndData must run before isStart
 * and finishes the screen when no bean is supplied.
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
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.EmpStaticEntityBean;
import com.obravik.network_library.model.location.GetWorkGridBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工网格信息详情
 */
@Route(path = "/location/personDetailsModuleActivity")
public class PersonDetailsModuleActivity extends AbsModuleActivity {

    /**
     * Handed to drawGrid2AMap for each drawn grid and later to getNearWorkGridBeans for tap
     * lookup, so both calls work on the same map; clearMap empties it.
     */
    private Map<String, String> twoLevelViews = new HashMap<>();

    /**
     * Read from the "DATA" extra in initEventAndData; every later step checks it for null first.
     */
    private EmpStaticEntityBean empStaticEntityBean;

    /**
     * Parsed from the stored all-grid JSON in isStart; it stays null when nothing is stored and is
     * still passed to getNearWorkGridBeans in that case.
     */
    private List<GetWorkGridBean> allWorkGridBeanList;

    /**
     * Holds the employee and clock-in markers this screen adds, so clearMap can remove them from
     * the map.
     */
    private List<Marker> twoLevelMarkers = new ArrayList<>();

    @Override
    public void aMapOnClick(LatLng latLng) {
        // The two null arguments are passed as-is; the candidate grids come from the tap point,
        // twoLevelViews, the base overlays and the full grid list.
        List<GetWorkGridBean> regionByMap = LocationModuleUtils.getNearWorkGridBeans(latLng, twoLevelViews, null, null, allBaseOverlayList, allWorkGridBeanList);
        //如果可选项为1个直接进去页面，如果可选项超过1个，那么显示弹窗
        if (CollectionUtils.size(regionByMap) == 1 ) {
            initMapOnClick(regionByMap.get(0));
        } else if (CollectionUtils.size(regionByMap) > 1) {
            showBottomChoseDialog(regionByMap);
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
        // The object attached to the marker decides which panel opens; other object types get only
        // the base class handling.
        Object object = marker.getObject();
        if (object instanceof EmpStaticEntityBean) {
            // The panel is filled from this screen's own bean field, not from the tapped marker's
            // object.
            showBottomLayout();
        } else if (object instanceof EmpClockInBean) {
            MLog.e(TAG, "===显示打卡信息===");
            EmpClockInBean empClockInBean = (EmpClockInBean) object;
            showBottomClockLayout(empClockInBean);
        }
    }

    /**
     * 跳转网格进行处理
     *
     * @param getWorkGridBean 网格的元素类
     */
    private void initMapOnClick(GetWorkGridBean getWorkGridBean) {
        //此处进入三级模式
        Bundle bundle = new Bundle();
        // Uses the same "DATA" key this screen reads its own extra from.
        bundle.putSerializable("DATA", getWorkGridBean);
        ARouter.getInstance().build("/location/GridDetailsModuleActivity").with(bundle).navigation(this);
        // Finishing here removes this screen, so going back from the grid screen skips it.
        finish();
    }

    /**
     * 显示弹窗
     */
    private void showBottomChoseDialog(List<GetWorkGridBean> regionByMap) {
        CommonBottomChooseDialog commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
        // The dialog position indexes directly into regionByMap, which is also the list handed to
        // setList, so both follow the same order.
        commonBottomChooseDialog.setOnItemClickLister((position) -> {
            GetWorkGridBean getWorkGridBean = regionByMap.get(position);
            initMapOnClick(getWorkGridBean);
        });
        commonBottomChooseDialog.show();
        commonBottomChooseDialog.setList(regionByMap);
    }



    /**
     * 显示底部数据
     */
    private void showBottomLayout() {
        // Null bean leaves the panel untouched. Example: name "Ann" with work number "A12" shows
        // "Ann(A12)", and an empty work number shows just "Ann".
        if (empStaticEntityBean != null) {
            showBottomViewVisibility(basicLinearLayout);
            //设置人名
            StringBuilder nameString = new StringBuilder(StrUtil.getDefaultValue(empStaticEntityBean.getEmpName()));
            //判断是否有编号，如果有进行添加
            if (!TextUtils.isEmpty(empStaticEntityBean.getWorkNo())) {
                nameString.append("(");
                nameString.append(empStaticEntityBean.getWorkNo());
                nameString.append(")");
            }
            basicNameTextView.setText(nameString.toString());
            //职务
            basicJobTextView.setText(StrUtil.getDefaultValue(empStaticEntityBean.getUserRankName()));
            String userContact = StrUtil.getDefaultValue(empStaticEntityBean.getUserContact());
            basicPhoneTextView.setText(userContact);
            basicPhoneTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //拨打电话
                    LocationModuleUtils.callPhone(userContact);
                }
            });
            basicGroupTextView.setText(StrUtil.getDefaultValue(empStaticEntityBean.getOrgName()));
            String photoUrl = empStaticEntityBean.getPhotoUrl();
            // An empty URL hides the image view; the click listener below is still attached, but a
            // hidden view receives no taps.
            if (TextUtils.isEmpty(photoUrl)) {
                basicPersonImageView.setVisibility(View.GONE);
            } else {
                GlideUtils.getInstance().loadImage(this, basicPersonImageView, photoUrl);
                basicPersonImageView.setVisibility(View.VISIBLE);
            }
            basicPersonImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    LocationModuleUtils.seeBigImage(atys, photoUrl);
                }
            });
            //查看更多
            basicSeeMoreMsgTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //跳转更多详请界面
                    ARouter.getInstance().build("/location/peopleMsgDetailsActivity").withString("empId",getEmpStaticEntityBean(PersonDetailsModuleActivity.this).getEmpId()).navigation(atys);
                }
            });
        }
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Cast from the Serializable stored under "DATA", which RoadModuleActivity fills
                // when a person marker is tapped.
                empStaticEntityBean = (EmpStaticEntityBean) extras.getSerializable("DATA");
            }
        }
        // finish does not stop the lifecycle calls already underway, which is why isStart checks
        // the bean for null again.
        if (empStaticEntityBean == null) {
            ToastUtils.show("员工Id不能为空");
            finish();
        }
    }

    @Override
    public void isStart() {
        if (empStaticEntityBean != null) {
            //处理列表数据
            String allGridData = Storage.getInstance().getAllGridData();
            if (!TextUtils.isEmpty(allGridData)) {
                // Gson rebuilds the full grid list from the stored JSON, using a TypeToken for the
                // generic list type.
                allWorkGridBeanList = GsonUtils.fromJson(allGridData, new TypeToken<List<GetWorkGridBean>>() {
                }.getType());
                if (CollectionUtils.isNotEmpty(allWorkGridBeanList)) {//判断遍历数据是否为空，为空跳过
                    // Keeps only the grids tied to this employee's id; each one is drawn with
                    // false as the last flag.
                    List<GetWorkGridBean> getWorkGridBeans = LocationModuleUtils.getWorkGridBeanListForEmpId(empStaticEntityBean.getEmpId(), allWorkGridBeanList);
                    MLog.e(TAG, "找到了这个人的网格数据：" + CollectionUtils.size(getWorkGridBeans) + ",allWorkGridBeanList长度：" + CollectionUtils.size(allWorkGridBeanList));
                    if (CollectionUtils.isNotEmpty(getWorkGridBeans)) {
                        for (GetWorkGridBean getWorkGridBean : getWorkGridBeans) {
                            drawGrid2AMap(getWorkGridBean, twoLevelViews,false);
                        }
                    }
                }
            }
            //处理位置
            double empStaticEntityLatData = Double.parseDouble(StrUtil.getDefaultValue(empStaticEntityBean.getLat(), "0"));
            double empStaticEntityLonData = Double.parseDouble(StrUtil.getDefaultValue(empStaticEntityBean.getLon(), "0"));
            if (empStaticEntityLatData > 0 && empStaticEntityLonData > 0) {
                changeGridCenter(null, new LatLng(empStaticEntityLatData, empStaticEntityLonData));
            }
            //请求网络得到详细信息
            mPresenter.getEmpWorkDetails(empStaticEntityBean.getEmpId(), URLs.GET_EMP_WORK_DETAILS_URL);
            //绘制自己
            Marker marker = LocationModuleUtils.addSingleObjectMarker(this, empStaticEntityBean, gaodeAmap.mAMap);
            // selectMarker is assigned before expandMarker runs, and the marker is tracked so
            // clearMap can remove it.
            if (marker != null) {
                twoLevelMarkers.add(marker);
                selectMarker = marker;
                //展开人员marker
                expandMarker();
            }
            //显示数据
            showBottomLayout();
        }
    }

    @Override
    public void showResult(Object result, String id) {
        if (TextUtils.equals(id, URLs.GET_GRID_EMP_CLOCK_IN_LIST_URL)) {
            // The unchecked cast depends on the id check above; each clock-in bean that yields a
            // marker is added to the map and tracked for clearMap.
            List<EmpClockInBean> empClockInBeans = (List<EmpClockInBean>) result;
            if (CollectionUtils.isNotEmpty(empClockInBeans)) {
                for (EmpClockInBean empClockInBean : empClockInBeans) {
                    Marker marker = LocationModuleUtils.addSingleObjectMarker(this, empClockInBean, gaodeAmap.mAMap);
                    if (marker != null) {
                        twoLevelMarkers.add(marker);
                    }
                }
            }
        }
    }

    /**
     * Static accessor that the "see more" click listener uses to read the bean from the enclosing
     * activity.
     */
    public static EmpStaticEntityBean getEmpStaticEntityBean(PersonDetailsModuleActivity activity) {
        return activity.empStaticEntityBean;
    }
}
