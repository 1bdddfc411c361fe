/*
 * Checks PermissionUtil.requestPermission on a bare FragmentActivity in two cases. With CAMERA
 * granted through the shadow application, the success callback runs at once and no dialog appears.
 * Without it, a tips dialog shows the given text, and its cancel button closes the dialog without
 * running the callback. A one-element boolean array records the callback, because a lambda can
 * only capture effectively final locals.
 */
package com.obravik.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.obravik.home_module.ui.HomeScreens;

/** Permission requests: granted goes straight to success, missing first explains the request. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    @Test
    public void grantedPermissionCallsSuccessWithoutDialog() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        boolean[] called = {false};
        PermissionUtil.requestPermission(activity, "拍照需要相机权限", () -> called[0] = true, Manifest.permission.CAMERA);
        assertTrue(called[0]);
        // A null latest dialog shows that no explanation was opened on the granted path.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingPermissionShowsTipsAndCancelDropsTheRequest() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        boolean[] called = {false};
        PermissionUtil.requestPermission(activity, "拍照需要相机权限", () -> called[0] = true, Manifest.permission.CAMERA);
        // Nothing was granted in this test, so the request shows the tips dialog first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("拍照需要相机权限", ((TextView) dialog.findViewById(R.id.contentTextView)).getText().toString());
        // Cancel must dismiss the dialog and drop the request, leaving the callback unrun.
        HomeScreens.clickUp(dialog.findViewById(R.id.cancelTextView));
        assertFalse(dialog.isShowing());
        assertFalse(called[0]);
    }
}
