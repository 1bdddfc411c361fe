/*
 * Runs a full-screen CameraX preview with a live watermark overlay (name, a date and clock seeded
 * from the server, address, weather, an optional note and a logo), captures a photo, bakes the
 * overlay and logo into it, and hands the result to a doodle screen or uploads it.
 * initEventAndData binds views and user info, isStart requests the camera and starts location
 * updates, and onResume seeds the clock from the server and starts a one-second ticker. A capture
 * runs tv_take_picture_OnClick, saveBitmap, getClockPageDetail, the presenter reply in showResult,
 * handlePhoto, then doodlePath or uploadPhoto, whose reply again lands in showResult under its
 * tag. photoTag gates captures, while mLatLng, clcokAddress, watermarkTime and mOrientations are
 * shared between the overlay, the composition and the outgoing requests.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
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
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CirclePercentView;
import com.obravik.common_library.widgets.camera.CameraXUtils;
import com.obravik.common_library.widgets.camera.FocusImageView;
import com.obravik.common_library.widgets.camera.utils.CaptureListener;
import com.obravik.common_library.widgets.camera.utils.FlashlightUtils;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.clockin.ClockInInfoBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;
import decor.DecorViewHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

@Route(path = "/common/CameraClockInActivity")
public class CameraClockInActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View,
        CameraXConfig.Provider {
    /**
     * The live preview surface; it is switched to the COMPATIBLE implementation mode when the
     * login's photo mode is "1".
     */
    private PreviewView viewFinder;
    /**
     * Filled by ARouter.inject in initEventAndData; it is forwarded to the doodle screen, and
     * after upload a value of "home" selects the plain event over the sticky one.
     */
    @Autowired(name = "source")
    String source;
    /**
     * Starts at 1 and may be overwritten by injection; it picks the extras in doodlePath and the
     * branch taken in showResult after an upload (1 and 3 build a ClockInInfoBean, 2 posts the
     * URL, 4 calls spotClock).
     */
    @Autowired(name = "typeTag")
    int typeTag = 1;
    /**
     * Handed to PatrolEditDialog as the preselected colour and read back from it on confirm, then
     * applied by editTextColor.
     */
    private int colorType = 4; //0:黑色  1：白色  2：橘色  3:蓝色   4：绿色
    private ImageView imgLogo;
    protected LocationService locationService;
    /**
     * Stays null until the cached coordinates in isStart or a location callback set it;
     * tv_take_picture_OnClick refuses to shoot while it is empty, and the later steps read it
     * without checking again.
     */
    private LatLng mLatLng;//当前位置的经纬度
    /**
     * Views of the watermark overlay; tvYmd and tvTime are rewritten on each tick of the clock in
     * logic.
     */
    TextView tvYmd, tvTime, tvName, tvAddress, tvAoiname, tvArs, tvGroup, tvGroupName, tvTop, tvWeather, tvTemperature;
    TextView tvEdit, tvEdits;
    ImageView imgFlashlight, ivW;
    ImageView imgOk;
    CirclePercentView circlePercentProgress;
    /**
     * linWatermark is the box rfLayout rotates, while linWatermarkIn is the part rendered into the
     * photo by saveBitmap.
     */
    LinearLayout tvWm, linWatermark;
    private LinearLayout linWatermarkIn;
    private View linWatermarkBg;
    FrameLayout linGroups, linWorks, linCircleProgress, linShow;

    /**
     * Path of the composed photo; it is cleared and the file deleted once the upload reply
     * arrives.
     */
    private String mPhotoPath = "";
    private boolean isCamera = false;

    /**
     * Frame being composed; the background thread replaces it with the rotated copy and recycles
     * it after saving.
     */
    private Bitmap imageBitmap;
    /**
     * date holds the FORMAT2 day string used for the weekday label and time holds "HH:mm"; both
     * empty means the clock was never seeded, which showError checks before falling back to the
     * device clock.
     */
    private String time = "", date = "";
    /**
     * Device time taken when the overlay's address was last shown or the screen resumed;
     * showResult compares it with the server time before accepting a photo, and doodlePath
     * forwards it.
     */
    private String watermarkTime = DateUtils.getFullNowTime();
    private PubDialog dialog;
    /**
     * Capture gate: set to false when a shot starts and back to true on the failure paths and
     * after navigating to the doodle screen.
     */
    private boolean photoTag = true;
    private FocusImageView focusImageView;
    /**
     * mOrientation is the latest quantised sensor orientation; mOrientations is the one the
     * overlay is currently laid out for, and saveBitmap rotates the photo by 360 minus it.
     */
    private int mOrientation = -1, mOrientations = 0;
    /**
     * Created only inside startCamera's permission callback and nulled in onDestroy; every use in
     * this class checks it for null first.
     */
    private CameraXUtils cameraXUtils;
    /**
     * clcokAddress is the address from the latest fix or the cache and goes out with doodle and
     * upload requests; stepCountTime is when the step-count event was last posted, used by
     * onResume's five-minute throttle.
     */
    private String clcokAddress = "", stepCountTime = "";
    /**
     * The one-second ticker subscription from getServerTime; it is disposed before a new one
     * starts and in onDestroy.
     */
    private Disposable disposable;
    /**
     * Clock counters seeded from the server or device time and advanced by logic.
     */
    private int mSecond = 0, mMinute = 0, mHour = 0;
    private OrientationEventListener mOrientationEventListener;
    /**
     * True while no server-time request is pending: onResume clears it before asking, and both
     * showResult and showError set it back, so repeated resumes never stack requests.
     */
    private Boolean disposableTag = true;

    @Override
    public CameraXConfig getCameraXConfig() {
        // Supplies the Camera2 backend through CameraXConfig.Provider.
        return Camera2Config.defaultConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camerax_h5;
    }

    @Override
    public void initEventAndData() {
        // Extras must be injected first so that typeTag already holds its routed value at the
        // typeTag == 4 check below.
        ARouter.getInstance().inject(this);

        // Binds most views and registers the click handlers; it must run before linGroups, tvName
        // and the others are used below.
        findViewById();
        linWatermark = findViewById(R.id.lin_watermark);
        imgLogo = findViewById(R.id.img_logo);
        linWatermarkIn = findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        viewFinder = findViewById(R.id.viewFinder);
        // The stored login supplies the preview mode, the name shown in the overlay and, later,
        // the face/brightness check switch in handlePhoto.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if(StringUtils.equals("1",loginInfo.getPhotoMode())){
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        focusImageView = findViewById(R.id.focus_view);
        // Alpha 125 of 255 leaves the group background roughly half transparent.
        linGroups.getBackground().setAlpha(125);
        hideBottomMenu();
        // Brightness 200 (of 255) is set on this window only, not as a system setting.
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        // The employer name is shown when present, otherwise the nickname.
        tvName.setText(StringUtils.isEmpty(loginInfo.getEmployerName()) ? loginInfo.getNickName() : loginInfo.getEmployerName());
        ColorStateList colorStateList = getResources().getColorStateList(R.color.base_color_75D126);
        tvName.setTextColor(colorStateList);
        tvTime.setTextColor(colorStateList);
        // Posts the same event that onResume sends on its five-minute throttle.
        if (typeTag == 4) {
            EventBusUtils.post(-1258, "");
        }
        linWorks.setVisibility(View.VISIBLE);
        tvWm.setVisibility(View.VISIBLE);

        tvEdit.setVisibility(View.VISIBLE);

        // Wires the note dialog to both the placeholder and the note text.
        editText();
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        // Each request passes a tag string, and replies come back through showResult(data, tag) or
        // showError keyed by that tag.
        return new CameraPresenter(this);
    }

    /**
     * Private helper that shadows Activity.findViewById by name; it binds the overlay views and
     * attaches every click handler.
     */
    private void findViewById() {
        ivW = findViewById(R.id.iv_w);
        tvTop = findViewById(R.id.tv_top);
        linShow = findViewById(R.id.lin_show);
        tvGroupName = findViewById(R.id.tv_group_name);
        circlePercentProgress = findViewById(R.id.circle_percent_progress);
        linCircleProgress = findViewById(R.id.lin_circle_progress);
        linWorks = findViewById(R.id.lin_works);
        tvWm = findViewById(R.id.tv_wm);
        tvGroup = findViewById(R.id.tv_group);
        tvArs = findViewById(R.id.tv_ars);
        imgOk = findViewById(R.id.img_ok);
        imgFlashlight = findViewById(R.id.img_flashlight);
        tvAddress = findViewById(R.id.tv_address_camera);
        tvAoiname = findViewById(R.id.tv_aoiname);
        tvYmd = findViewById(R.id.tv_ymd);
        tvTime = findViewById(R.id.tv_times);
        linGroups = findViewById(R.id.lin_groups);
        tvEdit = findViewById(R.id.tv_edit);
        tvEdits = findViewById(R.id.tv_edits);
        tvName = findViewById(R.id.tv_name);

        tvWeather = findViewById(R.id.tv_weather);
        tvTemperature = findViewById(R.id.tv_temperature);

        // Both this view and tvWm close the screen; only this one is debounced.
        findViewById(R.id.tv_arss).setOnClickListener(v -> tv_arss_OnClick());
        tvWm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_wm_OnClick();
            }
        });
        findViewById(R.id.tv_work).setOnClickListener(v -> tv_work_OnClick());
        findViewById(R.id.tv_take_picture).setOnClickListener(v -> tv_take_picture_OnClick());
        findViewById(R.id.tv_switch).setOnClickListener(v -> tv_switch_OnClick());
        imgFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_flashlight_OnClick();
            }
        });
        linCircleProgress.setOnClickListener(v -> lin_circle_progress_OnClick());

    }

    @Override
    public void isStart() {
        // Camera permission is asked here, and startCamera asks again with its own message before
        // creating the camera helper.
        PermissionUtil.requestPermission(this,
                getResources().getString(R.string.permission_camera),
                () -> startCamera(), PermissionData.Group.CAMERA);

        // Seeds the overlay and mLatLng from the last cached fix so that shooting can start before
        // the location service reports.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("locationLatitude", ""))) {
            String address = SPUtils.getInstance().getString("locationaddress", "");
            String latitude = SPUtils.getInstance().getString("locationLatitude", "");
            String longitude = SPUtils.getInstance().getString("locationLongitude", "");
            String aoiName = SPUtils.getInstance().getString("locationAoiName", "");
            clcokAddress = address;
            if (tvAddress != null) {
                tvAddress.setText(address);
            }
            if (tvAoiname != null) {
                tvAoiname.setText(aoiName);
            }

            watermarkTime = DateUtils.getFullNowTime();
            // Once set from the cache, the location precondition in tv_take_picture_OnClick is
            // already met.
            mLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        }
        // Starts live updates, which later replace the cached values.
        locationUtils();

        tvArs.setVisibility(View.GONE);
        tvGroup.setVisibility(View.GONE);
    }

    /**
     * Creates the location service with weather data enabled; each callback recomputes the address
     * text, refreshes the cache and, 500 ms later, the overlay. When
     * CoordinateConverter.isAMapDataAvailable accepts the coordinates, the text is built as city,
     * a "·" separator, then district, street and number; for example city "A", district "B",
     * street "C", number "12" gives "A·BC12". Otherwise the raw address is shown with no area
     * name.
     */
    private void locationUtils() {
        locationService = new LocationService(this,
                true,
                2,
                false,
                false,
                true,
                locationInfo -> {
                    // Any exception while handling a fix is only logged, so one bad fix leaves the
                    // previous overlay and coordinates in place.
                    try {
                        clcokAddress = locationInfo.getAddress();
                        String address = clcokAddress;
                        String aoiName = "";
                        if (!ObjectUtils.isEmpty(locationInfo) &&
                                CoordinateConverter.isAMapDataAvailable(locationInfo.getLat(), locationInfo.getLon())) {
                            // Missing parts become empty strings so that the concatenation below
                            // never inserts the text "null".
                            String districtName = StringUtils.isEmpty(locationInfo.getDistrictName()) ? "" : locationInfo.getDistrictName();
                            String street = StringUtils.isEmpty(locationInfo.getStreet()) ? "" : locationInfo.getStreet();
                            String streetNum = StringUtils.isEmpty(locationInfo.getStreetNum()) ? "" : locationInfo.getStreetNum();
                            aoiName = StringUtils.isEmpty(locationInfo.getAoiName()) ? "" : locationInfo.getAoiName();

                            String address1 = districtName + street + streetNum;
                            address = locationInfo.getCityName() + "·" + address1;

                            if (tvWeather != null) {
                                tvWeather.setText(StringUtils.isEmpty(locationInfo.getWeather()) ? "" : locationInfo.getWeather());
                            }
                            if (tvTemperature != null) {
                                tvTemperature.setText(StringUtils.isEmpty(locationInfo.getTemperature()) ? "" : locationInfo.getTemperature());
                            }

                            // If everything but the separator is empty (for example city,
                            // district, street and number all blank give "·"), the cache is filled
                            // from the stored LocationInfo instead, and only when its city, street
                            // part and area name are all non-empty.
                            if (StringUtils.isEmpty(address.replace("·", ""))) {
                                LocationInfo locationInfos = Storage.getInstance().getLocationInfo();
                                String districtName1 = StringUtils.isEmpty(locationInfos.getDistrictName()) ? "" : locationInfos.getDistrictName();
                                String street1 = StringUtils.isEmpty(locationInfos.getStreet()) ? "" : locationInfos.getStreet();
                                String streetNum1 = StringUtils.isEmpty(locationInfos.getStreetNum()) ? "" : locationInfos.getStreetNum();
                                String s = districtName1 + street1 + streetNum1;
                                if (!StringUtils.isEmpty(locationInfos.getCityName())
                                        && !StringUtils.isEmpty(s)
                                        && !StringUtils.isEmpty(locationInfos.getAoiName())) {
                                    SPUtils.getInstance().put("locationaddress", locationInfos.getCityName() + "·" + s);
                                    SPUtils.getInstance().put("locationAoiName", locationInfos.getAoiName());
                                }
                            } else {
                                SPUtils.getInstance().put("locationaddress", address);
                                SPUtils.getInstance().put("locationAoiName", aoiName);
                            }
                        }
                        // Coordinates are updated and cached whatever the coverage check decided,
                        // so a fix outside coverage still enables capture.
                        mLatLng = new LatLng(locationInfo.getLat(), locationInfo.getLon());
                        SPUtils.getInstance().put("locationLatitude", "" + locationInfo.getLat());
                        SPUtils.getInstance().put("locationLongitude", "" + locationInfo.getLon());

                        String finalAddress = address;
                        String finalAoiName = aoiName;
                        // new Handler() binds to the Looper of the thread running this callback;
                        // the overlay text and watermarkTime change together 500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tvAddress != null) {
                                    tvAddress.setText(finalAddress);
                                }
                                if (tvAoiname != null) {
                                    tvAoiname.setText(finalAoiName);
                                }
                                // Ties watermarkTime to the moment the shown address was
                                // refreshed, which the server time check later compares against.
                                watermarkTime = DateUtils.getFullNowTime();
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MLog.e(e.toString());
                    }
                });
        // Weather must be requested before execute so that the callback carries the weather and
        // temperature used above.
        locationService.setWithWeatherData(true);
        locationService.execute();
    }

    /**
     * Sends the current coordinates; the reply arrives in showResult under "getClockPageDetail"
     * and decides whether the photo may proceed. mLatLng must be non-null, which saveBitmap checks
     * before calling.
     */
    private void getClockPageDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("clockLon", mLatLng.longitude);
        params.put("clockLat", mLatLng.latitude);
        mPresenter.getClockPageDetail(params, "getClockPageDetail", true);
    }

    /**
     * Toggles the torch through the camera control and updates the icon; it does nothing until the
     * camera helper exists.
     */
    public void img_flashlight_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (cameraXUtils != null) {
            FlashlightUtils.flashlightTorch(cameraXUtils.getCameraControl(), imgFlashlight);
        }
    }

    /**
     * Shooting needs a location and a shown clock, since both end up in the watermark; photoTag
     * then blocks further shots until the current one finishes or fails.
     */
    public void tv_take_picture_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (ObjectUtils.isEmpty(mLatLng)) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
            return;
        }
        if (tvTime != null && ObjectUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
            return;
        }

        // The double-click check only filters rapid taps, while photoTag blocks a second capture
        // during the seconds of processing that follow.
        if (photoTag) {
            photoTag = false;
            // ivW is shown for 200 ms as visual feedback of the shot.
            if (ivW != null) {
                ivW.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ivW != null) {
                        ivW.setVisibility(View.GONE);
                    }

                }
            }, 200);
            if (cameraXUtils != null) {
                // The progress dialog opened here is dismissed on the null-bitmap path below, by
                // saveBitmap's subscriber, or by showResult.
                getDialog("图片生成中...").show();
                cameraXUtils.takePicture(new CaptureListener() {
                    @Override
                    public void takePictures(Bitmap bitmap) {
                        // A null frame means capture failed; the gate reopens so the user can
                        // retry.
                        if (bitmap == null) {
                            ToastUtils.show("获取拍照图片失败，相机对焦初始化未完成，请重新拍照!");
                            getDialog().dismiss();
                            photoTag = true;
                        } else {
                            saveBitmap(bitmap);
                        }
                    }
                });
            }
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // A null frame reopens the gate and rebuilds the camera helper through startCamera.
        if (bitmap == null) {
            ToastUtils.show("获取拍照图片失败，请重新拍照!");
            hiddenDialog();
            photoTag = true;
            startCamera();
            return;
        }

        imageBitmap = bitmap;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String time = format.format(System.currentTimeMillis());
            //然后将水印View转为bitmap
            Bitmap bitViews = ConvertUtils.view2Bitmap(linWatermarkIn);
            //将logo转为bitmap
            Bitmap logoBitmap = ConvertUtils.view2Bitmap(imgLogo);
            // The overlay and logo are rendered to bitmaps on the main thread above; rotation,
            // scaling and saving run on a new thread. The photo is first turned by 360 minus
            // mOrientations, then the overlay is scaled by the photo's width (for 0 or 180) or
            // height (for 90 or 270) over the screen width. For example, a 3024x4032 photo at
            // orientation 0 on a 1080-wide screen gives 2.8, so a 1080x400 overlay becomes
            // 3024x1120.
            Observable.create(emitter -> {
                //首先旋转bitmap
                imageBitmap = com.obravik.common_library.utils.ImageUtils.rotaingImageView(360 - mOrientations, imageBitmap);
                //计算view放大倍数
                Float ratio = imageBitmap.getHeight() / (float) ScreenUtils.getScreenWidth();
                // Values 0, 360 and 180 use the width, and any other value keeps the height-based
                // ratio set just above.
                if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
                    ratio = imageBitmap.getWidth() / (float) ScreenUtils.getScreenWidth();
                }
                //获取水印缩放后的宽高
                int newWidth = (int) (bitViews.getWidth() * ratio);
                int newHeight = (int) (bitViews.getHeight() * ratio);
                //获取logoBitmap缩放后的宽高
                int newLogoWidth = (int) (logoBitmap.getWidth() * ratio);
                int newLogoHeight = (int) (logoBitmap.getHeight() * ratio);
                //按放大倍数缩放水印和logo
                Bitmap newBitmap = ImageUtils.scale(bitViews, newWidth, newHeight);
                Bitmap logBitmap = ImageUtils.scale(logoBitmap, newLogoWidth, newLogoHeight);
                // Margins of scaled 43 and 29 match the logo insets rfLayout uses on screen.
                int marginRights = DecorViewHelper.getInstance().scaleSize(43);
                int marginBottoms = DecorViewHelper.getInstance().scaleSize(29);
                // The logo is drawn first at the bottom-right corner inset by those margins; the
                // overlay is then drawn at x=1, flush with the bottom edge, both fully opaque
                // (255).
                Bitmap logo = ImageUtils.addImageWatermark(imageBitmap, logBitmap, imageBitmap.getWidth() - logBitmap.getWidth() - marginRights,
                        imageBitmap.getHeight() - logBitmap.getHeight() - marginBottoms, 255);
                //添加水印
                Bitmap logoBitmaps = ImageUtils.addImageWatermark(logo, newBitmap, 1, logo.getHeight() - newBitmap.getHeight(), 255);
                //保存
                String imageFilePath = com.obravik.common_library.utils.ImageUtils.saveBitmaps(logoBitmaps, false);
                //回收
                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    // Intermediates are recycled only after saveBitmaps has returned, so only the
                    // path string leaves this thread.
                    imageBitmap.recycle();
                }
                if (!bitViews.isRecycled()) {
                    bitViews.recycle();
                }
                if (!newBitmap.isRecycled()) {
                    newBitmap.recycle();
                }
                if (!logo.isRecycled()) {
                    logo.recycle();
                }
                if (logoBitmaps != null && !logoBitmaps.isRecycled()) {
                    logoBitmaps.recycle();
                }
                // An empty path is treated as failure by the subscriber below.
                emitter.onNext(imageFilePath);
                emitter.onComplete();
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // Runs on the main thread; on success the path is stored, and coordinates
                        // inside coverage go through the server time check first, while others go
                        // straight to handlePhoto without it.
                        String path = (String) o;
                        if (StringUtils.isEmpty(path)) {
                            hiddenDialog();
                            ToastUtils.show("图片生成失败，请重新拍照提交!");
                            photoTag = true;
                        } else {
                            hiddenDialog();
                            this.mPhotoPath = path;

                            if (!ObjectUtils.isEmpty(mLatLng) && CoordinateConverter.isAMapDataAvailable(mLatLng.latitude, mLatLng.longitude)) {
                                getClockPageDetail();
                            } else {
                                handlePhoto(mPhotoPath);
                            }
                        }
                    }, throwable -> {
                        hiddenDialog();
                        ToastUtils.show("图片生成失败，请重新拍照提交!");
                        photoTag = true;
                    });


        } catch (Exception e) {
            // Only catches errors raised before the chain is subscribed, such as rendering the
            // views; errors inside the chain go to the handler above.
            ToastUtils.show("图片生成失败，请重新拍照提交! 错误信息：" + e.getMessage());
        }
    }

    /**
     * Chooses between the doodle screen and a direct upload. When the login's check switch is "1"
     * and getCameraSelector returns true, the saved file is decoded and any photo for which
     * checkPicFace returns true, or whose getBright value is at most 40, is sent to the doodle
     * screen regardless of the preference.
     */
    private void handlePhoto(String photo) {
        if (StringUtils.isEmpty(photo)) {
            ToastUtils.show("图片生成失败，请重新拍照提交!");
            return;
        }
        if (StringUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotographCheckSwitch())){
            if (cameraXUtils != null&&cameraXUtils.getCameraSelector()) {
                Bitmap imageBitmaps = ImageUtils.getBitmap(photo);
                if (cameraXUtils.checkPicFace(imageBitmaps)) {
                    doodlePath(photo);
                    if (imageBitmaps != null) {
                        imageBitmaps.recycle();
                    }
                    return;
                }
                // The bound is inclusive: a value of 40 goes to the doodle screen, while 41 falls
                // through to the preference.
                if (cameraXUtils.getBright(imageBitmaps) <= 40) {
                    doodlePath(photo);
                    if (imageBitmaps != null) {
                        imageBitmaps.recycle();
                    }
                    return;
                }
            }
        }

        // The "clockInType" flag in the "DoodleSet" preferences defaults to true, so the doodle
        // screen is used unless it has been saved as false.
        if (SPUtils.getInstance("DoodleSet").getBoolean("clockInType", true)) {
            doodlePath(photo);//进入涂鸦页面
        } else {//跳过涂鸦页面直接上传图片
            uploadPhoto(photo);
        }
    }

    /**
     * Opens the doodle screen with the photo, coordinates as strings, watermark time, address and
     * source. typeTag 4 adds the step count from the "StepCount" preferences and uses eventTag 11;
     * every other type sends eventTag 6.
     */
    private void doodlePath(String photo) {
        if (typeTag == 4) {
            ARouter.getInstance().build("/common/doodleActivity")
                    .withString("lat", mLatLng.latitude + "")
                    .withString("lon", mLatLng.longitude + "")
                    .withInt("clockTag", typeTag)
                    .withString("path", photo)
                    .withString("watermarkTime", watermarkTime)
                    .withString("source", source)
                    .withString("address", clcokAddress)
                    .withString("sensorNumber", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "")
                    .withInt("eventTag", 11)
                    .navigation(this);
        } else {
            ARouter.getInstance().build("/common/doodleActivity")
                    .withString("lat", mLatLng.latitude + "")
                    .withString("lon", mLatLng.longitude + "")
                    .withString("watermarkTime", watermarkTime)
                    .withInt("clockTag", typeTag)
                    .withString("address", clcokAddress)
                    .withString("path", photo)
                    .withString("source", source)
                    .withInt("eventTag", 6)
                    .navigation(this);
        }
        // The gate reopens right after navigation so that the user can shoot again on return.
        photoTag = true;
    }

    /**
     * Compresses the photo with LuBanUtils (argument 500) and uploads it; the reply comes back
     * through showResult under "uploadPhotos".
     */
    private void uploadPhoto(String photo) {
        getDialog(getString(R.string.dialog_loading)).show();
        LuBanUtils.getInstance().compress(atys, photo, 500, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                // When FileUtils.getSize reports an empty value for the compressed file, the
                // original photo is uploaded instead.
                if (!ObjectUtils.isEmpty(FileUtils.getSize(file.getPath()))) {
                    MultipartBody.Part part = FileUtil.file2Part(file);
                    mPresenter.uploadPhoto(part, "clockInModule", "uploadPhotos");

                } else {
                    MultipartBody.Part part = FileUtil.file2Part(new File(photo));
                    mPresenter.uploadPhoto(part, "clockInModule", "uploadPhotos");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure closes the dialog and reopens the gate without uploading.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
                photoTag = true;
            }
        });
    }

    /**
     * Builds the camera helper over the preview and focus views inside the permission callback, so
     * cameraXUtils stays null while permission is refused.
     */
    private void startCamera() {
        PermissionUtil.requestPermission(this,
                Permission2MessageUtils.CAMERA_TIPS,
                () -> {
                    cameraXUtils = new CameraXUtils(this, viewFinder, focusImageView, true);
                }, PermissionData.Group.CAMERA);
    }

    @Override
    public void onResume() {
        try {
            // Asks for server time when no ticker exists yet or while one is running, so each
            // resume re-syncs the clock; disposableTag keeps it to one request at a time.
            if (disposable == null || !disposable.isDisposed()) {
                if (disposableTag) {
                    disposableTag = false;
                    mPresenter.getServerTime("getServerTime");
                }
            }
            watermarkTime = DateUtils.getFullNowTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The orientation listener is enabled 500 ms later and only if the screen is still
        // resumed, so a quick pause that disabled it is not undone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        // The step-count event is throttled to once per five minutes: with a last post at
        // 10:00:00, a resume at 10:04:59 (299000 ms) posts nothing, while 10:05:01 (301000 ms,
        // over 300000) posts and resets the time.
        if (StringUtils.isEmpty(stepCountTime)) {//当上一次时间为空时，请求步数
            stepCountTime = DateUtils.getFullNowTime();
            EventBusUtils.post(-1258, "");
        } else {//当上一次时间不为空时，判断现在时间与上一次时间的间隔是否大于5分钟，大于则请求
            long daTa = (DateUtils.parseDateLong(DateUtils.getFullNowTime()) - DateUtils.parseDateLong(stepCountTime));
            if (daTa > 5 * 60 * 1000) {
                EventBusUtils.post(-1258, "");
                stepCountTime = DateUtils.getFullNowTime();
            }
        }
        // Re-read on every resume so that a size setting changed while another screen was on top
        // takes effect.
        checkWatermark();

        super.onResume();
    }

    /**
     * Scales the overlay's text sizes (in pixels) and the logo by the "watermarkPicTag"
     * preference, default "2": "1" multiplies the base sizes by 1.3, "2" multiplies text by 1.1
     * but keeps the logo at its base size, "3" multiplies by 0.9. Any other value leaves the
     * current sizes unchanged. For example, if scaleSize(50) returns 50, the clock text is 65, 55
     * or 45 px.
     */
    private void checkWatermark() {
        int a38 = DecorViewHelper.getInstance().scaleSize(38);
        int a50 = DecorViewHelper.getInstance().scaleSize(50);
        int a35 = DecorViewHelper.getInstance().scaleSize(35);
        int a46 = DecorViewHelper.getInstance().scaleSize(46);
        int a127 = DecorViewHelper.getInstance().scaleSize(127);
        int a115 = DecorViewHelper.getInstance().scaleSize(115);
        String string = SPUtils.getInstance().getString("watermarkPicTag", "2");
        if (StringUtils.equals("1", string)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, a38 * 1.3f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, a50 * 1.3f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 1.3f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, a46 * 1.3f);
            imgLogo.getLayoutParams().width = (int) (a127 * 1.3f);
            imgLogo.getLayoutParams().height = (int) (a115 * 1.3f);
        } else if (StringUtils.equals("2", string)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a38 * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a50 * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a35 * 1.1));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (a46 * 1.1));
            imgLogo.getLayoutParams().width = a127;
            imgLogo.getLayoutParams().height = a115;
        } else if (StringUtils.equals("3", string)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, a38 * 0.9f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, a50 * 0.9f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, a35 * 0.9f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, a46 * 0.9f);
            imgLogo.getLayoutParams().width = (int) (a127 * 0.9f);
            imgLogo.getLayoutParams().height = (int) (a115 * 0.9f);
        }
    }

    private void hideBottomMenu() {
        // Hides the navigation and status bars in sticky immersive mode, so a swipe shows them
        // only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Pads to two digits: 7 gives "07", while 12 stays "12".
     */
    private String checkClock(int date) {
        String time;
        if (date > 9) {
            time = date + "";
        } else {
            time = "0" + date;
        }

        return time;
    }

    /**
     * Starts the local clock, not a request: any previous ticker is disposed so only one advances
     * the counters, and the first tick arrives after one second.
     */
    private void getServerTime() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> logic());
    }

    /**
     * The server time (or the device time) is advanced locally, one second per tick, with carries at 60 s, 60 min and
     * 24 h. For example, 23:59:59 plus one tick becomes 00:00:00.
     */
    private void logic() {
        mSecond++;
        if (mSecond == 60) {
            mSecond = 0;
            mMinute++;
            if (mMinute == 60) {
                mMinute = 0;
                mHour++;
                if (mHour == 24) {
                    mHour = 0;
                }
            }

        }
        // Tick values are already observed on the main thread, so this post only queues the update
        // again on that same thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvYmd != null) {
                    // The date advances on the tick that wraps the clock to 00:00:00.
                    if (mHour == 0 && mMinute == 0 && mSecond == 0) {
                        Date date1 = TimeUtils.string2Date(date, TimeUtil.FORMAT2);
                        date = TimeUtil.getDayAgo1(date1, 1, TimeUtil.FORMAT2);
                    }
                    // The weekday label is derived from the FORMAT2 date string on each tick.
                    tvYmd.setText(date + "  " + TimeUtils.getChineseWeek(date, TimeUtil.FORMAT2));
                }
                if (tvTime != null) {
                    // The seconds are counted but only hours and minutes are shown; a non-empty
                    // tvTime is what tv_take_picture_OnClick requires before shooting.
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });
    }

    /**
     * Two entry points open the note dialog: the placeholder tvEdit opens it empty and the shown
     * note tvEdits opens it prefilled. On confirm, an empty note brings back the placeholder and
     * clears the text, anything else shows the note and hides the placeholder; both store the
     * chosen colour.
     */
    private void editText() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog patrolNoteDialog = new PatrolEditDialog(CameraClockInActivity.this, colorType);
                patrolNoteDialog.show();
                // Setting this listener replaces any click listener the dialog placed on its
                // confirm view, so this handler has to dismiss the dialog itself.
                patrolNoteDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (patrolNoteDialog.edtNote != null && TextUtils.isEmpty(patrolNoteDialog.edtNote.getText()
                                .toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(patrolNoteDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = patrolNoteDialog.getColorType();
                        editTextColor();
                        patrolNoteDialog.dismiss();
                    }
                });
            }
        });
        tvEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog patrolNoteDialog = new PatrolEditDialog(CameraClockInActivity.this, colorType);
                patrolNoteDialog.show();
                // Prefills the dialog with the current note so that editing starts from the
                // existing text.
                if (tvEdits != null && patrolNoteDialog.edtNote != null) {
                    patrolNoteDialog.edtNote.setText(tvEdits.getText().toString());
                }
                patrolNoteDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (patrolNoteDialog.edtNote != null && TextUtils.isEmpty(patrolNoteDialog.edtNote.getText()
                                .toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(patrolNoteDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        colorType = patrolNoteDialog.getColorType();
                        editTextColor();
                        patrolNoteDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Maps colorType 0 to 4 to black, white, orange, blue and green; any other value leaves the
     * colours as they are.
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
     * Creates the listener once and then only enables or disables it. Sensor degrees are quantised
     * as follows: between 45 and 135 gives 270, between 135 and 225 gives 180, between 225 and 315
     * gives 90, the rest gives 0. For example, 100 gives 270. The exact values 0, 45, 135, 225 and
     * 315 match no branch, so the previous value is kept.
     */
    private void initOrientationEvent(boolean isCanDetectOrientation) {
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(CameraClockInActivity.this,
                        SensorManager.SENSOR_DELAY_NORMAL) {

                    @Override
                    public void onOrientationChanged(int orientation) {
                        // ORIENTATION_UNKNOWN is reported when the device lies flat; the last
                        // orientation is kept.
                        if (orientation == ORIENTATION_UNKNOWN) {
                            return;
                        }
                        if (orientation > 45 && orientation < 135) {
                            mOrientation = 270;
                            rfLayout();

                        } else if (orientation > 135 && orientation < 225) {
                            mOrientation = 180;
                            rfLayout();
                        } else if (orientation > 225 && orientation < 315) {
                            mOrientation = 90;
                            rfLayout();
                        } else if ((orientation > 315 && orientation < 360) || orientation > 0 && orientation < 45) {
                            mOrientation = 0;
                            rfLayout();
                        }
                    }
                };
            }
            if (mOrientationEventListener != null) {
                if (isCanDetectOrientation) {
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
     * Rotates the overlay and logo to the device orientation and only acts when it differs from
     * the layout in use. Rotation pivots at the view's centre, so each turn is paired with
     * translations that move the turned box back to its edge. After a 90° turn the box's edges
     * shift by half the width minus half the height: an overlay 1000 wide and 300 tall shifts by
     * 350, giving a translationX of -350.
     */
    private void rfLayout() {
        if (mOrientations != mOrientation) {
            // linHeight holds the horizontal extent and linWidth the vertical one, so after a
            // quarter turn they match the rotated box's height and width.
            int linHeight = linWatermark.getRight() - linWatermark.getLeft();
            int linWidth = linWatermark.getBottom() - linWatermark.getTop();
            int imgWidth = imgLogo.getRight() - imgLogo.getLeft();
            int imgHeight = imgLogo.getBottom() - imgLogo.getTop();
            if (mOrientation == 0 || mOrientation == 360) {
                // Orientation 0 clears every rotation and translation, restoring the laid-out
                // position.
                linWatermark.setRotation(0);
                linWatermark.setTranslationX(0);
                linWatermark.setTranslationY(0);

                imgLogo.setRotation(0);
                imgLogo.setTranslationX(0);
                imgLogo.setTranslationY(0);
            } else if (mOrientation == 90) {
                linWatermark.setRotation(mOrientation);
                int a160 = DecorViewHelper.getInstance().scaleSize(160);
                float ratio_1 = linHeight - linWatermark.getBottom();
                float ratio_2 = (linHeight / 2) - (linWidth / 2);
                linWatermark.setTranslationX(-ratio_2);
                linWatermark.setTranslationY(ratio_1 - (linHeight / 2) + (linWidth / 2) + a160);

                imgLogo.setRotation(mOrientation);
                int a43 = DecorViewHelper.getInstance().scaleSize(43);
                int a29 = DecorViewHelper.getInstance().scaleSize(29);
                int i = (imgWidth / 2) - (imgHeight / 2);
                imgLogo.setTranslationX(a29 - i - imgLogo.getLeft());
                imgLogo.setTranslationY(a29 - a43 - i);
            } else if (mOrientation == 180) {
                linWatermark.setRotation(mOrientation);
                int a160 = DecorViewHelper.getInstance().scaleSize(160);
                float ratio_1 = linWidth - linWatermark.getBottom() + a160;
                float ratio = linHeight;
                linWatermark.setTranslationX(linWatermarkBg.getRight() - ratio);
                linWatermark.setTranslationY(ratio_1);

                imgLogo.setRotation(mOrientation);
                int a43 = DecorViewHelper.getInstance().scaleSize(43);
                int a29 = DecorViewHelper.getInstance().scaleSize(29);
                imgLogo.setTranslationX(imgWidth + a43 + a43 - linWatermarkBg.getRight());
                imgLogo.setTranslationY(a29 + imgHeight + a160 + a29 - linWatermarkBg.getBottom());
            } else if (mOrientation == 270) {
                linWatermark.setRotation(mOrientation);
                int a160 = DecorViewHelper.getInstance().scaleSize(160);
                linWatermark.setTranslationX(linWatermarkBg.getRight() - linWidth - ((linHeight / 2) - (linWidth / 2)));
                linWatermark.setTranslationY((linWidth / 2) - (linHeight / 2));

                imgLogo.setRotation(mOrientation);
                int a29 = DecorViewHelper.getInstance().scaleSize(29);
                int a43 = DecorViewHelper.getInstance().scaleSize(43);
                int i = (imgWidth / 2) - (imgHeight / 2);
                imgLogo.setTranslationX(a43 - a29 + i);
                imgLogo.setTranslationY(a29 - i + a160 + imgWidth + a43 - linWatermarkBg.getBottom());
            }
            // Recording the applied orientation stops repeated sensor events from relaying the
            // views and tells saveBitmap how far to turn the photo.
            mOrientations = mOrientation;
        }
    }

    @Override
    public void showResult(Object data) {
        // Closes the progress dialog and does nothing else.
        getDialog().dismiss();
    }

    /**
     * Dispatches presenter replies on the tag passed with each request; every reply first closes
     * the progress dialog.
     */
    @Override
    public void showResult(Object data, String tag) {
        getDialog().dismiss();
        if (StringUtils.equals("getServerTime", tag)) {
            ServerTimeBean serverTimeBean = (ServerTimeBean) data;
            // The pending request has ended, so the next resume may ask again.
            disposableTag = true;
            // An empty timestamp leaves the clock as it was, ticking from any earlier seed.
            if (StringUtils.isEmpty(serverTimeBean.getTimeStamp())) {
                return;
            }
            date = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT2);
            time = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT4);
            String returnTime = TimeUtil.long2String(serverTimeBean.getTimeStamp(), TimeUtil.FORMAT6);
            // Seeds the counters from "HH:mm:ss": "08:05:09" gives 8, 5 and 9, after which
            // getServerTime restarts the ticker from there.
            String[] arr = returnTime.split(":");
            mHour = Integer.valueOf(arr[0]);
            mMinute = Integer.valueOf(arr[1]);
            mSecond = Integer.valueOf(arr[2]);
            getServerTime();
        } else if (StringUtils.equals("getClockPageDetail", tag)) {
            ClockPageDetailBean serverTime = (ClockPageDetailBean) data;
            if (!ObjectUtils.isEmpty(serverTime)) {
                // Difference in ms between server time and watermarkTime; anything within five
                // minutes either way, including zero, lets the photo through. For example, server
                // 10:03:00 against watermark 10:00:00 gives 180000 and proceeds, while 10:06:00
                // gives 360000, shows a toast and reopens the gate.
                long timeDifference = DateUtils.parseDateLong(serverTime.getCurrentTime()) - DateUtils.parseDateLong(watermarkTime);
                if (0 >= timeDifference && timeDifference >= -5 * 60 * 1000) { //手机水印时间快于服务器时间且不超过五分钟，允许上传
                    handlePhoto(mPhotoPath);
                } else if (0 <= timeDifference && timeDifference <= 5 * 60 * 1000) { //手机水印时间慢于服务器时间且不超过五分钟，允许上传
                    handlePhoto(mPhotoPath);
                } else {//时间差大于五分钟，提示时间不同步
                    ToastUtils.show("您的手机水印时间与本地标准时间相差过大，请关闭当前页面重新拍照上传！");
                    photoTag = true;
                }
            }
        } else if (StringUtils.equals("uploadPhotos", tag)) {
            List<UploadBean> uploadBean = (List<UploadBean>) data;
            // An empty list is ignored, and only the first uploaded item's URL is used.
            if (uploadBean.size() == 0) {
                return;
            }
            UploadBean uploadBeanS = uploadBean.get(0);

            // The local photo is deleted as soon as its upload reply arrives, before the typeTag
            // branch runs.
            if (!ObjectUtils.isEmpty(mPhotoPath)) {
                FileUtil.delete(this, mPhotoPath); //删除照片文件
                mPhotoPath = ""; //置空地址
            }
            if (typeTag == 1) {
                List<String> list = new ArrayList<>();
                ClockInInfoBean clockInInfoBean = new ClockInInfoBean();
                clockInInfoBean.setListUrl(list);
                list.add(uploadBeanS.getUrl());
                clockInInfoBean.setClockLat(mLatLng.latitude + "");
                clockInInfoBean.setClockLon(mLatLng.longitude + "");
                // The typeTag 1 branch strips the "·" separator from the address, whereas the
                // typeTag 3 branch below sends it unchanged; otherwise the two are the same.
                clockInInfoBean.setAddress(clcokAddress.replace("·", ""));
                // A "home" source gets a plain event and any other source a sticky one, so that a
                // subscriber registering later still receives it.
                if (TextUtils.equals(source, "home")) {
                    EventBus.getDefault().post(new AnyEventType(-1246, clockInInfoBean));
                } else {
                    EventBus.getDefault().postSticky(new AnyEventType(-1216, clockInInfoBean));
                }
                finish();
            } else if (typeTag == 3) {
                List<String> list = new ArrayList<>();
                ClockInInfoBean clockInInfoBean = new ClockInInfoBean();
                clockInInfoBean.setListUrl(list);
                list.add(uploadBeanS.getUrl());
                clockInInfoBean.setClockLat(mLatLng.latitude + "");
                clockInInfoBean.setClockLon(mLatLng.longitude + "");
                clockInInfoBean.setAddress(clcokAddress);
                if (TextUtils.equals(source, "home")) {
                    EventBus.getDefault().post(new AnyEventType(-1246, clockInInfoBean));
                } else {
                    EventBus.getDefault().postSticky(new AnyEventType(-1216, clockInInfoBean));
                }
                finish();
            } else if (typeTag == 2) {
                EventBusUtils.post(-1213, uploadBeanS.getUrl());
                finish();
            } else if (typeTag == 4) {
                // typeTag 4 does not finish yet: it sends the address, coordinates, cached step
                // count and URL, and the "spotClock" reply below posts its list and closes the
                // screen.
                Map<String, Object> params = new HashMap<>();
                params.put("clcokAddress", clcokAddress);
                params.put("clockLat", mLatLng.latitude);
                params.put("clockLon", mLatLng.longitude);
                params.put("clockStep", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                params.put("url", uploadBeanS.getUrl());
                mPresenter.spotClock(params, "spotClock");
            }
        } else if (StringUtils.equals("spotClock", tag)) {
            List<String> lists = (List<String>) data;
            EventBusUtils.post(-1257, lists);
            finish();
        }
    }

    /**
     * For "getServerTime", type is the request tag; for other failures it is the message shown in
     * the dialog.
     */
    @Override
    public void showError(String type) {
        if (StringUtils.equals("getServerTime", type)) {
            disposableTag = true;
            // The device clock is used only when the clock was never seeded; otherwise the ticker
            // keeps counting from the last seed.
            if (StringUtils.isEmpty(time) && StringUtils.isEmpty(date)) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String datas = TimeUtil.dateToString(TimeUtil.FORMAT2);
                        if (tvYmd != null) {
                            tvYmd.setText(datas + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                        }
                        time = TimeUtil.timeToString();
                        // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                        date = datas;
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
        } else {
            // Hides the progress views and shows the failure message with a confirm button that
            // only closes the dialog.
            linWorks.setVisibility(View.GONE);
            linCircleProgress.setVisibility(View.GONE);
            PubDialog dialog = new PubDialog(this, true);
            dialog.setTitle("提示");
            dialog.setMessage(type + ",请重新拍照提交！");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void showError(String type, String errorMsg) {
        // Only closes the progress dialog.
        getDialog().dismiss();
    }

    /**
     * Animates the view's "percentage" property from 0 to part*100/total over 500 ms;
     * ObjectAnimator sets it through the matching setter, for example total 100 and part 50 give
     * 50.
     */
    private void setData(int total, float part) {
        // 设置百分比数据
        ObjectAnimator percentAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0f, part * 100 / total);
        // 设置动画时间
        percentAnimator.setDuration(500);
        // 开始动画
        percentAnimator.start();
    }

    public void lin_circle_progress_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each tap animates the ring to 50%.
        setData(100, 50f);
    }

    /**
     * Animates from 30 to the target over 800 ms, then shows imgOk and hides the progress views
     * 400 ms later.
     */
    private void setDatas(int total, float part) {
        // 设置百分比数据
        ObjectAnimator percentAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30f, part * 100 / total);
        // 设置动画时间
        percentAnimator.setDuration(800);
        percentAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                imgOk.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linWorks.setVisibility(View.GONE);
                        linCircleProgress.setVisibility(View.GONE);
                    }
                }, 400);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // 开始动画
        percentAnimator.start();
    }

    @Override
    public void onPause() {
        // Pairs with the delayed enable in onResume so that orientation events do not rearrange
        // the views while paused.
        initOrientationEvent(false);

        super.onPause();
    }

    public void tv_wm_OnClick() {
        // Closes immediately with no debounce.
        finish();
    }

    public void tv_arss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        finish();
    }

    public void tv_work_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens the doodle settings screen with setType 6.
        ARouter.getInstance().build("/common/doodleSetActivity")
                .withInt("setType", 6)
                .navigation(this);
    }

    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (cameraXUtils != null) {
            // Switches between cameras through the helper; ignored until it exists.
            cameraXUtils.toggleCamera();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticker, the orientation listener, the camera helper and the location service
        // before the base class tears down, then calls FileUtil.removeFile.
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initOrientationEvent(false);
        if (cameraXUtils != null) {
            cameraXUtils.onDestroy();
            cameraXUtils = null;
        }
        if (locationService != null) {
            locationService.destroy();
        }
        FileUtil.removeFile();
        super.onDestroy();
    }

    /**
     * Makes the status bar transparent and lets the layout extend under it; setStatusBarColor
     * needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent flag cleared.
     */
    public void setStatusBarFullTransparent() {

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after the base class's onCreate has run.
        setStatusBarFullTransparent();
    }

    @Override
    public View getStatusBarView() {
        // Supplies no status bar view to the base class.
        return null;
    }
}
