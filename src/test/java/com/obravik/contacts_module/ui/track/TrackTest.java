package com.obravik.contacts_module.ui.track;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.track.view.CarTrackActivityTo;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A vehicle's track against the backend stand-in: the vehicle is looked up by plate, the day's
 * track is asked for and drawn, playback starts with the point's values over the vehicle, and its speed is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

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
    public void trackOfTheDayLoadsForThePlateAndPlays() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        CarTrackActivityTo activity = fixture.open(CarTrackActivityTo.class, "license", "沪A12345", "time", today);
        String sent = fixture.awaitSent("getVehTrajectoryPlus");
        assertTrue(fixture.sent("vehSearch").contains("\"license\":\"沪A12345\""));
        assertTrue(sent, sent.contains("\"vbiId\":\"V01\""));
        assertEquals("A12(沪A12345)", ((TextView) activity.findViewById(R.id.text_car_name)).getText().toString());

        SeekBar bar = activity.findViewById(R.id.seek_bar);
        assertTrue(waitFor(() -> bar.getMax() == 3));
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        HomeScreens.clickUp(activity.findViewById(R.id.btn_play));
        ImageView play = activity.findViewById(R.id.img_play);
        assertEquals(R.mipmap.pause_icon, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The pop-up over the moving vehicle shows its model and class, and the point's mileage, place, speed and time.
        assertTrue(waitFor(() -> activity.findViewById(R.id.texr_speed) != null));
        String popup = HomeScreens.texts((View) activity.findViewById(R.id.texr_speed).getParent());
        assertTrue(popup, popup.matches("车牌：沪A12345\\|型号：洗扫车18吨\\|车型：洗扫车\\|当日里程：(4.6|4.8|5)km\\|.*"
                + "\\|位置：示例路[123]号\\|车速：(18|20|22)km/h\\|时间：2026-12-14 08:0[012]:00\\|"));

        // The speed button offers 1x, 2x and 3x above itself; a choice shows on the button.
        long later = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > later);
        HomeScreens.clickUp(activity.findViewById(R.id.btn_set));
        PopupWindow speeds = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(speeds.isShowing());
        long pick = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > pick);
        HomeScreens.clickUp(speeds.getContentView().findViewById(R.id.text_x2));
        assertEquals("2x", ((TextView) activity.findViewById(R.id.text_x)).getText().toString());
        assertFalse(speeds.isShowing());
        // At the last point the run ends and the button offers play again.
        assertTrue(waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.play));
    }
}
