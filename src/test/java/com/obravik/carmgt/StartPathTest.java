package com.obravik.carmgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.Consts;
import com.obravik.carmgt.ui.welcome.view.WelcomeActivity;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.AgreementDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.login.view.LoginFirstActivity;
import com.obravik.home_module.ui.login.view.LoginMobileActivity;
import com.obravik.home_module.ui.login.view.LoginPasswordActivity;
import com.obravik.main_module.ui.main.view.MainActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.model.login.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start path against the backend stand-in: the welcome screen, log-in by password and the
 * main screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.start(0);
        // The welcome screen stores Consts.HOST as the server address on every start.
        Consts.HOST = server.url();
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
    }

    @After
    public void tearDown() {
        server.stop();
        Api.setINSTANCE(null);
    }

    /** Runs the main looper until the next activity is started, for at most five seconds. */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private boolean sent(String path) {
        for (String request : server.received()) {
            if (request.contains(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstRunAsksForTheAgreement() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void welcomeGoesToLogInWhenLoggedOut() throws Exception {
        SPUtils.getInstance("Const").put("isStartApp", "tag");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(sent("getFullScreenAdvertisingInfo"));
    }

    @Test
    public void passwordLogInSendsWhatWasTypedAndOpensTheMainScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oneEditText)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.twoEditText)).setText("123456");
        ((Button) activity.findViewById(R.id.nextButton)).performClick();
        Intent next = nextStarted();
        assertTrue(sent("appLogin"));
        assertTrue(sent("13800000000"));
        assertTrue(Storage.getInstance().getLoginState());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordLogInWithoutAccountShowsTheScreensMessage() {
        Activity activity = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((Button) activity.findViewById(R.id.nextButton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("appLogin"));
    }

    @Test
    public void smsLogInAsksForACodeAndNeedsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oneEditText)).setText("13800000000");
        activity.findViewById(R.id.codeButton).performClick();
        for (int i = 0; i < 100 && !sent("getVerificationCode"); i++) {
            Thread.sleep(50);
        }
        assertTrue(sent("13800000000"));
        activity.findViewById(R.id.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.base_code_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(sent("verificationCodeLogin"));
    }

    @Test
    public void mainScreenOpensItsFourTabs() throws Exception {
        LoginBean login = new LoginBean();
        login.setHasBottomMenu(true);
        Storage.getInstance().setLoginInfo(new Gson().toJson(login));
        Storage.getInstance().setLoginState(true);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 40 && activity.getSupportFragmentManager().getFragments().size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }
}
