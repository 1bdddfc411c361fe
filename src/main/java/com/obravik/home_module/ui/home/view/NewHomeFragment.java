/*
 * Runs the home screen's attendance clock-in flow, together with location-based project switching,
 * head-photo upload and the home item click handlers. Clock-in location fixes become
 * getClockPageDetail requests. Each ClockPageDetailBean reply is cached and seeds a one-second
 * ticking clock from server time, and clockInChecks reads it when the user taps the clock card.
 * Clocking either posts getInitiativeClock directly or opens the camera or field clock-in screens,
 * whose data returns through dealEventBus and is posted under the same request tag. Presenter
 * replies and errors arrive in showResult and showError, keyed by method string, and boolean
 * fields such as btnTag, isClock and hasDoCardConfiguration gate re-entry.
 */
package com.obravik.home_module.ui.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import toast.ToastUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.routerManager.ToBeReadHelper;
import com.obravik.common_library.routerManager.ToDoHelper;
import com.obravik.common_library.services.LocationResultBean;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.DeviceUtil;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionServices;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.ClockInDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.popupwindow.HomeTopPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.HomeDoCardBean;
import com.obravik.home_module.ui.home.dialog.ChangeProjectDialog;
import com.obravik.home_module.ui.home.interfaces.HomeAdapterInterface;
import com.obravik.home_module.ui.home.presenter.IHomeContract;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.clockin.ClockInInfoBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.clockin.InitiativeClockBean;
import com.obravik.network_library.model.home.GetDailyReportInfoMethodBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.upload.UploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Fields such as mPresenter, listDriver, vehId, popDriver, homeTopPopWindow and
 * selectProjectListBean are not declared here, so they come from AbsHomeFragment.
 */
public class NewHomeFragment extends AbsHomeFragment {

    /**
     * Set when the user cancels the SALARY_66 or SALARY_68 dialog; showError then skips that
     * dialog for the rest of this fragment instance, since nothing here resets them.
     */
    private boolean isNotShow66;
    private boolean isNotShow68;

    /**
     * One location service per purpose; startLocation destroys the old instance of the same kind
     * before creating a new one, and onDestroy releases both.
     */
    private LocationService projectLocationService;
    private LocationService doCardLocationService;

    private PubDialog locationDialog;
    /**
     * Latches after the first project-location attempt, so modelIsLoadSuccess starts city matching
     * only once per fragment instance.
     */
    private boolean isChangeProject;

    /**
     * Id of the person whose avatar was tapped; the uploadPhoto reply needs it to build the
     * profile update.
     */
    private String personId;
    private CommonSelectDialog commonSelectDialog;

    /**
     * Cleared when showError receives NoDoCardConfiguration, which makes hasDoCardModule skip
     * location; modelIsLoadSuccess sets it back to true.
     */
    private boolean hasDoCardConfiguration = true;

    // 秒
    private int mSecond = 0;
    // 分钟
    private int mMinute = 0;
    // 小时
    private int mHour = 0;

    /**
     * Subscription to the one-second ticker; it is disposed before a new ticker starts and in
     * onDestroy, so two tickers never advance the same counters.
     */
    private Disposable disposable;
    //上一次传回的打卡信息
    private ClockPageDetailBean clockPageDetailBean;
    /**
     * Address data copied from the latest detail bean by clockInChecks and forwarded in Bundles to
     * the field clock-in screen.
     */
    private List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean> beanList;
    private ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean addresses;
    /**
     * Last coordinates from getDoCardMessage, sent with each detail request and clock submission;
     * both stay 0.0 until a doCard fix arrives.
     */
    private double clockLat;
    private double clockLon;
    /**
     * False for 15 seconds after a getInitiativeClock reply, during which clockInChecks refuses to
     * clock; SALARY_66 and SALARY_68 errors set it back to true at once.
     */
    private boolean btnTag = true;
    private ToDoHelper toDoHelper;
    private ToBeReadHelper toBeReadHelper;
    /**
     * When true, the next detail reply restarts the ticking clock from server time; it is set
     * false on restart and true again after a clock reply or doCardSuccess.
     */
    private boolean isClock = true;
    private String clockAddress;
    /**
     * These are filled from the detail bean in clockInChecks before clockInCheck reads them; an
     * empty or null clockType falls through to the last branch of clockInCheck.
     */
    private String clockType = "";
    private String workType = "";
    private String isInArea = "";
    private String timePeriodId = "";
    private String timeGroupType = "";
    private String addrName = "";

    /**
     * Chooses how to clock by clockType. "1" sends users outside the area to the field clock-in
     * screen and posts in-area clocks directly, "2" goes through the camera screen, and any other
     * value posts getInitiativeClock at once. In both typed branches, a current period with
     * timeType "2" first asks for late-clock confirmation through getLate.
     */
    private void clockInCheck() {
        if (StringUtils.equals(clockType, "1")) {
            // An empty isInArea counts as outside; only the exact value "1" counts as inside.
            if (StringUtils.isEmpty(isInArea) || !StringUtils.equals("1", isInArea)) {
                Bundle data = new Bundle();
                data.putSerializable("addresses", addresses);
                data.putSerializable("beanList", (Serializable) beanList);
                // Coordinates are stored as strings built by concatenation; for example, clockLat
                // 30.5 becomes "30.5".
                data.putString("mLat", clockLat + "");
                data.putString("mLng", clockLon + "");
                data.putString("type", clockType);
                data.putString("source", "home");
                Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/fieldClockInActivity");
                postcard.with(data);
                postcard.navigation();
            } else {
                // clockPageDetailBean is non-null here because clockInChecks returns early when it
                // is null.
                if (clockPageDetailBean.getTimeCurrentPeriod() != null && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimeType())) {
                    getLate();
                } else {
                    Map<Object, Object> map = new HashMap<>();
                    map.put("clockLon", clockLon);
                    map.put("clockLat", clockLat);
                    // Address preference: the period's addrName first, then the geocoded
                    // clockAddress, then a fixed "address not obtained" text.
                    map.put("clockAddress", StringUtils.isEmpty(addrName) ? StringUtils.isEmpty(clockAddress) ? "未获取到地址" : clockAddress : addrName);
                    map.put("timePeriodId", timePeriodId);
                    mPresenter.getInitiativeClock(map, "getInitiativeClock");
                }
            }
        } else if (StringUtils.equals(clockType, "2")) {
            if (clockPageDetailBean.getTimeCurrentPeriod() != null && StringUtils.equals("2", clockPageDetailBean.getTimeCurrentPeriod().getTimeType())) {
                getLate();
            } else {
                // Camera permission is requested first. When it is granted, the camera clock-in
                // screen opens with typeTag 1; when it is denied, a dialog offers the app settings
                // page.
                PermissionUtils.permission(PermissionData.Group.CAMERA).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/CameraClockInActivity");
                        postcard.withInt("typeTag", 1);
                        postcard.withString("source", "home");
                        postcard.navigation();
                    }

                    @Override
                    public void onDenied() {
                        PubDialog dialog = new PubDialog(getContext());
                        dialog.setTitle("温馨提示")
                                .setMessage("当前应用缺少必要权限。 请点击--设置--权限--打开所需权限。")
                                .setConfirm("好，去设置")
                                .setCancel("我拒绝")
                                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        PermissionUtils.launchAppDetailsSettings();
                                        // getContext() returns null once the fragment is detached,
                                        // so the dialog is only touched while it is attached.
                                        if (getContext() != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                })
                                .setCancelCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {

                                    }
                                });
                        if (getContext() != null) {
                            dialog.show();
                        }
                    }
                }).request();
            }
        } else {
            // Without a recognised clockType, the address comes from clockAddress alone and
            // addrName is ignored.
            Map<Object, Object> map = new HashMap<>();
            map.put("clockLon", clockLon);
            map.put("clockLat", clockLat);
            map.put("clockAddress", StringUtils.isEmpty(clockAddress) ? "未获取到地址" : clockAddress);
            map.put("timePeriodId", timePeriodId);
            mPresenter.getInitiativeClock(map, "getInitiativeClock");
        }
    }

    /**
     * Asks the user to confirm a late clock. Confirming opens the field clock-in screen with the
     * same extras as the out-of-area path plus tag 1. Nothing is posted if the user never
     * confirms.
     */
    private void getLate() {
        PubDialog dialogs = new PubDialog(getActivity(), false);
        dialogs.show();
        dialogs.setTitle("提示");
        dialogs.setMessage("请确认是否提交迟到打卡");
        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialogs.dismiss();
                Bundle data = new Bundle();
                data.putSerializable("addresses", addresses);
                data.putSerializable("beanList", (Serializable) beanList);
                data.putString("mLat", clockLat + "");
                data.putString("mLng", clockLon + "");
                data.putInt("tag", 1);
                data.putString("type", clockType);
                data.putString("source", "home");
                Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/fieldClockInActivity");
                postcard.with(data);
                postcard.navigation();
            }
        });
    }


    /**
     * Turns clock-in data posted back as events into a getInitiativeClock request; the three codes
     * differ only in which fields are added and where the fallbacks come from. Other codes, and
     * payloads that are not a ClockInInfoBean, are ignored.
     */
    @Override
    protected void dealEventBus(AnyEventType event) {
        MLog.e(TAG, "======dealEventBus=======" + event.getEventCode());
        Map<Object, Object> map = null;
        if (-1247 == event.getEventCode()) {
            if (event.getAnyData() instanceof ClockInInfoBean) {
                ClockInInfoBean bean = (ClockInInfoBean) event.getAnyData();
                map = new HashMap<>();
                map.put("clockLon", bean.getClockLon());
                // An empty field falls back to the value stored under timePeriodId in the clockIn
                // SharedPreferences, or "" if nothing is stored.
                map.put("timePeriodId", StringUtils.isEmpty(timePeriodId) ?
                        SPUtils.getInstance("clockIn").getString("timePeriodId", "") :
                        timePeriodId);
                map.put("clockLat", bean.getClockLat());
                map.put("imgUrls", bean.getListUrl());
                map.put("remark", bean.getRemark());
                // Address order: the bean's own address, then clockAddress, then the fixed text.
                map.put("clockAddress", StringUtils.isEmpty(bean.getAddress()) ? StringUtils.isEmpty(clockAddress) ? "未获取到地址" : clockAddress : bean.getAddress());
                mPresenter.getInitiativeClock(map, "getInitiativeClock");
            }
        } else if (-1248 == event.getEventCode()) {
            if (event.getAnyData() instanceof ClockInInfoBean) {
                ClockInInfoBean bean = (ClockInInfoBean) event.getAnyData();
                map = new HashMap<>();
                map.put("clockLon", bean.getClockLon());
                map.put("clockLat", bean.getClockLat());
                map.put("clockAddress", StringUtils.isEmpty(bean.getAddress()) ? StringUtils.isEmpty(clockAddress) ? "未获取到地址" : clockAddress : bean.getAddress());
                map.put("timePeriodId", StringUtils.isEmpty(timePeriodId) ?
                        SPUtils.getInstance("clockIn").getString("timePeriodId", "") :
                        timePeriodId);
                map.put("imgUrls", bean.getListUrl());
                map.put("remark", bean.getRemark());
                // Only this code sends createType, which defaults to "2" when the bean carries
                // none.
                if (!StringUtils.isEmpty(bean.getCreateType())) {
                    map.put("createType", bean.getCreateType());
                } else {
                    map.put("createType", "2");
                }
                mPresenter.getInitiativeClock(map, "getInitiativeClock");
            }
        } else if (-1246 == event.getEventCode()) {
            if (event.getAnyData() instanceof ClockInInfoBean) {
                ClockInInfoBean bean = (ClockInInfoBean) event.getAnyData();
                // With no cached timePeriodId, both the period id and the address come from the
                // clockIn preferences; the local timePeriodId shadows the field inside this block.
                if (StringUtils.isEmpty(timePeriodId)) {
                    String timePeriodId = SPUtils.getInstance("clockIn").getString("timePeriodId", "");
                    String address = SPUtils.getInstance("clockIn").getString("address", "");
                    map = new HashMap<>();
                    map.put("clockLon", bean.getClockLon());
                    map.put("clockLat", bean.getClockLat());
                    map.put("clockAddress", StringUtils.isEmpty(address) ? "未获取到地址" : address);
                    map.put("timePeriodId", timePeriodId);
                    map.put("imgUrls", bean.getListUrl());
                    map.put("remark", bean.getRemark());
                    mPresenter.getInitiativeClock(map, "getInitiativeClock");
                } else {
                    // With a cached period, the address comes only from the last location fix and
                    // the bean's own address is not used.
                    map = new HashMap<>();
                    map.put("clockLon", bean.getClockLon());
                    map.put("clockLat", bean.getClockLat());
                    map.put("clockAddress", StringUtils.isEmpty(clockAddress) ? "未获取到地址" : clockAddress);
                    map.put("timePeriodId", timePeriodId);
                    map.put("imgUrls", bean.getListUrl());
                    map.put("remark", bean.getRemark());

                    mPresenter.getInitiativeClock(map, "getInitiativeClock");
                }

            }
        }
    }

    /**
     * After the base handling, inspects the message for server codes. SALARY_66 and SALARY_68
     * re-enable clocking and offer a confirmation, and NoDoCardConfiguration stops clock-in
     * location. Other messages get only the base handling.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        // The check uses contains rather than equals, so the code is matched anywhere inside a
        // longer message.
        if (!StringUtils.isEmpty(message) && message.contains("SALARY_66")) {
            btnTag = true;
            // After a cancel the warning is no longer shown, but btnTag has already been reset
            // above.
            if (isNotShow66) {
                return;
            }
            PubDialog dialogs = new PubDialog(getActivity(), false);
            dialogs.show();
            dialogs.setTitle("系统警示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("系统检测出此次考勤打卡使用的手机为非常用机型，是否继续打卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialogs.dismiss();
                    // The error message text itself is parsed as a JSON object map and re-sent
                    // with isForceClock set to "1", so this path needs the message to be JSON
                    // object text.
                    Gson gson = new Gson();
                    Map map = gson.fromJson(message, new TypeToken<Map<Object, Object>>() {
                    }.getType());
                    map.put("isForceClock", "1");
                    mPresenter.getInitiativeClock(map, "getInitiativeClock");


                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    isNotShow66 = true;
                }
            });
        } else if (!StringUtils.isEmpty(message) && message.contains("SALARY_68")) {
            btnTag = true;
            if (isNotShow68) {
                return;
            }
            PubDialog dialogs = new PubDialog(getActivity(), false);
            dialogs.show();
            dialogs.setTitle("提示");
            dialogs.setTitleColor(R.color.base_color_red);
            dialogs.setMessage("检测出此次考勤打卡不在考勤范围内，是否继续打外勤卡！");
            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    // Confirming opens the field clock-in screen with createType "2" instead of
                    // the type extra used on the other paths.
                    dialogs.dismiss();
                    Bundle data = new Bundle();
                    data.putSerializable("addresses", addresses);
                    data.putSerializable("beanList", (Serializable) beanList);
                    data.putString("mLat", clockLat + "");
                    data.putString("mLng", clockLon + "");
                    data.putString("createType", "2");
                    data.putString("source", "home");
                    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/fieldClockInActivity");
                    postcard.with(data);
                    postcard.navigation();
                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    isNotShow68 = true;
                }
            });
        } else if (TextUtils.equals(message, "NoDoCardConfiguration")) {
            // Marks clock-in as unconfigured and stops its location updates; hasDoCardModule will
            // not restart them until modelIsLoadSuccess resets the flag.
            hasDoCardConfiguration = false;
            releaseLocationService(doCardLocationService);
        }
    }

    /**
     * Runs when a clock-in succeeds elsewhere. It sets isClock so the refreshed detail reply,
     * requested with the last known coordinates, restarts the ticking clock.
     */
    @Override
    protected void doCardSuccess() {
        MLog.e(TAG, "=======接收到了其他地方打卡成功======");
        Map<Object, Object> map = new HashMap<>();
        map.put("clockLon", clockLon);
        map.put("clockLat", clockLat);
        isClock = true;
        mPresenter.getClockPageDetail(map, "getClockPageDetail", true);
    }

    /**
     * 拍照回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e(TAG, "=========接收结果================requestCode：" + requestCode + ",resultCode:" + resultCode);
        // Only RESULT_OK with request code 66 is handled; the first path in the outputList extra
        // is compressed and uploaded, and any further paths are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case 66: {
                        List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                        if (CollectionUtils.isNotEmpty(outputList)) {
                            handlePhoto(outputList.get(0));
                        }
                    }
                    break;
                }
            }
            break;
        }
    }

    /**
     * Entry point for a tap on the clock card. The APP_MANF value in the Const preferences skips
     * the emulator check for the three listed values. Other devices detected as emulators get a
     * notice and never reach clockInChecks.
     */
    private void doCardFunction() {
        if (clockPageDetailBean == null) {
            ToastUtils.show("您没有配置打卡信息,无法打卡");
            return;
        }
        String app_manf = SPUtils.getInstance("Const").getString("APP_MANF", "");
        if (StringUtils.equals(app_manf, "HUAWEI") || StringUtils.equals(app_manf, "Homecare") || StringUtils.equals(app_manf, "SOP")) {
            this.clockInChecks();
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
            this.clockInChecks();
        }

    }

    /**
     * Refreshes the clock fields from the latest detail bean, then decides whether a confirmation
     * or the camera path comes before clockInCheck. The 15-second throttle and the null check run
     * first, so a quick second tap only shows a wait message.
     */
    private void clockInChecks() {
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
            timeGroupType = StrUtil.getDefaultValue(timeGroupCacheEntity.getTimeGroupType());
            workType = StrUtil.getDefaultValue(timeGroupCacheEntity.getWorkType());
            // This local list named addresses shadows the AddressBean field only inside this
            // block; beanList receives the group's address list.
            List<ClockPageDetailBean.TimeGroupCacheEntityBean.AddressesBean> addresses = timeGroupCacheEntity.getAddresses();
            beanList = addresses;
            clockType = timeGroupCacheEntity.getClockType();
        }
        ClockPageDetailBean.TimeCurrentPeriodBean timeCurrentPeriod = clockPageDetailBean.getTimeCurrentPeriod();
        String node = "";
        String lateTime = "";
        String isNext = "";
        if (timeCurrentPeriod != null) {
            node = StrUtil.getDefaultValue(timeCurrentPeriod.getNode());
            // lateTime is read from the period's workDate and compared with the current time
            // below.
            lateTime = StrUtil.getDefaultValue(timeCurrentPeriod.getWorkDate());
            isNext = StrUtil.getDefaultValue(timeCurrentPeriod.getIsNext());
            isInArea = StrUtil.getDefaultValue(timeCurrentPeriod.getIsInArea());
            // Here addresses is the field again, set to the current period's single address.
            addresses = timeCurrentPeriod.getAddress();
            ClockPageDetailBean.TimeCurrentPeriodBean.TimePeriodCacheEntityBean timePeriodCacheEntity = timeCurrentPeriod.getTimePeriodCacheEntity();
            if (timePeriodCacheEntity != null) {
                timePeriodId = timePeriodCacheEntity.getId();
            }
            ClockPageDetailBean.TimeCurrentPeriodBean.AddressBean address = timeCurrentPeriod.getAddress();
            if (address != null) {
                addrName = address.getAddrName();
            }
        }
        // The early-leave check applies only when timeGroupType is "1", node is "2" and workType
        // is not "2"; an isNext of "1" or an empty workDate skips it. For example, if the parsed
        // current time is earlier than the parsed workDate, the user must confirm an early-leave
        // clock; otherwise clockInCheck runs directly.
        if (StringUtils.equals(timeGroupType, "1")) {
            if (StringUtils.equals("2", node)) {
                if (StringUtils.equals(workType, "2")) {
                    clockInCheck();
                } else {
                    if (!StringUtils.isEmpty(lateTime)) {
                        if (isNext != null && StringUtils.equals("1", isNext)) {
                            clockInCheck();
                        } else {
                            // A current time equal to workDate is not treated as early.
                            if (DateUtils.parseDateLongs(DateUtils.getNowTimes()) < DateUtils.parseDateLongs(lateTime)) {
                                //提示 - 是否打早退卡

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
        } else if (StringUtils.equals(timeGroupType, "3")) {

            // Group type "3" skips the clockType and area checks and opens the camera screen with
            // typeTag 3 once camera permission is granted.
            PermissionUtils.permission(PermissionData.Group.CAMERA).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {

                    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/CameraClockInActivity");
                    postcard.withInt("typeTag", 3);
                    postcard.withString("source", "home");
                    postcard.navigation();
                }

                @Override
                public void onDenied() {
                    PubDialog dialog = new PubDialog(getContext());
                    dialog.setTitle("温馨提示")
                            .setMessage("当前应用缺少必要权限。 请点击--设置--权限--打开所需权限。")
                            .setConfirm("好，去设置")
                            .setCancel("我拒绝")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    PermissionUtils.launchAppDetailsSettings();
                                    if (getContext() != null) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setCancelCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {

                                }
                            });
                    if (getContext() != null) {
                        dialog.show();
                    }
                }
            }).request();
        } else {
            // Any other group type, including an empty one, leaves the whole decision to
            // clockInCheck.
            clockInCheck();
        }
    }

    /**
     * 处理图片
     */
    private void handlePhoto(String path) {
        // Compresses the image on a new thread and uploads the result as a multipart part named
        // photourl. The uploadPhoto reply in showResult then updates the profile and reloads the
        // person card. The progress dialog shown here is dismissed in both callbacks.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        new Thread(() -> ImageLubanUtil.lubanImageZIP(requireActivity(),
                path, new ImageLubanUtil.LubanCallbackLisener() {
                    @Override
                    public void onError(Throwable e) {
                        NewHomeFragment.this.getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(File file) {
                        getDialog().dismiss();
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("photourl", file.getName(), requestFile);
                        mPresenter.uploadPhoto(body);
                    }
                })).start();
    }

    @Override
    public void showResult(Object result, String method) {
        super.showResult(result, method);
        if (TextUtils.equals("uploadPhoto", method) && ObjectUtils.isNotEmpty(result)) {
            // An empty upload list ends here; only the first URL is used, and no profile update is
            // sent without a personId from personImageOnClick.
            List<UploadBean> beans = ((List) result);
            if (CollectionUtils.isEmpty(beans)) return;
            String photoUrl = beans.get(0).getUrl();
            if (!TextUtils.isEmpty(photoUrl) && !TextUtils.isEmpty(personId)) {
                Map<Object, Object> map = new HashMap<>();
                map.put("id", StrUtil.getDefaultValue(personId));
                map.put("photoUrl", photoUrl);
                mPresenter.postProfileUpdate(map, "postProfileUpdate");
            }
        } else if (TextUtils.equals(method, "postProfileUpdate")) {
            // After the profile update, the person card is reloaded so the new photo appears.
            mPresenter.getPersonCard("getPersonCard", true);
        } else if (TextUtils.equals(method, ApiUrls.GET_DAILY_REPORT_INFO_METHOD) && result instanceof GetDailyReportInfoMethodBean) {
            GetDailyReportInfoMethodBean bean = (GetDailyReportInfoMethodBean) result;
            if (bean.isHasDailyReportDeatil()) {
                HomeUtils.goDaily(bean);
            } else {
                ToastUtils.show(StrUtil.getDefaultValue(bean.getMsgContent()));
            }
        } else if (TextUtils.equals(method, ApiUrls.ADD_USER_BIND_VEH)) {
            getOrderTaskList(result);
        } else if (TextUtils.equals(method, ApiUrls.SET_OR_CANCEL_DEFAULT_PROJECT)) {
            if (homeTopPopWindow != null)
                homeTopPopWindow.setDefaultProject(selectProjectListBean);
        } else if (StringUtils.equals("getClockPageDetail", method) && result instanceof ClockPageDetailBean) {
            // Each detail reply replaces the cached bean that clockInChecks reads.
            clockPageDetailBean = (ClockPageDetailBean) result;
            getClockPageDetailResult();
        } else if (StringUtils.equals("getInitiativeClock", method)) {
            // Any getInitiativeClock reply, whatever its type, disables clocking for 15000 ms; the
            // posted Runnable then re-enables it.
            btnTag = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnTag = true;
                }
            }, 15000);
            if (result instanceof InitiativeClockBean) {
                InitiativeClockBean bean = (InitiativeClockBean) result;
                // clockTime is formatted and then split on colons; for example, "09:05:30" gives
                // hour "09" and minute "05", shown as "09:05".
                String s = DateUtils.formatTime(DateUtils.parseDate(bean.getClockTime()));
                String[] splits = s.split(":");
                String hour = splits[0];
                String minute = splits[1];
                try {
                    // The result dialog is skipped when the fragment has no activity or is hidden,
                    // and exceptions while showing it are only printed.
                    if (getActivity() != null && !isHidden()) {
                        new ClockInDialog(getActivity(), bean.getResultType(), bean.getClockNode(), bean.getCreateType(), hour + ":" + minute).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Lets the next detail reply resync the ticking clock.
                isClock = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticker and both location services, so no tick or location callback keeps
        // running for this destroyed fragment.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        releaseLocationService(projectLocationService);
        releaseLocationService(doCardLocationService);

    }

    /**
     * Updates the clock card from the cached bean. When isClock is set, the server's currentTime
     * is formatted, shown at once and used to seed a one-second ticker that advances a local copy
     * of the time; otherwise the running ticker continues. The bean is passed on afterwards in
     * every case, even when it is empty.
     */
    private void getClockPageDetailResult() {
        if (!ObjectUtils.isEmpty(clockPageDetailBean)) {
            String times = DateUtils.formatTime(DateUtils.parseDate(clockPageDetailBean.getCurrentTime()));
            if (isClock) {
                isClock = false;
                // The old ticker is disposed first, so only one stream increments the counters.
                if (disposable != null) {
                    disposable.dispose();
                }
                setDoCardTime(times, null, true);
                // Expects hour, minute and second separated by colons; for example, "08:15:42"
                // seeds 8, 15 and 42.
                String[] splits = times.split(":");
                mHour = Integer.valueOf(splits[0]);
                mMinute = Integer.valueOf(splits[1]);
                mSecond = Integer.valueOf(splits[2]);

                // Ticks are emitted on an io thread and observed on the main thread, so logic and
                // setDoCardTime run on the UI thread.
                disposable = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> logic());
            }
        }
        HomeDoCardBean bean = new HomeDoCardBean();
        bean.setClockPageDetailBean(clockPageDetailBean);
        setDoCardTime(null, bean, false);
    }

    /**
     * Advances the local clock by one second with carries; for example, 09:59:59 becomes 10:00:00
     * and 23:59:59 wraps to 00:00:00. The date is not tracked, and drift is corrected only when a
     * detail reply arrives while isClock is set.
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
        String time = HomeUtils.getTimeForInt(mHour, mMinute, mSecond);
        setDoCardTime(time, null, true);
    }

    @Override
    protected HomeAdapterInterface createHomeAdapterInterface() {
        // Supplies the click handlers that the home adapter calls; each one forwards to a
        // presenter request, a router or a helper.
        return new HomeAdapterInterface() {
            @Override
            public void bindTaskCarOnClick(GetUserBindVehBean bean) {
                // Binding is requested only while the driver task module is shown; the
                // ADD_USER_BIND_VEH reply goes to getOrderTaskList in showResult.
                if (bean != null && showDriverOrderTaskModule) {
                    Map<Object, Object> map = new HashMap<>();
                    map.put("vehId", bean.getVehId());
                    map.put("license", bean.getLicense());
                    mPresenter.addUserBindVeh(map, ApiUrls.ADD_USER_BIND_VEH);
                }
            }

            @Override
            public void dailyOperationsOnClick() {
                mPresenter.getDailyReportInfoMethod(ApiUrls.GET_DAILY_REPORT_INFO_METHOD);
            }

            @Override
            public void doCardOnClick() {
                doCardFunction();
            }

            @Override
            public void homeTopItemOnClick(HomeTopBean bean, View view) {
                String link = bean.getLink();
                // One link code asks the presenter for the project group list, the driver-vehicle
                // code opens popDriver anchored at the tapped view, and every other item goes
                // through FunctionRouterHelper.
                if (TextUtils.equals(link, "APPCGJ13500101")) {
                    HashMap<String, Object> map = new HashMap<>();
                    mPresenter.getProjectIdGroupList(map, ApiUrls.GET_PROJECT_ID_GROUP_LIST);
                } else if (TextUtils.equals(link, "APPHOMESTS0026")) {//司机车辆
                    if (CollectionUtils.isEmpty(listDriver)) {
                        ToastUtils.show("未查到司机车辆信息!");
                        return;
                    }
                    popDriver.show(view);
                } else {
                    FunctionRouterHelper.goFunctionModule(bean);
                }
            }

            @Override
            public void personImageOnClick(PersonCardBean.Person person) {
                // Remembers the person id for the profile update that follows the photo upload.
                personId = person.getId();
                headImageViewOnClick(person.getPhotoUrl());
            }

            @Override
            public void selectCarNumberOnClick() {
                if (CollectionUtils.isEmpty(listDriver)) {
                    ToastUtils.show("未查到司机车辆信息!");
                } else {
                    // The dialog is created once and reused; its listener reads listDriver at
                    // click time, so it follows later changes to that list.
                    if (commonSelectDialog == null) {
                        commonSelectDialog = new CommonSelectDialog(requireActivity());
                        commonSelectDialog.setOnSelectSingleItemListener((dialog, items, position) -> {
                            if (NoDoubleClickUtils.isNotDoubleClick()) {
                                DriverVehListBean bean = listDriver.get(position);
                                setCarBean(bean);
                            }
                        });
                    }
                    commonSelectDialog.show();
                    commonSelectDialog.setList(listDriver);
                    // Preselects the row whose getVbiId equals vehId; with no vehId or no match,
                    // index 0 is selected. For example, a vehId matching the third row selects
                    // index 2.
                    int selectPosition = 0;
                    if (!TextUtils.isEmpty(vehId)) {
                        for (int j = 0; j < listDriver.size(); j++) {
                            if (TextUtils.equals(vehId, listDriver.get(j).getVbiId())) {
                                selectPosition = j;
                                break;
                            }
                        }
                    }
                    commonSelectDialog.setSelectPosition(selectPosition);
                }
            }

            @Override
            public void toBeReadOnClick(GetProcessPerusalMethodBean bean) {
                if (toBeReadHelper == null) {
                    // Helpers are created lazily and cast the host to BaseMvpActivity, so the host
                    // activity must be one.
                    toBeReadHelper = new ToBeReadHelper((BaseMvpActivity) requireActivity());
                }
                if (bean == null) {
                    // A null bean opens the to-do module at showPosition 2 instead of routing a
                    // single item.
                    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/toDoModuleActivity");
                    postcard.withInt("showPosition", 2);
                    postcard.navigation();
                } else {
                    toBeReadHelper.router(bean);
                }
            }

            @Override
            public void toDoDealOnClick(int type, ProcessCenterListBean bean) {
                if (toDoHelper == null) {
                    toDoHelper = new ToDoHelper((BaseMvpActivity) requireActivity());
                }
                toDoHelper.router(bean, type);
            }

            @Override
            public void selectPersonOrCarOnClick(boolean isPerson) {

            }
        };
    }

    public void headImageViewOnClick(String headUrl) {
        // Passes the current photo URL and this fragment to HomeUtils.
        HomeUtils.headImageOnClick(requireActivity(), this, headUrl);
    }

    @Override
    protected void modelIsLoadSuccess() {
        // Resets clock-in state on each module load: the flag is restored and the cached bean is
        // cleared so an old bean cannot be used. Holders of role code 10002 skip project location;
        // for everyone else it runs once per fragment, after a location permission prompt if
        // needed.
        hasDoCardConfiguration = true;
        clockPageDetailBean = null;

        if (PermissionCodeUtils.checkRoleCode("10002")) {
            return;
        }

        if (!isChangeProject) {
            isChangeProject = true;
            if (!com.yanzhenjie.permission.AndPermission.hasPermissions(requireActivity(), com.yanzhenjie.permission.Permission.Group.LOCATION)) {
                showLocationDialog("定位项目需要您允许定位权限", "project");
            } else {
                startLocation("project");
            }
        }

    }

    @Override
    protected void hasDoCardModule() {
        // Starts clock-in location unless the server reported no configuration; missing location
        // permission goes through showLocationDialog first.
        if (hasDoCardConfiguration) {
            if (!com.yanzhenjie.permission.AndPermission.hasPermissions(requireActivity(), com.yanzhenjie.permission.Permission.Group.LOCATION)) {
                showLocationDialog("打卡签到模块需要您允许定位权限", "doCard");
            } else {
                startLocation("doCard");
            }
        }
    }

    private void showLocationDialog(String message, String type) {
        // Only one location dialog is shown at a time; a request made while it is visible is
        // dropped, along with its type.
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        locationDialog = new PubDialog(requireActivity());
        locationDialog.setTitle("提示").setMessage(message)
                .setConfirmCallback(() -> {
                    locationDialog.dismiss();
                    // The permission request runs after the user confirms; only a successful grant
                    // starts location of the remembered type, and settingUp does nothing.
                    UtilPermission.requestPermission(requireActivity(), "您需要开启定位权限", new IPermissionServices() {
                                @Override
                                public void Successful() {
                                    startLocation(type);
                                }

                                @Override
                                public void settingUp() {

                                }
                            },
                            com.yanzhenjie.permission.Permission.Group.LOCATION);
                }).setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                locationDialog.dismiss();
            }
        });
        // The dialog can only be closed through its buttons.
        locationDialog.setCanceledOnTouchOutside(false);
        locationDialog.setCancelable(false);
        locationDialog.show();
    }

    final void startLocation(String type) {
        // Creates a new LocationService of the given type after destroying the previous one of
        // that type; other type strings do nothing. Project fixes go to tryAgainChangeProject and
        // clock-in fixes go to getDoCardMessage.
        if (TextUtils.equals(type, "project")) {
            releaseLocationService(projectLocationService);
            // The second argument repeats the type test, so it is false for project and true for
            // doCard; the numeric argument also differs, 10 here versus 20 below.
            projectLocationService = new LocationService(requireActivity(), TextUtils.equals(type, "doCard"), 10, false,
                    locationResultBean -> {
                        MLog.e(TAG, "=====project得到定位对象=====" + locationResultBean);
                        tryAgainChangeProject(locationResultBean);
                    });
            projectLocationService.execute();
        } else if (TextUtils.equals(type, "doCard")) {
            releaseLocationService(doCardLocationService);
            doCardLocationService = new LocationService(requireActivity(), TextUtils.equals(type, "doCard"), 20, false,
                    locationResultBean -> {
                        MLog.e(TAG, "=====doCard得到定位对象=====" + locationResultBean);
                        getDoCardMessage(locationResultBean);
                    });
            doCardLocationService.execute();
        }
    }

    private void getDoCardMessage(LocationResultBean locationResultBean) {
        // Stores the fix for later clock requests and asks for the clock page detail at that spot;
        // the reply is handled in showResult under getClockPageDetail.
        clockLon = locationResultBean.getLocationLongitude();
        clockLat = locationResultBean.getLocationLatitude();
        clockAddress = locationResultBean.getLocationaddress();
        Map<Object, Object> map = new HashMap<>();
        map.put("clockLon", clockLon);
        map.put("clockLat", clockLat);
        mPresenter.getClockPageDetail(map, "getClockPageDetail", true);
    }

    private void releaseLocationService(LocationService service) {
        // Destroys the service only if it exists; the field still refers to the destroyed instance
        // afterwards.
        if (service != null) {
            MLog.e(TAG, "=====手动销毁定位=====");
            service.destroy();
        }
    }

    private void tryAgainChangeProject(LocationResultBean bean) {
        // Offers a project switch only when the located city differs from the stored city location
        // and from the current project's city. The match is loose: for example, a located city
        // "Lin" and a project city "Lin City" return early because one contains the other. An
        // empty currentCity is contained in every city, so it also returns early.
        String city = bean == null ? null : bean.getCity();
        if (TextUtils.isEmpty(city)) return;

        if (TextUtils.equals(Storage.getInstance().getCityLocation(), city)) return;
        String currentCity = StrUtil.getDefaultValue(Storage.getInstance().getProjectInfo().getCityName());
        if (currentCity.contains(city) || city.contains(currentCity)) {
            return;
        }
        // Only projects filtered for the located city are offered; an empty list shows nothing.
        List list = ProjectUtils.filterListForCity(city);
        if (CollectionUtils.isNotEmpty(list)) {
            // Choosing a project applies it locally and asks the server to make it the default
            // with operation "1"; that reply updates homeTopPopWindow in showResult.
            Dialog changeProjectDialog = new ChangeProjectDialog(requireActivity(), list, city, selectProjectListBean -> {
                NewHomeFragment.this.selectProjectListBean = selectProjectListBean;
                setSelectProject();
                Map<Object, Object> map = new HashMap<>();
                map.put("operation", "1");
                map.put("defaultProjectId", NewHomeFragment.this.selectProjectListBean.getProjectId());
                mPresenter.setOrCancelDefaultProject(map, ApiUrls.SET_OR_CANCEL_DEFAULT_PROJECT);
            });
            // The dialog can only be closed through its own controls.
            changeProjectDialog.setCancelable(false);
            changeProjectDialog.setCanceledOnTouchOutside(false);
            changeProjectDialog.show();
        }
    }
}
