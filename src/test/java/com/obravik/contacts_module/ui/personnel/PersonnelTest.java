package com.obravik.contacts_module.ui.personnel;

import static com.obravik.contacts_module.ui.TestScreens.awaitText;
import static com.obravik.contacts_module.ui.TestScreens.clickIn;
import static com.obravik.contacts_module.ui.TestScreens.clickUp;
import static com.obravik.contacts_module.ui.TestScreens.nextStarted;
import static com.obravik.home_module.ui.JobFixture.toast;
import static com.obravik.contacts_module.ui.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.inside.LeaveWorkInsideActivity;
import com.obravik.home_module.ui.JobFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Personnel against the backend stand-in: the leave route opens the leave form, which is refused
 * without an employee and, with one picked from the address book dialog, sends the employee and
 * today's date.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {

    private JobFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new JobFixture().start();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void leaveNeedsAnEmployeeAndSendsThePickedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/contacts/leaveWorkActivity").navigation(app);
        Intent intent = nextStarted();
        LeaveWorkInsideActivity activity = Robolectric.buildActivity(LeaveWorkInsideActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择离职员工", toast());
        assertNull(fixture.sent("employeeLeave"));

        activity.findViewById(R.id.tv_dimission_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickIn(awaitText(dialog.getWindow().getDecorView(), "李四"), R.id.contentLinearLayout);
        assertTrue(fixture.sent("salaryIntf").contains("getAddressBook"));
        clickUp(dialog.findViewById(R.id.confirmTextView));
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_dimission_name)).getText().toString());

        clickUp(activity.findViewById(R.id.tv_submit));
        String sent = fixture.awaitSent("employeeLeave");
        assertTrue(sent, sent.contains("\"employeeIdList\":[\"E02\"]"));
        assertTrue(sent, sent.contains("\"departureDate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\""));
    }
}
