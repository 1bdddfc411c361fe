/*
 * Drives the salary card-check dialog under Robolectric. Each test opens the dialog activity by
 * its route, types into its edit text and taps confirm. It then checks what the server helper
 * recorded and what activity was started next. With digits, the request body must carry them with
 * the space dropped, and the next intent must be the hybrid web view for the returned code. With a
 * blank entry, a toast must appear and no check request may be sent.
 */
package com.obravik.home_module.ui.mysalary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.home_module.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Salary: the card-check dialog opened by its route sends the typed ID digits to the salary
 * interface and opens the salary detail page with the code that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MySalaryDialogActivityTest {

    private HomeScreens screens;
    private Application app;
    private Activity activity;

    /**
     * setUp builds a new HomeScreens and dialog for every test, and tearDown calls stop on that
     * same HomeScreens afterwards.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        screens = new HomeScreens();
        activity = screens.open(MySalaryDialogActivity.class, screens.route("/home/mySalaryDialogActivity"));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void confirmSendsTheCardDigitsAndOpensTheSalaryDetail() throws Exception {
        ((EditText) activity.findViewById(R.id.editText)).setText("12 34");
        HomeScreens.clickUp(activity.findViewById(R.id.confirmTextView));
        Intent next = HomeScreens.nextStarted();
        assertTrue(screens.server.received().toString().contains("checkEmployeeCardId"));
        // The expected fragment uses escaped quotes, so it matches only if the received record
        // holds the JSON body as an escaped string; the typed "12 34" must arrive as "1234", with
        // its space removed.
        assertTrue(screens.server.received().toString().contains("\\\"cardId\\\":\\\"1234\\\""));
        assertNotNull(next);
        assertEquals(HybridWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("toUrl").endsWith("salary-detail?code=EMP-77"));
        // isFinishing proves the dialog closes itself once it has started the detail page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmWithoutDigitsShowsTheScreensMessage() throws Exception {
        ((EditText) activity.findViewById(R.id.editText)).setText("   ");
        HomeScreens.clickUp(activity.findViewById(R.id.confirmTextView));
        // Advances the main looper by 100 ms so work queued by the click runs before the latest
        // toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("请输入身份证号4位再确认", ShadowToast.getTextOfLatestToast());
        // A blank entry of three spaces must not produce any checkEmployeeCardId request.
        assertFalse(screens.server.received().toString().contains("checkEmployeeCardId"));
    }
}
