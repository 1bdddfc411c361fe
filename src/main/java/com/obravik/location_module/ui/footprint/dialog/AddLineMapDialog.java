/*
 * Records a route on a full-screen AMap map and keeps a server record of it in step. Pressing
 * start creates the record. While recording is on, each good location fix is filtered, turned into
 * distance, drawn as a polyline and queued. Every five queued points are merged into the record's
 * path and sent as an update. When a server switch is on, fixes first pass through AMap trace
 * correction in batches of five. Footprint markers for the route are fetched from the server and
 * shown with a custom info window, or with a list when several markers sit close together. The
 * route bean, the isPlanning flag, the upload queue and the mileage and seconds counters are
 * shared by the click handlers, the location callbacks and the timer, all on the main thread.
 */
package com.obravik.location_module.ui.footprint.dialog;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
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
import com.obravik.location_module.ui.footprint.service.AddLineService;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.location.footprint.PointImgUrlBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;
import com.obravik.permission.PermissionUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import decor.DecorViewHelper;

/**
 * Full-screen dialog that is also the location listener for its GaodeAmap, so fixes, marker clicks
 * and reverse-geocode results all come back into this class. The host opens it with a BaseActivity
 * and must call onDestroy itself, since Dialog has no such lifecycle method. The host also
 * supplies the callback interface used for taking photos and for closing.
 */
public class AddLineMapDialog extends AppCompatDialog implements IGaodeLocationListener {
    private String TAG = getClass().getSimpleName();
    private BaseActivity activity;
    private Context context;

    private AutoToolbar autoToolbar;
    private TextureMapView mapView;
    private GaodeAmap gaodeAmap;

    private TextView roadTextView, timeTextView, speedTextView, startTextView;

    /**
     * Route points waiting to be uploaded. They are appended by location() and by trace
     * correction. Each upload copies the list and then empties it, so no point is sent twice.
     */
    private List<LatLng> uploadList = new ArrayList<>();

    private HttpService service;

    private View infoWindowLayout,listInfoWindowLayout;  //点击后弹出的窗口

    private LinearLayout infoPointBottomLayout, remarkLinearLayout;

    private TextView infoTitleTextView, infoPointEditTextView, infoPointRemarkTextView, infoPointNavTextView;

    private ImageView infoPointImageView;
    /**
     * Marker whose info window was opened last. hideInfoWindow only hides this one, so any other
     * open window stays until the map closes it.
     */
    private Marker currentMarker;
    /**
     * Position and address of the footprint about to be saved. They are captured from the last
     * good fix when the camera or photo entry is pressed, which happens before the host returns an
     * image to addFootPrintMarker.
     */
    private LatLng footPrintMarkerLatLng;
    /**
     * imgUrl and remark are kept in fields so the reverse-geocode callback can call
     * addFootPrintMarker again with the same values once it has an address.
     */
    private String footPrintMarkerAddress, imgUrl, remark;
    private FootPrintDialog footPrintDialog;
    /**
     * Latest fix whose error code was success. Failed fixes never overwrite it, so footprint
     * capture reuses an older good fix rather than a bad one.
     */
    private AMapLocation currentAMapLocation;
    /**
     * Markers currently drawn for this route's footprints. The list is emptied and rebuilt on
     * every successful query. The info-window code also uses it to find markers close to each
     * other.
     */
    private List<Marker> footPrintMarkerList = new ArrayList<>();
    private ListInfoWindowAdapter listInfoWindowAdapter;
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Created on the first location failure and never rebuilt. Because of the null check in
     * gaodeLocationFailt, later failures show nothing more.
     */
    private PubDialog localDialog;


    /**
     * A null bean starts with no route and waits for the start button. A non-null bean resumes
     * that stored route in the paused state. The context is cast to BaseActivity, so any other
     * Context throws here.
     */
    public AddLineMapDialog(@NonNull Context context, QuerySurveyMapDrawBean querySurveyMapDrawBean) {
        super(context, R.style.Location_FullScreenDialog);

        this.context = context;
        Window dialogWindow = getWindow();
        BarUtils.setStatusBarColor(dialogWindow, Color.parseColor("#75D126"));

        // Clearing the dim flag keeps the screen behind the dialog from being darkened while the
        // window is still a dialog window.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity = (BaseActivity) context;

        this.querySurveyMapDrawBean = querySurveyMapDrawBean;
    }

    /**
     * The order of steps matters here. setContentView must run before initView looks up views.
     * initView creates gaodeAmap, which initEvent and initData use. initData assigns the HTTP
     * service, which lbsTrace needs. serviceIntent must exist before startTime or stopTime can
     * start or stop the foreground service.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.e(TAG, "==========onCreate=========");

        // The check keeps a second onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }

        setContentView(R.layout.location_dialog_add_line_map);

        // The window is forced to full width and height after the content is set, because the
        // dialog theme alone may leave it wrap-sized.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();
        initEvent();
        mapView.onCreate(savedInstanceState);
        initData();
        serviceIntent = new Intent(activity, AddLineService.class);
        lbsTrace();
    }

    /**
     * Switches on traffic display and gets the API service. When a stored route was passed in, it
     * restores the route in the paused state: mileage and elapsed seconds come from the stored
     * drawArea JSON, the stored path is drawn, the labels are refreshed and the footprints are
     * fetched. isPlanning stays false, so fixes are ignored until the user resumes.
     */
    private void initData() {
        service = Api.getInstance().getAPIService();
        gaodeAmap.mAMap.setTrafficEnabled(true);

        if (querySurveyMapDrawBean != null) {
            startTextView.setVisibility(View.INVISIBLE);
            bottomConstraintLayout.setVisibility(View.VISIBLE);
            pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_play);
            // This label text drives pauseLinearLayoutOnClick. Any text other than "暂停" makes the
            // next tap resume recording at once, without confirmation.
            pauseTextView.setText("继续");
            DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(querySurveyMapDrawBean.getDrawArea());
            if (drawAreaBean != null) {
                mileage = drawAreaBean.getMileage();
                timeCount = drawAreaBean.getTimeCount();
                List<List<String>> paths = drawAreaBean.getPath();
                // A missing or empty path simply draws nothing. mileage and timeCount still come
                // from the bean, so the counters can continue from a route that had no points.
                if (CollectionUtils.isNotEmpty(paths)) {
                    List<LatLng> latLngList = FootPrintUtils.lists2LatLngs(paths);
                    if (CollectionUtils.isNotEmpty(latLngList)) {
                        drawLine(latLngList);
                    }
                }
            }
            setTimeAndMileage();
            getAllFootPrintMarker();
        }
        MLog.e(TAG, "传过来的路线规划:" + querySurveyMapDrawBean);
    }

    private void initEvent() {
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        // Tapping empty map closes the info window of currentMarker. Marker taps go to
        // getMarkerClick instead.
        gaodeAmap.mAMap.setOnMapClickListener(latLng -> hideInfoWindow());

        startTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startOnClick();
            }
        });
        // These three buttons live in the bottom bar, which is visible only while a route exists.
        findViewById(R.id.pauseLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                pauseLinearLayoutOnClick();
            }
        });

        findViewById(R.id.finishLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finishLinearLayoutOnClick(v);
            }
        });

        findViewById(R.id.footPrintLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                footPrintOnClick(v);
            }
        });
    }

    /**
     * Opens the reused footprint menu dialog. Its three listeners are set again on each open, and
     * each new listener replaces the one before. Camera and photo are refused until recording has
     * been started. Both capture the current fix as the footprint position before asking the host
     * for an image, and the host later passes the image to addFootPrintMarker. The list entry
     * opens the route's footprint list only when a route exists.
     */
    public void footPrintOnClick(View v) {
        // A second double-tap guard on top of NoDoubleClickListener. A tap inside the shared
        // interval is dropped here too, even if the listener let it through.
        if (NoDoubleClickUtils.isNotDoubleClick()) {

            if (footPrintDialog == null) {
                footPrintDialog = new FootPrintDialog(activity);
            }

            footPrintDialog.show();

            footPrintDialog.cameraLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!isPlanning) {
                        ToastUtils.show("请在开始路线规划后再试");
                        return;
                    }

                    // With no good fix yet, the position and address captured earlier stay in
                    // place. On the first use they are null, and addFootPrintMarker then refuses
                    // to save.
                    if (currentAMapLocation != null) {
                        footPrintMarkerLatLng = new LatLng(currentAMapLocation.getLatitude(), currentAMapLocation.getLongitude());
                        footPrintMarkerAddress = currentAMapLocation.getAddress();
                    }
                    if (addLineMapCallBackInterface != null) {
                        addLineMapCallBackInterface.takePhoto();
                    }

                    footPrintDialog.dismiss();
                }
            });

            footPrintDialog.footPrintLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (querySurveyMapDrawBean != null) {
                        ARouter.getInstance()
                                .build("/location/FootprintListActivity")
                                .withString("id", querySurveyMapDrawBean.getId())
                                .withBoolean("sourceType", true)
                                .navigation(context);
                    }
                    // The menu closes whether or not a route existed to open the list for.
                    footPrintDialog.dismiss();
                }
            });

            footPrintDialog.photoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!isPlanning) {
                        ToastUtils.show("请在开始路线规划后再试");
                        return;
                    }

                    if (currentAMapLocation != null) {
                        footPrintMarkerLatLng = new LatLng(currentAMapLocation.getLatitude(), currentAMapLocation.getLongitude());
                        footPrintMarkerAddress = currentAMapLocation.getAddress();
                    }

                    if (addLineMapCallBackInterface != null) {
                        addLineMapCallBackInterface.selectPhoto();
                    }

                    footPrintDialog.dismiss();
                }
            });
        }
    }

    /**
     * Saves one footprint for the current route. It does nothing unless a route and a position
     * exist. If no address is known, it starts a reverse geocode and returns. getGeocodeSearch
     * fills the address and calls this method again, which then posts the mark with the route id,
     * a one-entry image list, coordinates, the address and an optional remark. On success it
     * reloads every marker from the server.
     */
    public void addFootPrintMarker(String imgUrl, String remark) {
        this.imgUrl = imgUrl;
        this.remark = remark;
        MLog.e(TAG, "当前的图片地址：" + imgUrl);

        if (querySurveyMapDrawBean == null) {
            ToastUtils.show("没有路线规划");
            return;
        }

        if (footPrintMarkerLatLng == null) {
            ToastUtils.show("足迹坐标不能为空");
            return;
        }

        // The query asks for the address within 200 metres of the point in AMap coordinates. The
        // loading dialog shown here is hidden in getGeocodeSearch, whatever the result.
        if (TextUtils.isEmpty(footPrintMarkerAddress)) {
            activity.showDialog();
            GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(activity, this);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(footPrintMarkerLatLng.latitude, footPrintMarkerLatLng.longitude), 200, GeocodeSearch.AMAP);
            geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
            return;
        }

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("drawId", querySurveyMapDrawBean.getId());

        List<PointImgUrlBean> pointImgUrlBeanList = new ArrayList<>();
        pointImgUrlBeanList.add(new PointImgUrlBean(imgUrl, ""));
        objectMap.put("imgList", pointImgUrlBeanList);

        // Longitude and latitude are sent as separate numbers. The server mark keeps them apart,
        // and getAllFootPrintMarker rebuilds the LatLng from them.
        objectMap.put("lon", footPrintMarkerLatLng.longitude);
        objectMap.put("lat", footPrintMarkerLatLng.latitude);
        objectMap.put("address", StrUtil.getDefaultValue(footPrintMarkerAddress));

        if (!TextUtils.isEmpty(remark)) {
            objectMap.put("markRemark", remark);
        }

        // The request parameters are run through ECodeUtils.encryptionCode, and only the returned
        // map is sent. Each request in this class follows the same build, sign and subscribe
        // pattern.
        HttpParams httpParams = new HttpParams(URLs.SAVE_SURVEY_MARK_DRAW_MARK_URL);
        httpParams.getMap().putAll(objectMap);
        Map<String, String> requestSign = ECodeUtils.encryptionCode(httpParams.getMap());

        Api.setSubscribe(
                service.saveSurveyMarkDrawMark(URLs.SAVE_SURVEY_MARK_DRAW_MARK_URL, requestSign),
                activity.getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Each network callback checks that the activity is still alive first, so
                        // a late reply after the screen has closed touches no views.
                        if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                            // All markers are fetched again rather than one added locally, so the
                            // map shows exactly the server's set, including server-side fields
                            // such as the mark name.
                            getAllFootPrintMarker();
                        }
                    }
                });
    }

    /**
     * Opens a bottom menu with two choices. The menu and its item listener are created only on the
     * first tap and reused afterwards. Choice 0 flushes the queued points into the route, then
     * moves to the add-point screen if the path has more than one entry, and pauses recording.
     * Choice 1 deletes the route on the server and, on success, resets the dialog to its empty
     * starting state.
     */
    public void finishLinearLayoutOnClick(View v) {
        if(!NoDoubleClickUtils.isNotDoubleClick()){
            return;
        }
        if (querySurveyMapDrawBean == null) {
            return;
        }

        if (commonBottomChooseDialog == null) {
            commonBottomChooseDialog = new CommonBottomChooseDialog(activity);
            commonBottomChooseDialog.show();
            commonBottomChooseDialog.setList(Arrays.asList("保存路线规划", "放弃路线规划"));
            commonBottomChooseDialog.setOnItemClickLister((position -> {
                MLog.e(TAG, "点击了哪一个：" + position);
                if (position == 0) {
                    if (querySurveyMapDrawBean != null) {
                        // The queue is copied before it is emptied, because uploadService clears
                        // whatever list it receives. This final flush does not set isUpload, so it
                        // may overlap a periodic upload that is still running.
                        List<LatLng> tailList = new ArrayList<>(uploadList);
                        uploadList.clear();
                        uploadService(false, 2, tailList);
                        // uploadService has already written the merged path into the bean before
                        // its request runs, so this check sees the points flushed just above. A
                        // route holding only its start point has one path entry and is refused as
                        // too short.
                        String drawArea = querySurveyMapDrawBean.getDrawArea();
                        DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(drawArea);
                        if (drawArea != null && CollectionUtils.size(drawAreaBean.getPath()) > 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Object", querySurveyMapDrawBean);
                            ARouter.getInstance()
                                    .build("/location/addPointActivity")
                                    .withBoolean("sourceType", true)
                                    .withBundle("Bundle", bundle)
                                    .withInt("submitType", 1)
                                    .navigation(context);
                            // Recording is paused after navigation so the timer and foreground
                            // service stop while the next screen is open. The route itself is
                            // kept.
                            pausePlanning();
                        } else {
                            ToastUtils.show("当前路线距离较短,不允保存");
                        }
                    } else {
                        ToastUtils.show("路线规划未成功,不允保存");
                    }
                } else if (position == 1) {
                    if (querySurveyMapDrawBean != null) {
                        HttpParams httpParams = new HttpParams(URLs.DELETE_SURVEY_MAP_DRAW_URL);
                        httpParams.getMap().put("id", querySurveyMapDrawBean.getId());
                        Map<String, String> requestSign = ECodeUtils.encryptionCode(httpParams.getMap());

                        Api.setSubscribe(
                                service.deleteSurveyMapDraw(URLs.DELETE_SURVEY_MAP_DRAW_URL, requestSign),
                                activity.getDialog(),
                                new ProgressSubscriberCallBack<Response<Object>>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                            ToastUtils.show(e.getDisplayMessage());
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Response<Object> response) {
                                        if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                            // reduction runs only after the server has confirmed
                                            // the delete. A failed delete leaves the route and the
                                            // drawing in place.
                                            reduction();
                                        }
                                    }
                                });
                    }

                }
            }));
        } else {
            commonBottomChooseDialog.show();
        }
    }

    /**
     * The label text stands in for the state. "暂停" means recording is running, so a confirmation
     * dialog is shown before pausing. Any other label resumes straight away, locally only. The
     * server record's finish flag is not changed in either case.
     */
    public void pauseLinearLayoutOnClick() {
        if(!NoDoubleClickUtils.isNotDoubleClick()){
            return;
        }
        if (TextUtils.equals(StrUtil.getDefaultValue(pauseTextView.getText()), "暂停")) {
            PubDialog pubDialog = new PubDialog(activity);
            pubDialog.setTitle("提示").setConfirm("确认")
                    .setMessage("暂停轨迹记录将停止所有的数据\n" +
                            "记录，确定暂定吗?")
                    .setConfirmCallback(() -> {
                        MLog.e(TAG, "点击了确认");
                        pubDialog.dismiss();
                        pausePlanning();
                    }).show();
        } else {
            startPlanning();
        }
    }

    /**
     * The reference point of the last accepted fix is kept. After resuming, the first new fix is
     * measured from where recording stopped, so distance covered while paused is counted only if
     * that gap passes the filter in location().
     */
    private void pausePlanning() {
        isPlanning = false;
        pauseTextView.setText("继续");
        pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_play);
        stopTime();
    }

    /**
     * This resumes the timer from the current timeCount, so elapsed time keeps growing across
     * pauses rather than starting again.
     */
    private void startPlanning() {
        startTime();
        pauseTextView.setText("暂停");
        pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_pause);
        isPlanning = true;
    }

    /**
     * Returns the dialog to the state of a newly opened one with no route: overlays removed, timer
     * and service stopped, counters zeroed and shown, and the route, the queue and all distance
     * references dropped. With the route null, the finish and footprint-list actions do nothing.
     */
    private void reduction() {
        isPlanning = false;

        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        removeAllMarker();
        stopTime();
        mileage = 0;
        timeCount = 0;
        speed=0;
        setTimeAndMileage();
        querySurveyMapDrawBean = null;

        startTextView.setVisibility(View.VISIBLE);
        bottomConstraintLayout.setVisibility(View.INVISIBLE);

        oldAMapLocation = null;
        oldLatLng = null;
        start = null;
        uploadList.clear();
    }

    /**
     * Creates a new route record on the server. The only path point in its drawArea is the current
     * map centre, taken from the camera and not from GPS. The current counters and project id are
     * included. isPlanning changes only in the success callback, so a failed request leaves the
     * dialog idle and start can be pressed again.
     */
    public void startOnClick() {
        if(NoDoubleClickUtils.isNotDoubleClick()){
            if (isPlanning) {
                return;
            }

            Map<String, Object> objectMap = new HashMap<>();

            DrawAreaBean drawAreaBean = new DrawAreaBean();
            // getCameraPosition can be null before the map is ready. The route is then created
            // with no path at all.
            CameraPosition cameraPosition = gaodeAmap.mAMap.getCameraPosition();
            if (cameraPosition != null) {
                List<List<String>> paths = FootPrintUtils.latLng2List(cameraPosition.target);
                if (CollectionUtils.isNotEmpty(paths)) {
                    drawAreaBean.setPath(paths);
                }
            }

            drawAreaBean.setMileage(mileage);
            drawAreaBean.setTimeCount(timeCount);

            drawAreaBean.setRegionProjectId(StrUtil.getDefaultValue(Storage.getInstance().getProjectId()));

            objectMap.put("drawArea", GsonUtils.toJson(drawAreaBean));
            objectMap.put("drawType", "2");
            objectMap.put("finishFlag", "2");
            objectMap.put("regionProjectId", StrUtil.getDefaultValue(Storage.getInstance().getProjectId()));

            HttpParams httpParams = new HttpParams(URLs.SAVE_SURVEY_MAP_DRAW_URL);
            httpParams.getMap().putAll(objectMap);
            Map<String, String> requestSign = ECodeUtils.encryptionCode(httpParams.getMap());

            Api.setSubscribe(
                    service.saveSurveyMapDraw(URLs.SAVE_SURVEY_MAP_DRAW_URL, requestSign),
                    activity.getDialog(),
                    new ProgressSubscriberCallBack<Response<QuerySurveyMapDrawBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Response<QuerySurveyMapDrawBean> response) {
                            if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                // instanceof also fails when module is null, so a reply without a
                                // body leaves recording off.
                                if (response.module instanceof QuerySurveyMapDrawBean) {
                                    isPlanning = true;
                                    startTextView.setVisibility(View.INVISIBLE);
                                    bottomConstraintLayout.setVisibility(View.VISIBLE);
                                    pauseImageView.setBackgroundResource(R.mipmap.common_bg_foot_print_pause);
                                    pauseTextView.setText("暂停");
                                    // Fixes never queue points while isPlanning is false, so this
                                    // clear only matters when a previous route left points behind.
                                    uploadList.clear();
                                    startTime();
                                    // From here on, uploads, footprint saves and the finish menu
                                    // all work on this server-returned bean, including its id.
                                    querySurveyMapDrawBean = response.module;
                                    MLog.e(TAG, "得到保存的对象：" + querySurveyMapDrawBean);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Looks up views and creates GaodeAmap with this dialog as its listener, then sets the info
     * window adapter that builds the footprint windows. The trace client is created here.
     */
    private void initView() {
        autoToolbar = findViewById(R.id.autoToolbar);

        mapView = findViewById(R.id.mapView);

        roadTextView = findViewById(R.id.roadTextView);
        timeTextView = findViewById(R.id.timeTextView);
        speedTextView = findViewById(R.id.speedTextView);

        mapView = findViewById(R.id.mapView);
        gaodeAmap = new GaodeAmap(activity, mapView, this);
        gaodeAmap.mAMap.setInfoWindowAdapter(infoWindowAdapter);
        gaodeAmap.setLocationChangedTag(true);


        startTextView = findViewById(R.id.startTextView);

        bottomConstraintLayout = findViewById(R.id.bottomConstraintLayout);
        pauseImageView = findViewById(R.id.pauseImageView);
        pauseTextView = findViewById(R.id.pauseTextView);

        try {
            // Any exception from getInstance is rethrown as unchecked, so onCreate fails outright
            // instead of carrying on with a null client.
            lbsTraceClient = LBSTraceClient.getInstance(activity);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Queries all footprint marks for the current route. On success it removes the old markers and
     * adds one per returned mark, anchored at its bottom centre, with zIndex 10. The bean is
     * attached as the marker object, which getInfoWindowView reads later. An empty reply leaves
     * the map with no footprint markers. Without a route nothing is sent.
     */
    private void getAllFootPrintMarker() {
        if (querySurveyMapDrawBean != null) {
            HttpParams httpParams = new HttpParams(URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL);
            httpParams.getMap().put("drawId", querySurveyMapDrawBean.getId());
            Map<String, String> requestSign = ECodeUtils.encryptionCode(httpParams.getMap());

            Api.setSubscribe(
                    service.querySurveyMapMarkByDraw(URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL, requestSign),
                    activity.getDialog(),
                    new ProgressSubscriberCallBack<Response<List<QuerySurveyMapMarkByDrawBean>>>() {
                        @Override
                        public void onError(ApiException e) {
                            if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Response<List<QuerySurveyMapMarkByDrawBean>> response) {
                            if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                removeAllMarker();
                                List<QuerySurveyMapMarkByDrawBean> listRes = response.module;
                                if (CollectionUtils.isNotEmpty(listRes)) {

                                    for (QuerySurveyMapMarkByDrawBean querySurveyMapMarkByDrawBean : listRes) {
                                        MarkerOptions markerOption = new MarkerOptions();
                                        LatLng latLng = new LatLng(querySurveyMapMarkByDrawBean.getLat(), querySurveyMapMarkByDrawBean.getLon());
                                        markerOption.anchor(0.5f, 1.0f)
                                                .position(latLng)
                                                .zIndex(10)
                                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_ic_foot_print))
                                                .setFlat(true);
                                        markerOption.title("");
                                        Marker tmarker = gaodeAmap.mAMap.addMarker(markerOption);
                                        // The info window reads everything it shows from this
                                        // object, so a marker without it would show an empty
                                        // window.
                                        tmarker.setObject(querySurveyMapMarkByDrawBean);
                                        footPrintMarkerList.add(tmarker);
                                    }

                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shows the missing-permission dialog on the first location failure only. Confirming requests
     * the location permission group, and once that is granted, opens the GPS settings if GPS is
     * off.
     */
    @Override
    public void gaodeLocationFailt() {
        if (localDialog == null) {
            localDialog = new PubDialog(activity, true);
            localDialog.show();
            localDialog.setTitle("当前缺少定位权限");
            localDialog.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");

            localDialog.setConfirmCallback(() -> {
                localDialog.dismiss();
                PermissionUtil.requestPermission(activity, Permission2MessageUtils.LOCATION_TIPS, () -> {
                    if (!PermissionUtil.getGpsStatus()) {
                        PermissionUtil.goToOpenGps(activity);
                    }
                }, PermissionData.Group.LOCATION);
            });

        }
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
        // Only a successful callback is stored, so footprint capture uses the latest good fix.
        MLog.e(TAG, "定位成功回调：：：" + aMapLocation.getErrorCode() + ",isPlanning:" + isPlanning);
        // Fixes with any other error code are dropped entirely. They neither move the camera nor
        // reach location().
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            currentAMapLocation = aMapLocation;
            // The first good fix zooms to 12. After that, the camera follows the user at the
            // current zoom only while recording, so a paused user can pan freely.
            if (isFirst) {
                isFirst = false;
                gaodeAmap.changeCameraLocation(12f);
            } else {
                if (isPlanning) {
                    gaodeAmap.changeCameraLocation(gaodeAmap.mAMap.getCameraPosition().zoom);
                }
            }
            location(aMapLocation);
        }

    }

    /**
     * Called by GeocoderSearchUtils after the query started in addFootPrintMarker. A usable
     * formatted address is stored, and addFootPrintMarker is called again. Since the address is no
     * longer empty, that call goes on to save instead of geocoding a second time.
     */
    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
        activity.hiddenDialog();
        if (regeocodeResult != null &&
                regeocodeResult.getRegeocodeAddress() != null &&
                regeocodeResult.getRegeocodeQuery() != null) {
            RegeocodeQuery query = regeocodeResult.getRegeocodeQuery();
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            if (query != null && query.getPoint() != null && regeocodeAddress != null
                    && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                footPrintMarkerAddress = regeocodeAddress.getFormatAddress();
                addFootPrintMarker(imgUrl, remark);
                return;
            }
        }

        // Reached whenever the result or its address is missing; in that case the footprint is not saved.
        ToastUtils.show("没有找到具体位置");
    }

    /**
     * Point-of-interest search is not used here, so the interface's default handling is kept.
     */
    @Override
    public void getPoiResult(PoiResultV2 poiResult) {
        IGaodeLocationListener.super.getPoiResult(poiResult);
    }

    /**
     * True until the first good fix, which sets the starting zoom.
     */
    private boolean isFirst = true;

    /**
     * Speed of the latest fix in metres per second, as AMapLocation reports it. It is converted to
     * km/h only for display.
     */
    private double speed;
    /**
     * Distance recorded so far, in metres. It is restored from drawArea on resume, sent as
     * drawProp and drawArea mileage, and set to zero in reduction.
     */
    private double mileage;
    /**
     * First fix taken while recording, and later the last accepted fix. Null means the next fix
     * only seeds the reference point and adds no distance.
     */
    private AMapLocation oldAMapLocation;
    /**
     * isPlanning gates all recording. isUpload keeps periodic uploads from overlapping, and it is
     * cleared by the upload's callbacks.
     */
    private boolean isPlanning, isUpload;

    private Polyline polyline;

    /**
     * Set in initView. The null check before correcting a batch also covers the case where it was
     * never set.
     */
    private LBSTraceClient lbsTraceClient;
    /**
     * Last point of the previous corrected batch. The first point of the next batch is measured
     * from it, so the gap between batches is counted. It is null before the first batch and after
     * reduction.
     */
    private LatLng start;


    private ArrayList<Float> vList = new ArrayList<>();
    private ArrayList<LatLonPoint> latLonPoints = new ArrayList<>();
    /**
     * Accepted fixes waiting for trace correction. They are sent five at a time when correction is
     * on.
     */
    List<TraceLocation> traceLocationList = new ArrayList<>();

    /**
     * Stays false until the dictionary reply is "1". Fixes before that reply, or after a failed
     * request, follow the direct path that draws each point at once.
     */
    private boolean lbsTraceTag = false;

    /**
     * Reads the "lbsTrace" dictionary group. Only the first entry's default value counts, and "1"
     * turns trace correction on. It uses the subscribe overload without a loading dialog, so the
     * switch loads in the background.
     */
    private void lbsTrace() {
        HttpParams httpParams = new HttpParams(URLs.GET_CARHOUSE_SYS_DIC_URL);
        httpParams.getMap().put("sdGroupid", "lbsTrace");
        Map<String, String> requestSign = ECodeUtils.encryptionCode(httpParams.getMap());
        Api.setSubscribe(service.getCarHouseSysDic(URLs.GET_CARHOUSE_SYS_DIC_URL, requestSign), new SubscriberCallBack<Response<List<CarHouseSysDicBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<CarHouseSysDicBean>> t) {
                if (ObjectUtils.isNotEmpty(t.module)) {
                    List<CarHouseSysDicBean> list = t.module;
                    if (CollectionUtils.isNotEmpty(list) && !list.isEmpty()) {
                        if (StringUtils.equals("1", list.get(0).getDefaultValue())) {
                            //1开启
                            lbsTraceTag = true;
                        }
                        MLog.e("lbsTrace=" + lbsTraceTag);
                    }
                }

            }
        });
    }

    /**
     * Turns each good fix into route data, but only while recording. The first fix just becomes
     * the reference point and is queued. Later fixes are accepted only if the step from the
     * reference point is above 0 and below 2000 m, accuracy is under 100 m and AMap rates the fix
     * as highly trusted. Accepted fixes either go straight into distance, queue and polyline, or
     * are buffered for correction. In both cases the reference point moves to the accepted fix,
     * and rejected fixes leave it where it was.
     */
    private void location(AMapLocation aMapLocation) {
        if (isPlanning) {
            if (oldAMapLocation == null) {
                oldAMapLocation = aMapLocation;
                LatLng latLng = new LatLng(oldAMapLocation.getLatitude(), oldAMapLocation.getLongitude());
                uploadList.add(latLng);
            } else {
                // oldLatLng is built lazily from the reference fix, because the first-fix branch
                // only sets oldAMapLocation.
                if (oldLatLng == null) {
                    oldLatLng = new LatLng(oldAMapLocation.getLatitude(), oldAMapLocation.getLongitude());
                }

                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Example of the filter: a 15 m step at 20 m accuracy with high trust is accepted.
                // A 0 m step, 150 m accuracy, or a 2500 m jump is rejected, and the next fix is
                // still measured from the old point.
                float val = AMapUtils.calculateLineDistance(oldLatLng, latLng);
                float accuracy = aMapLocation.getAccuracy();
                MLog.e(TAG, "当前合理的路程：" + val + ",精确度：" + aMapLocation.getAccuracy()
                        + ",定位的质量：" + aMapLocation.getLocationQualityReport().getGPSStatus()
                        + ",定位的质量：" + aMapLocation.getLocationQualityReport().getAdviseMessage()
                        + ",获取海拔高度：" + aMapLocation.getAltitude()
                        + ",获取方向角：" + aMapLocation.getBearing()
                        + ",获取定位提供者：" + aMapLocation.getProvider()
                        + ",获取当前速度：" + aMapLocation.getSpeed()
                        + ",室内室外：" + aMapLocation.getConScenario()
                        + ",可信度结果=" + aMapLocation.getTrustedLevel());

                // Speed is updated from every fix, even rejected ones, so the speed label can
                // change while the distance stays the same.
                speed = aMapLocation.getSpeed();

//            加点
                if (val > 0 && val < 2000 && accuracy < 100 && aMapLocation.getTrustedLevel() == AMapLocation.TRUSTED_LEVEL_HIGH) {
                    if (lbsTraceTag) {
                        oldLatLng = latLng;
                        oldAMapLocation = aMapLocation;

                        final TraceLocation traceLocation = new TraceLocation();
                        traceLocation.setSpeed(aMapLocation.getSpeed());
                        traceLocation.setLatitude(latLng.latitude);
                        traceLocation.setLongitude(latLng.longitude);
                        traceLocation.setBearing(aMapLocation.getBearing());
                        // The timestamp is the time the fix is handled, rounded through the
                        // date-string format, and not the fix's own time.
                        traceLocation.setTime(DateUtils.parseDateLong(DateUtils.getFullNowTime()));
                        traceLocationList.add(traceLocation);

                        // Once the fifth point is buffered, size is 5 and the batch is sent.
                        // Copying and then clearing lets the next fixes start a new batch while
                        // this request is still pending.
                        if (traceLocationList.size() > 4) {

                            List<TraceLocation> localist = new ArrayList<>();
                            localist.addAll(traceLocationList);
                            traceLocationList.clear();

                            if (lbsTraceClient != null) {
                                //lineID 同一轨迹，保证多次调用 lineID一致
                                lbsTraceClient.queryProcessedTrace(1, localist, LBSTraceClient.TYPE_AMAP, new TraceListener() {
                                    @Override
                                    public void onRequestFailed(int lineID, String errorInfo) {
                                        MLog.e("当前合理的路程纠偏失败=" + new Gson().toJson(errorInfo));
                                        // The raw points of the batch are used instead, so they are
                                        // still drawn, uploaded and counted.
                                        List<LatLng> rawPoints = new ArrayList<>();
                                        for (TraceLocation item : localist) {
                                            rawPoints.add(new LatLng(item.getLatitude(), item.getLongitude()));
                                        }
                                        // The raw batch goes through the same path as a corrected
                                        // one. The distance and waiting-time arguments passed here
                                        // are ignored, because onFinished works out the distance
                                        // itself.
                                        onFinished(lineID, rawPoints, 0, 0);
                                    }

                                    @Override
                                    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
                                    }

                                    // Adds up the corrected distance. The first point is measured
                                    // from start, the end of the previous batch, and each later
                                    // point from the one before it. Example: with start null,
                                    // points A, B and C spaced 10 m and 12 m give 22 m. If the
                                    // next batch begins 5 m from C, that batch adds 5 m plus its
                                    // own spacing. The points are then queued, drawn and added to
                                    // mileage.
                                    @Override
                                    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int watingtime) {
                                        MLog.e("当前合理的路程纠偏成功=" + new Gson().toJson(linepoints));
                                        double later = 0D;
                                        if (CollectionUtils.isNotEmpty(linepoints) && !linepoints.isEmpty()) {
                                            for (int i = 0; i < linepoints.size(); i++) {
                                                // 第一个点接上一批纠偏结果的终点
                                                float val1 = 0f;
                                                if (i == 0) {
                                                    if (ObjectUtils.isNotEmpty(start)) {
                                                        LatLng latLng1 = linepoints.get(i);
                                                        val1 = AMapUtils.calculateLineDistance(start, latLng1);
                                                    }
                                                } else {
                                                    val1 = AMapUtils.calculateLineDistance(linepoints.get(i - 1), linepoints.get(i));
                                                }
                                                later = later + val1;
                                            }
                                            // start must be updated before the next batch returns,
                                            // or the gap between the two batches would be missed
                                            // or counted again.
                                            start = linepoints.get(linepoints.size() - 1);
                                            uploadList.addAll(linepoints);
                                            drawLine(linepoints);

                                            // The counter labels are not refreshed here. They
                                            // catch up on the next fix or on the next one-second
                                            // timer tick.
                                            mileage += later;
                                        }
                                        MLog.e("当前合理的路程纠偏成功距离=" + later);
                                    }
                                });

                            }
                        }
                    } else {
                        oldLatLng = latLng;
                        oldAMapLocation = aMapLocation;
                        mileage += val;
                        uploadList.add(latLng);
                        drawLine(latLng);
                    }


                }

                // Runs for every fix after the first, accepted or not, so the speed label follows
                // each fix.
                setTimeAndMileage();
            }

            // An upload runs once at least five points are queued and no earlier upload is
            // outstanding. The queue is copied and cleared first, so points from later fixes are
            // kept for the next upload. isUpload goes back to false when the request completes.
            if (CollectionUtils.size(uploadList) >= 5 && !isUpload) {
                isUpload = true;
                List<LatLng> list = new ArrayList<>();
                list.addAll(uploadList);
                uploadList.clear();
                uploadService(false, 2, list);
            }
        }

    }

    /**
     * AMap polylines are extended by rebuilding them: the current options are read, the new points
     * appended, the old line removed and a new one added from the options. Only the first call
     * sets the width of 20, the colour and zIndex 10, and the copied options carry them from then
     * on.
     */
    private void drawLine(List<LatLng> linepoints) {
        if (polyline == null) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polyline = gaodeAmap.mAMap.addPolyline(polylineOptions.addAll(linepoints).width(20f)
                    .color(Color.parseColor("#75D126"))
                    .zIndex(10));
        } else {
            PolylineOptions polylineOptions = polyline.getOptions();
            polylineOptions.addAll(linepoints);
            polyline.remove();
            polyline = gaodeAmap.mAMap.addPolyline(polylineOptions);
        }
    }

    /**
     * Merges the given points into the stored path and sends the whole route again, not just the
     * new points. If drawArea cannot be parsed, a new bean tagged with the project id is used. The
     * merged JSON is written back into the bean before the request is made, so the local copy
     * already holds these points even if the upload fails. All bean fields go out through
     * object2Map, together with mileage as drawProp and the two flags. Both callers pass false and
     * 2.
     */
    private void uploadService(boolean moveFlag, int finishFlag, List<LatLng> list) {
        if (querySurveyMapDrawBean != null) {
            DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(querySurveyMapDrawBean.getDrawArea());
            if (drawAreaBean == null) {
                drawAreaBean = new DrawAreaBean();
                String projectId = Storage.getInstance().getProjectId();
                if (!TextUtils.isEmpty(projectId)) {
                    drawAreaBean.setRegionProjectId(projectId);
                }
            }

            List<List<String>> paths = drawAreaBean.getPath();

            if (paths == null) {
                paths = new ArrayList<>();
            }

            for (LatLng item : list) {
                // Each point is turned into path entries by latLng2List and appended in order
                // after the existing path.
                paths.addAll(FootPrintUtils.latLng2List(item));
            }

            // The caller's list is emptied here, which is why both callers pass a copy and not
            // uploadList itself.
            list.clear();

            drawAreaBean.setPath(paths);
            drawAreaBean.setDrawStyleType("1");
            drawAreaBean.setMileage(mileage);
            drawAreaBean.setTimeCount(timeCount);


            String drawArea = GsonUtils.toJson(drawAreaBean);


            Map<String, Object> objectMap = FootPrintUtils.object2Map(querySurveyMapDrawBean);
            if (!TextUtils.isEmpty(drawArea)) {
                querySurveyMapDrawBean.setDrawArea(drawArea);
                objectMap.put("drawArea", drawArea);
            }

            // drawProp is stored as a string on the bean but sent as a number in the request.
            querySurveyMapDrawBean.setDrawProp(mileage + "");
            objectMap.put("drawProp", mileage);
            objectMap.put("moveFlag", moveFlag);
            objectMap.put("finishFlag", finishFlag);

            HttpParams httpParams = new HttpParams(URLs.UPDATE_SURVEY_MAP_DRAW_URL);
            httpParams.getMap().putAll(objectMap);
            Map<String, String> requestSign = ECodeUtils.encryptionCode(httpParams.getMap());

            // A null dialog makes this upload run without a loading indicator, so periodic uploads
            // do not block the screen.
            Api.setSubscribe(
                    service.updateSurveyMapDraw(URLs.UPDATE_SURVEY_MAP_DRAW_URL, requestSign),
                    null,
                    new ProgressSubscriberCallBack<Response<Object>>() {
                        @Override
                        public void onError(ApiException e) {
                            // On error isUpload is always cleared, so the next batch can try
                            // again. The failed points are still in the bean's drawArea and go out
                            // with the next full upload.
                            isUpload = false;
                            if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                ToastUtils.show(e.getDisplayMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Response<Object> response) {
                            if (AddLineMapDialog.this.activity != null && !AddLineMapDialog.this.activity.isFinishing()) {
                                // On success isUpload is cleared only while the activity is alive.
                                // Once it has finished, the flag stays set.
                                isUpload = false;
                            }
                        }
                    });
        }


    }

    /**
     * Same rebuild-and-replace pattern as the list overload, for the direct path that adds one
     * point per accepted fix.
     */
    private void drawLine(LatLng latLng) {

        if (polyline == null) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polyline = gaodeAmap.mAMap.addPolyline(polylineOptions.add(latLng).width(20f)
                    .color(Color.parseColor("#75D126"))
                    .zIndex(10));
        } else {
            PolylineOptions polylineOptions = polyline.getOptions();
            polylineOptions.add(latLng);
            polyline.remove();
            polyline = gaodeAmap.mAMap.addPolyline(polylineOptions);
        }
    }

    /**
     * Subscription of the one-second timer. stopTime disposes it.
     */
    private Disposable disposable;
    private Intent serviceIntent;
    /**
     * Seconds recorded so far. The timer adds to it, it is restored on resume, it is uploaded with
     * the path, and reduction sets it back to zero.
     */
    private int timeCount;
    LatLng oldLatLng;
    /**
     * The server record of the active route. Null means no route. Start, footprint saving,
     * uploads, the finish menu and reduction all check or replace it.
     */
    private QuerySurveyMapDrawBean querySurveyMapDrawBean;

    /**
     * Starts AddLineService, as a foreground service on Android O and later as the platform
     * requires, then ticks every second on the main thread. The interval's first emission comes at
     * once, so timeCount goes up as soon as recording starts or resumes: starting from 0, the
     * label shows 1 immediately.
     */
    private void startTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(serviceIntent);
        } else {
            activity.startService(serviceIntent);
        }
        disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    MLog.e(TAG, "定时器已经开启timeCount:" + timeCount);
                    timeCount++;
                    setTimeAndMileage();
                });
    }

    /**
     * Speed arrives in metres per second and is shown in km/h: 2.5 m/s times 3600 divided by 1000
     * gives 9.00. Mileage is formatted as it is stored, in metres, with two decimals.
     */
    private void setTimeAndMileage() {
        timeTextView.setText(TimeUtil.int2FormatStr(timeCount));
        roadTextView.setText(FootPrintUtils.twoDecimalPrint(mileage));
        speedTextView.setText(FootPrintUtils.twoDecimalPrint(speed * 3600 / 1000));
    }

    /**
     * Both steps are guarded, so stopTime is safe to call before any recording has started.
     */
    private void stopTime() {
        if (disposable != null) {
            disposable.dispose();
        }

        if (serviceIntent != null) {
            activity.stopService(serviceIntent);
        }
    }

    /**
     * Host callbacks: take or pick a photo for a footprint, and release the dialog. Each call site
     * checks for null, so an unset callback simply skips these actions.
     */
    private AddLineMapCallBackInterface addLineMapCallBackInterface;

    public void setAddLineMapCallBackInterface(AddLineMapCallBackInterface addLineMapCallBackInterface) {
        this.addLineMapCallBackInterface = addLineMapCallBackInterface;
    }

    /**
     * The base call already cancels the dialog. While recording, only dismiss runs: the timer and
     * foreground service are not stopped here, so recording can carry on while the host reshows
     * the dialog. When not recording, the host is asked to release it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isPlanning) {
            dismiss();
        } else {
            if (addLineMapCallBackInterface != null) {
                addLineMapCallBackInterface.releaseDialog();
            }
        }
    }

    /**
     * Must be called by the host. It unregisters from EventBus, stops the timer and service,
     * removes the polyline and markers and destroys the map. Any exception during teardown is
     * printed and swallowed, so the steps after the failing one are skipped.
     */
    public void onDestroy() {
        MLog.e(TAG, "========onDestroy======");
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }

        try {
            stopTime();
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }

            gaodeAmap.setLocationChangedTag(false);
            gaodeAmap.setRemovePolyline();
            removeAllMarker();

            if (gaodeAmap != null) {
                gaodeAmap.amapDestory();
            }

            mapView = null;
            gaodeAmap = null;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every footprint marker from the map and empties the list, so a reload never leaves
     * duplicate markers behind.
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
     * Handles app-wide events on the main thread. Code -1231 shows a toast and asks the host to
     * release the dialog. Code -1233 closes the open info window and reloads the markers from the
     * server. Code -888 only asks for release. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        if (anyEventType == null) {
            return;
        }

        if (anyEventType.getEventCode() == -1231) {
            ToastUtils.show("保存成功");
            if (addLineMapCallBackInterface != null) {
                addLineMapCallBackInterface.releaseDialog();
            }
        } else if (anyEventType.getEventCode() == -1233) {
            hideInfoWindow();

            // Clearing the markers here empties the map at once. getAllFootPrintMarker clears
            // again only when its reply arrives, and does not clear at all if the request fails.
            removeAllMarker();

            getAllFootPrintMarker();
        } else if (anyEventType.getEventCode() == -888) {
            if (addLineMapCallBackInterface != null) {
                addLineMapCallBackInterface.releaseDialog();
            }
        }
    }

    /**
     * Returning null from getInfoWindow makes AMap call getInfoContents and show that view inside
     * its default window frame.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }
    };

    /**
     * One-shot flag. After a marker is chosen from the cluster list, it makes that marker's next
     * window the single view. getInfoWindowView resets it right away.
     */
    private boolean isSeeSingeMarker = false;

    /**
     * Builds the window for a tapped marker. Nearby footprint markers are collected by
     * getListForOtherList. If two or more are found and the single view was not forced, a list
     * view is returned. Example: three overlapping markers give a three-row list, and choosing a
     * row sets the flag and reopens that marker's window as the single view. Otherwise a new
     * single view is inflated each time and filled from the marker's bean.
     */
    private View getInfoWindowView(Marker marker) {
        Object object = marker.getObject();
        List<Object> list = FootPrintUtils.getListForOtherList(marker.getPosition(), null, footPrintMarkerList);
        MLog.e(TAG, "测试当前范围内数据：" + CollectionUtils.size(list));

        if (!CollectionUtils.isEmpty(list) && CollectionUtils.size(list) != 1 && !isSeeSingeMarker) {
            return createListView(marker, list);
        } else {
            // Reached when zero or one nearby marker is found, or when the flag forces the single
            // view. The flag is reset here so the next tap clusters again.
            isSeeSingeMarker = false;
        }

        infoWindowLayout = LayoutInflater.from(activity).inflate(R.layout.location_view_foot_print_point, null);
        DecorViewHelper.getInstance().apply(infoWindowLayout);
        infoTitleTextView = infoWindowLayout.findViewById(R.id.infoTitleTextView);
        infoPointImageView = infoWindowLayout.findViewById(R.id.infoPointImageView);
        infoPointBottomLayout = infoWindowLayout.findViewById(R.id.infoPointBottomLayout);
        remarkLinearLayout = infoWindowLayout.findViewById(R.id.remarkLinearLayout);
        infoPointRemarkTextView = infoWindowLayout.findViewById(R.id.infoPointRemarkTextView);
        infoPointEditTextView = infoWindowLayout.findViewById(R.id.infoPointEditTextView);
        infoPointNavTextView = infoWindowLayout.findViewById(R.id.infoPointNavTextView);

        // Remark row and bottom actions start hidden and are shown only when the marker carries a
        // footprint bean with that data.
        remarkLinearLayout.setVisibility(View.GONE);

        infoPointImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each click handler checks the marker object's type again, so a marker without a
                // footprint bean does nothing when tapped.
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    FootPrintUtils.goSeeImage(activity, ((QuerySurveyMapMarkByDrawBean) object).getMarkImgUrl());
                }
            }
        });

        infoPointEditTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "点击了编辑：" +
                        (object instanceof QuerySurveyMapMarkByDrawBean) +
                        ",还是：" +
                        (object instanceof QuerySurveyMapDrawBean));

                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object", (QuerySurveyMapMarkByDrawBean) object);
                    ARouter.getInstance()
                            .build("/location/EditFootprintActivity")
                            .withBundle("Bundle", bundle)
                            .withBoolean("sourceType", true)
                            .navigation(context);
                }
            }
        });

        infoPointNavTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    LatLng latLng = new LatLng(((QuerySurveyMapMarkByDrawBean) object).getLat(), ((QuerySurveyMapMarkByDrawBean) object).getLon());
                    FootPrintUtils.navMap(activity, latLng, ((QuerySurveyMapMarkByDrawBean) object).getAddress());
                }
            }
        });

        // The image, edit and navigate actions stay hidden unless the marker object is a footprint
        // bean.
        infoPointBottomLayout.setVisibility(View.GONE);

        if (object instanceof QuerySurveyMapMarkByDrawBean) {
            infoPointBottomLayout.setVisibility(View.VISIBLE);

            QuerySurveyMapMarkByDrawBean querySurveyMapMarkByDrawBean = (QuerySurveyMapMarkByDrawBean) object;
            infoTitleTextView.setText(StrUtil.getDefaultValue(querySurveyMapMarkByDrawBean.getMarkName()));

            String remark = querySurveyMapMarkByDrawBean.getMarkRemark();
            if (!TextUtils.isEmpty(remark)) {
                infoPointRemarkTextView.setText(remark);
                remarkLinearLayout.setVisibility(View.VISIBLE);
            }

            String imgUrl = querySurveyMapMarkByDrawBean.getMarkImgUrl();
            // An empty image URL hides the image view, so no empty placeholder is shown.
            if (TextUtils.isEmpty(imgUrl)) {
                infoPointImageView.setVisibility(View.GONE);
            } else {
                infoPointImageView.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImage(activity, infoPointImageView, imgUrl);
            }

        }
        return infoWindowLayout;
    }


    /**
     * Only the window recorded in currentMarker is closed. With no marker chosen yet, nothing
     * happens.
     */
    private void hideInfoWindow() {
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
    }

    private ConstraintLayout bottomConstraintLayout;
    private ImageView pauseImageView;
    private TextView pauseTextView;


    /**
     * A tap on a marker whose window is already open does nothing. Otherwise the marker becomes
     * current. When not recording, the camera recentres on it at the current zoom; while
     * recording, the camera stays on the user. Then the window opens, and its content comes from
     * the info window adapter.
     */
    @Override
    public void getMarkerClick(Marker marker) {
        if (!marker.isInfoWindowShown()) {
            currentMarker = marker;
            if (!isPlanning) {
                gaodeAmap.changeCameraLocation(marker.getPosition(), gaodeAmap.mAMap.getCameraPosition().zoom);
            }
            currentMarker.showInfoWindow();
        }
    }


    /**
     * Builds the cluster list with a new adapter each time. Tapping a row checks the index against
     * the list, hides the current window, finds the marker for that bean in footPrintMarkerList,
     * makes it current and opens its window with the single view forced. If no marker matches, the
     * list simply closes.
     */
    private View createListView(Marker marker, List<Object> list) {
        listInfoWindowLayout = LayoutInflater.from(activity).inflate(R.layout.location_view_foot_print_list, null);
        DecorViewHelper.getInstance().apply(listInfoWindowLayout);
        RecyclerView listRecyclerView = listInfoWindowLayout.findViewById(R.id.listRecyclerView);
        listInfoWindowAdapter = new ListInfoWindowAdapter();
        listInfoWindowAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CollectionUtils.size(list) > position) {
                Object object = list.get(position);
                hideInfoWindow();
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    Marker marker1 = FootPrintUtils.getFootPrintMarker((QuerySurveyMapMarkByDrawBean) object, footPrintMarkerList);
                    if (marker1 != null) {
                        currentMarker = marker1;
                        isSeeSingeMarker = true;
                        marker1.showInfoWindow();
                    }
                }
            }
        });

        if (listRecyclerView != null) {
            listRecyclerView.setAdapter(listInfoWindowAdapter);
        }

        // Data is set after the adapter is attached. A missing RecyclerView in the layout leaves
        // the adapter filled but not shown.
        listInfoWindowAdapter.setNewData(list);

        return listInfoWindowLayout;
    }
}
