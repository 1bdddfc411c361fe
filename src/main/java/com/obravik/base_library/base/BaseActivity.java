/*
 * Abstract base activity that builds a screen and hands the camera, album and location-service
 * results to overridable hooks. onCreate inflates getLayoutId(), binds views, tints the status bar
 * when getStatusBarView() is non-null, then calls initEventAndData() and after it initIntent(),
 * which registers three result launchers. The launchers therefore do not exist yet inside
 * initEventAndData(). Camera and location requests pass through runPermissionFunction first. Two
 * pieces of state are shared: systemCameraUri, which is written before the camera starts and read
 * in its callback, and a single lazily created LoadingDialog reused by showDialog, hiddenDialog
 * and the getDialog variants.
 */
package com.obravik.base_library.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.obravik.base_library.R;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.ApkUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.base_library.widgets.dialog.PubDialog;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.dialog.PublicDialog;
import com.obravik.photo.utils.CameraUtils;
import com.obravik.photo.utils.FileUtils;

import butterknife.ButterKnife;

import decor.DecorViewHelper;
import toast.ToastUtils;

import java.io.File;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {
    private String TAG = "BaseActivity";
    /**
     * Set to this activity in onCreate and cleared in onDestroy. It is used as the context for
     * analytics calls and for the location and camera flows.
     */
    public Activity atys;
    /**
     * Lets onStart call the subclass isStart() hook only on the first start of this instance.
     */
    private boolean isStart = true;
    private LoadingDialog dialog;
    //系统相机返回Uri
    protected ActivityResultLauncher<Intent> systemCameraIntentActivityResultLauncher;
    //相册
    protected ActivityResultLauncher<Intent> selectPhotoIntentActivityResultLauncher;
    //定位服务
    protected ActivityResultLauncher<Intent> gpsServiceIntentActivityResultLauncher;

    //存放系统相机拍照的uri
    protected Uri systemCameraUri;

    private PubDialog installPubDialog;
    protected PublicDialog publicDialog;


    public void getBundle(Bundle bundle) {

    }

    public abstract int getLayoutId();

    public abstract void initEventAndData();

    public abstract void isStart();

    public abstract View getStatusBarView();

    public void getLocationServiceResult(boolean isOpen) {

    }

    /**
     * After the permission is granted, a GPS service that is already on is reported straight to
     * getLocationServiceResult(true). Otherwise a dialog offers the settings screen, and the
     * result then comes back through gpsServiceIntentActivityResultLauncher.
     */
    public void getLocationPermission() {
        runPermissionFunction(() -> {
            //开启了定位权限
            if (PermissionUtil.getGpsStatus()) {
                this.getLocationServiceResult(true);
            } else {
                showOpenLocationServiceDialog();
            }
        }, "需要使用位置信息权限", PermissionData.Group.LOCATION);
    }

    /**
     * 相册选择图片返回的List<String>
     */
    public void getPhotoSuccess(List<String> filePathList) {
    }

    @Override
    public LoadingDialog getDialog() {
        // Lazily creates the one shared loading dialog, and every later call returns that same
        // instance.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        return dialog;
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Each call resets the configuration to defaults, which puts fontScale back to 1. Text
        // sized in sp therefore ignores the system font-size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 系统相机拍照失败
     */
    public void getSystemCameraPhotoFail() {
        ToastUtils.show("调用系统拍照失败,可能是存储已满");
    }

    /**
     * 系统相机拍照返回
     */
    public void getSystemCameraPhotoSuccess(String filePath) {
    }

    public void hiddenDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void initIntent() {
        // Acts only on RESULT_OK with a non-null systemCameraUri, so a cancelled capture calls
        // neither hook. If the Uri resolves to an existing file, the success hook receives its
        // path; otherwise the fail hook runs.
        systemCameraIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            MLog.e(TAG, "======获取到了照相机回调=======" + systemCameraUri + ",result.getResultCode():" + result.getResultCode());
            if (result.getResultCode() == RESULT_OK) {
                if (systemCameraUri != null) {
                    File file = UriUtils.uri2File(systemCameraUri);
                    if (file != null && file.exists()) {
                        getSystemCameraPhotoSuccess(FileUtils.fileOrUri2Path(file, systemCameraUri));
                    } else {
                        getSystemCameraPhotoFail();
                    }
                }
            }
        });
        selectPhotoIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    // The picker is expected to return its paths under "outputList". If that extra
                    // is absent, getPhotoSuccess receives null, while CollectionUtils.size logs 0.
                    List<String> selectImageList = (List<String>) intent.getSerializableExtra("outputList");
                    LogUtils.e("得到相册返回个数:" + CollectionUtils.size(selectImageList));
                    getPhotoSuccess(selectImageList);
                }
            }
        });
        gpsServiceIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            MLog.e(TAG, "=======Activity是否获取到了定位服务=========");
            // Ignores the result code and re-reads the live GPS status, so the hook reports
            // whatever the user left switched on in settings.
            getLocationServiceResult(PermissionUtil.getGpsStatus());
        });

    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the task already has a root and this instance was started by the launcher's
        // MAIN/LAUNCHER intent, it finishes at once. A launcher tap then returns to the existing
        // task instead of stacking a duplicate screen.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.equals(Intent.ACTION_MAIN, action)) {
                finish();
                return;
            }
        }
        // Any exception here is only printed, and the remaining steps are skipped. If that happens
        // before initIntent(), the launchers stay null, which is why the launch methods check for
        // null.
        try {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            atys = this;
            DecorViewHelper.getInstance().apply(getWindow().getDecorView());
            // Receives savedInstanceState rather than the intent extras, so the argument is null
            // on a fresh start.
            getBundle(savedInstanceState);
            if (getStatusBarView() != null) {
                BarUtils.setStatusBarColor(this, ContextCompat.getColor(this.getApplicationContext(), R.color.base_color_75D126));
                BarUtils.addMarginTopEqualStatusBarHeight(getStatusBarView());
            }
            initEventAndData();
            initIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the launchers and cancels any dialogs before dropping the atys reference, so
        // that no callback or window outlives the activity.
        if (systemCameraIntentActivityResultLauncher != null)
            systemCameraIntentActivityResultLauncher.unregister();
        if (selectPhotoIntentActivityResultLauncher != null)
            selectPhotoIntentActivityResultLauncher.unregister();
        if (gpsServiceIntentActivityResultLauncher != null)
            gpsServiceIntentActivityResultLauncher.unregister();
        if (dialog != null) dialog.cancel();
        if (publicDialog != null) publicDialog.cancel();
        if (installPubDialog != null) installPubDialog.cancel();
        atys = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(atys);
        if (dialog != null) {
            dialog.dismiss();
        }
        MANServiceProvider.getService().getMANPageHitHelper().pageDisAppear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onResume(atys);
            //阿里页面访问统计
            MANServiceProvider.getService().getMANPageHitHelper().pageAppear(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the hook once per instance. Exceptions from it are shown as a toast rather than
        // crashing.
        if (isStart) {
            isStart = false;
            try {
                isStart();
            } catch (Exception e) {
                ToastUtils.show("系统异常：" + e.toString() + "：" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void openLocationService() {
        if (gpsServiceIntentActivityResultLauncher != null) {
            // The settings screen's return is delivered to the callback registered in initIntent.
            gpsServiceIntentActivityResultLauncher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public void openLocationServiceFail() {
        ToastUtils.show("您没有开启定位服务，可能无法获取到正确的位置信息，请重新进入界面获取或者自行前往开启");
    }

    public void readyGo(Class<?> desActivity) {
        Intent intent = new Intent(this, desActivity);
        startActivity(intent);
    }

    public void readyGo(Class<?> desActivity, Bundle bundle) {
        Intent intent = new Intent(this, desActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void runPermissionFunction(Runnable runnable, String message, String[] pms) {
        // Hands the message and permission group to PermissionUtil, passing the runnable as its
        // callback.
        PermissionUtil.requestPermission(this, message, runnable::run, pms);
    }

    /**
     * 从相册里选择图片
     *
     * @param intent intent事件
     */
    public void selectPhotoFromAlbum(Intent intent) {
        // Does nothing when initIntent has not registered the launcher or when no intent is given.
        if (selectPhotoIntentActivityResultLauncher != null && intent != null) {
            selectPhotoIntentActivityResultLauncher.launch(intent);
        }
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.show();
    }

    public void showInstallDialog(String path) {
        // The dialog is built on whichever activity is on top, not necessarily this one. Posting
        // to the UI thread lets the method be called from a background thread, and failures while
        // building the dialog are silently dropped.
        if (ActivityUtils.getTopActivity() != null) {
            runOnUiThread(() -> {
                try {
                    installPubDialog = new PubDialog(ActivityUtils.getTopActivity());
                    installPubDialog.setTitle("提示")
                            .setMessage("更新包已准备，请问是否安装?(安装不需要消耗流量)")
                            .setCancel("下次再安装")
                            .setConfirm("安装")
                            .setCancelCallback(() -> installPubDialog.dismiss())
                            .setConfirmCallback(() -> ApkUtils.installAction(ActivityUtils.getTopActivity(), path))
                            .show();
                } catch (Exception e) {
                }

            });
        }
    }


    public void showOpenLocationServiceDialog() {
        // Each call builds a new dialog and overwrites publicDialog, so onDestroy cancels only the
        // latest one.
        publicDialog = new PublicDialog(atys);
        publicDialog.setTitle("温馨提示")
                .setMessage("当前应用缺少必要权限。 请点击--设置--权限--打开所需权限。")
                .setConfirm("好，去设置")
                .setCancel("我拒绝")
                .setOnConfirmClickListener(() -> {
                    publicDialog.dismiss();
                    openLocationService();
                })
                .setOnCancelClickListener(() -> {
                    publicDialog.dismiss();
                    openLocationServiceFail();
                });
        publicDialog.show();
    }

    /**
     * 打开系统相机进入拍照
     */
    public void takeSystemPhoto() {
        // An empty message makes the three-argument overload fall back to the permission_camera
        // string resource.
        takeSystemPhoto("", false);
    }

    /**
     * 打开系统相机进入拍照
     *
     * @param f 是否是前置摄像头
     */
    public void takeSystemPhoto(boolean f) {
        takeSystemPhoto("", f);
    }


    /**
     * 打开系统相机进入拍照
     */
    public void takeSystemPhoto(String msg, boolean frank) {
        runPermissionFunction(new Runnable() {
            @Override
            public void run() {
                // A fresh Uri is created on every capture and stored in the field, because the
                // camera callback reads it to locate the photo. A null Uri or an unregistered
                // launcher ends in a toast instead.
                systemCameraUri = FileUtils.createCameraUri(atys);
                if (systemCameraIntentActivityResultLauncher != null && systemCameraUri != null) {
                    CameraUtils.startUriCamera(BaseActivity.this, systemCameraUri, frank, systemCameraIntentActivityResultLauncher, 0);
                } else {
                    ToastUtils.show("创建systemCameraUri失败,请判断是否存储已满");
                }
            }
        }, TextUtils.isEmpty(msg) ? StringUtils.getString(R.string.permission_camera) : msg, PermissionData.Group.CAMERA);
    }

    @Override
    public LoadingDialog getDialog(boolean isCancel) {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        // Sets outside-touch cancellation on the shared dialog, so the choice persists for later
        // callers.
        dialog.setCanceledOnTouchOutside(isCancel);
        return dialog;
    }

    @Override
    public LoadingDialog getDialog(String message) {
        if (dialog == null) {
            dialog = new LoadingDialog(this, message);
        } else {
            // A dialog that is already showing just gets the new title. An existing dialog that is
            // not showing is replaced by a new one built with the message.
            if (dialog.isShowing()) {
                dialog.setTitles(message);
            } else {
                dialog = new LoadingDialog(this, message);
            }
        }
        return dialog;
    }
}
