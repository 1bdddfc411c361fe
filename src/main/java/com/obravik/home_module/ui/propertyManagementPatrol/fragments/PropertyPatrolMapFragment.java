/*
 * Shows the patrol areas and photo groups of the host activity's current group id on an AMap view,
 * with a search bar and a filter popup that narrow what is loaded. Each reload is two chained
 * requests. An area request comes from getArea (after a date change, a filter change or a group
 * switch) or from getAreas (after a keyword search). Its response in showResult redraws circles
 * and polygons and then fires the matching photo request, whose response redraws the markers and
 * moves the camera. Filter state lives in fields shared by all request builders, and overlays are
 * kept in lists so each response can erase the previous drawing first.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.PropertyManagerPatrolPresenter;
import com.obravik.home_module.ui.propertyManagementPatrol.view.PropertyManagementPatrolActivity;
import com.obravik.network_library.model.CircleBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolAreasListBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolConditionBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.ProGroupPhotoListBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Map page of the patrol screen. It acts as the contract View that receives presenter results by
 * tag, and as the map listener that receives marker taps and location failures. Its casts of
 * getActivity() require the host to be PropertyManagementPatrolActivity.
 */
public class PropertyPatrolMapFragment extends BaseFragment<IPropertyManagerPatrolContract.Presenter> implements IPropertyManagerPatrolContract.View, IGaodeLocationListener {
    /**
     * 地图控件相关
     */
    private MapView mapView;
    /**
     * Map wrapper built in initData over mapView; its mAMap is the map that every circle, polygon
     * and marker is added to.
     */
    private GaodeAmap gaodeAmap;
    /**
     * Filter popup, built lazily by setPop from a condition response. It is set back to null
     * whenever the group id is reset, so the next filter tap fetches the conditions for the new
     * group.
     */
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;
    /**
     * 控件相关
     */
    private CommonSearchBar commonSearchBar;
    /**
     * Chip row of the currently selected filters; removing a chip goes back through calculateList
     * just like confirming the popup.
     */
    private FilterLayout filterLayout;

    /**
     * 参数相关
     */
    private String keyWords = "";
    /**
     * Stays null unless a time-range filter with both ends filled is selected; it is put into
     * photo requests even when null.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Not read or written anywhere in this class; calculateList and the listeners use their own
     * parameters of the same name.
     */
    private List<FilterBean> filterBeans;
    /**
     * Filled by calculateList from selected beans of type "one" and sent with both area and photo
     * requests.
     */
    private List<String> siteTypeList = new ArrayList<>();//场地或建筑的id
    /**
     * Filled by calculateList from selected beans of type "two". It is cleared together with
     * siteTypeList whenever the group id changes.
     */
    private List<String> localeIdList = new ArrayList<>();
    /**
     * Markers from the last photo response, kept so removeMarker can recycle their icons and take
     * them off the map.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Circles and polygons from the last area response, kept so removeAreasShape can erase them
     * before the next drawing.
     */
    private List<Circle> listCircle = new ArrayList<>();
    private List<Polygon> listPolygon = new ArrayList<>();
    /**
     * Starts at today's date from DateUtils and is replaced by the search bar's date callback;
     * only the photo requests send it.
     */
    private String searchDate = DateUtils.getNowDate();

    /**
     * Last area response. The photo response reads it to pick a camera target when no photo group
     * came back.
     */
    private List<PatrolAreasListBean> patrolAreasListBeanList;

    /**
     * Group id last applied by isStart(); a different id from the activity triggers a full filter
     * reset and reload.
     */
    private String proGroupId = "";
    /**
     * Allows the photo response to fall back to the project's stored position only on the first
     * load after a group switch; showResult clears it once the camera has been placed.
     */
    private boolean isStart = true;//地图第一次进入自动缩放到指定位置
    /**
     * Set when the permission helper sends the user to system settings, so onResume asks again on
     * return.
     */
    private boolean settingUpTag = false;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_property_patrol_map;
    }

    /**
     * Forwards the saved bundle to MapView.onCreate before the wrapper is built, then applies the
     * custom style files from assets to the map.
     */
    @Override
    public void initData(Bundle bundle) {
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(bundle);
        gaodeAmap = new GaodeAmap(getContext(), mapView, this);
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));
    }

    /**
     * Syncs with the activity's group id. An empty id clears the filters and only recenters on the
     * project, with no request. A changed id clears the filters, records the id, re-arms isStart
     * and reloads. An unchanged id does nothing, so returning to the page keeps the current
     * drawing.
     */
    @Override
    public void isStart() {
        PropertyManagementPatrolActivity patrolActivity = (PropertyManagementPatrolActivity) getActivity();
        // proGroupId is not updated on this path, so a later non-empty id always counts as a
        // change.
        if (StringUtils.isEmpty(patrolActivity.getProGroupId())) {
            filterLayout.setList(new ArrayList<>());
            siteTypeList.clear();
            localeIdList.clear();
            commonSearchBar.setRedImageViewVisibility(false);
            commonPullDownMultPopWindow = null;

            // The stored project position is used only when both coordinates are non-empty and
            // neither is the string "0"; a non-numeric value would make parseDouble throw.
            LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
            if (!(StringUtils.isEmpty(projectListBean.getPositionLat())) && !(StringUtils.isEmpty(projectListBean.getPositionLon())) && !"0".equals(projectListBean.getPositionLat()) && !"0".equals(projectListBean.getPositionLon())) {
                //进来后，把地图定位到当前选择的项目
                LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
                // Zoom level 15 is the level used for every single-point camera move in this
                // class.
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        } else if (!StringUtils.equals(patrolActivity.getProGroupId(), proGroupId)) {
            filterLayout.setList(new ArrayList<>());
            siteTypeList.clear();
            localeIdList.clear();
            commonSearchBar.setRedImageViewVisibility(false);
            commonPullDownMultPopWindow = null;
            proGroupId = patrolActivity.getProGroupId();
            isStart = true;
            //操作完成后刷新地图上的点和区域
            getArea();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return new PropertyManagerPatrolPresenter();
    }

    @Override
    public void doBusiness() {
        iniView();
    }

    /**
     * Wires the search bar and chip row once; doBusiness is its only caller.
     */
    private void iniView() {
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        // The red dot marks active filters; calculateList later drives it from whether any filter
        // is selected.
        commonSearchBar.setRedImageViewVisibility(true);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The popup is built only from a server condition response, so the first tap after
                // creation or after a group reset requests the conditions. showResult then builds
                // and shows the popup through setPop.
                if (commonPullDownMultPopWindow == null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("proGroupId", ((PropertyManagementPatrolActivity) getActivity()).getProGroupId());
                    mPresenter.getPatrolCondition(map, "getPatrolCondition");
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getDate(String date) {
                // A date change reloads through the area request, and its response chains into
                // getProGroupPhotoList, which sends this date.
                searchDate = date;
                getArea();
            }

            @Override
            public void getSearchStr(String data) {
                // A keyword search goes through the plural request pair (getAreas, then
                // getProGroupPhotoLists), while date and filter changes go through the singular
                // pair.
                PropertyPatrolMapFragment.this.keyWords = data;
                getAreas();
            }
        });
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        // Receives the chips that remain after one is removed, pushes them back into the popup so
        // both views agree, and recomputes the request filters.
        filterLayout.setFilterLayoutItemClickListener(filterBeans -> {
            commonPullDownMultPopWindow.notifyAdapterData(filterBeans);
            calculateList(filterBeans);

        });

    }

    /**
     * 计算条件
     */
    private void calculateList(List<FilterBean> filterBeans) {
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterBeans));
        siteTypeList.clear();
        localeIdList.clear();
        startTime = null;
        endTime = null;
        if (CollectionUtils.isNotEmpty(filterBeans)) {
            for (FilterBean filterBean : filterBeans) {
                if (TextUtils.equals(filterBean.getType(), "time_hour_minutes")) {
                    if (!TextUtils.isEmpty(filterBean.getObjStr1()) && !TextUtils.isEmpty(filterBean.getObjStr2())) {
                        startTime = filterBean.getObjStr1();
                        endTime = filterBean.getObjStr2();
                    }
                } else if (TextUtils.equals(filterBean.getType(), "one")) {
                    // getServiceType carries the id that setPop stored as the second FilterBean
                    // argument, passed through StrUtil.getDefaultValue.
                    siteTypeList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "two")) {
                    localeIdList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                }
            }
        }
        getArea();
    }

    /**
     * The area request sends group, area ids, site types and keywords but not the date or time
     * range. Its response is handled under the "getPatrolAreasList" tag and always chains into
     * getProGroupPhotoList.
     */
    public void getArea() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", ((PropertyManagementPatrolActivity) getActivity()).getProGroupId());
        map.put("localeIdList", localeIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("keywords", keyWords);
        mPresenter.getPatrolAreasList(map, "getPatrolAreasList");
    }

    /**
     * Same parameters as getArea, but through the presenter's plural method and tag. Its response
     * chains into getProGroupPhotoLists.
     */
    public void getAreas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", ((PropertyManagementPatrolActivity) getActivity()).getProGroupId());
        map.put("localeIdList", localeIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("keywords", keyWords);
        mPresenter.getPatrolAreasLists(map, "getPatrolAreasLists");
    }

    /**
     * The photo request adds searchDate and the optional time range to the area filters. Its
     * response draws the markers.
     */
    public void getProGroupPhotoList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", ((PropertyManagementPatrolActivity) getActivity()).getProGroupId());
        map.put("searchDate", searchDate);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("localeIdList", localeIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("keywords", keyWords);
        mPresenter.getProGroupPhotoList(map, "getProGroupPhotoList");
    }

    /**
     * Uses the plural presenter method but the same "getProGroupPhotoList" tag, so both photo
     * requests are handled by one showResult branch.
     */
    public void getProGroupPhotoLists() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", ((PropertyManagementPatrolActivity) getActivity()).getProGroupId());
        map.put("searchDate", searchDate);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("localeIdList", localeIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("keywords", keyWords);
        mPresenter.getProGroupPhotoLists(map, "getProGroupPhotoList");
    }

    /**
     * Builds the popup groups from a condition response. The place-type and area groups appear
     * only when their lists are non-empty, and their beans are tagged "one" and "two" to match
     * calculateList. The time-range group is always added last with a single empty bean. The new
     * popup is stored and shown at once.
     */
    private void setPop(List<PatrolConditionBean.QualityEvaluateTypeListBean> pointType, List<PatrolConditionBean.QualityLocaleListBean> areaList) {
        List<FilterTitleBean> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(pointType)) {
            FilterTitleBean filter = new FilterTitleBean();
            filter.setTitle("场所类型(可多选)");
            List<FilterBean> filterBeanList = new ArrayList<>();
            for (PatrolConditionBean.QualityEvaluateTypeListBean pointTypeDTO : pointType) {
                filterBeanList.add(new FilterBean(pointTypeDTO.getEvaluateTypeName(), pointTypeDTO.getEvaluateType(), "one"));
            }
            filter.setMulSelect(true);
            filter.setFilterBeanList(filterBeanList);
            list.add(filter);
        }

        if (CollectionUtils.isNotEmpty(areaList)) {
            FilterTitleBean filter = new FilterTitleBean();
            filter.setTitle("区域集(可多选)");
            List<FilterBean> filterBeanList = new ArrayList<>();
            for (PatrolConditionBean.QualityLocaleListBean pointLevelListDTO : areaList) {
                filterBeanList.add(new FilterBean(pointLevelListDTO.getLocalName(), pointLevelListDTO.getLocalId(), "two"));
            }
            filter.setMulSelect(true);
            filter.setFilterBeanList(filterBeanList);
            list.add(filter);
        }

        FilterTitleBean filter = new FilterTitleBean();
        filter.setType("time_hour_minutes");
        filter.setTitle("选择时间范围");
        List<FilterBean> filterBeanList = new ArrayList<>();
        filterBeanList.add(new FilterBean("", "", filter.getType()));
        filter.setFilterBeanList(filterBeanList);
        list.add(filter);

        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), list);
        // Confirming the popup copies the selection into the chip row and recomputes the filters,
        // which reloads the map.
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(filterBeans -> {
            filterLayout.setList(filterBeans);
            calculateList(filterBeans);
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    /**
     * Shows the location prompt only while dialogs is still null. Since dialogs is never reset, at
     * most one such prompt is created per fragment instance. Confirming either opens the GPS
     * settings when GPS is off, or asks for the location permission.
     */
    @Override
    public void gaodeLocationFailt() {
        if (dialogs == null) {
            dialogs = new PubDialog(getActivity(), true);
            dialogs.show();
            dialogs.setTitle("当前缺少定位权限");
            dialogs.setMessage("请允许使用您的定位，方便您正常使用地图功能");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    if (!LocationServiceUtils.getGpsStatus(getContext())) {
                        LocationServiceUtils.getToOpenGps(getContext());
                    } else {
                        //检测权限
                        UtilPermission.requestPermission(getContext(), getResources().getString(R.string.permission_location), new IPermissionService() {
                            @Override
                            public void Successful() {

                            }

                            @Override
                            public void settingUp() {
                                // The user was sent to the app settings; onResume picks this up
                                // when the fragment becomes visible again.
                                settingUpTag = true;
                            }
                        }, PermissionData.Group.LOCATION);
                    }
                }
            });
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV2) {
        // Delegates to the interface's default, so POI results are not used by this page.
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    /**
     * Markers carry their group's photo list as their object (set in showResult), so taps on
     * markers without one are ignored. Each photo becomes a LocalMedia with the full URL as HD,
     * the min URL as preview, its coordinates and id. The dialog opens at index 0.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (marker == null || ObjectUtils.isEmpty(marker.getObject())) {
            return;
        }
        List<ProGroupPhotoListBean.PhotoListBean> list = (List<ProGroupPhotoListBean.PhotoListBean>) marker.getObject();
        List<LocalMedia> arrayList = new ArrayList<>();
        for (ProGroupPhotoListBean.PhotoListBean photoListBean : list) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setHdUrl(ImageUtils.urlPath(photoListBean.getUrl()));
            localMedia.setPathUrl(ImageUtils.urlPath(photoListBean.getMinUrl()));
            localMedia.setLat(photoListBean.getLat());
            localMedia.setLon(photoListBean.getLon());
            localMedia.setPhotoId(photoListBean.getId());
            arrayList.add(localMedia);
        }
        CommonImageDialog commonImageDialog = new CommonImageDialog(getContext(), arrayList, 0);
        commonImageDialog.show();
    }

    @Override
    public void onResume() {
        // The flag is cleared before asking again so each settings round trip triggers a single
        // request. If the user is sent to settings again, settingUp re-arms it.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(getContext(), getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    // This closes the earlier location dialog if one was created.
                    if (dialogs != null) {
                        dialogs.dismiss();
                    }
                }

                @Override
                public void settingUp() {
                    settingUpTag = true;
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    @Override
    public void showResult(Object o) {

    }

    /**
     * Dispatches presenter results by the tag given at request time: the two area tags draw
     * shapes, "getPatrolCondition" builds the filter popup, and "getProGroupPhotoList" draws
     * markers and places the camera.
     */
    @Override
    public void showResult(Object o, String tag) {
        if (StringUtils.equals("getPatrolAreasLists", tag)) {
            // Old shapes are erased first so a reload replaces rather than stacks the drawing. The
            // photo request is sent before drawing and even for a null result, so markers are
            // refreshed after every area response.
            removeAreasShape();
            patrolAreasListBeanList = (List<PatrolAreasListBean>) o;
            getProGroupPhotoLists();
            if (patrolAreasListBeanList == null) {
                return;
            }
            for (PatrolAreasListBean bean : patrolAreasListBeanList) {
                // Shape "0" is a circle whose range is a JSON array of CircleBean; only the first
                // entry is used, as the center. Any shape value other than "0" or "1" is skipped.
                if (StringUtils.equals("0", bean.getAreasShape())) {
                    if (StringUtils.isEmpty(bean.getAreasRange())) {
                        continue;
                    }
                    //绘制圆
                    List<CircleBean> list = JSON.parseArray(bean.getAreasRange(), CircleBean.class);
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        continue;
                    }
                    LatLng latLng = new LatLng(list.get(0).getLat(), list.get(0).getLon());
                    double radius;
                    // An empty radius string falls back to 100; otherwise the string is parsed, so
                    // "250" gives a radius of 250.
                    if (StringUtils.isEmpty(bean.getRadius())) {
                        radius = 100;
                    } else {
                        radius = Double.parseDouble(bean.getRadius());
                    }
                    int strokeColor = Color.parseColor("#3288FA");
                    CircleOptions circleOptions = new CircleOptions().center(latLng);
                    // The fill is drawn with alpha 100 out of 255, so the map stays visible under
                    // the area.
                    circleOptions.radius(ObjectUtils.isEmpty(radius) ? 100 : radius)
                            .strokeColor(strokeColor)
                            .fillColor(Color.argb(100, 50, 136, 250))
                            .strokeWidth(5);
                    if (circleOptions == null) {
                        continue;
                    }
                    Circle circle = gaodeAmap.mAMap.addCircle(circleOptions);
                    circle.setVisible(true);
                    listCircle.add(circle);
                } else if (StringUtils.equals("1", bean.getAreasShape())) {
                    //绘制多边形
                    List<LatLng> tPoints = new ArrayList<>();
                    // Shape "1" is a polygon whose range is a JSON array of RegionRangeBean; every
                    // entry becomes a vertex in array order.
                    List<RegionRangeBean> centerPoint = JSON.parseArray(bean.getAreasRange(), RegionRangeBean.class);
                    if (centerPoint == null || centerPoint.size() == 0) {
                        continue;
                    }
                    for (RegionRangeBean point : centerPoint) {
                        // Coordinates are converted through toString and parseDouble, so a value
                        // that is not a plain number throws here.
                        double lat = Double.parseDouble(point.getLat().toString());
                        double lon = Double.parseDouble(point.getLon().toString());
                        tPoints.add(new LatLng(lat, lon));
                    }
                    int strokeColor = Color.parseColor("#3288FA"),
                            fillColor = Color.argb(100, 50, 136, 250);
                    PolygonOptions polygonOptions = new PolygonOptions()
                            .addAll(tPoints)
                            .strokeWidth(5)
                            .strokeColor(strokeColor)
                            .fillColor(fillColor);
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                    polygon.setVisible(true);
                    listPolygon.add(polygon);
                }
            }
        } else if (StringUtils.equals("getPatrolAreasList", tag)) {
            // Same drawing as the branch above. The only difference is that it chains into
            // getProGroupPhotoList for the date and filter path.
            removeAreasShape();
            patrolAreasListBeanList = (List<PatrolAreasListBean>) o;
            getProGroupPhotoList();
            if (patrolAreasListBeanList == null) {
                return;
            }
            for (PatrolAreasListBean bean : patrolAreasListBeanList) {
                if (StringUtils.equals("0", bean.getAreasShape())) {
                    if (StringUtils.isEmpty(bean.getAreasRange())) {
                        continue;
                    }
                    //绘制圆
                    List<CircleBean> list = JSON.parseArray(bean.getAreasRange(), CircleBean.class);
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        continue;
                    }
                    LatLng latLng = new LatLng(list.get(0).getLat(), list.get(0).getLon());
                    double radius;
                    if (StringUtils.isEmpty(bean.getRadius())) {
                        radius = 100;
                    } else {
                        radius = Double.parseDouble(bean.getRadius());
                    }
                    int strokeColor = Color.parseColor("#3288FA");
                    CircleOptions circleOptions = new CircleOptions().center(latLng);
                    circleOptions.radius(ObjectUtils.isEmpty(radius) ? 100 : radius)
                            .strokeColor(strokeColor)
                            .fillColor(Color.argb(100, 50, 136, 250))
                            .strokeWidth(5);
                    if (circleOptions == null) {
                        continue;
                    }
                    Circle circle = gaodeAmap.mAMap.addCircle(circleOptions);
                    circle.setVisible(true);
                    listCircle.add(circle);
                } else if (StringUtils.equals("1", bean.getAreasShape())) {
                    //绘制多边形
                    List<LatLng> tPoints = new ArrayList<>();
                    List<RegionRangeBean> centerPoint = JSON.parseArray(bean.getAreasRange(), RegionRangeBean.class);
                    if (centerPoint == null || centerPoint.size() == 0) {
                        continue;
                    }
                    for (RegionRangeBean point : centerPoint) {
                        double lat = Double.parseDouble(point.getLat().toString());
                        double lon = Double.parseDouble(point.getLon().toString());
                        tPoints.add(new LatLng(lat, lon));
                    }
                    int strokeColor = Color.parseColor("#3288FA"),
                            fillColor = Color.argb(100, 50, 136, 250);
                    PolygonOptions polygonOptions = new PolygonOptions()
                            .addAll(tPoints)
                            .strokeWidth(5)
                            .strokeColor(strokeColor)
                            .fillColor(fillColor);
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                    polygon.setVisible(true);
                    listPolygon.add(polygon);
                }
            }
        } else if (StringUtils.equals("getPatrolCondition", tag)) {
            // Each condition response builds a new popup and shows it, replacing any reference
            // held before.
            PatrolConditionBean result = (PatrolConditionBean) o;
            setPop(result.getQualityEvaluateTypeList(), result.getQualityLocaleList());
        } else if (StringUtils.equals("getProGroupPhotoList", tag)) {
            // Markers are cleared before the null or empty check, so an empty result leaves the
            // map with no markers.
            removeMarker();
            List<ProGroupPhotoListBean> list = (List<ProGroupPhotoListBean>) o;
            if (CollectionUtils.isNotEmpty(list)) {
                for (ProGroupPhotoListBean eventGroupPhotoTotalDTO : list) {
                    // getLat and getLon are parsed as numbers here; a non-numeric string throws.
                    LatLng latLng = new LatLng(Double.valueOf(eventGroupPhotoTotalDTO.getLat()), Double.valueOf(eventGroupPhotoTotalDTO.getLon()));
                    Marker marker = UtilMarker.createPropertyPatrolMarker(gaodeAmap.mAMap, latLng, getContext(),eventGroupPhotoTotalDTO.getPhotoCount(), eventGroupPhotoTotalDTO.getAreasId());
                    // The photo list stored here is what getMarkerClick reads back when the marker
                    // is tapped.
                    marker.setObject(eventGroupPhotoTotalDTO.getPhotoList());
                    markerList.add(marker);
                }
                if (list.size() > 0) {
                    LatLng latLng = new LatLng(Double.parseDouble(list.get(0).getLat()), Double.parseDouble(list.get(0).getLon()));
                    // With photos present, the camera always jumps to the first group at zoom 15,
                    // whatever isStart says.
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else {
                    // With no photos, the first area that has a usable range becomes the camera
                    // target. A circle centers at zoom 15, and a polygon fits its vertices with
                    // 200 px padding. The return leaves right after the first match.
                    if (CollectionUtils.isNotEmpty(patrolAreasListBeanList) && patrolAreasListBeanList.size() > 0) {
                        for (PatrolAreasListBean bean : patrolAreasListBeanList) {
                            List<CircleBean> circleBeanList = new ArrayList<>();
                            if (StringUtils.equals("0", bean.getAreasShape())) {
                                circleBeanList = JSON.parseArray(bean.getAreasRange(), CircleBean.class);
                                if (circleBeanList == null || circleBeanList.size() == 0 || circleBeanList.get(0) == null) {
                                    continue;
                                }
                                LatLng latLng = new LatLng(circleBeanList.get(0).getLat(), circleBeanList.get(0).getLon());
                                gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                                isStart = false;
                                return;
                            } else if (StringUtils.equals("1", bean.getAreasShape())) {
                                List<RegionRangeBean> regionRanges = JSON.parseArray(bean.getAreasRange(), RegionRangeBean.class);
                                if (regionRanges == null || regionRanges.size() <= 0) {
                                    continue;
                                }
                                LatLngBounds.Builder b = new LatLngBounds.Builder();
                                for (RegionRangeBean rangeBean : regionRanges) {
                                    double lat = Double.parseDouble(rangeBean.getLat().toString());
                                    double lon = Double.parseDouble(rangeBean.getLon().toString());
                                    b.include(new LatLng(lat, lon));
                                }
                                mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 200));
                                isStart = false;
                                return;
                            }
                        }
                    } else {
                        // With neither photos nor areas, the project position is used only on the
                        // first load after a group switch, so later empty searches leave the
                        // camera where it is.
                        if (isStart) {
                            LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
                            if (!(StringUtils.isEmpty(projectListBean.getPositionLat())) && !(StringUtils.isEmpty(projectListBean.getPositionLon())) && !"0".equals(projectListBean.getPositionLat()) && !"0".equals(projectListBean.getPositionLon())) {
                                //进来后，把地图定位到当前选择的项目
                                LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
                                gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                            }
                        }
                    }
                }
            } else {
                // Same camera fallback as above, taken when the photo result is null or empty. It
                // tries the first usable circle or polygon, then the project position while
                // isStart is set.
                if (CollectionUtils.isNotEmpty(patrolAreasListBeanList) && patrolAreasListBeanList.size() > 0) {
                    for (PatrolAreasListBean bean : patrolAreasListBeanList) {
                        List<CircleBean> circleBeanList = new ArrayList<>();
                        if (StringUtils.equals("0", bean.getAreasShape())) {
                            circleBeanList = JSON.parseArray(bean.getAreasRange(), CircleBean.class);
                            if (circleBeanList == null || circleBeanList.size() == 0 || circleBeanList.get(0) == null) {
                                continue;
                            }
                            LatLng latLng = new LatLng(circleBeanList.get(0).getLat(), circleBeanList.get(0).getLon());
                            gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                            isStart = false;
                            return;
                        } else if (StringUtils.equals("1", bean.getAreasShape())) {
                            List<RegionRangeBean> regionRanges = JSON.parseArray(bean.getAreasRange(), RegionRangeBean.class);
                            if (regionRanges == null || regionRanges.size() <= 0) {
                                continue;
                            }
                            LatLngBounds.Builder b = new LatLngBounds.Builder();
                            for (RegionRangeBean rangeBean : regionRanges) {
                                double lat = Double.parseDouble(rangeBean.getLat().toString());
                                double lon = Double.parseDouble(rangeBean.getLon().toString());
                                b.include(new LatLng(lat, lon));
                            }
                            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 200));
                            isStart = false;
                            return;
                        }
                    }
                } else {
                    if (isStart) {
                        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
                        if (!(StringUtils.isEmpty(projectListBean.getPositionLat())) && !(StringUtils.isEmpty(projectListBean.getPositionLon())) && !"0".equals(projectListBean.getPositionLat()) && !"0".equals(projectListBean.getPositionLon())) {
                            //进来后，把地图定位到当前选择的项目
                            LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
                            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        }
                    }
                }
            }

            // Reached only when no early return placed the camera on an area. After this, later
            // empty results no longer recenter on the project.
            isStart = false;
        }
    }

    /**
     * Request errors are ignored here, so the map keeps whatever was drawn last.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Overlays are removed and the map wrapper is destroyed before the references are dropped,
        // so nothing touches mapView after this.
        super.onDestroy();
        removeAreasShape();
        removeMarker();
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        mapView = null;
        gaodeAmap = null;
    }

    /**
     * Location prompt shared by gaodeLocationFailt, which creates it once, and onResume, which
     * dismisses it after the permission is granted.
     */
    PubDialog dialogs = null;

    /**
     * 移除区域的区域
     */
    private void removeAreasShape() {
        if (listCircle != null) {
            for (int i = 0; i < listCircle.size(); i++) {
                listCircle.get(i).remove();
            }
            listCircle.clear();
        }
        if (listPolygon != null) {
            for (int i = 0; i < listPolygon.size(); i++) {
                listPolygon.get(i).remove();
            }
            listPolygon.clear();
        }
    }

    /**
     * 移除Maker
     */
    private void removeMarker() {
        if (markerList != null) {
            for (Marker marker : markerList) {
                if (marker == null || marker.getOptions() == null || marker.getOptions().getIcon() == null) {
                    continue;
                }
                marker.getOptions().getIcon().recycle();
                marker.remove();
            }
            markerList.clear();
        }
    }
}
