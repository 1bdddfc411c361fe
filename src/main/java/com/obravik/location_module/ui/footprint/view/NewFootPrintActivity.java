/*
 * Shows a map screen that draws survey records from the server as point markers, polylines,
 * polygons and circles, and lets the user filter, select, search, add, move, edit and delete them.
 * Every presenter reply comes back through showResult and is routed by the request URL. The first
 * group reply triggers the category and draw-list requests; a refresh reloads groups and
 * categories and asks for the draw list only after both have arrived. Each drawn overlay is kept
 * in a list plus an id-to-record map, which map clicks, list pop-ups and the bottom details panel
 * use to find the record behind what was tapped. Selecting a line also reloads its footprint
 * markers, and photos taken or picked here are handed to the line dialog's addFootPrintMarker.
 */
package com.obravik.location_module.ui.footprint.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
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
import com.obravik.location_module.ui.footprint.dialog.AddLineMapCallBackInterface;
import com.obravik.location_module.ui.footprint.dialog.AddLineMapDialog;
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
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import androidx.core.content.ContextCompat;

import decor.DecorViewHelper;

import com.bumptech.glide.request.target.SimpleTarget;

import com.yanzhenjie.permission.AndPermission;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through its router path. It acts as the presenter's view and also gets location,
 * marker-click and reverse-geocode callbacks through the overridden interface methods, so all map
 * state is kept in the fields below and changed only on those callbacks and on button clicks.
 */
@Route(path = "/location/footPrintActivity")
public class NewFootPrintActivity extends BaseMvpActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View, IGaodeLocationListener {

    private String TAG = this.getClass().getSimpleName();
    /**
     * Created in initView with this activity as its listener; every overlay is added and removed
     * through its mAMap. It is set to null in onDestroy, which is why the pause and resume paths
     * check it first.
     */
    private GaodeAmap gaodeAmap;
    private MapView mapView;
    /**
     * Inflated again each time an info window is built, so these views and the info-window fields
     * below always belong to the window shown most recently.
     */
    private View infoWindowLayout;
    private View listInfoWindowLayout;
    //infoWindow上的控件
    private TextView infoTitleTextView;
    private ImageView infoPointImageView;
    private LinearLayout infoPointBottomLayout;
    private LinearLayout remarkLinearLayout;
    private TextView infoPointRemarkTextView;
    private TextView infoPointEditTextView;
    private TextView infoPointNavTextView;
    private ImageView lineImageView;

    /***底部整体view**/
    private ConstraintLayout bgConstraintLayout;
    private LinearLayout bottomLinearLayout;
    private View spaceView;

    /***右侧end整体view**/
    private ConstraintLayout endConstraintLayout;
    private LinearLayout typeLinearLayout;
    private LinearLayout orgLinearLayout;
    private LinearLayout searchLinearLayout;
    private FrameLayout locationFrameLayout;

    /***右侧分类的控件**/
    private View space;
    private LinearLayout endTypeTopLinearLayout;
    private TextView totalTypeTextView;
    private NestedScrollView endTypeNestedScrollView;
    private RecyclerView endTypeRecyclerView;
    private EndTypeRecyclerViewAdapter endTypeRecyclerViewAdapter;

    /***分组控件**/
    private LinearLayout endOrgTopLinearLayout;
    private TextView totalOrgTextView;
    private RecyclerView endOrgRecyclerView;
    private EndOrgRecyclerViewAdapter endOrgRecyclerViewAdapter;

    /***添加按钮相关的控件**/
    private LinearLayout addPointLinearLayout;
    private ImageView pointImageView;


    /***底部详细信息**/
    private LinearLayout bottomDetailsLinearLayout;
    private TextView editTextView;
    //移动
    private TextView moveTextView;
    private TextView navTextView;
    private TextView goSeeTextView;

    private TextView editTitleTextView;//标题

    private LinearLayout footPrintNumLinearLayout;//点位数量整体
    private TextView footPrintNumTextView;


    private TextView groupNameTextView;//所属分组名称
    private TextView typeNameTextView;//大类名字
    private TextView styleNameTextView;//小类名字
    private TextView editPersonTextView;//编辑人名字
    private TextView editTimeTextView;//编辑时间
    private LinearLayout editAddressLinearLayout;
    private TextView editAddressTextView;

    /**
     * Stays null until the line button is first pressed, and goes back to null through the
     * releaseDialog callback or onDestroy. Whether it is null changes the line icon in the
     * unfinished-line reply, and whether it is showing decides if onPause and onResume touch the
     * map.
     */
    private AddLineMapDialog addLineMapDialog;

    /**
     * The record that the details panel, and the edit, delete, move, navigate and view-footprint
     * buttons, act on. It is set in showBottomDetailsLayout. addPointLinearLayoutClick clears it,
     * so getGeocodeSearch adds a new point when it is null and moves this record otherwise.
     */
    private QuerySurveyMapDrawBean currentQuerySurveyMapDrawBean;

    /**
     * Set by marker clicks, list picks and search results. hiddenInfoWindow only hides its window,
     * while clearAllMapViews removes the marker from the map.
     */
    private Marker currentMarker;//当前点击的标注点
    /**
     * An invisible marker placed where the map was clicked when several shapes overlap there; its
     * info window lists them. hiddenInfoWindow removes it from the map again.
     */
    private Marker temporaryMarker;//临时存储的点

    /**
     * Rebuilt on each map click in onMyMapClick. getInfoWindowView reads it to build the list
     * shown over temporaryMarker.
     */
    private List<Object> scopeList;//圈中的点、线、面数据集合

    /**
     * The largest gap, as returned by AMapUtils.calculateLineDistance (metres), between a map
     * click and the nearest point of a polyline for that line to count as clicked. For example, a
     * gap of 7.5 counts and 12 does not.
     */
    private final double DISTANCE = 10.0;//点击位置与线的判定距离

    /**
     * Set by the polyline click listener. The next map click only clears it and returns, so that
     * one tap does not both select the line and run the general hit test.
     */
    private boolean polyLineOnClick = false;//是否刚点击了线


    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    @Override
    public void showResult(Object obj) {

    }

    /**
     * Every presenter request passes its URL, or the tag "uploadPhoto", as the second argument;
     * this method uses it to pick the branch and cast obj to the list or bean that request
     * returns.
     */
    @Override
    public void showResult(Object obj,String url) {
        if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL)) {
            List<QuerySurveyMapMainPageBean> typeList = (List<QuerySurveyMapMainPageBean>) obj;
            if(CollectionUtils.isNotEmpty(typeList)){//为了获取大分类的颜色和风格
             for (QuerySurveyMapMainPageBean bean:typeList){
                 List<QuerySurveyMapMainPageItemBean> detailList = bean.getDetailList();
                 if(CollectionUtils.isNotEmpty(detailList)){
                     // The category list has no style of its own, so the first detail item's style
                     // name, line colour, transparency and surface colour are copied onto it; for
                     // example, with details [a, b] all four values come from a. Categories with
                     // no details keep their own values.
                     QuerySurveyMapMainPageItemBean itemBean = detailList.get(0);
                     bean.setStyleTypeName(itemBean.getStyleTypeName());
                     bean.setLineColor(itemBean.getLineColor());
                     bean.setTransparency(itemBean.getTransparency());
                     bean.setSurfaceColor(itemBean.getSurfaceColor());
                 }
             }
            }
            // During a refresh the new categories are merged with the ones already in the adapter
            // by FootPrintUtils.zipTypeList before display. The flag marks this half as done, and
            // isLoadOrgAndTypeData asks for the draw list only once the group half is done too.
            if (isRefresh) {
                typeDataIsLoad = true;
                typeList = FootPrintUtils.zipTypeList(typeList, endTypeRecyclerViewAdapter.getData());
                isLoadOrgAndTypeData();
            }
            totalTypeTextView.setText("当前拥有" + CollectionUtils.size(typeList) + "个分类");
            endTypeRecyclerViewAdapter.setNewData(typeList);
        } else if (TextUtils.equals(url, URLs.GET_SURVEY_MAP_GROUP_URL)) {
            List<GetSurveyMapGroupBean> list = (List<GetSurveyMapGroupBean>) obj;
            // The first group reply starts the category and draw-list requests, so on first open
            // the draw list is not gated by the two load flags; isFirst stops later group replies
            // from repeating these requests.
            if (isFirst) {
                mPresenter.querySurveyMapMainPage(URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL);
                mPresenter.querySurveyMapDrawList(URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL);
                isFirst = false;
            }
            // The same merge and gating as the category branch, using FootPrintUtils.zipOrgList
            // and orgDataIsLoad.
            if (isRefresh) {
                orgDataIsLoad = true;
                list = FootPrintUtils.zipOrgList(list, endOrgRecyclerViewAdapter.getData());
                isLoadOrgAndTypeData();
            }
            totalOrgTextView.setText("当前拥有" + CollectionUtils.size(list) + "个分组");
            endOrgRecyclerViewAdapter.setNewData(list);
        } else if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL)) {
            // All layers are cleared before the new list is stored, so overlays from the previous
            // list never stay on the map alongside the new ones.
            clearAllMapViews();
            allQuerySurveyMapDrawBeanList = (List<QuerySurveyMapDrawBean>) obj;
            // After a refresh the stored list goes through the current group and category filters,
            // and isRefresh is cleared so later draw-list replies draw everything. Without a
            // refresh the whole reply is drawn as it is.
            if (isRefresh) {//如果刚刷新，则按筛选条件重新绘制
                footPrintFilterChange();
                isRefresh = false;
            } else {//如果不是刚刷新，则直接绘制
                setMarkerInToMap((List<QuerySurveyMapDrawBean>) obj);
            }
        } else if (TextUtils.equals(url, URLs.UPDATE_SURVEY_MAP_DRAW_URL)) {//编辑或者移动了点
            // A successful move or edit leaves the pick-location mode and reloads everything,
            // which redraws the updated record.
            setEditPointState(false);
            refreshData();
        } else if (TextUtils.equals(url, URLs.DELETE_SURVEY_MAP_DRAW_URL)) {//删除了点位
            // The deleted record's panel is hidden first, then the full reload redraws the map
            // without it.
            hiddenBottomDetailsLayout();
            refreshData();
        } else if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL)) {
            List<QuerySurveyMapMarkByDrawBean> q = (List<QuerySurveyMapMarkByDrawBean>) obj;
            // The id is read once from footPrintQueryDrawId, which removeFootPrint sets just
            // before sending this request, so the count and the cache are both tied to the record
            // the request was sent for.
            String queryDrawId = footPrintQueryDrawId;
            // The count of the selected record is written even for an empty reply, so the panel shows "0".
            if (currentQuerySurveyMapDrawBean != null && TextUtils.equals(currentQuerySurveyMapDrawBean.getId(), queryDrawId)) {
                footPrintNumTextView.setText(CollectionUtils.size(q) + "");
            }
            if (CollectionUtils.isNotEmpty(q)) {
                if (queryDrawId != null) {
                    // The footprints are cached under the record they were requested for.
                    // removeFootPrint reads this cache to find the markers to take off the map.
                    footPrintHashMap.put(queryDrawId, q);//将同步的足迹缓存
                }
                // Each footprint becomes a flat marker anchored bottom-centre with zIndex 10,
                // carrying its footprint bean as the marker object. getInfoWindowView uses that
                // object to choose the footprint layout, and the marker list is what
                // removeFootPrint and removeAllFootPrintMarker take off the map.
                for (QuerySurveyMapMarkByDrawBean bean : q) {
                    MarkerOptions markerOption = new MarkerOptions();
                    LatLng latLng = new LatLng(bean.getLat(), bean.getLon());
                    markerOption.anchor(0.5f, 1f).position(latLng).zIndex(10f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_ic_foot_print)).setFlat(true);
                    markerOption.title("");
                    Marker marker = gaodeAmap.mAMap.addMarker(markerOption);
                    /***设置marker和后台返回的对象相互关联**/
                    marker.setObject(bean);
                    footPrintMarkerList.add(marker);
                }
            }
            MLog.e(TAG, "得到了多少个数据:" + CollectionUtils.size(q));
        } else if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_UN_FINISH_URL)) {
            // The line icon shows the pause image when an unfinished line exists and no dialog is
            // open, the recording image when a dialog is open, and the plain line image when the
            // list is empty. Replies of any other type leave the icon and the list as they are.
            if (obj instanceof QuerySurveyMapUnFinishBean) {
                QuerySurveyMapUnFinishBean bean = (QuerySurveyMapUnFinishBean) obj;
                surveyMapDrawReturnList = bean.getSurveyMapDrawReturnList();
                if (CollectionUtils.isNotEmpty(surveyMapDrawReturnList)) {
                    lineImageView.setBackgroundResource(R.mipmap.location_ic_line_pause);
                    MLog.e(TAG, "当前Dialog是否存在：：：" + addLineMapDialog);
                    if (addLineMapDialog != null) {
                        lineImageView.setBackgroundResource(R.mipmap.location_ic_line_recording);
                    }
                } else {
                    lineImageView.setBackgroundResource(R.mipmap.location_ic_line);
                }
            }
        } else if (TextUtils.equals(url, "uploadPhoto")) {
            // Replies to the upload that handlePhoto starts. Only the first uploaded URL is handed
            // to an open line dialog, with a null remark; a null or empty reply does nothing.
            if (obj == null) return;
            List<UploadBean> mData = (List<UploadBean>) obj;
            if (CollectionUtils.isEmpty(mData))return;
            if(addLineMapDialog!=null){
                addLineMapDialog.addFootPrintMarker(mData.get(0).getUrl(),null);
            }

        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.location_ac_foot_print;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapView is assigned only in initView, which runs from initEventAndData, so that must
        // already have happened by this point, or this call fails on a null map view.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initEventAndData() {
        // The activity registers with the event bus here and unregisters in onDestroy; onEvent
        // depends on this to receive refresh, filter and footprint-delete events.
        EventBusUtils.register(this);
        initView();
    }

    //是否是首次加载分组数据
    private boolean isFirst = true;

    @Override
    public void isStart() {
        // Loading starts with the group list; the category and draw-list requests are chained from
        // its reply in showResult.
        mPresenter.getSurveyMapGroup(URLs.GET_SURVEY_MAP_GROUP_URL);

    }

    //分类数据和分组数据是否已经全部加载完毕
    private boolean typeDataIsLoad = false;
    private boolean orgDataIsLoad = false;

    //是否是重新加载数据
    private boolean isRefresh;

    /***判断分类和分组数据是否都已加载完毕，加载完毕之后再去更新点位*/
    private void isLoadOrgAndTypeData() {
        // Both flags are reset to false by refreshData and set by the two refresh replies, which
        // can arrive in either order; whichever reply comes second sends the single draw-list
        // request.
        if (typeDataIsLoad && orgDataIsLoad) {//全部请求完毕
            mPresenter.querySurveyMapDrawList(URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL);//数据更新
        }

    }

    private void initView() {
        mapView = findViewById(R.id.mapView);
        // The activity is passed in as the map helper's listener, so location, marker-click and
        // geocode callbacks all come back to this class.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        gaodeAmap.setLocationChangedTag(true);
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                MLog.e(TAG, "点击了地图0");
                // A tap that just hit a polyline is ignored here once; every other tap closes the
                // open info window and runs the hit test in onMyMapClick.
                if (polyLineOnClick) {
                    polyLineOnClick = false;
                    return;
                }
                MLog.e(TAG, "点击了地图1");
                hiddenInfoWindow();//点击地图时，隐藏弹窗
                onMyMapClick(latLng);
            }
        });
        gaodeAmap.mAMap.setOnPolylineClickListener(new AMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                // The line's record is looked up by overlay id in polylineHashMap; if the id is
                // not there the lookup gives null, and showBottomDetailsLayout returns on null.
                if (polyline != null) {
                    polyLineOnClick = true;
                    String id = polyline.getId();
                    QuerySurveyMapDrawBean bean = polylineHashMap.get(id);
                    onMyPolylineClick(bean);
                }

                MLog.e(TAG, "点击了某一条线：" + polyline.getId());
            }
        });


        bgConstraintLayout = (ConstraintLayout) findViewById(R.id.bgConstraintLayout);
        spaceView = findViewById(R.id.spaceView);
        endConstraintLayout = (ConstraintLayout) findViewById(R.id.endConstraintLayout);
        typeLinearLayout = (LinearLayout) findViewById(R.id.typeLinearLayout);
        orgLinearLayout = (LinearLayout) findViewById(R.id.orgLinearLayout);
        searchLinearLayout = (LinearLayout) findViewById(R.id.searchLinearLayout);
        locationFrameLayout = (FrameLayout) findViewById(R.id.locationFrameLayout);
        space = findViewById(R.id.space);
        endTypeTopLinearLayout = (LinearLayout) findViewById(R.id.endTypeTopLinearLayout);
        totalTypeTextView = (TextView) findViewById(R.id.totalTypeTextView);
        endTypeNestedScrollView = (NestedScrollView) findViewById(R.id.endTypeNestedScrollView);
        endTypeRecyclerView = (RecyclerView) findViewById(R.id.endTypeRecyclerView);
        endOrgTopLinearLayout = (LinearLayout) findViewById(R.id.endOrgTopLinearLayout);
        totalOrgTextView = (TextView) findViewById(R.id.totalOrgTextView);
        endOrgRecyclerView = (RecyclerView) findViewById(R.id.endOrgRecyclerView);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        pointImageView = (ImageView) findViewById(R.id.pointImageView);
        addPointLinearLayout = (LinearLayout) findViewById(R.id.addPointLinearLayout);

        bottomDetailsLinearLayout = (LinearLayout) findViewById(R.id.bottomDetailsLinearLayout);
        editTextView = (TextView) findViewById(R.id.editTextView);
        moveTextView = (TextView) findViewById(R.id.moveTextView);
        navTextView = (TextView) findViewById(R.id.navTextView);
        goSeeTextView = (TextView) findViewById(R.id.goSeeTextView);
        editTitleTextView = (TextView) findViewById(R.id.editTitleTextView);
        footPrintNumLinearLayout = (LinearLayout) findViewById(R.id.footPrintNumLinearLayout);
        footPrintNumTextView = (TextView) findViewById(R.id.footPrintNumTextView);
        groupNameTextView = (TextView) findViewById(R.id.groupNameTextView);
        typeNameTextView = (TextView) findViewById(R.id.typeNameTextView);
        styleNameTextView = (TextView) findViewById(R.id.styleNameTextView);
        editPersonTextView = (TextView) findViewById(R.id.editPersonTextView);
        editTimeTextView = (TextView) findViewById(R.id.editTimeTextView);
        editAddressLinearLayout = (LinearLayout) findViewById(R.id.editAddressLinearLayout);
        editAddressTextView = (TextView) findViewById(R.id.editAddressTextView);

        // Both side-panel lists keep their beans inside these adapters. The filter and the refresh
        // merges read the show flags back from getData, so the adapters hold the current filter
        // state.
        endTypeRecyclerViewAdapter = new EndTypeRecyclerViewAdapter();
        endTypeRecyclerView.setAdapter(endTypeRecyclerViewAdapter);

        endOrgRecyclerViewAdapter = new EndOrgRecyclerViewAdapter();
        endOrgRecyclerView.setAdapter(endOrgRecyclerViewAdapter);


        // Slides the details panel in and out; showBottomDetailsLayout and
        // hiddenBottomDetailsLayout are its only users.
        bottomDetailsPropertyAnimation = new PropertyAnimation(this, bottomDetailsLinearLayout);

        lineImageView = (ImageView) findViewById(R.id.lineImageView);
    }

    //底部控件的属性动画
    private PropertyAnimation bottomDetailsPropertyAnimation;

    /**
     * 搜索按钮点击事件
     *
     * @param view
     */
    public void searchLinearLayoutOnClick(View view) {
        // The search screen is started with request code 136, which onActivityResult matches. A
        // refresh is also started here, so the map data is reloaded while the search screen is
        // open.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            ARouter.getInstance().build("/location/FootprintSearchActivity").navigation(this, 136);
            if (isOpenEndView()) closeEndView();
            refreshData();
        }
    }

    //底部线按钮点击事件
    public void addLineLinearLayoutClick(View view) {
        // Only the first unfinished line record is used. The dialog is built once with it and
        // reused until releaseDialog clears the field, so a later record reaches the dialog only
        // after it has been released and rebuilt.
        hiddenInfoWindowAndBottomLayout();
        Bundle bundle = new Bundle();
        QuerySurveyMapDrawBean bean = null;
        if (CollectionUtils.isNotEmpty(surveyMapDrawReturnList)) {
            MLog.e(TAG, "跳转的id：" + surveyMapDrawReturnList.get(0).getId());
            bundle.putSerializable("Object", surveyMapDrawReturnList.get(0));
            bean = surveyMapDrawReturnList.get(0);
        }
        MLog.e(TAG, "还存在多少条未完成路线：" + CollectionUtils.size(surveyMapDrawReturnList));
        if (addLineMapDialog == null) {
            addLineMapDialog = new AddLineMapDialog(this, bean);
            // When the dialog closes, the unfinished-line state is requested again to update the
            // line icon, and the map is resumed after it was paused just before the dialog was
            // shown.
            addLineMapDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        if (mPresenter != null) {
                            mPresenter.querySurveyMapUnFinish(URLs.QUERY_SURVEY_MAP_UN_FINISH_URL);
                        }
                        if (gaodeAmap != null) {
                            gaodeAmap.onResumeAmap();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            addLineMapDialog.setAddLineMapCallBackInterface(new AddLineMapCallBackInterface() {
                @Override
                public void releaseDialog() {
                    // The dialog is destroyed and dismissed, and the field is cleared, so the next
                    // press of the line button builds a new dialog with the latest unfinished
                    // record.
                    if (addLineMapDialog != null) {
                        addLineMapDialog.onDestroy();
                        if (addLineMapDialog.isShowing()) {
                            addLineMapDialog.dismiss();
                        }
                        addLineMapDialog = null;
                    }
                }

                @Override
                public void selectPhoto() {
                    _selectPhoto();
                }

                @Override
                public void takePhoto() {
                    _takePhoto();
                }
            });
        }
        // The activity's map is paused while the dialog is showing. onPause and onResume skip the
        // map while the dialog is showing, and the dismiss listener resumes it.
        try {
            if (gaodeAmap != null) {
                gaodeAmap.onPauseAmap();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        addLineMapDialog.show();
    }

    /**
     * The request code for the camera screen; onActivityResult matches it only together with
     * result code 1.
     */
    private int PHOTO_TAG = 90;

    private void _takePhoto() {

        // The camera screen is opened only after camera permission is granted, and its result
        // returns to onActivityResult under PHOTO_TAG.
        PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), new IPermissionService() {
            @Override
            public void success() {
                ARouter.getInstance().build("/common/CameraXPubActivity")
                        .withInt("typeTag", 4)
                        .navigation(atys, PHOTO_TAG);
            }
        }, PermissionData.Group.CAMERA);

    }

    private void _selectPhoto() {
        // Without storage permission an explanation dialog comes first, and confirming it asks for
        // the permission before the picker opens; with the permission already granted the picker
        // opens at once.
        if (!AndPermission.hasPermissions(this, PermissionData.Group.STORAGE)) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle(Permission2MessageUtils.STORAGE_TTL)
                    .setMessage(Permission2MessageUtils.STORAGE_TO_TIPS)
                    .setConfirmCallback(() -> {
                        dialog.dismiss();
                        PermissionUtil.requestPermission(atys, Permission2MessageUtils.STORAGE_TO_TIPS, () -> {
                            //相册
                            ImageSelectorActivity.start(atys, 1, 2, false, true, false);
                        }, PermissionData.Group.STORAGE);
                    }).show();
        } else {
            //相册
            ImageSelectorActivity.start(this, 1, 2, false, true, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The previous selection's width is restored first. If the returned id is not among the
        // loaded records a toast is shown. A point with a marker gets its info window forced to
        // the single view and the camera centred on it at the current zoom; any other record opens
        // the details panel with the camera moved to it.
        if (requestCode == 136 && resultCode == RESULT_OK && data != null) {//从搜索点跳转回来
            String id = data.getStringExtra("id");
            if (currentBaseOverlay != null) {
                FootPrintUtils.setBaseOverlayWidth(currentBaseOverlay, oldLineWidth);
            }
            if (TextUtils.isEmpty(id)) return;
            if (CollectionUtils.isNotEmpty(allQuerySurveyMapDrawBeanList)) {
                QuerySurveyMapDrawBean bean = FootPrintUtils.getQuerySurveyMapDrawBeanFormList(allQuerySurveyMapDrawBeanList, id);
                if (bean == null) {
                    ToastUtils.show("没有找到id:" + id + "的数据");
                    return;
                }
                Marker marker = FootPrintUtils.getPointMarker(bean, pointMarkerList);
                if (marker != null) {
                    hiddenInfoWindow();
                    currentMarker = marker;
                    isSeeSingeMarker = true;
                    currentMarker.showInfoWindow();
                    gaodeAmap.changeCameraLocation(currentMarker.getPosition(), gaodeAmap.mAMap.getCameraPosition().zoom);
                } else {
                    showBottomDetailsLayout(bean, true);
                }
            }
            return;
        }
        // The camera screen answers with result code 1 and an UploadBean; its URL and remark are
        // added to the line dialog only while the dialog is showing, and an empty URL only shows a
        // toast.
        if (resultCode == 1) {
            if (requestCode == PHOTO_TAG) {
                UploadBean mUploadBean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(mUploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    //图片地址
                    String photoUrl = mUploadBean.getUrl();
                    String remark = mUploadBean.getRemark();
                    if (addLineMapDialog != null && addLineMapDialog.isShowing()) {
                        addLineMapDialog.addFootPrintMarker(photoUrl, remark);
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 66) {
            // 图片路径 List<String>
            List<String> mCompressList = (List<String>) data.getSerializableExtra("outputList");

            // Only the first picked path is used; it is compressed and uploaded in handlePhoto.
            if (mCompressList == null || mCompressList.size() == 0) {
                return;
            } else {
                //压缩图片
                handlePhoto(mCompressList.get(0));
            }
        }
    }

    private void handlePhoto(String path) {
        // An empty path shows a toast and returns before the progress dialog is shown, so no
        // dialog is left open.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        //进行压缩保存
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        // The progress dialog is dismissed in both callbacks. On success the compressed file is
        // uploaded with the tag "uploadPhoto", which showResult routes to the line dialog.
        LuBanUtils.getInstance().compress(atys, path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File target) {
                getDialog().dismiss();
                //进行上传文件
                MultipartBody.Part mPart = FileUtil.file2Part(target);
                mPresenter.uploadPhoto(mPart, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(Utils.getApp().getString(R.string.zip_exception));
            }
        });
    }


    private boolean isFirstLoadLocation = true;

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        MLog.e(TAG, "============定位成功============");
        // Only the first fix sets the camera, at zoom 12; later fixes leave the camera where the
        // user has moved it.
        if (isFirstLoadLocation) {
            isFirstLoadLocation = false;
            gaodeAmap.changeCameraLocation(12f);
        }
    }

    @Override
    public void gaodeLocationFailt() {

    }

    /**
     * True while picking a location for a new or moved point; getMarkerClick ignores marker taps
     * while it is set.
     */
    private boolean isEditOrAddPointFlag = false;

    /**
     * Entering the mode closes any open window and panel, shows the centre pin and the confirm
     * bar, and hides the tool bars. Leaving does the reverse. The camera target under the pin is
     * the location confirmAddPointTextViewOnClick reads.
     */
    private void setEditPointState(boolean isEditPoint) {
        if (isEditPoint) {//去编辑点
            isEditOrAddPointFlag = true;
            hiddenInfoWindowAndBottomLayout();
            addPointLinearLayout.setVisibility(View.VISIBLE);
            pointImageView.setVisibility(View.VISIBLE);
            bgConstraintLayout.setVisibility(View.INVISIBLE);
            bottomLinearLayout.setVisibility(View.INVISIBLE);
        } else {//非编辑点位状态
            isEditOrAddPointFlag = false;
            addPointLinearLayout.setVisibility(View.INVISIBLE);
            pointImageView.setVisibility(View.INVISIBLE);
            bgConstraintLayout.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 确定添加按钮监听
     *
     * @param view
     */
    public void confirmAddPointTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            showDialog();
            // The camera target is the map centre, under the pin. The reverse-geocode request runs
            // asynchronously, with a 200 radius, and its result arrives in getGeocodeSearch, which
            // closes the progress dialog opened here.
            LatLng latLng = gaodeAmap.mAMap.getCameraPosition().target;
            GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(this, this);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200f, "autonavi");
            geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
        }
    }

    /**
     * 取消添加按钮监听
     *
     * @param view
     */
    public void cancelAddPointTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            setEditPointState(false);
        }
    }

    /**
     * 点击添加按钮，进入选点状态
     *
     * @param view
     */
    public void addPointLinearLayoutClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            // Clearing the current record makes getGeocodeSearch treat the confirmed location as a
            // new point rather than a move.
            currentQuerySurveyMapDrawBean = null;
            setEditPointState(true);
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
        hiddenDialog();
        // A missing result, address or query point closes the dialog and shows the same toast, so
        // neither an add nor an update is sent.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeQuery() == null) {
            ToastUtils.show("没有找到具体位置");
            return;
        }
        RegeocodeQuery latLonPoint = regeocodeResult.getRegeocodeQuery();
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (latLonPoint == null || latLonPoint.getPoint() == null || regeocodeAddress == null) {
            ToastUtils.show("没有找到具体位置");
            return;
        }
        double latitude = latLonPoint.getPoint().getLatitude();
        double longitude = latLonPoint.getPoint().getLongitude();
        String formatAddress = regeocodeAddress.getFormatAddress();
        MLog.e(TAG, "找到了位置:" + formatAddress + ",lon:" + longitude + ",lat:" + latitude);

        // The move keeps every field of the record and overwrites drawProp as
        // "longitude,latitude", for example "120.1,30.2", plus drawArea with the address and
        // moveFlag true; the update reply then leaves the pick mode and refreshes.
        if (currentQuerySurveyMapDrawBean != null) {//说明是编辑现有的点
            Map<String, Object> map = FootPrintUtils.object2Map(currentQuerySurveyMapDrawBean);
            map.put("drawProp", longitude + "," + latitude);
            map.put("drawArea", formatAddress);
            map.put("moveFlag", true);
            mPresenter.updateSurveyMapDraw(map, URLs.UPDATE_SURVEY_MAP_DRAW_URL, true);
        } else {//说明是添加点
            // New points are passed on to the add screen as latitude, longitude and address;
            // nothing is drawn here until a later refresh.
            ARouter.getInstance().build("/location/addPointActivity")
                    .withDouble("lat", latitude)
                    .withDouble("lon", longitude)
                    .withString("address", formatAddress)
                    .navigation(this);
        }


    }

    /**
     * The line, circle or polygon behind the record in the details panel. Its width is set back to
     * oldLineWidth whenever the selection changes or the panel is hidden.
     */
    private BaseOverlay currentBaseOverlay;//记录当前选中的线或者面

    /**
     * 点击marker
     *
     * @param marker
     */
    @Override
    public void getMarkerClick(Marker marker) {
        // Marker taps do nothing during location picking, or when the marker's window is already
        // open; otherwise the camera centres on the marker at the same zoom before the window
        // opens.
        if (isEditOrAddPointFlag) return;
        if (!marker.isInfoWindowShown()) {
            currentMarker = marker;
            gaodeAmap.changeCameraLocation(marker.getPosition(), gaodeAmap.mAMap.getCameraPosition().zoom);
            marker.showInfoWindow();
        }
    }

    private View createListView(Marker marker, List<Object> list) {
        // A new list view and adapter are built for every window. Picking an item closes the
        // window; a record with a point marker whose window is enabled reopens that marker forced
        // to the single view, and any other record goes to the details panel.
        listInfoWindowLayout = LayoutInflater.from(this).inflate(R.layout.location_view_foot_print_list, null);
        DecorViewHelper.getInstance().apply(listInfoWindowLayout);
        RecyclerView listRecyclerView = listInfoWindowLayout.findViewById(R.id.listRecyclerView);
        listInfoWindowAdapter = new ListInfoWindowAdapter();
        listRecyclerView.setAdapter(listInfoWindowAdapter);
        listInfoWindowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The size check keeps a stale position from indexing past the end of the list this
            // window was built from.
            if (CollectionUtils.size(list) > position) {
                Object object = list.get(position);
                hiddenInfoWindow();
                if (object instanceof QuerySurveyMapDrawBean) {
                    QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) object;
                    MLog.e(TAG, "点击了哪个：：：：" + bean.getDrawName());
                    Marker maker = FootPrintUtils.getPointMarker(bean, pointMarkerList);
                    if (maker != null && maker.isInfoWindowEnable()) {
                        isSeeSingeMarker = true;
                        currentMarker = maker;
                        MLog.e(TAG, "点击了哪个对象：：：：" + currentMarker.getObject());
                        currentMarker.showInfoWindow();
                    } else {
                        showBottomDetailsLayout(bean, false);
                    }
                } else if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    Marker footMarker = FootPrintUtils.getFootPrintMarker((QuerySurveyMapMarkByDrawBean) object, footPrintMarkerList);
                    if (footMarker != null) {
                        currentMarker = footMarker;
                        isSeeSingeMarker = true;
                        currentMarker.showInfoWindow();
                    }
                }
            }
        });
        listInfoWindowAdapter.setNewData(list);
        return listInfoWindowLayout;
    }


    /**
     * Set just before showInfoWindow so the next getInfoWindowView builds the single view even
     * when other markers are nearby; that method clears it again once the single view is chosen.
     */
    private boolean isSeeSingeMarker = false;

    @Override
    public void onPause() {
        super.onPause();
        try {
            // While the line dialog is showing the map has already been paused for it, so the
            // activity's own lifecycle leaves the map alone.
            if (addLineMapDialog == null || !addLineMapDialog.isShowing()) {
                if (gaodeAmap != null) {
                    gaodeAmap.onPauseAmap();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (addLineMapDialog == null || !addLineMapDialog.isShowing()) {
                if (gaodeAmap != null) {
                    gaodeAmap.onResumeAmap();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The unfinished-line state is requested on every resume, so the line icon is up to date
        // after returning from other screens.
        if (mPresenter != null) {
            mPresenter.querySurveyMapUnFinish(URLs.QUERY_SURVEY_MAP_UN_FINISH_URL);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is released first, then every overlay is cleared while the map still exists,
        // and only then is the map destroyed and its references cleared. The event bus is
        // unregistered before super.onDestroy.
        try {
            if (addLineMapDialog != null) {
                if (addLineMapDialog.isShowing()) {
                    addLineMapDialog.dismiss();
                }
                addLineMapDialog.onDestroy();
                addLineMapDialog = null;
            }
            clearAllMapViews();
            mapView.removeAllViews();
            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

//************************************************infoWindow**********start*******************************

    // 插入自定义 infowindow 窗口
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // 使用默认InforWindow背景 返回null即可
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        // 个性化定制InfoWindow样式
        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    /***绘制的所有点位marker**/
    private List<Marker> pointMarkerList = new ArrayList<>();
    private List<Polyline> polylineList = new ArrayList<>();//记录绘制的所有线
    private HashMap<String, QuerySurveyMapDrawBean> polylineHashMap = new HashMap<>();//记录polyline的id和对应的数据
    /**
     * Polygons and circles each keep a list for hit-testing and an overlay-id-to-record map, both
     * filled in setMarkerInToMap and emptied in removeAllPolygon and removeAllCircle.
     */
    private List<Polygon> polygonList = new ArrayList<>();
    private HashMap<String, QuerySurveyMapDrawBean> polygonHashMap = new HashMap<>();
    private List<Circle> circleList = new ArrayList<>();
    private HashMap<String, QuerySurveyMapDrawBean> circleHashMap = new HashMap<>();
    /**
     * Footprint markers are kept apart from point markers, so a single line's footprints can be
     * removed in removeFootPrint without touching the points.
     */
    private List<Marker> footPrintMarkerList = new ArrayList<>();
    /**
     * Maps a record id to the footprints last loaded for it; removeFootPrint looks up the markers
     * to remove through it and then drops the entry.
     */
    private HashMap<String, List<QuerySurveyMapMarkByDrawBean>> footPrintHashMap = new HashMap<>();
    private String footPrintQueryDrawId;//最近一次查询足迹的记录id
    /**
     * setMarkerInToMap copies this value into each image request. A reply that arrives after a
     * clear sees a different value and adds no marker; for example, a request started at 3 is
     * dropped once a clear has moved the value to 4.
     */
    private int drawGeneration = 0;//每次清空图层时递增

    /***所有需要加载的点位数据**/
    private List<QuerySurveyMapDrawBean> allQuerySurveyMapDrawBeanList;

    private ListInfoWindowAdapter listInfoWindowAdapter;

    /**
     * The icon is placed bottom-centre on the position. Without an icon nothing is added, nor
     * when FootPrintUtils.isContinueQuerySurveyMapDrawBean finds the bean's marker listed already.
     */
    private void createMarker(LatLng latLng, QuerySurveyMapDrawBean bean, BitmapDescriptor bitmapDescriptor) {

        MarkerOptions markerOptions = new MarkerOptions();
        if (bitmapDescriptor != null && !FootPrintUtils.isContinueQuerySurveyMapDrawBean(bean, pointMarkerList)) {
            markerOptions.anchor(0.5f, 1f).position(latLng)
                    .icon(bitmapDescriptor).setFlat(true);
            markerOptions.title("");
            Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
            /***设置marker和后台返回的对象相互关联**/
            marker.setObject(bean);
            MLog.e(TAG, "绘制了一个点");
            // Only markers that are actually added go into pointMarkerList, which the duplicate
            // check, the nearby lookup and removeAllPointMarker all read.
            pointMarkerList.add(marker);
        }
        MLog.e(TAG, "现在页面上有多少个marker点：" + CollectionUtils.size(pointMarkerList));
    }

    private View getInfoWindowView(Marker marker) {
        // The invisible click marker shows the hit-test list; any other marker shows a list only
        // when FootPrintUtils.getListForOtherList finds more than one point or footprint near its
        // position. For example, three nearby items give a list and a single item gives the detail
        // view.
        if (marker == temporaryMarker && CollectionUtils.isNotEmpty(scopeList)) {//如果是临时点，则创建列表
            return createListView(marker, scopeList);
        } else {//如果是正常点
            List<Object> list = FootPrintUtils.getListForOtherList(marker.getPosition(), pointMarkerList, footPrintMarkerList);
            if (!CollectionUtils.isEmpty(list) && CollectionUtils.size(list) != 1 && !isSeeSingeMarker) {//范围内有多个点，则显示列表
                return createListView(marker, list);
            }
        }
        // The single-view request applies to one window only, so it is cleared once the detail
        // view is chosen.
        isSeeSingeMarker = false;

        // The bean attached to the marker decides the layout: a survey record or a footprint. The
        // click listeners below capture it, so they act on this marker's data even after the
        // selection changes.
        Object object = marker.getObject();
        infoWindowLayout = LayoutInflater.from(this).inflate(R.layout.location_view_foot_print_point, null);
        DecorViewHelper.getInstance().apply(infoWindowLayout);
        infoTitleTextView = infoWindowLayout.findViewById(R.id.infoTitleTextView);
        infoPointImageView = infoWindowLayout.findViewById(R.id.infoPointImageView);
        infoPointBottomLayout = infoWindowLayout.findViewById(R.id.infoPointBottomLayout);
        remarkLinearLayout = infoWindowLayout.findViewById(R.id.remarkLinearLayout);
        infoPointRemarkTextView = infoWindowLayout.findViewById(R.id.infoPointRemarkTextView);
        infoPointEditTextView = infoWindowLayout.findViewById(R.id.infoPointEditTextView);
        infoPointNavTextView = infoWindowLayout.findViewById(R.id.infoPointNavTextView);


        // Both areas start hidden because the layout is inflated again each time; only the
        // footprint branch shows the bottom buttons, and the remark shows only when it has text.
        infoPointBottomLayout.setVisibility(View.GONE);
        remarkLinearLayout.setVisibility(View.GONE);
        infoPointImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapDrawBean) {
                    QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) object;
                    FootPrintUtils.goSeeImage(NewFootPrintActivity.this, bean.getImgList());//查看大图
                } else if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    QuerySurveyMapMarkByDrawBean bean = (QuerySurveyMapMarkByDrawBean) object;
                    FootPrintUtils.goSeeImage(NewFootPrintActivity.this, bean.getMarkImgUrl());//查看大图
                }
            }
        });
        // Editing from the window is only wired for footprints; survey records are edited from the
        // details panel instead.
        infoPointEditTextView.setOnClickListener(new NoDoubleClickListener() {//足迹点位编辑
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "点击了编辑：" + (object instanceof QuerySurveyMapMarkByDrawBean) + ",还是：" + (object instanceof QuerySurveyMapDrawBean));
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object", (QuerySurveyMapMarkByDrawBean) object);
                    ARouter.getInstance().build("/location/EditFootprintActivity").withBundle("Bundle", bundle).navigation(NewFootPrintActivity.this);
                }

            }
        });
        infoPointNavTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    LatLng latLng = new LatLng(((QuerySurveyMapMarkByDrawBean) object).getLat(),
                            ((QuerySurveyMapMarkByDrawBean) object).getLon());
                    String address = ((QuerySurveyMapMarkByDrawBean) object).getAddress();
                    FootPrintUtils.navMap(NewFootPrintActivity.this, latLng, address);
                }
            }
        });
        // Records show their first image, if any, and opening their window also fills the details
        // panel, so both show the same record.
        if (object instanceof QuerySurveyMapDrawBean) {
            infoPointBottomLayout.setVisibility(View.GONE);
            QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) object;
            MLog.e(TAG, "显示的标题：：：" + StrUtil.getDefaultValue(bean.getDrawName()));
            infoTitleTextView.setText(StrUtil.getDefaultValue(bean.getDrawName()));
            List<QuerySurveyMapDrawImgBean> imgList = bean.getImgList();
            if (CollectionUtils.isEmpty(imgList)) {
                infoPointImageView.setVisibility(View.GONE);
            } else {
                infoPointImageView.setVisibility(View.VISIBLE);
                QuerySurveyMapDrawImgBean imgBean = imgList.get(0);
                GlideUtils.getInstance().loadImage(this, infoPointImageView, imgBean.getImgUrl());
            }
            String drawRemark = bean.getDrawRemark();
            if (!TextUtils.isEmpty(drawRemark)) {
                infoPointRemarkTextView.setText(drawRemark);
                remarkLinearLayout.setVisibility(View.VISIBLE);
            }

            showBottomDetailsLayout(bean, false);
        } else if (object instanceof QuerySurveyMapMarkByDrawBean) {
            // Footprints show the edit and navigate buttons, a single image URL and their own name
            // and remark; the details panel is left as it is.
            infoPointBottomLayout.setVisibility(View.VISIBLE);
            QuerySurveyMapMarkByDrawBean bean = (QuerySurveyMapMarkByDrawBean) object;

            infoTitleTextView.setText(StrUtil.getDefaultValue(bean.getMarkName()));
            String markRemark = bean.getMarkRemark();
            if (!TextUtils.isEmpty(markRemark)) {
                infoPointRemarkTextView.setText(markRemark);
                remarkLinearLayout.setVisibility(View.VISIBLE);
            }
            String markImgUrl = bean.getMarkImgUrl();
            if (TextUtils.isEmpty(markImgUrl)) {
                infoPointImageView.setVisibility(View.GONE);
            } else {
                infoPointImageView.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImage(this, infoPointImageView, markImgUrl);
            }
        }
        return infoWindowLayout;
    }

//************************************************infoWindow**********end*******************************

    /***
     * 分析当前点击地图，这个地图上是否有点、线、面、圆形
     * @param latLng
     */
    private void onMyMapClick(LatLng latLng) {
        // The hit test covers lines, polygons and circles only; point and footprint markers are
        // handled by their own click callback.
        MLog.e(TAG, "点击了地图，坐标" + latLng);

        hiddenInfoWindow();
        // A new list is made for each click, so the list pop-up of an earlier click keeps the list
        // it was built from.
        scopeList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(polylineList)) {
            for (Polyline polyline : polylineList) {
                LatLng latLngClosest = polyline.getNearestLatLng(latLng);
                MLog.e(TAG, "当前最近的距离坐标：" + latLngClosest + ",距离：" + AMapUtils.calculateLineDistance(latLngClosest, latLng));
                double distance = AMapUtils.calculateLineDistance(latLngClosest, latLng);
                // Lines whose nearest point is closer than DISTANCE are added in polylineList
                // order, then containing polygons, then containing circles, so one tap can collect
                // several records.
                if (distance < DISTANCE) {
                    QuerySurveyMapDrawBean bean = polylineHashMap.get(polyline.getId());
                    scopeList.add(bean);
                }
            }
        }
        MLog.e(TAG, "从线中找到了几个点:" + CollectionUtils.size(scopeList));
        if (CollectionUtils.isNotEmpty(polygonList)) {
            for (Polygon polygon : polygonList) {
                boolean contains = polygon.contains(latLng);
                if (contains) {
                    QuerySurveyMapDrawBean b = polygonHashMap.get(polygon.getId());
                    scopeList.add(b);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(circleList)) {
            for (Circle circle : circleList) {
                boolean contains = circle.contains(latLng);
                if (contains) {
                    QuerySurveyMapDrawBean b = circleHashMap.get(circle.getId());
                    scopeList.add(b);
                }
            }
        }
        MLog.e(TAG, "当前地图有多少个点在一起：" + CollectionUtils.size(scopeList));

        // No hit hides the panel, one hit opens it directly, and two or more place a fully
        // transparent marker at the tap whose info window lists them through getInfoWindowView.
        if (CollectionUtils.isEmpty(scopeList)) {//没有点，隐藏底部详情
            hiddenBottomDetailsLayout();
        } else if (CollectionUtils.size(scopeList) == 1) {//只有一个点 就不需要弹框
            showBottomDetailsLayout((QuerySurveyMapDrawBean) scopeList.get(0), false);
        } else {//有多个点，需要新建一个临时marker
            hiddenBottomDetailsLayout();
            MarkerOptions markerOption = new MarkerOptions();
            LatLng point = latLng;
            // Alpha 0 hides the marker icon, so only its info window is visible.
            markerOption.anchor(0.5f, 1f).position(point).alpha(0.0f).setFlat(true);
            markerOption.title("");
            temporaryMarker = gaodeAmap.mAMap.addMarker(markerOption);
            temporaryMarker.showInfoWindow();
        }
    }

    /**
     * 隐藏infoWindow
     */
    private void hiddenInfoWindow() {
        // Only the temporary marker is removed, because it exists just to show the list; the
        // current marker stays on the map.
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
        if (temporaryMarker != null) {
            temporaryMarker.hideInfoWindow();
            temporaryMarker.remove();
        }
    }

    private void hiddenInfoWindowAndBottomLayout() {
        hiddenInfoWindow();
        hiddenBottomDetailsLayout();
    }

    private boolean isOpenEndView() {
        return endConstraintLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The open panel and the details layout are closed first, so the side panel never overlaps
     * them; the backgrounds are switched to the open-panel shapes.
     */
    private void openEndView() {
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
     * Clears the selected state of both tabs and brings back the backgrounds and the bottom bar
     * used while the panel is closed.
     */
    private void closeEndView() {
        spaceView.setVisibility(View.INVISIBLE);
        space.setVisibility(View.INVISIBLE);
        typeLinearLayout.setSelected(false);
        orgLinearLayout.setSelected(false);
        endConstraintLayout.setVisibility(View.GONE);
        bottomLinearLayout.setVisibility(View.VISIBLE);
        typeLinearLayout.setBackgroundResource(R.drawable.common_bg_white_top_radius_17);
        orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.base_white));
        searchLinearLayout.setBackgroundResource(R.drawable.common_bg_white_bottom_radius_17);
        locationFrameLayout.setBackgroundResource(R.drawable.common_bg_white_radius_17);
    }

    /**
     * 显示全部分类
     *
     * @param view
     */
    public void showAllTypeTextViewOnClick(View view) {
        setAllTypeDataState(true);
    }

    public void hiddenAllTypeTextViewOnClick(View view) {
        setAllTypeDataState(false);
    }

    public void spaceViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (isOpenEndView()) closeEndView();
        }
    }

    public void locationFrameLayoutOnClick(View view) {
        if (isOpenEndView()) closeEndView();
        // The camera first goes to the helper's default location. If the map already has a fix, it
        // is then centred on that fix at the current zoom; with no fix yet the method stops after
        // the first move.
        gaodeAmap.changeCameraLocation();
        Location location = gaodeAmap.mAMap.getMyLocation();
        if (location == null) return;//尚未定位成功
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
    }

    /**
     * Opens the panel if it is closed and switches it to the category tab; orgLinearLayoutClick
     * does the same for the group tab.
     */
    public void typeLinearLayoutOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (!isOpenEndView()) openEndView();
            typeLinearLayout.setSelected(true);
            orgLinearLayout.setSelected(false);
            typeLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_top_left_radius_17);
            orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.base_white));
            endOrgTopLinearLayout.setVisibility(View.INVISIBLE);
            endOrgRecyclerView.setVisibility(View.GONE);
            endTypeTopLinearLayout.setVisibility(View.VISIBLE);
            endTypeNestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    public void orgLinearLayoutClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (!isOpenEndView()) openEndView();
            typeLinearLayout.setSelected(false);
            orgLinearLayout.setSelected(true);
            typeLinearLayout.setBackgroundResource(R.drawable.common_bg_white_top_left_radius_17);
            orgLinearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.base_color_75D126));
            endOrgTopLinearLayout.setVisibility(View.VISIBLE);
            endOrgRecyclerView.setVisibility(View.VISIBLE);
            endTypeTopLinearLayout.setVisibility(View.INVISIBLE);
            endTypeNestedScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置全部分类显示或者隐藏
     *
     * @param isShow
     */
    private void setAllTypeDataState(boolean isShow) {
        // Each category and every one of its detail items get the same show flag, and the map is
        // then redrawn through the filter; with an empty adapter nothing changes and no redraw
        // happens.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            List<QuerySurveyMapMainPageBean> listTemp = endTypeRecyclerViewAdapter.getData();
            if (CollectionUtils.isNotEmpty(listTemp)) {
                for (QuerySurveyMapMainPageBean bean : listTemp) {
                    bean.setShow(isShow);
                    List<QuerySurveyMapMainPageItemBean> list = bean.getDetailList();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (QuerySurveyMapMainPageItemBean itemBean : list) {
                            itemBean.setShow(isShow);
                        }
                    }
                }
                endTypeRecyclerViewAdapter.notifyDataSetChanged();
                footPrintFilterChange();
            }
        }
    }

    public void showAllOrgTextViewOnClick(View view) {
        setAllOrgDataState(true);
    }

    public void hiddenAllOrgTextViewOnClick(View view) {
        setAllOrgDataState(false);
    }

    /**
     * Sets the show flag on every group and redraws through the filter, the same way as the
     * category version.
     */
    private void setAllOrgDataState(boolean isShow) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            List<GetSurveyMapGroupBean> listTemp = endOrgRecyclerViewAdapter.getData();
            if (CollectionUtils.isNotEmpty(listTemp)) {
                for (GetSurveyMapGroupBean bean : listTemp) {
                    bean.setShow(isShow);
                }
                endOrgRecyclerViewAdapter.notifyDataSetChanged();
                footPrintFilterChange();
            }
        }
    }

    /**
     * FootPrintUtils turns the group and category adapter data into one id list, with category ids
     * appended to the group list; FootPrintUtils.filterList applies it to the full draw list, and
     * the map is rebuilt from the result.
     */
    private void footPrintFilterChange() {
        MLog.e(TAG, "已接收到筛选条件的改变");
        List<String> orgIds = FootPrintUtils.findDeleteIdListForOrgList(endOrgRecyclerViewAdapter.getData());
        List<String> typeIds = FootPrintUtils.findDeleteIdListForTypeList(endTypeRecyclerViewAdapter.getData());
        orgIds.addAll(typeIds);
        MLog.e(TAG, "需要移除的ids:" + orgIds);
        List<QuerySurveyMapDrawBean> list = FootPrintUtils.filterList(allQuerySurveyMapDrawBeanList, orgIds);
        MLog.e(TAG, "得到新的数据:" + CollectionUtils.size(list));
        // Clearing first keeps filtered-out overlays from staying on the map; it also raises
        // drawGeneration, so image loads started for the previous drawing are dropped.
        clearAllMapViews();//先清空所有的图层，然后再重新绘制
        setMarkerInToMap(list);
    }

    private void setMarkerInToMap(List<QuerySurveyMapDrawBean> list) {
        // An empty or null list draws nothing; the map is not cleared here, because callers clear
        // it first.
        if (CollectionUtils.isEmpty(list)) return;
        MLog.e(TAG, "总共绘制的标注点数量:" + CollectionUtils.size(list));
        MLog.e(TAG, "现在页面上有多少个marker点绘制前：" + CollectionUtils.size(pointMarkerList));
        for (QuerySurveyMapDrawBean bean : list) {
                String drawType = bean.getDrawType();
                QuerySurveyMapDrawObjectBean surveyMapCategoryDetailReturn = bean.getSurveyMapCategoryDetailReturn();
                // Records without category detail have no colour, width or style, so they are
                // skipped.
                if(surveyMapCategoryDetailReturn==null) {
                    continue;
                }
                String lineColor = surveyMapCategoryDetailReturn.getLineColor();
                String styleType = surveyMapCategoryDetailReturn.getStyleType();
                String drawArea = bean.getDrawArea();
                // The fill colour combines the surface colour with the transparency, while the
                // stroke colour comes from the line colour alone.
                int color = FootPrintUtils.str2AlphaColor(surveyMapCategoryDetailReturn.getSurfaceColor(),
                        surveyMapCategoryDetailReturn.getTransparency());
                float width = (float) surveyMapCategoryDetailReturn.getLineWidth();
                int parseColor = FootPrintUtils.str2Color(lineColor);
                MLog.e(TAG, "测试drawType::::" + drawType);
                // Points are drawn only after their icon image has loaded, so they appear later
                // than lines and shapes and are skipped when drawProp does not parse.
                if (TextUtils.equals(drawType, "1")) {//说明是一个点，需要创建一个点的图标
                    MLog.e(TAG, "需要绘制一个点");
                    LatLng latLng = FootPrintUtils.str2LatLng(bean.getDrawProp());
                    if (latLng != null) {
                        String styleTypeName = surveyMapCategoryDetailReturn.getStyleTypeName();
                        // Captures the current drawing's generation; both callbacks compare it
                        // with the live value before adding a marker.
                        final int generation = drawGeneration;
                        // The style type name is loaded as the image source, circle-cropped and
                        // not taken from the memory cache; the fallback icon is also used as the
                        // error image.
                        com.bumptech.glide.request.RequestOptions build = new com.bumptech.glide.request.RequestOptions().circleCrop().skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(R.mipmap.common_bg_foot_print).dontAnimate();
                        com.bumptech.glide.Glide.with(this).asBitmap().load(styleTypeName).apply(build).into(new SimpleTarget<Bitmap>(){
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                                // The loaded image is put into the marker layout, and the layout
                                // is turned into a bitmap for the icon; if that conversion returns
                                // null, no marker is added.
                                if (generation != drawGeneration) return;
                                View view = LayoutInflater.from(NewFootPrintActivity.this).inflate(R.layout.location_view_foot_print_marker_img, null);
                                DecorViewHelper.getInstance().apply(view);
                                ImageView markerImageView = view.findViewById(R.id.markerImageView);
                                markerImageView.setImageBitmap(resource);
                                Bitmap bitmap = ViewToBitMapUtil.convertViewToBitmap(view);
                                if(bitmap!=null){
                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    createMarker(latLng,bean,bitmapDescriptor);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed image load still draws the point, using the fallback
                                // icon.
                                if (generation != drawGeneration) return;
                                createMarker(latLng, bean, BitmapDescriptorFactory.fromResource(R.mipmap.common_bg_foot_print));
                            }


                        });

                    }
                } else if (TextUtils.equals(drawType, "2") || TextUtils.equals(drawType, "3")) {//需要绘制线或者面
                    // Line and area records keep their geometry in drawArea; records that fail to
                    // parse, and free shapes with no path points, are skipped.
                    DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(drawArea);
                    if (drawAreaBean == null) continue;
                    String drawStyleType = drawAreaBean.getDrawStyleType();
                    if (TextUtils.equals(drawStyleType, "1") || TextUtils.equals(drawStyleType, "A")) {//自由线或者自由面
                        MLog.e(TAG, "需要绘制一条折线线或者自由面");
                        List<LatLng> latLngs = FootPrintUtils.lists2LatLngs(drawAreaBean.getPath());
                        if (CollectionUtils.isEmpty(latLngs)) continue;
                        // A polyline is drawn for style "1", or for any record of type "2"; only
                        // style "A" with type "3" becomes a polygon.
                        if (TextUtils.equals(drawStyleType, "1") || TextUtils.equals(drawType, "2")) {//绘制自由线
                            List<LatLng> fillPoint = FootPrintUtils.fillPoint(latLngs);
                            // The line is drawn four times its configured width, for example width
                            // 2 gives 8, while polygon and circle strokes use the width as given.
                            // Style type "2" makes the line dotted.
                            Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                                    .addAll(latLngs)//折线坐标点的集合
                                    .width(width * 4)//宽度
                                    .color(parseColor)//颜色
                                    .setDottedLine(TextUtils.equals(styleType,"2"))
                                    .zIndex(10)//设置折线的Z轴索引
                                    .setDottedLineType(0));
                            polylineList.add(polyline);
                            polylineHashMap.put(polyline.getId(), bean);
                            fillPoint.clear();
                            MLog.e(TAG, "绘制了一条折线");
                        } else {//绘制自由面
                            // The polygon's outline uses the line colour and width and its inside
                            // uses the alpha-combined surface colour; it is hit-tested with
                            // contains in onMyMapClick.
                            Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                                    .addAll(latLngs).strokeWidth(width)//宽度
                                    .strokeColor(parseColor)
                                    .usePolylineStroke(true)
                                    .fillColor(color));
                            polygonList.add(polygon);
                            polygonHashMap.put(polygon.getId(), bean);
                            MLog.e(TAG, "绘制了一个自由面");
                        }
                    } else if (TextUtils.equals(drawStyleType, "2") || TextUtils.equals(drawStyleType, "B")) {//圆形线或者面
                        MLog.e(TAG, "需要绘制一条圆形线或者面");
                        LatLng latLng = FootPrintUtils.str2LatLng(drawAreaBean.getCenter());
                        double radius = drawAreaBean.getRadius();
                        // Circles need a parsed centre and a positive radius. Style "2" draws an
                        // unfilled circle whose outline is dotted when the style type is "2"; any
                        // other style is filled with the surface colour and has a solid outline.
                        if (latLng != null && radius > 0) {
                            Circle circle = gaodeAmap.mAMap.addCircle(new CircleOptions()
                                    .center(latLng)
                                    .radius(radius)
                                    .fillColor(TextUtils.equals(drawStyleType,"2")?Color.parseColor("#00000000"):color)
                                    .setStrokeDottedLineType(TextUtils.equals(drawStyleType,"2")&&TextUtils.equals(styleType,"2")?0:-1)
                                    .strokeColor(parseColor)
                                    .strokeWidth(width));
                            circleList.add(circle);
                            circleHashMap.put(circle.getId(), bean);
                            MLog.e(TAG, "绘制了一条圆形线");
                        }
                    }

                }

            }
        }


    /**
     * 清空所有的地图图层
     */
    private void clearAllMapViews() {
        // The temporary and current markers are removed before the lists are cleared; the current
        // marker's reference is kept, so later hide calls still reach it.
        if (temporaryMarker != null) {//清空临时点
            temporaryMarker.remove();
        }
        if (currentMarker != null) {//清空当前点
            currentMarker.remove();
        }
        hiddenInfoWindowAndBottomLayout();
        // Raised before the marker lists are emptied, so an image load still running cannot add a
        // point after this clear.
        drawGeneration++;
        removeAllFootPrintMarker();
        removeAllPointMarker();
        removeAllLine();
        removeAllPolygon();
        removeAllCircle();
    }

    private void removeAllPointMarker() {
        // Each marker is removed from the map before the list is emptied; clearing the list alone
        // would leave the markers drawn.
        if (CollectionUtils.isNotEmpty(pointMarkerList)) {
            for (Marker marker : pointMarkerList) {
                marker.remove();
            }
        }
        pointMarkerList.clear();

    }

    /***移除所有的足迹点**/
    private void removeAllFootPrintMarker() {
        if (CollectionUtils.isNotEmpty(footPrintMarkerList)) {
            for (Marker marker : footPrintMarkerList) {
                marker.remove();
            }
        }
        footPrintMarkerList.clear();
    }

    private void removeAllLine() {
        if (CollectionUtils.isNotEmpty(polylineList)) {
            for (Polyline polyline : polylineList) {
                polyline.remove();
            }
        }
        polylineList.clear();
        polylineHashMap.clear();
    }

    private void removeAllPolygon() {
        if (CollectionUtils.isNotEmpty(polygonList)) {
            for (Polygon polygon : polygonList) {
                polygon.remove();
            }
        }
        polygonList.clear();
        polygonHashMap.clear();
    }

    private void removeAllCircle() {
        if (CollectionUtils.isNotEmpty(circleList)) {
            for (Circle circle : circleList) {
                circle.remove();
            }
        }
        circleList.clear();
        circleHashMap.clear();
    }

    /**
     * 显示详细
     *
     * @param moveCamera true 则移动镜头跟随
     */
    private void showBottomDetailsLayout(QuerySurveyMapDrawBean bean, boolean moveCamera) {
        // A null record returns before anything changes. Otherwise it becomes the current record,
        // and the panel slides in only if it is not visible yet, so calling this again while it is
        // open only refreshes the content.
        MLog.e(TAG, "显示底部控件：" + bean);
        if (bean == null) return;
        currentQuerySurveyMapDrawBean = bean;
        if (bottomDetailsLinearLayout.getVisibility() != View.VISIBLE) {
            int top = bottomDetailsLinearLayout.getTop();
            bottomDetailsLinearLayout.setVisibility(View.VISIBLE);
            bottomDetailsPropertyAnimation.animateMoveIn(bottomDetailsLinearLayout, 0, top);
        }
        //数据处理
        editTitleTextView.setText(StrUtil.getDefaultValue(bean.getDrawName()));
        groupNameTextView.setText(StrUtil.getDefaultValue(bean.getGroupName()));
        typeNameTextView.setText(StrUtil.getDefaultValue(bean.getCategoryMainName()));
        styleNameTextView.setText(StrUtil.getDefaultValue(bean.getCategoryDetailName()));
        // The editor and time fall back to the creator and creation time when the update values
        // are empty.
        editPersonTextView.setText(StrUtil.getDefaultValue(bean.getUpdateName(), StrUtil.getDefaultValue(bean.getCreateName())));
        editTimeTextView.setText(StrUtil.getDefaultValue(bean.getUpdateTime(), StrUtil.getDefaultValue(bean.getCreateTime())));
        //按钮的默认状态
        editTextView.setVisibility(View.GONE);
        moveTextView.setVisibility(View.GONE);
        navTextView.setVisibility(View.GONE);
        goSeeTextView.setVisibility(View.GONE);
        editAddressLinearLayout.setVisibility(View.GONE);
        footPrintNumLinearLayout.setVisibility(View.GONE);
        //按钮状态根据类型改变
        String type = bean.getDrawType();
        if (TextUtils.equals(type, "1")) {//点
            editTextView.setVisibility(View.VISIBLE);
            moveTextView.setVisibility(View.VISIBLE);
            navTextView.setVisibility(View.VISIBLE);
            editAddressLinearLayout.setVisibility(View.VISIBLE);
            editAddressTextView.setText(StrUtil.getDefaultValue(bean.getDrawArea()));
        } else if (TextUtils.equals(type, "2")) {//线
            editTextView.setVisibility(View.VISIBLE);
            goSeeTextView.setVisibility(View.VISIBLE);
            footPrintNumLinearLayout.setVisibility(View.VISIBLE);
            // The count starts at "0" and is replaced by the footprint reply for this record.
            footPrintNumTextView.setText("0");
        }

        // The previous selection's width is restored before a new overlay is chosen.
        if (currentBaseOverlay != null) {
            FootPrintUtils.setBaseOverlayWidth(currentBaseOverlay, oldLineWidth);
        }
        // The record is looked up as a line first; if it is one, its footprints are reloaded.
        currentBaseOverlay = FootPrintUtils.getCurrentPolyLine(bean, polylineHashMap, polylineList);
        if (currentBaseOverlay != null) {//有的话展示足迹信息
            if (currentQuerySurveyMapDrawBean != null) {
                removeFootPrint(currentQuerySurveyMapDrawBean.getId());
            }

        }


        // When the record is not a line, it is looked up as a circle and then as a polygon; point
        // records match none, so currentBaseOverlay stays null for them.
        if (currentBaseOverlay == null) {
            currentBaseOverlay = FootPrintUtils.getCurrentCircle(bean, circleHashMap, circleList);
        }
        if (currentBaseOverlay == null) {
            currentBaseOverlay = FootPrintUtils.getCurrentPolygon(bean, polygonHashMap, polygonList);
        }
        if (currentBaseOverlay != null) {
            // The chosen overlay's width is stored, so hiding the panel or choosing another record
            // can set it back; the camera moves only when asked to.
            oldLineWidth = FootPrintUtils.getWidth(currentBaseOverlay);
            if (moveCamera) {
                LatLng latLng = FootPrintUtils.getLocationForBaseOverlay(currentBaseOverlay);
                if (latLng != null) {
                    gaodeAmap.changeCameraLocation(latLng, gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
        }
    }

    private void removeFootPrint(String id) {
        // The id is looked up again among the loaded records, and an unknown id does nothing. The
        // markers of this record's cached footprints are removed, the cache entry is dropped, and
        // the footprints are requested again.
        QuerySurveyMapDrawBean currentQuerySurveyMapDrawBean = FootPrintUtils.getQuerySurveyMapDrawBeanFormList(allQuerySurveyMapDrawBeanList,id);
        if (currentQuerySurveyMapDrawBean != null) {//有的话重新查询足迹信息
            List<QuerySurveyMapMarkByDrawBean> list = footPrintHashMap.get(currentQuerySurveyMapDrawBean.getId());
            List<Marker> removeList = FootPrintUtils.getRemoveFootPrintList(list, footPrintMarkerList);
            MLog.e(TAG, "移除足迹之前的数量：" + CollectionUtils.size(footPrintMarkerList));
            if (CollectionUtils.isNotEmpty(removeList)) {
                for (Marker marker : removeList) {
                    marker.remove();
                }
                footPrintMarkerList.removeAll(removeList);
                removeList.clear();
            }
            MLog.e(TAG, "移除足迹之后的数量：" + CollectionUtils.size(footPrintMarkerList));
            footPrintHashMap.remove(currentQuerySurveyMapDrawBean.getId());
            // Stored before the request so the reply can be matched to this record and cached
            // under its id.
            footPrintQueryDrawId = currentQuerySurveyMapDrawBean.getId();
            mPresenter.querySurveyMapMarkByDraw(currentQuerySurveyMapDrawBean.getId(), URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL,false);

        }
    }

    /***隐藏底部详细信息窗体*/
    private void hiddenBottomDetailsLayout() {
        MLog.e(TAG, "隐藏了底部详情弹窗" + currentBaseOverlay);
        // The panel animates out from its current Y and becomes invisible only when the animation
        // ends; the selected overlay's width is restored at once.
        if (bottomDetailsLinearLayout.getVisibility() == View.VISIBLE) {
            float top = bottomDetailsLinearLayout.getY();
            bottomDetailsPropertyAnimation.animateMoveOut(bottomDetailsLinearLayout, 0, (int) top, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    MLog.e(TAG, "隐藏了底部详情弹窗动画完成");
                    bottomDetailsLinearLayout.setVisibility(View.INVISIBLE);
                }
            });
        }
        // Does not clear currentQuerySurveyMapDrawBean, so a move started after hiding still
        // updates the same record.
        if (currentBaseOverlay != null) {
            FootPrintUtils.setBaseOverlayWidth(currentBaseOverlay, oldLineWidth);
        }

    }

    /**
     * The selected overlay's width from before selection, read in showBottomDetailsLayout and
     * written back on the next selection, on hiding and on return from search.
     */
    private float oldLineWidth = 0;

    /**
     * 编辑按钮跳转
     *
     * @param view
     */
    public void editTextViewOnClick(View view) {
        // Both types open the same add screen with the record; line and area records also get
        // submitType 2.
        if (NoDoubleClickUtils.isNotDoubleClick() && currentQuerySurveyMapDrawBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Object", currentQuerySurveyMapDrawBean);
            if (TextUtils.equals("1", currentQuerySurveyMapDrawBean.getDrawType())) {//点
                ARouter.getInstance().build("/location/addPointActivity").withBundle("Bundle", bundle).navigation(this);
            } else {//面线
                ARouter.getInstance().build("/location/addPointActivity").withBundle("Bundle", bundle).withInt("submitType", 2).navigation(this);
            }
        }
    }

    /**
     * 删除按钮点击
     *
     * @param view
     */
    public void deleteTextViewOnClick(View view) {
        // Deletion runs only after confirmation; the delete reply hides the panel and refreshes.
        if (NoDoubleClickUtils.isNotDoubleClick() && currentQuerySurveyMapDrawBean != null) {
            PubDialog confirmDialog = new PubDialog(this);
            confirmDialog.setTitle("提示").setMessage("是否删除该标注？点击确认\n后删除").setConfirm("确认").setConfirmCallback(() -> {
                confirmDialog.dismiss();
                mPresenter.deleteSurveyMapDraw(currentQuerySurveyMapDrawBean.getId(), URLs.DELETE_SURVEY_MAP_DRAW_URL);
            }).show();

        }
    }

    /**
     * 移动按钮点击
     *
     * @param view
     */
    public void moveTextViewOnClick(View view) {
        // After confirmation, pick mode starts while currentQuerySurveyMapDrawBean stays set, so
        // the confirmed location updates that record instead of adding a new one.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            PubDialog confirmDialog = new PubDialog(this);
            confirmDialog.setTitle("提示").setMessage("是否编辑当前标注点位置？点击确认\n后请选择新位置").setConfirm("确认").setConfirmCallback(() -> {
                confirmDialog.dismiss();
                setEditPointState(true);
            }).show();
        }
    }

    /**
     * 导航按钮点击
     *
     * @param view
     */
    public void navTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (currentQuerySurveyMapDrawBean != null) {
                // Navigation uses the coordinates parsed from drawProp and shows drawArea as the
                // address.
                LatLng latLng = FootPrintUtils.str2LatLng(currentQuerySurveyMapDrawBean.getDrawProp());
                String address = currentQuerySurveyMapDrawBean.getDrawArea();
                FootPrintUtils.navMap(this, latLng, address);

            }
        }
    }

    /**
     * 查看足迹按钮跳转
     *
     * @param view
     */
    public void goSeeTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (currentQuerySurveyMapDrawBean != null) {
                // Only the record id is passed; the list screen loads the footprints itself.
                ARouter.getInstance().build("/location/FootprintListActivity").withString("id", currentQuerySurveyMapDrawBean.getId()).navigation(this);
            }
        }
    }

    /**
     * Delivered on the main thread so the handlers can touch views and map overlays; a
     * footprint-delete event with a String id reloads that record's footprints.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AnyEventType event) {
        if (event == null) return;
        if (event.getEventCode() == -1231) {//刷新数据
            refreshData();
        } else if (event.getEventCode() == -1232) {//筛选条件改变了
            footPrintFilterChange();
        } else if (event.getEventCode() == -1233) {//删除了足迹
            Object obj = event.getAnyData();
            if (obj instanceof String) {
                String id = (String) obj;
                removeFootPrint(id);
            }
        }
    }

    private void refreshData() {
        MLog.e(TAG, "=======refreshData=========接收到了数据 刷新");
        // The flags are reset before both requests go out, so their replies take the refresh path
        // and the draw list is requested only after both have arrived.
        setEditPointState(false);
        isRefresh = true;
        typeDataIsLoad = false;
        orgDataIsLoad = false;
        mPresenter.querySurveyMapMainPage(URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL);//获取分类数据
        mPresenter.getSurveyMapGroup(URLs.GET_SURVEY_MAP_GROUP_URL);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    /**
     * The info window is hidden here because the map click that follows this tap returns early on
     * polyLineOnClick.
     */
    private void onMyPolylineClick(QuerySurveyMapDrawBean bean) {
        MLog.e(TAG, "=====显示底部=====");
        hiddenInfoWindow();//点击线时，隐藏弹窗
        showBottomDetailsLayout(bean, false);
    }

    /**
     * Set from the unfinished-line reply; addLineLinearLayoutClick passes its first record to a
     * newly built line dialog.
     */
    private List<QuerySurveyMapDrawBean> surveyMapDrawReturnList;
}
