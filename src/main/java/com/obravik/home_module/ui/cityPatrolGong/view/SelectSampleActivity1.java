/*
 * Lets the user pick a sample area on a map, with its address and coordinates, and hands the
 * choice back to the calling screen. On start it loads style settings, then draws every area as
 * polygons, lines and markers. It also asks for the samples near the stored location and, when
 * isProject is "1", draws project fence polygons. A pin stays fixed at the screen centre, so each
 * finished camera move sets currentLatLng, updates the address and the fence label, and swaps icon
 * markers for text markers around zoom 19. Presenter replies come back through showResult keyed by
 * a type tag. Submit returns RESULT, ADDRESS and LATLNG.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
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
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.commons.LatLngBean;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMapLoader;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.SearchAdapter;
import com.obravik.home_module.ui.cityPatrolGong.dialog.BottomSelectDialog;
import com.obravik.home_module.ui.cityPatrolGong.presenter.CityPatrolGongPresenter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.ICityPatrolGongContract;
import com.obravik.home_module.ui.cityPatrolGong.utils.FootPrintUtils;
import com.obravik.network_library.model.AreasInfoSettingBean;
import com.obravik.network_library.model.EventProjectFenceBean;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

/**
 * 选择点位
 */
@Route(path = "/home/selectSampleActivity")
public class SelectSampleActivity1 extends BaseMvpActivity<ICityPatrolGongContract.Presenter> implements ICityPatrolGongContract.View, IGaodeLocationListener {

    private static final int DISTANCE = 2000;
    /**
     * Filled in by the ARouter inject call in initEventAndData and sent unchanged with the
     * nearby-sample and project-fence requests.
     */
    @Autowired
    String eventTypeChild;
    /**
     * Only the value "1" counts: it shows the project menu, turns the fence layer on and requests
     * the fences in isStart.
     */
    @Autowired
    String isProject;
    protected CommonGaoDeAMap gaodeAmap;
    /**
     * The search-type label also works as the mode flag: searchAction compares the text shown in
     * tvSearchType against these two constants to choose between a POI search and a sample-name
     * search.
     */
    private final String SEARCH_TYPE_ADDRESS = "地址";
    private final String SEARCH_TYPE_SAMPLE = "样本框";
    /**
     * Set from a picked POI or from reverse geocoding of the map centre, and returned as the
     * ADDRESS extra on submit.
     */
    private String currentAddress;
    /**
     * The point used for nearby and keyword queries and returned as LATLNG. It stays null until a
     * stored location or a camera move supplies one, and while it is null both queries return
     * without a request.
     */
    private LatLng currentLatLng;
    private String keyWords;
    private TextureMapView mapView;
    private EditText editText;
    private ImageView clearImageView;

    LinearLayout linSearchType;
    TextView tvSearchType;
    ImageView iconSearchType;

    LinearLayout linSearchTypePop;
    TextView tvSearchTypeSample;
    TextView tvSearchTypeAddress;

    private ImageView searchImageView;
    private FrameLayout localFrameLayout;
    private SearchAdapter searchAdapter;
    private FilletRelativeLayout searchFilletRelativeLayout;
    private RecyclerView searchRecyclerView;
    private String sampleQueryRange = "100000";
    private List<QualityAreasInfoBean> qualityAreasInfoBeanList;
    private BottomSelectDialog bottomSelectDialog;
    private QualityAreasInfoBean selectAreasInfoBean;
    /**
     * Tells which marker set is on the map: 0 means icon markers from listMarkerOptions, 1 means
     * labelled markers from listMarkerOptionsText. It starts at 0 because the first draw adds the
     * icon set.
     */
    private Integer qualityTag = 0;
    TextView tvSelectSample;
    TextView tvDeleteSelectSample;
    /**
     * Set as the centre pin's marker object, so the marker click listener can tell the pin apart
     * from the area markers.
     */
    private String PIN_OBJ = "大头针";
    /**
     * Area outlines drawn for shape 1. They are removed and emptied by clearMap before each
     * redraw.
     */
    private List<Polygon> qualityAreasInfoPolygonList = new ArrayList<>();
    private List<Polyline> listPolyline = new ArrayList<>();
    /**
     * The markers on the map now. They were built from one of the two option lists, and
     * clearMarker removes them before the other set is added.
     */
    private ArrayList<Marker> qualityAreasInfoMarkerList = new ArrayList<>();
    /**
     * Both option lists get one entry for each area that has a style config, in the same order, so
     * either list can replace the other when the zoom changes.
     */
    private ArrayList<MarkerOptions> listMarkerOptions = new ArrayList<>();
    private ArrayList<MarkerOptions> listMarkerOptionsText = new ArrayList<>();
    private List<AreasInfoSettingBean> areasInfoSettingBeanList;
    /**
     * Kept so onDestroy can dispose the area-drawing subscription.
     */
    private Disposable areasDisposable;

    LinearLayout linSelectSample;

    LinearLayout linMenuSample;
    TextView tvMenuSample;
    LinearLayout linMenuProject;
    TextView tvMenuProject;
    LinearLayout linMenuLocation;
    /**
     * Fence data indexed in parallel with the zIndex of each fence polygon. The camera handler
     * maps a polygon back to its entry through that index.
     */
    private List<EventProjectFenceBean> listProjectData = new ArrayList<>();
    private List<Polygon> listProjectPolygon = new ArrayList<>();
    TextView tvSubmit;
    private boolean isCheckMenuSample;
    /**
     * Fence layer visibility. It also sets the initial visibility of fence polygons created later
     * in the getProjectByType reply.
     */
    private boolean isCheckMenuProject;
    TextView tvLocationProject;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_select_sample;
    }

    @Override
    public void initEventAndData() {
        // Must run before eventTypeChild or isProject is read. Otherwise both stay null and the
        // requests lose their type filter.
        ARouter.getInstance().inject(this);
        mapView = findViewById(R.id.mapView);
        editText = findViewById(R.id.editText);
        clearImageView = findViewById(R.id.clearImageView);
        linSearchType = findViewById(R.id.lin_search_type);
        tvSearchType = findViewById(R.id.tv_search_type);
        iconSearchType = findViewById(R.id.icon_search_type);
        linSearchTypePop = findViewById(R.id.lin_search_type_pop);
        tvSearchTypeSample = findViewById(R.id.tv_search_type_sample);
        tvSearchTypeAddress = findViewById(R.id.tv_search_type_address);
        searchImageView = findViewById(R.id.searchImageView);
        searchFilletRelativeLayout = findViewById(R.id.searchFilletRelativeLayout);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        // Address search is the default mode, so the address option is highlighted and the sample
        // option is greyed.
        tvSearchType.setText(SEARCH_TYPE_ADDRESS);
        linSearchTypePop.setVisibility(View.GONE);
        tvSearchTypeSample.setTextColor(ContextCompat.getColor(this, R.color.base_color_5C6771));
        tvSearchTypeAddress.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
        iconSearchType.setVisibility(View.VISIBLE);

        // Tapping the mode selector toggles the dropdown holding the two mode choices.
        linSearchType.setOnClickListener(v -> {
            if (linSearchTypePop.getVisibility() == View.VISIBLE) {
                linSearchTypePop.setVisibility(View.GONE);
            } else {
                linSearchTypePop.setVisibility(View.VISIBLE);
            }
        });
        tvSearchTypeSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared on each mode switch, so a keyword typed in one mode is not
                // sent to the other mode's search.
                tvSearchType.setText(SEARCH_TYPE_SAMPLE);
                editText.setHint("请输入样本框名称");
                editText.setText("");
                tvSearchTypeSample.setTextColor(ContextCompat.getColor(SelectSampleActivity1.this, R.color.base_color_75D126));
                tvSearchTypeAddress.setTextColor(ContextCompat.getColor(SelectSampleActivity1.this, R.color.base_color_5C6771));
                linSearchTypePop.setVisibility(View.GONE);
            }
        });
        tvSearchTypeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearchType.setText(SEARCH_TYPE_ADDRESS);
                editText.setHint("请输入关键字");
                editText.setText("");
                tvSearchTypeSample.setTextColor(ContextCompat.getColor(SelectSampleActivity1.this, R.color.base_color_5C6771));
                tvSearchTypeAddress.setTextColor(ContextCompat.getColor(SelectSampleActivity1.this, R.color.base_color_75D126));
                linSearchTypePop.setVisibility(View.GONE);
            }
        });

        searchAdapter = new SearchAdapter();
        searchRecyclerView.setAdapter(searchAdapter);
        // The result list holds either POI rows from an address search or sample rows from a
        // keyword search, and each row type moves the map its own way.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps that come too fast are ignored, so one selection cannot fire several
            // camera moves and requests.
            if (!NoDoubleClickUtils.isNotDoubleClick()) {
                return;
            }
            if (searchAdapter.getItem(position) instanceof PoiItemV2) {
                PoiItemV2 v = (PoiItemV2) searchAdapter.getItem(position);
                editText.setText(StrUtil.getDefaultValue(v.getTitle()));
                editText.setSelection(editText.getText().length());
                searchFilletRelativeLayout.setVisibility(View.GONE);
                // Joins province, city, district and snippet with no separator to form the address
                // that is returned on submit.
                currentAddress = v.getProvinceName() + v.getCityName() + v.getAdName() + v.getSnippet();
                LatLng latLng = new LatLng(v.getLatLonPoint().getLatitude(), v.getLatLonPoint().getLongitude());
                //是否距离大于50米
                if (latLng.equals(currentLatLng) || AMapUtils.calculateLineDistance(currentLatLng, latLng) <= 50) {
                    // A POI within 50 metres of the current point, or at the same coordinates,
                    // keeps the camera, the selection and the near list as they are. For example,
                    // a result 30 m away returns here after filling the text box.
                    return;
                }
                gaodeAmap.changeCameraLocation(latLng);
                currentLatLng = latLng;
                // The old selection belonged to the previous point, so it is cleared before asking
                // for the samples near the new point. That reply reopens the picker dialog.
                resetSelectSample();
                getNearList();
            } else if (searchAdapter.getItem(position) instanceof LcAreaSampleListBean) {
                LcAreaSampleListBean bean = (LcAreaSampleListBean) searchAdapter.getItem(position);
                searchFilletRelativeLayout.setVisibility(View.GONE);
                // A sample row with no latitude or longitude only closes the result list and does
                // not move the map.
                if (StringUtils.isEmpty(bean.getLat()) || StringUtils.isEmpty(bean.getLon())) {
                    return;
                }
                // The coordinates arrive as strings. Double.parseDouble throws on text that is not
                // numeric.
                LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
                gaodeAmap.changeCameraLocation(latLng);
                currentLatLng = latLng;
                resetSelectSample();
                getNearList();
            }
        });
        localFrameLayout = (FrameLayout) findViewById(R.id.localFrameLayout);
        // Back closes the screen without calling setResult.
        findViewById(R.id.backFrameLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                finish();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search. Other editor actions return
                // false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAction();
                    return true;
                }
                return false;
            }
        });
        // Clears the keyword and hides the clear button itself.
        clearImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                editText.setText("");
                clearImageView.setVisibility(View.GONE);
            }
        });
        searchImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                searchAction();
            }
        });
        // Recentres the camera with the map helper's no-argument call.
        localFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                gaodeAmap.changeCameraLocation();
            }
        });
        linSelectSample = findViewById(R.id.lin_select_sample);
        // Tapping the selection row asks for the samples near currentLatLng again, and the reply
        // reopens the picker dialog.
        linSelectSample.setOnClickListener(v -> getNearList());
        tvDeleteSelectSample = findViewById(R.id.tv_delete_select_sample);
        tvDeleteSelectSample.setOnClickListener(v -> resetSelectSample());

        linMenuSample = findViewById(R.id.lin_menu_sample);
        tvMenuSample = findViewById(R.id.tv_menu_sample);
        // Flips the look of the sample menu button between its highlighted and plain styles and
        // inverts isCheckMenuSample.
        linMenuSample.setOnClickListener(v -> {
            if (isCheckMenuSample) {
                linMenuSample.setBackground(ContextCompat.getDrawable(this, R.drawable.common_oval_white));
                tvMenuSample.setTextColor(ContextCompat.getColor(this, R.color.base_color_686868));
            } else {
                linMenuSample.setBackground(ContextCompat.getDrawable(this, R.drawable.common_oval_75d126));
                tvMenuSample.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
            isCheckMenuSample = !isCheckMenuSample;
        });
        linMenuProject = findViewById(R.id.lin_menu_project);
        // Shows or hides every fence polygon drawn so far, then inverts the flag. The flag is read
        // before it flips, so the first tap after isStart turned the layer on hides the fences.
        linMenuProject.setOnClickListener(v -> {
            if (isCheckMenuProject) {
                changeBtnState(false);
                for (Polygon polygon : listProjectPolygon) {
                    polygon.setVisible(false);
                }
            } else {
                changeBtnState(true);
                for (Polygon polygon : listProjectPolygon) {
                    polygon.setVisible(true);
                }
            }
            isCheckMenuProject = !isCheckMenuProject;
        });
        tvMenuProject = findViewById(R.id.tv_menu_project);
        linMenuLocation = findViewById(R.id.lin_menu_location);
        // Recentres only when the helper reports a successful location. Otherwise it asks for
        // location permission.
        linMenuLocation.setOnClickListener(v -> {
            if (gaodeAmap.getLocationIsSuccessful()) {
                gaodeAmap.changeCameraLocation();
            } else {
                gaodeAmap.showPermissionDialog(true);
            }
        });
        tvSelectSample = findViewById(R.id.tv_select_sample);
        tvLocationProject = findViewById(R.id.tv_location_project);
        tvSubmit = findViewById(R.id.tv_submit);
        // RESULT is null when no sample was chosen or the choice was cleared. ADDRESS may still
        // hold a value from an earlier point if reverse geocoding has not answered yet.
        tvSubmit.setOnClickListener(v -> {
            //回传选择结果
            Intent intent = new Intent();
            intent.putExtra("RESULT", selectAreasInfoBean);
            intent.putExtra("ADDRESS", currentAddress);
            intent.putExtra("LATLNG", currentLatLng);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * true gives the project button the highlighted oval and white text, and false gives the plain
     * white oval and grey text. The button look is separate from isCheckMenuProject, so callers
     * set both.
     */
    private void changeBtnState(boolean result) {
        if (result) {
            linMenuProject.setBackground(ContextCompat.getDrawable(this, R.drawable.common_oval_75d126));
            tvMenuProject.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            linMenuProject.setBackground(ContextCompat.getDrawable(this, R.drawable.common_oval_white));
            tvMenuProject.setTextColor(ContextCompat.getColor(this, R.color.base_color_686868));
        }
    }

    /**
     * Drops the chosen sample and its label. A camera move, a new search target and the delete
     * button each call this so a choice never outlives its point.
     */
    private void resetSelectSample() {
        selectAreasInfoBean = null;
        tvSelectSample.setText("");
        tvDeleteSelectSample.setVisibility(View.GONE);
    }

    @Override
    public void showResult(Object baseModel) {

    }

    @Override
    public ICityPatrolGongContract.Presenter initPresenter() {
        return new CityPatrolGongPresenter();
    }

    /**
     * Dispatches presenter replies on the type tag, which matches the second argument given to
     * each presenter request in this class.
     */
    @Override
    public void showResult(Object baseModel, String type) {
        if (StringUtils.equals(type, "getSampleByKeyword")) {
            List<LcAreaSampleListBean> data = (List<LcAreaSampleListBean>) baseModel;
            // An empty keyword result clears the list and hides the result panel before the toast,
            // so no rows from an earlier search stay visible.
            if (ObjectUtils.isEmpty(data)) {
                searchAdapter.setNewData(null);
                searchFilletRelativeLayout.setVisibility(View.GONE);
                ToastUtils.show("未查询到样本框");
                return;
            }
            searchAdapter.setNewData(data);
            searchFilletRelativeLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "getAllAreaSample")) {
            // The style settings must be in place before the area list comes in, because getConfig
            // walks areasInfoSettingBeanList. For that reason the area request is only sent from
            // here.
            areasInfoSettingBeanList = (List<AreasInfoSettingBean>) baseModel;
            mPresenter.getAreasInfoList("getAreasInfoList");
        } else if (TextUtils.equals(type, "getAreasInfoList")) {
            //清除原来的图标
            clearMap();
            // The old overlays are removed before the new data is checked, so even an empty reply
            // clears the map.
            List<QualityAreasInfoBean> data = (List<QualityAreasInfoBean>) baseModel;
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            // The area list is turned into overlays and marker options on the main thread. Only
            // the icon options list is emitted; the text options are kept for the zoom-based swap.
            // The emitted list matches the initial qualityTag of 0.
            areasDisposable = Observable.create(new ObservableOnSubscribe<ArrayList<MarkerOptions>>() {
                        @Override
                        public void subscribe(ObservableEmitter<ArrayList<MarkerOptions>> emitter) {
                            for (QualityAreasInfoBean bean : data) {
                                // An area with no matching style entry is skipped entirely: no
                                // polygon, line or marker, and no entry in either option list.
                                AreasInfoSettingBean.CssListBean config = getConfig(bean.getAreasShape(), bean.getToDay(), bean.getToDay5());
                                if (config == null) {
                                    continue;
                                }
                                // The chosen style is copied onto the bean, so the drawing code
                                // below reads size and colours from the bean.
                                bean.setCssSize(config.getCssSize());
                                bean.setTransparency(config.getTransparency());
                                bean.setLineColor(config.getLineColor());
                                bean.setFillColor(config.getFillColor());

                                //qualityArea-face 为区域，每个区域包含又有一个或多个面
                                //qualityArea-line 为区域，每个区域包含又有一个或多个线
                                //point  为区域，每个区域包含又有一个点
                                if (bean.getAreasShape() == 1) {
                                    // The range is JSON holding a list of coordinate lists. Each
                                    // inner list is one ring, so an area with two rings gives two
                                    // polygons.
                                    List<List<LatLngBean>> areasRangeList = (List<List<LatLngBean>>) GsonUtils.fromJson(bean.getAreasRange(), new TypeToken<List<List<LatLngBean>>>() {
                                    }.getType());
                                    // The stroke width defaults to 10 when cssSize is empty.
                                    // Otherwise it is parsed with Integer.valueOf, which throws on
                                    // text that is not numeric, and then scaled by
                                    // DecorViewHelper.
                                    int size = !StringUtils.isEmpty(bean.getCssSize()) ? DecorViewHelper.getInstance().scaleSize(Integer.valueOf(bean.getCssSize())) : 10;
                                    // The fill colour takes its alpha from the configured
                                    // transparency. The outline colour has no transparency
                                    // applied.
                                    int fillColor = FootPrintUtils.str2AlphaColor(bean.getFillColor(), bean.getTransparency());
                                    int lineColor = FootPrintUtils.str2Color(bean.getLineColor());
                                    for (List<LatLngBean> areasRange : areasRangeList) {
                                        List<LatLng> listLatLng = new ArrayList<>();
                                        for (LatLngBean latLng : areasRange) {
                                            listLatLng.add(new LatLng(latLng.getLat(), latLng.getLng()));
                                        }
                                        Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                                                .addAll(listLatLng)
                                                .strokeWidth(size)
                                                .strokeColor(lineColor)
                                                .fillColor(fillColor));
                                        qualityAreasInfoPolygonList.add(polygon);
                                    }
                                }
                                // A shape 2 area draws each inner coordinate list as its own
                                // polyline, with the same width default of 10 used for polygons.
                                if (bean.getAreasShape() == 2) {
                                    //绘制线
                                    List<List<LatLngBean>> areasRangeList = (List<List<LatLngBean>>) GsonUtils.fromJson(bean.getAreasRange(), new TypeToken<List<List<LatLngBean>>>() {
                                    }.getType());
                                    int size = 10;
                                    if (!StringUtils.isEmpty(bean.getCssSize())) {
                                        size = DecorViewHelper.getInstance().scaleSize(Integer.valueOf(bean.getCssSize()));
                                    }
                                    int lineColor = FootPrintUtils.str2Color(bean.getLineColor());
                                    for (List<LatLngBean> areasRange : areasRangeList) {
                                        List<LatLng> listLatLng = new ArrayList<>();
                                        for (LatLngBean latLng : areasRange) {
                                            listLatLng.add(new LatLng(latLng.getLat(), latLng.getLng()));
                                        }
                                        Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions()
                                                .addAll(listLatLng)
                                                .width(size)
                                                .color(lineColor));
                                        listPolyline.add(polyline);
                                    }
                                }
                                //绘制text信息
                                String contentInfo = "";
                                // The label prefers "abbreviation：name" when both are present,
                                // then the name alone, then the abbreviation alone, and is empty
                                // otherwise. For example, abbreviation "A" and name "B" give
                                // "A：B".
                                if (!StringUtils.isEmpty(bean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(bean.getKeyAreasName())) {
                                    contentInfo = bean.getSiteTypeNameAbbr() + "：" + bean.getKeyAreasName();
                                } else if (!StringUtils.isEmpty(bean.getKeyAreasName())) {
                                    contentInfo = bean.getKeyAreasName();
                                } else if (!StringUtils.isEmpty(bean.getSiteTypeNameAbbr())) {
                                    contentInfo = bean.getSiteTypeNameAbbr();
                                }
                                // The plain icon variant, with the label hidden, is used below
                                // zoom 19.
                                MarkerOptions markerOption = markerOptions(
                                        bean.getAreasShape(),
                                        bean.getLat(),
                                        bean.getLon(),
                                        bean.getToDay(),
                                        bean.getToDay5(),
                                        false,
                                        ""
                                );
                                listMarkerOptions.add(markerOption);
                                // The labelled variant, built at the same moment so it sits at the
                                // same index as its icon twin, is used from zoom 19 up.
                                MarkerOptions markerOptionText = markerOptions(
                                        bean.getAreasShape(),
                                        bean.getLat(),
                                        bean.getLon(),
                                        bean.getToDay(),
                                        bean.getToDay5(),
                                        true,
                                        contentInfo
                                );
                                listMarkerOptionsText.add(markerOptionText);
                            }
                            emitter.onNext(listMarkerOptions);
                            emitter.onComplete();
                        }
                    })
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ArrayList<MarkerOptions>>() {
                        @Override
                        public void accept(ArrayList<MarkerOptions> list) {
                            // The returned markers replace the tracked list, so later swaps and
                            // clearMap remove exactly these markers.
                            qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(list, false);
                        }
                    });
        } else if (TextUtils.equals(type, "getNearDatas")) {
            //关闭弹窗
            this.qualityAreasInfoBeanList = (List<QualityAreasInfoBean>) baseModel;
            // A dialog still open from an earlier query is closed before the new list is judged,
            // so an empty reply leaves no stale choices on screen.
            if (bottomSelectDialog != null && bottomSelectDialog.isShowing()) {
                bottomSelectDialog.dismiss();
            }
            if (CollectionUtils.isNotEmpty(qualityAreasInfoBeanList)) {
                showSelectDialog();
            } else {
                ToastUtils.show("没有找到附近的样本数据");
            }
        } else if (TextUtils.equals(type, "getProjectByType")) {
            // A null reply returns before anything is drawn, and the fence polygons drawn from an
            // earlier reply are not removed here.
            listProjectData = (List<EventProjectFenceBean>) baseModel;
            if (listProjectData == null) {
                return;
            }
            Observable.create(new ObservableOnSubscribe<EventProjectFenceBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<EventProjectFenceBean> emitter) {
                            // The loop index becomes each polygon's zIndex. onCameraChangeFinish
                            // casts it back to find the fence's department name, so this index and
                            // listProjectData must stay in step.
                            for (int index = 0; index < listProjectData.size(); index++) {
                                EventProjectFenceBean bean = listProjectData.get(index);
                                if (!StringUtils.isEmpty(bean.getAreasRange())) {
                                    List<List<LatLngBean>> areasRangeList = (List<List<LatLngBean>>) GsonUtils.fromJson(bean.getAreasRange(), new TypeToken<List<List<LatLngBean>>>() {
                                    }.getType());
                                    // Every fence uses the same fixed outline colour and a
                                    // translucent fill.
                                    int fillColor = Color.parseColor("#4D3F7C22");
                                    int lineColor = Color.parseColor("#3F7C22");
                                    for (List<LatLngBean> areasRange : areasRangeList) {
                                        List<LatLng> listLatLng = new ArrayList<>();
                                        for (LatLngBean latLng : areasRange) {
                                            listLatLng.add(new LatLng(latLng.getLat(), latLng.getLng()));
                                        }
                                        // A ring with no points draws no polygon.
                                        if (ObjectUtils.isEmpty(listLatLng)) {
                                            continue;
                                        }
                                        Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions()
                                                .addAll(listLatLng)
                                                .strokeWidth(3)
                                                .strokeColor(lineColor)
                                                .fillColor(fillColor)
                                                .visible(isCheckMenuProject)
                                                .zIndex(index));
                                        listProjectPolygon.add(polygon);
                                    }
                                    emitter.onComplete();
                                }
                            }
                        }
                    })
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Runs the start-up requests: first the style settings, which chain into the area list, then
     * the nearby samples, then the project fences.
     */
    @Override
    public void isStart() {
        //获取点位样式配置
        mPresenter.getSampleStyleConfig("getAllAreaSample");
        //默认获取当前位置附近点
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // The stored location is used only when both latitude and longitude are above zero. A
        // point with a zero or negative coordinate is ignored, and currentLatLng then waits for
        // the first camera move.
        if (locationInfo != null && locationInfo.getLat() > 0 && locationInfo.getLon() > 0) {
            currentLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
            getNearList();
        }
        // Turns the fence layer on before requesting it, so the polygons in the reply are created
        // visible.
        if (StringUtils.equals("1", isProject)) {
            isCheckMenuProject = true;
            changeBtnState(true);
            //获取项目划分
            getProjectByType();
        }
        // The project menu is shown only in project mode, even when isProject is anything other
        // than "1".
        linMenuProject.setVisibility(StringUtils.equals("1", isProject) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // mapView is read here, so the view lookup in initEventAndData must already have run when
        // super.onCreate returns.
        mapView.onCreate(savedInstanceState);
        // The pin is added only once the map reports that it has loaded, because it reads the
        // camera target and the screen projection.
        gaodeAmap = new CommonGaoDeAMap(atys, mapView, true, true, false, SelectSampleActivity1.this, new IMapLoader() {
            @Override
            public void onMapLoader() {
                createMarkerInScreenCenter();
            }
        });
        // Loads the custom map style from the two asset files.
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));
        // Only the centre pin does anything: tapping it asks for nearby samples. Returning true
        // consumes every marker click, area markers included.
        gaodeAmap.mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof String) {
                    String tag = (String) marker.getObject();
                    if (StringUtils.equals(PIN_OBJ, tag)) {
                        getNearList();
                    }
                }
                return true;
            }
        });
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A position without a target is ignored, so currentLatLng never becomes null
                // here.
                if (cameraPosition == null || cameraPosition.target == null) {
                    return;
                }
                MLog.e("移动完成：" + cameraPosition.target + ",zoom:" + cameraPosition.zoom);
                currentLatLng = cameraPosition.target;

                // The fence label is cleared first and filled only when the new centre falls
                // inside a fence.
                tvLocationProject.setText("");
                if (!ObjectUtils.isEmpty(listProjectPolygon)) {
                    for (Polygon polygon : listProjectPolygon) {
                        boolean isInPoiygon = polygon.contains(currentLatLng);
                        if (isInPoiygon) {
                            // The zIndex set when the fence was drawn gives its index in
                            // listProjectData. Returning while inside a fence also skips the
                            // reset, the reverse geocoding and the marker swap below.
                            EventProjectFenceBean bean = listProjectData.get((int) polygon.getZIndex());
                            if (bean != null) {
                                tvLocationProject.setText(StrUtil.getDefaultValue(bean.getDepName()));
                            }
                            return;
                        }
                    }
                }
                // Outside any fence, the previous selection is dropped and the new centre is
                // reverse geocoded. That updates currentAddress asynchronously.
                resetSelectSample();
                searchAddress();
                float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;
                // This swaps only when the zoom crosses 19. With icons showing, any zoom below 19
                // returns. With text showing, any zoom above 19 returns. For example, icons at
                // 19.5 switch to text and text at 18 switches to icons, while text at exactly 19
                // is re-added.
                if (qualityTag == 0) {
                    if (zoom < 19) {
                        return;
                    }
                } else if (qualityTag == 1) {
                    if (zoom > 19) {
                        return;
                    }
                }
                if (zoom < 19) {
                    //文字转点位
                    qualityTag = 0;
                    if (CollectionUtils.isNotEmpty(listMarkerOptions)) {
                        clearMarker();
                        qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(listMarkerOptions, false);
                    }
                } else {
                    //点位转文字
                    qualityTag = 1;
                    if (CollectionUtils.isNotEmpty(listMarkerOptionsText)) {
                        clearMarker();
                        qualityAreasInfoMarkerList = gaodeAmap.mAMap.addMarkers(listMarkerOptionsText, false);
                    }
                }
            }
        });
    }

    /**
     * Adds a pin anchored at its bottom centre, so its tip marks the camera target. Positioning it
     * by screen pixels fixes it to the centre of the view rather than to a map coordinate. The
     * high zIndex and setToTop keep it above the area markers.
     */
    private void createMarkerInScreenCenter() {
        //屏幕中心大头针
        LatLng caremaLatlng = gaodeAmap.mAMap.getCameraPosition().target;
        Point screenPosition = gaodeAmap.mAMap.getProjection().toScreenLocation(caremaLatlng);
        Marker centerMarker = gaodeAmap.mAMap.addMarker(
                new MarkerOptions()
                        .anchor(0.5f, 1.0f)
                        .zIndex(5555)
                        //当前定位icon
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.common_ic_location_top)));
        centerMarker.setToTop();
        centerMarker.setObject(PIN_OBJ);
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first stops a pending area draw from adding markers once the overlays are
        // cleared and the map is destroyed.
        if (areasDisposable != null) {
            areasDisposable.dispose();
        }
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

    private void searchAction() {
        // The keyword is read as text. An empty keyword only shows a toast and sends nothing.
        keyWords = StrUtil.getDefaultValue(editText.getText());
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.show("请输入关键字后再搜索");
            return;
        }
        if (StringUtils.equals(SEARCH_TYPE_ADDRESS, tvSearchType.getText().toString())) {
            // The loading dialog shown here is hidden in getPoiResult when the POI reply arrives.
            showDialog();
            gaodeAmap.searchPoi(atys, keyWords);
        } else if (StringUtils.equals(SEARCH_TYPE_SAMPLE, tvSearchType.getText().toString())) {
            // Sample search also needs currentLatLng. While it is null, nothing is sent and no
            // message is shown.
            getNearListByKeyword();
        }
    }

    /**
     * Removes the area polygons, area lines and area markers from the map and empties both option
     * lists, so the next area reply starts from an empty map. Fence polygons are not touched. Any
     * exception is printed instead of stopping teardown.
     */
    private void clearMap() {
        try {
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

    private void clearMarker() {
        // Removes each tracked area marker from the map and then empties the list. The option
        // lists are kept so the other set can be added.
        if (CollectionUtils.isNotEmpty(qualityAreasInfoMarkerList)) {
            for (Marker marker : qualityAreasInfoMarkerList) {
                marker.remove();
            }
            qualityAreasInfoMarkerList.clear();
        }
    }

    /**
     * POI搜索结果
     */
    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        // Closes the loading dialog opened in searchAction before the results are checked.
        hiddenDialog();
        ArrayList<PoiItemV2> data = poiResult.getPois();
        if (CollectionUtils.isEmpty(data)) {
            ToastUtils.show("当前搜索地址不存在");
        } else {
            findDataFunction(data);
        }
    }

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

    private void findDataFunction(List<PoiItemV2> data) {
        // An empty list hides the result panel. Otherwise the POI rows replace the adapter
        // contents and the panel is shown.
        if (CollectionUtils.isEmpty(data)) {
            searchFilletRelativeLayout.setVisibility(View.GONE);
        } else {
            searchAdapter.setNewData(data);
            searchFilletRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /*根据经纬度搜索*/
    private void searchAddress() {
        // A fresh geocoder is built for each camera move, and only its reverse-geocode callback
        // does anything. currentAddress changes only when the reply has a formatted address and a
        // query point with a nonzero latitude, so a failed lookup keeps the previous address.
        GeocoderSearchUtils attendanceActivityGeocoderSearchUtils = new GeocoderSearchUtils(atys, new IGaodeLocationListener() {
            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    //地址解析成功
                    if (regeocodeResult.getRegeocodeQuery() != null
                            && regeocodeResult.getRegeocodeQuery().getPoint() != null
                            && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                        currentAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                }
            }

            @Override
            public void getMarkerClick(Marker marker) {

            }
        });
        // Asks for the address within a 200 metre radius of currentLatLng using AMap coordinates.
        // The answer arrives asynchronously in the callback above.
        RegeocodeQuery query = new RegeocodeQuery(new
                LatLonPoint(currentLatLng.latitude, currentLatLng.longitude),
                200, GeocodeSearch.AMAP);
        attendanceActivityGeocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
    }

    private void getNearList() {
        // Without a point no request is made. The reply comes back as "getNearDatas" and opens the
        // picker dialog.
        if (currentLatLng == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("lat", currentLatLng.latitude);
        map.put("lon", currentLatLng.longitude);
        map.put("eventTypeChild", eventTypeChild);
        mPresenter.getNearDatas(map, "getNearDatas");
    }

    /**
     * Unlike getNearList, this sends an empty eventTypeChild and the typed name, and its reply
     * fills the search result list instead of the dialog.
     */
    private void getNearListByKeyword() {
        if (currentLatLng == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("lon", currentLatLng.longitude);
        map.put("lat", currentLatLng.latitude);
        map.put("eventTypeChild", "");
        map.put("sampleName", keyWords);
        mPresenter.getAreaSampleByKeyword(map, "getSampleByKeyword");
    }

    private void getProjectByType() {
        // Asks for the project's fences filtered by eventTypeChild. The reply is drawn under the
        // "getProjectByType" branch of showResult.
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("eventTypeChild", eventTypeChild);
        mPresenter.getProjectByType(map, "getProjectByType");
    }

    /**
     * 构建marker
     */
    private MarkerOptions markerOptions(int areasShape, String lat, String lon, Boolean toDay, Boolean toDay5, boolean isText, String contentInfo) {
        // Builds one marker from an inflated view. The layout and icon follow the shape (1 area, 2
        // line start, 3 sample point). Among icons, today takes priority over five days, which
        // takes priority over the plain icon. The label text shows only when isText is true.
        LayoutInflater factory = LayoutInflater.from(atys);
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);//设置marker平贴地图效果
        // The position comes from the bean's string coordinates, which throw if they are not
        // numeric.
        options.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        TextView tvName = null;
        View view = null;
        if (areasShape == 1) {
            view = factory.inflate(R.layout.home_cluster_quality_layout, null);
            tvName = view.findViewById(R.id.tv_name);
            ImageView markerIcon = view.findViewById(R.id.img);
            if (toDay) {
                markerIcon.setImageResource(R.mipmap.icon_lc_area_point_today);
            } else if (toDay5) {
                markerIcon.setImageResource(R.mipmap.icon_lc_area_point_five_day);
            } else {
                markerIcon.setImageResource(R.mipmap.icon_lc_area_point);
            }
        } else if (areasShape == 2) {
            view = factory.inflate(R.layout.home_cluster_quality_layout, null);
            tvName = view.findViewById(R.id.tv_name);
            ImageView markerIcon = view.findViewById(R.id.img);
            if (toDay) {
                markerIcon.setImageResource(R.mipmap.icon_lc_line_start_point_today);
            } else if (toDay5) {
                markerIcon.setImageResource(R.mipmap.icon_lc_line_start_point_five_day);
            } else {
                markerIcon.setImageResource(R.mipmap.icon_lc_line_start_point);
            }
        } else if (areasShape == 3) {
            // Point samples use a different layout from areas and lines, though with the same text
            // and image view ids.
            view = factory.inflate(R.layout.home_cluster_quality_layouts, null);
            tvName = view.findViewById(R.id.tv_name);
            ImageView markerIcon = view.findViewById(R.id.img);
            if (toDay) {
                markerIcon.setImageResource(R.mipmap.icon_lc_sample_point_today);
            } else if (toDay5) {
                markerIcon.setImageResource(R.mipmap.icon_lc_sample_point_five_day);
            } else {
                markerIcon.setImageResource(R.mipmap.icon_lc_sample_point);
            }
        }
        // The label is hidden in the icon variant, so both variants of an area share one layout.
        if (tvName != null) {
            if (isText) {
                tvName.setText(contentInfo);
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvName.setVisibility(View.GONE);
            }
        }
        // Size scaling is applied to the view before fromView turns it into a bitmap, because
        // later changes to the view do not reach the marker icon.
        DecorViewHelper.getInstance().apply(view);
        options.icon(BitmapDescriptorFactory.fromView(view));
        return options;
    }

    private AreasInfoSettingBean.CssListBean getConfig(Integer areasShape, Boolean toDay, Boolean toDay5) {
        // Matches shape to setting type: shape 1 uses type 3, shape 3 uses type 1 and shape 2 uses
        // type 2. Each style entry is stored in turn and the loop stops early on a name type of
        // "3" for today or "2" for five days. With neither flag set, the result is the last entry.
        // For example, the list "1","3","2" with today set gives the "3" entry. A later matching
        // setting overwrites an earlier one, and no matching setting returns null.
        AreasInfoSettingBean.CssListBean bean = null;
        for (AreasInfoSettingBean data : areasInfoSettingBeanList) {
            if (areasShape == 1 && data.getCssType() == 3) {
                for (AreasInfoSettingBean.CssListBean bean2 : data.getCssList()) {
                    bean = bean2;
                    if (toDay && StringUtils.equals("3", bean2.getCssNameType())) {
                        //今日新增
                        break;
                    }
                    if (toDay5 && StringUtils.equals("2", bean2.getCssNameType())) {
                        //5日新增
                        break;
                    }
                }
            }
            if (areasShape == 3 && data.getCssType() == 1) {
                for (AreasInfoSettingBean.CssListBean bean2 : data.getCssList()) {
                    bean = bean2;
                    if (toDay && StringUtils.equals("3", bean2.getCssNameType())) {
                        //今日新增
                        break;
                    }
                    if (toDay5 && StringUtils.equals("2", bean2.getCssNameType())) {
                        //5日新增
                        break;
                    }
                }
            }
            if (areasShape == 2 && data.getCssType() == 2) {
                for (AreasInfoSettingBean.CssListBean bean2 : data.getCssList()) {
                    bean = bean2;
                    if (toDay && StringUtils.equals("3", bean2.getCssNameType())) {
                        //今日新增
                        break;
                    }
                    if (toDay5 && StringUtils.equals("2", bean2.getCssNameType())) {
                        //5日新增
                        break;
                    }
                }
            }
        }
        return bean;
    }

    /**
     * 弹窗
     */
    private void showSelectDialog() {
        try {
            if (CollectionUtils.isNotEmpty(qualityAreasInfoBeanList)) {
                // The dialog and its callback are built once. Later calls only show it and swap in
                // the new list.
                if (bottomSelectDialog == null) {
                    bottomSelectDialog = new BottomSelectDialog(atys, selectSampleAreasInfoBean -> {
                        bottomSelectDialog.dismiss();
                        // Stores the pick and shows its name. The delete button appears only when
                        // that name is not empty.
                        selectAreasInfoBean = selectSampleAreasInfoBean;
                        if (selectAreasInfoBean != null) {
                            tvSelectSample.setText(selectAreasInfoBean.getKeyAreasName());
                        } else {
                            tvSelectSample.setText("");
                        }
                        tvDeleteSelectSample.setVisibility(StringUtils.isEmpty(tvSelectSample.getText().toString()) ? View.GONE : View.VISIBLE);
                    });
                }
                // The list is set after show, so each reopening displays the latest query result.
                bottomSelectDialog.show();
                bottomSelectDialog.setList(qualityAreasInfoBeanList);
            } else {
                ToastUtils.show("当前位置没有找到合适的样本数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
