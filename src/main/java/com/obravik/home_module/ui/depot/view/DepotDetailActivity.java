/*
 * Shows a depot's cameras in a list and plays the selected camera's live video in an embedded
 * player, with stop, sound, record, snapshot, playback and full-screen controls. Startup reads the
 * depot from the intent and asks the presenter for its cameras. showResult fills the list and
 * preselects the first camera. A tap on a camera or a play control passes through startPlayCheck.
 * Type "1" cameras then play here through CloudVideoPlayer, and type "2" cameras open
 * DahuaVideoActivity with their URL. The player's listener callbacks, the surface callbacks and
 * the button handlers all read and write the same isPlayOpenStatus, isSoundOpenStatus and
 * isRecordOpenStatus flags.
 */
package com.obravik.home_module.ui.depot.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.widget.CheckTextButton;
import com.obravik.base_library.BaseApplication;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.BitmapUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.depot.adapters.DepotCameraAdapter;
import com.obravik.home_module.ui.depot.helper.DisplayUtils;
import com.obravik.home_module.ui.depot.helper.ScreenOrientationHelper;
import com.obravik.home_module.ui.depot.presenter.DepotPresenter;
import com.obravik.home_module.ui.depot.presenter.IDepotContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DepotDetailBean;
import com.obravik.network_library.model.DepotListBean;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DepotDetailActivity extends BaseMvpActivity<IDepotContract.Presenter> implements IDepotContract.View {

    SurfaceView mSurfaceView;
    RecyclerView rvList;
    private DepotCameraAdapter adapter;
    private ScreenOrientationHelper mScreenOrientationHelper = null;
    private PopupWindow mCapturePicPopupWindow;
    private ImageView mCaptureImgIv;
    private CloudVideoPlayer mRealPlayer;
    private boolean isPlayOpenStatus;//监控是否开启
    private boolean isSoundOpenStatus;//监控是否有声音
    private boolean isRecordOpenStatus;//录像是否开启
    ProgressBar mProgressBar;

    private String deviceSerial;//设备序列号
    private int channelNo;//通道号
    private String deviceType;//摄像头类型
    private String dahuaUrl;//大华摄像头的播放地址

    /**
     * Stays false throughout this class, so every startPlayCheck call passes false and startPlay
     * never sets a verify code.
     */
    private boolean isEncry = false;// 是否加密视频

    /**
     * Lets the first surfaceCreated be ignored, because nothing has played yet; only later
     * re-creations, such as after the activity returns from the background, may resume playback.
     */
    private boolean isHolderFirstCreated = true;

    private int selectIndex = -1;//被点击选中那一项的下标
    private boolean isOldPlaying = false;//surface销毁时记录的播放状态

    AutoToolbar toolbar;
    RelativeLayout mPlayerAreaRl;
    NestedScrollView scrollView;
    LinearLayout mPlayerControlLl;
    RelativeLayout mPlayerPlayLargeBtn;
    ImageView mPlayerStopBtn;
    ImageView mPlayerSoundBtn;
    ImageView mPlayerTranscribeBtn;
    ImageView mPlayerPrintscreenBtn;
    CheckTextButton mPlayerFullScreenBtn;

    /**
     * Read from the intent's "bean" extra in initEventAndData; getDetail needs it set, because it
     * reads its id.
     */
    private DepotListBean baseBean;


    /**
     * Requests the camera list for this depot's facility id; the presenter answers through
     * showResult with the codeFacVideoDetail code.
     */
    private void getDetail() {
        HttpParams httpParams = new HttpParams(URLs.FAC_VIDEO_DETAIL);
        httpParams.put("facilityId", baseBean.getId());
        mPresenter.getFacVideoDetail(httpParams);
    }

    /**
     * Nulling the field after dismiss lets showCapturePicPopupWindow and the null checks treat the
     * popup as gone.
     */
    private void hideCapturePicPopupWindow() {
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;
        }
    }

    /**
     * Builds the camera list; a tap on a row switches playback to that camera and moves the
     * highlight to that row.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DepotCameraAdapter(this);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter baseQuickAdapter, View view, int position) {
                // deviceType is overwritten before the empty check, so an empty type leaves the
                // field empty and startPlayCheck will then refuse it.
                DepotDetailBean bean = (DepotDetailBean) baseQuickAdapter.getData().get(position);
                deviceType = bean.getDeviceType();

                // Returning here skips the stop below, so a stream that is already running keeps
                // playing when the tapped row has no type.
                if (StringUtils.isEmpty(bean.getDeviceType())) {
                    return;
                }
                //先停止之前的播放
                if (isPlayOpenStatus) {
                    stopPlay();
                    isPlayOpenStatus = false;
                }

                if (bean.getDeviceType().equals("1")) {//萤石云
                    deviceSerial = bean.getDeviceSerial();
                    // An empty channel number becomes 0, which startPlayCheck refuses; for example
                    // "" gives 0 and a toast, while "3" gives channel 3.
                    channelNo = StringUtils.isEmpty(bean.getChannelNo()) ? 0 : Integer.parseInt(bean.getChannelNo());
                    // startPlay sets the play flag once the checks pass and playback is requested.
                    startPlayCheck(isEncry);
                } else if (bean.getDeviceType().equals("2")) {//大华
                    // Type "2" rows only need the URL, because startPlayCheck hands it to
                    // DahuaVideoActivity and does not use the embedded player.
                    dahuaUrl = bean.getUrl();
                    startPlayCheck(isEncry);
                }

                // The highlight moves even for types other than "1" and "2", which start nothing.
                selectIndex = position;
                adapter.setPosition(selectIndex);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Needs initViews to have run first, since it uses mPlayerFullScreenBtn and mSurfaceView.
     */
    private void initPlayer() {
        mScreenOrientationHelper = new ScreenOrientationHelper(this, mPlayerFullScreenBtn);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // On re-creation, playback restarts only if it was running when the surface went
                // away, as recorded in isOldPlaying.
                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                } else {
                    if (isOldPlaying) {
                        startPlayCheck(isEncry);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // The flag is captured before stopPlay, because the stop-success callback later
                // clears isPlayOpenStatus and would lose whether playback was on.
                isOldPlaying = isPlayOpenStatus;
                stopPlay();
            }
        });
    }

    /**
     * Binds every view field and routes the surface and all player buttons to the single onPlayer
     * dispatcher, which tells them apart by view id.
     */
    private void initViews() {
        toolbar = findViewById(R.id.auto_toolbar);
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        mProgressBar = findViewById(R.id.realplay_id_pb);
        mPlayerAreaRl = findViewById(R.id.realplay_player_area);
        scrollView = findViewById(R.id.scroll_view);
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerTranscribeBtn = findViewById(R.id.play_transcribe_btn);
        mPlayerPrintscreenBtn = findViewById(R.id.play_printscreen_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        rvList = findViewById(R.id.rv_list);

        // The surface itself is clickable, so a tap on the video toggles the control bar in
        // onPlayer.
        mSurfaceView.setOnClickListener(this::onPlayer);
        findViewById(R.id.play_stop_rel).setOnClickListener(this::onPlayer);
        findViewById(R.id.play_sound_rel).setOnClickListener(this::onPlayer);
        findViewById(R.id.play_transcribe_rel).setOnClickListener(this::onPlayer);
        findViewById(R.id.play_printscreen_rel).setOnClickListener(this::onPlayer);

        mPlayerPlayLargeBtn.setOnClickListener(this::onPlayer);

        //video回放
        findViewById(R.id.tv_playback).setOnClickListener(view -> onPlayback());
    }

    /**
     * Shows a full-screen popup under the player area with the captured frame.
     */
    private void showCapturePicPopupWindow(Bitmap bitmap) {
        // Because the hide step always nulls the field, the branch below always builds a new
        // popup, and a new snapshot replaces the previous one.
        hideCapturePicPopupWindow();
        if (mCapturePicPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup popViewgroup = (ViewGroup) inflater.inflate(R.layout.dialog_capture_pic, null, true);
            int id_capture_close_ic = R.id.capture_close_ic;
            View captureCloseIc = popViewgroup.findViewById(id_capture_close_ic);
            int id_capture_img = R.id.capture_img;
            mCaptureImgIv = popViewgroup.findViewById(id_capture_img);
            mCapturePicPopupWindow = new PopupWindow(popViewgroup,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A non-null background drawable lets the popup receive its dismiss events.
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            int popupAnimId = R.style.popwindowAppearAnim;
            mCapturePicPopupWindow.setAnimationStyle(popupAnimId);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);
            /* 设置弹出窗口特征其他组件的监听 */
            mCapturePicPopupWindow.setOnDismissListener(this::hideCapturePicPopupWindow);
            captureCloseIc.setOnClickListener(view -> hideCapturePicPopupWindow());
        }
        // Set after the popup is shown; update refreshes the window so it shows the new image.
        mCaptureImgIv.setImageBitmap(bitmap);
        mCapturePicPopupWindow.update();
    }

    /**
     * 播放视频直播
     *
     * @param isNeedVerify 是否需要设置验证码
     */
    private void startPlay(boolean isNeedVerify) {
        // Only one player lives at a time: the old one is released before a new one is made for
        // the current deviceSerial and channelNo.
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        // A null player means the SDK could not create one, which the toast reports as the SDK not
        // being initialized.
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        if (null == mRealPlayer) {
            ToastUtils.show("请初始化CloudOpenSDK");
            return;
        }
        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());
        if (isNeedVerify) {
            mRealPlayer.setPlayVerifyCode("验证码");
        }
        // 开播前先关闭声音
        mRealPlayer.closeSound();
        mRealPlayer.startRealPlay();
        // The flag is set as soon as playback is requested, before the success callback, so stop
        // and re-entry logic treat a starting stream as playing.
        isPlayOpenStatus = true;

        mPlayerPlayLargeBtn.setVisibility(View.GONE);
        // The spinner stays visible until the success or failure callback hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                // Callbacks can arrive after the activity starts finishing; the guard keeps them
                // from touching views that are going away.
                if (isFinishing()) {
                    return;
                }
                // Sensor-driven rotation is turned off in onStart and is only turned back on here,
                // after a stream really plays.
                mScreenOrientationHelper.enableSensorOrientation();
                isPlayOpenStatus = true;
                mPlayerPlayLargeBtn.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                // Sound is enabled only once playback succeeds, which pairs with the closeSound
                // before startRealPlay, and the flag follows the SDK's result.
                if (mRealPlayer.openSound()) {
                    isSoundOpenStatus = true;
                }
                isRecordOpenStatus = false;
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_stop_selector);
                mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe);
            }

            @Override
            public void onRealPlayFailed(int error, String moduleCode, String message, String description) {
                if (isFinishing()) {
                    return;
                }

                if (StringUtils.isEmpty(message)) {
                    ToastUtils.show("未知错误，errorCode=" + error);
                } else {
                    ToastUtils.show(message);

                }

                // Both flags are cleared on any failure, so the play button's next tap goes
                // through startPlayCheck again.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                /*
                 * 错误码400035、400036时不停止播放*/
                if (error != 400035
                        && error != 400036) {
                    // Error codes 400035 and 400036 leave the player running; for example, error
                    // 400035 skips stopPlay, while any other code such as 500 stops the stream.
                    stopPlay();
                }
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {

            }

            @Override
            public void onStopRealPlaySuccess() {
                if (isFinishing()) {
                    return;
                }
                // All three flags are cleared here, because stopPlay itself leaves them unchanged
                // and relies on this callback to reset them.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                isRecordOpenStatus = false;
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_play_selector);
                mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe);
                // After a stop, the control bar is hidden and the large play button brings the
                // user back through startPlayCheck.
                mPlayerControlLl.setVisibility(View.GONE);
                mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 在播放前检查一遍网络，再确定是否播放
     *
     * @param b 是否是加密视频
     */
    private void startPlayCheck(boolean b) {
        // An empty deviceType is refused here, since equals is invoked on it directly below.
        if (StringUtils.isEmpty(deviceType)) {
            ToastUtils.show("无法识别摄像头类型");
            return;
        }
        // A type "1" camera needs both a serial and a channel above 0, and a type "2" camera needs
        // a URL. Other non-empty types pass these checks but match no branch below, so nothing
        // plays.
        if (deviceType.equals("1")) {
            if (StringUtils.isEmpty(deviceSerial)) {
                ToastUtils.show("设备序列号不能为空");
                return;
            }
            // A channel number of 0 is how this class marks a missing channel, because empty
            // strings are parsed to 0.
            if (channelNo == 0) {
                ToastUtils.show("设备通道号不存在");
                return;
            }
        } else if (deviceType.equals("2")) {
            if (StringUtils.isEmpty(dahuaUrl)) {
                ToastUtils.show("大华摄像头播放地址不能为空");
                return;
            }
        }

        /**
         * 如果使用手机流量在播放，这里需要弹个对话框提示是否继续播放
         */
        if (NetworkUtils.is4G() && !BaseApplication.agreePlay4G) {
            // When on mobile data, a prompt asks first, unless the user already agreed in this app
            // process through the shared BaseApplication.agreePlay4G flag.
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("非WIFI网络");
            dialog.setMessage("正在使用非Wifi网络，播放将产生流量费用");
            dialog.setConfirm("流量播放");
            dialog.setCancel("暂停");
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    //暂停
                    dialog.dismiss();
                }
            });

            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    //流量播放
                    dialog.dismiss();
                    // Agreeing once is stored application-wide, so later checks skip this prompt.
                    BaseApplication.agreePlay4G = true;
                    if (deviceType.equals("1")) {//萤石云
                        startPlay(b);
                    } else if (deviceType.equals("2")) {//大华摄像头
                        // A Dahua camera does not use the embedded player; its URL goes to a
                        // separate activity under the "url" key.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", dahuaUrl);
                        readyGo(DahuaVideoActivity.class, bundle);
                    }
                }
            });

            dialog.show();

        } else {
            // Same dispatch as the confirm callback, taken directly when no mobile-data prompt is
            // needed.
            if (deviceType.equals("1")) {//萤石云
                startPlay(b);
            } else if (deviceType.equals("2")) {//大华摄像头
                Bundle bundle = new Bundle();
                bundle.putString("url", dahuaUrl);
                readyGo(DahuaVideoActivity.class, bundle);
            }
        }
    }

    /**
     * Only asks the SDK to stop: the play and sound flags are cleared later in
     * onStopRealPlaySuccess, and an active recording is ended too.
     */
    private void stopPlay() {
        if (mRealPlayer != null) {
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            //停止时，如果正在录像
            if (isRecordOpenStatus) {
                mRealPlayer.stopLocalRecord();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depot_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Views are bound first, because initPlayer and initAdapter use the fields that initViews
        // fills.
        initViews();

        // Read before any detail request, since getDetail reads this bean's id.
        baseBean = (DepotListBean) getIntent().getSerializableExtra("bean");

        initPlayer();

        initAdapter();
    }

    @Override
    public void isStart() {
        // Requests the camera list for the depot read in initEventAndData.
        getDetail();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns the player to portrait; a second back then leaves the
        // activity.
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            mScreenOrientationHelper.portrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the player area fill the screen and hides the status bar, the toolbar
        // and the scroll content; portrait restores them and gives the player a fixed 200dp
        // height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BarUtils.setStatusBarVisibility(this, false);
            ViewGroup.LayoutParams layoutParams = mPlayerAreaRl.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            scrollView.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            BarUtils.setStatusBarVisibility(this, true);
            ViewGroup.LayoutParams layoutParams = mPlayerAreaRl.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(this, 200);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            scrollView.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears down the activity, so the SDK stops
        // using the surface.
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        super.onDestroy();
    }

    public void onPlayback() {
        // Rapid repeated taps are dropped, so only one playback screen opens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(deviceType)) {
            ToastUtils.show("无法识别摄像头类型");
            return;
        }

        // Only type "1" cameras support recorded playback and need a selected serial and channel;
        // Dahua cameras get a toast instead.
        if (deviceType.equals("1")) {//萤石云
            if (StringUtils.isEmpty(deviceSerial) || channelNo == 0) {
                ToastUtils.show("请选择一个摄像头后再操作");
                return;
            }
        } else if (deviceType.equals("2")) {//大华摄像头
            ToastUtils.show("大华摄像头暂不支持回放功能");
            return;
        }

        // The recorded-playback screen receives the same serial and channel that live play uses,
        // under the "deviceSerial" and "channelNo" keys.
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", deviceSerial);
        bundle.putInt("channelNo", channelNo);
        readyGo(DeportPlaybackActivity.class, bundle);
    }

    public void onPlayer(View view) {
        // Tapping the video only toggles the control bar while a stream is considered playing.
        if (view.getId() == R.id.realplay_id_surface_v) {
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.play_stop_rel) {//重播/停止播放
            // This button toggles play and stop. The flag flips before the SDK callback confirms
            // the change: at once on stop, in startPlay once the checks pass on start.
            if (isPlayOpenStatus) {
                stopPlay();
                isPlayOpenStatus = false;
            } else {
                startPlayCheck(isEncry);
            }

        } else if (view.getId() == R.id.play_sound_rel) {//声音和静音
            // Sound can only be toggled while playing; each flag and icon changes only when the
            // SDK reports success, and a toast shows the outcome either way.
            if (!isPlayOpenStatus) {
                return;
            }
            String soundTip;
            // 开关声音要在播放成功回调后执行
            if (isSoundOpenStatus) {
                if (mRealPlayer.closeSound()) {
                    isSoundOpenStatus = false;
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                    soundTip = "声音关闭成功";
                } else {
                    soundTip = "声音关闭失败";
                }
            } else {
                if (mRealPlayer.openSound()) {
                    isSoundOpenStatus = true;
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                    soundTip = "声音开启成功";
                } else {
                    soundTip = "声音开启失败";
                }
            }
            ToastUtils.show(soundTip);

        } else if (view.getId() == R.id.play_transcribe_rel) {//录像
            // Recording runs only after the storage permission group is granted. The same button
            // starts or stops a recording, depending on isRecordOpenStatus.
            PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), () -> {
                if (!isRecordOpenStatus) {
                    // The 14-digit timestamp gives one file per second, named hik_ plus the stamp
                    // plus .mp4 in the Video folder under the public DCIM directory.
                    String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    String filename = String.format("hik_%s.mp4", date);
                    String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .getAbsolutePath() + "/Video/" + filename;
                    // The flag and icon change only if the SDK accepts the file path; on failure,
                    // recording stays off.
                    if (this.mRealPlayer.startLocalRecordWithFile(filePath)) {
                        isRecordOpenStatus = true;
                        ToastUtils.show("开启成功，开始录制");
                        mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe_off);
                        // When the recorded stream finishes saving, the SDK passes the file path,
                        // and the file is added to the system album.
                        mRealPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtils.show("录制成功");
                                //保存到系统相册
                                BitmapUtil.upSystemAlbum(DepotDetailActivity.this, new File(s));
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
                    // Stopping keeps the recording flag set if the SDK reports failure, so the
                    // user can try again.
                    if (mRealPlayer.stopLocalRecord()) {
                        isRecordOpenStatus = false;
                        ToastUtils.show("录制关闭成功");
                        mPlayerTranscribeBtn.setBackgroundResource(R.mipmap.play_control_transcribe);
                    } else {
                        ToastUtils.show("录制关闭失败");
                    }
                }

            }, PermissionData.Group.STORAGE);

        } else if (view.getId() == R.id.play_printscreen_rel) {//截屏
            PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera), () -> {
                // Snapshots need a running stream; the captured frame is shown in the popup and
                // also saved to the gallery.
                if (!this.isPlayOpenStatus) {
                    return;
                }

                Bitmap bitmap = mRealPlayer.capturePicture();
                showCapturePicPopupWindow(bitmap);
                BitmapUtil.saveImageToGallery(this, bitmap);

            }, PermissionData.Group.STORAGE);

        } else if (view.getId() == R.id.player_play_btn) {//开始播放
            // The large play button takes the same checked path as a list tap, including the
            // mobile-data prompt.
            this.startPlayCheck(isEncry);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sensor rotation starts disabled each time the activity becomes visible and is re-enabled
        // only by a successful play.
        mScreenOrientationHelper.postOnStart();
        mScreenOrientationHelper.disableSensorOrientation();
    }

    @Override
    public void onStop() {
        super.onStop();
        mScreenOrientationHelper.postOnStop();
        // Hides any spinner left from a start request still pending when the activity leaves the
        // screen.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(Object t) {

    }

    @Override
    public void showResult(Object t, String code) {
        // Only the facility-video-detail response is handled; other codes are ignored.
        if (DepotPresenter.codeFacVideoDetail.equals(code)) {
            List<DepotDetailBean> list = (List<DepotDetailBean>) t;
            adapter.setNewData(list);
            // The first camera is preselected and highlighted but not played. The large play
            // button is shown so one tap starts it. For an empty list, the fields and the button
            // stay as they were.
            if (!ObjectUtils.isEmpty(list)) {
                deviceSerial = list.get(0).getDeviceSerial();
                channelNo = StringUtils.isEmpty(list.get(0).getChannelNo()) ? 0 : Integer.parseInt(list.get(0).getChannelNo());
                deviceType = list.get(0).getDeviceType();
                dahuaUrl = list.get(0).getUrl();
                mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
                adapter.setPosition(0);
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public IDepotContract.Presenter initPresenter() {
        return new DepotPresenter(this);
    }

}
