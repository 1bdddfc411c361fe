package com.obravik.home_module.ui.attendance.view.substitute;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.google.gson.Gson;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Substitute details: one entry of the substitute form, opened as the form opens it (modelType 2
 * with the entry), shows its organisation, people and dates and loads the pickers from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubstituteInfoActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void entryShowsItsOrganisationPeopleAndDates() throws Exception {
        OvertimeDetailBean bean = new Gson().fromJson("{\"orgId\":\"O1\",\"orgName\":\"清扫一队\",\"overtimeTypeCode\":\"3\","
                + "\"overtimeTypeName\":\"顶岗\",\"overtimeDate\":\"2026-12-14\",\"overtimeEndDate\":\"2026-12-16\",\"remark\":\"替班\","
                + "\"overTimeMemberListNew\":[{\"employeeId\":\"E1\",\"employeeName\":\"张三\"},{\"employeeId\":\"E2\",\"employeeName\":\"李四\"}]}",
                OvertimeDetailBean.class);
        Activity activity = screens.open(AddSubstituteInfoActivity.class, "modelType", 2, "bean", bean);
        TextView org = activity.findViewById(R.id.tv_org);
        waitFor(() -> "清扫一队".equals(org.getText().toString()) && screens.sent("getProjectOrgList") != null);
        assertEquals("清扫一队", org.getText().toString());
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        assertEquals("2026-12-14", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("2026-12-16", ((TextView) activity.findViewById(R.id.tv_finish_date)).getText().toString());
        assertTrue(screens.server.received().toString().contains("getProjectOrgList"));
    }
}
