package com.obravik.home_module.ui.operate1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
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

    private OperateStateActivity open(int showTag) throws Exception {
        Intent intent = home.route("/home/operateStateActivity");
        intent.putExtra("type", "collect");
        intent.putExtra("showTag", showTag);
        OperateStateActivity activity = home.open(OperateStateActivity.class, intent);
        TextView filter = activity.findViewById(R.id.tv_right);
        HomeScreens.waitFor(() -> "收运系统".contentEquals(filter.getText()));
        assertEquals("收运系统", filter.getText().toString());
        return activity;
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
    public void abnormalTabAsksByDayWeekAndMonth() throws Exception {
        OperateStateActivity activity = open(2);
        assertNotNull(home.awaitSent(ALARMS, "\"subsystemCode\":\"collect\"", "\"dateType\":3", "\"hasAlarm\":true"));
        View notice = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeDataFragment) {
                notice = f.getView();
            }
        }
        ((RadioButton) notice.findViewById(R.id.radio2)).setChecked(true);
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":4", "\"startDate\""));
        ((RadioButton) notice.findViewById(R.id.radio3)).setChecked(true);
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":2", "\"searchDate\""));
    }
}
