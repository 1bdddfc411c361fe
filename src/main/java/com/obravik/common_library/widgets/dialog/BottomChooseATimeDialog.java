/*
 * Shows a bottom-anchored dialog that lets the user pick an image from the camera or the album, or
 * cancel. The constructor stretches the window to full width at the bottom. onCreate inflates the
 * layout and ButterKnife binds the views and click handlers. A camera click dismisses the dialog,
 * launches the system camera from the activity, fragment or context (checked in that order) and
 * passes the resulting path string to the IDialogService callback. An album click opens
 * ImageSelectorActivity with maxSelectNum instead. setActivity, setFragment and setMaxSelectNum
 * only affect clicks made after they are called.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import toast.ToastUtils;
import decor.DecorViewHelper;

import com.yongchun.library.model.Photo;
import com.yongchun.library.utils.FileUtils;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import java.io.File;
import java.util.List;

public class BottomChooseATimeDialog extends Dialog {

    @BindView(R2.id.camera_text)
    public TextView cameraText;
    @BindView(R2.id.photo_text)
    public TextView photoText;
    @BindView(R2.id.return_text)
    public TextView returnText;
    @BindView(R2.id.camera_layout)
    LinearLayout cameraLayout;
    @BindView(R2.id.photos_text)
    public TextView photosText;
    /**
     * Upper bound on images the album picker may return; defaults to 1 and is passed as the count
     * argument to ImageSelectorActivity.start.
     */
    private int maxSelectNum = 1;
    private IDialogService mDialogService;
    /**
     * Fallback host used when neither activity nor fragment is set; it is then cast to Activity,
     * so a non-Activity context throws ClassCastException.
     */
    private Context mContext;
    private Activity activity;
    private Fragment fragment;
    public static String cameraPath1 = "";

    /**
     * Applies the common_DialogStyles theme, removes the decor padding and sets MATCH_PARENT width
     * with bottom gravity so the sheet spans the screen width at the bottom. If getWindow returns
     * null the layout changes are skipped, but both fields are already assigned.
     */
    public BottomChooseATimeDialog(Context context, IDialogService dialogService) {
        super(context, R.style.common_DialogStyles);
        mContext = context;
        mDialogService = dialogService;
        Window window = getWindow();
        if (window == null) return;

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        window.setAttributes(params);
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding looks its
        // views up in the window's decor view.
        setContentView(R.layout.common_dialog_choose_bottom_add_overtime);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.camera_text)
    public void cameraTextClick() {
        // A second tap that NoDoubleClickUtils reports as too soon is dropped, so a quick double
        // tap does not launch the camera twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The dialog is dismissed before the launch, whatever the launch's outcome.
        dismiss();
        String path = "";
        if (activity != null) {
            path = takePhoto(activity);
        } else {
            if (fragment != null) {
                path = takePhoto(fragment);
            } else {
                path = takePhoto((Activity) mContext);
            }
        }
        // The path is reported synchronously, right after the capture intent starts. On API 29+ it
        // is the DATA column of the newly inserted MediaStore row, or null if that lookup fails.
        // Below API 29 it is the path of the file created before the launch.
        mDialogService.getValue(path);
    }

    @OnClick(R2.id.photo_text)
    public void photoTextClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dismiss();
        // Unlike the camera click, nothing is reported to mDialogService here.
        takeAlbum(mContext, activity, fragment, maxSelectNum);
    }

    @OnClick(R2.id.return_text)
    public void returnTextClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Closes the dialog through back handling, then clears the static cameraPath1, which all
        // instances share.
        onBackPressed();
        cameraPath1 = "";
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Chooses the host the same way as the camera click: activity, then fragment, then context
     * cast to Activity. The literal arguments 1, false, true, true go to
     * ImageSelectorActivity.start unchanged. Any exception, including a failed cast, is caught and
     * shown as a toast with its message.
     */
    public void takeAlbum(Context context, Activity activity, Fragment fragment, int maxNum) {
        try {
            if (activity != null) {
                ImageSelectorActivity.start(activity, maxNum, 1, false, true, true);
            } else {
                if (fragment != null) {
                    ImageSelectorActivity.start(fragment, maxNum, 1, false, true, true);
                } else {
                    ImageSelectorActivity.start((Activity) context, maxNum, 1, false, true, true);
                }
            }
        } catch (Exception e) {
            ToastUtils.show("takeAlbum系统异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Prepares the output target, then starts ACTION_IMAGE_CAPTURE for each resolved activity
     * whose app carries FLAG_SYSTEM, each with request code 0x43 and EXTRA_OUTPUT set to that
     * target. If no system activity resolves, nothing starts but a path is still returned.
     * Exceptions during setup or launch are toasted and swallowed, so the return step still runs.
     */
    public static String takePhoto(Fragment fragment) {
        Uri photoUri = null;
        String cameraPath = "";
        // Android 10 and later write the photo to a MediaStore uri instead of a file
        int hack = 0;
        // Example: on API 29, 29 > 28 sets hack to 1; on API 28, 28 > 28 is false and the file
        // branch is used.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            hack = 1;
        }
        try {
            File file = null;
            if (hack == 1) {
                photoUri = (createImageUri(fragment.getContext()));
            } else {
                // Below API 29 the path is known up front from the created file, before any
                // capture happens.
                file = FileUtils.createCameraFile(fragment.getContext());
                cameraPath = file.getPath();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> resInfoList = fragment.getContext().getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList != null && resInfoList.size() > 0) {
                for (ResolveInfo resolveInfo : resInfoList) {
                    // Only activities from system-flagged apps are targeted; the explicit
                    // component sends each intent straight to that activity.
                    if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        String className = resolveInfo.activityInfo.name;
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        camera.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        camera.setComponent(new ComponentName(packageName, className));
                        // Grants the camera app write access to the output uri.
                        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        if (hack == 1) {
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        } else {
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(fragment.getContext(), file));
                        }

                        fragment.startActivityForResult(camera, 0x43);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.show("fragment跳转系统异常：" + e.getMessage());
            e.printStackTrace();
        }

        // On API 29+ the returned path comes from querying the inserted row immediately; a null
        // cursor or an empty row gives a toast and a null result.
        if (hack == 1) {
            Photo photo = getPhoto(photoUri, fragment.getContext());
            if (photo == null) {
                ToastUtils.show("图片photo为空！");
                return null;
            }
            return photo.path;
        }
        return cameraPath;
    }

    /**
     * Same flow as the Fragment overload, but it launches from the activity and adds
     * FLAG_ACTIVITY_RESET_TASK_IF_NEEDED instead of FLAG_GRANT_WRITE_URI_PERMISSION.
     */
    public static String takePhoto(Activity activity) {
        Uri photoUri = null;
        String cameraPath = "";
        // Android 10 and later write the photo to a MediaStore uri instead of a file
        int hack = 0;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            hack = 1;
        }
        try {
            File file = null;
            if (hack == 1) {
                photoUri = (createImageUri(activity));
            } else {
                file = FileUtils.createCameraFile(activity);
                cameraPath = file.getPath();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList != null && resInfoList.size() > 0) {
                for (ResolveInfo resolveInfo : resInfoList) {
                    if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        String className = resolveInfo.activityInfo.name;
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        camera.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        camera.setComponent(new ComponentName(packageName, className));
                        camera.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        if (hack == 1) {
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        } else {
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(activity, file));
                        }

                        activity.startActivityForResult(camera, 0x43);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.show("fragment跳转系统异常：" + e.getMessage());
            e.printStackTrace();
        }
        if (hack == 1) {
            Photo photo = getPhoto(photoUri, activity);
            if (photo == null) {
                ToastUtils.show("图片photo为空！");
                return null;
            }
            return photo.path;
        }
        return cameraPath;
    }

    /**
     * Inserts an empty row into the external images collection when storage reports MEDIA_MOUNTED,
     * otherwise into the internal one, and returns the new row's uri, which the provider may
     * return as null.
     */
    public static Uri createImageUri(Context context) {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    public static void noticeAlbum(Context context, String photoPath) {
    }

    /**
     * Reads only the first cursor row, looking each column up by name. Duration is fixed at 0. A
     * null cursor or an empty result gives null, which takePhoto turns into a toast and a null
     * path.
     */
    private static Photo getPhoto(Uri path, Context mContext) {
        Cursor cursor = mContext.getContentResolver().query(path, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        Photo photo = null;
        if (cursor.moveToFirst()) {
            String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String photoName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            long dateTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            long duration = 0;
            String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
            photo = new Photo(photoName, path, photoPath, dateTime, width, height, size, duration, mimeType);
        }
        cursor.close();
        return photo;
    }
}
