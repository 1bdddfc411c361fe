/*
 * Shows work grids on an AMap map and fills the bottom detail panels for cars, people, facilities,
 * clock-ins and sample areas, sending taps on them to other screens through ARouter. The grid list
 * comes back through showResult under the flag "GRID_DATA" and is drawn by area type ("1" road
 * lines, "2" and "3" areas). Every overlay goes into allBaseOverlayList, and one of three maps
 * records its overlay id against its grid id, so each type can be removed on its own by id. Nearby
 * grids ("NEAR_GRID_DATA") go into a separate overlay list that is always cleared as a whole. A
 * green circle around the camera target shows the clock-in search radius; getMessageMapData sends
 * that radius to the presenter, and the result comes back as markers kept in nearMarkers.
 */
package com.obravik.location_module.ui.location.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.location_module.widget.LocationPopWindow;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.GetRangeSysDicBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Registered under this ARouter path so other modules can create the fragment by path alone. The
 * views, presenter, map wrapper and state flags it uses come from AbsLocationFragment.
 */
@Route(path = "/location/locationFragment")
public class NewLocationFragment extends AbsLocationFragment {
    /***缓存网格区域覆盖物**/
    private List<BaseOverlay> allBaseOverlayList = new ArrayList<>();
    /**
     * The full grid list from the last "GRID_DATA" response. It stays null until that response
     * arrives, and getGridData fetches again whenever it is null or empty.
     */
    private List<GetWorkGridBean> allWorkGridBeanList;
    /**
     * Maps each road polyline's overlay id to its gridId. The keys are what removeGridRoadData
     * removes, and the polyline click listener uses this map to find the grid that was tapped.
     */
    private Map<String, String> mapRoadViews = new HashMap<>();
    /**
     * Maps each drawn people-area overlay id (areaType "2") to its gridId, so
     * removeGridPeopleAreaData can remove just those overlays.
     */
    private Map<String, String> mapPeopleViews = new HashMap<>();
    /**
     * Maps each drawn facility-area overlay id (areaType "3") to its gridId, so
     * removeGridFacilityAreaData can remove just those overlays.
     */
    private Map<String, String> mapFacilityViews = new HashMap<>();
    /***缓存打卡数据**/
    private List<Marker> nearMarkers = new ArrayList<>();
    /**
     * The one range circle on the map. drawGreenCircle removes the old one before drawing a new
     * one, so only one is shown at a time.
     */
    private Circle greenCircle;
    /**
     * Search radius in metres. It is used for the green circle, the range label and the clock-in
     * request. It stays 100 until the range dictionary response sets it to the midpoint, and the
     * popup can change it after that.
     */
    private int showMessageCircleDistance = 100;//显示数據的範圍

    /**
     * Range limits from the range dictionary response, handed to LocationPopWindow. A missing
     * value falls back to "0" before it is parsed.
     */
    private int minValue, maxValue;

    /**
     * The grid most recently passed to initMapOnClick. It is set to null before each new map or
     * polyline hit test.
     */
    private GetWorkGridBean selectTwoGetWorkGridBean;

    /**
     * Set by the polyline click listener. The next aMapOnClick call resets it and returns at once,
     * so a tap on a road line does not also run the area hit test.
     */
    private boolean polyLineOnClick;

    /**
     * Grids from the "NEAR_GRID_DATA" response. They are drawn in fainter colours and are not
     * tracked by id.
     */
    private List<GetWorkGridBean> nearWorkGridBeanList;

    /**
     * Overlays drawn by showNearWorkGridList. They are kept apart from allBaseOverlayList so
     * removeNearGridData can remove all of them without touching the main grids.
     */
    private List<BaseOverlay> allNearBaseOverlayList = new ArrayList<>();

    /**
     * Adds a circle with a fixed stroke width of 10 and returns AMap's Circle. Callers check it
     * for null before they store it.
     */
    private Circle drawCircle(LatLng latLng, double radius, int storkeColor, int fillColor) {
        return gaodeAmap.mAMap.addCircle(new CircleOptions()
                .center(latLng) // 设置圆形中心点
                .radius(radius) // 设置圆形半径
                .fillColor(fillColor)//填充色
                .strokeColor(storkeColor) //描边颜色
                .strokeWidth(10));
    }

    /**
     * Draws one road grid as a 20-wide polyline in the grid's colour. The line is built from
     * crossoverPoints, first parsed with str2ThreeList and then passed through fillPoint. The
     * method does nothing if gridId or crossoverPoints is empty, or if parsing gives no points.
     */
    private void drawCross2AMap(GetWorkGridBean bean, Map mapViews) {
        String gridId = bean.getGridId();
        if (TextUtils.isEmpty(gridId)) {
            return;
        }
        int storkeColor = FootPrintUtils.str2Color(bean.getColour());
        String crossoverPoints = bean.getCrossoverPoints();
        if (TextUtils.isEmpty(crossoverPoints)) {
            return;
        }
        List<LatLng> latLngCoon = LocationModuleUtils.str2ThreeList(crossoverPoints);
        if (CollectionUtils.isNotEmpty(latLngCoon)) {
            latLngCoon = FootPrintUtils.fillPoint(latLngCoon);
            Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().addAll(latLngCoon).width(20).color(storkeColor));
            if (polyline != null) {
                allBaseOverlayList.add(polyline);
                // Recording polyline id to gridId lets a later polyline click find its grid, and
                // lets removeGridRoadData find this overlay.
                mapViews.put(polyline.getId(), gridId);
            }
        }
    }

    /**
     * 画区域
     */
    private Polygon drawGrid(List<LatLng> latLngCoon, int storkeColor, int fillColor) {
        // Returns null, and draws nothing, when the point list is null or empty, so the callers'
        // null checks also cover a gridRange that yields no points.
        if (CollectionUtils.isNotEmpty(latLngCoon)) {
            return gaodeAmap.mAMap.addPolygon((new PolygonOptions()).addAll(latLngCoon)
                    .strokeWidth(10f)
                    .strokeColor(storkeColor)
                    .usePolylineStroke(true)
                    .fillColor(fillColor));
        }
        return null;
    }

    /**
     * 在地图上画区域边界
     */
    private void drawGrid2AMap(GetWorkGridBean bean, Map mapViews) {

        // Draws one area grid. gridType "2" is a circle: the centre is parsed from gridRange and
        // the radius from gridRadius. Any other gridType is a polygon built from the points in
        // gridRange. The stroke uses the plain colour and the fill uses str2AlphaColor with "30".
        // An empty gridId or gridRange skips the grid.
        String gridId = bean.getGridId();
        if (TextUtils.isEmpty(gridId)) {
            return;
        }
        int storkeColor = FootPrintUtils.str2Color(bean.getColour());
        int fillColor = FootPrintUtils.str2AlphaColor(bean.getColour(), "30");
        String gridRange = bean.getGridRange();
        if (TextUtils.isEmpty(gridRange)) {
            return;
        }
        if (TextUtils.equals(bean.getGridType(), "2")) {
            //圆
            LatLng latLng = LocationModuleUtils.str2LatLng(gridRange);
            // A missing radius becomes "0", and the radius > 0 check below then skips the circle
            // instead of drawing a dot.
            double radius = Double.parseDouble(StrUtil.getDefaultValue(bean.getGridRadius(), "0"));
            //画圆
            if (latLng != null && radius > 0) {
                Circle circle = drawCircle(latLng, radius, storkeColor, fillColor);
                if (circle != null) {
                    allBaseOverlayList.add(circle);
                    // Stored in whichever map the caller passed in, so the same drawing code
                    // serves both people and facility areas, and each group can still be removed
                    // on its own.
                    mapViews.put(circle.getId(), gridId);
                }

            }
        } else {
            Polygon polygon = drawGrid(LocationModuleUtils.str2LatLngs(gridRange), storkeColor, fillColor);
            if (polygon != null) {
                allBaseOverlayList.add(polygon);
                mapViews.put(polygon.getId(), gridId);
            }
        }
    }

    /**
     * 地图点击后的事件
     */
    private void initMapOnClick(GetWorkGridBean bean) {
        // Opens the detail screen for a tapped grid, passing the bean as a Serializable under
        // "DATA". areaType "1" goes to the road module screen. Every other area type, including
        // null, goes to the grid details screen. A null bean does nothing.
        if (bean != null) {
            String areaType = bean.getAreaType();
            selectTwoGetWorkGridBean = bean;
            if (TextUtils.equals(areaType, "1")) {
                //道路网格
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", selectTwoGetWorkGridBean);
                ARouter.getInstance().build("/location/roadModuleActivity").with(bundle).navigation(requireActivity());
            } else {
                //人员或设施网格
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", selectTwoGetWorkGridBean);
                ARouter.getInstance().build("/location/GridDetailsModuleActivity").with(bundle).navigation(requireActivity());
            }
        }
    }

    /**
     * For each id, scans the whole overlay list and removes every overlay whose id matches, both
     * from the map and from the list. For example, ids [A, B] with overlays [polyline A, circle C]
     * leaves [circle C]. Nothing happens, and ids is not cleared, when either list is empty.
     */
    private void removeMapData(List<String> ids) {
        if (CollectionUtils.isNotEmpty(allBaseOverlayList) && CollectionUtils.isNotEmpty(ids)) {
            for (String overId : ids) {
                Iterator<BaseOverlay> iterator = allBaseOverlayList.iterator();
                while (iterator.hasNext()) {
                    BaseOverlay overlay = iterator.next();
                    if (overlay instanceof Polygon) {
                        Polygon polygon = (Polygon) overlay;
                        if (TextUtils.equals(overId, polygon.getId())) {
                            polygon.remove();
                            iterator.remove();
                        }
                    } else if (overlay instanceof Polyline) {
                        Polyline polyline = (Polyline) overlay;
                        if (TextUtils.equals(overId, polyline.getId())) {
                            polyline.remove();
                            iterator.remove();
                        }
                    } else if (overlay instanceof Circle) {
                        Circle circle = (Circle) overlay;
                        if (TextUtils.equals(overId, circle.getId())) {
                            circle.remove();
                            iterator.remove();
                        }
                    }
                }
            }
            // Clears the caller's list. The remove* callers pass a copy of their map's key set, so
            // their own map is not affected and they clear it themselves afterwards.
            ids.clear();
        }
    }

    /**
     * Fills the car panel. A null bean leaves the panel as it was. The status name and background
     * come from the "name" and "drawableId" entries returned by getNameAndDrawable.
     */
    @Override
    public void setCarLayoutDetails(CarLocationBean carLocationBean) {
        if (carLocationBean == null) {
            return;
        }
        tvPlate.setText(LocationModuleUtils.combinationString(carLocationBean.getProjectInnerNo(), carLocationBean.getVehLicense()));
        Map<String, Object> dicMap = LocationModuleUtils.getNameAndDrawable(carLocationBean.getOnlineStatus());
        tvState.setText((String) dicMap.get("name"));
        tvState.setBackgroundResource((int) dicMap.get("drawableId"));
        tvType.setText(StrUtil.getDefaultValue(carLocationBean.getVehClassName()));
        String driverAndPhone = LocationModuleUtils.getDriverNameAndPhone(carLocationBean.getDrivers());
        tvDriver.setText(driverAndPhone);
        tvTeam.setText(StrUtil.getDefaultValue(carLocationBean.getVehGroupName()));
        // Speed is rounded to a whole number, so 42.6 shows as "43km/h".
        tvSpeed.setText(Math.round(carLocationBean.getVcpGpsSpeed()) + "km/h");
        // The mileage string is parsed with "0" as the fallback, and the int cast truncates it, so
        // "12.8" shows as "12km".
        double mile = Double.parseDouble(StrUtil.getDefaultValue(carLocationBean.getTodayMileage(), "0"));
        tvMile.setText(((int) mile) + "km");


        // If the formatted time is empty, a grey placeholder is shown in its place.
        String positionTime = TimeUtil.long2String(carLocationBean.getRecentAcconTime(), TimeUtil.FORMAT1);
        if (TextUtils.isEmpty(positionTime)) {
            tvTime.setText((Html.fromHtml("<font color=\"#999999\">暂无时间</font>")));
        } else {
            tvTime.setText(positionTime);
        }
        // An address that is null, empty or only whitespace gets the grey placeholder. Any other
        // address is shown trimmed.
        if (TextUtils.isEmpty(carLocationBean.getAddress()) || TextUtils.isEmpty(carLocationBean.getAddress().trim())) {
            tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
        } else {
            tvAddress.setText(carLocationBean.getAddress().trim());
        }
        // isUserAttended "1" shows the unfollow label. carBottomDetailsFunction reads the same
        // field to choose isCancel, so the label and the request stay in step.
        if (TextUtils.equals("1", carLocationBean.getIsUserAttended())) {
            //已 关注
            iconAttendance.setBackgroundResource(R.mipmap.icon_attention);
            tvAttendance.setText("取消关注");
        } else {
            //未 关注
            iconAttendance.setBackgroundResource(R.mipmap.icon_unattention);
            tvAttendance.setText("关注");
        }
    }

    /**
     * Fills the basic person panel. There is no null check on beanPeople here, unlike the car and
     * facility versions.
     */
    @Override
    public void setPeopleBasicLayoutDetails(EmpLocationBean.DataListBean beanPeople) {
        basicNameTextView.setText(LocationModuleUtils.combinationString(beanPeople.getRealName(), beanPeople.getWorkNo()));
        String voltage = beanPeople.getVoltageLevel();
        if (TextUtils.isEmpty(voltage)) {
            voltageImageView.setVisibility(View.GONE);
        } else {
            voltageImageView.setVisibility(View.VISIBLE);
            // The voltage level is parsed as a float and truncated to an int. 1 to 4 each get
            // their own icon, and every other value gets the l5 icon. For example, "3.7" becomes 3
            // and shows l3.
            int dianYa = ((int) StrUtil.parserFloat(voltage));
            if (dianYa == 1) {
                voltageImageView.setBackgroundResource(R.mipmap.location_voltage_l1);
            } else if (dianYa == 2) {
                voltageImageView.setBackgroundResource(R.mipmap.location_voltage_l2);
            } else if (dianYa == 3) {
                voltageImageView.setBackgroundResource(R.mipmap.location_voltage_l3);
            } else if (dianYa == 4) {
                voltageImageView.setBackgroundResource(R.mipmap.location_voltage_l4);
            } else {
                voltageImageView.setBackgroundResource(R.mipmap.location_voltage_l5);
            }
        }
        voltageTextViw.setText(StrUtil.getDefaultValue(beanPeople.getVoltageNum()));
        basicJobTextView.setText(StrUtil.getDefaultValue(beanPeople.getUserRankName()));
        String contact = StrUtil.getDefaultValue(beanPeople.getUserContact());
        basicPhoneTextView.setText(contact);
        // Each call replaces the listener, so the phone number dialled is the one captured on the
        // most recent bind.
        basicPhoneTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                LocationModuleUtils.callPhone(contact);
            }
        });
        basicGroupTextView.setText(StrUtil.getDefaultValue(beanPeople.getOrgName()));

        String path = beanPeople.getPhotoUrl();
        // With no photo URL the whole photo card is hidden, and no image load or click listener is
        // set up for it.
        if (TextUtils.isEmpty(path)) {
            basicPersonCardView.setVisibility(View.GONE);
        } else {
            GlideUtils.getInstance().loadImage(requireActivity(), basicPersonImageView, path);
            basicPersonCardView.setVisibility(View.VISIBLE);
            basicPersonImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    LocationModuleUtils.seeBigImage(requireActivity(), path);
                }
            });
        }
        // The track screen gets the employee id and the last position as the strings they came in
        // as.
        trackPlayBackTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_P_TRAJECTORY_CLICK);
                ARouter.getInstance().build("/contacts/peopleTrackActivity")
                        .withString("employeeId", beanPeople.getEmployeeId())
                        .withString("lat", beanPeople.getPositionLat())
                        .withString("lng", beanPeople.getPositionLon())
                        .navigation(requireActivity());
            }
        });
        basicSeeMoreMsgTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/location/peopleMsgDetailsActivity")
                        .withString("empId", beanPeople.getEmployeeId())
                        .navigation(requireActivity());
            }
        });

    }

    /**
     * Handles the car panel buttons: type 1 toggles follow, 2 calls the driver, 3 opens track
     * playback and 4 starts navigation. Any other type, or a null bean, does nothing.
     */
    @Override
    public void carBottomDetailsFunction(CarLocationBean carLocationBean, int type) {
        if (carLocationBean == null) {
            return;
        }
        if (type == 1) {
            HttpParams httpParams = new HttpParams(URLs.ADD_ATTENTION);
            httpParams.put("contentId", carLocationBean.getVbiId());
            httpParams.put("contentType", "1");
            // isCancel is true when the car is already followed, so the same button both follows
            // and unfollows.
            httpParams.put("isCancel", "1".equals(carLocationBean.getIsUserAttended()));
            mPresenter.addAttention(httpParams);
        } else if (type == 2) {
            //打电话
            if (CollectionUtils.isEmpty(carLocationBean.getDrivers())) {
                ToastUtils.show("该车辆未配置司机!");
                return;
            }
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_C_CALL_CLICK);
            // With exactly one driver the number is dialled straight away, and an empty number
            // shows the same toast as having no driver. With two or more drivers, callPhoneList is
            // shown so the user can choose.
            if (CollectionUtils.size(carLocationBean.getDrivers()) == 1) {
                String phoneNum = carLocationBean.getDrivers().get(0).getPhoneNum();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.show("该车辆未配置司机!");
                    return;
                }
                LocationModuleUtils.callPhone(phoneNum);
            } else {
                LocationModuleUtils.callPhoneList(requireActivity(), carLocationBean.getDrivers());
            }
        } else if (type == 3) {
            //轨迹回放
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_C_TRAJECTORY_CLICK);
            // The license sent is projectInnerNo, with vehLicense given to getDefaultValue as the
            // fallback.
            ARouter.getInstance().build("/contacts/carTrackActivityTo")
                    .withString("license", StrUtil.getDefaultValue(carLocationBean.getProjectInnerNo(),
                            StrUtil.getDefaultValue(carLocationBean.getVehLicense())))
                    .navigation(requireActivity());
        } else if (type == 4) {
            //导航
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_C_NAV_CLICK);
            // The address text is the city and area joined with no separator.
            LocationModuleUtils.navigationMap(requireActivity(), carLocationBean.getVcpShiftLat(), carLocationBean.getVcpShiftLon(), carLocationBean.getVcpCity() + carLocationBean.getVcpArea());
        }
    }


    /**
     * Ignores any object that is not an EmpClockInBean. Otherwise it fills the clock-in panel and
     * then makes it the visible bottom view.
     */
    private void setClockBottomLayout(Object myItem) {
        if (myItem instanceof EmpClockInBean) {
            setClockLayoutDetails((EmpClockInBean) myItem);
            showBottomViewVisibility(clockContentLinearLayout);
        }
    }

    /**
     * Fills the clock-in panel. dutyType "0" and "1" each set their own text colour and
     * background. Any other value keeps whatever style the view had before, which may be left over
     * from an earlier bind.
     */
    private void setClockLayoutDetails(EmpClockInBean dataListBean) {
        clockNameTextView.setText(LocationModuleUtils.combinationString(dataListBean.getEmpName(), dataListBean.getWorkNo()));
        clockJobTextView.setText(StrUtil.getDefaultValue(dataListBean.getUserRankName()));
        String contact = StrUtil.getDefaultValue(dataListBean.getUserContact());
        clockPhoneTextView.setText(contact);
        clockPhoneTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                LocationModuleUtils.callPhone(contact);
            }
        });
        clockGroupTextView.setText(StrUtil.getDefaultValue(dataListBean.getOrgName()));

        clockTimeTextView.setText(StrUtil.getDefaultValue(dataListBean.getDutyTime()));
        clockAddressTextView.setText(StrUtil.getDefaultValue(dataListBean.getPositionAddress()));
        clockStateTextView.setText(StrUtil.getDefaultValue(dataListBean.getDutyTypeName()));
        String dutyType = dataListBean.getDutyType();
        if (TextUtils.equals(dutyType, "0")) {
            clockStateTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.base_color_52c41a));
            clockStateTextView.setBackgroundResource(R.drawable.common_bg_f6ffed_stroke_b7eb8f_3_radius_12);
        } else if (TextUtils.equals(dutyType, "1")) {
            clockStateTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.base_color_1890ff));
            clockStateTextView.setBackgroundResource(R.drawable.common_bg_e6f7ff_stroke_91d5ff_3_radius_12);
        }

        String personPath = dataListBean.getPhotoUrl();
        GlideUtils.getInstance().loadImage(requireActivity(), clockPersonImageView, personPath);
        clockPersonImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                LocationModuleUtils.seeBigImage(requireActivity(), personPath);
            }
        });


        // The first image is shown as the thumbnail, or an empty path when there are no images.
        // Tapping it opens the whole list.
        List<String> imgUrls = dataListBean.getImgUrls();
        String showFirstPath = "";
        if (CollectionUtils.isNotEmpty(imgUrls)) {
            showFirstPath = imgUrls.get(0);
        }
        GlideUtils.getInstance().loadImage(requireActivity(), clockImageView, showFirstPath);
        clockImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                LocationModuleUtils.seeBigImage(requireActivity(), imgUrls);
            }
        });
        clockSeeMoreMsgTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ARouter.getInstance().build("/location/peopleMsgDetailsActivity")
                        .withString("empId", dataListBean.getEmpId())
                        .navigation(requireActivity());
            }
        });
    }


    /**
     * Returns without navigating if either coordinate is empty. Otherwise the coordinates are
     * parsed as doubles and passed with the address.
     */
    @Override
    public void facilityNavigationFunction(FacilityInfoBean facilityInfoBean) {
        if (facilityInfoBean == null) {
            return;
        }
        String lat = facilityInfoBean.getPositionLat();
        String lng = facilityInfoBean.getPositionLon();
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        LocationModuleUtils.navigationMap(requireActivity(), Double.parseDouble(lat), Double.parseDouble(lng), facilityInfoBean.getPositionAddress());
    }

    /**
     * isEnable "0" to "3" map to the in-use, disabled, scrapped and repair labels. Any other
     * value, including null, clears the label.
     */
    @Override
    public void setFacilityLayoutDetails(FacilityInfoBean facilityInfoBean) {
        if (facilityInfoBean == null) {
            return;
        }
        String state = facilityInfoBean.getIsEnable();
        if (TextUtils.equals("0", state)) {
            tvStateF.setText("在用");
        } else if (TextUtils.equals("1", state)) {
            tvStateF.setText("停用");
        } else if (TextUtils.equals("2", state)) {
            tvStateF.setText("报废");
        } else if (TextUtils.equals("3", state)) {
            tvStateF.setText("维修");
        } else {
            tvStateF.setText("");
        }
        tvNameF.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
        tvTypeF.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityTypeName()));
        tvCodeF.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityCode()));
        tvTimeF.setText(TimeUtil.long2String(facilityInfoBean.getCreateTime(), TimeUtil.FORMAT1));
        tvAddressF.setText(StrUtil.getDefaultValue(facilityInfoBean.getPositionAddress()));
    }

    /**
     * Navigation from string coordinates. It does nothing when either one is empty.
     */
    @Override
    public void navigationFunction(String lat, String lng, String address) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        LocationModuleUtils.navigationMap(requireActivity(), Double.parseDouble(lat), Double.parseDouble(lng), address);
    }

    /**
     * Removes the previous range circle and draws a new one at the camera target with the current
     * radius. Z-index 20 puts it above overlays with a lower z-index.
     */
    @Override
    public void drawGreenCircle(CameraPosition cameraPosition) {
        MLog.e(TAG, "====绘制圆===");
        LatLng latLng = cameraPosition.target;
        if (greenCircle != null) {
            greenCircle.remove();
        }

        Circle circle = gaodeAmap.mAMap.addCircle(new CircleOptions()
                .setStrokeDottedLineType(0)
                .center(latLng) // 设置圆形中心点
                .radius(showMessageCircleDistance) // 设置圆形半径
                .fillColor(Color.parseColor("#5075D126"))
                .strokeColor(Color.parseColor("#75D126"))  //设置圆形环边颜色
                .strokeWidth(15));
        greenCircle = circle;
        if (greenCircle != null) {
            greenCircle.setZIndex(20);
        }
    }

    /**
     * Opens the range popup seeded with minValue, maxValue and the current radius. Each selection
     * updates the radius and label and redraws the circle at once. The clock-in fetch waits until
     * the popup is dismissed, so one request is sent per popup and not one per change.
     */
    @Override
    public void pointLinearLayoutOnClick(CameraPosition cameraPosition) {
        LocationPopWindow popWindow = new LocationPopWindow(requireActivity(),
                minValue, maxValue, showMessageCircleDistance,
                selectedDistance -> {
                    MLog.e(TAG, "====当前选择的范围===" + selectedDistance);
                    showMessageCircleDistance = selectedDistance;
                    showDistanceTextView.setText(showMessageCircleDistance + "米范围");
                    drawGreenCircle(gaodeAmap.mAMap.getCameraPosition());
                });
        popWindow.setOnDismissListener(() -> getMessageMapData());
        popWindow.showAtLocation(pointLinearLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Removes the green range circle as well as whatever the base class removes.
     */
    @Override
    public void removeCircle() {
        super.removeCircle();

        if (greenCircle != null) {
            greenCircle.remove();
        }
    }

    /**
     * 获取打卡信息
     */
    @Override
    public void getMessageMapData() {
        // Old markers are cleared first so a new search does not pile up on the last one. The
        // request sends the camera centre and radius, and its result comes back in showResult
        // under the same URL constant used as the flag.
        removeMessageMapData();
        MLog.e(TAG, "===获取周边打卡信息数据===");
        CameraPosition cameraPosition = gaodeAmap.mAMap.getCameraPosition();
        if (cameraPosition != null) {
            LatLng latLng = cameraPosition.target;
            if (latLng != null) {
                Map<String, Object> searchMap = new HashMap<>();
                searchMap.put("searchLon", latLng.longitude);
                searchMap.put("searchLat", latLng.latitude);
                searchMap.put("searchRange", showMessageCircleDistance);
                mPresenter.getRangeEmpClockInList(searchMap, URLs.GET_RANGE_EMP_CLOCK_IN_LIST_URL);
            }
        }
    }

    /**
     * A grid hit test runs only when map_current_state is 1, and it is skipped once right after a
     * polyline click. When several grids match, a chooser dialog is shown. When exactly one
     * matches, it is opened directly. No match does nothing.
     */
    @Override
    public void aMapOnClick(LatLng latLng) {
        MLog.e(TAG, "点击的对象开始");
        if (polyLineOnClick) {
            polyLineOnClick = false;
            return;
        }
        if (map_current_state == 1) {
            List<GetWorkGridBean> getWorkGridBeanList = LocationModuleUtils.getNearWorkGridBeans(latLng,
                    mapRoadViews, mapPeopleViews, mapFacilityViews, allBaseOverlayList, allWorkGridBeanList);
            // Cleared so a grid from an earlier tap cannot be left over if this tap finds nothing.
            selectTwoGetWorkGridBean = null;
            if (CollectionUtils.isNotEmpty(getWorkGridBeanList)) {
                if (CollectionUtils.size(getWorkGridBeanList) > 1) {
                    showBottomChoseDialog(getWorkGridBeanList);
                } else {
                    try {
                        GetWorkGridBean workGridBean = getWorkGridBeanList.get(0);
                        MLog.e(TAG, "点击的对象：" + workGridBean);
                        initMapOnClick(workGridBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * 渲染网格道路数据
     */
    @Override
    public void getGridRoadData() {
        // Draws every areaType "1" grid as a road line and records it in mapRoadViews.
        MLog.e(TAG, "渲染网格道路数据");
        for (GetWorkGridBean bean : allWorkGridBeanList) {
            if (TextUtils.equals("1", bean.getAreaType())) {
                //画道路面区域
                drawCross2AMap(bean, mapRoadViews);
            }
        }
        MLog.e(TAG, "渲染网格道路数据结束");
    }

    /**
     * Removes only the road overlays. The key set is copied because removeMapData clears the list
     * it is given, and the map itself is cleared afterwards.
     */
    @Override
    public void removeGridRoadData() {
        MLog.e(TAG, "移除网格道路数据");
        if (mapRoadViews != null && mapRoadViews.size() > 0) {
            List<String> removeOverIds = new ArrayList<>(mapRoadViews.keySet());
            removeMapData(removeOverIds);
            mapRoadViews.clear();
        }
        MLog.e(TAG, "移除网格道路数据之后" + CollectionUtils.size(allBaseOverlayList));
    }

    /**
     * Removes only the people-area overlays (areaType "2"), using the ids recorded in
     * mapPeopleViews.
     */
    @Override
    public void removeGridPeopleAreaData() {
        MLog.e(TAG, "移除网格人员区域数据");
        if (mapPeopleViews != null && mapPeopleViews.size() > 0) {
            List<String> removeOverIds = new ArrayList<>(mapPeopleViews.keySet());
            removeMapData(removeOverIds);
            mapPeopleViews.clear();
        }
        MLog.e(TAG, "移除网格人员区域数据之后" + CollectionUtils.size(allBaseOverlayList));
    }

    /**
     * Removes only the facility-area overlays (areaType "3"), using the ids recorded in
     * mapFacilityViews.
     */
    @Override
    public void removeGridFacilityAreaData() {
        MLog.e(TAG, "移除网格设施区域数据");
        if (mapFacilityViews != null && mapFacilityViews.size() > 0) {
            List<String> removeOverIds = new ArrayList<>(mapFacilityViews.keySet());
            removeMapData(removeOverIds);
            mapFacilityViews.clear();
        }
        MLog.e(TAG, "移除网格设施区域数据之后" + CollectionUtils.size(allBaseOverlayList));
    }

    /**
     * Removes every clock-in marker from the map and empties the list, so the next search starts
     * with no markers.
     */
    @Override
    public void removeMessageMapData() {
        if (CollectionUtils.isNotEmpty(nearMarkers)) {
            for (Marker marker : nearMarkers) {
                marker.remove();
            }
            nearMarkers.clear();
        }
    }

    /**
     * Draws every areaType "3" grid as a circle or polygon and records it in mapFacilityViews.
     */
    @Override
    public void getGridFacilityAreaData() {
        MLog.e(TAG, "渲染设施区域数据");
        for (GetWorkGridBean bean : allWorkGridBeanList) {
            if (TextUtils.equals("3", bean.getAreaType())) {
                //画设施区域
                drawGrid2AMap(bean, mapFacilityViews);
            }
        }
        MLog.e(TAG, "渲染设施区域数据结束");
    }

    /**
     * Draws every areaType "2" grid as a circle or polygon and records it in mapPeopleViews.
     */
    @Override
    public void getGridPeopleAreaData() {
        MLog.e(TAG, "渲染人员区域数据");
        for (GetWorkGridBean bean : allWorkGridBeanList) {
            if (TextUtils.equals("2", bean.getAreaType())) {
                //画人员区域
                drawGrid2AMap(bean, mapPeopleViews);
            }
        }
        MLog.e(TAG, "渲染人员数据结束");
    }

    /**
     * The network is used only when there is no cached list. Otherwise the cached grids are
     * redrawn, which is how turning a layer back on avoids a new request.
     */
    @Override
    public void getGridData() {
        if (CollectionUtils.isEmpty(allWorkGridBeanList)) {
            mPresenter.getWorkGridList(null, "GRID_DATA", true);
        } else {
            showWorkGridList();
        }
    }


    /**
     * Old near overlays are removed before the request, so a slow response cannot add to stale
     * lines.
     */
    @Override
    public void getNearGridData() {
        removeNearGridData();
        mPresenter.getWorkGridList(null, "NEAR_GRID_DATA", true);
    }

    /**
     * The item click checks the position against the list size before it opens that grid. The list
     * is set after show() is called.
     */
    private void showBottomChoseDialog(List<GetWorkGridBean> getWorkGridBeanList) {
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(requireActivity());
        dialog.setOnItemClickLister(position -> {
            if (CollectionUtils.size(getWorkGridBeanList) > position) {
                initMapOnClick(getWorkGridBeanList.get(position));
            }
        });
        dialog.show();
        dialog.setList(getWorkGridBeanList);
    }

    /**
     * Draws only the grid types whose show flags (from the base class) are on, then logs how many
     * overlays each type map holds.
     */
    private void showWorkGridList() {
        MLog.e(TAG, "开始渲染总数据:" + CollectionUtils.size(allWorkGridBeanList));
        if (showGridRoad) {
            //画道路面区域
            getGridRoadData();
        }
        if (showGridPeopleArea) {
            //画人员区域
            getGridPeopleAreaData();
        }
        if (showGridFacilityArea) {
            //画设施区域
            getGridFacilityAreaData();
        }
        MLog.e(TAG, "渲染总数据结束道路长度：" + CollectionUtils.size(mapRoadViews) + ",人员长度：" + CollectionUtils.size(mapPeopleViews)
                + ",设施长度：" + CollectionUtils.size(mapFacilityViews));
    }


    //绘制附近的网格
    private void showNearWorkGridList() {
        // Draws nearby grids in fainter colours from str2AlphaColor ("20" for stroke, "10" for
        // fill). Road lines here are drawn from the parsed points without fillPoint. Grids with an
        // empty id or range are skipped.
        if (CollectionUtils.isNotEmpty(nearWorkGridBeanList)) {
            for (GetWorkGridBean bean : nearWorkGridBeanList) {
                String gridKey = bean.getGridId();
                if (TextUtils.isEmpty(gridKey)) {
                    continue;
                }
                int storkeColor = FootPrintUtils.str2AlphaColor(bean.getColour(), "20");
                int fillColor = FootPrintUtils.str2AlphaColor(bean.getColour(), "10");
                String gridRange = bean.getGridRange();
                if (TextUtils.isEmpty(gridRange)) {
                    continue;
                }
                //网格类型
                if (TextUtils.equals(bean.getAreaType(), "1")) {
                    //-----------------------------道路网格边界标线--------------------------------
                    String crossoverPoints = bean.getCrossoverPoints();
                    if (TextUtils.isEmpty(crossoverPoints)) {
                        continue;
                    }
                    //线路信息，宽度，颜色
                    List<LatLng> latLngCoon = LocationModuleUtils.str2ThreeList(crossoverPoints);
                    if (CollectionUtils.isNotEmpty(latLngCoon)) {
                        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().addAll(latLngCoon).width(20).color(storkeColor));
                        if (polyline != null) {
                            //-----------------------------显示地图标线end--------------------------------
                            allNearBaseOverlayList.add(polyline);
                        }
                    }
                } else {
                    if (TextUtils.equals(bean.getGridType(), "2")) {
                        //圆
                        LatLng latLng = LocationModuleUtils.str2LatLng(gridRange);
                        double radius = Double.parseDouble(StrUtil.getDefaultValue(bean.getGridRadius(), "0"));
                        //画圆
                        if (latLng != null && radius > 0) {
                            Circle circle = drawCircle(latLng, radius, storkeColor, fillColor);
                            if (circle != null) {
                                allNearBaseOverlayList.add(circle);
                            }
                        }
                    } else {
                        Polygon polygon = drawGrid(LocationModuleUtils.str2LatLngs(gridRange), storkeColor, fillColor);
                        if (polygon != null) {
                            allNearBaseOverlayList.add(polygon);
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the near grid list and removes every near overlay from the map. The main grid
     * overlays and the id maps are left alone.
     */
    @Override
    public void removeNearGridData() {
        if (CollectionUtils.isNotEmpty(nearWorkGridBeanList)) {
            nearWorkGridBeanList.clear();
        }
        Iterator<BaseOverlay> iterator = allNearBaseOverlayList.iterator();
        while (iterator.hasNext()) {
            BaseOverlay overlay = iterator.next();
            if (overlay instanceof Polygon) {
                Polygon polygon = (Polygon) overlay;
                polygon.remove();
                iterator.remove();
            } else if (overlay instanceof Polyline) {
                Polyline polyline = (Polyline) overlay;
                polyline.remove();
                iterator.remove();
            } else if (overlay instanceof Circle) {
                Circle circle = (Circle) overlay;
                circle.remove();
                iterator.remove();
            }
        }
    }

    /**
     * Only clock-in markers open a panel here. Markers holding any other object are ignored.
     */
    @Override
    public void getExMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof EmpClockInBean) {
            setClockBottomLayout(object);
        }
    }


    /**
     * Adds a polyline click listener on top of the base class events. The tapped line's id is
     * looked up in mapRoadViews to find its grid.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        //线线的点击事件
        gaodeAmap.mAMap.setOnPolylineClickListener(new AMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                // Set before the road lookup, so a tap on any polyline suppresses the next map
                // click, even when the line is not a road grid.
                polyLineOnClick = true;
                String polyId = polyline.getId();
                if (mapRoadViews != null && mapRoadViews.containsKey(polyId)) {
                    String gridId = mapRoadViews.get(polyId);
                    selectTwoGetWorkGridBean = null;
                    GetWorkGridBean bean = LocationModuleUtils.getWorkGridBeanFormList(gridId, allWorkGridBeanList);
                    initMapOnClick(bean);
                }
            }
        });

    }

    /**
     * In map state 1 the cached grid list is emptied, so the next getGridData call fetches it
     * again.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (map_current_state == 1) {
            if (allWorkGridBeanList != null) {
                allWorkGridBeanList.clear();
            }
        }
    }

    /**
     * Fills the sample area panel. The site type row, phone row and day-count label are hidden and
     * blanked when their value is empty. The duty person's text colour changes with whether a name
     * is present.
     */
    @Override
    public void setSampleLayoutDetails(QualityAreasInfoBean qualityAreasInfoBean) {
        if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
            linSampleSiteType.setVisibility(View.VISIBLE);
            tvSampleSiteType.setText(StrUtil.getDefaultValue(qualityAreasInfoBean.getSiteTypeNameAbbr(), ""));
        } else {
            linSampleSiteType.setVisibility(View.GONE);
            tvSampleSiteType.setText("");
        }
        tvSampleName.setText(StrUtil.getDefaultValue(qualityAreasInfoBean.getKeyAreasName(), ""));
        if (!StringUtils.isEmpty(qualityAreasInfoBean.getDutyMan())) {
            linSamplePhone.setVisibility(View.VISIBLE);
            tvSampleDutyPerson.setText(qualityAreasInfoBean.getDutyMan());
            tvSampleDutyPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.base_color_75D126));
        } else {
            linSamplePhone.setVisibility(View.GONE);
            tvSampleDutyPerson.setText("");
            tvSampleDutyPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.base_color_1C2C4A));
        }
        tvSampleAddress.setText(StrUtil.getDefaultValue(qualityAreasInfoBean.getAddress(), ""));
        tvSampleTime.setText(StrUtil.getDefaultValue(qualityAreasInfoBean.getEvaluatDate(), ""));
        if (!StringUtils.isEmpty(qualityAreasInfoBean.getOffDescDays())) {
            tvSampleDate.setVisibility(View.VISIBLE);
            tvSampleDate.setText(qualityAreasInfoBean.getOffDescDays());
        } else {
            tvSampleDate.setVisibility(View.GONE);
            tvSampleDate.setText("");
        }
    }

    /**
     * Handles the presenter's results according to the flag each request was sent with. It runs
     * after the base class has handled the result.
     */
    @Override
    public void showResult(Object result, String flag) {
        super.showResult(result, flag);
        if (TextUtils.equals(flag, "GRID_DATA")) {
            // The result is cast unchecked to a list of grid beans. A non-empty list is saved as
            // JSON in Storage, and an empty one stores an empty string in its place.
            allWorkGridBeanList = (List<GetWorkGridBean>) result;
            if (CollectionUtils.isNotEmpty(allWorkGridBeanList)) {
                //存储全部数据
                Storage.getInstance().setAllGridData(GsonUtils.toJson(allWorkGridBeanList));
            } else {
                Storage.getInstance().setAllGridData("");
            }
            showWorkGridList();
        } else if (TextUtils.equals(flag, "NEAR_GRID_DATA")) {
            nearWorkGridBeanList = (List<GetWorkGridBean>) result;
            showNearWorkGridList();
        } else if (TextUtils.equals(flag, URLs.GET_RANGE_SYS_DIC_URL) && result instanceof GetRangeSysDicBean) {
            GetRangeSysDicBean bean = ((GetRangeSysDicBean) result);
            minValue = Integer.parseInt(StrUtil.getDefaultValue(bean.getMinValue(), "0"));
            maxValue = Integer.parseInt(StrUtil.getDefaultValue(bean.getMaxValue(), "0"));
            // The default radius is the integer midpoint of the range. For example, a minimum of
            // 50 and a maximum of 501 give (50 + 501) / 2 = 275 metres.
            showMessageCircleDistance = (minValue + maxValue) / 2;
            showDistanceTextView.setText(showMessageCircleDistance + "米范围");
        } else if (TextUtils.equals(flag, URLs.GET_RANGE_EMP_CLOCK_IN_LIST_URL) && ObjectUtils.isNotEmpty(result)) {
            //获取打卡地点
            List<EmpClockInBean> nearEmpClocks = (List<EmpClockInBean>) result;
            MLog.e(TAG, "获取周边打卡点数量：" + CollectionUtils.size(nearEmpClocks));
            // Each clock-in becomes a marker that holds its bean, which getExMarkerClick reads
            // back later. The markers are kept so removeMessageMapData can remove them.
            for (EmpClockInBean bean : nearEmpClocks) {
                Marker marker = LocationModuleUtils.addSingleObjectMarker(requireActivity(), bean, gaodeAmap.mAMap);
                if (marker != null) {
                    nearMarkers.add(marker);
                }
            }
        }
    }

}
