package com.vivo.healthservice.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.common_library.ui.base.SingleFragmentActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.about.AboutUsActivity;
import com.obravik.home_module.ui.about.VivoAccreditActivity;
import com.vivo.healthservice.service.HealthServiceStandIn;
import com.vivo.healthservice.service.RevokeAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

/**
 * Linking vivo health's steps on a vivo phone, from 设置 → 关于我们 → vivo健康: the page logs in to
 * the health service (its stand-in), is granted step reading, saves today's steps, and after the
 * grant is taken back offers 去授权 again.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthKitThroughStandInTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens();
        // Both Build fields report a vivo phone before any screen is opened, and they stay that
        // way for the whole test.
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
    }

    @After
    public void tearDown() {
        // Runs after every test, including one that fails, so the fixture is always stopped.
        fixture.stop();
    }

    /** Taps the page's 去登陆/去授权/取消授权 and waits until it offers next. */
    private static void tap(VivoAccreditActivity page, String offered, String next) throws Exception {
        TextView action = page.findViewById(R.id.tv_accredits);
        assertEquals(offered, action.getText().toString());
        HomeScreens.clickUp(action);
        // contentEquals compares the CharSequence itself, so a Spanned text from getText matches
        // as well as a String.
        HomeScreens.waitFor(() -> next.contentEquals(action.getText()));
        assertEquals(next, action.getText().toString());
    }

    @Test
    public void stepsAreLinkedAfterLogInAndGrantAndTheGrantCanBeTakenBack() throws Exception {
        // The route only starts the activity. The test reads the started intent back from the
        // application's shadow and builds the activity with fixture.open.
        ARouter.getInstance().build("/common/singleFragmentActivity")
                .withString("fragmentPath", "/home/homeFragment/settingFragment").navigation(fixture.app);
        SingleFragmentActivity settings = fixture.open(SingleFragmentActivity.class, shadowOf(fixture.app).getNextStartedActivity());
        HomeScreens.clickUp(settings.findViewById(R.id.rightLinearLayout));
        PopupWindow menu = shadowOf(fixture.app).getLatestPopupWindow();
        // The menu item is looked up by the same string resource the settings page shows.
        RecyclerView items = HomeScreens.laidOut(menu.getContentView().findViewById(R.id.menuRecyclerView));
        HomeScreens.clickUp(HomeScreens.findText(items, settings.getString(R.string.set_about_me)));
        AboutUsActivity about = fixture.open(AboutUsActivity.class, HomeScreens.nextStarted());
        HomeScreens.clickUp(about.findViewById(R.id.lin_vivo));
        VivoAccreditActivity page = fixture.open(VivoAccreditActivity.class, HomeScreens.nextStarted());
        TextView state = page.findViewById(R.id.tv_accredit);
        // Waits for the page's first state text, "未登陆vivo健康", before the first tap.
        HomeScreens.waitFor(() -> "未登陆vivo健康".contentEquals(state.getText()));
        assertEquals("未登陆vivo健康", state.getText().toString());

        tap(page, "去登陆", "去授权");
        assertTrue(HealthServiceStandIn.get().isLoggedIn());
        // Logging in alone is not enough: the state text still reports that authorisation is
        // missing until 去授权 is tapped.
        assertEquals("用户未授权或者获取授权信息失败", state.getText().toString());

        tap(page, "去授权", "取消授权");
        assertEquals("已授权", state.getText().toString());
        // The VIVO_ACCREDIT flag gets its own wait instead of relying on the text change that came
        // just before it.
        HomeScreens.waitFor(() -> SPUtils.getInstance("StepCount").getBoolean("VIVO_ACCREDIT"));
        assertTrue(SPUtils.getInstance("StepCount").getBoolean("VIVO_ACCREDIT"));
        // The default of -1 separates a stored 0 from a missing key, so this proves today's count
        // was written and was 0.
        assertEquals(0, SPUtils.getInstance("StepCount").getInt("STEP_COUNT", -1));

        HomeScreens.clickUp(page.findViewById(R.id.tv_accredits));
        // With authorisation granted, the button starts the service's REVOKE_AUTH activity for a
        // result. Robolectric only records that start and does not run the activity.
        ShadowActivity.IntentForResult revoke = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.vivo.healthservice.action.REVOKE_AUTH", revoke.intent.getAction());
        // The test builds RevokeAuthActivity itself from a copy of the recorded intent. It then
        // hands that activity's result code and intent back to the page, as the system would.
        Activity revoked = Robolectric.buildActivity(RevokeAuthActivity.class, new Intent(revoke.intent)).setup().get();
        shadowOf(page).receiveResult(revoke.intent, shadowOf(revoked).getResultCode(), shadowOf(revoked).getResultIntent());
        // The view is looked up again on each check, and the saved flag must be cleared once the
        // button offers 去授权 again.
        HomeScreens.waitFor(() -> "去授权".contentEquals(((TextView) page.findViewById(R.id.tv_accredits)).getText()));
        assertEquals("去授权", ((TextView) page.findViewById(R.id.tv_accredits)).getText().toString());
        assertTrue(!SPUtils.getInstance("StepCount").getBoolean("VIVO_ACCREDIT"));
    }
}
