/*
 * Lets a user draw, view, edit and delete map fences on an AMap map for a chosen project or
 * vehicle group, and can also show facility markers. Map clicks and marker drags build either a
 * circle (a centre plus the seek-bar radius) or a polygon (an ordered vertex list). The statas
 * field drives a small state machine of new, viewing and editing, and that state decides what the
 * two panel buttons do. Requests go through the presenter with string tags, and showResult
 * dispatches on the tag; each add, update or delete reply calls getList, whose "EM_02" reply
 * clears the map and redraws the fences through UtilMarker. switchCarInfo slides the info panel in
 * and out, and animateTag records whether the panel is currently out of view.
 */
package com.obravik.home_module.ui.enclosure.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.GaodeAmap;
import com.obravik.common_library.widgets.amap.PropertyAnimation;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.amap.service.IMarkerCancelableCallback;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.enclosure.presenter.EnclosurePresenter;
import com.obravik.home_module.ui.enclosure.presenter.IEnclosureContract;
import com.obravik.network_library.model.LonLatBean;
import com.obravik.network_library.model.MyLatLng;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.GropBean;
import com.obravik.network_library.model.enclosure.ProjectGroupBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.functions.Consumer;

import toast.ToastUtils;
import decor.DecorViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子围栏管理
 */
@Route(path = "/home/enclosureManageActivity")
public class EnclosureManageActivity extends BaseMvpActivity<IEnclosureContract.Presenter> implements IEnclosureContract.View, SeekBar.OnSeekBarChangeListener, IGaodeLocationListener {
    FrameLayout imgRf;
    ImageView imgClose;
    TextView tvName;
    EditText edtEmName;
    FrameLayout linView;
    MapView mapView;
    AutoToolbar autoToolbar;
    SeekBar seekBar;
    TextView tvRange;
    ImageView iconAlarmEnter;
    TextView tvWarmEnter;
    TextView textBtn1;
    TextView textBtn2;
    FrameLayout imgLoaction;
    ImageView imgRoundBg;
    TextView textRound;
    LinearLayout btnCompare;
    ImageView imgPolygonBgTo;
    TextView textPolygon;
    LinearLayout btnTask;
    ImageView imgFacilities;
    TextView textFacilities;
    LinearLayout btnFacilities;
    ImageView iconAlarmOut;
    LinearLayout layoutContent;
    TextView tvAddress;
    TextView tvSearch;
    LinearLayout linSearch;
    LinearLayout layoutRegion;
    /**
     * Popup labels built on a background thread in showResult; label i always belongs to
     * list.get(i), and vehicle-group labels are indented by three spaces beneath their project.
     */
    private List<String> listType;
    /**
     * Last clicked map point. In circle mode it is the centre sent when adding, and it is the
     * fallback centre on update when the stored fence has no range.
     */
    private LatLng mLatLng;
    /**
     * Leave and enter alarm flags, sent as the strings "true" or "false"; statasView resets both
     * to false for a new drawing and copies them from the fence when viewing.
     */
    private boolean out;
    private boolean enter;
    /**
     * Facility markers owned by this screen; setClearMarker recycles their icon bitmaps and
     * empties the list.
     */
    private List<Marker> listMarker;
    private GaodeAmap gaodeAmap;
    private PropertyAnimation propertyAnimation;
    /**
     * True while the info panel is out of view. Each switchCarInfo call flips it, so callers test
     * it first when they want only a show or only a hide.
     */
    private boolean animateTag = true;
    /**
     * Centre marker of the circle being drawn; it is replaced on each circle-mode click and
     * removed when the drawing is cleared or an existing fence marker is tapped.
     */
    private Marker marker;

    /**
     * Starts at -1, where onProgressChanged resizes nothing; setClearPolygon and the "EM_02" reply
     * put it back to 0.
     */
    private int statas = -1;//0 新建 1 查看已有围栏 2 编辑
    private List<FenceBean> fenceBeanList;
    /**
     * Becomes true once a map click has loaded an existing polygon fence; while it is true, later
     * clicks add vertices instead of selecting another fence.
     */
    private boolean statasTag = false;
    /**
     * Region id of the fence last shown in view mode, sent as "id" for update and delete.
     */
    private String fenceId = "";
    /**
     * Index into UtilMarker.circleList, taken from the tapped fence marker's z-index; in edit mode
     * the seek bar resizes that circle, and -1 means no circle was picked.
     */
    private int circleIndex = -1;
    /**
     * Selected project (tag 0) or vehicle group (tag 1). Drawing, refreshing and saving stop with
     * a toast while it is empty.
     */
    private GropBean gropBean;
    private List<GropBean> list;
    /**
     * Fence last shown. When saving an edit, its regionType and stored range take precedence over
     * the current drawing mode.
     */
    private FenceBean bean;
    private int regionType = 1;//0==圆形//1==多边形
    /**
     * Ordered polygon vertices. A vertex's position in this list is the index stored on its
     * marker, and the drag handlers rely on that position.
     */
    private List<MyLatLng> allLatLngs = new ArrayList<>();
    private Polygon polygon;
    /**
     * Reused for every redraw: refreshPolygonOptions empties its points before createAreaStyle
     * adds them back, otherwise vertices would be repeated.
     */
    private PolygonOptions polygonOptions = new PolygonOptions();
    /**
     * One draggable marker per vertex, rebuilt by addMarker(true) after each change.
     */
    private List<Marker> allMarkers = new ArrayList<>();
    private PopUtil<String> popType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enclosure_manage;
    }

    @Override
    public IEnclosureContract.Presenter initPresenter() {
        return new EnclosurePresenter(this);
    }

    /**
     * Handles both panel buttons. For the first button, state 0 submits a new fence, state 1
     * switches to editing (state 2) and unlocks the inputs, and state 2 submits an update. For the
     * second button, state 1 asks to delete, and states 0 and 2 discard the current drawing.
     */
    public void onViewClicked(View view) {
        // A tap that NoDoubleClickUtils reports as a repeat is ignored, so it does not resend a
        // request.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int i = view.getId();
        // Built fresh on each click; the delete dialog's confirm callback captures this same map
        // and adds the id to it later.
        Map<String, Object> map = new HashMap<>();
        if (i == R.id.text_btn1) {
            if (statas == 0) {

                if (ObjectUtils.isEmpty(gropBean)) {
                    ToastUtils.show(getResources().getString(R.string.enclosure_gropbean));
                } else {
                    if (StringUtils.isEmpty(edtEmName.getText().toString())) {
                        ToastUtils.show(getResources().getString(R.string.enclosure_name));
                    } else {
                        // Request fields for a new fence: the name, the owning project, the fence
                        // type, the shape and its coordinates, the alarm flags and the
                        // reverse-geocoded address.
                        map.put("regionName", edtEmName.getText().toString());
                        //add
                        map.put("projectId", gropBean.getId());
                        // A vehicle group (tag 1) also sends its vehGroupId with fenceType "2",
                        // and a project sends fenceType "1"; getList uses the same rule, so a new
                        // fence shows up in the refreshed list.
                        if (gropBean.getTag() == 1) {
                            map.put("vehGroupId", gropBean.getVehGroupId());
                            map.put("fenceType", "2");
                        } else {
                            map.put("fenceType", "1");
                        }
                        map.put("regionType", regionType);
                        if (regionType == 0) {
                            // The radius is read from tvRange, which onProgressChanged keeps equal
                            // to the seek-bar progress, for example "2000" right after a
                            // circle-mode click.
                            map.put("radius", tvRange.getText().toString());
                            //圆形
                            List<LonLatBean> list = new ArrayList<>();
                            LonLatBean lonLatBean = new LonLatBean();
                            lonLatBean.setLat(mLatLng.latitude + "");
                            lonLatBean.setLon(mLatLng.longitude + "");
                            list.add(lonLatBean);
                            map.put("lonlat", new Gson().toJson(list));

                        } else {
                            List<LonLatBean> list = new ArrayList<>();
                            for (MyLatLng latlng : allLatLngs) {
                                LonLatBean lonLatBean = new LonLatBean();
                                lonLatBean.setLat(latlng.getLatLng().latitude + "");
                                lonLatBean.setLon(latlng.getLatLng().longitude + "");
                                list.add(lonLatBean);
                            }
                            map.put("lonlat", new Gson().toJson(list));
                        }
                        // The booleans become strings, for example enter true gives "true".
                        map.put("isEnterAlarm", enter + "");
                        map.put("isLeaveAlarm", out + "");
                        map.put("address", tvAddress.getText().toString());
                        mPresenter.addFence(map, "EM_01");
                    }
                }
            } else if (statas == 1) {
                // Switches from viewing to editing. The touch listener returns false, so the seek
                // bar handles drags again after view mode blocked them.
                statas = 2;
                textBtn1.setText(getResources().getString(R.string.enclosure_save));
                textBtn2.setText(getResources().getString(R.string.enclosure_cancel));
                edtEmName.setEnabled(true);
                iconAlarmOut.setEnabled(true);
                iconAlarmEnter.setEnabled(true);
                edtEmName.setFocusable(true);
                edtEmName.setSelection(edtEmName.getText().toString().length());
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
            } else if (statas == 2) {
                // The id of the fence being edited comes from fenceId, which was set when the
                // fence was shown.
                map.put("id", fenceId);
                //修改
                if (ObjectUtils.isEmpty(gropBean)) {
                    ToastUtils.show(getResources().getString(R.string.enclosure_gropbean));
                } else {
                    if (StringUtils.isEmpty(edtEmName.getText().toString())) {
                        ToastUtils.show(getResources().getString(R.string.enclosure_name));
                    } else {
                        map.put("regionName", edtEmName.getText().toString());
                        //add
                        map.put("projectId", gropBean.getId());
                        if (gropBean.getTag() == 1) {
                            map.put("vehGroupId", gropBean.getVehGroupId());
                            map.put("fenceType", "2");
                        } else {
                            map.put("fenceType", "1");
                        }
                        map.put("address", tvAddress.getText().toString());
                        map.put("isEnterAlarm", enter + "");
                        map.put("isLeaveAlarm", out + "");
                        // The shape comes from the fence being edited when there is one. For
                        // example, a bean with regionType "0" saves as a circle even if the
                        // polygon mode button is selected.
                        int type = ObjectUtils.isEmpty(bean) ? regionType : Integer.valueOf(bean.getRegionType());
                        map.put("regionType", type);
                        if (type == 0) {
                            map.put("radius", tvRange.getText().toString());
                            //圆形
                            LatLng centre = mLatLng;
                            // The circle's centre is the first stored range point when the fence
                            // has one; otherwise the last clicked point is used.
                            List<RegionRangeBean> range = ObjectUtils.isEmpty(bean) ? null : new Gson().fromJson(bean.getRegionRange(), new TypeToken<List<RegionRangeBean>>() {
                            }.getType());
                            if (!ObjectUtils.isEmpty(range)) {
                                centre = new LatLng(range.get(0).getLat(), range.get(0).getLon());
                            }
                            List<LonLatBean> list = new ArrayList<>();
                            LonLatBean lonLatBean = new LonLatBean();
                            lonLatBean.setLat("" + centre.latitude);
                            lonLatBean.setLon("" + centre.longitude);
                            list.add(lonLatBean);
                            map.put("lonlat", new Gson().toJson(list));
                        } else {
                            List<LonLatBean> list = new ArrayList<>();
                            for (MyLatLng latlng : allLatLngs) {
                                LonLatBean lonLatBean = new LonLatBean();
                                lonLatBean.setLat(latlng.getLatLng().latitude + "");
                                lonLatBean.setLon(latlng.getLatLng().longitude + "");
                                list.add(lonLatBean);
                            }
                            map.put("lonlat", new Gson().toJson(list));
                        }
                        mPresenter.upFence(map, "EM_04");
                    }

                }
            }
        } else if (i == R.id.text_btn2) {
            if (statas == 1) {
                // Asks for confirmation first: only the confirm callback adds the id and calls
                // delFence, while the cancel callback does nothing.
                PubDialog dialog = new PubDialog(this, false);
                dialog.setTitle(getResources().getString(R.string.enclosure_dialog_title))
                        .setMessage(getResources().getString(R.string.enclosure_dialog_msg))
                        .setConfirm("确定")
                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                map.put("id", fenceId);
                                mPresenter.delFence(map, "EM_03");
                            }
                        })
                        .setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {

                            }
                        });
                dialog.show();
            } else if (statas == 2) {
                // Leaving edit mode toggles the panel, drops the drawing and redraws the stored
                // fences.
                switchCarInfo();
                setClearPolygon();
            } else if (statas == 0) {
                //重置+取消刷新
                if (!animateTag) {
                    switchCarInfo();
                }
                setClearPolygon();
            }
        } else if (i == 2) {
            switchCarInfo();
        }
    }

    public void onAlarmNotice(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int i = view.getId();
        // Close toggles the panel, discards the drawing and hides the soft keyboard.
        if (i == R.id.img_close) {
            switchCarInfo();
            setClearPolygon();
            KeyboardUtils.hideSoftInput(this);
        } else if (i == R.id.img_loaction) {
            moveToProjectCenter();
        } else if (i == R.id.img_rf) {
            if (ObjectUtils.isEmpty(gropBean)) {
                ToastUtils.show(getResources().getString(R.string.enclosure_gropbean));
            } else {
                getList();
            }
        } else if (i == R.id.icon_alarm_enter) {
            // The icon is set from the old value and the flag is flipped afterwards, so an off
            // switch shows the open image and becomes true.
            if (enter) {
                iconAlarmEnter.setBackgroundResource(R.mipmap.switch_close_alarm);
            } else {
                iconAlarmEnter.setBackgroundResource(R.mipmap.switch_open_alarm);
            }
            enter = !enter;
        } else if (i == R.id.icon_alarm_out) {
            if (out) {
                iconAlarmOut.setBackgroundResource(R.mipmap.switch_close_alarm);
            } else {
                iconAlarmOut.setBackgroundResource(R.mipmap.switch_open_alarm);
            }
            out = !out;
        } else if (i == R.id.btn_compare) {
            // Circle mode: highlights its button, greys out the polygon button, clears any drawing
            // and hides the panel if it is showing.
            regionType = 0;
            textRound.setTextColor(getResources().getColor(R.color.white));
            imgRoundBg.setImageResource(R.mipmap.round_bg_to);
            btnCompare.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
            textPolygon.setTextColor(getResources().getColor(R.color.base_color_333333));
            imgPolygonBgTo.setImageResource(R.mipmap.polygon_bg);
            btnTask.setBackgroundColor(getResources().getColor(R.color.white));
            setClearPolygon();
            if (!animateTag) {
                switchCarInfo();
            }
        } else if (i == R.id.btn_task) {
            // Polygon mode, the mirror of the circle branch above.
            regionType = 1;
            textRound.setTextColor(getResources().getColor(R.color.base_color_333333));
            imgRoundBg.setImageResource(R.mipmap.round_bg);
            btnCompare.setBackgroundColor(getResources().getColor(R.color.white));
            textPolygon.setTextColor(getResources().getColor(R.color.white));
            imgPolygonBgTo.setImageResource(R.mipmap.polygon_bg_to);
            btnTask.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
            setClearPolygon();
            if (!animateTag) {
                switchCarInfo();
            }
        } else if (i == R.id.btn_facilities) {
            // When facility markers are shown they are removed here; otherwise they are requested,
            // and the "FAC" reply switches the button on only if the list it returns is not empty.
            if (facilitiesTag) {
                facilitiesTag = false;
                imgFacilities.setImageResource(R.mipmap.facilities_img);
                textFacilities.setTextColor(getResources().getColor(R.color.base_color_333333));
                btnFacilities.setBackgroundColor(getResources().getColor(R.color.white));
                setClearMarker();
            } else {
                mPresenter.getFacilityList(new HashMap<>(), "FAC");
            }

        }
    }

    //清除当前绘制的围栏并重绘已有围栏
    private void setClearPolygon() {
        // Resets to the new-fence state, removes every drawn shape and marker, empties the vertex
        // and UtilMarker caches, and then redraws the cached fenceBeanList. An exception during
        // that redraw is printed and does not propagate.
        statas = 0;
        statasTag = false;

        if (marker != null) {
            marker.remove();
        }
        gaodeAmap.removeCircle();
        if (polygon != null) {
            polygon.remove();
        }

        if (!ObjectUtils.isEmpty(allMarkers)) {
            for (Marker marker : allMarkers) {
                marker.remove();
            }
        }
        if (!ObjectUtils.isEmpty(allMarkers)) {
            allMarkers.clear();
        }
        if (!ObjectUtils.isEmpty(allLatLngs)) {
            allLatLngs.clear();
        }
        if (!ObjectUtils.isEmpty(polygonOptions)) {
            polygonOptions.getPoints().clear();
        }
        UtilMarker.clearCircleListData();
        UtilMarker.clearFenceMarkerData();

        try {
            if (!ObjectUtils.isEmpty(fenceBeanList) && !ObjectUtils.isEmpty(fenceBeanList) && fenceBeanList.size() > 0) {

                UtilMarker.createFence(this, gaodeAmap, gaodeAmap.mAMap, fenceBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the fences for the selected project or group with the same fenceType rule used when
     * saving; the reply arrives in showResult as "EM_02". Without a selected group it sends
     * nothing.
     */
    private void getList() {
        if (!ObjectUtils.isEmpty(gropBean)) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", gropBean.getId());
            if (gropBean.getTag() == 1) {
                map.put("vehGroupId", gropBean.getVehGroupId());
                map.put("fenceType", "2");
            } else {
                map.put("fenceType", "1");
            }
            mPresenter.getFenceList(map, "EM_02");
        }
    }

    @Override
    public TextView getSelectTypeView() {
        return tvSearch;
    }

    @Override
    public List<String> getTypeList() {
        return listType;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation amapLocation) {
        moveToProjectCenter();
    }

    @Override
    public void gaodeLocationFailt() {
        // A failed fix asks for the location permission group, with a callback that does nothing.
        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_location), () -> {}, PermissionData.Group.LOCATION);
    }

    private void initViews() {
        seekBar = findViewById(R.id.seek_bar);
        tvRange = findViewById(R.id.tv_range);
        linSearch = findViewById(R.id.lin_search);
        tvSearch = findViewById(R.id.tv_search);
        autoToolbar = findViewById(R.id.auto_toolbar);
        tvName = findViewById(R.id.tv_name);
        tvWarmEnter = findViewById(R.id.tv_warm_enter);
        textBtn1 = findViewById(R.id.text_btn1);
        textBtn2 = findViewById(R.id.text_btn2);
        imgRf = findViewById(R.id.img_rf);
        imgLoaction = findViewById(R.id.img_loaction);
        textRound = findViewById(R.id.text_round);
        btnCompare = findViewById(R.id.btn_compare);
        textPolygon = findViewById(R.id.text_polygon);
        btnTask = findViewById(R.id.btn_task);
        imgFacilities = findViewById(R.id.img_facilities);
        textFacilities = findViewById(R.id.text_facilities);
        btnFacilities = findViewById(R.id.btn_facilities);
        iconAlarmEnter = findViewById(R.id.icon_alarm_enter);
        iconAlarmOut = findViewById(R.id.icon_alarm_out);
        layoutContent = findViewById(R.id.layout_content);
        tvAddress = findViewById(R.id.tv_address);
        imgClose = findViewById(R.id.img_close);
        linView = findViewById(R.id.lin_view);
        imgPolygonBgTo = findViewById(R.id.img_polygon_bg_to);
        imgRoundBg = findViewById(R.id.img_round_bg);
        layoutRegion = findViewById(R.id.layout_region);
        edtEmName = findViewById(R.id.edt_em_name);
        // Alarm switches, refresh, close, locate, shape and facility buttons share onAlarmNotice;
        // the two panel buttons share onViewClicked.
        iconAlarmEnter.setOnClickListener(this::onAlarmNotice);
        iconAlarmOut.setOnClickListener(this::onAlarmNotice);
        imgRf.setOnClickListener(this::onAlarmNotice);
        imgClose.setOnClickListener(this::onAlarmNotice);
        imgLoaction.setOnClickListener(this::onAlarmNotice);
        btnTask.setOnClickListener(this::onAlarmNotice);
        btnCompare.setOnClickListener(this::onAlarmNotice);
        btnFacilities.setOnClickListener(this::onAlarmNotice);
        linSearch.setOnClickListener(view -> onTypeSelect());
        textBtn1.setOnClickListener(this::onViewClicked);
        textBtn2.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initEventAndData() {
        initViews();
        listMarker = new ArrayList<>();

        // The empty listener makes the panel clickable, so taps on it are consumed by the panel
        // and do not reach the views underneath.
        linView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The panel starts shifted down by the scaled 900, out of view, which matches animateTag
        // starting as true.
        linView.setTranslationY(DecorViewHelper.getInstance().scaleSize(900));
        propertyAnimation = new PropertyAnimation(this, linView);
        seekBar.setOnSeekBarChangeListener(this);
        iconAlarmEnter.setBackgroundResource(R.mipmap.switch_close_alarm);
        iconAlarmOut.setBackgroundResource(R.mipmap.switch_close_alarm);
        mapView = findViewById(R.id.map_view);
        gaodeAmap = new GaodeAmap(this, mapView, this);
        // Only role "0" gets vertex dragging and drawing; any other role can only tap existing
        // fences to view them.
        if (StringUtils.equals(Storage.getInstance().getRole(), "0")) {
            gaodeAmap.mAMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {// 设置marker可拖拽事件监听器
                @Override
                public void onMarkerDragStart(Marker marker) {
                    // The vertex at the marker's stored index is removed when the drag starts and
                    // inserted back at the same index when it ends. For example, dragging index 1
                    // of [A, B, C] gives [A, C] during the drag and [A, B', C] afterwards.
                    int index = (int) marker.getObject();
                    allLatLngs.remove(index);
                    refreshPolygonOptions();
                }

                @Override
                public void onMarkerDrag(Marker marker) {

                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    allLatLngs.add((int) marker.getObject(), new MyLatLng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude), 1));
                    refreshPolygonOptions();
                    // Rebuilds the markers and the polygon from the updated list; addMarker(true)
                    // removes the old polygon before the new one is added.
                    addMarker(true);
                    createAreaStyle();
                    polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                }
            });
            gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng latLng) {
                    // Every click needs a selected group first; otherwise it only shows a toast.
                    if (!ObjectUtils.isEmpty(gropBean)) {
                        if (regionType == 1) {
                            MLog.e("statas==" + statas + "statasTag==" + statasTag);
                            // In view or edit mode, a click outside the current polygon appends a
                            // vertex and redraws; a click inside it adds nothing and shows a
                            // toast.
                            if (statas == 1 || statas == 2) {//多边形编辑操作
                                mLatLng = latLng;
                                if (polygon != null) {
                                    //存在区域内画点
                                    if (polygon.contains(latLng)) {
                                        ToastUtils.show("请在区域外点击创建围栏！");
                                    } else {
                                        MyLatLng myLatLng = new MyLatLng(new LatLng(latLng.latitude, latLng.longitude), 1);
                                        allLatLngs.add(myLatLng);
                                        refreshPolygonOptions();
                                        addMarker(true);
                                        createAreaStyle();
                                        polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                                    }
                                } else {
                                    MyLatLng myLatLng = new MyLatLng(new LatLng(latLng.latitude, latLng.longitude), 1);
                                    allLatLngs.add(myLatLng);
                                    refreshPolygonOptions();
                                    addMarker(true);
                                    createAreaStyle();
                                    polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                                }
                            }
                            // Looks for an existing fence under the click. The counter b walks
                            // UtilMarker.polygonList alongside UtilMarker.fenceBeanList, so the
                            // b-th polygon belongs to the b-th fence. On a hit, the fence's
                            // vertices are loaded as an editable polygon, the state becomes 1, and
                            // the details are shown.
                            if (!statasTag) {
                                if (!ObjectUtils.isEmpty(UtilMarker.polygonList) && UtilMarker.polygonList.size() > 0) {
                                    int b = 0;
                                    for (Polygon polygon : UtilMarker.polygonList) {
                                        if (polygon.contains(latLng)) {
                                            FenceBean fenceBean = UtilMarker.fenceBeanList.get(b);
                                            String regionRange = fenceBean.getRegionRange();
                                            List<RegionRangeBean> regionRangeBeanList = new Gson().fromJson(regionRange, new TypeToken<List<RegionRangeBean>>() {
                                            }.getType());
                                            statas = 1;
                                            statasTag = true;
                                            allLatLngs.clear();
                                            for (RegionRangeBean bean : regionRangeBeanList) {
                                                // Coordinates go through toString and parseDouble
                                                // before being wrapped as vertices.
                                                double lat = Double.parseDouble(bean.getLat().toString());
                                                double lon = Double.parseDouble(bean.getLon().toString());
                                                MyLatLng myLatLng = new MyLatLng(new LatLng(lat, lon), 1);
                                                allLatLngs.add(myLatLng);
                                            }
                                            refreshPolygonOptions();
                                            addMarker(true);
                                            createAreaStyle();
                                            EnclosureManageActivity.this.polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                                            // Here polygon is the loop variable, so this removes
                                            // the fence's original shape, leaving only the
                                            // editable copy stored in the field.
                                            polygon.remove();
                                            statasView(null, fenceBean);//显示事例
                                        }
                                        b++;
                                    }
                                }
                            }
                            MLog.e("===statas=====" + statas);
                            // New drawing: each click appends a vertex, and the panel and details
                            // appear only from the third vertex onward, because fewer points
                            // enclose no area.
                            if (statas == 0) {
                                mLatLng = latLng;
                                statas = 0;
                                if (polygon != null) {
                                    //存在区域内画点
                                    if (polygon.contains(latLng)) {
                                        ToastUtils.show("请在区域外点击创建围栏！");
                                    } else {
                                        MyLatLng myLatLng = new MyLatLng(new LatLng(latLng.latitude, latLng.longitude), 1);
                                        allLatLngs.add(myLatLng);
                                        refreshPolygonOptions();
                                        addMarker(true);
                                        createAreaStyle();
                                        polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                                    }
                                } else {
                                    MyLatLng myLatLng = new MyLatLng(new LatLng(latLng.latitude, latLng.longitude), 1);
                                    allLatLngs.add(myLatLng);
                                    refreshPolygonOptions();
                                    addMarker(true);
                                    createAreaStyle();
                                    polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                                }
                                // For example, the third click makes the size 3: the panel slides
                                // in if hidden, and statasView reverse-geocodes this latest point
                                // for the address.
                                if (allLatLngs.size() > 2) {
                                    if (animateTag) {
                                        switchCarInfo();
                                    }
                                    statasView(latLng, null);//绘制多边形
                                }
                            }
                        } else {
                            // Circle mode: each click replaces the centre marker and the circle.
                            // Setting progress to 2000 goes through onProgressChanged when the
                            // value changes, and with state 0 that updates tvRange and the
                            // circle's radius.
                            mLatLng = latLng;
                            statas = 0;
                            if (null != marker) {
                                marker.remove();
                                marker = null;
                            }
                            marker = UtilMarker.createEnclosureMarker(gaodeAmap.mAMap, latLng);
                            gaodeAmap.setCircle(latLng);
                            seekBar.setProgress(2000);
                            if (animateTag) {
                                switchCarInfo();
                            }
                            statasView(latLng, null);

                        }

                    } else {
                        ToastUtils.show(getResources().getString(R.string.enclosure_gropbean));
                    }
                }
            });
        } else {
            // Other roles: a tap only finds the fences under it and shows them in view mode.
            gaodeAmap.mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (!ObjectUtils.isEmpty(gropBean)) {
                        if (!ObjectUtils.isEmpty(UtilMarker.polygonList) && UtilMarker.polygonList.size() > 0) {
                            int b = 0;
                            for (Polygon polygon : UtilMarker.polygonList) {
                                if (polygon.contains(latLng)) {
                                    FenceBean fenceBean = UtilMarker.fenceBeanList.get(b);
                                    statas = 1;
                                    statasView(null, fenceBean);//显示事例
                                }
                                b++;
                            }
                        }

                    } else {
                        ToastUtils.show(getResources().getString(R.string.enclosure_gropbean));
                    }
                }
            });

            // Without editing rights the shape buttons are hidden and the facility button starts
            // in its off colour.
            layoutContent.setBackgroundColor(getResources().getColor(R.color.base_transparent));
            btnFacilities.setBackgroundColor(getResources().getColor(R.color.white));//默认取消显示
            btnCompare.setVisibility(View.GONE);//默认不显示
            btnTask.setVisibility(View.GONE);//默认不显示
        }

    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object object, String tag) {
        // The project and group reply is flattened on a new thread, and the popup is built on the
        // main thread from the emitted labels.
        if (StringUtils.equals("EM_0", tag)) {//获取项目组
            if (!ObjectUtils.isEmpty(object)) {
                Observable.create(new ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<String>> emitter) {
                        listType = new ArrayList<>();
                        List<ProjectGroupBean> list1 = (List<ProjectGroupBean>) object;
                        if (!ObjectUtils.isEmpty(list1) && list1.size() > 0) {
                            // For example, project P with groups G1 and G2 gives list [P tag 0, G1
                            // tag 1, G2 tag 1] and labels ["P", "   G1", "   G2"].
                            list = new ArrayList<>();
                            for (ProjectGroupBean projectGroupBean : list1) {
                                GropBean gropBean = new GropBean();
                                gropBean.setId(projectGroupBean.getProjectId());
                                gropBean.setName(projectGroupBean.getProjectName());
                                gropBean.setTag(0);
                                list.add(gropBean);
                                listType.add(projectGroupBean.getProjectName());
                                if (!ObjectUtils.isEmpty(projectGroupBean.getVehGroupList()) && projectGroupBean.getVehGroupList().size() > 0) {
                                    for (ProjectGroupBean.VehGroupListBean vehGroupListBean : projectGroupBean.getVehGroupList()) {
                                        GropBean gropBean1 = new GropBean();
                                        gropBean1.setId(vehGroupListBean.getProjectId());
                                        gropBean1.setName(vehGroupListBean.getVehGroupName());
                                        gropBean1.setTag(1);
                                        gropBean1.setVehGroupId(vehGroupListBean.getVehGroupId());
                                        list.add(gropBean1);
                                        listType.add("   " + vehGroupListBean.getVehGroupName());
                                    }
                                }
                            }
                        }
                        emitter.onNext(listType);
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<String>>() {
                            @Override
                            public void accept(List<String> listType) {
                                // Choosing an item shows its label, makes the matching entry the
                                // selected group and loads its fences.
                                popType = new PopUtil<>(EnclosureManageActivity.this, listType);
                                popType.show(linSearch);
                                popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int i) {
                                        tvSearch.setText(listType.get(i));
                                        gropBean = list.get(i);
                                        getList();
                                    }
                                });
                            }
                        });
            }
        } else if (StringUtils.equals("EM_01", tag)) {//添加
            // After an add, the panel is hidden if showing and the fence list is reloaded, which
            // redraws the map.
            ToastUtils.show(getResources().getString(R.string.enclosure_add));
            if (!animateTag) {
                switchCarInfo();
            }
            getList();
        } else if (StringUtils.equals("EM_02", tag)) {//刷新显示
            // Clears the same state as setClearPolygon, but redraws from the fresh reply instead
            // of the cached list.
            statasTag = false;
            statas = 0;
            if (marker != null) {
                marker.remove();
            }
            gaodeAmap.removeCircle();
            UtilMarker.clearCircleListData();
            UtilMarker.clearFenceMarkerData();
            if (polygon != null) {
                polygon.remove();
            }

            if (!ObjectUtils.isEmpty(allMarkers)) {
                for (Marker marker : allMarkers) {
                    marker.remove();
                }
            }
            if (!ObjectUtils.isEmpty(allMarkers)) {
                allMarkers.clear();
            }
            if (!ObjectUtils.isEmpty(allLatLngs)) {
                allLatLngs.clear();
            }
            if (!ObjectUtils.isEmpty(polygonOptions)) {
                polygonOptions.getPoints().clear();
            }

            if (!animateTag) {
                switchCarInfo();
            }
            // An empty reply empties the cached list, so a later setClearPolygon draws no fences.
            if (!ObjectUtils.isEmpty(object)) {
                fenceBeanList = (List<FenceBean>) object;
                if (!ObjectUtils.isEmpty(fenceBeanList) && fenceBeanList.size() > 0) {
                    UtilMarker.createFence(this, gaodeAmap, gaodeAmap.mAMap, fenceBeanList);
                }
            } else {
                if (fenceBeanList != null) {
                    fenceBeanList.clear();
                }
            }
        } else if (StringUtils.equals("EM_03", tag)) {//删除
            ToastUtils.show(getResources().getString(R.string.enclosure_del));
            if (!animateTag) {
                switchCarInfo();
            }
            getList();
        } else if (StringUtils.equals("EM_04", tag)) {
            ToastUtils.show(getResources().getString(R.string.enclosure_up));
            if (!animateTag) {
                switchCarInfo();
            }
            getList();
        } else if (StringUtils.equals("FAC", tag)) {
            // Facility reply: a non-empty list switches the button on and draws markers into
            // listMarker; an empty one switches it off and clears the markers.
            List list1 = (List) object;
            if (!ObjectUtils.isEmpty(list1) && list1.size() > 0) {
                facilitiesTag = true;
                imgFacilities.setImageResource(R.mipmap.facilities_img_to);
                textFacilities.setTextColor(getResources().getColor(R.color.white));
                btnFacilities.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                // Both callbacks do nothing; the markers end up in listMarker, where
                // setClearMarker finds them.
                UtilMarker.addFacilityMarker(this, gaodeAmap.mAMap, list1, listMarker, new IMarkerCancelableCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish(int var1, int var2, int var3, int var4, int var5) {

                    }
                });
            } else {
                facilitiesTag = false;
                imgFacilities.setImageResource(R.mipmap.facilities_img);
                textFacilities.setTextColor(getResources().getColor(R.color.base_color_333333));
                btnFacilities.setBackgroundColor(getResources().getColor(R.color.white));
                setClearMarker();
            }

        }
    }

    /**
     * Zooms to level 12 on the project centre kept in Storage, and does nothing when either
     * coordinate is empty or "0".
     */
    private void moveToProjectCenter() {
        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
        if (StringUtils.isEmpty(projectListBean.getPositionLat()) || StringUtils.isEmpty(projectListBean.getPositionLon())
                || "0".equals(projectListBean.getPositionLat()) || "0".equals(projectListBean.getPositionLon())) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(projectListBean.getPositionLat()), Double.parseDouble(projectListBean.getPositionLon()));
        gaodeAmap.changeCameraLocation(latLng, 12f);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // tvRange always mirrors the progress. State 2 resizes the tapped fence's circle, state 0
        // resizes the circle being drawn, and states -1 and 1 resize nothing; for example,
        // dragging to 3500 in state 0 sets both the text and the radius to 3500.
        tvRange.setText(i + "");
        if (statas == 2) {
            if (circleIndex != -1) {
                gaodeAmap.setRadius(UtilMarker.circleList.get(circleIndex), i);
            }
        } else if (statas != -1 && statas != 1) {
            gaodeAmap.setRadius(i);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void onTypeSelect() {
        // The reply comes back to showResult under the tag "EM_0".
        if (!NoDoubleClickUtils.isDoubleClick()) {
            //获取项目和分组
            mPresenter.getUserProjectAndGroup("EM_0");
        }
    }

    /**
     * Must run before createAreaStyle, which only appends points.
     */
    private void refreshPolygonOptions() {
        if (polygonOptions.getPoints().size() != 0) {
            polygonOptions.getPoints().clear();
        }
    }

    // 设置面范围
    private void createAreaStyle() {
        int strokeColor = Color.parseColor("#00FFFF"); // 轮廓线颜色：青色， 透明度：100%
        int fillColor = Color.parseColor("#11000000"); // 填充颜色：黑色， 透明度：约7%

        // Every vertex is appended in list order, so this relies on the points having been cleared
        // beforehand.
        for (MyLatLng latLng : allLatLngs) {
            polygonOptions.add(latLng.getLatLng());
        }

        polygonOptions.strokeColor(strokeColor).strokeWidth(10);
        polygonOptions.fillColor(fillColor);
    }

    /**
     * With ifDrag true, the old vertex markers and the polygon are removed before one draggable
     * marker per vertex is added again.
     */
    private void addMarker(boolean ifDrag) {
        if (ifDrag) {
            if (!ObjectUtils.isEmpty(allMarkers)) {
                for (Marker marker : allMarkers) {
                    if (!ObjectUtils.isEmpty(marker)) {
                        marker.remove();
                    }
                }
            }
            if (!ObjectUtils.isEmpty(polygon)) {
                polygon.remove();
            }
            allMarkers.clear();
        }
        for (int i = 0; i < allLatLngs.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(allLatLngs.get(i).getLatLng()).draggable(true).visible(true);
            markerOptions.title("");
            Marker marker = gaodeAmap.mAMap.addMarker(markerOptions);
            // The marker carries its vertex index, which the drag listener uses to remove and then
            // reinsert the vertex at the same position.
            marker.setObject(i);
            if (allLatLngs.get(i).getState() == 1) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.stop_img));
            } else {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.stop_img));
            }
            allMarkers.add(marker);
        }
    }

    private boolean facilitiesTag = false;

    /**
     * Toggles the panel: showing makes it visible before it slides in, while hiding sets it to
     * GONE only once the slide-out animation ends, so it stays visible while moving.
     */
    public void switchCarInfo() {
        if (animateTag) {
            linView.setVisibility(View.VISIBLE);
            animateTag = false;
            propertyAnimation.animateMoveIn(linView, 0, DecorViewHelper.getInstance().scaleSize(900));
        } else {
            animateTag = true;
            propertyAnimation.animateMoveOut(linView, 0, DecorViewHelper.getInstance().scaleSize(900), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    linView.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be assigned by then.
        mapView.onCreate(savedInstanceState);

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Facility markers are removed before the map is destroyed; the map and view references
        // are then dropped.
        setClearMarker();
        if (gaodeAmap != null) {
            gaodeAmap.amapDestory();
        }
        mapView = null;
        gaodeAmap = null;
    }

    //清理点
    private void setClearMarker() {
        if (listMarker != null) {
            for (Marker marker : listMarker) {
                if (!ObjectUtils.isEmpty(marker)) {
                    // Each marker's icon bitmap is recycled before the marker is removed.
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            listMarker.clear();
        }
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
        // Receives the address for the point that statasView looked up; it is sent as "address"
        // when saving.
        tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }

    /**
     * 点击标记
     */
    @Override
    public void getMarkerClick(Marker marker) {
        // Tapping a marker discards the drawn centre and circle. Fence markers carry their
        // FenceBean, and their z-index is used as the index into UtilMarker.circleList for later
        // resizing.
        if (null != this.marker) {
            this.marker.remove();
        }
        gaodeAmap.removeCircle();
        if (!ObjectUtils.isEmpty(marker)) {
            if (marker.getObject() instanceof FenceBean) {
                circleIndex = (int) marker.getZIndex();
                statas = 1;
                statasView(null, (FenceBean) marker.getObject());//显示事例
                bean = (FenceBean) marker.getObject();
                //角色不为0时隐藏操作按钮
                if (!StringUtils.equals(Storage.getInstance().getRole(), "0")) {
                    textBtn1.setVisibility(View.INVISIBLE);
                    textBtn2.setVisibility(View.INVISIBLE);
                    seekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * 刷新围栏信息面板
     */
    private void statasView(LatLng latLng, FenceBean fenceBean) {
        ///0:圆形  1:多边形
        int type;
        // The shape comes from the fence when one is given, otherwise from the current mode; 1
        // means polygon.
        if (ObjectUtils.isEmpty(fenceBean)) {
            type = regionType;
        } else {
            type = Integer.valueOf(fenceBean.getRegionType());
        }
        // The radius row applies only to circles, so it is hidden for polygons.
        if (type == 1) {
            layoutRegion.setVisibility(View.INVISIBLE);
        } else {
            layoutRegion.setVisibility(View.VISIBLE);
        }
        switch (statas) {
            case 0://只有添加
                enter = false;
                out = false;
                iconAlarmOut.setBackgroundResource(R.mipmap.switch_close_alarm);
                iconAlarmEnter.setBackgroundResource(R.mipmap.switch_close_alarm);
                if (ObjectUtils.isEmpty(latLng)) {
                    ToastUtils.show(getResources().getString(R.string.enclosure_latLng_msg));
                } else {
                    // The point is reverse-geocoded within a 200-meter radius, and the result
                    // arrives in getGeocodeSearch, which fills tvAddress.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
                    gaodeAmap.getGeocodeSearch().getFromLocationAsyn(query);
                }
                edtEmName.setEnabled(true);
                iconAlarmOut.setEnabled(true);
                iconAlarmEnter.setEnabled(true);
                // Returning false lets the seek bar handle touches, which unlocks it after view
                // mode.
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
                textBtn1.setText(getResources().getString(R.string.enclosure_new));
                textBtn2.setText(getResources().getString(R.string.enclosure_cancel));
                edtEmName.setText("");
                // Only circles recentre the camera; polygon clicks leave the view where it is.
                if (type != 1) {
                    gaodeAmap.changeCameraLocation(latLng, 12f);
                }
                break;
            case 1://查看
                if (!ObjectUtils.isEmpty(fenceBean)) {
                    textBtn1.setText(getResources().getString(R.string.enclosure_edt));
                    textBtn2.setText(getResources().getString(R.string.enclosure_delete));
                    edtEmName.setText(fenceBean.getFenceName());
                    // tvRange shows the radius as a double and the seek bar gets it as an int. For
                    // example, "1500" shows "1500.0" with progress 1500, and an empty radius gives
                    // 2000.
                    tvRange.setText(Double.valueOf(StringUtils.isEmpty(fenceBean.getRegionRadius()) ? "2000" : fenceBean.getRegionRadius()) + "");
                    seekBar.setProgress(Integer.valueOf(!StringUtils.isEmpty(fenceBean.getRegionRadius()) ? fenceBean.getRegionRadius() : "2000"));
                    fenceId = fenceBean.getRegionId();
                    bean = fenceBean;
                    tvAddress.setText(!StringUtils.isEmpty(fenceBean.getAddress()) ? fenceBean.getAddress() : "");
                    edtEmName.setEnabled(false);
                    iconAlarmOut.setEnabled(false);
                    iconAlarmEnter.setEnabled(false);
                    // Returning true consumes every touch, so the radius cannot be changed while
                    // viewing.
                    seekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                    String regionRange = fenceBean.getRegionRange();
                    List<RegionRangeBean> regionRangeBeanList = new Gson().fromJson(regionRange, new TypeToken<List<RegionRangeBean>>() {
                    }.getType());
                    // The switches and flags follow the stored alarms, so saving an edit keeps
                    // them unless they are toggled.
                    if (!fenceBean.isEnterAlarm()) {
                        iconAlarmEnter.setBackgroundResource(R.mipmap.switch_close_alarm);
                        enter = false;
                    } else {
                        iconAlarmEnter.setBackgroundResource(R.mipmap.switch_open_alarm);
                        enter = true;
                    }

                    if (!fenceBean.isLeaveAlarm()) {
                        iconAlarmOut.setBackgroundResource(R.mipmap.switch_close_alarm);
                        out = false;
                    } else {
                        iconAlarmOut.setBackgroundResource(R.mipmap.switch_open_alarm);
                        out = true;
                    }
                    if (ObjectUtils.isEmpty(regionRangeBeanList)) {
                        ToastUtils.show(getResources().getString(R.string.enclosure_latLng_msg));
                    } else {
                        // Only circles move the camera, centred on the first stored point.
                        if (type != 1) {
                            gaodeAmap.changeCameraLocation(new LatLng(regionRangeBeanList.get(0).getLat(), regionRangeBeanList.get(0).getLon()), 12f);
                        }
                    }
                    // Shows the panel only if it is currently out of view.
                    if (animateTag) {
                        switchCarInfo();
                    }
                }
                break;
            default:
                break;
        }
    }

}
