/*
 * Base activity for map-based screens that shows a styled map, draws work grids (circles,
 * polygons, crossover polylines) from grid beans, and manages an enlarged "selected" marker plus
 * three bottom info cards (basic, area, clock-in). Views are looked up in initViews, after which
 * onCreate builds the map wrapper and wires the back, refresh and locate buttons and the map click
 * handlers. Every drawn overlay is recorded in allBaseOverlayList so clearMap, refresh and
 * onDestroy can remove it, and its id is put into a caller-supplied map pointing to the grid id.
 * Marker clicks move the enlarged state between markers through selectMarker, while map clicks
 * shrink the marker, slide out any open card and then hand the click to the subclass.
 */
package com.obravik.location_module.ui.location.view;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.LocationPresenter;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 所有模块的基类，主要包含地图显示的操作
 */
public abstract class AbsModuleActivity extends BaseMvpActivity<ILocationContract.Presenter> implements ILocationContract.View, IGaodeLocationListener {
    /**
     * Takes the runtime subclass name, so log lines carry the concrete screen's name rather than
     * this base class.
     */
    protected String TAG = this.getClass().getSimpleName();
    TextureMapView mapView;
    FrameLayout backFrameLayout;
    FrameLayout locationFrameLayout;
    FrameLayout refreshFrameLayout;
    protected GaodeAmap gaodeAmap;
    /**
     * Holds the marker currently shown enlarged; null means no marker is selected, and
     * reductionMarker resets it to null.
     */
    protected Marker selectMarker;//选中点对象
    /**
     * Both scale animations are created lazily on first use and then reused for every later
     * selection.
     */
    private ScaleAnimation expandAnimation;//marker放大的动画
    private com.amap.api.maps.model.animation.Animation reductionAnimation;//maker缩小的动画

    LinearLayout basicLinearLayout;
    TextView basicNameTextView;
    TextView basicJobTextView;
    TextView basicPhoneTextView;
    TextView basicGroupTextView;
    ImageView basicPersonImageView;
    TextView basicSeeMoreMsgTextView;

    LinearLayout areaContentLinearLayout;
    TextView areaNameTextView;
    TextView areaTextView;
    TextView areaPersonTextView;
    TextView _unilateralTextView;
    TextView unilateralTextView;
    TextView _lengthTextView;
    TextView lengthTextView;
    TextView areaPhoneTextView;
    TextView areaDistrictTextView;
    TextView areaRegionTextView;
    TextView areaTypeTextView;
    TextView areaStateTextView;
    TextView areaSeeMoreMsgTextView;

    LinearLayout clockContentLinearLayout;
    TextView clockNameTextView;
    TextView clockJobTextView;
    TextView clockPhoneTextView;
    TextView clockGroupTextView;
    TextView clockTimeTextView;
    TextView clockAddressTextView;
    TextView clockStateTextView;
    ImageView clockPersonImageView;
    ImageView clockImageView;
    TextView clockSeeMoreMsgTextView;
    /**
     * Registry of overlays drawn by this class; removeMapData removes Polygon, Polyline and Circle
     * entries from the map and from this list, and leaves other overlay types in place.
     */
    protected List<BaseOverlay> allBaseOverlayList = new ArrayList<>();

    /**
     * Slide-in and slide-out animations are loaded once and shared by all three bottom cards;
     * onDestroy cancels both.
     */
    private Animation inAnimation;
    private Animation outAnimation;

    @Override
    public ILocationContract.Presenter initPresenter() {
        return new LocationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_ac_module;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.backFrameLayout);
    }

    @Override
    public void initEventAndData() {
        // Fills in all view fields; mapView and the button layouts must already be set before
        // onCreate below uses them.
        initViews();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initViews, so this call needs initEventAndData to have run
        // by the time super.onCreate returns.
        mapView.onCreate(savedInstanceState);
        // The map wrapper gets this activity as its listener, which is how getMarkerClick,
        // getPoiResult and the location callbacks below are invoked.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));
        backFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        refreshFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refresh();
            }
        });
        // Moves the camera once with the no-argument call, then, if the map has a current location
        // fix, centres it there while keeping the present zoom level.
        locationFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                gaodeAmap.changeCameraLocation();
                // getMyLocation gives null when there is no fix yet, in which case only the first
                // camera call takes effect.
                Location location = gaodeAmap.mAMap.getMyLocation();
                if (location != null) {
                    LatLng locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    gaodeAmap.changeCameraLocation(locationLatLng, gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
        });
        // Cards are closed and the selected marker shrunk before the subclass handles the click,
        // so aMapOnClick sees a cleared selection.
        gaodeAmap.mAMap.setOnMapClickListener(
                latLng -> {
                    hiddenAllBottomLayoutAndAnimationMaker();
                    aMapOnClick(latLng);
                }
        );
        gaodeAmap.mAMap.setOnPolylineClickListener(
                polyline -> onPolyLineClick()
        );
        //状态栏透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        //把状态栏字体变黑（可根据自己的背景适配）
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Empty hook for subclasses; polyline taps are routed here without passing which polyline was
     * hit.
     */
    public void onPolyLineClick() {

    }

    public abstract void aMapOnClick(LatLng latLng);

    /**
     * Removes the tracked grid overlays before calling isStart; markers are not in
     * allBaseOverlayList and are left untouched here.
     */
    public void refresh() {
        clearMap();
        isStart();
    }

    /**
     * Uses the iterator's remove so entries can be dropped from the list while it is being walked
     * without a ConcurrentModificationException; each shape is removed from the map before its
     * list entry.
     */
    private void removeMapData() {
        if (CollectionUtils.isNotEmpty(allBaseOverlayList)) {
            Iterator<BaseOverlay> baseOverlayIterator = allBaseOverlayList.iterator();
            while (baseOverlayIterator.hasNext()) {
                BaseOverlay baseOverlay = baseOverlayIterator.next();
                if (baseOverlay instanceof Polygon) {
                    Polygon polygon = (Polygon) baseOverlay;
                    polygon.remove();
                    baseOverlayIterator.remove();
                } else if (baseOverlay instanceof Polyline) {
                    Polyline polyline = (Polyline) baseOverlay;
                    polyline.remove();
                    baseOverlayIterator.remove();
                } else if (baseOverlay instanceof Circle) {
                    Circle circle = (Circle) baseOverlay;
                    circle.remove();
                    baseOverlayIterator.remove();
                }
            }
        }
    }

    public void clearMap() {
        removeMapData();
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public void onDestroy() {
        // Animations are cancelled first so no slide-out listener runs against a view of a
        // destroyed activity.
        if (inAnimation != null) {
            inAnimation.cancel();
        }
        if (outAnimation != null) {
            outAnimation.cancel();
        }
        // Overlays are removed while the map is still alive, then the map wrapper is torn down,
        // and super.onDestroy runs last.
        if (gaodeAmap != null) {
            clearMap();
            gaodeAmap.amapDestory();
        }
        super.onDestroy();
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
    }

    /**
     * 绘制圆形区域
     *
     * @param centerLatLng 中心点
     * @param radius       范围
     * @param borderColor  边框颜色
     * @param color        填充颜色
     */
    private Circle drawCircle(LatLng centerLatLng, double radius, int borderColor, int color) {
        // Border width is fixed at 10 px to match the polygon border drawn by drawGrid.
        CircleOptions options = new CircleOptions();
        options.center(centerLatLng);//设置圆心
        options.radius(radius);//设置圆心半径，单位 米
        options.fillColor(color);
        options.strokeColor(borderColor);//设置边框的颜色
        options.strokeWidth(10f);//设置边框宽度
        return gaodeAmap.mAMap.addCircle(options);
    }

    /**
     * 绘制网格
     *
     * @param latLngs 网格多边形坐标
     * @param color   线的颜色
     * @param bgColor 面的颜色
     */
    private Polygon drawGrid(List<LatLng> latLngs, int color, int bgColor) {
        // Returns null for a null or empty point list without touching the map; callers check for
        // null before recording the overlay.
        Polygon polygon = null;
        if (CollectionUtils.isNotEmpty(latLngs)) {
            PolygonOptions polygonOptions = new PolygonOptions()
                    .addAll(latLngs)
                    .strokeWidth(10)
                    .strokeColor(color)
                    .usePolylineStroke(true)
                    .fillColor(bgColor);
            polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
        }
        return polygon;
    }

    /**
     * 绘制交叉点
     *
     * @param areaBean 网格数据
     * @param idMap    map 对象，后续方便根据polyLine的id获取到gridId
     */
    public void drawCross2AMap(GetWorkGridBean areaBean, Map idMap) {
        // Crossover lines are drawn at width 20, twice the grid border, so they stand out over the
        // grid outline.
        Polyline polyline;
        String areaId = areaBean.getGridId();
        // A grid with no id or no crossover point string is skipped entirely, so nothing is drawn
        // or put into idMap.
        if (TextUtils.isEmpty(areaId)) {
            return;
        }
        int color = FootPrintUtils.str2Color(areaBean.getColour());
        String strLatLngs = areaBean.getCrossoverPoints();
        if (TextUtils.isEmpty(strLatLngs)) {
            return;
        }
        //坐标集合
        List<LatLng> latLngs = LocationModuleUtils.str2ThreeList(strLatLngs);
        if (CollectionUtils.isNotEmpty(latLngs)) {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(latLngs)
                    .width(20f)
                    .color(color);
            polyline = gaodeAmap.mAMap.addPolyline(polylineOptions);
            // The polyline id is mapped to the grid id so a later tap on this line can be traced
            // back to its grid; idMap is a raw Map and holds whatever key type getId returns.
            if (polyline != null) {
                allBaseOverlayList.add(polyline);
                idMap.put(polyline.getId(), areaId);
            }
        }
    }

    /**
     * 绘制网格
     *
     * @param areaBean      网格数据
     * @param idMap         map 对象，后续方便根据polygon的id获取到gridId
     * @param isAnimateCamera 是否需要动画
     */
    public void drawGrid2AMap(GetWorkGridBean areaBean, Map idMap, boolean isAnimateCamera) {
        Polygon polygon;
        // Returns early without drawing when the grid id or its range string is empty.
        String areaId = areaBean.getGridId();
        if (TextUtils.isEmpty(areaId)) {
            return;
        }
        // The border uses the grid colour as given, while the fill uses the same colour passed
        // through str2AlphaColor with "30".
        int color = FootPrintUtils.str2Color(areaBean.getColour());
        int bgColor = FootPrintUtils.str2AlphaColor(areaBean.getColour(), "30");
        List<LatLng> latLngs;
        String strLatLngs = areaBean.getGridRange();
        if (TextUtils.isEmpty(strLatLngs)) {
            return;
        }
        // Grid type "2" is drawn as a circle whose centre comes from the range string and radius
        // from gridRadius; any other type, including null, is drawn as a polygon from the range
        // string.
        if (TextUtils.equals(areaBean.getGridType(), "2")) {
            LatLng latLng = LocationModuleUtils.str2LatLng(strLatLngs);
            // A missing radius defaults to "0", which skips drawing; a non-numeric radius string
            // makes parseDouble throw NumberFormatException.
            double radius = Double.parseDouble(StrUtil.getDefaultValue(areaBean.getGridRadius(), "0"));
            // Both a parsed centre and a radius above zero are required, so a radius of 0 draws
            // nothing and does not move the camera either.
            if (latLng != null && radius > 0) {
                //圆形
                Circle circle = drawCircle(latLng, radius, color, bgColor);
                if (circle != null) {
                    allBaseOverlayList.add(circle);
                    idMap.put(circle.getId(), areaId);
                }
                if (isAnimateCamera) {
                    // The centre is passed directly, so changeGridCenter goes through
                    // moveGridCenter instead of fitting bounds.
                    changeGridCenter(null, latLng);
                }
            }
        } else {
            // Camera movement is attempted only when points were parsed, even if drawGrid produced
            // no polygon.
            latLngs = LocationModuleUtils.str2LatLngs(strLatLngs);
            polygon = drawGrid(latLngs, color, bgColor);
            if (polygon != null) {
                allBaseOverlayList.add(polygon);
                idMap.put(polygon.getId(), areaId);
            }
            if (isAnimateCamera) {
                if (CollectionUtils.isNotEmpty(latLngs)) {
                    changeGridCenter(latLngs, null);
                    MLog.e(TAG, "移动到了中心位置");
                }
            }
        }
    }

    /**
     * 改变网格中心点
     *
     * @param latLngs 网格数据
     * @param latLng  中心点，不为空时直接移动到该点
     */
    public void changeGridCenter(List<LatLng> latLngs, LatLng latLng) {
        // A non-null centre always wins over the point list; with neither, the camera is left
        // alone.
        if (latLng != null) {
            moveGridCenter(latLng);
        } else if (CollectionUtils.isNotEmpty(latLngs)) {
            // Builds the smallest bounding box holding every vertex, e.g. points (30.1,120.1) and
            // (30.3,120.4) give a box from (30.1,120.1) to (30.3,120.4), then animates to fit it
            // with 200 px padding on each side.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : latLngs) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

    private void moveGridCenter(LatLng latLng) {
        // Only moves when zoomed out below 17, and then sets zoom 16: at zoom 12 the camera jumps
        // to the centre at 16, at 18 it stays where it is, and at 16.5 it recentres and zooms out
        // slightly to 16.
        if (gaodeAmap.mAMap.getCameraPosition().zoom < 17) {
            MLog.e(TAG, "中心位置：" + latLng);
            gaodeAmap.changeCameraLocation(latLng, 16);
        }
    }

    public void expandMarker() {
        MLog.e(TAG, "放大了动画");
        if (selectMarker != null) {
            // Scales the marker from 1.0 to 1.1 on both axes with zero duration, so the change is
            // immediate; the fill mode keeps the enlarged size after it runs.
            if (expandAnimation == null) {
                expandAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f);
                expandAnimation.setDuration(0);
                expandAnimation.setFillMode(1);
            }
            selectMarker.setAnimation(expandAnimation);
            selectMarker.startAnimation();
        }
    }

    /**
     * Reverses expandMarker's 1.1 scale back to 1.0 and then clears selectMarker, so callers use a
     * null selectMarker to mean nothing is enlarged.
     */
    public void reductionMarker() {
        MLog.e(TAG, "点击缩小了动画" + selectMarker);
        if (selectMarker != null) {
            if (reductionAnimation == null) {
                reductionAnimation = new ScaleAnimation(1.1f, 1, 1.1f, 1);
                reductionAnimation.setDuration(0);
                reductionAnimation.setFillMode(1);
            }
            selectMarker.setAnimation(reductionAnimation);
            selectMarker.startAnimation();
            selectMarker = null;
        }
    }

    /**
     * 点击marker：缩小之前选中的marker，放大新选中的marker
     */
    @Override
    public void getMarkerClick(Marker marker) {
        // Tapping a different marker first shrinks the old one, which also sets selectMarker to
        // null.
        if (selectMarker != null && !TextUtils.equals(selectMarker.getId(), marker.getId())) {
            reductionMarker();
        }
        // Tapping the already selected marker does nothing, so it stays enlarged instead of
        // toggling.
        if (selectMarker != null && TextUtils.equals(selectMarker.getId(), marker.getId())) {
            return;
        }
        // Reached with selectMarker null, either on first selection or after the shrink above, so
        // the tapped marker becomes selected and is enlarged; e.g. tapping A then B shrinks A and
        // enlarges B, and tapping B again changes nothing.
        if (selectMarker == null || !TextUtils.equals(selectMarker.getId(), marker.getId())) {
            selectMarker = marker;
            expandMarker();
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        // Delegates to the interface's default implementation.
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    /**
     * 显示底部打卡信息卡片
     */
    public void showBottomClockLayout(EmpClockInBean bean) {
        // Shows the clock card and hides the basic and area cards before filling it, so only one
        // card is visible at a time.
        showBottomViewVisibility(clockContentLinearLayout);
        clockNameTextView.setText(LocationModuleUtils.combinationString(bean.getEmpName(), bean.getWorkNo()));
        clockJobTextView.setText(StrUtil.getDefaultValue(bean.getUserRankName()));
        // Captured in a final local so the click listener dials the number belonging to this bean
        // even after the card is refilled with another one.
        String userContact = StrUtil.getDefaultValue(bean.getUserContact());
        clockPhoneTextView.setText(userContact);
        clockPhoneTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LocationModuleUtils.callPhone(userContact);
            }
        });
        clockGroupTextView.setText(StrUtil.getDefaultValue(bean.getOrgName()));
        clockTimeTextView.setText(StrUtil.getDefaultValue(bean.getDutyTime()));
        clockAddressTextView.setText(StrUtil.getDefaultValue(bean.getPositionAddress()));
        clockStateTextView.setText(StrUtil.getDefaultValue(bean.getDutyTypeName()));
        String dutyType = bean.getDutyType();
        // Duty type "0" gets a green style and "1" a blue style; any other value keeps whatever
        // colour and background the reused view had from a previous bean.
        if (TextUtils.equals(dutyType, "0")) {
            clockStateTextView.setTextColor(ContextCompat.getColor(this, R.color.base_color_52c41a));
            clockStateTextView.setBackgroundResource(R.drawable.common_bg_f6ffed_stroke_b7eb8f_3_radius_12);
        } else if (TextUtils.equals(dutyType, "1")) {
            clockStateTextView.setTextColor(ContextCompat.getColor(this, R.color.base_color_1890ff));
            clockStateTextView.setBackgroundResource(R.drawable.common_bg_e6f7ff_stroke_91d5ff_3_radius_12);
        }
        String photoUrl = bean.getPhotoUrl();
        GlideUtils.getInstance().loadImage(this, clockPersonImageView, photoUrl);
        clockPersonImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LocationModuleUtils.seeBigImage(atys, photoUrl);
            }
        });
        // Only the first image is shown as the thumbnail, with an empty string when the list is
        // null or empty, while a tap opens the whole list in the viewer.
        List<String> imgUrls = bean.getImgUrls();
        String imgUrl = "";
        if (CollectionUtils.isNotEmpty(imgUrls)) {
            imgUrl = imgUrls.get(0);
        }
        GlideUtils.getInstance().loadImage(atys, clockImageView, imgUrl);
        clockImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LocationModuleUtils.seeBigImage(atys, imgUrls);
            }
        });
        // Listeners are replaced on every call and capture this bean, so the details screen opens
        // with the employee id of the card currently shown.
        clockSeeMoreMsgTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/location/peopleMsgDetailsActivity")
                        .withString("empId", bean.getEmpId()).navigation(atys);
            }
        });
    }

    /**
     * 显示/隐藏点击底下的卡片
     */
    public void showBottomViewVisibility(View bottomView) {
        // Each card is compared against bottomView by view id: the match is shown with the
        // slide-in animation and the other two are hidden at once with no animation.
        setBottomViewVisibility(bottomView, basicLinearLayout);
        setBottomViewVisibility(bottomView, clockContentLinearLayout);
        setBottomViewVisibility(bottomView, areaContentLinearLayout);
    }

    /**
     * 隐藏所有底部弹窗
     */
    private void hiddenAllBottomLayoutAndAnimationMaker() {
        // Shrinks the enlarged marker and slides out each visible card, leaving hidden cards
        // untouched.
        if (selectMarker != null) {
            reductionMarker();
        }
        if (basicLinearLayout.getVisibility() == View.VISIBLE) {
            animateMoveOut(basicLinearLayout);
        }
        if (clockContentLinearLayout.getVisibility() == View.VISIBLE) {
            animateMoveOut(clockContentLinearLayout);
        }
        if (areaContentLinearLayout.getVisibility() == View.VISIBLE) {
            animateMoveOut(areaContentLinearLayout);
        }
    }

    private void initViews() {
        // Every card view used by the show and hide methods must be found here; a missing id would
        // leave the field null and fail when the card is filled.
        backFrameLayout = (FrameLayout) findViewById(R.id.backFrameLayout);
        mapView = (TextureMapView) findViewById(R.id.mapView);
        locationFrameLayout = (FrameLayout) findViewById(R.id.locationFrameLayout);
        refreshFrameLayout = (FrameLayout) findViewById(R.id.refreshFrameLayout);
        basicLinearLayout = (LinearLayout) findViewById(R.id.basicLinearLayout);
        basicNameTextView = (TextView) findViewById(R.id.basicNameTextView);
        basicJobTextView = (TextView) findViewById(R.id.basicJobTextView);
        basicPhoneTextView = (TextView) findViewById(R.id.basicPhoneTextView);
        basicGroupTextView = (TextView) findViewById(R.id.basicGroupTextView);
        basicPersonImageView = (ImageView) findViewById(R.id.basicPersonImageView);
        basicSeeMoreMsgTextView = (TextView) findViewById(R.id.basicSeeMoreMsgTextView);

        areaContentLinearLayout = (LinearLayout) findViewById(R.id.areaContentLinearLayout);
        areaNameTextView = (TextView) findViewById(R.id.areaNameTextView);
        areaTextView = (TextView) findViewById(R.id.areaTextView);
        areaPersonTextView = (TextView) findViewById(R.id.areaPersonTextView);
        _unilateralTextView = (TextView) findViewById(R.id._unilateralTextView);
        unilateralTextView = (TextView) findViewById(R.id.unilateralTextView);
        _lengthTextView = (TextView) findViewById(R.id._lengthTextView);
        lengthTextView = (TextView) findViewById(R.id.lengthTextView);
        areaPhoneTextView = (TextView) findViewById(R.id.areaPhoneTextView);
        areaDistrictTextView = (TextView) findViewById(R.id.areaDistrictTextView);
        areaRegionTextView = (TextView) findViewById(R.id.areaRegionTextView);
        areaTypeTextView = (TextView) findViewById(R.id.areaTypeTextView);
        areaStateTextView = (TextView) findViewById(R.id.areaStateTextView);
        areaSeeMoreMsgTextView = (TextView) findViewById(R.id.areaSeeMoreMsgTextView);

        clockContentLinearLayout = (LinearLayout) findViewById(R.id.clockContentLinearLayout);
        clockNameTextView = (TextView) findViewById(R.id.clockNameTextView);
        clockJobTextView = (TextView) findViewById(R.id.clockJobTextView);
        clockPhoneTextView = (TextView) findViewById(R.id.clockPhoneTextView);
        clockGroupTextView = (TextView) findViewById(R.id.clockGroupTextView);
        clockTimeTextView = (TextView) findViewById(R.id.clockTimeTextView);
        clockAddressTextView = (TextView) findViewById(R.id.clockAddressTextView);
        clockStateTextView = (TextView) findViewById(R.id.clockStateTextView);
        clockPersonImageView = (ImageView) findViewById(R.id.clockPersonImageView);
        clockImageView = (ImageView) findViewById(R.id.clockImageView);
        clockSeeMoreMsgTextView = (TextView) findViewById(R.id.clockSeeMoreMsgTextView);
    }

    /**
     * Does nothing if either view is null; views are matched by id, not by reference.
     */
    private void setBottomViewVisibility(View view, View bottomView) {
        if (view == null || bottomView == null) {
            return;
        }
        if (view.getId() == bottomView.getId()) {
            // The slide-in only starts when the card was not already visible, so showing the same
            // card again does not replay the animation.
            if (bottomView.getVisibility() != View.VISIBLE) {
                bottomView.setVisibility(View.VISIBLE);
                if (inAnimation == null) {
                    inAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.location_bottom_in);
                }
                bottomView.startAnimation(inAnimation);
            }
        } else {
            // Non-matching cards are set to GONE directly, skipping the slide-out used on a map
            // click.
            if (bottomView.getVisibility() != View.GONE) {
                bottomView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关掉动画
     */
    public void animateMoveOut(final View view) {
        // The view stays visible while the animation plays and becomes GONE only in
        // onAnimationEnd.
        if (outAnimation == null) {
            outAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.location_bottom_out);
        }
        if (outAnimation != null) {
            // A fresh listener is attached per call, capturing the view to hide, and it detaches
            // itself at the end so a later run of the shared animation does not hide this view
            // again.
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    outAnimation.setAnimationListener(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(outAnimation);
        }
    }


    /**
     * Empty location callbacks; subclasses can override them to react to a fix or a failed
     * location request.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }
}
