/*
 * Draws a live operations map on an AMap view and keeps its markers in step with data lists
 * inherited from the parent activity: unclosed events, followed staff, law officers, three worker
 * groups, vehicles, sample areas, lines and points, and today's sample records. Every camera stop
 * drives the redraw. Person and vehicle layers draw only at zoom 18 and above, and samples switch
 * to a cluster overlay below zoom 15. Events, the three worker groups, samples and today's records
 * are matched by id against marker lists on an RxJava io thread, while law and vehicle layers run
 * on the calling thread. A per-layer isDraw flag makes overlapping calls return early. Clicks
 * enlarge the tapped marker through bigMarker and fill an info panel, and destroyClean tears all
 * of it down.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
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
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.commons.LatLngBean;
import com.obravik.lc_library.R;
import com.obravik.lc_library.cluster.sample.LcClusterOverlayS;
import com.obravik.lc_library.cluster.sample.LcClusterS;
import com.obravik.lc_library.dialog.LcUnCloseEventDetailDialog;
import com.obravik.lc_library.utils.ColorUtils;
import com.obravik.lc_library.utils.NavigationUtils;
import com.obravik.network_library.model.LcCarList;
import com.obravik.network_library.model.LcEmpList;
import com.obravik.network_library.model.LcFollowEventListBean;
import com.obravik.network_library.model.LcLawListBean;
import com.obravik.network_library.model.LcNotCloseEventListBean;
import com.obravik.network_library.model.LcSampleListBean;
import com.obravik.network_library.model.LcSampleStyleConfigBean;
import com.obravik.network_library.model.login.LoginBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import decor.DecorViewHelper;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/longcheng/LcMapRealtimeActivity")
@SuppressLint("CheckResult")
public class LcMapRealtimeActivity extends AbsLcMapRealtimeActivity {
    /**
     * Last heading the sensor listener accepted. It starts at 0 and is the reference for the 2°
     * change threshold, so a first reading of 1° is ignored and a first reading of 3° is accepted.
     */
    private float sensorDec = 0;
    /**
     * Zoom seen at the previous camera stop. It starts at 0f, so the first camera stop always
     * counts as a zoom change and removes any selected sample overlay.
     */
    private float mapZoomTemp;
    /**
     * Kept in a field so destroyClean can unregister the same listener instance that createSensor
     * registered.
     */
    private SensorEventListener sensorListener;

    /**
     * Builds the map wrapper, applies the custom style, centres on the project and registers the
     * three listeners that drive every later redraw: map click, camera stop and marker click.
     */
    @Override
    public void initMap() {
        gaodeAmap = new CommonGaoDeAMap(this, mapView, true, false, true, this, null);
        gaodeAmap.mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath("file:///android_asset/style.data")
                .setStyleExtraPath("file:///android_asset/style_extra.data"));
        // Rotation gestures are turned on, so users can spin the map. That is why the follow
        // markers carry their own rotate angles instead of assuming north is up.
        gaodeAmap.mAMap.getUiSettings().setRotateGesturesEnabled(true);
        //定位
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        // The camera is centred only when both project coordinates are non-empty and neither is
        // the literal "0". A value such as "abc" passes these checks and then makes
        // Double.parseDouble throw NumberFormatException, which this method does not catch.
        if (!StringUtils.isEmpty(projectInfo.getPositionLat()) && !StringUtils.isEmpty(projectInfo.getPositionLon())
                && !"0".equals(projectInfo.getPositionLat()) && !"0".equals(projectInfo.getPositionLon())) {
            LatLng latLngRole = new LatLng(Double.parseDouble(projectInfo.getPositionLat()), Double.parseDouble(projectInfo.getPositionLon()));
            // Zoom 18 matches the threshold at which person and vehicle layers are drawn, so the
            // first view already shows them once the camera settles.
            gaodeAmap.changeCameraLocation(latLngRole, 18f);
        }
        gaodeAmap.mAMap.setOnMapClickListener(this::onMapClick);
        // All redraw work sits in onCameraChangeFinish, so each pan or pinch triggers one pass
        // after the gesture ends instead of one pass per animation frame. onCameraChange is left
        // empty for that reason.
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                float zoom = cameraPosition.zoom;
                // Only a zoom change drops the selected sample overlay. A pure pan keeps it,
                // because the overlay is a separate marker at a fixed coordinate and stays valid
                // while the scale is the same.
                if (mapZoomTemp != zoom) {
                    removeSampleCenterMarker();
                }
                mapZoomTemp = zoom;
                // Open popup menus are closed on every stop, since their screen positions no
                // longer match the markers they were attached to.
                hideHwMenuWindow();
                hideSampleMenuWindow();
                // Code -1171 with an empty payload goes out through EventBusUtils at every camera
                // stop, before any marker work starts.
                EventBusUtils.post(-1171, "");
                VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
                LatLng latLng = visibleRegion.farLeft;
                //可见区域缩放级别
                if (zoom >= 18) {
                    // Example: a stop at zoom 17.9 takes the remove branch and clears all five
                    // layers, while a stop at 18.0 builds them. Each create method also rechecks
                    // zoom 18 itself, so a direct call outside this listener keeps the same rule.
                    createLawMarkers();
                    createHwWorkerMarkers();
                    createHwManagerMarkers();
                    createHwTeamsMarkers();
                    createHwCarMarkers();
                } else {
                    removeLawMarkers();
                    removeHwWorkerMarkers();
                    removeHwManagerMarkers();
                    removeHwTeamsMarkers();
                    removeHwCarMarkers();
                }
                // These three layers run at every zoom level. Each one picks its own detail
                // inside, for example samples cluster below 15 and show labelled views from 18.
                createEventMarkers();
                createSampleAreas2();
                createSampleTodayRecord();
            }
        });
        gaodeAmap.mAMap.setOnMarkerClickListener(this::onMarkerClick);
        // With a floor of 13 and clustering below 15, the cluster overlay is only ever seen in the
        // 13–15 zoom band.
        gaodeAmap.mAMap.setMinZoomLevel(13f);
    }

    @Override
    public void createEventMarkers() {
        try {
            // A draw already in flight turns this call into a no-op, so an empty list cannot clear
            // markersEvent under the background pass. The next camera stop calls it again.
            if (isDrawEvent) return;
            // Because this check comes before the isCheckEvent test, an empty list clears every
            // event marker even while the event layer is switched off.
            if (ObjectUtils.isEmpty(listEvent)) {
                removeEventMarkers();
                return;
            }
            //关闭了工程事件
            if (!isCheckEvent) return;

            // The visible bounds are read here on the main thread and captured by the lambda, so
            // the background pass works on the region as it was when the camera stopped, even if
            // the user keeps panning.
            VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            // The flag is raised only after every early return, so those returns never leave it
            // set. From here on, the pass end, the error callback or the catch block must clear
            // it.
            isDrawEvent = true;

            //超时事件
            BitmapDescriptor b1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_event_overtine);
            //待完成事件
            BitmapDescriptor b2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_event_todo);

            // syncEventMarkers runs on the Schedulers.io() scheduler. Only the error callback
            // matters, and it just releases the isDrawEvent guard.
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // b1 is the overtime icon and b2 the to-do icon. Both descriptors are built on the
                // main thread and shared by every marker the pass creates or updates.
                syncEventMarkers(latLngBounds, b1, b2, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            res -> {
                            },
                            err -> {
                                onEventDrawError(err);
                            }
                    );
        } catch (Exception e) {
            // Clears the guard if anything before the subscription throws, for example a failing
            // projection call, so the next camera stop can try again.
            isDrawEvent = false;
            e.printStackTrace();
        }
    }

    /**
     * 同步事件
     */
    private void syncEventMarkers(LatLngBounds latLngBounds, BitmapDescriptor b1, BitmapDescriptor b2, ObservableEmitter<String> emitter) throws Exception {
        //移除列表中已不存在的
        for (int i = markersEvent.size() - 1; i >= 0; i--) {
            // First pass: walks markersEvent from the end so that removing index i never shifts a
            // marker still waiting to be visited. A marker survives only if its bean id still
            // appears in listEvent. Testing isCheckEvent on every step lets a layer switched off
            // mid-pass stop early.
            if (!isCheckEvent) return;
            Marker marker = markersEvent.get(i);
            LcNotCloseEventListBean o1 = (LcNotCloseEventListBean) marker.getObject();
            int index = -1;
            for (LcNotCloseEventListBean o : listEvent) {
                if (StringUtils.equals(o1.getId(), o.getId())) {
                    // index is used only as a found flag here. Any value other than -1 keeps the
                    // marker.
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                marker.remove();
                markersEvent.remove(i);
            }
        }

        // Second pass: for each event bean, the code either updates its marker, removes it because
        // it left the view, or creates a new marker if the event is visible.
        for (int i = 0; i < listEvent.size(); i++) {
            if (!isCheckEvent) return;

            // An empty or non-numeric coordinate makes parseDouble throw inside the Observable.
            // RxJava routes that to the error callback, which clears isDrawEvent, and the beans
            // after this one are not processed in this pass.
            double lat = Double.parseDouble(listEvent.get(i).getPositionLat());
            double lng = Double.parseDouble(listEvent.get(i).getPositionLon());
            LatLng latLng = new LatLng(lat, lng);
            int index = -1;

            // The search runs from the end and stops at the first match, so if two markers carry
            // the same id, the later one in the list is the one updated.
            for (int j = markersEvent.size() - 1; j >= 0; j--) {
                LcNotCloseEventListBean o = (LcNotCloseEventListBean) markersEvent.get(j).getObject();
                if (StringUtils.equals(o.getId(), listEvent.get(i).getId())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                Marker marker = markersEvent.get(index);
                LcNotCloseEventListBean o = (LcNotCloseEventListBean) marker.getObject();
                // The position is written only when latitude or longitude actually differs, which
                // skips needless map updates for events that did not move.
                if (latLngBounds.contains(latLng)) {
                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    // The icon is swapped only when the stored bean's timeoutState differs from
                    // the new one. Example: stored "0" and new "1" sets b1 (overtime). Stored "1"
                    // and new "0" sets b2 (to-do). Equal states keep the current icon.
                    if (!StringUtils.equals(o.getTimeoutState(), listEvent.get(i).getTimeoutState())) {
                        if (StringUtils.equals("1", listEvent.get(i).getTimeoutState())) {
                            marker.setIcon(b1);
                        } else {
                            marker.setIcon(b2);
                        }
                    }
                    // Storing the fresh bean means the next pass compares timeoutState against the
                    // latest data, and a click on the marker opens the dialog with current
                    // details.
                    marker.setObject(listEvent.get(i));
                } else {
                    // Markers that leave the view are deleted instead of hidden. If the event
                    // scrolls back into view later, it goes through the create branch again.
                    marker.remove();
                    markersEvent.remove(index);
                }
            } else {
                // Events outside the captured bounds get no marker at all, so the marker count
                // follows what is on screen rather than the size of listEvent.
                if (latLngBounds.contains(latLng)) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    if (bigMarker != null && bigMarker.getObject() instanceof LcNotCloseEventListBean) {
                        LcNotCloseEventListBean o = (LcNotCloseEventListBean) bigMarker.getObject();
                        if (StringUtils.equals(listEvent.get(i).getId(), o.getId())) {
                            if (StringUtils.equals("1", listEvent.get(i).getTimeoutState())) {
                                markerOptions.icon(b1);
                            } else {
                                markerOptions.icon(b2);
                            }
                        }
                    } else {
                        // With no enlarged event marker, the icon follows timeoutState: "1" gives
                        // the overtime icon b1, and every other value, including null, gives the
                        // to-do icon b2.
                        if (StringUtils.equals("1", listEvent.get(i).getTimeoutState())) {
                            markerOptions.icon(b1);
                        } else {
                            markerOptions.icon(b2);
                        }
                    }

                    // An anchor of (0.5, 0.8) puts the coordinate 80% of the way down the icon,
                    // horizontally centred.
                    markerOptions.anchor(0.5f, 0.8f);
                    Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                    marker.setObject(listEvent.get(i));
                    markersEvent.add(marker);
                }
            }
        }

        // The flag is released only when both passes finish. Early returns caused by the layer
        // being switched off exit before this line.
        isDrawEvent = false;
    }

    /**
     * Receives any exception thrown by syncEventMarkers, such as a bad coordinate string. It only
     * clears the guard, so the next camera stop retries with whatever listEvent then holds.
     */
    private void onEventDrawError(Throwable throwable) throws Exception {
        isDrawEvent = false;
    }

    @Override
    public void createFollowMarkers(List<LcFollowEventListBean.EmployeeInfoListBean> list) {
        try {
            // Unlike the event layer, follow markers are rebuilt in full each time: every old
            // follow marker is removed first, then one marker or marker pair is made per list
            // entry.
            if (isDrawFollow) return;
            isDrawFollow = true;
            // Removal happens synchronously on the caller's thread before the background build
            // starts, so the map shows no follow markers until the io work adds the new ones.
            removeFollowMarkers();

            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // The login is read once per build. If it is null, no entry can match the
                    // current user and everyone is drawn with the single-marker layouts.
                    LoginBean loginBean = Storage.getInstance().getLoginInfo();
                    // zIndex starts at 333 and goes up by one for every marker added. Example: if
                    // the user's own entry comes first, its background gets 333, its photo 334 and
                    // the next person 335, so the photo always sits above its own background.
                    int zIndex = 333;
                    for (int i = 0; i < list.size(); i++) {
                        double lat = list.get(i).getLat();
                        double lng = list.get(i).getLon();
                        LatLng latLng = new LatLng(lat, lng);

                        // The current user's entry gets two markers instead of one: a rotatable
                        // background stored in markersFollowOwnBg and a photo marker stored in
                        // markersFollowOwnPhoto. The sensor listener rotates the background, and
                        // the click handler raises the photo.
                        if (loginBean != null && StringUtils.equals(list.get(i).getEmployeeId(), loginBean.getEmployerId())) {
                            // isMain "1" selects the layouts whose names end in 1. Any other
                            // value, including null, uses the plain layouts.
                            if (StringUtils.equals("1", list.get(i).getIsMain())) {

                                //1-1draw背景
                                View viewBg = View.inflate(LcMapRealtimeActivity.this, R.layout.view_marker_follow_own_bg1, null);
                                DecorViewHelper.getInstance().apply(viewBg);
                                MarkerOptions markerOptions1 = new MarkerOptions();
                                markerOptions1.anchor(0.5f, 0.5f);
                                markerOptions1.position(latLng);
                                markerOptions1.icon(BitmapDescriptorFactory.fromView(viewBg));
                                markersFollowOwnBg = gaodeAmap.mAMap.addMarker(markerOptions1);
                                float angle1 = 0f;
                                // An empty angle string stays 0. A non-numeric one makes
                                // parseFloat throw, and the build stops through onFollowDrawError
                                // with the markers added so far left on the map.
                                if (!StringUtils.isEmpty((list.get(i).getAngle()))) {
                                    angle1 = Float.parseFloat(list.get(i).getAngle());
                                }
                                // The marker is given 360 minus the heading. Example: an angle of
                                // "90" sets 270. The sensor listener later applies the same
                                // formula to live compass readings.
                                markersFollowOwnBg.setRotateAngle(360f - angle1);
                                markersFollowOwnBg.setObject(list.get(i));
                                markersFollowOwnBg.setZIndex(zIndex);
                                zIndex++;

                                //1-photo
                                View view1 = View.inflate(LcMapRealtimeActivity.this, R.layout.view_marker_follow_own_photo1, null);
                                DecorViewHelper.getInstance().apply(view1);
                                CircleImageView imageView1 = view1.findViewById(R.id.image_photo);
                                ImageView warImage1 = view1.findViewById(R.id.icon_warn);
                                // A photo is fetched only for URLs beginning with "http".
                                // Otherwise the photo view is hidden and the warning icon is shown
                                // in its place.
                                if (!StringUtils.isEmpty(list.get(i).getPhotoUrl()) && list.get(i).getPhotoUrl().startsWith("http")) {
                                    imageView1.setVisibility(View.VISIBLE);
                                    warImage1.setVisibility(View.GONE);
                                    //设置加载图片和异常图片
                                    BaseRequestOptions options = new RequestOptions();
                                    ((RequestOptions) options.placeholder(R.mipmap.icon_lc_head)).error(R.mipmap.icon_lc_head);
                                    // submit().get() blocks this io thread until Glide returns the
                                    // bitmap. The wait is needed because
                                    // BitmapDescriptorFactory.fromView takes a snapshot of the
                                    // view a few steps later, and the image has to be in place by
                                    // then.
                                    Bitmap bitpost = Glide.with(LcMapRealtimeActivity.this).asBitmap().load(list.get(i).getPhotoUrl()).apply(options).submit().get();
                                    imageView1.setImageBitmap(bitpost);
                                } else {
                                    imageView1.setVisibility(View.GONE);
                                    warImage1.setVisibility(View.VISIBLE);
                                }
                                MarkerOptions markerOptions4 = new MarkerOptions();
                                markerOptions4.anchor(0.5f, 0.5f);
                                markerOptions4.position(latLng);
                                // fromView captures the inflated view as a bitmap at this moment,
                                // so any change made to view1 after this call never reaches the
                                // marker.
                                markerOptions4.icon(BitmapDescriptorFactory.fromView(view1));
                                markersFollowOwnPhoto = gaodeAmap.mAMap.addMarker(markerOptions4);
                                markersFollowOwnPhoto.setObject(list.get(i));
                                markersFollowOwnPhoto.setZIndex(zIndex);
                                // After the user's pair, zIndex has moved up by two, so entries
                                // that follow are drawn above both the user's background and
                                // photo.
                                zIndex++;
                            } else {
                                //2-1draw背景
                                View viewBg = View.inflate(LcMapRealtimeActivity.this, R.layout.view_marker_follow_own_bg, null);
                                DecorViewHelper.getInstance().apply(viewBg);
                                MarkerOptions markerOptions1 = new MarkerOptions();
                                markerOptions1.anchor(0.5f, 0.5f);
                                markerOptions1.position(latLng);
                                markerOptions1.icon(BitmapDescriptorFactory.fromView(viewBg));
                                markersFollowOwnBg = gaodeAmap.mAMap.addMarker(markerOptions1);
                                float angle1 = 0f;
                                if (!StringUtils.isEmpty((list.get(i).getAngle()))) {
                                    angle1 = Float.parseFloat(list.get(i).getAngle());
                                }
                                markersFollowOwnBg.setRotateAngle(360f - angle1);
                                markersFollowOwnBg.setObject(list.get(i));
                                markersFollowOwnBg.setZIndex(zIndex);
                                zIndex++;

                                //2-photo
                                View view1 = View.inflate(LcMapRealtimeActivity.this, R.layout.view_marker_follow_own_photo, null);
                                DecorViewHelper.getInstance().apply(view1);
                                CircleImageView imageView1 = view1.findViewById(R.id.image_photo);
                                ImageView warImage1 = view1.findViewById(R.id.icon_warn);
                                if (!StringUtils.isEmpty(list.get(i).getPhotoUrl()) && list.get(i).getPhotoUrl().startsWith("http")) {
                                    imageView1.setVisibility(View.VISIBLE);
                                    warImage1.setVisibility(View.GONE);
                                    //设置加载图片和异常图片
                                    BaseRequestOptions options = new RequestOptions();
                                    ((RequestOptions) options.placeholder(R.mipmap.icon_lc_head)).error(R.mipmap.icon_lc_head);
                                    Bitmap bitpost = Glide.with(LcMapRealtimeActivity.this).asBitmap().load(list.get(i).getPhotoUrl()).apply(options).submit().get();
                                    imageView1.setImageBitmap(bitpost);
                                } else {
                                    imageView1.setVisibility(View.GONE);
                                    warImage1.setVisibility(View.VISIBLE);
                                }
                                MarkerOptions markerOptions4 = new MarkerOptions();
                                markerOptions4.anchor(0.5f, 0.5f);
                                markerOptions4.position(latLng);
                                markerOptions4.icon(BitmapDescriptorFactory.fromView(view1));
                                markersFollowOwnPhoto = gaodeAmap.mAMap.addMarker(markerOptions4);
                                markersFollowOwnPhoto.setObject(list.get(i));
                                markersFollowOwnPhoto.setZIndex(zIndex);
                                zIndex++;
                            }
                        } else if (StringUtils.equals("1", list.get(i).getIsMain())) {
                            View viewBg = View.inflate(LcMapRealtimeActivity.this, R.layout.view_marker_follow_head1, null);
                            DecorViewHelper.getInstance().apply(viewBg);
                            ImageView imageView = viewBg.findViewById(R.id.icon);
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_check_marker));
                            float angle = 0f;
                            if (!StringUtils.isEmpty((list.get(i).getAngle()))) {
                                angle = Float.parseFloat(list.get(i).getAngle());
                            }
                            // The arrow image is rotated by the angle itself, while the user's own
                            // background marker uses 360 minus the angle.
                            imageView.setRotation(angle);
                            CircleImageView imageView1 = viewBg.findViewById(R.id.image_photo);
                            ImageView warImage1 = viewBg.findViewById(R.id.icon_warn);
                            if (!StringUtils.isEmpty(list.get(i).getPhotoUrl()) && list.get(i).getPhotoUrl().startsWith("http")) {
                                imageView1.setVisibility(View.VISIBLE);
                                warImage1.setVisibility(View.GONE);
                                //设置加载图片和异常图片
                                BaseRequestOptions options = new RequestOptions();
                                ((RequestOptions) options.placeholder(R.mipmap.icon_lc_head)).error(R.mipmap.icon_lc_head);
                                Bitmap bitpost = Glide.with(LcMapRealtimeActivity.this).asBitmap().load(list.get(i).getPhotoUrl()).apply(options).submit().get();
                                imageView1.setImageBitmap(bitpost);
                            } else {
                                imageView1.setVisibility(View.GONE);
                                warImage1.setVisibility(View.VISIBLE);
                            }
                            // The snapshot is taken after the rotation and photo have been
                            // applied, so both appear in the marker icon.
                            BitmapDescriptor des = BitmapDescriptorFactory.fromView(viewBg);
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(des);
                            markerOptions.anchor(0.5f, 0.5f);
                            markerOptions.position(latLng);
                            Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                            marker.setObject(list.get(i));
                            marker.setZIndex(zIndex);
                            zIndex++;
                            // Collected in markersFollow so removeFollowMarkers can delete every
                            // non-self follow marker at the start of the next rebuild.
                            markersFollow.add(marker);
                        } else {
                            View viewBg = View.inflate(LcMapRealtimeActivity.this, R.layout.view_marker_follow_head, null);
                            DecorViewHelper.getInstance().apply(viewBg);
                            ImageView imageView = viewBg.findViewById(R.id.icon);
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_check_marker));
                            float angle = 0f;
                            if (!StringUtils.isEmpty((list.get(i).getAngle()))) {
                                angle = Float.parseFloat(list.get(i).getAngle());
                            }
                            imageView.setRotation(angle);
                            CircleImageView imageView1 = viewBg.findViewById(R.id.image_photo);
                            ImageView warImage1 = viewBg.findViewById(R.id.icon_warn);
                            if (!StringUtils.isEmpty(list.get(i).getPhotoUrl()) && list.get(i).getPhotoUrl().startsWith("http")) {
                                imageView1.setVisibility(View.VISIBLE);
                                warImage1.setVisibility(View.GONE);
                                //设置加载图片和异常图片
                                BaseRequestOptions options = new RequestOptions();
                                ((RequestOptions) options.placeholder(R.mipmap.icon_lc_head)).error(R.mipmap.icon_lc_head);
                                Bitmap bitpost = Glide.with(LcMapRealtimeActivity.this).asBitmap().load(list.get(i).getPhotoUrl()).apply(options).submit().get();
                                imageView1.setImageBitmap(bitpost);
                            } else {
                                imageView1.setVisibility(View.GONE);
                                warImage1.setVisibility(View.VISIBLE);
                            }
                            BitmapDescriptor des = BitmapDescriptorFactory.fromView(viewBg);
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(des);
                            markerOptions.anchor(0.5f, 0.5f);
                            markerOptions.position(latLng);
                            Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                            marker.setObject(list.get(i));
                            marker.setZIndex(zIndex);
                            zIndex++;
                            markersFollow.add(marker);
                        }
                    }

                    // The guard is released only after every entry has been drawn. Both the
                    // subscription and the callbacks run on io threads, so nothing in this chain
                    // waits for the main thread.
                    isDrawFollow = false;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            res -> {
                            },
                            err -> {
                                // Any exception from the build, including a failed synchronous
                                // Glide load or a bad angle string, lands here and just clears the
                                // guard.
                                onFollowDrawError(err);
                            }
                    );
        } catch (Exception e) {
            // Only failures raised before the subscription reach this catch. Errors inside the
            // Observable go to onFollowDrawError instead.
            isDrawFollow = false;
            e.printStackTrace();
        }
    }

    private void onFollowDrawError(Throwable throwable) throws Exception {
        isDrawFollow = false;
    }

    @Override
    public void createHwManagerMarkers() {
        try {
            // The guards run in this order: no data, layer switched off, pass already running,
            // then zoom below 18. Only the zoom check removes existing manager markers.
            if (ObjectUtils.isEmpty(listHwManager)) return;
            //关闭了管理人员
            if (!isCheckHwManager) return;
            if (isDrawManager) return;

            // The zoom is read again here, so a call from outside the camera listener still
            // removes managers below zoom 18 instead of drawing them.
            if (gaodeAmap.mAMap.getCameraPosition().zoom < 18) {
                removeHwManagerMarkers();
                return;
            }

            VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            // Set after all early returns. From here on, the pass end, the error callback or the
            // catch block clears it.
            isDrawManager = true;

            BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_manager);
            BitmapDescriptor descriptor3 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_manager1);

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // The arguments are passed in swapped order. Inside syncHwManagerMarkers, the
                // parameter named descriptor2 receives the manager1 resource and descriptor3
                // receives the manager resource. So an enlarged manager gets the manager1 icon and
                // the others get the manager icon, which matches the icons markerBig and
                // markerSmall use.
                syncHwManagerMarkers(latLngBounds, descriptor3, descriptor2, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            res -> {
                            },
                            err -> {
                                onHwManagerDrawError(err);
                            }
                    );
        } catch (Exception e) {
            isDrawManager = false;
            e.printStackTrace();
        }
    }

    private void syncHwManagerMarkers(LatLngBounds latLngBounds, BitmapDescriptor descriptor2, BitmapDescriptor descriptor3, ObservableEmitter<String> emitter) throws Exception {
        //移除列表中已不存在的
        for (int i = markersHwManager.size() - 1; i >= 0; i--) {
            // First pass, walked backwards so removals do not skip entries: a manager marker stays
            // only while some list entry has the same employeeId. Testing isCheckHwManager on
            // every step lets the pass stop as soon as the layer is switched off.
            if (!isCheckHwManager) return;
            Marker marker = markersHwManager.get(i);
            LcEmpList o1 = (LcEmpList) marker.getObject();
            int index = -1;
            for (LcEmpList o : listHwManager) {
                if (!isCheckHwManager) return;

                if (StringUtils.equals(o1.getEmployeeId(), o.getEmployeeId())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                marker.remove();
                markersHwManager.remove(i);
            }
        }

        for (int i = 0; i < listHwManager.size(); i++) {
            if (!isCheckHwManager) return;

            // A missing or non-numeric coordinate throws here. The error callback clears
            // isDrawManager, and managers after this one wait for the next pass.
            double lat = Double.parseDouble(listHwManager.get(i).getPositionLat());
            double lng = Double.parseDouble(listHwManager.get(i).getPositionLon());
            LatLng latLng = new LatLng(lat, lng);
            int index = -1;

            for (int j = markersHwManager.size() - 1; j >= 0; j--) {
                LcEmpList o = (LcEmpList) markersHwManager.get(j).getObject();
                // The bean is paired with an existing marker by id, searching from the end of the
                // marker list.
                if (StringUtils.equals(o.getId(), listHwManager.get(i).getId())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                Marker marker = markersHwManager.get(index);
                // Visible markers get their position refreshed when it changed, plus the latest
                // bean. Markers outside the view are deleted and come back through the create
                // branch.
                if (latLngBounds.contains(latLng)) {
                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    marker.setObject(listHwManager.get(i));
                } else {
                    marker.remove();
                    markersHwManager.remove(index);
                }
            } else {
                if (latLngBounds.contains(latLng)) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    // When bigMarker holds an LcEmpList with the same employeeId, a recreated
                    // marker gets the enlarged icon right away. This keeps the highlight after the
                    // marker has scrolled off screen and back in. Every other new marker gets the
                    // normal icon.
                    if (bigMarker != null && bigMarker.getObject() instanceof LcEmpList) {
                        LcEmpList o = (LcEmpList) bigMarker.getObject();
                        if (StringUtils.equals(listHwManager.get(i).getEmployeeId(), o.getEmployeeId())) {
                            markerOptions.icon(descriptor2);
                        } else {
                            markerOptions.icon(descriptor3);
                        }
                    } else {
                        markerOptions.icon(descriptor3);
                    }
                    // A bottom-centre anchor puts the tip of the pin on the coordinate.
                    markerOptions.anchor(0.5f, 1.0f);
                    Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                    marker.setObject(listHwManager.get(i));
                    markersHwManager.add(marker);
                }
            }
        }

        // Released only when both passes complete. Returning early because the layer was switched
        // off exits before this point.
        isDrawManager = false;
    }

    private void onHwManagerDrawError(Throwable throwable) throws Exception {
        isDrawManager = false;
    }

    @Override
    public void createHwTeamsMarkers() {
        try {
            if (ObjectUtils.isEmpty(listHwTeams)) return;
            //关闭了班组
            if (!isCheckHwTeam) return;
            // Same guard order as managers: no data, layer off, pass running, then zoom below 18,
            // and only the zoom check clears markers.
            if (isDrawTeam) return;

            if (gaodeAmap.mAMap.getCameraPosition().zoom < 18) {
                removeHwTeamsMarkers();
                return;
            }

            VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            isDrawTeam = true;

            BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_teams);
            BitmapDescriptor descriptor3 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_teams1);

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // As with managers, the arguments are swapped. Inside the sync, descriptor2 holds
                // the teams1 resource used for the enlarged marker, and descriptor3 holds the
                // plain teams resource.
                syncHwTeamsMarkers(latLngBounds, descriptor3, descriptor2, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            res -> {
                            },
                            err -> {
                                onHwTeamsDrawError(err);
                            }
                    );
        } catch (Exception e) {
            isDrawTeam = false;
            e.printStackTrace();
        }
    }

    private void syncHwTeamsMarkers(LatLngBounds latLngBounds, BitmapDescriptor descriptor2, BitmapDescriptor descriptor3, ObservableEmitter<String> emitter) throws Exception {
        //移除列表中已不存在的
        for (int i = markersHwTeams.size() - 1; i >= 0; i--) {
            // Removal pass keyed on employeeId, walked backwards so deleting index i leaves the
            // unvisited markers in place.
            if (!isCheckHwTeam) return;
            Marker marker = markersHwTeams.get(i);
            LcEmpList o1 = (LcEmpList) marker.getObject();
            int index = -1;
            for (LcEmpList o : listHwTeams) {
                if (!isCheckHwTeam) return;

                if (StringUtils.equals(o1.getEmployeeId(), o.getEmployeeId())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                marker.remove();
                markersHwTeams.remove(i);
            }
        }

        for (int i = 0; i < listHwTeams.size(); i++) {
            if (!isCheckHwTeam) return;

            // A bad coordinate throws here and ends the pass through onHwTeamsDrawError.
            double lat = Double.parseDouble(listHwTeams.get(i).getPositionLat());
            double lng = Double.parseDouble(listHwTeams.get(i).getPositionLon());
            LatLng latLng = new LatLng(lat, lng);
            int index = -1;

            for (int j = markersHwTeams.size() - 1; j >= 0; j--) {
                LcEmpList o = (LcEmpList) markersHwTeams.get(j).getObject();
                if (StringUtils.equals(o.getId(), listHwTeams.get(i).getId())) {
                    index = j;
                    break;
                }
            }
            // A matched marker is refreshed while its coordinate is visible and deleted once it
            // leaves the bounds.
            if (index != -1) {
                Marker marker = markersHwTeams.get(index);
                if (latLngBounds.contains(latLng)) {
                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    marker.setObject(listHwTeams.get(i));
                } else {
                    marker.remove();
                    markersHwTeams.remove(index);
                }
            } else {
                if (latLngBounds.contains(latLng)) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    // A team member whose employeeId matches the enlarged marker's bean is created
                    // with the highlighted icon. Everyone else gets the plain one.
                    if (bigMarker != null && bigMarker.getObject() instanceof LcEmpList) {
                        LcEmpList o = (LcEmpList) bigMarker.getObject();
                        if (StringUtils.equals(listHwTeams.get(i).getEmployeeId(), o.getEmployeeId())) {
                            markerOptions.icon(descriptor2);
                        } else {
                            markerOptions.icon(descriptor3);
                        }
                    } else {
                        markerOptions.icon(descriptor3);
                    }
                    markerOptions.anchor(0.5f, 1.0f);
                    Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                    marker.setObject(listHwTeams.get(i));
                    markersHwTeams.add(marker);
                }
            }
        }

        // Clears the team guard after a full pass, so the next camera stop can start another.
        isDrawTeam = false;
    }

    private void onHwTeamsDrawError(Throwable throwable) throws Exception {
        isDrawTeam = false;
    }

    @Override
    public void createHwWorkerMarkers() {
        try {
            if (ObjectUtils.isEmpty(listHwWorker)) return;
            //关闭了工程人员
            if (!isCheckHwWorker) return;
            // Same guard order again: no data, layer off, pass running, and zoom below 18, which
            // clears the worker markers.
            if (isDrawWorker) return;

            if (gaodeAmap.mAMap.getCameraPosition().zoom < 18) {
                removeHwWorkerMarkers();
                return;
            }

            VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            isDrawWorker = true;

            BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_worker);
            BitmapDescriptor descriptor3 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_worker1);

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // Swapped like the other worker groups: inside the sync, descriptor2 is the
                // worker1 resource (enlarged) and descriptor3 is the worker resource (normal),
                // matching what markerBig sets for typeOfWorker "1".
                syncHwWorkerMarkers(latLngBounds, descriptor3, descriptor2, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            res -> {
                            },
                            err -> {
                                onHwWorkerDrawError(err);
                            }
                    );
        } catch (Exception e) {
            isDrawWorker = false;
            e.printStackTrace();
        }
    }

    private void syncHwWorkerMarkers(LatLngBounds latLngBounds, BitmapDescriptor descriptor2, BitmapDescriptor descriptor3, ObservableEmitter<String> emitter) throws Exception {
        //移除列表中已不存在的
        for (int i = markersHwWorker.size() - 1; i >= 0; i--) {
            // The backward walk removes each worker marker whose employeeId no longer appears in
            // listHwWorker.
            if (!isCheckHwWorker) return;
            Marker marker = markersHwWorker.get(i);
            LcEmpList o1 = (LcEmpList) marker.getObject();
            int index = -1;
            for (LcEmpList o : listHwWorker) {
                if (!isCheckHwWorker) return;

                if (StringUtils.equals(o1.getEmployeeId(), o.getEmployeeId())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                marker.remove();
                markersHwWorker.remove(i);
            }
        }

        for (int i = 0; i < listHwWorker.size(); i++) {
            if (!isCheckHwWorker) return;
            // Parse failures here end the pass through onHwWorkerDrawError and leave the remaining
            // workers for a later call.
            double lat = Double.parseDouble(listHwWorker.get(i).getPositionLat());
            double lng = Double.parseDouble(listHwWorker.get(i).getPositionLon());
            LatLng latLng = new LatLng(lat, lng);
            int index = -1;

            for (int j = markersHwWorker.size() - 1; j >= 0; j--) {
                LcEmpList o = (LcEmpList) markersHwWorker.get(j).getObject();
                if (StringUtils.equals(o.getId(), listHwWorker.get(i).getId())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                Marker marker = markersHwWorker.get(index);
                // Visible matches are refreshed and markers outside the view are deleted. Only
                // coordinates inside the bounds captured on the main thread count as visible.
                if (latLngBounds.contains(latLng)) {
                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    marker.setObject(listHwWorker.get(i));
                } else {
                    marker.remove();
                    markersHwWorker.remove(index);
                }
            } else {
                if (latLngBounds.contains(latLng)) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    // The enlarged-icon choice for new markers compares employeeId with the bean
                    // stored on bigMarker.
                    if (bigMarker != null && bigMarker.getObject() instanceof LcEmpList) {
                        LcEmpList o = (LcEmpList) bigMarker.getObject();
                        if (StringUtils.equals(listHwWorker.get(i).getEmployeeId(), o.getEmployeeId())) {
                            markerOptions.icon(descriptor2);
                        } else {
                            markerOptions.icon(descriptor3);
                        }
                    } else {
                        markerOptions.icon(descriptor3);
                    }
                    markerOptions.anchor(0.5f, 1.0f);
                    Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                    marker.setObject(listHwWorker.get(i));
                    markersHwWorker.add(marker);
                }
            }
        }

        // Released after both passes complete.
        isDrawWorker = false;
    }

    private void onHwWorkerDrawError(Throwable throwable) throws Exception {
        isDrawWorker = false;
    }

    @Override
    public void createHwCarMarkers() {
        // Unlike the worker groups, the vehicle layer is reconciled synchronously on the calling
        // thread, so the map calls here run on the main thread when driven by the camera listener.
        try {
            if (ObjectUtils.isEmpty(listCars)) return;
            //关闭了工程车
            if (!isCheckCar) return;
            if (isDrawCar) return;

            // Below zoom 18, the vehicle markers and the vehicle info panel are cleared through
            // removeHwCarMarkers.
            if (gaodeAmap.mAMap.getCameraPosition().zoom < 18) {
                removeHwCarMarkers();
                return;
            }

            VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            // A single fade-in from alpha 0 to 1 is shared by every marker created in this pass.
            // Updated markers are not animated again.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car);
            BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car1);
            BitmapDescriptor descriptor_lj1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car_lj);
            BitmapDescriptor descriptor_lj2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car_lj1);
            isDrawCar = true;

            for (int i = 0; i < listCars.size(); i++) {
                if (!isCheckCar) return;
                // Coordinates come from the shift latitude and longitude fields. A non-numeric
                // value throws to the catch block, which stops the loop and clears isDrawCar.
                double lat = Double.parseDouble(listCars.get(i).getVcpShiftLat());
                double lng = Double.parseDouble(listCars.get(i).getVcpShiftLon());
                LatLng latLng = new LatLng(lat, lng);
                int index = -1;

                // Markers are paired with beans by vehId, searching from the end of markersHwCar.
                for (int j = markersHwCar.size() - 1; j >= 0; j--) {
                    LcCarList o = (LcCarList) markersHwCar.get(j).getObject();
                    if (StringUtils.equals(o.getVehId(), listCars.get(i).getVehId())) {
                        index = j;
                        break;
                    }
                }
                if (index != -1) {
                    Marker marker = markersHwCar.get(index);
                    if (latLngBounds.contains(latLng)) {
                        if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                            marker.setPosition(latLng);
                        }
                        marker.setObject(listCars.get(i));
                    } else {
                        marker.remove();
                        markersHwCar.remove(index);
                    }
                } else {
                    if (latLngBounds.contains(latLng)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        // isGarbage "1" selects the two lj icons, and any other value selects the
                        // plain pair. In both cases the second icon of the pair is used when
                        // bigMarker carries the same vehId, so the enlarged state survives
                        // re-creation.
                        if (StringUtils.equals("1", listCars.get(i).getIsGarbage())) {
                            if (bigMarker != null && bigMarker.getObject() instanceof LcCarList) {
                                LcCarList o = (LcCarList) bigMarker.getObject();
                                if (StringUtils.equals(o.getVehId(), listCars.get(i).getVehId())) {
                                    markerOptions.icon(descriptor_lj2);
                                } else {
                                    markerOptions.icon(descriptor_lj1);
                                }
                            } else {
                                markerOptions.icon(descriptor_lj1);
                            }

                        } else {
                            if (bigMarker != null && bigMarker.getObject() instanceof LcCarList) {
                                LcCarList o = (LcCarList) bigMarker.getObject();
                                if (StringUtils.equals(o.getVehId(), listCars.get(i).getVehId())) {
                                    markerOptions.icon(descriptor2);
                                } else {
                                    markerOptions.icon(descriptor1);
                                }
                            } else {
                                markerOptions.icon(descriptor1);
                            }
                        }
                        // Bottom-centre anchor, so the pin tip marks the vehicle's position.
                        markerOptions.anchor(0.5f, 1.0f);
                        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                        marker.setObject(listCars.get(i));
                        marker.setAnimation(alphaAnimation);
                        // startAnimation plays the shared fade-in on the new marker so it appears
                        // gradually instead of popping in.
                        marker.startAnimation();
                        markersHwCar.add(marker);
                    }
                }
            }

            isDrawCar = false;
        } catch (Exception e) {
            // A failure anywhere in the loop lands here. Markers added before the failure stay,
            // and the flag is cleared for the next camera stop.
            isDrawCar = false;
            e.printStackTrace();
        }
    }

    @Override
    public void createLawMarkers() {
        try {
            if (ObjectUtils.isEmpty(listLaw)) {
                removeLawMarkers();
                return;
            }
            if (!isCheckLaw) return;
            if (isDrawLaw) return;

            // The zoom threshold is checked after the layer and busy flags, so a switched-off
            // layer keeps whatever markers it already has.
            if (gaodeAmap.mAMap.getCameraPosition().zoom < 18) {
                removeLawMarkers();
                return;
            }

            VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            // One fade-in animation is shared by all law markers created in this pass.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_law);
            BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_law1);
            isDrawLaw = true;

            for (int i = 0; i < listLaw.size(); i++) {
                if (!isCheckLaw) return;
                double lat = Double.parseDouble(listLaw.get(i).getPositionLat());
                double lng = Double.parseDouble(listLaw.get(i).getPositionLon());
                LatLng latLng = new LatLng(lat, lng);
                int index = -1;

                // Law beans are matched to markers by id. A visible match gets its position and
                // bean refreshed, and an off-screen match is deleted.
                for (int j = markersLaw.size() - 1; j >= 0; j--) {
                    LcLawListBean o = (LcLawListBean) markersLaw.get(j).getObject();
                    if (StringUtils.equals(o.getId(), listLaw.get(i).getId())) {
                        index = j;
                        break;
                    }
                }
                if (index != -1) {
                    Marker marker = markersLaw.get(index);
                    if (latLngBounds.contains(latLng)) {
                        if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                            marker.setPosition(latLng);
                        }
                        marker.setObject(listLaw.get(i));
                    } else {
                        marker.remove();
                        markersLaw.remove(index);
                    }
                } else {
                    if (latLngBounds.contains(latLng)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        // A new marker gets the enlarged law icon only when bigMarker carries a
                        // law bean with the same id. Otherwise it gets the normal icon.
                        if (bigMarker != null && bigMarker.getObject() instanceof LcLawListBean) {
                            LcLawListBean o = (LcLawListBean) bigMarker.getObject();
                            if (StringUtils.equals(o.getId(), listLaw.get(i).getId())) {
                                markerOptions.icon(descriptor2);
                            } else {
                                markerOptions.icon(descriptor1);
                            }
                        } else {
                            markerOptions.icon(descriptor1);
                        }
                        markerOptions.anchor(0.5f, 1.0f);
                        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                        marker.setObject(listLaw.get(i));
                        marker.setAnimation(alphaAnimation);
                        marker.startAnimation();
                        markersLaw.add(marker);
                    }
                }
            }

            // The flag is cleared after the full loop, or by the catch below if parsing fails
            // partway.
            isDrawLaw = false;
        } catch (Exception e) {
            isDrawLaw = false;
            e.printStackTrace();
        }
    }

    @Override
    public void createSampleAreas2() {
        // The zoom is read before the busy check and captured by the background lambda, so the
        // whole pass uses the zoom of this camera stop.
        float nowMapZoom = gaodeAmap.mAMap.getCameraPosition().zoom;
        if (isDrawSample) return;
        // With the layer switched off or no sample data, every sample layer is cleared, including
        // the cluster overlay. The flag is held only around the removals, which all run
        // synchronously here.
        if (!isCheckSample || ObjectUtils.isEmpty(sampleListBeans)) {
            isDrawSample = true;
            removeSamplePoints();
            removeSamplePointsToday();
            removeSamplePolyLines();
            removeSampleLineStartPoints();
            removeSampleAreaPoint();
            removeSamplePolygons();
            removeClusterOverlayS();
            isDrawSample = false;
            return;
        }

        // Below zoom 15, the individual sample markers, lines and areas are removed and the
        // cluster overlay takes over.
        if (nowMapZoom < 15) {
            isDrawSample = true;
            removeSamplePoints();
            removeSamplePointsToday();
            removeSamplePolyLines();
            removeSampleLineStartPoints();
            removeSampleAreaPoint();
            removeSamplePolygons();
            // The overlay is built only once, with the map, the current sampleListBeans, an 80 dp
            // value converted to pixels, 15f and this activity. Later calls below zoom 15 reuse it
            // and do not rebuild it from the current list.
            if (mClusterOverlayS == null) {
                mClusterOverlayS = new LcClusterOverlayS(gaodeAmap.mAMap, sampleListBeans,
                        ClusterUtils.dp2px(LcMapRealtimeActivity.this, 80f), 15f, LcMapRealtimeActivity.this);
            }
            // isDrawSample stays set for 1000 ms, so sample drawing is skipped at any camera stop
            // within that second. A Handler created with no Looper argument posts to the current
            // thread's looper, which is the main thread when called from the camera listener.
            new Handler().postDelayed(() -> onSampleDrawDelayed(), 1000);
        } else {
            isDrawSample = true;
            // From zoom 15 up, the clusters are removed and the individual shapes are matched by
            // id in the background. The value 18f marks where plain icons switch to labelled
            // views. Example: zoom 16 gives plain icons, and zoom 18.5 gives views with the site
            // name.
            removeClusterOverlayS();

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                syncSampleAreas(nowMapZoom, 18f, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            res -> {

                            },
                            err -> {
                                // Any exception in syncSampleAreas, such as an unparseable colour
                                // or coordinate, arrives here and releases isDrawSample.
                                onSampleDrawError(err);
                            }
                    );
        }
    }

    private void onSampleDrawDelayed() {
        isDrawSample = false;
    }

    private void syncSampleAreas(float nowMapZoom, float drawMapZoom, ObservableEmitter<String> emitter) throws Exception {
        // Unlike the other layers, the sample pass reads the visible bounds inside the background
        // work itself, not on the main thread before subscribing.
        VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        BitmapDescriptor pointNormal = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point);
        BitmapDescriptor pointToday = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point_today);
        BitmapDescriptor pointFiveday = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point_five_day);
        BitmapDescriptor lineStartNormal = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_line_start_point);
        BitmapDescriptor lineStartToday = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_line_start_point_today);
        BitmapDescriptor lineStartFiveday = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_line_start_point_five_day);
        BitmapDescriptor areaNormal = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_area_point);
        BitmapDescriptor areaToday = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_area_point_today);
        BitmapDescriptor areaFiveday = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_area_point_five_day);
        BitmapDescriptor pointScreen = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_today);

        // Style slots are filled from sampleListStyleBeans. cssType "2" fills Default, Today and
        // FiveDay (used for lines). cssType "3" fills the slots ending in 1 (used for areas).
        // Within each, cssNameType "1" is default, "3" is today and "2" is five-day. A later entry
        // of the same kind overwrites an earlier one, and a missing kind leaves its slot null.
        LcSampleStyleConfigBean.CssListBean Default = null;
        LcSampleStyleConfigBean.CssListBean Today = null;
        LcSampleStyleConfigBean.CssListBean FiveDay = null;
        LcSampleStyleConfigBean.CssListBean Default1 = null;
        LcSampleStyleConfigBean.CssListBean Today1 = null;
        LcSampleStyleConfigBean.CssListBean FiveDay1 = null;

        //取本宪样式(2:路宪;3:区域)
        for (LcSampleStyleConfigBean o : sampleListStyleBeans) {
            if (StringUtils.equals("2", o.getCssType())) {
                //路宪
                if (!ObjectUtils.isEmpty(o.getCssList())) {
                    for (LcSampleStyleConfigBean.CssListBean o1 : o.getCssList()) {
                        if (StringUtils.equals("1", o1.getCssNameType())) {
                            Default = o1;
                        } else if (StringUtils.equals("3", o1.getCssNameType())) {
                            Today = o1;
                        } else if (StringUtils.equals("2", o1.getCssNameType())) {
                            FiveDay = o1;
                        }
                    }
                }
            } else if (StringUtils.equals("3", o.getCssType())) {
                //区域
                if (!ObjectUtils.isEmpty(o.getCssList())) {
                    for (LcSampleStyleConfigBean.CssListBean o1 : o.getCssList()) {
                        if (StringUtils.equals("1", o1.getCssNameType())) {
                            Default1 = o1;
                        } else if (StringUtils.equals("3", o1.getCssNameType())) {
                            Today1 = o1;
                        } else if (StringUtils.equals("2", o1.getCssNameType())) {
                            FiveDay1 = o1;
                        }
                    }
                }
            }
        }

        //获取不同类别的列表小组件 利于后续循环
        List<LcSampleListBean> samplePointList = new ArrayList<>();
        List<LcSampleListBean> sampleLineList = new ArrayList<>();
        List<LcSampleListBean> sampleAreaList = new ArrayList<>();
        List<LcSampleListBean> todayList = new ArrayList<>();
        List<LcSampleListBean> fiveDayList = new ArrayList<>();

        // areasShape 1 goes to the area list, 2 to the line list and 3 to the point list. Other
        // values land in none of them and get no polygon or polyline.
        for (LcSampleListBean l : sampleListBeans) {
            if (l.getAreasShape() == 1) {
                sampleAreaList.add(l);
            } else if (l.getAreasShape() == 2) {
                sampleLineList.add(l);
            } else if (l.getAreasShape() == 3) {
                samplePointList.add(l);
            }

            // The today flag wins over the five-day flag, so a bean that has both counts only as
            // today.
            if (l.isToDay()) {
                todayList.add(l);
            } else if (l.isToDay5()) {
                fiveDayList.add(l);
            }
        }

        //==============================================================
        //draw拿到的每个小点
        for (int i = 0; i < sampleListBeans.size(); i++) {
            LcSampleListBean listBean = sampleListBeans.get(i);
            // Beans without lat or lon are skipped completely, including line beans whose markers
            // use the road start coordinates.
            if (StringUtils.isEmpty(listBean.getLat()) || StringUtils.isEmpty(listBean.getLon())) continue;

            if (listBean.getAreasShape() == 1) {
                double lat = 0;
                double lng = 0;
                if (!StringUtils.isEmpty(listBean.getLat()) && !StringUtils.isEmpty(listBean.getLon())) {
                    lat = Double.parseDouble(listBean.getLat());
                    lng = Double.parseDouble(listBean.getLon());
                }
                LatLng latLng = new LatLng(lat, lng);
                int index = -1;

                // This scan has no break, so if several area markers share an id, the last one in
                // the list is the one used.
                for (int j = 0; j < sampleAreaPoint.size(); j++) {
                    LcSampleListBean o = (LcSampleListBean) sampleAreaPoint.get(j).getObject();
                    if (StringUtils.equals(o.getId(), listBean.getId())) {
                        index = j;
                    }
                }
                if (index != -1) {
                    //移除不在当前视野内的
                    Marker marker = sampleAreaPoint.get(index);
                    // Area markers outside the view are deleted, and continue skips the restyling
                    // for them.
                    if (!latLngBounds.contains(latLng)) {
                        marker.remove();
                        sampleAreaPoint.remove(index);
                        continue;
                    }

                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    marker.setObject(listBean);

                    // From the label zoom up, a labelled view is inflated and captured on every
                    // pass, even for markers whose icon has not changed.
                    if (nowMapZoom >= drawMapZoom) {
                        View view = View.inflate(LcMapRealtimeActivity.this, R.layout.view_lc_marker_sample_area_point, null);
                        ImageView imageView = view.findViewById(R.id.icon);
                        if (listBean.isToDay()) {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_area_point_today));
                        } else if (listBean.isToDay5()) {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_area_point_five_day));
                        } else {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_area_point));
                        }
                        TextView tv = view.findViewById(R.id.tv_name);
                        if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(listBean.getKeyAreasName())) {
                            // The label reads "abbreviation：name" with a full-width colon. If only
                            // one of the two is present, it shows that one alone. If neither is
                            // present, the label is empty.
                            tv.setText(listBean.getSiteTypeNameAbbr() + "：" + listBean.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(listBean.getKeyAreasName())) {
                            tv.setText(listBean.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr())) {
                            tv.setText(listBean.getSiteTypeNameAbbr());
                        } else {
                            tv.setText("");
                        }
                        marker.setIcon(BitmapDescriptorFactory.fromView(view));
                        // The labelled view is anchored at (0.5, 0.8) and the plain icon at (0.5,
                        // 1.0), so switching zoom bands also moves the anchor.
                        marker.setAnchor(0.5f, 0.8f);
                    } else {
                        // Below the label zoom, the plain icon follows the same today, five-day,
                        // default order as the labelled background.
                        if (listBean.isToDay()) {
                            marker.setIcon(areaToday);
                        } else if (listBean.isToDay5()) {
                            marker.setIcon(areaFiveday);
                        } else {
                            marker.setIcon(areaNormal);
                        }
                        marker.setAnchor(0.5f, 1.0f);
                    }
                } else {
                    if (latLngBounds.contains(latLng)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        if (nowMapZoom >= drawMapZoom) {
                            View view = View.inflate(LcMapRealtimeActivity.this, R.layout.view_lc_marker_sample_area_point, null);
                            ImageView imageView = view.findViewById(R.id.icon);
                            if (listBean.isToDay()) {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_area_point_today));
                            } else if (listBean.isToDay5()) {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_area_point_five_day));
                            } else {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_area_point));
                            }
                            TextView tv = view.findViewById(R.id.tv_name);
                            if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(listBean.getKeyAreasName())) {
                                tv.setText(listBean.getSiteTypeNameAbbr() + "：" + listBean.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(listBean.getKeyAreasName())) {
                                tv.setText(listBean.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr())) {
                                tv.setText(listBean.getSiteTypeNameAbbr());
                            } else {
                                tv.setText("");
                            }

                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                            markerOptions.anchor(0.5f, 0.8f);
                        } else {
                            if (listBean.isToDay()) {
                                markerOptions.icon(areaToday);
                            } else if (listBean.isToDay5()) {
                                markerOptions.icon(areaFiveday);
                            } else {
                                markerOptions.icon(areaNormal);
                            }
                            markerOptions.anchor(0.5f, 1.0f);
                        }

                        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                        marker.setObject(listBean);
                        // Samples marked today are made unclickable. Others open the selected
                        // overlay and info panel through onMarkerClick.
                        marker.setClickable(!listBean.isToDay());
                        sampleAreaPoint.add(marker);
                    }
                }
            } else if (listBean.getAreasShape() == 2) {
                double lat = 0;
                double lng = 0;
                // Line samples place their marker at the road start point. If either start
                // coordinate is empty, the point stays (0, 0), which is only drawn if that
                // coordinate falls inside the visible bounds.
                if (!StringUtils.isEmpty(listBean.getRoadStartLat()) && !StringUtils.isEmpty(listBean.getRoadStartLon())) {
                    lat = Double.parseDouble(listBean.getRoadStartLat());
                    lng = Double.parseDouble(listBean.getRoadStartLon());
                }
                LatLng latLng = new LatLng(lat, lng);
                int index = -1;

                // Line start markers are matched by id with a full scan, so the last matching
                // marker wins.
                for (int j = 0; j < sampleLineStartPoints.size(); j++) {
                    LcSampleListBean o = (LcSampleListBean) sampleLineStartPoints.get(j).getObject();
                    if (StringUtils.equals(o.getId(), listBean.getId())) {
                        index = j;
                    }
                }
                if (index != -1) {
                    Marker marker = sampleLineStartPoints.get(index);
                    // A line start marker outside the view is deleted and skips the restyling
                    // below.
                    if (!latLngBounds.contains(latLng)) {
                        marker.remove();
                        sampleLineStartPoints.remove(index);
                        continue;
                    }

                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    marker.setObject(listBean);

                    // At the label zoom and above, line starts get a start-point view with the
                    // same label rule as areas, anchored at (0.5, 0.8).
                    if (nowMapZoom >= drawMapZoom) {
                        View view = View.inflate(LcMapRealtimeActivity.this, R.layout.view_lc_marker_sample_start_point, null);
                        ImageView imageView = view.findViewById(R.id.icon);
                        if (listBean.isToDay()) {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_line_start_point_today));
                        } else if (listBean.isToDay5()) {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_line_start_point_five_day));
                        } else {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_line_start_point));
                        }
                        TextView tv = view.findViewById(R.id.tv_name);
                        if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(listBean.getKeyAreasName())) {
                            tv.setText(listBean.getSiteTypeNameAbbr() + "：" + listBean.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(listBean.getKeyAreasName())) {
                            tv.setText(listBean.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr())) {
                            tv.setText(listBean.getSiteTypeNameAbbr());
                        } else {
                            tv.setText("");
                        }
                        marker.setIcon(BitmapDescriptorFactory.fromView(view));
                        marker.setAnchor(0.5f, 0.8f);
                    } else {
                        if (listBean.isToDay()) {
                            marker.setIcon(lineStartToday);
                        } else if (listBean.isToDay5()) {
                            marker.setIcon(lineStartFiveday);
                        } else {
                            marker.setIcon(lineStartNormal);
                        }
                        marker.setAnchor(0.5f, 1.0f);
                    }
                } else {
                    if (latLngBounds.contains(latLng)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        if (nowMapZoom >= drawMapZoom) {
                            View view = View.inflate(LcMapRealtimeActivity.this, R.layout.view_lc_marker_sample_start_point, null);
                            ImageView imageView = view.findViewById(R.id.icon);
                            if (listBean.isToDay()) {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_line_start_point_today));
                            } else if (listBean.isToDay5()) {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_line_start_point_five_day));
                            } else {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_line_start_point));
                            }
                            TextView tv = view.findViewById(R.id.tv_name);
                            if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(listBean.getKeyAreasName())) {
                                tv.setText(listBean.getSiteTypeNameAbbr() + "：" + listBean.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(listBean.getKeyAreasName())) {
                                tv.setText(listBean.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr())) {
                                tv.setText(listBean.getSiteTypeNameAbbr());
                            } else {
                                tv.setText("");
                            }
                            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                            markerOptions.anchor(0.5f, 0.8f);
                        } else {
                            if (listBean.isToDay()) {
                                markerOptions.icon(lineStartToday);
                            } else if (listBean.isToDay5()) {
                                markerOptions.icon(lineStartFiveday);
                            } else {
                                markerOptions.icon(lineStartNormal);
                            }
                            markerOptions.anchor(0.5f, 1.0f);
                        }

                        Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
                        marker.setObject(listBean);
                        // Today's line samples are not clickable, the same as areas and points.
                        marker.setClickable(!listBean.isToDay());
                        sampleLineStartPoints.add(marker);
                    }
                }
            } else if (listBean.getAreasShape() == 3) {
                double lat = 0;
                double lng = 0;
                if (!StringUtils.isEmpty(listBean.getLat()) && !StringUtils.isEmpty(listBean.getLon())) {
                    lat = Double.parseDouble(listBean.getLat());
                    lng = Double.parseDouble(listBean.getLon());
                }

                LatLng latLng = new LatLng(lat, lng);
                int index = -1;

                // Point samples are matched by id with a full scan, and the last matching marker
                // wins.
                for (int j = 0; j < samplePoints.size(); j++) {
                    LcSampleListBean o = (LcSampleListBean) samplePoints.get(j).getObject();
                    if (StringUtils.equals(o.getId(), listBean.getId())) {
                        index = j;
                    }
                }
                if (index != -1) {
                    Marker marker = samplePoints.get(index);
                    // Point markers outside the view are deleted, and the loop moves on to the
                    // next bean.
                    if (!latLngBounds.contains(latLng)) {
                        marker.remove();
                        samplePoints.remove(index);
                        continue;
                    }

                    if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lng) {
                        marker.setPosition(latLng);
                    }
                    marker.setObject(listBean);

                    if (nowMapZoom >= drawMapZoom) {
                        View view = View.inflate(LcMapRealtimeActivity.this, R.layout.view_lc_marker_sample_point, null);
                        // Point views are passed through DecorViewHelper before the snapshot. Area
                        // and line views are not.
                        DecorViewHelper.getInstance().apply(view);
                        ImageView imageView = view.findViewById(R.id.icon);
                        if (listBean.isToDay()) {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_sample_point_today));
                        } else if (listBean.isToDay5()) {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_sample_point_five_day));
                        } else {
                            imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_sample_point));
                        }
                        TextView tv = view.findViewById(R.id.tv_name);
                        if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(listBean.getKeyAreasName())) {
                            tv.setText(listBean.getSiteTypeNameAbbr() + "：" + listBean.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(listBean.getKeyAreasName())) {
                            tv.setText(listBean.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr())) {
                            tv.setText(listBean.getSiteTypeNameAbbr());
                        } else {
                            tv.setText("");
                        }
                        // Point markers keep the centre anchor they were created with. Only the
                        // icon changes when crossing the label zoom.
                        marker.setIcon(BitmapDescriptorFactory.fromView(view));
                    } else {
                        if (listBean.isToDay()) {
                            marker.setIcon(pointToday);
                        } else if (listBean.isToDay5()) {
                            marker.setIcon(pointFiveday);
                        } else {
                            marker.setIcon(pointNormal);
                        }
                    }
                } else {
                    if (latLngBounds.contains(latLng)) {
                        MarkerOptions marker = new MarkerOptions();
                        marker.position(latLng);
                        if (nowMapZoom >= drawMapZoom) {
                            View view = View.inflate(LcMapRealtimeActivity.this, R.layout.view_lc_marker_sample_point, null);
                            DecorViewHelper.getInstance().apply(view);
                            ImageView imageView = view.findViewById(R.id.icon);
                            if (listBean.isToDay()) {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_sample_point_today));
                            } else if (listBean.isToDay5()) {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_sample_point_five_day));
                            } else {
                                imageView.setBackground(ContextCompat.getDrawable(LcMapRealtimeActivity.this, R.mipmap.icon_lc_sample_point));
                            }
                            TextView tv = view.findViewById(R.id.tv_name);
                            if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr()) && !StringUtils.isEmpty(listBean.getKeyAreasName())) {
                                tv.setText(listBean.getSiteTypeNameAbbr() + "：" + listBean.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(listBean.getKeyAreasName())) {
                                tv.setText(listBean.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(listBean.getSiteTypeNameAbbr())) {
                                tv.setText(listBean.getSiteTypeNameAbbr());
                            } else {
                                tv.setText("");
                            }
                            marker.icon(BitmapDescriptorFactory.fromView(view));
                        } else {
                            if (listBean.isToDay()) {
                                marker.icon(pointToday);
                            } else if (listBean.isToDay5()) {
                                marker.icon(pointFiveday);
                            } else {
                                marker.icon(pointNormal);
                            }
                        }
                        // Points are anchored at the icon centre (0.5, 0.5), while area and
                        // line-start markers are anchored near the bottom.
                        marker.anchor(0.5f, 0.5f);
                        Marker m = gaodeAmap.mAMap.addMarker(marker);
                        m.setObject(listBean);
                        // The marker is unclickable when the sample is marked today.
                        m.setClickable(!listBean.isToDay());
                        samplePoints.add(m);
                    }
                }
            }
        }

        //绘制区域
        if (ObjectUtils.isEmpty(samplePolygons)) {
            // Polygons are built only while samplePolygons is empty. Once drawn, they stay as they
            // are across passes until removeSamplePolygons runs (layer off, no data, or zoom below
            // 15), so style or range changes show only after that. They are not limited to the
            // visible bounds.
            for (int i = 0; i < sampleAreaList.size(); i++) {
                LcSampleListBean o = sampleAreaList.get(i);
                if (StringUtils.isEmpty(o.getAreasRange())) continue;
                Type type = new TypeToken<List<List<LatLngBean>>>() {
                }.getType();
                // areasRange is read as a JSON array of rings, each ring a list of lat/lng pairs.
                // Each ring becomes its own polygon with the same style.
                List<List<LatLngBean>> range = GsonUtils.fromJson(o.getAreasRange(), type);
                for (List<LatLngBean> r : range) {
                    List<LatLng> mPts = new ArrayList<>();
                    for (LatLngBean r1 : r) {
                        mPts.add(new LatLng(r1.getLat(), r1.getLng()));
                    }

                    int pTransparency = 0;
                    String lColor = null;
                    String thickness = null;
                    Polygon polygon = null;

                    // Example style choice: a bean marked today with no Today1 slot falls through
                    // to the five-day test and then to Default1. If Default1 is also null, lColor
                    // stays null and the polygon is skipped.
                    if (o.isToDay() && !ObjectUtils.isEmpty(Today1)) {
                        // str2AlphaColor turns the fill colour and transparency into the int
                        // passed to fillColor. A result of 0 suppresses the polygon in the check
                        // below.
                        pTransparency = ColorUtils.str2AlphaColor(Today1.getFillColor(), Today1.getTransparency());
                        if (!StringUtils.isEmpty(Today1.getLineColor())) {
                            lColor = Today1.getLineColor();
                        } else {
                            lColor = "";
                        }
                        if (!StringUtils.isEmpty(Today1.getCssSize())) {
                            thickness = Today1.getCssSize();
                        } else {
                            thickness = "";
                        }
                    } else if (o.isToDay5() && !ObjectUtils.isEmpty(FiveDay1)) {
                        pTransparency = ColorUtils.str2AlphaColor(FiveDay1.getFillColor(), FiveDay1.getTransparency());
                        if (!StringUtils.isEmpty(FiveDay1.getLineColor())) {
                            lColor = FiveDay1.getLineColor();
                        } else {
                            lColor = "";
                        }
                        if (!StringUtils.isEmpty(FiveDay1.getCssSize())) {
                            thickness = FiveDay1.getCssSize();
                        } else {
                            thickness = "";
                        }
                    } else if (!ObjectUtils.isEmpty(Default1)) {
                        pTransparency = ColorUtils.str2AlphaColor(Default1.getFillColor(), Default1.getTransparency());
                        if (!ObjectUtils.isEmpty(Default1) && !StringUtils.isEmpty(Default1.getLineColor())) {
                            lColor = Default1.getLineColor();
                        } else {
                            lColor = "";
                        }
                        if (!ObjectUtils.isEmpty(Default1) && !StringUtils.isEmpty(Default1.getCssSize())) {
                            thickness = Default1.getCssSize();
                        } else {
                            thickness = "";
                        }
                    }

                    // A polygon needs a non-zero fill, a line colour and a thickness.
                    // Color.parseColor throws IllegalArgumentException on an unknown colour string
                    // and parseFloat throws NumberFormatException on bad text, and either one ends
                    // the whole pass through onSampleDrawError.
                    if (pTransparency != 0 && !StringUtils.isEmpty(lColor) && !StringUtils.isEmpty(thickness)) {
                        PolygonOptions options = new PolygonOptions();
                        options.addAll(mPts);
                        options.strokeWidth(Float.parseFloat(thickness));
                        options.strokeColor(Color.parseColor(lColor));
                        options.fillColor(pTransparency);
                        polygon = gaodeAmap.mAMap.addPolygon(options);
                        samplePolygons.add(polygon);
                    }
                }
            }
        }

        //绘制线路
        if (ObjectUtils.isEmpty(samplePolylines)) {
            // Polylines follow the same rule as polygons: they are built only while
            // samplePolylines is empty, and one line is drawn per ring in areasRange.
            for (int i = 0; i < sampleLineList.size(); i++) {
                LcSampleListBean o = sampleLineList.get(i);
                if (StringUtils.isEmpty(o.getAreasRange())) continue;
                Type type = new TypeToken<List<List<LatLngBean>>>() {
                }.getType();
                List<List<LatLngBean>> range = GsonUtils.fromJson(o.getAreasRange(), type);
                for (List<LatLngBean> r : range) {
                    List<LatLng> mPts = new ArrayList<>();
                    for (LatLngBean r1 : r) {
                        mPts.add(new LatLng(r1.getLat(), r1.getLng()));
                    }

                    String lColor = null;
                    String thickness = null;
                    Polyline polyline = null;

                    // Line styles use the slots without the 1 suffix. A bean marked today without
                    // a Today style falls back to five-day, then to the default. With no usable
                    // slot, the line is skipped.
                    if (o.isToDay() && !ObjectUtils.isEmpty(Today)) {
                        if (!StringUtils.isEmpty(Today.getLineColor())) {
                            lColor = Today.getLineColor();
                        } else {
                            lColor = "";
                        }
                        if (!StringUtils.isEmpty(Today.getCssSize())) {
                            thickness = Today.getCssSize();
                        } else {
                            thickness = "";
                        }
                    } else if (o.isToDay5() && !ObjectUtils.isEmpty(FiveDay)) {
                        if (!StringUtils.isEmpty(FiveDay.getLineColor())) {
                            lColor = FiveDay.getLineColor();
                        } else {
                            lColor = "";
                        }
                        if (!StringUtils.isEmpty(FiveDay.getCssSize())) {
                            thickness = FiveDay.getCssSize();
                        } else {
                            thickness = "";
                        }
                    } else if (!ObjectUtils.isEmpty(Default)) {
                        if (!StringUtils.isEmpty(Default.getLineColor())) {
                            lColor = Default.getLineColor();
                        } else {
                            lColor = "";
                        }
                        if (!StringUtils.isEmpty(Default.getCssSize())) {
                            thickness = Default.getCssSize();
                        } else {
                            thickness = "";
                        }
                    }

                    // Lines need only a colour and a width. Bad values throw and end the pass the
                    // same way as for polygons.
                    if (!StringUtils.isEmpty(lColor) && !StringUtils.isEmpty(thickness)) {
                        PolylineOptions options = new PolylineOptions();
                        options.addAll(mPts);
                        options.width(Float.parseFloat(thickness));
                        options.color(Color.parseColor(lColor));
                        polyline = gaodeAmap.mAMap.addPolyline(options);
                        samplePolylines.add(polyline);
                    }
                }
            }
        }

        // Cleared only after the marker, polygon and polyline stages all complete. An exception
        // jumps to onSampleDrawError instead.
        isDrawSample = false;
    }

    private void onSampleDrawError(Throwable throwable) throws Exception {
        isDrawSample = false;
        // Unlike the other layers' error callbacks, this one also prints the stack trace before
        // returning.
        throwable.printStackTrace();
    }

    @Override
    public void createSampleTodayRecord() {
        //画实时收保记录
        if (isDrawTodaySample) return;
        // An empty record list clears the markers even when the sample layer is switched off,
        // because this check comes before isCheckSample.
        if (ObjectUtils.isEmpty(sampleTodayRecordList)) {
            removeSampleTodayRecord();
            return;
        }
        //关闭了保洁
        if (!isCheckSample) return;
        // Set after the early returns. It is cleared at the end of syncSampleTodayRecord or in
        // onSampleTodayDrawError.
        isDrawTodaySample = true;

        VisibleRegion visibleRegion = gaodeAmap.mAMap.getProjection().getVisibleRegion();
        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        // Every today-record marker shares this one icon descriptor, built on the calling thread.
        BitmapDescriptor b1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_today);

        // Both the work and the callbacks stay on the Schedulers.io() scheduler.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            syncSampleTodayRecord(latLngBounds, b1, emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        res -> {
                        },
                        err -> {
                            onSampleTodayDrawError(err);
                        }
                );
    }

    private void syncSampleTodayRecord(LatLngBounds latLngBounds, BitmapDescriptor b1, ObservableEmitter<String> emitter) throws Exception {
        //获取当前屏幕能看到的
        List<LcSampleListBean> listBeans = new ArrayList<>();
        // Step one keeps only the records that have both coordinates and fall inside the captured
        // bounds. Both later passes work on this filtered list.
        for (int i = 0; i < sampleTodayRecordList.size(); i++) {
            if (StringUtils.isEmpty(sampleTodayRecordList.get(i).getLat())
                    || StringUtils.isEmpty(sampleTodayRecordList.get(i).getLon())) continue;
            double lat = Double.parseDouble(sampleTodayRecordList.get(i).getLat());
            double lng = Double.parseDouble(sampleTodayRecordList.get(i).getLon());
            LatLng latLng = new LatLng(lat, lng);
            if (!latLngBounds.contains(latLng)) continue;
            listBeans.add(sampleTodayRecordList.get(i));
        }

        //移除当前屏幕找不到的
        int index;
        // Step two walks the markers backwards and deletes any marker that is off screen or whose
        // id is missing from the filtered list. Walking backwards keeps unvisited indexes valid.
        for (int i = samplePointsTodayRecord.size() - 1; i >= 0; i--) {
            Marker marker = samplePointsTodayRecord.get(i);
            index = -1;
            LcSampleListBean o = (LcSampleListBean) marker.getObject();
            if (latLngBounds.contains(samplePointsTodayRecord.get(i).getPosition())) {
                for (int j = 0; j < listBeans.size(); j++) {
                    if (StringUtils.equals(o.getId(), listBeans.get(j).getId())) {
                        index = i;
                        break;
                    }
                }
                if (index == -1) {
                    samplePointsTodayRecord.get(i).remove();
                    samplePointsTodayRecord.remove(i);
                }
            } else {
                samplePointsTodayRecord.get(i).remove();
                samplePointsTodayRecord.remove(i);
            }
        }

        //draw拿到的每个小点
        for (int i = 0; i < listBeans.size(); i++) {
            if (StringUtils.isEmpty(listBeans.get(i).getLat()) || StringUtils.isEmpty(listBeans.get(i).getLon())) continue;
            double lat = Double.parseDouble(listBeans.get(i).getLat());
            double lng = Double.parseDouble(listBeans.get(i).getLon());
            LatLng latLng = new LatLng(lat, lng);

            index = -1;
            // Step three pairs each visible record with its marker by id, stopping at the first
            // match.
            for (int j = 0; j < samplePointsTodayRecord.size(); j++) {
                LcSampleListBean o = (LcSampleListBean) samplePointsTodayRecord.get(j).getObject();
                if (StringUtils.equals(listBeans.get(i).getId(), o.getId())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                if (latLngBounds.contains(latLng)) {
                    // Existing markers get their position rewritten on every pass, without the
                    // changed-position test the other layers use.
                    samplePointsTodayRecord.get(index).setPosition(latLng);
                } else {
                    samplePointsTodayRecord.get(index).remove();
                    samplePointsTodayRecord.remove(index);
                }
            } else {
                MarkerOptions marker = new MarkerOptions();
                marker.position(latLng);
                marker.icon(b1);
                // For area and line records (shape 1 or 2), an anchor y of 1.3 lifts the icon so
                // its bottom sits 30% of its height above the coordinate, clear of the pin drawn
                // there. Point records keep the default anchor.
                if (listBeans.get(i).getAreasShape() == 1 || listBeans.get(i).getAreasShape() == 2) {
                    marker.anchor(0.5f, 1.3f);
                }
                Marker m = gaodeAmap.mAMap.addMarker(marker);
                m.setObject(listBeans.get(i));
                // A z-index of 2000 keeps today's records above the follow markers, whose z-index
                // starts at 333 and grows by one per marker.
                m.setZIndex(2000f);
                samplePointsTodayRecord.add(m);
            }
        }

        isDrawTodaySample = false;
    }

    private void onSampleTodayDrawError(Throwable throwable) throws Exception {
        isDrawTodaySample = false;
        // Clears the guard and prints the failure, for example a non-numeric coordinate in the
        // record list.
        throwable.printStackTrace();
    }

    //方向传感器：更新朝向，并旋转自身的跟随标记
    @Override
    public void createSensor() {
        // The listener is registered only once. destroyClean sets sensorManager back to null,
        // which lets a later call register again.
        if (sensorManager != null) return;
        markerDirection = "";
        // Initial values used until the first accepted reading: an empty direction and an angle of
        // -1.
        markerAngle = -1f;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // For Sensor.TYPE_ORIENTATION, values[0] is the azimuth in degrees, which is what the
        // listener reads as the heading.
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float degree = event.values[0];
                // Readings within 2° of the last accepted one are ignored to limit redraws.
                // Example: with 10° accepted, 11.5° is skipped and 12.5° becomes the new heading.
                if (Math.abs(sensorDec - degree) >= 2f) {
                    sensorDec = degree;
                    String angleText = String.valueOf(sensorDec);
                    markerAngle = sensorDec;
                    // The bands are 40° wide with 5° gaps between them. A heading in a gap, such
                    // as 20–25 or 65–70, keeps the previous markerDirection. North wraps through
                    // 0 and covers 340–20. Example: 45° gives 东北 and 90° gives
                    // 东.
                    if ((sensorDec > 340 && sensorDec < 380) || sensorDec < 20) {
                        markerDirection = "北";
                    }
                    if (sensorDec > 70 && sensorDec < 110) {
                        markerDirection = "东";
                    }
                    if (sensorDec > 160 && sensorDec < 200) {
                        String southText = "正南 " + angleText + "°";
                        // In the south band, the heading text is also printed to standard output.
                        System.out.println("角度=" + southText);
                        markerDirection = "南";
                    }
                    if (sensorDec > 250 && sensorDec < 290) {
                        markerDirection = "西";
                    }
                    if (sensorDec > 25 && sensorDec < 65) {
                        markerDirection = "东北";
                    }
                    if (sensorDec > 115 && sensorDec < 155) {
                        markerDirection = "东南";
                    }
                    if (sensorDec > 205 && sensorDec < 245) {
                        markerDirection = "西南";
                    }
                    if (sensorDec > 295 && sensorDec < 335) {
                        markerDirection = "西北";
                    }
                    try {
                        // Only the user's own background marker turns, and only while its bean's
                        // employeeId matches the login. A null login or bean throws here and is
                        // swallowed by the catch, so sensor updates keep coming.
                        if (markersFollowOwnBg != null) {
                            LoginBean loginBean = Storage.getInstance().getLoginInfo();
                            LcFollowEventListBean.EmployeeInfoListBean o = (LcFollowEventListBean.EmployeeInfoListBean) markersFollowOwnBg.getObject();
                            if (StringUtils.equals(loginBean.getEmployerId(), o.getEmployeeId())) {
                                markersFollowOwnBg.setRotateAngle(360f - markerAngle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // SENSOR_DELAY_UI asks for updates at a rate suited to UI refresh, and the 2° threshold
        // above filters them further.
        sensorManager.registerListener(sensorListener, defaultSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void destroyClean() {
        // The periodic task is disposed first, so no scheduled refresh can add markers while the
        // layers are being removed.
        if (taskInterval != null) {
            taskInterval.dispose();
        }
        taskInterval = null;
        removeFollowMarkers();
        removeEventMarkers();
        removeLawMarkers();
        removeHwWorkerMarkers();
        removeHwManagerMarkers();
        removeHwTeamsMarkers();
        removeHwCarMarkers();
        removeSamplePoints();
        removeSamplePointsToday();
        removeSamplePolyLines();
        removeSampleLineStartPoints();
        removeSampleAreaPoint();
        removeSamplePolygons();
        removeSampleCenterMarker();
        removeClusterOverlayS();
        // The listener is unregistered and both fields are set to null, which allows createSensor
        // to register a fresh listener later.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorManager = null;
        sensorListener = null;
    }

    /**
     * A tap on empty map closes all menus and info panels, drops the selected sample overlay and
     * returns the enlarged marker to its normal icon.
     */
    private void onMapClick(LatLng latLng) {
        hideHwMenuWindow();
        hideSampleMenuWindow();
        msgHw.setVisibility(View.GONE);
        msgLaw.setVisibility(View.GONE);
        msgCar.setVisibility(View.GONE);
        msgSample.setVisibility(View.GONE);
        removeSampleCenterMarker();
        markerSmall();
    }

    /**
     * The previous selection is reset first, then the click is handled according to the type of
     * the marker's bean. Returning true tells the map the click is fully handled.
     */
    private boolean onMarkerClick(Marker marker) {
        msgHw.setVisibility(View.GONE);
        msgLaw.setVisibility(View.GONE);
        msgCar.setVisibility(View.GONE);
        msgSample.setVisibility(View.GONE);
        removeSampleCenterMarker();
        markerSmall();

        // Sample markers never become bigMarker. They get a separate overlay marker through
        // selectSamplePointOrLine.
        if (marker.getObject() instanceof LcSampleListBean) {
            selectSamplePointOrLine(marker);
        } else if (marker.getObject() instanceof LcClusterS) {
            LcClusterS lcClusterS = (LcClusterS) marker.getObject();
            if (!ObjectUtils.isEmpty(lcClusterS.getClusterItems())) {
                // A one-item cluster is treated as selecting that sample. Larger clusters zoom the
                // camera so all their items fit, with 200 px padding. Example: a cluster of 5
                // samples frames those 5 coordinates.
                if (lcClusterS.getClusterItems().size() == 1) {
                    selectSamplePointOrLine1(marker);
                } else {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (LcSampleListBean marker1 : lcClusterS.getClusterItems()) {
                        LatLng latLng = new LatLng(Double.parseDouble(marker1.getLat()), Double.parseDouble(marker1.getLon()));
                        builder.include(latLng);
                    }
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                }
            }
        } else {
            // Everything that is not a sample or a cluster is enlarged first, then its info panel
            // is filled according to the bean type.
            markerBig((marker));

            if (marker.getObject() instanceof LcFollowEventListBean.EmployeeInfoListBean) {
                LcFollowEventListBean.EmployeeInfoListBean e1 = (LcFollowEventListBean.EmployeeInfoListBean) marker.getObject();
                setFollowInfo(e1);
                msgHw.setVisibility(View.VISIBLE);
                // When users tap their own follow marker, the photo marker is raised to the top
                // and the camera is centred on it. getLoginInfo must be non-null here.
                if (StringUtils.equals(Storage.getInstance().getLoginInfo().getEmployerId(), e1.getEmployeeId())) {
                    markersFollowOwnPhoto.setToTop();
                    gaodeAmap.animateCamera(marker.getPosition());
                }
            } else if (marker.getObject() instanceof LcNotCloseEventListBean) {
                LcNotCloseEventListBean lcNotCloseEventMarker = (LcNotCloseEventListBean) marker.getObject();
                gaodeAmap.animateCamera(marker.getPosition());
                // Unclosed events open a detail dialog instead of using an inline panel, after the
                // camera has been centred on the marker.
                new LcUnCloseEventDetailDialog(LcMapRealtimeActivity.this, lcNotCloseEventMarker)
                        .show();
            } else if (marker.getObject() instanceof LcLawListBean) {
                setLawInfo((LcLawListBean) marker.getObject());
                msgLaw.setVisibility(View.VISIBLE);
            } else if (marker.getObject() instanceof LcEmpList) {
                setHwWorkerInfo((LcEmpList) marker.getObject());
                msgHw.setVisibility(View.VISIBLE);
            } else if (marker.getObject() instanceof LcCarList) {
                setCarInfo((LcCarList) marker.getObject());
                msgCar.setVisibility(View.VISIBLE);
            } else if (marker.getObject() instanceof LcSampleListBean) {
                setSampleInfo((LcSampleListBean) marker.getObject());
                msgSample.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    /**
     * Restores the normal icon of the marker recorded in bigMarker by matching its bean against
     * the current marker lists. It returns at the first match, so bigMarker itself is never
     * cleared here.
     */
    private void markerSmall() {
        if (bigMarker != null && bigMarker.getObject() instanceof LcLawListBean) {
            LcLawListBean o = (LcLawListBean) bigMarker.getObject();
            for (int i = 0; i < markersLaw.size(); i++) {
                LcLawListBean o1 = (LcLawListBean) markersLaw.get(i).getObject();
                if (StringUtils.equals(o.getId(), o1.getId())) {
                    BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_law);
                    markersLaw.get(i).setIcon(descriptor1);
                    return;
                }
            }
        } else if (bigMarker != null && bigMarker.getObject() instanceof LcEmpList) {
            // Worker, manager and team lists are searched in that order by id. The normal icon is
            // chosen from typeOfWorker: "1" worker, "2" manager, "3" team.
            LcEmpList o = (LcEmpList) bigMarker.getObject();
            if (!ObjectUtils.isEmpty(markersHwWorker)) {
                for (int i = 0; i < markersHwWorker.size(); i++) {
                    LcEmpList o1 = (LcEmpList) markersHwWorker.get(i).getObject();
                    if (StringUtils.equals(o.getId(), o1.getId())) {
                        BitmapDescriptor descriptor1 = null;
                        if (StringUtils.equals("1", o.getTypeOfWorker())) {
                            descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_worker);
                        }
                        markersHwWorker.get(i).setIcon(descriptor1);
                        return;
                    }
                }
            }

            if (!ObjectUtils.isEmpty(markersHwManager)) {
                for (int i = 0; i < markersHwManager.size(); i++) {
                    LcEmpList o1 = (LcEmpList) markersHwManager.get(i).getObject();
                    if (StringUtils.equals(o.getId(), o1.getId())) {
                        BitmapDescriptor descriptor1 = null;
                        if (StringUtils.equals("2", o.getTypeOfWorker())) {
                            descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_manager);
                        }
                        markersHwManager.get(i).setIcon(descriptor1);
                        return;
                    }
                }
            }

            if (!ObjectUtils.isEmpty(markersHwTeams)) {
                for (int i = 0; i < markersHwTeams.size(); i++) {
                    LcEmpList o1 = (LcEmpList) markersHwTeams.get(i).getObject();
                    if (StringUtils.equals(o.getId(), o1.getId())) {
                        BitmapDescriptor descriptor1 = null;
                        if (StringUtils.equals("3", o.getTypeOfWorker())) {
                            descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_teams);
                        }
                        markersHwTeams.get(i).setIcon(descriptor1);
                        return;
                    }
                }
            }

        } else if (bigMarker != null && bigMarker.getObject() instanceof LcCarList) {
            // Vehicles are matched by vehId, and isGarbage "1" restores the lj icon instead of the
            // plain vehicle icon.
            LcCarList o = (LcCarList) bigMarker.getObject();
            for (int i = 0; i < markersHwCar.size(); i++) {
                LcCarList o1 = (LcCarList) markersHwCar.get(i).getObject();
                if (StringUtils.equals(o.getVehId(), o1.getVehId())) {
                    BitmapDescriptor descriptor1 = null;
                    if (StringUtils.equals("1", o.getIsGarbage())) {
                        descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car_lj);
                    } else {
                        descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car);
                    }
                    markersHwCar.get(i).setIcon(descriptor1);
                    return;
                }
            }
        }//end if carInfo

        // This is reached only when no marker was restored above. Both callers already remove the
        // sample overlay through removeSampleCenterMarker beforehand.
        if (markerSampleSelected != null) {
            markerSampleSelected.remove();
            markerSampleSelected = null;
        }
    }

    /**
     * Switches the tapped marker's icon to its enlarged form, records it in bigMarker, raises it
     * above the others and centres the camera on it. The sync passes read bigMarker to recreate
     * the enlarged icon when a highlighted marker is rebuilt.
     */
    private void markerBig(Marker marker) {
        if (ObjectUtils.isEmpty(marker)) return;
        if (marker.getObject() instanceof LcLawListBean) {
            if (ObjectUtils.isEmpty(markersLaw)) {
                return;
            }
            LcLawListBean o = (LcLawListBean) marker.getObject();
            for (int i = 0; i < markersLaw.size(); i++) {
                LcLawListBean o1 = (LcLawListBean) markersLaw.get(i).getObject();
                if (StringUtils.equals(o.getId(), o1.getId())) {
                    BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_law1);
                    markersLaw.get(i).setIcon(descriptor1);
                    bigMarker = markersLaw.get(i);
                    bigMarker.setToTop();
                    gaodeAmap.animateCamera(marker.getPosition());
                    break;
                }
            }
        } else if (marker.getObject() instanceof LcEmpList) {
            // For staff beans, the worker, manager and team lists are searched in order by id. The
            // first list with a match takes the enlarged icon chosen from typeOfWorker.
            LcEmpList o = (LcEmpList) marker.getObject();
            if (!ObjectUtils.isEmpty(markersHwWorker)) {
                for (int i = 0; i < markersHwWorker.size(); i++) {
                    LcEmpList o1 = (LcEmpList) markersHwWorker.get(i).getObject();
                    if (StringUtils.equals(o.getId(), o1.getId())) {
                        BitmapDescriptor descriptor1 = null;
                        if (StringUtils.equals("1", o.getTypeOfWorker())) {
                            descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_worker1);
                        }
                        markersHwWorker.get(i).setIcon(descriptor1);
                        bigMarker = markersHwWorker.get(i);
                        bigMarker.setToTop();
                        gaodeAmap.animateCamera(marker.getPosition());
                        return;
                    }
                }
            }

            if (!ObjectUtils.isEmpty(markersHwManager)) {
                for (int i = 0; i < markersHwManager.size(); i++) {
                    LcEmpList o1 = (LcEmpList) markersHwManager.get(i).getObject();
                    if (StringUtils.equals(o.getId(), o1.getId())) {
                        BitmapDescriptor descriptor1 = null;
                        if (StringUtils.equals("2", o.getTypeOfWorker())) {
                            descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_manager1);
                        }
                        markersHwManager.get(i).setIcon(descriptor1);
                        bigMarker = markersHwManager.get(i);
                        bigMarker.setToTop();
                        gaodeAmap.animateCamera(marker.getPosition());
                        return;
                    }
                }
            }

            if (!ObjectUtils.isEmpty(markersHwTeams)) {
                for (int i = 0; i < markersHwTeams.size(); i++) {
                    LcEmpList o1 = (LcEmpList) markersHwTeams.get(i).getObject();
                    if (StringUtils.equals(o.getId(), o1.getId())) {
                        BitmapDescriptor descriptor1 = null;
                        if (StringUtils.equals("3", o.getTypeOfWorker())) {
                            descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_hw_teams1);
                        }
                        markersHwTeams.get(i).setIcon(descriptor1);
                        bigMarker = markersHwTeams.get(i);
                        bigMarker.setToTop();
                        gaodeAmap.animateCamera(marker.getPosition());
                        break;
                    }
                }
            }

        } else if (marker.getObject() instanceof LcCarList) {
            if (ObjectUtils.isEmpty(markersHwCar)) {
                return;
            }
            // Vehicles are matched by vehId. isGarbage "1" takes lj1 as the enlarged icon, and any
            // other value takes car1.
            LcCarList o = (LcCarList) marker.getObject();
            for (int i = 0; i < markersHwCar.size(); i++) {
                LcCarList o1 = (LcCarList) markersHwCar.get(i).getObject();
                if (StringUtils.equals(o.getVehId(), o1.getVehId())) {
                    BitmapDescriptor descriptor1 = null;
                    if (StringUtils.equals("1", o.getIsGarbage())) {
                        descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car_lj1);
                    } else {
                        descriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_marker_car1);
                    }
                    markersHwCar.get(i).setIcon(descriptor1);
                    bigMarker = markersHwCar.get(i);
                    bigMarker.setToTop();
                    gaodeAmap.animateCamera(marker.getPosition());
                    break;
                }
            }
        }
    }//end markerBig

    /**
     * Marks a tapped sample by adding a separate "selected" marker over it instead of changing the
     * sample's own icon. markerSampleSelected tracks it so removeSampleCenterMarker can delete it.
     */
    private void selectSamplePointOrLine(Marker marker) {
        LcSampleListBean o = (LcSampleListBean) marker.getObject();
        if (o == null) return;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(marker.getPosition());
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_area_selected));
        Marker m = gaodeAmap.mAMap.addMarker(markerOptions);
        m.setObject(marker.getObject());
        m.setToTop();

        // Area and line samples lift the selected icon with anchor y 1.3 so it appears above their
        // bottom-anchored pin. Point samples keep the default anchor.
        if (o.getAreasShape() == 1 || o.getAreasShape() == 2) {
            m.setAnchor(0.5f, 1.3f);
        }
        markerSampleSelected = m;

        // The camera is centred on the sample and its details are shown in the sample panel.
        gaodeAmap.animateCamera(marker.getPosition());
        setSampleInfo(o);
        msgSample.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the only item of a one-item cluster. The overlay position comes from that item's
     * lat/lon strings, so empty or non-numeric values make parseDouble throw here.
     */
    private void selectSamplePointOrLine1(Marker marker) {
        LcClusterS lcClusterS = (LcClusterS) marker.getObject();
        LcSampleListBean o = lcClusterS.getClusterItems().get(0);
        LatLng latLng = new LatLng(Double.parseDouble(o.getLat()), Double.parseDouble(o.getLon()));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_area_selected));
        Marker m = gaodeAmap.mAMap.addMarker(markerOptions);
        m.setObject(o);
        m.setToTop();

        if (o.getAreasShape() == 1 || o.getAreasShape() == 2) {
            m.setAnchor(0.5f, 1.3f);
        } else if (o.getAreasShape() == 3) {
            m.setAnchor(0.5f, 1.3f);
        }
        markerSampleSelected = m;

        gaodeAmap.animateCamera(latLng);
        setSampleInfo(o);
        msgSample.setVisibility(View.VISIBLE);
    }

    private void setCarInfo(LcCarList o) {
        tvCarPlate.setText(StrUtil.getDefaultValue(o.getVehLicense(), ""));
        // vehStatus "0" shows online and "1" shows offline. Any other value hides the status
        // label.
        if (StringUtils.equals("0", o.getVehStatus())) {
            tvCarState.setText("在线");
            tvCarState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("1", o.getVehStatus())) {
            tvCarState.setText("离线");
            tvCarState.setVisibility(View.VISIBLE);
        } else {
            tvCarState.setText("");
            tvCarState.setVisibility(View.GONE);
        }
        tvCarType.setText(StrUtil.getDefaultValue(o.getVehSecondClassName(), ""));
        tvCarDriver.setText(StrUtil.getDefaultValue(o.getDriverName(), ""));
        tvCarTeam.setText(StrUtil.getDefaultValue(o.getVehGroupName(), ""));
        tvCarTime.setText(StrUtil.getDefaultValue(o.getLocationTime(), ""));
        // Mileage and speed get their units appended only when present. Otherwise the fields are
        // blanked, so values from a previously shown vehicle are not left behind.
        if (!StringUtils.isEmpty(o.getTodayMileage())) {
            tvCarMile.setText(o.getTodayMileage() + "km");
        } else {
            tvCarMile.setText("");
        }
        if (!ObjectUtils.isEmpty(o.getSpeed())) {
            tvCarSpeed.setText(o.getSpeed() + "km/h");
        } else {
            tvCarSpeed.setText("");
        }
        tvCarAddress.setText(StrUtil.getDefaultValue(o.getPositionAddress(), ""));
    }

    private void setFollowInfo(LcFollowEventListBean.EmployeeInfoListBean o) {
        // The name field shows "name（work number）" with full-width brackets when both are present,
        // and falls back to whichever one exists.
        if (!StringUtils.isEmpty(o.getRealName()) && !StringUtils.isEmpty(o.getWorkNo())) {
            tvHwName.setText(o.getRealName() + "（" + o.getWorkNo() + "）");
        } else if (!StringUtils.isEmpty(o.getRealName())) {
            tvHwName.setText(o.getRealName());
        } else if (!StringUtils.isEmpty(o.getWorkNo())) {
            tvHwName.setText(o.getWorkNo());
        } else {
            tvHwName.setText("");
        }
        tvHwJob.setText(StrUtil.getDefaultValue(o.getUserRankName(), ""));
        tvHwPhone.setText(StrUtil.getDefaultValue(o.getUserContact(), ""));
        // The phone and action listeners are rebound on every call, so they always act on the most
        // recently shown person.
        tvHwPhone.setOnClickListener(this::dialFollowPhone);
        tvHwOrg.setText(StrUtil.getDefaultValue(o.getOrgName(), ""));
        //设置加载图片和异常图片
        BaseRequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_lc_hw_worker_head);
        options.error(R.mipmap.icon_lc_hw_worker_head);
        // Only URLs starting with "http" are loaded. Otherwise the default head image is loaded
        // into the same view.
        if (!StringUtils.isEmpty(o.getPhotoUrl()) && o.getPhotoUrl().startsWith("http")) {
            Glide.with(atys).load(o.getPhotoUrl()).apply(options).into(iconHwPhoto);
            iconHwPhoto.setVisibility(View.VISIBLE);
        } else {
            Glide.with(atys).load(R.mipmap.icon_lc_hw_worker_head).apply(options).into(iconHwPhoto);
        }
        // The navigation and track buttons capture this bean, so tapping them uses the coordinates
        // shown when the panel was filled.
        linHwNavigation.setOnClickListener(view -> navigateFollow(o, view));
        linHwTrack.setOnClickListener(view -> trackFollow(o, view));
    }

    private void setHwWorkerInfo(LcEmpList o) {
        if (!StringUtils.isEmpty(o.getRealName()) && !StringUtils.isEmpty(o.getWorkNo())) {
            tvHwName.setText(o.getRealName() + "（" + o.getWorkNo() + "）");
        } else if (!StringUtils.isEmpty(o.getRealName())) {
            tvHwName.setText(o.getRealName());
        } else if (!StringUtils.isEmpty(o.getWorkNo())) {
            tvHwName.setText(o.getWorkNo());
        } else {
            tvHwName.setText("");
        }
        // Staff beans supply the job text from userRank, while follow beans supply it from
        // userRankName.
        tvHwJob.setText(StrUtil.getDefaultValue(o.getUserRank(), ""));
        tvHwPhone.setText(StrUtil.getDefaultValue(o.getUserContact(), ""));
        tvHwPhone.setOnClickListener(this::dialHwWorkerPhone);
        tvHwOrg.setText(StrUtil.getDefaultValue(o.getOrgName(), ""));
        //设置加载图片和异常图片
        BaseRequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_lc_hw_worker_head);
        options.error(R.mipmap.icon_lc_hw_worker_head);
        // Photo handling matches setFollowInfo: http URLs are loaded with the default head as
        // placeholder and error image, and anything else loads the default head directly.
        if (!StringUtils.isEmpty(o.getPhotoUrl()) && o.getPhotoUrl().startsWith("http")) {
            Glide.with(atys).load(o.getPhotoUrl()).apply(options).into(iconHwPhoto);
            iconHwPhoto.setVisibility(View.VISIBLE);
        } else {
            Glide.with(atys).load(R.mipmap.icon_lc_hw_worker_head).apply(options).into(iconHwPhoto);
        }
        linHwNavigation.setOnClickListener(view -> navigateHwWorker(o, view));
        linHwTrack.setOnClickListener(view -> trackHwWorker(o, view));
    }

    private void setLawInfo(LcLawListBean o) {
        //设置加载图片和异常图片
        BaseRequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_lc_hw_worker_head);
        options.error(R.mipmap.icon_lc_hw_worker_head);
        // Law officers reuse the worker head image as placeholder, error image and fallback.
        if (!StringUtils.isEmpty(o.getPhotoUrl()) && o.getPhotoUrl().startsWith("http")) {
            Glide.with(atys).load(o.getPhotoUrl()).apply(options).into(iconLawPhoto);
            iconLawPhoto.setVisibility(View.VISIBLE);
        } else {
            Glide.with(atys).load(R.mipmap.icon_lc_hw_worker_head).apply(options).into(iconLawPhoto);
        }
        tvLawName.setText(StrUtil.getDefaultValue(o.getRealName(), ""));
        tvLawJob.setText(StrUtil.getDefaultValue(o.getJobName(), ""));
        tvLawPhone.setText(StrUtil.getDefaultValue(o.getMobile(), ""));
        tvLawOrg.setText(StrUtil.getDefaultValue(o.getDepartmentName(), ""));
    }

    private void setSampleInfo(LcSampleListBean o) {
        // The site-type row is shown only when an abbreviation exists. Otherwise the row is hidden
        // and its text cleared.
        if (!StringUtils.isEmpty(o.getSiteTypeNameAbbr())) {
            linSampleSiteType.setVisibility(View.VISIBLE);
            tvSampleSiteType.setText(StrUtil.getDefaultValue(o.getSiteTypeNameAbbr(), ""));
        } else {
            linSampleSiteType.setVisibility(View.GONE);
            tvSampleSiteType.setText("");
        }
        tvSampleName.setText(StrUtil.getDefaultValue(o.getKeyAreasName(), ""));
        // A present duty person is shown in one colour resource and an absent one in another, with
        // empty text.
        if (!StringUtils.isEmpty(o.getDutyMan())) {
            tvSampleDutyPerson.setText(o.getDutyMan());
            tvSampleDutyPerson.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
        } else {
            tvSampleDutyPerson.setText("");
            tvSampleDutyPerson.setTextColor(ContextCompat.getColor(this, R.color.base_color_1C2C4A));
        }
        tvSampleAddress.setText(StrUtil.getDefaultValue(o.getAddress(), ""));
        tvSampleTime.setText(StrUtil.getDefaultValue(o.getEvaluatDate(), ""));
        // The offDescDays label is hidden when empty, so old text never shows for a sample without
        // it.
        if (!StringUtils.isEmpty(o.getOffDescDays())) {
            tvSampleDate.setVisibility(View.VISIBLE);
            tvSampleDate.setText(o.getOffDescDays());
        } else {
            tvSampleDate.setVisibility(View.GONE);
            tvSampleDate.setText("");
        }
    }

    private void dialFollowPhone(View view) {
        // Dials whatever text the phone label currently shows, which is the contact of the last
        // person whose panel was filled.
        if (!StringUtils.isEmpty(tvHwPhone.getText().toString())) {
            PhoneUtils.dial(tvHwPhone.getText().toString());
        }
    }

    private void navigateFollow(LcFollowEventListBean.EmployeeInfoListBean o, View view) {
        // Navigation starts only when both coordinates are above zero. A latitude or longitude of
        // 0 or below is treated as having no location.
        if (!(o.getLat() <= 0) && !(o.getLon() <= 0)) {
            NavigationUtils.navigationMap(this, o.getLat(), o.getLon(), o.getAddress());
        }
    }

    private static void trackFollow(LcFollowEventListBean.EmployeeInfoListBean o, View view) {
        // Coordinates are passed as strings built by concatenation. Example: a latitude of 30.5 is
        // sent as "30.5".
        ARouter.getInstance().build("/contacts/peopleTrackActivity")
                .withString("employeeId", o.getEmployeeId())
                .withString("lat", o.getLat() + "")
                .withString("lng", o.getLon() + "")
                .navigation();
    }

    private void dialHwWorkerPhone(View view) {
        if (!StringUtils.isEmpty(tvHwPhone.getText().toString())) {
            PhoneUtils.dial(tvHwPhone.getText().toString());
        }
    }

    private void navigateHwWorker(LcEmpList o, View view) {
        // Staff coordinates are strings. Empty ones block navigation, and non-numeric ones make
        // parseDouble throw on the click.
        if (!StringUtils.isEmpty(o.getPositionLat()) && !StringUtils.isEmpty(o.getPositionLon())) {
            NavigationUtils.navigationMap(this, Double.parseDouble(o.getPositionLat()), Double.parseDouble(o.getPositionLon()), o.getPositionAddr());
        }
    }

    private static void trackHwWorker(LcEmpList o, View view) {
        // Staff coordinates are passed through as the raw strings held in the bean.
        ARouter.getInstance().build("/contacts/peopleTrackActivity")
                .withString("employeeId", o.getEmployeeId())
                .withString("lat", o.getPositionLat())
                .withString("lng", o.getPositionLon())
                .navigation();
    }

    @Override
    public void removeEventMarkers() {
        try {
            // Each marker is removed from the map before the list is cleared, so no marker remains
            // on the map without a list entry.
            for (Marker marker : markersEvent) {
                marker.remove();
            }
            markersEvent.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeFollowMarkers() {
        try {
            // Both own-marker references are set to null after removal, which keeps the sensor
            // listener from rotating a marker that has been deleted.
            if (markersFollowOwnBg != null) {
                markersFollowOwnBg.remove();
            }
            markersFollowOwnBg = null;
            if (markersFollowOwnPhoto != null) {
                markersFollowOwnPhoto.remove();
            }
            markersFollowOwnPhoto = null;
            for (Marker marker : markersFollow) {
                marker.remove();
            }
            markersFollow.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeHwCarMarkers() {
        try {
            // The vehicle info panel is hidden along with the markers, since it may be describing
            // a vehicle whose marker is gone.
            if (msgCar != null) {
                msgCar.setVisibility(View.GONE);
            }
            for (Marker marker : markersHwCar) {
                marker.remove();
            }
            markersHwCar.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeHwManagerMarkers() {
        try {
            // Removes each manager marker from the map and then empties markersHwManager, so the
            // next sync pass rebuilds from nothing.
            for (Marker marker : markersHwManager) {
                marker.remove();
            }
            markersHwManager.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeHwTeamsMarkers() {
        try {
            // Removes every team marker and clears the list. Exceptions are printed and swallowed.
            for (Marker marker : markersHwTeams) {
                marker.remove();
            }
            markersHwTeams.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeHwWorkerMarkers() {
        try {
            // Removes every worker marker and clears the list.
            for (Marker marker : markersHwWorker) {
                marker.remove();
            }
            markersHwWorker.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeLawMarkers() {
        try {
            // The law panel is hidden together with the law markers, just as the vehicle panel is
            // hidden with the vehicle markers.
            if (msgLaw != null) {
                msgLaw.setVisibility(View.GONE);
            }
            for (Marker marker : markersLaw) {
                marker.remove();
            }
            markersLaw.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSampleAreaPoint() {
        try {
            // Sample removals return early on an empty list, making repeated calls from the
            // clustering branch cheap.
            if (ObjectUtils.isEmpty(sampleAreaPoint)) return;
            for (Marker marker : sampleAreaPoint) {
                marker.remove();
            }
            sampleAreaPoint.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSampleCenterMarker() {
        try {
            // The reference is set to null even when it already was, and the sample panel is
            // hidden, so any selection disappears together with its panel.
            if (markerSampleSelected != null) {
                markerSampleSelected.remove();
            }
            markerSampleSelected = null;
            if (msgSample != null) {
                msgSample.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSampleLineStartPoints() {
        try {
            if (ObjectUtils.isEmpty(sampleLineStartPoints)) return;
            for (Marker marker : sampleLineStartPoints) {
                marker.remove();
            }
            sampleLineStartPoints.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSamplePoints() {
        try {
            if (ObjectUtils.isEmpty(samplePoints)) return;
            for (Marker marker : samplePoints) {
                marker.remove();
            }
            samplePoints.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSamplePolyLines() {
        try {
            // Polylines are removed from the map and the list is emptied. This is also what lets
            // the sample pass draw lines again, since it builds them only while the list is empty.
            if (ObjectUtils.isEmpty(samplePolylines)) return;
            for (Polyline polyline : samplePolylines) {
                polyline.remove();
            }
            samplePolylines.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSamplePolygons() {
        try {
            // Emptying samplePolygons here is the only thing that lets syncSampleAreas draw the
            // polygons again.
            if (ObjectUtils.isEmpty(samplePolygons)) return;
            for (Polygon polygon : samplePolygons) {
                polygon.remove();
            }
            samplePolygons.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSampleTodayRecord() {
        try {
            // Removes today's record markers whenever the record list becomes empty.
            if (ObjectUtils.isEmpty(samplePointsTodayRecord)) return;
            for (Marker marker : samplePointsTodayRecord) {
                marker.remove();
            }
            samplePointsTodayRecord.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeSamplePointsToday() {
    }
}
