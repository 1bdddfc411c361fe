/*
 * Checks how FunctionRouterHelper turns a menu code or a web address into a started activity,
 * reading back the intents that plain Robolectric activities record. A known code starts its
 * screen, and an empty or unknown code starts nothing; the unknown one also shows a toast naming
 * the code. A location-gated code first shows an explanation dialog and then requests a
 * permission. The test grants what was asked, delivers the result to the activity and gathers
 * every started intent to find the tracking screen. goToWeb hands the address and a page tag to
 * NoticeWebViewActivity.
 */
package com.obravik.common_library.routerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obravik.common_library.ui.webview.view.NoticeWebViewActivity;
import com.obravik.contacts_module.ui.carmanager.view.CarMangerActivity;
import com.obravik.contacts_module.ui.track.view.CarTrackActivityTo;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.permission.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Home menu codes turned into ARouter routes, a location-gated code's screen opened once the user
 * grants, and web menu entries opened in the notice web page.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionRouterHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void menuCodeOpensItsScreenAndUnknownOrEmptyOpensNothing() {
        // A known code starts its screen directly, with no dialog or permission step in between.
        FunctionRouterHelper.goFunctionModule(activity, "APPCGJ0108000");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarMangerActivity.class.getName(), next.getComponent().getClassName());

        FunctionRouterHelper.goFunctionModule(activity, "");
        FunctionRouterHelper.goFunctionModule(activity, "NOPE");
        // Both calls are checked together: neither the empty nor the unknown code may have queued
        // an intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idled so a toast posted to the main thread is shown before it is read.
        ShadowLooper.idleMainLooper();
        // The latest toast is the unknown code's, and its text embeds the code after "code:".
        assertEquals("code:NOPE,该功能模块还未启动,请联系管理员", ShadowToast.getTextOfLatestToast());
    }

    /** A location-gated entry before the grant: 去授权 in the 权限说明 dialog, the grant, then its screen. */
    @Test
    public void gatedEntryOpensItsScreenOnceTheUserGrants() throws Exception {
        // The permission result is delivered to this instance by hand later, so it must be the
        // same activity the helper was given.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FunctionRouterHelper.goFunctionModule(home, "APPCGJ0107000");
        HomeScreens.clickUp(HomeScreens.dialogWith(R.id.confirmTextView).findViewById(R.id.confirmTextView));
        // Polls until the shadow records a permission request, since it may come only after the
        // dialog's click work has run.
        HomeScreens.waited(HomeScreens.waitFor(() -> shadowOf(home).getLastRequestedPermission() != null), "the system's request");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Granting in the shadow application makes later permission checks pass, not just the
        // callback below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The result array mirrors the requested list one for one, all PERMISSION_GRANTED: two
        // requested permissions give {0, 0}.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric records the request but does not answer it, so the result is delivered with
        // the recorded request code, which reaches whatever handler matched that code.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        HomeScreens.idle();
        List<String> opened = new ArrayList<>();
        // Drains every started intent, since the grant may start more than one, and records an
        // intent without a component by its action.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        // The list is the failure message, so a miss shows what was started instead.
        assertTrue(opened.toString(), opened.contains(CarTrackActivityTo.class.getName()));
    }

    @Test
    public void webEntryOpensTheWebPageWithItsAddress() {
        FunctionRouterHelper.goToWeb(activity, "https://h5.example/report.html");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/report.html", next.getStringExtra("toUrl"));
        // getIntExtra falls back to 0 here, so 1 proves the helper set pageTag.
        assertEquals(1, next.getIntExtra("pageTag", 0));
    }
}
