/*
 * Checks, under Robolectric, that the fragment registered at the klmy location route asks for
 * vehicle locations when it is first shown. The test looks the fragment up through ARouter, adds
 * it to a bare AppCompatActivity and then searches the requests the HomeScreens server received
 * for the transmit interface's getVehLocation call. A new HomeScreens is built before each test
 * and stopped after it.
 */
package com.obravik.location_module.ui.location_klmy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The klmy location tab: on first show it asks the transmit service for the vehicles' places. */
@RunWith(RobolectricTestRunner.class)
public class NewLocationKlmyFragmentTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void klmyLocationTab_asksForVehicleLocations() throws Exception {
        // The lookup goes through ARouter, so this also shows that the path is registered to
        // NewLocationKlmyFragment. The assertion message prints whatever came back, including
        // null.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/location_klmy/newLocationKlmyFragment").navigation();
        assertTrue(String.valueOf(fragment), fragment instanceof NewLocationKlmyFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once instead of on a later looper pass, so its first
        // show has started before the test waits on the request.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeScreens.idle();

        String sent = screens.awaitSent("/hjwulianIntfJson", "/getVehLocation.do");
        // On failure the message lists every request the server received, which shows what went
        // out instead.
        assertNotNull(screens.server.received().toString(), sent);
        // No vehicle group picked yet, so no group filter goes with it.
        assertTrue(sent, sent.contains("\"param\":\"{}\""));
    }
}
