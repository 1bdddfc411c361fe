/*
 * Base screen for reporting an event by hand on a map. The user searches by address or by sample
 * box, can pick a sample box in a dialog, attaches up to three photos and submits after a
 * confirmation dialog. Map setup, all marker and shape drawing, and the submission itself are
 * abstract, so a concrete subclass supplies initMap, the create/remove drawing hooks and addEvent.
 * Each presenter request carries a tag string, and its reply comes back through showResult(result,
 * tagStr), which dispatches on that tag; the style-config reply, for example, triggers the sample
 * list request. Photos come in from camera results, from compressed and uploaded gallery picks,
 * and from EventBus events, and are appended to the photo adapter before the count badge is
 * refreshed.
 */
package com.obravik.lc_library.ui.map.view.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMapLoader;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcEventPhotoAdapter;
import com.obravik.lc_library.adapter.LcKeywordSearchAdapter;
import com.obravik.lc_library.cluster.sample.LcClusterOverlayS;
import com.obravik.lc_library.dialog.LcSubmitSuccessDialog;
import com.obravik.lc_library.dialog.SampleDialog;
import com.obravik.lc_library.ui.map.presenter.ILcMapContract;
import com.obravik.lc_library.ui.map.presenter.LcMapPresenter;
import com.obravik.lc_library.ui.map.view.realtime.LcMapRealtimeActivity;
import com.obravik.lc_library.utils.NavigationUtils;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.LcDictionaryBean;
import com.obravik.network_library.model.LcEventSubmitBean;
import com.obravik.network_library.model.LcPhoneBean;
import com.obravik.network_library.model.LcSampleListBean;
import com.obravik.network_library.model.LcSampleStyleConfigBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;

/**
 * description 手动添加事件
 */
public abstract class AbsLcMapAddEventActivity extends BaseMvpActivity<ILcMapContract.Presenter> implements ILcMapContract.View, IGaodeLocationListener, IMapLoader {

    /**
     * Search bar views: the type selector with its popup, the keyword box with a clear button, the
     * search icon, and the results panel that holds searchRecyclerView.
     */
    LinearLayout linSearchType;
    TextView tvSearchType;
    ImageView iconSearchType;
    LinearLayout linSearchTypePop;
    TextView tvSearchTypeSample;
    TextView tvSearchTypeAddress;
    EditText etKeyword;
    LinearLayout linDeleteSearch;
    ImageView searchImageView;
    FilletRelativeLayout searchFilletRelativeLayout;
    RecyclerView searchRecyclerView;

    TextureMapView mapView;
    /**
     * Map wrapper used for location, camera moves, POI search and lifecycle calls. It is not
     * assigned in this class; initMap is the hook that runs after the views are bound, and the
     * lifecycle overrides null-check it because it may still be unset.
     */
    CommonGaoDeAMap gaodeAmap;

    RecyclerView rvPhoto;
    TextView tvPhotoCount;

    TextView tvSelectSample;
    TextView tvCheckAddress;

    FrameLayout msgSample;

    LinearLayout linSampleSiteType;
    TextView tvSampleSiteType;
    TextView tvSampleName;
    TextView tvSampleDutyPerson;
    TextView tvSampleAddress;
    TextView tvSampleTime;
    TextView tvSampleDate;

    /**
     * Holds the attached photos as UploadBean items. Its size is the photo count shown in
     * tvPhotoCount and checked against the three-photo limit.
     */
    LcEventPhotoAdapter adapterPhoto;
    private LcKeywordSearchAdapter searchAdapter;

    /**
     * Cluster overlay that removeClusterOverlayS destroys and sets to null; it is not created in
     * this class.
     */
    LcClusterOverlayS mClusterOverlayS;

    Marker selectSampleMarker;
    /**
     * Sample box chosen in the SampleDialog. It is pre-selected when the dialog reopens, and
     * onSubmit shows its name; it stays null until the user confirms a choice.
     */
    public LcAreaSampleListBean selectSampleBean;

    private static final String SEARCH_TYPE_ADDRESS = "地址";
    private static final String SEARCH_TYPE_SAMPLE = "样本框";
    /**
     * 最多上传三张图片
     * */
    private int maxSelectPhoto = 3;
    /**
     * Request code for the camera route. onActivityResult accepts a camera photo only when this
     * code comes back together with resultCode 1.
     */
    private int PHOTO_TAG= 90;
    /**
     * Position state. centerLat and centerLon feed the keyword query, the sample dialog and the 50
     * m distance check on search clicks, while centerAddress is set when an address result is
     * clicked and is shown in the submit dialog.
     */
    String centerAddress;
    double centerLon, centerLat;

    List<Marker> samplePoints = new ArrayList<>();//样本框点
    List<Marker> sampleLineStartPoints = new ArrayList<>();//样本框线的起点
    List<Marker> sampleAreaPoint = new ArrayList<>(); //样本框区域点
    List<LcSampleListBean> sampleListBeans;//样本框信息
    List<LcSampleStyleConfigBean> sampleListStyleBeans;//样本框图片样式

    List<LcSampleListBean> sampleTodayRecordList;//今日巡查采样框
    List<Marker> samplePointsTodayRecord = new ArrayList<>();//样本框点

    /**
     * 绘制线
     */
    List<Polyline> samplePolylines = new ArrayList<>();
    /**
     * 绘制面
     */
    List<Polygon> samplePolygons = new ArrayList<>();

    Marker markerCenterPin;
    /**
     * Marker whose attached object backs the duty-person and navigation actions; onSampleMsgClick
     * does nothing unless this marker is set and carries an LcSampleListBean.
     */
    Marker markerSampleSelected;
    final float MAX_ZOOM_SAMPLE = 15.0f;

    boolean isDrawSample;
    boolean isDrawTodaySample;

    /**
     * Search radius handed to SampleDialog. It starts as "100000" and is replaced by the
     * dictionary default value once that reply arrives with a non-blank value.
     */
    private String sampleQueryRange = "100000";


    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Order matters here: EventBus is registered first so onEvent can receive uploaded photos, and
     * initViews must run before initSearch and initPhoto, because both use the views it binds. The
     * abstract initMap runs after the search bar is wired.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);//通知栏所需颜色
        BarUtils.setStatusBarLightMode(this, true);
        initSearch();
        initMap();
        initPhoto();
    }


    @Override
    public ILcMapContract.Presenter initPresenter() {
        return new LcMapPresenter();
    }

    /**
     * Queries sample boxes by name near the current center. The project id comes from
     * SharedPreferences and is sent as an empty string if none is stored. The "getSampleByKeyword"
     * tag sends the reply to the branch of showResult that fills the search list.
     */
    private void getSampleByKeyword(){
        String projectId = SPUtils.getInstance().getString("projectId", "");
        HashMap params = new HashMap();
        params.put("projectId", projectId);
        params.put("lon", centerLon);
        params.put("lat", centerLat);
        params.put("sampleName", etKeyword.getText().toString());
        mPresenter.getAreaSampleByKeyword(params, "getSampleByKeyword");
    }


    /**
     * Binds every view by id and routes clicks to public methods (onFinish, onTakePhoto,
     * onMenuLocation, onMenuSample, onSubmit, onRelSampleMsg), so a subclass can change a button's
     * behaviour by overriding the matching method.
     */
    private void initViews() {
        linSearchType = findViewById(R.id.lin_search_type);
        tvSearchType = findViewById(R.id.tv_search_type);
        iconSearchType = findViewById(R.id.icon_search_type);
        linSearchTypePop = findViewById(R.id.lin_search_type_pop);
        tvSearchTypeSample = findViewById(R.id.tv_search_type_sample);
        tvSearchTypeAddress = findViewById(R.id.tv_search_type_address);
        etKeyword = findViewById(R.id.et_keyword);
        linDeleteSearch = findViewById(R.id.lin_delete_search);
        searchImageView = findViewById(R.id.searchImageView);
        searchFilletRelativeLayout = findViewById(R.id.searchFilletRelativeLayout);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        mapView = findViewById(R.id.map_view);
        rvPhoto = findViewById(R.id.rv_photo);
        tvPhotoCount = findViewById(R.id.tv_photo_count);
        tvSelectSample = findViewById(R.id.tv_select_sample);
        tvCheckAddress = findViewById(R.id.tv_check_address);
        msgSample = findViewById(R.id.rel_sample_msg);

        linSampleSiteType = findViewById(R.id.lin_sample_site_type);
        tvSampleSiteType = findViewById(R.id.tv_sample_site_type);
        tvSampleName = findViewById(R.id.tv_sample_name);
        tvSampleDutyPerson = findViewById(R.id.tv_sample_duty_person);
        tvSampleAddress = findViewById(R.id.tv_sample_address);
        tvSampleTime = findViewById(R.id.tv_sample_time);
        tvSampleDate = findViewById(R.id.tv_sample_date);

        findViewById(R.id.lin_return).setOnClickListener(view -> {
            onFinish();
        });
        findViewById(R.id.rel_photo).setOnClickListener(view -> {
            onTakePhoto();
        });

        findViewById(R.id.lin_menu_location).setOnClickListener(view -> {
            onMenuLocation();
        });
        findViewById(R.id.lin_menu_sample).setOnClickListener(view -> {
            onMenuSample();
        });

        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            onSubmit();
        });
        msgSample.setOnClickListener(view -> {
            onRelSampleMsg();
        });

        // Both the duty-person text and the navigation container share one handler, and
        // onSampleMsgClick branches on the clicked view's id.
        tvSampleDutyPerson.setOnClickListener(this::onSampleMsgClick);
        findViewById(R.id.lin_sample_nav).setOnClickListener(this::onSampleMsgClick);

    }

    /**
     * Empty hook called when the sample info panel is clicked; it does nothing unless a subclass
     * overrides it.
     */
    public void onRelSampleMsg() {

    }

    /**
     * The dialog searches within sampleQueryRange around the current center and starts with the
     * present selection, if there is one. On confirm, the label shows the box name (or "-" when
     * the name is empty), the bean is stored and createSelectSample lets the subclass draw it.
     */
    public void onMenuSample() {
        SampleDialog sampleDialog = new SampleDialog(this, null,sampleQueryRange);
        sampleDialog.setLat(centerLat);
        sampleDialog.setLon(centerLon);
        if(selectSampleBean != null){
            sampleDialog.setSelectSampleBean(selectSampleBean);
        }
        sampleDialog.setOnConfirmCallback(bean -> {
            tvSelectSample.setText(!StringUtils.isEmpty(bean.getKeyAreasName()) ? bean.getKeyAreasName() : "-");
            selectSampleBean = bean;
            createSelectSample();
        });
        sampleDialog.show();

    }

    public abstract void createSelectSample();

    /**
     * Moves the camera to the user's location only when a location fix has succeeded; otherwise it
     * asks for location permission through the map wrapper's dialog.
     */
    public void onMenuLocation() {
        if (gaodeAmap.getLocationIsSuccessful()) {
            gaodeAmap.changeCameraLocation();
        } else {
            gaodeAmap.showPermissionDialog(true);
        }
    }

    public void onFinish(){
        finish();
    }

    /**
     * 提交
     */
    public void onSubmit() {
        // Submission is a two-step process. This dialog shows the chosen sample name (only when a
        // sample is selected) and centerAddress, and addEvent runs only if the user confirms. The
        // "addEvent" reply is handled in showResult.
        LcSubmitSuccessDialog submitSuccessDialog = new LcSubmitSuccessDialog(this);
        if(selectSampleBean != null){
            submitSuccessDialog.setSampleName(!StringUtils.isEmpty(selectSampleBean.getKeyAreasName()) ? selectSampleBean.getKeyAreasName() : "-");
        }
        submitSuccessDialog.setCheckAddress(centerAddress);
        submitSuccessDialog.setOnConfirmCallback(() -> {
            addEvent();
        });
        submitSuccessDialog.show();

    }

    public abstract void addEvent();

    public abstract void analysisAddressByLatlon();

    /**
     * 拍照
     */
    public void onTakePhoto() {
        // The first gate uses the literal 3, while the gallery branch below uses
        // getMaxSelectPhoto, so changing maxSelectPhoto alone does not move this check. When the
        // adapter is null, only the toast appears.
        if(adapterPhoto != null && adapterPhoto.getData().size() < 3){
            final BottomChooseDialogs bottomChooseDialog = new BottomChooseDialogs(this);
            bottomChooseDialog.show();
            bottomChooseDialog.cameraText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomChooseDialog.dismiss();
                    // After camera permission is granted, the camera screen opens through ARouter
                    // with PHOTO_TAG as the request code, so its photo returns through
                    // onActivityResult.
                    PermissionUtil.requestPermission(atys,
                            StringUtils.getString(R.string.permission_camera),
                            () -> {
                                ARouter.getInstance().build("/common/CameraXPubActivity")
                                        .withInt("setType", 20)
                                        .withInt("eventTag", 20)
                                        .navigation(atys, PHOTO_TAG);
                            }, PermissionData.Group.CAMERA);
                }
            });
            bottomChooseDialog.photoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomChooseDialog.dismiss();
                    // Without storage permission, an explanation dialog appears first, and the
                    // system request happens only after the user confirms. The remaining-slot
                    // check repeats inside the grant callback because photos may have been added
                    // in the meantime.
                    if (!PermissionUtil.hasPermission(atys, PermissionData.Group.STORAGE)){
                        PubDialog pubDialog = new PubDialog(AbsLcMapAddEventActivity.this);
                        pubDialog.setTitle(Permission2MessageUtils.STORAGE_TTL)
                                .setMessage(Permission2MessageUtils.STORAGE_TO_TIPS)
                                .setConfirmCallback(() -> {
                                    pubDialog.dismiss();
                                    //去开启储存空间权限
                                    PermissionUtil.requestPermission(atys, Permission2MessageUtils.STORAGE_TTL, () -> {
                                        if(adapterPhoto.getData().size() < getMaxSelectPhoto(AbsLcMapAddEventActivity.this)){
                                            // Asks the picker only for the slots left. For
                                            // example, with 1 photo attached and a limit of 3, the
                                            // picker is started with 3 - 1 = 2.
                                            int size = getMaxSelectPhoto(AbsLcMapAddEventActivity.this) - adapterPhoto.getData().size();
                                            ImageSelectorActivity.start(atys, size, 1, false, true, true);
                                        }else{
                                            ToastUtils.show("已添加3张图片，请检查图片上传数量");
                                        }

                                    }, PermissionData.Group.STORAGE);
                                }).show();
                    } else {
                        if(adapterPhoto.getData().size() < getMaxSelectPhoto(AbsLcMapAddEventActivity.this)){
                            int size = getMaxSelectPhoto(AbsLcMapAddEventActivity.this) - adapterPhoto.getData().size();
                            ImageSelectorActivity.start(atys, size, 1, false, true, true);
                        }else{
                            ToastUtils.show("已添加3张图片，请检查图片上传数量");
                        }

                    }

                }
            });
        }else{
            ToastUtils.show("最多可上传三张照片");
        }

    }

    /**
     * Static accessors that expose private members of a given instance, namely the camera request
     * code, the photo limit and the loaders for style config, today's records and keyword search,
     * so code holding an instance can reach them.
     */
    public static int getPhotoTag(AbsLcMapAddEventActivity absLcMapAddEventActivity) {
        return absLcMapAddEventActivity.PHOTO_TAG;
    }

    public static int getMaxSelectPhoto(AbsLcMapAddEventActivity absLcMapAddEventActivity) {
        return absLcMapAddEventActivity.maxSelectPhoto;
    }


    public static void loadSampleStyleConfig(AbsLcMapAddEventActivity absLcMapAddEventActivity) {
        absLcMapAddEventActivity.getSampleStyleConfig();
    }

    public static void loadTodayRecordSampleList(AbsLcMapAddEventActivity absLcMapAddEventActivity, boolean move) {
        absLcMapAddEventActivity.getTodayRecordSampleList(move);
    }

    public static void startSearch(AbsLcMapAddEventActivity absLcMapAddEventActivity) {
        absLcMapAddEventActivity.searchAction();
    }


    /**
     * Duty-person click: names and phones are comma-separated lists paired by index, and the phone
     * list sets the entry count. For example, dutyMan "A,B" with dutyPhone "1,2,3" gives three
     * entries, the third with an empty name. A blank phone list gives no entries and no action.
     * One entry dials at once, and more than one opens a picker. Any exception during this is only
     * printed.
     */
    public void onSampleMsgClick(View view) {
        if(markerSampleSelected == null)return;
        if(!(markerSampleSelected.getObject() instanceof LcSampleListBean)){
            return;
        }
        LcSampleListBean sampleListBean = (LcSampleListBean) markerSampleSelected.getObject();

        if (view.getId() == R.id.tv_sample_duty_person) {
            try {
                List<LcPhoneBean> mList = new ArrayList<>();
                if (!StringUtils.isEmpty(sampleListBean.getDutyPhone())) {
                    String[] dutyMan = (sampleListBean.getDutyMan() == null ? "" : sampleListBean.getDutyMan()).split(",");
                    String[] dutyPhone = sampleListBean.getDutyPhone().split(",");
                    if (dutyMan != null && dutyMan.length > 0 && dutyPhone != null && dutyPhone.length > 0) {
                        for (int i = 0; i < dutyPhone.length; i++) {
                            LcPhoneBean lcPhoneBean = new LcPhoneBean();
                            lcPhoneBean.setName(i < dutyMan.length ? dutyMan[i] : "");
                            lcPhoneBean.setPhone(dutyPhone[i]);
                            mList.add(lcPhoneBean);
                        }

                    }
                }
                if (mList.size() == 1) {
                    PhoneUtils.dial(mList.get(0).getPhone());
                } else if (mList.size() > 1) {
                    MySelectDialog mySelectDialog = new MySelectDialog(this);
                    mySelectDialog.setSearchShow(false);
                    mySelectDialog.setEtHintText("");
                    mySelectDialog.setData(mList);
                    mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            PhoneUtils.dial(((LcPhoneBean) data.get(position)).getPhone());
                        }
                    });
                    mySelectDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.lin_sample_nav) {
            // Navigation needs the marker's position, because the coordinates come from the marker
            // and not from the bean; only the address text comes from the bean.
            if(markerSampleSelected.getPosition() == null)return;
            //样本框导航
            NavigationUtils.navigationMap(this, markerSampleSelected.getPosition().latitude, markerSampleSelected.getPosition().longitude, sampleListBean.getAddress());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lc_map_add_event;
    }


    /**
     * Starts in address mode. tvSearchType's text is the mode flag that searchAction compares with
     * the constants, so this literal must match SEARCH_TYPE_ADDRESS, or neither search branch
     * runs.
     */
    private void initSearch() {
        tvSearchType.setText("地址");
        linSearchTypePop.setVisibility(View.GONE);
        tvSearchTypeSample.setTextColor(ContextCompat.getColor(this, R.color.base_color_5C6771));
        tvSearchTypeAddress.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
        iconSearchType.setVisibility(View.VISIBLE);

        linSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linSearchTypePop.getVisibility() == View.VISIBLE) {
                    linSearchTypePop.setVisibility(View.GONE);
                } else {
                    linSearchTypePop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Switching mode rewrites the flag text and clears the keyword, so a query typed for one
        // mode is not sent to the other.
        tvSearchTypeSample.setOnClickListener(view -> {
            tvSearchType.setText(SEARCH_TYPE_SAMPLE);
            etKeyword.setHint("请输入样本框名称");
            etKeyword.setText("");

            tvSearchTypeSample.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
            tvSearchTypeAddress.setTextColor(ContextCompat.getColor(this, R.color.base_color_5C6771));
            linSearchTypePop.setVisibility(View.GONE);

        });
        tvSearchTypeAddress.setOnClickListener(view -> {
            tvSearchType.setText(SEARCH_TYPE_ADDRESS);
            etKeyword.setHint("请输入关键字");
            etKeyword.setText("");

            tvSearchTypeSample.setTextColor(ContextCompat.getColor(this, R.color.base_color_5C6771));
            tvSearchTypeAddress.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
            linSearchTypePop.setVisibility(View.GONE);

        });

        // A single adapter shows both kinds of results: PoiItemV2 rows from an address search and
        // LcAreaSampleListBean rows from a sample search. The click handler branches on the row's
        // type, and NoDoubleClickUtils drops rapid repeat clicks.
        searchAdapter = new LcKeywordSearchAdapter<PoiItemV2>();
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                if(searchAdapter.getItem(position) instanceof PoiItemV2){
                    PoiItemV2 item = (PoiItemV2) searchAdapter.getItem(position);
                    etKeyword.setText(StrUtil.getDefaultValue(item.getTitle()));
                    etKeyword.setSelection(etKeyword.getText().length());
                    searchFilletRelativeLayout.setVisibility(View.GONE);

                    // centerAddress is always rebuilt from province, city, district and snippet,
                    // but the camera moves only when the point is more than 50 m from the current
                    // center. For example, a result 30 m away updates the address text while the
                    // map stays still.
                    centerAddress = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                    LatLng currentLatLng = new LatLng(centerLat, centerLon);
                    LatLng newLatLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());

                    if (!newLatLng.equals(currentLatLng) && AMapUtils.calculateLineDistance(currentLatLng, newLatLng) > 50) {
                        gaodeAmap.changeCameraLocation(newLatLng);
                    }
                }else if (searchAdapter.getItem(position) instanceof LcAreaSampleListBean) {
                    LcAreaSampleListBean item = (LcAreaSampleListBean) searchAdapter.getItem(position);
                    searchFilletRelativeLayout.setVisibility(View.GONE);
                    //跳到对应的样本框位置
                    if(!StringUtils.isEmpty(item.getLat()) && !StringUtils.isEmpty(item.getLon())){
                        LatLng newLatLng = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));
                        gaodeAmap.changeCameraLocation(newLatLng);
                    }
                }
            }
        });

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the keyword box has text.
                if (!StringUtils.isEmpty(etKeyword.getText().toString())) {
                    linDeleteSearch.setVisibility(View.VISIBLE);
                } else {
                    linDeleteSearch.setVisibility(View.GONE);

                }
            }
        });


        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same search as the icon and consumes the
                // event; other editor actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索操作
                    searchAction();
                    return true;
                }
                return false;
            }
        });
        linDeleteSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                etKeyword.setText("");
                linDeleteSearch.setVisibility(View.GONE);
                searchFilletRelativeLayout.setVisibility(View.GONE);

            }
        });
        searchImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                searchAction();
            }
        });

    }

    /**
     * An empty keyword only shows a toast. In address mode, a loading dialog opens and the map
     * wrapper runs a POI search whose reply arrives in getPoiResult, which closes the dialog. In
     * sample mode, the presenter query runs. A mode text that matches neither constant does
     * nothing.
     */
    private void searchAction() {
        String mKeyWord = StrUtil.getDefaultValue(etKeyword.getText());
        if (TextUtils.isEmpty(mKeyWord)) {
            ToastUtils.show("请输入关键字后再搜索");
        } else {
            if (StringUtils.equals(SEARCH_TYPE_ADDRESS, tvSearchType.getText().toString())) {
                showDialog();
                gaodeAmap.searchPoi(atys, mKeyWord);
            } else if (StringUtils.equals(SEARCH_TYPE_SAMPLE, tvSearchType.getText().toString())) {
                getSampleByKeyword();
            }
        }
    }


    public abstract void initMap();

    /**
     * The field is cleared even when it was already null, so a later check on mClusterOverlayS
     * sees no overlay.
     */
    public void removeClusterOverlayS() {
        if (mClusterOverlayS != null) {
            mClusterOverlayS.onDestroy();
        }
        mClusterOverlayS = null;
    }

    /**
     * Tapping a photo opens a preview dialog over all attached photos, starting at the tapped one;
     * its media list is rebuilt from the adapter's URLs on each tap. The delete child removes one
     * item and refreshes the badge. The badge is also set once here, so it starts hidden.
     */
    private void initPhoto() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPhoto.setLayoutManager(linearLayoutManager);
        adapterPhoto = new LcEventPhotoAdapter(this);
        rvPhoto.setAdapter(adapterPhoto);

        adapterPhoto.setOnItemClickListener(( adapter,  view,  position) -> {
            List<LocalMedia> selectList = new ArrayList<>();
            for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                String mCameraPath = adapterPhoto.getData().get(i).getUrl();
                LocalMedia obtain = new LocalMedia();
                obtain.setPathUrl(mCameraPath);
                selectList.add(obtain);
            }
            CommonImageDialog dialog = new CommonImageDialog(this, selectList, position);
            dialog.show();
        });

        adapterPhoto.setOnItemChildClickListener(( adapter,  view,  position) -> {
            if (view.getId() == R.id.lin_delete) {
                adapterPhoto.remove(position);
                getPhotoCount();
            }
        });
        getPhotoCount();


    }

    /**
     * The badge shows the number of attached photos, and it is hidden and emptied when the adapter
     * is missing or holds none.
     */
    private void getPhotoCount() {
        if (adapterPhoto != null && !ObjectUtils.isEmpty(adapterPhoto.getData())) {
            tvPhotoCount.setText(adapterPhoto.getData().size() + "");
            tvPhotoCount.setVisibility(View.VISIBLE);
        } else {
            tvPhotoCount.setText("");
            tvPhotoCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    /**
     * Closes the loading dialog opened by searchAction before looking at the POIs, so it closes
     * even when nothing was found.
     */
    @Override
    public void getPoiResult(PoiResultV2 result) {
        hiddenDialog();
        ArrayList<PoiItemV2> pois = result.getPois();
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(pois)) {
            ToastUtils.show("当前搜索地址不存在");
        } else {
            findDataFunction(pois);
        }
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

    /**
     * Shows the results panel only when there is data to list; an empty list hides it.
     */
    private void findDataFunction(List<PoiItemV2> data) {
        if (CollectionUtils.isEmpty(data)) {
            searchFilletRelativeLayout.setVisibility(View.GONE);
        } else {
            searchAdapter.setNewData(data);
            searchFilletRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is assigned only in initViews, so it can still be null here; the map view's own
        // state is saved only once it exists.
        if(null != mapView) {
            mapView.onSaveInstanceState(outState);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != mapView) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(gaodeAmap != null)gaodeAmap.onResumeAmap();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(gaodeAmap != null)gaodeAmap.onPauseAmap();
    }

    /**
     * Releases the map and unregisters from EventBus. The abstract destroyClean is not called
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }

        EventBusUtils.unregister(this);

    }

    /**
     * 销毁操作
     */
    public abstract void destroyClean();




    /**
     * An event with code -1304 carries one uploaded photo as an UploadBean. It is appended without
     * checking the three-photo limit, and then the badge is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        //接收上传的图片
        if (-1304 == event.getEventCode()) {
            UploadBean uploadPhoto = (UploadBean) event.getAnyData();
            adapterPhoto.addData(uploadPhoto);
            getPhotoCount();
        }
    }


    /**
     * The radius lookup starts at once. One second later, the style config and today's records are
     * requested. The style-config reply then triggers the sample list request in showResult, so
     * sample areas are drawn only after styles have loaded.
     */
    @Override
    public void isStart() {
        //查询系统配置，确定取样框半径
        dictionarySampleRange();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadSampleStyleConfig(AbsLcMapAddEventActivity.this);
                loadTodayRecordSampleList(AbsLcMapAddEventActivity.this, true);
            }
        }, 1000);
    }

    public void dictionarySampleRange() {
        HashMap params = new HashMap();
        params.put("dataType", "SELECT_PERIPHERY_SAMPLE_RADIUS");
        mPresenter.dictionary(params, "dictionarySampleRange");
    }

    private void getSampleStyleConfig() {
        String projectId = SPUtils.getInstance().getString("projectId", "");
        HashMap params = new HashMap();
        params.put("projectId", projectId);
        mPresenter.getSampleStyleConfig(params, "getSampleStyleConfig");
    }

    /**
     * move=true uses the "getSampleList" request and tag, and showResult draws the areas for that
     * tag; move=false calls the other presenter method with the "getSampleLists" tag.
     */
    private void getSampleList(boolean move) {
        String projectId = SPUtils.getInstance().getString("projectId", "");
        HashMap params = new HashMap();
        params.put("projectId", projectId);
        if(move) {
            mPresenter.getSampleList(params, "getSampleList");
        }else{
            mPresenter.getSampleLists(params, "getSampleLists");
        }
    }

    /**
     * Both branches use the same tag, "getTodayRecordSampleList", so either reply reaches
     * createSampleTodayRecord in showResult.
     */
    private void getTodayRecordSampleList(boolean move) {
        String projectId = SPUtils.getInstance().getString("projectId", "");
        HashMap params = new HashMap();
        params.put("projectId", projectId);
        if(move){
            mPresenter.getTodayRecordSampleList(params, "getTodayRecordSampleList");
        }else{
            mPresenter.getTodayRecordSampleLists(params, "getTodayRecordSampleList");
        }

    }

    public abstract void removeSampleLineStartPoints();

    public abstract void removeSampleAreaPoint();

    public abstract void removeSamplePoints();

    public abstract void removeSampleTodayRecord();


    /**
     * 绘制面
     */
    public abstract void removeSamplePolygons();

    /**
     * 绘制线
     */
    public abstract void removeSamplePolyLines();

    public abstract void removeSamplePointsToday();

    /**
     * 移动中心点
     */
    public abstract void createMarkerInScreenCenter();

    public abstract void createSampleAreas2();

    public abstract void createSampleTodayRecord();


    /**
     * map 加载成功后初始化
     *
     */
    @Override
    public void onMapLoader() {
        // Once the map has loaded, the subclass places the center marker; this callback comes from
        // IMapLoader.
        createMarkerInScreenCenter();

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showResult(Object result) {

    }

    public abstract void removeSelectSample();

    @Override
    public void showResult(Object result, String tagStr) {
        if (StringUtils.equals(tagStr, "dictionarySampleRange")) {
            // The radius changes only when the first dictionary entry has the requested dataType
            // and a non-blank default value; otherwise the previous value, starting at "100000",
            // remains.
            List<LcDictionaryBean> res = (List<LcDictionaryBean>) result;
            if (!ObjectUtils.isEmpty(res) && StringUtils.equals(res.get(0).getDataType(), "SELECT_PERIPHERY_SAMPLE_RADIUS")) {
                if (!StringUtils.isEmpty(res.get(0).getDefaultValue())) {
                    sampleQueryRange = res.get(0).getDefaultValue();
                }
            }
        } else if (StringUtils.equals(tagStr, "getSampleStyleConfig")) {
            // An empty style config stops the chain here with a toast, so the sample list is never
            // requested or drawn.
            sampleListStyleBeans = (List<LcSampleStyleConfigBean>) result;
            if (ObjectUtils.isEmpty(sampleListStyleBeans)) {
                ToastUtils.show("未查询到样本框配置数据");
                return;
            }

            getSampleList(true);

        }else if(StringUtils.equals(tagStr, "getTodayRecordSampleList")){
            // Today's records go to the subclass with no emptiness check, so
            // createSampleTodayRecord must cope with a null or empty list.
            sampleTodayRecordList = (List<LcSampleListBean>) result;
            createSampleTodayRecord();

        } else if (StringUtils.equals(tagStr, "getSampleList")) {
            // The areas are drawn only when the list is non-empty; for an empty list, a toast
            // appears and the previous drawing is left as it was.
            sampleListBeans = (List<LcSampleListBean>) result;
            if (ObjectUtils.isEmpty(sampleListBeans)) {
                ToastUtils.show("未查询到样本框数据");
                return;
            }
            createSampleAreas2();
        } else if(StringUtils.equals(tagStr, "getSampleByKeyword")){
            // An empty keyword reply clears the adapter and hides the panel, so no stale results
            // stay on screen.
            List<LcAreaSampleListBean> res = (List<LcAreaSampleListBean>) result;
            if (ObjectUtils.isEmpty(res)) {
                searchAdapter.setNewData(null);
                searchFilletRelativeLayout.setVisibility(View.GONE);
                ToastUtils.show("未查询到样本框");
                return;
            }
            searchAdapter.setNewData(res);
            searchFilletRelativeLayout.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(tagStr, "uploadPhotos")) {
            // Uploaded gallery photos are appended as a batch, and a null or empty reply leaves
            // the list unchanged.
            if (result == null) return;
            List<UploadBean> newFile = (List<UploadBean>) result;
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(newFile)) {
                adapterPhoto.addData(newFile);
                getPhotoCount();
            }
        } else if (StringUtils.equals(tagStr, "addEvent")) {
            // After a successful report, code -1300 is posted on EventBus, the realtime screen
            // opens with the new eventId, and this screen finishes.
            LcEventSubmitBean bean = (LcEventSubmitBean) result;
            ToastUtils.show("上报成功");
            EventBusUtils.post(-1300);
            Intent intent = new Intent(this, LcMapRealtimeActivity.class);
            intent.putExtra("eventId", bean.getId());
            startActivity(intent);
            finish();
        }

    }

    /**
     * Gallery paths are compressed under a loading dialog, and the resulting files become
     * multipart parts uploaded with the "uploadPhotos" tag, whose reply is handled in showResult.
     * If compression returns no files, the dialog closes and nothing is uploaded. On error, the
     * dialog closes and a toast appears.
     */
    private void handlePhoto(List<String> selectList) {
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(selectList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, selectList, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> fileList) {
                getDialog().dismiss();
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(fileList)) {
                    List<MultipartBody.Part> list = FileUtil.file2Parts(fileList);
                    mPresenter.uploadPhotos(list, "uploadPhotos");
                }

            }

            @Override
            public void onSuccess(File file) {
                // Callback for a single compressed file; it passes the file to LuBanCompressHelper
                // and does not touch the dialog or upload anything.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result paths: resultCode 1 with PHOTO_TAG carries a camera UploadBean under "data",
        // and RESULT_OK with request code 66 carries a list of gallery paths under "outputList". A
        // camera bean with an empty URL is rejected with a toast.
        if(resultCode == 1){//拍照
            if(requestCode == PHOTO_TAG){
                UploadBean uploadBean = (UploadBean)data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBean.getUrl())){
                    ToastUtils.show("图片不存在");
                }else{
                    adapterPhoto.addData(uploadBean);
                    getPhotoCount();
                }

            }
        }else if(resultCode == RESULT_OK) {//相册
            if(requestCode == 66){
                // An empty or missing path list ends handling here, before any dialog or
                // compression starts.
                List<String> selectList = (List<String>)data.getSerializableExtra("outputList");
                if (com.blankj.utilcode.util.CollectionUtils.isEmpty(selectList)) return;
                handlePhoto(selectList);
            }
        }
    }

}
