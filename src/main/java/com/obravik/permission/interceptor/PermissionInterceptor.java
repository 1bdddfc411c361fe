/*
 * Hooks two steps of the XXPermissions request flow. launchPermissionRequest holds back the
 * library's own request until the user confirms the explanation dialog. deniedPermissionRequest
 * lets the library's default denial handling run first, then may add a dialog leading to settings.
 * The only state is the tips string, fixed when the interceptor is built.
 */
package com.obravik.permission.interceptor;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obravik.permission.dialog.PublicDialog;

import java.util.List;

/**
 * Explains a permission request before it is made: the tips given to PermissionUtil show in a
 * dialog, and only its confirm starts the system request; cancel drops the request. A permission
 * refused for good leads to a dialog that opens the app's permission settings.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Explanation text. When null or empty, launch skips the dialog and the denial dialog falls
     * back to its stock message.
     */
    private final String tips;

    public PermissionInterceptor(String tips) {
        this.tips = tips;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                        OnPermissionCallback callback) {
        // With no activity to host a dialog, or no tips to show, the default request runs at once.
        if (activity == null || TextUtils.isEmpty(tips)) {
            IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
            return;
        }
        PublicDialog dialog = new PublicDialog(activity);
        dialog.setTitle("权限说明")
                .setMessage(tips)
                .setConfirm("去授权")
                .setOnConfirmClickListener(() -> {
                    dialog.dismiss();
                    // This is the only place in this method where the system request starts. A
                    // dialog closed without confirming never reaches the system prompt.
                    IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                });
        dialog.show();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                        List<String> deniedPermissions, boolean doNotAskAgain,
                                        OnPermissionCallback callback) {
        // The library's default denial handling runs in every case, before any extra dialog.
        IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions,
                doNotAskAgain, callback);
        // Only a permanent refusal gets the dialog. A null or finishing activity is skipped
        // because the dialog needs a live window.
        if (!doNotAskAgain || activity == null || activity.isFinishing()) {
            return;
        }
        PublicDialog dialog = new PublicDialog(activity);
        dialog.setTitle("权限提醒")
                .setMessage(TextUtils.isEmpty(tips) ? "权限已被拒绝，请前往设置页手动授予" : tips + "，请前往设置页手动授予")
                .setConfirm("前往设置")
                .setOnConfirmClickListener(() -> {
                    dialog.dismiss();
                    // Opens settings for the denied permissions only, not the whole requested
                    // list.
                    XXPermissions.startPermissionActivity(activity, deniedPermissions);
                });
        dialog.show();
    }
}
