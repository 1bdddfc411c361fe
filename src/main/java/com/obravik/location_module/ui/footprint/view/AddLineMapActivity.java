/*
 * Records a route on an AMap map and keeps it in step with a server-side draw record through the
 * footprint presenter. Pressing start asks the presenter to save a new record, and its SAVE result
 * puts the screen into recording: a one-second timer runs, and each good location fix extends the
 * polyline, adds to the mileage and queues the point. Queued points are merged into the record's
 * drawArea JSON and sent in batches of five, and isUpload holds back the next batch until an
 * update result or an error arrives. Photo footprints come from the camera or the image picker,
 * are pinned to the location captured when the action was chosen, and are saved as marks drawn as
 * markers whose info windows either list nearby marks or show one mark. Opening with a saved
 * record in the Bundle restores it paused, and finishing either passes it to the add-point screen
 * or deletes it and resets the screen.
 */
package com.obravik.location_module.ui.footprint.view;

import io.reactivex.Observable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.adapters.ListInfoWindowAdapter;
import com.obravik.location_module.ui.footprint.bean.DrawAreaBean;
import com.obravik.location_module.ui.footprint.dialog.FootPrintDialog;
import com.obravik.location_module.ui.footprint.presenter.FootPrintPresenter;
import com.obravik.location_module.ui.footprint.presenter.IFootPrintContract;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.footprint.PointImgUrlBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import decor.DecorViewHelper;

/**
 * 开始轨迹
 */
@Route(path = "/location/AddLineMapActivity")
public class AddLineMapActivity extends BaseMvpActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View, IGaodeLocationListener {
    /**
     * Log tag built from the runtime class name, used by every MLog call here.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Filled by ARouter.inject in initEventAndData from the "Bundle" extra; isStart reads its
     * "Object" entry to decide whether a saved route is being resumed.
     */
    @Autowired(name = "Bundle")
    Bundle bundle;
    private AutoToolbar autoToolbar;
    private TextView roadTextView;
    private TextView timeTextView;
    private TextView speedTextView;
    private TextView testTextView;
    private MapView mapView;
    private GaodeAmap gaodeAmap;

    /**
     * Latest fix with a success error code; the camera and picker actions copy its position and
     * address as the spot for the next photo footprint.
     */
    private AMapLocation currentAMapLocation;
    /**
     * Anchor fix for distance steps: null until the first recorded fix, then moved forward only
     * when a step passes the distance filter in location().
     */
    private AMapLocation oldAMapLocation;
    /**
     * LatLng form of the anchor, built lazily from oldAMapLocation on the second recorded fix and
     * then kept in step with it.
     */
    LatLng oldLatLng;
    private TextView startTextView;
    private ConstraintLayout bottomConstraintLayout;
    private ImageView pauseImageView;
    private TextView pauseTextView;

    private PubDialog localDialog;

    /**
     * Gates almost everything: location() ignores fixes while it is false, the camera follows
     * fixes only while it is true, back moves the task to the background instead of closing, and
     * photo actions refuse to start.
     */
    private boolean isPlanning;//是否正在规划

    /**
     * Meters, summed from AMapUtils.calculateLineDistance steps and seeded from the saved drawArea
     * when a route is resumed.
     */
    private double mileage;//里程
    /**
     * Seconds, raised by one on each timer tick and seeded from the saved drawArea on resume.
     */
    private int timeCount;//时间
    /**
     * Set to half of the last accepted step distance, so it is meters per second only when fixes
     * come two seconds apart; it is 0 after a rejected step.
     */
    private double speed;//米/秒

    /**
     * Handle of the one-second interval started by startTime; stopTime disposes it.
     */
    private Disposable disposable;
    /**
     * The single route line on the map; both drawLine overloads replace it with a new polyline
     * holding all earlier points plus the new ones.
     */
    private Polyline polyline;

    //底部弹出dialog
    private FootPrintDialog footPrintDialog;

    /**
     * Server record of the route in progress; null before start succeeds and after a delete, and
     * its drawArea JSON is rewritten locally on every upload.
     */
    private QuerySurveyMapDrawBean querySurveyMapDrawBean;//当前的路线规划
    /**
     * Points recorded but not yet merged into drawArea; location() flushes it in batches of five
     * and the save choice on finish flushes whatever is left.
     */
    private List<LatLng> uploadList = new ArrayList<>();

    /**
     * Request code 0x5A (90) for the camera screen, matched in onActivityResult.
     */
    private int PHOTO_TAG = 0x5A;//相机请求的identify标识

    /**
     * Every footprint marker drawn on the map, used for bulk removal and for nearby lookups when
     * an info window is built.
     */
    private List<Marker> footPrintMarkerList = new ArrayList<>();

    /**
     * True until the first good fix, which is the only one that zooms the camera to 12.
     */
    private boolean isFirst = true;

    /**
     * True while a batch of points is out in an update request; the UPDATE result branch of
     * showResult and showError both clear it.
     */
    private boolean isUpload;//是否在上传

    //完成时选择保存或放弃的对话框
    private CommonBottomChooseDialog commonBottomChooseDialog;

    /**
     * Layout that holds the toolbar, map, the three stat texts, and the start and bottom control
     * bars.
     */
    @Override
    public int getLayoutId() {
        return R.layout.location_ac_line_map;
    }


    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }


    /**
     * Binds the views and the map; bundle is only usable after ARouter.inject here, which must
     * therefore come before isStart reads it.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Registration is needed for onEvent to receive the save, refresh and close events, and is
        // undone in onDestroy.
        EventBusUtils.register(this);

        autoToolbar = findViewById(R.id.autoToolbar);
        //左侧按钮点击
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        roadTextView = findViewById(R.id.roadTextView);
        timeTextView = findViewById(R.id.timeTextView);
        speedTextView = findViewById(R.id.speedTextView);

        testTextView = findViewById(R.id.testTextView);

        mapView = findViewById(R.id.mapView);
        // Passing this activity as the listener routes location fixes, failures, marker clicks and
        // reverse-geocode results into the IGaodeLocationListener methods below.
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // A tap on empty map closes the open footprint info window, if any.
        gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MLog.e(TAG, "点击了地图0");
                hideInfoWindow();
            }
        });
        // Info window content is built by getInfoWindowView through this adapter.
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        // Switched on here and switched off again in onDestroy before the map is destroyed.
        gaodeAmap.setLocationChangedTag(true);
        startTextView = findViewById(R.id.startTextView);

        bottomConstraintLayout = findViewById(R.id.bottomConstraintLayout);
        pauseImageView = findViewById(R.id.pauseImageView);
        pauseTextView = findViewById(R.id.pauseTextView);
    }

    /**
     * When the Bundle carries a QuerySurveyMapDrawBean, the screen opens paused on that route: the
     * start text is hidden, the button shows the play icon and "继续", mileage and time come from
     * the parsed drawArea, the saved path is drawn as the starting polyline, and its marks are
     * fetched. With any other content the screen stays in the start state. Traffic is shown in
     * both cases.
     */
    @Override
    public void isStart() {
        gaodeAmap.mAMap.setTrafficEnabled(true);
        Serializable serializable = bundle.getSerializable("Object");
        if (serializable instanceof QuerySurveyMapDrawBean) {
            querySurveyMapDrawBean = (QuerySurveyMapDrawBean) serializable;
            startTextView.setVisibility(View.INVISIBLE);
            bottomConstraintLayout.setVisibility(View.VISIBLE);
            pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_play);
            pauseTextView.setText("继续");
            // Parsing can give null, in which case mileage and time stay 0 and nothing is drawn,
            // but the labels are still refreshed and marks still fetched.
            DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(querySurveyMapDrawBean.getDrawArea());
            if (drawAreaBean != null) {
                mileage = drawAreaBean.getMileage();
                timeCount = drawAreaBean.getTimeCount();
                List<List<String>> mPath = drawAreaBean.getPath();
                if (CollectionUtils.isNotEmpty(mPath)) {
                    List<LatLng> latLngs = FootPrintUtils.lists2LatLngs(mPath);

                    if (CollectionUtils.isNotEmpty(latLngs)) {
                        drawLine(latLngs);
                    }
                }
            }
            setTimeAndMileage();
            getAllFootPrintMarker();
        }
        MLog.e(TAG, "传过来的路线规划:" + querySurveyMapDrawBean);
    }

    /**
     * 获取到当前的下面的标点
     */
    private void getAllFootPrintMarker() {
        // Marks belong to a draw record, so nothing is fetched before start succeeds or after the
        // route is reset.
        if (querySurveyMapDrawBean == null)
            return;
        // The reply arrives in showResult under QUERY_SURVEY_MAP_MARK_BY_DRAW_URL, which removes
        // and redraws all markers.
        mPresenter.querySurveyMapMarkByDraw(querySurveyMapDrawBean.getId(), URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL);
    }

    /**
     * 开始
     *
     * @param view
     */
    public void startOnClick(View view) {
        // Does nothing while already recording. Otherwise it builds an initial drawArea whose path
        // holds one point, the current camera target, plus the current mileage and time, and asks
        // the presenter to save a new record with drawType and finishFlag "2". Recording itself
        // only begins when the SAVE result arrives in showResult.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (isPlanning)
                return;

            Map<String, Object> map = new HashMap();
            DrawAreaBean drawAreaBean = new DrawAreaBean();

            // The camera target is used as the start point rather than a location fix, so the
            // start point is wherever the map is centred.
            CameraPosition mCameraPosition = gaodeAmap.mAMap.getCameraPosition();
            if (mCameraPosition != null) {
                List<List<String>> mPath = FootPrintUtils.latLng2List(mCameraPosition.target);
                if (CollectionUtils.isNotEmpty(mPath))
                    drawAreaBean.setPath(mPath);
            }

            drawAreaBean.setMileage(mileage);
            drawAreaBean.setTimeCount(timeCount);
            drawAreaBean.setRegionProjectId(StrUtil.getDefaultValue(Storage.getInstance().getProjectId()));

            map.put("drawArea", GsonUtils.toJson(drawAreaBean));
            map.put("drawType", "2");
            map.put("finishFlag", "2");
            map.put("regionProjectId", StrUtil.getDefaultValue(Storage.getInstance().getProjectId()));

            // A failure here only reaches showError, so the screen stays in the start state and
            // the button can be pressed again.
            mPresenter.saveSurveyMapDraw(map, URLs.SAVE_SURVEY_MAP_DRAW_URL);
        }
    }

    /**
     * Turns one good fix into route progress, and only while recording.
     */
    private void location(AMapLocation aMapLocation) {
        if (isPlanning) {
            // The first recorded fix becomes the anchor and is queued for upload, but is neither
            // drawn nor counted, since there is no earlier point to measure from.
            if (this.oldAMapLocation == null) {
                this.oldAMapLocation = aMapLocation;
                LatLng latLng = new LatLng(this.oldAMapLocation.getLatitude(), this.oldAMapLocation.getLongitude());
                uploadList.add(latLng);
            } else {
                if (oldLatLng == null) {
                    oldLatLng = new LatLng(this.oldAMapLocation.getLatitude(), this.oldAMapLocation.getLongitude());
                }
                LatLng newLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Measured from the last accepted point, not the last fix, so rejected fixes never
                // become the base of the next step.
                float distance = AMapUtils.calculateLineDistance(oldLatLng, newLatLng);
                MLog.e(TAG, "当前合理的路程：" + distance);
                // Steps of exactly 0 and of 1000 m or more are dropped. For example, a 30 m step
                // adds 30 to mileage, sets speed to 15 and appears as 54.00 on screen; a 1500 m
                // jump sets speed to 0 and leaves mileage and the anchor unchanged.
                if (distance > 0 && distance < 1000) {
                    speed = distance / 2;
                    mileage = mileage + distance;
                    uploadList.add(newLatLng);
                    drawLine(newLatLng);
                    oldLatLng = newLatLng;
                    oldAMapLocation = aMapLocation;
                } else {
                    speed = 0;
                }

                // Labels refresh on every recorded fix after the first, even when the step is
                // rejected, so the speed shows 0 then.
                setTimeAndMileage();
            }
            // The list is copied and cleared before the call, so points that arrive while the
            // request runs build the next batch. With an upload already out, the list just keeps
            // growing and is sent whole once isUpload is cleared and a later fix reaches this
            // check.
            if (CollectionUtils.size(uploadList) >= 5) {
                if (isUpload == false) {
                    isUpload = true;
                    List<LatLng> mList = new ArrayList<>();
                    mList.addAll(uploadList);
                    uploadList.clear();
                    uploadService(false, 2, mList);
                }
            }
        }
    }

    /**
     * Time is formatted by TimeUtil from seconds, mileage is shown as the raw meter total, and
     * speed is turned from meters per second into kilometers per hour (speed × 3.6) before
     * formatting.
     */
    private void setTimeAndMileage() {
        timeTextView.setText(TimeUtil.int2FormatStr(timeCount));
        roadTextView.setText(FootPrintUtils.twoDecimalPrint(mileage));
        speedTextView.setText(FootPrintUtils.twoDecimalPrint((speed * 3600) / 1000));
    }

    /**
     * Only a good fix is kept as currentAMapLocation for placing photo markers. The
     * first good fix zooms to 12. After that the camera follows only while recording, and it keeps
     * the user's current zoom.
     */
    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        MLog.e(TAG, "定位成功回调：：：" + aMapLocation.getErrorCode() + ",isPlanning:" + isPlanning);
        //0:定位成功
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            currentAMapLocation = aMapLocation;

            if (isFirst) {
                isFirst = false;
                gaodeAmap.changeCameraLocation(12f);
            } else {
                if (isPlanning) {
                    gaodeAmap.changeCameraLocation(gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
            // Failed fixes never get here, so only good fixes can extend the route.
            location(aMapLocation);
        }
    }

    /**
     * Shows the missing-location-permission dialog only once per activity, because localDialog is
     * kept and never reset. On confirm it asks for the location permission group and, once
     * granted, sends the user to turn on GPS if it is off.
     */
    @Override
    public void gaodeLocationFailt() {
        if (localDialog == null) {
            (localDialog = new PubDialog(this, true)).show();
            localDialog.setTitle("当前缺少定位权限");
            localDialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
            localDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    localDialog.dismiss();
                    PermissionUtil.requestPermission(atys,
                            Permission2MessageUtils.LOCATION_TIPS, new IPermissionService() {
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

    /**
     * Runs on the main thread because the branches touch views and the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType onEvent) {
        if (onEvent == null) {
            return;
        }
        // The -1233 branch closes the info window and redraws every marker from the server, and
        // -888 just closes the screen.
        if (onEvent.getEventCode() == -1231) {//地图保存足迹
            ToastUtils.show("保存成功");
            finish();
        } else if (onEvent.getEventCode() == -1233) {
            //刷新所有Marker

            hideInfoWindow();

            removeAllMarker();
            getAllFootPrintMarker();
        } else if (onEvent.getEventCode() == -888) {
            finish();
        }
    }

    /**
     * Removes markers from the map and empties the list, so later nearby lookups and bulk removals
     * see no stale markers.
     */
    private void removeAllMarker() {
        if (CollectionUtils.isNotEmpty(footPrintMarkerList)) {
            for (Marker marker : footPrintMarkerList) {
                marker.remove();
            }
            footPrintMarkerList.clear();
        }
    }

    /**
     * 暂停或者继续
     *
     * @param view
     */
    public void pauseLinearLayoutOnClick(View view) {
        // The label text holds the state: "暂停" means recording is running, so pausing first needs
        // a confirmation, while any other text resumes at once with no dialog.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (TextUtils.equals(StrUtil.getDefaultValue(pauseTextView.getText()), "暂停")) {
                PubDialog dialog = new PubDialog(this);
                dialog.setTitle("提示").setConfirm("确认").setMessage("暂停轨迹记录将停止所有的数据\n记录，确定暂定吗?").setConfirmCallback(() -> {
                    MLog.e(TAG, "点击了确认");
                    dialog.dismiss();
                    pausePlanning();
                }).show();
            } else {
                startPlanning();
            }
        }
    }

    /**
     * 恢复
     */
    private void reduction() {
        // Puts the screen back to its state before start: no line, no markers, zeroed stats, no
        // record, and no anchor or pending points, so the next start measures from a fresh first
        // fix. It runs after a delete succeeds.
        isPlanning = false;
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        removeAllMarker();
        stopTime();
        mileage = 0;
        timeCount = 0;
        speed = 0;
        setTimeAndMileage();

        querySurveyMapDrawBean = null;

        startTextView.setVisibility(View.VISIBLE);
        bottomConstraintLayout.setVisibility(View.INVISIBLE);

        oldAMapLocation = null;
        oldLatLng = null;
        uploadList.clear();
    }

    /**
     * 开始定时任务
     */

    private void startTime() {
        // The first tick comes at once, so time goes up as soon as recording starts or resumes;
        // resuming at 10 shows 11 right away. Ticks are emitted on an io thread and handled on the
        // main thread, where the views are updated.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    MLog.e(TAG, "定时器已经开启timeCount:" + timeCount);
                    timeCount++;
                    setTimeAndMileage();
                });
    }

    private void stopTime() {
        // Only disposes; the old handle stays in the field, and a later startTime overwrites it.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 暂停
     */
    private void pausePlanning() {
        // Stops counting time and stops location() from taking fixes; pending points stay in
        // uploadList.
        isPlanning = false;
        pauseTextView.setText("继续");
        pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_play);
        stopTime();
    }

    /**
     * 继续
     */
    private void startPlanning() {
        // The timer starts before isPlanning is set, but both happen on the main thread, so no fix
        // is handled in between.
        startTime();
        pauseTextView.setText("暂停");
        pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_pause);
        isPlanning = true;
    }

    /**
     * 完成
     *
     * @param view
     */
    public void finishLinearLayoutOnClick(View view) {
        // Needs a record, since both choices act on it. The choice dialog is built once and shown
        // again on later presses, and its listener reads querySurveyMapDrawBean when a choice is
        // made, not when the dialog was built.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (querySurveyMapDrawBean == null) {
                return;
            }
            if (commonBottomChooseDialog == null) {
                commonBottomChooseDialog = new CommonBottomChooseDialog(this);
                commonBottomChooseDialog.show();
                commonBottomChooseDialog.setList(Arrays.asList("保存路线规划", "放弃路线规划"));
                commonBottomChooseDialog.setOnItemClickLister((position) -> {
                    MLog.e(TAG, "点击了哪一个：" + position);
                    if (position == 0) {
                        if (querySurveyMapDrawBean == null) {
                            ToastUtils.show("路线规划未成功,不允保存");
                            return;
                        }
                        // Pending points are merged into the local drawArea by uploadService
                        // before the path check below, so the check sees the points recorded since
                        // the last batch.
                        if (CollectionUtils.isNotEmpty(uploadList)) {
                            List<LatLng> mList = new ArrayList<>(uploadList);
                            uploadList.clear();
                            uploadService(false, 2, mList);
                        }
                        String drawArea = querySurveyMapDrawBean.getDrawArea();

                        DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(drawArea);
                        // A path of one entry, such as the start point alone, is rejected. For
                        // example, start plus four accepted fixes gives five entries and passes.
                        if (drawArea == null || CollectionUtils.size(drawAreaBean.getPath()) <= 1) {
                            ToastUtils.show("当前路线距离较短,不允保存");
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Object", querySurveyMapDrawBean);
                        // The add-point screen gets the record, sourceType true and submitType 1;
                        // recording is then paused, so the route stays open while that screen is
                        // used.
                        ARouter.getInstance().build("/location/addPointActivity").withBoolean("sourceType", true).withBundle("Bundle", bundle).withInt("submitType", 1).navigation(this);
                        pausePlanning();
                    } else if (position == 1) {//放弃
                        // On success the DELETE branch of showResult calls reduction to reset the
                        // screen.
                        mPresenter.deleteSurveyMapDraw(querySurveyMapDrawBean.getId(), URLs.DELETE_SURVEY_MAP_DRAW_URL);
                    }
                });
            } else {
                commonBottomChooseDialog.show();
            }
        }
    }


    /**
     * 上传服务
     */
    private void uploadService(boolean moveFlag, int finishFlag, List<LatLng> mData) {
        // Without a record this does nothing. Otherwise it parses the stored drawArea or, when
        // parsing gives null, starts a new one with the project id. It appends each point in mData
        // to the path, writes style "1" with the current mileage and time, and stores the new JSON
        // back into the record before sending. The local copy therefore already holds the points
        // whether or not the request succeeds.
        if (querySurveyMapDrawBean != null) {
            DrawAreaBean mDrawArea = FootPrintUtils.str2DrawAreaBean(querySurveyMapDrawBean.getDrawArea());
            if (mDrawArea == null) {
                mDrawArea = new DrawAreaBean();
                String mProjectId = Storage.getInstance().getProjectId();
                if (!TextUtils.isEmpty(mProjectId))
                    mDrawArea.setRegionProjectId(mProjectId);
            }
            //所有的合成
            List<List<String>> allPath = mDrawArea.getPath();
            if (allPath == null) {
                allPath = new ArrayList<>();
            }

            for (LatLng latLng : mData) {
                List<List<String>> upLoadPath = FootPrintUtils.latLng2List(latLng);
                allPath.addAll(upLoadPath);
            }
            // Empties the caller's list; both callers pass a fresh copy, so uploadList is not
            // touched here.
            mData.clear();

            //添加点
            mDrawArea.setPath(allPath);
            mDrawArea.setDrawStyleType("1");
            mDrawArea.setMileage(mileage);
            mDrawArea.setTimeCount(timeCount);
            String drawProp = GsonUtils.toJson(mDrawArea);
            // The request carries the record's own fields, with drawArea, drawProp, moveFlag and
            // finishFlag overwritten by the values set below.
            Map<String, Object> mMap = FootPrintUtils.object2Map(querySurveyMapDrawBean);

            if (!TextUtils.isEmpty(drawProp)) {
                querySurveyMapDrawBean.setDrawArea(drawProp);

                mMap.put("drawArea", drawProp);
            }

            // The local record keeps drawProp as the mileage text, while the request sends the
            // number itself.
            querySurveyMapDrawBean.setDrawProp(mileage + "");
            mMap.put("drawProp", mileage);

            mMap.put("moveFlag", moveFlag);
            mMap.put("finishFlag", finishFlag);

            // The reply comes back under UPDATE_SURVEY_MAP_DRAW_URL in showResult, or as
            // showError, and either one clears isUpload.
            mPresenter.updateSurveyMapDraw(mMap, URLs.UPDATE_SURVEY_MAP_DRAW_URL, false);
        }
    }

    /**
     * The first point creates the styled line. Later points are appended to the current line's
     * options, and the old polyline is removed and a new one added from those options, so width,
     * colour and zIndex carry over.
     */
    private void drawLine(LatLng latLng) {
        if (polyline == null) {
            polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().add(latLng).width(20).color(Color.parseColor("#75D126")).zIndex(10));
        } else {
            PolylineOptions options = polyline.getOptions();
            options.add(latLng);
            polyline.remove();
            polyline = gaodeAmap.mAMap.addPolyline(options);
        }
    }

    /**
     * Same replace-and-append approach as the single-point version, used to draw a saved path when
     * a route is resumed.
     */
    private void drawLine(List<LatLng> latLngList) {
        if (polyline == null) {
            polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().addAll(latLngList).width(20).color(Color.parseColor("#75D126")).zIndex(10));
        } else {
            PolylineOptions options = polyline.getOptions();
            options.addAll(latLngList);
            polyline.remove();
            polyline = gaodeAmap.mAMap.addPolyline(options);
        }
    }

    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Presenter results are routed by the URL or tag of the request that produced them.
     */
    @Override
    public void showResult(Object result, String identify) {
        if (TextUtils.equals(identify, URLs.SAVE_SURVEY_MAP_DRAW_URL)) {//保存
            // Only here does recording begin: the UI switches to the pause state, leftover points
            // are dropped, the timer starts, and the returned record becomes the route that later
            // uploads update.
            if (result instanceof QuerySurveyMapDrawBean) {
                isPlanning = true;
                startTextView.setVisibility(View.INVISIBLE);
                bottomConstraintLayout.setVisibility(View.VISIBLE);
                pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_pause);
                pauseTextView.setText("暂停");
                uploadList.clear();
                startTime();
                querySurveyMapDrawBean = (QuerySurveyMapDrawBean) result;
                MLog.e(TAG, "得到保存的对象：" + querySurveyMapDrawBean);
            }
        } else if (TextUtils.equals(identify, URLs.UPDATE_SURVEY_MAP_DRAW_URL)) {//上传状态
            // isUpload is reset here or in showError, so the next batch in location() waits for this result.
            isUpload = false;
            MLog.e(TAG, "上传了经纬度");
        } else if (TextUtils.equals(identify, URLs.DELETE_SURVEY_MAP_DRAW_URL)) {//删除成功:
            // Runs for a successful abandon from the finish dialog.
            reduction();
        } else if (TextUtils.equals(identify, URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL)) {//获取到某一个路线规划下面的标点:
            // Old markers are removed first, so a refresh never leaves duplicates.
            removeAllMarker();
            List<QuerySurveyMapMarkByDrawBean> markByDrawBeans = (List<QuerySurveyMapMarkByDrawBean>) result;
            if (CollectionUtils.isNotEmpty(markByDrawBeans)) {

                for (QuerySurveyMapMarkByDrawBean bean : markByDrawBeans) {
                    MarkerOptions markerOption = new MarkerOptions();

                    LatLng mLatLng = new LatLng(bean.getLat(), bean.getLon());
                    // Anchoring at (0.5, 1.0) puts the icon's bottom centre on the mark's
                    // coordinate. Each marker keeps its bean through setObject so the info window
                    // can read the mark back.
                    markerOption.anchor(0.5f, 1.0f).position(mLatLng).zIndex(10).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.location_ic_foot_print))
                            .setFlat(true);
                    markerOption.title("");

                    Marker marker = gaodeAmap.mAMap.addMarker(markerOption);
                    marker.setObject(bean);
                    footPrintMarkerList.add(marker);
                }
            }
        } else if (TextUtils.equals(identify, "uploadPhoto")) {//上传照片
            // The image picker path ends here once the compressed file is uploaded; only the first
            // returned URL is used, with no remark.
            if (result == null) {
                return;
            }
            List<UploadBean> photoList = (List<UploadBean>) result;

            if (CollectionUtils.isEmpty(photoList)) {
                return;
            }
                addFootPrintMarker(photoList.get(0).getUrl(),null);

        }else if (TextUtils.equals(identify, URLs.SAVE_SURVEY_MARK_DRAW_MARK_URL)) {//保存足迹标点
            // A saved mark is shown by reloading every mark from the server rather than adding one
            // marker locally.
            getAllFootPrintMarker();
        }
    }

    /**
     * Any failed request clears isUpload, whichever request it was, so a failed batch does not
     * block later ones; the points in a failed batch are still kept in the local drawArea.
     */
    @Override
    public void showError(String error) {
        isUpload = false;
    }

    /**
     * 足迹
     *
     * @param view
     */
    public void footPrintOnClick(View view) {
        // The dialog is created once, but its three click listeners are set again on every show.
        // The camera and picker actions only work while recording, and each saves the current
        // fix's position and address, so the footprint is pinned to where the user was when
        // choosing the action, not when the photo comes back.
        if (NoDoubleClickUtils.isNotDoubleClick()) {


            if (footPrintDialog == null) {
                footPrintDialog = new FootPrintDialog(this);
            }
            footPrintDialog.show();

            footPrintDialog.cameraLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PermissionUtil.requestPermission(AddLineMapActivity.this, StringUtils.getString(R.string.permission_camera), () -> {
                        if (!isPlanning) {
                            ToastUtils.show("请在开始路线规划后再试");
                            return;
                        }

                        if (currentAMapLocation != null) {
                            footPrintMarkerLatLng = new LatLng(currentAMapLocation.getLatitude(), currentAMapLocation.getLongitude());
                            footPrintMarkerAddress = currentAMapLocation.getAddress();
                        }
                        // The camera screen returns through onActivityResult with request code
                        // PHOTO_TAG and result code 1.
                        ARouter.getInstance().build("/common/CameraXPubActivity").withInt("typeTag", 4).navigation(AddLineMapActivity.this, PHOTO_TAG);
                        footPrintDialog.dismiss();
                    }, PermissionData.Group.CAMERA);

                }
            });


            footPrintDialog.footPrintLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The footprint list opens only when a record exists; the dialog closes either
                    // way.
                    if (querySurveyMapDrawBean != null) {
                        ARouter.getInstance().build("/location/FootprintListActivity").withString("id", querySurveyMapDrawBean.getId()).withBoolean("sourceType", true).navigation(AddLineMapActivity.this);
                    }
                    footPrintDialog.dismiss();
                }
            });

            footPrintDialog.photoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Without storage permission an explanation dialog comes first, then the
                    // request, and the picker opens only after the grant; with permission it opens
                    // at once.
                    if (!AndPermission.hasPermissions(AddLineMapActivity.this, PermissionData.Group.STORAGE)) {
                        PubDialog dialog = new PubDialog(AddLineMapActivity.this);
                        dialog.setTitle(Permission2MessageUtils.STORAGE_TTL)
                                .setMessage(Permission2MessageUtils.STORAGE_TO_TIPS)
                                .setConfirmCallback(() -> {
                            dialog.dismiss();
                            PermissionUtil.requestPermission(atys, Permission2MessageUtils.STORAGE_TO_TIPS, () -> {
                                if (!isPlanning) {
                                    ToastUtils.show("请在开始路线规划后再试");
                                    return;
                                }

                                if (currentAMapLocation != null) {
                                    footPrintMarkerLatLng = new LatLng(currentAMapLocation.getLatitude(), currentAMapLocation.getLongitude());
                                    footPrintMarkerAddress = currentAMapLocation.getAddress();
                                }
                                // Its result is read in onActivityResult under request code 66.
                                ImageSelectorActivity.start(atys, 1, 2, false, true, false);
                                footPrintDialog.dismiss();
                            }, PermissionData.Group.STORAGE);
                                }).show();

                    } else {
                        if (!isPlanning) {
                            ToastUtils.show("请在开始路线规划后再试");
                            return;
                        }

                        if (currentAMapLocation != null) {
                            footPrintMarkerLatLng = new LatLng(currentAMapLocation.getLatitude(), currentAMapLocation.getLongitude());
                            footPrintMarkerAddress = currentAMapLocation.getAddress();
                        }
                        ImageSelectorActivity.start(AddLineMapActivity.this, 1, 2, false, true, false);
                        footPrintDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Errors while resuming the map are printed and swallowed, so a resume failure does
            // not crash the screen.
            if (gaodeAmap != null) {
                gaodeAmap.onResumeAmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, the task is moved to the background instead of finishing, so the timer,
        // line and pending points are kept.
        if (isPlanning) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop the timer, remove the line, turn off the location-changed tag,
        // clear the map's polylines and markers, then destroy the map and drop the references. An
        // exception at any step is printed and skips the rest.
        super.onDestroy();
        EventBusUtils.unregister(this);
        try {
            stopTime();
            if (polyline != null) {
                polyline.remove();
            }
            gaodeAmap.setLocationChangedTag(false);
            gaodeAmap.setRemovePolyline();
            removeAllMarker();
            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }
            mapView = null;
            gaodeAmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //图片地址
    private String imgUrl;
    //备注
    private String remark;
    //足迹坐标
    private LatLng footPrintMarkerLatLng;
    //足迹标记地址
    private String footPrintMarkerAddress;

    /**
     * Compresses the picked image with LuBan, using a 200 setting and the loading dialog, and then
     * uploads the single file result. The list callback passes its files to LuBanCompressHelper,
     * and a compression error closes the dialog and shows a toast. The upload reply comes back in
     * showResult under "uploadPhoto".
     */
    private void handlePhoto(String compressedPath) {
        if (StringUtils.isEmpty(compressedPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, compressedPath, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List files) {
                LuBanCompressHelper.compressList(this, files);
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(Utils.getApp().getString(R.string.zip_exception));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen reports with result code 1 rather than RESULT_OK, and its UploadBean
        // already holds an uploaded URL and an optional remark, so it goes straight to
        // addFootPrintMarker without compressing.
        if (resultCode == 1) {//从相机返回
            if (requestCode == PHOTO_TAG) {
                UploadBean cameraXPhoto = (UploadBean) data.getSerializableExtra("data");

                if (TextUtils.isEmpty(cameraXPhoto.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    addFootPrintMarker(cameraXPhoto.getUrl(),cameraXPhoto.getRemark());
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 66) {
            // Only the first selected path is used.
            List<String> photoList = (List<String>) data.getSerializableExtra("outputList");
            if (photoList == null || photoList.size() == 0) {
                return;
            }
            handlePhoto(photoList.get(0));
        }
    }


    /**
     * 创建足迹
     */
    private void addFootPrintMarker(String url,String remark1) {

        // Stored first, so a retry from the geocode callback uses the same photo and remark.
        imgUrl = url;
        remark = remark1;

        MLog.e(TAG,"当前的图片地址："+url);
        if (querySurveyMapDrawBean == null) {
            ToastUtils.show("没有路线规划");
            return;
        }
        if (footPrintMarkerLatLng == null) {
            ToastUtils.show("足迹坐标不能为空");
            return;
        }
        //如果没有地址
        if (TextUtils.isEmpty(footPrintMarkerAddress)) {
            showDialog();
            GeocoderSearchUtils searchUtils = new GeocoderSearchUtils(AddLineMapActivity.this, this);
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(footPrintMarkerLatLng.latitude, footPrintMarkerLatLng.longitude), 200, "autonavi");
            searchUtils.getGeocodeSearch().getFromLocationAsyn(query);
        } else {
            // The mark is saved with the record id, one image entry, the coordinate and the
            // address; markRemark is added only when a remark exists. The
            // SAVE_SURVEY_MARK_DRAW_MARK_URL result reloads all markers.
            Map<String, Object> map = new HashMap<>();
            map.put("drawId", querySurveyMapDrawBean.getId());
            List<PointImgUrlBean> pointImgUrlBeans = new ArrayList<>();
            pointImgUrlBeans.add(new PointImgUrlBean(url, ""));
            map.put("imgList", pointImgUrlBeans);
            map.put("lon", footPrintMarkerLatLng.longitude);
            map.put("lat", footPrintMarkerLatLng.latitude);
            map.put("address", StrUtil.getDefaultValue(footPrintMarkerAddress));

            if(!TextUtils.isEmpty(remark1)){
                map.put("markRemark",remark1);
            }

            mPresenter.saveSurveyMarkDrawMark(map, URLs.SAVE_SURVEY_MARK_DRAW_MARK_URL);
        }
    }

    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    /**
     * Closes the progress dialog shown by addFootPrintMarker in every case. Only a result with a
     * query point and a non-empty formatted address leads to saving the mark; any other result
     * ends with a toast.
     */
    @Override
    public void getGeocodeSearch(RegeocodeResult result) {
        hiddenDialog();
        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeQuery() != null) {
            RegeocodeQuery query = result.getRegeocodeQuery();
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            if (query != null && query.getPoint() != null && regeocodeAddress != null
                    && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                footPrintMarkerAddress = regeocodeAddress.getFormatAddress();
                addFootPrintMarker(imgUrl,remark);
                return;
            }
        }
        ToastUtils.show("没有找到具体位置");
    }

    //点与对应的组件
    private View infoWindowLayout;
    private View listInfoWindowLayout;


    /**
     * 对marker标注点点击响应事件
     *
     * @param marker
     */
    @Override
    public void getMarkerClick(Marker marker) {

        // Acts only when the window is closed. Outside recording the camera centres on the marker
        // and keeps the current zoom, while during recording the camera is left to follow the
        // location. showInfoWindow makes the adapter build the content through getInfoWindowView.
        if (!marker.isInfoWindowShown()) {
            currentMarker = marker;
            if (!isPlanning) {
                gaodeAmap.changeCameraLocation(marker.getPosition(), gaodeAmap.mAMap.getCameraPosition().zoom);
            }
            currentMarker.showInfoWindow();
        }

    }

    /**
     * 隐藏当前的Marker对象
     */
    private void hideInfoWindow() {
        // Closes only the marker recorded as current; windows opened any other way are not
        // tracked.
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * 获取自定义整组图布局
     */
    private View getInfoWindowView(Marker marker) {
        // Nearby marks come from FootPrintUtils.getListForOtherList around this marker's position.
        // With two or more, a list view is returned unless isSeeSingeMarker was set by picking an
        // entry from that list. For example, three close marks show a list, tapping one shows that
        // mark alone, and the flag is cleared so the next tap shows the list again.
        Object object = marker.getObject();
        List listForOtherList = FootPrintUtils.getListForOtherList(marker.getPosition(), null, footPrintMarkerList);
        MLog.e(TAG, "测试当前范围内数据：" + CollectionUtils.size(listForOtherList));

        if (!CollectionUtils.isEmpty(listForOtherList)) {
            //两个及以上
            if (CollectionUtils.size(listForOtherList) != 1) {
                if(!isSeeSingeMarker){
                    return createListView(marker, listForOtherList);
                }
            }
        }

        isSeeSingeMarker = false;
        infoWindowLayout = LayoutInflater.from(this).inflate(R.layout.location_view_foot_print_point, null);
        DecorViewHelper.getInstance().apply(infoWindowLayout);

        infoTitleTextView = infoWindowLayout.findViewById(R.id.infoTitleTextView);
        infoPointImageView = infoWindowLayout.findViewById(R.id.infoPointImageView);
        infoPointBottomLayout = infoWindowLayout.findViewById(R.id.infoPointBottomLayout);
        remarkLinearLayout = infoWindowLayout.findViewById(R.id.remarkLinearLayout);
        infoPointRemarkTextView = infoWindowLayout.findViewById(R.id.infoPointRemarkTextView);

        infoPointEditTextView = infoWindowLayout.findViewById(R.id.infoPointEditTextView);
        infoPointNavTextView = infoWindowLayout.findViewById(R.id.infoPointNavTextView);


        // Remark row and bottom actions start hidden and are shown only for a mark bean that has a
        // remark; the image is hidden when the bean has no image URL.
        remarkLinearLayout.setVisibility(View.GONE);

        // The listeners capture this marker's object, and each acts only when that object is a
        // mark bean.
        infoPointImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    FootPrintUtils.goSeeImage(AddLineMapActivity.this, ((QuerySurveyMapMarkByDrawBean) object).getMarkImgUrl());
                }
            }
        });

        infoPointEditTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "点击了编辑：" + (object instanceof QuerySurveyMapMarkByDrawBean) + ",还是：" + (object instanceof QuerySurveyMapDrawBean));
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object", ((QuerySurveyMapMarkByDrawBean) object));
                    ARouter.getInstance().build("/location/EditFootprintActivity").withBundle("Bundle", bundle).withBoolean("sourceType", true).navigation(AddLineMapActivity.this);
                }
            }
        });

        infoPointNavTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    LatLng local = new LatLng(((QuerySurveyMapMarkByDrawBean) object).getLat(), ((QuerySurveyMapMarkByDrawBean) object).getLon());
                    FootPrintUtils.navMap(AddLineMapActivity.this, local, ((QuerySurveyMapMarkByDrawBean) object).getAddress());
                }
            }
        });


        infoPointBottomLayout.setVisibility(View.GONE);
        if (object instanceof QuerySurveyMapMarkByDrawBean) {
            infoPointBottomLayout.setVisibility(View.VISIBLE);
            QuerySurveyMapMarkByDrawBean bean = (QuerySurveyMapMarkByDrawBean) object;
            infoTitleTextView.setText(StrUtil.getDefaultValue(bean.getMarkName()));
            String remark = bean.getMarkRemark();
            if (!TextUtils.isEmpty(remark)) {
                infoPointRemarkTextView.setText(remark);
                remarkLinearLayout.setVisibility(View.VISIBLE);
            }

            String path = bean.getMarkImgUrl();
            if (!TextUtils.isEmpty(path)) {
                infoPointImageView.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImage(this, infoPointImageView, path);
            } else {
                infoPointImageView.setVisibility(View.GONE);
            }
        }
        return infoWindowLayout;
    }

    private boolean isSeeSingeMarker;

    private ListInfoWindowAdapter listInfoWindowAdapter;

    private Marker currentMarker;

    /**
     * 创建同一范围内多个标点的列表视图
     */
    private View createListView(Marker marker, List<Object> mLists) {

        // A new list layout and adapter are built on each call, so the list always reflects the
        // nearby marks found just before.
        listInfoWindowLayout = LayoutInflater.from(this).inflate(R.layout.location_view_foot_print_list, null);
        DecorViewHelper.getInstance().apply(listInfoWindowLayout);

        RecyclerView recyclerView = listInfoWindowLayout.findViewById(R.id.listRecyclerView);
        //列表的布局
        listInfoWindowAdapter = new ListInfoWindowAdapter();

        listInfoWindowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the list size before use. Picking an entry closes
            // the current window, looks up that mark's marker, makes it current and sets
            // isSeeSingeMarker so its window shows the single-mark view.
            if (CollectionUtils.size(mLists) > position) {
                Object object = mLists.get(position);
                hideInfoWindow();
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    Marker footPrintMarker = FootPrintUtils.getFootPrintMarker((QuerySurveyMapMarkByDrawBean) object, footPrintMarkerList);

                    if (footPrintMarker != null) {
                        currentMarker = footPrintMarker;
                        isSeeSingeMarker = true;
                        footPrintMarker.showInfoWindow();
                    }
                }
            }
        });
        if (recyclerView != null) {
            recyclerView.setAdapter(listInfoWindowAdapter);
        }
        listInfoWindowAdapter.setNewData(mLists);
        return listInfoWindowLayout;
    }


    /**
     * 自定义infowinfow窗口
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // 这个方法是默认infowinfow整个窗口的样式，如果要达到自定义infowindow效果必须当这个方法返回null
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        // 这个方法是infowinfow的内容部分，可以针对内容部分进行自定义
        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    /**
     * View references from the latest single-mark layout, reassigned every time getInfoWindowView
     * inflates a new one.
     */
    private TextView infoTitleTextView;
    //点与对应的组件
    private ImageView infoPointImageView;
    private LinearLayout infoPointBottomLayout;
    private LinearLayout remarkLinearLayout;
    private TextView infoPointRemarkTextView;

    private TextView infoPointEditTextView;
    private TextView infoPointNavTextView;

}
