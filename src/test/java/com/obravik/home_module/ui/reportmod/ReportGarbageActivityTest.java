package com.obravik.home_module.ui.reportmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.reportmod.view.ReportGarbageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Report model (garbage collection report): the first collection point is preselected; the report
 * is not sent without a vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportGarbageActivityTest {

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
    public void preselectsThePointAndNeedsAVehicle() throws Exception {
        ReportGarbageActivity activity = home.open(ReportGarbageActivity.class, home.route("/home/reportGarbageActivity"));
        assertNotNull(home.awaitSent("/appservice/getCollectionPointList", "\"current\":1", "\"rowCount\":10"));
        TextView spot = activity.findViewById(R.id.tv_spot);
        HomeScreens.waitFor(() -> "东街收运点".contentEquals(spot.getText()));
        assertEquals("东街收运点", spot.getText().toString());

        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        assertNull(home.sent("/appservice/addGarbageCollection"));
    }
}
