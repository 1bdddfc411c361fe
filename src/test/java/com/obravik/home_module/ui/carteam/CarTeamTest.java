package com.obravik.home_module.ui.carteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.carteam.view.AddCarTeamActivity;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;

/** Car teams: the project, team and car lists, and adding a team with its rules for the short name. */
@RunWith(RobolectricTestRunner.class)
public class CarTeamTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The first project's first team is selected and its cars are listed; "add" opens the form for that project. */
    @Test
    public void teamsOfTheFirstProjectShowTheirCars() throws Exception {
        Activity activity = fixture.open("/home/carTeamActivity");
        String grants = fixture.awaitSent(URLs.TEAM_GRANT_LIST);
        assertNotNull(grants);
        assertTrue(grants, grants.contains("\"vehGroupId\":\"G1\""));
        assertTrue(grants, grants.contains("\"projectId\":\"P0001\""));
        RecyclerView cars = activity.findViewById(R.id.rv_car_list);
        HomeScreens.waitFor(() -> cars.getAdapter().getItemCount() == 1);
        assertEquals(1, cars.getAdapter().getItemCount());

        activity.findViewById(R.id.lin_add_team).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddCarTeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P0001", next.getStringExtra("projectId"));
    }

    private Activity addForm(String name, String shortName) throws Exception {
        Activity activity = fixture.open(AddCarTeamActivity.class, "projectId", "P0001");
        ((EditText) activity.findViewById(R.id.et_team_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_team_short_name)).setText(shortName);
        return activity;
    }

    @Test
    public void addSendsTheTeamWithItsManager() throws Exception {
        Activity activity = addForm("二车队", "车2");
        activity.findViewById(R.id.lin_duty_name).performClick();
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        HomeScreens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 0).performClick();
        activity.findViewById(R.id.btn_action).performClick();
        String request = fixture.awaitSent(URLs.TEAM_ADD);
        assertNotNull(request);
        assertTrue(request, request.contains("\"vehGroupName\":\"二车队\""));
        assertTrue(request, request.contains("\"shortName\":\"车2\""));
        assertTrue(request, request.contains("\"managerId\":\"E0002\""));
    }

    /** The short name is one character followed by one digit; each broken rule has its own message. */
    @Test
    public void shortNameRules() throws Exception {
        String[][] cases = {{"车12", "简称必须为一位汉字加一位数字(例:车1)!"}, {"12", "简称第一位必须是文字!"},
                {"车a", "简称第二位必须是数字!"}, {"车 3", "主责任人不能为空!"}};
        for (String[] c : cases) {
            addForm("三车队", c[0]).findViewById(R.id.btn_action).performClick();
            assertEquals(c[0], c[1], HomeScreens.toast());
        }
        assertNull(fixture.sent(URLs.TEAM_ADD));
    }
}
