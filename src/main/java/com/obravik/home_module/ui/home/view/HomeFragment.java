/*
 * Runs the home screen's attendance clock-in card and answers the taps from the home adapter. The
 * getGridClockDetail result stores the geofence settings and starts the "doCard" location service.
 * Each fix goes to getDoCardMessage, which records the coordinates, checks the fence and asks for
 * getClockPageDetail. That result seeds a one-second clock in getClockPageDetailResult. A tap runs
 * doCardFunction, clockInChecks and then clockInCheck. These either submit getInitiativeClock,
 * reverse geocoding first when no address is known, or route to camera and field clock-in pages.
 * Event bus messages -1246, -1247 and -1248 are also turned into submissions; btnTag enforces a
 * 15-second wait after each submission result.
 */
package com.obravik.home_module.ui.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.routerManager.ToBeReadHelper;
import com.obravik.common_library.routerManager.ToDoHelper;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.DeviceUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.LocationModuleUtil;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.ClockInDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.HomeDoCardBean;
import com.obravik.home_module.ui.home.dialog.ChangeProjectDialog;
import com.obravik.home_module.ui.home.interfaces.HomeAdapterInterface;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.clockin.CheckGridBean;
import com.obravik.network_library.model.clockin.ClockInInfoBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.clockin.GridClockDetailBean;
import com.obravik.network_library.model.clockin.InitiativeClockBean;
import com.obravik.network_library.model.home.GetDailyReportInfoMethodBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

@Route(path = "/home/homeFragment")
public class HomeFragment extends AbsHomeFragment {
    /**
     * Created lazily on the first selectCarNumberOnClick and then reused, so its single-item
     * listener is attached only once and always indexes into the current listDriver.
     */
    private CommonSelectDialog commonSelectDialog;
    /**
     * Created lazily on the first to-be-read tap and reused for later taps, bound to the hosting
     * activity at that time.
     */
    private ToBeReadHelper toBeReadHelper;
    private ToDoHelper toDoHelper;
    /**
     * Second, minute and hour of the on-screen clock, seeded in getClockPageDetailResult from a
     * "HH:mm:ss" string and advanced by logic once a second.
     */
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;
    /**
     * Starts true, so the first fix that falls inside a configured address range flips it to false
     * and refetches the clock page; a later fix outside every range flips it back and refetches
     * again.
     */
    private boolean mContains = true;
    /**
     * Cleared for 15 seconds after each getInitiativeClock result and set back by the delayed
     * runnable or by showError; clockInChecks refuses to start while it is false.
     */
    private boolean btnTag = true;
    /**
     * When true, the next getClockPageDetailResult reseeds the clock text and restarts the timer;
     * it is cleared on seeding and set again after a clock-in result and in doCardSuccess.
     */
    private boolean isClock = true;
    /**
     * Address text of the latest doCard fix; used as the clockAddress parameter or as the fallback
     * after a configured address name.
     */
    private String clockAddress;
    /**
     * These four strings are refreshed from the clock page detail each time clockInChecks runs and
     * drive which clock-in branch is taken.
     */
    private String workType = "";
    private String timePeriodId = "";
    private String timeGroupType = "";
    private String addrName = "";
    /**
     * Coordinates of the latest doCard fix; they stay 0.0 until the first fix arrives, and
     * clockInCheck submits them as they stand.
     */
    private double clockLon;
    private double clockLat;
    /**
     * One service per purpose; startLocationFunction destroys the previous instance before
     * creating a new one, and onDestroy releases both.
     */
    private LocationService doCardLocationService;
    private LocationService projectLocationService;
    /**
     * Set once in modelIsLoadSuccess so the project-city location runs at most once per fragment
     * instance.
     */
    private boolean isChangeProject;
    /**
     * Accuracy and provider label of the latest valid fix, sent with every clock-in request;
     * locationTypeStr survives between fixes so type code 2 reuses the previous label.
     */
    private String locationAccuracy = "";
    private String locationType = "";
    private String locationTypeStr = "";
    private Disposable disposable;
    private ClockPageDetailBean clockPageDetailBean;
    //电子围栏
    private GridClockDetailBean gridClockDetailBean;
    /**
     * -1 means no fence distance has been measured yet; otherwise it holds the smallest distance
     * to a fence seen by checkGrid, and the value is kept across calls.
     */
    private Float outGridClockLimit = -1f;
    /**
     * Outcome of the most recent fence check; clockInCheck reads this stored value instead of
     * checking again.
     */
    private Boolean checkGrid = false;
    /**
     * Largest accepted fix accuracy when the fence is enabled; -1 means no limit, and it is
     * replaced from getLocationAccuracyLimit when that string is not empty.
     */
    private Float locationAccuracyLimit = -1f;
    /**
     * True when the latest fix is null or outside the AMap data area; every submission then
     * carries abroadClockTime with the current time.
     */
    private Boolean externalTag = false;
    //是否有打卡配置
    private boolean hasDoCardConfiguration = true;
    /**
     * Configured clock addresses and the current period's address; both are passed in the bundle
     * to the field clock-in page.
     */
    private List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean> beanList;
    private ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean addresses;
    /**
     * Read from the time group without a default, so a null value fails both the "1" and "2" tests
     * in clockInCheck and takes the final branch.
     */
    private String clockType = "";
    private ClockInDialog clockInDialogDialog;
    /**
     * "1" lets clockType "1" submit directly; any other value, including empty, routes to the
     * field clock-in page.
     */
    private String isInArea = "";
    /**
     * Set when an avatar is tapped and read after the photo upload to build the profile update;
     * with no tap the upload result is ignored.
     */
    private String personId;
    /**
     * Kept so showLocationDialog can refuse to stack a second prompt while one is showing.
     */
    private PubDialog locationDialog;

    /**
     * Tests a point against every range in gridClockDetailBean and returns a result whose
     * CheckGrid flag is true on the first match. A range of type "2" is a circle: its centre comes
     * from gridRange, its radius is gridRadius, and gridClockLimit is added as tolerance. Any
     * other range is a polygon: the point matches when it lies inside the polygon or within
     * gridClockLimit of its nearest point. If nothing matches, the flag is false and
     * outGridClockLimit is copied in as text.
     */
    private CheckGridBean checkGrid(LatLng latLng) {
        CheckGridBean checkGridBean = new CheckGridBean();
        try {
            //1、获取围栏半径
            float gridClockLimit = gridClockDetailBean.getGridClockLimit();
            //2、判断围栏数是否为空
            List<GridClockDetailBean.RangesBean> ranges;
            // An empty or null range list skips the loop and ends at the no-match result, carrying
            // whatever outGridClockLimit already holds.
            if (CollectionUtils.isNotEmpty(ranges = gridClockDetailBean.getRanges())) {
                //3、判断打卡位置是否在围栏范围内
                for (GridClockDetailBean.RangesBean rangesBean : ranges) {
                    if (StringUtils.equals("2", rangesBean.getGridType())) {
                        String gridRange = rangesBean.getGridRange();
                        if (!TextUtils.isEmpty(gridRange)) {
                            LatLng latLng1 = LocationModuleUtil.str2LatLng(gridRange);
                            // Example: a limit of 50 and a radius of 100 give 150, so a point 140
                            // m from the centre matches, while one 180 m away fails and offers 180
                            // as a candidate out-of-fence distance.
                            double limitResult = gridClockLimit + Double.valueOf(rangesBean.getGridRadius());
                            Float outDistance = AMapUtils.calculateLineDistance(latLng, latLng1);
                            if (outDistance <= limitResult) {
                                checkGridBean.setCheckGrid(true);
                                return checkGridBean;
                            }
                            //取外出围栏的值
                            if (outGridClockLimit < 0) {
                                outGridClockLimit = outDistance;
                            } else {
                                outGridClockLimit = outGridClockLimit > outDistance ? outDistance : outGridClockLimit;
                            }

                        }
                    } else {
                        if (!TextUtils.isEmpty(rangesBean.getGridRange())) {
                            // The polygon vertices are parsed from the same gridRange text that
                            // the circle case reads as a single centre point.
                            List<LatLng> latLngList = LocationModuleUtil.str2LatLngs(rangesBean.getGridRange());
                            //判断打卡定位点是否在多边形范围内
                            if (LocationModuleUtil.isPtInPoly(latLng, latLngList)) {
                                checkGridBean.setCheckGrid(true);
                                return checkGridBean;
                            }
                            // AMap returns the index and the nearest point on the polygon outline;
                            // only the point is used, and the tolerance here is gridClockLimit
                            // alone, without any radius.
                            Pair<Integer, LatLng> distancePair = SpatialRelationUtil.calShortestDistancePoint(latLngList, latLng);
                            //取点
                            if (!ObjectUtils.isEmpty(distancePair.second)) {
                                Float outDistance = AMapUtils.calculateLineDistance(latLng, distancePair.second);
                                if (outDistance <= gridClockLimit) {
                                    checkGridBean.setCheckGrid(true);
                                    return checkGridBean;
                                }
                                //取外出围栏的值
                                if (outGridClockLimit < 0) {
                                    outGridClockLimit = outDistance;
                                } else {
                                    outGridClockLimit = outGridClockLimit > outDistance ? outDistance : outGridClockLimit;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            checkGridBean.setCheckGrid(false);
            checkGridBean.setOutGridClockLimit(outGridClockLimit + "");
            return checkGridBean;
        }
        checkGridBean.setCheckGrid(false);
        checkGridBean.setOutGridClockLimit(outGridClockLimit + "");
        return checkGridBean;
    }


    /**
     * Picks the submission path once clockInChecks has refreshed the fields. For clockType "1":
     * inside the area, a timeType "2" period asks for a late clock-in, the photo flag "1" opens
     * the camera page, and otherwise the request is sent directly. Outside the area it opens the
     * field clock-in page. For clockType "2" it asks for a late clock-in or opens the camera. Any
     * other type submits directly.
     */
    private void clockInCheck() {
        if (TextUtils.equals(clockType, "1")) {
            if (!TextUtils.isEmpty(isInArea) && TextUtils.equals("1", isInArea)) {
                if (clockPageDetailBean.getTimeCurrentPeriod() != null && TextUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimeType())) {
                    getLate();
                } else {
                    //需要拍照
                    if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                        ARouter.getInstance()
                                .build("/common/CameraClockInActivity")
                                .withInt("typeTag", 1)
                                .withString("source", "home")
                                .navigation(requireActivity());
                    } else {
                        // The direct-submit map carries coordinates, the period id, the step count
                        // (0 when the StepCount preference is missing), and the accuracy and
                        // provider label of the latest fix.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("clockLon", clockLon);
                        map.put("clockLat", clockLat);
                        map.put("timePeriodId", timePeriodId);
                        //步数与定位精度
                        map.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                        map.put("locationAccuracy", locationAccuracy);
                        map.put("locationType", locationType);
                        // With the fence enabled, the server gets "-1" when the stored check said
                        // inside; otherwise it gets the smallest measured distance as a Float,
                        // which may still be -1 if nothing was measured.
                        if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
                            if (checkGrid) {
                                map.put("toGridDistance", "-1");
                            } else {
                                map.put("toGridDistance", outGridClockLimit);
                            }
                        }
                        //监测是否是外地数据
                        if (externalTag) {
                            map.put("abroadClockTime", DateUtils.getFullNowTime());
                        }
                        // The configured address name wins over the fix address; only when both
                        // are empty is the point reverse geocoded before submitting.
                        if (!StringUtils.isEmpty(addrName) || !StringUtils.isEmpty(clockAddress)) {
                            String name = TextUtils.isEmpty(addrName) ? clockAddress : addrName;
                            map.put("clockAddress", name);
                            mPresenter.getInitiativeClock(map, "getInitiativeClock");
                        } else {
                            geocoderSearchUtils(map, clockLat, clockLon);
                        }
                    }
                }
            } else {
                // Outside the configured area the user goes to the field clock-in page with the
                // configured addresses and the current coordinates as strings.
                Bundle bundle = new Bundle();
                bundle.putSerializable("addresses", addresses);
                // The cast is needed because putSerializable takes a Serializable; it throws
                // ClassCastException if the list's runtime class does not implement it.
                bundle.putSerializable("beanList", (Serializable) beanList);
                bundle.putString("mLat", clockLat + "");
                bundle.putString("mLng", clockLon + "");
                bundle.putString("source", "home");
                //需要拍照
                if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", clockType);
                }
                if (clockPageDetailBean != null) {
                    // flowType is added only when node "1" has toFlowType "2" or "5", or node "2"
                    // has offFlowType "2" or "5"; in every other case the key is absent.
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) &&
                                (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) ||
                                        StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    } else if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) &&
                                (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()))) {
                            bundle.putBoolean("flowType", true);
                        }
                    }
                }
                ARouter.getInstance().build("/message/fieldClockInActivity").with(bundle).navigation(requireActivity());
            }
        } else if (TextUtils.equals(clockType, "2")) {
            if (clockPageDetailBean.getTimeCurrentPeriod() != null && TextUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimeType())) {
                getLate();
            } else {
                ARouter.getInstance()
                        .build("/common/CameraClockInActivity")
                        .withInt("typeTag", 1)
                        .withString("source", "home")
                        .navigation(requireActivity());
            }
        } else {
            // Unlike the clockType "1" branch, only the fix address is considered here; addrName
            // is ignored.
            HashMap<String, Object> map = new HashMap<>();
            map.put("clockLon", clockLon);
            map.put("clockLat", clockLat);
            map.put("timePeriodId", timePeriodId);
            //步数与定位精度
            map.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
            map.put("locationAccuracy", locationAccuracy);
            map.put("locationType", locationType);
            if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
                if (checkGrid) {
                    map.put("toGridDistance", "-1");
                } else {
                    map.put("toGridDistance", outGridClockLimit);
                }
            }
            //监测是否是外地数据
            if (externalTag) {
                map.put("abroadClockTime", DateUtils.getFullNowTime());
            }
            if (!TextUtils.isEmpty(clockAddress)) {
                map.put("clockAddress", clockAddress);
                mPresenter.getInitiativeClock(map, "getInitiativeClock");
            } else {
                geocoderSearchUtils(map, clockLat, clockLon);
            }
        }
    }

    /**
     * Entry point after the emulator gate. It enforces the 15-second wait, requires clock page
     * data, and copies the time group and current period values into the fields. It then decides
     * whether confirmation is needed. Time group "1" at node "2" with workType other than "2" may
     * show a flexible-time or early-leave confirmation. Time group "3" always opens the camera
     * page with typeTag 3. Every other case goes straight to clockInCheck.
     */
    private void clockInChecks() {
        //打卡成功后15秒内不可再次打卡
        if (!btnTag) {
            ToastUtils.show("15秒后才可打卡！");
            return;
        }
        if (clockPageDetailBean == null) {
            ToastUtils.show("您没有配置打卡信息,无法打卡");
            return;
        }

        ClockPageDetailBean.TimeGroupCacheEntityBean timeGroupCacheEntity = clockPageDetailBean.getTimeGroupCacheEntity();
        if (timeGroupCacheEntity != null) {
            // The fields are overwritten only when the related object exists; otherwise values
            // from the previous tap stay in place.
            timeGroupType = StrUtil.getDefaultValue(timeGroupCacheEntity.getTimeGroupType());
            workType = StrUtil.getDefaultValue(timeGroupCacheEntity.getWorkType());
            beanList = timeGroupCacheEntity.getAddresses();
            clockType = timeGroupCacheEntity.getClockType();
        }

        // The local elasticDate is read from getWorkDate, not getElasticDate; the real elastic
        // time is read later from timeCurrentPeriod.
        String node = "";
        String elasticDate = "";
        String isNext = "";
        ClockPageDetailBean.TimeCurrentPeriodBean timeCurrentPeriod = clockPageDetailBean.getTimeCurrentPeriod();
        if (timeCurrentPeriod != null) {
            node = StrUtil.getDefaultValue(timeCurrentPeriod.getNode());
            elasticDate = StrUtil.getDefaultValue(timeCurrentPeriod.getWorkDate());
            isNext = StrUtil.getDefaultValue(timeCurrentPeriod.getIsNext());
            isInArea = StrUtil.getDefaultValue(timeCurrentPeriod.getIsInArea());
            addresses = timeCurrentPeriod.getAddress();
            //获得工时id
            ClockPageDetailBean.TimeCurrentPeriodBean.TimePeriodCacheEntityBean timePeriodCacheEntity = timeCurrentPeriod.getTimePeriodCacheEntity();
            if (timePeriodCacheEntity != null) {
                timePeriodId = timePeriodCacheEntity.getId();
            }
            // 获取地址名称
            ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean address = timeCurrentPeriod.getAddress();
            if (address != null) {
                addrName = address.getAddrName();
            }
        }
        // A timeCurrentPeriod null leaves node empty, so the node "2" branch, the only one that
        // reads timeCurrentPeriod again, cannot be reached in that case.
        if (TextUtils.equals(timeGroupType, "1")) {
            if (TextUtils.equals("2", node)) {//下班
                if (TextUtils.equals(workType, "2")) {
                    clockInCheck();
                } else {
                    if (!TextUtils.isEmpty(elasticDate)) {
                        // isNext "1" skips every time comparison and submits immediately.
                        if (isNext != null && TextUtils.equals("1", isNext)) {
                            clockInCheck();
                        } else if (!StringUtils.isEmpty(timeCurrentPeriod.getElasticDate())) {
                            // Now is compared with getElasticDate plus ":00". If now is later the
                            // request proceeds; otherwise the user must confirm an off-work
                            // clock-in before the flexible time.
                            if (DateUtils.parseDateLongTime(DateUtils.getNowTime()) > DateUtils.parseDateLongTime(clockPageDetailBean.getTimeCurrentPeriod().getElasticDate() + ":00")) {
                                clockInCheck();
                            } else {
                                // Only the confirm callback continues; closing the dialog any
                                // other way abandons the clock-in.
                                PubDialog dialogs = new PubDialog(getActivity(), false);
                                dialogs.show();
                                dialogs.setTitle("提示");
                                dialogs.setMessage("还未到弹性下班时间，是否打下班卡");
                                dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        dialogs.dismiss();
                                        clockInCheck();
                                    }
                                });
                            }

                        } else {
                            // Without an elastic time the work-date value is the cut-off: before
                            // it the user must confirm an early-leave clock-in, and at or after it
                            // the request goes through directly.
                            if (DateUtils.parseDateLongTime(DateUtils.getNowTime()) < DateUtils.parseDateLongTime(elasticDate + ":00")) {
                                PubDialog dialogs = new PubDialog(getActivity(), false);
                                dialogs.show();
                                dialogs.setTitle("提示");
                                dialogs.setMessage("请确认是否打早退卡");
                                dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        dialogs.dismiss();
                                        clockInCheck();
                                    }
                                });
                            } else {
                                clockInCheck();
                            }
                        }
                    } else {
                        clockInCheck();
                    }
                }
            } else {
                clockInCheck();
            }
        } else if (TextUtils.equals(timeGroupType, "3")) {
            ARouter.getInstance()
                    .build("/common/CameraClockInActivity")
                    .withInt("typeTag", 3)
                    .withString("source", "home")
                    .navigation(requireActivity());
        } else {
            clockInCheck();
        }
    }

    /**
     * Guards a clock-in tap. Without clock page data it either requests location permission and
     * starts the doCard location, or tells the user that configuration or location is missing. In
     * both cases it posts event -1258 first. With data it runs clockInChecks, but on devices that
     * DeviceUtil.isEmulator detects it shows a blocking notice instead.
     */
    private void doCardFunction() {
        if (clockPageDetailBean == null) {
            //增加权限判断
            if (!com.yanzhenjie.permission.AndPermission.hasPermissions(requireActivity(), PermissionData.Group.LOCATION)) {
                PermissionUtil.requestPermission(getActivity(), StringUtils.getString(R.string.permission_location), () -> {
                    // This runs only after the grant, so the location that would load the missing
                    // clock page data starts once permission exists.
                    EventBusUtils.post(-1258, "");
                    startLocation("doCard");
                }, PermissionData.Group.LOCATION);
            } else {
                EventBusUtils.post(-1258, "");
                ToastUtils.show("您无法打卡，可能是您没有配置打卡信息或者是您没有开启定位服务,请开启定位服务后刷新再试");
            }
            return;
        }
        // APP_MANF comes from the "Const" preferences with an empty default; a value in the fixed
        // list below skips the emulator check entirely.
        String appManf = SPUtils.getInstance("Const").getString("APP_MANF", "");
        if (TextUtils.equals(appManf, "HUAWEI") ||
                TextUtils.equals(appManf, "Homecare") ||
                TextUtils.equals(appManf, "SOP") ||
                TextUtils.equals(appManf, "4G") ||
                TextUtils.equals(appManf, "ZTE") ||
                TextUtils.equals(appManf, "Everest")) {
            clockInChecks();
        } else {
            if (!DeviceUtil.isEmulator()) {
                clockInChecks();
            } else if (DeviceUtil.isEmulator()) {
                PubDialog alertDialog = new PubDialog(getActivity(), false);
                alertDialog.show();
                alertDialog.setTitle("提示");
                alertDialog.setMessage("检测到您使用模拟器进行打卡！无法进行打卡！");
                alertDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        alertDialog.dismiss();
                    }
                });
            } else {
                clockInChecks();
            }
        }

    }


    @Override
    public HomeAdapterInterface createHomeAdapterInterface() {

        // Each callback maps a home card tap to a presenter request, a dialog or a route; results
        // of presenter requests come back through showResult.
        return new HomeAdapterInterface() {
            @Override
            public void personImageOnClick(PersonCardBean.Person person) {
                personId = person.getId();
                headImageViewOnClick(person.getPhotoUrl());
            }

            @Override
            public void homeTopItemOnClick(HomeTopBean homeTopBean, View v) {
                String link = homeTopBean.getLink();
                // One link code requests the project group list, another opens the driver-vehicle
                // popup when listDriver has entries, and every other link goes through
                // FunctionRouterHelper.
                if (TextUtils.equals(link, "APPCGJ13500101")) {
                    HashMap<String, Object> map = new HashMap<>();
                    mPresenter.getProjectIdGroupList(map, URLs.GET_PGL);
                } else if (TextUtils.equals(link, "APPHOMESTS0026")) {
                    //选择司机车辆
                    if (CollectionUtils.isEmpty(listDriver)) {
                        ToastUtils.show("未查到司机车辆信息!");
                        return;
                    }
                    popDriver.show(v);
                } else {
                    FunctionRouterHelper.goFunctionModule(requireActivity(), homeTopBean);
                }
            }

            @Override
            public void bindTaskCarOnClick(GetUserBindVehBean userBindVehBean) {
                if (userBindVehBean == null) {
                    return;
                }
                // Binding is skipped when the driver order-task module is hidden; a successful
                // bind leads to getOrderTaskList in showResult.
                if (!showDriverOrderTaskModule) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("vehId", userBindVehBean.getVehId());
                map.put("license", userBindVehBean.getLicense());
                mPresenter.addUserBindVeh(map, URLs.ADD_USER_BIND_VEH_URL);
            }

            @Override
            public void selectCarNumberOnClick() {

                if (CollectionUtils.isEmpty(listDriver)) {
                    ToastUtils.show("未查到司机车辆信息!");
                    return;
                }
                if (commonSelectDialog == null) {
                    commonSelectDialog = new CommonSelectDialog<>(requireActivity());
                    commonSelectDialog.setOnSelectSingleItemListener((v1, v2, position) -> {
                        if (NoDoubleClickUtils.isNotDoubleClick()) {

                            // The position indexes listDriver as it stands at tap time, which
                            // matches what the dialog shows because setList runs on every open.
                            DriverVehListBean driverVehListBean = listDriver.get(position);
                            setCarBean(driverVehListBean);
                        }
                    });
                }
                commonSelectDialog.show();
                commonSelectDialog.setList(listDriver);
                // Preselects the vehicle whose getVbiId equals vehId; an empty vehId or no match
                // leaves the first row selected.
                int selectPos = 0;
                if (!TextUtils.isEmpty(vehId)) {
                    for (int i = 0; i < listDriver.size(); i++) {
                        if (TextUtils.equals(vehId, listDriver.get(i).getVbiId())) {
                            selectPos = i;
                            break;
                        }
                    }
                }
                commonSelectDialog.setSelectPosition(selectPos);
            }

            @Override
            public void doCardOnClick() {
                doCardFunction();
            }

            @Override
            public void toBeReadOnClick(GetProcessPerusalMethodBean getProcessPerusalMethodBean) {
                if (toBeReadHelper == null) {
                    toBeReadHelper = new ToBeReadHelper((BaseMvpActivity) requireActivity());
                }
                // A null bean opens the to-do module on position 2; otherwise the helper routes to
                // that bean's own page.
                if (getProcessPerusalMethodBean == null) {
                    ARouter.getInstance().build("/home/toDoModuleActivity")
                            .withInt("showPosition", 2)
                            .navigation(requireActivity());
                } else {
                    toBeReadHelper.router(getProcessPerusalMethodBean);
                }
            }

            @Override
            public void selectPersonOrCarOnClick(boolean canChange) {
            }

            @Override
            public void dailyOperationsOnClick() {
                // The response comes back to showResult, which either opens the daily report or
                // shows the server's message.
                mPresenter.getDailyReportInfoMethod(URLs.GET_DAILY_REPORT_INFO_METHOD_URL);
            }

            @Override
            public void toDoDealOnClick(int position, ProcessCenterListBean processCenterList) {
                // Created lazily and reused, the same as toBeReadHelper.
                if (toDoHelper == null) {
                    toDoHelper = new ToDoHelper((BaseMvpActivity) requireActivity());
                }
                toDoHelper.router(processCenterList, position);
            }
        };
    }

    /**
     * eventbus事件统一接收
     */
    @Override
    public void dealEventBus(AnyEventType msg) {
        // Codes -1247, -1248 and -1246 each turn a ClockInInfoBean into a getInitiativeClock
        // request. -1248 also sends createType, defaulting to "2". -1246 reads the period id and
        // address from the "clockIn" preferences when timePeriodId is empty. The others fall back
        // to the cached period id only for that one key. Any other payload type is ignored.
        if (-1247 == msg.getEventCode()) {
            if (msg.getAnyData() instanceof ClockInInfoBean) {
                ClockInInfoBean clockInInfoBean = (ClockInInfoBean) msg.getAnyData();
                HashMap<String, Object> map = new HashMap<>();
                map.put("clockLon", clockInInfoBean.getClockLon());
                map.put("timePeriodId", TextUtils.isEmpty(timePeriodId) ? SPUtils.getInstance("clockIn").getString("timePeriodId", "") : timePeriodId);
                map.put("clockLat", clockInInfoBean.getClockLat());
                map.put("imgUrls", clockInInfoBean.getListUrl());
                map.put("remark", clockInInfoBean.getRemark());
                map.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                map.put("locationAccuracy", locationAccuracy);
                map.put("locationType", locationType);
                //电子围栏
                if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
                    // putCheckGrid rechecks the fence at the bean's coordinates and replaces the
                    // clockLon and clockLat entries with the parsed doubles.
                    putCheckGrid(map, new LatLng(Double.valueOf(clockInInfoBean.getClockLat()), Double.valueOf(clockInInfoBean.getClockLon())));
                }
                //监测是否是外地数据
                if (externalTag) {
                    map.put("abroadClockTime", DateUtils.getFullNowTime());
                }
                if (!StringUtils.isEmpty(clockAddress) || !StringUtils.isEmpty(clockInInfoBean.getAddress())) {
                    // The bean's own address wins over the latest fix address.
                    String name = TextUtils.isEmpty(clockInInfoBean.getAddress()) ? clockAddress : clockInInfoBean.getAddress();
                    map.put("clockAddress", name);
                    mPresenter.getInitiativeClock(map, "getInitiativeClock");
                } else {
                    // When neither address exists, the fragment's latest fix coordinates are
                    // reverse geocoded, not the bean's.
                    geocoderSearchUtils(map, clockLat, clockLon);
                }
            }
        } else if (-1248 == msg.getEventCode()) {
            if (msg.getAnyData() instanceof ClockInInfoBean) {
                ClockInInfoBean clockInInfoBean = (ClockInInfoBean) msg.getAnyData();
                HashMap<String, Object> map = new HashMap<>();
                map.put("clockLon", clockInInfoBean.getClockLon());
                map.put("clockLat", clockInInfoBean.getClockLat());
                map.put("timePeriodId", TextUtils.isEmpty(timePeriodId) ? SPUtils.getInstance("clockIn").getString("timePeriodId", "") : timePeriodId);
                map.put("imgUrls", clockInInfoBean.getListUrl());
                map.put("remark", clockInInfoBean.getRemark());
                if (!TextUtils.isEmpty(clockInInfoBean.getCreateType())) {
                    map.put("createType", clockInInfoBean.getCreateType());
                } else {
                    map.put("createType", "2");
                }
                map.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                map.put("locationAccuracy", locationAccuracy);
                map.put("locationType", locationType);
                //电子围栏
                if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
                    putCheckGrid(map, new LatLng(Double.valueOf(clockInInfoBean.getClockLat()), Double.valueOf(clockInInfoBean.getClockLon())));
                }
                //监测是否是外地数据
                if (externalTag) {
                    map.put("abroadClockTime", DateUtils.getFullNowTime());
                }
                if (!StringUtils.isEmpty(clockAddress) || !StringUtils.isEmpty(clockInInfoBean.getAddress())) {
                    String name = TextUtils.isEmpty(clockInInfoBean.getAddress()) ? clockAddress : clockInInfoBean.getAddress();
                    map.put("clockAddress", name);
                    mPresenter.getInitiativeClock(map, "getInitiativeClock");
                } else {
                    geocoderSearchUtils(map, clockLat, clockLon);
                }
            }
        } else if (-1246 == msg.getEventCode()) {
            if (msg.getAnyData() instanceof ClockInInfoBean) {
                ClockInInfoBean clockInInfoBean = (ClockInInfoBean) msg.getAnyData();
                if (TextUtils.isEmpty(timePeriodId)) {
                    //没有timePeriodId时从缓存读取
                    String timePeriodId = SPUtils.getInstance("clockIn").getString("timePeriodId", "");
                    String addrs = SPUtils.getInstance("clockIn").getString("address", "");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("clockLon", clockInInfoBean.getClockLon());
                    map.put("clockLat", clockInInfoBean.getClockLat());
                    map.put("timePeriodId", timePeriodId);
                    map.put("imgUrls", clockInInfoBean.getListUrl());
                    map.put("remark", clockInInfoBean.getRemark());
                    //步数与定位精度
                    map.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                    map.put("locationAccuracy", locationAccuracy);
                    map.put("locationType", locationType);
                    //电子围栏
                    if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
                        putCheckGrid(map, new LatLng(Double.valueOf(clockInInfoBean.getClockLat()), Double.valueOf(clockInInfoBean.getClockLon())));
                    }
                    //监测是否是外地数据
                    if (externalTag) {
                        map.put("abroadClockTime", DateUtils.getFullNowTime());
                    }
                    //地址不为空
                    if (!StringUtils.isEmpty(clockInInfoBean.getAddress()) || !StringUtils.isEmpty(addrs)) {
                        //拿到点位置跟地址
                        map.put("clockAddress", StrUtil.getDefaultValue(clockInInfoBean.getAddress(), addrs));
                        mPresenter.getInitiativeClock(map, "getInitiativeClock");
                    } else {
                        // 拿到点转地址
                        geocoderSearchUtils(map, Double.valueOf(clockInInfoBean.getClockLat()), Double.valueOf(clockInInfoBean.getClockLon()));
                    }
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("clockLon", clockInInfoBean.getClockLon());
                    map.put("clockLat", clockInInfoBean.getClockLat());
                    map.put("timePeriodId", timePeriodId);
                    map.put("imgUrls", clockInInfoBean.getListUrl());
                    map.put("remark", clockInInfoBean.getRemark());
                    //步数与定位精度
                    map.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                    map.put("locationAccuracy", locationAccuracy);
                    map.put("locationType", locationType);
                    //电子围栏
                    if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
                        putCheckGrid(map, new LatLng(Double.valueOf(clockInInfoBean.getClockLat()), Double.valueOf(clockInInfoBean.getClockLon())));
                    }
                    //监测是否是外地数据
                    if (externalTag) {
                        map.put("abroadClockTime", DateUtils.getFullNowTime());
                    }
                    //地址不为空
                    if (!StringUtils.isEmpty(clockAddress)) {
                        //拿到点位置跟地址
                        map.put("clockAddress", clockAddress);
                        mPresenter.getInitiativeClock(map, "getInitiativeClock");
                    } else {
                        //拿到点转地址
                        geocoderSearchUtils(map, Double.valueOf(clockInInfoBean.getClockLat()), Double.valueOf(clockInInfoBean.getClockLon()));
                    }
                }
            }
        }
    }


    // 逆地理编码获取地址后提交打卡
    private void geocoderSearchUtils(HashMap<String, Object> map, Double mLat, Double mLng) {
        // Only getGeocodeSearch and gaodeLocationFailt act; the other callbacks of the shared
        // listener interface are left empty.
        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(getActivity(), new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void gaodeLocationFailt() {
                ToastUtils.show("逆地理编码失败，请重新再试！");
            }

            @Override
            public void getMarkerClick(Marker marker) {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                // The request is submitted only when a formatted address exists and the queried
                // latitude is non-zero; any other result ends silently with no submission.
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null)
                    if (regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        if (regeocodeResult.getRegeocodeQuery() != null && regeocodeResult.getRegeocodeQuery().getPoint() != null
                                && regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0d) {
                            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                            map.put("clockAddress", address);
                            mPresenter.getInitiativeClock(map, "getInitiativeClock");
                        }
                    }
            }
        });
        LatLonPoint point = new LatLonPoint(mLat, mLng);
        // 200 is the search radius in metres and "autonavi" tells AMap the point is already in its
        // own coordinate system; the answer arrives asynchronously in getGeocodeSearch.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
    }

    /**
     * Runs after each clock page detail result. When isClock is set, it restarts the on-screen
     * clock from the device time, or from the server's currentTime once a fix inside the AMap data
     * area exists. It then re-evaluates the fence at the last coordinates and pushes a
     * HomeDoCardBean through setDoCardTime with false. The call with a time string and true only
     * updates the clock text.
     */
    private void getClockPageDetailResult() {
        /*
      当前项目支持打卡
     */
        if (ObjectUtils.isNotEmpty(clockPageDetailBean)) {
            String nowTime = DateUtils.getNowTime();
            // isEmpty on the boxed doubles never fires, so the AMap data-area test alone decides
            // whether the server time replaces the device time.
            if (!ObjectUtils.isEmpty(clockLat) && !ObjectUtils.isEmpty(clockLon) && CoordinateConverter.isAMapDataAvailable(clockLat, clockLon)) {
                //使用接口返回的当前时间
                nowTime = DateUtils.formatTime(DateUtils.parseDate(clockPageDetailBean.getCurrentTime()));
            }
            //判断是否需要重新赋值
            if (isClock) {
                //定时器
                isClock = false;
                // The old timer is disposed first so two intervals never advance the same counters
                // at once.
                if (disposable != null) {
                    disposable.dispose();
                }
                setDoCardTime(nowTime, null, true);
                // Expects "HH:mm:ss"; for example "08:30:15" seeds hour 8, minute 30 and second
                // 15, which logic then advances.
                String[] split = nowTime.split(":");
                mHour = Integer.valueOf(split[0]).intValue();
                mMinute = Integer.valueOf(split[1]).intValue();
                mSecond = Integer.valueOf(split[2]).intValue();
                // Ticks arrive on the main thread, the first one second after subscribing, and run
                // until the next reseed or onDestroy.
                disposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(x -> logic());
            }
        }
        HomeDoCardBean homeDoCardBean = new HomeDoCardBean();
        //判断是否启动电子围栏限制 1、启动 0、不启动
        if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
            // Before the first fix this checks the point (0, 0), which normally lies outside every
            // fence.
            CheckGridBean checkGridBean = checkGrid(new LatLng(clockLat, clockLon));
            checkGrid = checkGridBean.getCheckGrid();
            homeDoCardBean.setCheckGrid(checkGrid);
            homeDoCardBean.setGridClock(gridClockDetailBean.getGridClock());
        }
        // 赋值打卡详情数据
        homeDoCardBean.setClockPageDetailBean(clockPageDetailBean);
        setDoCardTime(null, homeDoCardBean, false);
    }

    /**
     * Handles every doCard location fix. A valid fix stores its accuracy and provider label;
     * otherwise externalTag is set. With the fence enabled, a fix less accurate than the limit is
     * dropped before anything else is stored; otherwise the card is refreshed with the new fence
     * result. The coordinates and address are then stored. If the clock page data asks for a
     * distance check, crossing into or out of any configured address range refetches the page;
     * with no page data yet, every fix requests it.
     */
    private void getDoCardMessage(LocationInfo locationInfo) {
        if (!ObjectUtils.isEmpty(locationInfo) && CoordinateConverter.isAMapDataAvailable(locationInfo.getLat(), locationInfo.getLon())) {
            //定位精度
            locationAccuracy = locationInfo.getLocationAccuracy() + "";
            //定位方式
            int locationTypeValue = locationInfo.getLocationType();
            // Type codes follow AMapLocation; code 2 keeps the previous label, and an unlisted
            // code such as 9 becomes ",类型code码9".
            switch (locationTypeValue) {
                case 1: //GPS定位结果
                    locationTypeStr = ",GPS定位";
                    break;
                case 2: //保留上一次的定位方式
                    break;
                case 4: //缓存定位结果
                    locationTypeStr = ",缓存定位";
                    break;
                case 5: //WIFI定位结果
                    locationTypeStr = ",Wifi定位";
                    break;
                case 6: //基站定位结果
                    locationTypeStr = ",基站定位";
                    break;
                case 11: //模糊定位结果
                    locationTypeStr = ",模糊定位大致位置";
                    break;
                default:
                    locationTypeStr = ",类型code码" + locationTypeValue;
            }
            // The label is the provider name followed by the type text, and it is sent as
            // locationType with each clock-in.
            locationType = locationInfo.getProvider() + locationTypeStr;
            MLog.e("locationType=" + locationType + "=locationAccuracy=" + locationAccuracy + "=locationTypeValue=" + locationTypeValue);
            externalTag = false;
        } else {
            externalTag = true;
        }
        //判断是否启动电子围栏限制 1、启动 0、不启动
        if (gridClockDetailBean != null && StringUtils.equals("1", gridClockDetailBean.getGridClock())) {
            // Example: a limit of 30 and an accuracy of 45 return here, so clockLat, clockLon and
            // clockAddress keep the previous fix.
            if (locationAccuracyLimit > 0) {
                //限制精度数
                if (locationInfo.getLocationAccuracy() > locationAccuracyLimit) {
                    return;
                }
            }
            if (clockPageDetailBean != null) {
                HomeDoCardBean homeDoCardBean = new HomeDoCardBean();
                CheckGridBean checkGridBean = checkGrid(new LatLng(locationInfo.getLat(), locationInfo.getLon()));
                checkGrid = checkGridBean.getCheckGrid();
                homeDoCardBean.setCheckGrid(checkGrid);
                homeDoCardBean.setGridClock(gridClockDetailBean.getGridClock());
                homeDoCardBean.setClockPageDetailBean(clockPageDetailBean);
                setDoCardTime(null, homeDoCardBean, false);
            }
        }
        clockLon = locationInfo.getLon();
        clockLat = locationInfo.getLat();
        clockAddress = locationInfo.getAddress();
        if (clockPageDetailBean != null) {
            if (clockPageDetailBean.getChekcDistance()) {
                ClockPageDetailBean.TimeGroupCacheEntityBean timeGroupCacheEntity = clockPageDetailBean.getTimeGroupCacheEntity();
                if (timeGroupCacheEntity != null) {
                    List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean> addresses = timeGroupCacheEntity.getAddresses();
                    if (CollectionUtils.isNotEmpty(addresses)) {
                        for (ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean addressesBean : addresses) {
                            // Each configured address is compared with its timeRange; a missing
                            // timeRange becomes "0", so only a distance of 0 or less counts as
                            // inside.
                            Double dis = UtilMarker.getDis(addressesBean.getLat(), addressesBean.getLon(), clockLat, clockLon);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("clockLon", clockLon);
                            map.put("clockLat", clockLat);
                            //进出打卡范围时重新请求打卡数据
                            String timeRange = StrUtil.getDefaultValue(addressesBean.getTimeRange(), "0");
                            if (dis <= Double.parseDouble(timeRange)) {
                                if (mContains) {
                                    mContains = false;
                                    mPresenter.getClockPageDetail(map, "getClockPageDetail", true);
                                    // The method returns after the first address whose state
                                    // flips, so the remaining addresses are not checked on this
                                    // fix.
                                    return;
                                }
                            } else {
                                if (!mContains) {
                                    mContains = true;
                                    mPresenter.getClockPageDetail(map, "getClockPageDetail", true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Until the first detail result arrives, every fix sends a request carrying the new
            // coordinates.
            HashMap<String, Object> map = new HashMap<>();
            map.put("clockLon", clockLon);
            map.put("clockLat", clockLat);
            mPresenter.getClockPageDetail(map, "getClockPageDetail", true);
        }
    }

    public void headImageViewOnClick(String imageUrl) {
        HomeUtils.headImageOnClick(requireActivity(), this, imageUrl);
    }

    /**
     * Asks the user to confirm a late clock-in, then opens the field clock-in page with tag 1 and
     * the same address, photo-type and flowType values that clockInCheck uses for out-of-area
     * clock-ins.
     */
    private void getLate() {
        PubDialog dialog = new PubDialog(getActivity(), false);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage("请确认是否提交迟到打卡");
        dialog.setConfirmCallback(() -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("addresses", addresses);
            bundle.putSerializable("beanList", (Serializable) beanList);
            bundle.putString("mLat", clockLat + "");
            bundle.putString("mLng", clockLon + "");
            bundle.putInt("tag", 1);
            //需要拍照时 type 传2
            if (!StringUtils.isEmpty(clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag()) && StringUtils.equals("1", clockPageDetailBean.getTimeGroupCacheEntity().getAddressPhotoFlag())) {
                bundle.putString("type", "2");
            } else {
                bundle.putString("type", clockType);
            }
            bundle.putString("source", "home");
            if (clockPageDetailBean != null) {
                if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) &&
                            (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) ||
                                    StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()))) {
                        bundle.putBoolean("flowType", true);
                    }
                } else if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                    if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()))) {
                        bundle.putBoolean("flowType", true);
                    }
                }
            }
            ARouter.getInstance().build("/message/fieldClockInActivity").with(bundle).navigation(requireActivity());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code OK with request code 66 is handled; the first path of the "outputList"
        // extra is taken as the new avatar photo.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isNotEmpty(outputList)) {
                String path = outputList.get(0);
                handlePhoto(path);
            }
        }

    }

    /**
     * Compresses the chosen image with LuBanUtils at threshold 200 while a progress dialog shows;
     * success uploads it as a multipart part, and the "uploadPhoto" result in showResult updates
     * the profile.
     */
    private void handlePhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(requireActivity(), path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part);
            }

            @Override
            public void onError(Throwable throwable) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Stopping the timer and both location services here keeps later ticks and fixes from calling
     * into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
        releaseLocationService(projectLocationService);
        releaseLocationService(doCardLocationService);

    }

    /**
     * Advances the local clock by one second with carries; for example 23:59:59 becomes 00:00:00,
     * and the new value is pushed as clock text.
     */
    private void logic() {
        mSecond += 1;
        if (mSecond == 60) {
            mSecond = 0;
            mMinute += 1;
            if (mMinute == 60) {
                mMinute = 0;
                mHour += 1;
                if (mHour == 24) {
                    mHour = 0;
                }

            }
        }
        setDoCardTime(HomeUtils.getTimeForInt(mHour, mMinute, mSecond), null, true);
    }

    @Override
    public void onResume() {
        // The clock-in result dialog is dismissed whenever the fragment resumes or pauses, so it
        // never stays up across a page switch.
        if (clockInDialogDialog != null && clockInDialogDialog.isShowing()) {
            clockInDialogDialog.dismiss();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (clockInDialogDialog != null && clockInDialogDialog.isShowing()) {
            clockInDialogDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Setting isClock and clearing the page data makes the next detail result reseed the clock and
     * rebuild the card from fresh data.
     */
    @Override
    public void doCardSuccess() {
        //签到成功重新请求上边的接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("clockLon", clockLon);
        map.put("clockLat", clockLat);
        isClock = true;
        clockPageDetailBean = null;
        mPresenter.getClockPageDetail(map, "getClockPageDetail", true);
    }

    /**
     * Checks the fence at the given point and writes either "-1" (inside) or the smallest measured
     * distance; it also overwrites the clockLon and clockLat entries with the point's doubles.
     */
    private void putCheckGrid(HashMap<String, Object> map, LatLng latLng) {
        CheckGridBean checkGridBean = checkGrid(latLng);
        if (checkGridBean.getCheckGrid()) {
            map.put("toGridDistance", "-1");
        } else {
            map.put("toGridDistance", outGridClockLimit);
        }
        map.put("clockLon", latLng.longitude);
        map.put("clockLat", latLng.latitude);
    }

    /**
     * After the base handling, error text containing "SALARY_66" offers a forced resubmission,
     * "SALARY_68" offers the field clock-in page with createType "2", and "NoDoCardConfiguration"
     * stops the doCard location. Both dialog cases re-enable the clock-in button first.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (!TextUtils.isEmpty(msg) && msg.contains("SALARY_66")) {
            btnTag = true;
            PubDialog dialogs = new PubDialog(getActivity(), false);
            dialogs.show();
            dialogs.setTitle("系统警示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("系统检测出此次考勤打卡使用的手机为非常用机型，是否继续打卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    // The whole error text is parsed with Gson as a JSON object and reused as the
                    // request map, so text that is not JSON makes fromJson throw here.
                    Map objectHashMap = new Gson().fromJson(msg, new TypeToken<Map<Object, Object>>() {
                    }.getType());
                    objectHashMap.put("isForceClock", "1");
                    objectHashMap.put("step", SPUtils.getInstance("StepCount").getInt("STEP_COUNT", 0) + "");
                    mPresenter.getInitiativeClock(objectHashMap, "getInitiativeClock");
                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                // The cancel callback is empty; declining leaves the clock-in unsent.
                @Override
                public void onConfirmListener() {

                }
            });

        } else if (!TextUtils.isEmpty(msg) && msg.contains("SALARY_68")) {
            btnTag = true;
            PubDialog dialogs = new PubDialog(getActivity(), false);
            dialogs.show();
            dialogs.setTitle("提示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("检测出此次考勤打卡不在考勤范围内，是否继续打外勤卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addresses", addresses);
                    bundle.putSerializable("beanList", (Serializable) beanList);
                    bundle.putString("mLat", clockLat + "");
                    bundle.putString("mLng", clockLon + "");
                    bundle.putString("createType", "2");
                    bundle.putString("source", "home");
                    if (clockPageDetailBean != null) {
                        if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("1", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) &&
                                    (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()) ||
                                            StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getToFlowType()))) {
                                bundle.putBoolean("flowType", true);
                            }
                        } else if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod()) && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getNode())) {
                            if (!ObjectUtils.isEmpty(clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()) && (StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().
                                    getOffFlowType()) || StringUtils.equals("5", clockPageDetailBean.getTimeCurrentPeriod().getTimePeriodCacheEntity().getOffFlowType()))) {
                                bundle.putBoolean("flowType", true);
                            }
                        }
                    }
                    ARouter.getInstance().build("/message/fieldClockInActivity").with(bundle).navigation(requireActivity());
                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {

                }
            });

        } else if (TextUtils.equals(msg, "NoDoCardConfiguration")) {
            // This keeps hasDoCardModule from fetching the fence settings again until
            // modelIsLoadSuccess sets the flag back.
            hasDoCardConfiguration = false;
            releaseLocationService(doCardLocationService);
        }
    }

    @Override
    public void onPauseFunction() {
        if (doCardLocationService != null) {
            doCardLocationService.onPauseFunction();
        }
    }

    @Override
    public void onResumeFunction() {
        // Clearing the page data on resume makes the next fix request getClockPageDetail again, so
        // the card reflects time that passed while paused.
        if (doCardLocationService != null) {
            clockPageDetailBean = null;
            doCardLocationService.onResumeFunction();
        }
    }

    @Override
    public void hasDoCardModule() {
        // The fence settings are fetched first; their result in showResult is what starts the
        // doCard location.
        if (hasDoCardConfiguration) {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getGridClockDetail(map, "getGridClockDetail");
        }
    }

    @Override
    public void modelIsLoadSuccess() {
        // Resets the clock-in state for a newly loaded module. Role code "10002" returns early,
        // before the one-time project location check. Without location permission, a prompt is
        // shown unless RomUtils.isHuawei() is true; otherwise the project location starts right
        // away.
        hasDoCardConfiguration = true;
        clockPageDetailBean = null;
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            return;
        }
        if (!isChangeProject) {
            isChangeProject = true;
            if (!com.yanzhenjie.permission.AndPermission.hasPermissions(requireActivity(), PermissionData.Group.LOCATION)) {
                if (!RomUtils.isHuawei()) {
                    showLocationDialog("定位项目需要您允许定位权限", "project");
                }
            } else {
                startLocation("project");

            }
        }

    }

    @Override
    public void showResult(Object resultBean, String method) {
        // Branches on the method key after base handling; keys that match no branch get only the
        // base behaviour.
        super.showResult(resultBean, method);
        if (TextUtils.equals("uploadPhoto", method) && ObjectUtils.isNotEmpty(resultBean)) {
            // The cast assumes the upload result is a List of UploadBean; only the first URL is
            // used, and only when an avatar tap set personId.
            List<UploadBean> data = (List<UploadBean>) resultBean;
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            String url = data.get(0).getUrl();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(personId)) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", StrUtil.getDefaultValue(personId));
                map.put("photoUrl", url);
                mPresenter.postProfileUpdate(map, "postProfileUpdate");
            }
        } else if (TextUtils.equals(method, "postProfileUpdate")) {
            // A successful profile update reloads the person card so the new photo appears.
            mPresenter.getPersonCard("getPersonCard", true);
        } else if (TextUtils.equals(method, URLs.GET_DAILY_REPORT_INFO_METHOD_URL)) {
            if (resultBean instanceof GetDailyReportInfoMethodBean) {
                GetDailyReportInfoMethodBean getDailyReportInfoMethodBean = (GetDailyReportInfoMethodBean) resultBean;
                if (!getDailyReportInfoMethodBean.isHasDailyReportDeatil()) {
                    ToastUtils.show(StrUtil.getDefaultValue(getDailyReportInfoMethodBean.getMsgContent()));
                    return;
                }

                HomeUtils.goDaily(requireActivity(), getDailyReportInfoMethodBean);

            }
        } else if (TextUtils.equals(method, URLs.ADD_USER_BIND_VEH_URL)) {
            //绑定车辆成功可以请求任务单
            getOrderTaskList(resultBean);
        } else if ("getGridClockDetail".equals(method)) {
            if (resultBean instanceof GridClockDetailBean) {
                //获取电子围栏信息
                gridClockDetailBean = (GridClockDetailBean) resultBean;
                if (!StringUtils.isEmpty(gridClockDetailBean.getLocationAccuracyLimit())) {
                    // Float.valueOf throws NumberFormatException if the limit text is not numeric.
                    locationAccuracyLimit = Float.valueOf(gridClockDetailBean.getLocationAccuracyLimit());
                }
                if (hasDoCardConfiguration) {
                    // Clearing the page data before locating makes the first fix fetch fresh clock
                    // page details.
                    clockPageDetailBean = null;
                    if (!com.yanzhenjie.permission.AndPermission.hasPermissions(requireActivity(), PermissionData.Group.LOCATION)) {
                        if (!RomUtils.isHuawei()) {//华为机型不弹权限提示
                            showLocationDialog("打卡签到模块需要您允许定位权限", "doCard");
                        }
                    } else {
                        startLocation("doCard");
                    }
                }
            }
        } else if ("getClockPageDetail".equals(method)) {
            if (resultBean instanceof ClockPageDetailBean) {
                //获取打卡接口
                clockPageDetailBean = (ClockPageDetailBean) resultBean;
                getClockPageDetailResult();
            }

        } else if (TextUtils.equals("getInitiativeClock", method)) {
            // The 15-second lock starts on every getInitiativeClock result, even when the payload
            // is not an InitiativeClockBean.
            btnTag = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //15秒后允许再次打卡
                    btnTag = true;
                }
            }, 15 * 1000);

            if (resultBean instanceof InitiativeClockBean) {
                InitiativeClockBean initiativeClockBean = (InitiativeClockBean) resultBean;
                // The server clock time is shown, or abroadClockTime when present; for example
                // "09:05:33" is displayed as "09:05".
                String clockTimeStr = DateUtils.formatTime(DateUtils.parseDate(initiativeClockBean.getClockTime()));
                String abroadClockTime = initiativeClockBean.getAbroadClockTime();
                if (!StringUtils.isEmpty(abroadClockTime)) {
                    clockTimeStr = DateUtils.formatTime(DateUtils.parseDate(abroadClockTime));
                }
                String[] clockTime = clockTimeStr.split(":");

                String clockHour = clockTime[0];
                String clockMinute = clockTime[1];
                try {
                    // The dialog is shown only while attached and not hidden; any exception while
                    // building it is only printed.
                    if (getActivity() != null && !isHidden()) {
                        clockInDialogDialog = new ClockInDialog(getActivity(), initiativeClockBean.getResultType(), initiativeClockBean.getClockNode(), initiativeClockBean.getCreateType(), clockHour + ":" + clockMinute, initiativeClockBean.getElasticDisplay());
                        clockInDialogDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isClock = true;
            }
        }

    }

    /**
     * Starts location only while the activity is started or resumed. If reading the state throws,
     * it starts anyway while an activity is still available.
     */
    private void startLocation(String type) {
        try {
            //仅在页面可见时开始定位
            Lifecycle.State currentState = requireActivity().getLifecycle().getCurrentState();
            if (currentState == Lifecycle.State.RESUMED || currentState == Lifecycle.State.STARTED) {
                startLocationFunction(type);
            }
        } catch (Exception e) {
            if (getActivity() != null) {
                startLocationFunction(type);
            }
        }
    }

    private void startLocationFunction(String type) {
        if (TextUtils.equals(type, "project")) {
            releaseLocationService(projectLocationService);
            // The second argument is true only for "doCard", so the project service gets false
            // with interval argument 10 and an extra flag. The doCard service below gets true and
            // 5, and each fix goes to its own handler.
            projectLocationService = new LocationService(requireActivity(), TextUtils.equals(type, "doCard"), 10, false, true, locationInfo -> tryAgainChangeProject(locationInfo));
            projectLocationService.execute();
        } else if (TextUtils.equals(type, "doCard")) {
            releaseLocationService(doCardLocationService);
            doCardLocationService = new LocationService(requireActivity(), TextUtils.equals(type, "doCard"), 5, false, locationInfo -> getDoCardMessage(locationInfo));
            doCardLocationService.execute();
        }
    }

    private void releaseLocationService(LocationService locationService) {
        if (locationService != null) {
            locationService.destroy();
        }
    }

    /**
     * Offers to switch projects when the located city differs from both the stored located city
     * and the current project's city, and ProjectUtils lists projects for that city. The dialog
     * cannot be dismissed without choosing. The chosen project is set locally and sent as the
     * default project with operation "1".
     */
    private void tryAgainChangeProject(LocationInfo locationInfo) {
        String cityName = locationInfo == null ? null : locationInfo.getCityName();
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        //定位城市与已记录城市相同时不处理
        if (TextUtils.equals(Storage.getInstance().getCityLocation(), cityName)) return;

        //兼容上海  和  上海市
        String locationCityName = StrUtil.getDefaultValue(Storage.getInstance().getProjectInfo().getCityName());
        // The match works in both directions, so "上海" and "上海市" count as the same city and no
        // dialog appears.
        if (locationCityName.contains(cityName) || cityName.contains(locationCityName)) {
            return;
        }

        List listNeed = ProjectUtils.filterListForCity(cityName);
        if (!CollectionUtils.isNotEmpty(listNeed)) {
            return;
        }
        Dialog dialog = new ChangeProjectDialog(requireActivity(), listNeed, cityName, bean -> {
            selectProjectListBean = bean;
            setSelectProject();
            Map<String, Object> map = new HashMap<>();
            map.put("operation", "1");
            map.put("defaultProjectId", selectProjectListBean.getProjectId());
            mPresenter.setOrCancelDefaultProject(map, URLs.SET_OR_CANCEL_DEFAULT_PROJECT_URL);
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows at most one permission prompt at a time; confirming requests location permission
     * through PermissionUtil, and a grant restarts startLocation with the same type.
     */
    private void showLocationDialog(String message, String type) {
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        locationDialog = new PubDialog(requireActivity());
        locationDialog.setTitle("提示").setMessage(message).setConfirmCallback(() -> {
            locationDialog.dismiss();
            PermissionUtil.requestPermission(this, Permission2MessageUtils.LOCATION_TIPS, new IPermissionService() {
                @Override
                public void success() {
                    startLocation(type);
                }
            }, PermissionData.Group.LOCATION);
        }).setCancelCallback(() -> locationDialog.dismiss());
        locationDialog.setCanceledOnTouchOutside(false);
        locationDialog.setCancelable(false);
        locationDialog.show();
    }

}
