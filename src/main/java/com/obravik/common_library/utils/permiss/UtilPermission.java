/*
 * Drives the app's runtime-permission flow on top of AndPermission. requestPermission first
 * explains any missing permissions in a PubDialog, then _requestPermission runs the actual request
 * with a RuntimeRationale. A grant is reported through IPermissionService.Successful. A permanent
 * denial shows showSettingDialog, whose confirm button opens the system settings page through
 * setPermission.
 */
package com.obravik.common_library.utils.permiss;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.common_library.widgets.dialog.PubDialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

public class UtilPermission {

    public static void requestPermission(Context context, String message, IPermissionService services, String... permission) {
        // The explanation dialog appears only when at least one permission is missing; if all are
        // held, the request runs directly.
        if (!AndPermission.hasPermissions(context, permission)) {
            final PubDialog dialog;
            // A dialog needs an Activity window, so a non-Activity context is swapped for the top
            // activity.
            if (context instanceof Activity) {
                dialog = new PubDialog(context);
            } else {
                dialog = new PubDialog(ActivityUtils.getTopActivity());
            }
            // Title and message come from the same permission array, so a group that matched no
            // branch gets the default title and generic text.
            dialog.setTitle(Permission2MessageUtils.p2MessageAction(permission).getTitle())
                    .setMessage(Permission2MessageUtils.p2MessageAction(permission).getMessage())
                    .setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            dialog.dismiss();
                            // Only the confirm button starts the request; no cancel callback is
                            // set here, so nothing calls services on that path.
                            _requestPermission(context, message, services, permission);

                        }
                    }).show();
        } else {
            _requestPermission(context, message, services, permission);
        }
    }

    /**
     * A denial that is not permanent produces no callback to services and no dialog.
     */
    private static void _requestPermission(Context context, String message, IPermissionService services, String... permission) {
        // On grant notify the caller; on a permanent denial offer the settings page
        AndPermission.with(context).runtime().permission(permission).rationale(new RuntimeRationale(message)).onGranted(data -> services.Successful())
                .onDenied(data -> {
                    if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                        if (context != null) {
                            showSettingDialog(context, data);
                        }
                    }
                }).start();

    }

    /**
     * Opens the app's permission settings page; the comeback action is empty, so nothing is
     * reported when the user returns.
     */
    public static void setPermission(Context context) {
        AndPermission.with(context).runtime().setting().onComeback(new Setting.Action() {
            @Override
            public void onAction() {
            }
        }).start();
    }

    /**
     * Settings prompt used after a permanent denial; confirming opens settings and gives the
     * caller no callback.
     */
    public static void showSettingDialog(Context context, List<String> list) {
        Permission.transformText(context, list);
        final PubDialog dialog = new PubDialog(context);
        dialog.setTitle("温馨提示").setMessage("当前应用缺少必要权限。 请点击--设置--权限--打开所需权限。")
                .setConfirm("好，去设置").setCancel("我拒绝")
                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        if (context != null) {
                            dialog.dismiss();
                        }
                        // Runs even when context is null, in which case the dialog was never
                        // shown.
                        setPermission(context);
                    }
                }).setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
            }
        });
        if (context != null) {
            dialog.show();
        }
    }

    /**
     * Same prompt as the other overload, but confirming first calls services.settingUp(), so
     * services must be non-null here.
     */
    public static void showSettingDialog(Context context, List<String> list, final IPermissionService services) {
        Permission.transformText(context, list);
        final PubDialog dialog = new PubDialog(context);
        dialog.setTitle("温馨提示").setMessage("当前应用缺少必要权限。 请点击--设置--权限--打开所需权限。")
                .setConfirm("好，去设置").setCancel("我拒绝")
                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        // settingUp runs before settings opens, letting the caller react before
                        // leaving the screen.
                        services.settingUp();
                        if (context != null) {
                            dialog.dismiss();
                        }
                        setPermission(context);
                    }
                }).setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
            }
        });
        if (context != null) {
            dialog.show();
        }
    }
}
