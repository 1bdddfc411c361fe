/*
 * Drives the car-team screens against the test server with HomeScreens, started in setUp and
 * stopped after each test. The list screen opens on the first project's first team (P0001, G1) and
 * asks for its grants. Picking a team or a car type narrows the car list, and swiping a car away
 * clears the type. The add form checks the short name and manager before sending TEAM_ADD. The
 * delete screen sends TEAM_DELETE only after 确定. The last test logs in as another user and closes
 * its activity so it cannot react to later tests.
 */
package com.obravik.home_module.ui.carteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.carteam.view.AddCarTeamActivity;
import com.obravik.home_module.ui.carteam.view.CarTeamActivity;
import com.obravik.home_module.ui.carteam.view.DeleteCarTeamActivity;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;

/** Car teams: the project, team and car lists, adding a team with its rules for the short name, and deleting one. */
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
        // The first grants request names the selected team, G1, and its project, P0001, showing
        // that the first of each was chosen without any tap.
        String grants = fixture.awaitSent(URLs.TEAM_GRANT_LIST);
        assertNotNull(grants);
        assertTrue(grants, grants.contains("\"vehGroupId\":\"G1\""));
        assertTrue(grants, grants.contains("\"projectId\":\"P0001\""));
        RecyclerView cars = activity.findViewById(R.id.rv_car_list);
        HomeScreens.waitFor(() -> cars.getAdapter().getItemCount() == 1);
        assertEquals(1, cars.getAdapter().getItemCount());

        HomeScreens.clickUp(activity.findViewById(R.id.lin_add_team));
        Intent next = HomeScreens.nextStarted();
        assertEquals(AddCarTeamActivity.class.getName(), next.getComponent().getClassName());
        // The add form gets the selected project's id as its projectId extra.
        assertEquals("P0001", next.getStringExtra("projectId"));
    }

    /** Each team lists its own car (二车队 沪B0002), and the type picker narrows them to the picked type. */
    @Test
    public void eachTeamAndTypeListsItsOwnCars() throws Exception {
        // Opened through the home menu, the screen goes through the same path a user takes.
        Activity activity = fixture.menu("APPCGJ0109000");
        RecyclerView cars = activity.findViewById(R.id.rv_car_list);
        HomeScreens.waitFor(() -> HomeScreens.texts(cars).contains("沪B0001"));
        HomeScreens.clickUp(HomeScreens.findText(activity.findViewById(R.id.rv_team), "二车队"));
        HomeScreens.waitFor(() -> HomeScreens.texts(cars).contains("沪B0002"));
        // After 二车队 is tapped, the first team's car 沪B0001 must be gone, not just joined by
        // 沪B0002; the list's text is the failure message.
        assertFalse(HomeScreens.texts(cars), HomeScreens.texts(cars).contains("沪B0001"));
        // Each pair is a type and the count of 二车队's cars expected under it: 洗扫车 leaves 0, and
        // 垃圾收运车 leaves 1, which is 沪B0002.
        for (String[] pick : new String[][]{{"洗扫车", "0"}, {"垃圾收运车", "1"}}) {
            HomeScreens.clickUp(activity.findViewById(R.id.lin_car_type));
            // The picker is opened afresh on each pass, so the latest dialog is the one this
            // pass's tap showed.
            Dialog types = ShadowDialog.getLatestDialog();
            HomeScreens.clickUp(HomeScreens.findText(HomeScreens.laidOut(types.findViewById(R.id.rv_list)), pick[0]));
            HomeScreens.waitFor(() -> String.valueOf(cars.getAdapter().getItemCount()).equals(pick[1]));
            // The picked type is the failure message, so a wrong count names the type that gave
            // it.
            assertEquals(pick[0], pick[1], String.valueOf(cars.getAdapter().getItemCount()));
        }
        assertTrue(HomeScreens.texts(cars), HomeScreens.texts(cars).contains("沪B0002"));
    }

    /** Removing a car while a type is picked reloads every type's cars, and the type label no longer names the picked one. */
    @Test
    public void removingACarUnderAPickedTypeClearsTheType() throws Exception {
        Activity activity = fixture.menu("APPCGJ0109000");
        RecyclerView cars = activity.findViewById(R.id.rv_car_list);
        // awaitText waits for the team row to appear before the tap, since the team list loads
        // after the screen opens.
        HomeScreens.clickUp(HomeScreens.awaitText(activity.findViewById(R.id.rv_team), "二车队"));
        HomeScreens.waitFor(() -> HomeScreens.texts(cars).contains("沪B0002"));
        HomeScreens.clickUp(activity.findViewById(R.id.lin_car_type));
        HomeScreens.clickUp(HomeScreens.findText(HomeScreens.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)), "垃圾收运车"));
        TextView type = activity.findViewById(R.id.tv_car_type);
        assertEquals("垃圾收运车", type.getText().toString());
        // 垃圾收运车 leaves one car, so the first row is the one swiped away below.
        assertTrue(HomeScreens.waitFor(() -> cars.getAdapter().getItemCount() == 1));
        // The row is swiped left, as a user does, to show its 删除.
        View row = HomeScreens.row(cars, 0);
        float y = row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag goes from 10 pixels inside the right edge to x = 10, at half the row's height,
        // over 60 ms; a 400-pixel row is dragged from 390 to 10.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 10, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y, 0));
        // 删除 is looked for inside the swiped row, where the swipe exposed it.
        HomeScreens.clickUp(HomeScreens.findText(row, "删除"));
        assertNotNull(fixture.awaitSent(URLs.TEAM_GRANT_DELETE));
        assertTrue(HomeScreens.waitFor(() -> "删除成功!".equals(HomeScreens.toast())));
        // An empty label after the delete shows the picked type was cleared, not kept.
        assertEquals("", type.getText().toString());
    }

    /**
     * From the menu, the selected team's 删除车队 opens its details; 删除 asks with 取消/确定, and
     * 确定 sends the team's deletion.
     */
    @Test
    public void deletingATeamAsksAndSendsItOnConfirm() throws Exception {
        Activity teams = fixture.menu("APPCGJ0109000");
        RecyclerView cars = teams.findViewById(R.id.rv_car_list);
        HomeScreens.waitFor(() -> cars.getAdapter().getItemCount() == 1);
        // 删除车队 is found anywhere in the window, since it is not inside a known container id.
        HomeScreens.clickUp(HomeScreens.findText(teams.getWindow().getDecorView(), "删除车队"));
        Activity delete = fixture.open(DeleteCarTeamActivity.class, HomeScreens.nextStarted());
        // The delete screen shows the selected team, 一车队, the first team.
        assertEquals("一车队", ((TextView) delete.findViewById(R.id.et_team_name)).getText().toString());
        // Robolectric's record of shown dialogs is cleared before each 删除 tap, so the confirm
        // found next can only be the one that tap opened.
        ShadowDialog.reset();
        HomeScreens.clickUp(HomeScreens.findText(delete.getWindow().getDecorView(), "删除"));
        Dialog ask = HomeScreens.dialogWith(R.id.dialog_confirm);
        View words = ask.getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.findText(words, "取消"));
        assertFalse(ask.isShowing());
        // After 取消 closes the dialog, no deletion has been sent.
        assertNull(fixture.sent(URLs.TEAM_DELETE));
        ShadowDialog.reset();
        HomeScreens.clickUp(HomeScreens.findText(delete.getWindow().getDecorView(), "删除"));
        ask = HomeScreens.dialogWith(R.id.dialog_confirm);
        HomeScreens.clickUp(HomeScreens.findText(ask.getWindow().getDecorView(), "确定"));
        String sent = fixture.awaitSent(URLs.TEAM_DELETE);
        assertNotNull(sent);
        // The deletion names the team by its id, G1, the same id the grants request used.
        assertTrue(sent, sent.contains("\"id\":\"G1\""));
        // The toast is read only once the screen is finishing, after the deletion's answer.
        HomeScreens.waitFor(delete::isFinishing);
        assertEquals("车队删除成功!", HomeScreens.toast());
    }

    /**
     * Opens the add form for project P0001 and fills the name and short name; no manager is
     * picked, so each caller decides whether to choose one.
     */
    private Activity addForm(String name, String shortName) throws Exception {
        Activity activity = fixture.open(AddCarTeamActivity.class, "projectId", "P0001");
        ((EditText) activity.findViewById(R.id.et_team_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_team_short_name)).setText(shortName);
        return activity;
    }

    @Test
    public void addSendsTheTeamWithItsManager() throws Exception {
        Activity activity = addForm("二车队", "车2");
        HomeScreens.clickUp(activity.findViewById(R.id.lin_duty_name));
        // The manager picker is a MySelectDialog; waiting for it keeps the row tap from landing on
        // some other dialog.
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        HomeScreens.clickUp(HomeScreens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 0));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_action));
        String request = fixture.awaitSent(URLs.TEAM_ADD);
        assertNotNull(request);
        assertTrue(request, request.contains("\"vehGroupName\":\"二车队\""));
        assertTrue(request, request.contains("\"shortName\":\"车2\""));
        // E0002 is the person in the picker's first row, the one tapped above.
        assertTrue(request, request.contains("\"managerId\":\"E0002\""));
    }

    /** A name typed in the manager picker's search lists only that person, who is then picked. */
    @Test
    public void managerSearchListsOnlyTheTypedPerson() throws Exception {
        Activity activity = addForm("二车队", "车2");
        HomeScreens.clickUp(activity.findViewById(R.id.lin_duty_name));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        Dialog people = ShadowDialog.getLatestDialog();
        RecyclerView list = people.findViewById(R.id.rv_list);
        // Before the search, the picker lists two people; typing 王五 must bring that down to one.
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) people.findViewById(R.id.et_search)).setText("王五");
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        HomeScreens.clickUp(HomeScreens.row(list, 0));
        // The picked name is shown on the form, proving the narrowed row is the one chosen.
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tv_duty_name)).getText().toString());
    }

    /** The short name is one character followed by one digit; each broken rule has its own message. */
    @Test
    public void shortNameRules() throws Exception {
        // 车12 has one character too many; 12 starts with a digit; 车a has a letter second. 车 3
        // gives no short-name message, so the form goes on to its next check, the empty manager,
        // because addForm picks none.
        String[][] cases = {{"车12", "简称必须为一位汉字加一位数字(例:车1)!"}, {"12", "简称第一位必须是文字!"},
                {"车a", "简称第二位必须是数字!"}, {"车 3", "主责任人不能为空!"}};
        for (String[] c : cases) {
            HomeScreens.clickUp(addForm("三车队", c[0]).findViewById(R.id.btn_action));
            // The short name tried is the failure message, so a wrong toast names its case.
            assertEquals(c[0], c[1], HomeScreens.toast());
        }
        // No case got past the checks, so nothing was sent to TEAM_ADD.
        assertNull(fixture.sent(URLs.TEAM_ADD));
    }

    /** The klmy user's 我的车队 lists the teams and the first one's car; 新增车队 offers people for 主责人. */
    @Test
    public void klmyListsTeamsAndAddOffersPeople() throws Exception {
        // A different user is logged in, and the rest of this test runs on that user's data.
        fixture.logIn("13800000003");
        // Built through a controller rather than fixture.open, so the finally block can drive this
        // activity through pause, stop and destroy.
        ActivityController<CarTeamActivity> list = Robolectric.buildActivity(CarTeamActivity.class, fixture.route("/home/carTeamActivity")).setup();
        try {
            Activity activity = list.get();
            RecyclerView teams = activity.findViewById(R.id.rv_team);
            // This user's list holds two teams, one of them 二车队, and the selected team shows one
            // car.
            assertTrue(HomeScreens.waitFor(() -> teams.getAdapter().getItemCount() == 2));
            assertTrue(HomeScreens.texts(HomeScreens.laidOut(teams)), HomeScreens.texts(teams).contains("二车队"));
            RecyclerView cars = activity.findViewById(R.id.rv_car_list);
            assertTrue(HomeScreens.waitFor(() -> cars.getAdapter().getItemCount() == 1));

            HomeScreens.clickUp(activity.findViewById(R.id.lin_add_team));
            Activity add = fixture.open(AddCarTeamActivity.class, HomeScreens.nextStarted());
            HomeScreens.clickUp(add.findViewById(R.id.lin_duty_name));
            HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
            RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
            // The manager picker offers two people, with 李四 in the first row.
            assertTrue(HomeScreens.waitFor(() -> people.getAdapter().getItemCount() == 2));
            assertTrue(HomeScreens.texts(HomeScreens.row(people, 0)).contains("李四"));
        } finally {
            // Closed, so that its presenter, bound to this test's stand-in, no longer reloads on a later test's team event.
            list.pause().stop().destroy();
        }
    }
}
