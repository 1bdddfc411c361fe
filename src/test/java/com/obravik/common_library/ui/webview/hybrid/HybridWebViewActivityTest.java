package com.obravik.common_library.ui.webview.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.obravik.common_library.R;
import com.obravik.common_library.init.CustomStart;
import com.obravik.common_library.ui.webview.hybrid.impl.HybridImpl;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/**
 * The hybrid web page: it loads its server's address with the logged-in user's keys added (another
 * site's without them or the bridge), hands a tap on the 统计 that the page puts in the toolbar back to the page,
 * answers the page's bridge call to dial a number, and hands a locating page its fix.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridWebViewActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void loadsWithTheUsersKeysTapsItsStatisticsAndDialsForThePage() throws Exception {
        HybridWebViewActivity activity = fixture.open(HybridWebViewActivity.class, fixture.route(
                "/common/hybridWebViewActivity", "title", "审批", "toUrl", fixture.server.origin() + "/oa.html?id=9"));
        ViewGroup layout = activity.findViewById(R.id.webViewLayout);
        ShadowWebView web = shadowOf((WebView) layout.getChildAt(0));
        String loaded = web.getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(fixture.server.origin() + "/oa.html?") && loaded.contains("id=9")
                && loaded.contains("userToken=seed-token-0001") && loaded.contains("projectId=P0001"));

        HybridImpl bridge = (HybridImpl) web.getJavascriptInterface("control");
        bridge.setRightText("{\"rightText\":\"统计\"}");
        HomeScreens.idle();
        HomeScreens.clickUp(HomeScreens.findText(activity.findViewById(R.id.lin_right), "统计"));
        assertEquals("javascript:onClickRight()", web.getLastLoadedUrl());

        bridge.callPhone("{\"name\":\"13800000000\"}");
        Intent dial = shadowOf(fixture.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    /** A page that locates gets the fix even when the fix has no address line, with the city and district as its address. */
    @Test
    public void aLocatingPageGetsAFixWithoutAnAddressLine() throws Exception {
        // The privacy terms were agreed at the first start, which lets locating run.
        CustomStart.getInstance().confirmAndInit();
        fixture.at(30.0, 120.0, "");
        HybridWebViewActivity activity = fixture.open(HybridWebViewActivity.class, fixture.route(
                "/common/hybridWebViewActivity", "title", "审批", "toUrl", fixture.server.origin() + "/oa.html?id=9")
                .putExtra("isLocation", true));
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) activity.findViewById(R.id.webViewLayout)).getChildAt(0));
        assertTrue(HomeScreens.waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:setLocation(")));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("示例市示例区"));
    }

    @Test
    public void anOutsidePageLoadsWithoutTheUsersKeysOrTheBridge() throws Exception {
        HybridWebViewActivity activity = fixture.open(HybridWebViewActivity.class, fixture.route(
                "/common/hybridWebViewActivity", "title", "商旅", "toUrl", "https://h5.example/trip.html?id=9"));
        ViewGroup layout = activity.findViewById(R.id.webViewLayout);
        ShadowWebView web = shadowOf((WebView) layout.getChildAt(0));
        assertEquals("https://h5.example/trip.html?id=9", web.getLastLoadedUrl());
        assertNull(web.getJavascriptInterface("control"));
    }

    @Test
    public void aPageThatFailedLoadsAgainWhenItsErrorViewIsTapped() throws Exception {
        HybridWebViewActivity activity = fixture.open(HybridWebViewActivity.class, fixture.route(
                "/common/hybridWebViewActivity", "title", "审批", "toUrl", "https://h5.example/oa.html?id=9"));
        WebView view = (WebView) ((ViewGroup) activity.findViewById(R.id.webViewLayout)).getChildAt(0);
        ShadowWebView web = shadowOf(view);
        // A link on the page leads to a page that can't be had: the engine reports it, then that
        // loading ended.
        String failed = "https://h5.example/oa-detail.html?id=9";
        WebResourceRequest page = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(failed); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        web.getWebViewClient().onReceivedError(view, page, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        web.getWebViewClient().onPageFinished(view, failed);

        HomeScreens.clickUp(HomeScreens.findText(activity.findViewById(R.id.errorLayout), "网页加载失败，点击重新加载"));
        assertEquals(failed, web.getLastLoadedUrl());
    }
}
