/*
 * Shows survey marks on a map and lets the user filter, inspect, add, move, edit and delete them,
 * and view the footprints recorded against a line. Every presenter answer arrives in showResult,
 * which routes it by request URL. On first load the group answer requests the categories and the
 * mark list; a refresh instead waits for both the category and group answers before reloading the
 * marks and applying the filters. Each mark becomes a marker, polyline, polygon or circle, and
 * each overlay is kept in a list plus an id-keyed map, so map taps and list picks can find the
 * mark behind it. The current mark, marker and overlay are shared by the info-window adapter, the
 * bottom details panel and the button handlers, and a generation counter discards icon loads that
 * finish after the layers were cleared.
 */
package com.obravik.location_module.ui.footprint.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.PropertyAnimation;
import com.obravik.common_library.widgets.amap.infowindow.utils.ViewToBitMapUtil;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.adapters.EndOrgRecyclerViewAdapter;
import com.obravik.location_module.ui.footprint.adapters.EndTypeRecyclerViewAdapter;
import com.obravik.location_module.ui.footprint.adapters.ListInfoWindowAdapter;
import com.obravik.location_module.ui.footprint.bean.DrawAreaBean;
import com.obravik.location_module.ui.footprint.presenter.FootPrintPresenter;
import com.obravik.location_module.ui.footprint.presenter.IFootPrintContract;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawImgBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawObjectBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageItemBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapUnFinishBean;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import toast.ToastUtils;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and also as the listener handed to GaodeAmap and
 * GeocoderSearchUtils, so location fixes, marker taps and reverse-geocode results arrive on the
 * overridden methods below.
 */
public class FootPrintActivity extends BaseMvpActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View, IGaodeLocationListener {

    private String TAG = getClass().getSimpleName();
    private MapView mapView;
    /**
     * Owns the AMap instance used for every overlay; created in initView and set to null in
     * onDestroy.
     */
    private GaodeAmap gaodeAmap;
    private ConstraintLayout bgConstraintLayout;
    // 详情
    private View spaceView;
    private ConstraintLayout endConstraintLayout;
    private LinearLayout typeLinearLayout;
    private LinearLayout orgLinearLayout;
    private LinearLayout searchLinearLayout;
    private LinearLayout bottomLinearLayout;
    private FrameLayout locationFrameLayout;
    private View space;
    // 类型
    private LinearLayout endTypeTopLinearLayout;
    private TextView totalTypeTextView;
    private NestedScrollView endTypeNestedScrollView;
    private RecyclerView endTypeRecyclerView;
    private EndTypeRecyclerViewAdapter endTypeRecyclerViewAdapter;
    // 组织结构
    private LinearLayout endOrgTopLinearLayout;
    private TextView totalOrgTextView;
    private RecyclerView endOrgRecyclerView;
    private EndOrgRecyclerViewAdapter endOrgRecyclerViewAdapter;
    // 添加点
    private ImageView pointImageView;
    private LinearLayout addPointLinearLayout;
    // 查询到的所有标注
    private List<QuerySurveyMapDrawBean> allQuerySurveyMapDrawBeanList;
    /**
     * Tap tolerance for lines in onMyMapClick, compared with the result of
     * AMapUtils.calculateLineDistance, which is in metres.
     */
    private final double DISTANCE = 10;
    /**
     * Markers for point marks (draw type "1"); each carries its QuerySurveyMapDrawBean as its
     * object, and createMarker checks this list to avoid adding a mark twice.
     */
    private List<Marker> pointMarkerList = new ArrayList<>();
    // 查询了的polyline点
    private List<Polyline> polylineList = new ArrayList<>();
    /**
     * Keyed by Polyline.getId(), so a tapped or nearby line can be turned back into its mark;
     * cleared together with polylineList.
     */
    private HashMap<String, QuerySurveyMapDrawBean> polylineHashMap = new HashMap<>();
    // 查询了的polygon点
    private List<Polygon> polygonList = new ArrayList<>();
    /**
     * Keyed by Polygon.getId(), for the same lookup as the polyline map; cleared together with
     * polygonList.
     */
    private HashMap<String, QuerySurveyMapDrawBean> polygonHashMap = new HashMap<>();
    // 查询了的circle点
    private List<Circle> circleList = new ArrayList<>();
    /**
     * Keyed by Circle.getId(); cleared together with circleList.
     */
    private HashMap<String, QuerySurveyMapDrawBean> circleHashMap = new HashMap<>();
    // 足迹marker及存储足迹的hashMap
    private List<Marker> footPrintMarkerList = new ArrayList<>();
    /**
     * Footprints cached by the id of the mark they belong to, so removeFootPrint can find which
     * footprint markers to take off the map before it queries again.
     */
    private HashMap<String,List<QuerySurveyMapMarkByDrawBean>> footPrintHashMap = new HashMap<>();
    /**
     * Read by the footprint answer in showResult to decide which mark the returned list belongs
     * to; only the latest query is remembered.
     */
    private String footPrintQueryDrawId;//最近一次查询足迹的记录id
    /**
     * Glide callbacks capture this value when their request starts and do nothing if it has
     * changed by the time they finish.
     */
    private int drawGeneration = 0;//每次清空图层时递增
    /**
     * The line, circle or polygon of the mark shown in the details panel; its width is restored to
     * oldLineWidth whenever another mark is selected or the panel is hidden.
     */
    private BaseOverlay currentBaseOverlay;
    /**
     * Marker whose info window was opened last, either by a direct tap or by picking it from a
     * list window or search result.
     */
    private Marker currentMarker;
    /**
     * Mark shown in the details panel. Null means "add a new point" when the reverse-geocode
     * answer arrives; non-null means "move this mark".
     */
    private QuerySurveyMapDrawBean currentQuerySurveyMapDrawBean;
    // 显示点的信息
    private View infoWindowLayout;
    private TextView infoTitleTextView;
    private ImageView infoPointImageView;
    private LinearLayout infoPointBottomLayout;
    private LinearLayout remarkLinearLayout;
    private TextView infoPointRemarkTextView;
    private TextView infoPointEditTextView;
    private TextView infoPointNavTextView;
    // 显示列表
    private View listInfoWindowLayout;
    private ListInfoWindowAdapter listInfoWindowAdapter;
    // 底部显示编辑栏
    private LinearLayout bottomDetailsLinearLayout;
    private TextView editTextView;
    private TextView moveTextView;
    private TextView navTextView;
    private TextView goSeeTextView;
    private TextView editTitleTextView;
    private LinearLayout footPrintNumLinearLayout;
    private TextView footPrintNumTextView;
    private TextView groupNameTextView;
    private TextView typeNameTextView;
    private TextView styleNameTextView;
    private TextView editPersonTextView;
    private TextView editTimeTextView;
    private LinearLayout editAddressLinearLayout;
    private TextView editAddressTextView;
    /**
     * getMarkerClick ignores marker taps while this is true, so picking a position isn't
     * interrupted by info windows.
     */
    private boolean isEditOrAddPointFlag = false;           // 记录当前是否在 编辑或者新增 点的状态
    /**
     * Set by a polyline tap and consumed by the next map click, so a single tap on a line doesn't
     * also run the nearby-shape search.
     */
    private boolean polyLineOnClick = false;
    private PropertyAnimation bottomDetailsPropertyAnimation;   // 添加动画
    /**
     * Width of currentBaseOverlay as it was when that overlay was selected, kept so it can be put
     * back later.
     */
    private float oldLineWidth;
    /**
     * Routes still being recorded, as returned by the unfinished-route query; the first one is
     * handed to AddLineMapActivity.
     */
    private List<QuerySurveyMapDrawBean> surveyMapDrawReturnList;
    private ImageView lineImageView;
    /**
     * One-shot flag telling getInfoWindowView to render a single item even when several marks
     * share the position; it is reset once that single view is built.
     */
    private boolean isSeeSingeMarker;
    /**
     * Invisible marker added at a tap position that hit several shapes; its info window shows the
     * list of those shapes.
     */
    private Marker temporaryMarker;
    /**
     * Shapes found near the last map tap; when the temporary marker's info window is rendered,
     * this list fills it.
     */
    private List<Object> scopeList;
    // 刷新数据的东西
    private boolean isRefresh;
    @Override
    public int getLayoutId() {
        return R.layout.location_ac_foot_print;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * EventBus registration here is matched by the unregister call in onDestroy.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initView();
    }

    /**
     * Starts the load chain with the group request only; on the first run the group answer
     * requests the categories and the marks.
     */
    @Override
    public void isStart() {
        mPresenter.getSurveyMapGroup(URLs.GET_SURVEY_MAP_GROUP_URL);
    }

    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * True until the first group answer arrives, so the initial category and mark requests are
     * sent only once.
     */
    private boolean isFirst = true;
    /**
     * Together with orgDataIsLoad, these flags are used only during a refresh. refreshData clears
     * both, and each answer sets its own flag.
     */
    private boolean typeDataIsLoad = false;
    private boolean orgDataIsLoad = false;

    /**
     * Called after each of the two refresh answers. Whichever arrives second finds both flags true
     * and requests the mark list. For example, if categories arrive first, nothing happens until
     * the group answer sets the second flag.
     */
    private void isLoadOrgAndTypeData(){
        if (typeDataIsLoad && orgDataIsLoad){
            // 类型和组织结构都加载到了，才继续使用
            mPresenter.querySurveyMapDrawList(URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL);
        }
    }

    /**
     * Dispatches on the request URL. Each branch casts result to the type that request returns, so
     * the presenter must pass the matching URL with every answer.
     */
    @Override
    public void showResult(Object result, String url) {
        // 获取主请求数据的
        String mainPageUrl = URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL;
        // 获取组织结构数据
        String orgUrl = URLs.GET_SURVEY_MAP_GROUP_URL;
        String drawListUrl = URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL;
        // Category answer: each category gets its first detail's style copied onto it, then the
        // list fills the type panel.
        if (TextUtils.equals(url,mainPageUrl)){
            List<QuerySurveyMapMainPageBean> list = (List<QuerySurveyMapMainPageBean>) result;
            if (CollectionUtils.isNotEmpty(list)){
                for (QuerySurveyMapMainPageBean bean : list){
                    // 将第一条明细的线条样式暂存到分类上
                    List<QuerySurveyMapMainPageItemBean> querySurveyMapMainPageItemBeans = bean.getDetailList();
                    if (CollectionUtils.isNotEmpty(querySurveyMapMainPageItemBeans)){
                        // Only the first detail is used. For example, a category with details
                        // whose line colours differ shows the colour of detail 0.
                        QuerySurveyMapMainPageItemBean querySurveyMapMainPageItemBean = querySurveyMapMainPageItemBeans.get(0);
                        bean.setStyleTypeName(querySurveyMapMainPageItemBean.getStyleTypeName());
                        bean.setLineColor(querySurveyMapMainPageItemBean.getLineColor());
                        bean.setTransparency(querySurveyMapMainPageItemBean.getTransparency());
                        bean.setSurfaceColor(querySurveyMapMainPageItemBean.getSurfaceColor());
                    }
                }
            }
            // During a refresh, the new categories are merged with the adapter's current items
            // through zipTypeList before display, and this answer counts toward starting the mark
            // reload.
            if (isRefresh){
                typeDataIsLoad = true;
                list = FootPrintUtils.zipTypeList(list,endTypeRecyclerViewAdapter.getData());
                isLoadOrgAndTypeData();
            }
            // The count shown is taken from the list after the merge, so it always matches what
            // the adapter displays.
            totalTypeTextView.setText("当前拥有" + CollectionUtils.size(list) + "个分类");
            endTypeRecyclerViewAdapter.setNewData(list);
        }else if (TextUtils.equals(url,orgUrl)){
            List<GetSurveyMapGroupBean> list = (List<GetSurveyMapGroupBean>) result;
            // First group answer: the category and mark requests are sent here instead of in
            // isStart. On this path they aren't gated by the load flags, and the marks are drawn
            // unfiltered.
            if (isFirst){
                mPresenter.querySurveyMapMainPage(mainPageUrl);
                mPresenter.querySurveyMapDrawList(drawListUrl);
                isFirst = false;
            }
            // Refresh path for groups: merged with the current group items through zipOrgList,
            // then counted toward the mark reload.
            if (isRefresh){
                orgDataIsLoad = true;
                list = FootPrintUtils.zipOrgList(list,endOrgRecyclerViewAdapter.getData());
                isLoadOrgAndTypeData();
            }
            totalOrgTextView.setText("当前拥有" + CollectionUtils.size(list) + "个分组");
            endOrgRecyclerViewAdapter.setNewData(list);
        }else if (TextUtils.equals(url,drawListUrl)){
            // Clears every overlay and bumps drawGeneration before the new list is stored, so
            // icons still loading for the previous list are dropped.
            clearAllMapViews();
            allQuerySurveyMapDrawBeanList = (List<QuerySurveyMapDrawBean>) result;
            // A refresh draws the marks through the current type and group filters. The first load
            // draws the whole list.
            if (isRefresh){
                isRefresh = false;
                // 刷新的时候需要再根据筛选条件进行过滤
                footPrintFilterChange();
            }else {
                setMarkerInToMap(allQuerySurveyMapDrawBeanList);
            }
        }else if (TextUtils.equals(url,URLs.UPDATE_SURVEY_MAP_DRAW_URL)){
            // 修改完成
            setEditPointState(false);
            // A successful update ends the move mode and reloads categories, groups and marks.
            refreshData();
        }else if (TextUtils.equals(url,URLs.DELETE_SURVEY_MAP_DRAW_URL)){
            // After a delete, the panel is hidden first so it no longer shows the removed mark,
            // then everything is reloaded.
            hiddenBottomDetailsLayout();
            refreshData();
        }else if (TextUtils.equals(url,URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL)){
            // 足迹的显示
            List<QuerySurveyMapMarkByDrawBean> list = (List<QuerySurveyMapMarkByDrawBean>) result;
            // Snapshot of the id this answer is taken to belong to, since a later removeFootPrint
            // call overwrites the field.
            String queryDrawId = footPrintQueryDrawId;
            // Set before the empty check so that an empty or null answer shows 0, for the selected mark only.
            if (currentQuerySurveyMapDrawBean != null && TextUtils.equals(currentQuerySurveyMapDrawBean.getId(),queryDrawId)){
                footPrintNumTextView.setText(""+CollectionUtils.size(list));
            }
            if (CollectionUtils.isNotEmpty(list)){
                if (queryDrawId != null){
                    // Footprints are cached under the id that was queried. An empty answer stores
                    // nothing, so the entry dropped in removeFootPrint stays absent.
                    footPrintHashMap.put(queryDrawId,list);
                }
                // Each footprint becomes a marker above the shapes (z-index 10) that carries its
                // bean. That bean lets getFootPrintMarker, the list window and the info window
                // identify it later.
                for (QuerySurveyMapMarkByDrawBean querySurveyMapMarkByDrawBean : list){
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng latLng = new LatLng(querySurveyMapMarkByDrawBean.getLat(),querySurveyMapMarkByDrawBean.getLon());
                    // The anchor at (0.5, 1) places the bottom centre of the icon on the
                    // footprint's coordinate.
                    markerOptions.anchor(0.5f,1).position(latLng).zIndex(10).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_ic_foot_print)).setFlat(true);
                    markerOptions.title("");
                    Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                    marker.setObject(querySurveyMapMarkByDrawBean);
                    footPrintMarkerList.add(marker);
                }
            }
            MLog.e(TAG,"得到了多少个数据:"+CollectionUtils.size(list));
        }else if (TextUtils.equals(url,URLs.QUERY_SURVEY_MAP_UN_FINISH_URL)){
            // 要刷新图标
            if (result instanceof QuerySurveyMapUnFinishBean){
                QuerySurveyMapUnFinishBean bean = (QuerySurveyMapUnFinishBean) result;
                // Kept for addLineLinearLayoutClick. An empty or null list means no route is
                // pending.
                surveyMapDrawReturnList = bean.getSurveyMapDrawReturnList();
                // A pending route shows the pause icon, or the recording icon while
                // AddLineMapActivity is still on the activity stack.
                if (CollectionUtils.isNotEmpty(surveyMapDrawReturnList)) {
                    lineImageView.setBackgroundResource(R.mipmap.location_ic_line_pause);
                    boolean add_line_map_activity = ActivityUtils.isActivityExistsInStack(AddLineMapActivity.class);
                    MLog.e(TAG,"当前路线规划的Activity是否存在：：："+add_line_map_activity);
                    if (add_line_map_activity){
                        lineImageView.setBackgroundResource(R.mipmap.location_ic_line_recording);
                    }
                }else {
                    // No pending route: the plain add-route icon.
                    lineImageView.setBackgroundResource(R.mipmap.location_ic_line);
                }
            }
        }
    }

    /**
     * Must run before any map callback or click handler, since they all use the views and adapters
     * bound here. GaodeAmap receives this activity as its listener.
     */
    private void initView() {
        mapView = findViewById(R.id.mapView);
        gaodeAmap = new GaodeAmap(this,mapView,this);
        gaodeAmap.setLocationChangedTag(true);
        // The custom adapter has to be set before any showInfoWindow call, because every info
        // window is built through getInfoWindowView.
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener()
        {
        @Override
        public void onMapClick(LatLng latLng) {
            MLog.e(TAG,"点击了地图0");
            // A line tap sets this flag. The map click that comes with that tap only clears it,
            // and the panel stays as the polyline handler left it.
            if (polyLineOnClick) {
                polyLineOnClick = false;
                return;
            }
            MLog.e(TAG,"点击了地图1");
            // 地图点击了
            hiddenInfoWindow();
            onMyMapClick(latLng);
        }});
        // A polyline whose id is missing from polylineHashMap yields a null bean, and
        // showBottomDetailsLayout returns early on null.
        gaodeAmap.mAMap.setOnPolylineClickListener(new AMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                if (polyline != null){
                    polyLineOnClick = true;
                    String id = polyline.getId();
                    QuerySurveyMapDrawBean bean = polylineHashMap.get(id);
                    onMyPolylineClick(bean);
                    MLog.e(TAG,"点击了某一条线："+polyline.getId());
                }
            }
        });
        bgConstraintLayout = findViewById(R.id.bgConstraintLayout);
        spaceView = findViewById(R.id.spaceView);
        endConstraintLayout = findViewById(R.id.endConstraintLayout);
        typeLinearLayout = findViewById(R.id.typeLinearLayout);
        orgLinearLayout = findViewById(R.id.orgLinearLayout);
        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        locationFrameLayout = findViewById(R.id.locationFrameLayout);
        space = findViewById(R.id.space);
        endTypeTopLinearLayout = findViewById(R.id.endTypeTopLinearLayout);
        totalTypeTextView = findViewById(R.id.totalTypeTextView);
        endTypeNestedScrollView = findViewById(R.id.endTypeNestedScrollView);
        endTypeRecyclerView = findViewById(R.id.endTypeRecyclerView);
        endOrgTopLinearLayout = findViewById(R.id.endOrgTopLinearLayout);
        totalOrgTextView = findViewById(R.id.totalOrgTextView);
        endOrgRecyclerView = findViewById(R.id.endOrgRecyclerView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        pointImageView = findViewById(R.id.pointImageView);
        addPointLinearLayout = findViewById(R.id.addPointLinearLayout);
        /**
         * 这里是显示详情部分的
         * */
        bottomDetailsLinearLayout = findViewById(R.id.bottomDetailsLinearLayout);
        editTextView = findViewById(R.id.editTextView);
        moveTextView = findViewById(R.id.moveTextView);
        navTextView = findViewById(R.id.navTextView);
        goSeeTextView = findViewById(R.id.goSeeTextView);
        editTitleTextView = findViewById(R.id.editTitleTextView);
        footPrintNumLinearLayout = findViewById(R.id.footPrintNumLinearLayout);
        footPrintNumTextView = findViewById(R.id.footPrintNumTextView);
        groupNameTextView = findViewById(R.id.groupNameTextView);
        typeNameTextView = findViewById(R.id.typeNameTextView);
        styleNameTextView = findViewById(R.id.styleNameTextView);
        editPersonTextView = findViewById(R.id.editPersonTextView);
        editTimeTextView = findViewById(R.id.editTimeTextView);
        editAddressLinearLayout = findViewById(R.id.editAddressLinearLayout);
        editAddressTextView = findViewById(R.id.editAddressTextView);
        // Both adapters start empty and are filled by the category and group answers in
        // showResult.
        endTypeRecyclerViewAdapter = new EndTypeRecyclerViewAdapter();
        endTypeRecyclerView.setAdapter(endTypeRecyclerViewAdapter);
        endOrgRecyclerViewAdapter = new EndOrgRecyclerViewAdapter();
        endOrgRecyclerView.setAdapter(endOrgRecyclerViewAdapter);
        // Slides the bottom details panel in and out; used by showBottomDetailsLayout and
        // hiddenBottomDetailsLayout.
        bottomDetailsPropertyAnimation = new PropertyAnimation(this, bottomDetailsLinearLayout);
        lineImageView = findViewById(R.id.lineImageView);
    }

    /**
     * Removes everything drawn for the current mark list: the temporary and current markers, open
     * windows, the panel, footprints, points, lines, polygons and circles. The generation bump
     * must happen before new icons are requested, so late bitmaps from the old list are ignored.
     */
    private void clearAllMapViews(){
        if (temporaryMarker != null){
            temporaryMarker.remove();
        }
        if (currentMarker != null){
            currentMarker.remove();
        }
        hiddenInfoWindowAndBottomLayout();
        // Any Glide target created before this line now holds a stale generation and will return
        // without adding a marker.
        drawGeneration++;
        removeAllFootPrintMarker();
        removeAllPointMarker();
        removeAllLine();
        removeAllPolygon();
        removeAllCircle();
    }

    private void hiddenInfoWindowAndBottomLayout(){
        hiddenInfoWindow();
        hiddenBottomDetailsLayout();
    }

    /**
     * The temporary list marker is removed on every call, so a list window lasts only until the
     * next tap or selection.
     */
    private void hiddenInfoWindow(){
        if (currentMarker != null){
            currentMarker.hideInfoWindow();
        }
        if (temporaryMarker != null){
            temporaryMarker.hideInfoWindow();
            temporaryMarker.remove();
        }
    }

    // 显示正在编辑或者新增的 点 的状态
    private void setEditPointState(boolean flag){
        // Entering pick mode hides any open window and the panel, shows the centre pin and confirm
        // bar, and hides the other controls. Leaving it reverses those visibilities.
        if (flag){
            this.isEditOrAddPointFlag = true;
            hiddenInfoWindowAndBottomLayout();
            addPointLinearLayout.setVisibility(View.VISIBLE);
            pointImageView.setVisibility(View.VISIBLE);
            bgConstraintLayout.setVisibility(View.INVISIBLE);
            bottomLinearLayout.setVisibility(View.INVISIBLE);
        }else {
            this.isEditOrAddPointFlag = false;
            addPointLinearLayout.setVisibility(View.INVISIBLE);
            pointImageView.setVisibility(View.INVISIBLE);
            bgConstraintLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    // 点击定位
    public void locationFrameLayoutOnClick(View view) {
        // The category panel is closed first so the map isn't covered when the camera moves.
        if (isOpenEndView()){
            // 恢复原来的状态
            closeEndView();
        }
        // Moves the camera through the wrapper's own call first; the code after it recentres on
        // the map's last fix only when one exists.
        gaodeAmap.changeCameraLocation();
        // 标点到定位点的位置
        Location location = gaodeAmap.mAMap.getMyLocation();
        // No fix yet: the method stops after the first camera move, and the map gets no second
        // recentring.
        if (location == null) {
            // 还没有定位结果
            return;
        }
        LatLng gps2DLatLng;
        gps2DLatLng = new LatLng(location.getLatitude(),location.getLongitude());
        // Keeps the current zoom and only recentres on the fix.
        gaodeAmap.changeCameraLocation(gps2DLatLng, gaodeAmap.mAMap.getCameraPosition().zoom);
    }

    // 左上角搜索点击
    public void searchLinearLayoutOnClick(View view) {
        // Request code 136 is the one onActivityResult checks to pick up the chosen mark's id. The
        // refresh is started at the same time, so the marks are reloaded while the search screen
        // is open.
        if (NoDoubleClickUtils.isNotDoubleClick()){
            ARouter.getInstance().build("/location/FootprintSearchActivity").navigation(this,136);
            if (isOpenEndView()){closeEndView();}
            // 在这里需要调用数据刷新
            refreshData();
        }
    }

    // 底部栏类型的分类
    public void typeLinearLayoutOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()){
            // Opens the side panel if needed and switches it to the category list, hiding the
            // group list.
            if (!isOpenEndView()){openEndView();}
            typeLinearLayout.setSelected(true);
            orgLinearLayout.setSelected(false);
            typeLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_top_left_radius_17);
            orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.base_white));
            endOrgTopLinearLayout.setVisibility(View.INVISIBLE);
            endOrgRecyclerView.setVisibility(View.GONE);
            endTypeTopLinearLayout.setVisibility(View.VISIBLE);
            endTypeNestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    // 添加点，底部栏的事件
    public void addPointLinearLayoutClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()){
            // Clearing the current mark makes the later geocode answer open the add screen instead
            // of updating an existing mark.
            currentQuerySurveyMapDrawBean = null;
            setEditPointState(true);
        }
    }

    // 底部栏组织结构的分类
    public void orgLinearLayoutClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()){
            // Opens the side panel if needed and switches it to the group list, hiding the
            // category list.
            if (!isOpenEndView()){openEndView();}
            typeLinearLayout.setSelected(false);
            orgLinearLayout.setSelected(true);
            typeLinearLayout.setBackgroundResource(R.drawable.common_bg_white_top_left_radius_17);
            orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.base_color_75D126));
            endOrgTopLinearLayout.setVisibility(View.VISIBLE);
            endOrgRecyclerView.setVisibility(View.VISIBLE);
            endTypeTopLinearLayout.setVisibility(View.INVISIBLE);
            endTypeNestedScrollView.setVisibility(View.GONE);
        }
    }

    // 点击空白的地方
    public void spaceViewOnClick(View view) {
        // A tap on the dimmed area outside the side panel closes the panel.
        if (NoDoubleClickUtils.isNotDoubleClick()){
            if (isOpenEndView()){
                closeEndView();
            }
        }
    }

    // 分类全部隐藏
    public void hiddenAllTypeTextViewOnClick(View view) {
        setAllTypeDataState(false);
    }

    // 全部显示和取消全部显示的重复步骤代码
    private void setAllTypeDataState(boolean flag){
        // Sets the same visibility on every category and on each of its details, refreshes the
        // list, then redraws the marks through the filters. An empty adapter leaves the map
        // untouched.
        if (NoDoubleClickUtils.isNotDoubleClick()){
            // 所有分类及其明细统一设置显示状态
            List<QuerySurveyMapMainPageBean> data = endTypeRecyclerViewAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)){
                for (QuerySurveyMapMainPageBean bean : data){
                    bean.setShow(flag);
                    List<QuerySurveyMapMainPageItemBean> list = bean.getDetailList();
                    if (CollectionUtils.isNotEmpty(list)){
                        for (QuerySurveyMapMainPageItemBean l : list){
                            l.setShow(flag);
                        }
                    }
                }
                endTypeRecyclerViewAdapter.notifyDataSetChanged();
                footPrintFilterChange();
            }
        }
    }

    // 全部显示
    public void showAllTypeTextViewOnClick(View view) {
        setAllTypeDataState(true);
    }

    // 取消添加点
    public void cancelAddPointTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()){
            setEditPointState(false);
        }
    }

    // 确定新增/修改点
    public void confirmAddPointTextViewOnClick(View view) {
        // Reverse-geocodes the current camera centre, where the pick pin sits. The progress dialog
        // shown here is closed in getGeocodeSearch.
        if (NoDoubleClickUtils.isNotDoubleClick()){
            showDialog();
            LatLng latLng = gaodeAmap.mAMap.getCameraPosition().target;
            GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(this,this);
            // 200 is the search radius, in metres, around the picked point.
            RegeocodeQuery regeocodeQuery  = new RegeocodeQuery(new LatLonPoint(latLng.latitude,latLng.longitude),200f, "autonavi");
            geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        // No custom handling; the interface's default behaviour is kept.
        IGaodeLocationListener.super.getPoiResult(result);
    }

    // 全部显示
    public void showAllOrgTextViewOnClick(View view) {
        setAllOrgDataState(true);
    }

    // 全部隐藏
    public void hiddenAllOrgTextViewOnClick(View view) {
        setAllOrgDataState(false);
    }

    // 右上角导航点击
    public void navTextViewOnClick(View view) {
        // Navigation uses the mark's drawProp as the coordinate string and its drawArea as the
        // destination text; nothing happens when no mark is selected.
        if (NoDoubleClickUtils.isNotDoubleClick()){
            if (currentQuerySurveyMapDrawBean != null){
                FootPrintUtils.navMap(FootPrintActivity.this,FootPrintUtils.str2LatLng(currentQuerySurveyMapDrawBean.getDrawProp()),currentQuerySurveyMapDrawBean.getDrawArea());
            }
        }

    }

    // 右上角去查看点击
    public void goSeeTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()){
            if (currentQuerySurveyMapDrawBean != null){
                // Opens the footprint list for the selected mark, passing only its id.
                ARouter.getInstance().build("/location/FootprintListActivity").withString("id",currentQuerySurveyMapDrawBean.getId()).navigation(this);
            }
        }
    }

    // 左上角新增线路点击按钮
    public void addLineLinearLayoutClick(View view) {
        // 跳转
        hiddenInfoWindowAndBottomLayout();
        // The bundle stays empty when no route is pending, so AddLineMapActivity receives an empty
        // Bundle rather than no extra.
        Bundle bundle = new Bundle();
        if (CollectionUtils.isNotEmpty(surveyMapDrawReturnList)){
            // 未完成的路线
            MLog.e(TAG,"跳转的id："+surveyMapDrawReturnList.get(0).getId());
            // Only the first pending route is resumed, even if the query returned several.
            bundle.putSerializable("Object",surveyMapDrawReturnList.get(0));
        }
        MLog.e(TAG,"还存在多少条未完成路线："+CollectionUtils.size(surveyMapDrawReturnList));
        ARouter.getInstance().build("/location/AddLineMapActivity").withBundle("Bundle",bundle).navigation(this);
    }

    /**
     * Supplies the content for every marker info window on the map, built by getInfoWindowView.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter()
    {
        /**
         * 每次更新infowindow都会触发此回调，在这里返回自定义的布局
         * @param marker 要渲染的marker点对象
         * @return 自定义的布局
         */
        @Override
        public View getInfoContents(Marker marker)
        {
            // 自定义一个布局
            return getInfoWindowView(marker);
        }

        // Returning null here makes the map use getInfoContents inside its default window frame.
        @Override
        public View getInfoWindow(Marker marker)
        {
            return null;
        }
    };

    /**
     * Collects all lines, polygons and circles under a tap. A single hit opens the details panel;
     * several hits open a list window on an invisible marker; no hit hides the panel.
     */
    private void onMyMapClick(LatLng latLng){
        MLog.e(TAG,"点击了地图，坐标"+latLng);
        hiddenInfoWindow();
        // 判断点击位置附近有没有线、面、圆，如果有多个则先显示一个 列表，如果只有一个则直接显示详情
        scopeList = new ArrayList<>();
        // 获取所有的线   计算点击点到线的最短距离
        if (CollectionUtils.isNotEmpty(polylineList)){
            for (Polyline polyline : polylineList){
                LatLng latLngTemp = polyline.getNearestLatLng(latLng);
                MLog.e(TAG,"当前最近的距离坐标："+latLngTemp+",距离："+AMapUtils.calculateLineDistance(latLngTemp,latLng));
                // A line counts as hit when its nearest point lies within DISTANCE of the tap. For
                // example, 7.5 m counts and 12 m does not.
                if (AMapUtils.calculateLineDistance(latLngTemp,latLng) < DISTANCE){
                    scopeList.add(polylineHashMap.get(polyline.getId()));
                }
            }
        }
        MLog.e(TAG, "从线中找到了几个点:"+CollectionUtils.size(scopeList));
        // 获取所有的面   计算点击点是否在面的构造区域内
        if (CollectionUtils.isNotEmpty(polygonList)){
            for (Polygon polygon : polygonList){
                // Polygons and circles count only when the tap falls inside them; there is no
                // distance tolerance for their edges.
                if (polygon.contains(latLng)){
                    scopeList.add(polygonHashMap.get(polygon.getId()));
                }
            }

        }
        // 获取所有的圆    计算点击点是否在圆内
        if (CollectionUtils.isNotEmpty(circleList)){
            // 根据circle的ID去hashmap中找到出来
            for (Circle circle : circleList){
                if (circle.contains(latLng)){
                    scopeList.add(circleHashMap.get(circle.getId()));
                }
            }
        }
        MLog.e(TAG,"当前地图有多少个点在一起："+CollectionUtils.size(scopeList));
        // 以上获取的集合可能有几个点、面、线合在一起
        if (CollectionUtils.isEmpty(scopeList)){
            // 什么都不显示的
            hiddenBottomDetailsLayout();
        }else {
            // For example, a tap inside one polygon and 5 m from one line gives two hits, so the
            // list window is used.
            if (CollectionUtils.size(scopeList) == 1){
                // 只有一个点的时候，直接显示
                showBottomDetailsLayout((QuerySurveyMapDrawBean) scopeList.get(0),false);
            }else {
                hiddenBottomDetailsLayout();
                // 如果有多个在一个地方需要添加一个透明的marker来显示列表信息窗口
                MarkerOptions markerOptions = new MarkerOptions();
                // Alpha 0 makes the marker itself invisible; it exists only to anchor the list
                // window at the tap.
                markerOptions.anchor(0.5f,1).position(latLng).alpha(0f).setFlat(true);
                markerOptions.title("");
                temporaryMarker = gaodeAmap.mAMap.addMarker(markerOptions);
                temporaryMarker.showInfoWindow();
            }
        }

    }

    /**
     * Used for a direct line tap. Any open info window is closed before the line's details are
     * shown.
     */
    private void onMyPolylineClick(QuerySurveyMapDrawBean bean){        // 点了线，显示线所有信息
        MLog.e(TAG,"=====显示底部=====");
        hiddenInfoWindow();
        showBottomDetailsLayout(bean,false);
    }

    /**
     * Builds the ids to hide from both the group and the category panels, filters the full mark
     * list with them, and redraws from scratch.
     */
    private void footPrintFilterChange(){
        MLog.e(TAG,"已接收到筛选条件的改变");
        List<String> filterIdList = FootPrintUtils.findDeleteIdListForOrgList(endOrgRecyclerViewAdapter.getData());
        filterIdList.addAll(FootPrintUtils.findDeleteIdListForTypeList(endTypeRecyclerViewAdapter.getData()));
        MLog.e(TAG,"需要移除的ids:"+filterIdList);
        // Filtering always starts from the full list of the last load, so showing a hidden
        // category again brings its marks back without a new request.
        List<QuerySurveyMapDrawBean> newList = FootPrintUtils.filterList(allQuerySurveyMapDrawBeanList,filterIdList);
        MLog.e(TAG,"得到新的数据:"+CollectionUtils.size(newList));
        clearAllMapViews();
        setMarkerInToMap(newList);
    }

    /**
     * Draws each mark by draw type: "1" as an asynchronously loaded icon marker, "2" and "3" as a
     * polyline, polygon or circle chosen from the parsed drawArea. Marks without a style detail, a
     * parsable area or valid coordinates are skipped.
     */
    private void setMarkerInToMap(List<QuerySurveyMapDrawBean> list){
        // 绘制所有的marker点、面、线
        if (CollectionUtils.isEmpty(list)) return;
        MLog.e(TAG,"总共绘制的标注点数量:"+CollectionUtils.size(list));
        MLog.e(TAG,"现在页面上有多少个marker点绘制前："+CollectionUtils.size(pointMarkerList));
        for (QuerySurveyMapDrawBean bean : list){
            String drawType = bean.getDrawType();
            QuerySurveyMapDrawObjectBean querySurveyMapDrawObjectBean = bean.getSurveyMapCategoryDetailReturn();
            // The style detail carries the colours and width, so a mark without it cannot be
            // drawn.
            if (querySurveyMapDrawObjectBean == null) continue;
            String lineColor = querySurveyMapDrawObjectBean.getLineColor();
            String styleType = querySurveyMapDrawObjectBean.getStyleType();   // 2表示为虚线了哈
            String drawArea = bean.getDrawArea();
            int areaColor;   // 带透明度的填充颜色
            // Fill colour built from the surface colour and transparency through str2AlphaColor;
            // used for polygons and filled circles.
            areaColor = FootPrintUtils.str2AlphaColor(querySurveyMapDrawObjectBean.getSurfaceColor(),querySurveyMapDrawObjectBean.getTransparency());
            float width = (float)querySurveyMapDrawObjectBean.getLineWidth();
            int borderColor = FootPrintUtils.str2Color(lineColor);
            //( 1点  2线  3面）
            MLog.e(TAG,"测试drawType::::"+drawType);
            if (TextUtils.equals(drawType,"1")){
                MLog.e(TAG,"需要绘制一个点");
                LatLng latLng = FootPrintUtils.str2LatLng(bean.getDrawProp());
                // 绘制一个marker点
                if (latLng != null){
                    // The detail's style type name is loaded as the icon image address.
                    String imageUrl = querySurveyMapDrawObjectBean.getStyleTypeName();
                    // Captured per marker so a bitmap arriving after clearAllMapViews is ignored.
                    final int generation = drawGeneration;
                    // Skips the memory cache but keeps both disk caches; the placeholder resource
                    // is also the icon used when loading fails.
                    RequestOptions imageOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.common_bg_foot_print);
                    Target<Bitmap> imageTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A stale failure adds nothing; a current one still places the mark,
                            // using the placeholder icon.
                            if (generation != drawGeneration) return;
                            createMarker(latLng,bean,BitmapDescriptorFactory.fromResource(R.mipmap.common_bg_foot_print));
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (generation != drawGeneration) return;
                            // The downloaded image is placed into the marker layout and the whole
                            // view is rendered to a bitmap, so the icon includes the layout's
                            // frame.
                            View view = LayoutInflater.from(FootPrintActivity.this).inflate(R.layout.location_view_foot_print_marker_img,null);
                            DecorViewHelper.getInstance().apply(view);
                            ImageView imageView = view.findViewById(R.id.markerImageView);
                            imageView.setImageBitmap(resource);
                            Bitmap bitmap = ViewToBitMapUtil.convertViewToBitmap(view);
                            // If the view cannot be rendered, this mark gets no marker at all.
                            if (bitmap != null){
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                createMarker(latLng,bean,bitmapDescriptor);
                            }
                        }
                    };
                    // Bound to this activity through Glide.with, so requests follow the activity's
                    // lifecycle.
                    Glide.with(this).asBitmap().load(imageUrl).apply(imageOptions).into(imageTarget);
                }
            }else if (TextUtils.equals(drawType,"2") || TextUtils.equals(drawType,"3")){
                // A drawArea that doesn't parse skips the mark.
                DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(drawArea);
                if (drawAreaBean == null){
                    continue;
                }
                String drawStyleType = drawAreaBean.getDrawStyleType();
                // Style "1" or "A" is a path-based shape; style "2" or "B" is a circle. Any other
                // style draws nothing.
                if (TextUtils.equals(drawStyleType,"1") || TextUtils.equals(drawStyleType,"A")){
                    MLog.e(TAG,"需要绘制一条折线线或者自由面");
                    // 绘制一条折线线或者自由面
                    List<LatLng> latLngList = FootPrintUtils.lists2LatLngs(drawAreaBean.getPath());
                    if (CollectionUtils.isEmpty(latLngList)) continue;
                    // Style "1", or any draw type "2", becomes a line. Style "A" with draw type
                    // "3" becomes a filled polygon.
                    if (TextUtils.equals(drawStyleType,"1") || TextUtils.equals(drawType,"2")){
                        // 折线
                        List<LatLng> latLngListTemp = FootPrintUtils.fillPoint(latLngList);
                        // Lines are drawn at four times the configured width, so a width of 2
                        // becomes 8, and at z-index 10. They are dashed when the style type is
                        // "2".
                        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                                .addAll(latLngList)
                                .width(width*4)
                                .color(borderColor)
                                .setDottedLine(TextUtils.equals(styleType,"2"))
                                .zIndex(10)
                                .setDottedLineType(0));
                        polylineList.add(polyline);
                        // Registered in both the list and the id map so taps and selections can
                        // reach the mark.
                        polylineHashMap.put(polyline.getId(),bean);
                        latLngListTemp.clear();
                        MLog.e(TAG,"绘制了一条折线");
                    }else {
                        // 自由面
                        Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                                .addAll(latLngList)
                                .strokeWidth(width)
                                .strokeColor(borderColor)
                                .usePolylineStroke(true)
                                .fillColor(areaColor));
                        polygonList.add(polygon);
                        polygonHashMap.put(polygon.getId(),bean);
                        MLog.e(TAG,"绘制了一个自由面");
                    }
                }else if (TextUtils.equals(drawStyleType,"2") || TextUtils.equals(drawStyleType,"B")){
                    // 圆形线或者圆形面
                    MLog.e(TAG,"需要绘制一条圆形线或者面");
                    LatLng latLng = FootPrintUtils.str2LatLng(drawAreaBean.getCenter());
                    double radius = drawAreaBean.getRadius();
                    // A zero or negative radius, or an unparsable centre, skips the circle.
                    if (latLng != null && radius > 0){
                        // Style "2" draws only the outline, with a transparent fill and a dashed
                        // outline when the style type is "2". Style "B" is filled with the area
                        // colour and gets a solid outline.
                        Circle circle = gaodeAmap.mAMap.addCircle(new CircleOptions()
                                .center(latLng)
                                .radius(radius)
                                .fillColor(TextUtils.equals(drawStyleType,"2") ? Color.parseColor("#00000000") : areaColor)
                                .setStrokeDottedLineType(TextUtils.equals(drawStyleType,"2") && TextUtils.equals(styleType,"2") ? 0 : -1)
                                .strokeColor(borderColor)
                                .strokeWidth(width));
                        circleList.add(circle);
                        circleHashMap.put(circle.getId(),bean);
                        MLog.e(TAG,"绘制了一条圆形线");
                    }
                }
            }
        }
    }

    /**
     * Adds the icon marker for a point mark unless a marker for the same mark is already in
     * pointMarkerList. A null icon adds nothing.
     */
    private void createMarker(LatLng latLng, QuerySurveyMapDrawBean bean,BitmapDescriptor bitmapDescriptor){
        MarkerOptions markerOptions = new MarkerOptions();
        // 已记录过该标注的不再绘制
        if (bitmapDescriptor != null && !FootPrintUtils.isContinueQuerySurveyMapDrawBean(bean,pointMarkerList)){
            markerOptions.anchor(0.5f,1).position(latLng).icon(bitmapDescriptor).setFlat(true);
            markerOptions.title("");
            Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
            // The bean attached here is what the info window, the list window and getPointMarker
            // read back.
            marker.setObject(bean);
            MLog.e(TAG,"绘制了一个点");
            pointMarkerList.add(marker);
        }
        MLog.e(TAG,"现在页面上有多少个marker点："+CollectionUtils.size(pointMarkerList));
    }

    /**
     * Removes each marker from the map, then empties the list; the clear runs even when the list
     * was already empty.
     */
    private void removeAllPointMarker(){
        if (CollectionUtils.isNotEmpty(pointMarkerList)){
            for (Marker marker : pointMarkerList){
                marker.remove();
            }
        }
        pointMarkerList.clear();
    }

    /**
     * The id map is cleared with the list so ids of removed lines can no longer be found.
     */
    private void removeAllLine(){
        if (CollectionUtils.isNotEmpty(polylineList)){
            for (Polyline polyline : polylineList){
                polyline.remove();
            }
        }
        polylineList.clear();
        polylineHashMap.clear();
    }

    private void removeAllPolygon(){
        if (CollectionUtils.isNotEmpty(polygonList)){
            for (Polygon polygon : polygonList){
                polygon.remove();
            }
        }
        polygonList.clear();
        polygonHashMap.clear();
    }

    private void removeAllCircle(){
        if (CollectionUtils.isNotEmpty(circleList)){
            for (Circle circle : circleList){
                circle.remove();
            }
        }
        circleList.clear();
        circleHashMap.clear();
    }

    /**
     * Only the markers are removed here; footPrintHashMap keeps its entries until removeFootPrint
     * drops them.
     */
    private void removeAllFootPrintMarker(){
        if (CollectionUtils.isNotEmpty(footPrintMarkerList)){
            for (Marker marker : footPrintMarkerList){
                marker.remove();
            }
        }
        footPrintMarkerList.clear();
    }

    // 获得列表信息window
    private View createListView(final Marker marker,final List<Object> list){
        // A fresh layout and adapter are built on every call, because the map asks for the window
        // content each time it is shown.
        listInfoWindowLayout = LayoutInflater.from(FootPrintActivity.this).inflate(R.layout.location_view_foot_print_list,null);
        DecorViewHelper.getInstance().apply(listInfoWindowLayout);
        RecyclerView recyclerView = listInfoWindowLayout.findViewById(R.id.listRecyclerView);
        listInfoWindowAdapter = new ListInfoWindowAdapter();
        recyclerView.setAdapter(listInfoWindowAdapter);
        // Picking a row closes the list window, then shows the chosen item. A point with an info
        // window gets its single window; any other mark opens the details panel; a footprint opens
        // its marker's window.
        listInfoWindowAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 先判断position相当于的是点击了哪个对象
                if (CollectionUtils.size(list) > position){
                    Object object = list.get(position);
                    hiddenInfoWindow();
                    if (object instanceof QuerySurveyMapDrawBean){
                        // 为点，线 , Mark要显示出来
                        QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) object;
                        MLog.e(TAG,"点击了哪个：：：："+bean.getDrawName());
                        Marker mark = FootPrintUtils.getPointMarker(bean,pointMarkerList);
                        // isSeeSingeMarker is set before showInfoWindow, so getInfoWindowView
                        // builds the single view instead of the list again.
                        if (mark != null && mark.isInfoWindowEnable()){
                            isSeeSingeMarker = true;
                            currentMarker = mark;
                            MLog.e(TAG,"点击了哪个对象：：：："+currentMarker.getObject());
                            currentMarker.showInfoWindow();
                        }else {
                            showBottomDetailsLayout(bean,false);
                        }
                    }else if (object instanceof QuerySurveyMapMarkByDrawBean){
                    // 为足迹点
                    Marker m = FootPrintUtils.getFootPrintMarker((QuerySurveyMapMarkByDrawBean) object,footPrintMarkerList);
                    // If the footprint's marker is no longer on the map, nothing is shown.
                    if (m != null){
                        // 找到了Marker
                        currentMarker = m;
                        isSeeSingeMarker = true;
                        currentMarker.showInfoWindow();
                    }
                }
            }
        });
        // The list passed in is used as it stands, in the same order the click handler indexes.
        listInfoWindowAdapter.setNewData(list);
        return listInfoWindowLayout;
    }

    /**
     * Chooses the window content for a marker. The temporary marker shows the tap's hit list. A
     * marker sharing its position with other point or footprint markers shows those as a list,
     * unless a single view was requested. Anything else gets the single-item view.
     */
    private View getInfoWindowView(Marker marker){      // 获得Marker的详情
        // scopeList is read here only for the temporary marker; any other marker ignores it.
        if (marker == temporaryMarker && CollectionUtils.isNotEmpty(scopeList)){
            return createListView(marker,scopeList);
        }
        // 同一位置有多个标注时先显示列表
        List<Object> list = FootPrintUtils.getListForOtherList(marker.getPosition(),pointMarkerList,footPrintMarkerList);
        // A list of exactly one means the marker stands alone, so the single view is used.
        if (!CollectionUtils.isEmpty(list) && CollectionUtils.size(list) != 1){
            if (!isSeeSingeMarker){
                return createListView(marker,list);
            }
        }
        // Consumes the one-shot flag so the next tap at a shared position shows the list again.
        isSeeSingeMarker = false;
        Object object = marker.getObject();
        // The info-window fields are rebound to this new layout on every call, so they always
        // refer to the window built last.
        infoWindowLayout = LayoutInflater.from(FootPrintActivity.this).inflate(R.layout.location_view_foot_print_point,null);
        DecorViewHelper.getInstance().apply(infoWindowLayout);
        infoTitleTextView = infoWindowLayout.findViewById(R.id.infoTitleTextView);
        infoPointImageView = infoWindowLayout.findViewById(R.id.infoPointImageView);
        infoPointBottomLayout = infoWindowLayout.findViewById(R.id.infoPointBottomLayout);
        remarkLinearLayout = infoWindowLayout.findViewById(R.id.remarkLinearLayout);
        infoPointRemarkTextView = infoWindowLayout.findViewById(R.id.infoPointRemarkTextView);
        infoPointEditTextView = infoWindowLayout.findViewById(R.id.infoPointEditTextView);
        infoPointNavTextView = infoWindowLayout.findViewById(R.id.infoPointNavTextView);
        // The footprint button row and the remark row start hidden and are shown below only when
        // the item needs them.
        infoPointBottomLayout.setVisibility(View.GONE);
        remarkLinearLayout.setVisibility(View.GONE);
        // A point mark opens its whole image list; a footprint opens its single image.
        infoPointImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapDrawBean){
                    // 为展示图片
                    List<QuerySurveyMapDrawImgBean> imgList = ((QuerySurveyMapDrawBean)object).getImgList();
                    FootPrintUtils.goSeeImage(FootPrintActivity.this,imgList);
                }else if (object instanceof QuerySurveyMapMarkByDrawBean){
                    String imgUrl = ((QuerySurveyMapMarkByDrawBean)object).getMarkImgUrl();
                    FootPrintUtils.goSeeImage(FootPrintActivity.this,imgUrl);
                }
            }
        });
        // Editing from the window is offered only for footprints. Point marks are edited through
        // the details panel.
        infoPointEditTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG,"点击了编辑："+(object instanceof QuerySurveyMapMarkByDrawBean)+",还是："+(object instanceof QuerySurveyMapDrawBean));
                if (object instanceof QuerySurveyMapMarkByDrawBean){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object",(QuerySurveyMapMarkByDrawBean)object);
                    ARouter.getInstance().build("/location/EditFootprintActivity").withBundle("Bundle",bundle).navigation(FootPrintActivity.this);
                }
            }
        });
        // Navigation from the window is offered only for footprints, using their own coordinate
        // and address.
        infoPointNavTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapMarkByDrawBean){
                    LatLng latLng = new LatLng(((QuerySurveyMapMarkByDrawBean)object).getLat(),((QuerySurveyMapMarkByDrawBean)object).getLon());
                    FootPrintUtils.navMap(FootPrintActivity.this,latLng,((QuerySurveyMapMarkByDrawBean)object).getAddress());
                }
            }
        });
        // For a point mark, only the first image is previewed, and the details panel is opened as
        // a side effect of building the window.
        if (object instanceof QuerySurveyMapDrawBean){
            infoPointBottomLayout.setVisibility(View.GONE);
            QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) object;
            MLog.e(TAG,"显示的标题：：："+StrUtil.getDefaultValue(bean.getDrawName()));
            infoTitleTextView.setText(StrUtil.getDefaultValue(bean.getDrawName()));
            List<QuerySurveyMapDrawImgBean> imgList = bean.getImgList();
            if (CollectionUtils.isEmpty(imgList)){
                infoPointImageView.setVisibility(View.GONE);
            }else {
                infoPointImageView.setVisibility(View.VISIBLE);
                QuerySurveyMapDrawImgBean imgBean = imgList.get(0);
                GlideUtils.getInstance().loadImage(FootPrintActivity.this,infoPointImageView,imgBean.getImgUrl());
            }
            String remark = bean.getDrawRemark();
            if (!TextUtils.isEmpty(remark)){
                infoPointRemarkTextView.setText(remark);
                remarkLinearLayout.setVisibility(View.VISIBLE);
            }
            showBottomDetailsLayout(bean,false);
        }else if (object instanceof QuerySurveyMapMarkByDrawBean){
            // Footprints show the edit and navigation row, and show their image only when it has
            // an address.
            infoPointBottomLayout.setVisibility(View.VISIBLE);
            QuerySurveyMapMarkByDrawBean bean = (QuerySurveyMapMarkByDrawBean) object;
            infoTitleTextView.setText(StrUtil.getDefaultValue(bean.getMarkName()));
            String remark = bean.getMarkRemark();
            if (!TextUtils.isEmpty(remark)){
                infoPointRemarkTextView.setText(remark);
                remarkLinearLayout.setVisibility(View.VISIBLE);
            }
            String imgUrl = bean.getMarkImgUrl();
            if (!TextUtils.isEmpty(imgUrl)){
                infoPointImageView.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImage(FootPrintActivity.this,infoPointImageView,imgUrl);
            }else {
                infoPointImageView.setVisibility(View.GONE);
            }
        }
        return infoWindowLayout;
    }

    // 显示底部详情栏，并在需要时把镜头移到该标注
    private void showBottomDetailsLayout(QuerySurveyMapDrawBean bean,boolean moveCameraFlag){
        // A null bean returns before any state is touched, so the panel and selection stay as they
        // were.
        MLog.e(TAG,"显示底部控件："+bean);
        if (bean == null) return;
        currentQuerySurveyMapDrawBean = bean;
        // The panel slides in only when it isn't already visible, starting from its laid-out top;
        // if it is already showing, only its text changes.
        if (bottomDetailsLinearLayout.getVisibility() != View.VISIBLE){
            int y = bottomDetailsLinearLayout.getTop();
            bottomDetailsLinearLayout.setVisibility(View.VISIBLE);
            bottomDetailsPropertyAnimation.animateMoveIn(bottomDetailsLinearLayout,0,y);
        }
        editTitleTextView.setText(StrUtil.getDefaultValue(bean.getDrawName()));
        groupNameTextView.setText(StrUtil.getDefaultValue(bean.getGroupName()));
        typeNameTextView.setText(StrUtil.getDefaultValue(bean.getCategoryMainName()));
        styleNameTextView.setText(StrUtil.getDefaultValue(bean.getCategoryDetailName()));
        // Editor and time fall back to the creator and creation time when no update values exist.
        editPersonTextView.setText(StrUtil.getDefaultValue(bean.getUpdateName(),StrUtil.getDefaultValue(bean.getCreateName())));
        editTimeTextView.setText(StrUtil.getDefaultValue(bean.getUpdateTime(),StrUtil.getDefaultValue(bean.getCreateTime())));
        // Every optional control is hidden first; the draw-type branch then shows the ones that
        // apply, so nothing carries over from the previous mark.
        editTextView.setVisibility(View.GONE);
        moveTextView.setVisibility(View.GONE);
        navTextView.setVisibility(View.GONE);
        goSeeTextView.setVisibility(View.GONE);
        editAddressLinearLayout.setVisibility(View.GONE);
        footPrintNumLinearLayout.setVisibility(View.GONE);
        if (TextUtils.equals(bean.getDrawType(),"1")){
            // 点
            editTextView.setVisibility(View.VISIBLE);
            moveTextView.setVisibility(View.VISIBLE);
            navTextView.setVisibility(View.VISIBLE);
            editAddressLinearLayout.setVisibility(View.VISIBLE);
            editAddressTextView.setText(StrUtil.getDefaultValue(bean.getDrawArea()));
        }else if(TextUtils.equals(bean.getDrawType(),"2")){
            // 线
            editTextView.setVisibility(View.VISIBLE);
            goSeeTextView.setVisibility(View.VISIBLE);
            footPrintNumLinearLayout.setVisibility(View.VISIBLE);
            // "0" is shown until the footprint answer for this line arrives and replaces it.
            footPrintNumTextView.setText("0");
        }
        // Restores the width of the previously selected shape before switching.
        if (currentBaseOverlay != null){
            FootPrintUtils.setBaseOverlayWidth(currentBaseOverlay,oldLineWidth);
        }
        // Lines are searched first; only a line reloads its footprints. Circles and then polygons
        // are tried only when no line matches.
        currentBaseOverlay = FootPrintUtils.getCurrentPolyLine(bean,polylineHashMap,polylineList);
        if (currentBaseOverlay != null){
            // 重新加载该线的足迹
            if (currentQuerySurveyMapDrawBean != null){
                removeFootPrint(currentQuerySurveyMapDrawBean.getId());
            }
        }
        if (currentBaseOverlay == null){
            currentBaseOverlay = FootPrintUtils.getCurrentCircle(bean,circleHashMap,circleList);
        }
        if (currentBaseOverlay == null){
            currentBaseOverlay = FootPrintUtils.getCurrentPolygon(bean,polygonHashMap,polygonList);
        }
        if (currentBaseOverlay != null){
            // 先记录之前的宽度
            oldLineWidth = FootPrintUtils.getWidth(currentBaseOverlay);
            // Only the search-result path asks for the camera to move to the shape.
            if (moveCameraFlag){
                LatLng latLng = FootPrintUtils.getLocationForBaseOverlay(currentBaseOverlay);
                if (latLng != null){
                    gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
        }
    }

    private void hiddenBottomDetailsLayout(){
        MLog.e(TAG,"隐藏了底部详情弹窗"+currentBaseOverlay);
        // Slides the panel out and sets it INVISIBLE only when the animation ends, so the view
        // keeps its layout space.
        if (bottomDetailsLinearLayout.getVisibility() == View.VISIBLE) {
            float y = bottomDetailsLinearLayout.getY();
            bottomDetailsPropertyAnimation.animateMoveOut(bottomDetailsLinearLayout, 0, (int) y, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    MLog.e(TAG,"隐藏了底部详情弹窗动画完成");
                    bottomDetailsLinearLayout.setVisibility(View.INVISIBLE);
                }
            });
        }
        // Restores the width of the last selected shape.
        if (currentBaseOverlay != null){
            // 隐藏线、面、圆线要恢复原来一样的宽度
            FootPrintUtils.setBaseOverlayWidth(currentBaseOverlay,oldLineWidth);
        }
    }

    // 点击了底部的编辑按钮
    public void editTextViewOnClick(View view) {
        // 编辑
        if (NoDoubleClickUtils.isNotDoubleClick()){
            if (currentQuerySurveyMapDrawBean != null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("Object",currentQuerySurveyMapDrawBean);
                // Both paths open the same screen; marks other than points also pass submitType 2.
                if (TextUtils.equals("1",currentQuerySurveyMapDrawBean.getDrawType())){
                    ARouter.getInstance().build("/location/addPointActivity").withBundle("Bundle",bundle).navigation(FootPrintActivity.this);
                }else {
                    ARouter.getInstance().build("/location/addPointActivity").withBundle("Bundle",bundle).withInt("submitType",2).navigation(FootPrintActivity.this);
                }
            }
        }
    }

    // 点击了底部的移动按钮
    public void moveTextViewOnClick(View view) {
        // On confirm the current mark stays selected while pick mode starts, so the geocode answer
        // updates that mark's position.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            PubDialog pubDialog = new PubDialog(FootPrintActivity.this);
            pubDialog.setTitle("提示")
                    .setMessage("是否编辑当前标注点位置？点击确认\n后请选择新位置")
                    .setConfirm("确认")
                    .setConfirmCallback(() -> {
                        pubDialog.dismiss();
                        setEditPointState(true);
                    })
                    .show();
        }
    }

    // 点击了底部的删除按钮
    public void deleteTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()){
            // The delete request uses the mark selected when the dialog is confirmed; its answer
            // hides the panel and reloads.
            if (currentQuerySurveyMapDrawBean != null){
                PubDialog pubDialog = new PubDialog(FootPrintActivity.this);
                pubDialog.setTitle("提示")
                        .setMessage("是否删除该标注？点击确认\n后删除")
                        .setConfirm("确认")
                        .setConfirmCallback(() -> {
                            pubDialog.dismiss();
                            mPresenter.deleteSurveyMapDraw(currentQuerySurveyMapDrawBean.getId(),URLs.DELETE_SURVEY_MAP_DRAW_URL);
                        })
                        .show();
            }
        }
    }

    /**
     * Takes the footprints of a mark off the map, drops its cache entry, and queries them again.
     * The answer redraws them through showResult.
     */
    private void removeFootPrint(String id){
        // The id must belong to the last loaded full list; otherwise nothing is removed or
        // queried.
        QuerySurveyMapDrawBean bean = FootPrintUtils.getQuerySurveyMapDrawBeanFormList(allQuerySurveyMapDrawBeanList,id);
        if (bean != null){
            // Uses the cached footprint list to pick out the matching markers, so only this mark's
            // footprints are removed.
            List<Marker> list = FootPrintUtils.getRemoveFootPrintList(footPrintHashMap.get(bean.getId()),footPrintMarkerList);
            MLog.e(TAG,"移除足迹之前的数量："+CollectionUtils.size(footPrintMarkerList));
            if (CollectionUtils.isNotEmpty(list)){
                for (Marker marker : list){
                    marker.remove();
                }
                footPrintMarkerList.removeAll(list);
                list.clear();
            }
            MLog.e(TAG,"移除足迹之后的数量："+CollectionUtils.size(footPrintMarkerList));
            footPrintHashMap.remove(bean.getId());
            // Set just before the query so the answer can be matched to this mark.
            footPrintQueryDrawId = bean.getId();
            mPresenter.querySurveyMapMarkByDraw(bean.getId(),URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL,false);
        }
    }

    /**
     * Only the first fix changes the camera, to zoom level 12; later fixes leave the user's view
     * alone.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        if (isFirstLoadLocation){
            isFirstLoadLocation = false;
            gaodeAmap.changeCameraLocation(12.0f);
        }
    }

    private boolean isFirstLoadLocation = true;
    @Override
    public void gaodeLocationFailt() {}
    /**
     * Handles the mark chosen on the search screen, opened with request code 136.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 136 && resultCode == RESULT_OK){
            if (data != null){
                String id = data.getStringExtra("id");
                if (currentBaseOverlay != null){
                    FootPrintUtils.setBaseOverlayWidth(currentBaseOverlay,oldLineWidth);
                }
                // An empty id or an empty mark list does nothing. An id missing from the list
                // shows a toast.
                if (!TextUtils.isEmpty(id) && CollectionUtils.isNotEmpty(allQuerySurveyMapDrawBeanList)){
                    QuerySurveyMapDrawBean bean = FootPrintUtils.getQuerySurveyMapDrawBeanFormList(allQuerySurveyMapDrawBeanList,id);
                    if (bean != null){
                        // Point marks open their info window and the camera centres on them; other
                        // marks open the details panel and the camera moves to their shape.
                        Marker marker = FootPrintUtils.getPointMarker(bean,pointMarkerList);
                        if (marker != null){
                            hiddenInfoWindow();
                            currentMarker = marker;
                            isSeeSingeMarker = true;
                            currentMarker.showInfoWindow();
                            gaodeAmap.changeCameraLocation(currentMarker.getPosition(), gaodeAmap.mAMap.getCameraPosition().zoom);
                        }else {
                            showBottomDetailsLayout(bean,true);
                        }
                    }else {
                        ToastUtils.show("没有找到id:"+id+"的数据");
                    }
                }
            }
        }
    }

    // 修改点的时候我们也需要进行检索
    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
        // Closes the dialog opened by confirmAddPointTextViewOnClick, whatever the result.
        hiddenDialog();
        // A missing result, address or query ends pick mode with only a toast, and pick mode stays
        // active.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeQuery() == null){
            ToastUtils.show("没有找到具体位置");
            return;
        }
        RegeocodeQuery regeocodeQuery = regeocodeResult.getRegeocodeQuery();
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (regeocodeQuery != null && regeocodeQuery.getPoint() != null && regeocodeAddress != null){
            double lat = regeocodeQuery.getPoint().getLatitude();
            double lon = regeocodeQuery.getPoint().getLongitude();
            String address = regeocodeAddress.getFormatAddress();
            MLog.e(TAG,"找到了位置:"+address+",lon:"+lon+",lat:"+lat);
            // A selected mark means a move: its fields are copied to a map, and the new position
            // and address are written over them.
            if (currentQuerySurveyMapDrawBean != null){
                // 编辑
                Map map =  FootPrintUtils.object2Map(currentQuerySurveyMapDrawBean);
                // Position is stored as "longitude,latitude", longitude first.
                map.put("drawProp",lon + "," + lat);
                map.put("drawArea",address);
                map.put("moveFlag",true);
                // The update answer in showResult leaves pick mode and reloads.
                mPresenter.updateSurveyMapDraw(map,URLs.UPDATE_SURVEY_MAP_DRAW_URL,true);
            }else {
                // 新增
                ARouter.getInstance().build("/location/addPointActivity").withDouble("lat",lat).withDouble("lon",lon).withString("address",address).navigation(FootPrintActivity.this);
            }
        }else {
            ToastUtils.show("没有找到具体位置");
        }
    }

    /**
     * Delivered on the main thread. A null event is ignored; the codes select refresh, refilter or
     * footprint reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType type){
        if (type == null) return;
        if (type.getEventCode() == -1231){
            // 提交完成之后需要刷新页面
            refreshData();
        }else if (type.getEventCode() == -1232){
            // 足迹的筛选条件改变
            footPrintFilterChange();
        }else if (type.getEventCode() == -1233){
            // 重新加载指定标注的足迹
            Object object = type.getAnyData();
            if (object instanceof String){
                // Only a String payload is treated as a mark id.
                removeFootPrint((String)object);
            }
        }
    }
    /**
     * Leaves pick mode, clears both load flags, and requests categories and groups. The mark list
     * follows once both have answered (see isLoadOrgAndTypeData).
     */
    private void refreshData(){
        MLog.e(TAG,"=======refreshData=========接收到了数据 刷新");
        setEditPointState(false);
        isRefresh = true;
        typeDataIsLoad = false;
        orgDataIsLoad = false;
        mPresenter.querySurveyMapMainPage(URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL);
        mPresenter.getSurveyMapGroup(URLs.GET_SURVEY_MAP_GROUP_URL);

    }


    /**
     * While picking a position, marker taps are ignored. Otherwise a marker whose window is closed
     * becomes current, is centred at the current zoom, and opens its window; tapping an open one
     * does nothing here.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (isEditOrAddPointFlag){
            return;
        }
        if (!marker.isInfoWindowShown()){
            currentMarker = marker;
            gaodeAmap.changeCameraLocation(currentMarker.getPosition(), gaodeAmap.mAMap.getCameraPosition().zoom);
            currentMarker.showInfoWindow();
        }
    }

    /**
     * Resumes the map, then asks for unfinished routes on every resume, so the add-route icon
     * reflects recording started or finished on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (gaodeAmap != null){
                gaodeAmap.onResumeAmap();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 这时，去判断左上角的点亮不亮
        mPresenter.querySurveyMapUnFinish(URLs.QUERY_SURVEY_MAP_UN_FINISH_URL);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (gaodeAmap != null){
                gaodeAmap.onPauseAmap();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * mapView must already be bound when super.onCreate returns, because it is used right after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
    }


    /**
     * Overlays are cleared before the map wrapper is destroyed. Exceptions are only printed, so
     * the EventBus unregister and super.onDestroy still run.
     */
    @Override
    public void onDestroy() {
        try {
            clearAllMapViews();
            mapView.removeAllViews();
            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        EventBusUtils.unregister(this);
        MLog.e(TAG,"FootPrintActivity销毁了");
        super.onDestroy();
    }

    /**
     * The side panel counts as open exactly when its container is VISIBLE.
     */
    private boolean isOpenEndView(){
        return endConstraintLayout.getVisibility() == View.VISIBLE;
    }   // 返回关闭还是显示了目录

    /**
     * Restores the normal layout: hides the side panel and its dimmed backdrop, shows the bottom
     * bar, and resets both tab and corner backgrounds.
     */
    private void closeEndView(){        // 关闭各个控件，回复正常状态
        spaceView.setVisibility(View.INVISIBLE);
        space.setVisibility(View.INVISIBLE);
        typeLinearLayout.setSelected(false);
        orgLinearLayout.setSelected(false);
        endConstraintLayout.setVisibility(View.GONE);
        bottomLinearLayout.setVisibility(View.VISIBLE);
        typeLinearLayout.setBackgroundResource(R.drawable.common_bg_white_top_radius_17);
        orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.base_white));
        searchLinearLayout.setBackgroundResource(R.drawable.common_bg_white_bottom_radius_17);
        locationFrameLayout.setBackgroundResource(R.drawable.common_bg_white_radius_17);
    }

    /**
     * Closes any info window and the details panel first, then shows the side panel and switches
     * the corner backgrounds to the panel-open shapes.
     */
    private void openEndView(){     // 打开目录的页面，然后隐藏所有控件
        hiddenInfoWindowAndBottomLayout();
        space.setVisibility(View.GONE);
        endConstraintLayout.setVisibility(View.VISIBLE);
        bottomLinearLayout.setVisibility(View.INVISIBLE);
        spaceView.setVisibility(View.VISIBLE);
        typeLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_top_left_radius_17);
        orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.base_white));
        searchLinearLayout.setBackgroundResource(R.drawable.common_bg_white_bottom_left_radius_17);
        locationFrameLayout.setBackgroundResource(R.drawable.common_bg_white_left_radius_17);
    }

    /**
     * Sets the same visibility on every group, refreshes the list, and redraws the marks through
     * the filters; an empty adapter leaves the map untouched.
     */
    private void setAllOrgDataState(boolean flag){
        if (NoDoubleClickUtils.isNotDoubleClick()){
            List<GetSurveyMapGroupBean> data = endOrgRecyclerViewAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)){
                for (GetSurveyMapGroupBean bean : data){
                    bean.setShow(flag);
                }
                endOrgRecyclerViewAdapter.notifyDataSetChanged();
                footPrintFilterChange();
            }
        }
    }

}
