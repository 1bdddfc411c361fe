/*
 * Lets the user pick a start and end time and search the camera for recordings in that window on a
 * background thread. The first match found is played on the SurfaceView, with controls to stop and
 * resume, toggle sound, record to a local file and take a snapshot. Several steps read and change
 * the same state: the three status flags, the current player and the chosen record file. When the
 * surface is destroyed, playback stops; when it is created again, a fresh player is started if it
 * had been playing. Every start goes through startBackPlayCheck, which checks the input and the
 * network before startBackPlay builds a new player. Orientation changes resize the player area and
 * hide or show the surrounding chrome.
 */
package com.obravik.home_module.ui.depot.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.widget.CheckTextButton;
import com.obravik.base_library.BaseApplication;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.BitmapUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.depot.helper.DisplayUtils;
import com.obravik.home_module.ui.depot.helper.ScreenOrientationHelper;
import com.obravik.home_module.ui.depot.presenter.DepotPresenter;
import com.obravik.home_module.ui.depot.presenter.IDepotContract;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 回放
 */
public class DeportPlaybackActivity extends BaseMvpActivity<IDepotContract.Presenter> implements IDepotContract.View {
    AutoToolbar toolbar;
    /**
     * Created in initPlay. onStart, onStop and onBackPressed all dereference it, so initPlay must
     * have run before any of them.
     */
    private ScreenOrientationHelper mScreenOrientationHelper = null;
    private ImageView mCaptureImgIv;

    private PopupWindow mCapturePicPopupWindow;
    /**
     * Null until the first playback attempt. Each start releases the previous player and replaces
     * it; onDestroy releases the last one.
     */
    private CloudVideoPlayer mBackPlayer;  //回放开启
    /**
     * Set true by onBackPlaySuccess and cleared by stopBackPlay. It decides whether surface taps,
     * the sound toggle and snapshots do anything.
     */
    private boolean isPlayOpenStatus;//播放开启状态
    private boolean isSoundOpenStatus;//声音开启状态
    private boolean isRecordOpenStatus;//录像状态
    /**
     * Passed through to startBackPlay, where true makes the player receive a verify code before
     * playback starts.
     */
    private boolean isEncry;//是否加密
    /**
     * A value of 0 is treated as a missing channel by both onQueryVideo and startBackPlayCheck.
     */
    private int channelNo; //摄像头通道号
    private String deviceSerial; //设备序列号

    /**
     * Filled from the first result of onQueryVideo. isDeviceRecord decides whether this file or
     * mEZCloudRecordFile is replayed on resume.
     */
    private EZDeviceRecordFile mEZDeviceRecordile;
    private EZCloudRecordFile mEZCloudRecordFile;

    LinearLayout mPlayerControlLl;
    RelativeLayout mPlayerPlayLargeBtn;
    ImageView mPlayerStopBtn;
    ImageView mPlayerSoundBtn;
    ImageView mPlayerTranscribeBtn;
    ImageView mPlayerPrintscreenBtn;
    CheckTextButton mPlayerFullScreenBtn;
    RelativeLayout mPlayerAreaRl;
    ProgressBar mProgressBar;
    SurfaceView mBackPlayerSv;
    LinearLayout linTime; //时间布局显示

    /**
     * Set true only in onQueryVideo.
     */
    private boolean isDeviceRecord;//是否是设备录像，取设备查询的文件则为true，否则为false

    TextView tvStartTime; //开始时间
    TextView tvEndTime; //结束时间
    /**
     * Last confirmed start selection for the picker. A year of 0 marks it as unset, and onPicker
     * then seeds all five fields from the current clock.
     */
    private int pickerYear = 0;
    private int pickerMonth = 0;
    private int pickerDay = 0;
    private int pickerHour = 0;
    private int pickerMinute = 0;

    /**
     * Last confirmed end selection, kept separately from the start fields and following the same
     * 0-means-unset rule.
     */
    private int pickerYear1 = 0;
    private int pickerMonth1 = 0;
    private int pickerDay1 = 0;
    private int pickerHour1 = 0;
    private int pickerMinute1 = 0;

    /**
     * Written in surfaceDestroyed and read in surfaceCreated, so playback can resume after the
     * surface is recreated.
     */
    private boolean isOldPlaying; //是否保持播放状态
    /**
     * The first surfaceCreated comes from the initial layout, and nothing should start playing
     * then.
     */
    private boolean isHolderFirstCreated = true; //SurfaceHolder第一次初始化

    @Override
    public int getLayoutId() {
        return R.layout.activity_depot_playback;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initViews();

        // A missing serial arrives as null and a missing channel as 0. Both are rejected later
        // with a toast, before any query or playback.
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        channelNo = getIntent().getIntExtra("channelNo", 0);

        // Two formats build the defaults: today's date followed by " 00:00:00", and the current
        // minute followed by ":59". Both texts then carry seconds, matching the full date-time
        // strings that the picker callbacks and onQueryVideo parse back.
        final String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        final String nowTime1 = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));

        tvStartTime.setText(nowTime1 + " 00:00:00");//开始时间默认当天的0点
        tvEndTime.setText(nowTime + ":59");//结束时间默认当前时间

        // Runs after initViews because it needs mPlayerFullScreenBtn and mBackPlayerSv to be
        // bound.
        initPlay();
    }

    private void initViews() {
        toolbar = findViewById(R.id.auto_toolbar);
        linTime = findViewById(R.id.lin_time);
        mBackPlayerSv = findViewById(R.id.backplay_id_surface_v);
        mProgressBar = findViewById(R.id.backplay_id_pb);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mPlayerAreaRl = findViewById(R.id.backplay_player_area);
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerTranscribeBtn = findViewById(R.id.play_transcribe_btn);
        mPlayerPrintscreenBtn = findViewById(R.id.play_printscreen_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);

        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);

        // All playback controls go to onPlay, which dispatches on the view id. Recording and
        // snapshot are wired to their parent containers, which is why onPlay checks the container
        // ids.
        mPlayerPlayLargeBtn.setOnClickListener(this::onPlay);
        mBackPlayerSv.setOnClickListener(this::onPlay);
        mPlayerStopBtn.setOnClickListener(this::onPlay);
        mPlayerSoundBtn.setOnClickListener(this::onPlay);
        findViewById(R.id.play_transcribe_rel).setOnClickListener(this::onPlay);
        findViewById(R.id.play_printscreen_rel).setOnClickListener(this::onPlay);

        // Both time fields share onPicker, which tells start from end by the view id.
        findViewById(R.id.tv_start_time).setOnClickListener(this::onPicker);
        findViewById(R.id.tv_end_time).setOnClickListener(this::onPicker);

        findViewById(R.id.tv_playback).setOnClickListener(view -> onQueryVideo());
    }

    private void initPlay() {
        // The helper receives the full-screen button. Sensor rotation stays off until a playback
        // succeeds.
        mScreenOrientationHelper = new ScreenOrientationHelper(this, mPlayerFullScreenBtn);
        mBackPlayerSv.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Any later creation, after the activity returns to the foreground, replays the
                // stored file, but only if playback was running when the surface went away.
                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                } else if (isOldPlaying) {
                    if (isDeviceRecord) {
                        startBackPlayCheck(isEncry, mEZDeviceRecordile, null);
                    } else {
                        startBackPlayCheck(isEncry, null, mEZCloudRecordFile);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Must be captured before stopBackPlay, because stopBackPlay clears
                // isPlayOpenStatus.
                isOldPlaying = isPlayOpenStatus;
                stopBackPlay();
            }
        });
    }

    /**
     * 停止播放
     */
    private void stopBackPlay() {
        // Returns the UI to the idle look: the large play button is shown and the control bar and
        // progress bar are hidden. The player object is kept here; it is released when a new
        // player replaces it or in onDestroy.
        isPlayOpenStatus = false;
        // isRecordOpenStatus is not cleared here. onStopBackPlaySuccess and the next
        // onBackPlaySuccess reset it.
        isSoundOpenStatus = false;

        // Any local recording is ended before sound and the stream are stopped.
        if (isRecordOpenStatus) {
            mBackPlayer.stopLocalRecord();
        }

        if (mBackPlayer != null) {
            mBackPlayer.closeSound();
            mBackPlayer.stopPlayback();
        }

        mPlayerStopBtn.setBackgroundResource(R.drawable.player_play_selector);
        mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
        mProgressBar.setVisibility(View.GONE);
        mPlayerControlLl.setVisibility(View.GONE);
        mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final int orientation = newConfig.orientation;
        // In landscape, the status bar, toolbar and time row are hidden and the player area is
        // stretched to fill the screen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //为了让surfaceview横屏后铺满全屏
            BarUtils.setStatusBarVisibility(this, false);
            ViewGroup.LayoutParams layoutParams = mPlayerAreaRl.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            linTime.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            BarUtils.setStatusBarVisibility(this, true);
            ViewGroup.LayoutParams layoutParams = mPlayerAreaRl.getLayoutParams();
            // Back in portrait, the player area returns to a fixed 200dp height, converted to
            // pixels, at full width.
            layoutParams.height = DisplayUtils.dp2px(this, 200);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            linTime.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Only destruction releases the last player. stopBackPlay only stops it.
        if (mBackPlayer != null) {
            // 释放播放器
            // 释放播放器(release player)
            mBackPlayer.release();
        }

        super.onDestroy();
    }

    /**
     * On first open, each picker is seeded with the current clock, so the start wheel shows the
     * current minute even though the start text defaults to midnight. After a confirmed pick, the
     * picker reopens on that pick.
     */
    public void onPicker(View view) {
        if (view.getId() == R.id.tv_start_time) {
            // pickerYear starts at 0 and is set from either the clock or a parsed four-digit year,
            // so a value of 0 or less only occurs before the first open.
            if (pickerYear <= 0) {
                pickerYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
                pickerMonth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
                pickerDay = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));

                pickerHour = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("HH")));
                pickerMinute = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("mm")));
            }
            showPickerStart();
        } else if (view.getId() == R.id.tv_end_time) {
            if (pickerYear1 <= 0) {
                pickerYear1 = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
                pickerMonth1 = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
                pickerDay1 = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));

                pickerHour1 = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("HH")));
                pickerMinute1 = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("mm")));
            }

            showPickerEnd();
        }
    }

    /**
     * 开始选择
     */
    private void showPickerStart() {
        cn.qqtheme.framework.picker.DateTimePicker picker = new cn.qqtheme.framework.picker.DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(this, picker);

        // Today's date caps the selectable range. Any time up to 23:59 is still allowed on the
        // current day.
        int currentYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        int currentMonth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
        int currentDay = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));

        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setContentPadding(10, 0);
        // The date and time ranges allow any minute from the start of 2000 up to the end of today.
        picker.setDateRangeStart(2000, 1, 1);
        picker.setTimeRangeStart(0, 0);
        picker.setDateRangeEnd(currentYear, currentMonth, currentDay);
        picker.setTimeRangeEnd(23, 59);
        // Preselects the last confirmed start, or the clock values seeded in onPicker.
        picker.setSelectedItem(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);

        picker.setOnDateTimePickListener(new cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker strings are joined with seconds fixed at 00. For hour "08" and minute
                // "30" the text ends in " 08:30:00", which is then compared against the end text.
                String nowTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";

                Date startDate = new Date(TimeUtils.string2Millis(nowTime));
                Date endDate = new Date(TimeUtils.string2Millis(tvEndTime.getText().toString()));

                // Uses before(), so equal times pass. A start of 08:30:00 against an end of
                // 08:30:59 is accepted, and a rejected pick leaves the text and stored fields
                // unchanged.
                if (endDate.before(startDate)) {
                    ToastUtils.show("开始时间必须比结束时间早");
                    return;
                }

                // Parsed only after validation, so a rejected pick does not move the wheel the
                // next time it opens.
                pickerYear = Integer.parseInt(year);
                pickerMonth = Integer.parseInt(month);
                pickerDay = Integer.parseInt(day);
                pickerHour = Integer.parseInt(hour);
                pickerMinute = Integer.parseInt(minute);

                tvStartTime.setText(nowTime);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * 结束选择
     */
    private void showPickerEnd() {
        cn.qqtheme.framework.picker.DateTimePicker picker = new cn.qqtheme.framework.picker.DateTimePicker(this, 3);
        PickerUtils.setDatePickerType(this, picker);

        int currentYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        int currentMonth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
        int currentDay = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));

        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setContentPadding(10, 0);
        picker.setDateRangeStart(2000, 1, 1);
        picker.setTimeRangeStart(0, 0);
        picker.setDateRangeEnd(currentYear, currentMonth, currentDay);
        picker.setTimeRangeEnd(23, 59);
        picker.setSelectedItem(pickerYear1, pickerMonth1, pickerDay1, pickerHour1, pickerMinute1);

        picker.setOnDateTimePickListener(new cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Seconds are fixed at 59, so the chosen end minute is included in full. For
                // example, 09:15 becomes " 09:15:59".
                String nowTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":59";

                Date startDate = new Date(TimeUtils.string2Millis(tvStartTime.getText().toString()));
                Date endDate = new Date(TimeUtils.string2Millis(nowTime));

                // The check reads the start back from its text, so it compares against whatever
                // the start field currently shows, including the midnight default.
                if (endDate.before(startDate)) {
                    ToastUtils.show("结束时间必须比开始时间晚");
                    return;
                }

                // As with the start picker, these are stored only for an accepted pick.
                pickerYear1 = Integer.parseInt(year);
                pickerMonth1 = Integer.parseInt(month);
                pickerDay1 = Integer.parseInt(day);
                pickerHour1 = Integer.parseInt(hour);
                pickerMinute1 = Integer.parseInt(minute);

                tvEndTime.setText(nowTime);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    // 控制操作区域，点击事件处理
    public void onPlay(View view) {
        // Fast repeated taps are dropped before the view id is looked at.
        if (NoDoubleClickUtils.isDoubleClick())
            return;

        int id = view.getId();
        // A tap on the video shows or hides the control bar, but only while playing.
        if (id == R.id.backplay_id_surface_v) {
            if (!isPlayOpenStatus) {
                return;
            }
            // 点击时是否展开控制区域切换
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.player_play_btn) {
            // The large button uses the device record. Before any query returns a file, that
            // argument is null and startBackPlayCheck returns without doing anything.
            startBackPlayCheck(isEncry, mEZDeviceRecordile, null);
        } else if (id == R.id.play_stop_btn) {
            // Toggles between stopping playback and replaying the stored file chosen by
            // isDeviceRecord.
            if (isPlayOpenStatus) {
                stopBackPlay();

                isPlayOpenStatus = false;
            } else {
                if (isDeviceRecord) {
                    startBackPlayCheck(isEncry, mEZDeviceRecordile, null);
                } else {
                    startBackPlayCheck(isEncry, null, mEZCloudRecordFile);
                }

                // Set as soon as the start is requested. onBackPlaySuccess sets it again, and
                // onBackPlayFailed clears it through stopBackPlay.
                isPlayOpenStatus = true;
            }
        } else if (id == R.id.play_sound_btn) {
            // Requires active playback, because the sound calls go straight to mBackPlayer.
            if (!isPlayOpenStatus)
                return;

            String msg;
            // The flag and icon change only when the player call returns true. The toast reports
            // success or failure either way.
            if (isSoundOpenStatus) {
                if (mBackPlayer.closeSound()) {
                    isSoundOpenStatus = false;
                    msg = "声音关闭成功";
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                } else {
                    msg = "声音关闭失败";
                }
            } else {
                if (mBackPlayer.openSound()) {
                    isSoundOpenStatus = true;
                    msg = "声音开启成功";
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                } else {
                    msg = "声音开启失败";
                }
            }
            ToastUtils.show(msg);
        } else if (id == R.id.play_transcribe_rel) {
            // The toggle runs only in the permission success callback, after the storage
            // permission group is granted.
            PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_camera), new IPermissionService() {
                @Override
                public void success() {
                    if (!isRecordOpenStatus) {
                        // 开始录制
                        final String timeFormat = "yyyyMMddHHmmss";
                        // The name is built from a 14-digit timestamp (year down to seconds),
                        // giving files like hik_ followed by those digits and .mp4 in the public
                        // DCIM/Video folder.
                        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat); //设置时间格式
                        final String currentTime = formatter.format(new Date(System.currentTimeMillis())); //当前时间
                        final String filename = String.format("hik_%s.mp4", currentTime);
                        final String targetFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Video/" + filename;

                        // On success, the icon switches to the "off" image, which marks the button
                        // as the stop action. A download callback is also registered so the
                        // finished file is added to the system album.
                        if (mBackPlayer.startLocalRecordWithFile(targetFile)) {
                            isRecordOpenStatus = true;

                            ToastUtils.show("开启成功，开始录制");
                            mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe_off);

                            mBackPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                                @Override
                                public void onSuccess(final String s) {
                                    ToastUtils.show("录制成功");
                                    // The path given by the callback is handed to the album
                                    // update.
                                    BitmapUtil.upSystemAlbum(DeportPlaybackActivity.this, new File(s));
                                }

                                @Override
                                public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                                    ToastUtils.show("录制失败");
                                }
                            });
                        } else {
                            ToastUtils.show("录制开启失败");
                        }
                    } else {
                        // The flag, message and icon switch back only when the stop call returns
                        // true.
                        if (mBackPlayer.stopLocalRecord()) {
                            isRecordOpenStatus = false;
                            ToastUtils.show("录制关闭成功");
                            mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe);
                        } else {
                            ToastUtils.show("录制关闭失败");
                        }
                    }
                }
            }, PermissionData.Group.STORAGE);
        } else if (id == R.id.play_printscreen_rel) {
            PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_camera), new IPermissionService() {
                @Override
                public void success() {
                    // Also runs only after permission is granted, and does nothing unless playback
                    // is running.
                    if (!isPlayOpenStatus) {
                        return;
                    }

                    // The captured frame is shown in a popup and saved to the gallery.
                    final Bitmap bitmap = mBackPlayer.capturePicture();
                    showCapturePicPopupWindow(bitmap);
                    BitmapUtil.saveImageToGallery(DeportPlaybackActivity.this, bitmap);
                }
            }, PermissionData.Group.STORAGE);
        }
    }

    @SuppressLint("CheckResult")
    public void onQueryVideo() {
        if (NoDoubleClickUtils.isDoubleClick())
            return;

        // The same serial and channel checks as startBackPlayCheck, done before the loading dialog
        // is shown.
        if (StringUtils.isEmpty(deviceSerial)) {
            ToastUtils.show("设备序列号不能为空");
            return;
        }

        if (channelNo == 0) {
            ToastUtils.show("设备通道号不存在");
            return;
        }

        // Both Calendars come from the text fields, in their full date-time form. They are final
        // because the background subscriber captures them.
        final Calendar startCalendar = Calendar.getInstance();
        final Calendar endCalendar = Calendar.getInstance();

        startCalendar.setTime(TimeUtils.string2Date(tvStartTime.getText().toString()));
        endCalendar.setTime(TimeUtils.string2Date(tvEndTime.getText().toString()));

        // The dialog is dismissed in onNext, onError and onComplete, so whichever arrives first
        // closes it.
        getDialog(getString(R.string.dialog_loading)).show();

        // The device search runs on the io scheduler and results are delivered on the main thread.
        // At most one file is emitted, then the stream completes. Exceptions from the search are
        // caught here and also end in onComplete.
        Observable.create(new ObservableOnSubscribe<EZDeviceRecordFile>() {
            @Override
            public void subscribe(ObservableEmitter<EZDeviceRecordFile> emitter) {
                try {
                    final List<EZDeviceRecordFile> searchList = CloudOpenSDK.getEZOpenSDK().searchRecordFileFromDevice(deviceSerial, channelNo, startCalendar, endCalendar);
                    if (!ObjectUtils.isEmpty(searchList)) {
                        // Only the first file in the list is emitted.
                        emitter.onNext(searchList.get(0));
                    } else {
                        ToastUtils.show("查询不到录像文件");
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    ToastUtils.show("查询不到录像文件");
                    emitter.onComplete();
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<EZDeviceRecordFile>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(EZDeviceRecordFile ezDeviceRecordFile) {
                        getDialog().dismiss();
                        if (ezDeviceRecordFile != null) {
                            // Playback in progress is stopped before the new file takes over.
                            if (isPlayOpenStatus) {
                                stopBackPlay();
                            }

                            mEZDeviceRecordile = ezDeviceRecordFile;
                            isDeviceRecord = true;
                            // The file's start time is replaced by the chosen start before it is
                            // handed to the player.
                            mEZDeviceRecordile.setStartTime(startCalendar);
                            startBackPlayCheck(isEncry, mEZDeviceRecordile, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onComplete() {
                        getDialog().dismiss();
                    }
                });
    }

    private void startBackPlayCheck(final boolean _is_encry,
                                    final EZDeviceRecordFile recordFlie, final EZCloudRecordFile flies) {
        // With neither a device nor a cloud file, there is nothing to play, and it returns without
        // a message.
        if (recordFlie == null && flies == null)
            return;

        if (StringUtils.isEmpty(deviceSerial)) {
            ToastUtils.show("设备序列号不能为空");
            return;
        }

        if (channelNo == 0) {
            ToastUtils.show("设备通道号不存在");
            return;
        }

        // On mobile data, a confirmation dialog appears unless BaseApplication.agreePlay4G is
        // already true. Confirming sets that static flag, so later starts skip the dialog;
        // cancelling only dismisses it and leaves the screen unchanged.
        if (NetworkUtils.is4G() && !BaseApplication.agreePlay4G) {
            final PubDialog dialog = new PubDialog(DeportPlaybackActivity.this);
            dialog.setTitle("非WIFI网络");
            dialog.setMessage("正在使用非Wifi网络，播放将产生流量费用");
            dialog.setConfirm("流量播放");
            dialog.setCancel("暂停");
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    BaseApplication.agreePlay4G = true;
                    startBackPlay(_is_encry, recordFlie, flies);
                }
            });
            dialog.show();
        } else {
            startBackPlay(_is_encry, recordFlie, flies);
        }
    }

    /**
     * @param recordFlie 设备录像
     * @param flies      云录像
     **/
    private void startBackPlay(boolean _is_encry, EZDeviceRecordFile recordFlie, EZCloudRecordFile flies) {
        // The large play button is hidden at once. stopBackPlay shows it again if playback fails.
        mPlayerPlayLargeBtn.setVisibility(View.GONE);

        // The previous player is released before the new one is created, so the activity holds a
        // single player at a time.
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
        mBackPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        // The surface must be bound before startPlayback is called.
        mBackPlayer.setSurfaceHolder(mBackPlayerSv.getHolder());

        if (_is_encry) {
            mBackPlayer.setPlayVerifyCode("验证码");
        }

        mBackPlayer.setOnBackPlayListener(new CloudOpenSDKListener.OnBackPlayListener() {
            @Override
            public void onBackPlaySuccess() {
                // Sensor rotation is enabled only once a stream is actually playing. onStart
                // disables it again.
                mScreenOrientationHelper.enableSensorOrientation();

                isPlayOpenStatus = true;
                // Sound is opened on every successful start, so the sound flag and icon begin in
                // the on state, and the record flag and icon are reset.
                isSoundOpenStatus = true;
                isRecordOpenStatus = false;
                mBackPlayer.openSound();

                mProgressBar.setVisibility(View.GONE);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_stop_selector);
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe);
            }

            @Override
            public void onBackPlayFailed(int errorCode, String moduleCode, String message, String moduleCodeName) {
                // Falls back to the numeric error code when the player gives no message.
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.show("未知错误，errorCode=" + errorCode);
                } else {
                    ToastUtils.show(message);
                }
                // A failure returns the screen to its idle look through stopBackPlay.
                stopBackPlay();
            }

            @Override
            public void onVideoSizeChanged(int iWidth, int iHeight) {

            }

            @Override
            public void onStopBackPlaySuccess() {
                // Ending playback also clears the recording flag and icon, since stopBackPlay
                // leaves them set.
                isRecordOpenStatus = false;
                mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe);
            }
        });

        // The progress bar stays visible until onBackPlaySuccess or stopBackPlay hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        // When both files are passed, the device file is played.
        if (recordFlie != null) {
            mBackPlayer.startPlayback(recordFlie);
        } else {
            mBackPlayer.startPlayback(flies);
        }
    }

    // 隐藏截屏的popWindow
    private void hideCapturePicPopupWindow() {
        // Clearing the field is what lets showCapturePicPopupWindow build a new popup.
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;
        }
    }

    private void showCapturePicPopupWindow(final Bitmap bitmap) {
        // After this call the field is null, so a new popup is inflated for each snapshot.
        hideCapturePicPopupWindow();

        if (mCapturePicPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup captrueLayout = (ViewGroup) inflater.inflate(R.layout.dialog_capture_pic, null, true);

            ImageView closeLayout = (ImageView) captrueLayout.findViewById(R.id.capture_close_ic);
            mCaptureImgIv = (ImageView) captrueLayout.findViewById(R.id.capture_img);

            mCapturePicPopupWindow = new PopupWindow(captrueLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);

            // The popup is shown below the player area before the bitmap is set, and update() then
            // refreshes it.
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);
            // However the popup is closed, this listener clears the field through
            // hideCapturePicPopupWindow.
            mCapturePicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    hideCapturePicPopupWindow();
                }
            });

            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideCapturePicPopupWindow();
                }

            });
        }

        // mCaptureImgIv belongs to the popup just built, so each snapshot shows in its own window.
        mCaptureImgIv.setImageBitmap(bitmap);
        mCapturePicPopupWindow.update();
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back rotates to portrait instead of leaving the screen.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mScreenOrientationHelper.portrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sensor rotation is turned off each time the screen starts. A successful playback turns
        // it back on.
        mScreenOrientationHelper.postOnStart();
        mScreenOrientationHelper.disableSensorOrientation();
    }

    @Override
    public void onStop() {
        super.onStop();
        mScreenOrientationHelper.postOnStop();

        // Hides the spinner in case playback was still loading when the screen stopped.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public IDepotContract.Presenter initPresenter() {
        // The presenter is created, but none of the shown code calls it.
        return new DepotPresenter(this);
    }

    /**
     * The view callbacks from IDepotContract have empty bodies here.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object o, String t) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void isStart() {

    }
}
