/*
 * Checks and requests runtime permissions through AndPermission. Both public request methods
 * resolve to a Context and share one path. Permissions that are already granted call success() at
 * once, without a dialog. Otherwise AndPermission asks, and on a grant it calls success(); on a
 * denial it shows msg and calls onFailed().
 */
package permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import toast.ToastUtils;

/**
 * Permission checks and requests of MediaPickerHelper. A request that is granted calls
 * success(); a refusal shows why the permission is needed (msg) and calls onFailed().
 */
public class PermissionUtils {

    /** Whether the location permissions are granted. */
    public static boolean hasPermission() {
        // Only the location group is checked here, whatever a later request asks for.
        return AndPermission.hasPermissions(Utils.getApp(),
                PermissionGroups.locationPermissions().toArray(new String[0]));
    }

    public static void requestPermissions(Fragment fragment, String msg, PermissionCallback block,
                                          List<String> permissions) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        request(fragment.requireActivity(), msg, block, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, String msg, PermissionCallback block,
                                          List<String> permissions) {
        request(activity, msg, block, permissions);
    }

    private static void request(Context context, String msg, PermissionCallback block, List<String> permissions) {
        String[] wanted = permissions.toArray(new String[0]);
        // When everything is already granted, success() runs on the calling thread before anything
        // is requested.
        if (AndPermission.hasPermissions(context, wanted)) {
            block.success();
            return;
        }
        AndPermission.with(context)
                .runtime()
                .permission(wanted)
                .onGranted(granted -> block.success())
                .onDenied(denied -> {
                    // With a null or empty msg, no toast is shown, but onFailed() is still called.
                    if (msg != null && !msg.isEmpty()) {
                        ToastUtils.show(msg);
                    }
                    // onFailed is a no-op unless the callback overrides it.
                    block.onFailed();
                })
                .start();
    }
}
