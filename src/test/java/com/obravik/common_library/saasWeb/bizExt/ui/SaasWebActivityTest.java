/*
 * Routes to SaasWebActivity with an address, a title and the toolbar flag, builds it from the
 * intent ARouter recorded, and reads the WebView placed first in webViewContentLayout. It then
 * calls the "control" bridge directly, as page script would, to set the title and to push a new
 * address. After the main looper is idled, the toolbar title must show the new text. Another
 * SaasWebActivity must be started carrying the pushed address.
 */
package com.obravik.common_library.saasWeb.bizExt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.common_library.saasWeb.bridge.SaasBaseReceiveImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The SaaS web page: it loads its address and follows the page's bridge calls for the title and
 * for opening the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasWebActivityTest {

    @Test
    public void loadsTheAddressAndFollowsTitleAndPushCalls() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/saasWebActivity").withString("toUrl", "https://h5.example/saas.html")
                .withString("title", "SaaS").withBoolean("showToolBar", true).navigation(app);
        SaasWebActivity activity = Robolectric.buildActivity(SaasWebActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        ViewGroup content = activity.findViewById(R.id.webViewContentLayout);
        ShadowWebView web = shadowOf((WebView) content.getChildAt(0));
        // startsWith rather than equals, so the loaded address may carry more after the given one;
        // the actual url is the failure message.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://h5.example/saas.html"));

        // The bridge object is the one the activity registered under "control", so calling it
        // stands in for script calls from the page.
        SaasBaseReceiveImpl bridge = (SaasBaseReceiveImpl) web.getJavascriptInterface("control");
        // Bridge arguments are JSON strings; title and url are the keys these two calls read.
        bridge.setTitle("{\"title\":\"工单\"}");
        bridge.push("{\"url\":\"https://h5.example/next.html\"}");
        // One idle covers both calls, since their UI work is run through the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals("工单", ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // push starts a new instance of the same activity rather than loading the address in
        // place.
        assertEquals(SaasWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/next.html", next.getStringExtra("toUrl"));
    }
}
