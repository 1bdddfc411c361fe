/*
 * Shows a map on which the user moves a centre pin to a spot, picks a nearby sample record and
 * returns it as the activity result. Each finished camera move stores the map centre in
 * currentLatLng. That point then drives the reverse geocode, the project label from the fence
 * polygons and the sample redraw. Server replies come back through showResult and are routed by a
 * type string: the style config arrives first and requests the sample list, and that reply starts
 * createSampleAreas. It draws clusters below zoom 15 and single markers, lines and polygons from
 * 15 up. The confirm button returns the selected record, the address and the point.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.commons.LatLngBean;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMapLoader;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.ui.cityPatrolGong.adapters.SearchAdapter;
import com.obravik.home_module.ui.cityPatrolGong.dialog.BottomSelectDialog;
import com.obravik.home_module.ui.cityPatrolGong.presenter.CityPatrolGongPresenter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.ICityPatrolGongContract;
import com.obravik.home_module.ui.cityPatrolGong.utils.FootPrintUtils;
import com.obravik.home_module.ui.cityPatrolGong.utils.sample.LcClusterOverlayS;
import com.obravik.home_module.ui.cityPatrolGong.utils.sample.LcClusterS;
import com.obravik.network_library.model.AreasInfoSettingBean;
import com.obravik.network_library.model.EventProjectFenceBean;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/selectSampleActivity")
public class SelectSampleActivity extends BaseMvpActivity<ICityPatrolGongContract.Presenter> implements ICityPatrolGongContract.View, IGaodeLocationListener {
    /**
     * searchAction compares tvSearchType's text with these two labels to choose between a POI
     * address search and a keyword sample search. Both the label text set on the view and the
     * comparison use these constants, so they must stay the same strings.
     */
    private final String SEARCH_TYPE_ADDRESS = "地址";
    private final String SEARCH_TYPE_SAMPLE = "样本框";
    private static final int DISTANCE = 2000; // 距离
    /**
     * Filled from intent extras by the generated injector. getNearList and getProjectByType
     * forward it as the eventTypeChild request parameter, and keyword search sends an empty string
     * in its place.
     */
    @Autowired
    String eventTypeChild;
    /**
     * Only the string "1" turns on project mode in isStart: it checks the project button, requests
     * fences and shows the button. Null or any other value leaves the button hidden.
     */
    @Autowired
    String isProject;
    private EditText editText;
    private ImageView clearImageView, searchImageView;
    private SearchAdapter searchAdapter;
    private RecyclerView searchRecyclerView;
    private FilletRelativeLayout searchFilletRelativeLayout;
    private FrameLayout localFrameLayout;
    /**
     * qualityAreasInfoBeanList holds the nearby records listed in the bottom dialog.
     * sampleListBeans holds the full sample list drawn on the map and read by the cluster overlay.
     * Each showResult reply of the matching type replaces its list wholesale.
     */
    private List<QualityAreasInfoBean> qualityAreasInfoBeanList , sampleListBeans;;
    private BottomSelectDialog bottomSelectDialog;
    protected CommonGaoDeAMap gaodeAmap;
    private TextureMapView mapView;
    LinearLayout linMenuSample;
    TextView tvMenuSample;
    TextView tvSelectSample; //选择了那个附近的样本框
    TextView tvDeleteSelectSample;  //删除按钮，选了样本框才会有
    TextView tvLocationProject; //当前位置属于哪个项目
    LinearLayout linMenuProject; //左下角项目按钮
    TextView tvMenuProject;
    LinearLayout linSelectSample; //底部选择样本按钮
    LinearLayout linMenuLocation; //定位按钮
    TextView tvSubmit;  //确定按钮，回传数据
    LinearLayout linSearchType; //选择搜索类型
    TextView tvSearchType,tvSearchTypeSample,tvSearchTypeAddress;  //选择搜索类型
    ImageView iconSearchType;  //选择搜索类型
    LinearLayout linSearchTypePop; //选择搜索类型弹窗
    /**
     * Set from a stored location in isStart, from a picked search result, and from the target of
     * each finished camera move. While it is null, getNearList and getNearListByKeyword return
     * without sending anything.
     */
    private LatLng currentLatLng;//当前所在点
    private String currentAddress;//当前选所在点
    private String keyWords;//搜索的关键字
    /**
     * Mirrors the project button. It sets the visibility of fence polygons at creation time and is
     * flipped after each button tap toggles them.
     */
    private boolean isCheckMenuProject;//左下角按钮 项目划分面 是否选中
    private List<AreasInfoSettingBean> areasInfoSettingBeanList;// 后台配置的样本现场样式
    /**
     * These five lists hold every marker, line and polygon drawn for single samples at zoom 15 and
     * above. createSampleAreas looks markers up by sample id here so it can update them in place,
     * and the remove methods take shapes off the map and empty the lists.
     */
    private List<Marker> samplePoints = new ArrayList<>(); //样本框
    private List<Marker> sampleLineStartPoints = new ArrayList<>();//样本线起点
    private List<Marker> sampleAreaPoint = new ArrayList<>();//样本面的中心点位置，需要展示文字
    private List<Polyline> samplePolylines = new ArrayList<>();//样本线
    private List<Polygon> samplePolygons = new ArrayList<>();//样本面
    /**
     * Zoom threshold for sample display: below it samples are clustered, at or above it they are
     * drawn one by one. The same value is passed to the cluster overlay.
     */
    final float MAX_ZOOM_SAMPLE = 15f;
    /**
     * Guard against overlapping redraws. It is set at the start of each createSampleAreas branch.
     * It is cleared at the end of the synchronous removal, at the end of the drawing task or in
     * its error handler, or one second after a cluster draw. While it is set, both
     * createSampleAreas and the sample button return at once.
     */
    private boolean isDrawSample;//是否执行绘制操作，避免重复操作
    /**
     * Starts true, so samples are drawn as soon as the style config and the sample list have both
     * arrived, without the user tapping the button.
     */
    private boolean isCheckMenuSample = true;    //左下角按钮 划片样本框分析 是否选中
    /**
     * Stays null until the bottom dialog delivers a pick. The confirm button returns it as RESULT,
     * and resetSelectSample clears it on every finished camera move and on every search point that
     * triggers a new lookup.
     */
    private QualityAreasInfoBean selectAreasInfoBean; //选择的样本框数据
    private String sampleQueryRange = "100000";
    private Integer qualityTag = 0;
    /**
     * Built lazily in the cluster branch of createSampleAreas from the sample list current at that
     * moment. removeClusterOverlayS destroys it and nulls it, so the next cluster draw builds a
     * fresh one.
     */
    private LcClusterOverlayS mClusterOverlayS;  /*聚合工具*/
    /**
     * Tag stored on the centre pin marker. The marker click listener compares a String tag with it
     * to decide that the pin was tapped and nearby samples should be fetched.
     */
    private String PIN_OBJ = "大头针";
    /**
     * These quality-area shape and option lists are only emptied by clearMap when the activity is
     * destroyed.
     */
    private List<Polygon> qualityAreasInfoPolygonList = new ArrayList<>();
    private List<Polyline> listPolyline = new ArrayList<>();
    private ArrayList<Marker> qualityAreasInfoMarkerList = new ArrayList<>();
    private ArrayList<MarkerOptions> listMarkerOptions = new ArrayList<>();
    private ArrayList<MarkerOptions> listMarkerOptionsText = new ArrayList<>();
    /**
     * The index of each fence in this list becomes the zIndex of every polygon built from it. The
     * camera listener casts a hit polygon's zIndex back to an index to find the fence and its
     * department name.
     */
    private List<EventProjectFenceBean> listProjectData = new ArrayList<>();//项目围栏数据
    /**
     * Fence polygons kept for two purposes: testing whether the map centre lies inside a project,
     * and showing or hiding fences with the project button without rebuilding them.
     */
    private List<Polygon> listProjectPolygon = new ArrayList<>();//项目围栏面---用于地图点位是否位于项目内

    @Override
    public int getLayoutId() {
        return com.obravik.home_module.R.layout.home_ac_select_sample;
    }

    /**
     * Only changes the look of the project button: green background with white text when checked,
     * white background with grey text otherwise. Callers must keep isCheckMenuProject and the
     * fence visibility in step themselves.
     */
    private void changeBtnProjectState(boolean isCheck) {
        if (isCheck) {
            linMenuProject.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.drawable.common_oval_75d126));
            tvMenuProject.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.obravik.home_module.R.color.white));
        } else {
            linMenuProject.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.drawable.common_oval_white));
            tvMenuProject.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.obravik.home_module.R.color.base_color_686868));
        }
    }

    //改变左下角样本按钮背景样式
    private void changeBtnSampleState(boolean isCheck) {
        // The same two looks as the project button, applied to the sample toggle. The caller flips
        // isCheckMenuSample separately.
        if (isCheck) {
            linMenuSample.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.drawable.common_oval_75d126));
            tvMenuSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.obravik.home_module.R.color.white));
        } else {
            linMenuSample.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.drawable.common_oval_white));
            tvMenuSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.obravik.home_module.R.color.base_color_686868));
        }
    }

    /*清除所有图层*/
    private void clearMap() {
        // Each shape is taken off the map before its list is emptied, and then the pending marker
        // option lists are dropped. An exception is printed and swallowed, so onDestroy still goes
        // on to destroy the map afterwards.
        try {
            if (CollectionUtils.isNotEmpty(qualityAreasInfoPolygonList)) {
                for (Polygon polygon : qualityAreasInfoPolygonList) {
                    polygon.remove();
                }
                qualityAreasInfoPolygonList.clear();
            }

            if (CollectionUtils.isNotEmpty(listPolyline)) {
                for (Polyline line : listPolyline) {
                    line.remove();
                }
                listPolyline.clear();
            }

            clearMarker();

            if (CollectionUtils.isNotEmpty(listMarkerOptions)) {
                listMarkerOptions.clear();
            }
            if (CollectionUtils.isNotEmpty(listMarkerOptionsText)) {
                listMarkerOptionsText.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes every quality-area marker off the map, then empties the list. An empty list is
     * skipped.
     */
    private void clearMarker() {
        if (CollectionUtils.isNotEmpty(qualityAreasInfoMarkerList)) {
            for (Marker marker : qualityAreasInfoMarkerList) {
                marker.remove();
            }
            qualityAreasInfoMarkerList.clear();
        }
    }

    @Override
    public void initEventAndData() {
        // Injection runs before any view or listener is set up, so eventTypeChild and isProject
        // already hold the extras when request code reads them.
        ARouter.getInstance().inject(this);
        mapView = findViewById(com.obravik.home_module.R.id.mapView);
        editText = findViewById(com.obravik.home_module.R.id.editText);
        clearImageView = findViewById(com.obravik.home_module.R.id.clearImageView);
        linSearchType = findViewById(com.obravik.home_module.R.id.lin_search_type);
        tvSearchType = findViewById(com.obravik.home_module.R.id.tv_search_type);
        iconSearchType = findViewById(com.obravik.home_module.R.id.icon_search_type);
        linSearchTypePop = findViewById(com.obravik.home_module.R.id.lin_search_type_pop);
        tvSearchTypeSample = findViewById(com.obravik.home_module.R.id.tv_search_type_sample);
        tvSearchTypeAddress = findViewById(com.obravik.home_module.R.id.tv_search_type_address);
        searchImageView = findViewById(com.obravik.home_module.R.id.searchImageView);
        searchFilletRelativeLayout = findViewById(com.obravik.home_module.R.id.searchFilletRelativeLayout);
        searchRecyclerView = findViewById(com.obravik.home_module.R.id.searchRecyclerView);

        // The search mode starts as address: the label, the green highlight on the address option,
        // the grey sample option and the hidden option popup are all set to match that mode.
        tvSearchType.setText(SEARCH_TYPE_ADDRESS);
        linSearchTypePop.setVisibility(View.GONE);
        tvSearchTypeSample.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.obravik.home_module.R.color.base_color_5C6771));
        tvSearchTypeAddress.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.obravik.home_module.R.color.base_color_75D126));
        iconSearchType.setVisibility(View.VISIBLE);
        // Tapping the search type row toggles the option popup. Picking an option also hides it
        // again.
        linSearchType.setOnClickListener(v -> {
            if (linSearchTypePop.getVisibility() == View.VISIBLE) {
                linSearchTypePop.setVisibility(View.GONE);
            } else {
                linSearchTypePop.setVisibility(View.VISIBLE);
            }
        });
        // Switching to sample mode changes the hint and clears the typed text, so a search always
        // uses a keyword entered in the current mode.
        tvSearchTypeSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearchType.setText(SEARCH_TYPE_SAMPLE);
                editText.setHint("请输入样本框名称");
                editText.setText("");
                tvSearchTypeSample.setTextColor(androidx.core.content.ContextCompat.getColor(SelectSampleActivity.this, com.obravik.home_module.R.color.base_color_75D126));
                tvSearchTypeAddress.setTextColor(androidx.core.content.ContextCompat.getColor(SelectSampleActivity.this, com.obravik.home_module.R.color.base_color_5C6771));
                linSearchTypePop.setVisibility(View.GONE);
            }
        });
        tvSearchTypeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearchType.setText(SEARCH_TYPE_ADDRESS);
                editText.setHint("请输入关键字");
                editText.setText("");
                tvSearchTypeSample.setTextColor(androidx.core.content.ContextCompat.getColor(SelectSampleActivity.this, com.obravik.home_module.R.color.base_color_5C6771));
                tvSearchTypeAddress.setTextColor(androidx.core.content.ContextCompat.getColor(SelectSampleActivity.this, com.obravik.home_module.R.color.base_color_75D126));
                linSearchTypePop.setVisibility(View.GONE);
            }
        });
        // The adapter can hold PoiItemV2 items from an address search or LcAreaSampleListBean
        // items from a keyword search, so the click handler branches on the item's runtime type.
        searchAdapter = new SearchAdapter();
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that NoDoubleClickUtils counts as repeats are ignored, so one item cannot start
            // two camera moves and lookups.
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                if (searchAdapter.getItem(position) instanceof PoiItemV2) {
                    PoiItemV2 tip = (PoiItemV2) searchAdapter.getItem(position);
                    editText.setText(StrUtil.getDefaultValue(tip.getTitle()));
                    editText.setSelection(editText.getText().length());
                    searchFilletRelativeLayout.setVisibility(View.GONE);
                    // The address is built by joining province, city, district and snippet with no
                    // separator. Reverse geocoding overwrites it after the next camera move.
                    currentAddress = tip.getProvinceName() + tip.getCityName() + tip.getAdName() + tip.getSnippet();
                    LatLng latLng = new LatLng(tip.getLatLonPoint().getLatitude(), tip.getLatLonPoint().getLongitude());
                    // The camera moves and samples are fetched again only if the picked point
                    // differs from currentLatLng by more than 50 metres. Example: a POI 30 m away
                    // fills the text and address but keeps the camera, the selection and the
                    // point. A POI 800 m away recentres and opens a new lookup.
                    if (!latLng.equals(currentLatLng) && AMapUtils.calculateLineDistance(currentLatLng, latLng) > 50) {
                        // The camera move later fires onCameraChangeFinish. That sets
                        // currentLatLng again, resets the selection, geocodes and redraws samples
                        // for the new spot.
                        gaodeAmap.changeCameraLocation(latLng);
                        currentLatLng = latLng;
                        resetSelectSample();
                        getNearList();
                    }
                } else if (searchAdapter.getItem(position) instanceof LcAreaSampleListBean) {
                    LcAreaSampleListBean tip = (LcAreaSampleListBean) searchAdapter.getItem(position);
                    searchFilletRelativeLayout.setVisibility(View.GONE);
                    // A keyword result without both coordinates only closes the result list.
                    // Non-numeric coordinate strings make parseDouble throw a
                    // NumberFormatException.
                    if (!StringUtils.isEmpty(tip.getLat()) && !StringUtils.isEmpty(tip.getLon())) {
                        LatLng latLng = new LatLng(Double.parseDouble(tip.getLat()), Double.parseDouble(tip.getLon()));
                        gaodeAmap.changeCameraLocation(latLng);
                        currentLatLng = latLng;
                        resetSelectSample();
                        getNearList();
                    }
                }
            }
        });

        localFrameLayout = findViewById(com.obravik.home_module.R.id.localFrameLayout);
        // The back button closes the screen without setting a result.
        findViewById(com.obravik.home_module.R.id.backFrameLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SelectSampleActivity.this.finish();
            }
        });

        // Only the keyboard's search action starts a search. Returning true consumes that action,
        // and any other action is passed on.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAction();
                    return true;
                }
                return false;
            }
        });
        // Empties the search box and hides the clear button. Search results already shown stay in
        // the list.
        clearImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                editText.setText("");
                clearImageView.setVisibility(View.GONE);
            }
        });
        searchImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                searchAction();
            }
        });
        // Recentres the camera on the device location held by the map helper. The finished move
        // then updates currentLatLng like any other pan.
        localFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                gaodeAmap.changeCameraLocation();
            }
        });


        // Requests samples near currentLatLng. The bottom dialog opens later from showResult when
        // the reply arrives, or a toast reports that nothing was found.
        linSelectSample = findViewById(com.obravik.home_module.R.id.lin_select_sample);     //底部选择样本按钮
        linSelectSample.setOnClickListener(v -> {
            getNearList();
        });
        tvDeleteSelectSample = findViewById(com.obravik.home_module.R.id.tv_delete_select_sample);
        // Drops the current pick, its label and the delete button. The drawn samples stay on the
        // map.
        tvDeleteSelectSample.setOnClickListener(v -> {
            resetSelectSample();
        });
        linMenuSample = findViewById(com.obravik.home_module.R.id.lin_menu_sample);    //左下角样本按钮
        tvMenuSample = findViewById(com.obravik.home_module.R.id.tv_menu_sample);
        linMenuSample.setOnClickListener(v -> {
            // Taps are ignored while a redraw runs, so the button state and the drawn shapes
            // cannot drift apart in the middle of a draw.
            if (isDrawSample) {
                return;
            }

            if (isCheckMenuSample) {
                changeBtnSampleState(false);
            } else {
                changeBtnSampleState(true);
            }
            isCheckMenuSample = !isCheckMenuSample;
            // Turning samples on redraws only if both the style config and the sample list have
            // arrived. Turning them off removes the cluster overlay and every single-sample
            // marker, line and polygon.
            if (isCheckMenuSample) {
                if (!ObjectUtils.isEmpty(areasInfoSettingBeanList) && !ObjectUtils.isEmpty(sampleListBeans)) {
                    createSampleAreas();
                }
            } else {
                removeClusterOverlayS();
                removeSamplePoints();
                removeSamplePolyLines();
                removeSampleLineStartPoints();
                removeSampleAreaPoint();
                removeSamplePolygons();
            }
        });
        linMenuProject = findViewById(com.obravik.home_module.R.id.lin_menu_project);    //左下角项目按钮
        // Shows or hides the existing fence polygons without rebuilding them, then flips the flag.
        // Fences built after this read the flag for their initial visibility.
        linMenuProject.setOnClickListener(v -> {
            if (isCheckMenuProject) {
                changeBtnProjectState(false);
                for (Polygon polygon : listProjectPolygon) {
                    polygon.setVisible(false);
                }
            } else {
                changeBtnProjectState(true);
                for (Polygon polygon : listProjectPolygon) {
                    polygon.setVisible(true);
                }
            }
            isCheckMenuProject = !isCheckMenuProject;
        });
        tvMenuProject = findViewById(com.obravik.home_module.R.id.tv_menu_project);
        linMenuLocation = findViewById(com.obravik.home_module.R.id.lin_menu_location);    //左下角定位按钮
        // When the map helper reports a successful location fix, the camera recentres on it.
        // Otherwise the helper is asked to show its permission dialog.
        linMenuLocation.setOnClickListener(v -> {
            if (gaodeAmap.getLocationIsSuccessful()) {
                gaodeAmap.changeCameraLocation();
            } else {
                gaodeAmap.showPermissionDialog(true);
            }
        });
        tvSelectSample = findViewById(com.obravik.home_module.R.id.tv_select_sample);
        tvLocationProject = findViewById(com.obravik.home_module.R.id.tv_location_project);
        tvSubmit = findViewById(com.obravik.home_module.R.id.tv_submit);
        // Returns whatever is current, even with no pick: RESULT may be null. ADDRESS is whatever
        // currentAddress holds, which the asynchronous geocode may not yet have updated for the
        // latest point.
        tvSubmit.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("RESULT", selectAreasInfoBean);
            intent.putExtra("ADDRESS", currentAddress);
            intent.putExtra("LATLNG", currentLatLng);
            setResult(RESULT_OK, intent);
            this.finish();
        });
    }

    /**
     * Clears the pick, its label and the delete button together, so the label never shows a record
     * that would not be returned.
     */
    private void resetSelectSample() {
        selectAreasInfoBean = null;
        tvSelectSample.setText("");
        tvDeleteSelectSample.setVisibility(View.GONE);
    }

    private void createMarkerInScreenCenter() {
        // The pin is placed at the camera target's pixel position. setPositionByPixels ties it to
        // that screen point, so it stays at the centre while the map pans. The high zIndex and
        // setToTop keep it above the sample markers.
        LatLng latLng = gaodeAmap.mAMap.getCameraPosition().target;
        Point screenPosition = gaodeAmap.mAMap.getProjection().toScreenLocation(latLng);
        Marker aMarker = gaodeAmap.mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .zIndex(5555f)
                .icon(BitmapDescriptorFactory
                        .fromResource(com.obravik.home_module.R.mipmap.common_ic_location_top)));
        aMarker.setToTop();
        aMarker.setObject(PIN_OBJ);
        aMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    //绘制样本框
    @SuppressLint("CheckResult")
    private void createSampleAreas() {
        // The zoom is read once and used both to choose the mode and, further down, for the
        // zoom-18 label threshold.
        float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;
        if (isDrawSample) {
            return;
        }
        if (!isCheckMenuSample || ObjectUtils.isEmpty(sampleListBeans)) {
            // This removal is synchronous, so the guard is released right away in the same branch.
            isDrawSample = true;
            removeSamplePoints();
            removeSamplePolyLines();
            removeSampleLineStartPoints();
            removeSampleAreaPoint();
            removeSamplePolygons();
            removeClusterOverlayS();
            isDrawSample = false;
        } else if (zoom < MAX_ZOOM_SAMPLE) {
            isDrawSample = true;
            //15级以下，画聚合点
            removeSamplePoints();
            removeSamplePolyLines();
            removeSampleLineStartPoints();
            removeSampleAreaPoint();
            removeSamplePolygons();
            // An existing overlay is reused rather than rebuilt, even if sampleListBeans has been
            // replaced since it was made.
            if (mClusterOverlayS == null) {
                mClusterOverlayS = new LcClusterOverlayS(gaodeAmap.mAMap, sampleListBeans, ClusterUtils.dp2px(this, 80f), MAX_ZOOM_SAMPLE, this);
            }
            // The guard is released by a one-second timer instead of by the overlay. Any redraw
            // request in that second after a cluster draw returns without effect.
            new Handler().postDelayed(() -> isDrawSample = false, 1000);
        } else {
            isDrawSample = true;
            removeClusterOverlayS();
            Observable.create(e -> {
                //获取当前屏幕内的地理坐标范围
                LatLngBounds latLngBounds = gaodeAmap.mAMap.getProjection().getVisibleRegion().latLngBounds;

                // The icons are decoded once per redraw and shared by every marker drawn below
                // zoom 18.
                BitmapDescriptor iconSamplePoint = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_sample_point);
                BitmapDescriptor iconSamplePointToday = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_sample_point_today);
                BitmapDescriptor iconSamplePointFiveDay = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_sample_point_five_day);
                BitmapDescriptor iconLineStartPoint = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_line_start_point);
                BitmapDescriptor iconLineStartPointToday = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_line_start_point_today);
                BitmapDescriptor iconLineStartFiveDay = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_line_start_point_five_day);
                BitmapDescriptor iconAreaPoint = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_area_point);
                BitmapDescriptor iconAreaPointToday = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_area_point_today);
                BitmapDescriptor iconAreaPointFiveDay = BitmapDescriptorFactory.fromResource(com.obravik.home_module.R.mipmap.icon_lc_area_point_five_day);

                AreasInfoSettingBean.CssListBean lineBeanToday = null;//今天作业路段样式
                AreasInfoSettingBean.CssListBean lineBeanFiveDay = null;//5天作业路段样式
                AreasInfoSettingBean.CssListBean lineBeanOld = null;//历史作业路段样式
                AreasInfoSettingBean.CssListBean polygonBeanToday = null;//今天作业区域样式
                AreasInfoSettingBean.CssListBean polygonBeanFiveDay = null;//5天作业区域样式
                AreasInfoSettingBean.CssListBean polygonBeanOld = null;//历史作业区域样式
                // Scans the style config. cssType 2 entries style lines and cssType 3 entries
                // style polygons. Within each, cssNameType "1", "2" and "3" fill the old, five-day
                // and today slots. A later entry of the same kind overwrites an earlier one, and a
                // missing kind leaves its slot null, which the drawing passes treat as no style.
                for (AreasInfoSettingBean areasInfoSettingBean : areasInfoSettingBeanList) {
                    if (2 == areasInfoSettingBean.getCssType()) {
                        //样式类型 1：场站范围，2：样本线，3：样本面
                        if (!ObjectUtils.isEmpty(areasInfoSettingBean.getCssList())) for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                            if (StringUtils.equals("1", cssListBean.getCssNameType())) {
                                lineBeanOld = cssListBean;
                            } else if (StringUtils.equals("3", cssListBean.getCssNameType())) {
                                lineBeanToday = cssListBean;
                            } else if (StringUtils.equals("2", cssListBean.getCssNameType())) {
                                lineBeanFiveDay = cssListBean;
                            }
                        }
                    } else if (3 == areasInfoSettingBean.getCssType()) {
                        if (!ObjectUtils.isEmpty(areasInfoSettingBean.getCssList())) for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                            if (StringUtils.equals("1", cssListBean.getCssNameType())) {
                                polygonBeanOld = cssListBean;
                            } else if (StringUtils.equals("3", cssListBean.getCssNameType())) {
                                polygonBeanToday = cssListBean;
                            } else if (StringUtils.equals("2", cssListBean.getCssNameType())) {
                                polygonBeanFiveDay = cssListBean;
                            }
                        }
                    }
                }

                // Sorts records by areasShape, with 1 for faces, 2 for lines and 3 for boxes. The
                // polygon and line passes below draw from the face and line lists. A shape value
                // outside 1 to 3 lands in none of them.
                List<QualityAreasInfoBean> listSampleBox = new ArrayList<>();
                List<QualityAreasInfoBean> listSampleLine = new ArrayList<>();
                List<QualityAreasInfoBean> listSampleFace = new ArrayList<>();
                List<QualityAreasInfoBean> listToday = new ArrayList<>();
                List<QualityAreasInfoBean> listToday5 = new ArrayList<>();
                for (QualityAreasInfoBean qualityAreasInfoBean : sampleListBeans) {
                    if (qualityAreasInfoBean.getAreasShape() == 1) {
                        listSampleFace.add(qualityAreasInfoBean);
                    } else if (qualityAreasInfoBean.getAreasShape() == 2) {
                        listSampleLine.add(qualityAreasInfoBean);
                    } else if (qualityAreasInfoBean.getAreasShape() == 3) {
                        listSampleBox.add(qualityAreasInfoBean);
                    }

                    if (qualityAreasInfoBean.getToDay()) {
                        listToday.add(qualityAreasInfoBean);
                    } else if (qualityAreasInfoBean.getToDay5()) {
                        listToday5.add(qualityAreasInfoBean);
                    }
                }

                //绘制点
                for (int i = 0; i < sampleListBeans.size(); i++) {
                    QualityAreasInfoBean qualityAreasInfoBean = sampleListBeans.get(i);
                    // Every record needs lat and lon to get a marker, including line records,
                    // whose marker is placed at the road start point rather than at lat/lon.
                    if (StringUtils.isEmpty(qualityAreasInfoBean.getLat()) || StringUtils.isEmpty(qualityAreasInfoBean.getLon())) {
                        continue;
                    }
                    if (qualityAreasInfoBean.getAreasShape() == 1) {
                        //面
                        double lat = 0, lon = 0;
                        if (!StringUtils.isEmpty(qualityAreasInfoBean.getLat()) && !StringUtils.isEmpty(qualityAreasInfoBean.getLon())) {
                            lat = Double.parseDouble(qualityAreasInfoBean.getLat());
                            lon = Double.parseDouble(qualityAreasInfoBean.getLon());
                        }
                        LatLng latLng = new LatLng(lat, lon);
                        //查找id相同的点
                        int keyIndex = -1;
                        for (int j = 0; j < sampleAreaPoint.size(); j++) {
                            Marker marker = sampleAreaPoint.get(j);
                            QualityAreasInfoBean samItem = (QualityAreasInfoBean) marker.getObject();
                            if (samItem.getId() > 0 && samItem.getId() == qualityAreasInfoBean.getId()) {
                                keyIndex = j;
                            }
                        }
                        if (keyIndex != -1) {
                            //选择刷新的Marker
                            Marker selectMarker = sampleAreaPoint.get(keyIndex);
                            if (!latLngBounds.contains(latLng)) {
                                //如果屏幕中不存在点需要删除
                                selectMarker.remove();
                                // The index comes from the search that just finished, so it still
                                // points at selectMarker when the entry is removed.
                                sampleAreaPoint.remove(keyIndex);
                            } else {
                                // Exact double comparison: the marker moves only when a coordinate
                                // differs at all, which avoids setting an unchanged position.
                                if (selectMarker.getPosition().latitude != lat || selectMarker.getPosition().longitude != lon) {
                                    //位置不同需要更新位置
                                    selectMarker.setPosition(latLng);
                                }
                                //需要更新绑定参数
                                selectMarker.setObject(qualityAreasInfoBean);
                                //更新参数
                                if (zoom >= 18f) {
                                    View icon = View.inflate(this, com.obravik.home_module.R.layout.view_lc_marker_sample_area_point, null);
                                    ImageView img = icon.findViewById(com.obravik.home_module.R.id.icon);
                                    if (qualityAreasInfoBean.getToDay()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_area_point_today));
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_area_point_five_day));
                                    } else {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_area_point));
                                    }
                                    TextView name = icon.findViewById(com.obravik.home_module.R.id.tv_name);
                                    if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr() + "：" + qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr());
                                    } else {
                                        name.setText("");
                                    }
                                    selectMarker.setIcon(BitmapDescriptorFactory.fromView(icon));
                                    selectMarker.setAnchor(0.5f, 0.8f);
                                } else {
                                    if (qualityAreasInfoBean.getToDay()) {
                                        selectMarker.setIcon(iconAreaPointToday);
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        selectMarker.setIcon(iconAreaPointFiveDay);
                                    } else {
                                        selectMarker.setIcon(iconAreaPoint);
                                    }
                                    selectMarker.setAnchor(0.5f, 1f);
                                }
                            }

                        } else {
                            // New markers are added only for points inside the captured bounds.
                            // Off-screen samples get their marker on a later redraw, once the view
                            // covers them.
                            if (latLngBounds.contains(latLng)) {
                                //如果不存点需要添加，在屏幕中
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                                if (zoom >= 18f) {
                                    View icon = View.inflate(this, com.obravik.home_module.R.layout.view_lc_marker_sample_area_point, null);
                                    ImageView img = icon.findViewById(com.obravik.home_module.R.id.icon);
                                    if (qualityAreasInfoBean.getToDay()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_area_point_today));
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_area_point_five_day));
                                    } else {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_area_point));
                                    }
                                    TextView name = icon.findViewById(com.obravik.home_module.R.id.tv_name);
                                    if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr() + "：" + qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr());
                                    } else {
                                        name.setText("");
                                    }
                                    markerOptions.icon(BitmapDescriptorFactory.fromView(icon));
                                    markerOptions.anchor(0.5f, 0.8f);
                                } else {
                                    if (qualityAreasInfoBean.getToDay()) {
                                        markerOptions.icon(iconAreaPointToday);
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        markerOptions.icon(iconAreaPointFiveDay);
                                    } else {
                                        markerOptions.icon(iconAreaPoint);
                                    }
                                    markerOptions.anchor(0.5f, 1f);
                                }
                                Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                                marker.setObject(qualityAreasInfoBean);
                                sampleAreaPoint.add(marker);
                            }
                        }
                    } else if (qualityAreasInfoBean.getAreasShape() == 2) {
                        //线
                        double lat = 0, lon = 0;
                        // Empty road-start fields leave the point at 0,0. A marker is then added
                        // only if the visible bounds contain 0,0.
                        if (!StringUtils.isEmpty(qualityAreasInfoBean.getRoadStartLat()) && !StringUtils.isEmpty(qualityAreasInfoBean.getRoadStartLon())) {
                            lat = Double.parseDouble(qualityAreasInfoBean.getRoadStartLat());
                            lon = Double.parseDouble(qualityAreasInfoBean.getRoadStartLon());
                        }
                        LatLng latLng = new LatLng(lat, lon);

                        //查找id相同的点
                        int keyIndex = -1;
                        for (int j = 0; j < sampleLineStartPoints.size(); j++) {
                            Marker marker = sampleLineStartPoints.get(j);
                            QualityAreasInfoBean samItem = (QualityAreasInfoBean) marker.getObject();
                            if (samItem.getId() > 0 && samItem.getId() == qualityAreasInfoBean.getId()) {
                                keyIndex = j;
                            }
                        }
                        if (keyIndex != -1) {
                            //选择刷新的Marker
                            Marker selectMarker = sampleLineStartPoints.get(keyIndex);
                            if (!latLngBounds.contains(latLng)) {
                                //如果屏幕中不存在点需要删除
                                selectMarker.remove();
                                sampleLineStartPoints.remove(keyIndex);
                            } else {
                                if (selectMarker.getPosition().latitude != lat || selectMarker.getPosition().longitude != lon) {
                                    //位置不同需要更新位置
                                    selectMarker.setPosition(latLng);
                                }
                                //需要更新绑定参数
                                selectMarker.setObject(qualityAreasInfoBean);
                                //更新参数
                                if (zoom >= 18f) {
                                    View icon = View.inflate(this, com.obravik.home_module.R.layout.view_lc_marker_sample_start_point, null);
                                    ImageView img = icon.findViewById(com.obravik.home_module.R.id.icon);
                                    if (qualityAreasInfoBean.getToDay()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_line_start_point_today));
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_line_start_point_five_day));
                                    } else {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_line_start_point));
                                    }
                                    TextView name = icon.findViewById(com.obravik.home_module.R.id.tv_name);
                                    if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr() + "：" + qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr());
                                    } else {
                                        name.setText("");
                                    }
                                    selectMarker.setIcon(BitmapDescriptorFactory.fromView(icon));
                                    selectMarker.setAnchor(0.5f, 0.8f);
                                } else {
                                    if (qualityAreasInfoBean.getToDay()) {
                                        selectMarker.setIcon(iconLineStartPointToday);
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        selectMarker.setIcon(iconLineStartFiveDay);
                                    } else {
                                        selectMarker.setIcon(iconLineStartPoint);
                                    }
                                    selectMarker.setAnchor(0.5f, 1f);
                                }
                            }

                        } else {
                            if (latLngBounds.contains(latLng)) {
                                //如果不存点需要添加，在屏幕中
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                                if (zoom >= 18f) {
                                    View icon = View.inflate(this, com.obravik.home_module.R.layout.view_lc_marker_sample_start_point, null);
                                    ImageView img = icon.findViewById(com.obravik.home_module.R.id.icon);
                                    if (qualityAreasInfoBean.getToDay()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_line_start_point_today));
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_line_start_point_five_day));
                                    } else {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_line_start_point));
                                    }
                                    TextView name = icon.findViewById(com.obravik.home_module.R.id.tv_name);
                                    if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr() + "：" + qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr());
                                    } else {
                                        name.setText("");
                                    }
                                    markerOptions.icon(BitmapDescriptorFactory.fromView(icon));
                                    markerOptions.anchor(0.5f, 0.8f);
                                } else {
                                    if (qualityAreasInfoBean.getToDay()) {
                                        markerOptions.icon(iconLineStartPointToday);
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        markerOptions.icon(iconLineStartFiveDay);
                                    } else {
                                        markerOptions.icon(iconLineStartPoint);
                                    }
                                    markerOptions.anchor(0.5f, 1f);
                                }
                                Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                                marker.setObject(qualityAreasInfoBean);
                                sampleLineStartPoints.add(marker);
                            }
                        }

                    } else if (qualityAreasInfoBean.getAreasShape() == 3) {
                        //点
                        double lat = 0, lon = 0;
                        if (!StringUtils.isEmpty(qualityAreasInfoBean.getLat()) && !StringUtils.isEmpty(qualityAreasInfoBean.getLon())) {
                            lat = Double.parseDouble(qualityAreasInfoBean.getLat());
                            lon = Double.parseDouble(qualityAreasInfoBean.getLon());
                        }
                        LatLng latLng = new LatLng(lat, lon);

                        //查找id相同的点
                        int keyIndex = -1;
                        for (int j = 0; j < samplePoints.size(); j++) {
                            Marker marker = samplePoints.get(j);
                            QualityAreasInfoBean samItem = (QualityAreasInfoBean) marker.getObject();
                            if (samItem.getId() > 0 && samItem.getId() == qualityAreasInfoBean.getId()) {
                                keyIndex = j;
                            }
                        }
                        if (keyIndex != -1) {
                            //选择刷新的Marker
                            Marker selectMarker = samplePoints.get(keyIndex);
                            if (!latLngBounds.contains(latLng)) {
                                //如果屏幕中不存在点需要删除
                                selectMarker.remove();
                                samplePoints.remove(keyIndex);
                            } else {
                                if (selectMarker.getPosition().latitude != lat || selectMarker.getPosition().longitude != lon) {
                                    //位置不同需要更新位置
                                    selectMarker.setPosition(latLng);
                                }
                                //需要更新绑定参数
                                selectMarker.setObject(qualityAreasInfoBean);
                                //更新参数
                                if (zoom >= 18f) {
                                    View icon = View.inflate(this, com.obravik.home_module.R.layout.view_lc_marker_sample_point, null);
                                    decor.DecorViewHelper.getInstance().apply(icon);
                                    ImageView img = icon.findViewById(com.obravik.home_module.R.id.icon);
                                    if (qualityAreasInfoBean.getToDay()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_sample_point_today));
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_sample_point_five_day));
                                    } else {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_sample_point));
                                    }
                                    TextView name = icon.findViewById(com.obravik.home_module.R.id.tv_name);
                                    if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr() + "：" + qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr());
                                    } else {
                                        name.setText("");
                                    }
                                    selectMarker.setIcon(BitmapDescriptorFactory.fromView(icon));
                                } else {
                                    if (qualityAreasInfoBean.getToDay()) {
                                        selectMarker.setIcon(iconSamplePointToday);
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        selectMarker.setIcon(iconSamplePointFiveDay);
                                    } else {
                                        selectMarker.setIcon(iconSamplePoint);
                                    }
                                }
                            }

                        } else {
                            if (latLngBounds.contains(latLng)) {
                                //如果不存点需要添加，在屏幕中
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                                if (zoom >= 18f) {
                                    View icon = View.inflate(this, com.obravik.home_module.R.layout.view_lc_marker_sample_point, null);
                                    decor.DecorViewHelper.getInstance().apply(icon);
                                    ImageView img = icon.findViewById(com.obravik.home_module.R.id.icon);
                                    if (qualityAreasInfoBean.getToDay()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_sample_point_today));
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_sample_point_five_day));
                                    } else {
                                        img.setBackground(androidx.core.content.ContextCompat.getDrawable(this, com.obravik.home_module.R.mipmap.icon_lc_sample_point));
                                    }
                                    TextView name = icon.findViewById(com.obravik.home_module.R.id.tv_name);
                                    if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr() + "：" + qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getKeyAreasName())) {
                                        name.setText(qualityAreasInfoBean.getKeyAreasName());
                                    } else if (!StringUtils.isEmpty(qualityAreasInfoBean.getSiteTypeNameAbbr())) {
                                        name.setText(qualityAreasInfoBean.getSiteTypeNameAbbr());
                                    } else {
                                        name.setText("");
                                    }
                                    markerOptions.icon(BitmapDescriptorFactory.fromView(icon));
                                } else {
                                    if (qualityAreasInfoBean.getToDay()) {
                                        markerOptions.icon(iconSamplePointToday);
                                    } else if (qualityAreasInfoBean.getToDay5()) {
                                        markerOptions.icon(iconSamplePointFiveDay);
                                    } else {
                                        markerOptions.icon(iconSamplePoint);
                                    }
                                }
                                // Box markers are centred on their point, while face and line
                                // markers hang from it by the bottom of the icon.
                                markerOptions.anchor(0.5f, 0.5f);
                                Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                                marker.setObject(qualityAreasInfoBean);
                                samplePoints.add(marker);
                            }
                        }
                    }
                }
                //绘制面
                if (ObjectUtils.isEmpty(samplePolygons)) {
                    for (int i = 0; i < listSampleFace.size(); i++) {
                        QualityAreasInfoBean qualityAreasInfoBean = listSampleFace.get(i);
                        if (StringUtils.isEmpty(qualityAreasInfoBean.getAreasRange())) {
                            continue;
                        }
                        // areasRange holds JSON for a list of rings, each a list of lat/lng
                        // objects. Each ring becomes its own polygon with the record's style.
                        List<List<LatLngBean>> latLngBeanList = GsonUtils.fromJson(qualityAreasInfoBean.getAreasRange(), new TypeToken<List<List<LatLngBean>>>() {
                        }.getType());
                        for (List<LatLngBean> itemLatList : latLngBeanList) {
                            List<LatLng> latLngList = new ArrayList<>();
                            for (LatLngBean itemLatLng : itemLatList) {
                                latLngList.add(new LatLng(itemLatLng.getLat(), itemLatLng.getLng()));
                            }
                            int fillColorInt = 0;//填充色
                            String lineColorStr;//线色
                            String cssSizeStr;//线粗
                            // The style falls back from today to five-day to old. A today record
                            // with no today style uses five-day only if its five-day flag is also
                            // set, otherwise old. Example: a today-only record without a today
                            // style takes the old style. With no matching style at all, both
                            // strings are null and the ring is skipped.
                            if (qualityAreasInfoBean.getToDay() && !ObjectUtils.isEmpty(polygonBeanToday)) {
                                //今天的样式
                                fillColorInt = FootPrintUtils.str2AlphaColor(polygonBeanToday.getFillColor(), polygonBeanToday.getTransparency());
                                lineColorStr = !StringUtils.isEmpty(polygonBeanToday.getLineColor()) ? polygonBeanToday.getLineColor() : "";
                                cssSizeStr = !StringUtils.isEmpty(polygonBeanToday.getCssSize()) ? polygonBeanToday.getCssSize() : "";
                            } else {
                                if (qualityAreasInfoBean.getToDay5() && !ObjectUtils.isEmpty(polygonBeanFiveDay)) {
                                    //五日内的样式
                                    fillColorInt = FootPrintUtils.str2AlphaColor(polygonBeanFiveDay.getFillColor(), polygonBeanFiveDay.getTransparency());
                                    lineColorStr = !StringUtils.isEmpty(polygonBeanFiveDay.getLineColor()) ? polygonBeanFiveDay.getLineColor() : "";
                                    cssSizeStr = !StringUtils.isEmpty(polygonBeanFiveDay.getCssSize()) ? polygonBeanFiveDay.getCssSize() : "";
                                } else if (!ObjectUtils.isEmpty(polygonBeanOld)) {
                                    //历史的样式
                                    fillColorInt = FootPrintUtils.str2AlphaColor(polygonBeanOld.getFillColor(), polygonBeanOld.getTransparency());
                                    lineColorStr = (!ObjectUtils.isEmpty(polygonBeanOld) && !StringUtils.isEmpty(polygonBeanOld.getLineColor())) ? polygonBeanOld.getLineColor() : "";
                                    cssSizeStr = (!ObjectUtils.isEmpty(polygonBeanOld) && !StringUtils.isEmpty(polygonBeanOld.getCssSize())) ? polygonBeanOld.getCssSize() : "";
                                } else {
                                    lineColorStr = null;
                                    cssSizeStr = null;
                                }
                            }
                            // A ring is drawn only with a non-zero fill colour int and a non-empty
                            // line colour and width. Otherwise that ring is skipped and the next
                            // ring is tried.
                            if (fillColorInt == 0 || StringUtils.isEmpty(lineColorStr) || StringUtils.isEmpty(cssSizeStr)) {
                                continue;
                            }
                            // If the width or the colour string cannot be parsed, the exception
                            // ends the task in the error handler, which clears the guard. Shapes
                            // added before the failure stay on the map and in their lists.
                            Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions().addAll(latLngList).strokeWidth(Float.parseFloat(cssSizeStr)).strokeColor(Color.parseColor(lineColorStr)).fillColor(fillColorInt));
                            samplePolygons.add(polygon);
                        }
                    }
                }

                //绘制线
                if (ObjectUtils.isEmpty(samplePolylines)) {
                    for (int i = 0; i < listSampleLine.size(); i++) {
                        QualityAreasInfoBean qualityAreasInfoBean = listSampleLine.get(i);
                        if (StringUtils.isEmpty(qualityAreasInfoBean.getAreasRange())) {
                            continue;
                        }
                        List<List<LatLngBean>> latLngBeanList = GsonUtils.fromJson(qualityAreasInfoBean.getAreasRange(), new TypeToken<List<List<LatLngBean>>>() {
                        }.getType());
                        for (List<LatLngBean> itemLatList : latLngBeanList) {
                            List<LatLng> latLngList = new ArrayList<>();
                            for (LatLngBean itemLatLng : itemLatList) {
                                latLngList.add(new LatLng(itemLatLng.getLat(), itemLatLng.getLng()));
                            }
                            String lineColorStr;//线色
                            String cssSizeStr;//线粗
                            if (qualityAreasInfoBean.getToDay() && !ObjectUtils.isEmpty(lineBeanToday)) {
                                //今天的样式
                                lineColorStr = !StringUtils.isEmpty(lineBeanToday.getLineColor()) ? lineBeanToday.getLineColor() : "";
                                cssSizeStr = !StringUtils.isEmpty(lineBeanToday.getCssSize()) ? lineBeanToday.getCssSize() : "";
                            } else {
                                if (qualityAreasInfoBean.getToDay5() && !ObjectUtils.isEmpty(lineBeanFiveDay)) {
                                    //五天内的样式
                                    lineColorStr = !StringUtils.isEmpty(lineBeanFiveDay.getLineColor()) ? lineBeanFiveDay.getLineColor() : "";
                                    cssSizeStr = !StringUtils.isEmpty(lineBeanFiveDay.getCssSize()) ? lineBeanFiveDay.getCssSize() : "";
                                } else if (!ObjectUtils.isEmpty(lineBeanOld)) {
                                    //多5天以前的样式
                                    lineColorStr = !StringUtils.isEmpty(lineBeanOld.getLineColor()) ? lineBeanOld.getLineColor() : "";
                                    cssSizeStr = !StringUtils.isEmpty(lineBeanOld.getCssSize()) ? lineBeanOld.getCssSize() : "";
                                } else {
                                    lineColorStr = null;
                                    cssSizeStr = null;
                                }
                            }
                            if (StringUtils.isEmpty(lineColorStr) || StringUtils.isEmpty(cssSizeStr)) {
                                continue;
                            }
                            // The line width and colour come straight from the config strings, so
                            // a malformed value throws here and lands in the error handler.
                            Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().addAll(latLngList).width(Float.parseFloat(cssSizeStr)).color(Color.parseColor(lineColorStr)));
                            samplePolylines.add(polyline);
                        }
                    }
                }
                // The guard is released only at the end of the task. Nothing is emitted, so the
                // success consumer is never called.
                isDrawSample = false;
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {

            }, e -> {
                // Clearing the guard here means a failed redraw does not block later camera moves
                // or toggles.
                isDrawSample = false;
                e.printStackTrace();
            });
        }
    }

    /**
     * Returns a style entry for a shape: val 1 reads cssType 3, val 2 reads cssType 2 and val 3
     * reads cssType 1. Each inner loop records every entry it visits and stops early at "3" when
     * isCS is set or at "2" when isSS is set. Otherwise the last entry wins. Example: entries "1",
     * "2", "3" with only isSS set return the "2" entry. A later matching config overwrites an
     * earlier result.
     */
    private AreasInfoSettingBean.CssListBean getConfig(Integer val, Boolean isCS, Boolean isSS) {
        AreasInfoSettingBean.CssListBean cssListBeanSC = null;
        for (AreasInfoSettingBean areasInfoSettingBean : areasInfoSettingBeanList) {
            if (val == 1 && areasInfoSettingBean.getCssType() == 3) {
                for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                    cssListBeanSC = cssListBean;
                    if (isCS && StringUtils.equals("3", cssListBean.getCssNameType())) {
                        break;
                    }
                    if (isSS && StringUtils.equals("2", cssListBean.getCssNameType())) {
                        break;
                    }
                }
            }
            if (val == 3 && areasInfoSettingBean.getCssType() == 1) {
                for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                    cssListBeanSC = cssListBean;
                    if (isCS && StringUtils.equals("3", cssListBean.getCssNameType())) {
                        break;
                    }
                    if (isSS && StringUtils.equals("2", cssListBean.getCssNameType())) {
                        break;
                    }
                }
            }

            if (val == 2 && areasInfoSettingBean.getCssType() == 2) {
                for (AreasInfoSettingBean.CssListBean cssListBean : areasInfoSettingBean.getCssList()) {
                    cssListBeanSC = cssListBean;
                    if (isCS && StringUtils.equals("3", cssListBean.getCssNameType())) {
                        break;
                    }
                    if (isSS && StringUtils.equals("2", cssListBean.getCssNameType())) {
                        break;
                    }
                }
            }
        }
        return cssListBeanSC;
    }

    /**
     * Builds a flat marker at the parsed lat/lon. Type 1 uses area icons, type 2 line start icons
     * and type 3 box icons with their own layout, each picked by today, five-day or old status.
     * The name is shown only when showName is set. Any other type gets no inflated view.
     */
    private MarkerOptions markerOptions(int type, String lat, String lon, Boolean isToday, Boolean isToday5, boolean showName, String name) {
        LayoutInflater inflater = LayoutInflater.from(atys);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lon);
        markerOptions.position(new LatLng(latitude, longitude));
        TextView tvName = null;
        View view;
        if (type == 1) {
            view = inflater.inflate(com.obravik.home_module.R.layout.home_cluster_quality_layout, null);
            tvName = view.findViewById(com.obravik.home_module.R.id.tv_name);
            ImageView img = view.findViewById(com.obravik.home_module.R.id.img);
            if (isToday) {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_area_point_today);
            } else if (isToday5) {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_area_point_five_day);
            } else {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_area_point);
            }
        } else if (type == 2) {
            view = inflater.inflate(com.obravik.home_module.R.layout.home_cluster_quality_layout, null);
            tvName = view.findViewById(com.obravik.home_module.R.id.tv_name);
            ImageView img = view.findViewById(com.obravik.home_module.R.id.img);
            if (isToday) {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_line_start_point_today);
            } else if (isToday5) {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_line_start_point_five_day);
            } else {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_line_start_point);
            }
        } else if (type == 3) {
            view = inflater.inflate(com.obravik.home_module.R.layout.home_cluster_quality_layouts, null);
            tvName = view.findViewById(com.obravik.home_module.R.id.tv_name);
            ImageView img = view.findViewById(com.obravik.home_module.R.id.img);
            if (isToday) {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_sample_point_today);
            } else if (isToday5) {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_sample_point_five_day);
            } else {
                img.setImageResource(com.obravik.home_module.R.mipmap.icon_lc_sample_point);
            }
        } else {
            view = null;
        }
        if (tvName != null) {
            if (showName) {
                tvName.setText(name);
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.GONE);
            }
        }
        decor.DecorViewHelper.getInstance().apply(view);
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        return markerOptions;
    }


    private void searchAction() {
        // Empty input only shows a toast. In address mode a loading dialog appears and a POI
        // search runs; getPoiResult hides the dialog. In sample mode a keyword request is sent
        // around currentLatLng.
        keyWords = StrUtil.getDefaultValue(editText.getText());
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.show("请输入关键字后再搜索");
            return;
        }
        if (StringUtils.equals(SEARCH_TYPE_ADDRESS, tvSearchType.getText().toString())) {
            showDialog();
            gaodeAmap.searchPoi(atys, keyWords);
        } else if (StringUtils.equals(SEARCH_TYPE_SAMPLE, tvSearchType.getText().toString())) {
            getNearListByKeyword();
        }
    }

    private void searchAddress() {
        //逆解析
        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(atys, new IGaodeLocationListener() {
            @Override
            public void getGeocodeSearch(RegeocodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.getRegeocodeAddress() != null && reverseGeoCodeResult.getRegeocodeAddress().getFormatAddress() != null && reverseGeoCodeResult.getRegeocodeQuery() != null && reverseGeoCodeResult.getRegeocodeQuery().getPoint() != null && reverseGeoCodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                    currentAddress = reverseGeoCodeResult.getRegeocodeAddress().getFormatAddress();
                }
            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void getMarkerClick(Marker poiMarker) {

            }
        });
        // The query looks around currentLatLng within a 200 metre radius, using the AMap
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), 200, GeocodeSearch.AMAP);
        geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
    }

    //查找附近的样本框
    private void getNearList() {
        // The reply arrives in showResult as getNearDatas and opens the bottom dialog. The project
        // id is read from storage on each call.
        if (currentLatLng == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("lat", currentLatLng.latitude);
        map.put("lon", currentLatLng.longitude);
        map.put("eventTypeChild", eventTypeChild);
        mPresenter.getNearDatas(map, "getNearDatas");
    }

    private void getProjectByType() {
        // Fetches the project fences for the injected event type. The reply arrives as
        // getProjectByType and is turned into fence polygons.
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("eventTypeChild", eventTypeChild);
        mPresenter.getProjectByType(map, "getProjectByType");
    }

    //查找关键字的样本框
    private void getNearListByKeyword() {
        // Sends an empty eventTypeChild in place of the injected value, together with the typed
        // keywords and the current point. The reply arrives as getSampleByKeyword and fills the
        // search list.
        if (currentLatLng == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("lon", currentLatLng.longitude);
        map.put("lat", currentLatLng.latitude);
        map.put("eventTypeChild", "");
        map.put("sampleName", keyWords);
        mPresenter.getAreaSampleByKeyword(map, "getSampleByKeyword");
    }

    private void showSelectDialog() {
        try {
            // The dialog is created once and reused, and its list is set after show, so each call
            // refreshes the items shown. Its callback stores the pick and labels it. The delete
            // button appears only for a non-empty name, so a pick with an empty name is still
            // returned but cannot be deleted from the bar.
            if (CollectionUtils.isNotEmpty(qualityAreasInfoBeanList)) {
                if (bottomSelectDialog == null) {
                    bottomSelectDialog = new BottomSelectDialog(atys, areaObj -> {
                        bottomSelectDialog.dismiss();
                        selectAreasInfoBean = areaObj;
                        if (areaObj != null) {
                            tvSelectSample.setText(areaObj.getKeyAreasName());
                        } else {
                            tvSelectSample.setText("");
                        }
                        tvDeleteSelectSample.setVisibility(StringUtils.isEmpty(tvSelectSample.getText().toString()) ? View.GONE : View.VISIBLE);
                    });
                }
                bottomSelectDialog.show();
                bottomSelectDialog.setList(qualityAreasInfoBeanList);
            } else {
                ToastUtils.show("当前位置没有找到合适的样本数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isStart() {
        // Starts the load chain: the style config reply requests the sample list, whose reply
        // draws samples. A stored location with both coordinates greater than 0 becomes the start
        // point and fetches nearby samples at once. Example: latitude -33 fails the test and waits
        // for the first camera move.
        mPresenter.getSampleStyleConfig("getAllAreaSample");
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (locationInfo != null && locationInfo.getLat() > 0 && locationInfo.getLon() > 0) {
            currentLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
            getNearList();
        }
        // Project mode checks the button, so fences built from the reply start visible. The button
        // itself is hidden when isProject is not "1".
        if (StringUtils.equals("1", isProject)) {
            isCheckMenuProject = true;
            changeBtnProjectState(true);
            getProjectByType();
        }
        linMenuProject.setVisibility(StringUtils.equals("1", isProject) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showError(String err) {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public ICityPatrolGongContract.Presenter initPresenter() {
        return new CityPatrolGongPresenter();
    }

    @Override
    public void showResult(Object obj, String type) {
        if (StringUtils.equals(type, "getSampleByKeyword")) {
            // This local list is separate from the sampleListBeans field, so keyword results fill
            // the search panel without changing what is drawn on the map.
            List<LcAreaSampleListBean> sampleListBeans = (List<LcAreaSampleListBean>) obj;
            if (ObjectUtils.isEmpty(sampleListBeans)) {
                searchAdapter.setNewData(null);
                searchFilletRelativeLayout.setVisibility(View.GONE);
                ToastUtils.show("未查询到样本框");
            } else {
                searchAdapter.setNewData(sampleListBeans);
                searchFilletRelativeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.equals(type, "getAllAreaSample")) {
                // The sample list is requested only after the style config arrives. That ordering
                // ensures areasInfoSettingBeanList is set before createSampleAreas loops over it.
                areasInfoSettingBeanList = (List<AreasInfoSettingBean>) obj;
                mPresenter.getAreasInfoList("getAreasInfoList");
            } else if (TextUtils.equals(type, "getAreasInfoList")) {
                sampleListBeans = (List<QualityAreasInfoBean>) obj;
                // An empty or null sample list returns before drawing, and whatever was drawn
                // before stays on the map.
                if (CollectionUtils.isEmpty(sampleListBeans)) {
                    return;
                }
                createSampleAreas();
            } else if (TextUtils.equals(type, "getNearDatas")) {
                qualityAreasInfoBeanList = (List<QualityAreasInfoBean>) obj;
                // Any open dialog is closed first, so the dialog shows the refreshed nearby list
                // or, when nothing was found, is no longer open.
                if (bottomSelectDialog != null && bottomSelectDialog.isShowing()) {
                    bottomSelectDialog.dismiss();
                }
                if (CollectionUtils.isNotEmpty(qualityAreasInfoBeanList)) {
                    showSelectDialog();
                } else {
                    ToastUtils.show("没有找到附近的样本数据");
                }
            } else if (TextUtils.equals(type, "getProjectByType")) {
                listProjectData = (List<EventProjectFenceBean>) obj;
                // A null fence list stops here. Fences are added to listProjectPolygon and are
                // never removed by this code.
                if (listProjectData == null) {
                    return;
                }
                // Builds fence polygons in a task posted to the main thread. Each ring's zIndex is its fence's index
                // in listProjectData, and visibility follows the project button state at the
                // moment of creation.
                Observable.create(e -> {
                    for (int i = 0; i < listProjectData.size(); i++) {
                        EventProjectFenceBean eventProjectFenceBean = listProjectData.get(i);
                        if (StringUtils.isEmpty(eventProjectFenceBean.getAreasRange())) {
                            continue;
                        }
                        List<List<LatLngBean>> latLngBeanList = GsonUtils.fromJson(eventProjectFenceBean.getAreasRange(), new TypeToken<List<List<LatLngBean>>>() {
                        }.getType());
                        for (List<LatLngBean> itemLatList : latLngBeanList) {
                            List<LatLng> latLngList = new ArrayList<>();
                            for (LatLngBean itemLatLng : itemLatList) {
                                latLngList.add(new LatLng(itemLatLng.getLat(), itemLatLng.getLng()));
                            }
                            if (ObjectUtils.isEmpty(latLngList)) {
                                continue;
                            }
                            // Fences use a fixed stroke width and fixed stroke and fill colours
                            // rather than the style config. Rings that parse to no points are
                            // skipped.
                            Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions().addAll(latLngList).strokeWidth(3).strokeColor(Color.parseColor("#3F7C22")).fillColor(Color.parseColor("#4D3F7C22")).visible(isCheckMenuProject).zIndex(i));
                            listProjectPolygon.add(polygon);
                        }
                        e.onComplete();
                    }
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapView is read right after super.onCreate returns, so it must already be bound by then.
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        mapView.onCreate(savedInstanceState);
        // The map-loaded callback places the centre pin, because the camera position and
        // projection it reads are available at that point.
        gaodeAmap = new CommonGaoDeAMap(atys, mapView, true, true, false, this, new IMapLoader() {
            @Override
            public void onMapLoader() {
                createMarkerInScreenCenter();
            }
        });
        // The custom map style is loaded from two files in the app's assets.
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions().setEnable(true).setStyleDataPath("file:///android_asset/style.data").setStyleExtraPath("file:///android_asset/style_extra.data");
        gaodeAmap.mAMap.setCustomMapStyle(customMapStyleOptions);
        // A tap on the pin fetches nearby samples. A tap on a cluster holding more than one sample
        // zooms to fit all of its points with 200 px padding. Returning true for every marker
        // consumes the tap, so the map SDK's own marker handling does not run.
        gaodeAmap.mAMap.setOnMarkerClickListener(marker -> {
            if (marker.getObject() instanceof String) {
                String sign = (String) marker.getObject();
                if (StringUtils.equals(PIN_OBJ, sign)) {
                    getNearList();
                }
            } else if (marker.getObject() instanceof LcClusterS) {
                LcClusterS cluster = (LcClusterS) marker.getObject();
                // A cluster holding a single sample, or none, does nothing when tapped.
                // Non-numeric coordinates in a cluster item make parseDouble throw.
                if (!ObjectUtils.isEmpty(cluster.getClusterItems()) && cluster.getClusterItems().size() > 1) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for (QualityAreasInfoBean bean : cluster.getClusterItems()) {
                        boundsBuilder.include(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon())));
                    }
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
                }
            }
            return true;
        });
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every finished move makes the new centre the point used by nearby lookups,
                // geocoding and the returned LATLNG. The project label is blanked before the fence
                // test.
                if (cameraPosition != null && cameraPosition.target != null) {
                    MLog.e("移动完成：" + cameraPosition.target + ",zoom:" + cameraPosition.zoom);
                    currentLatLng = cameraPosition.target;
                    tvLocationProject.setText("");
                    // The first fence containing the centre labels the project and ends the search.
                    // Selection reset, the address lookup, the event post and the sample redraw
                    // then run for every move.
                    if (!ObjectUtils.isEmpty(listProjectPolygon)) {
                        for (Polygon polygon : listProjectPolygon) {
                            if (polygon.contains(currentLatLng)) {
                                // Casts the polygon's zIndex back to its fence index. Example: a
                                // polygon built from the fence at index 2 has zIndex 2.0 and maps
                                // to listProjectData.get(2).
                                EventProjectFenceBean projectFenceBean = listProjectData.get((int) polygon.getZIndex());
                                if (projectFenceBean != null) {
                                    tvLocationProject.setText(StrUtil.getDefaultValue(projectFenceBean.getDepName()));
                                }
                                break;
                            }
                        }
                    }
                    resetSelectSample();
                    searchAddress();
                    EventBusUtils.post(-1171, "");
                    createSampleAreas();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Map shapes are removed and their lists emptied before the map helper is destroyed. An
        // open dialog is dismissed so it does not outlive the activity.
        super.onDestroy();
        clearMap();
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        if (bottomSelectDialog != null && bottomSelectDialog.isShowing()) {
            bottomSelectDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Forwards the pause to the map helper. The null check covers a helper that was never
        // created.
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onResume() {
        // Forwards the resume to the map helper, guarded the same way as pause.
        super.onResume();
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }
    }

    private void removeSamplePoints() {
        // Takes every box marker off the map, then empties the list. An empty list returns at
        // once, and any exception is printed and swallowed.
        try {
            if (ObjectUtils.isEmpty(samplePoints)) {
                return;
            }
            for (Marker marker : samplePoints) {
                marker.remove();
            }
            samplePoints.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeSampleLineStartPoints() {
        // Same removal pattern for the line start markers.
        try {
            if (ObjectUtils.isEmpty(sampleLineStartPoints)) {
                return;
            }
            for (Marker marker : sampleLineStartPoints) {
                marker.remove();
            }
            sampleLineStartPoints.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeSampleAreaPoint() {
        // Same removal pattern for the face centre markers, whose labels appear at zoom 18 and
        // above.
        try {
            if (ObjectUtils.isEmpty(sampleAreaPoint)) {
                return;
            }
            for (Marker marker : sampleAreaPoint) {
                marker.remove();
            }
            sampleAreaPoint.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeSamplePolyLines() {
        // Removes every sample polyline and empties the list. The next marker-mode redraw then
        // rebuilds lines, because it draws only when this list is empty.
        try {
            if (ObjectUtils.isEmpty(samplePolylines)) {
                return;
            }
            for (Polyline marker : samplePolylines) {
                marker.remove();
            }
            samplePolylines.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeSamplePolygons() {
        // Removes every sample polygon and empties the list. The next marker-mode redraw then
        // rebuilds polygons from the current sample list.
        try {
            if (ObjectUtils.isEmpty(samplePolygons)) {
                return;
            }
            for (Polygon marker : samplePolygons) {
                marker.remove();
            }
            samplePolygons.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeClusterOverlayS() {
        // The field is set to null even when it is already null, so the next cluster draw always
        // builds a fresh overlay from the current sample list.
        if (mClusterOverlayS != null) {
            mClusterOverlayS.onDestroy();
        }
        mClusterOverlayS = null;
    }

    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    /**
     * Reverse geocode results for this screen arrive through the separate listener created in
     * searchAddress, not through this callback.
     */
    @Override
    public void getGeocodeSearch(RegeocodeResult reverseGeoCodeResult) {

    }

    @Override
    public void getPoiResult(PoiResultV2 poiItemList) {
        // The loading dialog opened by searchAction is hidden first, so it closes whether or not
        // results were found.
        hiddenDialog();
        ArrayList<PoiItemV2> tipList = poiItemList.getPois();
        if (CollectionUtils.isEmpty(tipList)) {
            ToastUtils.show("当前搜索地址不存在");
        } else {
            findDataFunction(tipList);
        }
    }

    private void findDataFunction(List<PoiItemV2> tipList) {
        // An empty list only hides the result panel. Otherwise the POI items replace the adapter's
        // contents and the panel is shown.
        if (CollectionUtils.isEmpty(tipList)) {
            searchFilletRelativeLayout.setVisibility(View.GONE);
            return;
        } else {
            searchAdapter.setNewData(tipList);
            searchFilletRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMarkerClick(Marker poiMarker) {
    }
}
