package com.obravik.common_library.routerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obravik.common_library.ui.webview.view.NoticeWebViewActivity;
import com.obravik.contacts_module.ui.carmanager.view.CarMangerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Home menu codes turned into ARouter routes, and web menu entries opened in the notice web page.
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
        FunctionRouterHelper.goFunctionModule(activity, "APPCGJ0108000");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarMangerActivity.class.getName(), next.getComponent().getClassName());

        FunctionRouterHelper.goFunctionModule(activity, "");
        FunctionRouterHelper.goFunctionModule(activity, "NOPE");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals("code:NOPE,该功能模块还未启动,请联系管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webEntryOpensTheWebPageWithItsAddress() {
        FunctionRouterHelper.goToWeb(activity, "https://h5.example/report.html");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/report.html", next.getStringExtra("toUrl"));
        assertEquals(1, next.getIntExtra("pageTag", 0));
    }
}
