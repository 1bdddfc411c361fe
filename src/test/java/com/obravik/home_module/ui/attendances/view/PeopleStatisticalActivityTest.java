package com.obravik.home_module.ui.attendances.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Clock statistics by person for one group and day: the statistics screen (opened by its route
 * for one organisation) asks for the group's clock summary and its members and shows the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleStatisticalActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Api.setINSTANCE(null);
    }

    @Test
    public void groupDayShowsClockedOfTotalAndStates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/home/peopleStatisticalActivity")
                .withInt("type", 1).withString("orgId", "O1").withString("workDate", "2026-12-14").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PeopleStatisticalActivity.class, intent).setup().get();
        TextView all = activity.findViewById(R.id.tv_c_all);
        for (int i = 0; i < 100 && !"3/5".equals(all.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String sent = server.received().toString();
        assertTrue(sent.contains("getOrgPointInfo"));
        assertTrue(sent.contains("\\\"orgId\\\":\\\"O1\\\""));
        assertTrue(sent.contains("\\\"workDate\\\":\\\"2026-12-14\\\""));
        assertTrue(sent.contains("getRegisterPointList"));
        assertEquals("3/5", all.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_c_other)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_state0)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_state1)).getText().toString());
    }
}
