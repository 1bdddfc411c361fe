package com.obravik.home_module.ui.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.pictures.view.PictureListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Pictures: the app's own photos in the date range its caller gives; reset asks again without a
 * range, and an end date can't be picked before a start date.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureListActivityTest {

    private static final String PHOTOS = "/appservice/getMyAppPhotolList";

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void listsPhotosOfTheGivenRangeAndResets() throws Exception {
        Intent intent = home.route("/home/pictureListActivity");
        intent.putExtra("startDate", "2026-12-01");
        intent.putExtra("endDate", "2026-12-05");
        PictureListActivity activity = home.open(PictureListActivity.class, intent);
        assertEquals("2026-12-01", ((TextView) activity.findViewById(R.id.tv_startDate)).getText().toString());
        assertNotNull(home.awaitSent(PHOTOS, "\"startDate\":\"2026-12-01\"", "\"endDate\":\"2026-12-05\"", "\"current\":1"));

        HomeScreens.clickUp(activity.findViewById(R.id.tv_reset));
        assertNotNull(home.awaitSent(PHOTOS, "\"startDate\":\"\"", "\"endDate\":\"\""));
        // Taps closer than half a second (by the wall clock) count as one.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_endDate));
        assertEquals("请输入开始时间", ShadowToast.getTextOfLatestToast());
    }
}
