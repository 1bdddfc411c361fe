/*
 * Drives the two quick-add screens, each opened by its route through a HomeScreens fixture made in
 * setUp and stopped in tearDown. The car-team test fills the names, picks the first manager in the
 * select dialog and submits, then checks the request body for the project id, the typed name and
 * that manager's id. The person test submits with nothing typed and expects the name-required
 * toast and no add request.
 */
package com.obravik.home_module.ui.fastadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;

/** Quick add: a car team in the current project, and a person, from their routes. */
@RunWith(RobolectricTestRunner.class)
public class FastAddTest {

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
    public void carTeamIsAddedToTheCurrentProject() throws Exception {
        Activity activity = fixture.open("/home/fastAddCarTeamActivity");
        TextView project = activity.findViewById(R.id.tv_project);
        // Fields are filled only after the project label is non-empty, so the submit runs on a
        // screen that has its project, whose id the request must carry.
        HomeScreens.waitFor(() -> project.getText().length() > 0);
        assertEquals("示例城区环卫项目", project.getText().toString());
        ((EditText) activity.findViewById(R.id.et_name)).setText("清运车队");
        ((EditText) activity.findViewById(R.id.et_short_name)).setText("清1");
        HomeScreens.clickUp(activity.findViewById(R.id.lin_duty_name));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        // Row 0 of the dialog's list is the manager whose id, E0002, the request must then hold.
        HomeScreens.clickUp(HomeScreens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 0));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        String request = fixture.awaitSent(URLs.TEAM_ADD);
        assertNotNull(request);
        // Each check looks for one quoted key and value in the request text, so field order and
        // other fields do not matter; the text itself is the failure message.
        assertTrue(request, request.contains("\"projectId\":\"P0001\""));
        assertTrue(request, request.contains("\"vehGroupName\":\"清运车队\""));
        assertTrue(request, request.contains("\"managerId\":\"E0002\""));
    }

    @Test
    public void personWithoutNameGetsTheScreensMessage() throws Exception {
        Activity activity = fixture.open("/home/fastAddPeopleActivity");
        TextView project = activity.findViewById(R.id.tv_project);
        HomeScreens.waitFor(() -> project.getText().length() > 0);
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        assertEquals("姓名不能为空!", HomeScreens.toast());
        // sent is read at once, not awaited: the empty-name check must stop the screen before any
        // add request.
        assertNull(fixture.sent(URLs.PEOPLE_ADD));
    }
}
