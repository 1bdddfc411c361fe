/*
 * Opens a camera app that saves its photo to a Uri supplied by the caller. It first checks that
 * some activity handles the image-capture action and shows a toast if none does. It then walks the
 * activities that resolve, takes the first one from a system-flagged app, and launches an explicit
 * intent to it. The launch goes through an ActivityResultLauncher when one is given, otherwise
 * through startActivityForResult on a Fragment or Activity host. Any exception is logged and
 * swallowed.
 */
package com.obravik.photo.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import toast.ToastUtils;

import java.util.List;

public class CameraUtils {

    /**
     * @param host                Activity 或 Fragment
     * @param resultUri           自定义uri
     * @param activityResultBlock 为空时使用 startActivityForResult 启动
     */
    public static void startUriCamera(Object host, Uri resultUri, ActivityResultLauncher<Intent> activityResultBlock, int requestCode) {
        // Delegates with jumpFrontCamera set to false, so no camera-facing extra is added.
        startUriCamera(host, resultUri, false, activityResultBlock, requestCode);
    }

    /***
     * 启动系统相机并得到拍照后的uri地址
     */
    public static void startUriCamera(Object host, Uri resultUri, boolean jumpFrontCamera, ActivityResultLauncher<Intent> activityResultBlock, int requestCode) {
        try {
            //检查是否有可以处理拍照的应用
            Intent checkIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed activity accepts the capture action.
            // The method then stops after showing the toast.
            ComponentName componentName = checkIntent.resolveActivity(Utils.getApp().getPackageManager());
            if (componentName == null) {
                ToastUtils.show("启动系统相机失败");
                return;
            }
            if (jumpFrontCamera) {
                //直接跳转前置摄像头
                checkIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }

            // The query reuses checkIntent, so its result lists every handler of the capture
            // action, system and non-system alike.
            List<ResolveInfo> resolveInfoList = Utils.getApp().getPackageManager().queryIntentActivities(checkIntent, 0);
            if (CollectionUtils.isNotEmpty(resolveInfoList)) {
                //循环遍历启动相应相机的intent
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    // Only apps with the system flag are used. If every handler is a third-party
                    // app, the loop ends without launching anything and without any message.
                    if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        String packageName = activityInfo.packageName;
                        String className = activityInfo.name;

                        // A new intent is built for the chosen activity, so the explicit
                        // component, the flags and the output Uri are set only on the intent that
                        // is actually launched.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (jumpFrontCamera) {
                            //直接跳转前置摄像头
                            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        }
                        intent.setComponent(new ComponentName(packageName, className));
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // The write grant lets the camera app write into resultUri, which
                        // EXTRA_OUTPUT names as the photo's destination. The image is stored there
                        // instead of being returned in the result data.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);

                        if (null == activityResultBlock) {
                            //第一种方式 老版本的方式
                            LogUtils.e("===是老版的回调方式===");
                            // Only androidx Fragments and Activities are handled. Any other host
                            // starts nothing, yet the loop still breaks, so the call quietly does
                            // nothing.
                            if (host instanceof Fragment) {
                                ((Fragment) host).startActivityForResult(intent, requestCode);
                            } else if (host instanceof Activity) {
                                ((Activity) host).startActivityForResult(intent, requestCode);
                            }
                        } else {
                            //第二种方式，新版的回调方式
                            LogUtils.e("===是新版的回调方式===");
                            // With a launcher, requestCode is not used, and the result arrives in
                            // the launcher's own callback.
                            activityResultBlock.launch(intent);
                        }
                        // Stops after the first system camera, so at most one activity is ever
                        // launched.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("启动系统相机异常：：：" + e);
        }
    }
}
