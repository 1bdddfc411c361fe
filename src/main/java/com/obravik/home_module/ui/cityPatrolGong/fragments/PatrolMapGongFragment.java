/*
 * Draws a patrol map with three layers that can be switched on and off: styled quality areas as
 * markers, polygons and polylines; event markers for one chosen day; and patrol areas with photo
 * markers. Each request goes through the presenter with a tag string, and showResult(Object,
 * String) branches on that tag to draw what comes back. Area styles must be loaded before the area
 * list, so the "getAreasInfoSetting" result itself asks for "getAreasInfoList", and getConfig
 * reads the stored settings while shapes are built. Heavy marker and shape building runs in RxJava
 * Observables on new threads, and the results are stored or drawn on the main thread. Option lists
 * are cached, so a layer switch or crossing zoom 19 can redraw plain or labelled markers without
 * fetching again.
 */
package com.obravik.home_module.ui.cityPatrolGong.fragments;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.commons.LatLngBean;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.PatroMapPhotoPreviewDialog;
import com.obravik.home_module.ui.cityPatrolGong.utils.FootPrintUtils;
import com.obravik.home_module.ui.cityPatrolGong.view.CityPatrolGongManagerActivity;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.PropertyManagerPatrolPresenter;
import com.obravik.network_library.model.AreasInfoSettingBean;
import com.obravik.network_library.model.CircleBean;
import com.obravik.network_library.model.EventClasspageBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.RowsResultBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolAreasListBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.PatrolConditionBean;
import com.obravik.network_library.model.home.propertyManagementPatrol.ProGroupPhotoListBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 * 巡查地图
 */
public class PatrolMapGongFragment
        extends BaseFragment<IPropertyManagerPatrolContract.Presenter>
        implements IPropertyManagerPatrolContract.View, IGaodeLocationListener {
    //关键字
    private String keyWords = "";

    /**
     * Gets onCreate in initData before the map wrapper is built around it, and is set to null in
     * onDestroy.
     */
    private MapView mapView;

    /**
     * Wraps the map. Its mAMap is what every overlay is added to. It is set to null in onDestroy,
     * and each async callback checks it so results that arrive late are dropped.
     */
    private GaodeAmap gaodeAmap;
    //场所类型Id集合
    private List<String> siteTypeList = new ArrayList<>();
    //区域集Id集合
    private List<String> localeIdList = new ArrayList<>();
    //标记点对象
    private List<Marker> markerList = new ArrayList<>();
    //绘制的圆
    private List<Circle> listCircle = new ArrayList<>();
    //绘制的范围
    private List<Polygon> listPolygon = new ArrayList<>();


    /**
     * Shows the selected filters as chips. A chip click sends the new selection back to the popup
     * and recomputes the event filters.
     */
    private FilterLayout filterLayout;

    private List<FilterBean> filterBeans;

    /**
     * Built on the first filter click, once the "getEventClasspage" result comes back, and reused
     * after that so earlier choices stay selected. patrol() sets it back to null, so the next
     * filter click fetches the event classes again and builds a new one.
     */
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;

    /**
     * Supplies the date and the filter button. Its red dot is turned on whenever at least one
     * filter is selected.
     */
    private CommonSearchBar commonSearchBar;

    /**
     * searchDate starts at today's date. It is sent as both beginTime and endTime for events and
     * as searchDate for photos, so events cover exactly one day. startTime and endTime come only
     * from the time-range filter and are null when none is chosen.
     */
    private String searchDate = DateUtils.getNowDate(), startTime, endTime;
    /**
     * Holds the patrol object id last loaded. getData and patrol compare it with the host
     * activity's id and reload only when the two differ.
     */
    private String proGroupId = "";
    /**
     * While true, the photo result may fall back to centring on the project when it has no photos
     * and no areas to aim at. patrol() sets it to true again when the patrol object changes.
     */
    private boolean isStart = true;//判断是否为首次加载

    /**
     * Set when the permission request sends the user to the system settings, so onResume asks for
     * the permission once more on return.
     */
    private boolean settingUpTag = false;

    /**
     * Created only once. Because the reference is kept after dismiss, later location failures do
     * not show the dialog again.
     */
    PubDialog dialogs = null;
    /**
     * Event markers now on the map. Each getEventList result replaces this list, and
     * removeEventMarkerList recycles and removes its markers.
     */
    private ArrayList<Marker> eventMarkerList = new ArrayList<>();
    /**
     * The last event list returned. Each event marker's snippet holds its index in this list, and
     * the async callback compares references to it to tell whether a newer list has replaced it.
     */
    private List<EventGongBean> rows;

    /**
     * Style groups from "getAreasInfoSetting". getConfig reads them inside the background
     * Observables that turn quality areas into overlays.
     */
    private List<AreasInfoSettingBean> areasInfoSettingBeanList;
    /**
     * Last patrol area list. The photo result uses it to aim the camera when there are no photos.
     */
    private List<PatrolAreasListBean> patrolAreasListBeanList;
    /**
     * Polylines now drawn for the quality layer. showPolyline fills it and
     * removeQualityAreasInfoPolList empties it.
     */
    private List<Polyline> listPolyline = new ArrayList<>();
    /**
     * Polygons now drawn for the quality layer. showPolygon fills it and
     * removeQualityAreasInfoPolList empties it.
     */
    private List<Polygon> qualityAreasInfoPolygonList = new ArrayList<>();

    /**
     * Cached options for plain area markers, used below zoom 19. The text list below is used at
     * zoom 19 and above. Both are kept after their markers are removed, so a zoom change or layer
     * switch can redraw them.
     */
    private ArrayList<MarkerOptions> listMarkerOptions = new ArrayList<>();
    private ArrayList<MarkerOptions> listMarkerOptionsText = new ArrayList<>();
    /**
     * Cached polygon and polyline options. They are stored even while the layer is hidden, so
     * turning it back on redraws them without a request.
     */
    private List<PolygonOptions> polygonOptionsListAll = new ArrayList<>();
    private List<PolylineOptions> polylineOptionsListAll = new ArrayList<>();
    /**
     * Area markers now on the map, taken from whichever of the two option lists matches the zoom
     * (see qualityTag).
     */
    private ArrayList<Marker> qualityAreasInfoMarkerList = new ArrayList<>();
    /**
     * False during the 10 seconds after a refresh click, which blocks the next refresh.
     */
    private boolean btnTag = true;//控制刷新频率---防止频繁操作
    /**
     * Layer switches. Areas and events start on and patrol starts off. selectBtn mirrors them onto
     * the three TextViews.
     */
    protected boolean
            isShowBrochure = true,//区域
            isShowEvent = true,//事件
            isShowPatrol = false;//巡查
    /**
     * Their selected state shows which layers are on, set by selectBtn each time a flag flips.
     */
    TextView showBrochureTextView;
    TextView showEventTextView;
    TextView showPatrolTextView;


    /**
     * The three event filter lists are filled by calculateFilterList and joined by
     * StrUtil.list2Strs in getEventList. A list that is empty is left out of the request
     * altogether.
     */
    private List<String> checkStatusList = new ArrayList<>();//事件-checkStatus
    private List<String> timeOutStatusList = new ArrayList<>();//事件-timeOutStatus
    private List<String> typeStatusList = new ArrayList<>();//事件-typeStatusList
    @Override
    public int bindLayout() {
        return R.layout.home_fragment_patrol_map_gong;
    }

    @Override
    public void doBusiness() {
        // Wires up the search bar and the filter chips. initData binds the map and the layer
        // buttons.
        iniView();
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
    }

    @Override
    public void gaodeLocationFailt() {
        // The null check shows the dialog only on the first failure. On confirm, if GPS is off the
        // user is sent to the GPS settings; otherwise location permission is requested, and if
        // that request ends in the system settings, settingUpTag makes onResume ask again.
        if (dialogs == null) {
            dialogs = new PubDialog(getActivity(), true);
            dialogs.show();
            dialogs.setTitle("当前缺少定位权限");
            dialogs.setMessage("请允许使用您的定位，方便您正常使用地图功能");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    //进行权限跳转
                    dialogs.dismiss();
                    if (!LocationServiceUtils.getGpsStatus(getContext())) {//GPS未开启则跳转到系统GPS设置界面
                        LocationServiceUtils.getToOpenGps(getContext());
                    } else {
                        UtilPermission.requestPermission(getContext(), getResources().getString(R.string.permission_location), new IPermissionService() {
                            @Override
                            public void Successful() {
                            }

                            @Override
                            public void settingUp() {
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
        // Passes the POI result on to the interface's default method.
        IGaodeLocationListener.super.getPoiResult(poiResultV2);
    }

    @Override
    public void isStart() {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onClick(View v) {
        // Ignores a second click made too soon after the last one, before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.locationFrameLayout) {
            gaodeAmap.changeCameraLocation();
        } else if (v.getId() == R.id.refreshFrameLayout) {//刷新
            // A refresh within 10 seconds of the last one only shows the toast. Otherwise each
            // visible layer is reloaded. Loading the settings also reloads the area list through
            // the settings result, and the patrol layer has its old circles, polygons and photo
            // markers cleared before it is fetched again.
            if (!btnTag) {
                ToastUtils.show("防止频繁操作，请10秒后点击刷新！");
                return;
            }
            if (btnTag) {
                if (isShowBrochure)
                    getAreasInfoSetting();
                if (isShowEvent)
                    getEventList();
                if (isShowPatrol) {
                    //巡查
                    removeAreasShape();//移除占地面积信息
                    removeMarker();//移除标记点
                    getArea();
                }
            }
            // Closes the refresh window now and opens it again 10000 ms later through a Handler
            // posted from this click.
            btnTag = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnTag = true;
                }
            }, 10000l);//设置延迟时间，此处是10秒
        } else if (v.getId() == R.id.showBrochureTextView) {//区域+-线
            // Turning the area layer back on redraws from the cached options with no request. It
            // picks the plain or labelled markers by zoom, the way showQuality does, and sets
            // qualityTag so the next camera stop does not redraw them. For example, at zoom 17.5
            // the tag becomes 0 and the plain markers are added.
            isShowBrochure = !isShowBrochure;
            selectBtn();

            if (isShowBrochure) {//画线画面
                float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;
                if (zoom < 19f) {
                    qualityTag = 0;
                    if (CollectionUtils.isNotEmpty(listMarkerOptions))
                        qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(listMarkerOptions, false);//添加对应的点坐标
                } else {
                    qualityTag = 1;
                    if (CollectionUtils.isNotEmpty(listMarkerOptionsText))
                        qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(listMarkerOptionsText, false);//添加对应的点坐标

                }
                showPolygon();
                showPolyline();
            } else {//取消画线画面
                // Turning it off removes the drawn polygons, polylines and markers but keeps the
                // cached options for the next time it is turned on.
                removeQualityAreasInfoPolList();
                removeQualityAreasInfoMarkerList();
            }

        } else if (v.getId() == R.id.showEventTextView) {//事件
            // Turning events on fetches them again. Turning them off only removes the markers, and
            // a result still on its way is dropped by the isShowEvent check in its callback.
            isShowEvent = !isShowEvent;
            selectBtn();
            if (isShowEvent)
                getEventList();
            else {
                removeEventMarkerList();
            }
        } else if (v.getId() == R.id.showPatrolTextView) {//巡查
            // The patrol shapes and photo markers are cleared whichever way the switch goes, and
            // the patrol areas are fetched again only when it is turned on.
            isShowPatrol = !isShowPatrol;
            selectBtn();
            //巡查
            removeAreasShape();//移除占地面积信息
            removeMarker();//移除标记点
            if (isShowPatrol) {
                getArea();
            }
        }
    }

    /**
     * 获取区域集合和场所类型集合
     **/
    public void getAreas() {
        // Reads the patrol object id from the host, so the host must be a
        // CityPatrolGongManagerActivity. The result comes back as "getPatrolAreasLists", which
        // draws the shapes and then asks for photos through getProGroupPhotoLists.
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", ((CityPatrolGongManagerActivity) getActivity()).getProGroupId());//巡查对象
        map.put("localeIdList", localeIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("keywords", keyWords);
        mPresenter.getPatrolAreasLists(map, "getPatrolAreasLists");
    }

    /**
     * 获取区域集合和场所类型集合
     **/
    public void getArea() {
        // Same parameters as getAreas but a different presenter method and the
        // "getPatrolAreasList" tag. That result is ignored while the patrol layer is off, and it
        // asks for photos through getProGroupPhotoList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", ((CityPatrolGongManagerActivity) getActivity()).getProGroupId());//巡查对象
        map.put("localeIdList", localeIdList);
        map.put("siteTypeList", siteTypeList);
        map.put("keywords", keyWords);
        mPresenter.getPatrolAreasList(map, "getPatrolAreasList");
    }


    /**
     * 获取巡查对象开始绘制占地面积信息
     **/
    public void getData() {
        // Reloads the visible layers and moves the camera only when the host's patrol object id
        // differs from the stored one. The id is stored first, so a second call with the same id
        // does nothing.
        CityPatrolGongManagerActivity activity = ((CityPatrolGongManagerActivity) getActivity());
        if (!StringUtils.equals(activity.getProGroupId(), proGroupId)) {
            proGroupId = activity.getProGroupId();
            //-------------------------------------
            if (isShowEvent)//事件
                getEventList();
            //-------------------------------------
            if (isShowBrochure)//区域+线
                getAreasInfoSetting();
            //-------------------------------------
            if (isShowPatrol)//巡查
                getArea();
            //-------------------------------------
            moveToProjectCenter();
        }
    }

    /**
     * 移动地图到项目中心点
     */
    public void moveToProjectCenter() {
        // Skips the move when the project latitude or longitude is empty or the literal "0".
        // Otherwise the strings are parsed with Double.parseDouble and the camera moves to zoom
        // 13.5, provided the map wrapper still exists.
        LoginBean.ProjectListBean bean = Storage.getInstance().getProjectInfo();
        if (!TextUtils.isEmpty(bean.getPositionLat()) && !TextUtils.isEmpty(bean.getPositionLon()) && !TextUtils.equals("0", bean.getPositionLat()) && !TextUtils.equals("0", bean.getPositionLon())) {
            LatLng latLng = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
            if (gaodeAmap != null) {
                gaodeAmap.changeCameraLocation(latLng, 13.5f);
            }
        }
    }

    /**
     * 切换巡查对象后重置筛选条件并重新获取区域
     */
    private void patrol() {
        // With no patrol object selected, it clears the filters and the popup, centres on the
        // project at zoom 15 and returns without fetching. When the object has changed, it clears
        // the filters, stores the new id, sets isStart back to true so the camera may fall back to
        // the project centre, and fetches the patrol areas.
        CityPatrolGongManagerActivity activity = ((CityPatrolGongManagerActivity) getActivity());
        if (StringUtils.isEmpty(activity.getProGroupId())) {
            filterLayout.setList(new ArrayList<>());
            siteTypeList.clear();
            localeIdList.clear();
            commonSearchBar.setRedImageViewVisibility(false);
            commonPullDownMultPopWindow = null;
            LoginBean.ProjectListBean bean = Storage.getInstance().getProjectInfo();
            if (!StringUtils.isEmpty(bean.getPositionLat()) && !StringUtils.isEmpty(bean.getPositionLon()) && !"0".equals(bean.getPositionLat()) && !"0".equals(bean.getPositionLon())) {
                LatLng latLng = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            return;
        }
        if (!StringUtils.equals(activity.getProGroupId(), proGroupId)) {
            filterLayout.setList(new ArrayList<>());
            siteTypeList.clear();
            localeIdList.clear();
            commonSearchBar.setRedImageViewVisibility(false);
            commonPullDownMultPopWindow = null;
            proGroupId = activity.getProGroupId();
            isStart = true;
            getArea();
        }
    }

    /**
     * 获取Marker点击
     *
     * @param marker
     */
    @Override
    public void getMarkerClick(Marker marker) {
        // Two kinds of marker are told apart here. Photo markers carry their photo list as the
        // marker object, set in the "getProGroupPhotoList" result, and open an image viewer at
        // index 0 with full-size and thumbnail URLs. Event markers carry their row index as the
        // snippet. Area markers have neither, so clicking them does nothing.
        if (marker != null && !ObjectUtils.isEmpty(marker.getObject())) {
            List<ProGroupPhotoListBean.PhotoListBean> photoList = (List<ProGroupPhotoListBean.PhotoListBean>) marker.getObject();
            List<LocalMedia> list = new ArrayList<>();//预览图片集合
            for (ProGroupPhotoListBean.PhotoListBean photoListBean : photoList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setHdUrl(ImageUtils.urlPath(photoListBean.getUrl()));//原图地址
                localMedia.setPathUrl(ImageUtils.urlPath(photoListBean.getMinUrl()));//预览图地址
                localMedia.setLat(photoListBean.getLat());
                localMedia.setLon(photoListBean.getLon());
                localMedia.setPhotoId(photoListBean.getId());
                list.add(localMedia);
            }
            CommonImageDialog commonImageDialog = new CommonImageDialog(getContext(), list, 0);
            commonImageDialog.show();

        } else if (marker != null && !ObjectUtils.isEmpty(marker.getOptions().getSnippet())) {
            // The snippet is an index into rows. Old event markers are removed just before rows is
            // replaced, so the indexes on the markers still shown match this list. An event with
            // no attachments opens no dialog.
            if (CollectionUtils.isEmpty(rows)) return;
            EventGongBean eventListBean = rows.get(Integer.valueOf(marker.getOptions().getSnippet()));

            if (CollectionUtils.isNotEmpty(eventListBean.getAttachmentVOList())) {
                List<String> urlList = new ArrayList<>();
                for (UploadBean uploadBean : eventListBean.getAttachmentVOList()) {
                    urlList.add(uploadBean.getAttachmentUrl());
                }
                PatroMapPhotoPreviewDialog dialog = new PatroMapPhotoPreviewDialog(getActivity(), urlList, true, eventListBean);
                dialog.show();
            }
            MLog.e("点击MarkerClick", new Gson().toJson(eventListBean));
        }
    }

    /**
     * 获取上报点图片
     */
    public void getProGroupPhotoList() {
        // Sends the date, the optional time range, the filter lists and the keyword. The result
        // comes back as "getProGroupPhotoList" and becomes the photo markers.
        HashMap<String, Object> param = new HashMap<>();
        param.put("proGroupId", ((CityPatrolGongManagerActivity) getActivity()).getProGroupId());
        param.put("searchDate", searchDate);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("localeIdList", localeIdList);
        param.put("siteTypeList", siteTypeList);
        param.put("keywords", keyWords);
        mPresenter.getProGroupPhotoList(param, "getProGroupPhotoList");
    }

    /**
     * 获取上报点图片
     */
    public void getProGroupPhotoLists() {
        // Calls a different presenter method but uses the same result tag, so both photo requests
        // are handled by the same branch of showResult.
        HashMap<String, Object> param = new HashMap<>();
        param.put("proGroupId", ((CityPatrolGongManagerActivity) getActivity()).getProGroupId());
        param.put("searchDate", searchDate);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("localeIdList", localeIdList);
        param.put("siteTypeList", siteTypeList);
        param.put("keywords", keyWords);
        mPresenter.getProGroupPhotoLists(param, "getProGroupPhotoList");
    }

    /**
     * 事件筛选条件
     *
     * @param list 事件类型
     */
    private void setPop(List<EventClasspageBean> list) {
        // Builds the event filter popup. The type strings on the filter items ("one" for check
        // status, "two" for timeout, "three" for event type) are how calculateFilterList sorts the
        // selections. The event-type section is added only when the server returned classes.
        List<FilterTitleBean> titles = new ArrayList<>();
        List<FilterBean> checkFilterBeanList = new ArrayList<>();
        FilterTitleBean checkTitle = new FilterTitleBean();
        checkTitle.setMulSelect(true);
        checkTitle.setTitle("抽查状态(可多选)");
        checkFilterBeanList.add(new FilterBean("已解决", "1", "one"));
        checkFilterBeanList.add(new FilterBean("未解决", "0", "one"));
        checkTitle.setFilterBeanList(checkFilterBeanList);
        titles.add(checkTitle);

        List<FilterBean> timeOutFilterBeanList = new ArrayList<>();
        FilterTitleBean timeOutTitle = new FilterTitleBean();
        timeOutTitle.setMulSelect(true);
        timeOutTitle.setTitle("超时状态(可多选)");
        timeOutFilterBeanList.add(new FilterBean("已超时", "1", "two"));
        timeOutFilterBeanList.add(new FilterBean("未超时", "0", "two"));
        timeOutTitle.setFilterBeanList(timeOutFilterBeanList);
        titles.add(timeOutTitle);

        if (CollectionUtils.isNotEmpty(list)) {
            List<FilterBean> typeFilterBeanList = new ArrayList<>();
            FilterTitleBean typeTitle = new FilterTitleBean();
            typeTitle.setTitle("事件类型(可多选)");
            typeTitle.setMulSelect(true);
            for (EventClasspageBean bean : list) {
                typeFilterBeanList.add(new FilterBean(bean.getNodeName(), bean.getId(), "three"));
            }
            typeTitle.setFilterBeanList(typeFilterBeanList);
            titles.add(typeTitle);
        }

        // Kept in the field so later filter clicks reopen the same popup, and so chip clicks can
        // update it through notifyAdapterData.
        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), titles);
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(selectedFilterBeans -> {
            filterLayout.setList(selectedFilterBeans);
            calculateFilterList(selectedFilterBeans);
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    /**
     * 画Item选择
     *
     * @param list
     * @param listLocale
     */
    private void setPop(List<PatrolConditionBean.QualityEvaluateTypeListBean> list, List<PatrolConditionBean.QualityLocaleListBean> listLocale) {
        // Builds the patrol filter popup, which calculateList reads. Here "one" means site type
        // and "two" means locale, unlike the event popup. The time section holds a single empty
        // placeholder item whose objStr1 and objStr2 carry the chosen start and end.
        List<FilterTitleBean> titles = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            FilterTitleBean title = new FilterTitleBean();
            title.setTitle("场所类型(可多选)");
            List<FilterBean> filterBeanList2 = new ArrayList<>();
            for (PatrolConditionBean.QualityEvaluateTypeListBean bean : list) {
                FilterBean filterBean2 = new FilterBean(bean.getEvaluateTypeName(), bean.getEvaluateType(), "one");
                filterBeanList2.add(filterBean2);
            }
            title.setMulSelect(true);
            title.setFilterBeanList(filterBeanList2);
            titles.add(title);
        }

        if (CollectionUtils.isNotEmpty(listLocale)) {
            FilterTitleBean title = new FilterTitleBean();
            title.setTitle("区域集(可多选)");
            List<FilterBean> filterBeanList2 = new ArrayList<>();
            for (PatrolConditionBean.QualityLocaleListBean bean : listLocale) {
                FilterBean filterBean2 = new FilterBean(bean.getLocalName(), bean.getLocalId(), "two");
                filterBeanList2.add(filterBean2);
            }
            title.setMulSelect(true);
            title.setFilterBeanList(filterBeanList2);
            titles.add(title);
        }

        //============================================================================
        FilterTitleBean title1 = new FilterTitleBean();
        title1.setType("time_hour_minutes");
        title1.setTitle("选择时间范围");

        List<FilterBean> filterBeanList1 = new ArrayList<>();
        FilterBean filterBean = new FilterBean("", "", title1.getType());
        filterBeanList1.add(filterBean);
        title1.setFilterBeanList(filterBeanList1);
        titles.add(title1);
        //============================================================================

        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), titles);
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(selectedFilterBeans -> {
            filterLayout.setList(selectedFilterBeans);
            calculateList(selectedFilterBeans);
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    /**
     * 根据选择条件计算获取需要的集合
     *
     * @param filterBeans
     */
    private void calculateList(List<FilterBean> filterBeans) {
        // Clears every filter first, so anything left unselected is sent as empty or null. For
        // example, selections site type "A", locale "L1" and time 08:00 to 10:00 give siteTypeList
        // [A], localeIdList [L1] and start 08:00, end 10:00. A time range is used only when both
        // ends are set. It then fetches the patrol areas again.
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
                    siteTypeList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "two")) {
                    localeIdList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                }
            }
        }
        getArea();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The three layer buttons share onClick with the location and refresh buttons. The custom
        // style is loaded from two asset files. When the camera stops moving, showQuality swaps
        // the marker set if zoom 19 was crossed. selectBtn at the end makes the buttons match the
        // starting flags.
        showBrochureTextView = (TextView) findViewById(R.id.showBrochureTextView);
        showEventTextView = (TextView) findViewById(R.id.showEventTextView);
        showPatrolTextView = (TextView) findViewById(R.id.showPatrolTextView);
        mapView = (MapView) findViewById(R.id.map_view);
        findViewById(R.id.locationFrameLayout).setOnClickListener(this::onClick);
        findViewById(R.id.refreshFrameLayout).setOnClickListener(this::onClick);
        findViewById(R.id.showBrochureTextView).setOnClickListener(this::onClick);//区域-线
        findViewById(R.id.showEventTextView).setOnClickListener(this::onClick);//事件
        findViewById(R.id.showPatrolTextView).setOnClickListener(this::onClick);//巡查
        mapView.onCreate(savedInstanceState);
        gaodeAmap = new GaodeAmap(getContext(), mapView, this);
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions().setEnable(true).setStyleDataPath("file:///android_asset/style.data").setStyleExtraPath("file:///android_asset/style_extra.data");
        gaodeAmap.mAMap.setCustomMapStyle(styleOptions);
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //展示图标
                showQuality();
            }
        });
        selectBtn();
    }

    private void selectBtn() {
        showBrochureTextView.setSelected(isShowBrochure);
        showEventTextView.setSelected(isShowEvent);
        showPatrolTextView.setSelected(isShowPatrol);
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        // Each request in this class passes a tag string, and showResult(Object, String) branches
        // on that tag.
        return new PropertyManagerPatrolPresenter();
    }

    @Override
    public void showError(String msg) {
        // Only closes the base class's loading dialog. Nothing that was drawn is changed.
        getDialog().dismiss();
    }

    @Override
    public void showResult(Object result) {

    }

    private void iniView() {
        // Typing a keyword does nothing, so keyWords stays "". Picking a date fetches events again
        // if they are shown. The first filter click asks for the event classes, whose result
        // builds the popup; later clicks show the stored popup.
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchKeyWord) {
            }

            @Override
            public void getDate(String str) {
                searchDate = str;
                if (isShowEvent)
                    getEventList();
            }
            @Override
            public void filterOnClick() {
                if (commonPullDownMultPopWindow == null) {
                    mPresenter.getEventClasspage("getEventClasspage");
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }
        });

        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        // Removing a chip updates the popup's checked items and recomputes the event filters.
        filterLayout.setFilterLayoutItemClickListener(selectedFilterBeans -> {
            commonPullDownMultPopWindow.notifyAdapterData(selectedFilterBeans);
            calculateFilterList(selectedFilterBeans);
        });
    }

    private void calculateFilterList(List<FilterBean> filterBeans) {
        // Clears the three event lists and the time range, then sorts each selection by its type.
        // For example, chips one:"0", two:"1" and three:"id7" give checkStatus ["0"],
        // timeOutStatus ["1"] and typeStatusList ["id7"]. Events are fetched again only while
        // their layer is shown.
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterBeans));

        checkStatusList.clear();//事件-checkStatus
        timeOutStatusList.clear();//事件-timeOutStatus
        typeStatusList.clear();//事件-typeStatusList
        startTime = null;
        endTime = null;
        if (CollectionUtils.isNotEmpty(filterBeans)) {
            for (FilterBean filterBean : filterBeans) {
                if (TextUtils.equals(filterBean.getType(), "one")) {
                    checkStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "two")) {
                    timeOutStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                } else if (TextUtils.equals(filterBean.getType(), "three")) {
                    typeStatusList.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                }
            }
        }
        if (isShowEvent)
            getEventList();
    }

    @Override
    public void onResume() {
        // Runs once after the user comes back from the system settings. Success closes the
        // location dialog; another trip to settings sets the flag again.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(getContext(), getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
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
    public void onDestroy() {
        // Removes every overlay and marker and empties and nulls the option caches. It then
        // destroys the map wrapper and sets it to null, which is what the async callbacks check
        // before touching the map.
        super.onDestroy();
        removeAreasShape();
        removeMarker();
        removeQualityAreasInfoMarkerList();
        removeQualityAreasInfoPolList();
        removeEventMarkerList();
        polygonOptionsListAll.clear();
        polylineOptionsListAll.clear();
        polygonOptionsListAll = null;
        polylineOptionsListAll = null;
        listMarkerOptions.clear();
        listMarkerOptionsText.clear();
        listMarkerOptions = null;
        listMarkerOptionsText = null;

        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        mapView = null;
        gaodeAmap = null;
    }

    private void removeAreasShape() {
        // Clears the patrol layer's circles and polygons, both added directly in the patrol area
        // results.
        if (listCircle != null) {
            for (int i = 0; i < listCircle.size(); i++) {
                Circle circle = listCircle.get(i);
                circle.remove();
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

    private void removeMarker() {
        // Only markers with options and an icon have the icon bitmap recycled and are removed. The
        // list is emptied whatever happens.
        if (markerList != null) {
            for (Marker marker : markerList) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            markerList.clear();
        }
    }

    /**
     * Same clean-up as removeMarker, for the event markers.
     */
    private void removeEventMarkerList() {
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(eventMarkerList)) {
            for (Marker marker : eventMarkerList) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            eventMarkerList.clear();
        }
    }

    /**
     * Maps an area shape to the style group that serves it: shape 1 reads cssType 3, shape 2 reads
     * cssType 2 and shape 3 reads cssType 1. The walk stops at the "3" entry for today's areas or
     * the "2" entry for five-day ones, else it ends on the last entry; a later matching group
     * overrides an earlier one, and null comes when no group matches. It reads
     * areasInfoSettingBeanList, so the settings have to be loaded before any area list is turned
     * into shapes.
     */
    private AreasInfoSettingBean.CssListBean getConfig(Integer type, Boolean toDay, Boolean toDay5) {
        AreasInfoSettingBean.CssListBean bean = null;
        for (AreasInfoSettingBean areasInfoSettingBean : areasInfoSettingBeanList) {
            if (type == 1 && areasInfoSettingBean.getCssType() == 3) {
                // For example, if the group's entries carry cssNameType "1", "2" and "3": today
                // only picks "3", five-day only picks "2", neither flag runs to the last entry
                // "3", and both flags stop at "2", the first match reached.
                for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                    bean = cssListBean;
                    if ((toDay && StringUtils.equals("3", cssListBean.getCssNameType()))) {
                        break;
                    }

                    if ((toDay5 && StringUtils.equals("2", cssListBean.getCssNameType()))) {
                        break;
                    }
                }
            }

            if (type == 3 && areasInfoSettingBean.getCssType() == 1) {
                for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                    bean = cssListBean;
                    if ((toDay && StringUtils.equals("3", cssListBean.getCssNameType()))) {
                        break;
                    }

                    if ((toDay5 && StringUtils.equals("2", cssListBean.getCssNameType()))) {
                        break;
                    }
                }
            }

            if (type == 2 && areasInfoSettingBean.getCssType() == 2) {
                for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                    bean = cssListBean;
                    if ((toDay && StringUtils.equals("3", cssListBean.getCssNameType()))) {
                        break;
                    }

                    if ((toDay5 && StringUtils.equals("2", cssListBean.getCssNameType()))) {
                        break;
                    }
                }
            }
        }
        return bean;
    }


    private void getEventList() {
        // Always asks with searchStatus "1" and the single day in searchDate. A filter whose list
        // is empty is left out of the map.
        Map<String, String> map = new HashMap<>();
        map.put("searchStatus", "1");
        map.put("beginTime", searchDate);
        map.put("endTime", searchDate);
        if (CollectionUtils.isNotEmpty(checkStatusList)) {
            map.put("checkStatus", StrUtil.list2Strs(checkStatusList));
        }
        if (CollectionUtils.isNotEmpty(typeStatusList)) {
            map.put("eventTypeList", StrUtil.list2Strs(typeStatusList));
        }
        if (CollectionUtils.isNotEmpty(timeOutStatusList)) {
            map.put("timeOutStatus", StrUtil.list2Strs(timeOutStatusList));
        }
        mPresenter.getEventList(map,true, "getEventList");
    }

    private void removeQualityAreasInfoPolList() {
        if (CollectionUtils.isNotEmpty(qualityAreasInfoPolygonList)) {
            for (Polygon polygon : qualityAreasInfoPolygonList) {
                polygon.remove();
            }
            qualityAreasInfoPolygonList.clear();
        }

        if (CollectionUtils.isNotEmpty(listPolyline)) {
            for (Polyline polyline : listPolyline) {
                polyline.remove();
            }
            listPolyline.clear();
        }
    }

    private void removeQualityAreasInfoMarkerList() {
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(qualityAreasInfoMarkerList)) {
            for (Marker marker : qualityAreasInfoMarkerList) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            qualityAreasInfoMarkerList.clear();
        }
    }

    /**
     * 查询列表
     * 占地面积设置信息
     */
    private void getAreasInfoSetting() {
        // Only starts the chain. Its result clears the drawn area overlays and asks for the area
        // list.
        mPresenter.getAreasInfoSetting("getAreasInfoSetting");
    }

    private MarkerOptions markerOptions(int areasShape, String latStr, String lonStr, Boolean toDay, Boolean toDay5, boolean isText, String text) {
        // Runs inside the background Observables of showResult. Latitude and longitude are parsed
        // with Double.parseDouble, so callers skip empty coordinates first.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        double lat = Double.parseDouble(latStr);
        double lon = Double.parseDouble(lonStr);
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng);
        View markerView = null;
        // Shapes 1 and 2 share one layout and shape 3 uses another. In each, the today icon beats
        // the five-day icon, which beats the default icon.
        if (areasShape == 1) {
            markerView = inflater.inflate(R.layout.home_cluster_quality_layout, null);
            ImageView img = markerView.findViewById(R.id.img);
            if (toDay) {
                img.setImageResource(R.mipmap.icon_lc_area_point_today);
            } else if (toDay5) {
                img.setImageResource(R.mipmap.icon_lc_area_point_five_day);
            } else {
                img.setImageResource(R.mipmap.icon_lc_area_point);
            }
        } else if (areasShape == 2) {
            markerView = inflater.inflate(R.layout.home_cluster_quality_layout, null);
            ImageView img = markerView.findViewById(R.id.img);
            if (toDay) {
                img.setImageResource(R.mipmap.icon_lc_line_start_point_today);
            } else if (toDay5) {
                img.setImageResource(R.mipmap.icon_lc_line_start_point_five_day);
            } else {
                img.setImageResource(R.mipmap.icon_lc_line_start_point);
            }
        } else if (areasShape == 3) {
            markerView = inflater.inflate(R.layout.home_cluster_quality_layouts, null);
            ImageView img = markerView.findViewById(R.id.img);
            if (toDay) {
                img.setImageResource(R.mipmap.icon_lc_sample_point_today);
            } else if (toDay5) {
                img.setImageResource(R.mipmap.icon_lc_sample_point_five_day);
            } else {
                img.setImageResource(R.mipmap.icon_lc_sample_point);
            }
        }

        // Only the labelled variant writes text. The plain set passes false and "".
        if (isText) {
            TextView tv_name = markerView.findViewById(R.id.tv_name);
            tv_name.setText(text);
        }


        // Applies the helper's scaling to the view, then renders it to the marker bitmap.
        DecorViewHelper.getInstance().apply(markerView);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(markerView);
        markerOptions.icon(bitmap);
        return markerOptions;
    }

    private void showQuality() {
        // Called each time the camera stops. qualityTag records which set is shown, 0 for plain
        // below 19 and 1 for labelled. When the set fits the zoom, nothing happens; otherwise the
        // current markers are removed and the other set is added if the area layer is on. For
        // example, with tag 0 a zoom from 18.2 to 19.5 removes the plain markers, sets the tag to
        // 1 and adds the labelled ones. The tag changes even while the layer is off.
        float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;//当前级别
        if (qualityTag == 0 && zoom < 19f) {
            //当前级别无需切换
        } else if (qualityTag == 1 && zoom > 19f) {
            //当前级别无需切换
        } else {
            removeQualityAreasInfoMarkerList();
            if (zoom < 19) {
                qualityTag = 0;
                if (isShowBrochure && CollectionUtils.isNotEmpty(listMarkerOptions))
                    qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(listMarkerOptions, false);//添加对应的点坐标
            } else {
                qualityTag = 1;
                if (isShowBrochure && CollectionUtils.isNotEmpty(listMarkerOptionsText))
                    qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(listMarkerOptionsText, false);//添加对应的点坐标
            }
        }
    }

    /**
     * Starts at 0, so the first stop at zoom 19 or more switches to the labelled markers.
     */
    private Integer qualityTag = 0;//0 没大于；1 已经大于

    @Override
    public void showResult(Object r, String tag) {
        // Four independent Observables walk the same area list on new threads: plain markers,
        // labelled markers, polygons for shape 1 and polylines for shape 2. Their results reach
        // the main thread in no fixed order. An area with no matching style group is skipped in
        // all four.
        if (StringUtils.equals(tag, "getAreasInfoList")) {
            if (ObjectUtils.isEmpty(r)) {
                return;
            }
            List<QualityAreasInfoBean> qualityAreasInfoBeanList = (List<QualityAreasInfoBean>) r;
            if (CollectionUtils.isEmpty(qualityAreasInfoBeanList)) return;

            //标记点
            Observable.create(new ObservableOnSubscribe<ArrayList<MarkerOptions>>() {
                @Override
                public void subscribe(ObservableEmitter<ArrayList<MarkerOptions>> e) {

                    ArrayList<MarkerOptions> listMarkerOptions = new ArrayList<>();
                    for (QualityAreasInfoBean bean : qualityAreasInfoBeanList) {
                        AreasInfoSettingBean.CssListBean config = getConfig(bean.getAreasShape(), bean.getToDay(), bean.getToDay5());
                        if (config == null) continue;
                        bean.setCssSize(config.getCssSize());

                        bean.setTransparency(config.getTransparency());
                        bean.setLineColor(config.getLineColor());
                        bean.setFillColor(config.getFillColor());

                        // The style fields are written onto the bean before beans without a
                        // position are skipped, so every styled bean gets them. The other three passes
                        // over this list write the same values again.
                        if (StringUtils.isEmpty(bean.getLat()) || StringUtils.isEmpty(bean.getLon())) {
                            continue;
                        }
                        MarkerOptions itemMarkerOptions = markerOptions(bean.getAreasShape(), bean.getLat(), bean.getLon(), bean.getToDay(), bean.getToDay5(), false, "");
                        listMarkerOptions.add(itemMarkerOptions);
                    }
                    e.onNext(listMarkerOptions);
                    e.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ArrayList<MarkerOptions>>() {
                        @Override
                        public void accept(ArrayList<MarkerOptions> listMarkerOptions) {
                            // The plain set is always cached. It is drawn only below zoom 19 while
                            // the area layer is on; otherwise showQuality or the layer switch
                            // draws it later.
                            if (gaodeAmap == null) return;
                            PatrolMapGongFragment.this.listMarkerOptions = listMarkerOptions;
                            //判断当前是否显示区域Brochure
                            float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;//当前级别
                            if (zoom < 19f) {
                                qualityTag = 0;
                                if (CollectionUtils.isNotEmpty(PatrolMapGongFragment.this.listMarkerOptions))
                                    if (isShowBrochure)
                                        qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(PatrolMapGongFragment.this.listMarkerOptions, false);//添加对应的点坐标
                            }
                        }
                    });

            Observable.create(new ObservableOnSubscribe<ArrayList<MarkerOptions>>() {
                @Override
                public void subscribe(ObservableEmitter<ArrayList<MarkerOptions>> e) {

                    ArrayList<MarkerOptions> listMarkerOptions = new ArrayList<>();
                    for (QualityAreasInfoBean bean : qualityAreasInfoBeanList) {
                        AreasInfoSettingBean.CssListBean config = getConfig(bean.getAreasShape(), bean.getToDay(), bean.getToDay5());
                        if (config == null) continue;
                        bean.setCssSize(config.getCssSize());

                        bean.setTransparency(config.getTransparency());
                        bean.setLineColor(config.getLineColor());
                        bean.setFillColor(config.getFillColor());

                        // With both parts present the label is the abbreviation, a full-width
                        // colon and the name, for example "A：North Gate". With only one part, that
                        // part alone is used; with neither, the label is empty.
                        String text = "";
                        if (StringUtils.isEmpty(bean.getSiteTypeNameAbbr()) || StringUtils.isEmpty(bean.getKeyAreasName())) {
                            if (!StringUtils.isEmpty(bean.getKeyAreasName())) {
                                text = bean.getKeyAreasName();
                            } else if (!StringUtils.isEmpty(bean.getSiteTypeNameAbbr())) {
                                text = bean.getSiteTypeNameAbbr();
                            } else {
                                text = "";
                            }
                        } else {
                            text = bean.getSiteTypeNameAbbr() + "：" + bean.getKeyAreasName();
                        }

                        if (StringUtils.isEmpty(bean.getLat()) || StringUtils.isEmpty(bean.getLon())) {
                            continue;
                        }
                        MarkerOptions itemMarkerOptions = markerOptions(bean.getAreasShape(), bean.getLat(), bean.getLon(), bean.getToDay(), bean.getToDay5(), true, text);
                        listMarkerOptions.add(itemMarkerOptions);
                    }
                    e.onNext(listMarkerOptions);
                    e.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ArrayList<MarkerOptions>>() {
                        @Override
                        public void accept(ArrayList<MarkerOptions> listMarkerOptions) {
                            if (gaodeAmap == null) return;
                            // Stored whatever the visibility. Labelled markers are drawn here only
                            // when the zoom is 19 or more and the layer is shown.
                            PatrolMapGongFragment.this.listMarkerOptionsText = listMarkerOptions;
                            //判断当前是否显示区域Brochure
                            float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;//当前级别
                            // Between the two marker callbacks, only the one whose zoom test
                            // passes draws markers and sets qualityTag, so one set is drawn at a
                            // time.
                            if (zoom >= 19f) {
                                qualityTag = 1;
                                if (CollectionUtils.isNotEmpty(PatrolMapGongFragment.this.listMarkerOptionsText)) {
                                    if (isShowBrochure)
                                        qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(PatrolMapGongFragment.this.listMarkerOptionsText, false);//添加对应的点坐标
                                }
                            }
                        }
                    });

            //画面
            Observable.create(new ObservableOnSubscribe<List<PolygonOptions>>() {
                @Override
                public void subscribe(ObservableEmitter<List<PolygonOptions>> e) {

                    List<PolygonOptions> polygonOptionss = new ArrayList<>();

                    for (QualityAreasInfoBean bean : qualityAreasInfoBeanList) {
                        AreasInfoSettingBean.CssListBean config = getConfig(bean.getAreasShape(), bean.getToDay(), bean.getToDay5());
                        if (config == null) continue;
                        bean.setCssSize(config.getCssSize());

                        bean.setTransparency(config.getTransparency());
                        bean.setLineColor(config.getLineColor());
                        bean.setFillColor(config.getFillColor());

                        //面
                        if (bean.getAreasShape() == 1) {
                            // The range is JSON for a list of rings. Each ring becomes its own
                            // polygon. The border is 10 unless cssSize is set, in which case it is
                            // parsed with Integer.valueOf and scaled. The fill combines fillColor
                            // with the transparency value.
                            List<List<LatLngBean>> listList = GsonUtils.fromJson(bean.getAreasRange(),
                                    new TypeToken<List<List<LatLngBean>>>() {
                                    }.getType());
                            int width = 10;
                            //设置边框宽度
                            if (!StringUtils.isEmpty(bean.getCssSize())) {
                                width = DecorViewHelper.getInstance().scaleSize(Integer.valueOf(bean.getCssSize()));
                            }
                            int fillColor = FootPrintUtils.str2AlphaColor(bean.getFillColor(), bean.getTransparency());
                            int strokeColor = FootPrintUtils.str2Color(bean.getLineColor());
                            for (List<LatLngBean> list : listList) {
                                List<LatLng> latLngs = new ArrayList<>();
                                for (LatLngBean latLngBean : list) {
                                    latLngs.add(new LatLng(latLngBean.getLat(), latLngBean.getLng()));
                                }
                                //画面
                                PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngs).strokeWidth(width).strokeColor(strokeColor).fillColor(fillColor);
                                polygonOptionss.add(polygonOptions);
                            }
                        }

                    }
                    e.onNext(polygonOptionss);
                    e.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<PolygonOptions>>() {
                        @Override
                        public void accept(List<PolygonOptions> listList) {
                            if (gaodeAmap == null) return;
                            // Cached even when the layer is off, so turning it on later can redraw
                            // the polygons.
                            polygonOptionsListAll = listList;
                            if (isShowBrochure)
                                showPolygon();
                        }
                    });


            //画线
            Observable.create(new ObservableOnSubscribe<List<PolylineOptions>>() {
                @Override
                public void subscribe(ObservableEmitter<List<PolylineOptions>> e) {

                    List<PolylineOptions> polylineOptionss = new ArrayList<>();
                    PolylineOptions polylineOptions;
                    for (QualityAreasInfoBean bean : qualityAreasInfoBeanList) {
                        AreasInfoSettingBean.CssListBean config = getConfig(bean.getAreasShape(), bean.getToDay(), bean.getToDay5());
                        if (config == null) continue;

                        bean.setCssSize(config.getCssSize());
                        bean.setTransparency(config.getTransparency());
                        bean.setLineColor(config.getLineColor());
                        bean.setFillColor(config.getFillColor());

                        //线
                        if (bean.getAreasShape() == 2) {
                            // Each inner point list becomes its own polyline, with the same width
                            // rule as the polygons and lineColor as its colour.
                            List<List<LatLngBean>> listList = GsonUtils.fromJson(bean.getAreasRange(),
                                    new TypeToken<List<List<LatLngBean>>>() {
                                    }.getType());
                            int width = 10;
                            //设置线宽
                            if (!StringUtils.isEmpty(bean.getCssSize())) {
                                width = DecorViewHelper.getInstance().scaleSize(Integer.valueOf(bean.getCssSize()));
                            }

                            int strokeColor = FootPrintUtils.str2Color(bean.getLineColor());

                            for (List<LatLngBean> list : listList) {
                                List<LatLng> latLngs = new ArrayList<>();
                                for (LatLngBean latLngBean : list) {
                                    latLngs.add(new LatLng(latLngBean.getLat(), latLngBean.getLng()));
                                }
                                polylineOptions = new PolylineOptions().addAll(latLngs).width(width).color(strokeColor);
                                polylineOptionss.add(polylineOptions);
                            }
                        }

                    }
                    e.onNext(polylineOptionss);
                    e.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<PolylineOptions>>() {
                        @Override
                        public void accept(List<PolylineOptions> listList) {
                            if (gaodeAmap == null) return;
                            // Cached even when the layer is off, so turning it on later can redraw
                            // the polylines.
                            polylineOptionsListAll = listList;
                            if (isShowBrochure)
                                showPolyline();
                        }
                    });


        } else if (StringUtils.equals(tag, "getAreasInfoSetting")) {
            if (ObjectUtils.isEmpty(r)) {
                return;
            }

            // Stored before the area list is requested, so the background passes in the
            // "getAreasInfoList" branch find the styles in getConfig. An empty settings result
            // returns early and leaves the old overlays in place.
            areasInfoSettingBeanList = (List<AreasInfoSettingBean>) r;

            removeQualityAreasInfoPolList();
            removeQualityAreasInfoMarkerList();

            mPresenter.getAreasInfoList("getAreasInfoList");
        } else if (TextUtils.equals(tag, "getEventList")) {
            // Old event markers are removed before rows is replaced, which keeps the snippet
            // indexes tied to the list now shown. An empty result leaves the map with no event
            // markers.
            if (r instanceof RowsResultBean) {
                removeEventMarkerList();
                rows = ((RowsResultBean) r).getRows();
                if (CollectionUtils.isEmpty(rows)) return;
                // Kept so the callback can compare references and drop this result if a newer
                // fetch has replaced rows in the meantime.
                final List<EventGongBean> eventRows = rows;
                //耗时操作
                Observable.create(new ObservableOnSubscribe<ArrayList<MarkerOptions>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArrayList<MarkerOptions>> emitter) {
                        ArrayList<MarkerOptions> arrayList = new ArrayList<>();
                        for (int i = 0; i < eventRows.size(); i++) {
                            EventGongBean eventListBean = eventRows.get(i);
                            // Timeout state 0 and 1 get different icons. Other states get no
                            // marker, but i still counts them, so the snippet keeps the real
                            // position in rows. For example, states [0, 2, 1] give snippets "0"
                            // and "2".
                            if (eventListBean.getTimeoutState() == 0) {
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View markerView = inflater.inflate(R.layout.home_patrol_event_marker, null);
                                ImageView img = markerView.findViewById(R.id.img);
                                img.setImageResource(R.mipmap.home_patrol_event_icon);

                                DecorViewHelper.getInstance().apply(markerView);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory
                                        .fromView(markerView);
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.setFlat(true);
                                double lat = Double.parseDouble(eventListBean.getPositionLat());
                                double lon = Double.parseDouble(eventListBean.getPositionLon());
                                LatLng latLng = new LatLng(lat, lon);
                                markerOptions.position(latLng);
                                markerOptions.icon(bitmap);
                                markerOptions.snippet(i + "");
                                arrayList.add(markerOptions);
                            } else if (eventListBean.getTimeoutState() == 1) {
                                LayoutInflater inflater = LayoutInflater.from(getActivity());
                                View markerView = inflater.inflate(R.layout.home_patrol_event_marker, null);
                                ImageView img = markerView.findViewById(R.id.img);
                                img.setImageResource(R.mipmap.home_patrol_events_icon);

                                DecorViewHelper.getInstance().apply(markerView);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory
                                        .fromView(markerView);
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.setFlat(true);
                                double lat = Double.parseDouble(eventListBean.getPositionLat());
                                double lon = Double.parseDouble(eventListBean.getPositionLon());
                                LatLng latLng = new LatLng(lat, lon);
                                markerOptions.position(latLng);
                                markerOptions.icon(bitmap);
                                markerOptions.snippet(i + "");
                                arrayList.add(markerOptions);
                            }
                        }
                        emitter.onNext(arrayList);
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<MarkerOptions>>() {
                            @Override
                            public void accept(ArrayList<MarkerOptions> listList) {
                                // Drops the markers if the fragment was destroyed, the event layer
                                // was turned off, or a newer list has arrived since this one.
                                if (gaodeAmap == null || !isShowEvent || eventRows != rows) return;
                                eventMarkerList = gaodeAmap.mAMap.addMarkers(listList, false);

                            }
                        });
            }
        } else if (StringUtils.equals("getPatrolAreasLists", tag)) {
            // Clears the old patrol shapes and asks for photos before drawing, so a null list
            // still leads to a photo request.
            removeAreasShape();//移除占地面积信息
            patrolAreasListBeanList = (List<PatrolAreasListBean>) r;
            getProGroupPhotoLists();
            if (patrolAreasListBeanList == null) {
                return;
            }

            for (PatrolAreasListBean patrolAreasListBean : patrolAreasListBeanList) {
                // Shape "0" is a circle. The first point of the JSON range is its centre, and the
                // radius is parsed from a string, with 100 used when it is empty. The stroke is
                // opaque #3288FA and the fill is argb(100, 50, 136, 250), the same colour partly
                // transparent.
                if (StringUtils.equals("0", patrolAreasListBean.getAreasShape())) {
                    if (!StringUtils.isEmpty(patrolAreasListBean.getAreasRange())) {
                        List<CircleBean> circleBeanList = JSON.parseArray(patrolAreasListBean.getAreasRange(), CircleBean.class);
                        if (circleBeanList != null && circleBeanList.size() != 0 && circleBeanList.get(0) != null) {
                            LatLng center = new LatLng(circleBeanList.get(0).getLat(), circleBeanList.get(0).getLon());
                            double radius;
                            if (StringUtils.isEmpty(patrolAreasListBean.getRadius())) {
                                radius = 100;
                            } else {
                                radius = Double.parseDouble(patrolAreasListBean.getRadius());
                            }
                            int strokeColor = Color.parseColor("#3288FA");
                            //绘制圆绘制点
                            CircleOptions circleOptions = new CircleOptions().center(center);
                            CircleOptions mCircleOptions = circleOptions.radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(strokeColor)
                                    .fillColor(Color.argb(100, 50, 136, 250)).strokeWidth(5f);
                            if (mCircleOptions != null) {
                                Circle mCircle = gaodeAmap.mAMap.addCircle(mCircleOptions);
                                mCircle.setVisible(true);
                                listCircle.add(mCircle);
                            }
                        }
                    }
                } else if (StringUtils.equals("1", patrolAreasListBean.getAreasShape())) {
                    List<LatLng> latLngs = new ArrayList<>();
                    //占地
                    List<RegionRangeBean> listLatLngs = JSON.parseArray(patrolAreasListBean.getAreasRange(), RegionRangeBean.class);
                    if (listLatLngs != null && listLatLngs.size() != 0) {
                        for (RegionRangeBean latLngBean : listLatLngs) {
                            double lat = Double.parseDouble(latLngBean.getLat().toString());
                            double lon = Double.parseDouble(latLngBean.getLon().toString());
                            latLngs.add(new LatLng(lat, lon));
                        }
                        //画面
                        int strokeColor = Color.parseColor("#3288FA");
                        int fillColor = Color.argb(100, 50, 136, 250);
                        PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngs).strokeWidth(5f)
                                .strokeColor(strokeColor).fillColor(fillColor);
                        Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                        polygon.setVisible(true);
                        listPolygon.add(polygon);
                    }
                }
            }
        } else if (StringUtils.equals("getPatrolAreasList", tag)) {
            // Dropped while the patrol layer is off, so a reply that arrives after the layer is
            // turned off draws nothing.
            if (!isShowPatrol) return;
            // Same drawing as the getPatrolAreasLists branch; only the patrol toggle check and the
            // follow-up photo request differ.
            removeAreasShape();//移除占地面积信息
            patrolAreasListBeanList = (List<PatrolAreasListBean>) r;
            getProGroupPhotoList();
            if (patrolAreasListBeanList == null) {
                return;
            }

            for (PatrolAreasListBean patrolAreasListBean : patrolAreasListBeanList) {
                if (StringUtils.equals("0", patrolAreasListBean.getAreasShape())) {
                    if (!StringUtils.isEmpty(patrolAreasListBean.getAreasRange())) {
                        List<CircleBean> circleBeanList = JSON.parseArray(patrolAreasListBean.getAreasRange(), CircleBean.class);
                        if (circleBeanList != null && circleBeanList.size() != 0 && circleBeanList.get(0) != null) {
                            LatLng center = new LatLng(circleBeanList.get(0).getLat(), circleBeanList.get(0).getLon());
                            double radius;
                            if (StringUtils.isEmpty(patrolAreasListBean.getRadius())) {
                                radius = 100;
                            } else {
                                radius = Double.parseDouble(patrolAreasListBean.getRadius());
                            }
                            int strokeColor = Color.parseColor("#3288FA");
                            //绘制圆绘制点
                            CircleOptions circleOptions = new CircleOptions().center(center);
                            CircleOptions mCircleOptions = circleOptions.radius(ObjectUtils.isEmpty(radius) ? 100 : radius).strokeColor(strokeColor)
                                    .fillColor(Color.argb(100, 50, 136, 250)).strokeWidth(5f);
                            if (mCircleOptions != null) {
                                Circle mCircle = gaodeAmap.mAMap.addCircle(mCircleOptions);
                                mCircle.setVisible(true);
                                listCircle.add(mCircle);
                            }
                        }
                    }
                } else if (StringUtils.equals("1", patrolAreasListBean.getAreasShape())) {
                    List<LatLng> latLngs = new ArrayList<>();
                    //占地
                    List<RegionRangeBean> listLatLngs = JSON.parseArray(patrolAreasListBean.getAreasRange(), RegionRangeBean.class);
                    if (listLatLngs != null && listLatLngs.size() != 0) {
                        for (RegionRangeBean latLngBean : listLatLngs) {
                            double lat = Double.parseDouble(latLngBean.getLat().toString());
                            double lon = Double.parseDouble(latLngBean.getLon().toString());
                            latLngs.add(new LatLng(lat, lon));
                        }
                        //画面
                        int strokeColor = Color.parseColor("#3288FA");
                        int fillColor = Color.argb(100, 50, 136, 250);
                        PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngs).strokeWidth(5f)
                                .strokeColor(strokeColor).fillColor(fillColor);
                        Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                        polygon.setVisible(true);
                        listPolygon.add(polygon);
                    }
                }
            }
        } else if (StringUtils.equals("getEventClasspage", tag)) {
            // Builds the event filter popup from the returned classes, then shows it under the
            // search bar.
            setPop(((List<EventClasspageBean>) r));
        } else if (StringUtils.equals("getPatrolCondition", tag)) {
            PatrolConditionBean bean = (PatrolConditionBean) r;
            // Builds the patrol filter popup from the site types and locales in the condition.
            setPop(bean.getQualityEvaluateTypeList(), bean.getQualityLocaleList());
        } else if (StringUtils.equals("getProGroupPhotoList", tag)) {
            // Removes the old photo markers and adds one per photo group, showing its photo count.
            // Each marker keeps its photo list as its object for getMarkerClick. With photos, the
            // camera moves to the first group at zoom 15.
            removeMarker();//移除标记点
            List<ProGroupPhotoListBean> list = (List<ProGroupPhotoListBean>) r;
            if (CollectionUtils.isNotEmpty(list)) {
                for (ProGroupPhotoListBean bean : list) {
                    LatLng latLng = new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLon()));
                    Marker marker = UtilMarker.createPropertyPatrolMarker(gaodeAmap.mAMap, latLng, getContext(), bean.getPhotoCount(), bean.getAreasId());
                    marker.setObject(bean.getPhotoList());
                    markerList.add(marker);
                }
                if (list.size() > 0) {
                    LatLng latLng = new LatLng(Double.parseDouble(list.get(0).getLat()), Double.parseDouble(list.get(0).getLon()));
                    gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else if (CollectionUtils.isNotEmpty(patrolAreasListBeanList) && patrolAreasListBeanList.size() > 0) {
                    for (PatrolAreasListBean patrolAreasListBean : patrolAreasListBeanList) {
                        List<LatLng> latLngs = new ArrayList<>();
                        if (StringUtils.equals("0", patrolAreasListBean.getAreasShape())) {
                            List<CircleBean> circleBeanList = JSON.parseArray(patrolAreasListBean.getAreasRange(), CircleBean.class);
                            if (circleBeanList != null && circleBeanList.size() != 0 && circleBeanList.get(0) != null) {
                                LatLng center = new LatLng(circleBeanList.get(0).getLat(), circleBeanList.get(0).getLon());
                                gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
                                isStart = false;
                                return;
                            }
                        } else if (StringUtils.equals("1", patrolAreasListBean.getAreasShape())) {
                            //占地
                            List<RegionRangeBean> listLatLngs = JSON.parseArray(patrolAreasListBean.getAreasRange(), RegionRangeBean.class);
                            if (listLatLngs != null && listLatLngs.size() > 0) {
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                for (RegionRangeBean latLngBean : listLatLngs) {
                                    double lat = Double.parseDouble(latLngBean.getLat().toString());
                                    double lon = Double.parseDouble(latLngBean.getLon().toString());
                                    builder.include(new LatLng(lat, lon));
                                }
                                mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                                isStart = false;
                                return;
                            }
                        }
                    }
                } else if (isStart) {
                    LoginBean.ProjectListBean bean = Storage.getInstance().getProjectInfo();
                    if (!StringUtils.isEmpty(bean.getPositionLat()) && !StringUtils.isEmpty(bean.getPositionLon()) && !"0".equals(bean.getPositionLat()) && !"0".equals(bean.getPositionLon())) {
                        LatLng latLng = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
                        gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                }
            } else if (CollectionUtils.isNotEmpty(patrolAreasListBeanList) && patrolAreasListBeanList.size() > 0) {
                for (PatrolAreasListBean patrolAreasListBean : patrolAreasListBeanList) {
                    List<LatLng> latLngs = new ArrayList<>();
                    if (StringUtils.equals("0", patrolAreasListBean.getAreasShape())) {
                        List<CircleBean> circleBeanList = JSON.parseArray(patrolAreasListBean.getAreasRange(), CircleBean.class);
                        if (circleBeanList != null && circleBeanList.size() != 0 && circleBeanList.get(0) != null) {
                            LatLng center = new LatLng(circleBeanList.get(0).getLat(), circleBeanList.get(0).getLon());
                            gaodeAmap.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
                            isStart = false;
                            return;
                        }
                    } else if (StringUtils.equals("1", patrolAreasListBean.getAreasShape())) {
                        //占地
                        List<RegionRangeBean> listLatLngs = JSON.parseArray(patrolAreasListBean.getAreasRange(), RegionRangeBean.class);
                        if (listLatLngs != null && listLatLngs.size() > 0) {
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (RegionRangeBean latLngBean : listLatLngs) {
                                double lat = Double.parseDouble(latLngBean.getLat().toString());
                                double lon = Double.parseDouble(latLngBean.getLon().toString());
                                builder.include(new LatLng(lat, lon));
                            }
                            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                            isStart = false;
                            return;
                        }
                    }
                }
            } else if (isStart) {
                LoginBean.ProjectListBean bean = Storage.getInstance().getProjectInfo();
                if (!StringUtils.isEmpty(bean.getPositionLat()) && !StringUtils.isEmpty(bean.getPositionLon()) && !"0".equals(bean.getPositionLat()) && !"0".equals(bean.getPositionLon())) {
                    LatLng latLng = new LatLng(Double.parseDouble(bean.getPositionLat()), Double.parseDouble(bean.getPositionLon()));
                    mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            }
            // Later photo results, such as refreshes, no longer fall back to the project centre.
            // The early returns above set this flag themselves before leaving.
            isStart = false;
        }
    }

    private void showPolygon() {
        // Reads polygonOptionsListAll when it runs and adds each polygon in a subscription on a
        // new thread. The resulting list is stored on the main thread so
        // removeQualityAreasInfoPolList can take the polygons off later.
        Observable.create(new ObservableOnSubscribe<List<Polygon>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Polygon>> e) {

                List<Polygon> listPolygonss = new ArrayList<>();
                for (PolygonOptions options : polygonOptionsListAll) {
                    Polygon polygon = gaodeAmap.mAMap.addPolygon(options);
                    listPolygonss.add(polygon);
                }
                e.onNext(listPolygonss);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Polygon>>() {
                    @Override
                    public void accept(List<Polygon> listPolygonss) {
                        qualityAreasInfoPolygonList = listPolygonss;
                    }
                });
    }


    private void showPolyline() {
        // Same as showPolygon, for the cached polyline options, storing the result in
        // listPolyline.
        Observable.create(new ObservableOnSubscribe<List<Polyline>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Polyline>> e) {

                List<Polyline> polylineList = new ArrayList<>();
                for (PolylineOptions polylineOptions : polylineOptionsListAll) {
                    Polyline polyline = gaodeAmap.mAMap.addPolyline(polylineOptions);
                    polylineList.add(polyline);

                }
                e.onNext(polylineList);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Polyline>>() {
                    @Override
                    public void accept(List<Polyline> polylineList) {
                        listPolyline = polylineList;
                    }
                });
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

}
