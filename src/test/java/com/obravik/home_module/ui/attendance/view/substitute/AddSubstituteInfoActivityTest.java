package com.obravik.home_module.ui.attendance.view.substitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.model.OvertimeDetailBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Substitute details: one entry of the substitute form, opened as the form opens it (modelType 2
 * with the entry), shows its organisation, people and dates and loads the pickers from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubstituteInfoActivityTest {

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
    public void entryShowsItsOrganisationPeopleAndDates() throws Exception {
        OvertimeDetailBean bean = new Gson().fromJson("{\"orgId\":\"O1\",\"orgName\":\"清扫一队\",\"overtimeTypeCode\":\"3\","
                + "\"overtimeTypeName\":\"顶岗\",\"overtimeDate\":\"2026-12-14\",\"overtimeEndDate\":\"2026-12-16\",\"remark\":\"替班\","
                + "\"overTimeMemberListNew\":[{\"employeeId\":\"E1\",\"employeeName\":\"张三\"},{\"employeeId\":\"E2\",\"employeeName\":\"李四\"}]}",
                OvertimeDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSubstituteInfoActivity.class);
        intent.putExtra("modelType", 2);
        intent.putExtra("bean", bean);
        Activity activity = Robolectric.buildActivity(AddSubstituteInfoActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !server.received().toString().contains("getProjectOrgList"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("清扫一队", ((TextView) activity.findViewById(R.id.tv_org)).getText().toString());
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        assertEquals("2026-12-14", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("2026-12-16", ((TextView) activity.findViewById(R.id.tv_finish_date)).getText().toString());
        assertTrue(server.received().toString().contains("getProjectOrgList"));
    }
}
