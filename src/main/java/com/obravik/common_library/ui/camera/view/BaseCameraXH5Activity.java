/*
 * Runs a watermark camera: a CameraX preview carries an overlay of address, date and time, group,
 * employee number, a note and a logo, and each capture merges frame and overlay into one saved
 * image that is compressed and uploaded through the presenter. Router injection in
 * initEventAndData supplies launch parameters; cameraType and moduleType choose visible controls,
 * post-capture route and upload URL. A location listener, a one-second clock seeded from server or
 * device time and an orientation listener rotating the overlay fill the fields
 * tv_take_picture_OnClick checks before saveBitmap. Uploads either return their list and finish,
 * or in continuous mode count down max.
 */
package com.obravik.common_library.ui.camera.view;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import toast.ToastUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridImageEntity;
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
import com.obravik.common_library.widgets.camera.utils.FlashlightUtils;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ServerTimeBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.Lifecycle;

@Route(path = "/common/baseCameraXH5Activity")
public class BaseCameraXH5Activity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View, CameraXConfig.Provider {

    /**
     * Photos still allowed in continuous mode. Each successful upload decrements it, and
     * tv_take_picture_OnClick refuses to capture once it is 0 or less; maxTo keeps the launch
     * value.
     */
    @Autowired(name = "max")
    Integer max = 0;

    @Autowired(name = "evaluateGroupName")
    String evaluateGroupName = "";

    @Autowired(name = "evaluateEmpNum")
    String evaluateEmpNum = "";

    @Autowired(name = "cameraType")
    String cameraType = "";

    /**
     * When true, uploads stay on this screen and collect in uploadBeanList for onDestroy to post.
     * When false, the first upload reply is returned through setResult and the activity finishes.
     */
    @Autowired(name = "isContinuous")
    Boolean isContinuous = false;

    /**
     * A non-empty value replaces uploadFileUrl in initEventAndData, but goPhotos reassigns
     * uploadFileUrl from moduleType before every upload.
     */
    @Autowired(name = "uploadUrl")
    String uploadUrl = "";

    /**
     * Sent to the doodle screen and used as the key of the HybridEntity that onDestroy posts in
     * continuous mode.
     */
    @Autowired(name = "uuid")
    String uuid = "";

    /**
     * "qualityModule" selects URLs.UPFQ_URL in goPhotos and any other value selects
     * URLs.UPLOADFILE_URL. It is also passed to the presenter and to the doodle screen.
     */
    @Autowired(name = "moduleType")
    String moduleType = "";

    /**
     * Flash overlay, shown for 200 ms when a capture starts.
     */
    ImageView ivW;
    TextView tvTop;
    FrameLayout linShow;
    TextView tvGroupName;
    CirclePercentView circlePercentProgress;
    FrameLayout linCircleProgress;
    FrameLayout linWorks;
    TextView tvTime;
    TextView tvYmd;
    FrameLayout linGroups;
    TextView tvName;
    TextView tvWeather;
    TextView tvTemperature;
    TextView tvAoiname;
    TextView tvAddress;
    /**
     * Click area that closes the screen. cameraType can hide it at start, and isStart shows it
     * again.
     */
    LinearLayout tvWm;
    /**
     * tvEdit is the prompt shown while the note is empty and tvEdits shows the note text. Each
     * confirm in the note dialog leaves exactly one of the two visible.
     */
    TextView tvEdit;
    TextView tvEdits;
    LinearLayout linWatermark;
    TextView tvGroup;
    TextView tvArs;
    private ImageView imgLogo;
    /**
     * Rendered to a bitmap by saveBitmap and stamped along the bottom-left of the photo.
     */
    private LinearLayout linWatermarkIn;
    /**
     * Only its right and bottom edges are read, to place the rotated watermark and logo.
     */
    private View linWatermarkBg;
    ImageView imgOk;
    private PreviewView viewFinder;
    /**
     * Null until startCamera succeeds, again after a failed start's retry clears it, and after
     * onDestroy. tv_switch_OnClick and tv_take_picture_OnClick check it for null.
     */
    private LifecycleCameraController cameraControl = null;
    private Executor executor = null;
    /**
     * Copy of the launch limit, taken in initEventAndData before uploads decrement max. onDestroy
     * trims uploadBeanList to this size.
     */
    Integer maxTo;
    private LocationUtil locationUtils;
    /**
     * Starts at CameraSelector.DEFAULT_BACK_CAMERA. The switch button and the camera-failure dialog flip it between CameraSelector.DEFAULT_BACK_CAMERA and CameraSelector.DEFAULT_FRONT_CAMERA.
     */
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Last known position. isStart seeds it from cached values and each successful fix replaces
     * it; capture is refused while it is empty.
     */
    private LatLng mLatLng;
    /**
     * Counts delayed location updates that arrived without an address. The fifth one starts a
     * reverse geocode and resets the count to 0.
     */
    private Integer geocoderTag = 0;
    /**
     * Step count, seeded from preferences by mStepCount, updated by its callback and sent to the
     * doodle screen.
     */
    private int sensorNumber = 0;
    /**
     * time is set from TimeUtil.FORMAT4 on a server reply and then rewritten each second by logic
     * as two-digit hour:minute. Both time and date stay empty until the first reply or the
     * device-clock fallback.
     */
    private String time = "";
    private String date = "";
    /**
     * Capture latch. It is cleared when a capture starts and set again when saveBitmap finishes,
     * so taps in between do not start a second capture.
     */
    private boolean photoTag = true;
    /**
     * Latest rotation from the listener, always 0, 90, 180 or 270 once set, and -1 before the
     * first reading. mOrientations is the rotation rfLayout last applied and the one saveBitmap
     * rotates by.
     */
    private int mOrientation = -1;
    private int mOrientations = 0;
    private OrientationEventListener mOrientationEventListener;
    private int colorType = 4; //白色是1 橘色是2 蓝色是3 绿色是4 黑色是0
    /**
     * Holds the first item of each successful upload in continuous mode, in arrival order.
     */
    private List<UploadBean> uploadBeanList = new ArrayList<>();
    /**
     * Set by the first step reading. onResume then creates the counter or re-registers it.
     */
    private boolean stepCountTag = false;
    private StepCountUtils stepCountUtils;
    /**
     * Upload endpoint, and also the tag that showResult matches upload replies against.
     */
    private String uploadFileUrl = URLs.UPFQ_URL;

    /**
     * 动画持续时间
     */
    private static final int ANIMATION_DURATION = 500;

    /**
     * Local clock seeded from the server timestamp (the device time when that fails) and moved
     * forward one second per tick.
     */
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;

    /**
     * The one-second clock ticker. getServerTime disposes any previous one before starting
     * another, so only one runs at a time.
     */
    private Disposable disposable;
    /**
     * Gate for server-time requests. onResume clears it when it sends a request, and both the
     * reply path and the error path set it again, so a resume during a pending request sends no
     * duplicate.
     */
    private Boolean disposableTag = true;

    /**
     * Created on the first location failure. Later failures leave it as it is.
     */
    private PubDialog dialog;
    /**
     * Created once and reused by initGpsStatus on later resumes.
     */
    private PubDialog gpsStatusdialogs = null;

    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camerax_h5;
    }

    @Override
    public void initEventAndData() {
        // Injection must come first, because the cameraType check, uploadUrl and maxTo below read
        // the injected fields.
        ARouter.getInstance().inject(this);
        // Binds most view fields and their click handlers. linGroups and the other fields used
        // below are null until this call.
        findViewById();
        linWatermark = (LinearLayout) findViewById(R.id.lin_watermark);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        linWatermarkIn = (LinearLayout) findViewById(R.id.lin_watermark_in);
        linWatermarkBg = findViewById(R.id.lin_watermark_bg);
        viewFinder = (PreviewView) findViewById(R.id.viewFinder);
        //拍照模式为1时使用兼容模式预览
        if (StringUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoMode())) {
            viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        // An alpha of 125 out of 255 makes the group panel background about half transparent.
        linGroups.getBackground().setAlpha(125);
        hideBottomMenu();
        // A camera failure here does not throw; startCamera shows a retry dialog instead.
        startCamera();
        // Sets the window brightness to 200 on the 0-255 scale this helper takes.
        BrightnessUtils.setWindowBrightness(getWindow(), 200);
        // These three camera types hide the work area and the close area. Any other value,
        // including the empty default, shows both.
        if (StringUtils.equals("baseTakePhoto", cameraType) || StringUtils.equals("watersafe", cameraType) || StringUtils.equals("uploadFileQuality", cameraType)) {
            linWorks.setVisibility(View.INVISIBLE);
            tvWm.setVisibility(View.INVISIBLE);
        } else {
            linWorks.setVisibility(View.VISIBLE);
            tvWm.setVisibility(View.VISIBLE);
        }
        tvEdit.setVisibility(View.VISIBLE);
        // Registers the note dialog on both the prompt and the note view.
        editText();
        if (!TextUtils.isEmpty(uploadUrl)) {
            uploadFileUrl = uploadUrl;
        }
        // Example: launched with max 3, maxTo stays 3 while max counts down to 0 over three
        // uploads.
        maxTo = max;
    }

    /**
     * Both views open the same note dialog, preset with the current colour; tvEdits also prefills
     * its current text. On confirm, empty text restores the prompt and clears tvEdits. Otherwise
     * tvEdits shows the text and the prompt is hidden. In both cases the chosen colour is stored
     * and applied.
     */
    private void editText() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog patrolEditDialog = new PatrolEditDialog(BaseCameraXH5Activity.this, colorType);
                patrolEditDialog.show();
                patrolEditDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != patrolEditDialog.edtNote && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
                            tvEdit.setVisibility(View.VISIBLE);
                            tvEdits.setVisibility(View.GONE);
                            tvEdits.setText("");
                        } else {
                            tvEdits.setVisibility(View.VISIBLE);
                            tvEdits.setText(patrolEditDialog.edtNote.getText().toString());
                            tvEdit.setVisibility(View.GONE);
                        }
                        // The colour is read back even when the note is empty, so the prompt takes
                        // on the new colour too.
                        colorType = patrolEditDialog.getColorType();
                        editTextColor();
                        patrolEditDialog.dismiss();
                    }
                });
            }
        });

        tvEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolEditDialog patrolEditDialog = new PatrolEditDialog(BaseCameraXH5Activity.this, colorType);
                patrolEditDialog.show();
                if (null != tvEdits && null != patrolEditDialog.edtNote) {
                    patrolEditDialog.edtNote.setText(tvEdits.getText().toString());
                }
                patrolEditDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != patrolEditDialog.edtNote && TextUtils.isEmpty(patrolEditDialog.edtNote.getText().toString())) {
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
     * Applies the colour code to both the prompt and the note. A value outside 0 to 4 leaves their
     * current colours.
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
            default:
                break;
        }
    }

    /**
     * Overload with no arguments. It binds the view fields and wires each button to its *_OnClick
     * handler; the remaining views are looked up in initEventAndData right after it.
     */
    private void findViewById() {

        ivW = (ImageView) findViewById(R.id.iv_w);
        tvTop = (TextView) findViewById(R.id.tv_top);
        linShow = (FrameLayout) findViewById(R.id.lin_show);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        circlePercentProgress = (CirclePercentView) findViewById(R.id.circle_percent_progress);
        linCircleProgress = (FrameLayout) findViewById(R.id.lin_circle_progress);
        linWorks = (FrameLayout) findViewById(R.id.lin_works);
        tvWm = (LinearLayout) findViewById(R.id.tv_wm);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvEdits = (TextView) findViewById(R.id.tv_edits);
        tvGroup = (TextView) findViewById(R.id.tv_group);
        tvArs = (TextView) findViewById(R.id.tv_ars);
        imgOk = (ImageView) findViewById(R.id.img_ok);
        tvAddress = (TextView) findViewById(R.id.tv_address_camera);
        tvAoiname = (TextView) findViewById(R.id.tv_aoiname);
        tvYmd = (TextView) findViewById(R.id.tv_ymd);
        tvTime = (TextView) findViewById(R.id.tv_times);
        linGroups = (FrameLayout) findViewById(R.id.lin_groups);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvWeather = (TextView) findViewById(R.id.tv_weather);
        tvTemperature = (TextView) findViewById(R.id.tv_temperature);
        imgFlashlight = (ImageView) findViewById(R.id.img_flashlight);
        findViewById(R.id.tv_work).setOnClickListener(v -> tv_work_OnClick());
        findViewById(R.id.tv_take_picture).setOnClickListener(v -> tv_take_picture_OnClick());
        findViewById(R.id.tv_arss).setOnClickListener(v -> tv_arss_OnClick());
        findViewById(R.id.tv_switch).setOnClickListener(v -> tv_switch_OnClick());
        linCircleProgress.setOnClickListener(v -> lin_circle_progress_OnClick());
        tvWm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_wm_OnClick();
            }
        });
        imgFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_flashlight_OnClick();
            }
        });
    }

    /**
     * 模拟进度条进度
     */
    public void lin_circle_progress_OnClick() {
        // The double-click guard drops rapid repeats. The call then animates the ring to 50 %,
        // which is 50 of 100.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        setData(100, 50);
    }


    /*
     * 此方法为恢复进度条重置
     */
    private void setData(int maxData, float currentData) {
        // The target percentage is currentData*100/maxData, computed in float; (100, 50) gives 50.
        // The animation always starts from 0 and runs for ANIMATION_DURATION ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 0F, currentData * 100 / maxData);
        objectAnimator.setDuration(ANIMATION_DURATION);
        objectAnimator.start();
    }

    /*
     * 此方法为进度条进度扭转
     */
    private void setDatas(int maxData, float currentData) {
        // Animates from 30 to the computed percentage over 800 ms; (100, 100) runs from 30 to 100.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circlePercentProgress, "percentage", 30F, currentData * 100 / maxData);
        objectAnimator.setDuration(800);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            //动画开始
            @Override
            public void onAnimationStart(Animator animation) {
            }

            //动画结束
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the ring finishes, the check mark appears. 400 ms later the ring area is
                // removed and the work area shown in its place.
                imgOk.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linWorks.setVisibility(View.VISIBLE);
                        linCircleProgress.setVisibility(View.GONE);
                    }
                }, 400);
            }

            //取消
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            //重复
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        objectAnimator.start();
    }

    ImageView imgFlashlight;

    public void img_flashlight_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //打开或者关闭手电筒
        FlashlightUtils.flashlightTorch(cameraControl, imgFlashlight);
    }

    /**
     * 关闭拍照界面
     */
    public void tv_wm_OnClick() {
        // Closes without setting a result. In continuous mode, onDestroy still posts the uploads
        // collected so far.
        finish();
    }

    /**
     * 相机切换前后
     */
    public void tv_switch_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // A selector that is neither CameraSelector.DEFAULT_BACK_CAMERA nor CameraSelector.DEFAULT_FRONT_CAMERA is left unchanged.
        if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else if (cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        // After a failed start the controller is null, so only the field changes; the next
        // startCamera binds the chosen lens.
        if (cameraControl != null) {
            cameraControl.setCameraSelector(cameraSelectorId);
        }
    }

    public void tv_work_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Maps cameraType to the setType extra: "safeTakePhoto" and "watersafes" give 3,
        // "watermark" gives 7, and anything else gives -1.
        int setType = -1;
        if (StringUtils.equals("safeTakePhoto", cameraType)) {
            setType = 3;
        } else if (StringUtils.equals("watermark", cameraType)) {
            setType = 7;
        } else if (StringUtils.equals("watersafes", cameraType)) {
            setType = 3;
        }
        // Opens the doodle settings route. For "safeTakePhoto", saveBitmap later reads a safeType
        // flag from the DoodleSet preferences.
        ARouter.getInstance().build("/common/doodleSetActivity").withInt("setType", setType).navigation(this);
    }

    public void tv_take_picture_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The checks run in this order: a position, a visible time, remaining quota in continuous
        // mode, the location service, then the location permission. The first failing check shows
        // a message or dialog and no photo is taken.
        if (ObjectUtils.isEmpty(mLatLng)) {
            ToastUtils.show("未获取到当前位置，无法拍照！");
            return;
        }
        if (null != tvTime && ObjectUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.show("未获取到服务器系统时间，等待日期时间出现后再进行拍照确认！");
            return;
        }
        // Example: launched with max 3 in continuous mode, three successful uploads bring max to
        // 0, and further taps stop here.
        if (isContinuous && max <= 0) {
            ToastUtils.show("已拍满照片，请返页面查看！");
            return;
        }
        // With the location service off, a dialog is shown whose confirm opens the service
        // settings through LocationServiceUtils.
        if (!LocationServiceUtils.getGpsStatus(BaseCameraXH5Activity.this)) {
            PubDialog finalDialogs = new PubDialog(BaseCameraXH5Activity.this);
            finalDialogs = new PubDialog(atys, true);
            finalDialogs.show();
            finalDialogs.setTitle("当前缺少定位权限");
            finalDialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
            PubDialog finalDialogs1 = finalDialogs;
            finalDialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    finalDialogs1.dismiss();
                    LocationServiceUtils.getToOpenGps(BaseCameraXH5Activity.this);
                }
            });
        } else {
            PermissionUtil.requestPermission(this, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                @Override
                public void success() {
                    // The latch stops a second permission success from starting another capture
                    // while one is still being built.
                    if (photoTag) {
                        photoTag = false;
                        if (null != ivW) {
                            ivW.setVisibility(View.VISIBLE);
                        }
                        // The flash overlay is hidden again after 200 ms; the view is checked
                        // again because the delayed run happens later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != ivW) {
                                    ivW.setVisibility(View.GONE);
                                }
                            }
                        }, 200);
                        // The progress dialog opened here is dismissed by saveBitmap when the
                        // preview is not streaming, and by goPhotos when compression fails.
                        if (null != cameraControl) {
                            getDialog("图片生成中...").show();
                            saveBitmap();
                        }
                    }
                }
            }, PermissionData.Group.LOCATION);
        }
    }

    public void tv_arss_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Does the same as tv_wm_OnClick, but behind the double-click guard.
        finish();
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        // Replies from this presenter are recognised below by tag: "getServerTime" for the clock,
        // and uploadFileUrl for uploads.
        return new CameraPresenter(this);
    }

    @SuppressLint({"RestrictedApi", "LongLogTag"})
    @Override
    public void onResume() {
        // Requests the server time only while disposableTag is true, which it is at start and
        // after each reply or error. A disposed ticker also blocks the request, and only onDestroy
        // leaves the ticker disposed.
        if ((null == disposable || !disposable.isDisposed()) && disposableTag) {
            disposableTag = false;
            mPresenter.getServerTime("getServerTime");
        }
        // Restarts the updates that onPause stopped. locationUtils exists only after isStart.
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        // After a first step reading, each resume re-registers the counter, or rebuilds it if it
        // is missing.
        if (stepCountTag) {
            if (null == stepCountUtils) {
                mStepCount();
            } else {
                stepCountUtils.registerStepCount();
            }
        }
        // Checks the location service on every resume, so returning from settings with it still
        // off shows the dialog again.
        initGpsStatus();
        // Starts the orientation listener 500 ms later, and only if the activity is still resumed,
        // so a pause inside that window leaves it off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    initOrientationEvent(true);
                }
            }
        }, 500);
        // Applied on every resume, so a changed watermarkPicTag preference takes effect on return.
        checkWatermark();
        super.onResume();
    }

    /**
     * Sizes the overlay text and logo from the watermarkPicTag preference, which defaults to "2".
     * "1" scales the scaleSize values by 1.3, "2" scales the text by 1.1 and leaves the logo
     * unscaled, and "3" scales both by 0.9; any other value changes nothing. Example: a key_3 of
     * 40 px gives 52, 44 or 36 px text.
     */
    private void checkWatermark() {
        int key_1 = decor.DecorViewHelper.getInstance().scaleSize(38);
        int key_2 = decor.DecorViewHelper.getInstance().scaleSize(50);
        int key_3 = decor.DecorViewHelper.getInstance().scaleSize(35);
        int key_4 = decor.DecorViewHelper.getInstance().scaleSize(46);
        int key_5 = decor.DecorViewHelper.getInstance().scaleSize(127);
        int key_6 = decor.DecorViewHelper.getInstance().scaleSize(115);
        String watermarkPicTag = SPUtils.getInstance().getString("watermarkPicTag", "2");
        if (StringUtils.equals("1", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_1 * 1.3f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_2 * 1.3f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 1.3f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_4 * 1.3f);
            imgLogo.getLayoutParams().width = (int) (key_5 * 1.3f);
            imgLogo.getLayoutParams().height = (int) (key_6 * 1.3f);
        } else if (StringUtils.equals("2", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_1 * 1.1));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_2 * 1.1));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_3 * 1.1));
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (key_4 * 1.1));
            imgLogo.getLayoutParams().width = key_5;
            imgLogo.getLayoutParams().height = key_6;
        } else if (StringUtils.equals("3", watermarkPicTag)) {
            tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_1 * 0.9f);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_2 * 0.9f);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvYmd.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvAoiname.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvEdits.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_3 * 0.9f);
            tvArs.setTextSize(TypedValue.COMPLEX_UNIT_PX, key_4 * 0.9f);
            imgLogo.getLayoutParams().width = (int) (key_5 * 0.9f);
            imgLogo.getLayoutParams().height = (int) (key_6 * 0.9f);
        }
    }

    /**
     * Starts the step counter and shows a cached position at once, then sets up continuous
     * location once. The cache is the preferences locationLatitude, locationLongitude,
     * locationaddress and locationAoiName, written by the listener below. If no latitude is
     * cached, the stored LocationInfo is used instead. Finally it fills the group and employee
     * lines.
     */
    @Override
    public void isStart() {
        mStepCount();
        String address = "";
        String locationLatitude = SPUtils.getInstance().getString("locationLatitude", "");
        if (!StringUtils.isEmpty(locationLatitude)) {
            address = SPUtils.getInstance().getString("locationaddress", "");
            String locationLongitude = SPUtils.getInstance().getString("locationLongitude", "");
            String locationAoiName = SPUtils.getInstance().getString("locationAoiName", "");
            if (null != tvAddress) {
                tvAddress.setText(address);
            }
            if (null != tvAoiname) {
                tvAoiname.setText(locationAoiName);
            }
            // The cached strings are written by the listener below as doubles appended to an empty
            // string, so Double.valueOf can parse them back.
            mLatLng = new LatLng(Double.valueOf(locationLatitude), Double.valueOf(locationLongitude));
        } else {
            LocationInfo info = Storage.getInstance().getLocationInfo();
            String districtName = StringUtils.isEmpty(info.getDistrictName()) ? "" : info.getDistrictName();
            String districtStreet = StringUtils.isEmpty(info.getStreet()) ? "" : info.getStreet();
            String districtStreetNum = StringUtils.isEmpty(info.getStreetNum()) ? "" : info.getStreetNum();
            // Builds district, street and street number; the city and "·" are put in front of it
            // for display, the same layout the listener uses.
            String address1 = districtName + districtStreet + districtStreetNum;
            if (null != tvAddress) {
                tvAddress.setText(info.getCityName() + "·" + address1);
            }
            mLatLng = new LatLng(info.getLat(), info.getLon());
        }
        // One LocationUtil is made per activity. onResume and onPause start and stop it, and
        // onDestroy releases it.
        if (null == locationUtils) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation amapLocation) {
                    // Only a non-null fix with LOCATION_SUCCESS updates state. Any other result
                    // goes to the toast branch below.
                    if (null != amapLocation && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        LocationInfo info = new LocationInfo();
                        info.setErrorCode(amapLocation.getErrorCode());
                        info.setErrorMsg(LocationError.errorMsg(amapLocation.getErrorCode()));
                        info.setLat(amapLocation.getLatitude());
                        info.setLon(amapLocation.getLongitude());
                        info.setProvinceName(amapLocation.getProvince());
                        info.setCityName(amapLocation.getCity());
                        info.setDistrictName(amapLocation.getDistrict());
                        info.setAddress(amapLocation.getAddress());
                        info.setAoiName(amapLocation.getAoiName());
                        info.setStreet(amapLocation.getStreet());
                        // Each successful fix is saved as JSON, which isStart falls back to on the
                        // next open when no latitude is cached.
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(info));
                        MLog.e(amapLocation.toString());
                        mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        String address = "";
                        String districtName = StringUtils.isEmpty(amapLocation.getDistrict()) ? "" : amapLocation.getDistrict();
                        String districtStreet = StringUtils.isEmpty(amapLocation.getStreet()) ? "" : amapLocation.getStreet();
                        String districtStreetNum = StringUtils.isEmpty(amapLocation.getStreetNum()) ? "" : amapLocation.getStreetNum();
                        String districtAoi = StringUtils.isEmpty(amapLocation.getAoiName()) ? "" : amapLocation.getAoiName();
                        // Example: city C, district D, street S and number N give "C·DSN". Empty
                        // parts become "" instead of being left out.
                        address = districtName + districtStreet + districtStreetNum;
                        address = amapLocation.getCity() + "·" + address;
                        // If nothing but the separator remains, the cached address is refreshed
                        // from the stored LocationInfo, and only when city, address and AOI name
                        // are all non-empty. Otherwise the cached preferences keep their old
                        // address.
                        if (StringUtils.isEmpty(address.replace("·", ""))) {
                            LocationInfo info1 = Storage.getInstance().getLocationInfo();
                            String districtName1 = StringUtils.isEmpty(info1.getDistrictName()) ? "" : info1.getDistrictName();
                            String districtStreet1 = StringUtils.isEmpty(info1.getStreet()) ? "" : info1.getStreet();
                            String districtStreetNum1 = StringUtils.isEmpty(info1.getStreetNum()) ? "" : info1.getStreetNum();
                            String address1 = districtName1 + districtStreet1 + districtStreetNum1;
                            if (!StringUtils.isEmpty(info1.getCityName()) && !StringUtils.isEmpty(address1) && !StringUtils.isEmpty(info1.getAoiName())) {
                                SPUtils.getInstance().put("locationaddress", info1.getCityName() + "·" + address1);
                                SPUtils.getInstance().put("locationAoiName", info1.getAoiName());
                            }
                        } else {
                            SPUtils.getInstance().put("locationaddress", address);
                            SPUtils.getInstance().put("locationAoiName", districtAoi);
                        }
                        // Coordinates are stored as decimal strings so isStart can parse them
                        // back.
                        SPUtils.getInstance().put("locationLatitude", amapLocation.getLatitude() + "");
                        SPUtils.getInstance().put("locationLongitude", amapLocation.getLongitude() + "");
                        String finalAddress = address;
                        MLog.e("address=" + finalAddress);
                        try {
                            String districtAoi1 = districtAoi;
                            // The view update runs 500 ms later through a Handler. A fix with an
                            // address shows it; a fix without one counts toward the geocode
                            // fallback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringUtils.isEmpty(amapLocation.getAddress())) {
                                        geocoderTag++;
                                        // Example: fixes without an address raise the counter to
                                        // 1, 2, 3 and 4; the fifth resets it to 0 and starts one
                                        // reverse geocode.
                                        if (geocoderTag == 5) {
                                            geocoderTag = 0;
                                            // A map geocoder setting of "1" picks
                                            // GeocoderSearchUtils. Any other value picks
                                            // BaiduGeocoderUtils.
                                            if (StringUtils.equals("1", Storage.getInstance().getMapGeocoder())) {
                                                GeocoderSearchUtils geocoder = new GeocoderSearchUtils(BaseCameraXH5Activity.this, new IGaodeLocationListener() {
                                                    @Override
                                                    public void gaodeLocationSuccessful(AMapLocation amapLocation) {

                                                    }

                                                    @Override
                                                    public void gaodeLocationFailt() {

                                                    }

                                                    @Override
                                                    public void getGeocodeSearch(RegeocodeResult geocodeResult) {
                                                        // Skips results that lack a formatted address, and
                                                        // results whose query point has latitude 0.
                                                        if (null != geocodeResult && null != geocodeResult.getRegeocodeAddress()
                                                                && null != geocodeResult.getRegeocodeAddress().getFormatAddress()) {
                                                            if (null != geocodeResult.getRegeocodeQuery() && null != geocodeResult.getRegeocodeQuery().getPoint()
                                                                    && geocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                                                String districtName = ObjectUtils.isEmpty(geocodeResult.getRegeocodeAddress().getDistrict()) ? "" : geocodeResult.getRegeocodeAddress().getDistrict();
                                                                String districtStreet = StringUtils.isEmpty(geocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : geocodeResult.getRegeocodeAddress().getStreetNumber().getStreet();
                                                                String districtStreetNum = StringUtils.isEmpty(geocodeResult.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : geocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                                                String address = districtName + districtStreet + districtStreetNum;
                                                                address = geocodeResult.getRegeocodeAddress().getCity() + "·" + address;
                                                                String locationAoiName = "";
                                                                // The AOI name is the text after the first
                                                                // occurrence of the street number in the formatted
                                                                // address. For example, "12 Main Rd 8 Park" with
                                                                // number "8" gives " Park". An empty number matches
                                                                // at index 0, so the whole formatted address becomes
                                                                // the AOI name.
                                                                if (geocodeResult.getRegeocodeAddress().getFormatAddress().contains(districtStreetNum)) {
                                                                    locationAoiName = geocodeResult.getRegeocodeAddress().getFormatAddress().substring(geocodeResult.getRegeocodeAddress().getFormatAddress().indexOf(districtStreetNum) + districtStreetNum.length(), geocodeResult.getRegeocodeAddress().getFormatAddress().length());
                                                                }
                                                                SPUtils.getInstance().put("locationaddress", address);
                                                                SPUtils.getInstance().put("locationAoiName", locationAoiName);
                                                                if (null != tvAddress) {
                                                                    tvAddress.setText(address);
                                                                }
                                                                if (null != tvAoiname) {
                                                                    tvAoiname.setText(locationAoiName);
                                                                }
                                                                // The stored LocationInfo takes the geocoded
                                                                // address, or the placeholder text when that address
                                                                // is empty.
                                                                if (null != amapLocation) {
                                                                    LocationInfo info = new LocationInfo();
                                                                    info.setErrorCode(amapLocation.getErrorCode());
                                                                    info.setErrorMsg(LocationError.errorMsg(amapLocation.getErrorCode()));
                                                                    info.setLat(amapLocation.getLatitude());
                                                                    info.setLon(amapLocation.getLongitude());
                                                                    info.setProvinceName(amapLocation.getProvince());
                                                                    info.setCityName(amapLocation.getCity());
                                                                    info.setDistrictName(amapLocation.getDistrict());
                                                                    info.setAddress(StringUtils.isEmpty(geocodeResult.getRegeocodeAddress().getFormatAddress()) ? "未获取地址" : geocodeResult.getRegeocodeAddress().getFormatAddress());
                                                                    info.setAoiName(amapLocation.getAoiName());
                                                                    info.setStreet(amapLocation.getStreet());
                                                                    Storage.getInstance().setLocationInfo(JSON.toJSONString(info));
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void getMarkerClick(Marker marker) {

                                                    }
                                                });
                                                // Reverse-geocodes around mLatLng with radius 200
                                                // and the GeocodeSearch.AMAP coordinate type. The
                                                // answer arrives in getGeocodeSearch above.
                                                RegeocodeQuery rQuery = new RegeocodeQuery(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 200, GeocodeSearch.AMAP);
                                                geocoder.getGeocodeSearch().getFromLocationAsyn(rQuery);
                                            } else {
                                                // Passes longitude before latitude, both as strings.
                                                new BaiduGeocoderUtils(amapLocation.getLongitude() + "", amapLocation.getLatitude() + "", new IBaiduGaodeListener() {
                                                    @Override
                                                    public void getAddress(String baidu) {
                                                        // Switches to the UI thread before it writes
                                                        // tvAddress. This path updates only the cached
                                                        // address, not the AOI name.
                                                        ThreadUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                SPUtils.getInstance().put("locationaddress", baidu);
                                                                if (null != tvAddress) {
                                                                    tvAddress.setText(baidu);
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        if (null != tvAddress) {
                                            tvAddress.setText(finalAddress);
                                        }
                                        if (null != tvAoiname) {
                                            tvAoiname.setText(districtAoi1);
                                        }
                                    }
                                }
                            }, 500);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MLog.e(e.toString());
                        }
                    } else {
                        // A null location shows nothing. A permission failure gets its own
                        // message, and other codes show the code and the error text.
                        if (amapLocation != null) {
                            if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                        + amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                            }
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // The dialog is created only once, so later failures add nothing while the
                    // field is set.
                    if (null == BaseCameraXH5Activity.this.dialog) {
                        BaseCameraXH5Activity.this.dialog = new PubDialog(BaseCameraXH5Activity.this.atys, true);
                        BaseCameraXH5Activity.this.dialog.show();
                        BaseCameraXH5Activity.this.dialog.setTitle("当前缺少定位权限");
                        BaseCameraXH5Activity.this.dialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        BaseCameraXH5Activity.this.dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                BaseCameraXH5Activity.this.dialog.dismiss();
                                // On confirm, the location settings open if the service is off;
                                // otherwise the location permission is requested again.
                                if (!PermissionUtil.getGpsStatus()) {
                                    PermissionUtil.goToOpenGps(BaseCameraXH5Activity.this);
                                } else {
                                    PermissionUtil.requestPermission(BaseCameraXH5Activity.this, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                                        @Override
                                        public void success() {

                                        }
                                    }, PermissionData.Group.LOCATION);
                                }
                            }
                        });
                    }
                }
            });
            locationUtils.startContinueLocation();
        }
        // The group panel is hidden when no group name was passed in.
        tvArs.setVisibility(View.GONE);
        if (null != tvGroup) {
            tvGroup.setText(evaluateGroupName);
        }
        if (StringUtils.isEmpty(evaluateGroupName)) {
            linGroups.setVisibility(View.GONE);
        }
        tvName.setText(evaluateEmpNum);
        tvWm.setVisibility(View.VISIBLE);
    }

    /**
     * 按当前方向旋转并平移水印与logo
     */
    private void rfLayout() {
        // Runs only when the listener's rotation differs from the one last applied, so repeated
        // readings in one quadrant do nothing. Views rotate around their centre, so each branch
        // adds translations that bring the rotated watermark and logo back onto the frame edges.
        if (mOrientations != mOrientation) {
            int linWidth = linWatermark.getRight() - linWatermark.getLeft();
            int linHeight = linWatermark.getBottom() - linWatermark.getTop();
            int logoWidth = imgLogo.getRight() - imgLogo.getLeft();
            int logoHeight = imgLogo.getBottom() - imgLogo.getTop();
            // Upright: rotation and translation are reset to 0.
            if (mOrientation == 0 || mOrientation == 360) {
                linWatermark.setRotation(0);
                linWatermark.setTranslationX(0);
                linWatermark.setTranslationY(0);
                imgLogo.setRotation(0);
                imgLogo.setTranslationX(0);
                imgLogo.setTranslationY(0);
            } else if (mOrientation == 90) {
                linWatermark.setRotation(mOrientation);
                int key_1 = decor.DecorViewHelper.getInstance().scaleSize(160);
                // Worked example for 90: linWidth 600, linHeight 200 and bottom 1800 give
                // translationX 100 - 300 = -200, and translationY (600 - 1800) - (300 - 100) +
                // key_1 = -1400 + key_1.
                int DimX = (linWidth - linWatermark.getBottom());
                int horCer = linWidth / 2;
                int verCer = linHeight / 2;
                float translationX = verCer - horCer;
                float translationY = DimX - (horCer - verCer) + key_1;
                linWatermark.setTranslationX(translationX);
                linWatermark.setTranslationY(translationY);

                imgLogo.setRotation(mOrientation);
                int Difpadding_3 = decor.DecorViewHelper.getInstance().scaleSize(43);
                int Difpadding_2 = decor.DecorViewHelper.getInstance().scaleSize(29);
                // RotateDim is half the difference between the logo's width and height, which is
                // how far its edges move when it is turned by 90.
                int RotateDim = logoWidth / 2 - logoHeight / 2;
                translationX = Difpadding_2 - RotateDim - imgLogo.getLeft();
                translationY = Difpadding_2 - Difpadding_3 - RotateDim;
                imgLogo.setTranslationX(translationX);
                imgLogo.setTranslationY(translationY);

            } else if (mOrientation == 180) {
                linWatermark.setRotation(mOrientation);
                int key_1 = decor.DecorViewHelper.getInstance().scaleSize(160);
                // For 180, the watermark is shifted so that its right edge meets the background's
                // right edge.
                float translationX = linWatermarkBg.getRight() - linWidth;
                float translationY = (linHeight - linWatermark.getBottom() + key_1);
                linWatermark.setTranslationX(translationX);
                linWatermark.setTranslationY(translationY);

                imgLogo.setRotation(mOrientation);
                int Difpadding_3 = decor.DecorViewHelper.getInstance().scaleSize(43);
                int Difpadding_2 = decor.DecorViewHelper.getInstance().scaleSize(29);
                float translationY2 = logoHeight + Difpadding_2 + key_1 + Difpadding_2 - linWatermarkBg.getBottom();
                float translationX2 = logoWidth + Difpadding_3 + Difpadding_3 - linWatermarkBg.getRight();
                imgLogo.setTranslationX(translationX2);
                imgLogo.setTranslationY(translationY2);
            } else if (mOrientation == 270) {
                linWatermark.setRotation(mOrientation);
                int key_1 = decor.DecorViewHelper.getInstance().scaleSize(160);
                int horCer = linHeight / 2;
                int verCer = linWidth / 2;
                // For 270, the shift is the mirror of the 90 case and is measured from the
                // background's right edge.
                float translationX = linWatermarkBg.getRight() - linHeight - (verCer - horCer);
                float translationY = horCer - verCer;
                linWatermark.setTranslationX(translationX);
                linWatermark.setTranslationY(translationY);

                imgLogo.setRotation(mOrientation);
                int Difpadding_3 = decor.DecorViewHelper.getInstance().scaleSize(29);
                int Difpadding_2 = decor.DecorViewHelper.getInstance().scaleSize(43);
                int RotateDim = logoWidth / 2 - logoHeight / 2;
                translationX = RotateDim + Difpadding_2 - Difpadding_3;
                translationY = Difpadding_3 - RotateDim + key_1 + logoWidth + Difpadding_2 - linWatermarkBg.getBottom();
                imgLogo.setTranslationX(translationX);
                imgLogo.setTranslationY(translationY);
            }
            // Recording the applied rotation also sets the angle that saveBitmap rotates the photo
            // by.
            mOrientations = mOrientation;
        }
    }

    /**
     * Builds the final photo. The preview frame is rotated to the applied orientation, the logo is
     * stamped at the bottom-right and the watermark panel at the bottom-left, both scaled from
     * screen to image size, and the result is saved through ImageUtils.saveBitmaps. The saved path
     * then goes to the doodle screen or straight to goPhotos.
     */
    private void saveBitmap() {
        // getBitmap is read only while the preview streams. Otherwise the latch and the dialog are
        // reset so the user can try again.
        if (viewFinder.getPreviewStreamState().getValue() != PreviewView.StreamState.STREAMING) {
            ToastUtils.show("相机对焦初始化未完成，请重新进入拍照操作!");
            photoTag = true;
            getDialog().dismiss();
            return;
        }

        Bitmap resource = viewFinder.getBitmap();
        // Rotates by 360 minus the applied angle: 90 gives 270, 180 gives 180, and 0 gives a full
        // turn of 360.
        Bitmap rotated = ImageUtils.rotaingImageView((360 - mOrientations), resource);
        Bitmap resourceLin = ConvertUtils.view2Bitmap(linWatermarkIn);
        // The scale maps screen pixels to image pixels. For 90 and 270 the rotated image is
        // sideways, so its height is compared with the screen width; a 1440-high image on a
        // 1080-wide screen gives 1.333, and a 540-pixel panel becomes 720.
        Float scale = rotated.getHeight() / (float) ScreenUtils.getScreenWidth();
        if (mOrientations == 0 || mOrientations == 360 || mOrientations == 180) {
            scale = rotated.getWidth() / (float) ScreenUtils.getScreenWidth();
        }
        Bitmap scaledLin = com.blankj.utilcode.util.ImageUtils.scale(resourceLin, (int) (resourceLin.getWidth() * scale), (int) (resourceLin.getHeight() * scale));
        Bitmap resourceLogo = ConvertUtils.view2Bitmap(imgLogo);
        resourceLogo = com.blankj.utilcode.util.ImageUtils.scale(resourceLogo, (int) (resourceLogo.getWidth() * scale), (int) (resourceLogo.getHeight() * scale));
        int padding_3 = decor.DecorViewHelper.getInstance().scaleSize(43);
        int padding_2 = decor.DecorViewHelper.getInstance().scaleSize(29);
        // Places the logo so that its right edge is padding_3 from the image's right and its
        // bottom is padding_2 from the image's bottom. An alpha of 255 is fully opaque.
        Bitmap withLogo = com.blankj.utilcode.util.ImageUtils.addImageWatermark(rotated, resourceLogo, (rotated.getWidth() - resourceLogo.getWidth() - padding_3), (rotated.getHeight() - resourceLogo.getHeight() - padding_2), 255);
        // Places the watermark at x 1, with its bottom on the image's bottom edge.
        String path = ImageUtils.saveBitmaps(com.blankj.utilcode.util.ImageUtils.addImageWatermark(withLogo, scaledLin, 1, (withLogo.getHeight() - scaledLin.getHeight()), 255), false);
        // These intermediate bitmaps are recycled once the file has been written.
        if (!rotated.isRecycled()) {
            rotated.recycle();
        }
        if (!resourceLin.isRecycled()) {
            resourceLin.recycle();
        }
        if (!scaledLin.isRecycled()) {
            scaledLin.recycle();
        }
        if (!withLogo.isRecycled()) {
            withLogo.recycle();
        }
        // The latch reopens even when saving gave no path; in that case nothing is uploaded.
        photoTag = true;
        if (StringUtils.isEmpty(path)) {
            return;
        }
        // For "safeTakePhoto" with the DoodleSet safeType flag set, the doodle editor opens with
        // the time, the address without its separator, a "longitude,latitude" position, the step
        // count and the ids. Every other case uploads at once.
        if (StringUtils.equals("safeTakePhoto", cameraType)) {
            if (SPUtils.getInstance("DoodleSet").getBoolean("safeType", false)) {
                String safeAddress = "";
                if (null != tvAddress && !ObjectUtils.isEmpty(tvAddress.toString())) {
                    safeAddress = tvAddress.getText().toString();
                }
                String locations = "";
                if (null != mLatLng) {
                    locations = mLatLng.longitude + "," + mLatLng.latitude;
                }
                //进入编辑界面
                ARouter.getInstance().build("/common/doodleActivity")
                        .withString("path", path)
                        .withInt("eventTag", 5)
                        .withString("time", time)
                        .withString("address", safeAddress.replace("·", ""))
                        .withString("position", locations)
                        .withInt("sensorNumber", sensorNumber)
                        .withString("uuid", uuid)
                        .withString("cameraType", cameraType)
                        .withString("moduleType", moduleType)
                        .navigation(this);
            } else {
                List<String> list = new ArrayList<>();
                list.add(path);
                goPhotos(list);
            }
        } else {
            List<String> list = new ArrayList<>();
            list.add(path);
            goPhotos(list);
        }
    }

    /**
     * Compresses the paths, turns the files into multipart parts and uploads them. The URL is
     * chosen here from moduleType, and it is also the tag that showResult waits for, so a
     * non-empty uploadUrl extra is replaced at this point.
     */
    private void goPhotos(List<String> list) {
        // An empty list shows a toast and opens no dialog.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(this, list, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> partList = FileUtil.file2Parts(files);
                if (StringUtils.equals(moduleType, "qualityModule")) {
                    uploadFileUrl = URLs.UPFQ_URL;
                } else {
                    uploadFileUrl = URLs.UPLOADFILE_URL;
                }
                MLog.e("moduleType==" + moduleType);
                MLog.e("uploadFileUrl==" + uploadFileUrl);
                mPresenter.uploadPhotos(partList, moduleType, uploadFileUrl);
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the progress dialog closes and nothing is uploaded.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPause() {
        // Stops location updates and the orientation listener; onResume restarts both.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        initOrientationEvent(false);
        super.onPause();
    }

    /**
     * If construction fails, a dialog offers a retry. Confirming drops the controller, flips the
     * selector and starts again, so each failure alternates between CameraSelector.DEFAULT_BACK_CAMERA and CameraSelector.DEFAULT_FRONT_CAMERA.
     */
    private void startCamera() {
        try {
            executor = Executors.newSingleThreadExecutor();
            cameraControl = new LifecycleCameraController(this);
            // The controller is bound to this activity's lifecycle, so the camera opens and closes
            // with it.
            cameraControl.bindToLifecycle(this);
            cameraControl.setCameraSelector(cameraSelectorId);
            // The preview gets the controller only after its initialization future completes, and
            // on the main executor because view calls need that thread.
            cameraControl.getInitializationFuture().addListener(() -> viewFinder.setController(cameraControl), androidx.core.content.ContextCompat.getMainExecutor(this));
        } catch (Exception e) {
            e.printStackTrace();
            PubDialog finalDialogs = new PubDialog(BaseCameraXH5Activity.this, true);
            finalDialogs.show();
            finalDialogs.setTitle("温馨提示");
            finalDialogs.setMessage("当前摄像头不可用,请点击确定按钮切换摄像头");
            finalDialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    if (null != executor) {
                        executor = null;
                    }
                    if (null != cameraControl) {
                        cameraControl = null;
                    }
                    if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
                        cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
                    } else {
                        cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
                    }
                    // A retry that fails again opens a new dialog, so the user can step between
                    // the two lenses.
                    startCamera();
                }
            });
        }
    }

    /**
     * Shows the reusable service dialog when the location service is off. When the service is on,
     * a dialog that is already open is left as it is.
     */
    private void initGpsStatus() {
        if (!LocationServiceUtils.getGpsStatus(BaseCameraXH5Activity.this)) {
            if (null == gpsStatusdialogs) {
                gpsStatusdialogs = new PubDialog(BaseCameraXH5Activity.this, true);
                gpsStatusdialogs.show();
                gpsStatusdialogs.setTitle("当前缺少定位权限或者服务");
                gpsStatusdialogs.setMessage("请允许水印相机模块使用您的定位，请开启通知栏的定位服务！");
                gpsStatusdialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        gpsStatusdialogs.dismiss();
                        LocationServiceUtils.getToOpenGps(BaseCameraXH5Activity.this);
                    }
                });
            } else {
                if (!gpsStatusdialogs.isShowing()) {
                    gpsStatusdialogs.show();
                }
            }
        }
    }

    @Override
    public void showResult(Object data) {

    }

    public void showError(String msg, String uri) {

    }

    @Override
    public void onDestroy() {
        try {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In continuous mode, extra results are trimmed to the launch limit and the rest are
        // posted under "TYPE_EXA" with uuid. Example: maxTo 3 with 5 results removes the last 2.
        // The post is sent even when the list is empty.
        if (isContinuous) {
            if (uploadBeanList.size() > maxTo) {
                int size = uploadBeanList.size() - maxTo;
                for (int i = 0; i < size; i++) {
                    uploadBeanList.remove(uploadBeanList.size() - 1);
                }
            }
            HybridImageEntity hybridImageEntity = new HybridImageEntity();
            hybridImageEntity.setUploadBeanList(uploadBeanList);
            EventBusUtils.post("TYPE_EXA", new HybridEntity(
                    uuid, hybridImageEntity));
        }
        if (null != stepCountUtils) {
            stepCountUtils.unregisterStepCount();
        }
        initOrientationEvent(false);
        // Unbinds the camera explicitly before the lifecycle ends.
        if (cameraControl != null) {
            cameraControl.unbind();
            cameraControl = null;
        }
        if (null != executor) {
            executor = null;
        }
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        FileUtil.removeFile();
        super.onDestroy();
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * 不显示navigationbar三键  全屏
     */
    private void hideBottomMenu() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY //粘性沉浸式，滑出的系统栏会自动隐藏
                | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;//隐藏导航
        // setSystemUiVisibility replaces all flags at once, so this call drops any flags set
        // earlier, including the layout flags from setStatusBarFullTransparent.
        decorView.setSystemUiVisibility(option);
    }

    /**
     * 状态栏全透明，布局延伸到状态栏下方
     */
    public void setStatusBarFullTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Drawing the system bar backgrounds is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarFullTransparent();
    }

    /*
     * 开启/关闭方向与真实方向变换监听 360
     */
    private void initOrientationEvent(boolean isEnable) {
        // Creates the listener once and afterwards only enables or disables it. Exceptions are
        // printed, not thrown.
        try {
            if (mOrientationEventListener == null) {
                mOrientationEventListener = new OrientationEventListener(BaseCameraXH5Activity.this,
                        SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        // The device angle maps to overlay rotation in the opposite sense: 45-135
                        // gives 270, 135-225 gives 180, 225-315 gives 90, and the rest gives 0. An
                        // angle of exactly 0, 45, 135, 225 or 315 matches no branch and keeps the
                        // last value.
                        if (orientation == -1) {
                            //手机平放时，检测不到有效的角度
                            return;
                        } else if (orientation > 45 && orientation < 135) {
                            //重设角度
                            mOrientation = 270;
                            //重新布局
                            rfLayout();
                        } else if (orientation > 135 && orientation < 225) {
                            //重设角度
                            mOrientation = 180;
                            //重新布局
                            rfLayout();
                        } else if (orientation > 225 && orientation < 315) {
                            //重设角度
                            mOrientation = 90;
                            //重新布局
                            rfLayout();
                        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                            //重设角度
                            mOrientation = 0;
                            //重新布局
                            rfLayout();
                        }
                    }
                };
            }
            if (null != mOrientationEventListener) {
                if (isEnable) {
                    mOrientationEventListener.enable();
                } else {
                    mOrientationEventListener.disable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 初始化计步器
     */
    private void mStepCount() {
        //初始化数据
        sensorNumber = SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0);
        // Each call builds a new StepCountUtils and replaces the field. The first reading is
        // stored in preferences and in sensorNumber, sets stepCountTag and unregisters the
        // counter, so each registration yields one count. Until then, sensorNumber holds the
        // stored value.
        stepCountUtils = new StepCountUtils(this, new StepCountUtils.IStepCountResultCallBack() {
            //记录步数并保存到本地
            @Override
            public void sensorNumber(Integer integer) {
                stepCountTag = true;
                MLog.e("考勤拍照步数上传==" + integer);
                sensorNumber = integer;
                SPUtils.getInstance("StepCount").put("STEP_COUNT", integer);
                if (null != stepCountUtils) {
                    stepCountUtils.unregisterStepCount();
                }
            }
        });
    }

    /**
     * Replaces any running ticker with one that fires every second on an io thread and delivers on
     * the main thread, where logic advances the clock.
     */
    private void getServerTime() {
        if (null != disposable) {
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
     * 每秒推进本地时钟并刷新日期与时间显示
     */
    private void logic() {
        // Carries seconds into minutes and minutes into hours; 23:59:59 becomes 00:00:00.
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
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != tvYmd) {
                    // At 00:00:00, date is recomputed from getDayAgo1 with offset 1, in FORMAT2.
                    if (mHour == 0 && mMinute == 0 && mSecond == 0) {
                        Date day = TimeUtils.string2Date(date, TimeUtil.FORMAT2);
                        date = TimeUtil.getDayAgo1(day, 1, TimeUtil.FORMAT2);
                    }
                    tvYmd.setText(date + "  " + TimeUtils.getChineseWeek(date, TimeUtil.FORMAT2));
                }
                if (null != tvTime) {
                    // Only hour and minute are shown, zero-padded by checkClock. time is also sent
                    // to the doodle screen.
                    time = checkClock(mHour) + ":" + checkClock(mMinute);
                    tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute));
                }
            }
        });
    }

    /**
     * Returns two-digit text: 7 gives "07" and 12 gives "12".
     */
    private String checkClock(int clock) {
        return clock > 9 ? clock + "" : "0" + clock;
    }

    /**
     * Reacts only to the server-time tag. It allows a new request and falls back to the device
     * clock only if neither time nor date is set, and starts the ticker from it.
     */
    @Override
    public void showError(String s) {
        if (StringUtils.equals("getServerTime", s)) {
            disposableTag = true;
            if (StringUtils.isEmpty(time) && StringUtils.isEmpty(date)) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ymd = TimeUtil.dateToString(TimeUtil.FORMAT2);
                        if (null != tvYmd) {
                            tvYmd.setText(ymd + "  " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
                        }
                        time = TimeUtil.timeToString();
                        // The device clock seeds the counters as a server reply does, and the ticker moves it on.
                        date = ymd;
                        // The FORMAT6 text is split on ':' and must yield hour, minute and second
                        // as numbers; otherwise the index or Integer.valueOf throws.
                        String[] times = TimeUtil.dateToString(TimeUtil.FORMAT6).split(":");
                        mHour = Integer.valueOf(times[0]);
                        mMinute = Integer.valueOf(times[1]);
                        mSecond = Integer.valueOf(times[2]);
                        // Starts the ticker from the device-clock values just set.
                        getServerTime();
                        if (null != tvTime) {
                            tvTime.setText(time);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showResult(Object data, String s) {
        if (StringUtils.equals("getServerTime", s)) {
            // getServerTime时间戳
            ServerTimeBean bean = (ServerTimeBean) data;
            disposableTag = true;
            // An empty timestamp leaves the clock as it is. The reset tag lets the next resume ask
            // again.
            if (!StringUtils.isEmpty(bean.getTimeStamp())) {
                date = TimeUtil.long2String(bean.getTimeStamp(), TimeUtil.FORMAT2);
                time = TimeUtil.long2String(bean.getTimeStamp(), TimeUtil.FORMAT4);
                String[] times = TimeUtil.long2String(bean.getTimeStamp(), TimeUtil.FORMAT6).split(":");
                mHour = Integer.valueOf(times[0]);
                mMinute = Integer.valueOf(times[1]);
                mSecond = Integer.valueOf(times[2]);
                getServerTime();
            }
        } else if (TextUtils.equals(uploadFileUrl, s)) {
            List<UploadBean> uploadBeans = (List<UploadBean>) data;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            // Continuous mode keeps only the first item of each reply and stays on this screen.
            if (isContinuous) {
                max--;
                if (CollectionUtils.isNotEmpty(uploadBeans)) {
                    uploadBeanList.add(uploadBeans.get(0));
                }
            } else {
                // Otherwise the whole list goes back as the Serializable "Result" extra with
                // RESULT_OK, and then the screen closes.
                Intent intent = new Intent();
                intent.putExtra("Result", (Serializable) uploadBeans);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (null != stepCountUtils) {
            // Request code 1000 carries the health authorization result. It is parsed through the
            // settings controller and passed back to stepCountUtils; other codes are ignored here.
            if (requestCode == 1000) {
                HealthKitAuthResult result = stepCountUtils.getmSettingController().parseHealthKitAuthResultFromIntent(data);
                stepCountUtils.huaweiCheck(result);
            }
        }
    }
}
