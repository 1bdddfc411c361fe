package com.obravik.common_library.ui.webview.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.hybrid.impl.HybridImpl;
import com.obravik.home_module.ui.JobFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The hybrid web page: it loads its address with the logged-in user's keys added and answers the
 * page's bridge call to dial a number.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridWebViewActivityTest {

    private JobFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new JobFixture().start();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void loadsWithTheUsersKeysAndDialsForThePage() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/hybridWebViewActivity").withString("title", "审批")
                .withString("toUrl", "https://h5.example/oa.html?id=9").navigation(app);
        HybridWebViewActivity activity = Robolectric.buildActivity(HybridWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup layout = activity.findViewById(R.id.webViewLayout);
        ShadowWebView web = shadowOf((WebView) layout.getChildAt(0));
        String loaded = web.getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://h5.example/oa.html?") && loaded.contains("id=9")
                && loaded.contains("userToken=seed-token-0001") && loaded.contains("projectId=P0001"));

        HybridImpl bridge = (HybridImpl) web.getJavascriptInterface("control");
        bridge.callPhone("{\"name\":\"13800000000\"}");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }
}
