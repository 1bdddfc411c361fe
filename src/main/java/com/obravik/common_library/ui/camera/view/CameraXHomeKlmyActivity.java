/*
 * Runs a watermark camera screen: a CameraX preview under a live overlay of time, address,
 * weather, name, group and area. The shutter flattens that overlay onto a preview frame, then
 * saves the file, passes it to a doodle screen, or uploads it. isStart starts the step counter,
 * the camera and continuous location; each location result refreshes address and weather and,
 * while tagNull holds, asks for the area list. Presenter replies return through showResult and
 * showError keyed by request tag strings, which drive the clock, the group lists, the areas and
 * the upload outcome. cameraTag selects one of two capture modes and photoTag keeps captures from
 * overlapping.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.camera.presenter.CameraKlmyPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StepCountUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CirclePercentView;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.BaiduGeocoderUtils;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.IBaiduGaodeListener;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.camera.FocusImageView;
import com.obravik.common_library.widgets.camera.utils.CameraXPreviewViewTouchListener;
import com.obravik.common_library.widgets.camera.utils.FlashlightUtils;
import com.obravik.common_library.widgets.dialog.CameraConfigDialog;
import com.obravik.common_library.widgets.dialog.ICameraDialogService;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ZoomState;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.FocusMeteringAction;
import androidx.lifecycle.Lifecycle;

/**
 * 考勤水印拍照界面
 */
@Route(path = "/common/cameraXHomeKlmyActivity")
public class CameraXHomeKlmyActivity extends BaseMvpActivity<ICameraContract.Presenter>
        implements ICameraContract.View,
        CameraXConfig.Provider {
    /**
     * Prompt shown when location fails. It is built only while null, so only the first failure on
     * this screen creates and shows it.
     */
    private PubDialog dialogs = null;
    /**
     * Group picker. Tapping the top label reopens it only when it exists and the full group list
     * is non-empty; otherwise a "WorkGroups" request is sent, and a non-empty reply replaces this
     * dialog with a new one.
     */
    private CameraConfigDialog groupDialog = null;
    /**
     * Watermark group picker, built on the first non-empty "WorkGroupList" reply. Later replies
     * reuse that first instance, so it keeps showing the list it was built with.
     */
    private CameraConfigDialog watermarkDialogs;
    /**
     * Latest "WorkGroupLists" or "WorkGroupList" reply. Its first entry supplies the group name on
     * the watermark and the text that names takes for tvName.
     */
    private List<WorkGroupListBean> workGroupListBeanList;
    /**
     * Full group list with select flags, taken from "WorkGroupTo" and "WorkGroups" replies or
     * returned by the group dialog. Entries whose selectFlag is "1" feed qualityGroupList.
     */
    private List<WorkGroupListBean> workGroupListBeanLists;
    //同步团队id列表
    private ArrayList<String> qualityGroupList = new ArrayList<>();
    /**
     * Head flags of the selected groups, cleared and refilled in the same loops and in the same
     * order as qualityGroupList.
     */
    private List<String> headFlagList = new ArrayList<>();

    /**
     * Areas offered by the area dialog, copied from an area reply that is non-empty and arrives
     * while tagNull is true. The dialog receives this list only when it is first created.
     */
    private List<QualityAreaBean> qualityAreaBeanList;
    /**
     * Area currently applied: the first entry of an automatic reply, a dialog pick, or the payload
     * of event -1177.
     */
    private QualityAreaBean qualityAreaBean;
    /**
     * Id of the applied area as text. It is sent as "areasId" with uploads and to the doodle
     * screen; empty means no area, which goes with the label "未选择".
     */
    private String areasId = "";

    /**
     * Step count sent as "walkSteps". mStepCount seeds it from the "StepCount" preferences, so an
     * upload made before a fresh reading still carries the last stored value.
     */
    private int sensorNumber = 0;
    /**
     * true lets location fixes request the area list. onEvent and an area picked in the dialog
     * clear it, and a group selection restores it only when tagArea is set.
     */
    private boolean tagNull = true;
    /**
     * Set by every explicit area choice and cleared only when a group confirmation uses it to
     * switch tagNull back on. Event -1176 leaves it untouched, so an earlier pick still lets a
     * later group change restore automatic areas.
     */
    private boolean tagArea = false;
    /**
     * Single-capture lock; it starts true so the first shutter press can capture.
     */
    private boolean photoTag = true;
    /**
     * Launch mode from the "tag" extra, -1 when absent. With 1, the area label closes the screen,
     * location results skip the area request, no initial group list is requested and group replies
     * leave names unchanged.
     */
    private int tag = -1;
    /**
     * time holds the watermark clock as "HH:mm" and is uploaded as "waterTime"; date holds the day
     * in TimeUtil.FORMAT2. Both stay empty until the server or device time arrives, and showError
     * falls back to the device clock only while both are still empty.
     */
    private String time = "", date = "";
    /**
     * Path of the composed photo that is waiting for upload. It is cleared after an upload reply,
     * a gallery-only save or a failure; an upload success reply that finds it empty does nothing.
     */
    private String mPhotoPath = "";
    /**
     * name is the employer name, or the nickname when that is empty. names is the evaluateEmpNum
     * of the chosen watermark group, falling back to name. tvCamera shows name in the first mode
     * and names in the second.
     */
    private String name = "", names = "";

    /**
     * Area picker, created on the first tap that finds a non-empty area list and reused on later
     * taps.
     */
    private MySelectDialog<QualityAreaBean> selectDialog;

    /**
     * Tap-to-focus indicator drawn over the preview; focusclick starts and stops its animation.
     */
    private FocusImageView focusImageView;

    /**
     * Overlay shown for 200 ms after each accepted shutter press, as capture feedback.
     */
    ImageView ivW;
    TextView tvTop;
    /**
     * Sync status banner. showResult and showError set its color and text, show it, then hide it
     * after 600 or 800 ms.
     */
    FrameLayout linShow;
    TextView tvGroupName;
    private PreviewView viewFinder;
    FrameLayout linGroups;
    LinearLayout tvWms;
    TextView tvGroup;

    /**
     * Area label. In the second mode its bitmap is also stamped onto the photo, unless the text is
     * empty or reads "未选择".
     */
    TextView tvArs;
    TextView tvArss;

    /**
     * Address label. Its text, with every "·" removed, is the "address" sent with uploads and to
     * the doodle screen.
     */
    TextView tvAddress;
    TextView tvYmd;
    TextView tvTime;
    TextView tvWeather;
    TextView tvTemperature;
    LinearLayout tvWm;

    TextView tvName;
    TextView tvAoiname;

    /**
     * tvEdit is the placeholder shown while the note is empty and tvEdits holds the note text;
     * after the note dialog closes, exactly one of the two is visible.
     */
    TextView tvEdit;
    TextView tvEdits;

    TextView tvCamera1;
    TextView tvCamera2;
    TextView tvWmTitle;
    ImageView imgWm;

    /**
     * Row holding the area label, hidden in the first mode and shown in the second.
     */
    LinearLayout linArs;

    ImageView imgFlashlight;

    /**
     * 定位相关
     */
    private LocationUtil locationUtils;
    /**
     * Last known position. It is null only before isStart runs, and the shutter refuses to capture
     * while it is null. A failed location result sets it to (0, 0) instead of clearing it.
     */
    private LatLng mLatLng;
    /**
     * Last successful AMap location result, null until the first success. Each capture copies it
     * into the stored LocationInfo.
     */
    private AMapLocation mMapLocation;

    /**
     * Listener created once by initOrientationEvent; it is enabled on resume and disabled on pause
     * and in onDestroy.
     */
    private OrientationEventListener mOrientationEventListener;
    /**
     * Rotation the overlay should take: 0, 90, 180 or 270, or -1 before the first usable sensor
     * reading.
     */
    private int mOrientation = -1;
    /**
     * Rotation that rfLayout last applied. pictureBitmap turns the frame by 360 minus this value,
     * so 90 gives 270 and 0 gives a full 360 turn.
     */
    private int mOrientations = 0;
    //水印布局
    private LinearLayout linWatermark;
    //底部logo
    private ImageView imgLogo;
    //最小框
    private LinearLayout linWatermarkIn;
    //最底框
    private View linWatermarkBg;

    /**
     * Upload progress rings. The first serves the first mode and the second mode without selected
     * groups; the second ring serves the second mode when groups are selected.
     */
    CirclePercentView circlePercentProgress, circlePercentProgressTo;

    /**
     * CameraX controller bound to this activity's lifecycle. It is null before startCamera, during
     * a restart and after onDestroy, and the shutter captures nothing while it is null.
     */
    private LifecycleCameraController cameraControl = null;
    /**
     * Single-thread executor created on each startCamera call and shut down on restart and in
     * onDestroy.
     */
    private Executor executor = null;

    /**
     * Lens to open. The switch button toggles it between the two default selectors, and a failed
     * start toggles it before retrying.
     */
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;

    /**
     * Note text color index, 0 to 4, read by editTextColor; 4 is the starting value.
     */
    private int colorType = 4;

    /**
     * Capture mode: true is the first mode (tv_camera1), false the second. initEventAndData calls
     * tvCamera(false), so the screen opens in the second mode; each switch is also stored under
     * "homeCameraTag".
     */
    private boolean cameraTag = true;
    /**
     * Becomes true after the first step reading. From then on onResume registers the counter
     * again, or rebuilds it if it is gone.
     */
    private boolean stepCountTag = false;

    private StepCountUtils stepCountUtils;

    /**
     * Counts location results that carry no detailed address. Results that do carry one don't
     * reset it, so the fifth empty result overall, not the fifth in a row, sets it back to 0 and
     * triggers a reverse geocode.
     */
    private Integer geocoderTag = 0;

    /**
     * GPS-off prompt, built once by initGpsStatus and shown again on later resumes while GPS stays
     * off.
     */
    private PubDialog gpsStatusdialogs = null;

    //服务器时间计时
    private int mSecond = 0;
    /**
     * The local clock is seeded from the server time in showResult (the device time in showError)
     * and advanced once a second by logic.
     */
    private int mMinute = 0;
    /**
     * Hour of the local clock, kept between 0 and 23 by the carry in logic.
     */
    private int mHour = 0;
    /**
     * True when no server time request is in flight. onResume clears it before requesting, and
     * both the success and failure handlers for "getServerTime" set it again, so a resume during a
     * pending request sends no second one.
     */
    private Boolean disposableTag = Boolean.TRUE;

    /**
     * Supplies the default Camera2-backed CameraX configuration through CameraXConfig.Provider.
     */
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camerax_home_klmy;
    }

    /**
     * Presenter that sends this screen's requests; each reply comes back through showResult or
     * showError carrying the tag given at call time.
     */
    @Override
    public ICameraContract.Presenter initPresenter() {
        return new CameraKlmyPresenter(this);
    }

    /**
     * Binds views, applies the preview mode, brightness and launch extras, then puts the screen in
     * the second capture mode. Camera, location and network work start in isStart, not here.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Registration lets onEvent receive area events; onDestroy undoes it.
        EventBusUtils.register(this);
        // Must run first, because the lines below use linGroups, tvEdit and other fields that this
        // call assigns.
        findViewById();
        viewFinder = (PreviewView) findViewById(R.id.viewFinder);
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // A login photoMode of "1" switches the preview to COMPATIBLE mode, which renders through
        // a TextureView; any other value keeps the default mode.
        if (StringUtils.equals("1", loginBean.getPhotoMode())) {
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        // Alpha 125 out of 255 leaves the group bar background about half transparent.
        linGroups.getBackground().setAlpha(125);
        linWatermark = findViewById(R.id.lin_watermark);
        imgLogo = findViewById(R.id.img_logo);
        linWatermarkIn = findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        focusImageView = findViewById(R.id.focus_view);
        hideBottomMenu();
        // The extra is read only when present, so tag stays -1 when the screen is launched without
        // it.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().get("tag") != null) {
            tag = getIntent().getExtras().getInt("tag", -1);
        }
        //名字重新赋值
        name = StringUtils.isEmpty(loginBean.getEmployerName()) ?
                loginBean.getNickName() : loginBean.getEmployerName();
        // Window brightness 200 on the 0 to 255 scale, applied to this window only.
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        tvEdit.setVisibility(View.VISIBLE);

        //点击修改
        editText();
        // names is still empty at this point, so tvName stays blank in this mode until a
        // "WorkGroupLists" reply or a watermark pick fills it.
        tvCamera(false);
    }

    /**
     * No-argument overload that assigns the view fields and attaches every click handler; any code
     * that reads those fields needs it to have run first.
     */
    private void findViewById() {
        ivW = findViewById(R.id.iv_w);
        tvTop = findViewById(R.id.tv_top);
        linShow = findViewById(R.id.lin_show);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvWms = findViewById(R.id.tv_wms);
        tvGroup = findViewById(R.id.tv_group);
        tvArs = findViewById(R.id.tv_ars);
        tvArss = findViewById(R.id.tv_arss);
        tvAddress = findViewById(R.id.tv_address_camera);
        tvYmd = findViewById(R.id.tv_ymd);
        tvTime = findViewById(R.id.tv_times);
        tvWeather = findViewById(R.id.tv_weather);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvWm = findViewById(R.id.tv_wm);
        tvName = findViewById(R.id.tv_name);
        tvAoiname = findViewById(R.id.tv_aoiname);
        linGroups = findViewById(R.id.lin_groups);
        tvEdit = findViewById(R.id.tv_edit);
        tvEdits = findViewById(R.id.tv_edits);
        tvCamera1 = findViewById(R.id.tv_camera1);
        tvCamera2 = findViewById(R.id.tv_camera2);
        tvWmTitle = findViewById(R.id.tv_wm_title);
        imgWm = findViewById(R.id.img_wm);
        linArs = findViewById(R.id.lin_ars);
        circlePercentProgress = findViewById(R.id.circle_percent_progress);
        circlePercentProgressTo = findViewById(R.id.circle_percent_progress_to);
        tvTop.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // Reuse the existing group dialog when a list is loaded; otherwise request the
                // list under "WorkGroups", whose reply builds and shows a dialog.
                if (groupDialog != null && CollectionUtils.isNotEmpty(workGroupListBeanLists)) {
                    groupDialog.show();
                } else {
                    //获取团队列表
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("showSelf", "1");
                    mPresenter.getWorkGroupList(map, "WorkGroups");
                }
            }
        });

        findViewById(R.id.tv_pic).setOnClickListener(view -> tv_pic());

        tvCamera1.setOnClickListener(view -> tv_camera1());
        tvCamera2.setOnClickListener(view -> tv_camera2());

        tvWms.setOnClickListener(view -> {
            finish();
        });
        // In the first mode this tap does nothing; in the second it opens a hybrid web view at a
        // public H5 path built by UrlPath.
        tvWm.setOnClickListener(view -> {
            if (cameraTag) {
                return;
            }
            String url = UrlPath.getInstance().getPublicUrl("/h5/klmy-businessDist/#/inspection-mgt-list");
            ARouter.getInstance()
                    .build("/common/hybridWebViewActivity")
                    .withString("toUrl", url)
                    .navigation(atys);
        });
        findViewById(R.id.tv_switch).setOnClickListener(view -> tv_switch_OnClick());
        imgFlashlight = findViewById(R.id.img_flashlight);
        // Each tap toggles the torch through FlashlightUtils on the current controller.
        imgFlashlight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FlashlightUtils.flashlightTorch(cameraControl, imgFlashlight);
            }
        });

        //区域选择
        tvArs.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With launch tag 1 the area label acts as a close button.
                if (tag == 1) {
                    finish();
                    return;
                }

                if (CollectionUtils.isNotEmpty(qualityAreaBeanList)) {
                    // The dialog is built once, with the area list as it stands at that moment,
                    // and preselects the first entry; later taps only show it again.
                    if (selectDialog == null) {
                        selectDialog = new MySelectDialog<>(atys);
                        selectDialog.show();
                        selectDialog.setTitle("选择区域");
                        selectDialog.setEtHintText("请输入关键字搜索");
                        selectDialog.setSearchShow(true);
                        selectDialog.setOnItemClickListener((baseQuickAdapter, list, position) -> {
                            // The chosen area sets areasId, which goes into the upload map and the
                            // doodle route. Like event -1177, it stops the automatic area request.
                            tagNull = false;
                            tagArea = true;
                            qualityAreaBean = (QualityAreaBean) list.get(position);
                            areasId = qualityAreaBean.getAreaId() + "";
                            tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据"
                                    : qualityAreaBean.getAreaName());
                        });
                        selectDialog.setData(qualityAreaBeanList);
                        selectDialog.setSelectPosition(0);
                    } else {
                        selectDialog.show();
                    }
                } else {
                    // With no areas loaded, the tap only shows a toast.
                    ToastUtils.show("没有配置重点区域数据");
                }
            }
        });
        //取消
        tvArss.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Shutter button; onViewClickeds checks the preconditions and starts the capture.
        findViewById(R.id.tv_take_picture).setOnClickListener(view -> onViewClickeds());
        //点击摄像头参数设置
        findViewById(R.id.tv_set).setOnClickListener(view -> tv_set());
    }

    /**
     * Seeds sensorNumber from preferences, then creates the step counter. The callback stores each
     * reading in sensorNumber and in preferences and then unregisters the counter, so each
     * registration yields one reading; onResume registers again once stepCountTag is set.
     */
    private void mStepCount() {
        sensorNumber = SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0);
        stepCountUtils = new StepCountUtils(CameraXHomeKlmyActivity.this,
                new StepCountUtils.IStepCountResultCallBack() {
                    @Override
                    public void sensorNumber(Integer xx) {
                        stepCountTag = true;
                        MLog.e("考勤拍照步数上传==" + xx);
                        sensorNumber = xx;
                        SPUtils.getInstance("StepCount").put("STEP_COUNT", xx.intValue());
                        if (stepCountUtils != null) {
                            stepCountUtils.unregisterStepCount();
                        }
                    }
                });
    }

    /**
     * Starts the step counter and asks for camera permission, starting the camera once it is
     * granted. It then shows the last known address and, once location permission is granted,
     * starts continuous location. Finally it requests the group list unless tag is 1.
     */
    @Override
    public void isStart() {
        //启动相机和启动定位
        mStepCount();
        PermissionUtil.requestPermission(
                this,
                getResources().getString(R.string.permission_camera),
                () -> {
                    startCamera();
                },
                PermissionData.Group.CAMERA
        );

        // Preferences written by an earlier successful location result take priority over the
        // stored LocationInfo; a non-empty cached latitude selects them.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            String address = SPUtils.getInstance().getString("locationaddress", "");
            String latitude = SPUtils.getInstance().getString("locationLatitude", "");
            String longitude = SPUtils.getInstance().getString("locationLongitude", "");
            String aoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(aoiName);
            }
            // Both coordinates are parsed from strings saved as "" plus a double, e.g. "31.2"
            // becomes 31.2.
            mLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        } else {
            // Fallback address: the city, a "·", then district, street and number, with empty
            // parts dropped. City "A", district "B" and an empty street give "A·B".
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            String address = (StringUtils.isEmpty(locationInfo.getDistrictName())
                    ? "" : locationInfo.getDistrictName()) +
                    (StringUtils.isEmpty(locationInfo.getStreet()) ?
                            "" : locationInfo.getStreet()) +
                    (StringUtils.isEmpty(locationInfo.getStreetNum()) ?
                            "" : locationInfo.getStreetNum());
            if (tvAddress != null) {
                tvAddress.setText(locationInfo.getCityName() + "·" + address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(locationInfo.getAoiName());
            }
            mLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
        }
        // The listener is created only on the first call; afterwards onResume and onPause restart
        // and stop the same LocationUtil.
        if (locationUtils == null) {
            PermissionUtil.requestPermission(
                    this,
                    getResources().getString(R.string.permission_location),
                    new IPermissionService() {
                        @Override
                        public void success() {
                            //获取定位
                            locationUtils = new LocationUtil(new ILocationListener() {
                                @Override
                                public void gaodeLocationSuccessful
                                        (AMapLocation aMapLocation) {
                                    // Success path: updates the position and weather, caches the
                                    // address, and after a short delay updates the labels and the
                                    // area list.
                                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                        mMapLocation = aMapLocation;
                                        mLatLng = new LatLng(
                                                aMapLocation.getLatitude(),
                                                aMapLocation.getLongitude());
                                        // Weather is looked up by city name. Only the live-weather
                                        // callback fills the labels; the forecast callback is
                                        // empty.
                                        if (!ObjectUtils.isEmpty(mMapLocation.getCity())) {
                                            WeatherSearchQuery mQuery = new
                                                    WeatherSearchQuery(mMapLocation.getCity(),
                                                    1);
                                            try {
                                                WeatherSearch weatherSearch = new WeatherSearch(atys);

                                                weatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                                                    @Override
                                                    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int code) {
                                                        // Any other code leaves the weather labels as they are.
                                                        if (code == AMapException.CODE_AMAP_SUCCESS) {
                                                            if (localWeatherLiveResult != null) {
                                                                if (localWeatherLiveResult.getLiveResult() != null) {
                                                                    String weather = localWeatherLiveResult.getLiveResult().getWeather();
                                                                    // The degree sign is always appended, so a
                                                                    // temperature of "23" shows as "23°".
                                                                    String temperature = localWeatherLiveResult.getLiveResult().getTemperature() + "°";
                                                                    if (tvWeather != null) {
                                                                        tvWeather.setText(StringUtils.isEmpty(weather) ? "" : weather);
                                                                    }
                                                                    if (tvTemperature != null) {
                                                                        tvTemperature.setText(StringUtils.isEmpty(temperature) ? "" : temperature);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int code) {

                                                    }
                                                });
                                                weatherSearch.setQuery(mQuery);
                                                weatherSearch.searchWeatherAsyn(); //异步搜索
                                            } catch (AMapException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // Each address part falls back to "", so a missing
                                        // district, street or number simply drops out of the
                                        // joined text.
                                        String district = StringUtils.isEmpty(aMapLocation.getDistrict()) ? "" :
                                                aMapLocation.getDistrict();
                                        String street = StringUtils.isEmpty(aMapLocation.getStreet()) ? "" :
                                                aMapLocation.getStreet();
                                        String streetNum = StringUtils.isEmpty(aMapLocation.getStreetNum()) ? "" :
                                                aMapLocation.getStreetNum();
                                        String aoiName = StringUtils.isEmpty(aMapLocation.getAoiName()) ? "" :
                                                aMapLocation.getAoiName();
                                        String address = (district + street + streetNum);
                                        // City, a "·", then district, street and number, e.g. city
                                        // "A" with district "B" and street "C" gives "A·BC".
                                        String addressTotal = aMapLocation.getCity() + "·" + address;

                                        //地址为空时使用已保存的定位信息
                                        if (StringUtils.isEmpty(addressTotal.replace("·", ""))) {
                                            // With no city and no parts the text is only the
                                            // separator, so the stored LocationInfo address is
                                            // cached instead. The delayed step below still shows
                                            // addressTotal when the result has a detailed address.
                                            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                                            String address1 = (StringUtils.isEmpty(locationInfo.getDistrictName())
                                                    ? "" : locationInfo.getDistrictName()) +
                                                    (StringUtils.isEmpty(locationInfo.getStreet()) ?
                                                            "" : locationInfo.getStreet()) +
                                                    (StringUtils.isEmpty(locationInfo.getStreetNum()) ?
                                                            "" : locationInfo.getStreetNum());
                                            SPUtils.getInstance().put("locationaddress", locationInfo.getCityName() + "·" + address1);
                                            SPUtils.getInstance().put("locationAoiName", locationInfo.getAoiName());
                                        } else {
                                            SPUtils.getInstance().put("locationaddress", addressTotal);
                                            SPUtils.getInstance().put("locationAoiName", aoiName);
                                        }
                                        // Coordinates are cached as strings for the next isStart
                                        // to read.
                                        SPUtils.getInstance().put("locationLatitude", "" + aMapLocation.getLatitude());
                                        SPUtils.getInstance().put("locationLongitude", "" + aMapLocation.getLongitude());
                                        try {
                                            String finalAoiName = aoiName;
                                            // The label update and the area request run 500 ms
                                            // later, on a Handler bound to the looper of the
                                            // thread that delivered this result.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // An empty detailed address leaves the labels as
                                                    // they are here; it counts toward geocoderTag, and
                                                    // every fifth one triggers a reverse geocode.
                                                    if (StringUtils.isEmpty(aMapLocation.getAddress())) {
                                                        //连续5次没有详细地址时逆地理编码
                                                        geocoderTag = geocoderTag + 1;
                                                        if (geocoderTag == 5) {
                                                            geocoderTag = 0;
                                                            // A MapGeocoder setting of "1" selects the AMap
                                                            // reverse geocoder through GeocoderSearchUtils. Any
                                                            // other value uses BaiduGeocoderUtils, which takes
                                                            // longitude first, then latitude, both as strings.
                                                            if (StringUtils.equals("1", Storage.getInstance().getMapGeocoder())) {
                                                                GeocoderSearchUtils geocoderSearchUtils
                                                                        = new GeocoderSearchUtils(atys, new IGaodeLocationListener() {
                                                                    @Override
                                                                    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                                                                    }

                                                                    @Override
                                                                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                                                        // The formatted address and the query point must
                                                                        // both be present, and the latitude non-zero, before
                                                                        // anything is cached or shown.
                                                                        if (regeocodeResult != null
                                                                                && regeocodeResult.getRegeocodeAddress() != null
                                                                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null
                                                                                && regeocodeResult.getRegeocodeQuery() != null
                                                                                && regeocodeResult.getRegeocodeQuery().getPoint() != null
                                                                                && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                                            String district = ObjectUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getDistrict()) ? "" :
                                                                                    regeocodeResult.getRegeocodeAddress().getDistrict();
                                                                            String street = StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" :
                                                                                    regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet();
                                                                            String streetNum = StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" :
                                                                                    regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();

                                                                            String address = (district + street + streetNum);
                                                                            String addressTotal = regeocodeResult.getRegeocodeAddress().getCity() + "·" + address;

                                                                            // The AOI name is the tail of the formatted address
                                                                            // after the street number: "XRoad12Plaza" with
                                                                            // number "12" gives "Plaza". With an empty number
                                                                            // the whole formatted address is taken, because
                                                                            // contains and indexOf match "" at position 0.
                                                                            String aoiNames = "";
                                                                            //门牌号之后的部分作为兴趣点名称
                                                                            if (regeocodeResult.getRegeocodeAddress().getFormatAddress().contains(streetNum)) {
                                                                                aoiNames = regeocodeResult.getRegeocodeAddress().getFormatAddress().substring(regeocodeResult.getRegeocodeAddress().getFormatAddress().indexOf(streetNum) + streetNum.length(),
                                                                                        regeocodeResult.getRegeocodeAddress().getFormatAddress().length());
                                                                            }
                                                                            SPUtils.getInstance().put("locationaddress", addressTotal);
                                                                            SPUtils.getInstance().put("locationAoiName", aoiNames);
                                                                            if (tvAddress != null) {
                                                                                tvAddress.setText(addressTotal);
                                                                            }
                                                                            if (tvAoiname != null) {
                                                                                tvAoiname.setText(aoiNames);
                                                                            }

                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void getPoiResult(PoiResultV2 poiResult) {
                                                                        IGaodeLocationListener.super.getPoiResult(poiResult);
                                                                    }

                                                                    @Override
                                                                    public void getMarkerClick(Marker marker) {

                                                                    }

                                                                    @Override
                                                                    public void gaodeLocationFailt() {
                                                                    }
                                                                });
                                                                // Query at the current mLatLng with a 200 m radius;
                                                                // "autonavi" marks AMap's own coordinate system.
                                                                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude,
                                                                        mLatLng.longitude),
                                                                        200f, "autonavi");
                                                                geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
                                                            } else {
                                                                new BaiduGeocoderUtils("" + aMapLocation.getLongitude(),
                                                                        "" + aMapLocation.getLatitude(), new IBaiduGaodeListener() {
                                                                    @Override
                                                                    public void getAddress(String s) {
                                                                        // Posted through ThreadUtils.runOnUiThread, so the
                                                                        // cache write and label update run on the main
                                                                        // thread whichever thread delivers the callback.
                                                                        ThreadUtils.runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                SPUtils.getInstance().put("locationaddress", s);
                                                                                if (tvAddress != null) {
                                                                                    tvAddress.setText(s);
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    } else {
                                                        if (tvAddress != null) {
                                                            tvAddress.setText(addressTotal);
                                                        }
                                                        if (tvAoiname != null) {
                                                            tvAoiname.setText(finalAoiName);
                                                        }
                                                    }

                                                    // With launch tag 1, areas are never loaded
                                                    // automatically.
                                                    if (tag == 1) {
                                                        return;
                                                    }

                                                    // tagNull is false after the user cleared or picked
                                                    // an area by event or in the dialog. The automatic area request is
                                                    // then skipped until a group selection resets it.
                                                    if (tagNull) {
                                                        // Latitude and longitude are sent as decimal text,
                                                        // e.g. "31.2"; a NaN coordinate or a missing
                                                        // position is sent as "0".
                                                        HashMap<String, Object> map = new HashMap<>();
                                                        if (aMapLocation != null) {
                                                            if (!ObjectUtils.isEmpty(mLatLng)) {
                                                                if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                                                    map.put("lat", "0");
                                                                } else {
                                                                    map.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                                                }
                                                                if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                                                    map.put("lon", "0");
                                                                } else {
                                                                    map.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                                                }
                                                            } else {
                                                                map.put("lat", "0");
                                                                map.put("lon", "0");
                                                            }
                                                        } else {
                                                            map.put("lat", "0");
                                                            map.put("lon", "0");
                                                        }
                                                        // "evaluateFlag" is always "0" here;
                                                        // "evaluateGroupList" is added only when at least
                                                        // one group is selected.
                                                        map.put("evaluateFlag", "0");
                                                        if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                                            map.put("evaluateGroupList", qualityGroupList);
                                                        }
                                                        if (mPresenter != null) {
                                                            mPresenter.getQualityAreaLists(map, "QualityAreaLists");
                                                        }
                                                    }
                                                }
                                            }, 500);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            MLog.e(e.toString());
                                        }

                                    } else {
                                        // Setting (0, 0) keeps mLatLng non-null, so the shutter
                                        // still works after a failed result.
                                        mLatLng = new LatLng(0, 0);
                                        if (aMapLocation != null) {
                                            // A permission error gets its own toast; any other
                                            // failure shows the AMap error code and text.
                                            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                                            } else {
                                                ToastUtils.show("定位失败" +
                                                        "location Error, ErrCode:" + aMapLocation.getErrorCode()
                                                        + ", errInfo:" + aMapLocation.getErrorInfo());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void gaodeLocationFailt() {
                                    // Confirming the prompt asks for location permission again
                                    // and, once it is granted while GPS is still off, opens the
                                    // GPS settings.
                                    if (dialogs == null) {
                                        dialogs = new PubDialog(atys, false);
                                        dialogs.show();
                                        dialogs.setTitle("当前缺少定位权限");
                                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"" + "或者开启通知栏的定位服务。");
                                        final PubDialog finalDialogs = dialogs;
                                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                            @Override
                                            public void onConfirmListener() {
                                                finalDialogs.dismiss();
                                                PermissionUtil.requestPermission(
                                                        atys,
                                                        "您需要开启定位权限",
                                                        new IPermissionService() {
                                                            @Override
                                                            public void success() {
                                                                if (!PermissionUtil.getGpsStatus()) {
                                                                    PermissionUtil.goToOpenGps(atys);
                                                                }
                                                            }
                                                        }, PermissionData.Group.LOCATION);
                                            }
                                        });
                                    }
                                }
                            });
                            // Runs inside the permission callback, so location starts only after
                            // permission is granted.
                            locationUtils.startContinueLocation();
                        }
                    }, PermissionData.Group.LOCATION);
        }
        // First group request. Its "WorkGroupTo" reply sets the selected groups and then asks for
        // the sorted watermark groups.
        if (tag != 1) {
            //获取团队列表
            HashMap<String, Object> map = new HashMap<>();
            map.put("showSelf", "1");
            mPresenter.getWorkGroupList(map, "WorkGroupTo");
        }
    }

    //点击修改
    private void editText() {
        // Both note labels open the note dialog with the current color. An empty note shows the
        // placeholder tvEdit and clears tvEdits; any other text goes into tvEdits and hides
        // tvEdit. The chosen color is kept in colorType and applied to both labels.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog patrolEditDialog = new PatrolEditDialog(atys, colorType);
                patrolEditDialog.show();
                patrolEditDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (patrolEditDialog.edtNote != null
                                && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(patrolEditDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = patrolEditDialog.getColorType();
                        editTextColor();
                        patrolEditDialog.dismiss();
                    }
                });
            }
        });
        //点击修改
        tvEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening from tvEdits prefills the dialog with the current note, so an edit
                // starts from the existing text.
                PatrolEditDialog patrolEditDialog = new PatrolEditDialog(atys, colorType);
                patrolEditDialog.show();
                if (tvEdits != null) {
                    if (patrolEditDialog.edtNote != null) {
                        patrolEditDialog.edtNote.setText(tvEdits.getText().toString());
                    }
                }
                patrolEditDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (patrolEditDialog.edtNote != null
                                && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(patrolEditDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = patrolEditDialog.getColorType();
                        editTextColor();
                        patrolEditDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Maps colorType 0 to 4 to one color resource each and sets that color on both note labels;
     * any other value leaves them unchanged.
     */
    private void editTextColor() {
        switch (colorType) {
            case 0:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_000000));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_000000));
                break;
            case 1:
                tvEdit.setTextColor(getResources().getColor(R.color.white));
                tvEdits.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_FF8F06));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_FF8F06));
                break;
            case 3:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_45A9FF));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_45A9FF));
                break;
            case 4:
                tvEdit.setTextColor(getResources().getColor(R.color.base_color_75D126));
                tvEdits.setTextColor(getResources().getColor(R.color.base_color_75D126));
                break;
        }
    }

    /**
     * 把定位经纬度写入图片的Exif信息
     */
    private void addExifData(String path) {
        // Reads the coordinates from the stored LocationInfo, not from mMapLocation, and writes
        // them as "lat,lon" into the EXIF UserComment tag. A negative latitude or longitude writes
        // nothing: 31.2 with -0.1 is skipped. An IOException is only logged.
        try {
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            double lat = locationInfo.getLat();
            double lon = locationInfo.getLon();
            if (lat < 0 || lon < 0) {
                return;
            }
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);
            exif.setAttribute("UserComment", lat + "," + lon);
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数字不足两位时补0
     *
     * @param ms
     * @return
     */
    private String checkClock(int ms) {
        // Pads to two digits: 7 becomes "07" and 12 stays "12".
        if (ms > 9) {
            return "" + ms;
        }
        return "0" + ms;
    }

    /**
     * 检测水印设置
     */
    private void checkWatermark() {
        // Sizes the watermark text and logo from "watermarkPicTag", default "2". "1" scales the
        // base sizes by 1.3, "2" by 1.1 with the logo at base size, and "3" by 0.9, so a base of
        // 35 becomes 45.5, 38.5 or 31.5 px. Any other value keeps the current sizes. This runs on
        // every resume, so a changed setting takes effect on return.
        int size38px = decor.DecorViewHelper.getInstance().scaleSize(38);
        int size50px = decor.DecorViewHelper.getInstance().scaleSize(50);
        int size35px = decor.DecorViewHelper.getInstance().scaleSize(35);
        int size46px = decor.DecorViewHelper.getInstance().scaleSize(46);

        int size127px = decor.DecorViewHelper.getInstance().scaleSize(127);
        int size115px = decor.DecorViewHelper.getInstance().scaleSize(115);

        String watermarkPicTag = SPUtils.getInstance().getString("watermarkPicTag", "2");
        //水印设置大一号
        if (StringUtils.equals("1", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size38px * 1.3f));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size50px * 1.3f));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 1.3f));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size46px * 1.3f));
            imgLogo.getLayoutParams().width = (int) (size127px * 1.3f);
            imgLogo.getLayoutParams().height = (int) (size115px * 1.3f);
        } else if (StringUtils.equals("2", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size38px * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size50px * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size35px * 1.1));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size46px * 1.1));
            imgLogo.getLayoutParams().width = size127px;
            imgLogo.getLayoutParams().height = size115px;
        } else if (StringUtils.equals("3", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size38px * 0.9f));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size50px * 0.9f));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size35px * 0.9f));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (size46px * 0.9f));
            imgLogo.getLayoutParams().width = (int) (size127px * 0.9f);
            imgLogo.getLayoutParams().height = (int) (size115px * 0.9f);
        }
    }

    /**
     * Creates a controller bound to this activity and selects the lens. The controller is attached
     * to the preview once its initialization future completes on the main executor, and then touch
     * handling is installed.
     */
    private void startCamera() {
        try {
            executor = Executors.newSingleThreadExecutor();
            cameraControl = new LifecycleCameraController(this);
            cameraControl.bindToLifecycle(this);
            cameraControl.setCameraSelector(cameraSelectorId);
            ListenableFuture voidListenableFuture = cameraControl.getInitializationFuture();
            voidListenableFuture.addListener(() -> viewFinder.setController(cameraControl), androidx.core.content.ContextCompat.getMainExecutor(this));
            initCameraPreviewListener();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception a dialog offers to switch to the other default lens. Confirming
            // drops the controller, toggles the selector and calls startCamera again; if that lens
            // also fails, the same dialog appears again.
            PubDialog pubDialog = new PubDialog(atys, true);
            pubDialog.show();
            pubDialog.setTitle("温馨提示");
            pubDialog.setMessage("当前摄像头不可用"
                    + "," + "请点击确定按钮切换摄像头");
            pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    if (executor != null) {
                        ((ExecutorService) executor).shutdown();
                        executor = null;
                    }
                    if (cameraControl != null) {
                        cameraControl = null;
                    }
                    if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
                        cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
                    } else {
                        cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
                    }
                    startCamera();
                }
            });
        }
    }

    /**
     * Pinch zoom multiplies the current zoom ratio by the gesture factor, e.g. 2.0 times 1.1 sets
     * 2.2; nothing happens until the zoom LiveData holds a value. A tap focuses with autofocus
     * when supported, otherwise with exposure only, and both actions cancel themselves after 3 s.
     */
    private void initCameraPreviewListener() {
        LiveData cameraInfo = cameraControl.getZoomState();
        CameraXPreviewViewTouchListener cameraXPreviewViewTouchListener
                = new CameraXPreviewViewTouchListener(this);
        cameraXPreviewViewTouchListener.setCustomTouchListener(new CameraXPreviewViewTouchListener.CustomTouchListener() {
            @Override
            public void zoom(float delta) {
                if (cameraInfo.getValue() != null) {
                    ZoomState zoomState = (ZoomState) cameraInfo.getValue();
                    float currentZoomRatio = zoomState.getZoomRatio();
                    cameraControl.setZoomRatio(currentZoomRatio * delta);
                }
            }

            @Override
            public void click(float x, float y) {
                MeteringPoint point = viewFinder.getMeteringPointFactory().createPoint(x, y);
                FocusMeteringAction dexauto = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS).build();
                FocusMeteringAction dexae = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AE)
                        .setAutoCancelDuration(3, TimeUnit.SECONDS).build();
                MLog.e("action==" + cameraControl.getCameraInfo().isFocusMeteringSupported(dexauto));
                MLog.e("action1==" + cameraControl.getCameraInfo().isFocusMeteringSupported(dexae));
                if (cameraControl.getCameraInfo().isFocusMeteringSupported(dexauto)) {
                    focusclick(dexauto, x, y);
                } else if (cameraControl.getCameraInfo().isFocusMeteringSupported(dexae)) {
                    focusclick(dexae, x, y);
                }
            }

            @Override
            public void doubleClick(float x, float y) {

            }
        });
        viewFinder.setOnTouchListener(cameraXPreviewViewTouchListener);
    }

    //聚焦点击
    private void focusclick(FocusMeteringAction dex, float x, float y) {
        // Cancels any running focus action so the new one replaces it, starts the indicator at the
        // tap point, then runs the action.
        cameraControl.getCameraControl().cancelFocusAndMetering();
        focusImageView.setDisappear(false);
        //聚焦动画
        focusImageView.startFocus(new Point((int) x, (int) y));
        ListenableFuture future = cameraControl.getCameraControl().startFocusAndMetering(dex);
        // The result listener runs on the main thread, where the focus view is updated.
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    FocusMeteringResult mResult = (FocusMeteringResult) future.get();
                    //停止聚焦动画
                    focusImageView.setDisappear(true);
                    if (mResult.isFocusSuccessful()) {
                        focusImageView.onFocusSuccess();
                    } else {
                        focusImageView.onFocusSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, androidx.core.content.ContextCompat.getMainExecutor(this));
    }

    /**
     * When GPS is off, shows a prompt whose confirm button opens the location settings. The dialog
     * is built once and shown again on later calls whenever it is hidden.
     */
    private void initGpsStatus() {
        boolean gpsStatus = LocationServiceUtils.getGpsStatus(this);
        if (!gpsStatus) {
            if (gpsStatusdialogs == null) {
                gpsStatusdialogs = new PubDialog(this, true);
                gpsStatusdialogs.show();
                gpsStatusdialogs.setTitle("当前缺少定位权限" + "或者服务");
                gpsStatusdialogs.setMessage("请允许水印相机模块使用您的定位，请开启通知栏的定位服务！");
                gpsStatusdialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        gpsStatusdialogs.dismiss();
                        LocationServiceUtils.getToOpenGps(atys);
                    }
                });
            } else {
                if (!gpsStatusdialogs.isShowing()) {
                    gpsStatusdialogs.show();
                }
            }
        }
    }

    /**
     * 方向监听
     *
     * @param isOpen
     */
    private void initOrientationEvent(boolean isOpen) {
        // Maps sensor angles to overlay rotations, all bounds open: between 45 and 135 gives 270,
        // between 135 and 225 gives 180, between 225 and 315 gives 90, and the rest gives 0.
        // Exactly 0, 45, 135, 225 or 315 match no branch and keep the previous rotation. The
        // listener is created once; isOpen enables or disables it.
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        if (orientation == ORIENTATION_UNKNOWN) {
                            return;
                        }
                                /*竖屏：orientation ∈ [0°,45°] || [315°,360°]
                                  右横屏：orientation ∈ [225°,315°]
                                  左横屏：orientation ∈[45°,135°]
                                  反向竖屏：orientation ∈ [135°,225°]*/
                        if (orientation > 45 && orientation < 135) {
                            mOrientation = 270;
                            rfLayout();
                        } else if (orientation > 135 && orientation < 225) {
                            mOrientation = 180;
                            rfLayout();
                        } else if (orientation > 225 && orientation < 315) {
                            mOrientation = 90;
                            rfLayout();
                        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            }
            // 开启或关闭方向监听
            if (mOrientationEventListener != null) {
                if (isOpen) {
                    mOrientationEventListener.enable();
                } else {
                    mOrientationEventListener.disable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle of the one-second clock ticker. Each getServerTime call replaces it, and onDestroy
     * disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;

    /**
     * Disposes any running ticker before starting a new one, so reseeding the clock never leaves
     * two tickers advancing it.
     */
    private void getServerTime() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    logic();
                });
    }

    /**
     * 每秒推进本地时钟并刷新水印上的日期和时间
     */
    private void logic() {
        // Pre-increment advances the seconds and carries: 59 s becomes 0 s with the minute +1, and
        // 23:59:59 becomes 00:00:00. The counters are seeded from the server time in showResult
        // (the device time in showError) and then move only with the one-second interval.
        if (++mSecond == 60) {
            mSecond = 0;
            if (++mMinute == 60) {
                mMinute = 0;
                if (++mHour == 24) {
                    mHour = 0;
                }
            }
        }
        // The date line and the time are redrawn on every tick.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvYmd != null) {
                    // date moves one day forward in FORMAT2 when the counters read 00:00:00 after
                    // this tick. It relies on date already holding FORMAT2 text, as set in
                    // showResult or showError.
                    if (mHour == 0 && mMinute == 0 && mSecond == 0) {
                        Date currentDate = TimeUtils.string2Date(date, TimeUtil.FORMAT2);
                        date = TimeUtil.getDayAgo1(currentDate, 1, TimeUtil.FORMAT2);
                    }
                    tvYmd.setText(date + "  " + TimeUtils.getChineseWeek(date, TimeUtil.FORMAT2));
                }
                if (tvTime != null) {
                    // Only hours and minutes are shown, e.g. 9 and 5 give "09:05"; the same text
                    // is uploaded as "waterTime".
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });
    }

    /**
     * 拍照处理图片详情
     *
     * @param path 图片路径
     */
    private void handlePhotos(String path) {
        // Starts a progress ring at 30%, compresses the photo, writes the location into its EXIF
        // data, builds the upload fields and sends them under "uploadFileQualitys"; showResult or
        // showError for that tag finishes the cycle. An empty path releases the capture lock at
        // once.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            photoTag = true;
            return;
        }
        if ((atys == null)) {
            return;
        }

        // The first mode uses the first ring; the second mode uses the second ring only when
        // groups are selected.
        if (cameraTag) {
            if (circlePercentProgress != null) {
                circlePercentProgress.setPercentage(0f);
            }
            setData(100, 30);
        } else {
            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                if (circlePercentProgressTo != null) {
                    circlePercentProgressTo.setPercentage(0f);
                }
                setDataTo(100, 30);
            } else {
                setData(100, 30);
            }
        }

        // 500 is passed to LuBanUtils as its compression argument. onSuccess(File) or onError ends
        // this step.
        LuBanUtils.getInstance().compress(atys, path, 500, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List fileList) {
                LuBanUtils.LuBanCallbackListener.super.onSuccess(fileList);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure closes the dialog, drops the pending path and releases the
                // capture lock.
                getDialog().dismiss();
                mPhotoPath = "";
                photoTag = true;
                ToastUtils.show(atys.getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                MultipartBody.Part part;
                //压缩结果为空时使用原图
                if (ObjectUtils.isEmpty(FileUtils.getSize(file.getPath()))) {
                    addExifData(path);
                    part = FileUtil.file2Part(new File(path));
                } else {
                    addExifData(file.getAbsolutePath());
                    part = FileUtil.file2Part(file);
                }
                HashMap<String, Object> map = new HashMap<>();

                // Brings the stored LocationInfo in line with the latest location result before
                // the upload.
                if (mMapLocation != null) { //定位结果
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setErrorCode(mMapLocation.getErrorCode());//错误码
                    locationInfo.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                    locationInfo.setLat(mMapLocation.getLatitude());
                    locationInfo.setLon(mMapLocation.getLongitude());
                    locationInfo.setProvinceName(mMapLocation.getProvince());
                    locationInfo.setCityName(mMapLocation.getCity());
                    locationInfo.setDistrictName(mMapLocation.getDistrict());
                    locationInfo.setAddress(mMapLocation.getAddress());
                    locationInfo.setAoiName(mMapLocation.getAoiName());
                    locationInfo.setStreet(mMapLocation.getStreet());
                    //保存定位信息
                    Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                }

                // Upload fields: step count, address without "·", selected group ids, area id,
                // watermark time, the fixed module type "klmyBiz", and cameraType "1" or "2" for
                // the first or second mode.
                map.put("walkSteps", sensorNumber);
                if (tvAddress != null) {
                    map.put("address", tvAddress.getText().toString().replace("·", ""));
                }
                map.put("qualityGroupList", qualityGroupList);
                map.put("areasId", areasId);
                map.put("waterTime", time);
                map.put("moduleType", "klmyBiz");
                map.put("cameraType", cameraTag ? "1" : "2");
                // In the second mode a savePicTag of "1" or "2" adds saveFlag "1"; "3" or any
                // other value adds no flag.
                if (!cameraTag) {
                    if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        map.put("saveFlag", "1");
                    } else if (StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
                        map.put("saveFlag", "1");
                    }
                }
                mPresenter.uploadFileQuality(part, map, "uploadFileQualitys");
            }
        });
    }

    /**
     * Hides the status and navigation bars; in sticky immersive mode a swipe brings them back only
     * briefly.
     */
    private void hideBottomMenu() {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * 隐藏虚拟按键
     */
    private void hideVirtualKey() {
        try {
            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            _window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests server time when no request is pending, which resyncs the clock on each resume. It
     * also restarts location, revives the step counter, checks GPS, turns on orientation after 500
     * ms if the screen is still resumed, and reapplies the watermark sizes.
     */
    @Override
    public void onResume() {
        if ((disposable == null || !disposable.isDisposed()) && disposableTag) {
            disposableTag = false;
            mPresenter.getServerTime("getServerTime");
        }
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }

        if (stepCountTag) {
            if (stepCountUtils == null) {
                mStepCount();
            } else {
                stepCountUtils.registerStepCount();
            }
        }

        initGpsStatus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the screen left RESUMED within the 500 ms delay, orientation stays off.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        checkWatermark();
        super.onResume();

    }

    @Override
    public void onPause() {
        // Location and orientation updates stop while the screen is hidden; onResume starts both
        // again.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        initOrientationEvent(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ticker, event bus, step counter, camera, area dialog, executor and
        // orientation listener. It then removes the sandbox images, destroys location and posts
        // event -1180 with an empty payload.
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBusUtils.unregister(this);
        if (stepCountUtils != null) {
            stepCountUtils.unregisterStepCount();
        }
        if (cameraControl != null) {
            cameraControl.unbind();
            cameraControl = null;
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        if (executor != null) {
            ((ExecutorService) executor).shutdown();
            executor = null;
        }
        initOrientationEvent(false);
        //删除沙盒中的图片
        FileUtil.removeFile();
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        EventBusUtils.post(-1180, "");
        super.onDestroy();
    }

    /**
     * 根据屏幕方向旋转并平移水印和logo
     */
    private void rfLayout() {
        // Rotates the watermark box and the logo to mOrientation and shifts them with translations
        // computed from current layout bounds, so it needs laid-out views. It returns early when
        // that rotation is already applied.
        if (mOrientations == mOrientation) {
            return;
        }
        int width = linWatermark.getRight() - linWatermark.getLeft();
        int height = linWatermark.getBottom() - linWatermark.getTop();
        int widthLogo = imgLogo.getRight() - imgLogo.getLeft();
        int heightLogo = imgLogo.getBottom() - imgLogo.getTop();
        if (mOrientation != 0 && mOrientation != 360) {
            if (mOrientation == 90) {
                linWatermark.setRotation(mOrientation);
                int bottomHei = decor.DecorViewHelper.getInstance().scaleSize(160);
                float y2x = ((width - linWatermark.getBottom()));
                float x1 = (width / 2 - height / 2);
                float x = y2x - x1;
                // Rotation turns the box about its center. The X shift of height/2 - width/2 moves
                // the rotated box back to the left edge: with width 600 and height 200 the shift
                // is -200, so the box spans 0 to 200 instead of 200 to 400.
                linWatermark.setTranslationX(height / 2 - width / 2);
                linWatermark.setTranslationY(x + bottomHei);
                imgLogo.setRotation(mOrientation);
                int topHei = decor.DecorViewHelper.getInstance().scaleSize(43);
                int lefRight = decor.DecorViewHelper.getInstance().scaleSize(29);
                // The logo is turned the same way and moved by the scaled 29 and 43 margins, less
                // half the difference between its width and height.
                float x3 = lefRight - (widthLogo / 2 - heightLogo / 2) - imgLogo.getLeft();
                imgLogo.setTranslationX(x3);
                imgLogo.setTranslationY(lefRight - topHei - (widthLogo / 2 - heightLogo / 2));
            } else if (mOrientation == 180) {
                linWatermark.setRotation(mOrientation);
                int bottomHei = decor.DecorViewHelper.getInstance().scaleSize(160);
                // At 180 the box keeps its shape, so it is shifted using the bottom and right
                // bounds of linWatermarkBg plus the scaled 160 offset.
                float x = (height - linWatermark.getBottom()) + bottomHei;
                float y = (linWatermarkBg.getRight()) - width;
                linWatermark.setTranslationX(y);
                linWatermark.setTranslationY(x);
                imgLogo.setRotation(180);
                int topHei = decor.DecorViewHelper.getInstance().scaleSize(43);
                int lefRight = decor.DecorViewHelper.getInstance().scaleSize(29);
                float yLogo = (lefRight + (heightLogo + lefRight)) + bottomHei - linWatermarkBg.getBottom();
                float yLogoX = topHei + (topHei + widthLogo) - linWatermarkBg.getRight();
                imgLogo.setTranslationX(yLogoX);
                imgLogo.setTranslationY(yLogo);
            } else if (mOrientation == 270) {
                // 270 mirrors the 90 case: the X shift aligns the box with the right edge of
                // linWatermarkBg, and the Y shift is the same center correction.
                linWatermark.setRotation(mOrientation);
                int bottomHei = decor.DecorViewHelper.getInstance().scaleSize(160);
                float yx2y = ((linWatermarkBg.getRight() - height));
                linWatermark.setTranslationX(yx2y - (width / 2 - height / 2));
                linWatermark.setTranslationY(height / 2 - width / 2);
                imgLogo.setRotation(270);
                int topHei = decor.DecorViewHelper.getInstance().scaleSize(29);
                int lefRight = decor.DecorViewHelper.getInstance().scaleSize(43);
                float x5 = (topHei - (widthLogo / 2 - heightLogo / 2) + bottomHei + widthLogo + lefRight);
                imgLogo.setTranslationX(((widthLogo / 2 - heightLogo / 2) + (lefRight - topHei)));
                imgLogo.setTranslationY(x5 - linWatermarkBg.getBottom());
            }
        } else {
            // Upright resets every rotation and translation to the laid-out position.
            linWatermark.setRotation(0);
            linWatermark.setTranslationX(0);
            linWatermark.setTranslationY(0);
            imgLogo.setRotation(0);
            imgLogo.setTranslationX(0);
            imgLogo.setTranslationY(0);
        }
        // Recording the applied value makes further sensor readings in the same band return early.
        mOrientations = mOrientation;
    }

    /**
     * Animates the first ring from 0 to 100 × count / max percent over 500 ms: (100, 30) ends at
     * 30 and (100, 0) sets it back to 0.
     */
    private void setData(int max, float count) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0, 100f * count / max);//百分比动画
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Same as setData, for the second ring.
     */
    private void setDataTo(int max, float count) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circlePercentProgressTo, "percentage", 0, 100f * count / max);//百分比动画
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Animates the first ring from 30 to 100 × count / max over 800 ms, then resets it to 0
     * through setData(100, 0); after an upload this takes it from 30 to 100 and back to empty.
     */
    private void setDatas(int max, float count) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30, 100f * count / max);//百分比动画
        objectAnimator.setDuration(800);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setData(100, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Same as setDatas, for the second ring.
     */
    private void setDatasTo(int max, float count) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circlePercentProgressTo, "percentage", 30, 100f * count / max);//百分比动画
        objectAnimator.setDuration(800);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setDataTo(100, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Captures the preview frame, not a full-resolution still, and only in STREAMING state; a null
     * frame restarts the camera. The frame is turned upright, then the overlay, the logo and, in
     * the second mode, the area label are drawn onto it. The result is saved and routed to the
     * doodle screen, a gallery-only save or the upload.
     */
    private void pictureBitmap() {
        PreviewView.StreamState streamState =
                viewFinder.getPreviewStreamState().getValue();
        // Before frames arrive, a press only shows a toast and releases the lock.
        if (streamState != PreviewView.StreamState.STREAMING) {
            ToastUtils.show("相机对焦初始化未完成，请重新进入拍照操作!");
            photoTag = true;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            final String timeStamp = sdf.format(System.currentTimeMillis());
            Bitmap mBitmap = viewFinder.getBitmap();
            if (mBitmap == null) {
                ToastUtils.show("获取拍照图片失败，请重新拍照!");
                photoTag = true;
                if (executor != null) {
                    ((ExecutorService) executor).shutdown();
                    executor = null;
                }
                if (cameraControl != null) {
                    cameraControl.unbind();
                    cameraControl = null;
                }
                // A null frame tears down the executor and controller and starts the camera again;
                // the lock has already been released above.
                startCamera();
            } else {
                // Turns the frame by 360 minus the applied overlay rotation, e.g. 90 gives 270, so
                // the frame matches the overlay's direction.
                Bitmap bitmapPic = ImageUtils.rotaingImageView(360 - mOrientations, mBitmap);
                Bitmap bitmap = ConvertUtils.view2Bitmap(linWatermarkIn);
                //缩放比例
                Float isHp = (float) bitmapPic.getHeight() / ScreenUtils.getScreenWidth();
                // The overlay is laid out at screen width, so it is scaled by the frame size along
                // that axis: the frame width at 0 and 180, its height otherwise. A 1440-wide frame
                // on a 1080-wide screen gives a factor of about 1.333.
                if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
                    isHp = (float) bitmapPic.getWidth() / ScreenUtils.getScreenWidth();
                }
                Bitmap bitmapSz = com.blankj.utilcode.util.ImageUtils.scale(bitmap,
                        (int) (bitmap.getWidth() * isHp),
                        (int) (bitmap.getHeight() * isHp));
                Bitmap bitmapWm = ConvertUtils.view2Bitmap(imgLogo);
                Bitmap bitmapWmSz = com.blankj.utilcode.util.ImageUtils.scale(bitmapWm,
                        (int) (bitmapWm.getWidth() * isHp),
                        (int) (bitmapWm.getHeight() * isHp));
                int logoMargin = decor.DecorViewHelper.getInstance().scaleSize(29);
                int bottomMargin = decor.DecorViewHelper.getInstance().scaleSize(43);
                // The logo goes to the bottom right corner, inset by a scaled 43 from the right
                // and 29 from the bottom.
                Bitmap bitmapIm = com.blankj.utilcode.util.ImageUtils.addImageWatermark(bitmapPic,
                        bitmapWmSz, (bitmapPic.getWidth() - bitmapWmSz.getWidth() - bottomMargin),
                        (bitmapPic.getHeight() - bitmapWmSz.getHeight() - logoMargin), 255);
                // The overlay is drawn at x = 1, flush with the bottom edge.
                Bitmap bitmaps = com.blankj.utilcode.util.ImageUtils.addImageWatermark(bitmapIm, bitmapSz, 1,
                        (bitmapIm.getHeight() - bitmapSz.getHeight()), 255);

                // In the second mode a real area name is also stamped near the top left, at scaled
                // (43, 86).
                if (!cameraTag && !StringUtils.isEmpty(tvArs.getText().toString()) && !StringUtils.equals("未选择", tvArs.getText().toString())) {
                    Bitmap bitmapeds = ConvertUtils.view2Bitmap(tvArs);
                    Bitmap bitmapSzs = com.blankj.utilcode.util.ImageUtils.scale(bitmapeds,
                            (int) (bitmapeds.getWidth() * isHp),
                            (int) (bitmapeds.getHeight() * isHp));
                    bitmaps = com.blankj.utilcode.util.ImageUtils.addImageWatermark(bitmaps, bitmapSzs, decor.DecorViewHelper.getInstance().scaleSize(43), decor.DecorViewHelper.getInstance().scaleSize(86), 255);
                    bitmapeds.recycle();
                }

                String photoPaths = ImageUtils.saveBitmaps(bitmaps, false);
                MLog.e("========photoPath==========" + photoPaths);
                // The frame and the intermediate bitmaps are freed once the file has been written.
                if (!bitmapPic.isRecycled()) {
                    bitmapPic.recycle();
                }
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (!bitmapSz.isRecycled()) {
                    bitmapSz.recycle();
                }
                if (!bitmapIm.isRecycled()) {
                    bitmapIm.recycle();
                }
                // Routing after saving: with "picDeal" set in the first mode, or "qualityDeal" in
                // the second, the doodle screen takes over. Otherwise savePicTag "3" means a
                // gallery copy only, except in the second mode with groups selected, which always
                // uploads.
                runOnUiThread(new Runnable() {
                    @Override
                    @SuppressLint("ObsoleteSdkInt")
                    public void run() {
                        mPhotoPath = photoPaths;
                        addExifData(mPhotoPath);
                        if (mMapLocation != null) {
                            LocationInfo locationInfo = new LocationInfo();
                            locationInfo.setErrorCode(mMapLocation.getErrorCode());//错误码
                            locationInfo.setErrorMsg(LocationError.errorMsg(mMapLocation.getErrorCode()));
                            locationInfo.setLat(mMapLocation.getLatitude());
                            locationInfo.setLon(mMapLocation.getLongitude());
                            locationInfo.setProvinceName(mMapLocation.getProvince());
                            locationInfo.setCityName(mMapLocation.getCity());
                            locationInfo.setDistrictName(mMapLocation.getDistrict());
                            locationInfo.setAddress(mMapLocation.getAddress());
                            locationInfo.setAoiName(mMapLocation.getAoiName());
                            locationInfo.setStreet(mMapLocation.getStreet());
                            //保存定位信息
                            Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        }
                        if (cameraTag) {
                            if (SPUtils.getInstance().getBoolean("picDeal", false)) {
                                ARouter.getInstance().build("/common/doodleActivity")
                                        .withString("path", photoPaths)
                                        .withString("time", time)
                                        .withInt("eventTag", 8)
                                        .withString("moduleType", "qualityModule")
                                        .withString("areasId", areasId)
                                        .withString("cameraType", cameraTag ? "1" : "2")
                                        .withString("address", tvAddress.getText().toString().replace("·", ""))
                                        .withStringArrayList("qualityGroupList", qualityGroupList)
                                        .withInt("sensorNumber", sensorNumber)
                                        .navigation(atys);
                                // The doodle screen receives the path and every upload field, so
                                // the lock is released here without an upload from this screen.
                                photoTag = true;
                            } else {
                                //保存图片到本地
                                if (StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "2"))) {
                                    // Gallery-only save: the file is copied out, the pending path
                                    // is cleared and nothing is uploaded.
                                    photoTag = true;
                                    com.obravik.photo.utils.FileUtils.copyFileToPicUri(atys, mPhotoPath, false);
                                    mPhotoPath = "";
                                    ToastUtils.show("本地保存成功！");
                                } else {
                                    handlePhotos(photoPaths);
                                }
                            }
                        } else {
                            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                if (SPUtils.getInstance().getBoolean("qualityDeal", false)) {
                                    ARouter.getInstance().build("/common/doodleActivity")
                                            .withString("path", photoPaths)
                                            .withString("time", time)
                                            .withInt("eventTag", 8)
                                            .withString("moduleType", "qualityModule")
                                            .withString("areasId", areasId)
                                            .withString("cameraType", cameraTag ? "1" : "2")
                                            .withString("address", tvAddress.getText().toString().replace("·", ""))
                                            .withStringArrayList("qualityGroupList", qualityGroupList)
                                            .withInt("sensorNumber", sensorNumber)
                                            .navigation(atys);
                                    photoTag = true;
                                } else {
                                    handlePhotos(photoPaths);
                                }
                            } else {
                                if (SPUtils.getInstance().getBoolean("qualityDeal", false)) {
                                    ARouter.getInstance().build("/common/doodleActivity").withString("path", photoPaths)
                                            .withString("time", time)
                                            .withInt("eventTag", 8)
                                            .withString("moduleType", "qualityModule")
                                            .withString("areasId", areasId)
                                            .withString("cameraType", cameraTag ? "1" : "2")
                                            .withString("address", tvAddress.getText().toString().replace("·", ""))
                                            .withStringArrayList("qualityGroupList", qualityGroupList)
                                            .withInt("sensorNumber", sensorNumber)
                                            .navigation(atys);
                                    photoTag = true;
                                } else {
                                    //保存图片到本地
                                    if (StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "2"))) {
                                        photoTag = true;
                                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(atys, mPhotoPath, false);
                                        mPhotoPath = "";
                                        ToastUtils.show("本地保存成功！");
                                    } else {
                                        handlePhotos(photoPaths);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Refuses a double tap, a capture without a position, and a capture before the clock shows a
     * time. Otherwise it takes the lock and captures when the camera controller exists.
     */
    public void onViewClickeds() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (mLatLng == null) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
            return;
        }
        if (tvTime != null && ObjectUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
            return;
        }
        // photoTag is the single-capture lock. It goes false here and returns to true on every
        // finished path: gallery save, doodle hand-off, upload success in showResult, any failure
        // in showError, a preview not yet streaming, or a null frame.
        if (photoTag) {
            photoTag = false;
            if (cameraControl != null) {
                if (ivW != null) {
                    ivW.setVisibility(View.VISIBLE);
                }
                // The feedback overlay hides after 200 ms, independent of how long the capture
                // takes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ivW != null) {
                            ivW.setVisibility(View.GONE);
                        }
                    }
                }, 200);
                pictureBitmap();
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    public void showError(String errorMsg, String tag) {

    }

    /**
     * 加载数据失败
     *
     * @param errorTag 请求标记
     */
    @Override
    public void showError(String errorTag) {
        // A "getServerTime" failure lets the next resume retry and, only if no time was ever
        // shown, seeds the clock from the device. Every other failed tag is handled like a failed
        // upload: banner, deletion of the pending photo, lock release and ring reset.
        if (StringUtils.equals("getServerTime", errorTag)) {
            disposableTag = true;
            //获取服务器时间失败时使用本机时间
            if (StringUtils.isEmpty(time) && StringUtils.isEmpty(date)) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String nowDate = TimeUtil.dateToString(TimeUtil.FORMAT2);
                        if (tvYmd != null) {
                            tvYmd.setText(nowDate + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                        }
                        time = TimeUtil.timeToString();
                        // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                        date = nowDate;
                        // The device time in TimeUtil.FORMAT6 is split on ":" into hour, minute
                        // and second, e.g. text "08:30:15" gives 8, 30 and 15.
                        String[] times = TimeUtil.dateToString(TimeUtil.FORMAT6).split(":");
                        mHour = Integer.valueOf(times[0]);
                        mMinute = Integer.valueOf(times[1]);
                        mSecond = Integer.valueOf(times[2]);
                        getServerTime();
                        if (tvTime != null) {
                            tvTime.setText(time);
                        }
                    }
                });
            }
            return;
        }
        // The failure banner stays up for 800 ms.
        if (tvGroupName != null) {
            tvGroupName.setText("同步失败");
            linShow.setBackground(getDrawable(R.color.base_color_FEBE00));
        }
        if (linShow != null) {
            linShow.setVisibility(View.VISIBLE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (linShow != null) {
                    linShow.setVisibility(View.GONE);
                }
            }
        }, 800);
        // The pending photo is deleted so a failed capture leaves no file behind.
        if (!ObjectUtils.isEmpty(mPhotoPath)) {
            FileUtil.delete(this, mPhotoPath);
            mPhotoPath = "";
        }
        photoTag = true;
        if (cameraTag) {
            setData(100, 0);
        } else {
            setDataTo(100, 0);
        }
    }

    /**
     * 加载数据成功
     *
     * @param result 加载到的数据
     */
    @Override
    public void showResult(Object result, String requestTag) {
        //设置获取网络时间
        if (StringUtils.equals("getServerTime", requestTag)) {
            // Each branch handles one request tag. This first one seeds the clock from the server
            // time stamp; an empty stamp leaves the clock unseeded and starts no ticker.
            ServerTimeBean serverTimeBean = (ServerTimeBean) result;
            disposableTag = true;
            if (!StringUtils.isEmpty(serverTimeBean.getTimeStamp())) {
                date = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT2);
                time = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT4);
                String[] times = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT6).split(":");
                mHour = Integer.valueOf(times[0]);
                mMinute = Integer.valueOf(times[1]);
                mSecond = Integer.valueOf(times[2]);
                getServerTime();
            }
        } else if (StringUtils.equals("uploadFileQualitys", requestTag)) {
            // Runs only while a photo is pending. A savePicTag of "1" deletes the file after
            // upload; any other value, including the default "2", copies it to the gallery.
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                //删除沙盒中的图片
                FileUtil.removeFile();
                //按设置删除图片或保存图片到本地
                if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                    FileUtil.delete(this, mPhotoPath);
                } else {
                    com.obravik.photo.utils.FileUtils.copyFileToPicUri(atys, mPhotoPath, false);
                }
                // The first mode reports "已同步"; the second reports the number of groups synced
                // when any are selected.
                if (cameraTag) {
                    setDatas(100, 100);
                    tvGroupName.setText("已同步");
                    linShow.setBackground(getDrawable(R.color.base_color_75D126));
                    if (linShow != null) {
                        linShow.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (linShow != null) {
                                linShow.setVisibility(View.GONE);
                            }
                        }
                    }, 600);
                } else {
                    if (qualityGroupList != null && qualityGroupList.size() > 0) {
                        setDatasTo(100, 100);
                    } else {
                        setDatas(100, 100);
                    }
                    //同步提示
                    if (qualityGroupList.size() > 0) {
                        if (tvGroupName != null) {
                            tvGroupName.setText("已同步到：" + qualityGroupList.size() + "个团队");
                            linShow.setBackground(getDrawable(R.color.base_color_75D126));
                        } else {
                            tvGroupName.setText("已同步");
                            linShow.setBackground(getDrawable(R.color.base_color_75D126));
                        }
                    } else {
                        tvGroupName.setText("已同步");
                        linShow.setBackground(getDrawable(R.color.base_color_75D126));
                    }
                    if (linShow != null) {
                        linShow.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (linShow != null) {
                                linShow.setVisibility(View.GONE);
                            }
                        }
                    }, 600);
                }
                mPhotoPath = "";
                photoTag = true;
            }
        } else if (StringUtils.equals("QualityAreaLists", requestTag)) {
            // While tagNull holds, the first area is applied and the list is kept for the dialog,
            // and an empty reply shows "未选择". A reply that arrives after the user cleared or
            // picked an area resets the label to "未选择" and areasId to empty.
            List<QualityAreaBean> beans = (List<QualityAreaBean>) result;
            if (tagNull) {
                if (beans != null && beans.size() > 0) {
                    qualityAreaBeanList = new ArrayList<>();
                    qualityAreaBeanList.addAll(beans);
                    qualityAreaBean = beans.get(0);
                    areasId = qualityAreaBean.getAreaId() + "";
                    tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据"
                            : qualityAreaBean.getAreaName());
                } else {
                    areasId = "";
                    tvArs.setText("未选择");
                }
            } else {
                tvArs.setText("未选择");
                areasId = "";
            }
        } else if (requestTag.equals("WorkGroupTo")) {
            // Initial group load: groups with selectFlag "1" become qualityGroupList, tvTop shows
            // their count, e.g. "拍照同步2个团队", and the sorted "WorkGroupLists" request follows. An
            // empty reply still leaves qualityGroupList cleared.
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            qualityGroupList.clear();
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                qualityGroupList.clear();
                headFlagList.clear();
                //从接口数据中找到默认选中的团队
                for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                    if (StringUtils.equals("1", workGroupListBeanLists.get(i).getSelectFlag() + "")) {
                        workGroupListBeanLists.get(i).setShowImg(true);
                        qualityGroupList.add(workGroupListBeanLists.get(i).getId());
                        headFlagList.add(workGroupListBeanLists.get(i).getHeadFlag());
                    }
                }
                if (qualityGroupList.size() > 0) {
                    tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                    tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                } else {
                    tvTop.setText("拍照同步未开始");
                    tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                }
                //获取团队列表
                HashMap<String, Object> map = new HashMap<>();
                map.put("showSelf", "1");
                map.put("syncGroupList", qualityGroupList);
                //排序方式
                map.put("sortFlag", "2");
                mPresenter.getWorkGroupList(map, "WorkGroupLists");
            }
        } else if (requestTag.equals("WorkGroups")) {
            // Same selection handling as "WorkGroupTo", after which a new group dialog is built
            // from this list and shown.
            workGroupListBeanLists = (List<WorkGroupListBean>) result;
            if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                if (workGroupListBeanLists != null && workGroupListBeanLists.size() > 0) {
                    qualityGroupList.clear();
                    headFlagList.clear();
                    //从接口数据中找到默认选中的团队
                    for (int i = 0; i < workGroupListBeanLists.size(); i++) {
                        if (StringUtils.equals("1", workGroupListBeanLists.get(i).getSelectFlag() + "")) {
                            workGroupListBeanLists.get(i).setShowImg(true);
                            qualityGroupList.add(workGroupListBeanLists.get(i).getId());
                            headFlagList.add(workGroupListBeanLists.get(i).getHeadFlag());
                        }
                    }
                    if (qualityGroupList.size() > 0) {
                        tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                        tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                    } else {
                        tvTop.setText("拍照同步未开始");
                        tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                    }
                    //获取团队列表
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("showSelf", "1");
                    map.put("syncGroupList", qualityGroupList);
                    //排序方式
                    map.put("sortFlag", "2");
                    mPresenter.getWorkGroupList(map, "WorkGroupLists");
                }

                // Built again on each non-empty "WorkGroups" reply, so the dialog shows the
                // latest list.
                    groupDialog = new CameraConfigDialog(this, false, tag, true, workGroupListBeanLists, new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                            // Once tagNull is back on, the area request sent below applies its
                            // first area automatically.
                            if (!tagNull) {
                                if (tagArea) {
                                    tagNull = true;
                                    tagArea = false;
                                }
                            }
                            // The dialog hands back the whole list. The selection is rebuilt from
                            // selectFlag "1", then the watermark groups and the area list are
                            // requested for the new groups at the current position.
                            workGroupListBeanLists = (List<WorkGroupListBean>) o;
                            qualityGroupList.clear();
                            headFlagList.clear();
                            //收集选中的团队
                            for (WorkGroupListBean bean : workGroupListBeanLists) {
                                if (StringUtils.equals("1", bean.getSelectFlag())) {
                                    qualityGroupList.add(bean.getId());
                                    headFlagList.add(bean.getHeadFlag());
                                }
                            }
                            if (qualityGroupList.size() > 0) {
                                tvTop.setText("拍照同步" + qualityGroupList.size() + "个团队");
                                tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_tops));
                            } else {
                                tvTop.setText("拍照同步未开始");
                                tvTop.setBackground(getResources().getDrawable(R.mipmap.icon_bg_camera_top));
                            }
                            //获取团队列表
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("showSelf", "1");
                            map.put("syncGroupList", qualityGroupList);
                            //排序方式
                            map.put("sortFlag", "2");
                            mPresenter.getWorkGroupList(map, "WorkGroupLists");
                            HashMap<String, Object> maps = new HashMap<>();
                            if (!ObjectUtils.isEmpty(mLatLng)) {
                                if (ObjectUtils.isEmpty(mLatLng.latitude)) {
                                    maps.put("lat", "0");
                                } else {
                                    maps.put("lat", Double.isNaN(mLatLng.latitude) ? "0" : mLatLng.latitude + "");
                                }
                                if (ObjectUtils.isEmpty(mLatLng.longitude)) {
                                    maps.put("lon", "0");
                                } else {
                                    maps.put("lon", Double.isNaN(mLatLng.longitude) ? "0" : mLatLng.longitude + "");
                                }
                            } else {
                                maps.put("lat", "0");
                                maps.put("lon", "0");
                            }
                            maps.put("evaluateFlag", "0");
                            if (qualityGroupList != null && qualityGroupList.size() > 0) {
                                maps.put("evaluateGroupList", qualityGroupList);
                            }
                            if (mPresenter != null) {
                                mPresenter.getQualityAreaLists(maps, "QualityAreaLists");
                            }

                        }
                    });
                groupDialog.show();
            } else {
                // With no groups, a dialog with an empty list is created once and shown.
                if (groupDialog == null) {
                    groupDialog = new CameraConfigDialog(this, false, new ArrayList(), new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                        }
                    });
                }
                groupDialog.show();
            }
        } else if (requestTag.equals("WorkGroupLists")) {
            // The first entry, in the order requested with "sortFlag" "2", is the watermark group.
            // Its watermark name, or its group name when that is empty, goes on the watermark, and
            // its evaluateEmpNum, or name when empty, becomes names.
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                tvGroup.setText(StringUtils.isEmpty(workGroupListBeanList.get(0).getWatermarkName()) ?
                        workGroupListBeanList.get(0).getWorkGroupName() : workGroupListBeanList.get(0).getWatermarkName());
                if (tag != 1) {
                    names = StringUtils.isEmpty(workGroupListBeanList.get(0).getEvaluateEmpNum()) ? name :
                            workGroupListBeanList.get(0).getEvaluateEmpNum();
                }
                tvName.setText(names);
                tvGroup.setVisibility(View.VISIBLE);
            } else {
                if (tag != 1) {
                    tvName.setText(name);
                }
            }
        } else if (requestTag.equals("WorkGroupList")) {
            // Builds the watermark group picker on the first non-empty reply; picking a group sets
            // the watermark name and names in the same way as the "WorkGroupLists" branch.
            workGroupListBeanList = (List<WorkGroupListBean>) result;
            if (workGroupListBeanList != null && workGroupListBeanList.size() > 0) {
                workGroupListBeanList.get(0).setShowImg(true);
                if (watermarkDialogs == null) {
                    watermarkDialogs = new CameraConfigDialog(this, true, workGroupListBeanList, new ICameraDialogService() {
                        @Override
                        public void getValue(Object o) {
                            WorkGroupListBean bean = (WorkGroupListBean) o;
                            tvGroup.setText(StringUtils.isEmpty(bean.getWatermarkName()) ?
                                    bean.getWorkGroupName() : bean.getWatermarkName());
                            names = StringUtils.isEmpty(bean.getEvaluateEmpNum()) ?
                                    name : bean.getEvaluateEmpNum();
                            if (tag != 1) {
                                tvName.setText(names);
                            }
                            tvGroup.setVisibility(View.VISIBLE);
                        }
                    });
                }
                watermarkDialogs.show();
            } else {
                ToastUtils.show("水印数据为空！");
            }
        }
    }

    /**
     * 区域选择事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Event -1176 clears the area and stops automatic area requests; -1177 applies the
        // QualityAreaBean carried in the payload, the same way a dialog pick does.
        if (event.getEventCode() == -1176) {
            tvArs.setText("未选择");
            tagNull = false;
            areasId = "";
        } else if (event.getEventCode() == -1177) {
            tagNull = false;
            tagArea = true;
            qualityAreaBean = (QualityAreaBean) event.getAnyData();
            areasId = qualityAreaBean.getAreaId() + "";
            tvArs.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "空数据"
                    : qualityAreaBean.getAreaName());
        }
    }

    /**
     * 切换前后摄像头
     */
    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // The focus indicator is destroyed before the lens changes.
        if (focusImageView != null) {
            focusImageView.destroy();
        }
        // Toggles between the two default lenses and applies the choice to the running controller;
        // a null controller just keeps the choice for the next startCamera.
        if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else if (cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        if (cameraControl != null) {
            cameraControl.setCameraSelector(cameraSelectorId);
        }
    }

    /**
     * 切换到第一种拍照类型
     */
    public void tv_camera1() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        tvCamera(true);
    }

    /**
     * 切换到第二种拍照类型
     */
    public void tv_camera2() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        tvCamera(false);
    }

    /**
     * @param cameraTag 拍照类型
     */
    private void tvCamera(boolean cameraTag) {
        // Applies a capture mode. The first hides the group and area controls and shows name; the
        // second shows them and shows names. The choice is stored under "homeCameraTag".
        this.cameraTag = cameraTag;
        SPUtils.getInstance().put("homeCameraTag", this.cameraTag);
        if (this.cameraTag) {
            tvCamera1.setTextColor(getResources().getColor(R.color.white));
            tvCamera1.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_86));
            tvCamera2.setTextColor(getResources().getColor(R.color.base_color_686868));
            tvCamera2.setBackground(null);
            tvTop.setVisibility(View.GONE);
            linGroups.setVisibility(View.GONE);
            tvWmTitle.setTextColor(getResources().getColor(R.color.base_color_D7DADB));
            imgWm.setImageResource(R.mipmap.icon_wk_f_klmy);
            tvName.setText(name);
            tvArs.setVisibility(View.GONE);
            linArs.setVisibility(View.GONE);
        } else {
            tvCamera2.setTextColor(getResources().getColor(R.color.white));
            tvCamera2.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_86));
            tvCamera1.setTextColor(getResources().getColor(R.color.base_color_686868));
            tvCamera1.setBackground(null);
            tvTop.setVisibility(View.VISIBLE);
            linGroups.setVisibility(View.VISIBLE);
            tvWmTitle.setTextColor(getResources().getColor(R.color.base_color_5E656A));
            imgWm.setImageResource(R.mipmap.icon_wk_t_klmy);
            tvName.setText(names);
            tvArs.setVisibility(View.VISIBLE);
            linArs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转图片页面
     */
    public void tv_pic() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        ARouter.getInstance().build("/home/pictureTabActivity").navigation(this);
    }

    /**
     * 跳转到设置界面
     */
    public void tv_set() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Opens the picture settings screen with the current mode; onResume reapplies the
        // watermark sizes on return.
        ARouter.getInstance().build("/home/PictureSetActivity")
                .withBoolean("cameraTag", cameraTag)
                .navigation(this);
    }

    /**
     * A result with request code 1000 is passed to the step counter as a HealthKit authorization
     * result; other codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stepCountUtils != null) {
            if (requestCode == 1000) {
                HealthKitAuthResult result =
                        stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                stepCountUtils.huaweiCheck(result);
            }
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }
}
