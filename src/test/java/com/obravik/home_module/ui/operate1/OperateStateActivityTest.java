package com.obravik.home_module.ui.operate1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operate.CarOperateActivityTest;
import com.obravik.home_module.ui.operate1.fragment.NoticeDataFragment;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Operation state: the subsystem list fills the filter, the run tab asks for the day's operation
 * statistics of the chosen subsystem, and the abnormal (notice) tab asks by day, week and month.
 */
@RunWith(RobolectricTestRunner.class)
public class OperateStateActivityTest {

    private static final String ALARMS = "/appservice/vehicleAlarmStatisticsList";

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
    public void runTabFromTheMenuShowsTheDaysMileageBySubsystem() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        assertNotNull(home.awaitSent("/appservice/vehicleOperationStatisticsList", "\"dateType\":\"3\"", "\"hasMileage\":true"));
        View screen = activity.getWindow().getDecorView();
        HomeScreens.waitFor(() -> HomeScreens.texts(screen).contains("清扫系统35.2km"));
        String shown = HomeScreens.texts(screen);
        assertTrue(shown, shown.contains("日同比上升12%") && shown.contains("清扫系统35.2km、收运系统28.6km"));
    }

    @Test
    public void noticeTabFromTheMenuAsksByDayWeekAndMonth() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        View screen = activity.getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.awaitText(screen, "通知数据"));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":3", "\"hasAlarm\":true"));
        View notice = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeDataFragment) {
                notice = f.getView();
            }
        }
        HomeScreens.clickUp(HomeScreens.findText(notice, "周"));
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":4", "\"startDate\""));
        HomeScreens.clickUp(HomeScreens.findText(notice, "月"));
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":2", "\"searchDate\""));
    }
}
