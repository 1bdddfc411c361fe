// Stand-in for the XXPermissions library (com.hjq.permissions, not on a public Maven registry):
// a headless fragment that asks the system for the permissions and reports the answer to the
// interceptor, which passes it on to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for all the permissions in one requestPermissions call from onResume, reports through the
 * interceptor and then removes itself. Special permissions that the library sends to their own
 * settings pages are passed to requestPermissions like any other here.
 */
public class PermissionRequestFragment extends Fragment {
    private static final int REQUEST_CODE = 0x4850;

    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            // Only a FragmentActivity can host the request; anything else is answered as refused.
            interceptor.deniedPermissionRequest(activity, permissions, permissions, false, callback);
            interceptor.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionRequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (allPermissions != null && !allPermissions.isEmpty()) {
            requestPermissions(allPermissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || allPermissions == null) {
            return;
        }
        Activity activity = requireActivity();
        List<String> all = allPermissions;
        allPermissions = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
