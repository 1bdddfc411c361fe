/*
 * Shows a full-width picker anchored to the bottom of the screen that lets the user take a photo
 * or pick images from a gallery, then returns the chosen file paths to the caller. Intent extras
 * set the button labels, which buttons appear, whether the system camera is used and how many
 * images may be picked. A camera or gallery tap first asks PermissionUtil for the matching
 * permission group, then starts an activity through a result launcher registered in onCreate. Both
 * result callbacks pass their paths to setMyResult, which puts them under the "PATH" extra with
 * RESULT_OK and finishes without the exit animation.
 */
package com.obravik.photo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.obravik.photo.R;
import com.obravik.photo.utils.CameraUtils;
import com.obravik.photo.utils.FileUtils;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描  述:选择图片的对话
 */
public class SelectPhotoDialogActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();
    public static final String CAMERA_TEXT = "cameraText";
    public static final String PHOTO_TEXT = "photoText";
    public static final String APP_PHOTO_TEXT = "appPhotoText";
    public static final String SHOW_CAMERA_PHOTO = "showCamera";
    public static final String SHOW_PHOTO = "showPhoto";
    public static final String SHOW_APP_PHOTO = "showAppPhoto";
    public static final String IS_SYSTEM_CAMERA = "isSystemCamera";
    public static final String SELECT_PIC_COUNT = "selectPicCount";
    protected TextView cameraTextView, photoTextView, appPhotoTextView;
    /**
     * Read from IS_SYSTEM_CAMERA; when false, a camera tap goes to startCustomCameraAction instead
     * of the system camera.
     */
    protected boolean isSystemCamera = false;
    /**
     * Set just before the system camera is launched and read back in onSystemCameraResult; if it
     * is null when the result arrives, the result is ignored.
     */
    protected Uri systemCameraUri;
    /**
     * The most images the gallery picker may return, 9 unless SELECT_PIC_COUNT overrides it.
     */
    protected int selectPicCount = 9;
    protected ActivityResultLauncher<Intent> systemCameraIntentActivityResultLauncher;
    protected ActivityResultLauncher<Intent> selectPhotoIntentActivityResultLauncher;
    /**
     * setMyResult clears this, so finishing with a result skips the slide-out transition, while
     * the cancel button keeps it.
     */
    protected boolean isShowAnimation = true;

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish(), because overridePendingTransition only
        // affects the exit when it follows the finish call.
        if (isShowAnimation) {
            overridePendingTransition(R.anim.photo_dialog_bottom_in, R.anim.photo_dialog_bottom_out);
        }
    }

    /**
     * A label from the extras replaces the layout text only when it is non-empty. By default the
     * camera and gallery buttons show and the in-app option is hidden. initView must have bound
     * the text views first.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String cameraText = intent.getStringExtra(CAMERA_TEXT);
            if (!TextUtils.isEmpty(cameraText)) {
                cameraTextView.setText(cameraText);
            }
            String photoText = intent.getStringExtra(PHOTO_TEXT);
            if (!TextUtils.isEmpty(photoText)) {
                photoTextView.setText(photoText);
            }
            String appPhotoText = intent.getStringExtra(APP_PHOTO_TEXT);
            if (!TextUtils.isEmpty(appPhotoText)) {
                appPhotoTextView.setText(appPhotoText);
            }
            boolean showCamera = intent.getBooleanExtra(SHOW_CAMERA_PHOTO, true);
            cameraTextView.setVisibility(showCamera ? View.VISIBLE : View.GONE);
            boolean showPhoto = intent.getBooleanExtra(SHOW_PHOTO, true);
            photoTextView.setVisibility(showPhoto ? View.VISIBLE : View.GONE);
            boolean showAppPhoto = intent.getBooleanExtra(SHOW_APP_PHOTO, false);
            appPhotoTextView.setVisibility(showAppPhoto ? View.VISIBLE : View.GONE);
            isSystemCamera = intent.getBooleanExtra(IS_SYSTEM_CAMERA, false);
            selectPicCount = intent.getIntExtra(SELECT_PIC_COUNT, 9);
        }
    }


    /**
     * Launchers are registered during onCreate because registerForActivityResult must be called
     * before the activity reaches STARTED, and registering later throws.
     */
    public void initIntent() {
        systemCameraIntentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onSystemCameraResult(result));
        selectPhotoIntentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onSelectPhotoResult(result));
    }

    /**
     * Camera and gallery taps go through runPermissionFunction with the CAMERA and STORAGE groups;
     * the in-app option runs with no permission request.
     */
    public void initView() {
        cameraTextView = findViewById(R.id.cameraTextView);
        photoTextView = findViewById(R.id.photoTextView);
        appPhotoTextView = findViewById(R.id.appPhotoTextView);
        cameraTextView.setOnClickListener(v -> runPermissionFunction(this::takeCameraAction,
                StringUtils.getString(R.string.camera_message),
                PermissionData.Group.CAMERA));

        photoTextView.setOnClickListener(v -> runPermissionFunction(this::selectPhotoAction,
                StringUtils.getString(R.string.photo_message),
                PermissionData.Group.STORAGE));

        appPhotoTextView.setOnClickListener(v -> selectAppPhotoAction());

        findViewById(R.id.cancelTextView).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity_select_photo_dialog);
        Window win = getWindow();
        // Bottom gravity with MATCH_PARENT width makes the window act as a full-width bottom
        // sheet.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        // The order matters: views are bound before initData writes to them, and the launchers
        // exist before any tap can use them.
        initView();
        initData();
        initIntent();
    }

    /**
     * The action is handed to PermissionUtil as the callback, along with the explanation message,
     * rather than run directly.
     */
    public void runPermissionFunction(Runnable runnable, String msg, String[] permission) {
        PermissionUtil.requestPermission(this, msg, () -> {
            runnable.run();
        }, permission);
    }

    public void startCustomCameraAction() {

    }

    public void selectAppPhotoAction() {

    }

    public void selectPhotoAction() {
        // The picker is capped at selectPicCount, and its result arrives in onSelectPhotoResult.
        selectPhotoIntentActivityResultLauncher.launch(ImageSelectorActivity.createIntent(this, selectPicCount));
    }

    public void takeCameraAction() {
        if (isSystemCamera) {
            if (systemCameraIntentActivityResultLauncher != null) {
                // Each shot gets a new output URI; a null URI means none could be created, so the
                // camera is not started.
                systemCameraUri = FileUtils.createCameraUri(this);
                if (systemCameraUri != null) {
                    CameraUtils.startUriCamera(this, systemCameraUri, systemCameraIntentActivityResultLauncher, 0);
                } else {
                    ToastUtils.show("创建Camera Uri失败!");
                }
            }
        } else {
            startCustomCameraAction();
        }
    }

    private void onSystemCameraResult(ActivityResult activityResult) {
        // Any result other than RESULT_OK, such as backing out of the camera, is ignored and the
        // dialog stays open.
        if (activityResult.getResultCode() == RESULT_OK) {
            if (systemCameraUri != null) {
                File file = UriUtils.uri2File(systemCameraUri);
                // If the file is missing after RESULT_OK, the failure is reported instead of
                // returning a path.
                if (file != null && file.exists()) {
                    String filePath = FileUtils.fileOrUri2Path(file, systemCameraUri);
                    LogUtils.e("得到的地址：" + filePath);
                    setMyResult(filePath);
                } else {
                    ToastUtils.show("调用系统拍照失败,可能是存储已满");
                }
            }
        }
    }

    private void onSelectPhotoResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            LogUtils.e("得到相册返回");
            Intent data = activityResult.getData();
            if (data != null) {
                // The picker returns its paths under "outputList"; if the list is absent or empty,
                // the dialog stays open.
                List<String> list = (List<String>) data.getSerializableExtra("outputList");
                LogUtils.e("得到相册返回个数:" + CollectionUtils.size(list));
                if (CollectionUtils.isNotEmpty(list)) {
                    for (String fileUrl : list) {
                        Log.e(TAG, "得到的文件地址：" + fileUrl + ",文件是否可写:" + new File(fileUrl).canWrite() + ",文件是否可读:" + new File(fileUrl).canRead());
                    }
                    setMyResult(list);
                }
            }
        }
    }


    /**
     * The varargs are wrapped in an ArrayList so the list passed on is Serializable;
     * setMyResult("a.jpg") gives a one-element list.
     */
    public void setMyResult(String... filePath) {
        setMyResult(new ArrayList<>(Arrays.asList(filePath)));
    }


    public void setMyResult(List<String> filePathList) {
        isShowAnimation = false;
        Intent intent = new Intent();
        // The cast throws ClassCastException if a caller passes a List that is not Serializable.
        intent.putExtra("PATH", (Serializable) filePathList);
        setResult(RESULT_OK, intent);
        LogUtils.e("回调结果");
        finish();
    }

}
