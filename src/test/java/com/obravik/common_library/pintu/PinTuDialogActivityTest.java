/*
 * Drives PinTuDialogActivity under Robolectric. setUp routes to it through ARouter with a relative
 * url and builds the activity from the intent ARouter recorded. It then keeps the shadow of the
 * WebView that sits first in the content layout. The test checks that the loaded address is the
 * host plus the path. It then feeds a page count through the bridge registered as "control" and
 * clicks next to watch the counter, the script call and the previous button change.
 */
package com.obravik.common_library.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.R;
import com.obravik.common_library.pintu.interfaces.JavaScriptInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import com.obravik.home_module.ui.HomeScreens;

/**
 * The picture-collage page web pages open: it loads the page's address against the server and
 * pages through the collage with the page's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTuDialogActivityTest {

    private PinTuDialogActivity activity;
    private ShadowWebView web;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Consts.HOST is global static state and is set before the activity is built, so the
        // expected address is exactly this host followed by the route's url.
        Consts.HOST = "http://127.0.0.1:9";
        ARouter.getInstance().build("/common/pinTuDialogActivity").withString("url", "/h5/pintu.html").navigation(app);
        // Under Robolectric navigation does not create the activity, so the started intent, which
        // carries the url extra, is taken back and used to build it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(PinTuDialogActivity.class, intent).setup().get();
        LinearLayout content = activity.findViewById(R.id.contentLinearLayout);
        // The WebView is expected as the first child of contentLinearLayout; any view placed
        // before it makes this cast fail.
        web = shadowOf((WebView) content.getChildAt(0));
    }

    @Test
    public void loadsTheRelativeAddressAndPagesThroughTheBridge() throws Exception {
        assertEquals("http://127.0.0.1:9/h5/pintu.html", web.getLastLoadedUrl());
        JavaScriptInterface bridge = (JavaScriptInterface) web.getJavascriptInterface("control");
        // A page count of 3 with the first page current gives the counter text "1/3".
        bridge.pageDetails("{\"page\":3}");
        // Idled so any work the bridge posts to the main thread runs before the views are read.
        ShadowLooper.idleMainLooper();
        TextView page = activity.findViewById(R.id.pageTextView);
        assertEquals("1/3", page.getText().toString());
        // On the first page the previous button is disabled.
        assertFalse(activity.findViewById(R.id.preImageView).isEnabled());

        HomeScreens.clickUp(activity.findViewById(R.id.nextImageView));
        ShadowLooper.idleMainLooper();
        assertEquals("2/3", page.getText().toString());
        // Paging forward loads a javascript: URL, so the last loaded url switches from the page
        // address to the script call.
        assertEquals("javascript:next()", web.getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.preImageView).isEnabled());
    }
}
