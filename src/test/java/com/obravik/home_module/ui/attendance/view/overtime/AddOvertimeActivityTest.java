package com.obravik.home_module.ui.attendance.view.overtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Adding overtime: a new request takes the first organisation and type from the stand-in and
 * still needs people; a saved request opened for editing (as the detail screen opens it) is sent
 * back with its people, type, days and reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOvertimeActivityTest {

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

    private Activity open(int modelType, OvertimeDetailBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOvertimeActivity.class);
        intent.putExtra("modelType", modelType);
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        return Robolectric.buildActivity(AddOvertimeActivity.class, intent).setup().get();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Whether one request that the stand-in received holds every given piece. */
    private boolean sent(String... pieces) {
        for (String request : server.received()) {
            boolean all = true;
            for (String piece : pieces) {
                all &= request.contains(piece);
            }
            if (all) {
                return true;
            }
        }
        return false;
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
        assertFalse(server.received().toString().contains("addOvertime"));
    }

    @Test
    public void savedRequestIsSentBackWithItsPeople() throws Exception {
        OvertimeDetailBean bean = new Gson().fromJson("{\"taskId\":\"T1\",\"orgId\":\"O1\",\"orgName\":\"清扫一队\","
                + "\"overtimeTypeCode\":\"2\",\"overtimeTypeName\":\"节假日加班\",\"overtimeMode\":\"1\",\"overtimeDate\":\"2026-12-14\","
                + "\"overtimeEndDate\":\"2026-12-14\",\"overtimeDays\":\"1\",\"remark\":\"清雪\",\"nextHandlerId\":\"H1\",\"nextHandlerName\":\"李经理\","
                + "\"overTimeMemberListNew\":[{\"employeeId\":\"E1\",\"employeeName\":\"张三\"}]}", OvertimeDetailBean.class);
        Activity activity = open(2, bean);
        waitFor(() -> server.received().toString().contains("getSingleOrgEmpList"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("1人", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        Thread.sleep(600);
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> server.received().toString().contains("saveOvertime"));
        String sent = server.received().toString();
        assertTrue(sent + ShadowToast.getTextOfLatestToast(), sent("saveOvertime ", "\"taskId\":\"T1\"", "\"orgId\":\"O1\"", "\"employeeIdList\":[\"E1\"]",
                "\"overtimeDate\":\"2026-12-14\"", "\"handlerId\":\"H1\"", "\"overtimeType\":\"2\"", "\"overtimeMode\":1",
                "\"overtimeDays\":\"1\"", "\"remark\":\"清雪\""));
    }
}
