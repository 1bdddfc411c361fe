/*
 * Drives the app's start screens in Robolectric against a local BackendServer. Each step is
 * checked by the next started intent, the latest toast or dialog, the stored log-in state, or text
 * in the requests the server received. setUp gives every test a fresh server whose URL becomes
 * Consts.HOST and the stored ip, clears the Api instance, and wipes the default and "Const"
 * SPUtils stores, so each test starts logged out and on a first run. Tests that need a later state
 * put "isStartApp" or save the seed log-in before building their activity. tearDown stops the
 * server and clears Api again.
 */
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.carmgt.ui.welcome.view.WelcomeActivity;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.widgets.dialog.AgreementDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.about.AboutUsActivity;
import com.obravik.home_module.ui.account.view.RegisterActivity;
import com.obravik.home_module.ui.demo.view.JoinProjectActivity;
import com.obravik.home_module.ui.demo.view.JoinSelectActivity;
import com.obravik.home_module.ui.forgetpwd.view.ForgetPwdActivity;
import com.obravik.home_module.ui.login.view.IpAddressActivity;
import com.obravik.home_module.ui.login.view.LoginFirstActivity;
import com.obravik.home_module.ui.login.view.TestNetWorkActivity;
import com.obravik.home_module.ui.login.view.LoginMobileActivity;
import com.obravik.home_module.ui.login.view.LoginPasswordActivity;
import com.obravik.home_module.ui.login.view.ModifyPasswordOneActivity;
import com.obravik.home_module.ui.login.view.ModifyPasswordTwoActivity;
import com.obravik.main_module.ui.main.view.MainActivity;
import com.obravik.network_library.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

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
        // A new server for each test, so server.received() holds only this test's requests.
        server = BackendServer.start(0);
        // The welcome screen stores Consts.HOST as the server address on every start.
        Consts.HOST = server.url();
        // The same URL also goes into the "ip_address" store under "ip", so both places holding
        // the address agree.
        SPUtils.getInstance("ip_address").put("ip", server.url());
        // Clearing Api's instance here and in tearDown keeps an instance made while an earlier
        // test's server was set out of this test.
        Api.setINSTANCE(null);
        // utilcode's SPUtils keeps its instances across tests: start each test logged out, first run.
        SPUtils.getInstance().clear(true);
        SPUtils.getInstance("Const").clear(true);
    }

    @After
    public void tearDown() {
        server.stop();
        Api.setINSTANCE(null);
    }

    /**
     * True when any received request contains path as a substring, so a URL path, a phone number
     * or a JSON fragment such as "\"opType\":\"3\"" all match; false while nothing has been
     * received.
     */
    private boolean sent(String path) {
        for (String request : server.received()) {
            if (request.contains(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstRunAsksForTheAgreementWhoseLinksOpenTheirPages() throws Exception {
        // setUp cleared "isStartApp", so the welcome screen treats this as a first run; the
        // agreement dialog is looked for once the main looper has run.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        View shown = dialog.getWindow().getDecorView();
        assertNotNull(HomeScreens.findText(shown, "不同意"));
        // Each pair is a link's text in the dialog and the title extra that its WebViewActivity
        // page must carry.
        String[][] links = {{"《服务协议》", "服务协议"}, {"《隐私政策》", "隐私协议"}};
        for (String[] link : links) {
            HomeScreens.clickUp(HomeScreens.findText(shown, link[0]));
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[1], page.getStringExtra("title"));
            // Opening a link leaves the dialog up, so the next link and the agree button are still
            // in the same decor view.
            assertTrue(dialog.isShowing());
        }
        HomeScreens.clickUp(HomeScreens.findText(shown, "同意"));
        // Agreeing stores "tag" under "isStartApp"; the other welcome tests put that value in
        // first to skip this dialog.
        assertEquals("tag", SPUtils.getInstance("Const").getString("isStartApp"));
        Intent next = HomeScreens.nextStarted();
        assertNotNull(next);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeGoesToLogInWhenLoggedOut() throws Exception {
        // Marks the agreement as already given, so with no stored log-in the welcome screen heads
        // to LoginFirstActivity.
        SPUtils.getInstance("Const").put("isStartApp", "tag");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = HomeScreens.nextStarted();
        assertNotNull(next);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
        // The advertising request goes out even on the way to log-in.
        assertTrue(sent("getFullScreenAdvertisingInfo"));
    }

    /** The shown page of the main screen, by its simple class name. */
    private static String shownPage(FragmentActivity main) {
        // Fragments are read in the manager's order; the first one from the app's own package that
        // isn't hidden is taken, so library fragments never count.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getName().startsWith("com.obravik.") && !fragment.isHidden()) {
                return fragment.getClass().getSimpleName();
            }
        }
        // null when no app fragment is showing.
        return null;
    }

    @Test
    public void passwordLogInSendsWhatWasTypedAndOpensTheMainScreenWithItsFourTabs() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oneEditText)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.twoEditText)).setText("123456");
        HomeScreens.clickUp(activity.findViewById(R.id.nextButton));
        Intent next = HomeScreens.nextStarted();
        // The request path and the typed account both appear among received requests, and the
        // log-in state is stored before MainActivity is checked.
        assertTrue(sent("appLogin"));
        assertTrue(sent("13800000000"));
        assertTrue(Storage.getInstance().getLoginState());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The seed user's bottom menu: four labelled tabs, each showing its own page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The pages come after setup, so the test waits until at least four fragments exist before
        // reading the bar.
        HomeScreens.waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 4);
        View bar = main.findViewById(com.obravik.main_module.R.id.bottomNavigationLottieView);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Doubled "|" separators are folded so the check reads only the four labels, in order.
        assertEquals("首页|位置|通讯录|我的|", HomeScreens.texts(bar).replace("||", "|"));
        assertEquals("HomeFragment", shownPage(main));
        // Tab views are found by resource name through getIdentifier in main's package; the visits
        // go location, contacts, me, then home again, and pages[i] is the page tab i must show.
        String[] tabs = {"twoLinearLayout", "fourLinearLayout", "fiveLinearLayout", "oneLinearLayout"};
        String[] pages = {"NewLocationFragment", "ContactsFragment", "SettingFragment", "HomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            HomeScreens.clickUp(bar.findViewById(main.getResources().getIdentifier(tabs[i], "id", main.getPackageName())));
            HomeScreens.idle();
            // The tab's id name is the assert message, so a failure names the tab.
            assertEquals(tabs[i], pages[i], shownPage(main));
        }
    }

    @Test
    public void passwordLogInWithoutAccountShowsTheScreensMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        // Nothing is typed, so the click must stop at the empty-account check with its toast and
        // send no appLogin.
        HomeScreens.clickUp(activity.findViewById(R.id.nextButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("appLogin"));
    }

    @Test
    public void smsLogInAsksForACodeNeedsItAndOpensTheMainScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oneEditText)).setText("13900000002");
        TextView codeButton = activity.findViewById(R.id.codeButton);
        // The button's text before the click is kept, so the wait below can tell when the
        // countdown has replaced it.
        String asking = codeButton.getText().toString();
        HomeScreens.clickUp(codeButton);
        // Once the code's id is in, the button counts down.
        HomeScreens.waitFor(() -> !asking.contentEquals(codeButton.getText()));
        // The log-in code is asked with opType 3; the forgotten-password screens below send 2.
        assertTrue(sent("\"opType\":\"3\""));
        assertTrue(sent("13900000002"));
        HomeScreens.clickUp(activity.findViewById(R.id.nextButton));
        shadowOf(Looper.getMainLooper()).idle();
        // With no code typed, the next button shows base_code_not_null and sends no
        // verificationCodeLogin.
        assertEquals(activity.getString(R.string.base_code_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(sent("verificationCodeLogin"));

        // With the code typed, the log-in goes through with the code's id and opens the main screen.
        ((EditText) activity.findViewById(R.id.twoEditText)).setText("1234");
        HomeScreens.clickUp(activity.findViewById(R.id.nextButton));
        Intent next = HomeScreens.nextStarted();
        assertTrue(sent("\"verificationCode\":\"1234\""));
        // smsId is the id the server answered to the code request; the log-in must send it back
        // alongside the typed code.
        assertTrue(sent("\"smsId\":\"sms-0001\""));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 李四 logs in as himself, the driver.
        assertEquals("10002", Storage.getInstance().getLoginInfo().getRoleCode());
    }

    /** Opens the main screen for the logged-in user and returns its tabs' simple class names. */
    private String tabs() throws Exception {
        // Built without an intent, so the main screen opens for whatever log-in is stored at that
        // moment.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until four fragments sit in homeFrameLayout; fragments added anywhere else don't
        // count toward the four.
        HomeScreens.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.homeFrameLayout).count() >= 4);
        StringBuilder names = new StringBuilder();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The tabs alone sit in the main screen's frame: the forced notice's page and Glide's
            // headless fragment, whenever they come, lie outside it.
            if (fragment.getId() == R.id.homeFrameLayout) {
                // Names are joined with spaces in the manager's order, and trim drops the trailing
                // space.
                names.append(fragment.getClass().getSimpleName()).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void klmyLogInGetsTheKlmyTabs() throws Exception {
        // The seed's klmy user logs in by password.
        Activity activity = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.oneEditText)).setText("13800000003");
        ((EditText) activity.findViewById(R.id.twoEditText)).setText("123456");
        HomeScreens.clickUp(activity.findViewById(R.id.nextButton));
        assertNotNull(HomeScreens.nextStarted());
        // The klmy flag comes from this account's log-in reply, and its tab set differs from the
        // seed user's in the last three pages.
        assertTrue(Storage.getInstance().getLoginInfo().isKlmyDszFlag());
        assertEquals("HomeFragment NewLocationKlmyFragment ContactsKlmyFragment SettingKlmyFragment", tabs());
    }

    @Test
    public void welcomeGoesToTheMainScreenWhenLoggedIn() throws Exception {
        SPUtils.getInstance("Const").put("isStartApp", "tag");
        // The seed user's log-in, saved as log-in saves it.
        LoginMsgUtils.saveMsg(HomeScreens.seedLogin());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = HomeScreens.nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With a stored log-in the welcome screen fetches the user's info, so the employer name
        // read next is the one the server sent.
        assertTrue(sent("getUserInfo"));
        assertEquals("张三", Storage.getInstance().getLoginInfo().getEmployerName());
        // Shortcut ids go into a TreeSet, so the check doesn't depend on the order they were
        // published in; toString gives "[clock, daily, scan]".
        Set<String> ids = new TreeSet<>();
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(app)) {
            ids.add(shortcut.getId());
        }
        assertEquals("[clock, daily, scan]", ids.toString());
    }

    @Test
    public void logInScreenOpensPasswordLogIn() throws Exception {
        // ARouter records the started intent on the application; building the activity from it
        // gives LoginFirstActivity the extras the route added.
        ARouter.getInstance().build("/home/loginActivity").navigation(app);
        Activity activity = Robolectric.buildActivity(LoginFirstActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains "密码登录"; the first match is
        // clicked, and an empty list throws.
        activity.getWindow().getDecorView().findViewsWithText(found, "密码登录", View.FIND_VIEWS_WITH_TEXT);
        HomeScreens.clickUp(found.get(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weChatLogInSendsTheCallbacksIdsAndOpensTheMainScreen() throws Exception {
        // The log-in screen is built first, so it exists when the event is posted.
        Robolectric.buildActivity(LoginFirstActivity.class).setup();
        // What the WeChat callback (WXEntryActivity) posts once the user has allowed the log-in.
        EventBusUtils.post(-1000, "{\"openid\":\"open-1\",\"unionid\":\"union-1\"}");
        Intent next = HomeScreens.nextStarted();
        assertTrue(sent("\"openId\":\"open-1\""));
        // The callback's openid and unionid go out under the request's own keys, openId and
        // unionId.
        assertTrue(sent("\"unionId\":\"union-1\""));
        // A user that WeChat already knows (registeFlag 2) is logged in and goes to the main screen.
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Storage.getInstance().getLoginState());
    }

    @Test
    public void forgottenPasswordAsksForACodeThenNeedsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        // The screen ignores a click within 500 ms (wall clock, kept in a static) of the last one.
        HomeScreens.clickUp(activity.findViewById(R.id.btn_code));
        // Waits for the code request itself rather than for the button, then checks that it asked
        // with opType 2.
        HomeScreens.waitFor(() -> sent("getVerificationCode"));
        assertTrue(sent("\"opType\":\"2\""));
        // Activating with no code typed shows base_code_not_null and sends no
        // verificationCodeModifyPass.
        HomeScreens.clickUp(activity.findViewById(R.id.btn_activation));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.base_code_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(sent("verificationCodeModifyPass"));
    }

    @Test
    public void mainScreenAsksToPressBackAgainToLeave() throws Exception {
        // A saved log-in lets the main screen open as it does for a returning user.
        LoginMsgUtils.saveMsg(HomeScreens.seedLogin());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the first back press is checked: it shows the toast and leaves the activity
        // running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次离开掌上环卫", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutFromTheMeTabsSettingsShowsTheVersionAndOpensEachRowsPage() throws Exception {
        HomeScreens screens = new HomeScreens();
        // stop sits in finally, so it runs even when an assertion fails.
        try {
            MainActivity main = screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
            HomeScreens.clickUp(HomeScreens.awaitText(main.getWindow().getDecorView(), "我的"));
            HomeScreens.clickUp(HomeScreens.awaitText(main.getWindow().getDecorView(), "设置"));
            // 设置 opens a popup window; its menu list is laid out before its rows are searched by
            // text.
            View menu = shadowOf(app).getLatestPopupWindow().getContentView();
            HomeScreens.laidOut(menu.findViewById(com.obravik.common_library.R.id.menuRecyclerView));
            HomeScreens.clickUp(HomeScreens.findText(menu, "关于我们"));
            Intent next;
            // Drains started intents until AboutUsActivity's; intents the main screen started on
            // opening come first in the queue.
            while ((next = shadowOf(app).getNextStartedActivity()) != null && !AboutUsActivity.class.getName().equals(next.getComponent().getClassName())) {
                // pass over what the main screen started on its own
            }
            Activity about = screens.open(AboutUsActivity.class, next);
            View shown = about.getWindow().getDecorView();
            String version = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
            // The shown version must contain the build's VERSION_NAME; the text itself is the
            // failure message.
            assertTrue(version, version.contains(BuildConfig.VERSION_NAME));
            // Each row opens a WebViewActivity whose title extra equals the row's own text.
            for (String row : new String[]{"隐私协议", "服务协议", "操作手册", "注销账号"}) {
                HomeScreens.clickUp(HomeScreens.findText(shown, row));
                Intent page = shadowOf(app).getNextStartedActivity();
                assertEquals(row, WebViewActivity.class.getName(), page.getComponent().getClassName());
                assertEquals(row, page.getStringExtra("title"));
            }
            HomeScreens.clickUp(HomeScreens.findText(shown, "客服电话"));
            // 客服电话 starts a dial intent rather than a web page.
            assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        } finally {
            screens.stop();
        }
    }

    @Test
    public void registeringNeedsTheAgreement() throws Exception {
        ARouter.getInstance().build("/home/registerActivity").navigation(app);
        // The activity is built from the intent that ARouter's navigation started.
        Activity activity = Robolectric.buildActivity(RegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        // Phone and code are filled but the agreement isn't accepted, so the click shows
        // register_code_agree_protocol and sends no verificationCodeRegiste.
        HomeScreens.clickUp(activity.findViewById(R.id.btn_register));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.register_code_agree_protocol), ShadowToast.getTextOfLatestToast());
        assertFalse(sent("verificationCodeRegiste"));
        // The agreement link opens its page titled 注册和使用协议.
        HomeScreens.clickUp(activity.findViewById(R.id.tv_protocol_register));
        Intent protocol = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("注册和使用协议", protocol.getStringExtra("title"));
    }

    @Test
    public void serversAdvertisementCountsDownAndItsSkipMovesOn() throws Exception {
        SPUtils.getInstance("Const").put("isStartApp", "tag");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView countDown = activity.findViewById(R.id.countDownTextView);
        // The countdown text starts empty; waitFor's result is asserted, so the test fails if the
        // countdown never writes.
        assertTrue(HomeScreens.waitFor(() -> countDown.getText().length() > 0));
        // Either 3S or 2S is accepted, so one tick before the read doesn't fail the test.
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("跳过\n[23]S"));
        // Both the advertising request and the image's /ad.png fetch reach the server, and the
        // image view is shown.
        assertTrue(sent("getFullScreenAdvertisingInfo") && sent("/ad.png"));
        assertTrue(activity.findViewById(R.id.imageView).isShown());
        // Clicking the countdown skips the wait and starts LoginFirstActivity, the logged-out
        // target.
        HomeScreens.clickUp(countDown);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverAddressScreenStoresTheTypedAddress() throws Exception {
        Activity activity = Robolectric.buildActivity(IpAddressActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText(server.url());
        // The typed address is the server's own URL, so storing it leaves later requests going
        // where they already went.
        HomeScreens.clickUp(activity.findViewById(R.id.btn_sure));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("IP地址修改成功!", ShadowToast.getTextOfLatestToast());
        // Storage's ip address must equal the typed URL, and the screen finishes after the success
        // toast.
        assertEquals(server.url(), Storage.getInstance().getIpAddress());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkTestSendsToTheAddressShown() throws Exception {
        Activity activity = Robolectric.buildActivity(TestNetWorkActivity.class).setup().get();
        // The field starts with Consts.HOST, which setUp set to the server's URL.
        assertEquals(Consts.HOST, ((EditText) activity.findViewById(R.id.edt_url)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_url)).setText(server.url() + "hjcarService/appservice/appLogout");
        // The test request goes to the full typed URL: the server URL plus the logout path.
        HomeScreens.clickUp(activity.findViewById(R.id.btn_test));
        // waitFor's result isn't checked here, so the assert below is what fails if the request
        // never comes.
        HomeScreens.waitFor(() -> sent("appLogout"));
        assertTrue(sent("appLogout"));
    }

    @Test
    public void forgottenPasswordFromTheLogInLinkSetsTheNewPassword() throws Exception {
        Activity logIn = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        // Password log-in shows the link and no code button.
        assertFalse(logIn.findViewById(R.id.codeButton).isShown());
        HomeScreens.clickUp(HomeScreens.findText(logIn.getWindow().getDecorView(), "忘记密码"));
        Activity one = Robolectric.buildActivity(ModifyPasswordOneActivity.class, HomeScreens.nextStarted()).setup().get();
        // The first step shows the code button that the log-in screen hides.
        assertTrue(one.findViewById(R.id.codeButton).isShown());
        ((EditText) one.findViewById(R.id.oneEditText)).setText("13800000000");
        // Sleeps 600 ms, longer than the 500 ms window within which a repeated click is ignored,
        // since 忘记密码 was clicked just before.
        Thread.sleep(600);
        View code = one.findViewById(R.id.codeButton);
        HomeScreens.clickUp(code);
        // The button counts down once the code's smsId has come back.
        HomeScreens.waitFor(() -> !code.isClickable());
        assertTrue(sent("\"opType\":\"2\""));
        ((EditText) one.findViewById(R.id.twoEditText)).setText("1234");
        HomeScreens.clickUp(one.findViewById(R.id.nextButton));
        Intent next = HomeScreens.nextStarted();
        // The code and its smsId reach the second step, whose reset request carries them, as the
        // checks below show.
        assertEquals(ModifyPasswordTwoActivity.class.getName(), next.getComponent().getClassName());

        Activity two = Robolectric.buildActivity(ModifyPasswordTwoActivity.class, next).setup().get();
        // The second step hides the code button again.
        assertFalse(two.findViewById(R.id.codeButton).isShown());
        ((EditText) two.findViewById(R.id.oneEditText)).setText("abc123");
        ((EditText) two.findViewById(R.id.twoEditText)).setText("abc124");
        HomeScreens.clickUp(two.findViewById(R.id.nextButton));
        HomeScreens.idle();
        // Different passwords stop at the 两次密码不一致 toast and send nothing.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("verificationCodeModifyPass"));

        ((EditText) two.findViewById(R.id.twoEditText)).setText("abc123");
        HomeScreens.clickUp(two.findViewById(R.id.nextButton));
        // Waits until the second step finishes after the reset.
        HomeScreens.waitFor(two::isFinishing);
        String reset = null;
        // Keeps the last request naming verificationCodeModifyPass, so the checks read the latest
        // reset sent.
        for (String request : server.received()) {
            if (request.contains("verificationCodeModifyPass")) {
                reset = request;
            }
        }
        assertNotNull(reset);
        assertTrue(reset, reset.contains("\"mobileNo\":\"13800000000\""));
        // The password goes out as the lowercase MD5 hex of "abc123", built here with the same
        // EncryptUtils digest.
        assertTrue(reset, reset.contains("\"loginPassword\":\"" + EncryptUtils.encryptMD5ToString("abc123").toLowerCase() + "\""));
        assertTrue(reset, reset.contains("\"verificationCode\":\"1234\""));
        assertTrue(reset, reset.contains("\"smsId\":\"sms-0001\""));
        // The success toast follows the reset reply.
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningAProjectSendsTheFormAndOpensTheSelectScreen() throws Exception {
        ARouter.getInstance().build("/home/joinProjectActivity").navigation(app);
        Activity activity = Robolectric.buildActivity(JoinProjectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Each field has its label in its row, under the titled bar.
        View bar = activity.findViewById(R.id.auto_toolbar);
        assertNotNull(HomeScreens.findText(bar, "加入项目"));
        // The bar's window position; each field's top must be at or below the bar's bottom, so
        // with the bar at 0 and 168 high, a field at 168 passes and one at 167 fails.
        int[] barAt = new int[2];
        bar.getLocationInWindow(barAt);
        int[] ids = {R.id.edt_name, R.id.edt_code, R.id.edt_company_name, R.id.edt_user, R.id.edt_phone};
        String[] labels = {"姓名", "项目加入码", "所属公司", "推荐人姓名", "推荐人电话"};
        for (int i = 0; i < ids.length; i++) {
            View field = HomeScreens.reachable(activity.findViewById(ids[i]));
            // The field's parent row must list the label first, followed by "|".
            assertTrue(labels[i], HomeScreens.texts((View) field.getParent()).startsWith(labels[i] + "|"));
            int[] at = new int[2];
            field.getLocationInWindow(at);
            assertTrue(labels[i], at[1] > barAt[1] + bar.getHeight() - 1);
        }
        HomeScreens.clickUp(activity.findViewById(R.id.btn_join));
        shadowOf(Looper.getMainLooper()).idle();
        // With the form empty, the first toast asks for the referee's name.
        assertEquals("请输入推荐人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_user)).setText("张三");
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.edt_code)).setText("JOIN01");
        ((EditText) activity.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.edt_company_name)).setText("环卫公司");
        HomeScreens.clickUp(activity.findViewById(R.id.btn_join));
        Intent next = HomeScreens.nextStarted();
        // The filled form sends applyJoin with the invite code under projectInviteCode and the
        // referee's phone under refereeMobile.
        assertTrue(sent("applyJoin"));
        assertTrue(sent("\"projectInviteCode\":\"JOIN01\""));
        assertTrue(sent("\"refereeMobile\":\"13900000000\""));
        assertNotNull(next);
        assertEquals(JoinSelectActivity.class.getName(), next.getComponent().getClassName());
        // The select screen starts with the extra "tag" set to 1.
        assertEquals(1, next.getExtras().getInt("tag"));
    }
}
