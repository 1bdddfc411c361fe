package com.obravik.contacts_module.ui.personnel;

import static com.obravik.home_module.ui.HomeScreens.awaitText;
import static com.obravik.home_module.ui.HomeScreens.clickIn;
import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.inside.LeaveWorkInsideActivity;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void leaveNeedsAnEmployeeAndSendsThePickedOne() throws Exception {
        LeaveWorkInsideActivity activity = fixture.open(LeaveWorkInsideActivity.class, fixture.route("/contacts/leaveWorkActivity"));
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
