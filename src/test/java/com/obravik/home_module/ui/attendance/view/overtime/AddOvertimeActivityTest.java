package com.obravik.home_module.ui.attendance.view.overtime;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.google.gson.Gson;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding overtime: a new request takes the first organisation and type from the stand-in and
 * still needs people; a saved request opened for editing (as the detail screen opens it) is sent
 * back with its people, type, days and reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOvertimeActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    private Activity open(int modelType, OvertimeDetailBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOvertimeActivity.class);
        intent.putExtra("modelType", modelType);
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        return screens.open(AddOvertimeActivity.class, intent);
    }

    @Test
    public void newRequestTakesTheServersDefaultsAndNeedsPeople() throws Exception {
        Activity activity = open(0, null);
        TextView org = activity.findViewById(R.id.tv_org);
        TextView type = activity.findViewById(R.id.tv_work_type);
        waitFor(() -> org.getText().length() > 0 && type.getText().length() > 0);
        assertEquals("清扫一队", org.getText().toString());
        assertEquals("节假日加班", type.getText().toString());
        Thread.sleep(600);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("请选择加班人员", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.server.received().toString().contains("addOvertime"));
    }

    @Test
    public void savedRequestIsSentBackWithItsPeople() throws Exception {
        OvertimeDetailBean bean = new Gson().fromJson("{\"taskId\":\"T1\",\"orgId\":\"O1\",\"orgName\":\"清扫一队\","
                + "\"overtimeTypeCode\":\"2\",\"overtimeTypeName\":\"节假日加班\",\"overtimeMode\":\"1\",\"overtimeDate\":\"2026-12-14\","
                + "\"overtimeEndDate\":\"2026-12-14\",\"overtimeDays\":\"1\",\"remark\":\"清雪\",\"nextHandlerId\":\"H1\",\"nextHandlerName\":\"李经理\","
                + "\"overTimeMemberListNew\":[{\"employeeId\":\"E1\",\"employeeName\":\"张三\"}]}", OvertimeDetailBean.class);
        Activity activity = open(2, bean);
        // The organisation's people (getSingleOrgEmpList) are shown once their answer is handled.
        waitFor(() -> activity.findViewById(R.id.tv_peoples).getVisibility() == View.VISIBLE);
        assertEquals("1人", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        // Save is tapped again, as a user would, until the organisation's people have loaded.
        screens.tapUntilSent(activity.findViewById(R.id.btn_save), "saveOvertime");
        String sent = screens.server.received().toString();
        assertNotNull(sent + ShadowToast.getTextOfLatestToast(), screens.sent("saveOvertime", "\"taskId\":\"T1\"", "\"orgId\":\"O1\"", "\"employeeIdList\":[\"E1\"]",
                "\"overtimeDate\":\"2026-12-14\"", "\"handlerId\":\"H1\"", "\"overtimeType\":\"2\"", "\"overtimeMode\":1",
                "\"overtimeDays\":\"1\"", "\"remark\":\"清雪\""));
    }
}
