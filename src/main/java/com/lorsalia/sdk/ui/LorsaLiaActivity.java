/*
 * Runs one session with a Bluetooth seal. On open it fetches the authorization id, the seal's
 * Bluetooth number and the remaining stamp count through QYSRouter. After Bluetooth, GPS and
 * permission checks, it scans and connects through LorsaLiaConnecter. Each stamp the seal reports
 * updates the count, logs the use on the server, and schedules a delayed camera shutter whose
 * photo is uploaded. getUsageCount must succeed before connecting, because it fills mAuthId,
 * mBluetoothNo and mLeftCount, which the later calls read. Once-only flags keep each error dialog
 * from showing twice. isRealOnPause tells pauses caused by this page's own screens apart from real
 * exits, which end the session.
 */
package com.lorsalia.sdk.ui;

import io.reactivex.Observable;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseActivity;
import com.lorsalia.sdk.config.QYSHostConfig;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;
import com.lorsalia.sdk.util.DisplayUtil;
import com.lorsalia.sdk.util.LorsaLiaConnecter;
import com.lorsalia.sdk.util.QYSGpsUtil;
import com.lorsalia.sdk.util.QYSPermissionsChecker;
import com.lorsalia.sdk.util.StatusUtil;
import com.lorsalia.sdk.util.ToastUtil;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;
import com.lorsalia.sdk.wedgit.QYSBatteryContainer;
import com.lorsalia.sdk.wedgit.QYSCameraView;
import com.lorsalia.sdk.wedgit.dialog.QYSBluetoothSearchDialog;
import com.lorsalia.sdk.wedgit.dialog.QYSThemeDialog;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 蓝牙印章使用页面
 */
public class LorsaLiaActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData. ARGUMENT_SHUTTER_DELAY is read as a long; the other five
     * are read as strings.
     */
    public static final String ARGUMENT_SEALID = "sealId";
    public static final String ARGUMENT_DEVICE_NO = "deviceNo";
    public static final String ARGUMENT_ACCOUNT = "account";
    public static final String ARGUMENT_BUSINESSID = "businessId";
    public static final String ARGUMENT_DEFINE_EXIT_TIPS = "exit_tip";
    public static final String ARGUMENT_SHUTTER_DELAY = "shutter_delay";
    /**
     * 蓝牙设备
     */
    private LorsaLiaConnecter mBluetoothController;
    /**
     * Filled from intent extras. businessId, deviceNo, account and sealId are all passed to
     * getSealUseAuth. mSealId is also sent in sealUsedBroadcast, and mBusinessId in
     * completeSealUsage and uploadFaild.
     */
    private String mSealId;
    private String mDeviceNo;
    private String mAccount;
    private String mBusinessId;
    /**
     * Created at the end of initData. The connect click uses it to choose between a runtime
     * permission request and the below-23 checks.
     */
    private QYSPermissionsChecker mPermissionsChecker;
    /**
     * 印章蓝牙编号
     */
    private String mBluetoothNo;
    /**
     * Stamps left on the current authorization, set by getUsageCount success and by
     * onReceiveLeftCount. Zero hides the left button, schedules the camera close, and lets the
     * right button complete without asking.
     */
    private int mLeftCount;
    /**
     * 用印授权的id
     */
    private String mAuthId;
    /**
     * 是否使用中
     */
    private boolean mUsing;
    /**
     * 连接中Dialog
     */
    private QYSBluetoothSearchDialog mConnectingDialog;
    /**
     * Receives the power level reported through onBatteryPower.
     */
    private QYSBatteryContainer mBatteryContainer;
    /**
     * Starts as the intent extra. showExitDialog overwrites it with
     * QYSManager.getsExpiredRemindTime() when that is not empty.
     */
    private String mExitTipsDefine;
    /**
     * View Variables Definition
     */
    private RelativeLayout mRelHeadHolder;
    private LinearLayout mLlCenterHolder;
    private LinearLayout mLlBottomHolder;
    private QYSCameraView mQYSCameraView;
    private FrameLayout mFmCameraHolder;
    private QYSPhotoUploadChooseView mPhotoUploadView;
    private Button mTvStartConnect;
    private TextView mTvSealName;
    private TextView mTvSealUseLeft;
    private TextView tvDescPreview;
    private TextView tvDescPreviewSubcontent;
    private Button mBtnLeft;
    private Button mBtnRight;
    private RelativeLayout mRelConnectedHolder;
    /**
     * 数据
     */
    private List<QYSPhotoUploadBean> mPhotoLists = new ArrayList<QYSPhotoUploadBean>();
    /**
     * Used both as the log tag and as the fragment tag for every dialog shown here.
     */
    private static final String TAG = "QYSSealActivity";
    /**
     * True means a pause is a real exit, so onPause calls finishSealUsage. It is cleared just
     * before this page opens the permission prompt, a settings screen or the photo preview, and
     * onResume sets it back to true.
     */
    private boolean isRealOnPause = true;
    /**
     * 盖章之后，延迟多久触发拍照（毫秒）
     */
    private long mCameraShutterDownDelay = CAMERA_SHUTTER_DOWN_DELAY;
    /**
     * 关闭相机的延时操作
     */
    private long mCameraCloseDelay = CAMERA_CLOSE_DELAY;
    /**
     * Message codes handled by mHandler: shutter after a stamp, and camera close after the last
     * stamp.
     */
    private static final int CODE_SHUTTER = 1;
    /**
     * Default delay from stamp to shutter. The close delay is the shutter delay plus
     * CAMERA_CLOSE_DELAY, so with the default it is 500 + 2000 = 2500 ms, which lets the last
     * shutter fire before the camera stops.
     */
    private static final long CAMERA_SHUTTER_DOWN_DELAY = 500;
    private static final int CODE_CLOSE_CAMERA = 2;
    private static final long CAMERA_CLOSE_DELAY = 2000;
    /**
     * Set when a stamp is reported and cleared by either photo callback. While true,
     * hasPhotoUploading reports true, so exits are held until the photo is taken or fails.
     */
    private boolean mIsLockedForShutter = false;
    /**
     * Starts true, so only a change to disconnected triggers the network-loss dialog. A repeated
     * report of the same status is ignored.
     */
    private boolean currNetworkStatus = true;
    /**
     * Set in onDevicesConnect. showBackConfirmDialog reads it to decide whether to ask before
     * leaving.
     */
    private boolean hasConnected;
    /**
     * Once-only guards for the disconnect and low-battery dialogs. hasHandleBluetoothError also
     * makes onChannelAttached return early after a disconnect has been handled.
     */
    private boolean hasHandleBluetoothError = false;
    private boolean hasHandleBatteryLow = false;
    /**
     * Pending one-second network-loss timer. It is disposed when a new loss restarts it and in
     * onDestroy.
     */
    private Disposable mDisconnectedDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. The layout must be set before initViews looks up views. initViews must
        // run before initData, which calls mPhotoUploadView.setData. initEvent must run after
        // initData, because it registers a listener on mConnectingDialog, which initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_activity_qysbluetooth_seal);
        initActionBar();
        initViews();
        initData();
        initEvent();
    }

    /**
     * Binds every view field from the layout. Any of them used before this call is still null.
     */
    private void initViews() {
        mQYSCameraView = findViewById(R.id.cameraview);
        mRelHeadHolder = findViewById(R.id.rel_head_holder);
        mLlBottomHolder = findViewById(R.id.ll_bottom_holder);
        mPhotoUploadView = findViewById(R.id.photo_upload_view);
        mLlCenterHolder = findViewById(R.id.ll_center_holder);
        mFmCameraHolder = findViewById(R.id.fm_camera_holder);
        tvDescPreview = findViewById(R.id.tv_desc_preview);
        tvDescPreviewSubcontent = findViewById(R.id.tv_desc_preview_subcontent);
        mTvStartConnect = findViewById(R.id.start_connect);
        mRelConnectedHolder = findViewById(R.id.rel_connected_holder);
        mTvSealName = findViewById(R.id.tv_seal_name);
        mTvSealUseLeft = findViewById(R.id.tv_seal_use_count);
        mBtnLeft = findViewById(R.id.btn_left);
        mBtnRight = findViewById(R.id.btn_right);
        mBatteryContainer = findViewById(R.id.battery_container);
    }

    /**
     * Reads the session arguments, prepares the controller and dialog, and starts the first
     * authorization request with hasConnected false. The response enables the connect button or
     * shows the disabled-seal dialog.
     */
    private void initData() {
        mBusinessId = getIntent().getStringExtra(ARGUMENT_BUSINESSID);
        mDeviceNo = getIntent().getStringExtra(ARGUMENT_DEVICE_NO);
        mAccount = getIntent().getStringExtra(ARGUMENT_ACCOUNT);
        mSealId = getIntent().getStringExtra(ARGUMENT_SEALID);
        mExitTipsDefine = getIntent().getStringExtra(ARGUMENT_DEFINE_EXIT_TIPS);
        // A missing extra falls back to 500 ms. With an extra of 800, mCameraCloseDelay becomes
        // 800 + 2000 = 2800 ms.
        mCameraShutterDownDelay = getIntent().getLongExtra(ARGUMENT_SHUTTER_DELAY, CAMERA_SHUTTER_DOWN_DELAY);
        mCameraCloseDelay = mCameraShutterDownDelay + CAMERA_CLOSE_DELAY;
        mBluetoothController = LorsaLiaConnecter.getInstance(this);
        // The boolean result is not checked here. startConnect calls initBLE again and shows an
        // error if it returns false.
        mBluetoothController.initBLE();
        mConnectingDialog = QYSBluetoothSearchDialog.getInstance();
        mPhotoUploadView.setData(mPhotoLists);
        // Asynchronous; the progress dialog covers the page until the request succeeds or fails.
        getUsageCount(false);
        mPermissionsChecker = new QYSPermissionsChecker(this);
    }

    /**
     * Wires the connect button, the photo callbacks, the upload list, camera zoom, the two bottom
     * buttons and the connecting-dialog close.
     */
    private void initEvent() {
        mTvStartConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: BLE support and adapter on, then GPS, then permissions. The
                // first failing check shows its dialog and the click stops there.
                if (!isBluetoothAvailable()) {
                    showBluetoothOpenDialog();
                } else if (!QYSGpsUtil.isGpsOpen(LorsaLiaActivity.this)) {
                    showOpenGpsDialog();
                } else {
                    if (mPermissionsChecker.checkLacksPermissions()) {
                        if (mPermissionsChecker.isSdkTarget23()) {
                            // The system permission prompt pauses this activity, so the flag is
                            // cleared to keep onPause from ending the session. Request code 1 is
                            // the one onRequestPermissionsResult accepts.
                            isRealOnPause = false;
                            ActivityCompat.requestPermissions(LorsaLiaActivity.this, mPermissionsChecker
                                    .requierPermissions, 1);
                        } else {
                            // Below API 23, only the first failing check, write storage before
                            // location, is reported.
                            if (!mPermissionsChecker.permissionCheckWriteStorageBelow23()) {
                                showPermissionSettingDialog(getString(R.string.qys_bluetooth_permission_write));
                            } else if (!mPermissionsChecker.permissionCheckLocationeBelow23()) {
                                showPermissionSettingDialog(getString(R.string.qys_bluetooth_permission_location));
                            }
                        }
                    } else {
                        // Same steps as the all-granted branch of onRequestPermissionsResult:
                        // unregister the controller callback, then connect.
                        mBluetoothController.unRegistCallBack();
                        startConnect();
                    }
                }
            }
        });
        // Both outcomes clear the shutter lock so exits are allowed again. Only a completed photo
        // goes on to photoUpload with its file path.
        QYSCameraInterface.getInstance().setOnTakePhotoProgressListener(new QYSCameraInterface
                .OnTakePhotoProgressListener() {
            @Override
            public void onComplete(String file) {
                mIsLockedForShutter = false;
                photoUpload(file);
            }

            @Override
            public void onFaild() {
                mIsLockedForShutter = false;
            }
        });
        // Tapping a thumbnail opens the preview at that index. The reload action re-uploads that
        // same bean in place.
        mPhotoUploadView.setOnItemClickListener(new QYSPhotoUploadAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(int position, QYSPhotoUploadBean bean) {
                previewPhoto(position);
            }

            @Override
            public void onReloadClick(int position, QYSPhotoUploadBean bean) {
                photoReupload(bean);
            }
        });
        // The camera view reports zoom type changes. setCameraZoom treats 1 as the framed layout
        // and any other value as full-screen camera.
        mQYSCameraView.setonZoomTypeChangeListener(new QYSCameraView.onZoomTypeChangeListener() {
            @Override
            public void zoomTypeChanged(int type) {
                setCameraZoom(type);
            }
        });
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While stamping, an upload in progress or a pending shutter blocks leaving with a
                // toast. Otherwise the exit dialog decides.
                if (mUsing && hasPhotoUploading()) {
                    ToastUtil.show(LorsaLiaActivity.this, getString(R.string.qys_bluetooch_waiting_upload));
                    return;
                }
                showExitDialog();
            }
        });
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When stamping has started and no stamps remain, completion runs at once without
                // a dialog. In every other case, including before any stamp, the user must
                // confirm.
                if (mUsing) {
                    if (hasPhotoUploading()) {
                        ToastUtil.show(LorsaLiaActivity.this, getString(R.string.qys_bluetooch_waiting_upload));
                        return;
                    }
                    if (mLeftCount == 0) {
                        completeSealUsage();
                        return;
                    }
                }
                new QYSThemeDialog.Builder().setTitle(getString(R.string.qys_seal_dialog_seal_sure_complete))
                        .setMessage(getString(R.string.qys_seal_dialog_seal_complete_subtitle))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                completeSealUsage();
                            }
                        }).build().show(getSupportFragmentManager(), TAG);
            }
        });
        // Closing the connecting dialog calls unRegistCallBack on the controller, the same call
        // made before each connect attempt.
        mConnectingDialog.setOnCloseListener(new QYSBluetoothSearchDialog.OnCloseListener() {
            @Override
            public void onClose() {
                mBluetoothController.unRegistCallBack();
            }
        });
    }

    /**
     * Returns the shutter lock, or true as soon as any bean is UPLOADING. FAILD and SUCCESS beans
     * do not count, so an empty list returns just the lock value.
     */
    private boolean hasPhotoUploading() {
        boolean upLoading = mIsLockedForShutter;
        for (QYSPhotoUploadBean bean : mPhotoLists) {
            if (bean.getStatus() == QYSUploadStatus.UPLOADING) {
                upLoading = true;
                break;
            }
        }
        return upLoading;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends a back key down to onBackPressed and consumes it, so super never sees the back
        // key. Other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QYSPermissionsChecker granted = mPermissionsChecker;
        // Handles only request code 1 with a non-empty result array. An empty array, such as after
        // an interrupted prompt, does nothing.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0) {
            if (!granted.hasAllPermissionsGranted(grantResults)) {
                // Only the first denied permission picks the message, then the loop stops after
                // one dialog. A permission not in the switch leaves tips as "", so the dialog
                // shows an empty message.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        String tips = "";
                        switch (permissions[i]) {
                            case Manifest.permission.CAMERA:
                                tips = getString(R.string.qys_bluetooth_permission_camera);
                                break;
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                tips = getString(R.string.qys_bluetooth_permission_write);
                                break;
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                            case Manifest.permission.ACCESS_FINE_LOCATION:
                                tips = getString(R.string.qys_bluetooth_permission_location);
                                break;
                            default:
                                break;
                        }
                        showPermissionSettingDialog(tips);
                        break;
                    }
                }
            } else {
                mBluetoothController.unRegistCallBack();
                startConnect();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. While the camera is zoomed full screen, back does nothing;
        // otherwise the confirmation flow in showBackConfirmDialog runs.
        if (!mQYSCameraView.isZoomTypeBig()) {
            showBackConfirmDialog();
        }
    }

    /**
     * 开始扫描并连接蓝牙印章.
     */
    private void initBLE() throws Exception {
        // Scans for the seal whose number came from getUsageCount. The callbacks below drive the
        // connected session.
        mBluetoothController.startScanBLE(mBluetoothNo, new LorsaLiaConnecter.OnDevicesCallback() {
            @Override
            public void onBatteryPower(int power) {
                // Passes the reported power level straight to the battery widget.
                mBatteryContainer.setPower(power);
            }

            @Override
            public void onChannelAttached() {
                // Once a disconnect has been handled, a late channel attach must not rebuild the
                // connected layout.
                if (hasHandleBluetoothError) {
                    return;
                }
                // Order: show the connected layout, restore the framed zoom, start the preview,
                // push the current count to the seal, then fetch the authorization again with
                // hasConnected true. That second fetch pushes the fresh count and broadcasts the
                // location request.
                setupViews();
                setCameraZoom(1);
                mQYSCameraView.onStartPreview();
                sendUseCode(mLeftCount);
                getUsageCount(true);
            }

            @Override
            public void onDevicesConnect() {
                hasConnected = true;
                // Dismisses the connecting dialog only if it is still showing, so a second connect
                // report does nothing here.
                if (mConnectingDialog != null && mConnectingDialog.isShowing()) {
                    mConnectingDialog.dismiss();
                }
            }

            //蓝牙断开
            @Override
            public void onDevicesDisConnect() {
                handleDeviceDisConnect();
            }

            @Override
            public void onDevicesNotFind() {
            }

            @Override
            public void onLongPress() {
                // A long press on the seal is reported to the server through sendSealLongPress.
                sendSealLongPress();
            }

            @Override
            public void onReceiveLeftCount(int count) {
                // Runs once per reported stamp. Example: the seal reports 2 after a stamp from 3.
                // The page marks the session as in use, stores 2, updates the label, logs the use
                // with count 2, and schedules the shutter after mCameraShutterDownDelay.
                mUsing = true;
                mLeftCount = count;
                refreshOperateBtn();
                setLeftCount();
                sealUsageCallback();
                // The lock is set before the shutter message is queued, so hasPhotoUploading
                // blocks exits until the photo callback clears it.
                mIsLockedForShutter = true;
                mHandler.sendEmptyMessageDelayed(CODE_SHUTTER, mCameraShutterDownDelay);
            }

            //电量过低
            @Override
            public void onReceiveBatteryLow() {
                // A low-battery report shows its dialog through handleBatteryLow.
                handleBatteryLow();
            }
        });
    }

    private void handleBatteryLow() {
        // Only the first low-battery report shows a dialog. Later reports return here.
        if (hasHandleBatteryLow) {
            return;
        }
        hasHandleBatteryLow = true;
        if (mBluetoothController != null) {
            // Locks the seal before showing the dialog, so no further stamps are made while it is
            // up.
            mBluetoothController.lock();
        }
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice)).setMessage(getString(R.string
                .intelligent_usage_battery_error)).setNeutralButton(getString(R.string.theme_dialog_ok), new
                QYSThemeDialog.OnClickListener() {
            @Override
            public void onClick() {
                // The dialog cannot be cancelled. OK returns RESULT_OK only if at least one stamp
                // was reported, then closes the page.
                if (mUsing) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
    }

    private void handleDeviceDisConnect() {
        // Guards against showing more than one disconnect dialog. The same flag also stops
        // onChannelAttached.
        if (hasHandleBluetoothError) {
            return;
        }
        hasHandleBluetoothError = true;
        if (mBluetoothController != null) {
            // Locks the seal before the dialog, as the low-battery path does.
            mBluetoothController.lock();
        }
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice)).setMessage(getString(R.string
                .intelligent_usage_bluetooth_error)).setNeutralButton(getString(R.string.theme_dialog_ok), new
                QYSThemeDialog.OnClickListener() {
            @Override
            public void onClick() {
                // OK returns RESULT_OK only if stamping had started.
                if (mUsing) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * Tells the server the authorization identified by mBusinessId and mAuthId is finished. Only
     * success closes the page with RESULT_OK. A failure or error hides the progress dialog, toasts
     * the message and keeps the page open.
     */
    private void completeSealUsage() {
        mProgressDialog.setMessage(getString(R.string.load_wait));
        mProgressDialog.show();
        Disposable disposable = QYSRouter.getInstance().sendSealComplete(mBusinessId, mAuthId).subscribe(new
                ConsumerWrapper<Body>() {
            @Override
            public void onFailure(int code, String message) {
                mProgressDialog.hide();
                ToastUtil.show(LorsaLiaActivity.this, message);
            }

            @Override
            public void onSuccess(Body body) {
                mProgressDialog.hide();
                setResult(RESULT_OK);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressDialog.hide();
                ToastUtil.show(LorsaLiaActivity.this, throwable.getMessage());
            }
        });
        // Collected so onDestroy can dispose it if the page closes first.
        mCompositeDisposable.add(disposable);
    }

    /**
     * 照片上传
     */
    private void photoUpload(String filePath) {
        // A path that is missing, is not a regular file, or has length 0 is ignored without
        // feedback.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            long maxLen = file.length();
            if (maxLen != 0) {
                QYSPhotoUploadBean bean = new QYSPhotoUploadBean();
                bean.setFilePath(filePath);
                bean.setStatus(QYSUploadStatus.UPLOADING);
                bean.setUploadProgress(0);
                // The bean is added before the upload starts, so hasPhotoUploading sees it as
                // UPLOADING at once.
                mPhotoLists.add(bean);
                mPhotoUploadView.update();
                uploadImage(bean);
            }
        }
    }

    /**
     * 预览
     */
    private void previewPhoto(int position) {
        // Opening the preview pauses this page, so the flag keeps onPause from ending the session.
        // The preview receives every photo path in list order plus the tapped index.
        isRealOnPause = false;
        Intent intent = new Intent(this, QYSPhotoPreviewActivity.class);
        ArrayList<String> images = new ArrayList<>();
        for (QYSPhotoUploadBean bean : mPhotoLists) {
            images.add(bean.getFilePath());
        }
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 照片重传
     */
    private void photoReupload(QYSPhotoUploadBean bean) {
        // Resets the failed bean to UPLOADING at 0 and uploads the same bean object. After the
        // upload starts, deleteFile is called with the same path.
        bean.setStatus(QYSUploadStatus.UPLOADING);
        bean.setUploadProgress(0);
        mPhotoUploadView.update();
        uploadImage(bean);
        QYSPassBackHelper.getInstance().deleteFile(bean.getFilePath());
    }

    /**
     * 扣盖之后，需要刷新按钮
     */
    private void refreshOperateBtn() {
        // Acts only when no stamps remain. It runs after each stamp report and again when the
        // usage log succeeds, so one final stamp can queue more than one close message.
        if (mLeftCount == 0) {
            mBtnLeft.setVisibility(View.GONE);
            mHandler.sendEmptyMessageDelayed(CODE_CLOSE_CAMERA, mCameraCloseDelay);
        }
    }

    /**
     * Created while the activity is built, so it posts to the thread that builds it. onDestroy
     * removes all of its pending messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SHUTTER:
                    // Fires the camera shutter. The photo comes back through the take-photo
                    // listener registered in initEvent.
                    mQYSCameraView.shutter();
                    break;
                case CODE_CLOSE_CAMERA:
                    // Stops the camera and hides the view once stamping is used up or the
                    // long-press flow has finished.
                    if (mQYSCameraView != null) {
                        mQYSCameraView.onStopCamera();
                        mQYSCameraView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * 获取印章使用授权及剩余次数
     */
    private void getUsageCount(final boolean hasConnected) {
        mProgressDialog.setMessage(getString(R.string.load_wait));
        mProgressDialog.show();
        Disposable disposable = QYSRouter.getInstance().getSealUseAuth(mBusinessId, mDeviceNo, mAccount, mSealId)
                .subscribe(new ConsumerWrapper<Body<SealAuthResponse>>() {
                    @Override
                    public void onSuccess(Body<SealAuthResponse> sealAuthResponseBody) {
                        mProgressDialog.hide();
                        mAuthId = sealAuthResponseBody.getResult().getAuth().getId();
                        mBluetoothNo = sealAuthResponseBody.getResult().getSeal().getBluetooth();
                        mLeftCount = sealAuthResponseBody.getResult().getAuth().getLeftCount();
                        mTvSealName.setText(sealAuthResponseBody.getResult().getSeal().getName());
                        refreshOperateBtn();
                        // After connecting, the fresh count is pushed to the seal and the host is
                        // asked for location. Before connecting, the connect button is enabled and
                        // the count label is filled.
                        if (hasConnected) {
                            sendUseCode(mLeftCount);
                            sendGetSealAuthBroadcast();
                        } else {
                            mTvStartConnect.setEnabled(true);
                            mTvStartConnect.setBackgroundResource(R.drawable.qys_seal_button_solid_normal_0);
                            setLeftCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mProgressDialog.hide();
                        refreshOperateBtn();
                        // A failure before connecting disables the page through a dialog that
                        // closes it. After connecting, the failure only shows a toast.
                        if (!hasConnected) {
                            showDisableSealUsage();
                        } else {
                            ToastUtil.show(LorsaLiaActivity.this, message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressDialog.hide();
                        refreshOperateBtn();
                        // A network error after connecting is silent; before connecting, it
                        // disables the page.
                        if (!hasConnected) {
                            showDisableSealUsage();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 上报用印记录，成功后广播给外部
     */
    private void sealUsageCallback() {
        mProgressDialog.show();
        Disposable disposable = QYSRouter.getInstance().sendSealUseLog(mAuthId, mLeftCount).subscribe(new
                ConsumerWrapper<Body>() {
            @Override
            public void onFailure(int code, String message) {
                mProgressDialog.hide();
                ToastUtil.show(LorsaLiaActivity.this, message);
            }

            @Override
            public void onSuccess(Body body) {
                mProgressDialog.hide();
                refreshOperateBtn();
                sealUsedBroadcast();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressDialog.hide();
                ToastUtil.show(LorsaLiaActivity.this, throwable.getMessage());
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 骑缝章长按
     */
    private void sendSealLongPress() {
        Disposable disposable = QYSRouter.getInstance().sendSealLongPress(mAuthId).subscribe(new
                ConsumerWrapper<Body>() {
            @Override
            public void onFailure(int code, String message) {
                Log.e(TAG, message);
            }

            @Override
            public void onSuccess(Body body) {
                ToastUtil.show(LorsaLiaActivity.this, getString(R.string.seal_finish));
                mHandler.sendEmptyMessageDelayed(CODE_CLOSE_CAMERA, 500);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, throwable.getMessage());
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Swaps the connect button for the connected area and fills the count label.
     */
    private void setupViews() {
        mRelConnectedHolder.setVisibility(View.VISIBLE);
        mTvStartConnect.setVisibility(View.GONE);
        setLeftCount();
    }

    @Override
    public void onReceiveNetworkStatusChange(boolean isNetworkConnected) {
        // Acts only on a change. Losing the network locks the seal at once, then after one second
        // on the main thread locks it again and shows a dialog that cannot be cancelled. Regaining
        // the network only updates the flag; a timer already started still fires.
        if (currNetworkStatus != isNetworkConnected) {
            currNetworkStatus = isNetworkConnected;
            if (!currNetworkStatus) {
                // Cancels a timer still pending from an earlier loss, so only one dialog is
                // scheduled.
                if (mDisconnectedDisposable != null && !mDisconnectedDisposable.isDisposed()) {
                    mDisconnectedDisposable.dispose();
                }
                if (mBluetoothController != null) {
                    mBluetoothController.lock();
                }
                mDisconnectedDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mBluetoothController != null) {
                            mBluetoothController.lock();
                        }
                        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice)).setMessage(getString(R
                                .string.intelligent_usage_network_error)).setNeutralButton(getString(R.string
                                .theme_dialog_ok), new QYSThemeDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // OK returns RESULT_OK only if stamping had started, then closes
                                // the page.
                                if (mUsing) {
                                    setResult(RESULT_OK);
                                }
                                finish();
                            }
                        }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped on every pause, including pauses for this page's own screens.
        if (mQYSCameraView != null) {
            mQYSCameraView.onStopCamera();
        }
        // A pause not started by this page, such as switching apps, ends the session with a
        // disconnect and RESULT_OK.
        if (isRealOnPause) {
            finishSealUsage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the flag after returning from the permission prompt, a settings screen or the
        // preview.
        isRealOnPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the expiry remind text so a later session's showExitDialog does not pick it up.
        QYSManager.setsExpiredRemindTime("");
        if (mQYSCameraView != null) {
            mQYSCameraView.onStopCamera();
        }
        if (mBluetoothController != null) {
            mBluetoothController.unRegistCallBack();
        }
        // Drops pending shutter and close messages, so they cannot touch the camera after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mDisconnectedDisposable != null && !mDisconnectedDisposable.isDisposed()) {
            mDisconnectedDisposable.dispose();
        }
        if (mCompositeDisposable != null) {
            // Disposes all requests added via add(), so their callbacks no longer reach this page.
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Uploads a bean's file with progress, updating that bean in place. Progress repaints only at
     * multiples of 15 (0, 15, 30 ... 90). 100 is not a multiple of 15, so success sets 100 itself.
     */
    private void uploadImage(final QYSPhotoUploadBean bean) {
        final File file = new File(bean.getFilePath());
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "image/*", new ProgressRequestBody
                .UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                if (percentage % 15 == 0) {
                    bean.setStatus(QYSUploadStatus.UPLOADING);
                    bean.setUploadProgress(percentage);
                    mPhotoUploadView.update();
                }
            }
        });
        Disposable disposable = QYSRouter.getInstance().sendSealPhotoBack(mAuthId, file, requestFile).subscribe(new
                ConsumerWrapper<Body>() {
            @Override
            public void onFailure(int code, String message) {
                // A server failure and a transport error end the same way, in uploadFaild.
                uploadFaild(bean);
            }

            @Override
            public void onSuccess(Body body) {
                bean.setStatus(QYSUploadStatus.SUCCESS);
                bean.setUploadProgress(100);
                mPhotoUploadView.update();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                uploadFaild(bean);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Marks the bean failed so it no longer counts as uploading. When QYSManager.getUniqueId() is
     * not null, it builds a pass-back record with business id, auth id and path and hands it to
     * copyFaildPhotoToLocalExternal.
     */
    private void uploadFaild(QYSPhotoUploadBean bean) {
        bean.setStatus(QYSUploadStatus.FAILD);
        bean.setUploadProgress(0);
        mPhotoUploadView.update();
        if (QYSManager.getUniqueId() != null) {
            QYSPassbackBean offlineBean = new QYSPassbackBean();
            offlineBean.setContractId(mBusinessId);
            offlineBean.setAuthId(mAuthId);
            offlineBean.setFilePath(bean.getFilePath());
            QYSPassBackHelper.getInstance().copyFaildPhotoToLocalExternal(LorsaLiaActivity.this,
                    offlineBean);
        }
    }

    /**
     * Type 1 shows the header, bottom bar, photo list and descriptions. It uses 20 dp padding and
     * 16/16/76 dp margins on a white rounded background with a white status bar. Any other type
     * hides them all and goes edge to edge on black.
     */
    private void setCameraZoom(int type) {
        if (type == 1) {
            mActionBar.setVisibility(View.VISIBLE);
            mRelHeadHolder.setVisibility(View.VISIBLE);
            mLlBottomHolder.setVisibility(View.VISIBLE);
            mPhotoUploadView.setVisibility(View.VISIBLE);
            tvDescPreview.setVisibility(View.VISIBLE);
            tvDescPreviewSubcontent.setVisibility(View.VISIBLE);
            final int padding = DisplayUtil.dp2px(this, 20);
            mLlCenterHolder.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) mLlCenterHolder
                    .getLayoutParams();
            lparams.leftMargin = DisplayUtil.dp2px(this, 16);
            lparams.rightMargin = DisplayUtil.dp2px(this, 16);
            lparams.bottomMargin = DisplayUtil.dp2px(this, 76);
            mLlCenterHolder.setLayoutParams(lparams);
            mLlCenterHolder.setBackgroundResource(R.drawable.shape_white_r3);
            StatusUtil.setStatusBarLightMode(this, Color.WHITE);
        } else {
            StatusUtil.setStatusBarLightMode(this, Color.BLACK);
            mActionBar.setVisibility(View.GONE);
            mRelHeadHolder.setVisibility(View.GONE);
            mLlBottomHolder.setVisibility(View.GONE);
            mPhotoUploadView.setVisibility(View.GONE);
            tvDescPreview.setVisibility(View.GONE);
            tvDescPreviewSubcontent.setVisibility(View.GONE);
            mLlCenterHolder.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) mLlCenterHolder
                    .getLayoutParams();
            lparams.leftMargin = 0;
            lparams.rightMargin = 0;
            lparams.bottomMargin = 0;
            mLlCenterHolder.setLayoutParams(lparams);
            mLlCenterHolder.setBackgroundColor(getResources().getColor(android.R.color.black));
        }
        // Runs after every zoom change, because the camera holder's size changes with the layout.
        resetCameraParams();
    }

    private void resetCameraParams() {
        // The 100 ms delay gives the holder time to be measured after the visibility changes.
        // While the measured width or height is still 0, nothing is changed.
        mLlCenterHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                int holderWidth = mFmCameraHolder.getMeasuredWidth();
                int holderHeight = mFmCameraHolder.getMeasuredHeight();
                if (holderWidth > 0 && holderHeight > 0) {
                    // 相机预览按 4:3 比例居中显示
                    if (holderHeight / (float) holderWidth > 1.33f) {
                        float cameraHeight = holderWidth * 1.33f;
                        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(holderWidth,
                                (int) cameraHeight);
                        frameParams.topMargin = (int) ((holderHeight - cameraHeight) / 2f);
                        frameParams.leftMargin = 0;
                        mQYSCameraView.setLayoutParams(frameParams);
                    } else {
                        float cameraWidth = holderHeight / 1.33f;
                        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams((int) cameraWidth,
                                holderHeight);
                        frameParams.leftMargin = (int) ((holderWidth - cameraWidth) / 2f);
                        frameParams.topMargin = 0;
                        mQYSCameraView.setLayoutParams(frameParams);
                    }
                }
            }
        }, 100);
    }

    /**
     * Formats the count into R.string.seal_use_left and highlights each occurrence of the count's
     * digits. Any exception is only logged, which leaves the previous label in place.
     */
    private void setLeftCount() {
        try {
            String text = String.format(getString(R.string.seal_use_left), String.valueOf(mLeftCount));
            mTvSealUseLeft.setText(LorsaLiaActivity.matcherSearchText(getResources().getColor(R.color
                    .qys_seal_btn_normal), text, String.valueOf(mLeftCount)));
        } catch (IndexOutOfBoundsException iex) {
            Log.d(TAG, iex.getMessage());
        } catch (Exception ex) {
            Log.d(TAG, ex.getMessage());
        }
    }

    /**
     * 广播通知外部获取位置信息
     */
    private void sendGetSealAuthBroadcast() {
        // The action comes from QYSHostConfig. The auth id is sent under the extra key "mAuthId".
        Intent intent = new Intent();
        intent.setAction(QYSHostConfig.getInstance().getBroadcastGetLocationAction());
        intent.putExtra("mAuthId", mAuthId);
        sendBroadcast(intent);
    }

    /**
     * 把剩余次数同步到印章
     */
    private void sendUseCode(int code) {
        // Refreshes the label before writing the count to the seal. The label is refreshed even
        // when the controller is null.
        setLeftCount();
        if (mBluetoothController != null) {
            mBluetoothController.setLeftCount(code);
        }
    }

    private void showBackConfirmDialog() {
        // Three cases. If an upload or shutter is pending, the user is asked. If connected with
        // stamps left, the exit dialog is shown. Otherwise the session ends at once.
        if (hasPhotoUploading()) {
            String message = getString(R.string.qys_bluetooch_exit_tip_for_uploading);
            new QYSThemeDialog.Builder().setTitle(getString(R.string.notice))
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.cancle), null)
                    .setPositiveButton(getString(R.string.theme_dialog_ok), new QYSThemeDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // At zero count, OK completes on the server first. Otherwise OK
                            // returns RESULT_OK and closes the page without calling
                            // finishSealUsage's disconnect.
                            if (mLeftCount == 0) {//如果用完了盖子，在用完的前提下又点击完成按钮
                                completeSealUsage();
                            } else {//在没用完盖子的情况下，点击了完成
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }).build().show(getSupportFragmentManager(), TAG);
        } else if (hasConnected && mLeftCount > 0) {
            // After connecting with stamps left, leaving needs confirmation in showExitDialog.
            showExitDialog();
        } else {
            finishSealUsage();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. OK closes the page without setting a result.
     */
    private void showErrorDialog(String text) {
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice))
                .setMessage(text)
                .setNeutralButton(getString(R.string.theme_dialog_ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * 提示跳到蓝牙设置界面
     */
    private void showBluetoothOpenDialog() {
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.request_open_bluetooth))
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Leaving for Bluetooth settings pauses this page, so the flag keeps
                        // onPause from ending the session.
                        isRealOnPause = false;
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                    }
                }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * Unlike the other notices, this dialog can be cancelled. OK opens this app's details screen
     * in system settings.
     */
    private void showPermissionSettingDialog(String permission) {
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice))
                .setMessage(permission)
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Going to settings pauses this page, so the flag keeps the session alive.
                        isRealOnPause = false;
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * 退出弹框.
     */
    private void showExitDialog() {
        // Message priority: the expiry remind text from QYSManager, then the exit_tip extra, then
        // the default string. The remind text replaces the field, so it persists for later calls.
        if (!TextUtils.isEmpty(QYSManager.getsExpiredRemindTime())) {
            mExitTipsDefine = QYSManager.getsExpiredRemindTime();
        }
        String message = !TextUtils.isEmpty(mExitTipsDefine) ? mExitTipsDefine : getString(R.string
                .qys_seal_dialog_seal_complete_subtitle_this);
        new QYSThemeDialog.Builder().setTitle(getString(R.string.qys_seal_dialog_seal_sure_complete_this))
                .setMessage(message)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finishSealUsage();
                    }
                }).build().show(getSupportFragmentManager(), TAG);
    }

    private void showDisableSealUsage() {
        // Hides the header and connect button, so the page cannot be used while the closing dialog
        // is shown.
        mRelHeadHolder.setVisibility(View.GONE);
        mTvStartConnect.setVisibility(View.GONE);
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice)).setMessage(getString(R.string
                .current_seal_disable_usage)).setCancelable(false).setNeutralButton(getString(R.string.ok), new
                QYSThemeDialog.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        }).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * 打开GPS提示框
     */
    private void showOpenGpsDialog() {
        new QYSThemeDialog.Builder().setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.request_open_gps_content))
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Going to location settings pauses this page, so the flag keeps the
                        // session alive.
                        isRealOnPause = false;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * Used by the exit dialog, by a real pause and by the back flow. It disconnects the seal, then
     * always returns RESULT_OK.
     */
    private void finishSealUsage() {
        if (mBluetoothController != null) {
            mBluetoothController.disConnect();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 判断设备是否支持ble且蓝牙已打开
     */
    public boolean isBluetoothAvailable() {
        // Returns false on a device without BLE before asking for the adapter. Otherwise it
        // returns true only if the adapter exists and is switched on.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void startConnect() {
        // Repeats the controller's own checks. An unsupported device or a closed adapter shows an
        // error that closes the page.
        if (!mBluetoothController.initBLE()) {
            showErrorDialog(getString(R.string.qys_bluetooch_device_unsurported));
            return;
        } else if (!mBluetoothController.isBleOpen()) {
            showErrorDialog(getString(R.string.qys_bluetooch_unopen));
            return;
        }
        try {
            // An exception from the scan is only printed, and the connecting dialog is still shown
            // after it.
            initBLE();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown only if it is not already showing, so repeated taps do not open it twice. It
        // cannot be cancelled and displays the seal number.
        if (mConnectingDialog != null && !mConnectingDialog.isShowing()) {
            mConnectingDialog.setCancelable(false);
            mConnectingDialog.setBluetoothNo(mBluetoothNo);
            mConnectingDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * keyword is compiled as a regular expression. Every match gets the given color and an 18 dp
     * size. Example: text "used 12 of 12" with keyword "12" gets both spans on both "12" runs;
     * with no match, the text is returned unstyled.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 广播印章已使用
     */
    private void sealUsedBroadcast() {
        // Sent only after the usage log succeeds, with the seal id from the intent under "sealId".
        Intent intent = new Intent();
        intent.setAction("qys_seal_used");
        intent.putExtra("sealId", mSealId);
        sendBroadcast(intent);
    }

}
