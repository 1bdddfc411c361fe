/*
 * Shows the details of one patrol area with a header block, a paged list and a map. The route
 * extras become filter keys: isStart puts them into basicMap and asks the presenter for the detail
 * header, and getData sends the same keys plus paging values for the list below it. showResult
 * tells the two replies apart by the URL they were requested with. It fills the header fields and,
 * when the reply carries positive coordinates, reveals the map with a marker, or it passes the
 * rows to loadData. The AMap view is driven through the activity lifecycle, and a tap on the
 * expand row shows or hides the lower block of fields.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol.adapters.PatrolDetailsAdapter;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.PropertyManagerPatrolPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolDetailsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * 物业主管-巡检详情
 */
@Route(path = "/home/patrolDetailsActivity")
public class PatrolDetailsActivity extends BaseLoadDataActivity<IPropertyManagerPatrolContract.Presenter>
        implements IPropertyManagerPatrolContract.View, IGaodeLocationListener {

    /**
     * Header rows, filled from the detail reply in showResult.
     */
    private HorizontalView patrolpointsView;
    private HorizontalView areasNameView;
    private HorizontalView keyAreasEmpNamesView;
    private HorizontalView projectNameView;
    private HorizontalView addressView;
    private HorizontalView photosCountView;
    private HorizontalView siteTypeNameView;
    /**
     * Lower block of header fields, shown or hidden by the expand row together with the label in
     * exTextView and the arrow in exImageView.
     */
    private LinearLayout bottomLinearLayout;
    private ImageView exImageView;
    private TextView exTextView;
    //地图组件
    private GaodeAmap gaodeAmap;
    //地图展示
    private TextureMapView mapView;
    //地图上的标记
    private Marker marker;
    //页面传值
    @Autowired(name = "searchDate")
    String searchDate;
    @Autowired(name = "dateType")
    String dateType;
    @Autowired(name = "startTime")
    String startTime;
    @Autowired(name = "endTime")
    String endTime;
    @Autowired(name = "areasId")
    String areasId;
    @Autowired(name = "proGroupId")
    String proGroupId;
    //数据
    Map basicMap = new HashMap();

    @Override
    public MyBaseQuickAdapter createAdapter() {
        return new PatrolDetailsAdapter();
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.contentRecyclerView);
    }

    @Override
    public void findView() {
        //页面传值
        ARouter.getInstance().inject(this);
        // The extras were injected just above, before the base setup, so the autowired filter
        // fields already hold them when isStart copies them.
        super.findView();
        areasNameView = findViewById(R.id.areasNameView);
        siteTypeNameView = findViewById(R.id.siteTypeNameView);
        patrolpointsView = findViewById(R.id.patrolpointsView);
        photosCountView = findViewById(R.id.photosCountView);
        projectNameView = findViewById(R.id.projectNameView);
        keyAreasEmpNamesView = findViewById(R.id.keyAreasEmpNamesView);
        addressView = findViewById(R.id.addressView);
        exTextView = findViewById(R.id.exTextView);
        exImageView = findViewById(R.id.exImageView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        // mapView is assigned in getBundle, not here, so this line needs getBundle to have run
        // first. The map stays hidden until a detail reply with positive coordinates arrives.
        mapView.setVisibility(View.GONE);
    }

    @Override
    public void getBundle(Bundle savedInstanceState) {
        super.getBundle(savedInstanceState);
        //地图
        mapView = findViewById(R.id.mapView);
        // The map view must receive the activity's onCreate with the saved state. The later
        // lifecycle forwards in this class pair with this call.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void getData(boolean pullToRefresh) {
        // A fresh map on each call copies the filters from basicMap and adds the paging keys, so
        // current and rowCount never land in basicMap, which is also the body of the detail
        // request.
        Map map = new HashMap();
        map.putAll(basicMap);
        map.put("current", current);
        map.put("rowCount", rowCount);
        // The reply comes back in showResult under GET_PATROL_DETAILS_LIST_URL.
        mPresenter.getPatrolDetailsList(map, URLs.GET_PATROL_DETAILS_LIST_URL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_patrol_details;
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResultV) {
        // Defers to the interface's default method.
        IGaodeLocationListener.super.getPoiResult(poiResultV);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        findViewById(R.id.exLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Branches on the current visibility of the lower block. GONE turns it on with the
                // collapse label and up arrow; any other state hides it with the expand label and
                // down arrow.
                if (getBottomLinearLayout(PatrolDetailsActivity.this).getVisibility() == View.GONE) {
                    getBottomLinearLayout(PatrolDetailsActivity.this).setVisibility(View.VISIBLE);
                    getExTextView(PatrolDetailsActivity.this).setText("收起来");
                    getExImageView(PatrolDetailsActivity.this).setBackgroundResource(R.mipmap.common_green_up);
                } else {
                    getBottomLinearLayout(PatrolDetailsActivity.this).setVisibility(View.GONE);
                    getExTextView(PatrolDetailsActivity.this).setText("点击展开更多信息");
                    getExImageView(PatrolDetailsActivity.this).setBackgroundResource(R.mipmap.common_green_down);
                }
            }
        });
        // The map wrapper needs mapView from getBundle. showResult reads gaodeAmap.mAMap, so a
        // detail reply with coordinates has to arrive after this line.
        gaodeAmap = new GaodeAmap(PatrolDetailsActivity.this, mapView, this);
    }

    @Override
    public void isStart() {
        // Copies the route extras into basicMap, the shared filter set used by both requests; an
        // extra that was not passed goes in as a null value.
        basicMap.put("dateType", dateType);
        basicMap.put("searchDate", searchDate);
        basicMap.put("proGroupId", proGroupId);
        basicMap.put("areasId", areasId);
        basicMap.put("startTime", startTime);
        basicMap.put("endTime", endTime);
        // Requests the header; the reply is handled in showResult under GET_PATROL_DETAILS_URL.
        mPresenter.getPatrolDetails(basicMap, URLs.GET_PATROL_DETAILS_URL);
        super.isStart();
    }

    @Override
    public void onDestroy() {
        // The marker is removed and the map torn down before the base destroy. marker is null if
        // no reply with coordinates came, and gaodeAmap is null if initEvent never ran.
        if (marker != null) {
            marker.remove();
        }
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wrapper may not exist yet, so each lifecycle forward checks it for null.
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the same bundle, so it can be restored through
        // mapView.onCreate in getBundle.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void showResult(Object data, String methods) {
        // The URL the request was sent with picks the branch. The detail branch also checks the
        // type, while the list branch casts data to List directly.
        if (TextUtils.equals(methods, URLs.GET_PATROL_DETAILS_URL) && data instanceof GetPatrolDetailsBean) {
            GetPatrolDetailsBean getPatrolDetailsBean = (GetPatrolDetailsBean) data;
            areasNameView.setText(getPatrolDetailsBean.getAreasName());
            siteTypeNameView.setText(getPatrolDetailsBean.getSiteTypeName());
            patrolpointsView.setText(getPatrolDetailsBean.getPatrolpoints());
            photosCountView.setText(getPatrolDetailsBean.getPhotosCount());
            projectNameView.setText(getPatrolDetailsBean.getProjectName());
            keyAreasEmpNamesView.setText(getPatrolDetailsBean.getKeyAreasEmpNames());
            addressView.setText(getPatrolDetailsBean.getAddress());
            double lat = getPatrolDetailsBean.getLat();
            double lng = getPatrolDetailsBean.getLon();
            // Only coordinates above zero show the map. For example, lat 0 and lon 0, or any
            // negative value, keep it hidden. Lat 30.5 with lon 114.3 places a marker there and
            // moves the camera at zoom level 12.
            if (lat > 0 && lng > 0) {
                mapView.setVisibility(View.VISIBLE);
                LatLng latLng = new LatLng(lat, lng);
                // The marker is kept so onDestroy can remove it; a second detail reply would
                // replace the reference.
                marker = UtilMarker.createProjectMarker(gaodeAmap.mAMap, latLng);
                gaodeAmap.changeCameraLocation(latLng, 12.0F);
            }
        } else if (TextUtils.equals(methods, URLs.GET_PATROL_DETAILS_LIST_URL)) {
            loadData((List) data);
        }
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return new PropertyManagerPatrolPresenter();
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        // No swipe-refresh layout is handed to the base class.
        return null;
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    /**
     * The location, geocode and marker callbacks are not used by this page and do nothing.
     */
    @Override
    public void gaodeLocationFailt() {
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {

    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    /**
     * These static accessors let the anonymous click listener in initEvent reach the private
     * expand-row views.
     */
    public static TextView getExTextView(PatrolDetailsActivity patrolDetailsActivity) {
        return patrolDetailsActivity.exTextView;
    }

    public static ImageView getExImageView(PatrolDetailsActivity patrolDetailsActivity) {
        return patrolDetailsActivity.exImageView;
    }

    public static LinearLayout getBottomLinearLayout(PatrolDetailsActivity patrolDetailsActivity) {
        return patrolDetailsActivity.bottomLinearLayout;
    }
}
